/*
 * Builds the menu of KPI categories for one shop visit and draws each one as a list row. The
 * constructor loads the channel's main categories from LoadDataDao. It then runs a chain of blocks
 * that add or remove prebuilt menu categories from Resources. Each block decides from the
 * constructor flags, user preferences, the shared UploadAbleDataConteiner state or shop data.
 * Added menus go to the end in block order, except chiller verification, which goes in at index 0.
 * getView colours each row by whether MerchandiserDataDao records the shop's asset as visited. It
 * also adds a red-flag marker, using the shop's red-flag category IDs that the constructor loads
 * once.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryKPIListAdapter extends BaseAdapter {

	static Logger LOG = LoggerFactory.getLogger(CategoryKPIListAdapter.class);

	private LayoutInflater mInflater;
	/**
	 * The list every adapter method reads. The constructor fills it and trims it; after that it is
	 * only read, unless a caller changes it through getCategoryKPIVector.
	 */
	private Vector<Category> categoryKPIVector;
	private Context context;
	/**
	 * Kept as strings and parsed with Utils.parseInteger where a DAO needs a number; getView
	 * passes them unparsed to isShopAssetVisited.
	 */
	private String shopId;
	private String rootId;
	//store category
	private Category offTakeMenu,
			complaintMenu,
			tradeLetterMenu,
			popApplicationMenu,
			diskDriveMenu,
			retailerRemarksMenu,
			CompetitionMenu,
			rtmMenu,
			chillerVerificationMenu,
			hangerAvailibilityMenu,
			additionalPictureMenu,
			hangerMenu,
			tertiarySaleMenu,
			reRegistrationMenu,
			assetTrackingMenu,
			gondolaMenu,
			surveyMenu,tposmMenu,
			shareMenu,hotZoneMenu,secandaryMenu,expireIssueMenu,marketIntelligenceMenu;
	/**
	 * Red-flag category IDs for this shop, as strings, split from one comma-separated value; for
	 * example "3,7" becomes ["3", "7"].
	 */
	private String[] redFlagCategories;

	/**
	 * Both arms of the conditional give the same field, so callers get the adapter's own Vector,
	 * not a copy; changing it changes what the list shows.
	 */
	public Vector<Category> getCategoryKPIVector(){
		return categoryKPIVector!=null?categoryKPIVector:null;
	}

	public CategoryKPIListAdapter(Context context, String shopId, String rootId, String chennelId, final String displayDrive, final String isOfftakeAvailable,
								  final String isCompetitionAvailable, final String isRtmAllocated, final String isAdditionalPictureAllocated) {

		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		
		try {
			
			// Creating an empty Vector first matters when the DAO call on the next line throws:
			// the field is then still an empty list and not null. The toggle blocks below call
			// contains and add on it without null checks.
			this.categoryKPIVector = new Vector<Category>();
			this.categoryKPIVector = LoadDataDao.getMainCategoryList(Utils.parseInteger(chennelId),0);
			

			for (Category category : categoryKPIVector) {
				LOG.debug(" #### basic list item from query  ####  " + category.getCategoryName());
			}
			

		} catch (Exception e) {
			
			// On failure the alert gets the list as it stands, which is the empty Vector if the
			// load threw.
			Utils.getInstance();Utils.getVectorListAlert(context, categoryKPIVector);
		}
		
		
		this.rootId = rootId;
		this.shopId = shopId;

		offTakeMenu = Resources.getResources().getOffTakeMenu();
		complaintMenu = Resources.getResources().getComplaintMenu();
		tradeLetterMenu = Resources.getResources().getTradeLetterMenu();
		popApplicationMenu = Resources.getResources().getPopApplicationMenu();
		diskDriveMenu = Resources.getResources().getDiskDriveMenu();
		retailerRemarksMenu = Resources.getResources().getRetailerRemarksMenu();
		CompetitionMenu = Resources.getResources().getCompetitionMenu();
		rtmMenu = Resources.getResources().getRtmMenu();
		chillerVerificationMenu = Resources.getResources().getChillerVerificationMenu();
		hangerAvailibilityMenu = Resources.getResources().getHangerAvailabilityMenu();
		additionalPictureMenu = Resources.getResources().getAdditionalPictureMenu();
		hangerMenu = Resources.getResources().getHangerMenu(context);
		tertiarySaleMenu = Resources.getResources().getTertiarySaleModule(context);
		reRegistrationMenu = Resources.getResources().getReregistrationModule(context);
		assetTrackingMenu = Resources.getResources().getAssetTrackingMenu();
		gondolaMenu = Resources.getResources().getGondolaApplicationMenu();
		surveyMenu = Resources.getResources().getSurveyInfoApplicationMenu();
		tposmMenu = Resources.getResources().getTPOSMCategory(context);
		shareMenu = Resources.getResources().getShareofShelf(context);
		hotZoneMenu = Resources.getResources().getHotspotCategory(context);
		secandaryMenu = Resources.getResources().getSecandaryCategory(context);
		expireIssueMenu = Resources.getResources().getExpireIssueCategory(context);

		// Loaded once here, so red flags set after the adapter is built show only when a new
		// adapter is created.
		redFlagCategories = MerchandiserDataDao.getRedFlagCategories(Utils.parseInteger(shopId)).split(",");

		if ("PNG".equalsIgnoreCase("CBL")) {
			categoryKPIVector.add(hotZoneMenu);
			if (UserPreferences.getPreferences().getshareOfShelfEnabled(context).equals("Y")) {
				if (!categoryKPIVector.contains(shareMenu)) {
					categoryKPIVector.add(shareMenu);
				}
			}
			else {
				if(categoryKPIVector.contains(shareMenu)){
					categoryKPIVector.remove(shareMenu);
				}
			}
			categoryKPIVector.add(secandaryMenu);
		}else if("MMA Plus".equalsIgnoreCase("MMA Plus")){
			// Share of shelf follows a user preference. The contains checks in this and every
			// following block keep a menu from being added twice when the loaded list already
			// holds it.
			if (UserPreferences.getPreferences().getshareOfShelfEnabled(context).equals("Y")) {
				if (!categoryKPIVector.contains(shareMenu)) {
					categoryKPIVector.add(shareMenu);
				}
			}else {
				if(categoryKPIVector.contains(shareMenu)){
					categoryKPIVector.remove(shareMenu);
				}
			}

		}

		// TPOSM shows only when the preference is "Y" and at least one deployment category exists;
		// either condition failing removes it.
		if (!(UserPreferences.getPreferences().getTposmDeploymentEnabled(context).equals("Y")) || LoadDataDao.getTPOSMCategoryListDeployment().size() <= 0){
			if(categoryKPIVector.contains(tposmMenu)){
				categoryKPIVector.remove(tposmMenu);
			}
		}else {
			if (!categoryKPIVector.contains(tposmMenu)) {
				categoryKPIVector.add(tposmMenu);
			}
		}

		if(isOfftakeAvailable.equalsIgnoreCase("Y")){
			if (!categoryKPIVector.contains(offTakeMenu)) {
				categoryKPIVector.add(offTakeMenu);
			}
		}else {
			if(categoryKPIVector.contains(offTakeMenu)){
				categoryKPIVector.remove(offTakeMenu);
			}
		}

		if(isCompetitionAvailable.equalsIgnoreCase("Y")){
			if (!categoryKPIVector.contains(CompetitionMenu)) {
				categoryKPIVector.add(CompetitionMenu);
			}
		}else {
			if(categoryKPIVector.contains(CompetitionMenu)){
				categoryKPIVector.remove(CompetitionMenu);
			}
		}

		// Unlike the other flags, matches treats its argument as a regular expression and needs
		// the whole string to match, so only an exact uppercase "Y" passes; "y" does not.
		if(isRtmAllocated.matches("Y")){
			if (!categoryKPIVector.contains(rtmMenu)) {
				categoryKPIVector.add(rtmMenu);
			}
		}else {
			if(categoryKPIVector.contains(rtmMenu)){
				categoryKPIVector.remove(rtmMenu);
			}
		}

	if(UploadAbleDataConteiner.getDataContainer().getHangerAvailable() ==1){
		if(!categoryKPIVector.contains(hangerAvailibilityMenu)){
			categoryKPIVector.add(hangerAvailibilityMenu);
		}
	}else {
		// Along with hiding the menu, this writes "NA" into the shared container, so later readers
		// of hanger availability see that value for this visit.
		UploadAbleDataConteiner.getDataContainer().setHangerAvailbility("NA");
		if(categoryKPIVector.contains(hangerAvailibilityMenu)){
			categoryKPIVector.remove(hangerAvailibilityMenu);
		}
	}

		// The complaint menu depends on the shop belonging to a group: a group ID of 0 or less
		// hides it.
		if(UploadAbleDataConteiner.getDataContainer().getSelectedShopGroupId() >0){
			if (!categoryKPIVector.contains(complaintMenu)) {
				categoryKPIVector.add(complaintMenu);
			}
		}else {
			if(categoryKPIVector.contains(complaintMenu)){
				categoryKPIVector.remove(complaintMenu);
			}

		}


		if (UploadAbleDataConteiner.getDataContainer().getTradeLetter().equals("1")) {
			if (!categoryKPIVector.contains(tradeLetterMenu)) {
				categoryKPIVector.add(tradeLetterMenu);
			}
		}else {
			if(categoryKPIVector.contains(tradeLetterMenu)){
				categoryKPIVector.remove(tradeLetterMenu);
			}
		}

		if (UploadAbleDataConteiner.getDataContainer().getSelectedIsPOPAllocated().equals("Y")) {
			if (!categoryKPIVector.contains(popApplicationMenu)) {
				categoryKPIVector.add(popApplicationMenu);
			}
		}else {
			if(categoryKPIVector.contains(popApplicationMenu)){
				categoryKPIVector.remove(popApplicationMenu);
			}
		}

		if(UploadAbleDataConteiner.getDataContainer().getSelectedIsRetailerAllocated().equals("Y")){
			if (!categoryKPIVector.contains(retailerRemarksMenu)) {
				categoryKPIVector.add(retailerRemarksMenu);
			}
		}else {
			if(categoryKPIVector.contains(retailerRemarksMenu)){
				categoryKPIVector.remove(retailerRemarksMenu);
			}
		}

		if (displayDrive.equalsIgnoreCase("Y")) {
			if (!categoryKPIVector.contains(diskDriveMenu)) {
				categoryKPIVector.add(diskDriveMenu);
			}
		}else {
			// Remove returns false when the menu is absent, so no contains check is needed here.
			categoryKPIVector.remove(diskDriveMenu);
		}


		if ("MMA Plus".equals("PNG")) {

			if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1")) {
				if(!categoryKPIVector.contains(chillerVerificationMenu)){
					categoryKPIVector.add(0, chillerVerificationMenu);
				}
			} else {
				if (categoryKPIVector.contains(chillerVerificationMenu)) {
					categoryKPIVector.remove(chillerVerificationMenu);
				}
			}
		} else {

			// Only when the shop has a chiller are the chiller verification menu and the
			// asset-type "1" category handled here. Verification goes in at index 0 so it heads
			// the list.
			if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerAvaiable().trim().equalsIgnoreCase("1")) {

				if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1")) {
					if (!categoryKPIVector.contains(chillerVerificationMenu)) {
						categoryKPIVector.add(0, chillerVerificationMenu);
					}
				} else {
					if (categoryKPIVector.contains(chillerVerificationMenu)) {
						categoryKPIVector.remove(chillerVerificationMenu);
					}
				}

				// drop the first category with asset type "1"; the loop ends right after removing
				for (Category category : categoryKPIVector) {
					if (category.getAssetTypeId().equals("1")) {
						// Removing from a Vector during a for-each makes the next iteration throw
						// ConcurrentModificationException, so the break after the removal is what
						// keeps this loop safe.
						categoryKPIVector.remove(category);
						break;
					}
				}

			}
		}

		if(UploadAbleDataConteiner.getDataContainer().getIsTertiaryModuleActive().equals("Y")){
			if (!categoryKPIVector.contains(tertiarySaleMenu)) {
				categoryKPIVector.add(tertiarySaleMenu);
			}
		}else {
			if(categoryKPIVector.contains(tertiarySaleMenu)){
				categoryKPIVector.remove(tertiarySaleMenu);
			}

		}


		if(UploadAbleDataConteiner.getDataContainer().getIsAsssetTrackingModuleActive().equals("Y")){
			if (!categoryKPIVector.contains(assetTrackingMenu)) {
				categoryKPIVector.add(assetTrackingMenu);
			}
		}else {
			if(categoryKPIVector.contains(assetTrackingMenu)){
				categoryKPIVector.remove(assetTrackingMenu);
			}

		}


		if(UploadAbleDataConteiner.getDataContainer().getIsReModuleActive().equals("Y")){
			if (!categoryKPIVector.contains(reRegistrationMenu)) {
				categoryKPIVector.add(reRegistrationMenu);
			}
		}else {
			// With re-registration inactive, the stored re-registration flag and remark are reset
			// to "N" and -1 as well as the menu being hidden.
			UserPreferences.getPreferences().setReRegistered(context,"N");
			UserPreferences.getPreferences().setReRemark(context,-1);
			if(categoryKPIVector.contains(reRegistrationMenu)){
				categoryKPIVector.remove(reRegistrationMenu);
			}

		}


		if(UploadAbleDataConteiner.getDataContainer().getIsAdditionalPicAllocated().equals("Y")){
			if (!categoryKPIVector.contains(additionalPictureMenu)) {
				categoryKPIVector.add(additionalPictureMenu);
			}

		}else{
			if(categoryKPIVector.contains(additionalPictureMenu)){
				categoryKPIVector.remove(additionalPictureMenu);
			}

		}

		// The null check comes first because this flag, and the survey flag below, may be unset; a
		// plain equals call on null would throw.
		if(UploadAbleDataConteiner.getDataContainer().getIsGondolaActive() != null &&
				UploadAbleDataConteiner.getDataContainer().getIsGondolaActive().equals("Y")){
			if(!categoryKPIVector.contains(gondolaMenu)){
						categoryKPIVector.add(gondolaMenu);
							}
		}else{
			if(categoryKPIVector.contains(gondolaMenu)){
				categoryKPIVector.remove(gondolaMenu);
			}

		}

		if(UploadAbleDataConteiner.getDataContainer().getIsSurveyInfoActive() != null &&
				UploadAbleDataConteiner.getDataContainer().getIsSurveyInfoActive().equals("Y")){
			if(!categoryKPIVector.contains(surveyMenu)){
				categoryKPIVector.add(surveyMenu);
			}
		}else{
			if(categoryKPIVector.contains(surveyMenu)){
				categoryKPIVector.remove(surveyMenu);
			}

		}

		// Outside the PNG theme this block does nothing, so the hanger menu stays exactly as the
		// loaded list had it.
		if(Utils.getThemeId(context) == Utils.PNG_THEME){
			if(LoadDataDao.getShopHangerData(Utils.parseInteger(shopId), Utils.parseInteger(rootId)).size() > 0){
				if(!categoryKPIVector.contains(hangerMenu)){
					categoryKPIVector.add(hangerMenu);
				}
			}else{
				if(categoryKPIVector.contains(hangerMenu)){
					categoryKPIVector.remove(hangerMenu);
				}
			}
		}
		// The shop may not be found. A null shop, or a null expiry-issue value, hides the expiry
		// issue menu and does not fail.
		Shop shop = LoadDataDao.getShopInfo(Utils.parseInteger(rootId), Utils.parseInteger(shopId));
        if (shop != null && shop.getExpiryIssue() != null && shop.getExpiryIssue().equalsIgnoreCase("Y")) {
            if (!categoryKPIVector.contains(expireIssueMenu)) {
                categoryKPIVector.add(expireIssueMenu);
            }
        } else {
            if (categoryKPIVector.contains(expireIssueMenu)) {
                categoryKPIVector.remove(expireIssueMenu);
            }
        }

	}


	@Override
	public int getCount() {

		// When the list is empty or null, one row is still reported so the ListView draws a single
		// row; getView leaves that row's text unset.
		if (categoryKPIVector != null && categoryKPIVector.size() > 0) {
			return categoryKPIVector.size();
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int pos) {
		// Fails when the list is empty, because getCount still reports one row.
		return categoryKPIVector.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder = null;
		View mView = convertView;

		// Inflates a row only when there is no recycled view. Recycled rows reuse the ViewHolder
		// stored in their tag and skip findViewById.
		if (mView == null) {
			mView = mInflater.inflate(R.layout.shops_adapter, null);

			holder = new ViewHolder();
			holder.text = (TextView) mView.findViewById(R.id.row_text_id);
			mView.setTag(holder);
		} else {
			holder = (ViewHolder) mView.getTag();
		}

		// Background and text colour are set in both branches, so a recycled row never keeps the
		// visited styling of its earlier position.
		if (categoryKPIVector != null && categoryKPIVector.size() != 0) {
			// The asset type ID, not the category ID, is what both the visited lookup and the
			// red-flag check use.
			final String categoryId = categoryKPIVector.get(position).getAssetTypeId();
			if (MerchandiserDataDao.isShopAssetVisited(shopId, categoryId, rootId)) {
				Utils.getInstance();
				mView.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			}else {
				Utils.getInstance();
				mView.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			// Asset type "-8" is checked against red-flag ID 1. With red flags "1,5", a "-8" row
			// shows "  RED FLAG", and so does a row with asset type "5".
			if (categoryId.equals("-8")) {
				if (isCategoryRedFlag(1, redFlagCategories)) {
					holder.text.setText(categoryKPIVector.get(position).getCategoryName() + "  RED FLAG");
				} else {
					holder.text.setText(categoryKPIVector.get(position).getCategoryName());
				}
			} else if (isCategoryRedFlag(Utils.parseInteger(categoryId), redFlagCategories)) {
				holder.text.setText(categoryKPIVector.get(position).getCategoryName() + "  RED FLAG");
			}else {
				holder.text.setText(categoryKPIVector.get(position).getCategoryName());
			}
			LOG.debug(" #### list item from adopter  ####  " + categoryKPIVector.get(position).getCategoryName());
		}

		return mView;
	}

	/**
	 * Turns the number back into decimal text and compares it with each split entry, stopping at
	 * the first match. For example, 7 becomes "7" and matches ["3","7"]; an empty array gives
	 * false.
	 */
	private boolean isCategoryRedFlag(int categoryId, String[] redFlagIds) {

		boolean isRedFlagCategory = false;

		for (String redFlagId : redFlagIds) {

			if (redFlagId.equals("" + categoryId)) {
				isRedFlagCategory = true;
				break;
			}
		}

		return isRedFlagCategory;
	}

	/**
	 * Holds the row's TextView so recycled views skip the lookup by ID.
	 */
	class ViewHolder {
		TextView text;
	}	
}
