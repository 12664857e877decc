/*
 * Receives a JSON array of productivity scores over Volley and converts it with Gson into Score
 * objects. It places them in the shared DataHolder and opens ProductivityListScreen. On failure it
 * closes the progress dialog and shows the error.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ProductivityListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class UniqueBasedScoreRequest implements Response.Listener<JSONArray>,Response.ErrorListener {
    Activity activity;
    public UniqueBasedScoreRequest(Activity context){
        activity=context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The shared progress dialog from Utils is dismissed on both paths, so it must exist
        // before the request completes.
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
                // The TypeToken keeps the generic element type, so Gson builds Score objects
                // rather than maps.
                ArrayList<Score> productivityScores = gson.fromJson(response.toString(), new TypeToken<ArrayList<com.brilalin.main.bo.blockbo.Score>>(){}.getType());
               // A null result opens no screen, and the stored list is left as it was.
               if(productivityScores!=null){
                   DataHolder.getDataHolder().setScoreArrayList(null);
                   DataHolder.getDataHolder().setScoreArrayList(productivityScores);
                   Intent intent = new Intent(activity,ProductivityListScreen.class);
                   activity.startActivity(intent);
               }
            }
        });

    }
}
