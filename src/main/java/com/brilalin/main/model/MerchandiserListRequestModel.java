/*
 * Volley listener for the merchandiser list request. Both callbacks first dismiss the shared
 * progress dialog. Errors go to NetManger for display. On success the JSON array is turned into
 * Merchandiser objects with Gson on the UI thread. The list is then re-serialized into an intent
 * extra that opens MerchandiserListActivity with screen type 4.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.MerchandiserListActivity;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Handles the merchandiser list response and opens the merchandiser list screen.
 */
public class MerchandiserListRequestModel implements Response.Listener<JSONArray>, Response.ErrorListener {
    Activity activity;


    public MerchandiserListRequestModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The shared dialog is dismissed before the error is shown.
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
                // The anonymous TypeToken keeps the generic ArrayList<Merchandiser> type for Gson;
                // an empty array gives an empty list, which still opens the screen.
                ArrayList<Merchandiser> listMerchandiser = gson.fromJson(response.toString(),
                        new TypeToken<ArrayList<Merchandiser>>() {
                        }.getType());

                if (listMerchandiser != null) {

                    Intent displayIntent = new Intent(activity, MerchandiserListActivity.class);
                    displayIntent.putExtra("screenType", 4);
                    // The list travels as a JSON string, so the receiving activity has to parse it
                    // back.
                    displayIntent.putExtra("merchList", new Gson().toJson(listMerchandiser));
                    activity.startActivity(displayIntent);
                }
            }
        });
    }
}
