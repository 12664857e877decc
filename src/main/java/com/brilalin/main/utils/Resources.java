/*
 * Keeps one process-wide object that holds session state, menu labels, menu Category descriptors,
 * cached model objects and a set of dialog builders for the app's screens. Screens reach it
 * through getResources() and read or write its fields directly or through accessors, so a value
 * set on one screen is still there on the next. Most dialog methods inflate a layout, fill its
 * views, show an AlertDialog and attach click handlers. Those handlers dismiss the dialog, write
 * through the DAOs using the shop, route and category held in UploadAbleDataConteiner and
 * DataHolder, or call back into the calling screen. Many handlers cast the Context to Activity or
 * to a specific screen class, so each must be called from the screen type it casts to.
 */
package com.brilalin.main.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalin.main.adapters.CategoryRemarksAdapter;
import com.brilalin.main.adapters.CompliantAdapter;
import com.brilalin.main.adapters.CustomSpinnerAdapter;
import com.brilalin.main.adapters.ShareOfShelfAdapter;
import com.brilalin.main.adapters.ShopsListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.model.Login;
import com.brilalin.main.model.MerchandiserAndShops;
import com.brilalin.main.model.RefreshPlanogram;
import com.brilalin.main.model.RefreshProducts;
import com.brilalin.main.model.RefreshRout;
import com.brilalin.main.model.RefreshShops;
import com.brilalin.main.model.UpdateProfile;
import com.brilalin.main.model.UploadData;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoriesScreen;
import com.brilalin.main.ui.CategoryKPIListScreen;
import com.brilalin.main.ui.CategoryRemarkListScreen;
import com.brilalin.main.ui.DynamicQuestionLoadingScreen;
import com.brilalin.main.ui.GpsCoordinates;
import com.brilalin.main.ui.HotspotQuestionLoadingScreen;
import com.brilalin.main.ui.InformationCollectionInputScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.MarketIntelligenceScreen;
import com.brilalin.main.ui.MerchandiserShopListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopChillerTypeListScreen;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.ui.TPOSMCategoryListScreen;
import com.brilalin.main.ui.TPOSMCategoryRemarkListScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * No constructor is declared, so the implicit public one exists; the code shares a single instance
 * by calling getResources() rather than constructing it.
 */
public class Resources {

    public static final String HANGER_CHANNEL = "9";
    /**
     * The one shared instance, created on the first getResources() call; every instance field
     * below lives as long as that object, so data written by one activity is seen by later ones.
     */
    private static Resources resources;
    private String selectedShopName;
    public static final int TOTAL_PRODUCTS = 52;
    /**
     * Holds "0" until setServersideApplicationVersion stores another value; it is public, so it
     * can also be read or written directly as well as through the accessors.
     */
    public String serversideApplicationVersion = "0";
    private int progressBarStatus = 0;
    /**
     * Created as a field initializer with no Looper argument, so it binds to the Looper of the
     * thread that first calls getResources(); that Handler constructor throws on a thread without
     * a Looper, so the first call must come from a thread that has one, such as the main thread.
     */
    private Handler progressBarHandler = new Handler();
    /**
     * Dialog reference shared by the dialog methods that assign this field rather than a local;
     * their click handlers read it only when clicked, so they act on the dialog most recently
     * stored here.
     */
    AlertDialog alertDialog;


    /**
     * Static and mutable; both start as null and keep whatever a caller last assigned.
     */
    public static String alertTitle = null;
    public static String alertMessage = null;
    /**
     * Mutable string codes whose values overlap across groups: "11" is both
     * dATABASE_VISITED_DISPLAY_DRIVE and DATABASE_VISITED_COMPETITION, and "12" and "13" repeat as
     * well, so a code alone does not tell which group it came from.
     */
    public static String dATABASE_VISITED_DISPLAY_DRIVE = "11";
    public static String dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST = "12";
    public static String dATABASE_VISITED_DISPLAY_DRIVE_REMARKS_LIST = "13";
    public static String DATABASE_VISITED_OFF_TAKE = "10";
    public static String DATABASE_VISITED_COMPETITION = "11";
    public static String DATABASE_VISITED_RTM = "12";
    public static String DATABASE_VISITED_CHILLER_VERIFICATION = "13";
    public static String DATABASE_VISITED_CHILLER_TYPE = "14";
    /**
     * Cached model objects, each built by its getter on first request and then reused;
     * refreshShops is the exception and is replaced on every getRefreshShops call.
     */
    private Login login = null;
    private RefreshRout refreshRout = null;
    private RefreshShops refreshShops = null;
    private RefreshPlanogram refreshPlanogram = null;
    private UpdateProfile updataProfile = null;
    private UploadData uploadData = null;
    private RefreshProducts refreshProducts = null;
    private MerchandiserAndShops merchandiserShops = null;
    /**
     * Label vectors for list menus; mainMenu and categoryMenu are rebuilt on every call, while the
     * others are built once and returned unchanged afterwards.
     */
    private Vector<String> mainMenu = null;
    private Vector<String> categoryMenu = null;
    private Vector<String> shopsMerchandActionsMenu = null;
    private Vector<String> parentExpireProductCategory = null;
    private Vector<String> shopsActionsMenu = null;
    private Vector<String> shopsActionsGetLocationMenu = null;
    private Vector<String> shopsMerchandActionsGetLocationMenu = null;
    /**
     * Descriptors for menu entries; stockCountMenu and mustHaveMenu are rebuilt on each call
     * because their names depend on current settings, while the rest are built once on first use.
     */
    private Category stockCountMenu = null;
    private Category planogramMenu = null;
    private Category mustHaveMenu = null;
    private Category offTakeMenu = null;
    private Category competitionMenu = null;
    private Category chillerVerificationMenu = null;
    private Category rtmMenu = null;
    private Category assetTrackingMenu = null;
    private Category popApplicationMenu = null;
    private Category gondolaApplicationMenu = null;
    private Category surveyInfoApplicationMenu = null;
    private Category diskDriveMenu = null;
    private Category RetailerRemarksMenu = null;
    private Category hangerAvailabilityMenu = null;
    private Category tradeLetterMenu = null;
    private Category complaintMenu = null;
    private Category additionalPicture = null;
    private Category marketIntelligence = null;
    private Category hangerMenu = null;
    private Category tposmCategory = null;
    private Category shareofShelf = null;
    private Category hotspotCategory = null;
    private Category secandaryCategory = null;
    private Category expireIssueCategory = null;
    private Category tertiaryMenu = null;
    private Category reRegistrationMenu = null;
    private ArrayList<TposmCategory> tposmMainCategoryList = null;
    /**
     * Two-entry YES/NO list built lazily by getRemarksListMenu.
     */
    private Vector<DisplayDriveOb> displayDriveRemarksList;
    private boolean syncFlag;


    /**
     * Public field that is also exposed through getRootUpdateCount and setRootUpdateCount; both
     * routes reach the same value.
     */
    public int rootUpdateCount;
    private String chennelName;

    /**
     * Reads lessCount, which is declared further down and starts at 0; in Java a method body may
     * refer to a field declared later in the class.
     */
    public int getLessCount() {
        return lessCount;
    }

    public void setLessCount(int lessCount) {
        this.lessCount = lessCount;
    }

    private String categoryName;
    private Shop selectedShopObj;
    public String updateAppUrl;
    public String updateApplicationAlert;
    private int lessCount = 0;
    /**
     * These public flags also have accessor methods; direct field writes and setter calls change
     * the same value.
     */
    public boolean isSynchingChillerProducts = false;
    public int totalUploadableChillerProducts;
    public boolean isDataUploadedSuccessfully = false;
    public boolean isRefereshingRoots = false;


