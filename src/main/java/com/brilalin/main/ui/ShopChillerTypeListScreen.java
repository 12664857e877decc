/*
 * Lists the chillers of the selected shop and root and drives the chiller visit. On creation it
 * wipes this shop's earlier visit records and then loads the chiller list. Each tap stores the
 * chosen chiller's ids in the shared upload container before opening ChillerRemarksListScreen.
 * Visit state lives in MerchandiserDataDao, keyed by shop id, root id and each chiller's shop
 * chiller id. Back is allowed only once every listed chiller is recorded as visited; then the
 * shop's "-8" asset entry is recorded and the screen closes, and otherwise an alert asks for all
 * fields to be visited.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopChillerListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ShopChillerTypeListScreen extends BaseListActivity {

	/**
	 * Request code checked in onActivityResult against the result of a camera launch.
	 */
	private static final int CAMERA_PIC_CHILLER_REQUEST = 2;

	private ListView listView = null;

	private TextView title = null;

	private ShopChillerListAdapter adapter = null;

	private ArrayList<ShopChillerList> chillerLists = null;

	private int selectedPosition;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nonsync_shops_list_screen);

		title = (TextView) findViewById(R.id.shops_list_id);

		title.setText("Shop Chillers");

		// This runs on every creation, so reopening the screen starts the shop's chiller visit
		// from scratch. The earlier verification records, chiller type records and "-8" action
		// items are removed before the list is loaded.
		resetChillerTypeValues();

		// A failed load shows the no-data alert, and chillerLists stays null but is still handed
		// to the adapter below.
		try {
			chillerLists = (ArrayList<ShopChillerList>) LoadDataDao
					.getShopChiller(UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(), UploadAbleDataConteiner
							.getDataContainer().getSelectedRootId());
		} catch (Exception e) {
			Resources.getResources().showAlertwithFinish(this,
					getString(R.string.alert_title),
					getString(R.string.no_data));
		}

		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ShopChillerListAdapter(this, chillerLists);

		listView.setAdapter(adapter);
	}

	public void resetChillerTypeValues() {
		MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				Resources.DATABASE_VISITED_CHILLER_VERIFICATION);

		MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				Resources.DATABASE_VISITED_CHILLER_TYPE);

		MerchandiserDataDao.removeVisitedShopActionItems(
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				"-8");
			Utils.delOldProductData(ShopChillerTypeListScreen.this,1);
	}

	public void launchThanksScreen() {

		Intent intent = new Intent(this, ThanksScreen.class);
		startActivity(intent);
	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
	
			// The same shop chiller id is stored as both the original and the selected chiller
			// type. The selected one is the value onClickEvent parses to find the category.
			this.selectedPosition = position;

			UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(
					adapter.getChillerTypeVector().get(position)
							.getShopChillerId());
			UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(
					adapter.getChillerTypeVector().get(position)
							.getShopChillerId());
			UploadAbleDataConteiner.getDataContainer().setChillerId(
					adapter.getChillerTypeVector().get(position).getId());
			// The check covers the whole list, not just the tapped row. The overwrite alert, which
			// is given the row position, appears only when every chiller is already visited; any
			// unvisited chiller sends the tap straight to onClickEvent.
			if (isVisitedAssetType()) {
				Resources
						.getResources()
						.showCategoryOverwriteAlert(this,
								getString(R.string.alert_title),
								getString(R.string.overwrite_data_alert),
								position);
			} else {
					onClickEvent();
			}
		
	}

	@Override
	protected void onRestart() {
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	/**
	 * The flag starts true and is cleared by any unvisited chiller. The result is therefore true
	 * only when all chillers are visited, and true for an empty list. The loop never stops early,
	 * so it makes one DAO query per chiller.
	 */
	private boolean isVisitedAssetType() {
		boolean isVisited = true;
		for (int i = 0; i < adapter.getChillerTypeVector().size(); i++) {
			String chillerId = adapter.getChillerTypeVector().get(i)
					.getShopChillerId();

			if (!MerchandiserDataDao.isAssetParentTitleVisited(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId(), chillerId,
					Resources.DATABASE_VISITED_CHILLER_TYPE)) {
				isVisited = false;
			}
		}
		return isVisited;
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == CAMERA_PIC_CHILLER_REQUEST)
				&& (resultCode == RESULT_OK)) {
			UploadAbleDataConteiner.getDataContainer()
					.getSelectedChillerImageTime();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClickEvent() {
		UploadAbleDataConteiner.getDataContainer().setDataType(1);
		// Data type 1 is set first. The first main category for the selected chiller type then
		// becomes the selected category, and an empty result makes get(0) throw.
		Category chillerCategory = LoadDataDao.getMainCategoryList(
				Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
						.getSelectedChillerType()), 1).get(0);
		UploadAbleDataConteiner.getDataContainer().setSelectedCategory(
				chillerCategory);

		Intent intent = new Intent(this, ChillerRemarksListScreen.class);
		startActivity(intent);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key is handled. It goes through backOption and is
		// reported as consumed, so the default back handling does not run for it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			backOption();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The shop's "-8" asset entry is inserted only when it is not already recorded, so repeated
	 * back presses skip the insert.
	 */
	private void markRed() {
		if (!MerchandiserDataDao.isShopAssetVisited("-8",
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
			MerchandiserDataDao.insertVisitedAssetTypeItems(
					"-8", UploadAbleDataConteiner
							.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId());
		}
	}

	/**
	 * With every chiller visited, the "-8" entry is recorded through markRed and then the screen
	 * finishes. Otherwise only an alert is shown and the screen stays open.
	 */
	private void backOption() {
		if (isVisitedAssetType()) {
			if (!"MMA Plus".equals("PNG"))
				markRed();
			finish();
		} else {
			Resources
					.getResources()
					.showAlert(this, getString(R.string.alert_title),
							getString(R.string.visit_all_fields));
		}
	}

	/**
	 * Gives the on-screen back control the same rule as the hardware back key.
	 */
	public void onBackClicked(View view) {
		backOption();

	}
}
