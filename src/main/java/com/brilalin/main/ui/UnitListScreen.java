/*
 * Lists the units for the selected shop. Tapping one opens the camera, and a successful photo
 * marks that unit visited under type "-3", stores it in the data holder and opens the category
 * remark screen. The header shows the shop name, channel and KPI category from the shared
 * resources. Leaving always saves the survey end time, but finishes only when every listed unit
 * has a visited record; otherwise an alert asks the user to visit them all.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.UnitAdapter;
import com.brilalin.main.bo.Unit;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class UnitListScreen extends BaseListActivity{

	private static final int CAMERA_PIC_REQUEST = 1;

	private UnitAdapter adapter;
	private ListView listView;
	/**
	 * Position of the last tapped row, kept across the camera round trip so takePicture and
	 * onActivityResult work on the same unit.
	 */
	private int selectedPosoition;

	private TextView date,shopName,rootName ;
	private String rootId;
	private String shopId;

	private String selectedShopTitle = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView)findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);

		rootName = (TextView)findViewById(R.id.rootname_text);

		rootName = (TextView)findViewById(R.id.rootname_text);
		date  = (TextView)findViewById(R.id.date_text);

		rootName.setText("Channel: "+Resources.getResources().getChennelName());

		date.setText("KPI: "+Resources.getResources().getCategoryName());

		// Ids cached here are used by isVisitedAssetType; markRed reads them from the container
		// again.
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		listView = (ListView)findViewById(android.R.id.list);
		adapter = new UnitAdapter(this);
		listView.setAdapter(adapter);
		
		selectedShopTitle = Resources.getResources().getSelectedShopName();
	}

	/**
	 * Checks each unit in the adapter against the database. It returns true for an empty list and
	 * false if any unit lacks a visited record under "-3", continuing to loop after the first
	 * miss.
	 */
	private boolean isVisitedAssetType() {
		boolean isVisited = true;
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
			String shopAction = ((Unit) adapter.getParentTitleVector().get(i)).getId();
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, shopAction, "-3")) {
				isVisited = false;
			}
		}
		return isVisited;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedPosoition = position;
		takePicture();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only a successful photo continues; a cancelled camera leaves the unit unmarked and stays
		// on this screen.
		if(requestCode == CAMERA_PIC_REQUEST&&RESULT_OK == resultCode){
			markRed(selectedPosoition);
			DataHolder.getDataHolder().setUnit((Unit) adapter.getParentTitleVector().get(selectedPosoition));
			Intent intent  = new Intent(this,CategoryRemarkListScreen.class);
			// Sets the menu source to the secondary display screen type before the remark list
			// starts.
			DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_SCANDARY_DISPLAY);
			startActivity(intent);
		}
	}

	private void takePicture() {

		Intent cameraIntent = new Intent(this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.image_type), 17);
		// The unit's id becomes the image id, so each photo is tied to the tapped unit.
		cameraIntent.putExtra(getString(R.string.image_id), ((Unit) adapter.getParentTitleVector().get(selectedPosoition)).getId());
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
	}

	private void markRed(int position){
		String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String title = ((Unit) adapter.getParentTitleVector().get(position)).getId();
		// Inserts only when no record exists, so repeat photos of the same unit don't add
		// duplicate visit rows.
		if (!MerchandiserDataDao.isAssetParentTitleVisited(selectedShopId, selectedRootId, title, "-3")) {
			MerchandiserDataDao.insertVisitedParentTitle(selectedShopId, selectedRootId, title, "-3");
		}
	}

	@Override
	protected void onRestart() {
		// Redraws the rows when the user comes back to this screen, for example from the remark
		// list.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so leaving always goes through the visit check.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View view) {
		backPress();
	}

	private void backPress() {		
		// The end time is saved on every attempt to leave, even when the alert then blocks it.
		Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
		if (isVisitedAssetType()) {
			finish();
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_asset_tracking));
		}
	}
}
