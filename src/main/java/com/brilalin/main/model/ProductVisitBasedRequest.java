/*
 * Volley listener for the productivity score request. Both callbacks dismiss the shared progress
 * dialog first. Errors are shown through NetManger. On success the JSON array is parsed into Score
 * objects on the UI thread. They are stored in the DataHolder singleton, and
 * ProductivityListScreen is started, sharing the same score slot as the penalty and ranking
 * requests.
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

/**
 * Handles the productivity score response and opens the productivity list screen.
 */
public class ProductVisitBasedRequest implements Response.Listener<JSONArray>, Response.ErrorListener {
    Activity activity;


    public ProductVisitBasedRequest(Activity activity) {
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
                // The TypeToken subclass keeps the element type Score for Gson's generic parsing.
                ArrayList<Score> productivityScoresList = gson.fromJson(response.toString(),
                        new TypeToken<ArrayList<Score>>() {
                        }.getType());

                if (productivityScoresList != null) {

                    DataHolder.getDataHolder().setScoreArrayList(null);

                    // This overwrites any scores another request left in the shared holder; an
                    // empty list still opens the screen.
                    DataHolder.getDataHolder().setScoreArrayList(productivityScoresList);
                    Intent displayIntent = new Intent(activity, ProductivityListScreen.class);
                    activity.startActivity(displayIntent);
                }
            }
        });
    }
}
