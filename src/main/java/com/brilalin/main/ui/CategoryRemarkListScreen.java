/*
 * Shows the remarks for the selected shop, channel and category, and records the remark the user
 * picks as a visited row in the local database, keyed by "shopId_rootId_remarkId" with type "-1".
 * Opening the screen clears the visited row of every remark, and each click clears them again
 * before handling the chosen remark. The remark's not-allowed flag and action type decide whether
 * the click opens another remark list, shows the utilization alert, opens CameraActivity or moves
 * to the next screen. A camera result comes back through onActivityResult, which marks the remark
 * and then closes the screen or proceeds. Back only closes the screen once at least one remark is
 * marked visited.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoryRemarksAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryRemarkListScreen extends BaseListActivity {

	static Logger LOG = LoggerFactory.getLogger(CategoryRemarkListScreen.class);
	private TextView shopName;
	private TextView rootName;
	private TextView date;

	/**
	 * Read once in onCreate from the shared container; together with a remark id they form every
	 * visited-item key this screen reads or writes.
	 */
	private String rootId;
	private String shopId;
	private ListView listView;
	private CategoryRemarksAdapter adapter;

	/**
	 * Request code passed to startActivityForResult and checked again in onActivityResult.
	 */
	private static final int CAMERA_PIC_REQUEST = 1;

	/**
	 * Index into the adapter's remark list of the last clicked row; it stays 0 until a click, so
	 * onActivityResult and backPress read the first remark if nothing was clicked.
	 */
	private int selectedPosition = 0;
	private String selectedShopTitle = null;

	/**
	 * Taken from the request_type extra, and 0 when that extra is absent.
	 */
	private int screenType;
	private int remarkId = 0;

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
		rootName.setText("Channel: "
				+ Resources.getResources().getChennelName());
		date.setText("KPI: "
				+ UploadAbleDataConteiner.getDataContainer()
						.getSelectedCategory().getCategoryName());
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		listView = (ListView) findViewById(android.R.id.list);
		// getExtras() returns null when the intent carries no extras, so the catch sets screenType
		// to 0; getInt also returns 0 for a missing key.
		try {
			screenType = getIntent().getExtras()
					.getInt(getString(R.string.request_type));
		} catch (Exception e) {
			screenType = 0;

		}
		// The adapter has to exist before resetRemarks, because resetRemarks walks the adapter's
		// remark list.
		adapter = new CategoryRemarksAdapter(shopId, rootId, this, screenType);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();
		resetRemarks();
		LOG.debug(" #### CategoryRemarkListScreen launched ####  ");

	}

	/**
	 * Records the chosen remark against the current survey, asset type and category, parsing the
	 * string ids with Utils.parseInteger before passing the object to updateCategoryImageData.
	 */
	private void saveRemarkId(int remarkId) {

		CategoryImage categoryImage = new CategoryImage();
		categoryImage.setSurveyId(UserPreferences.getPreferences()
				.getSurveyId(this));
		categoryImage.setRemarksId(remarkId);
		categoryImage
				.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner
						.getDataContainer().getSelectedAssetType()));
		categoryImage
				.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner
						.getDataContainer().getSelectedCategory()
						.getCategoryId()));

		MerchandiserDataDao.updateCategoryImageData(categoryImage);

	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		// Clearing every mark first means only the remark handled by this click can end up marked
		// visited.
		resetRemarks();
		this.selectedPosition = position;
		remarkId = Utils.parseInteger(adapter.getParentTitleVector()
				.get(position).getRemarkId());
		LOG.debug(" #### CategoryRemarkListScreen onclick list item  ####  "
				+ remarkId);
		if ("MMA Plus".equals("PNG")
				&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {

			saveRemarkId(remarkId);
		}

		if (!"MMA Plus".equals("PNG")) {
			// The selected category is deleted through Utils.delCategory before the new remark id
			// is saved for it.
			Utils.delCategory(
					this,
					Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedCategory()
							.getCategoryId()));
			saveRemarkId(remarkId);
		}
		onClickEvent(position);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK picture marks the remark; after a cancel the row stays unmarked, so
		// check() fails and back shows the alert.
		if (requestCode == CAMERA_PIC_REQUEST) {
			if (resultCode == RESULT_OK) {
				markblue(selectedPosition);
				// The result does not say which row launched the camera, so selectedPosition set
				// by the click is used.
				if (adapter.getParentTitleVector().get(selectedPosition)
						.getActionType().equals("pic_without_proceed")) {
					finish();
				} else {
					if (adapter.getParentTitleVector().get(selectedPosition)
							.getActionType().equals("pic_with_proceed")) {
						moveNextScreen();
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Secondary display goes to ScandaryDisplayScreen and anything else goes to CategoriesScreen;
	 * both branches finish this screen.
	 */
	private void moveNextScreen() {
		if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
			LOG.debug(" #### CategoryRemarkListScreen move to ScandaryDisplayScreen  ####  ");
			Intent intent = new Intent(this, ScandaryDisplayScreen.class);
			startActivity(intent);
			finish();
		} else {
			LOG.debug(" #### CategoryRemarkListScreen move to CategoriesScreen  ####  ");
			Intent intent = new Intent(this, CategoriesScreen.class);
			startActivity(intent);
			finish();
		}

	}

	private void onClickEvent(int position) {

		// A remark flagged "Y" is marked at once and opens ShopkeeperDidNotAllowRemarksListScreen
		// with request_type passed as the string "0"; remark "101" also sends
		// unit_need_maintenance.
		if (adapter.getParentTitleVector().get(position).getIsSKDNaActive()
				.equals("Y")) {
			markblue(this.selectedPosition);
			Intent intent = new Intent(this,
					ShopkeeperDidNotAllowRemarksListScreen.class);
			intent.putExtra(getString(R.string.request_type), "0");
			if (adapter.getParentTitleVector().get(position).getRemarkId()
					.equals("101")) {
				intent.putExtra(getString(R.string.unit_need_maintenance),
						"22");
			}
			startActivity(intent);

		} else {
			// This branch stores the remark id as text in the container and shows the utilization
			// alert without marking the row.
			if (screenType == 0 && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
				UploadAbleDataConteiner
						.getDataContainer()
						.setScandaryRemarks(
								"" + adapter.getParentTitleVector()
										.get(selectedPosition).getRemarkId());
				Resources.getResources().showUtilizationAlert(this, adapter);
			} else {
				// "go_back" only marks the row, both picture types open the camera and mark on
				// result, and "only_proceed" marks and moves on; any other action type does
				// nothing.
				if (adapter.getParentTitleVector().get(selectedPosition)
						.getActionType().equals("go_back")) {
					markblue(this.selectedPosition);
				} else if (adapter.getParentTitleVector().get(selectedPosition)
						.getActionType().equals("pic_with_proceed")
						|| adapter.getParentTitleVector()
								.get(selectedPosition).getActionType()
								.equals("pic_without_proceed")) {

					Intent cameraIntent = new Intent(this, CameraActivity.class);
					cameraIntent.putExtra(
							getString(R.string.image_type),
							CAMERA_PIC_REQUEST);
					startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
				} else if (adapter.getParentTitleVector().get(selectedPosition)
						.getActionType().equals("only_proceed")) {
					markblue(this.selectedPosition);
					moveNextScreen();
				}
			}

		}

	}

	@Override
	protected void onRestart() {
		// Visited rows may have changed while another screen was in front, so the list is redrawn.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	/**
	 * Back is always consumed here so that leaving goes through the visited check in backPress.
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View view) {
		backPress();
	}

	/**
	 * Without a visited remark the screen stays open and asks the user to select one.
	 */
	private void backPress() {
		if (check()) {
			if ("MMA Plus".equals("PNG")) {
				LOG.debug(" #### CategoryRemarkListScreen back click pressed  ####  ");
				if (screenType == 0
						&& adapter.getParentTitleVector()
								.get(selectedPosition).getIsSKDNaActive()
								.equals("Y")
						&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
					Resources.getResources().showUtilizationAlert(this, adapter);
				} else {
					finish();
				}

			} else {
				finish();
			}
		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.please_select_remarks));
		}
	}

	/**
	 * For example shopId "12", rootId "3" and remark "101" give the key "12_3_101", removed with
	 * type "-1".
	 */
	private void resetRemarks() {
		for (Remarks remark : adapter.getParentTitleVector()) {
			String itemId = shopId + "_" + rootId + "_" + remark.getRemarkId();
			MerchandiserDataDao.removeVisitedAssetTrackingParent(shopId,
					rootId, itemId, "-1");

		}
	}

	/**
	 * Stops at the first visited remark; an empty remark list returns false.
	 */
	private boolean check() {
		boolean isVisited = false;
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
			String itemId = shopId + "_" + rootId + "_"
					+ adapter.getParentTitleVector().get(i).getRemarkId();
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
					itemId, "-1")) {
				isVisited = true;
				break;
			}
		}
		return isVisited;
	}

	/**
	 * Inserts the visited row, then redraws so the adapter can show the new state.
	 */
	private void markblue(int position) {
		String itemId = shopId + "_" + rootId + "_"
				+ adapter.getParentTitleVector().get(position).getRemarkId();
		MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, itemId,
				"-1");
		repaint();

	}

	private void repaint() {
		adapter.notifyDataSetChanged();

	}

}
