/*
 * Lists the question categories for the selected channel and sends each tap either to a
 * subcategory list or straight to the question screen. Survey mode, set when the
 * QUESTION_REQQUEST_TYPE extra matches SURVEY_REQQUEST_TYPE, switches both the shown list and the
 * completion check to the tertiary category list, so onCreate, onKeyDown and isVisited must test
 * it the same way. Shop, route, channel and timestamp all come from the shared
 * UploadAbleDataConteiner, which must already hold the current visit. Back closes the screen only
 * after isVisited succeeds, and then records the visited asset type for the shop.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.QuestionCategoryListAdapter;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class QuestionCategoryListScreen extends BaseListActivity {
    private QuestionCategoryListAdapter adapter = null;
    private Vector<RouteInfo> list;
    private ListView listView;
    private TextView heading;
    private String selectedRootId, selectedShopId;
    private String isSurveyModuleRequest;
    /**
     * Id of the stored merchandiser record for the selected shop and shop timestamp; it is
     * narrowed to int when handed to the adapter.
     */
    private long surveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_list_screen);

        selectedRootId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId();
        selectedShopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

        listView = (ListView) findViewById(android.R.id.list);

        heading = (TextView) findViewById(R.id.header_text_id);
        heading.setText("Question Category");
        // Looked up once here; isVisited repeats the lookup instead of reading this field, so the
        // back-key check uses the value at that moment.
        surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        // The null check must come first because calling equalsIgnoreCase on a missing extra would
        // throw; with no extra the regular category list is shown.
        if (getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE) != null && getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE).equalsIgnoreCase(Constants.SURVEY_REQQUEST_TYPE)) {

        final ArrayList<QuestionCategory> questionCategories = LoadDataDao.getQuestionCategoryTertiaryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        adapter = new QuestionCategoryListAdapter(this, questionCategories, (int) surveyId);
        } else {
            final ArrayList<QuestionCategory> questionCategories = LoadDataDao.getQuestionCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
            adapter = new QuestionCategoryListAdapter(this, questionCategories, (int) surveyId);
        }
        listView.setAdapter(adapter);
    }


    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onListItemClick(ListView lv, final View v, final int position, final long id) {

        super.onListItemClick(lv, v, position, id);

        // Subcategories are found by the tapped row's questionCategoryId, while the leaf branch
        // keys stored answers and the question screen by getId(); these are two separate fields.
        ArrayList<QuestionCategory> questionCategories = LoadDataDao.getQuestionSubCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), ((QuestionCategory) adapter.getBackWallVector().get(position)).
                getQuestionCategoryId());

        // At least one subcategory opens the subcategory screen; an empty result makes the tapped
        // category itself the leaf to answer.
        if (questionCategories.size() > 0) {
            Intent intent = new Intent(QuestionCategoryListScreen.this, QuestionSubCategoryListScreen.class);
            intent.putExtra("categoryId", ((QuestionCategory) adapter.getBackWallVector().get(position)).
                    getQuestionCategoryId());
            startActivity(intent);
        } else {
            // The survey id here comes from UserPreferences, not from the surveyId field, and the
            // call runs before the question screen opens.
            MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(QuestionCategoryListScreen.this),
                    -1, ((QuestionCategory) adapter.getBackWallVector().get(position)).getId());

            Intent intent = new Intent(QuestionCategoryListScreen.this, DynamicQuestionLoadingScreen.class);
            // These extras match the ones QuestionSubCategoryListScreen sends for a tapped row, so
            // both entry points give the question screen the same inputs.
            intent.putExtra("RequestType", 2);
            intent.putExtra("QuestionCategoryId", ((QuestionCategory) adapter.getBackWallVector().get(position)).
                    getId());
            intent.putExtra("hotspotCategory", 0);
            intent.putExtra(getString(R.string.plano_category_id), ((QuestionCategory) adapter.getBackWallVector().get(position)).getQuestionCategoryId());
            intent.putExtra(getString(R.string.has_plangram), ((QuestionCategory) adapter.getBackWallVector().get(position)).getHasPlanogram());

            startActivity(intent);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on; the method returns false for every key, reporting it as
        // not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisited()) {
                // Mark the survey ("-29") or question ("-17") asset type as visited for this shop
                if (getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE) != null && getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE).equalsIgnoreCase(Constants.SURVEY_REQQUEST_TYPE)) {
                    if (!MerchandiserDataDao.isShopAssetVisited("-29", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-29", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    }
                } else {
                    if (!MerchandiserDataDao.isShopAssetVisited("-17", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-17", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    }
                }
                // The visited marker is inserted only when absent, so leaving the screen again
                // adds no duplicate row.
                finish();
            } else {
                Resources.getResources().showAlert(QuestionCategoryListScreen.this, "Info", "Please visit all category list");
            }
        }
        return false;
    }

    /**
     * Returns true only if every mandatory category has a stored record under the current survey
     * id; an optional flag that is null, empty or "N" means mandatory. A category with
     * subcategories is judged only by them, and its own flag is ignored. Example: category A has
     * subcategories X flagged "Y" and Z flagged "N"; only Z needs a record, so a missing X still
     * yields true.
     */
    private boolean isVisited() {
        long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        boolean isVisited = true;
        ArrayList<QuestionCategory> questionCategories;
        if (getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE) != null && getIntent().getStringExtra(Constants.QUESTION_REQQUEST_TYPE).equalsIgnoreCase(Constants.SURVEY_REQQUEST_TYPE)) {

            questionCategories = LoadDataDao.getQuestionCategoryTertiaryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        } else {
            questionCategories = LoadDataDao.getQuestionCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        }

        for (QuestionCategory questionCategory : questionCategories) {
            ArrayList<QuestionCategory> questionSubCategoriesList = LoadDataDao.getQuestionSubCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), questionCategory.getQuestionCategoryId());
            if (questionSubCategoriesList.size() > 0) {

                for (QuestionCategory subCategory : questionSubCategoriesList) {
                    if (Utils.isNullOrEmptyString(subCategory.getOptional()) || subCategory.getOptional().equals("N")) {
                        if (!LoadDataDao.isQuestionCategoryExit((int) surveyId, subCategory.getId())) {
                            isVisited = false;

                        }
                    }
                }
            } else if (Utils.isNullOrEmptyString(questionCategory.getOptional()) || questionCategory.getOptional().equals("N")) {
                if (!LoadDataDao.isQuestionCategoryExit((int) surveyId, questionCategory.getId())) {
                    isVisited = false;

                }
            }
        }

        return isVisited;

    }

    @Override
    protected void onRestart() {

        // Makes the adapter redraw its rows when the user comes back from a subcategory or
        // question screen.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }
}
