/*
 * Handles the reply to a shop re-registration request. On success a worker thread parses the reply
 * into a Shop and marks the remarks of the currently selected shop inactive through LoginDao.
 * Then, on the UI thread, it closes the progress dialog and shows a success alert that finishes
 * re-registration. It also saves "Y" as the re-registered flag in preferences. Errors close the
 * dialog and are handed to NetManger.
 */
package com.brilalin.main.model;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.Shop;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class SignUpModel implements Response.Listener, Response.ErrorListener {

    Activity activity;
    int type;

    /**
     * @param activity the activity
     */
    public SignUpModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.handleErrorMessage(this.activity, error);
    }

    @Override
    public void onResponse(final Object response) {
        new Thread(new Runnable() {
            public void run() {
                Gson gson = new Gson();
                Shop shop = gson.fromJson(response.toString(), Shop.class);
                // The selected shop id is held as text in the upload data container and parsed to
                // an integer before the database update. That update runs off the UI thread.
                LoginDao.updateReShopRemarksInactive(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
                // Dialog and alert calls are posted back to the UI thread, because Android views
                // may only be touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.getInstance().getpDialog().dismiss();
                        Resources.getResources().showAlertwithFinishReRegistration(activity, "Info", "Registered successfully");
                        UserPreferences.getPreferences().setReRegistered(activity, "Y");
                    }
                });
            }
        }).start();

    }

}
