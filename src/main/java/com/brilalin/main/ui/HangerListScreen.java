/*
 * Lists the hangers recorded for the selected shop and route and lets the user open remarks for
 * each one. Back closes the screen only once every hanger has a record for the current survey. The
 * shop, route and survey come from the shared upload container and the database. A row tap hands
 * the hanger type to ChillerRemarksListScreen through that same container, with data type 2. When
 * all hangers are done, the shop's "-13" asset entry is marked visited once.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.HangerListAdapter;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class HangerListScreen extends BaseListActivity  {

    private HangerListAdapter adapter = null;
    private ListView listView;
    private String selectedRootId;
    private String selectedShopId;
    private long surveyId;
    private Vector<RouteInfo> list;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_list_screen);

        selectedRootId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId();

        selectedShopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

        this.listView = (ListView) this.findViewById(android.R.id.list);
        heading = (TextView) findViewById(R.id.header_text_id);
        heading.setText("Hanger List");

        // The survey id is looked up by shop id and shop timestamp. It is then narrowed to int for
        // the adapter and for the hanger checks.
        surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner
                        .getDataContainer()
                        .getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer()
                        .getShopTimeStamp());
        adapter = new HangerListAdapter(HangerListScreen.this, selectedRootId, LoadDataDao.getShopHangerData(Utils.parseInteger(selectedShopId), Utils.parseInteger(selectedRootId)), (int) surveyId);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);
        // No extras go on the intent. The data type and hanger type pass only through the shared
        // container, so they must be set before startActivity.
        UploadAbleDataConteiner.getDataContainer().setDataType(2);
        UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(""+adapter.getBackWallVector().get(position).getHangerType());
        Intent shopIntent = new Intent(this, ChillerRemarksListScreen.class);
        startActivity(shopIntent);
    }

    /**
     * True only if every hanger in the adapter has a record for this survey. The loop stops at the
     * first missing one, and an empty list counts as complete.
     */
    private boolean check() {

        boolean isVisited = true;
        for (int i = 0; i < adapter.getBackWallVector().size(); i++) {

            if (!MerchandiserDataDao.isHangerExist((int) surveyId, adapter.getBackWallVector().get(i).getHangerType())) {

                isVisited = false;
                break;
            }
        }

        return isVisited;
    }

    /**
     * Returns false for every key and never calls the superclass. Back therefore closes the screen
     * only through the finish here, and does nothing while any hanger lacks a record.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (check()) {
                if (!MerchandiserDataDao.isShopAssetVisited("-13", UploadAbleDataConteiner
                                .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                                .getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-13", UploadAbleDataConteiner
                                    .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                                    .getDataContainer().getSelectedRootId());
                }

                finish();
            }
        }
        return false;
    }

    @Override
    protected void onRestart() {
        // Redraws the rows on return, for example from the remarks screen, without reloading the
        // hanger list itself.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

}
