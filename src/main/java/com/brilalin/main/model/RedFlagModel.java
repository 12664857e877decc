/*
 * Handles a Volley reply that holds a JSON array of red-flag shops. On success it dismisses the
 * shared progress dialog. A background thread then parses the array with Gson, replaces the stored
 * red-flag rows and starts ShopsListScreen with RequestType "red_flag_shops". On failure it
 * dismisses the same dialog and hands the error to NetManger to show.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.RedFlagShop;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class RedFlagModel implements Response.Listener<JSONArray>, Response.ErrorListener {

    /**
     * The constructor casts its Context to Activity, so building this from any other Context
     * throws a ClassCastException.
     */
    Activity activity;

    public RedFlagModel(Context context) {
        activity = ((Activity) context);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("", "" + volleyError);
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(volleyError, activity);

    }

    @Override
    public void onResponse(JSONArray response) {

        Log.e("server-data ", "" + response);
        Utils.getInstance().getpDialog().dismiss();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                ArrayList<RedFlagShop> redFlagShopsList = gson.fromJson(response.toString(), new TypeToken<ArrayList<RedFlagShop>>() {
                }.getType());
                // The old rows go before the inserts, so the table holds only this reply; an empty
                // array leaves it empty and still opens the list.
                MerchandiserDataDao.removeRedFlagShops();
                for (RedFlagShop redFlagShop : redFlagShopsList) {
                    MerchandiserDataDao.insertRedFlagShops(redFlagShop.getShopId(), redFlagShop.getCategoryIds());
                }
                Intent intent = new Intent(activity, ShopsListScreen.class);
                intent.putExtra("RequestType", "red_flag_shops");
                activity.startActivity(intent);
            }
        });
        thread.start();
    }
}
