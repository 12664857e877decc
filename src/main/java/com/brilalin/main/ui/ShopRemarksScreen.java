/*
 * Lets the user pick a visit remark for the shop already chosen in Resources, and routes the visit
 * by that choice. The remarks come from DataHolder under key "1". onItemClick copies the shop's
 * flags into fields and into the shared UploadAbleDataConteiner, then either opens CameraActivity
 * for a result or shows a yes/no dialog. onActivityResult handles the camera return:
 * CAMERA_PIC_REQUEST moves on to CategoryKPIListScreen, and CAMERA_SHOP_REQUEST either opens
 * ShopkeeperDidNotAllowRemarksListScreen or stores and syncs the visit. The selection fields go
 * through the saved-instance bundle so a recreated activity can still handle the camera result.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens to clicks on its own list; the row position indexes the same remarks Vector that built
 * the adapter, so both must keep the same order.
 */
public class ShopRemarksScreen extends BaseActivity implements AdapterView.OnItemClickListener {
	static Logger LOG = LoggerFactory.getLogger(ShopRemarksScreen.class);
	MenuItemsAdapter adapter;
	/**
	 * The two request codes tell onActivityResult which camera launch is returning.
	 */
	private static final int CAMERA_PIC_REQUEST = 1337;
	private static final int CAMERA_SHOP_REQUEST = 1338;
	/**
	 * Parsed id of the last clicked remark; stays 0 until a row is clicked.
	 */
	private int selectedRemarkId = 0;
	/**
	 * These fields hold a snapshot of the shop's id and flags taken in onItemClick, kept so they
	 * survive recreation and can be written back to the container after the camera returns.
	 */
	private String selectedShopID = null;
	private String selectedDisplayDrive = null;
	private String selectedChillerAvailable = null;
	private String selectedTakeOffAvailable = null;
	private String selectedCompetitionAvailable = null;
	private String selectedIsRtmAllocated = null;
	private String selectedIsPOPActive = null;
	private String selectedIsRetailerActive = null;
	/**
	 * Read from Resources rather than the bundle; onActivityResult needs it for the channel and
	 * header name.
	 */
	private Shop shopListObject;
	/**
	 * Held in a field so the dialog's button listeners can dismiss it.
	 */
	private AlertDialog alertDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_remarks_screen);
		// A non-null bundle means the activity is being recreated; the keys match
		// onSaveInstanceState one for one.
		if (savedInstanceState != null) {
			selectedRemarkId = savedInstanceState.getInt("selectedRemarkId", 0);
			selectedShopID = savedInstanceState.getString("selectedShopID");
			selectedDisplayDrive = savedInstanceState.getString("selectedDisplayDrive");
			selectedChillerAvailable = savedInstanceState.getString("selectedChillerAvailable");
			selectedTakeOffAvailable = savedInstanceState.getString("selectedTakeOffAvailable");
			selectedCompetitionAvailable = savedInstanceState.getString("selectedCompetitionAvailable");
			selectedIsRtmAllocated = savedInstanceState.getString("selectedIsRtmAllocated");
			selectedIsPOPActive = savedInstanceState.getString("selectedIsPOPActive");
			selectedIsRetailerActive = savedInstanceState.getString("selectedIsRetailerActive");
			shopListObject = Resources.getResources().getSelectedShopObj();
		}

		// Key "1" selects the remark list used both for the adapter labels and for the position
		// lookup in onItemClick.
		Vector<Remarks> remarksList = (Vector<Remarks>) DataHolder.getDataHolder().getRemarksContainer()
				.get("1");

		adapter = new MenuItemsAdapter(this, Utils.convertToStringArray(remarksList));
		ListView lv = (ListView) findViewById(R.id.list);

		TextView headerText = (TextView) findViewById(R.id.collection_heading_text);
		headerText.setText(Resources.getResources().getSelectedShopName());
		headerText.setSelected(true);

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		LOG.debug(" #### Remarks Screen Launched ####  ");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Every selection field is stored under its own name; the Shop object is left to Resources
		// and reread in onCreate.
		outState.putInt("selectedRemarkId", selectedRemarkId);
		outState.putString("selectedShopID", selectedShopID);
		outState.putString("selectedDisplayDrive", selectedDisplayDrive);
		outState.putString("selectedChillerAvailable", selectedChillerAvailable);
		outState.putString("selectedTakeOffAvailable", selectedTakeOffAvailable);
		outState.putString("selectedCompetitionAvailable", selectedCompetitionAvailable);
		outState.putString("selectedIsRtmAllocated", selectedIsRtmAllocated);
		outState.putString("selectedIsPOPActive", selectedIsPOPActive);
		outState.putString("selectedIsRetailerActive", selectedIsRetailerActive);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
			if (resultCode != RESULT_OK) {
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
			// Puts this shop's saved values back into the shared container after the camera round
			// trip, which matters when the fields were restored from the bundle.
			UploadAbleDataConteiner.getDataContainer().setSelectedShopId(selectedShopID);
			UploadAbleDataConteiner.getDataContainer().setSelectedDisplayDrive(selectedDisplayDrive);
			UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(selectedChillerAvailable);
			UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(selectedTakeOffAvailable);
			UploadAbleDataConteiner.getDataContainer().setSelectedCompetitionAvaiable(selectedCompetitionAvailable);
			UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(selectedIsRtmAllocated);
			UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(selectedIsRtmAllocated);

			Intent intent = new Intent(this, CategoryKPIListScreen.class);
			// shopListObject is set in onItemClick, and restored in onCreate if the activity is
			// recreated while the camera is open.
			Resources.getResources().setChennelName(shopListObject.chennelName);
			// The next header joins trimmed name and address with one space, e.g. "Shop A " and "
			// Main Rd" give "Shop A Main Rd".
			Resources.getResources().setSelectedShopName(shopListObject.shop_name.trim() + " " + shopListObject.shopAddress.trim());
			LOG.debug(" #### Move to  CategoryKPIListScreen  ####  ");
			startActivity(intent);
			// Finishing removes this screen from the back stack, so back from the KPI screen does
			// not return here.
			ShopRemarksScreen.this.finish();
		} else if (requestCode == CAMERA_SHOP_REQUEST && resultCode == RESULT_OK) {
			// Remark 60 continues to a second remark list with request type 1, which stores the
			// visit itself; the other remarks that take a photo first are stored and synced right
			// here.
			if (selectedRemarkId == 60) {
				Intent intent = new Intent(this, ShopkeeperDidNotAllowRemarksListScreen.class);
				intent.putExtra(getString(R.string.request_type), 1);
				startActivity(intent);
				finish();
			} else {
				// Resets the re-registration flag to "N" and the re-remark to -1 before storing
				// the visit under "1".
				UserPreferences.getPreferences().setReRegistered(ShopRemarksScreen.this, "N");
				UserPreferences.getPreferences().setReRemark(ShopRemarksScreen.this, -1);
				Utils.storeDataInDatabase(this, "1");
				Utils.syncDataInBackGround(this);
				finish();
			}
		}
		// Runs for every request and result code.
		adapter.notifyDataSetChanged();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Reads the remark at the clicked row, snapshots the shop, resets the per-visit data in
		// the container, then branches on the remark id.
		LOG.debug(" #### onItemClick ShopRemarkScreen ####  ");
		Vector<Remarks> remarkList = (Vector<Remarks>) DataHolder.getDataHolder().getRemarksContainer()
				.get("1");
		selectedRemarkId = Utils.parseInteger(remarkList.get(position).getRemarkId());
		LOG.debug(" #### onItemClick ShopRemarkScreen ####  " + selectedRemarkId);
		// Reloaded on each click so the fields reflect whichever shop is currently selected in
		// Resources.
		shopListObject = Resources.getResources().getSelectedShopObj();
		selectedShopID = shopListObject.id;
		selectedDisplayDrive = shopListObject.isDiskDrive;
		selectedChillerAvailable = shopListObject.isChiilerAvailable;
		selectedTakeOffAvailable = shopListObject.isTakeOffAvailable;
		selectedCompetitionAvailable = shopListObject.isCompetitionAvailable;
		selectedIsRtmAllocated = shopListObject.getIsRtmAllocated();
		selectedIsPOPActive = shopListObject.getIsPOPActive();
		selectedIsRetailerActive = shopListObject.getIsRetailerRemarkActive();
		UploadAbleDataConteiner.getDataContainer().setRemarksId(selectedRemarkId);
		// The visit time stamp is taken when the remark is picked, before any camera step.
		UploadAbleDataConteiner.getDataContainer().setShopTimeStamp(Utils.getCurrentDateTime());
		// A new visit starts without the trade letter answer of the shop before.
		DataHolder.getDataHolder().setTradeLetterData(null);
		DataHolder.getDataHolder().setTradeLetterImageData(null);
		// The container receives the full set of shop flags so later screens of the visit can read
		// them without the Shop object.
		UploadAbleDataConteiner.getDataContainer().setSelectedShopId(selectedShopID);
		UploadAbleDataConteiner.getDataContainer().setLandmark(shopListObject.getLandmark());
		UploadAbleDataConteiner.getDataContainer().setIsNewShop(shopListObject.getIsNewShop());
		UploadAbleDataConteiner.getDataContainer().setArea(shopListObject.getArea());
		UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(selectedTakeOffAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedCompetitionAvaiable(selectedCompetitionAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(selectedChillerAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerVerificationTAb(shopListObject.isChillerVerificationTab);
		UploadAbleDataConteiner.getDataContainer().setSelectedShopGroupId(shopListObject.getShopGroupId());
		UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(selectedIsRtmAllocated);
		UploadAbleDataConteiner.getDataContainer().setSelectedIsPOPAllocated(selectedIsPOPActive);
		UploadAbleDataConteiner.getDataContainer().setSelectedIsRetailerAllocated(selectedIsRetailerActive);
		UploadAbleDataConteiner.getDataContainer().setIsAdditionalPicAllocated(shopListObject.getIsAdditionalPicTab());
		UploadAbleDataConteiner.getDataContainer().setIsGondolaActive(shopListObject.getIsGondolaActive());
		UploadAbleDataConteiner.getDataContainer().setIsQuestionModuleActive(shopListObject.getIsQuestionModuleActive());
		UploadAbleDataConteiner.getDataContainer().setIsSurveyInfoActive(shopListObject.getIsSurveyInfoActive());

		if (selectedRemarkId == 3 || selectedRemarkId == 2
				|| selectedRemarkId == 6 || selectedRemarkId == 60) {
			// Image type 0 requests the shop picture. The result comes back through the
			// CAMERA_SHOP_REQUEST branch of onActivityResult.
			Intent i = new Intent(this, CameraActivity.class);
			i.putExtra(getString(R.string.image_type), 0);
			startActivityForResult(i, CAMERA_SHOP_REQUEST);
		} else if (selectedRemarkId == 6 || selectedRemarkId == 5
				|| selectedRemarkId == 4) {
			// These remarks need no photo: any earlier shop image and its time are cleared, and
			// the user confirms in a dialog. Remark 5 uses the shop_to_be_removed text; other ids
			// use shop_not_found.
			String message = "";
			if (selectedRemarkId == 5) {
				UploadAbleDataConteiner.getDataContainer().setShopImage(null);
				UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
				message = getString(R.string.shop_to_be_removed);
			} else {
				UploadAbleDataConteiner.getDataContainer().setShopImage(null);
				UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
				message = getString(R.string.shop_not_found);
			}
			showOptionAlert(message, this, getString(R.string.alert_title));

		} else if (selectedRemarkId == 1) {
			// Remark 1 is the only id whose photo leads on to the category KPI screen. Ids matched
			// by no branch do nothing on click.
			Intent i = new Intent(this, CameraActivity.class);
			i.putExtra(getString(R.string.image_type), 0);
			startActivityForResult(i, CAMERA_PIC_REQUEST);
		}
	}

	/**
	 * Builds a two-button dialog from a custom layout. The prompt wraps the message, e.g. "x"
	 * becomes "Are you sure x?".
	 */
	public void showOptionAlert(String message, Context context, String titletext) {
		View addView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
		TextView title = (TextView) addView.findViewById(R.id.dialoug_title);
		TextView alert = (TextView) addView.findViewById(R.id.alert_text);
		Button yes = (Button) addView.findViewById(R.id.yes);
		Button no = (Button) addView.findViewById(R.id.no);

		String display = "Are you sure " + message + "?";
		title.setText(titletext);
		alert.setText(display);
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// isShopExist is called twice with the same ids. A result of 0 or 1 leads to an
				// update with status "1"; any other value leads to an insert.
				if (!(MerchandiserDataDao.isShopExist(
						UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
						UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 0)
						&& !(MerchandiserDataDao.isShopExist(
								UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
								UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 1)) {
					MerchandiserDataDao.insertVisitedShopId(
							UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
							UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
							"1");
				} else {
					MerchandiserDataDao.updateVisitedShopId(
							UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
							UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
							"1");
				}
				// Ends the visit with the same reset, store under "1" and background sync as the
				// non-60 camera path.
				UserPreferences.getPreferences().setReRegistered(ShopRemarksScreen.this, "N");
				UserPreferences.getPreferences().setReRemark(ShopRemarksScreen.this, -1);
				Utils.storeDataInDatabase(ShopRemarksScreen.this, "1");
				Utils.syncDataInBackGround(ShopRemarksScreen.this);
				finish();
				// Dismissing keeps the shown dialog from outliving the finished activity.
				alertDialog.dismiss();
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		// show() builds and displays the dialog in one call. The returned instance is kept for the
		// listeners, which can only run after this assignment.
		alertDialog = new AlertDialog.Builder(context).setView(addView).show();
	}
}
