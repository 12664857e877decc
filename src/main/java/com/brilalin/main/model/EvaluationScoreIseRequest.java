/*
 * Volley callbacks for a JSON array of ISE evaluation scores: both paths dismiss the shared
 * progress dialog, errors go to NetManger for display, and a successful array is parsed with Gson,
 * stored in the DataHolder singleton and followed by opening EvaluationScoreDetailScreen.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.EvaluationScoreDetailScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * ISE evaluation score response, shown in the score detail screen
 */

public class EvaluationScoreIseRequest implements Response.Listener<JSONArray>,
        Response.ErrorListener {
    /**
     * Used as the Context for the Intent and to run the parsing on its UI thread.
     */
    Activity activity;
    public EvaluationScoreIseRequest(Activity context) {
        this.activity = context;

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();

        NetManger.showResponceError(error, activity);
    }
    @Override
    public void onResponse(final JSONArray response) {
        Utils.getInstance().getpDialog().dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
                // Score objects rather than generic maps.
                ArrayList<Score> evaluationIseScores = gson.fromJson(response.toString(),
                        new TypeToken<ArrayList<Score>>() {
                        }.getType());
                // When Gson yields null, nothing is stored and no screen opens, though the dialog
                // is already dismissed.
                if (evaluationIseScores != null) {
                    DataHolder.getDataHolder().setScoreArrayList(null);
                    DataHolder.getDataHolder().setScoreArrayList(evaluationIseScores);
                    Intent intent = new Intent(activity,
                            EvaluationScoreDetailScreen.class);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
