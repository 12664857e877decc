/*
 * Lists the display drive groups for the selected shop and route through DisplayDriveGroupAdapter.
 * Tapping a group records its name as a visited parent title and stores the part before the first
 * "_" as the selected group id. It then opens DisplayDriveProductListScreen. onRestart refreshes
 * the list on return. Back closes the screen only after every group has a visited record, then
 * marks asset type "-15" and reloads the display drive items.
 */
package com.brilalin.main.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.DisplayDriveGroupAdapter;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class DisplayDriveGroupListScreen extends ListActivity {
	private DisplayDriveGroupAdapter adapter;
	private TextView shopName;
	private ListView listView;
	private TextView rootName;
	private TextView date;
	private String shopId;
	private String rootId;
	String selectedShopTitle = null;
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
		rootName.setText("Channel: " + Resources.getResources().getChennelName());
		date.setText("KPI: " + Resources.getResources().getCategoryName());
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new DisplayDriveGroupAdapter(shopId, rootId, this);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources()
				.getSelectedShopName();
		tertiaryPicture = (Button) findViewById(R.id.tertiaryPicture);
		// The layout is shared with other list screens; the tertiary picture button is hidden
		// here.
		tertiaryPicture.setVisibility(View.GONE);

	}

	/**
	 * Returns true only if every group name in the adapter has a visited record under the display
	 * drive key. It keeps looping after a miss, but the result is the same. An empty group list
	 * returns true, so back then closes at once.
	 */
	private boolean isVisitedAssetType() {
		boolean isVisited = true;
		for (int i = 0; i < adapter.getDisplayDriveGroupNameVector().size(); i++) {
			String shopAction = adapter.getDisplayDriveGroupNameVector().get(i);
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
					shopAction, Resources.dATABASE_VISITED_DISPLAY_DRIVE))
				isVisited = false;
		}
		return isVisited;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The visit is recorded before navigating, so the group counts as visited even if nothing
		// is entered on the next screen.
		MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner
				.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				adapter.getDisplayDriveGroupNameVector().get(position),
				Resources.dATABASE_VISITED_DISPLAY_DRIVE);
		// Group names carry the id before the first underscore: "12_Shelf" stores "12". A name
		// with no underscore stores the whole string.
		String[] offTakeGroupInfo = adapter.getDisplayDriveGroupNameVector()
				.get(position).split("_");
		UploadAbleDataConteiner.getDataContainer()
				.setSelectedDisplayDriveGroupId(offTakeGroupInfo[0]);
		Intent intent = new Intent(this, DisplayDriveProductListScreen.class);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		// Notifies the adapter before the superclass restart so rows are redrawn after returning
		// from the product list.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles every back event, including repeats, and always consumes it, whether it closes
		// the screen or shows the alert.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isVisitedAssetType()) {
				MerchandiserDataDao
						.isShopAssetVisited(
								"-15",
								UploadAbleDataConteiner.getDataContainer()
										.getSelectedShopId(),
								UploadAbleDataConteiner.getDataContainer()
										.getSelectedRootId());

				MerchandiserDataDao.insertVisitedAssetTypeItems(
								"-15",
						UploadAbleDataConteiner.getDataContainer()
								.getSelectedShopId(), UploadAbleDataConteiner
								.getDataContainer().getSelectedRootId());
				// Display drive items are reloaded after the visit is recorded and before the
				// screen closes.
				LoadDataDao.populateDisplayDriveItemsItems();
				finish();

			} else
				Resources.getResources().showAlert(this, "Info",
						"Please visit all groups.");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
