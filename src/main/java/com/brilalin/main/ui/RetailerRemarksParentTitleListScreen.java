/*
 * Lists the retailer remark types for the selected shop and route, recording each type as visited
 * when opened before moving on to RetailerRemarksScreen. Leaving is gated: the cancel button and
 * the back key both go through backPress, which finishes the screen only when every listed type
 * has been visited.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.R;
import com.brilalin.main.adapters.RetailerRemarksParentTitleAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class RetailerRemarksParentTitleListScreen extends BaseListActivity {
	private RetailerRemarksParentTitleAdapter adapter;
	private ListView listView;

	private TextView rootName, date, shopName;

	/**
	 * Ids read once at creation and shared by the adapter and the visit checks.
	 */
	private String rootId, shopId;
	private String selectedShopTitle = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);
		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);

		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
		date.setText(getString(R.string.kpi)+": "+Resources.getResources().getCategoryName());

		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		listView = (ListView) findViewById(android.R.id.list);
		adapter = new RetailerRemarksParentTitleAdapter(shopId,rootId,this);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();
	}

	/**
	 * Returns true only when every remark type in the adapter is recorded as visited with flag
	 * "0"; an empty list yields true.
	 */
	private boolean isVisitedAssetType(){
		boolean vistedAll = true;
		for(int i =0; i < adapter.getParentTitleVector().size();i++){
			String picType = ((Remarks)adapter.getParentTitleVector().get(i)).getRemarkTypeTitle();
			boolean isTypeVisited = MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, picType, "0");
			if(!isTypeVisited)
				vistedAll = false;
		}
		return vistedAll;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Marks the tapped type visited before opening it, so returning from the remarks screen
		// already counts it.
		MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				((Remarks)adapter.getParentTitleVector().get(position)).getRemarkTypeTitle(), "0");
		
		// The chosen type id goes into the shared container, where the remarks screen can read it.
		UploadAbleDataConteiner.getDataContainer().setSelectedRetailerRemarkTypeId(((Remarks)adapter.getParentTitleVector().get(position)).getRemarkTypeId());

		Intent i = new Intent(this, RetailerRemarksScreen.class);
		startActivity(i);
	}

	@Override
	protected void onRestart() {
		// Refreshes the rows on return so the newly visited type shows its state.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	public void onCancelButton(View v){
		backPress();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and always routed to backPress.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void backPress(){
		if (isVisitedAssetType()) {
			MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-25", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			// When all types are visited, the shop is marked as having visited asset type "-25"
			// for this route, then the screen closes.
			MerchandiserDataDao.insertVisitedAssetTypeItems("-25", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			finish();
		}else{
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_retailer_remarks));
		}
	}
}
