/*
 * Parses the server reply into UnCapturedShops, closes the shared progress dialog and stores the
 * converted-shop status in the upload data container. On the UI thread it then shows a shop detail
 * dialog listing the shop visits when a converted shop is present. Otherwise it asks the hosting
 * ShopsListScreen to move to the next screen.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.UnCapturedShops;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ShopsDetailModel implements Response.Listener, Response.ErrorListener {
    Activity activity;

    /**
     * @param activity the activity
     */
    public ShopsDetailModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The Utils singleton's dialog is dismissed before the error is shown, so it does not stay
        // on screen behind the message.
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, this.activity);
    }

    @Override
    public void onResponse(final Object response) {
        Log.e("server-data ", "" + response);
        Gson gson = new Gson();
        final UnCapturedShops unCapturedShops = gson.fromJson(((JSONObject) response).toString(), UnCapturedShops.class);
        Utils.getInstance().getpDialog();
        Utils.getInstance().getpDialog().dismiss();

        UploadAbleDataConteiner.getDataContainer().setConvertedShopStatus(unCapturedShops.getConvertedShop());
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // A null converted shop moves on without a dialog. The cast in that branch
                // requires the activity to be a ShopsListScreen.
                if (unCapturedShops.getConvertedShop() != null) {
                    Utils.showShopDetailDailogue(activity, unCapturedShops.getShopVisitsList());
                } else {
                    ((ShopsListScreen) activity).moveNextScreen();
                }
            }
        });


    }

}
