/*
 * Handles the reply to a Volley JSON request for a shop image. Both the success and error paths
 * first dismiss the shared progress dialog held by Utils. An error goes to NetManger for display.
 * A success joins NetManger.url, a slash and the response's "url" field into one address and opens
 * ShopImageActivity with it.
 */
package com.brilalin.main.services;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ShopImageActivity;
import com.brilalin.main.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopImageRequest implements Response.Listener<JSONObject>,
        Response.ErrorListener {


    Context context;

    public ShopImageRequest(Context homeActivity) {
        this.context = homeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, context);
    }

    @Override
    public void onResponse(JSONObject response) {

        Utils.getInstance().getpDialog().dismiss();

        Intent i = new Intent(context, ShopImageActivity.class);
        try {
            // If the response has no "url" string, the exception is only printed, and the activity
            // still starts without the "url" extra.
            i.putExtra("url", NetManger.url + "/" + response.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        context.startActivity(i);
    }
}
