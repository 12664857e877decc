/*
 * Logs a Volley reply and, on a new background thread, parses its text into a Message with Gson;
 * errors are only logged.
 */
package com.brilalin.main.model;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

public class RefreshTokenModel implements Response.Listener, Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("", "" + volleyError);
    }

    @Override
    public void onResponse(Object response) {

        Log.e("server-data ", "" + response);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                Message message = gson.fromJson(response.toString(), Message.class);


            }
        }).start();
    }
}
