/*
 * Shows a list of remarks for a shop visit and records the picked one in the local database as a
 * type "9" mark, keyed by shop id, root id and remark id. Each click first removes the marks of
 * all listed remarks and then inserts one for the clicked row, so only that remark stays marked.
 * Back and cancel both go through backClick: with remark type "105" it moves to a chiller screen;
 * otherwise backPress requires a marked remark and saves it, as a category remark for request type
 * 0 or as the shop visit remark for request type 1.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopkeeperDidNotAllowRemarksListAdapter;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopkeeperDidNotAllowRemarksListScreen extends BaseListActivity {
	static Logger LOG = LoggerFactory.getLogger(ShopkeeperDidNotAllowRemarksListScreen.class);
	/**
	 * Read from the intent extras. A missing key reads as 0; missing extras throw, and the catch
	 * sets -1.
	 */
	private int requestType = 0;
	private ShopkeeperDidNotAllowRemarksListAdapter adapter = null;
	private TextView title = null;
	private ListView listView;
	private String selectedShopId;
	private String selectedRootId;
	/**
	 * Passed to the adapter and compared with "105" in backClick; null when the extras are absent.
	 */
	private String remarkType;
	/**
	 * Parsed id of the last clicked remark; stays 0 if no row was clicked.
	 */
	private int selectedRemarkId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stocking_remarks_screen);
		try {
			requestType = getIntent().getExtras().getInt(getString(R.string.request_type));
			remarkType = getIntent().getExtras().getString(getString(R.string.unit_need_maintenance));
		} catch (Exception e) {
			requestType = -1;
			remarkType = null;
		}

		title = (TextView) findViewById(R.id.collection_heading_text);
		
		// Any value other than 0, including -1, shows the shop remarks title.
		if (requestType == 0) {
			title.setText(getString(R.string.category_remarks));
		} else {
			title.setText(getString(R.string.shop_remarks));
		}

		// Read once here and reused in every item key built by resetRemarks, markRed(int) and
		// check.
		selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		listView = (ListView) findViewById(android.R.id.list);
		// Resetting on open clears marks left from an earlier opening, so check passes only after
		// a click on this screen. Exceptions from the setup or the reset are caught and ignored.
		try {
			adapter = new ShopkeeperDidNotAllowRemarksListAdapter(this, selectedRootId, remarkType);
			listView.setAdapter(adapter);
			resetRemarks();
		} catch (Exception e) {

		}
		LOG.debug(" #### ShopkeeperDidNotAllowRemarksListScreen launched ####  ");
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The reset must come before the insert so that check finds only the clicked remark; the
		// id is then kept for backPress.
		super.onListItemClick(l, v, position, id);
		resetRemarks();
		markRed(position);
		this.selectedRemarkId = Utils.parseInteger(((Remarks) adapter.getCreativeDisplayReamrksVector().get(position)).getRemarkId());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRestart() {
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@SuppressWarnings("unchecked")
	private void resetRemarks() {

		for (Remarks remark : adapter.getCreativeDisplayReamrksVector()) {
			String itemId = selectedShopId + "_" + selectedRootId + "_" + remark.getRemarkId();
			MerchandiserDataDao.removeVisitedAssetTrackingParent(selectedShopId, selectedRootId, itemId, "9");
		}
	}

	/**
	 * Marks the whole remark group for the container's current ids, using shop id directly
	 * followed by root id as the key (12 and 3 give "123"). Data type 0 also records the selected
	 * asset type items, and data type 1 saves the chiller remark through markChiller.
	 */
	private void markRed() {
		String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String selectedAssetTypeId = selectedShopId + selectedRootId;
		MerchandiserDataDao.insertVisitedParentTitle(selectedShopId, selectedRootId, selectedAssetTypeId, "9");
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
			MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer()
					.getSelectedRootId());
			MerchandiserDataDao.insertVisitedAssetTypeItems(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

		} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			markChiller();
		}
	}

	/**
	 * Stores the chosen remark as the chiller remark and records asset type "-8" as visited if it
	 * isn't already. It then updates the shop chiller row with the container's chiller values and
	 * the current time for both time arguments. Finally it records the original chiller type as a
	 * visited parent title if that title is not yet marked.
	 */
	private void markChiller() {
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerRemark("" + selectedRemarkId);

		if (!MerchandiserDataDao.isShopAssetVisited("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
			MerchandiserDataDao.insertVisitedAssetTypeItems("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}
		MerchandiserDataDao.updateShopChillerType(UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerImage(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerRemark(), UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime(),
				Utils.getCurrentDateTime(), Utils.getCurrentDateTime());

		if (!MerchandiserDataDao.isAssetParentTitleVisited(
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
				Resources.DATABASE_VISITED_CHILLER_TYPE)) {
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer()
					.getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
					UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), Resources.DATABASE_VISITED_CHILLER_TYPE);
		}
	}

	/**
	 * Builds a CategoryImage from the current remark, survey id, asset type and product category,
	 * with the end time set to now. The remark is read back from the container, so
	 * setCurrentRemarks must run first.
	 */
	private void saveRemarkId() {
		CategoryImage creativeName = new CategoryImage();
		creativeName.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
		creativeName.setSurveyId(UserPreferences.getPreferences().getSurveyId(ShopkeeperDidNotAllowRemarksListScreen.this));
		creativeName
				.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
		creativeName
				.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
		creativeName.setEndTime(Utils.getCurrentDateTime());
		MerchandiserDataDao.updateCategoryImageData(creativeName);
	}

	private void backClick() {
		// Remark type "105" leaves without saving. It opens ChillerVerificationCodeScreen when the
		// shop chiller has verification code "Y", and ChillerPopScreen otherwise, including when
		// no chiller row is found.
		if (remarkType != null && remarkType.equals("105")) {
			ShopChillerList shopChillerList = LoadDataDao.getShopChiller(selectedShopId, selectedRootId,
					""
							+ UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
			if (shopChillerList != null && shopChillerList.getChillerVerificationCode().equals("Y")) {
				Intent intent = new Intent(this, ChillerVerificationCodeScreen.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, ChillerPopScreen.class);
				startActivity(intent);
			}
			LOG.debug(" #### Move to  Chiller MainTainance  ####  ");
			finish();
		} else {
			backPress();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Repeat events are ignored so that a held key commits only once. backClick decides
		// whether the screen closes.
		if (keyCode == KeyEvent.KEYCODE_BACK && msg.getRepeatCount() == 0) {
			backClick();
			return true;
		}
		return super.onKeyDown(keyCode, msg);
	}

	public void onCancelButton(View view) {
		// The cancel button takes the same path as the back key.
		backClick();
	}

	private void backPress() {
		// With no marked remark, only an alert is shown and the screen stays open.
		if (check()) {

			// Request type 0 saves the id as a category remark and then marks the group. Type 1
			// sets it as the shop remark and stores the visit under "1". Any other type, such as
			// -1, saves nothing but still closes the screen.
			if (requestType == 0) {
				if ("MMA Plus".equals("PNG")) {
					if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
						UploadAbleDataConteiner.getDataContainer().setCurrentRemarks("" + selectedRemarkId);
						saveRemarkId();
						long i = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
								UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
						MerchandiserHanger hanger = new MerchandiserHanger();
						hanger.setHangerId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
						hanger.setRemarkId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
						hanger.setSurveyId((int) i);
						MerchandiserDataDao.insertMerchandiserHanger(hanger);
					} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0
							&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
						UploadAbleDataConteiner.getDataContainer().setCurrentRemarks("" + selectedRemarkId);
						saveRemarkId();
					} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0
							&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
						// On the secondary display screen the id goes to the secondary remark, and
						// saveRemarkId is not called.
						UploadAbleDataConteiner.getDataContainer().setScandaryRemarks("" + selectedRemarkId);
					} else {
						UploadAbleDataConteiner.getDataContainer().setCurrentRemarks("" + selectedRemarkId);
						saveRemarkId();
					}
					LOG.debug(" #### back press PNG Remark id  ####  " + selectedRemarkId);
				} else {
					UploadAbleDataConteiner.getDataContainer().setCurrentRemarks("" + selectedRemarkId);
					saveRemarkId();
					LOG.debug(" #### back press Remark id  ####  " + selectedRemarkId);
				}
				// The no-argument overload marks the remark group rather than a single remark.
				markRed();
			} else if (requestType == 1) {
				LOG.debug(" #### data saving  back press Remark id  ####  " + selectedRemarkId);
				// Stores the visit under "1" without starting a background sync.
				UploadAbleDataConteiner.getDataContainer().setRemarksId(selectedRemarkId);
				Utils.storeDataInDatabase(ShopkeeperDidNotAllowRemarksListScreen.this, "1");
			}
			finish();
		} else {
			Resources.getResources()
					.showAlert(this, getString(R.string.alert_title), getString(R.string.please_select_remarks));
		}
	}

	@SuppressWarnings("unchecked")
	private void markRed(int position) {
		// Inserts the type "9" mark for one remark; the key format must match resetRemarks and
		// check.
		String itemId = selectedShopId + "_" + selectedRootId + "_"
				+ ((Remarks) adapter.getCreativeDisplayReamrksVector().get(position)).getRemarkId();
		MerchandiserDataDao.insertVisitedParentTitle(selectedShopId, selectedRootId, itemId, "9");

	}

	@SuppressWarnings("unchecked")
	private boolean check() {
		// Returns true at the first listed remark that has a type "9" mark; an empty list gives
		// false.
		boolean isVisited = false;
		for (int index = 0; index < adapter.getCreativeDisplayReamrksVector().size(); index++) {
			String itemId = selectedShopId + "_" + selectedRootId + "_"
					+ ((Remarks) adapter.getCreativeDisplayReamrksVector().get(index)).getRemarkId();
			if (MerchandiserDataDao.isAssetParentTitleVisited(selectedShopId, selectedRootId, itemId, "9")) {
				isVisited = true;
				break;
			}
		}
		return isVisited;
	}
}
