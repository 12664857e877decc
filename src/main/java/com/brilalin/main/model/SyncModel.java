/*
 * Handles each reply in a record-by-record upload loop. Each reply deletes the first local
 * merchandiser record and adds one to the less count. If more saved data remains, the next upload
 * is sent with the user id. Otherwise the server-side app version and the route update counts
 * decide between the thanks screen, an app-update alert and a route refresh. At the end, a pending
 * alert title in Resources is shown unless the update alert applies.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.google.gson.Gson;

public class SyncModel implements Response.Listener, Response.ErrorListener {

	Activity activity;

	public SyncModel(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetManger.handleErrorMessage(this.activity, error);
	}

	@Override
	public void onResponse(final Object response) {
		Log.e("server-data ", "" + response);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new Gson();
				boolean isDataUploaded = false;
				// Deleting local copies
				MerchandiserDataDao.deleteFirstMerchandisor();
				// Each successful reply adds one to the less count held in Resources.
				Resources.getResources().setLessCount(Resources.getResources().getLessCount() + 1);
				Object obj = SyncDao.populateMerchandisorSavedData(activity);
				if (obj != null) {
					String[] arr = new String[] { UserPreferences.getPreferences().getUserId(activity) };
					Log.i("SENDING MORE RECORD", "SYNCHING RECORDS");
					// The list is repainted only when the host is NonSyncShopsListScreen. Other
					// hosts keep sending without a repaint.
					if (activity instanceof NonSyncShopsListScreen) ((NonSyncShopsListScreen) activity).repaintScreen();
					NetManger.sendUploadDataRequest(activity, Resources.getResources().getUploadData(), arr);
				} else {
					// A server route count no higher than the stored one means routes are current.
					// A server-side version of "0" then ends the sync with the thanks screen. Any
					// other version marks the data as uploaded, so the update alert follows.
					if (Resources.getResources().getRootUpdateCount() <= UserPreferences.getPreferences().getUpdateRootCount(activity)) {
						if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
							if (activity instanceof MainScreen) ((MainScreen) activity).launchThanksScreen();
							else if (activity instanceof NonSyncShopsListScreen) ((NonSyncShopsListScreen) activity).launchThanksScreen();
							UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
						} else isDataUploaded = true;
					}
					// A higher server count, for example 5 against a stored 4, is saved locally as
					// 5 before the refresh request goes out. A later reply with the same count
					// then compares 5 to 5 and does not refresh again.
					if (Resources.getResources().getRootUpdateCount() > UserPreferences.getPreferences().getUpdateRootCount(activity)) {
						Resources.getResources().setRefereshingRoots(true);
						String[] serverResponse = new String[] { UserPreferences.getPreferences().getUserCode(activity) };
						UserPreferences.getPreferences().setUpdateRootCount(activity, Resources.getResources().getRootUpdateCount());
						NetManger.sendRefreshRoutesRequest(activity, Resources.getResources().getRefreshRout(activity), serverResponse);
					}
				}
				// isDataUploaded becomes true only on the non-"0" version branch, so the update
				// alert takes priority over the general alert from Resources.
				if (!"0".equals(Resources.getResources().getServersideApplicationVersion()) && isDataUploaded)
					Resources.getResources().showUpdateAppAlert(activity, "Info", Resources.getResources().getUpdateApplicationAlert());
				else if (Resources.alertTitle != null && Resources.alertTitle.length() > 0)
					Resources.getResources().showAlert(activity, Resources.alertTitle, Resources.alertMessage);

			}
		});

	}

}
