/*
 * Handles the reply for one uploaded survey while the non-synced shop list is shown. On the UI
 * thread it parses the reply into a Response and deletes the local merchandiser record and visited
 * red-flag shops for the returned client survey id. It then refreshes the remaining count and
 * repaints the list. Next it sends stored tertiary sales data if there is any, and otherwise
 * launches the thanks screen.
 */
package com.brilalin.main.model;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.google.gson.Gson;

public class SyncDataModel implements Response.Listener, Response.ErrorListener {

    Activity activity;

    /**
     * @param activity the activity
     */
    public SyncDataModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetManger.handleErrorMessage(this.activity, error);
    }

    @Override
    public void onResponse(final Object response) {
        // The casts to NonSyncShopsListScreen in this block require the listener to be built with
        // that activity.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Gson gson = new Gson();

                com.brilalin.main.bo.Response res = gson.fromJson(response.toString(), com.brilalin.main.bo.Response.class);
                // The client survey id from the reply selects the local record to delete. The same
                // id is used to clear its red-flag shop visits.
                MerchandiserDataDao.deleteFirstMerchandisor(res.getClientSurveyId(), false);
                MerchandiserDataDao.removeVisitedRedFlagShops(res.getClientSurveyId());
                UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
                ((NonSyncShopsListScreen) activity).repaintScreen();
                TertiarySurvey tertiarySurvey = LoadDataDao.getTertiarySalesData(activity);
                // Tertiary sales data is sent only after the survey records are handled. The
                // thanks screen appears only when no such data is stored.
                if (tertiarySurvey != null) {
                    NetManger.sendDataSyncRequest(activity, tertiarySurvey);
                } else {
                    ((NonSyncShopsListScreen) activity).launchThanksScreen();
                }
            }

        });

    }

}
