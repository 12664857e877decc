/*
 * Volley listener for the ranking request. Both callbacks dismiss the shared progress dialog
 * first. Errors are shown through NetManger. On success the JSON array is parsed into Score
 * objects on the UI thread and stored in the DataHolder singleton. The screen that opens depends
 * on the user type given at construction.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.MerchandiserRankingListScreen;
import com.brilalin.main.ui.SupervisorRankingScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Handles the ranking response and opens the ranking screen for the user type.
 */
public class RankingRequest implements Response.Listener<JSONArray>, Response.ErrorListener {
    Activity activity;
    /**
     * Compared case-sensitively with "VO" to choose the screen; it may be null.
     */
    String userType;

    public RankingRequest(Activity activity, String userType) {
        this.activity = activity;
        this.userType = userType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, activity);
    }

    @Override
    public void onResponse(final JSONArray response) {
        // Dismissed before parsing, so the dialog closes even if Gson throws afterwards.
        Utils.getInstance().getpDialog().dismiss();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Gson gson = new Gson();
                // The TypeToken subclass keeps the element type Score for Gson's generic parsing.
                ArrayList<Score> rankingDataList = gson.fromJson(response.toString(),
                        new TypeToken<ArrayList<Score>>() {
                        }.getType());

                // Unlike the penalty and productivity listeners, an empty list opens no screen and
                // leaves the holder untouched, with the dialog already gone.
                if (rankingDataList != null && !rankingDataList.isEmpty()) {

                    DataHolder.getDataHolder().setScoreArrayList(null);

                    // Replaces any scores left in the shared holder by another request.
                    DataHolder.getDataHolder().setScoreArrayList(rankingDataList);
                    //if VO
                    if ("VO".equals(userType)) {
                        // Only the exact string "VO" reaches the merchandiser ranking list; "vo",
                        // null or any other value opens SupervisorRankingScreen.
                        Intent displayIntent = new Intent(activity, MerchandiserRankingListScreen.class);
                        activity.startActivity(displayIntent);
                    } else {
                        Intent displayIntent = new Intent(activity, SupervisorRankingScreen.class);
                        activity.startActivity(displayIntent);
                    }

                }
            }
        });
    }
}
