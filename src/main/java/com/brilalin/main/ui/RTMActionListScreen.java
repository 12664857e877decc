/*
 * Shows the RTM categories for the shop selected in Resources and lets the user attach a remark to
 * each one. Tapping a category saves its position and opens a dialog that lists the remarks stored
 * under key "12" in DataHolder. Picking a remark marks the category visited, saves the remark
 * against the current survey and refreshes the list. Back or cancel closes the screen only once
 * every category is visited; then a visit record is written. alertDialog always points at
 * whichever dialog was shown last.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.RTMActionListAdapter;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class RTMActionListScreen extends BaseListActivity {

	private ListView listView;
	private TextView shopName;
	private RTMActionListAdapter adapter;
	private Shop shopObject;
	/**
	 * The dialog shown most recently; the remark click handler and the "no" button dismiss
	 * whatever this points at.
	 */
	private AlertDialog alertDialog;
	/**
	 * Counts menu key presses across dialog showings and is reset only when the key listener
	 * dismisses a dialog.
	 */
	private int dialogCounter = 0;
	private String assetTypeId;
	private int selectedRemarkId;
	/**
	 * Position of the last tapped category; the remark dialog's click handler reads it to choose
	 * the category the remark belongs to, so it must be set before the dialog opens.
	 */
	private int mainListPosition = 0;

	private Date mydate = new Date();
	private Calendar calendar;
	private SimpleDateFormat sdf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_actions_list_screen);
		calendar = Calendar.getInstance();
		mydate = calendar.getTime();
		sdf = new SimpleDateFormat("MMMM dd, yyyy");
		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(getString(R.string.options));
		shopName.setSelected(true);
		listView = (ListView) findViewById(android.R.id.list);
		shopObject = Resources.getResources().getSelectedShopObj();
		// Built from the shop's id and route id; its getCategoryList drives both the visited check
		// and the saving of remarks.
		adapter = new RTMActionListAdapter(this, shopObject.id,
				shopObject.rootId);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		mainListPosition = position;
		openRTMRemarks();
	}

	@Override
	protected void onRestart() {
		// Redraws the rows when the activity returns to the foreground so they show the current
		// visited state.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through the same visited check as the cancel button; returning true stops
		// the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View view) {
		backPress();
	}

	private void repaint() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Keeps the vector's order, so array index i is remark i; the dialog's click handler relies on
	 * this to map a tapped row back to its remark. An empty vector gives an empty array.
	 */
	public String[] convertToStringArray(Vector<Remarks> remarksList) {
		String remarkArrayList[] = new String[remarksList.size()];
		int count = 0;
		for (Remarks remark : remarksList) {
			remarkArrayList[count++] = remark.getRemarkTitle();
		}
		return remarkArrayList;
	}

	private void showCustomMenuItemDiaog() {
		MenuItemsAdapter adapter = new MenuItemsAdapter(this,
				convertToStringArray((Vector<Remarks>) DataHolder
						.getDataHolder().getRemarksContainer().get("12")));
		View view = LayoutInflater.from(this).inflate(
				R.layout.menuitem_dialog_view, null);
		ListView lv = (ListView) view.findViewById(R.id.list);
		TextView headerText = (TextView) view
				.findViewById(R.id.collection_heading_text);
		headerText.setText(Resources.getResources().getSelectedShopName());
		headerText.setSelected(true);
		lv.setAdapter(adapter);
		lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View row,
									int position, long id) {

				// Re-reads the same "12" list that filled the dialog, so position indexes the
				// remark that was tapped.
				Vector<Remarks> remarks = (Vector<Remarks>) DataHolder
						.getDataHolder().getRemarksContainer().get("12");
				selectedRemarkId = Utils.parseInteger(remarks.get(position)
						.getRemarkId());


				// Only the first pick for a category is stored. If the category is already
				// visited, nothing is saved and the handler just repaints and closes the dialog.
				if (!MerchandiserDataDao.isAssetParentTitleVisited(
						shopObject.id,
						shopObject.rootId,
						RTMActionListScreen.this.adapter.getCategoryList().get(mainListPosition)
								.getCategoryTitle(),
						Resources.DATABASE_VISITED_RTM)) {
					MerchandiserDataDao.insertVisitedParentTitle(
							shopObject.id,
							shopObject.rootId,
							RTMActionListScreen.this.adapter.getCategoryList().get(mainListPosition)
									.getCategoryTitle(),
							Resources.DATABASE_VISITED_RTM);

					String shopId = UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId();
					String routeId = UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId();
					String shopTimeStamp = UploadAbleDataConteiner
							.getDataContainer().getShopTimeStamp();

					// The survey id comes from the upload container's shop, route and shop
					// timestamp, not from shopObject.
					long surveyId = MerchandiserDataDao.getSurveyId(shopId,
							routeId, shopTimeStamp);

					MerchandiserDataDao.insertMerchandiserSurveyRtmRemarks(
							surveyId,
							RTMActionListScreen.this.adapter.getCategoryList().get(mainListPosition)
									.getCategoryId(), selectedRemarkId);

				}
				repaint();
				alertDialog.dismiss();
			}
		});

		alertDialog = new AlertDialog.Builder(this)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						// Dismiss on back, or once the menu key has been pressed twice
						if (keyCode == KeyEvent.KEYCODE_MENU) {
							dialogCounter++;
						}
						// && binds before ||, so back always dismisses, while menu dismisses only
						// from the second press on. For example, the first menu press sets the
						// counter to 1 and keeps the dialog, and the second sets it to 2,
						// dismisses and resets it to 0. Returning false leaves default key
						// handling in place.
						if (alertDialog != null && dialogCounter >= 2
								|| keyCode == KeyEvent.KEYCODE_BACK) {
							dialogCounter = 0;
							dialog.dismiss();
						}
						return false;

					}
				}).setView(view).show();
	}


	/**
	 * Checks every category without stopping at the first miss, and returns true for an empty
	 * category list.
	 */
	private boolean isVisitedAssetType() {
		boolean isVisited = true;
		for (int i = 0; i < adapter.getCategoryList().size(); i++) {
			RTMCategory shopAction = adapter.getCategoryList().get(i);
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopObject.id,
					shopObject.rootId, shopAction.getCategoryTitle(),
					Resources.DATABASE_VISITED_RTM)) {
				isVisited = false;
			}
		}
		return isVisited;
	}


	/**
	 * Reached from a list click after mainListPosition has been set.
	 */
	private void openRTMRemarks() {
		String id = Resources.getResources().getSelectedShopObj().id;
		String rootId = Resources.getResources().getSelectedShopObj().rootId;
		showCustomMenuItemDiaog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Two-button dialog: "yes" refreshes the list and opens the remark dialog, which replaces
	 * alertDialog, and "no" dismisses alertDialog.
	 */
	private void shopOverwriteAlert(Context context, String titletext,
									String message) {

		View view = LayoutInflater.from(context).inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView title = (TextView) view.findViewById(R.id.dialoug_title);
		TextView alert = (TextView) view.findViewById(R.id.alert_text);
		Button yes = (Button) view.findViewById(R.id.yes);
		Button no = (Button) view.findViewById(R.id.no);
		title.setText(titletext);
		alert.setText(message);

		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adapter.notifyDataSetChanged();
				showCustomMenuItemDiaog();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		alertDialog = new AlertDialog.Builder(context)
				.setView(view).show();

	}


	private void backPress() {
		// Leaving is blocked until every category has a visited record; otherwise the user gets an
		// alert and the screen stays open.
		if (isVisitedAssetType()) {
			MerchandiserDataDao.isShopAssetVisited(
					"-7", UploadAbleDataConteiner
							.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId());
			// Records the "-7" asset-type entry for the upload container's selected shop and route
			// before finishing.
			MerchandiserDataDao.insertVisitedAssetTypeItems(
					"-7",
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId());
			finish();
		} else {
			Resources.getResources().showAlert(
					this,
					getString(R.string.alert_title),
					getString(R.string.visit_all_rtm_categories));
		}
	}
}
