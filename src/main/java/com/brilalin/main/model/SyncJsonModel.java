/*
 * Handles the profile load reply. On a worker thread the reply is parsed into LoadProfile and
 * stored through LoginDao. Lookup lists are then loaded into memory, the progress dialog is
 * closed, the data-completed flag is set and the main screen is launched. Any exception on that
 * path closes the dialog and shows an error alert on the UI thread.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.blocbo.LoadProfile;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class SyncJsonModel implements Response.Listener, Response.ErrorListener {

    private Activity activity;

    /**
     * @param activity the activity
     */
    public SyncJsonModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("", "" + error);
        Utils.getInstance().getpDialog().dismiss();
        NetManger.handleErrorMessage(this.activity, error);
    }

    @Override
    public void onResponse(final Object response) {
        Log.e("server-data ", "" + response);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Gson gson = new Gson();
                    LoadProfile loadProfile = gson.fromJson(response.toString(), LoadProfile.class);
                    // parseLoginData stores the profile first, so the lists loaded afterwards by
                    // populatesDataInMemory come from the new data.
                    LoginDao loginDao = new LoginDao(activity);
                    loginDao.parseLoginData(activity, loadProfile);
                    populatesDataInMemory();
                    Utils.getInstance().getpDialog().dismiss();
                    // The completed flag is set only after parsing and loading succeed. An
                    // exception jumps to the catch block before this line runs.
                    UserPreferences.getPreferences().setDataCompleted(activity, true);
                    Utils.launchMainScreen(activity);
                } catch (Exception e) {
                    Log.e("", "");
                    Utils.getInstance().getpDialog().dismiss();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Resources.getResources().showAlert(activity, "Error", "Something wrong with the request, Please ensure you are using right version");
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Opens the database through LoginDao and fills the in-memory lists. These cover chiller
     * types, routes and shops, remarks, retailer remark titles, shop actions, non-synced products
     * and display drive items. The database is closed afterwards. The LoginDao built with the
     * activity is not kept; only the static open and close are used.
     */
    public void populatesDataInMemory() {
        new LoginDao(activity);
        LoginDao.open();
        SyncDao.populateShopChillerTypeListItems();
        LoadDataDao.populateRootsShopsListItems();
        LoadDataDao.populateRemarksListItems();
        LoadDataDao.populateRetailerRemarksTitle();
        LoadDataDao.populateShopActionsItems();
        LoadDataDao.populatNonSyncProducts();
        LoadDataDao.populateDisplayDriveItemsItems();
        LoginDao.close();
    }
}