    /**
     * Builds the shared instance when the field is still null and returns the stored object on
     * every later call, so all screens share the state held in its fields.
     */
    public static Resources getResources() {
        if (Resources.resources == null) {
            Resources.resources = new Resources();
            return Resources.resources;
        }
        return Resources.resources;
    }


    /**
     * Builds the YES/NO list only once; later calls return the same Vector, so a change one caller
     * makes to it is seen by every later caller.
     */
    public Vector<DisplayDriveOb> getRemarksListMenu() {

        if (displayDriveRemarksList == null) {
            displayDriveRemarksList = new Vector<DisplayDriveOb>();
            // Each entry pairs a display name with a one-letter group id, "YES" with "Y" and "NO"
            // with "N", and YES is added first so it sits at index 0.
            DisplayDriveOb yes = new DisplayDriveOb();
            yes.setGroupName("YES");
            yes.setGroupId("Y");
            DisplayDriveOb no = new DisplayDriveOb();
            no.setGroupName("NO");
            no.setGroupId("N");

            displayDriveRemarksList.add(yes);
            displayDriveRemarksList.add(no);

        }

        return displayDriveRemarksList;
    }

    public boolean isSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    public boolean isSynchingChillerProducts() {
        return this.isSynchingChillerProducts;
    }

    public void setSynchingChillerProducts(boolean isSynchingChillerProducts) {
        this.isSynchingChillerProducts = isSynchingChillerProducts;
    }

    public int getTotalUploadableChillerProducts() {
        return this.totalUploadableChillerProducts;
    }

    public void setTotalUploadableChillerProducts(int totalUploadableChillerProducts) {
        this.totalUploadableChillerProducts = totalUploadableChillerProducts;
    }

    public Shop getSelectedShopObj() {
        return selectedShopObj;
    }

    public void setSelectedShopObj(Shop selectedShopObj) {
        this.selectedShopObj = selectedShopObj;
    }

    public String getChennelName() {
        return this.chennelName;
    }

