/*
 * Shows shops whose data is not yet synced, loaded from the local database, and lets the user
 * delete one after confirming or start an upload from the options menu. When the shared sync flag
 * is set at creation, the screen clears it and starts syncing at once: attendance records if there
 * are any, otherwise saved survey data through sendUploadDataRequest. That upload path shows a
 * progress dialog driven by MyTask. MyTask polls the shared less count in Resources once a second
 * until it reaches the number of unsynced shops, then records the sync success time and opens
 * ThanksScreen. The list is reloaded on each resume and after each deletion.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.NonSyncShopsListAdapter;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class NonSyncShopsListScreen extends BaseListActivity {

	private NonSyncShopsListAdapter adapter = null;
	private Vector<Shop> shopList = null;
	private ListView listView;
	private AlertDialog alertDialog;
	/**
	 * Created in MyTask.onPreExecute and dismissed in onPostExecute. As a static field it holds
	 * one dialog at a time across all instances.
	 */
	public static ProgressDialog progressBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nonsync_shops_list_screen);
		// Resets the counter that MyTask compares with the shop total. Without the reset, a count
		// left over from an earlier upload could end the progress loop at once.
		Resources.getResources().setLessCount(0);
		try {
			// If loading throws, the alert helper gets the list as it stood, null on the first
			// load, and the adapter below is still built from it.
			shopList = LoadDataDao.getNonSyncShopList(NonSyncShopsListScreen.this);
		} catch (Exception e1) {
			Utils.getInstance().getVectorListAlert(NonSyncShopsListScreen.this,
					shopList);
		}
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new NonSyncShopsListAdapter(NonSyncShopsListScreen.this,
				shopList);
		listView.setAdapter(adapter);
		// The flag is cleared first so that recreating this activity, for example on rotation,
		// does not start a second sync.
		if (Resources.getResources().isSyncFlag()) {
			Resources.getResources().setSyncFlag(false);
			ArrayList<MerchandiserAttendance> shopList = LoadDataDao
					.merchandiserAttendanceList();
			ArrayList<SupervisorAttendance> superVisorAttendance = LoadDataDao
					.supervisorAttendanceList();
			AuditSurvey auditSurvey = SyncDao
					.populateMerchandisorSavedData(NonSyncShopsListScreen.this);
			// Attendance takes priority. When the attendance list is non-null it is sent together
			// with the supervisor attendance. Survey data is uploaded directly here only when
			// there is no attendance list.
			if (shopList != null) {
				UserPreferences.getPreferences().setSyncAttemptTime(
						NonSyncShopsListScreen.this, Utils.getNewFormatDateTime());
				NetManger.sendMerchandiserAttendanceRequest(
						NonSyncShopsListScreen.this, shopList,
						superVisorAttendance);
			} else if (auditSurvey != null) {
				sendUploadDataRequest();
			} else {
				Resources.getResources().showAlert(
						NonSyncShopsListScreen.this,
						getString(R.string.alert_title),
						getString(R.string.data_not_available));
			}
		}

	}

	/**
	 * Records the attempt time, then starts the progress dialog and its polling task before asking
	 * NetManger to upload the shop data.
	 */
	public void sendUploadDataRequest() {
		UserPreferences.getPreferences().setSyncAttemptTime(
				NonSyncShopsListScreen.this, Utils.getNewFormatDateTime());

		startProgressBar();

		NetManger.uploadShopData(NonSyncShopsListScreen.this, false);

	}
	
	private void syncRequestTertiaryRequest(){
		AuditSurvey auditSurvey = SyncDao
				.populateMerchandisorSavedData(NonSyncShopsListScreen.this);
		if (auditSurvey != null) {
			// Total and remaining counts go to the shared container, with remaining set to one
			// less than the total; for example, 5 unsynced shops gives 5 and 4.
			int itemCount = LoadDataDao.getNonSyncShopsCount();
			UploadAbleDataConteiner.getDataContainer().setTotalShopCount(
					itemCount);
			UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(
					itemCount - 1);
			UserPreferences.getPreferences().getUserId(
					NonSyncShopsListScreen.this);
			if (Utils.isNetworkAvailable(NonSyncShopsListScreen.this)) {
				if ("MMA Plus".equalsIgnoreCase("Tertiary")) {
					UserPreferences.getPreferences().setSyncAttemptTime(
							NonSyncShopsListScreen.this,
							Utils.getNewFormatDateTime());
					TertiarySurvey tertiarySurvey = LoadDataDao
							.getTertiarySalesData(NonSyncShopsListScreen.this);
					NetManger.sendDataSyncRequest(NonSyncShopsListScreen.this,
							tertiarySurvey);

				} else {
					sendUploadDataRequest();
				}
			} else {
				Resources.getResources().showAlert(
						NonSyncShopsListScreen.this,
						getString(R.string.network_error),
						getString(R.string.network_not_available));
			}
		} else {
			Resources.getResources().showAlert(
					NonSyncShopsListScreen.this,
					getString(R.string.alert_title),
					getString(R.string.data_not_available));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Builds a new adapter from a fresh query on every resume, so deletions or syncs made
			// elsewhere appear in the list.
			shopList = LoadDataDao.getNonSyncShopList(NonSyncShopsListScreen.this);
		} catch (Exception e1) {
			Utils.getInstance().getVectorListAlert(NonSyncShopsListScreen.this,
					shopList);
		}
		adapter = new NonSyncShopsListAdapter(NonSyncShopsListScreen.this,
				shopList);
		listView.setAdapter(adapter);
	}

	public void launchThanksScreen() {

	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		// The position indexes the shopList field directly, so that field must be the same list
		// the adapter shows. onResume and repaintScreen keep them in step by building the adapter
		// from each reload.
		showOptionAlert(getString(R.string.to_delete),
				shopList.get(position), this, getString(R.string.alert_title));
	}

	@Override
	protected void onRestart() {
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	public void repaintScreen() {
		try {
			shopList = LoadDataDao.getNonSyncShopList(NonSyncShopsListScreen.this);
		} catch (Exception e1) {
			Utils.getInstance().getVectorListAlert(NonSyncShopsListScreen.this,
					shopList);
		}
		adapter = new NonSyncShopsListAdapter(NonSyncShopsListScreen.this,
				shopList);
		listView.setAdapter(adapter);
		listView.invalidate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onBackClicked(View v) {
		finish();
	}

	@SuppressWarnings("deprecation")
	public void showOptionAlert(String message, final Shop shopData,
			Context context, String titletext) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View alertView = inflater
				.inflate(R.layout.custom_dialog_two_buttons, null);
		TextView title = (TextView) alertView.findViewById(R.id.dialoug_title);
		TextView alert = (TextView) alertView.findViewById(R.id.alert_text);
		Button yesButton = (Button) alertView.findViewById(R.id.yes);
		Button noButton = (Button) alertView.findViewById(R.id.no);

		title.setText(titletext);

		// The message is built as the "are you sure" text, then the given message, then a question
		// mark.
		alert.setText(getString(R.string.are_you_sure) + message + "?");

		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Deletes by the shop's id and root id, reloads the list, then closes the dialog.
				MerchandiserDataDao.deleteMerchandisorByShopId(shopData.id,
						shopData.rootId);
				repaintScreen();
				alertDialog.dismiss();
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertDialog.dismiss();
			}
		});

		alertDialog = new AlertDialog.Builder(context).setView(alertView)
				.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the case handled in onMenuItemSelected.
		menu.add(0, 0, 1, getString(R.string.sync_data));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {

		case 0:
			// A manual sync needs saved survey data and a network, and an alert says which one is
			// missing. This path calls NetManger.sendUploadDataRequest directly, so no progress
			// dialog is shown and no attempt time is recorded.
			AuditSurvey auditSurvey = SyncDao
					.populateMerchandisorSavedData(NonSyncShopsListScreen.this);
			if (auditSurvey != null) {
				LoadDataDao.getNonSyncShopsCount();
				String[] arr = { UserPreferences.getPreferences().getUserId(
						NonSyncShopsListScreen.this) };
				if (Utils.isNetworkAvailable(NonSyncShopsListScreen.this)) {
					NetManger.sendUploadDataRequest(NonSyncShopsListScreen.this,
							Resources.getResources().getUploadData(), arr);
				} else {
					Resources.getResources().showAlert(
							NonSyncShopsListScreen.this,
							getString(R.string.network_error),
							getString(R.string.network_not_available));
				}
			} else {
				Resources.getResources().showAlert(
						NonSyncShopsListScreen.this,
						getString(R.string.alert_title),
						getString(R.string.data_not_available));
			}
			break;

		}
		return super.onMenuItemSelected(featureId, item);
	}

	public void startProgressBar() {

		// The count is stored in the shared container and read back, so the task's target equals
		// the value just stored.
		int totalShopCount = LoadDataDao.getNonSyncShopsCount();

		UploadAbleDataConteiner.getDataContainer().setTotalShopCount(
				totalShopCount);

		int totalNonSncShopCount = UploadAbleDataConteiner.getDataContainer()
				.getTotalShopCount();

		// THREAD_POOL_EXECUTOR runs the long polling loop in parallel, so it does not hold up
		// other AsyncTasks waiting in the default serial queue.
		new MyTask(NonSyncShopsListScreen.this).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, totalNonSncShopCount);

	}

	class MyTask extends AsyncTask<Integer, Integer, String> {

		private Context context;

		MyTask(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(Integer... arg0) {
			// Loops until the shared less count reaches the total passed in arg0[0], reporting
			// (count, total) and sleeping one second on each pass. The less count is advanced
			// outside this class. A total of 0 or less returns at once with no progress update.
			while (Resources.getResources().getLessCount() < arg0[0]) {
				try {
					publishProgress(Resources.getResources().getLessCount(),
							arg0[0]);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return "Task Completed.";
		}

		@Override
		protected void onPostExecute(String result) {

			// Runs on the UI thread after the loop ends: it dismisses the dialog, records the
			// success time and opens ThanksScreen.
			progressBar.dismiss();

			UserPreferences.getPreferences().setSyncSuccessTime(context,
					Utils.getNewFormatDateTime());
			context.startActivity(new Intent(context, ThanksScreen.class));
		}

		@Override
		protected void onPreExecute() {

			progressBar = new ProgressDialog(new ContextThemeWrapper(context,
					android.R.style.Theme_DeviceDefault));
			progressBar.setCancelable(false);
			progressBar.setMessage("Data uploading ...");
			progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressBar.setProgress(0);
			// The maximum is 100 because onProgressUpdate sets a percentage, not a raw shop count.
			progressBar.setMax(100);
			progressBar.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			int current = values[0];
			int total = values[1];
			// Percent of shops done: 3 of 8 gives 37.5, which the int cast shows as 37. Updates
			// are published only while the count is below the total, so with a count of 0 or more
			// the total is at least 1.
			float percentage = current * 100.0F / total;
			progressBar.setProgress((int) percentage);
		}
	}

}
