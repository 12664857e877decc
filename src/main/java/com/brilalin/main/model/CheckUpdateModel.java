/*
 * Volley listener for the update check: on either outcome it first dismisses the shared progress
 * dialog from Utils, then on success it opens the OwnAttendance screen and on failure passes the
 * error to NetManger for handling.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.OwnAttendance;
import com.brilalin.main.utils.Utils;

/**
 * Handles the update check response and opens the attendance screen on success.
 */
public class CheckUpdateModel implements Response.Listener, Response.ErrorListener {
	Activity activity;
	public CheckUpdateModel(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		Utils.getInstance().getpDialog().dismiss();
		NetManger.handleErrorMessage(activity, error);
	}

	@Override
	public void onResponse(Object response) {
		// The raw response is only logged; its content does not affect which screen opens.
		Log.e("server-data ",""+response);
		Utils.getInstance().getpDialog().dismiss();
		activity.startActivity(new Intent(activity, OwnAttendance.class));
	}
}
