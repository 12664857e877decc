/*
 * Shows the list of KPI categories for the shop and route held in the shared upload data
 * container, and sends each tapped row to the screen that collects that module's data. onCreate
 * takes a snapshot of the selection, builds the list adapter and stores a new survey id in
 * preferences. onListItemClick matches the tapped category's name against the menu categories kept
 * by Resources. Depending on the module, it then asks whether an optional module should be
 * visited, warns before overwriting a module already visited, or opens the module screen directly.
 * Visited markers written through MerchandiserDataDao feed back into the list, because the adapter
 * is rebuilt on resume and after dialog answers. The same markers drive the back and submit flow,
 * which either saves and syncs, discards the shop's data, or stays on the screen.
 */
package com.brilalin.main.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoryKPIListAdapter;
import com.brilalin.main.adapters.CustomSpinnerAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.DisplayDrive;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.complaints.ComplaintsCategoryListScreen;
import com.brilalin.main.ui.sos.ShareOfShelfListScreen;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.brilalin.main.utils.UploadAbleDataConteiner.getDataContainer;

/**
 * List activity for one shop visit. Every row is a Category from CategoryKPIListAdapter, and most
 * navigation decisions depend on whether MerchandiserDataDao reports that row's asset or category
 * as already visited for the selected shop and route.
 */
public class CategoryKPIListScreen extends BaseListActivity {
    static Logger LOG = LoggerFactory.getLogger(CategoryKPIListScreen.class);
    private TextView rootName, shopName, channelName;
    private int selectedRemarkId;
    /**
     * Holds the dialog most recently shown by showOptionAlert, showShopExitAlert or
     * showOverWriteAlert. Their "no" buttons dismiss whatever this field holds when they are
     * clicked, so showing a later dialog replaces the reference. The other dialogs in this class
     * keep their own local reference instead.
     */
    private AlertDialog alertDialog, rtmAlertDialog;
    /**
     * Row index of the last tap. The overwrite dialog reads it for the generic category case,
     * after the tap that opened the dialog has already returned.
     */
    private int selectedPosition;
    /**
     * Copied once in onCreate and reused for every adapter rebuild and visited check. A later
     * change to the container's selection does not reach this screen until it is created again.
     */
    private String selectedShopID, selectedRootID, selectedChannelID;
    /**
     * Module flags read from the container in onCreate. They are passed unchanged to each new
     * adapter.
     */
    private String selectedDisplayDrive, selectedOffTake, selectedIsRtmAllocated, isAdditionalPicAllocated;
    private String selectedCompetition;
    private Calendar calendar;
    private SimpleDateFormat sdf;
    private TextView date;
    private ListView listView;
    private CategoryKPIListAdapter adapter;
    private Vector<Category> categoryArrayList;
    /**
     * The shop name captured in onCreate. It is written back to Resources on every tap, so the
     * module screens read this shop's name even if something changed it in between.
     */
    private String selectedShopTitle = null;
    private int rtmdialogCounter = 0;
    /**
     * Request code for the category and chiller photos. onActivityResult matches on it to open the
     * remarks screen after a successful capture.
     */
    private static final int CAMERA_PIC_REQUEST = 1;
    /**
     * Copies of the selected shop and route ids. They are used only to build the names of the POP
     * and gondola image files that the overwrite dialog deletes.
     */
    private String routeId, shopId;

    private Date mydate = new Date();

