/*
 * Handles a Volley JSON reply that carries a time and a time difference, and stores them on the
 * matching merchandiser sync row. Errors are ignored.
 */
package com.brilalin.main.model;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.MerchandiserDataDao;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeRequest implements Response.Listener<JSONObject>,Response.ErrorListener {
    Activity activity;
    int shopId;
    int routeId;

    public TimeRequest(Activity activity,int shopId,int routeId){
        this.activity=activity;
        this.shopId=shopId;
        this.routeId=routeId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(JSONObject responce) {
        try {
            String time = responce.getString("time");
            long difference = responce.getLong("difference");
            // Shop and route ids come from the response, not from the constructor fields, so the
            // row updated is the one the response names.
            int shopId = responce.getInt("shopId");

            int routeId = responce.getInt("routeId");
            MerchandiserDataDao.updateMerchandisorSyncItem(routeId, shopId, time, difference, 0);

        }catch (JSONException ex){
            ex.printStackTrace();
        }
    }
}
