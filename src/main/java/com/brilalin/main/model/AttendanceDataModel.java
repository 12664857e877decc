/*
 * Volley callback run after attendance is posted: any success reply marks all unsent merchandiser
 * and supervisor attendance rows as synced, then checks for saved shop data to decide whether to
 * start the next upload or show an alert. Errors go to NetManger.handleErrorMessage without
 * touching the sync flags.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

public class AttendanceDataModel implements Response.Listener, Response.ErrorListener {

	Activity activity;

	public AttendanceDataModel(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		NetManger.handleErrorMessage(activity, error);

	}

	@Override
	public void onResponse(Object response) {
		
		Log.e("server-data ",""+response);

		// The reply body is only logged, never inspected, so any non-error response counts as
		// accepted.
		MerchandiserDataDao.updateMerchandiserAttendance();

		SupervisorDataDao.updateSupervisorAttendance();

		AuditSurvey data = SyncDao.populateMerchandisorSavedData(activity);

		Utils.getRoudProgressBar(activity).dismiss();

		if (data != null) {

			String urlArguments[] = { UserPreferences.getPreferences()
					.getUserId(activity) };

			data = SyncDao.populateMerchandisorSavedData(activity);

			// Only a NonSyncShopsListScreen goes on to upload; from any other activity the method
			// ends here after dismissing the progress bar.
			if (activity instanceof NonSyncShopsListScreen) {
				if (data != null) {
					((NonSyncShopsListScreen) activity).sendUploadDataRequest();

				} else {

					Resources.getResources().showAlert(
							activity,
							activity.getString(R.string.alert_title),
							activity.getString(R.string.data_completed));
				}

			}

		} else {
			Resources.getResources().showAlert(
					activity,
					activity.getString(R.string.alert_title),
					activity.getString(R.string.data_not_available));
			}

	}

}
