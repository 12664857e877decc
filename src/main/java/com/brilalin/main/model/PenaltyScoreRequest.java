/*
 * Volley listener for the penalty score request. Both callbacks dismiss the shared progress dialog
 * first. Errors are shown through NetManger. On success the JSON array is parsed into Score
 * objects on the UI thread. The list goes into the DataHolder singleton rather than an intent
 * extra, and then PenaltyListScreen is started.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.PenaltyListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Handles the penalty score response and opens the penalty list screen.
 */
public class PenaltyScoreRequest implements Response.Listener<JSONArray>, Response.ErrorListener {
    Activity activity;


    public PenaltyScoreRequest(Activity activity) {
        this.activity = activity;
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
                // The TypeToken subclass keeps the element type Score so Gson builds Score objects
                // rather than maps.
                ArrayList<Score> evaluationPenaltyScoreList = gson.fromJson(response.toString(),
                        new TypeToken<ArrayList<Score>>() {
                        }.getType());

                if (evaluationPenaltyScoreList != null) {

                    DataHolder.getDataHolder().setScoreArrayList(null);

                    // An empty list is still stored, and the screen still opens.
                    DataHolder.getDataHolder().setScoreArrayList(evaluationPenaltyScoreList);
                    Intent displayIntent = new Intent(activity, PenaltyListScreen.class);
                    activity.startActivity(displayIntent);
                }
            }
        });
    }
}
