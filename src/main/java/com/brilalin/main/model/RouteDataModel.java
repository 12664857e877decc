/*
 * Handles a Volley reply for route data. The response is logged, then a background thread posts
 * work to the activity's UI thread, which dismisses the round progress bar and parses the reply
 * into a Message with Gson. Errors go to NetManger.handleErrorMessage together with the same
 * activity.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class RouteDataModel implements Response.Listener, Response.ErrorListener {
    Activity activity;

    /**
     * The activity is kept for both the UI-thread callback and the error handler.
     */
    public RouteDataModel(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        NetManger.handleErrorMessage(activity, volleyError);
    }

    @Override
    public void onResponse(Object response) {
        Log.e("server-data ", "" + response);
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.getRoudProgressBar(activity).dismiss();
                        Gson gson=new Gson();
                        Message message=gson.fromJson(response.toString(),Message.class);

                    }
                });

            }

        }).start();

    }
}