    public void setChennelName(String chennelName) {
        this.chennelName = chennelName;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPhoneIME(Context context) {
        return "";
    }

    /**
     * Replaces mainMenu with a new three-entry Vector on every call, so each caller gets its own
     * list; the context argument is not read.
     */
    public Vector<String> getMainMenu(Context context) {

            mainMenu = new Vector<String>();
            mainMenu.add("Merchandising");
            mainMenu.add("Order");
            mainMenu.add("Sale");


        return mainMenu;
    }

    /**
     * Rebuilds the menu on every call from the category currently selected in
     * UploadAbleDataConteiner, which must already be set because its id is read here.
     * "Availability" is always at index 0, and "Additional Info" is appended only when LoadDataDao
     * returns at least one question for that category.
     */
    public Vector<String> getCategoryMenu(Context context) {

            categoryMenu = new Vector<String>();
            categoryMenu.add("Availability");
            // The category id is stored as a String and converted with Utils.parseInteger before
            // the lookup; the size check that follows needs a list back, not null.
            ArrayList<Question> questionArrayList=LoadDataDao.getQuestionList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
            if(questionArrayList.size()>0) {
                categoryMenu.add("Additional Info");
            }


        return categoryMenu;
    }

    /**
     * Built once with fixed positions: 0 is "Start Working", 1 is "Shop Fascia" and 2 is "Get
     * Routes".
     */
    public Vector<String> getShopMerhandActionsMenu() {

        if (shopsMerchandActionsMenu == null) {
            shopsMerchandActionsMenu = new Vector<String>();

                shopsMerchandActionsMenu.add("Start Working");
                shopsMerchandActionsMenu.add("Shop Fascia");
                shopsMerchandActionsMenu.add("Get Routes");


        }
        return shopsMerchandActionsMenu;
    }

    /**
     * Cached two-entry list with "Expired Product" at index 0 and "Shortly Expire" at index 1.
     */
    public Vector<String> getParentExpireProductCategoryList() {

        if (parentExpireProductCategory == null) {
            parentExpireProductCategory = new Vector<String>();

                parentExpireProductCategory.add("Expired Product");
                parentExpireProductCategory.add("Shortly Expire");

        }
        return parentExpireProductCategory;
    }

    /**
     * Cached two-entry list; the location variant below keeps these same first two positions.
     */
    public Vector<String> getShopActionsMenu() {

        if (shopsActionsMenu == null) {
            shopsActionsMenu = new Vector<String>();
            shopsActionsMenu.add("Audit");
            shopsActionsMenu.add("Shop Fascia");

        }
        return shopsActionsMenu;
    }

    /**
     * Same first two entries as getShopActionsMenu, with "Get Direction" at index 2 and "Get
     * Routes" at index 3.
     */
    public Vector<String> getShopActionsMenuLocation() {

        if (shopsActionsGetLocationMenu == null) {
            shopsActionsGetLocationMenu = new Vector<String>();
            shopsActionsGetLocationMenu.add("Audit");
            shopsActionsGetLocationMenu.add("Shop Fascia");
            shopsActionsGetLocationMenu.add("Get Direction");
            shopsActionsGetLocationMenu.add("Get Routes");

        }
        return shopsActionsGetLocationMenu;
    }

    /**
     * Differs from getShopMerhandActionsMenu by inserting "Get Direction" at index 2, which moves
     * "Get Routes" from index 2 to index 3; a handler that reads clicks by position must know
     * which of the two lists is shown.
     */
    public Vector<String> getShopMercandActionsMenuLocation() {

        if (shopsMerchandActionsGetLocationMenu == null) {
            shopsMerchandActionsGetLocationMenu = new Vector<String>();
            shopsMerchandActionsGetLocationMenu.add("Start Working");
            shopsMerchandActionsGetLocationMenu.add("Shop Fascia");
            shopsMerchandActionsGetLocationMenu.add("Get Direction");
            shopsMerchandActionsGetLocationMenu.add("Get Routes");

        }
        return shopsMerchandActionsGetLocationMenu;
    }

    /**
     * Returns a new Category with id "-3" on each call and sets no asset type id. The condition
     * compares two different string literals, so it is false and the name is always "Stock Count".
     */
    public Category getStockCountMenu(Context context) {

        stockCountMenu = new Category();
        stockCountMenu.setCategoryId("-3");

        if("MMA Plus".equals("PNG"))
        {
            stockCountMenu.setCategoryName("Availability");
        }
        else {
            stockCountMenu.setCategoryName("Stock Count");
        }

        return stockCountMenu;
    }

    /**
     * Builds a new Category with id "-1", the same id getAssetTrackingMenu uses, and stores it in
     * the stockCountMenu field. That field therefore holds whichever of this method and
     * getStockCountMenu ran last, while callers work with the returned object.
     */
    public Category getPlanogramMenu(Context context) {

        stockCountMenu = new Category();
        stockCountMenu.setCategoryId("-1");
        // When Utils.getThemeId matches the theme constant checked here, the name is
        // "Planograming"; otherwise the name is chosen from the checks below.
        if (Utils.getThemeId(context) == Utils.CADBURY_THEME) {
            stockCountMenu.setCategoryName("Planograming");
        } else {

            // The literal comparison is false, so this branch is skipped whatever the data type;
            // the name comes from the review type, "Stock" when it equals "DEPOT" and "Facing" for
            // any other value.
            if("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType()==0)
            {
                stockCountMenu.setCategoryName("Share of shelf");
            }
            else if(UserPreferences.getPreferences().getReviewType(context).equals("DEPOT"))
            {
                stockCountMenu.setCategoryName("Stock");
            }
            else {
                stockCountMenu.setCategoryName("Facing");
            }
        }
        return stockCountMenu;
    }

    /**
     * Rebuilt on every call, so the name follows the current data type: 0 gives "Stock Taking",
     * and any other value, for example 1, gives "Depth". Only the category id "-2" is set, not an
     * asset type id.
     */
    public Category getMustHaveMenu(Context context) {

        mustHaveMenu = new Category();
        mustHaveMenu.setCategoryId("-2");
        if(UploadAbleDataConteiner.getDataContainer().getDataType()==0) {
            mustHaveMenu.setCategoryName("Stock Taking");
        }
        else
        {
            mustHaveMenu.setCategoryName("Depth");
        }
        return mustHaveMenu;
    }

    /**
     * Built once with category id and asset type id both "-5"; every cached descriptor from here
     * down sets the two ids to the same value.
     */
    public Category getOffTakeMenu() {

        if (offTakeMenu == null) {
            offTakeMenu = new Category();
            offTakeMenu.setCategoryId("-5");
            offTakeMenu.setAssetTypeId("-5");
            offTakeMenu.setCategoryName("Market Share");
        }

        return offTakeMenu;
    }

    /**
     * Cached descriptor with ids "-6".
     */
    public Category getCompetitionMenu() {

        if (competitionMenu == null) {
            competitionMenu = new Category();
            competitionMenu.setCategoryId("-6");
            competitionMenu.setAssetTypeId("-6");
            competitionMenu.setCategoryName("Competition Tracking");
        }

        return competitionMenu;
    }

    /**
     * Cached descriptor with ids "-8"; the literal comparison is false, so the name stored on
     * first use is "Chiller Utilization".
     */
    public Category getChillerVerificationMenu() {

        if (chillerVerificationMenu == null) {
            chillerVerificationMenu = new Category();
            chillerVerificationMenu.setCategoryId("-8");
            chillerVerificationMenu.setAssetTypeId("-8");
            if("MMA Plus".equals("PNG")) {
                chillerVerificationMenu.setCategoryName("HotSpot");
            }
            else {
                chillerVerificationMenu.setCategoryName("Chiller Utilization");
            }
        }

        return chillerVerificationMenu;
    }

    /**
     * Cached descriptor with ids "-7".
     */
    public Category getRtmMenu() {

        if (rtmMenu == null) {
            rtmMenu = new Category();
            rtmMenu.setCategoryId("-7");
            rtmMenu.setAssetTypeId("-7");
            rtmMenu.setCategoryName("RTM -Visit Frequency");
        }

        return rtmMenu;
    }

    /**
     * Cached descriptor with ids "-1", the same category id getPlanogramMenu returns, so any
     * lookup keyed only on the category id treats the two entries alike.
     */
    public Category getAssetTrackingMenu() {

        if (assetTrackingMenu == null) {
            assetTrackingMenu = new Category();
            assetTrackingMenu.setCategoryId("-1");
            assetTrackingMenu.setAssetTypeId("-1");
            assetTrackingMenu.setCategoryName("Assets Tracking");
        }

        return assetTrackingMenu;
    }

    /**
     * Cached descriptor with ids "-20".
     */
    public Category getPopApplicationMenu() {

        if (popApplicationMenu == null) {
            popApplicationMenu = new Category();
            popApplicationMenu.setCategoryId("-20");
            popApplicationMenu.setAssetTypeId("-20");
            popApplicationMenu.setCategoryName("POP Application");
        }

        return popApplicationMenu;
    }

    /**
     * Cached descriptor with ids "-16".
     */
    public Category getGondolaApplicationMenu() {

        if (gondolaApplicationMenu == null) {
            gondolaApplicationMenu = new Category();
            gondolaApplicationMenu.setCategoryId("-16");
            gondolaApplicationMenu.setAssetTypeId("-16");
            gondolaApplicationMenu.setCategoryName("Gondola Application");
        }

        return gondolaApplicationMenu;
    }

    /**
     * Cached descriptor with ids "-17".
     */
    public Category getSurveyInfoApplicationMenu() {

        if (surveyInfoApplicationMenu == null) {
            surveyInfoApplicationMenu = new Category();
            surveyInfoApplicationMenu.setCategoryId("-17");
            surveyInfoApplicationMenu.setAssetTypeId("-17");
            surveyInfoApplicationMenu.setCategoryName("Survey");
        }

        return surveyInfoApplicationMenu;
    }

    /**
     * Cached descriptor with ids "-15".
     */
    public Category getDiskDriveMenu() {

        if (diskDriveMenu == null) {
            diskDriveMenu = new Category();
            diskDriveMenu.setCategoryId("-15");
            diskDriveMenu.setAssetTypeId("-15");
            diskDriveMenu.setCategoryName("Display Drive KPI");
        }

        return diskDriveMenu;
    }

    /**
     * Cached descriptor with ids "-25", the same ids that getHotspotCategory uses.
     */
    public Category getRetailerRemarksMenu() {

        if (RetailerRemarksMenu == null) {
            RetailerRemarksMenu = new Category();
            RetailerRemarksMenu.setCategoryId("-25");
            RetailerRemarksMenu.setAssetTypeId("-25");
            RetailerRemarksMenu.setCategoryName("Retailer Remarks");
        }

        return RetailerRemarksMenu;
    }

    /**
     * Cached descriptor with ids "-10".
     */
    public Category getHangerAvailabilityMenu() {

        if (hangerAvailabilityMenu == null) {
            hangerAvailabilityMenu = new Category();
            hangerAvailabilityMenu.setCategoryId("-10");
            hangerAvailabilityMenu.setAssetTypeId("-10");
            hangerAvailabilityMenu.setCategoryName("Hanger Availibility");
        }

        return hangerAvailabilityMenu;
    }


    /**
     * Cached descriptor with ids "-40".
     */
    public Category getTradeLetterMenu() {
        if (tradeLetterMenu == null) {
            tradeLetterMenu = new Category();
            tradeLetterMenu.setCategoryId("-40");
            tradeLetterMenu.setAssetTypeId("-40");
            tradeLetterMenu.setCategoryName("Trade Letter");
        }

        return tradeLetterMenu;
    }

    /**
     * Cached descriptor with ids "-30", which getReregistrationModule also uses;
     * showAlertwithFinishReRegistration marks "-30" visited, so that record has the same id as
     * both entries.
     */
    public Category getComplaintMenu() {
        if (complaintMenu == null) {

            complaintMenu = new Category();
            complaintMenu.setCategoryId("-30");
            complaintMenu.setAssetTypeId("-30");
            complaintMenu.setCategoryName("Complaint Tracking");
        }

        return complaintMenu;
    }

    /**
     * Cached descriptor with ids "-11".
     */
    public Category getAdditionalPictureMenu() {

        if (additionalPicture == null) {
            additionalPicture = new Category();
            additionalPicture.setCategoryId("-11");
            additionalPicture.setAssetTypeId("-11");
            additionalPicture.setCategoryName("Additional Picture");
        }

        return additionalPicture;
    }

    /**
     * The name is read from string resources through the first context passed and then kept, so
     * later calls with other contexts do not change it. The "-12" id is the asset type that the NO
     * button of showMarketIntelligenceAlert marks visited.
     */
    public Category getMarketIntelligenceMenu(Context context) {

        if (marketIntelligence == null) {
            marketIntelligence = new Category();
            marketIntelligence.setCategoryId("-12");
            marketIntelligence.setAssetTypeId("-12");
            marketIntelligence.setCategoryName(context.getString(R.string.market_intelligence));
        }

        return marketIntelligence;
    }

    /**
     * Cached descriptor with ids "-13"; its name is resolved once from the first context's
     * resources.
     */
    public Category getHangerMenu(Context context) {

        if (hangerMenu == null) {
            hangerMenu = new Category();
            hangerMenu.setCategoryId("-13");
            hangerMenu.setAssetTypeId("-13");
            hangerMenu.setCategoryName(context.getString(R.string.hanger));
        }

        return hangerMenu;
    }

    /**
     * Cached descriptor with ids "-18"; its name is resolved once from the first context's
     * resources.
     */
    public Category getTPOSMCategory(Context context) {
        if (tposmCategory == null) {
            tposmCategory = new Category();
            tposmCategory.setCategoryId("-18");
            tposmCategory.setAssetTypeId("-18");
            tposmCategory.setCategoryName(context.getString(R.string.tposm_deployment));
        }

        return tposmCategory;
    }

    /**
     * Cached descriptor with ids "-19"; its name is resolved once from the first context's
     * resources.
     */
    public Category getShareofShelf(Context context) {
        if (shareofShelf == null) {
            shareofShelf = new Category();
            shareofShelf.setCategoryId("-19");
            shareofShelf.setAssetTypeId("-19");
            shareofShelf.setCategoryName(context.getString(R.string.primar_shelf));
        }

        return shareofShelf;
    }

    /**
     * Cached descriptor with ids "-25", shared with getRetailerRemarksMenu; its name is resolved
     * once from the first context's resources.
     */
    public Category getHotspotCategory(Context context) {
        if (hotspotCategory == null) {
            hotspotCategory = new Category();
            hotspotCategory.setCategoryId("-25");
            hotspotCategory.setAssetTypeId("-25");
            hotspotCategory.setCategoryName(context.getString(R.string.hot_spot));
        }

        return hotspotCategory;
    }

    /**
     * Cached descriptor with ids "-26"; its name is resolved once from the first context's
     * resources.
     */
    public Category getSecandaryCategory(Context context) {
        if (secandaryCategory == null) {
            secandaryCategory = new Category();
            secandaryCategory.setCategoryId("-26");
            secandaryCategory.setAssetTypeId("-26");
            secandaryCategory.setCategoryName(context.getString(R.string.secandary_display));
        }

        return secandaryCategory;
    }

    /**
     * Cached descriptor with ids "-27"; its name is resolved once from the first context's
     * resources.
     */
    public Category getExpireIssueCategory(Context context) {
        if (expireIssueCategory == null) {
            expireIssueCategory = new Category();
            expireIssueCategory.setCategoryId("-27");
            expireIssueCategory.setAssetTypeId("-27");
            expireIssueCategory.setCategoryName(context.getString(R.string.expire_issue));
        }

        return expireIssueCategory;
    }

    /**
     * Cached descriptor with ids "-29"; its name is resolved once from the first context's
     * resources.
     */
    public Category getTertiarySaleModule(Context context) {
        if (tertiaryMenu == null) {
            tertiaryMenu = new Category();
            tertiaryMenu.setCategoryId("-29");
            tertiaryMenu.setAssetTypeId("-29");
            tertiaryMenu.setCategoryName(context.getString(R.string.tertiary_sale));
        }

        return tertiaryMenu;
    }

    /**
     * Cached descriptor with ids "-30", shared with getComplaintMenu; it is the id that
     * showAlertwithFinishReRegistration records as visited.
     */
    public Category getReregistrationModule(Context context) {
        if (reRegistrationMenu == null) {
            reRegistrationMenu = new Category();
            reRegistrationMenu.setCategoryId("-30");
            reRegistrationMenu.setAssetTypeId("-30");
            reRegistrationMenu.setCategoryName(context.getString(R.string.re_registration));
        }

        return reRegistrationMenu;
    }

    public boolean isDataUploadedSuccessfully() {
        return this.isDataUploadedSuccessfully;
    }

    public void setDataUploadedSuccessfully(boolean isDataUploadedSuccessfully) {
        this.isDataUploadedSuccessfully = isDataUploadedSuccessfully;
    }

    public boolean isRefereshingRoots() {
        return this.isRefereshingRoots;
    }

    public void setRefereshingRoots(boolean isRefereshingRoots) {
        this.isRefereshingRoots = isRefereshingRoots;
    }

    public int getRootUpdateCount() {
        return this.rootUpdateCount;
    }

    public void setRootUpdateCount(int rootUpdateCount) {
        this.rootUpdateCount = rootUpdateCount;
    }

    public String getUpdateAppUrl() {
        return updateAppUrl;
    }

    public void setUpdateAppUrl(String updateAppUrl) {
        this.updateAppUrl = updateAppUrl;
    }

    public String getUpdateApplicationAlert() {
        return updateApplicationAlert;
    }

    public void setUpdateApplicationAlert(String updateApplicationAlert) {
        this.updateApplicationAlert = updateApplicationAlert;
    }

    /**
     * Builds the Login with the first context passed and then returns that same object; contexts
     * passed on later calls are ignored.
     */
    public Login getLogin(Context context) {
        if (login == null) {

            login = new Login(context);


        }
        return login;
    }

    /**
     * Builds the RefreshRout with the first context and reuses it afterwards; later context
     * arguments are ignored.
     */
    public RefreshRout getRefreshRout(Context context) {
        if (refreshRout == null) {


            refreshRout = new RefreshRout(context);
        }
        return refreshRout;
    }

    /**
     * Unlike the other model getters, this one builds a new RefreshShops for every call with the
     * given request type and overwrites the field, so the field always holds the most recent
     * request; showUnCapturedAlert passes "uncaptured_shops".
     */
    public RefreshShops getRefreshShops(Context context, String requestType) {


        refreshShops = new RefreshShops(context, requestType);

        return refreshShops;
    }

    /**
     * Built once with no arguments and reused afterwards.
     */
    public RefreshPlanogram getRefreshPlanogram() {

        if (refreshPlanogram == null) {
            refreshPlanogram = new RefreshPlanogram();
        }

        return refreshPlanogram;
    }

    /**
     * Built once with the first context passed; later context arguments are ignored.
     */
    public RefreshProducts getRefreProducts(Context context) {

        if (refreshProducts == null) {


            refreshProducts = new RefreshProducts(context);
        }
        return refreshProducts;
    }

    /**
     * Built once with no arguments; every caller shares the same UpdateProfile.
     */
    public UpdateProfile getUpdateProfile() {

        if (updataProfile == null) {
            updataProfile = new UpdateProfile();
        }
        return updataProfile;
    }

    /**
     * Built once with no arguments; every caller shares the same UploadData.
     */
    public UploadData getUploadData() {
        if (uploadData == null) {
            uploadData = new UploadData();
        }
        return uploadData;
    }

    /**
     * Built once with no arguments; every caller shares the same MerchandiserAndShops.
     */
    public MerchandiserAndShops getMerchandiserShops() {
        if (merchandiserShops == null) {
            merchandiserShops = new MerchandiserAndShops();
        }
        return merchandiserShops;
    }

    public String getSelectedShopName() {
        return this.selectedShopName;
    }

    public void setSelectedShopName(String selectedShopName) {
        this.selectedShopName = selectedShopName;
    }

    public String getServersideApplicationVersion() {
        return this.serversideApplicationVersion;
    }

    public void setServersideApplicationVersion(String serversideApplicationVersion) {
        this.serversideApplicationVersion = serversideApplicationVersion;
    }


    /**
     * Shows the message with the long toast duration; nothing is kept in this object.
     */
    public void showToast(Context context, String alertMessage1) {
        Toast.makeText(context, alertMessage1, Toast.LENGTH_LONG).show();

    }

    /**
     * Inflates custom_dialog, fills its title and message, shows it and lets the single button
     * close it. The dialog stays cancelable, so back or an outside tap also closes it.
     */
    public void showAlert(Context context, String titletext , String message) {


        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button submit = deleteDialogView.findViewById(R.id.submit);

        title.setText(titletext);
        alert.setText(message);

        // Kept in a local final variable rather than the shared field, so this button always
        // closes its own dialog even if another dialog is shown later.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

    }

    /**
     * Same layout as showAlert but not cancelable, so the button is the only way out; it finishes
     * the calling screen, which must be an Activity because of the cast in the handler.
     */
    public void showAlertwithFinish(final Context context, String titletext , String message) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button submit = deleteDialogView.findViewById(R.id.submit);



        title.setText(titletext);
        alert.setText(message);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
                // finish() only requests that the activity close, so the dialog can still be
                // dismissed after it in the same handler.
                alertDialog.dismiss();


            }
        });

    }

    /**
     * Same dialog as showAlertwithFinish, but before closing the screen it records the
     * re-registration entry as visited for the current shop and route.
     */
    public void showAlertwithFinishReRegistration(final Context context, String titletext , String message) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button submit = deleteDialogView.findViewById(R.id.submit);



        title.setText(titletext);
        alert.setText(message);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The insert runs only when the visited check for asset type "-30" with the
                // selected shop and route returns false; the activity is finished in both cases.
                if(!MerchandiserDataDao.isShopAssetVisited("-30",UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }
                ((Activity) context).finish();
                alertDialog.dismiss();


            }
        });

    }

    /**
     * Uses the builder's own title, message and two buttons instead of a custom layout, and the
     * dialog stays cancelable.
     */
    public void showSettingsAlert(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system location source settings screen through the passed context; the
                // dialog itself is not dismissed in this handler.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel only cancels the dialog and leaves the location setting unchanged.
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Two-button dialog that cannot be cancelled. YES, relabelled "Update", opens the system date
     * settings and finishes the calling activity, and NO only dismisses. The YES listener is
     * attached before the dialog exists and does not use it.
     */
    public void showDeviceChangeAlert(final Context context, String tittle2 , String message2) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);
        yes.setText("Update");


        title.setText(tittle2);
        alert.setText(message2);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                ((Activity) context).finish();

            }
        });

        // The dialog is created after the YES listener but before the NO listener, because only
        // the NO handler needs this reference.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

    }

    /**
     * Two-button, non-cancelable update prompt. YES finishes the calling screen when it is a
     * CategoriesScreen or MerchandiserShopListScreen and then opens the url argument with
     * ACTION_VIEW; NO only dismisses.
     */
    public void showUpdateAppAlert(final Context context, String alert, String message, final String url) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alertTxt = deleteDialogView.findViewById(R.id.alert_text);
        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);
        yes.setText("YES");


        title.setText(alert);
        alertTxt.setText(message);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only these two screen types are finished before the link opens; any other
                // calling context stays open behind the viewer.
                if (context instanceof CategoriesScreen) {
                    ((CategoriesScreen) context).finish();
                } else if (context instanceof MerchandiserShopListScreen) {
                    ((MerchandiserShopListScreen) context).finish();
                }

                // Logs the URL stored in the shared object, while the intent below opens the url
                // argument; the two values are not required to match.
                Log.i("APP UPDATE URL", "<<<<<<>>>>>>>>" + Resources.getResources().getUpdateAppUrl());

                // ACTION_VIEW with the parsed URI lets the platform pick an app that handles its
                // scheme, such as a browser.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW).setData(Uri.parse(url));
                context.startActivity(emailIntent);
            }
        });

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

    }

    /**
     * Variant that uses the custom_dialog_update_app layout and stays cancelable. YES reads the
     * URL from getUpdateAppUrl at click time, so setUpdateAppUrl must already hold the address
     * when the button is pressed.
     */
    public void showUpdateAppAlert(final Context context, String tittleText, String message) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_update_app, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);
        yes.setText("YES");


        title.setText(tittleText);
        alert.setText(message);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (context instanceof CategoriesScreen) {
                    ((CategoriesScreen) context).finish();
                } else if (context instanceof MerchandiserShopListScreen) {
                    ((MerchandiserShopListScreen) context).finish();
                }

                // The URL is read when YES is clicked, not when the dialog is built, so a value
                // stored between showing and clicking is the one opened.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW).setData(Uri.parse(getResources().getUpdateAppUrl()));
                context.startActivity(emailIntent);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

    }

    /**
     * Only stores the value in progressBarStatus.
     */
    public void setProgressBarStatus(int status) {
        this.progressBarStatus = status;
    }

    /**
     * Shows the share-of-shelf summary: desired share, achieved share, total facings, an optional
     * replacement hint and the compliance list. YES saves a ShareOfShelf record for the selected
     * shop and route and closes the screen, and NO only closes the dialog.
     */
    public void showShelfShareExitAlert(final Context context, float acheivedPercentage, float minReqFacingCount, float totalFacingCount, final int categoryId, ArrayList<Product> facingList) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_shelfshare_dialog_two_buttons, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        ListView facingListView = deleteDialogView.findViewById(R.id.facing_list);
        LinearLayout linearLayout = deleteDialogView.findViewById(R.id.facing_list_lay);
        // The compliance list and its container are shown only for a non-null, non-empty list;
        // otherwise the container is hidden so no empty list area appears.
        if (facingList != null && facingList.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            CompliantAdapter compliantAdapter = new CompliantAdapter(context, facingList);
            facingListView.setAdapter(compliantAdapter);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        TextView shelfCount = deleteDialogView.findViewById(R.id.share_shelf_count);
        TextView shelfAcheived = deleteDialogView.findViewById(R.id.share_shelf_acheived_count);
        TextView minReqFacing = deleteDialogView.findViewById(R.id.req_facing_count);
        TextView totalFacing = deleteDialogView.findViewById(R.id.facing_count);

        // The desired share comes from DataHolder, not from the arguments, and "%" is appended;
        // the achieved value is shown as the int of Utils.roundValue.
        shelfCount.setText(DataHolder.getDataHolder().getDesiredFacing() + "%");
        shelfAcheived.setText((int) Utils.roundValue(acheivedPercentage) + "%");

        // The replacement hint appears only when the rounded minimum facing count is above zero; a
        // value of zero or less hides the whole line.
        if (Utils.roundValue(minReqFacingCount) > 0) {
            minReqFacing.setText("Replace facing " + (int) Utils.roundValue(minReqFacingCount) + " of competition with P&G to achieved desired SOS.");
            minReqFacing.setVisibility(View.VISIBLE);
        } else {
            minReqFacing.setVisibility(View.GONE);
        }

        // Prefixing "" turns the int into a String; TextView.setText(int) would treat the number
        // as a string resource id instead.
        totalFacing.setText(""+(int) Utils.roundValue(totalFacingCount));


        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);

        // This listener reads the shared alertDialog field when clicked; the field is assigned
        // after the listeners are attached, which is before the user can press anything.
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // The record uses the same rounded numbers the dialog shows, plus the desired
                // share from DataHolder, so the saved values match what the user saw.
                ShareOfShelf shareOfShelf = new ShareOfShelf();
                shareOfShelf.setCategoryId(categoryId);
                shareOfShelf.setTotalfacing((int) Utils.roundValue(totalFacingCount));
                shareOfShelf.setMinFacing((int) Utils.roundValue(minReqFacingCount));
                shareOfShelf.setDesiredfacing(DataHolder.getDataHolder().getDesiredFacing());
                shareOfShelf.setShareshelf((int) Utils.roundValue(acheivedPercentage));
                // Shop and route ids are held as Strings in the container and are converted with
                // Utils.parseInteger for the insert.
                MerchandiserDataDao.insertShareOfShelf(shareOfShelf, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));

                ((Activity) context).finish();


            }
        });

        // NO only dismisses, leaving the calling screen open and nothing saved.
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        // Stored in the shared field so both handlers above can reach it; they read the field only
        // when clicked, by which time it holds this dialog.
        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();


    }

    /**
     * Non-cancelable dialog that asks for a utilization value. On a CategoryRemarkListScreen a
     * value up to 100 is saved as a secondary-display survey, and on a
     * DynamicQuestionLoadingScreen it is passed to that screen; in both cases the screen is then
     * finished.
     */
    public void showUtilizationAlert(final Context context, final CategoryRemarksAdapter categoryRemarksAdapter) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_with_input, null);
        final EditText utilizationEdittext = deleteDialogView.findViewById(R.id.utilization_edittext);
        Button submit = deleteDialogView.findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Empty input leaves the dialog open and does nothing, and since the dialog cannot
                // be cancelled the user must enter a value.
                if (!utilizationEdittext.getText().toString().equalsIgnoreCase("")) {

                    if (context instanceof CategoryRemarkListScreen) {

                        // Values over 100 skip every save here, yet the dismiss below still runs:
                        // "150" closes the dialog with nothing stored, while "80" is saved and the
                        // screen is finished.
                        if(Utils.parseInteger(utilizationEdittext.getText().toString()) <= 100) {
                            // The key joins shop id, route id and remark with underscores, so shop
                            // "12", route "3" and remark "7" give "12_3_7".
                            String questionPreferenceKey = UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" +
                                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_" +
                                    UploadAbleDataConteiner.getDataContainer().getScandaryRemarks();
                            MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), questionPreferenceKey, "-1");
                            MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                            // Records the selected asset type as visited for the current shop and
                            // route.
                            MerchandiserDataDao.insertVisitedAssetTypeItems(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                            categoryRemarksAdapter.notifyDataSetInvalidated();
                            // Must run before saveScandaryDisplayData, which reads the utilization
                            // back from DataHolder rather than taking it as an argument.
                            DataHolder.getDataHolder().setUtilization(Utils.parseInteger(utilizationEdittext.getText().toString()));
                            saveScandaryDisplayData(context);
                            ((Activity) context).finish();
                        }

                    } else {
                        if (context instanceof DynamicQuestionLoadingScreen) {
                            if(Utils.parseInteger(utilizationEdittext.getText().toString()) <= 100) {
                                ((DynamicQuestionLoadingScreen) context).updateMerchandiserQuestionDetails(Utils.parseInteger(utilizationEdittext.getText().toString()));
                                // The question image is cleared after the update so the next
                                // question does not start with this picture.
                                UploadAbleDataConteiner.getDataContainer().setQuestionImage(null);
                                ((Activity) context).finish();
                            }
                        }
                    }

                    // Runs for any non-empty input, including the over-100 case and calling
                    // contexts of other types, which then close without saving.
                    alertDialog.dismiss();
                }
            }
        });


        // Stored in the shared field that the submit handler reads; setCancelable(false) leaves
        // the submit button as the only way to close it.
        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();
    }

    /**
     * Builds a SecondaryDisplay from the current container and DataHolder state, namely category,
     * remark, utilization, unit and image time, and inserts it for the selected shop and route.
     * The returned id is stored in DataHolder, so DataHolder must already hold a unit and a
     * utilization when this runs.
     */
    private void saveScandaryDisplayData(Context context) {
        int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        int routeId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        // Looks up the survey row for the selected shop and its visit timestamp; the long result
        // is linked to the display below.
        long merchandiserSurveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        SecondaryDisplay scandaryDisplay = new SecondaryDisplay();
        scandaryDisplay.setCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        scandaryDisplay.setDisplayType(Constants.SCANDARY_DISPLAY_TYPE_UNIT);
        // The long id is turned into a String and parsed back to an int because the setter takes
        // an int.
        scandaryDisplay.setMerchandiserSurveyId(Utils.parseInteger("" + merchandiserSurveyId));
        scandaryDisplay.setRemarkId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getScandaryRemarks()));
        scandaryDisplay.setUtilization(DataHolder.getDataHolder().getUtilization());
        scandaryDisplay.setDisplayNo(DataHolder.getDataHolder().getUnit().getId());
        // The image carries only the capture time taken from the container.
        Image image = new Image();
        image.setTime(UploadAbleDataConteiner.getDataContainer().getSecandaryDisplayImageTime());
        scandaryDisplay.setImage(image);
        long merchandiserScandarySurveyId = MerchandiserDataDao.insertScandarySurvey(scandaryDisplay,
                shopId, routeId);

        // Kept in DataHolder so later steps can refer to the survey row that was just inserted.
        DataHolder.getDataHolder().setMerchandiserScandarySurveyId(merchandiserScandarySurveyId);
    }

    /**
     * Cancelable dialog with a yes/no radio group and a utilization field; submit saves both to
     * the chiller question data for the selected shop and route and finishes the screen.
     */
    public void showHotSpotWithQuestion(final Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_with_input_and_radio, null);
        final EditText utilizationEdittext = deleteDialogView.findViewById(R.id.utilization_edittext);
        final RadioGroup hotSpotRadio = deleteDialogView.findViewById(R.id.hotspot_available_radio_group);
        Button submit = deleteDialogView.findViewById(R.id.submit);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 when no button is checked, so the check needs
                // a selection, a non-empty field and a parsed value of at most 100; otherwise the
                // click does nothing and the dialog stays open.
                if ((hotSpotRadio.getCheckedRadioButtonId() > 0) && (utilizationEdittext.getText().length() > 0) && Utils.parseInteger(utilizationEdittext.getText().toString()) <= 100) { // should be fill the both fields
                    // Stays -1 if the checked id matches neither the yes nor the no button.
                    int sign = -1;
                    int checkedId = hotSpotRadio.getCheckedRadioButtonId();
                    if (checkedId == R.id.hotspot_available_radio_yes) {
                        sign = Constants.CHILLER_QUESTION_YES;
                    } else if (checkedId == R.id.hotspot_available_radio_no) {
                        sign = Constants.CHILLER_QUESTION_NO;
                    }
                    String dynamicShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
                    String dynamicRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

                    // The chiller type passed is the original one from the container, converted to
                    // int.
                    MerchandiserDataDao.updateChillerQuestionUtilizationData(dynamicShopId, dynamicRootId,sign, Utils.parseInteger(utilizationEdittext.getText().toString()),  Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));

                    ((Activity) context).finish();
                    alertDialog.dismiss();
                }
            }
        });


        // Stored in the shared field read by the submit handler; the dialog is cancelable, so it
        // can also be closed without saving.
        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();
    }

    /**
     * Two-button prompt: YES dismisses and opens MarketIntelligenceScreen, and NO records the
     * market intelligence entry as visited without opening it.
     */
    public void showMarketIntelligenceAlert(final Context context, String tittle3 , String message3) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);
        yes.setText("YES");
        no.setText("NO");

        title.setText(tittle3);
        alert.setText(message3);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(context, MarketIntelligenceScreen.class);
                context.startActivity(intent);

            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The visited check's result is not used here; the insert that follows runs in
                // every case.
                MerchandiserDataDao.isShopAssetVisited("-12", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                // "-12" is the id of the descriptor from getMarketIntelligenceMenu, so declining
                // marks that entry visited for the current shop and route.
                MerchandiserDataDao.insertVisitedAssetTypeItems("-12", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                // Only a CategoryKPIListScreen is repainted so it shows the new visited state;
                // other calling screens are left as they are.
                if (context instanceof CategoryKPIListScreen) {
                    ((CategoryKPIListScreen) context).repaint();
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Non-cancelable dialog showing a message and, when given a non-empty list, the non-compliant
     * products; the button closes it and, on an InformationCollectionInputScreen, tells that
     * screen to mark the category red.
     */
    public void showCompliantAlert(final Context context, String titletext , String message, ArrayList<Product> productsList) {


        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_compliant_dialog, null);

        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);

        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        ListView facingListView = deleteDialogView.findViewById(R.id.facing_list);
        LinearLayout linearLayout = deleteDialogView.findViewById(R.id.facing_list_lay);
        // A null or empty list hides the list container, so the dialog shows only the message.
        if (productsList != null && productsList.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            CompliantAdapter compliantAdapter = new CompliantAdapter(context, productsList);
            facingListView.setAdapter(compliantAdapter);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        Button submit = deleteDialogView.findViewById(R.id.submit);

        title.setText(titletext);
        alert.setText(message);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

                if (context instanceof InformationCollectionInputScreen) {
                    ((InformationCollectionInputScreen) context).markCategoryRed();
                }
            }
        });

    }

    /**
     * Two-button prompt. YES acts only when the caller is a ShopChillerTypeListScreen: it resets
     * that screen's chiller type values, re-runs its click handling and then dismisses. On any
     * other screen a YES tap leaves the dialog open; NO always dismisses.
     */
    public void showCategoryOverwriteAlert(final Context context, String title2 , String message2, final int rootPosition) {

        LayoutInflater dialogFactory = LayoutInflater.from(context);
        final View dialogView = dialogFactory.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView dialogTitle = dialogView.findViewById(R.id.dialoug_title);
        TextView dialogMessage = dialogView.findViewById(R.id.alert_text);
        Button yesButten = dialogView.findViewById(R.id.yes);
        Button noButten = dialogView.findViewById(R.id.no);
        yesButten.setText("YES");

        dialogTitle.setText(title2);
        dialogMessage.setText(message2);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView).show();

        yesButten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(context instanceof ShopChillerTypeListScreen) {
                    ((ShopChillerTypeListScreen) context).resetChillerTypeValues();
                    ((ShopChillerTypeListScreen) context).onClickEvent();
                    alertDialog.dismiss();
                }
            }
        });

        noButten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

    }


    /**
     * Non-cancelable dialog showing a title and two score strings; the single button only
     * dismisses.
     */
    public void showMerchandiserScoreAlert(final Context context, String titleText, String iseScoreText, String productivityScoreText) {


        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_score_dialog, null);

        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);

        TextView iseScore = deleteDialogView.findViewById(R.id.ise_score);
        TextView productivityScore = deleteDialogView.findViewById(R.id.productivity_score);

        Button submit = deleteDialogView.findViewById(R.id.submit);

        iseScore.setText(iseScoreText);
        productivityScore.setText(productivityScoreText);
        title.setText(titleText);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });

    }


    /**
     * Non-cancelable prompt whose button, relabelled with the take-picture string, forwards the
     * question id and option value to the calling screen's onTakePicture and then dismisses.
     */
    public void showTakePictureAlert(final Context context, String tittle3 , String message3, final int questionId, final int optionValue) {


        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button submit = deleteDialogView.findViewById(R.id.submit);
        submit.setText(R.string.take_picture);

        title.setText(tittle3);
        alert.setText(message3);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A context that is not a DynamicQuestionLoadingScreen is cast to
                // HotspotQuestionLoadingScreen, so this method may only be called from one of
                // those two screens.
                if (context instanceof DynamicQuestionLoadingScreen) {
                    ((DynamicQuestionLoadingScreen) context).onTakePicture(questionId, optionValue);
                } else {
                    ((HotspotQuestionLoadingScreen) context).onTakePicture(questionId, optionValue);
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Two-button prompt for a GpsCoordinates screen: YES dismisses and then calls selectLocation,
     * and NO calls skipLocation and then dismisses.
     */
    public void showLocationUpdateAlert(final Context context, String tittle3 , String message3) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        TextView alert = deleteDialogView.findViewById(R.id.alert_text);
        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);
        yes.setText("YES");
        no.setText("NO");

        title.setText(tittle3);
        alert.setText(message3);

        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The context is cast to GpsCoordinates in both handlers, so the calling activity
                // must be of that type.
                alertDialog.dismiss();
                ((GpsCoordinates) context).selectLocation();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ((GpsCoordinates) context).skipLocation();
                alertDialog.dismiss();


            }
        });

    }

    /**
     * Non-cancelable dialog with a spinner of visit periods. Submit requests the list of unvisited
     * shops for the chosen period, but only when SyncDao reports no saved data; otherwise it shows
     * the sync-first alert.
     */
    public void showUnCapturedAlert(final Context context, String titletext) {

        LayoutInflater factory = LayoutInflater.from(context);
        // The spinner shows these five options in this order; "Monthly" is sent as "-1" and the
        // others are sent as their own text.
        final String strings[] = new String[]{"1", "2", "3", "4", "Monthly"};
        final View deleteDialogView = factory.inflate(R.layout.custom_uncaptured_dialog, null);
        TextView title = deleteDialogView.findViewById(R.id.dialoug_title);
        Button submit = deleteDialogView.findViewById(R.id.submit);
        final Spinner spinner = deleteDialogView.findViewById(R.id.spinner);
        final List<String> list = Arrays.asList(strings);
        CustomSpinnerAdapter spinAdpt = new CustomSpinnerAdapter(context, list);
        spinner.setAdapter(spinAdpt);

        title.setText(titletext);


        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(false).show();

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the check, so on either outcome the user is left with
                // the request running or with the alert.
                alertDialog.dismiss();

                // A null result from populateMerchandisorSavedData is the only case that sends the
                // request; anything else leads to the alert in the else branch.
                if (SyncDao.populateMerchandisorSavedData(context) == null) {

                    // The stored route is set to "-1" before the params are built, so the params
                    // read the route back from preferences after this write.
                    UserPreferences.getPreferences().setUserSelectedRoot(context, "-1");
                    // Order is request type, merchandiser id, route, period; choosing "2" gives a
                    // period of "2", and choosing "Monthly" gives "-1".
                    String[] params = {"UNVISITED",
                            "" + UserPreferences.getPreferences().getSelectedMerchandiserId(context),
                            UserPreferences.getPreferences().getUserSelectedRoot(context),
                            list.get(spinner.getSelectedItemPosition()).equals("Monthly") ? "-1" : list.get(spinner.getSelectedItemPosition())};
                    // The period is also kept in preferences as an int, so "Monthly" is stored as
                    // -1.
                    UserPreferences.getPreferences().setNoVisitUncapturedShops(context, Utils.parseInteger(params[3]));
                    // Passes a freshly built RefreshShops for "uncaptured_shops", which also
                    // replaces the cached refreshShops field.
                    NetManger.sendUncapturedShopRequest(context, Resources.getResources().getRefreshShops(context, "uncaptured_shops"), params);

                } else {
                    Resources.getResources().showAlert(context, context.getResources().getString(R.string.alert_title), context.getResources().getString(R.string.sync_first_data));
                }

            }
        });
    }

    /**
     * Creates a new Random seeded with the current time in milliseconds and returns one nextInt()
     * value, which can be any int, including zero and negatives; the add-shop dialogs use it as
     * the new shop's id.
     */
    public int randInt() {


        Random rand = new Random(System.currentTimeMillis());
        int randomNum = rand.nextInt();

        return randomNum;
    }

    /**
     * Cancelable dialog that edits the shop at itemPosition when that position is above 0 and
     * otherwise adds a new shop to routeId; after a save the list is reloaded from the screen and
     * the dialog closes.
     */
    public void showAddNewShopAlert(final ShopsListScreen context, final ShopsListAdapter shopsListAdapter, final int routeId, final int itemPosition) {


        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.add_shop_alert, null);
        final EditText title = deleteDialogView.findViewById(R.id.title);
        final EditText address = deleteDialogView.findViewById(R.id.address);
        final EditText landmark = deleteDialogView.findViewById(R.id.landmark);
        final EditText area = deleteDialogView.findViewById(R.id.area);
        // Only positions above 0 are prefilled and treated as edits, so position 0 opens an empty
        // form and takes the add path.
        if (itemPosition > 0) {
            Shop shop = shopsListAdapter.getShopsVector().get(itemPosition);
            title.setText(shop.shop_name);
            address.setText(shop.shopAddress);
            landmark.setText(shop.getLandmark());
            area.setText(shop.getArea());

        }

        Button submit = deleteDialogView.findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The edit path saves the four fields as entered, with no empty-field check.
                if (itemPosition > 0) {// for update shop detail
                    Shop shop = shopsListAdapter.getShopsVector().get(itemPosition);

                    // The shop's id and route id are Strings on the Shop object and are converted
                    // before the update.
                    LoginDao.updateShopData(Utils.parseInteger(shop.id), Utils.parseInteger(shop.rootId), title.getText().toString(), address.getText().toString(), landmark.getText().toString(), area.getText().toString());

                    // The adapter is refreshed from the screen's getShoplist, so the list reflects
                    // what was just written.
                    shopsListAdapter.refreshAdapter(context.getShoplist());
                    Toast.makeText(context, "Shop updated successfully.", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();

                } else { // for add new shop

                    // All four fields must be non-empty; equalsIgnoreCase("") matches only the
                    // empty string, so text made of spaces passes.
                    if (!title.getText().toString().equalsIgnoreCase("") &&
                            !address.getText().toString().equalsIgnoreCase("") &&
                            !landmark.getText().toString().equalsIgnoreCase("") &&
                            !area.getText().toString().equalsIgnoreCase("")
                            ) {

                        // The new shop gets a random id from randInt and fixed default values for
                        // every column other than route, name, address, landmark and area.
                        LoginDao.insertShopListItems("" + routeId, "" + Resources.getResources().randInt(), title.getText().toString(), address.getText().toString(), "1", "WholeSale", "N", "N", "N", "", "", "0", "0", 0, "N", -1, -1, "N", "N", "N", "Y", "Y", "Y", landmark.getText().toString(), area.getText().toString());
                        shopsListAdapter.refreshAdapter(context.getShoplist());
                        Toast.makeText(context, "Shop added successfully.", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();


                    } else {

                        // On a failed check the dialog stays open with its input, so the user can
                        // fill the missing field.
                        Toast.makeText(context, "Empty fields are not allowed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Stored in the shared field that the submit handler reads to dismiss it.
        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(true).show();


    }

    /**
     * Add-only version for MainScreen: after saving a new shop with a random id, it opens
     * TPOSMCategoryListScreen for TPOSM deployment with the sale-data request type and dismisses.
     */
    public void showAddNewShopAlert(final MainScreen context, final int routeId) {


        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.add_shop_alert, null);
        final EditText title = deleteDialogView.findViewById(R.id.title);
        final EditText address = deleteDialogView.findViewById(R.id.address);
        final EditText landmark = deleteDialogView.findViewById(R.id.landmark);
        final EditText area = deleteDialogView.findViewById(R.id.area);


        Button submit = deleteDialogView.findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                    // Same rule as the other add path: each of the four fields must be non-empty,
                    // and spaces count as text.
                    if (!title.getText().toString().equalsIgnoreCase("") &&
                            !address.getText().toString().equalsIgnoreCase("") &&
                            !landmark.getText().toString().equalsIgnoreCase("") &&
                            !area.getText().toString().equalsIgnoreCase("")
                            ) {

                        LoginDao.insertShopListItems("" + routeId, "" + Resources.getResources().randInt(), title.getText().toString(), address.getText().toString(), "1", "WholeSale", "N", "N", "N", "", "", "0", "0", 0, "N", -1, -1, "N", "N", "N", "Y", "Y", "Y", landmark.getText().toString(), area.getText().toString());

                        Intent intent = new Intent(context, TPOSMCategoryListScreen.class);
                        intent.putExtra("request_type", Constants.REQUEST_DEPLOYMENT_TPOSM);
                        intent.putExtra("request_type_sale_order", "SALE_DATA");
                        context.startActivity(intent);
                        alertDialog.dismiss();


                    } else {

                        Toast.makeText(context, "Empty fields are not allowed", Toast.LENGTH_SHORT).show();
                    }

            }
        });


        // Stored in the shared field the submit handler uses; the dialog is cancelable, so it can
        // be closed without adding a shop.
        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(true).show();


    }

    /**
     * Cancelable dialog for a TPOSM quantity. A positive whole number sets the item's quantity,
     * saves it under the user's survey id with the given category and remark, repaints the screen
     * and closes the dialog.
     */
    public void showAddQuantityAlert(final TPOSMCategoryRemarkListScreen context, final TposmType item, final int categoryId, final int remarkId) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.add_quantity_alert, null);
        final EditText quantity = deleteDialogView.findViewById(R.id.quantity);
        Button submit = deleteDialogView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field shows a toast and keeps the dialog open.
                if (quantity.getText().toString().length() > 0) {

                    // Zero or less is rejected with a toast: "0" is refused and the dialog stays,
                    // while "5" sets a quantity of 5 and is saved.
                    if (Utils.parseInteger(quantity.getText().toString()) > 0){
                        // The quantity is set on the TposmType passed in, so the caller's object
                        // carries the new value after the insert.
                        item.setQuantity(Utils.parseInteger(quantity.getText().toString()));
                        MerchandiserDataDao.insertTPOSMCategoryTypeDataSync(item, categoryId, UserPreferences.getPreferences().getSurveyId(context), remarkId);
                        context.repaint();

                        alertDialog.dismiss();
                    }else {
                        Toast.makeText(context, "Value should be greater than zero", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Empty fields are not allowed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).setCancelable(true).show();


    }

    /**
     * Shows the sub-category share-of-shelf list. The parameter type is the fully qualified blocbo
     * ShareOfShelf, a different class from the blockbo ShareOfShelf imported above. YES saves
     * through CategoriesScreen and closes it; NO only dismisses.
     */
    public void showShareOfShelfSubCategories(final Context context, Vector<com.brilalin.main.blocbo.ShareOfShelf> shelfList) {

        LayoutInflater factory = LayoutInflater.from(context);
        final View deleteDialogView = factory.inflate(R.layout.subcategories_shelfshare_dialog_two_buttons, null);
        ListView facingListView = deleteDialogView.findViewById(R.id.facing_list);
        LinearLayout linearLayout = deleteDialogView.findViewById(R.id.facing_list_lay);
        // A null or empty list hides the list container, leaving only the two buttons.
        if (shelfList != null && shelfList.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            ShareOfShelfAdapter adapter = new ShareOfShelfAdapter(context, shelfList);
            facingListView.setAdapter(adapter);
        } else {
            linearLayout.setVisibility(View.GONE);
        }


        Button yes = deleteDialogView.findViewById(R.id.yes);
        Button no = deleteDialogView.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // The category menu click is reset to 0 before saving; the context is cast to
                // CategoriesScreen, so only that screen may call this method.
                DataHolder.getDataHolder().setCategoryMenuClick(0);
                ((CategoriesScreen) context).saveDataAndGoBack();
                ((Activity) context).finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });


        // Stored in the shared field that both button handlers read when clicked.
        alertDialog = new AlertDialog.Builder(context).setView(deleteDialogView).show();


    }

    /**
     * Built once with two entries, "Stock" at index 0 and "POP" at index 1; the same ArrayList is
     * returned on every call, so a change one caller makes to it is seen by every later caller.
     */
    public ArrayList<TposmCategory> getTPOSMParentCategoryList() {
        if (tposmMainCategoryList == null) {
            tposmMainCategoryList = new ArrayList<>();
            TposmCategory stock = new TposmCategory();
            stock.setTitle("Stock");

            tposmMainCategoryList.add(stock);
            TposmCategory popStock = new TposmCategory();
            popStock.setTitle("POP");

            tposmMainCategoryList.add(popStock);
        }

        return tposmMainCategoryList;
    }

}
