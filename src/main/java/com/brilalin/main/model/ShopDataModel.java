/*
 * Handles the server reply to a data upload whose body is a message with a title and description.
 * On success it closes the round progress bar and marks the memory sync status in preferences. It
 * then refreshes the remaining non-synced shop count and checks for more saved merchandiser data.
 * If that data exists it opens the non-synced shops list; if not, it shows the server's message as
 * an alert. Errors are passed to NetManger for display.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class ShopDataModel implements Response.Listener, Response.ErrorListener {
    Activity activity;

    /**
     * @param activity the activity
     */
    public ShopDataModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetManger.handleErrorMessage(this.activity, error);
    }

    @Override
    public void onResponse(final Object response) {
        Log.e("server-data ", "" + response);
        new Thread(new Runnable() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // All of the success work is posted to the UI thread, because it dismisses
                        // a dialog and starts an activity or an alert.
                        Utils.getRoudProgressBar(activity).dismiss();

                        Gson gson = new Gson();
                        Message message = gson.fromJson(response.toString(), Message.class);
                        UserPreferences.getPreferences().setMemoryStatusSync(activity, true);
                        // The count is refreshed before the list screen opens, so the screen
                        // starts from the current number of non-synced shops.
                        UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
                        Object obj = SyncDao.populateMerchandisorSavedData(activity);
                        // A non-null result means SyncDao found saved merchandiser data. The sync
                        // flag is set before NonSyncShopsListScreen starts.
                        if (obj != null) {
                            Resources.getResources().setSyncFlag(true);
                            activity.startActivity(new Intent(activity, NonSyncShopsListScreen.class));
                        } else {
                            Resources.getResources().showAlert(activity, message.getTitle(), message.getDescription());
                        }
                    }
                });
            }
        }).start();

    }

}
