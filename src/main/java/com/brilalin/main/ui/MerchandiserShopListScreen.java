/*
 * Lists the shops of one merchandiser, named by id and name extras, for a supervisor visit.
 * Tapping a shop records the root, merchandiser, shop and a visit timestamp in the shared
 * SuperUploadAbleDataConteiner, then opens the camera screen. The submit button uploads only after
 * a shop is chosen and while the network is up. The cancel button offers to save the visit to the
 * local database through storeDataInDatabase. The first back press is consumed, and onResume
 * closes the screen once the shared upload-success flag is set.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.adapters.MerchandiserShopListAdapter;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MerchandiserShopListScreen extends BaseListActivity implements
		AdapterView.OnItemSelectedListener {

	private MerchandiserShopListAdapter adapter;
	private Calendar cal;
	private Date mydate;
	private SimpleDateFormat sdf;
	private TextView headingText;
	private String selectedMerchandiserId;
	private ArrayAdapter<String> spinnerArrayAdapter;
	private Spinner remarksSpinner;
	private AlertDialog alertDialog;
	/**
	 * Request code passed with the camera screen launch in onListItemClick.
	 */
	private static final int CAMERA_PIC_REQUEST = 1;

	public MerchandiserShopListScreen() {
		mydate = new Date();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchandiser_shoplist_screen);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		// The intent must carry extras. getExtras() returns null when there are none, and both
		// reads here depend on it.
		headingText.setText(getIntent().getExtras().getString(
				getString(R.string.mer_name)));
		headingText.setSelected(true);
		remarksSpinner = (Spinner) findViewById(R.id.remarks_spinner);
		selectedMerchandiserId = getIntent().getExtras().getString(
				getString(R.string.mer_id));
		adapter = new MerchandiserShopListAdapter(this, selectedMerchandiserId);
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		remarksSpinner.setAdapter(spinnerArrayAdapter);
		setListAdapter(adapter);
		remarksSpinner.setOnItemSelectedListener(this);

	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		// The timestamp is taken at tap time with the pattern from string resources. Together with
		// the shop id, it is the key storeDataInDatabase uses to decide between update and insert.
		cal = Calendar.getInstance();
		mydate = cal.getTime();
		sdf = (new SimpleDateFormat(getString(R.string.simple_date_formate)));
		String visitTimeStamp = sdf.format(mydate);
		// These setters fill the shared container that onSubmitClick, the cancel dialog and
		// storeDataInDatabase read later. A non-null selected shop id is what lets submit and save
		// go ahead instead of showing the select-shop alert.
		SuperUploadAbleDataConteiner.getDataContainer().setSelectedRootId(
				UserPreferences.getPreferences().getUserSelectedRoot(
						MerchandiserShopListScreen.this));
		SuperUploadAbleDataConteiner.getDataContainer()
				.setSelectedMerchandisorId(selectedMerchandiserId);
		MerchandisorShopsList shopList = (MerchandisorShopsList) lv
				.getAdapter().getItem(position);
		SuperUploadAbleDataConteiner.getDataContainer().setSelectedShopId(
				shopList.getShopId());
		SuperUploadAbleDataConteiner.getDataContainer().setShopTimeStamp(
				visitTimeStamp);
	
		Intent cameraIntent = new Intent(this, CameraActivity.class);
		// The image-type extra is read by CameraActivity, and the result returns under
		// CAMERA_PIC_REQUEST.
		cameraIntent.putExtra(getString(R.string.image_type), 3);
		startActivityForResult(cameraIntent, MerchandiserShopListScreen.CAMERA_PIC_REQUEST);
		

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to this screen after a successful upload closes it, returning the user past
		// the shop list.
		if (Resources.getResources().isDataUploadedSuccessfully()) {
			finish();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View v,
			int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	public void onSubmitClick(View v) {
		// Submit needs a shop chosen first. The upload sends Resources' upload data with an array
		// holding only the user id.
		if (SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId() != null) {
			String[] arr = { UserPreferences.getPreferences().getUserId(this) };
			if (Utils.isNetworkAvailable(this)) {
				NetManger.sendSupervisorUploadDataRequest(this,
						Resources.getResources().getUploadData(), arr);
			} else {
				Resources.getResources().showAlert(
						this,
						getString(R.string.network_error),
						getString(R.string.network_unavailable));
			}
		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.select_shop_before_submit));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is consumed, and returning true stops the
		// default finish. The user leaves through the cancel dialog instead, while held-key
		// repeats fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void launchThanksScreen() {
		Intent intent = new Intent(this, ThanksScreen.class);
		startActivity(intent);
	}

	public void onCancelButton(View v) {
		// Cancel does not leave directly. In the dialog, yes saves and closes, and no closes
		// without saving.
		showOptionAlert(MerchandiserShopListScreen.this,
				getString(R.string.alert_title),
				getString(R.string.save_data_alert));
	}

	@SuppressWarnings("deprecation")
	public void showOptionAlert(Context context, String titletext,
			String message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View alertView = inflater.inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView title = (TextView) alertView
				.findViewById(R.id.dialoug_title);
		TextView alert = (TextView) alertView.findViewById(R.id.alert_text);
		Button yesButton = (Button) alertView.findViewById(R.id.yes);
		Button noButton = (Button) alertView.findViewById(R.id.no);

		title.setText(titletext);
		alert.setText(message);

		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Saving needs a selected shop. Without one the dialog stays open and an alert
				// asks the user to pick a shop.
				if (SuperUploadAbleDataConteiner.getDataContainer()
						.getSelectedShopId() != null) {
					storeDataInDatabase();
					finish();
				} else {
					Resources
							.getResources()
							.showAlert(
									MerchandiserShopListScreen.this,
									getString(R.string.alert_title),
									getString(R.string.select_shop_before_save_data));
				}
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		alertDialog = new AlertDialog.Builder(context).setView(alertView)
				.show();
	}

	public void storeDataInDatabase() {
		// An update-or-insert keyed by shop id and visit timestamp. If a row exists for that pair
		// it is updated with the container's current values; otherwise a new row is inserted with
		// the same values.
		boolean status = SupervisorDataDao
				.isSupervisorDataExist(
						SuperUploadAbleDataConteiner.getDataContainer()
								.getSelectedShopId(),
						SuperUploadAbleDataConteiner.getDataContainer()
								.getShopTimeStamp());
		if (status) {
			SupervisorDataDao
					.updateSupervidorDataItems(
							SuperUploadAbleDataConteiner.getDataContainer()
									.getSelectedRootId(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getSelectedMerchandisorId(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getSelectedShopId(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getRemarksId()
									+ "",
							SuperUploadAbleDataConteiner.getDataContainer()
									.getShopTimeStamp(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getShopImage());
		} else {
			SupervisorDataDao
					.insertSupervisorDataItems(
							SuperUploadAbleDataConteiner.getDataContainer()
									.getSelectedRootId(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getSelectedMerchandisorId(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getSelectedShopId(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getRemarksId()
									+ "",
							SuperUploadAbleDataConteiner.getDataContainer()
									.getShopTimeStamp(),
							SuperUploadAbleDataConteiner.getDataContainer()
									.getShopImage());
		}
		// After the supervisor row is written, the shop is marked visited with flag "1". The root
		// id here comes from UploadAbleDataConteiner, a different shared container from the one
		// used above.
		MerchandiserDataDao
				.insertVisitedShopId(
						SuperUploadAbleDataConteiner.getDataContainer()
								.getSelectedShopId(),
						UploadAbleDataConteiner.getDataContainer()
								.getSelectedRootId(), "1");
	}

	@Override
	protected void onRestart() {
		// Tells the list to redraw from the adapter's data when the user returns, for example from
		// the camera screen.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}
}
