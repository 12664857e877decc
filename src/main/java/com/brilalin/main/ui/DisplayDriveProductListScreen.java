/*
 * Lists the products of the display drive group chosen on the group screen and tracks which ones
 * were opened. onCreate reloads the display drive items and copies the group id into the off-take
 * group slot. It then builds the adapter for the shop, route and group. Tapping a product records
 * its title as visited under the product-list key, stores its id and opens
 * DisplayDriveRemarksListScreen. Back closes the screen only when every listed product title has a
 * visited record, reloading the items first.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.DisplayDriveProductListAdapter;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class DisplayDriveProductListScreen extends BaseListActivity {
	private DisplayDriveProductListAdapter adapter;
	private DatabaseHandler dbDatabaseHandler = null;
	private TextView shopName;
	private ListView listView;
	private String shopId;
	private TextView rootName;
	private TextView date;
	private String groupId;
	private String rootId;
	private String selectedShopTitle = null;

	private Button tertiaryPicture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.off_take_title_list_screen);
		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);
		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel) + ": "
				+ Resources.getResources().getChennelName());
		date.setText(getString(R.string.kpi) + ": "
				+ Resources.getResources().getCategoryName());
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		// Must run before the adapter below; the products for the shop_root_group key come from
		// this load.
		LoadDataDao.populateDisplayDriveItemsItems();
		// The group picked on the previous screen.
		groupId = UploadAbleDataConteiner.getDataContainer().getSelectedDisplayDriveGroupId();
		// Stores the same group id as the selected off-take group in the shared container, so
		// anything reading that slot sees this display drive group.
		UploadAbleDataConteiner.getDataContainer()
				.setSelectedOffTakeGroupId(groupId);
		selectedShopTitle = Resources.getResources().getSelectedShopName();
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new DisplayDriveProductListAdapter(shopId, rootId, groupId,
				this);
		listView.setAdapter(adapter);
		tertiaryPicture = (Button) findViewById(R.id.tertiaryPicture);
		tertiaryPicture.setVisibility(View.GONE);

	}

	/**
	 * Same rule as the group screen, but checks product titles under the product-list key. Visits
	 * are matched by title, so two products with the same title share one visited record. An empty
	 * list returns true.
	 */
	private boolean isVisitedAssetType() {
		boolean isVisited = true;
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
			String shopAction = adapter.getParentTitleVector().get(i)
					.getProductTitle();
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
					shopAction,
					Resources.dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST))
				isVisited = false;
		}
		return isVisited;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The title is marked visited before the remarks screen opens, whatever happens there.
		MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner
				.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				adapter.getParentTitleVector().get(position).getProductTitle(),
				Resources.dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST);

		// The product id, not the title, is handed to the remarks screen through the shared
		// container.
		UploadAbleDataConteiner.getDataContainer().setSelectedProductId(
				adapter.getParentTitleVector().get(position).getProductId());

		Intent intent = new Intent(this, DisplayDriveRemarksListScreen.class);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		// Notifies the adapter on return from the remarks screen, before the superclass restart,
		// so rows are redrawn.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back event is consumed. When all products are visited, the items are reloaded and
		// the screen finishes; otherwise the alert is shown and the screen stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isVisitedAssetType()) {
				LoadDataDao.populateDisplayDriveItemsItems();
				finish();
			} else
				Resources.getResources().showAlert(
						this,
						getString(R.string.alert_title),
						getString(R.string.visit_all_products));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
