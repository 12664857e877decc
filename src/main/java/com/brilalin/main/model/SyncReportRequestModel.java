/*
 * Handles the reply for the surveyor sync report of a chosen date. The JSON array is parsed into
 * SurveyorSync items, stored in the shared DataHolder and shown in SyncStatusListScreen. Errors
 * close the progress dialog and show the response error.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.SurveyorSync;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.SyncStatusListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class SyncReportRequestModel implements Response.Listener<JSONArray>, Response.ErrorListener {
	Activity activity;
	private String selectedDate;

	/**
	 * @param context the activity
	 */
	public SyncReportRequestModel(Activity context, String date) {
		activity = context;
		selectedDate = date;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Utils.getInstance().getpDialog().dismiss();
		NetManger.showResponceError(error, activity);
	}

	@Override
	public void onResponse(final JSONArray response) {
		// The dialog is closed before parsing, so it disappears even when no screen opens
		// afterwards.
		Utils.getInstance().getpDialog().dismiss();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Gson gson = new Gson();

				ArrayList<SurveyorSync> surveyorSyncArrayList = gson.fromJson(response.toString(), new TypeToken<ArrayList<SurveyorSync>>() {
				}.getType());

				// When the list is null, DataHolder and the current screen stay unchanged.
				if (surveyorSyncArrayList != null) {

					DataHolder.getDataHolder().setSurveyorSyncArrayList(null);
					DataHolder.getDataHolder().setSurveyorSyncArrayList(surveyorSyncArrayList);
					// SyncStatusListScreen is started after the list is stored, so the data is
					// already in DataHolder when the screen opens.
					Intent intent = new Intent(activity, SyncStatusListScreen.class);
					activity.startActivity(intent);
				}
			}
		});

	}

}
