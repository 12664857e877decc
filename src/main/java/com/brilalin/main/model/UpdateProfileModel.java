/*
 * Volley listener for the JSON profile-update reply. On success a worker thread maps the reply
 * with Gson, saves the image URL, contact, email and CNIC into UserPreferences, closes the
 * progress dialog and posts a confirmation to the UI thread. On error it closes the dialog and
 * shows the error.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileModel implements Response.Listener<JSONObject>,Response.ErrorListener {
    Activity activity;
    public UpdateProfileModel(Activity activity){
        this.activity=activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.handleErrorMessage(activity, error);
    }

    @Override
    public void onResponse(final JSONObject response) {
        Log.e("server-data ", "" + response);
        // Moves the Gson parsing and preference writes off the thread Volley delivers on, which is
        // the main thread by default. The alert is then posted back with runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                com.brilalin.main.bo.UpdateProfile updateProfile = gson.fromJson(response.toString(), com.brilalin.main.bo.UpdateProfile.class);
                UserPreferences.getPreferences().setProfileUrl(activity, updateProfile.getImageUrl());
                UserPreferences.getPreferences().setPhone(activity, updateProfile.getContact());
                UserPreferences.getPreferences().setEmail(activity,updateProfile.getEmail());
                UserPreferences.getPreferences().setCnic(activity, updateProfile.getCnic());
                Utils.getInstance().getpDialog().dismiss();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted only after all four values are saved.
                        Resources.getResources().showAlert(activity, "Info", "Profile updated successfully");
                    }
                });

            }
        });
        thread.start();
    }
}
