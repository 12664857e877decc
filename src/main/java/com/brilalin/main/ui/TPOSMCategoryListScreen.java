/*
 * Lists TPOSM categories and sends a tapped category on to TPOSMTypeListScreen, in one of two
 * modes chosen by the request_type extra. In deployment mode it shows the summary button and one
 * of two camera buttons, picked by whether request_type_sale_order is SALE_DATA. It then lets Back
 * close the screen only once the summary has been opened and the matching picture is set. In any
 * other mode only the proceed button shows and Back just closes. The shop, route and timestamp
 * held in the shared UploadAbleDataConteiner give the survey id that names the picture files,
 * while the camera and summary actions read the survey id from UserPreferences.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMListAdapter;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class TPOSMCategoryListScreen extends BaseListActivity {

    private TextView title;
    private ListView listView;
    private Button proceedBtn;
    private Button cameraOne;
    private Button cameraTwo;
    private Button summaryBtn;
    private String requestType;
    private String productType;
    /**
     * May be null when the activity is started without request_type_sale_order; equals is only
     * called on it in deployment mode.
     */
    private String dataType;
    private String shopId;
    private String routeId;
    private String timeStamp;
    /**
     * Looked up once in onCreate and used only to build the picture file names in loadFile.
     */
    private long surveyId;

    private TPOSMListAdapter adapter;

    /**
     * Set only by onSummaryClick and never cleared; as a plain field it starts false again
     * whenever the activity is recreated.
     */
    private boolean viewSummary;

    /**
     * Chosen once in onCreate and reused by every repaint, so the set of categories stays fixed
     * for the life of the activity.
     */
    private ArrayList<TposmCategory> categories = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tposm_list_screen);

        title = (TextView) findViewById(R.id.title);
        proceedBtn = (Button) findViewById(R.id.proceed_btn);
        cameraOne = (Button) findViewById(R.id.tposm_picture_one);
        cameraTwo = (Button) findViewById(R.id.tposm_picture_two);
        summaryBtn = (Button) findViewById(R.id.summary_btn);

        title.setText("CATEGORIES");

        // request_type must be present, because equals is called on it here and in onKeyDown and
        // would throw on null.
        requestType = getIntent().getStringExtra("request_type");
        productType = getIntent().getStringExtra("product_type");
        dataType = getIntent().getStringExtra("request_type_sale_order");

        listView = (ListView) findViewById(android.R.id.list);

        if (requestType.equals(Constants.REQUEST_DEPLOYMENT_TPOSM)) {

            proceedBtn.setVisibility(View.GONE);

            summaryBtn.setVisibility(View.VISIBLE);

            // The order category list is loaded first and replaced just below when the data type
            // is SALE_DATA, so it remains only for other data types.
            categories = LoadDataDao.getTPOSMOrderCategoryList();

            // In deployment mode request_type_sale_order must also be present, since equals is
            // called on it.
            if(dataType.equals("SALE_DATA")){
                cameraOne.setVisibility(View.VISIBLE);
                cameraTwo.setVisibility(View.GONE);

                categories = LoadDataDao.getTPOSMCategoryListDeployment();
            }
            else {
                cameraOne.setVisibility(View.GONE);
                cameraTwo.setVisibility(View.VISIBLE);
            }

        } else {
            cameraOne.setVisibility(View.GONE);
            cameraTwo.setVisibility(View.GONE);

            summaryBtn.setVisibility(View.GONE);

            proceedBtn.setVisibility(View.VISIBLE);
            categories = LoadDataDao.getTPOSMCategoryList();
        }

        adapter = new TPOSMListAdapter(this, requestType, productType, dataType, categories);

        listView.setAdapter(adapter);

        // The selected shop, route and timestamp identify the current visit, so surveyId and the
        // picture files named from it belong to that visit.
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        timeStamp = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
        surveyId = MerchandiserDataDao.getSurveyId(shopId, routeId, timeStamp);

    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);
        Intent intent = new Intent(TPOSMCategoryListScreen.this, TPOSMTypeListScreen.class);
        // The id is read from the adapter's own list at the clicked position, so it matches the
        // row shown. request_type_sale_order is forwarded so the type screen picks the same sale
        // or order query.
        intent.putExtra("tposm_category_id", adapter.getParentTitleVector().get(position).getId());
        intent.putExtra("product_type", productType);
        intent.putExtra("request_type", requestType);
        intent.putExtra("request_type_sale_order", dataType);
        startActivity(intent);
    }

    /**
     * Builds a fresh adapter over the same categories instead of reusing the old one, so whatever
     * the adapter works out when it is built is recomputed after returning from
     * TPOSMTypeListScreen.
     */
    private void repaint() {
        adapter = new TPOSMListAdapter(this, requestType, productType, dataType, categories);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is handled here and consumed; the checks decide whether the screen closes.
                if (requestType.equals(Constants.REQUEST_DEPLOYMENT_TPOSM)) {

                    // Leaving requires the summary to be viewed and the matching picture to be taken
                    if (viewSummary){

                        if (dataType.equals("SALE_DATA")){

                            // Sale data needs the first picture and the order branch below needs
                            // the second; both are read from the shared container, not from the
                            // files that loadFile checks.
                            if (UploadAbleDataConteiner.getDataContainer().getTpsomImageOne() != null) {

                                // The visited asset row is inserted only when absent, so pressing
                                // Back again does not add a duplicate.
                                if (!MerchandiserDataDao.isShopAssetVisited("-18", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                                    MerchandiserDataDao.insertVisitedAssetTypeItems("-18",
                                            UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                            UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                                }

                                // Sale data marks the "Sale" menu title, while the order branch
                                // marks Constants.ORDER_TITLE.
                                markMainMenuRed(this, "Sale");

                                finish();

                            } else {
                                Resources.getResources().showAlert(this, "Alert", "Please take pictures");
                            }
                        }
                        else {
                            if (UploadAbleDataConteiner.getDataContainer().getTpsomImageTwo() != null) {

                                if (!MerchandiserDataDao.isShopAssetVisited("-31", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                                    MerchandiserDataDao.insertVisitedAssetTypeItems("-31",
                                            UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                            UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                                }

                                markMainMenuRed(this, Constants.ORDER_TITLE);

                                finish();

                            } else {
                                Resources.getResources().showAlert(this, "Alert", "Please take pictures");
                            }
                        }
                    }
                    else {
                        Resources.getResources().showAlert(this, "Alert", "Please view Summary");
                    }

                } else {
                    onBackClick();
                }
                // Back is consumed even when an alert is shown, so the screen stays open until the
                // checks pass.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // Marks the given main menu title as visited for the selected shop and route
    private void markMainMenuRed(Context context, String para) {

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        // Checking before inserting keeps a single row per shop, route and title.
        if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, routeId, para, "-4")) {
            MerchandiserDataDao.insertVisitedParentTitle(shopId, routeId, para, "-4");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }

    /**
     * Returns true only if every category in the adapter has a deployment record for the
     * preference survey id and dataType, and it stops at the first category without one. With
     * three categories where the second is missing, it returns false after two lookups. An empty
     * list never enters the loop and gives false.
     */
    private boolean isCategoryVisited() {

        boolean isCategoryVisited = false;

        for (TposmCategory tposmCategory : adapter.getParentTitleVector()) {
            isCategoryVisited = MerchandiserDataDao.isTPOSMCategoryDeploymentExist(tposmCategory.getId(), UserPreferences.getPreferences().getSurveyId(this), dataType);

            if (!isCategoryVisited) {
                break;
            } else {
                continue;
            }
        }

        return isCategoryVisited;
    }

    private void onBackClick() {

        finish();

    }

    /**
     * Proceed button handler. The button is visible only outside deployment mode, where it closes
     * the screen just as Back does.
     */
    public void onProceedClick(View view) {
        onBackClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked: the button turns green whenever the expected file
        // exists, which includes a file left from an earlier capture under the same survey id.
        File targetFile = loadFile(requestCode);

        if (targetFile.exists()) {

            if (requestCode == 37){
                cameraTwo.setTextColor(getResources().getColor(R.color.green_bg));
            }
            else {
                cameraOne.setTextColor(getResources().getColor(R.color.green_bg));
            }

        }
    }

    // Request code 37 is the second picture, anything else the first
    public File loadFile(int requestType) {
        File targetFile = null;

        // surveyId is appended to the name; for example, survey 12 with request 37 gives
        // secondTposmImage_12, and any other request gives firstTposmImage_12.
        if (requestType == 37) {
            targetFile = Utils.loadImageFileObject(TPOSMCategoryListScreen.this, "secondTposmImage_" + surveyId);
        } else {
            targetFile = Utils.loadImageFileObject(TPOSMCategoryListScreen.this, "firstTposmImage_" + surveyId);
        }

        return targetFile;
    }

    public void onCameraOneClick(View view) {

        // The camera opens only in deployment mode, and only once some deployment record exists
        // for the preference survey id; otherwise the visit_category alert is shown.
        if (requestType.equals(Constants.REQUEST_DEPLOYMENT_TPOSM) && MerchandiserDataDao.isTPOSMCategoryDeploymentExist(UserPreferences.getPreferences().getSurveyId(this))) {

            Intent cameraIntent = new Intent(TPOSMCategoryListScreen.this, CameraActivity.class);
            // 36 is passed both as IMAGE_TYPE and as the request code; onActivityResult treats any
            // code other than 37 as the first picture.
            cameraIntent.putExtra("IMAGE_TYPE", 36);
            startActivityForResult(cameraIntent, 36);

        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.visit_category));
        }
    }

    public void onCameraTwoClick(View view) {

        if (requestType.equals(Constants.REQUEST_DEPLOYMENT_TPOSM) && MerchandiserDataDao.isTPOSMCategoryDeploymentExist(UserPreferences.getPreferences().getSurveyId(this))) {

            Intent cameraIntent = new Intent(TPOSMCategoryListScreen.this, CameraActivity.class);
            cameraIntent.putExtra("IMAGE_TYPE", 37);
            // 37 is the one request code that loadFile and onActivityResult map to the second
            // picture.
            startActivityForResult(cameraIntent, 37);

        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.visit_category));
        }
    }

    public void onSummaryClick(View view) {
        // Flagged before the summary opens, so Back is allowed afterwards even if the summary is
        // closed at once.
        viewSummary = true;

        summaryBtn.setTextColor(getResources().getColor(R.color.green_bg));

        // The summary screen's rows are stored in the shared container before startActivity;
        // request_Type 1 goes along as an extra.
        UploadAbleDataConteiner.getDataContainer().setTposmTypes(MerchandiserDataDao.getTposmDataForSummary(UserPreferences.getPreferences().getSurveyId(this), dataType));
        Intent intent = new Intent(this, SummarySaleListScreen.class);
        intent.putExtra("request_Type", 1);

        startActivity(intent);
    }


}
