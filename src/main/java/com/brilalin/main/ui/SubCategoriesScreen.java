/*
 * Lists the sub-categories of one main category for the selected shop and keeps a visit record for
 * each sub-category through MerchandiserDataDao. Tapping a row records its visit and opens an
 * input screen for it. The back key and the cancel button both check visits across the whole list
 * before closing, and can show a dialog that clears the shop's visit records. Shop, root, asset
 * type and data type are read from the shared UploadAbleDataConteiner, and the main category id
 * comes from the launching intent's cid extra.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.SubCategoriesListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubCategoriesScreen extends BaseListActivity {

	static Logger LOG = LoggerFactory.getLogger(SubCategoriesScreen.class);

	private SubCategoriesListAdapter adapter;

	private int selectedPosition;

	private LinearLayout camera_ly;

	private LinearLayout bottomLayout;

	/**
	 * Camera request codes: 2 is used when the container's data type is 1 and 1 for any other data
	 * type.
	 */
	private static final int CAMERA_SUB_CATEGORY_POST_REQUEST = 1;
	private static final int CAMERA_SUB_CATEGORY_CHILLER_POST_REQUEST = 2;

	private TextView headingText;

	private String mainCategoryId;

	private String selectedCategoryId;

	private String selectedCategoryName;

	private String selectedAssetType = null;

	private String selectedChennelId = null;

	/**
	 * Holds the same container value as selectedAssetType.
	 */
	private String selectAssetTypeId = null;

	private String selectedShopId = null;

	/**
	 * Shop and root ids cached at creation; the exit dialog uses them, with mainCategoryId, to
	 * delete the visit records.
	 */
	private String selectedRootId = null;
	/**
	 * Id of the last tapped row, sent to the input screen as the list_cat_id extra.
	 */
	private String selectedListCategoryId = null;

	/**
	 * Holds the dialog shown by showShopExitAlert so that its No button can dismiss it.
	 */
	private AlertDialog alertDialog;

	private TextView rootName = null;
	private TextView date = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_categories_screen);

		headingText = (TextView) findViewById(R.id.collection_heading_text);

		headingText.setText(Resources.getResources().getSelectedShopName());
		headingText.setSelected(true);

		camera_ly = (LinearLayout) findViewById(R.id.camera_ly);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);

		rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
		date.setText("Category" + ":" + Resources.getResources().getCategoryName());

		selectAssetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();

		selectedAssetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		selectedChennelId = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId();
		// The intent must carry extras, or getExtras() returns null and this line throws
		// NullPointerException.
		mainCategoryId = getIntent().getExtras().getString(getString(R.string.cid));
		adapter = new SubCategoriesListAdapter(this, selectedAssetType, selectedChennelId, mainCategoryId);
		setListAdapter(adapter);
		selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		if ("MMA Plus".equals("PNG")
				&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY && UploadAbleDataConteiner.getDataContainer().getDataType()==0) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}

		// Camera section is shown only when the category asks for a post sub-category picture
		if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
				&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture() != null
				&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture()
						.equals("Y")) {
			// The camera section is shown only when the flag is exactly "Y"; a null category, a
			// null flag or any other value hides it.
			camera_ly.setVisibility(View.VISIBLE);
		} else {
			camera_ly.setVisibility(View.GONE);
		}

		LOG.debug(" #### Sub Categories launched ####  ");

	}

	/**
	 * Copies remark titles in the vector's order, so an empty vector gives an empty array.
	 */
	public String[] convertToStringArray(Vector<Remarks> remarksList) {

		String[] remarkArrayList;
		int count = 0;
		remarkArrayList = new String[remarksList.size()];
		for (Remarks rm : remarksList) {
			remarkArrayList[count++] = rm.getRemarkTitle();
		}
		return remarkArrayList;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedPosition = position;

		LOG.debug(" #### Sub Categories onlick item  ####  " + position);

		Category categoryList = (Category) l.getAdapter().getItem(position);
		// Ids containing "_" set the input screen's entry option from their first character: "1_7"
		// gives 1, "0_7" gives 2, and any other first character gives 3. Ids without "_" leave the
		// current entry option unchanged.
		if (categoryList.getCategoryId().contains("_")) {

			if (categoryList.getCategoryId().startsWith("1")) {
				InformationCollectionInputScreen.entryOption = 1;
			} else if (categoryList.getCategoryId().startsWith("0")) {
				InformationCollectionInputScreen.entryOption = 2;
			}

			else {
				InformationCollectionInputScreen.entryOption = 3;
			}

		}
		// The cid extra carries the main category id, not the id of the tapped row.
		selectedCategoryId = mainCategoryId;
		selectedListCategoryId = categoryList.getCategoryId();
		selectedCategoryName = categoryList.getCategoryName();
		String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// The visit is keyed with the main category id in the asset-type slot, the same key
		// isAllCategoryVisited checks. The check before the insert means a repeated tap does not
		// insert it a second time.
		String assetTypeId = mainCategoryId;
		if (!MerchandiserDataDao.isCategoryVisited(selectedShopId, assetTypeId, categoryList.getCategoryId(),
				selectedRootId)) {
			MerchandiserDataDao.insertVisitedCategories(selectedShopId, assetTypeId, categoryList.getCategoryId(),
					selectedRootId);
		}
		collectInfo();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The upload flag is consumed: it is reset here, so only the first screen that resumes
		// after an upload closes because of it.
		if (Resources.getResources().isDataUploadedSuccessfully()) {
			Resources.getResources().setDataUploadedSuccessfully(false);
			finish();

		}
	}

	/**
	 * Records the main category itself as visited, once, keyed with the container's asset type,
	 * shop and root.
	 */
	private void markRed() {

		String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		if (!MerchandiserDataDao.isCategoryVisited(selectedShopId, assetTypeId, mainCategoryId, selectedRootId)) {
			MerchandiserDataDao.insertVisitedCategories(selectedShopId, assetTypeId, mainCategoryId, selectedRootId);
		}
	}

	private void backBtn() {
		LOG.debug(" #### Sub Categories Back Click ####  " + isAllCategoryVisited());
		// Each call to isAllCategoryVisited runs one visit query per row, and this chain can call
		// it up to three times. A result of 1 (nothing visited, or an empty list) just closes the
		// screen.
		if (isAllCategoryVisited() == 2) {

			CategoryImage ci = new CategoryImage();
			// The record passed to updateCategoryImageData carries only asset type, sub-category
			// id, survey id and end time.
			ci.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
			ci.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));
			ci.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
			ci.setEndTime(Utils.getCurrentDateTime());
			MerchandiserDataDao.updateCategoryImageData(ci);
			markRed();
			finish();
		} else if (isAllCategoryVisited() == 3) {
			String alert_title = getString(R.string.alert_title);
			String message = getString(R.string.exit_shop);
			showShopExitAlert(SubCategoriesScreen.this, alert_title, message);
		} else
			finish();
	}

	public void onCancelButton(View v) {
		// When a post sub-category picture is required, leaving is allowed only after an
		// after-image has been stored. Otherwise this does the same as the back path.
		if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
				&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture() != null
				&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture()
						.equals("Y")) {
			CategoryImage ci = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
					Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
					Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));

			// The alert is shown and the screen stays open if there is no image record, no
			// after-image, no URL, or no file at that URL on disk.
			if (ci == null || ci.getAfterImage() == null || ci.getAfterImage().getUrl() == null
					|| !Utils.loadImageFileObject(ci.getAfterImage().getUrl()).exists()) {
				Resources.getResources().showAlert(this, getString(R.string.alert_title),
						getString(R.string.visit_all_fields));
			} else {
				backBtn();
			}

		} else {
			backBtn();
		}
	}

	public void launchThanksScreen() {
		Intent intent = new Intent(this, ThanksScreen.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acting only when the repeat count is 0 means a held back key is handled once. Returning
		// true consumes the event, so the default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			if ("MMA Plus".equals("PNG")
					&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
				backBtn();
			} else {
				if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
						&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture() != null
						&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture()
								.equals("Y")) {
					// Only data type 0 needs the after-image check; other data types leave through
					// backBtn directly.
					if(UploadAbleDataConteiner.getDataContainer().getDataType()==0){
					CategoryImage ci = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
							Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
							Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));

					if (ci == null || ci.getAfterImage() == null || ci.getAfterImage().getUrl() == null
							|| !Utils.loadImageFileObject(ci.getAfterImage().getUrl()).exists()) {
						Resources.getResources().showAlert(this, getString(R.string.alert_title),
								getString(R.string.visit_all_fields));
					} else {
						backBtn();
					}
				}
					else
						backBtn();
				} else {
					backBtn();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the input screen for the selected sub category.
	 */
	private void collectInfo() {
		Intent original = null;
		if ("MMA Plus".equals("PNG")
				&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
			LOG.debug(" #### Sub Categories move to AvailablityInputScreen  ####  ");
			original = new Intent(this, AvailablityFacingInputScreen.class);
		} else {
			// Data type 0 opens the availability screen with entry option 3; any other data type
			// opens the information collection screen.
			if(UploadAbleDataConteiner.getDataContainer().getDataType()==0){
				LOG.debug(" #### Sub Categories move to AvailablityInputScreen  ####  ");
				AvailablityFacingInputScreen.entryOption = 3;
				original = new Intent(this, AvailablityFacingInputScreen.class);
			} else {
				LOG.debug(" #### Sub Categories move to InformationCollectionInputScreen  ####  ");
				original = new Intent(this, InformationCollectionInputScreen.class);
			}
		}

		original.putExtra(getString(R.string.cid), selectedCategoryId);
		original.putExtra(getString(R.string.list_cat_id), selectedListCategoryId);
		// The "shop" extra carries the tapped sub-category's name.
		original.putExtra(getString(R.string.shop), selectedCategoryName);
		startActivity(original);
	}

	/**
	 * Counts rows whose visit record is missing. For example, with 4 rows and 1 row unvisited, j
	 * is 1 and the flag is false, so the result is 3. With an empty list, j and the size are both
	 * 0, so the result is 1.
	 */
	private int isAllCategoryVisited() {
		boolean flag = true;
		int j = 0;
		Category cate;
		String shopId;
		for (int i = 0; i < adapter.getCategoryVector().size(); i++) {
			cate = adapter.getCategoryVector().get(i);
			shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
			if (!MerchandiserDataDao.isCategoryVisited(shopId, mainCategoryId,
					cate.getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
				flag = false;
				j++;
			}
		}
		// 1: none visited, 2: all visited, 3: partly visited
		return (j == adapter.getCategoryVector().size()) ? 1 : (flag) ? 2 : 3;
	}

	/**
	 * Builds a two-button dialog from a custom layout. Yes discards the entered data for this main
	 * category and shop, and No only closes the dialog.
	 */
	public void showShopExitAlert(Context context, String titletext, String Message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.custom_dialog_two_buttons, null);
		TextView title = (TextView) view.findViewById(R.id.dialoug_title);
		TextView alert = (TextView) view.findViewById(R.id.alert_text);
		Button yes = (Button) view.findViewById(R.id.yes);
		Button no = (Button) view.findViewById(R.id.no);
		title.setText(titletext);
		alert.setText(Message);
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the shared entered-data flag, removes the held category data, and removes
				// the visit records for this shop, main category and root before closing.
				CategoriesScreen.isDataEntered = false;
				// The holder key is the data type, main category id and shop id, as the input screens put it.
				UploadAbleDataConteiner.getDataContainer().getCategoryHolder().remove(UploadAbleDataConteiner.getDataContainer().getDataType()
						+ "_" + mainCategoryId + "_" + selectedShopId);
				MerchandiserDataDao.removeVisitedCategory(selectedShopId, mainCategoryId, selectedRootId);
				finish();

			}

		});
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();

			}

		});
		AlertDialog.Builder ald = new AlertDialog.Builder(context).setView(view);
		// show() returns the dialog, which is stored so the No listener can dismiss it.
		alertDialog = ald.show();
	}

	@Override
	protected void onRestart() {
		// Redraws the list from the adapter's current data when the screen comes back after
		// another screen.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	/**
	 * Called when the user clicks the Take picture button
	 */
	public void onTakePhoto(View view) {

		// Data type 1 sends the selected chiller type with image type 22; any other data type
		// sends the parsed sub-category id with image type 20.
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			Intent intent = new Intent(this, CameraActivity.class);
			intent.putExtra(getString(R.string.chiller_id),
					UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
			intent.putExtra(getString(R.string.image_type), 22);
			startActivityForResult(intent, CAMERA_SUB_CATEGORY_CHILLER_POST_REQUEST);
		} else {
			Intent intent = new Intent(this, CameraActivity.class);
			intent.putExtra(getString(R.string.image_type), 20);
			intent.putExtra("category_id", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));

			startActivityForResult(intent, CAMERA_SUB_CATEGORY_POST_REQUEST);

		}
	}
}