    /**
     * Fills the header from Resources and preferences, snapshots the current selection, attaches
     * the adapter and creates the survey record that later category and question rows are keyed
     * by.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_kpi_list_screen);
        shopId = getDataContainer().getSelectedShopId();
        routeId = getDataContainer().getSelectedRootId();
        calendar = Calendar.getInstance();
        mydate = calendar.getTime();
        // Pattern with the full month name, a two-digit day and a four-digit year, formatted in
        // the device's default locale. It is used only for the header date.
        sdf = new SimpleDateFormat("MMMM dd, yyyy");
        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        // Marking the TextView selected is what lets a marquee-ellipsized label scroll a long shop
        // name, when the layout asks for marquee.
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        date.setText(sdf.format(mydate));
        channelName = (TextView) findViewById(R.id.channelNameText);
        channelName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());

        rootName.setText(UserPreferences.getPreferences().getUserSelectedRootName(CategoryKPIListScreen.this));
        // These values go to the adapter here and again in repaintScreen. Reading them once keeps
        // every rebuild consistent with the state at creation.
        selectedShopID = getDataContainer().getSelectedShopId();
        selectedRootID = getDataContainer().getSelectedRootId();
        selectedChannelID = getDataContainer().getSelectedChannelId();
        selectedDisplayDrive = getDataContainer().getSelectedDisplayDrive();
        selectedOffTake = getDataContainer().getOffTakeDelivery();
        selectedCompetition = getDataContainer().getSelectedCompetitionAvaiable();
        selectedIsRtmAllocated = getDataContainer().getSelectedIsRtmAllocated();
        isAdditionalPicAllocated = getDataContainer().getIsAdditionalPicAllocated();

        listView = (ListView) findViewById(android.R.id.list);
        // The adapter builds its own category list from these ids and flags. This method and the
        // click handler both read rows back through getCategoryKPIVector.
        adapter = new CategoryKPIListAdapter(CategoryKPIListScreen.this, selectedShopID, selectedRootID, selectedChannelID,
                selectedDisplayDrive, selectedOffTake, selectedCompetition, selectedIsRtmAllocated, isAdditionalPicAllocated);
        listView.setAdapter(adapter);


        selectedShopTitle = Resources.getResources().getSelectedShopName();
        // Saves with the "0" argument and gets back a long id. The id is parsed through its string
        // form into an int survey id in preferences. insertCategoryData and the hotspot and
        // secondary question branches read that survey id later.
        long surveyId = Utils.storeDataInDatabase(CategoryKPIListScreen.this, "0");
        UserPreferences.getPreferences().setSurveyId(CategoryKPIListScreen.this, Utils.parseInteger(surveyId + ""));
        LOG.debug(" #### CategoryKPIListScreen Launched ####  ");

        // Resets the re-registration flag to "N" and the asset-tracking value to an empty string
        // each time the screen is created. Values left over from an earlier shop are therefore not
        // carried into this visit.
        UserPreferences.getPreferences().setReRegistered(CategoryKPIListScreen.this, "N");
        UserPreferences.getPreferences().setAssetTracking(CategoryKPIListScreen.this, "");

    }

    /**
     * The first branch whose menu category name equals the tapped row's name handles the tap. A
     * name that matches none of them falls to the final branch, which treats the row as a plain
     * asset category with an optional photo step.
     */
    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);
        LOG.debug(" #### CategoryKPIListScreen list item click ####  " + ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName());
        // A fresh category holder on every tap keeps the previous category's collected values out
        // of the one now opening.
        getDataContainer().setCategoryHolder(new Hashtable<>());
        // Stored before any dialog opens, because the overwrite "yes" handler needs this index
        // after the tap has returned.
        selectedPosition = position;
        Resources.getResources().setSelectedShopName(selectedShopTitle);
        Resources.getResources().setCategoryName(((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName());
        // Only rows with an asset type id update the container's selected category and asset type.
        // For other rows, the previously selected values stay in place.
        if (((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId() != null) {
            getDataContainer().setImageDataCategoryId(((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId());
            getDataContainer().setSelectedCategory(((Category) adapter.getCategoryKPIVector().get(position)));
            getDataContainer().setSelectedAssetType(((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId());
        }

        // Off-take checks visited state by asset type id. A visited module goes through overwrite
        // screen type 5; otherwise the off-take group list opens.
        if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getOffTakeMenu().getCategoryName())) {

            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId(), getDataContainer().getSelectedRootId())) {
                //show OverWrite Message

                showOverWriteAlert(5, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));

            } else {

                showoffTakeOptionAlert();
            }


        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getPopApplicationMenu().getCategoryName())) {

            // isShopModuleOptional returns "Y" for a module this shop may skip. For "Y" the user
            // is asked first; any other value goes straight to the visited check. The key string
            // passed here must equal a case label in showOptionalAlert.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"Pop");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","Pop",position);
            } else {
                // Unlike the asset-based modules, POP checks visited state by the row's category
                // id. A visited POP module goes through overwrite type 2.
                if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryId(), getDataContainer().getSelectedRootId())) {
                    //show OverWrite Message

                    showOverWriteAlert(2, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                } else {
                    // Clears the before and after times on the shared ShopPOP so the POP screen
                    // starts without old timestamps. The object itself is kept.
                    getDataContainer().getShopPop().setBeforeTime(null);
                    getDataContainer().getShopPop().setAfterTime(null);
                    Intent intent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                    // ShopPopScreen serves two modules: request type 2 opens it for POP, and the
                    // gondola branch uses 1.
                    intent.putExtra("RequestType", 2);
                    startActivity(intent);
                }
            }


        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getGondolaApplicationMenu().getCategoryName())) {
            // Gondola is checked by category id and, when visited, overwritten as type 9.
            // Otherwise its image times are cleared before ShopPopScreen opens with request type
            // 1.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryId(), getDataContainer().getSelectedRootId())) {
                showOverWriteAlert(9, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                getDataContainer().getGondolaImages().setAfterTime(null);
                getDataContainer().getGondolaImages().setBeforeTime(null);
                Intent intent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                intent.putExtra("RequestType", 1);
                startActivity(intent);

            }
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getDiskDriveMenu().getCategoryName())) {
            // Display drive is checked by category id and overwritten as type 3 when it has
            // already been visited.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryId(), getDataContainer().getSelectedRootId())) {
                //show OverWrite Message
                showOverWriteAlert(3, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, DisplayDriveGroupListScreen.class);
                startActivity(intent);
            }
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getRetailerRemarksMenu().getCategoryName())) {


            // Retailer remarks may be optional per shop; otherwise they follow the category-id
            // visited check and overwrite type 4.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"RETAILER_REMARKS");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","RETAILER_REMARKS",position);
            } else {
                if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryId(), getDataContainer().getSelectedRootId())) {
                    //show OverWrite Message

                    showOverWriteAlert(4, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));


                } else {
                    Intent intent = new Intent(CategoryKPIListScreen.this, RetailerRemarksParentTitleListScreen.class);
                    startActivity(intent);
                }
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getComplaintMenu().getCategoryName())) {
            // Complaints, trade letter, hangers and hanger availability open with no visited check
            // and no optional prompt.
            startActivity(new Intent(CategoryKPIListScreen.this, ComplaintsCategoryListScreen.class));

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getTradeLetterMenu().getCategoryName())) {
            startActivity(new Intent(CategoryKPIListScreen.this, TradeLetterScreen.class));

        }else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getTertiarySaleModule(CategoryKPIListScreen.this).getCategoryName())) {

            // The key "Tertiary_ Sales" includes a space after the underscore. It must match the
            // case label in showOptionalAlert character for character, or that switch throws
            // IllegalStateException.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()), "Tertiary_ Sales");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","Tertiary_ Sales",position);
            } else {
                // Tertiary sales reuse the question category list and pass SURVEY_REQQUEST_TYPE as
                // the request type. The plain survey branch passes no extra.
                Intent intent = new Intent(CategoryKPIListScreen.this, QuestionCategoryListScreen.class);
                intent.putExtra("question_request_type", Constants.SURVEY_REQQUEST_TYPE);
                startActivity(intent);
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getAssetTrackingMenu().getCategoryName())) {

            // Asset tracking opens its parent title list directly when the module is not optional
            // for this shop.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"Asset_Tracking");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","Asset_Tracking",position);
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, AssetTrackingParentTitleListScreen.class);
                startActivity(intent);
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getChillerVerificationMenu().getCategoryName())) {
            // Chiller sets the asset type to "1" and the data type to 1 before anything else. Data
            // type 1 makes cameraLaunch send the chiller id and image type 8 instead of the plain
            // category photo type.
            getDataContainer().setSelectedAssetType("1");
            getDataContainer().setDataType(1);
            if ("MMA Plus".equals("PNG")) {
                LOG.debug(" #### CategoryKPIListScreen Chiller Verification Item Click ####  ");

                Intent intent = new Intent(CategoryKPIListScreen.this, ChillerRemarksListScreen.class);
                startActivity(intent);

            } else {
                // Chiller is checked by asset type id. When visited it goes through overwrite type
                // 8; otherwise the chiller type list opens.
                if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId(), getDataContainer().getSelectedRootId())) {
                    //show OverWrite Message

                    showOverWriteAlert(8, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                } else {
                    Intent intent = new Intent(CategoryKPIListScreen.this, ShopChillerTypeListScreen.class);
                    startActivity(intent);
                }
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getRtmMenu().getCategoryName())) {

            // RTM is checked by asset type id and overwritten as type 7.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId(), getDataContainer().getSelectedRootId())) {
                //show OverWrite Message

                showOverWriteAlert(7, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {

                startActivity(new Intent(CategoryKPIListScreen.this, RTMActionListScreen.class));
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getCompetitionMenu().getCategoryName())) {
            // Competition is checked by asset type id and overwritten as type 6, which simply
            // reopens the competition screen.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId(), getDataContainer().getSelectedRootId())) {
                //show OverWrite Message

                showOverWriteAlert(6, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                showCompetitionOptionAlert();
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getAdditionalPictureMenu().getCategoryName())) {

            // Additional pictures open the category grid when the module is not optional.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"additional_picture");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","additional_picture",position);
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, CategoryGridActivity.class);
                startActivity(intent);
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getExpireIssueCategory(CategoryKPIListScreen.this).getCategoryName())) {
            // When expiry is not optional, the user is asked whether there is an expiry issue.
            // Answering no marks the module done without opening it.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"expiry_issue");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","expiry_issue",position);
            } else {
                showExpiredProductAlert(CategoryKPIListScreen.this, "Alert", "Is there an expiry issue?");
            }
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getReregistrationModule(CategoryKPIListScreen.this).getCategoryName())) {

            // Re-registration is not optional here, so the remark-choice dialog opens directly.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"RE-Addition");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","RE-Addition",position);
            } else {
                // Remarks stored under key "26" are converted to their titles for the spinner. The
                // same vector is passed alongside, so a spinner position maps back to its Remarks
                // object.
                showReRegistrationAlert(CategoryKPIListScreen.this, convertRemarkListToList(DataHolder.getDataHolder().getRemarksContainer().get("26")), DataHolder.getDataHolder().getRemarksContainer().get("26"));
            }
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getHangerAvailabilityMenu().getCategoryName())) {
            Intent intent = new Intent(CategoryKPIListScreen.this, HangerAvailibilityScreen.class);
            startActivity(intent);
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getHangerMenu(CategoryKPIListScreen.this).getCategoryName())) {
            Intent intent = new Intent(CategoryKPIListScreen.this, HangerListScreen.class);
            startActivity(intent);
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(Resources.getResources().getMarketIntelligenceMenu(CategoryKPIListScreen.this).getCategoryName())) {
            // Market intelligence is handled entirely by a dialog that Resources shows.
            Resources.getResources().showMarketIntelligenceAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.promotional_activity_alert));
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals( Resources.getResources().getSurveyInfoApplicationMenu().getCategoryName())) {

            // Survey opens the question category list without a request-type extra.
            String isModuleActive = LoadDataDao.isShopModuleOptional(Utils.parseInteger(getDataContainer().getSelectedShopId()),"Survey");
            if(isModuleActive.equals("Y")){
                showOptionalAlert(CategoryKPIListScreen.this,"Info","Do you want to visit this category","Survey",position);
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, QuestionCategoryListScreen.class);
                startActivity(intent);
            }

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(
                Resources.getResources().getTPOSMCategory(CategoryKPIListScreen.this).getCategoryName())) {

            // TPOSM opens its category list in deployment mode, with "SALE_DATA" as the sale-order
            // request type.
            Intent intent = new Intent(CategoryKPIListScreen.this, TPOSMCategoryListScreen.class);
            intent.putExtra("request_type", Constants.REQUEST_DEPLOYMENT_TPOSM);
            intent.putExtra("request_type_sale_order", "SALE_DATA");
            startActivity(intent);
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(
                Resources.getResources().getHotspotCategory(CategoryKPIListScreen.this).getCategoryName())) {

            // Loads the question category for this channel with type 3.
            // deleteQuestionSurveyDetailByCategory then runs for the current survey id, -1 and
            // that category's id before the question screen opens, so each entry starts from
            // whatever those calls leave.
            QuestionCategory questionCategory = LoadDataDao.getQuestionCategoryList(Utils.parseInteger(getDataContainer().getSelectedChannelId()),
                    3);
            MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(CategoryKPIListScreen.this),
                    -1,questionCategory.getId());
            // The extras tell DynamicQuestionLoadingScreen the title, the category ids, the
            // planogram flag and which question flow to run.
            Intent intent = new Intent(CategoryKPIListScreen.this, DynamicQuestionLoadingScreen.class);
            intent.putExtra("question_title", questionCategory.getTitle());
            intent.putExtra("RequestType", 2);
            intent.putExtra("question_request_type", "question_request_hotzone");
            intent.putExtra("QuestionCategoryId", questionCategory.getId());
            intent.putExtra("hotspotCategory",0);
            intent.putExtra(getString(R.string.plano_category_id), questionCategory.getQuestionCategoryId());
            intent.putExtra(getString(R.string.has_plangram), questionCategory.getHasPlanogram());
            startActivity(intent);

        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(
                Resources.getResources().getSecandaryCategory(CategoryKPIListScreen.this).getCategoryName())) {

            // Same sequence as the hotspot branch, but with question category type 2 and the
            // "question_request_secandary" request type.
            QuestionCategory questionCategory = LoadDataDao.getQuestionCategoryList(Utils.parseInteger(getDataContainer().getSelectedChannelId())
                    , 2);

            MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(CategoryKPIListScreen.this), -1, questionCategory.getId());
            Intent intent = new Intent(CategoryKPIListScreen.this, DynamicQuestionLoadingScreen.class);
            intent.putExtra("question_title", questionCategory.getTitle());
            intent.putExtra("RequestType", 2);
            intent.putExtra("question_request_type", "question_request_secandary");
            intent.putExtra("QuestionCategoryId", questionCategory.getId());
            intent.putExtra("hotspotCategory",0);
            intent.putExtra(getString(R.string.plano_category_id), questionCategory.getQuestionCategoryId());
            intent.putExtra(getString(R.string.has_plangram), questionCategory.getHasPlanogram());
            startActivity(intent);

            //secandary category ends here
        } else if (((Category) adapter.getCategoryKPIVector().get(position)).getCategoryName().equals(
                Resources.getResources().getShareofShelf(CategoryKPIListScreen.this).getCategoryName())) {

            // Share of shelf uses 38 both as the image type extra and as the request code.
            // onActivityResult matches 38 to open the share-of-shelf list after a successful
            // capture.
            Intent intent = new Intent(CategoryKPIListScreen.this,CameraActivity.class);
            intent.putExtra(getString(R.string.image_type),38);
            startActivityForResult(intent,38);

        } else {
            // Data type 0 makes cameraLaunch send image type 1. The visited check uses the row's
            // asset type id, and a visited row goes through overwrite type 0.
            getDataContainer().setDataType(0);
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getAssetTypeId(), getDataContainer().getSelectedRootId())) {
                //show OverWrite Message
                showOverWriteAlert(0, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryTakePicture(), CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                // Records the category row, then either takes a photo or opens the remarks list.
                moveNextScreen(position);
            }
        }

    }

    /**
     * Dialog that cannot be cancelled, so only its two buttons close it. Yes opens the expired
     * product categories. No marks the fixed id -27 as visited for this shop and route, if it is
     * not already, and rebuilds the list.
     */
    public void showExpiredProductAlert(Context context, String tittle, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        yes.setText("YES");
        title.setText(tittle);
        alert.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Local dialog reference captured by both listeners. It does not touch the alertDialog
        // field.
        AlertDialog alertDialog = builder.setView(view).setCancelable(false).show();
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {


                alertDialog.dismiss();
                Intent intent = new Intent(CategoryKPIListScreen.this, ParentExpireProductCategoryListScreen.class);
                startActivity(intent);

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (!MerchandiserDataDao.isShopAssetVisited("-27", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-27", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                }

                // The list is rebuilt before dismissing, so the row shows the new visited marker
                // as soon as the dialog closes.
                repaintScreen();

                alertDialog.dismiss();

            }
        });
    }


    /**
     * Inserts one CategoryImage row for the tapped category. It carries the current survey id, the
     * current time as start time, and the row's asset type id and category id parsed to ints, and
     * is marked as a main category with "Y".
     */
    private void insertCategoryData(final int selectedPosition) {
        CategoryImage categoryImage = new CategoryImage();
        categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
        categoryImage.setStartTime(Utils.getCurrentDateTime());
        categoryImage.setAssetTypeCategryId(Utils.parseInteger(((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getAssetTypeId()));
        categoryImage.setProductCategoryId(Utils.parseInteger(((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getCategoryId()));
        categoryImage.setIsMainCategory("Y");
        MerchandiserDataDao.insertCategoryImageData(categoryImage);
    }

    /**
     * Runs for both a first visit and an overwrite of a generic category. A new category row is
     * therefore inserted each time before the next screen opens.
     */
    private void moveNextScreen(final int selectedPosition) {
        insertCategoryData(selectedPosition);
        if ("MMA Plus".equals("PNG")) {
            if ((getDataContainer().getSelectedCategory() != null && getDataContainer().getSelectedCategory().getHasSubcategories() != null
                    && getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y"))) {
                LOG.debug(" #### Move To MenuListScreen ####  ");
                Intent intent = new Intent(CategoryKPIListScreen.this, CategoriesScreen.class);
                intent.putExtra("png_request_type","png_request_type");
                startActivity(intent);
            } else {
                LOG.debug(" #### Move To MenuListScreen ####  ");
                Intent intent = new Intent(CategoryKPIListScreen.this, MenuListScreen.class);
                startActivity(intent);
            }

        } else {
            // A category takes a photo only when its flag equals "Y", ignoring case. A null flag
            // or any other value goes straight to the remarks list.
            if (((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getCategoryTakePicture() != null && ((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getCategoryTakePicture().equalsIgnoreCase("Y")) {
                cameraLaunch(adapter);
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, CategoryRemarkListScreen.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Routes the same way as moveNextScreen, but without inserting a CategoryImage row first.
     */
    private void moveNextScreenOverWrite(final int selectedPosition) {

        if ("MMA Plus".equals("PNG")) {
            LOG.debug(" #### Move To MenuListScreen ####  ");
            Intent intent = new Intent(CategoryKPIListScreen.this, MenuListScreen.class);
            startActivity(intent);
        } else {

            if (((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getCategoryTakePicture() != null && ((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getCategoryTakePicture().equalsIgnoreCase("Y")) {
                cameraLaunch(adapter);
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, CategoryRemarkListScreen.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Both branches start CameraActivity under CAMERA_PIC_REQUEST. Data type 1, set by the chiller
     * branch, adds the chiller type id and image type 8; any other data type sends image type 1.
     */
    private void cameraLaunch(final CategoryKPIListAdapter categoryKPIListAdapter) {
        if (getDataContainer().getDataType() == 1) {
            Intent cameraIntent = new Intent(CategoryKPIListScreen.this, CameraActivity.class);
            cameraIntent.putExtra(getString(R.string.chiller_id),getDataContainer().getSelectedChillerType());
            cameraIntent.putExtra(getString(R.string.image_type),8);
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else {
            Intent cameraIntent  = new Intent(CategoryKPIListScreen.this,CameraActivity.class);
            cameraIntent.putExtra(getString(R.string.image_type),1);
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * Only RESULT_OK moves on. A cancelled capture returns the user to this list, and the
     * superclass always receives the result afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 38 && resultCode == RESULT_OK){
            Intent intent = new Intent(this, ShareOfShelfListScreen.class);
            startActivity(intent);
        }
        else if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            if ("MMA Plus".equals("PNG")) {

                Intent intent = new Intent(CategoryKPIListScreen.this, MenuListScreen.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(CategoryKPIListScreen.this, CategoryRemarkListScreen.class);
                startActivity(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The list is rebuilt on return, so markers written by the screen just closed show up.
     */
    @Override
    protected void onRestart() {

        repaintScreen();
        super.onRestart();
    }

    /**
     * Classifies the visit by asking MerchandiserDataDao, row by row, whether each asset type id
     * was visited. Returns 1 when no row is visited, 2 when every row is, and 3 otherwise. An
     * empty list gives count 0 equal to size 0, so it returns 1. For example, 4 rows with one
     * unvisited give count 1 with isVisited false, so the result is 3.
     */
    private int isVisitedAssetType() {
        boolean isVisited = true;
        int count = 0, actionType = 0;
        for (int i = 0; i < adapter.getCategoryKPIVector().size(); i++) {
            Category shopAction = (Category) adapter.getCategoryKPIVector().get(i);
            if (!MerchandiserDataDao.isShopAssetVisited(selectedShopID, shopAction.getAssetTypeId(), getDataContainer().getSelectedRootId())) {
                isVisited = false;
                count++;
            }
        }


        if (count == adapter.getCategoryKPIVector().size()) {
            actionType = 1; // asset type not visited
        } else if (isVisited) {
            actionType = 2; // all asset types visited
        } else {
            actionType = 3; //asset type not fully visited
        }

        return actionType;
    }

    /**
     * Live builds go through backPress, whose prompt depends on how much of the visit is done.
     * Other builds always offer the save prompt.
     */
    private void backClick() {
        if (Utils.PROJECT_BUILD_TYPE.equals(Utils.PROJECT_BUILD_LIVE)) {
            backPress();
        } else {
            showOptionAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.save_data_alert));
        }

    }


    /**
     * The back key runs backClick, whose prompts decide whether the activity closes.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the activity closes only when one of the
        // prompts calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the off-take group list. It is called both for a first visit and after an off-take
     * overwrite.
     */
    private void showoffTakeOptionAlert() {

        Intent intent = new Intent(CategoryKPIListScreen.this, OffTakeGroupListScreen.class);
        startActivity(intent);
    }

    /**
     * Opens the competition collection screen. It is called both for a first visit and after a
     * competition overwrite.
     */
    private void showCompetitionOptionAlert() {
        Intent intent = new Intent(CategoryKPIListScreen.this, CompetitionCollectionScreen.class);
        startActivity(intent);
    }

    /**
     * Records the given title as a visited parent title for the current shop and route, with the
     * fixed marker -4. The check makes repeated saves add no duplicate row.
     */
    private void markMainMenuRed(Context context, String title) {
        String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        if (!MerchandiserDataDao.isAssetParentTitleVisited(selectedShopId, selectedRootId, title, "-4")) {
            MerchandiserDataDao.insertVisitedParentTitle(selectedShopId, selectedRootId, title, "-4");
        }
    }

    /**
     * Save prompt. Yes stores with "1", replaces the shared POP, display drive, asset tracking,
     * retailer remarks and category containers with empty ones, starts a background sync, marks
     * the merchandiser title and closes the screen. No only dismisses.
     */
    public void showOptionAlert(Context context, String titletext, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        title.setText(titletext);
        alert.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                LOG.debug(" #### Final Save Data  ####  ");
                // The store runs before the containers are replaced, so anything it reads from
                // them is still this visit's data.
                Utils.storeDataInDatabase(CategoryKPIListScreen.this, "1");
                getDataContainer().setShopPop(new ShopPOP());
                getDataContainer().setDisplayDrive(new DisplayDrive());
                getDataContainer().setAssetTrackingResultHashMap(new HashMap<>());
                getDataContainer().setRetailerRemarksList(new Vector<>());
                getDataContainer().setCategoryHolder(new Hashtable<>());
                Utils.syncDataInBackGround(CategoryKPIListScreen.this);
                markMainMenuRed(CategoryKPIListScreen.this, Constants.MERCHANDISER_TITLE);
                getDataContainer().getCategoryHolder().clear();
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The field is assigned only after the listeners are set. The no listener reads it at
        // click time, so it dismisses this dialog unless another dialog has since replaced the
        // field.
        alertDialog = builder.setView(view).show();
    }

    /**
     * Prompt shown when some, but not all, categories are visited. Yes deletes the merchandiser
     * data stored for this shop and route and closes the screen; no only dismisses.
     */
    public void showShopExitAlert(Context context, String titletext, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        title.setText(titletext);
        alert.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                MerchandiserDataDao.deleteMerchandisorByShopId(getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.setView(view).show();
    }

    /**
     * Overwrite prompt for a module that is already visited. Yes clears the visited category and
     * shop-action markers for the shop, route and selected asset type, resets the module's data
     * according to screenType, and reopens the module. Types: 0 generic category, 1 asset
     * tracking, 2 POP, 3 display drive, 4 retailer remarks, 5 off-take, 6 competition, 7 RTM, 8
     * chiller, 9 gondola.
     */
    public void showOverWriteAlert(final int screenType, final String takePicture, Context context, String titletext, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        title.setText(titletext);
        alert.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                LOG.debug(" #### CategoryKPIListScreen OverWrite Category  Click  ####  " + screenType);
                // These two clears run for every screen type, before the type-specific work.
                MerchandiserDataDao.removeVisitedCategory(getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                MerchandiserDataDao.removeVisitedShopActionItems(getDataContainer().getSelectedShopId(),
                        getDataContainer().getSelectedRootId(), getDataContainer().getSelectedAssetType());
                if (screenType == 0) {
                    // The generic case reads the row at selectedPosition, which was set by the tap
                    // that opened this dialog. It removes that category's menu rows, old asset
                    // data and related records, then goes through moveNextScreen, which inserts a
                    // fresh category row.
                    MerchandiserDataDao.deleteCategoryMenu(context, getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), ((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getCategoryId(), "-2");
                    Utils.delAssetOldData(CategoryKPIListScreen.this, Utils.parseInteger(((Category) adapter.getCategoryKPIVector().get(selectedPosition)).getAssetTypeId()));
                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                    MerchandiserDataDao.removeScandaryRecordByShop(Utils.parseInteger(getDataContainer().getSelectedShopId()),
                            Utils.parseInteger(getDataContainer().getSelectedRootId()), Utils.parseInteger(getDataContainer().getSelectedCategory().getCategoryId()));
                    moveNextScreen(selectedPosition);
                } else if (screenType == 1) {
                    // Asset tracking clears its visited parent titles under "0" and starts from an
                    // empty result map.
                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), "0");
                    getDataContainer().setAssetTrackingResultHashMap(new HashMap<>());
                    Intent intent = new Intent(CategoryKPIListScreen.this, AssetTrackingParentTitleListScreen.class);
                    startActivity(intent);
                } else if (screenType == 2) {
                    // POP image files are named from a prefix, the shop id and the route id. For
                    // example, shop "12" on route "7" gives "4_12_7" and "5_12_7".
                    boolean isdeleted1 = Utils.deleteImageFromStorage(context, "4_" + shopId + "_" + routeId);

                    boolean isdeleted2 = Utils.deleteImageFromStorage(context, "5_" + shopId + "_" + routeId);

                    getDataContainer().getShopPop().setBeforeTime(null);
                    getDataContainer().getShopPop().setAfterTime(null);
                    // After clearing its times, the ShopPOP is replaced, so the screen opens on a
                    // new empty object.
                    getDataContainer().setShopPop(new ShopPOP());
                    Intent intent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                    intent.putExtra("RequestType", 2);
                    startActivity(intent);
                } else if (screenType == 3) {
                    getDataContainer().setDisplayDrive(new DisplayDrive());
                    Intent intent = new Intent(CategoryKPIListScreen.this, DisplayDriveGroupListScreen.class);
                    startActivity(intent);
                } else if (screenType == 4) {
                    getDataContainer().setRetailerRemarksList(new Vector<>());
                    Intent intent = new Intent(CategoryKPIListScreen.this, RetailerRemarksParentTitleListScreen.class);
                    startActivity(intent);
                } else if (screenType == 5) {
                    //Offtake Data

                    TakeOff takeOff = new TakeOff();
                    takeOff.setShopId(selectedShopID);
                    takeOff.setRootId(selectedRootID);
                    takeOff.setProductValue("0");
                    takeOff.setPiecesValue("0");
                    // Off-take clears the visited parent titles under both
                    // DATABASE_VISITED_OFF_TAKE and "1" before reopening the group list.
                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_OFF_TAKE);
                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), "1");

                    showoffTakeOptionAlert();

                } else if (screenType == 6) {
                    showCompetitionOptionAlert();
                } else if (screenType == 7) {

                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_RTM);
                    startActivity(new Intent(CategoryKPIListScreen.this, RTMActionListScreen.class));
                } else if (screenType == 8) {
                    // Chiller clears both the verification and the chiller type visited titles, so
                    // both levels are entered again.
                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_VERIFICATION);
                    MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(getDataContainer().getSelectedShopId(),
                            getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_TYPE);
                    startActivity(new Intent(CategoryKPIListScreen.this, ShopChillerTypeListScreen.class));
                } else if (screenType == 9) {

                    // Gondola deletes its two image files, built the same way as the POP names but
                    // with the 31 and 32 prefixes, then resets its ShopPOP.
                    boolean isdeleted1 = Utils.deleteImageFromStorage(context, "31_" + shopId + "_" + routeId);
                    boolean isdeleted2 = Utils.deleteImageFromStorage(context, "32_" + shopId + "_" + routeId);

                    getDataContainer().getGondolaImages().setAfterTime(null);
                    getDataContainer().getGondolaImages().setBeforeTime(null);
                    getDataContainer().setGondolaImages(new ShopPOP());
                    Intent intent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                    intent.putExtra("RequestType", 1);
                    startActivity(intent);
                }
                // Dismisses through the field after the next screen has been started.
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.setView(view).show();
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the visited state shown is always re-read.
        repaintScreen();
        super.onResume();
    }

    /**
     * Builds a new adapter rather than notifying the old one, because the adapter reads visited
     * state when it is constructed.
     */
    private void repaintScreen() {
        listView = (ListView) findViewById(android.R.id.list);
        adapter = new CategoryKPIListAdapter(CategoryKPIListScreen.this, selectedShopID, selectedRootID, selectedChannelID,
                selectedDisplayDrive, selectedOffTake, selectedCompetition, selectedIsRtmAllocated, isAdditionalPicAllocated);
        listView.setAdapter(adapter);
        listView.invalidate();
    }

    // Screen Flow backPress
    private void backPress() {

        // isVisitedAssetType runs again for the log line and for each comparison, and every run
        // queries each row.
        LOG.debug(" #### Back Press CateoryKPIListScreen  ####  " + isVisitedAssetType());
        // With nothing visited, nothing happens here. onKeyDown has already consumed the key, so
        // the user stays on the list.
        if (isVisitedAssetType() == 1) {
            // nothing visited yet, stay on this screen

        } else if (isVisitedAssetType() == 2) {
            showOptionAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.save_data_alert));
        } else if (isVisitedAssetType() == 3) {
            showShopExitAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.exit_shop));
        }
    }

    /**
     * Takes a View, which fits a layout onClick handler. Submit follows the same path as the back
     * key.
     */
    public void onSubmitDataClicked(View view) {

        backClick();
    }

    /**
     * Only redraws from the adapter's current data. It does not re-read visited state the way
     * repaintScreen does.
     */
    public void repaint() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks whether an optional module should be visited. moduleTitle selects the case in both
     * switches, and any key missing from a switch throws IllegalStateException. Yes follows the
     * module's normal route. No records the module's marker as visited without opening it, then
     * rebuilds the list. The dialog cannot be cancelled.
     */
    public void showOptionalAlert(Context context, String tittle, String message, String moduleTitle, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        yes.setText("YES");
        title.setText(tittle);
        alert.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setView(view).setCancelable(false).show();
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                // "KBD" appears only in the no switch, so a yes answer for that key reaches the
                // default case and throws.
                switch (moduleTitle) {
                    case "expiry_issue":
                        Intent expiProduct = new Intent(CategoryKPIListScreen.this, ParentExpireProductCategoryListScreen.class);
                        startActivity(expiProduct);
                        break;
                    case "RE-Addition":
                        showReRegistrationAlert(CategoryKPIListScreen.this, convertRemarkListToList(DataHolder.getDataHolder().getRemarksContainer().get("26")),
                        DataHolder.getDataHolder().getRemarksContainer().get("26"));
                        break;
                    case "additional_picture":
                        Intent additionalPicture = new Intent(CategoryKPIListScreen.this,CategoryGridActivity.class);
                        startActivity(additionalPicture);
                        break;
                    case "Survey":
                        Intent questionIntent = new Intent(CategoryKPIListScreen.this, QuestionCategoryListScreen.class);
                        startActivity(questionIntent);
                        break;
                    case "RETAILER_REMARKS":
                        // The retailer remarks and POP cases repeat the category-id visited check
                        // from the tap handler. They use the position captured when the dialog
                        // opened.
                        if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryId(), getDataContainer().getSelectedRootId())) {
                            //show OverWrite Message
                            showOverWriteAlert(4, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                        } else {
                            Intent retailerIntent = new Intent(CategoryKPIListScreen.this, RetailerRemarksParentTitleListScreen.class);
                            startActivity(retailerIntent);
                        }
                        break;
                    case "Tertiary_ Sales":
                        Intent tertriaryIntent = new Intent(CategoryKPIListScreen.this, QuestionCategoryListScreen.class);
                        tertriaryIntent.putExtra("question_request_type", Constants.SURVEY_REQQUEST_TYPE);
                        startActivity(tertriaryIntent);
                        break;
                    case "Asset_Tracking":
                        Intent assetIntent = new Intent(CategoryKPIListScreen.this,AssetTrackingParentTitleListScreen.class);
                        startActivity(assetIntent);
                        break;
                    case "Pop":
                        if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, ((Category) adapter.getCategoryKPIVector().get(position)).getCategoryId(), getDataContainer().getSelectedRootId())) {
                            //show OverWrite Message

                            showOverWriteAlert(2, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                        } else {
                            getDataContainer().getShopPop().setBeforeTime(null);
                            getDataContainer().getShopPop().setAfterTime(null);
                            Intent popIntent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                            popIntent.putExtra("RequestType", 2);
                            startActivity(popIntent);
                        }

                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + moduleTitle);
                }


            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // Every case but KBD records its module's fixed marker through
                // insertVisitedAssetTypeItems for the current shop and route. That marker is what
                // the rebuilt list and isVisitedAssetType see.
                switch (moduleTitle) {
                    case "expiry_issue":
                        if (!MerchandiserDataDao.isShopAssetVisited("-27", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-27", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        }
                        break;
                    case "RE-Addition":
                        if (!MerchandiserDataDao.isShopAssetVisited("-30", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-30", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        }
                        break;
                    case "additional_picture":
                        MerchandiserDataDao.isShopAssetVisited("-11", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-11", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        break;
                    case "Survey":
                        if (!MerchandiserDataDao.isShopAssetVisited("-17", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-17", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        }
                        break;
                    case "KBD":
                        break;
                    case "RETAILER_REMARKS":
                        MerchandiserDataDao.isShopAssetVisited(getDataContainer().getSelectedShopId(), "-25", getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-25", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        break;
                    case "Tertiary_ Sales":
                        if (!MerchandiserDataDao.isShopAssetVisited("-29", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-29", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        }
                        break;
                    case "Asset_Tracking":
                        MerchandiserDataDao.isShopAssetVisited("-1", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-1", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        break;
                    case "Pop":
                        MerchandiserDataDao.isShopAssetVisited(getDataContainer().getSelectedShopId(), "-20", getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-20", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + moduleTitle);
                }
                // Rebuilt before dismissing, so the skipped module shows as done once the dialog
                // closes.
                repaintScreen();
                alertDialog.dismiss();
            }
        });

    }


    // RE Registration Yes Click Then open the RegistrationScreen Activity
    // On No ReAddition module compeletd Mark here
    public void showRERegistrationAlert(Context context, String tittle, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        yes.setText("YES");
        title.setText(tittle);
        alert.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setView(view).setCancelable(false).show();
        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                Intent intent = new Intent(CategoryKPIListScreen.this, RegistrationScreen.class);
                startActivity(intent);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Clears the re-registration flag before marking -30, so a no answer never leaves
                // it set.
                UserPreferences.getPreferences().setReRegistered(context, "N");
                if (!MerchandiserDataDao.isShopAssetVisited("-30", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-30", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                }

                repaintScreen();

                alertDialog.dismiss();
            }
        });


    }

    /**
     * Keeps the vector's order, so spinner position i shows the title of remarkList element i. A
     * null vector makes the for-each throw NullPointerException.
     */
    private ArrayList<String> convertRemarkListToList(Vector<Remarks> remarksArrayList) {
        ArrayList<String> temp = new ArrayList<>();
        for (Remarks remarks : remarksArrayList) {
            temp.add(remarks.getRemarkTitle());
        }
        return temp;
    }

    /**
     * Remark-choice dialog for re-registration, with no cancel. Submit saves the chosen remark id
     * in preferences. A remark id of 142 opens RegistrationScreen; any other remark resets the
     * re-registered flag to "N", marks -30 as visited and rebuilds the list.
     */
    public void showReRegistrationAlert(Context context, ArrayList<String> list, Vector<Remarks> remarkList) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_uncaptured_dialog, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        Button submit = view.findViewById(R.id.submit);
        Spinner spinner = view.findViewById(R.id.spinner);
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(context, list);
        spinner.setAdapter(customSpinnerAdapter);
        title.setText("RE Registration");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setView(view).setCancelable(false).show();
        submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                // The spinner position indexes remarkList directly. This relies on the list built
                // by convertRemarkListToList keeping the same order.
                UserPreferences.getPreferences().setReRemark(context, Utils.parseInteger(remarkList.get(spinner.getSelectedItemPosition()).getRemarkId()));
                if (Utils.parseInteger(remarkList.get(spinner.getSelectedItemPosition()).getRemarkId()) == 142) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(CategoryKPIListScreen.this, RegistrationScreen.class);
                    startActivity(intent);
                } else {
                    UserPreferences.getPreferences().setReRegistered(context, "N");
                    if (!MerchandiserDataDao.isShopAssetVisited("-30", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId())) {
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-30", getDataContainer().getSelectedShopId(), getDataContainer().getSelectedRootId());
                    }

                    repaintScreen();

                    alertDialog.dismiss();
                }

            }
        });
    }

}
