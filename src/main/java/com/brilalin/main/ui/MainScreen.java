/*
 * Runs the home screen shown after login. It lets the user pick a route, set the image compression
 * rate, open attendance and reach sync, upload, refresh and logout actions through a side drawer.
 * onCreate builds every view first and then calls displayRouteFormate, which fills the route
 * spinner from the shared route container in DataHolder. Starting a route passes through
 * moveToNextScreen, showWizardAction or showShopListScreenAction and showSettingAlert. These store
 * the chosen route in UserPreferences before starting the next activity. Network work goes through
 * NetManger. Shared state lives in UserPreferences, UploadAbleDataConteiner, the static
 * Utils.COMPRESSION_RATE and the static parentActivity.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brilalin.main.adapters.SliderAdapter;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.SingleSurveyData;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.DeviceStatus;
import com.brilalin.main.utils.OwnAttendance;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * The activity is its own listener for two things: item selection on the route spinner and item
 * clicks on the drawer list.
 */
public class MainScreen extends BaseActivity implements
        AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    /**
     * Built and configured in onCreate as a non-cancelable themed dialog with a logo, title and
     * message; no code in this class shows it.
     */
    private ProgressDialog progressDialog;
    /**
     * The side drawer. onOptionClick opens and closes it, and it is also tied to the
     * ActionBarDrawerToggle created in onCreate.
     */
    protected DrawerLayout Drawer;
    private ListView listView;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * rootSpinner lists route titles in the same order as rootVector. compressionRate offers the
     * fixed image quality choices.
     */
    private Spinner rootSpinner, compressionRate;
    private EditText name;
    /**
     * Starts at -1 in onCreate. It is read only as an index into rootVector in
     * showShopListScreenAction.
     */
    private int selectedRootPosition;
    /**
     * Routes taken from DataHolder on each displayRouteFormate call. Spinner positions are used
     * directly as indexes into this vector.
     */
    private Vector<Route> rootVector;
    /**
     * Titles copied from rootVector, one per route and in the same order, so that spinner position
     * N refers to rootVector element N.
     */
    private Vector<String> rootItems;
    private TextView rootName;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private SliderAdapter sliderAdapter;
    private RadioGroup radioSetting;
    private TextView currentVersion;
    /**
     * Static slot holding the login activity. finishLoginScreen casts it to LoginScreen and
     * finishes it so the login screen leaves the back stack.
     */
    public static Object parentActivity;
    private LinearLayout submitLay, attendanceLay, daySpinerLay;
    /**
     * Holds the dialog most recently built by showSettingAlert, so that its button listeners can
     * dismiss it. Each call overwrites it.
     */
    private AlertDialog alertDialog;
    private Toolbar toolbar;
    /**
     * Panel that onLogoClicked slides in and out.
     */
    ViewGroup hiddenPanel;
    String[] monthArray = new String[]{"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY",
            "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};
    /**
     * Twelve icons, paired by index with the twelve entries of MERCHANDISER_TITLES. Inside
     * onCreate a local array of the same name shadows this field.
     */
    int[] MERCHANDISER_ICONS = {R.drawable.user_profile, R.drawable.sync, R.drawable.setting,
            R.drawable.database_upload, R.drawable.out_of_route_icon, R.drawable.abnormal_shop, R.drawable.scoring_icon,
            R.drawable.red_flag_shop, R.drawable.shop_cart, R.drawable.red_flag_shop, R.drawable.information,
            R.drawable.logout};
    /**
     * Menu titles that merchandiserItemsClick looks up by drawer position minus one and then
     * matches in its string switch, so the text here must match the case labels exactly.
     */
    String[] MERCHANDISER_TITLES = {"Update Profile", "Sync Data", "Setting", "Export Data", "Out Of Route",
            "Abnormal Shops", "Merchandiser Scores", "RedFlag Shops", "USC", "USC Merchandising", "Info", "Logout"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before any findViewById call below; every lookup in this method
        // depends on it.
        setContentView(R.layout.main_screen);

        // Thirteen supervisor drawer icons, aligned by index with SUPERVISOR_TITLES. Because the
        // list header takes row 0, entry k of these arrays appears at drawer position k+1, which
        // is the numbering supervisorItemsClick switches on.
        int[] SUPERVISOR_ICONS = {R.drawable.user_profile, R.drawable.sync, R.drawable.refresh_planogram, R.drawable.setting, R.drawable.database_upload, R.drawable.measure, R.drawable.ranking, R.drawable.sync_report, R.drawable.information, R.drawable.shop_cart,R.drawable.shop_cart,R.drawable.information, R.drawable.logout};
        // Titles for the supervisor drawer. Update profile is position 1 and logout is position 13
        // in supervisorItemsClick, with HyperStar, USC and PDF at 10, 11 and 12.
        String[] SUPERVISOR_TITLES = {getString(R.string.update_profile_menu), getString(R.string.sync_data), getString(R.string.refresh_planogram), getString(R.string.setting), getString(R.string.export_data), getString(R.string.qualitative_measure), getString(R.string.ranking), getString(R.string.sync_report), getString(R.string.info), "HyperStar","USC","PDF", getString(R.string.logout)};

        // Within onCreate these local arrays shadow the fields of the same name. This local list
        // has eleven entries, ordered as in merchandiserItemsClickPNG's numbering.
        int[] MERCHANDISER_ICONS = {R.drawable.user_profile, R.drawable.sync, R.drawable.refresh, R.drawable.refresh_product, R.drawable.refresh_planogram, R.drawable.setting, R.drawable.database_upload, R.drawable.out_of_route_icon, R.drawable.abnormal_shop, R.drawable.information, R.drawable.logout};
        String[] MERCHANDISER_TITLES = {getString(R.string.update_profile_menu), getString(R.string.sync_data), getString(R.string.refresh_route), getString(R.string.refresh_products), getString(R.string.refresh_planogram), getString(R.string.setting), getString(R.string.export_data), getString(R.string.out_of_route), getString(R.string.abnormal_shops), getString(R.string.info), getString(R.string.logout)};

        int[] MERCHANDISER_ICONS_PNG = {R.drawable.user_profile, R.drawable.sync, R.drawable.refresh, R.drawable.refresh_product, R.drawable.refresh_planogram, R.drawable.setting, R.drawable.database_upload, R.drawable.information, R.drawable.logout};
        String[] MERCHANDISER_TITLES_PNG = {getString(R.string.update_profile_menu), getString(R.string.sync_data), getString(R.string.refresh_route), getString(R.string.refresh_products), getString(R.string.refresh_planogram), getString(R.string.setting), getString(R.string.export_data), getString(R.string.info), getString(R.string.logout)};


        // Eight gold entries. Their order follows goldItemsClick's cases 1 to 8, from profile to
        // logout.
        int[] GOLD_ICONS = {R.drawable.user_profile, R.drawable.sync, R.drawable.refresh, R.drawable.refresh_product, R.drawable.setting, R.drawable.database_upload, R.drawable.information, R.drawable.logout};
        String[] GOLD_TITLES = {getString(R.string.update_profile_menu), getString(R.string.sync_data), getString(R.string.refresh_route), getString(R.string.refresh_products), getString(R.string.setting), getString(R.string.export_data), getString(R.string.info), getString(R.string.logout)};

        // Eight entries. Position 3 uses the instructions title with the planogram icon, and
        // hangerGoldItemsClick sends that position to the planogram action.
        int[] HANGER_GOLD_ICONS = {R.drawable.user_profile, R.drawable.sync, R.drawable.refresh_planogram, R.drawable.setting, R.drawable.database_upload, R.drawable.out_of_route_icon, R.drawable.information, R.drawable.logout};
        String[] HANGER_GOLD_TITLES = {getString(R.string.update_profile_menu), getString(R.string.sync_data), getString(R.string.instructions), getString(R.string.setting), getString(R.string.export_data), getString(R.string.out_of_route), getString(R.string.info), getString(R.string.logout)};

        // The spinner offers only these five values. They are stored as strings and parsed to an
        // int for Utils.COMPRESSION_RATE.
        String[] compressionRateList = {"60", "65", "70", "75", "80"};

        Drawer = (DrawerLayout) findViewById(R.id.DrawerLayout);
        listView = (ListView) findViewById(R.id.ListView1);
        daySpinerLay = (LinearLayout) findViewById(R.id.day_spinner_ly);
        compressionRate = (Spinner) findViewById(R.id.compression_spinner);
        // Raw ArrayAdapter type holding the five rate strings, using the platform's simple spinner
        // layouts.
        ArrayAdapter compressionRateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, compressionRateList);
        compressionRateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is attached before the adapter is set. Spinner reports its first selection
        // after layout, so the saved rate is selected first and is stored again on start-up.
        compressionRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the chosen string first and then reads it back, so the static rate always
                // reflects what preferences hold. For example, position 2 stores "70", which then
                // sets Utils.COMPRESSION_RATE to 70.
                UserPreferences.getPreferences().setCompressionRate(MainScreen.this, compressionRateList[position]);
                // Reads the preference using the NetManger instance as the context argument and
                // parses it into the static rate shared with other classes.
                Utils.COMPRESSION_RATE = Utils.parseInteger(UserPreferences.getPreferences().getCompressionRate(NetManger.getInstance()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        compressionRate.setAdapter(compressionRateAdapter);
        // indexOf gives -1 when the stored rate is not one of the five strings, for example when
        // nothing has been saved yet.
        int savedRateIndex = Arrays.asList(compressionRateList).indexOf(UserPreferences.getPreferences().getCompressionRate(this));
        // When the saved value is unknown the spinner stays on its first entry, "60", and the
        // listener stores that value after the first layout.
        if (savedRateIndex >= 0) {
            compressionRate.setSelection(savedRateIndex);
        }
        LayoutInflater myinflater = getLayoutInflater();
        // Inflated with the list as parent but not attached, so it gets list layout params.
        // addHeaderView then puts it at position 0, which is why every drawer click handler counts
        // items from 1.
        ViewGroup myHeader = (ViewGroup) myinflater.inflate(R.layout.empty_layout, listView, false);
        listView.addHeaderView(myHeader);
        submitLay = (LinearLayout) findViewById(R.id.submit_lay);
        hiddenPanel = (ViewGroup) findViewById(R.id.tradetracker_dialog);
        attendanceLay = (LinearLayout) findViewById(R.id.attendance_lay);
        // The attendance section starts visible while the submit and day-spinner sections are
        // hidden.
        attendanceLay.setVisibility(View.VISIBLE);
        submitLay.setVisibility(View.GONE);
        daySpinerLay.setVisibility(View.GONE);
        // Marks the shared upload container with route type 1 as soon as the screen opens.
        // showShopListScreenAction and showSettingAlert set the same value again before opening
        // the shop list.
        UploadAbleDataConteiner.getDataContainer().setRouteType(1);


        // Wrapping the context in the device default theme gives the dialog the system look
        // instead of the activity's theme.
        progressDialog = new ProgressDialog(
                new ContextThemeWrapper(MainScreen.this,
                        android.R.style.Theme_DeviceDefault));
        progressDialog.setCancelable(false);
        progressDialog.setIcon(R.drawable.trade_tracker_logo);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.working));
        // The drawer always shows the supervisor menu. onItemClick sends every click to
        // supervisorItemsClick, whose numbering follows this array order.
        sliderAdapter = new SliderAdapter(MainScreen.this, SUPERVISOR_ICONS, SUPERVISOR_TITLES);
        listView.setAdapter(sliderAdapter);
        // Besides the default toggle behaviour, opening the drawer asks for a fresh layout so its
        // contents are measured again when shown.
        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar, R.string.open_drawer, R.string.close_drawer) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Drawer.requestLayout();
            }

            @Override
            public void onDrawerClosed(View view) {

                super.onDrawerClosed(view);
            }
        };
        // Registers the toggle so it receives drawer open and close events and can update its
        // indicator.
        Drawer.setDrawerListener(mDrawerToggle);
        // Posting defers syncState until the drawer has been attached and laid out, so the toggle
        // reads the drawer's real open or closed state.
        Drawer.post(new Runnable() {

            @Override
            public void run() {
                try {
                    mDrawerToggle.syncState();
                } catch (Exception e) {
                    // Any failure in syncState is swallowed. The drawer still works, only the
                    // toggle state may lag.
                    Log.e("", "");
                }
            }
        });
        // Runs after the views exist so the login activity is closed only once this screen is
        // ready; back then leaves the app instead of returning to login.
        finishLoginScreen();
        name = (EditText) findViewById(R.id.username_field_id);
        rootSpinner = (Spinner) findViewById(R.id.day_spinner);
        // The name field shows the stored user name and cannot be edited. moveToNextScreen treats
        // an empty name as having no route available.
        name.setText(UserPreferences.getPreferences().getUserName(this));
        name.setClickable(false);
        name.setEnabled(false);
        name.setFocusable(false);
        radioSetting = (RadioGroup) findViewById(R.id.settingRadio);
        currentVersion = (TextView) findViewById(R.id.version);
        // Keeps only the part of the hard-coded string before the underscore, so the label reads
        // the current_version text, then 1.5.9, then Utils.PROJECT_BUILD_TYPE.
        currentVersion.setText(getString(R.string.current_version) + " " + "1.5.9_1.1".split("_")[0] + " " + Utils.PROJECT_BUILD_TYPE);
        rootName = (TextView) findViewById(R.id.root_text);
        // -1 means no route index has been picked through this field yet.
        selectedRootPosition = -1;
        // rootSpinner, radioSetting and rootName are all looked up above, so displayRouteFormate
        // can safely change their visibility here.
        displayRouteFormate();
        listView.setOnItemClickListener(this);

    }

    /**
     * Public hook that rebuilds the route views from the current DataHolder contents.
     */
    public void updateData() {
        displayRouteFormate();
    }

    /**
     * Project type 1 hides the route spinner and shows a plain route label. Any other type fills
     * the spinner with route titles and restores the stored selection.
     */
    private void displayRouteFormate() {
        rootVector = DataHolder.getDataHolder().getRouteContainer();
        if (UserPreferences.getPreferences().getProjectType(this) == 1) {
            rootItems = new Vector<String>();
            rootSpinner.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the radio group's space in the layout, so the rest
            // of the screen does not shift.
            radioSetting.setVisibility(View.INVISIBLE);
            rootName.setVisibility(View.VISIBLE);
        } else {
            rootSpinner.setVisibility(View.VISIBLE);
            radioSetting.setVisibility(View.VISIBLE);
            rootName.setVisibility(View.GONE);
            // The list is rebuilt from scratch each time so repeated refreshes do not duplicate
            // titles.
            rootItems = new Vector<String>();
            // With no routes the adapter is not replaced, so the spinner keeps whatever adapter it
            // had before, or none on first run.
            if (rootVector != null && rootVector.size() > 0) {
                for (int i = 0; i < rootVector.size(); i++) {
                    rootItems.add(rootVector.get(i).getRoute_title());
                }
                spinnerArrayAdapter = new ArrayAdapter<String>(MainScreen.this, R.layout.spiner_item, rootItems);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spiner_item_popup);
                rootSpinner.setAdapter(spinnerArrayAdapter);
            }
            rootName = (TextView) findViewById(R.id.root_text);
            // The activity's own onItemSelected is empty. The selection is read later through
            // getSelectedItemPosition instead of being tracked here.
            rootSpinner.setOnItemSelectedListener(this);
            // Restores the position saved by the route-start flows so the user sees their last
            // route.
            rootSpinner.setSelection(UserPreferences.getPreferences().getUserSelectedRootPosition(this));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A "Y" relogin flag blocks the action with an alert. Otherwise it opens the merchandiser list
     * with screenType 2.
     */
    public void onSubmitClick(View view) {
        if (UserPreferences.getPreferences().isReLoginFlagEnabled(MainScreen.this).equalsIgnoreCase("Y")) {
            Resources.getResources().showAlert(MainScreen.this, getString(R.string.alert_title), getString(R.string.force_relogin));
        } else {
            Intent intent = new Intent(this, MerchandiserListActivity.class);
            intent.putExtra("screenType", 2);
            startActivity(intent);

        }
    }

    /**
     * Decides whether today counts as a new route day by comparing the stored view date with
     * Utils.getDate(). It then stores the chosen route and goes to either the wizard path or the
     * shop list path.
     */
    private void moveToNextScreen() {
        UserPreferences.getPreferences().setReviewType(MainScreen.this, Constants.SELECTED_REVIEW);
        String previousViewDate = UserPreferences.getPreferences().getViewDate(MainScreen.this);
        // An empty stored date counts as a changed date, so a first run always takes the changed
        // branch.
        if ((previousViewDate.length() > 0) && previousViewDate.equalsIgnoreCase(Utils.getDate())) {
            UserPreferences.getPreferences().setRouteDateChanged(MainScreen.this, false);
        } else {
            UserPreferences.getPreferences().setRouteDateChanged(MainScreen.this, true);
            // On a new day the wizard flag is cleared too, so the wizard-visited check below is
            // made against a reset flag.
            UserPreferences.getPreferences().setWizardScreenVisited(MainScreen.this, false);
        }
        // An empty user name is reported with the same no_route_available message as an empty
        // route list.
        if (name.getText().toString().length() > 0) {
            if (rootVector != null && rootVector.size() > 0) {
                // The spinner position indexes rootVector directly, which relies on
                // displayRouteFormate building the spinner items in rootVector order.
                UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
                UserPreferences.getPreferences().setUserSelectedRootName(MainScreen.this, rootVector.get(rootSpinner.getSelectedItemPosition()).getRoute_title());
                if (UserPreferences.getPreferences().isRouteDateChanged(MainScreen.this)) {
                    if (UserPreferences.getPreferences().isWizardScreenVisited(MainScreen.this)) {
                        showShopListScreenAction();
                    } else {
                        showWizardAction();
                    }
                } else {
                    showShopListScreenAction();
                }
            } else {
                Resources.getResources().showAlert(MainScreen.this, getString(R.string.alert_title), getString(R.string.no_route_available));
            }
        } else {
            Resources.getResources().showAlert(MainScreen.this, getString(R.string.alert_title), getString(R.string.no_route_available));
        }
    }

    /**
     * Starts a new route day. A non-Auto radio choice clears stored merchandiser data for the
     * selected route and opens manual setting. A stored auto-setting flag asks for confirmation
     * through dialog type 0. Otherwise the visited-status tables are cleared and today's weekday
     * must match the route title before check-in.
     */
    private void showWizardAction() {
        if (isAutoSetting()) {
            // Deletes this route's merchandiser records and its visited asset-tracking parents,
            // with "2" as the type argument, before manual setting starts, so it begins from an
            // empty state.
            MerchandiserDataDao.deleteMerchandiser(rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
            MerchandiserDataDao.removeVisitedAssetTrackingParent("", rootVector.get(rootSpinner.getSelectedItemPosition()).getId(), "2");
            Intent i = new Intent(MainScreen.this, ManualSettingListScreen.class);
            startActivity(i);
        } else if (UserPreferences.getPreferences().getAutoSetting(MainScreen.this)) {
            showSettingAlert(0, this, getString(R.string.alert_title), getString(R.string.auto_setting));
        } else {
            // Clears the visited-shop status tables first, so this path starts with no shops
            // marked as visited.
            MerchandiserDataDao.deleteShopVisitedStatusTables();
            if ("MMA Plus".equalsIgnoreCase("MMA Plus") || "MMA Plus".equalsIgnoreCase("Hanger") || "MMA Plus".equalsIgnoreCase("Chiller_Drive")) {
                // The route title must equal the weekday name for today in the default locale. A
                // route titled Wednesday passes only on a Wednesday with English as the default
                // locale.
                if (getRouteName(new Date()).equals(rootVector.get(rootSpinner.getSelectedItemPosition()).getRoute_title())) {
                    UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
                    // The stored name comes from the rootName label, not from the spinner title,
                    // unlike moveToNextScreen, which stores the spinner's route title.
                    UserPreferences.getPreferences().setUserSelectedRootName(MainScreen.this, rootName.getText().toString());
                    checkUpdateOnCheckIn();
                } else {
                    Resources.getResources().showAlert(MainScreen.this, getString(R.string.alert_title), getString(R.string.select_appropriate_route));
                }
            } else {
                checkUpdateOnCheckIn();
            }
            // Saves the spinner position whether or not the weekday check passed, so the next
            // displayRouteFormate restores it.
            UserPreferences.getPreferences().setUserSelectedRootPosition(MainScreen.this, rootSpinner.getSelectedItemPosition());
        }
    }

    /**
     * Unsynced saved data must go up first, so it triggers syncData. Only when none is left does
     * it send the app authentication request with the user code.
     */
    private void checkUpdateOnCheckIn() {
        if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
            syncData();
        } else {
            NetManger.getInstance().sendAppAttenticationRequest(this, UserPreferences.getPreferences().getUserCode(this));
        }

    }

    /**
     * Continues a route already started today. Manual setting clears route data as in
     * showWizardAction, a stored auto-setting flag asks through dialog type 1, and otherwise the
     * route is stored and the shop list opens.
     */
    private void showShopListScreenAction() {
        if (isAutoSetting()) {
            Intent i = new Intent(MainScreen.this, ManualSettingListScreen.class);
            // The intent is built before the deletes, but the activity is started only after the
            // route's stored data has been removed.
            MerchandiserDataDao.deleteMerchandiser(rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
            MerchandiserDataDao.removeVisitedAssetTrackingParent("", rootVector.get(rootSpinner.getSelectedItemPosition()).getId(), "2");
            startActivity(i);
        } else if (UserPreferences.getPreferences().getAutoSetting(MainScreen.this)) {
            showSettingAlert(1, this, getString(R.string.alert_title), getString(R.string.auto_setting));
        } else {
            if ("MMA Plus".equals("ICE Audit")) {
                UserPreferences.getPreferences().setUserSelectedRootPosition(MainScreen.this, selectedRootPosition);
                UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, rootVector.get(selectedRootPosition).getId());
            } else {
                UserPreferences.getPreferences().setUserSelectedRootPosition(MainScreen.this, rootSpinner.getSelectedItemPosition());
                UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
            }
            UserPreferences.getPreferences().setUserSelectedRootName(MainScreen.this, rootName.getText().toString());
            // Sets route type 1 on the shared container just before opening the shop list, which
            // reads the container.
            UploadAbleDataConteiner.getDataContainer().setRouteType(1);
            Intent i = new Intent(MainScreen.this, ShopsListScreen.class);
            startActivity(i);
        }
    }

    /**
     * Shows a yes/no dialog. Yes wipes the visited data for the selected route and resets the day
     * flags. Type 0 then opens the shop list, and any other type stores the route and opens
     * attendance with RequestType 0. No only dismisses.
     */
    private void showSettingAlert(int type, Context context, String titletext, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);
        title.setText(titletext);
        alert.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route id comes from the spinner position at the moment Yes is clicked, not
                // when the dialog was built.
                MerchandiserDataDao.deleteMerchandiser(rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
                MerchandiserDataDao.removeVisitedShopsId();
                MerchandiserDataDao.removeVisitedShopActionItems();
                MerchandiserDataDao.removeVisitedCategory();
                MerchandiserDataDao.removeVisitedAllParentTitle();
                // Marks the route date as changed and the wizard as not visited, and turns
                // auto-setting off, so the next start is treated as a fresh day.
                UserPreferences.getPreferences().setRouteDateChanged(MainScreen.this, true);
                UserPreferences.getPreferences().setWizardScreenVisited(MainScreen.this, false);
                UserPreferences.getPreferences().setAutoSetting(MainScreen.this, false);
                if (type == 0) {
                    UploadAbleDataConteiner.getDataContainer().setRouteType(1);
                    Intent i = new Intent(MainScreen.this, ShopsListScreen.class);
                    startActivity(i);
                    // Records today as the view date, so a later moveToNextScreen call today takes
                    // the unchanged-date branch.
                    UserPreferences.getPreferences().setViewDate(MainScreen.this, Utils.getDate());
                    UserPreferences.getPreferences().setUserSelectedRootPosition(MainScreen.this, rootSpinner.getSelectedItemPosition());
                    // The same four visited-data removals run a second time in this branch after
                    // the shop list has been started.
                    MerchandiserDataDao.removeVisitedShopsId();
                    MerchandiserDataDao.removeVisitedShopActionItems();
                    MerchandiserDataDao.removeVisitedCategory();
                    MerchandiserDataDao.removeVisitedAllParentTitle();
                } else {
                    UserPreferences.getPreferences().setViewDate(MainScreen.this, Utils.getDate());
                    UserPreferences.getPreferences().setUserSelectedRootPosition(MainScreen.this, rootSpinner.getSelectedItemPosition());
                    UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, rootVector.get(rootSpinner.getSelectedItemPosition()).getId());
                    UserPreferences.getPreferences().setUserSelectedRootName(MainScreen.this, rootName.getText().toString());
                    // RequestType 0 is passed to the attendance activity, while
                    // onAttendanceClicked starts it without this extra.
                    Intent i = new Intent(MainScreen.this, OwnAttendance.class);
                    i.putExtra("RequestType", 0);
                    startActivity(i);
                }
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // The builder is given the caller's context. The dialog is shown immediately and kept in
        // alertDialog for the button listeners.
        alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and getWeekdays returns an
     * array whose index 0 is unused, so the day number indexes it directly. A Wednesday gives 4
     * and, in an English locale, "Wednesday".
     */
    public static String getRouteName(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int day = cal.get(Calendar.DAY_OF_WEEK);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
        String[] weekdays = dfs.getWeekdays();
        return weekdays[day];
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        rootsRefreshed();
    }

    private void refreshRouteRequest() {
        if ("MMA Plus".equalsIgnoreCase("Chiller_Drive")) {
            if (Utils.isNetworkAvailable(this)) {
                String[] params = new String[]{UserPreferences.getPreferences().getUserCode(MainScreen.this)};
                NetManger.sendRefreshRoutesRequest(this, Resources.getResources().getRefreshRout(MainScreen.this), params);
            } else {
                Resources.getResources().showAlert(MainScreen.this, getString(R.string.network_error), getString(R.string.network_not_available));
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    public void finishLoginScreen() {
        // Does nothing when no login activity was stored.
        if (parentActivity != null) {
            ((LoginScreen) parentActivity).finish();
        }
    }

    public void launchThanksScreen() {
        Intent intent = new Intent(this, ThanksScreen.class);
        startActivity(intent);
    }

    public void rootsRefreshed() {
        displayRouteFormate();
    }


    public void showRefreshPlanogramScreen() {
        Intent intent = new Intent(this, PlanogramStatusScreen.class);
        startActivity(intent);
    }


    /**
     * Called after a profile update so the read-only name field shows the newly stored user name.
     */
    public void updateProfileSuccess() {
        name.setText(UserPreferences.getPreferences().getUserName(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event, with repeat count 0, opens the exit confirmation and is
        // consumed. Repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Utils.getInstance().showFieldExitAlert(MainScreen.this, getString(R.string.alert_title), getString(R.string.exit_app));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // true unless the checked option is "Auto"
    private boolean isAutoSetting() {
        boolean isAuto;
        // Assumes a button in the group is checked. The checked id is resolved to the RadioButton
        // and its label text is compared.
        int selectedId = radioSetting.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(selectedId);
        if (rb.getText().toString().equalsIgnoreCase("Auto")) {
            isAuto = false;
        } else {
            isAuto = true;
        }
        return isAuto;
    }

    public void onOptionClick(View v) {
        // Toggles the left drawer from a layout click handler: it closes the drawer if open and
        // opens it otherwise.
        if (Drawer.isDrawerOpen(Gravity.LEFT)) {
            Drawer.closeDrawer(Gravity.LEFT);
        } else {
            Drawer.openDrawer(Gravity.LEFT);
        }
    }

    public void repaint() {
        // Redraws the drawer only when the stored route count or product count has grown past its
        // old value. Otherwise it leaves the list untouched.
        if (UserPreferences.getPreferences().getOldUpdateRootCount(this) < UserPreferences.getPreferences().getUpdateRootCount(this) || (UserPreferences.getPreferences().getOldUpdateProductCount(this) < UserPreferences.getPreferences().getUpdateProductCount(this))) {
            sliderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every drawer click goes to the supervisor mapping, matching the supervisor adapter set
        // in onCreate.
        supervisorItemsClick(position);
    }


    /**
     * Position 0 is the empty header, so case 1 is the first supervisor title and case 13 is
     * logout. A header click or any unlisted position falls through with no action.
     */
    private void supervisorItemsClick(int position) {
        switch (position) {
            case 1:
                Intent updateProfile = new Intent(MainScreen.this, ProfileUpdateScreen.class);
                startActivity(updateProfile);
                break;
            case 2:
                syncData();
                break;
            case 3:
                // Only project type 2 has planograms. Other types get an alert instead of leaving
                // this screen.
                if (UserPreferences.getPreferences().getProjectType(this) == 2) {
                    refreshPlanogram();
                } else {
                    Resources.getResources().showAlert(this, "Alert", "Planograms not available.");
                }
                break;
            case 4:
                settingScreen();
                break;
            case 5:
                // Export starts with an upload authentication request instead of uploading
                // directly.
                NetManger.getInstance().sendUploadAuthenticationRequest(MainScreen.this);
                break;
            case 6:
                Intent intent = new Intent(this, MerchandiserListActivity.class);
                intent.putExtra("screenType", 3);
                startActivity(intent);
                break;
            case 7:
                Intent rankingIntent = new Intent(MainScreen.this, RankingScreen.class);
                startActivity(rankingIntent);
                break;
            case 8:
                Intent calenderIntent = new Intent(MainScreen.this, CalendarScreen.class);
                startActivity(calenderIntent);
                break;
            case 9:
                Intent intent1 = new Intent(MainScreen.this, InfoScreen.class);
                startActivity(intent1);
                break;

            case 10:
                // A route id of "-1" together with a review type tells later screens that the shop
                // list is for HyperStar shops rather than a route.
                UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, "-1");
                UserPreferences.getPreferences().setReviewType(MainScreen.this, "HYPERSTAR");
                // The request params are the review type and the user id as a string.
                String[] params = new String[]{"HYPERSTAR", UserPreferences.getPreferences().getUserId(MainScreen.this) + ""};
                NetManger.sendUncapturedShopRequest(MainScreen.this, Resources.getResources().getRefreshShops(MainScreen.this, "HYPERSTAR"), params);
                break;
            case 11:
                UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, "-1");
                UserPreferences.getPreferences().setReviewType(MainScreen.this, "DEPOT");
                // The params carry DEPOT, while the request URL is built with the same HYPERSTAR
                // key as case 10.
                String[] params1 = new String[]{"DEPOT", UserPreferences.getPreferences().getUserId(MainScreen.this) + ""};
                NetManger.sendUncapturedShopRequest(MainScreen.this, Resources.getResources().getRefreshShops(MainScreen.this, "HYPERSTAR"), params1);
                break;
            case 12:
               datePicker();
                break;
            case 13:
                // Logout is refused while unsynced saved data exists. Otherwise all tables and
                // preferences are wiped, login is opened and this activity finishes.
                if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
                } else {
                    LoginDao.removeAllTablesData();
                    Utils.getInstance().clearPreferences(this);
                    Intent intent2 = new Intent(MainScreen.this, LoginScreen.class);
                    startActivity(intent2);
                    finish();
                }
                break;
        }
    }

    /**
     * Position numbering for the eleven-entry merchandiser menu, counted from 1 because of the
     * header. Routes, products, out-of-route and abnormal-shops entries only show a not-available
     * alert.
     */
    private void merchandiserItemsClickPNG(int position) {
        switch (position) {
            case 1:
                Intent updateProfile = new Intent(MainScreen.this, ProfileUpdateScreen.class);
                startActivity(updateProfile);
                break;
            case 2:
                syncData();
                break;
            case 3:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 4:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 5:
                if (UserPreferences.getPreferences().getProjectType(this) == 2) {
                    refreshPlanogram();
                } else {
                    Resources.getResources().showAlert(this, "Alert", "Planograms not available.");
                }
                break;
            case 6:
                settingScreen();
                break;
            case 7:
                NetManger.getInstance().sendUploadAuthenticationRequest(MainScreen.this);
                break;
            case 8:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 9:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 10:
                Intent intent1 = new Intent(MainScreen.this, InfoScreen.class);
                startActivity(intent1);
                break;
            case 11:
                if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
                } else {
                    LoginDao.removeAllTablesData();
                    Utils.getInstance().clearPreferences(this);
                    Intent intent2 = new Intent(MainScreen.this, LoginScreen.class);
                    startActivity(intent2);
                    finish();
                }
                break;
        }
    }

    private void merchandiserItemsClick(int position) {
        // Converts the 1-based list position into an index in the MERCHANDISER_TITLES field.
        // Position 1 gives "Update Profile". A title with no matching case below does nothing.
        String clickedItem = MERCHANDISER_TITLES[position - 1];
        switch (clickedItem) {
            case "Update Profile":
                Intent updateProfile = new Intent(MainScreen.this, ProfileUpdateScreen.class);
                startActivity(updateProfile);
                break;
            case "Sync Data":
                syncData();
                break;
            case "Refresh Routes":
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case "Refresh Products":
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case "Refresh Planogram":
                if (UserPreferences.getPreferences().getProjectType(this) == 2) {
                    refreshPlanogram();
                } else {
                    Resources.getResources().showAlert(this, "Alert", "Planograms not available.");
                }
                break;
            case "Setting":
                settingScreen();
                break;
            case "Export Data":
                NetManger.getInstance().sendUploadAuthenticationRequest(MainScreen.this);
                break;
            case "Out Of Route":
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case "abnormal_shops":
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case "Merchandiser Scores":
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case "Info":
                Intent intent1 = new Intent(MainScreen.this, InfoScreen.class);
                startActivity(intent1);
                break;
            case "Edit Stock":
                Intent i = new Intent(MainScreen.this, TPOSMParentCategoryListScreen.class);
                i.putExtra("screenType", 1);
                startActivity(i);
                break;
            case "RedFlag Shops":
                NetManger.getInstance().sendRedFlagShopsRequest(MainScreen.this);
                break;
            case "USC":
                UserPreferences.getPreferences().setUserSelectedRoot(MainScreen.this, "-1");
                UserPreferences.getPreferences().setReviewType(MainScreen.this, "DEPOT");
                String[] params1 = new String[]{"DEPOT", UserPreferences.getPreferences().getUserId(MainScreen.this) + ""};
                NetManger.sendUncapturedShopRequest(MainScreen.this, Resources.getResources().getRefreshShops(MainScreen.this, "HYPERSTAR"), params1);
                break;

            case "USC Merchandising":

                 // Starts another installed app through its launch intent. If that package is not
                 // installed the intent is null and the click does nothing.
                 Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.concavetech.usc");
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                    }
                break;
            case "Nestle Merchandising":

                Intent nestleIntent = getPackageManager().getLaunchIntentForPackage("com.concavetech.bloc");
                if (nestleIntent != null) {
                    startActivity(nestleIntent);
                }
                break;
            case "Download PDF":
                datePicker();
                break;
            case "Sale":
                break;
            case "Logout":
                // The same logout guard as the numbered menus: unsynced data blocks logout, and
                // otherwise data and preferences are wiped before login opens.
                if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
                } else {
                    LoginDao.removeAllTablesData();
                    Utils.getInstance().clearPreferences(this);
                    Intent intent2 = new Intent(MainScreen.this, LoginScreen.class);
                    startActivity(intent2);
                    finish();
                }
                break;
        }
    }


    /**
     * Positions follow the hanger gold arrays built in onCreate. Position 3, the instructions
     * entry, runs the planogram action, and position 6, out of route, only alerts.
     */
    private void hangerGoldItemsClick(int position) {
        switch (position) {
            case 1:
                Intent updateProfile = new Intent(MainScreen.this, ProfileUpdateScreen.class);
                startActivity(updateProfile);
                break;
            case 2:
                syncData();
                break;
            case 3:
                if (UserPreferences.getPreferences().getProjectType(this) == 2) {
                    refreshPlanogram();
                } else {
                    Resources.getResources().showAlert(this, "Alert", "Planograms not available.");
                }
                break;
            case 4:
                settingScreen();
                break;
            case 5:
                NetManger.getInstance().sendUploadAuthenticationRequest(MainScreen.this);
                break;
            case 6:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 7:
                Intent intent2 = new Intent(MainScreen.this, InfoScreen.class);
                startActivity(intent2);
                break;
            case 8:
                if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
                } else {
                    LoginDao.removeAllTablesData();
                    Utils.getInstance().clearPreferences(this);
                    Intent intent3 = new Intent(MainScreen.this, LoginScreen.class);
                    startActivity(intent3);
                    finish();
                }
                break;
        }
    }


    /**
     * Positions follow GOLD_TITLES: 1 is profile and 8 is logout. The refresh entries at 3 and 4
     * only show a not-available alert.
     */
    private void goldItemsClick(int position) {
        switch (position) {
            case 1:
                Intent updateProfile = new Intent(MainScreen.this, ProfileUpdateScreen.class);
                startActivity(updateProfile);
                break;
            case 2:
                syncData();
                break;
            case 3:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 4:
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.feature_not_available));
                break;
            case 5:
                settingScreen();
                break;
            case 6:
                NetManger.getInstance().sendUploadAuthenticationRequest(MainScreen.this);
                break;
            case 7:
                Intent intent2 = new Intent(MainScreen.this, InfoScreen.class);
                startActivity(intent2);
                break;
            case 8:
                if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
                } else {
                    LoginDao.removeAllTablesData();
                    Utils.getInstance().clearPreferences(this);
                    Intent intent3 = new Intent(MainScreen.this, LoginScreen.class);
                    startActivity(intent3);
                    finish();
                }

                break;
        }
    }

    /**
     * When the memory-status sync flag is set, it marks the global sync flag and opens the
     * non-synced shops list. Otherwise it assembles one survey payload and sends it.
     */
    private void syncData() {
        if (UserPreferences.getPreferences().isMemoryStatusSync(MainScreen.this)) {
            Resources.getResources().setSyncFlag(true);
            Intent i = new Intent(MainScreen.this, NonSyncShopsListScreen.class);
            startActivity(i);
        } else {
            Surveyor surveyor = new Surveyor();
            // The surveyor carries only an id, parsed from the user id stored as a string.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(MainScreen.this)));
            String currentDate = Utils.getCurrentTime(this);
            // The device memory status is captured first and the list of installed apps is
            // attached to it before it goes into the payload.
            DeviceStatus deviceStatus = NetManger.getDeviceMemoryStatus(MainScreen.this);
            deviceStatus.setInstalledApplicationArrayList(Utils.getInstalledApps(MainScreen.this));
            SingleSurveyData singleSurveyData = new SingleSurveyData();
            singleSurveyData.setSurveyor(surveyor);
            singleSurveyData.setDate(currentDate);
            singleSurveyData.setDeviceStatus(deviceStatus);
            // Check-in stats, TPOSM loading rows, attendance and qualitative measures are all read
            // from local storage into this one payload.
            singleSurveyData.setCheckInStatList(Utils.getCheckInStats(MainScreen.this));
            singleSurveyData.setTposmLoadingList(LoadDataDao.getTPOSMLoadingSyncData());
            singleSurveyData.setAttendanceList(LoadDataDao.supervisorAttendanceList());
            ArrayList<QualitativeMeasures> qualitativeMeasures = LoadDataDao.getQualitativeMeasureArrayList();
            singleSurveyData.setQualitativeMeasures(qualitativeMeasures);

            // Sends the assembled survey with the final flag false.
            NetManger.sendSingleSurveyRequest(this, singleSurveyData, false);
        }
    }

    /**
     * Blocked while unsynced data exists and when the network is down. Otherwise it asks for fresh
     * routes with the user code as the only param.
     */
    private void refreshRoutes() {
        if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
        } else {
            if (Utils.isNetworkAvailable(this)) {
                String[] params = new String[]{UserPreferences.getPreferences().getUserCode(MainScreen.this)};
                NetManger.sendRefreshRoutesRequest(this, Resources.getResources().getRefreshRout(MainScreen.this), params);
            } else {
                Resources.getResources().showAlert(MainScreen.this, getString(R.string.network_error), getString(R.string.network_not_available));
            }
        }
    }

    /**
     * Opens the planogram status screen with screenType 3 and finishes this activity, so it is
     * removed from the back stack.
     */
    private void refreshPlanogram() {
        Intent in = new Intent(this, PlanogramStatusScreen.class);
        in.putExtra("screenType", 3);
        startActivity(in);
        finish();
    }

    /**
     * Uses the same guards as refreshRoutes, unsynced data first and then network availability,
     * before asking for fresh products with the user code.
     */
    private void refreshProducts() {
        if (SyncDao.populateMerchandisorSavedData(MainScreen.this) != null) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
        } else {
            if (Utils.isNetworkAvailable(this)) {
                String[] params = new String[]{UserPreferences.getPreferences().getUserCode(MainScreen.this)};
                NetManger.sendRefreshProductsRequest(this, Resources.getResources().getRefreProducts(MainScreen.this), params);
            } else {
                Resources.getResources().showAlert(MainScreen.this, getString(R.string.network_error), getString(R.string.network_not_available));
            }
        }
    }

    /**
     * Forces the drawer list to redraw without the count checks that repaint applies.
     */
    public void repaintSlider() {
        sliderAdapter.notifyDataSetChanged();
    }

    /**
     * The setting entry opens the same non-synced shops list screen that syncData opens when the
     * memory-status flag is set.
     */
    private void settingScreen() {
        Intent i = new Intent(MainScreen.this, NonSyncShopsListScreen.class);
        startActivity(i);
    }

    public void onLogoClicked(View view) {
        if (hiddenPanel.getVisibility() == View.VISIBLE) {
            // Otherwise close the panel
            Animation bottomUp = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_down);
            // Starts the slide-down animation before hiding the view, then returns so the opening
            // branch below does not run.
            hiddenPanel.startAnimation(bottomUp);
            hiddenPanel.setVisibility(View.GONE);
            return;
        }

        // Open the panel if it's closed

        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);

        // Slides the panel up from the bottom and makes it visible.
        hiddenPanel.startAnimation(bottomUp);
        hiddenPanel.setVisibility(View.VISIBLE);
    }


    /**
     * Replaces the toggle with a plain one that lacks the relayout-on-open override from onCreate,
     * and syncs it at once instead of posting.
     */
    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        mDrawerToggle.syncState();
    }

    public void onAttendanceClicked(View view) {
        // Uses the same relogin gate as onSubmitClick: a "Y" flag shows an alert instead of
        // opening attendance.
        if (UserPreferences.getPreferences().isReLoginFlagEnabled(MainScreen.this).equalsIgnoreCase("Y")) {
            Resources.getResources().showAlert(MainScreen.this, getString(R.string.alert_title), getString(R.string.force_relogin));
        } else {
            Intent intent = new Intent(this, OwnAttendance.class);
            startActivity(intent);
        }
    }


    /**
     * Picks a date starting at today and, on confirmation, requests merchandisers for that date
     * and stores it as the PDF download date.
     */
    private void datePicker() {
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog dialog = new DatePickerDialog(MainScreen.this,R.style.MyTimePickerDialogTheme,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. The parts are not zero-padded: month
                // index 2 with day 5 gives the suffix "-3-5" after the year.
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                NetManger.sendMerchandisersRequest(MainScreen.this, date);
                UserPreferences.getPreferences().setPDFDownLoadDate(MainScreen.this, date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Not cancelable, so only the buttons close the picker.
        dialog.setCancelable(false);
        // DatePickerDialog is its own click listener. The positive button reports the picker's
        // date through onDateSet, and the negative button closes without reporting.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Select", dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", dialog);
        dialog.show();
    }

}
