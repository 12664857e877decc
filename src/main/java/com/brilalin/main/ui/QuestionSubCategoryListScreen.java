/*
 * Shows the subcategories under one parent category, passed in as the categoryId extra, and opens
 * the question screen for a tapped subcategory. The survey record id is found from the shop and
 * timestamp in UploadAbleDataConteiner, the same way the parent category screen finds it. Back is
 * refused with an alert until every mandatory subcategory has a stored record.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.QuestionSubCategoryListAdapter;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class QuestionSubCategoryListScreen extends BaseListActivity {
    private QuestionSubCategoryListAdapter adapter = null;
    private Vector<RouteInfo> list;
    private ListView listView;
    private TextView heading;
    private String selectedRootId, selectedShopId;
    private int categoryId;
    private long surveyId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_screen);
        // Defaults to -1 when the extra is missing; the parent category screen passes the tapped
        // category's questionCategoryId.
        categoryId = getIntent().getIntExtra("categoryId", -1);
        selectedRootId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId();
        selectedShopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

        listView = (ListView) findViewById(android.R.id.list);

        heading = (TextView) findViewById(R.id.header_text_id);
        heading.setText("CATEGORIES");
        surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());

        // Loaded once for display; isVisited queries the same list again on back press instead of
        // reading the adapter.
        final ArrayList<QuestionCategory> questionCategories = LoadDataDao.getQuestionSubCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), categoryId);
        adapter = new QuestionSubCategoryListAdapter(this, questionCategories, (int) surveyId);
        listView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onListItemClick(ListView lv, final View v, int position, long id) {

        super.onListItemClick(lv, v, position, id);

        // Sends the same extras as the parent screen's leaf branch, but without the delete call
        // that the parent makes first.
        Intent intent = new Intent(QuestionSubCategoryListScreen.this, DynamicQuestionLoadingScreen.class);
		intent.putExtra("RequestType", 2);
		// QuestionCategoryId carries the row's getId(), while the planogram category key carries
		// its questionCategoryId.
		intent.putExtra("QuestionCategoryId", ((QuestionCategory) adapter.getBackWallVector().get(position)).
				getId());
        intent.putExtra("hotspotCategory", 0);
        intent.putExtra(getString(R.string.plano_category_id), ((QuestionCategory) adapter.getBackWallVector().get(position)).getQuestionCategoryId());
        intent.putExtra(getString(R.string.has_plangram), ((QuestionCategory) adapter.getBackWallVector().get(position)).getHasPlanogram());

        startActivity(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisited()) {
                finish();
            } else {
                Resources.getResources().showAlert(QuestionSubCategoryListScreen.this, "Info", "Please visit all categories");
            }
        }
        // Returns false for every key, so even the back key is reported as not handled.
        return false;
    }

    /**
     * Returns true when every subcategory whose optional flag is null, empty or "N" has a stored
     * record for the current survey id; an empty subcategory list also gives true. Example:
     * subcategories flagged "N" and "Y" need only the first one answered.
     */
    private boolean isVisited() {
        long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        boolean isVisited = true;

        ArrayList<QuestionCategory> questionCategories = LoadDataDao.getQuestionSubCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), categoryId);

        if (questionCategories.size() > 0) {

            for (QuestionCategory subCategoryId : questionCategories) {
                if (Utils.isNullOrEmptyString(subCategoryId.getOptional()) || subCategoryId.getOptional().equals("N")) {
                    if (!LoadDataDao.isQuestionCategoryExit((int) surveyId, subCategoryId.getId())) {
                        isVisited = false;

                    }
                }
            }
        }
        return isVisited;

    }

    @Override
    protected void onRestart() {

        // Redraws the rows after the user returns from the question screen.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }
}
