/*
 * Handles the reply to a single survey upload, run either with the user watching or as a
 * background sync. On success it closes the round progress bar, marks the sync status, refreshes
 * the remaining shop count and checks for more saved merchandiser data. In background mode,
 * pending data starts the next upload through NetManger. In foreground mode, pending data opens
 * the non-synced shop list. When nothing is left, the server message is shown only in foreground
 * mode.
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

public class SingleSurveyDataModel implements Response.Listener, Response.ErrorListener {
    private Activity activity;
    /**
     * True for a sync with no user interaction. It silences error and message alerts and makes
     * pending data start another upload instead of opening a screen.
     */
    private boolean isBackgroundSync;

    /**
     * @param activity the activity
     */
    public SingleSurveyDataModel(Activity activity, boolean isBackgroundSync) {
        this.activity = activity;
        this.isBackgroundSync = isBackgroundSync;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // In background mode an error is dropped without any alert or dialog change.
        if (!isBackgroundSync)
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
                        Utils.getRoudProgressBar(activity).dismiss();
                        Gson gson = new Gson();
                        Message message = gson.fromJson(response.toString(), Message.class);
                        UserPreferences.getPreferences().setMemoryStatusSync(activity, true);

                        UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
                        Object obj = SyncDao.populateMerchandisorSavedData(activity);
                        if (obj != null) {
                            // Passing isBackgroundSync on to NetManger keeps the next upload in
                            // background mode.
                            if (isBackgroundSync) {
                                NetManger.uploadShopData(activity, isBackgroundSync);
                            } else {
                                Resources.getResources().setSyncFlag(true);
                                activity.startActivity(new Intent(activity, NonSyncShopsListScreen.class));
                            }

                        } else if (!isBackgroundSync) {
                            // The server message is shown only when the foreground upload found no
                            // more saved data.
                            Resources.getResources().showAlert(activity, message.getTitle(), message.getDescription());
                        }
                    }
                });
            }
        }).start();

    }

}
