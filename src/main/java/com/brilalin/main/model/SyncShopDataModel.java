/*
 * Acts as the Volley listener for one shop upload: on success it parses the server reply with
 * Gson, saves the server date, deletes the local survey, deployment, merchandiser and red-flag
 * rows for the reply's client survey id, and increases a shared counter in Resources. It then
 * calls NetManger.uploadShopData again. Foreground syncs (isBackgroundSync false) also show errors
 * and repaint the non-synced shop list, while background syncs touch no UI.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.google.gson.Gson;

/**
 * Handling shop data sync receivers...provide sync service to shop data...increase shop sync counter and call data sync for next shop
 */
public class SyncShopDataModel implements Response.Listener,Response.ErrorListener {
    private Context context;
    /**
     * When true, no Activity or UI code runs, so context may be any Context. When false, context
     * must be an Activity, and for a successful response it must be a NonSyncShopsListScreen.
     */
    private boolean isBackgroundSync;

    public SyncShopDataModel(Context context, boolean isBackgroundSync){
        this.context=context;
        this.isBackgroundSync=isBackgroundSync;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Background failures show nothing. This listener calls uploadShopData only from
        // onResponse, so a failed upload does not lead to another upload from here.
        if(!isBackgroundSync) {
            NetManger.handleErrorMessage((Activity) context, error);
        }
    }

    @Override
    public void onResponse(final Object response) {
        Gson gson = new Gson();
        com.brilalin.main.bo.Response userResponse = gson.fromJson(response.toString(), com.brilalin.main.bo.Response.class);
        UserPreferences.getPreferences().setServerDate(context, userResponse.getDate());
        MerchandiserDataDao.deleteQuestionSurveyDetail(userResponse.getClientSurveyId());
        MerchandiserDataDao.deleteTPOSMDeployment(userResponse.getClientSurveyId());
        MerchandiserDataDao.deleteFirstMerchandisor(userResponse.getClientSurveyId(), isBackgroundSync);
        MerchandiserDataDao.removeVisitedRedFlagShops(userResponse.getClientSurveyId());
        // Counts shops synced so far. It is increased before the next upload starts, so it already
        // includes this shop.
        Resources.getResources().setLessCount(Resources.getResources().getLessCount()+1);
        if(!isBackgroundSync) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NonSyncShopsListScreen) context).repaintScreen();
                }
            });

        }
        // Runs only after this shop's local rows are deleted and the counter is increased.
        NetManger.uploadShopData(context,isBackgroundSync);

    }
}
