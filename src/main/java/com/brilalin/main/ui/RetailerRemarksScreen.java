/*
 * Builds a checklist screen from the remark templates stored under the currently selected remark
 * type, one bold white check box per template with a separator bar below each. Clicking a box
 * records its state in assetTrackingState at the same index as a_plus_array and remarksVector, so
 * the three arrays must stay parallel. Pressing Save in the options menu or Back calls
 * tempStoreRetailerRemarksData, which writes every ticked remark to the database under the current
 * survey id. The screen then closes, or it stays open with an alert when remarks exist but none is
 * ticked.
 */
package com.brilalin.main.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.RetailerRemarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.Vector;

public class RetailerRemarksScreen extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Column that receives one horizontal row per remark, each followed by a separator image.
	 */
	private LinearLayout viewHolderLinearLayout;
	private LinearLayout innerViewHolderLinearLayout;

	private Vector<Remarks> remarksVector;
	private Vector<RetailerRemarks> retailerRemarksVector;
	private TextView headingText;
	private TextView rootName = null;
	private TextView date = null;

	/**
	 * Set by tempStoreRetailerRemarksData and read right after it by both exit paths; true means
	 * remarks exist but none was ticked.
	 */
	boolean emptyFiledCheck = false;

	private String rootId;
	private String shopId;

	/**
	 * One entry per remark, indexed like remarksVector; entries stay null until their box is
	 * clicked, and null counts as unticked.
	 */
	private Boolean[] assetTrackingState;

	private CheckBox[] a_plus_array;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.retailer_remarks_screen);

		headingText = (TextView) findViewById(R.id.collection_heading_text);

		headingText.setText(Resources.getResources().getSelectedShopName());
		headingText.setSelected(true);

		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel) + ":"
				+ Resources.getResources().getChennelName());

		date.setText(getString(R.string.kpi) + " :"
				+ Resources.getResources().getCategoryName());

		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);

		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(7);

		InputFilter[] fArray1 = new InputFilter[1];
		fArray1[0] = new InputFilter.LengthFilter(5);

		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		
		// The remark list is looked up in the shared holder by the selected remark type id, so
		// that id must be set before this screen starts.
		remarksVector = (Vector<Remarks>) DataHolder.getDataHolder().getRemarksContainer().get(UploadAbleDataConteiner.getDataContainer().getSelectedRetailerRemarkTypeId());

		// Both arrays are sized only here; with no remarks they stay null and no check boxes
		// exist, so onClick can never run against them.
		if (remarksVector != null && remarksVector.size() > 0) {
			a_plus_array = new CheckBox[remarksVector.size()];

			assetTrackingState = new Boolean[remarksVector.size()];

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			for (int i = 0; i < remarksVector.size(); i++) {

				innerViewHolderLinearLayout = new LinearLayout(this);
				// 0 is LinearLayout.HORIZONTAL.
				innerViewHolderLinearLayout.setOrientation(0);
				CheckBox availablePlus = (CheckBox) LayoutInflater.from(this)
						.inflate(R.layout.checkbox, null);
				innerViewHolderLinearLayout.addView(availablePlus);

				availablePlus.setText(remarksVector.get(i).getRemarkTitle());
				availablePlus.setTextColor(ColorStateList.valueOf(Color.WHITE));
				availablePlus.setTypeface(null, Typeface.BOLD);
				availablePlus.setTextSize(16l);
				availablePlus.setOnClickListener(this);
				// Storing the box at index i lets onClick map the clicked view back to remark i.
				a_plus_array[i] = availablePlus;
				viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

				ImageView horizentalSeperator = new ImageView(this);
				horizentalSeperator.setImageResource(R.drawable.seperator_bar);
				horizentalSeperator.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				viewHolderLinearLayout.addView(horizentalSeperator);
			}

		} else {
			// With no remarks the layout stays empty and only an alert is shown; the screen still
			// opens.
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.product_not_available));
		}

	}

	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(getString(R.string.save));

		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * Only a Save item is added to the menu, so selecting any item runs the store-and-close check.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {

		tempStoreRetailerRemarksData();

		if (emptyFiledCheck) {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.enter_atleast_one_option));
		} else {
			finish();
		}

		return super.onMenuItemSelected(featureId, menuItem);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 reacts only to the first Back event, not to auto-repeats while the
		// key is held.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			tempStoreRetailerRemarksData();

			if (emptyFiledCheck) {
				Resources.getResources().showAlert(this,
						getString(R.string.alert_title),
						getString(R.string.enter_atleast_one_option));
			} else {
				finish();
			}
			// Returning true consumes Back, so the screen does not close while the alert is shown.
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Example: with three remarks and only the second ticked, assetTrackingState is [null, true,
	 * null], so one RetailerRemarks holding the second id and title is inserted and
	 * emptyFiledCheck becomes false. With none ticked the vector stays empty and emptyFiledCheck
	 * becomes true.
	 */
	private void tempStoreRetailerRemarksData() {

		// Rebuilt on every call, so it reflects only the current check-box states.
		retailerRemarksVector = new Vector<RetailerRemarks>();
		RetailerRemarks retailerRemarks = null;

		if (remarksVector != null && remarksVector.size() > 0) {

			for (int i = 0; i < remarksVector.size(); i++) {

				retailerRemarks = new RetailerRemarks();

				retailerRemarks.setRemarkId(remarksVector.get(i).getRemarkId());

				if (assetTrackingState[i] != null && assetTrackingState[i]) {
					retailerRemarks.setRemarksAvailable(remarksVector.get(i).getRemarkTitle());
					retailerRemarksVector.add(retailerRemarks);
				}

			}
			
			for (RetailerRemarks retailerRemarks2 : retailerRemarksVector) {
				// The survey id from preferences is turned into a string for the DAO; every ticked
				// remark is inserted again on each call.
				MerchandiserDataDao.insertRetailerRemarks(""+UserPreferences.getPreferences().getSurveyId(this), retailerRemarks2.getRemarkId(), retailerRemarks2.getRemarksAvailable());
			}

		}

		// With no remarks loaded there is nothing to check, so emptyFiledCheck stays false and the
		// screen can close through save or back.
		if (retailerRemarksVector.size() > 0 || remarksVector == null || remarksVector.size() == 0) {
			emptyFiledCheck = false;
		} else {
			emptyFiledCheck = true;
		}
	}

	@Override
	public void onClick(View view) {

		// Compares by reference to find which stored check box was clicked, then copies its
		// checked state to the same index.
		for (int i = 0; i < remarksVector.size(); i++) {

			if (a_plus_array[i] == view) {
				if (a_plus_array[i].isChecked()) {
					assetTrackingState[i] = true;
				} else {
					assetTrackingState[i] = false;
				}
			}

		}
	}

}
