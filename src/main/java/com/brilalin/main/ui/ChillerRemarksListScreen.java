/*
 * Lists the chiller remarks for the shop and route held in the shared UploadAbleDataConteiner, and
 * sends each tapped remark to a camera capture, a chiller-type picker dialog or a follow-up
 * screen. Selection state moves through that shared container: onListItemClick stores the remark
 * id, takePicture or takeHangerPicture start CameraActivity, and onActivityResult saves chiller or
 * hanger data before nextScreen picks the next screen. A remark counts as visited while
 * MerchandiserDataDao holds a row keyed shopId_rootId_remarkId with type "-1". markblue adds that
 * row, resetRemarks removes all of them, and check reads them to decide whether the screen may
 * close.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ChillerRemarksAdapter;
import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChillerRemarksListScreen extends BaseListActivity {
	static Logger LOG = LoggerFactory.getLogger(ChillerRemarksListScreen.class);

	private TextView date, rootName, shopName;
	private AlertDialog alertDialog;
	/**
	 * Index into the adapter's remark vector of the last tapped row. onActivityResult reads it
	 * again after the camera returns, so it must still point at the same remark.
	 */
	private int selectedPosition = 0;
	/**
	 * Counts MENU presses while the chiller-type dialog is open; the dialog closes and the count
	 * returns to 0 once it reaches 2 or BACK is pressed.
	 */
	private int dialogCounter = 0;
	private String rootId, shopId;
	private String selectedShopTitle = null;
	/**
	 * These request codes tell the chiller picture and the hanger picture apart when
	 * onActivityResult runs.
	 */
	private static final int CAMERA_PIC_CHILLER_REQUEST = 1;
	private static final int CAMERA_PIC_HANGER_REQUEST = 2;
	private ChillerRemarksAdapter adapter;
	private ListView listView;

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
		date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());

		// The ids are copied once at creation; resetRemarks, check and markblue build their keys
		// from these copies rather than reading the container again.
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		listView = (ListView) findViewById(android.R.id.list);
		
		// The adapter must exist before resetRemarks runs, because resetRemarks walks the
		// adapter's remark vector.
		adapter = new ChillerRemarksAdapter(shopId, rootId, this);
		listView.setAdapter(adapter);

		selectedShopTitle = Resources.getResources().getSelectedShopName();
		// Clears visited marks left from an earlier visit, so check returns false until a remark
		// is handled again on this screen.
		resetRemarks();
		LOG.debug(" #### ChillerRemarkListScreen launched ####  ");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_PIC_CHILLER_REQUEST) {
			if (resultCode == RESULT_OK) {
				Log.i("Chiller Remark List", ((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId()+"");
				// The save and navigation steps run only when an image time is present in the
				// container; a RESULT_OK without one changes nothing.
				if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime() != null) {
					saveChillerData();
					markblue(selectedPosition);
					UploadAbleDataConteiner.getDataContainer().setDataType(1);
					// The main categories are loaded for the chiller type parsed from the
					// container, and the first one becomes the selected category; Vector.get(0)
					// throws if the list is empty.
					Vector<Category> categories = LoadDataDao.getMainCategoryList(
							Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()),
							1);
					Category cat = categories.get(0);
					UploadAbleDataConteiner.getDataContainer().setSelectedCategory(cat);
					if("MMA Plus".equals("PNG")) {
						// remark 63 stays on this screen after the picture
						if(!((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("63")) {
							finish();
							if ("MMA Plus".equalsIgnoreCase("PNG")){
								Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
								intent.putExtra("png_request_type", "png_request_type");
								startActivity(intent);
							} else {
								Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
								startActivity(intent);
							}
						}
					} else {
						// nextScreen chooses the follow-up screen from the remark at
						// selectedPosition.
						nextScreen();
					}


				}
			}
		} else if (requestCode == CAMERA_PIC_HANGER_REQUEST) {
			if (resultCode == RESULT_OK) {
				// For a hanger picture the remark is marked first, then the survey id is looked up
				// from the shop id and shop timestamp. A hanger row is inserted with the selected
				// chiller type as hanger id, the selected remark and the picture time as
				// pre-picture.
				markblue(selectedPosition);
				long surveyId = MerchandiserDataDao.isMerchandiserDataExist(
						UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
						UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
				MerchandiserHanger merchandiserHanger = new MerchandiserHanger();
				merchandiserHanger.setHangerId(
						Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
				merchandiserHanger.setRemarkId(
						Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerRemark()));
				merchandiserHanger
						.setPrePicture(UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime());
				merchandiserHanger.setSurveyId((int) surveyId);
				MerchandiserDataDao.insertMerchandiserHanger(merchandiserHanger);
				if ("MMA Plus".equalsIgnoreCase("PNG")){
					Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
					intent.putExtra("png_request_type", "png_request_type");
					startActivity(intent);
				} else {
					Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
					startActivity(intent);
				}

			}
		}
	}

	/**
	 * Records the original chiller type as a visited parent title and the "-8" asset type as
	 * visited for this shop and route. Each insert runs only when the matching row is missing, so
	 * repeated calls add no duplicates.
	 */
	private void markRed() {
		if (!MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
				Resources.DATABASE_VISITED_CHILLER_TYPE)) {
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
					UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
					Resources.DATABASE_VISITED_CHILLER_TYPE);
		}

		if (!MerchandiserDataDao.isShopAssetVisited("-8",
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
			MerchandiserDataDao.insertVisitedAssetTypeItems("-8",
					UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}
	}

	private void takeHangerPicture() {
		// The selected chiller type is copied into the original chiller type before the hanger
		// camera opens; takePicture does not make this copy.
		UploadAbleDataConteiner.getDataContainer()
				.setOrginalChillerType(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		Intent cameraIntent = new Intent(ChillerRemarksListScreen.this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.chiller_id),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		// Image type 26 goes to the camera, and the result comes back under
		// CAMERA_PIC_HANGER_REQUEST.
		cameraIntent.putExtra(getString(R.string.image_type), 26);
		startActivityForResult(cameraIntent, CAMERA_PIC_HANGER_REQUEST);
	}

	private void takePicture() {
		Intent cameraIntent = new Intent(ChillerRemarksListScreen.this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.chiller_id),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		// Image type 8 goes to the camera, and the result comes back under
		// CAMERA_PIC_CHILLER_REQUEST.
		cameraIntent.putExtra(getString(R.string.image_type), 8);
		startActivityForResult(cameraIntent, CAMERA_PIC_CHILLER_REQUEST);
	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);

		// The three picture slots are cleared so pictures from an earlier remark are not carried
		// into this one.
		UploadAbleDataConteiner.getDataContainer().setChillerFirstPic(null);
		UploadAbleDataConteiner.getDataContainer().setChillerSecondPic(null);
		UploadAbleDataConteiner.getDataContainer().setChillerThirdPic(null);

		// The remark id is stored as a string; saveChillerData and the hanger insert read it back
		// from the container later.
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerRemark(
				((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId() + "");
		selectedPosition = position;
		// The selected chiller's old product data and every remark's visited mark are cleared
		// before the new choice is handled, so at most the one remark handled next ends up marked.
		Utils.delOldProductData(this,1);
		resetRemarks();
		if ("MMA Plus".equals("PNG")) {
			UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(Constants.DEFAULT_CHILLER_TYPE);
			UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(Constants.DEFAULT_CHILLER_TYPE);
			if (((Remarks) adapter.getParentTitleVector().get(position)).getIsSKDNaActive().equals("Y")) {
				markblue(selectedPosition);
				Intent intent = new Intent(ChillerRemarksListScreen.this,
						ShopkeeperDidNotAllowRemarksListScreen.class);
				intent.putExtra(getString(R.string.request_type), "0");
				startActivity(intent);
				finish();
			} else if (((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId().equals("63")) {
				takePicture();
			} else if (((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId().equals("121")) {
				takeHangerPicture();
			} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
				takeHangerPicture();
			} else {
				showCustomMenuItemDiaog();
			}
		} else {

			// Remark 68 opens the chiller-type dialog, whose pick then starts the camera. Any
			// other remark first deletes the category image data for the current survey and id 1,
			// saves the chiller row, and goes straight to the camera.
			if (((Remarks) adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("68")) {
				showCustomMenuItemDiaog();
			} else {
				MerchandiserDataDao.deleteCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
						Utils.parseInteger("1"));
				saveChillerData();
				takePicture();
			}
		}
		
	}
	
	/**
	 * Picks the follow-up by the first rule that matches the remark: the SKD NA flag "Y", then
	 * remark 64, 62 and 68, then 63, 66 or 65, which create a main-category image record and open
	 * CategoriesScreen. Any other remark is only marked, and the list stays open for another
	 * choice or BACK.
	 */
	private void nextScreen() {

		if (((Remarks) adapter.getParentTitleVector().get(selectedPosition)).getIsSKDNaActive().equals("Y")) {
			markblue(selectedPosition);
			UploadAbleDataConteiner.getDataContainer().setDataType(1);
			Intent intent = new Intent(ChillerRemarksListScreen.this, ShopkeeperDidNotAllowRemarksListScreen.class);
			intent.putExtra(getString(R.string.request_type), "0");
			startActivity(intent);
			finish();
		} else if (((Remarks) adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("64")) {

			Intent intent = new Intent(ChillerRemarksListScreen.this, ShopkeeperDidNotAllowRemarksListScreen.class);
			intent.putExtra(getString(R.string.request_type), "0");
			// Remark 64 passes "105" under the unit_need_maintenance key along with request type
			// "0".
			intent.putExtra(getString(R.string.unit_need_maintenance), "105");
			startActivity(intent);
			finish();
		} else if (((Remarks) adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("62")) {
			// The list position is kept in the container for the screens opened next.
			UploadAbleDataConteiner.getDataContainer().setSelectedRemarksPosition(selectedPosition);
			if (Utils.getThemeId(this) != Utils.CADBURY_THEME && !"MMA Plus".equals("PNG")) {
				chillerVerificationScreen();
			} else {
				Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
				intent.putExtra("png_request_type", "png_request_type");
				startActivity(intent);
			}

			finish();
		} else if (((Remarks) adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("68")) {
			chillerVerificationScreen();
			finish();
		} else {
			if(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("63") || ((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("66") || ((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("65")) {
				// A new empty category holder replaces the old one so category data from an
				// earlier remark does not carry over.
				UploadAbleDataConteiner.getDataContainer().setCategoryHolder(new Hashtable<>());
				markblue(selectedPosition);

				UploadAbleDataConteiner.getDataContainer().setSelectedCategory(
						LoadDataDao.getMainCategoryList(
								Utils.parseInteger(UploadAbleDataConteiner
										.getDataContainer().getSelectedChannelId()),
								1, 0));

				// The image record takes its survey id from preferences and the current time as
				// start time. Its asset type and product category come from the category just
				// selected, and its remark id from the tapped row. It is flagged as a main
				// category and inserted before CategoriesScreen opens.
				CategoryImage categoryImage = new CategoryImage();
				categoryImage.setSurveyId(UserPreferences.getPreferences()
						.getSurveyId(this));
				categoryImage.setStartTime(Utils.getCurrentDateTime());
				categoryImage.setAssetTypeCategryId(Utils
						.parseInteger(UploadAbleDataConteiner.getDataContainer()
								.getSelectedCategory().getAssetTypeId()));
				categoryImage.setProductCategoryId(Utils
						.parseInteger(UploadAbleDataConteiner.getDataContainer()
								.getSelectedCategory().getCategoryId()));
				categoryImage
						.setRemarksId(Utils.parseInteger(((Remarks) adapter.getParentTitleVector()
								.get(selectedPosition)).getRemarkId()));
				categoryImage.setIsMainCategory("Y");

				MerchandiserDataDao.insertCategoryImageData(categoryImage);

				// Data type 0 and asset type "1" are left in the container for the screens that
				// follow.
				UploadAbleDataConteiner.getDataContainer().setDataType(
						0);
				UploadAbleDataConteiner.getDataContainer().setSelectedAssetType("1");

				if ("MMA Plus".equalsIgnoreCase("PNG")){
					Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
					intent.putExtra("png_request_type", "png_request_type");
					startActivity(intent);
				} else {
					Intent intent = new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class);
					startActivity(intent);
				}

				finish();
			} else {
				// Remarks that match no rule are only marked visited, which is enough for
				// backPress to let the screen close.
				markblue(selectedPosition);
			}
		}
	}

	/**
	 * Looks up the shop's chiller by shop, route and selected chiller type. A verification-code
	 * flag of "Y" opens ChillerVerificationCodeScreen; a missing chiller or any other flag opens
	 * ChillerPopScreen.
	 */
	private void chillerVerificationScreen() {
		ShopChillerList chiller = LoadDataDao.getShopChiller(shopId, rootId,
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "");

		if (chiller != null && chiller.getChillerVerificationCode().equals("Y")) {
			Intent intent = new Intent(ChillerRemarksListScreen.this, ChillerVerificationCodeScreen.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(ChillerRemarksListScreen.this, ChillerPopScreen.class);
			startActivity(intent);
		}
	}

	private void showCustomMenuItemDiaog() {
		// The dialog lists the chiller types returned by getChannelList(1). The tapped position
		// indexes this same vector, so the stored id matches the row the user picked.
		Vector<Chiller> chillers = LoadDataDao.getChannelList(1);
		MenuItemsAdapter adapter = new MenuItemsAdapter(this, Utils.convertChillerDataToStringArray(chillers));
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.menuitem_dialog_view, null);
		ListView lv = (ListView) view.findViewById(R.id.list);
		TextView headerText = (TextView) view.findViewById(R.id.collection_heading_text);

		headerText.setText(getString(R.string.select_chiller_type));
		headerText.setSelected(true);
		lv.setAdapter(adapter);

		lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				Vector<Chiller> remarks = chillers;
				int selectedRemarkId = remarks.get(position).getId();
				UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(selectedRemarkId + "");

				// After a type is picked, all visited marks are cleared and the chiller camera
				// starts; the dialog is dismissed last.
				resetRemarks();
				takePicture();
				alertDialog.dismiss();
			}
		});

		// BACK closes the dialog at once, and a second MENU press also closes it. Returning false
		// leaves the key to the dialog's default handling.
		alertDialog = new AlertDialog.Builder(this).setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					dialogCounter++;
				}

				if ((alertDialog != null && dialogCounter >= 2) || keyCode == KeyEvent.KEYCODE_BACK) {
					dialogCounter = 0;
					dialog.dismiss();
				}
				return false;
			}
		}).setView(view).show();

	}

	@Override
	protected void onRestart() {
		// The list is redrawn when the user comes back to this screen, so changes made while away
		// show up.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	/**
	 * save List change in database
	 */
	private void saveChillerData() {
		// Every value is read from the container at call time, so the chiller type, image, remark
		// and image time must be set before this runs. The current time is passed for both time
		// fields.
		MerchandiserDataDao.updateShopChillerType(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerType(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerImage(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerRemark(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime(), Utils.getCurrentDateTime(),
				Utils.getCurrentDateTime());
	}

	/**
	 * BACK goes through backPress, which decides whether the screen may close.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
		}
		return false;
	}

	public void onCancelButton(View view) {
		backPress();
	}

	/**
	 * Leaving needs at least one visited remark. With data type 2 the hanger row is updated with
	 * the after-picture time and the survey id; otherwise markRed records the visit. With no
	 * visited remark, an alert asks for a remark and the screen stays open.
	 */
	private void backPress() {
		if (check()) {
			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
				MerchandiserHanger merchandiserHanger = new MerchandiserHanger();
				merchandiserHanger.setHangerId(
						Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
				merchandiserHanger.setPostPicture(
						UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime());
				merchandiserHanger.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));

				MerchandiserDataDao.updateMerchandiserHanger(merchandiserHanger);
			} else {
				markRed();
			}
			finish();
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title),
					getString(R.string.please_select_remarks));
		}
	}
	
	/**
	 * Deletes the visited mark of every remark in the list. For example, shop 12, route 3 and
	 * remark 63 give the key "12_3_63", removed under type "-1".
	 */
	private void resetRemarks(){
		for (Remarks remark :adapter.getParentTitleVector()) {
			String itemId = shopId + "_" + rootId + "_" + remark.getRemarkId();
			MerchandiserDataDao.removeVisitedAssetTrackingParent(shopId, rootId, itemId, "-1");
		}
	}
	
	/**
	 * Stops at the first visited remark and returns true; an empty remark list gives false.
	 */
	private boolean check() {
		boolean isVisited =  false;
		for (int i=0 ;i < adapter.getParentTitleVector().size(); i++) {
			String itemId = shopId + "_" + rootId + "_"+((Remarks) adapter.getParentTitleVector().get(i)).getRemarkId();
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, itemId, "-1")) {
				isVisited = true;
				break;
			}
		}
		return isVisited;
	}
	
	
	/**
	 * Inserts the visited mark for the remark at the position and redraws the list. Unlike
	 * markRed, it does not check for an existing row first.
	 */
	private void markblue(final int position) {
		
		String itemId = shopId + "_" + rootId + "_"
				+ ((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId();
		MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, itemId, "-1");
		repaint();
	}


	private void repaint() {
		adapter.notifyDataSetChanged();
	}

}
