/*
 * Shows the remarks for one TPOSM type and saves the picked remark against that type, its category
 * and the preference survey id. The remark list comes from DataHolder's remarks container, keyed
 * by the remark_Id extra as a string. The category, category map and type ids arrive as extras and
 * default to -1.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMRemarkListAdapter;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;

public class TPOSMCategoryRemarkListScreen extends BaseListActivity {

    private TextView title;
    private ListView listView;
    private Button proceedBtn;
    private int remarkType;
    private TPOSMRemarkListAdapter adapter;

    private int categoryId = 0;

    private int categoryMapId = 0;

    private int tposmTypeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tposm_remark_list_screen);

        categoryId = getIntent().getIntExtra("tposm_category_id", -1);
        categoryMapId = getIntent().getIntExtra("category_map_id", -1);
        tposmTypeId = getIntent().getIntExtra("tposm_type_id", -1);

        title = (TextView) findViewById(R.id.title);
        proceedBtn = (Button) findViewById(R.id.proceed_btn);

        title.setText("TPSOM REMARK");

        remarkType = getIntent().getIntExtra("remark_Id", -1);

        listView = (ListView) findViewById(android.R.id.list);

        // The int key is turned into a string with + "", so a missing extra looks up the key "-1".
        adapter = new TPOSMRemarkListAdapter(this, DataHolder.getDataHolder().getRemarksContainer().get(remarkType + ""), categoryId, tposmTypeId);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);

        // Only the category map id and the type id are set on this TposmType; it identifies the
        // row the remark is saved for.
        TposmType tposm = new TposmType();
        tposm.setCategoryMapId(categoryMapId);
        tposm.setId(tposmTypeId);

        // Remark 142 asks for a quantity before saving
        if (Utils.parseInteger(adapter.getParentTitleVector().get(position).getRemarkId()) == Constants.QUANTITY_REMARK_ID) {
            // For the quantity remark the save goes through showAddQuantityAlert; any other remark
            // is stored at once, using the remark id parsed from the clicked row.
            Resources.getResources().showAddQuantityAlert(this, tposm, categoryId, Utils.parseInteger(adapter.getParentTitleVector().get(position).getRemarkId()));
        } else {
            MerchandiserDataDao.insertTPOSMCategoryTypeDataSync(tposm, categoryId, UserPreferences.getPreferences().getSurveyId(this), Utils.parseInteger(adapter.getParentTitleVector().get(position).getRemarkId()));
        }
        repaint();

    }

    /**
     * Makes a new adapter from the same remark list and ids rather than updating the old one; it
     * runs on every resume and after each click.
     */
    public void repaint() {
        adapter = new TPOSMRemarkListAdapter(this, DataHolder.getDataHolder().getRemarksContainer().get(remarkType + ""), categoryId, tposmTypeId);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }


}
