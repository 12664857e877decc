/*
 * Lists the POSM categories for the chiller type chosen earlier and records a deployment remark
 * for one of them. The shop, route, channel and chiller selections come from the shared
 * UploadAbleDataConteiner, and the survey id is found from the shop id and shop timestamp. Tapping
 * a category stores its row and opens a dialog of remarks kept under key "26". Picking a remark
 * inserts a PosmDeployment row linking chiller, survey, category and remark, refreshes the list
 * and closes the dialog.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.PosmDeploymentListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.PosmDeployment;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class PosmDeploymentScreen extends BaseListActivity{

	private PosmDeploymentListAdapter posmDeploymentadapter=null;
	private ListView listView;
	private Vector<RouteInfo> list;
	private String selectedShopId;
	private String selectedChennelId;
	private String selectedRootId;	
	private int screenType;
	private int selectedRemarkId;
	/**
	 * Counts menu key presses while a remark dialog is open; it goes back to 0 whenever the key
	 * listener dismisses the dialog.
	 */
	private int dialogCounter = 0;
	/**
	 * Looked up once in onCreate as a long and cast to int when stored on each deployment.
	 */
	private long surveyId;
	/**
	 * The most recently shown remark dialog; the remark click handler dismisses it after saving.
	 */
	private AlertDialog alertDialog;
	/**
	 * Row of the tapped category, read later by the remark handler to pick the category id.
	 */
	int selectionPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pposm_list_screen);
		// Set on every creation, so opening this screen counts as a visit whether or not a remark
		// is saved.
		UploadAbleDataConteiner.getDataContainer().setPosmVisited(true);


		selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		selectedChennelId = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId();
		listView = (ListView) findViewById(android.R.id.list);
		// Categories are fetched for the chiller type parsed to an integer, with the second
		// argument fixed at 1.
		Vector<Category> categoryKPIVector = LoadDataDao.getCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), 1);
		surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		posmDeploymentadapter = new PosmDeploymentListAdapter(this, selectedRootId, categoryKPIVector);
		listView.setAdapter(posmDeploymentadapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	
	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);

		selectionPosition = position;
		showCustomMenuItemDiaog(position);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onRestart() {
		// Refreshes the rows before the screen shows again, so remarks saved while it was hidden
		// appear.
		posmDeploymentadapter.notifyDataSetChanged();
		super.onRestart();
	}

	private void showCustomMenuItemDiaog(final int pos){
		// The menu shows the "26" remarks as strings; the click handler reads the same Vector, so
		// a menu position is also an index into it.
		final MenuItemsAdapter adapter = new MenuItemsAdapter(PosmDeploymentScreen.this, Utils.convertToStringArray((Vector)DataHolder.getDataHolder().getRemarksContainer().get("26")));
		final View view = LayoutInflater.from(PosmDeploymentScreen.this).inflate(R.layout.menuitem_dialog_view, null);
		
		ListView lv = (ListView) view.findViewById(R.id.list);

		TextView headerText = (TextView) view.findViewById(R.id.collection_heading_text);
		headerText.setText("Remarks");
		headerText.setSelected(true);


		lv.setAdapter(adapter);
		lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View row,
					int position, long id) {
				
				Vector<Remarks> remarks = (Vector<Remarks>)DataHolder.getDataHolder().getRemarksContainer().get("26");
				// The remark id is read by the clicked position from the same "26" list that fills
				// the menu.
				selectedRemarkId = Utils.parseInteger(remarks.get(position).getRemarkId());
				
				PosmDeployment posmDeployment = new PosmDeployment();
				posmDeployment.setChillerId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
				posmDeployment.setSurveyId((int)surveyId);
				// The category comes from selectionPosition, the row tapped in the main list, not
				// from the remark's position.
				posmDeployment.setCategoryId(Utils.parseInteger(posmDeploymentadapter.getCategoryList().get(selectionPosition).getCategoryId()));
				posmDeployment.setRemarkId(selectedRemarkId);
				MerchandiserDataDao.insertPOSMDeployment(posmDeployment);
				
				posmDeploymentadapter.notifyDataSetChanged();

				// Closing the dialog here ends the pick; the next category tap builds a new
				// dialog.
				alertDialog.dismiss();
			}
		});
		alertDialog = new AlertDialog.Builder(PosmDeploymentScreen.this).setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Dismiss on back, or after the menu key has been counted twice
				if(keyCode == KeyEvent.KEYCODE_MENU){
					dialogCounter++;
				}
				if(((alertDialog != null && dialogCounter >=2))||keyCode == KeyEvent.KEYCODE_BACK) {
					dialogCounter =0;
					dialog.dismiss();
				}
				// Returning false leaves every key, including the ones that dismissed the dialog,
				// to the dialog's default handling.
				return false;
			}
		}).setView(view).show();	
	}



}
