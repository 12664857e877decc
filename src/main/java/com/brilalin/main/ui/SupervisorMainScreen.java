/*
 * This is the supervisor's home screen, where a route is picked and the merchandiser list is
 * opened. The read-only user name comes from preferences, and the route spinner is filled from
 * SupervisorDataHolder. Submit either asks the server for the chosen route's shops or opens the
 * merchandiser list straight away. If a route was already submitted with today's date, the list
 * opens at once on creation. The options menu starts a data upload or a profile update, and the
 * back key asks before closing. Public methods let other code refresh the routes or the name, or
 * open the thanks screen.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class SupervisorMainScreen extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Cast to LoginScreen in finishLoginScreen, so it must be null or hold a LoginScreen.
     */
    public static Object parentActivity;
    public static boolean isProfileUpdated = false;
    private EditText name;
    /**
     * Spinner positions index this vector directly, so rootItems has to be built in the same
     * order.
     */
    private Vector<Route> rootVector;

    /**
     * Written only by onItemSelected and sent to the server or looked up locally by onSubmitClick.
     */
    private String selectedRootId;
    private Vector<String> rootItems;

    private Spinner rootSpinner;

    private ArrayAdapter<String> spinnerArrayAdapter;
    private AlertDialog alertDialog;

    private TextView rootName;

    /**
     * Replaced in onCreate by the calendar time, and reused at submit, so the stored view date is
     * the day the screen was created.
     */
    private Date mydate = new Date();
    private SimpleDateFormat sdf;

    private String currentDate;

    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        // Compared with today's formatted date at the end of onCreate. onSubmitClick stores this
        // value, so opening the screen again on the same day skips route selection.
        String previousViewDate = UserPreferences.getPreferences().getViewDate(SupervisorMainScreen.this);
        calendar = Calendar.getInstance();
        mydate = calendar.getTime();
        // The format gives the full month name, a two-digit day and a four-digit year, and it must
        // match the one used when the view date is saved.
        sdf = new SimpleDateFormat("MMMM dd, yyyy");
        currentDate = sdf.format(mydate);

        finishLoginScreen();

        name = (EditText) findViewById(R.id.username_field_id);
        name.setText(UserPreferences.getPreferences().getUserName(this));
        // The name is shown for reference only, so clicks, editing and focus are all turned off.
        name.setClickable(false);
        name.setEnabled(false);
        name.setFocusable(false);

        rootSpinner = (Spinner) findViewById(R.id.day_spinner);
        rootVector = SupervisorDataHolder.getSupervisorDataHolder().getRoute();
        rootItems = new Vector<String>();
        // With no routes no adapter is set, so no item is selected and selectedRootId stays null.
        // onSubmitClick blocks that case by checking rootVector.
        if (rootVector != null && rootVector.size() > 0) {
            for (int i = 0; i < rootVector.size(); i++) {
                rootItems.add(rootVector.get(i).getRoute_title());

            }
        /*Creating the ArrayAdapter instance having the route titles*/
            spinnerArrayAdapter = new ArrayAdapter<String>(SupervisorMainScreen.this, android.R.layout.simple_spinner_item, rootItems);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            rootSpinner.setAdapter(spinnerArrayAdapter);
        } else {

            rootSpinner.setVisibility(View.GONE);
            Resources.getResources().showAlert(SupervisorMainScreen.this, getString(R.string.alert_title), getString(R.string.no_route_available));
        }

        rootName = (TextView) findViewById(R.id.root_text);

        // A Spinner with an adapter reports its initial selection after layout, so position 0
        // fills rootName and selectedRootId without a user tap.
        rootSpinner.setOnItemSelectedListener(this);

        if (previousViewDate.length() > 0 && previousViewDate.equalsIgnoreCase(currentDate)) {
            launchMerchandiserListScreen();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The label is the route title plus a suffix; a title "North" shows "North's Root". This
        // text is later saved as the selected root name.
        rootName.setText(rootVector.get(position).getRoute_title() + "'s Root");
        selectedRootId = rootVector.get(position).getId();

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the values onMenuItemSelected checks.
        menu.add(0, 0, 1, getString(R.string.sync_data));
        menu.add(0, 1, 2, getString(R.string.update_profile));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == 0) {

/* check for data */
            if (LoadDataDao.populateSupervisorSavedData() > 0) {
                String[] arr = {UserPreferences.getPreferences().getUserId(this)};
                if (Utils.isNetworkAvailable(this)) {
                    // start sync here
                    NetManger.sendSupervisorUploadDataRequest(this, Resources.getResources().getUploadData(), arr);
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
                }
            } else {
  /* no supervisor local data available */
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.data_not_available));
            }
        } else if (item.getItemId() == 1) {
            // The profile update is keyed by the user code, not the user id used for sync.
            String[] arr = {UserPreferences.getPreferences().getUserCode(this)};
            if (Utils.isNetworkAvailable(this)) {
                /* call for update profile */

                NetManger.sendUpdateProfileRequest(this, Resources.getResources().getUpdateProfile(), arr);
            } else {
  /* no network */

                Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
            }
        }
        return super.onMenuItemSelected(featureId, item);
    }

    public void onSubmitClick(View view) {
        if (name.getText().toString().length() <= 0 || rootVector == null || rootVector.size() <= 0) {
            Resources.getResources().showAlert(SupervisorMainScreen.this, getString(R.string.alert_title), getString(R.string.no_route_available));
        } else {

            // For a route with no local data, visited shop ids are cleared and the view date, root
            // id and label are saved before the shop download request. For a route already stored,
            // the list opens directly.
            if (!SupervisorDataDao.isSupervisorSelectedRootExist(selectedRootId)) {

   /* clear all the visited shop id if any on supervisor database if any*/
                MerchandiserDataDao.removeVisitedShopsId();

                currentDate = sdf.format(mydate);
                UserPreferences.getPreferences().setViewDate(SupervisorMainScreen.this, currentDate);
                UserPreferences.getPreferences().setUserSelectedRoot(this, selectedRootId);
                UserPreferences.getPreferences().setUserSelectedRootName(this, rootName.getText().toString());
                // The parameters go in order: user id, then root id.
                String[] param = {UserPreferences.getPreferences().getUserId(this), selectedRootId};
                NetManger.sendSupervisorLoadDataRequest(this, Resources.getResources().getMerchandiserShops(), param);
            } else {
                launchMerchandiserListScreen();
            }
        }
    }

    public void launchMerchandiserListScreen() {
        Intent i = new Intent(SupervisorMainScreen.this, MerchandiserListScreen.class);
        startActivity(i);
    }

    public void finishLoginScreen() {
        if (parentActivity != null) {
            LoginScreen loginScreen = (LoginScreen) parentActivity;
            loginScreen.finish();
        }
    }

    public void launchThanksScreen() {
        Intent intent = new Intent(this, ThanksScreen.class);
        startActivity(intent);
    }

    /**
     * Rebuilds rootItems in place so an existing adapter, which holds that same vector, shows the
     * new titles after notifyDataSetChanged. The adapter is created here if onCreate found no
     * routes.
     */
    public void rootsRefreshed() {
        name.setText(UserPreferences.getPreferences().getUserName(this));
        rootVector = DataHolder.getDataHolder().getRouteContainer();
        // Cleared first so refreshed titles replace the old ones instead of being added after
        // them.
        rootItems.removeAllElements();

        if (rootVector != null && rootVector.size() > 0) {
            // Brings back a spinner that onCreate or an earlier refresh hid when routes were
            // empty.
            rootSpinner.setVisibility(View.VISIBLE);
            for (int i = 0; i < rootVector.size(); i++) {
                rootItems.add(rootVector.get(i).getRoute_title());
            }
            if (spinnerArrayAdapter == null) {
                spinnerArrayAdapter = new ArrayAdapter<String>(SupervisorMainScreen.this, android.R.layout.simple_spinner_item, rootItems);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                rootSpinner.setAdapter(spinnerArrayAdapter);
            }
            spinnerArrayAdapter.notifyDataSetChanged();
        } else {
            rootSpinner.setVisibility(View.GONE);
            Resources.getResources().showAlert(SupervisorMainScreen.this, getString(R.string.alert_title), getString(R.string.no_route_available));
        }
    }

    public void updateProfileSuccess() {
        name.setText(UserPreferences.getPreferences().getUserName(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key does not stack dialogs.
        // Returning true stops the default back action from closing the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            showOptionAlert(this, getString(R.string.alert_title), getString(R.string.exit_app));
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Yes finishes this activity and No dismisses the dialog. The No handler uses alertDialog,
     * which is assigned by builder.show() before any button can be tapped.
     */
    private void showOptionAlert(Context context, String titletext, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog_View = inflater.inflate(R.layout.custom_dialog_two_buttons, null);

        TextView title = (TextView) dialog_View.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) dialog_View.findViewById(R.id.alert_text);
        Button yes = (Button) dialog_View.findViewById(R.id.yes);
        Button no = (Button) dialog_View.findViewById(R.id.no);

        title.setText(titletext);

        alert.setText(message);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(dialog_View);
        alertDialog = builder.show();
    }
}
