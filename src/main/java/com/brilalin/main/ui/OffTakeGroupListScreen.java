/*
 * Lists the off-take groups for the selected shop and root through TakeOffGroupAdapter. Tapping a
 * group stores its id in the shared container and opens OfTakeInformationCollectionScreen. When
 * the group's flag is "Y", it opens the camera first and only continues on a successful result. A
 * receipt button, shown when a preference is set, opens the camera, and a successful capture turns
 * its text red. The back key closes the screen only when every group is recorded as visited and
 * the receipt is either hidden or red.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TakeOffGroupAdapter;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class OffTakeGroupListScreen extends BaseListActivity {

	private TextView shopName, rootName, date;
	/**
	 * Request codes let onActivityResult tell a group photo apart from a receipt photo.
	 */
	private static final int CAMERA_AFTER_PIC_REQUEST = 2;
	private static final int CAMERA_TERTIRAY_SALES_PICS = 3;
	private TakeOffGroupAdapter adapter;
	private ListView listView;
	private Vector<String> groupTitle;
	private Button tertiaryPicture;
	private String selectedShopTitle = null;
	private String rootId, shopId;
	/**
	 * Saved on tap because onActivityResult needs the same group after the camera returns.
	 */
	private int selectedPosition;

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
		tertiaryPicture = (Button) findViewById(R.id.tertiaryPicture);
		rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
		date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		// If loading fails, an alert is shown and groupTitle stays null when it is passed to the
		// adapter.
		try {
			groupTitle = LoadDataDao.getOffTakeGroupTitle(shopId, rootId);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(OffTakeGroupListScreen.this, groupTitle);
		}

		listView = (ListView) findViewById(android.R.id.list);
		adapter = new TakeOffGroupAdapter(shopId, rootId, OffTakeGroupListScreen.this, groupTitle);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();

		tertiaryPicture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent cameraIntent = new Intent(OffTakeGroupListScreen.this, CameraActivity.class);
				cameraIntent.putExtra(getString(R.string.image_type), 16);
				startActivityForResult(cameraIntent, CAMERA_TERTIRAY_SALES_PICS);

			}

		});

		tertiaryPicture.setText(getString(R.string.receipt));
		// White text marks a receipt not yet taken, and onActivityResult turns it red. The back
		// handler compares against red.
		tertiaryPicture.setTextColor(getResources().getColor(R.color.white));

		if (UserPreferences.getPreferences().getOffTakePictureStatus(OffTakeGroupListScreen.this).equals("Y")) {
			tertiaryPicture.setVisibility(Button.VISIBLE);
		} else {
			tertiaryPicture.setVisibility(Button.GONE);
		}

	}

	/**
	 * Returns false if any group in the adapter has no visited record. An empty list gives true.
	 */
	private boolean isVisitedAssetType() {
		boolean isVisited = true;
		String shopAction;
		for (int index = 0; index < adapter.getTakeOffGroupNameVector().size(); index++) {
			shopAction = (String) adapter.getTakeOffGroupNameVector().get(index);
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, shopAction, Resources.DATABASE_VISITED_OFF_TAKE)) {
				isVisited = false;
			}
		}
		return isVisited;
	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		selectedPosition = position;
		String groupName = (String) adapter.getTakeOffGroupNameVector().get(position);
		// The group string is split on "_": part 0 is the id and part 2 is the photo flag, so at
		// least three parts are needed. For example, "12_Name_Y" stores id "12" and opens the
		// camera first.
		String[] groupId = groupName.split("_");
		UploadAbleDataConteiner.getDataContainer().setSelectedOffTakeGroupId(groupId[0]);
		if (groupId[2].equals("Y")) {
			Intent cameraIntent = new Intent(OffTakeGroupListScreen.this, CameraActivity.class);
			cameraIntent.putExtra(getString(R.string.image_type), 15);
			startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
		} else {
			// The group is recorded as visited before the entry screen opens, so it counts as
			// visited even if nothing is entered.
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), (String) adapter.getTakeOffGroupNameVector().get(selectedPosition), Resources.DATABASE_VISITED_OFF_TAKE);
			Intent intent = new Intent(OffTakeGroupListScreen.this, OfTakeInformationCollectionScreen.class);
			Bundle coustomizedString = new Bundle();
			coustomizedString.putString("SHOP", "Tertiary");
			intent.putExtras(coustomizedString);
			startActivity(intent);
		}
	}

	@Override
	protected void onRestart() {
		// Refreshes the list on return so the visited state set by the entry screen is shown.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful group photo marks the group visited and records the image. A cancelled
		// capture leaves the group unvisited.
		if (resultCode == RESULT_OK && requestCode == CAMERA_AFTER_PIC_REQUEST) {
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), (String) adapter.getTakeOffGroupNameVector().get(selectedPosition), Resources.DATABASE_VISITED_OFF_TAKE);
			long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
			MerchandiserDataDao.insertOffTakeImageData(surveyId, UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId(), UploadAbleDataConteiner.getDataContainer().getTertiaryTimeStamp());
			Intent intent = new Intent(OffTakeGroupListScreen.this, OfTakeInformationCollectionScreen.class);
			Bundle coustomizedString = new Bundle();
			coustomizedString.putString(getString(R.string.shop), "Tertiary");
			intent.putExtras(coustomizedString);
			startActivity(intent);
		} else if (resultCode == RESULT_OK && requestCode == CAMERA_TERTIRAY_SALES_PICS) {
			tertiaryPicture.setTextColor(getResources().getColor(R.color.red));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key and never calls super, so back never closes the screen on
		// its own; only finishBtn does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isVisitedAssetType()) {

				if ((tertiaryPicture.getVisibility() == Button.VISIBLE) && (tertiaryPicture.getCurrentTextColor() == getResources().getColor(R.color.red))) {
					finishBtn();
				} else if (tertiaryPicture.getVisibility() == Button.GONE) {
					finishBtn();
				} else {
					Resources.getResources().showAlert(OffTakeGroupListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_categories));
				}
			} else {
				Resources.getResources().showAlert(OffTakeGroupListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_categories));
			}
		}
		return false;
	}

	/**
	 * Marks the shop asset visited, stores the collected data with the "1" argument, then closes
	 * the screen.
	 */
	private void finishBtn() {
		MerchandiserDataDao.isShopAssetVisited("-5", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		MerchandiserDataDao.insertVisitedAssetTypeItems("-5", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		Utils.storeDataInDatabase(OffTakeGroupListScreen.this, "1");
		finish();
	}
}
