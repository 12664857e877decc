/*
 * Volley callbacks for a single JSON object holding a supervisor evaluation score: both paths
 * dismiss the shared progress dialog, errors go to NetManger for display, and a successful
 * response is parsed with Gson into SupervisorEvaluationScore, stored in DataHolder and followed
 * by opening SuperviserScoreScreen.
 */
package com.brilalin.main.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.SuperviserScoreScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Supervisor evaluation score response, shown in the supervisor score screen
 */
public class EvaluationScoreRequest implements
        Response.Listener<JSONObject>, Response.ErrorListener {
    Activity activity;
    /**
     * Kept only to be forwarded to the score screen as the "userType" extra.
     */
    String userType;
    public EvaluationScoreRequest(Activity context, String userType) {
        this.activity = context;
        this.userType = userType;

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();

        NetManger.showResponceError(error, activity);
    }
    @Override
    public void onResponse(final JSONObject response) {
        Utils.getInstance().getpDialog().dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            @SuppressLint("LongLogTag")
            public void run() {
                Gson gson = new Gson();
                // Goes through the JSON text so Gson can map its fields onto the class.
                SupervisorEvaluationScore supervisorEvaluationScore = gson.fromJson(response.toString(),
                        SupervisorEvaluationScore.class);
                if (supervisorEvaluationScore != null) {
                    DataHolder.getDataHolder().setSupervisorEvaluationScore(null);
                    DataHolder.getDataHolder().setSupervisorEvaluationScore(supervisorEvaluationScore);
                    Intent intent = new Intent(activity,
                            SuperviserScoreScreen.class);
                    // The extra key is "userType", so the receiving screen must read that exact
                    // key.
                    intent.putExtra("userType", userType);
                    activity.startActivity(intent);
                }
                // Logged after the branch, so a null parse result is still logged even though no
                // screen opens.
                Log.e("supervisorEvaluationScore: ","supervisorEvaluationScore: "+supervisorEvaluationScore);
            }
        });
    }
}
