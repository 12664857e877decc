/*
 * Decodes a sequential binary server response into local storage: each read method pulls ints and
 * strings from the stream through CommunicationUtil in a fixed order, then writes them to
 * UserPreferences or through the static LoginDao and MerchandiserDataDao inserts. Some methods
 * finish with a LoadDataDao populate step. The data is nested: routes contain shops, and each shop
 * carries RTM categories, off-take groups with products, competition groups, shop assets and
 * chillers. The stream has no tags or lengths beyond the counts, so callers must invoke each
 * section in the order the server writes it, and each method must consume exactly its fields. One
 * extra or missing read shifts every value after it.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.Planogram;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.QuestionCategoryChannel;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.complaint.ComplaintGroup;
import com.brilalin.main.bo.question.ChannelCategoryQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.question.QuestionOption;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state besides the logger, so any instance can decode any section; each read method
 * expects the stream to be positioned at the start of its own section.
 */
public class HelperModel {

	/**
	 * Used by most read methods to trace each decoded value at debug level; the planogram and
	 * question decoders do not log.
	 */
	Logger LOG = LoggerFactory.getLogger(HelperModel.class);

	/**
	 * Reads the profile block in this order: two ints (project type, surveyor id), four strings
	 * (code, name, phone, region), an int user type and a server date string. No preference is
	 * written until all eight fields are read, so a read that throws midway leaves the preferences
	 * unchanged.
	 */
	public void readProfileData(Context context, CommunicationUtil communicationUtils, InputStream inputStream) throws Exception {
		int projectType = communicationUtils.readInt(inputStream);
		LOG.debug("projectType " + projectType);
		int surveyorId = communicationUtils.readInt(inputStream);
		LOG.debug("surveyorId " + surveyorId);
		String surveyorCode = communicationUtils.readString(inputStream);
		LOG.debug("surveyorCode " + surveyorCode);
		String surveyorName = communicationUtils.readString(inputStream);
		LOG.debug("surveyorName " + surveyorName);
		String surveyorPhone = communicationUtils.readString(inputStream);
		LOG.debug("surveyorPhone " + surveyorPhone);
		String surveyorRegion = communicationUtils.readString(inputStream);
		LOG.debug("surveyorRegion " + surveyorRegion);
		int userType = communicationUtils.readInt(inputStream);
		LOG.debug("userType " + userType);

		String userDate = communicationUtils.readString(inputStream);
		// The server date comes from the stream, while the login time below comes from
		// Utils.getNewFormatDateTime on the device, so login time reflects the device clock rather
		// than the server.
		UserPreferences.getPreferences().setServerDate(context, userDate);
		UserPreferences.getPreferences().setProjectType(context, projectType);
		// The project title is a fixed literal, not a value from the stream.
		UserPreferences.getPreferences().setProjectTitle(context, "MMA Plus");
		// The numeric id is stored as text by concatenation, so surveyor id 42 becomes "42".
		UserPreferences.getPreferences().setUserId(context, "" + surveyorId);
		UserPreferences.getPreferences().setUserCode(context, surveyorCode);
		UserPreferences.getPreferences().setLoginTime(context, Utils.getNewFormatDateTime());
		UserPreferences.getPreferences().setUserName(context, surveyorName);
		UserPreferences.getPreferences().setUserPhone(context, surveyorPhone);
		UserPreferences.getPreferences().setUserRegion(context, surveyorRegion);
		UserPreferences.getPreferences().setUserType(context, userType);

	}

	/**
	 * Reads a count, then (int id, name, date) triples that are stored as route rows through
	 * insertRootListItems. Unlike readRouteData, no shop block follows each triple and no populate
	 * step runs, so the two methods cannot decode the same stream.
	 */
	public void readMerchandiserData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int rootListSize = communicationUtils.readInt(inputStream);
		LOG.debug("rootListSize " + rootListSize);

		for (int i = 0; i < rootListSize; i++) {

			int rootId = communicationUtils.readInt(inputStream);
			LOG.debug("id " + rootId);

			String rootName = communicationUtils.readString(inputStream);
			LOG.debug("title " + rootName);

			String rootDate = communicationUtils.readString(inputStream);
			LOG.debug("dated " + rootDate);

			LoginDao.insertRootListItems("" + rootId, rootName, rootDate);

		}
	}

	/**
	 * For each route, reads the id, name and date, then the route's whole nested shop list before
	 * writing the route row. The shop section must be consumed inline because the next route's id
	 * follows it directly. For example, a size of 2 is followed by route A's triple, A's shops,
	 * route B's triple and then B's shops.
	 */
	public void readRouteData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int rootListSize = communicationUtils.readInt(inputStream);
		LOG.debug("rootListSize " + rootListSize);

		for (int i = 0; i < rootListSize; i++) {

			int rootId = communicationUtils.readInt(inputStream);
			LOG.debug("id " + rootId);

			String rootName = communicationUtils.readString(inputStream);
			LOG.debug("title " + rootName);

			String rootDate = communicationUtils.readString(inputStream);
			LOG.debug("dated " + rootDate);

			readShopData(context, communicationUtils, inputStream, rootId);

			LoginDao.insertRootListItems("" + rootId, rootName, rootDate);

		}
		// Runs once, after every route and its shops have been inserted.
		LoadDataDao.populateRootsShopsListItems();
	}

	/**
	 * Decodes one route's shops. For each shop, it reads the id, name, address, longitude and
	 * latitude, then group and trade-letter ints, the channel id and name, three chiller/hanger
	 * ints, and then flag strings. Optional blocks appear only when their flag asks for them. Four
	 * sub-lists (off-take, competition, shop assets, chillers) always follow, each starting with
	 * its own count. The shop row is inserted last, after all of its nested rows.
	 */
	public void readShopData(Context context, CommunicationUtil communicationUtils, InputStream inputStream, int routeId)
			throws Exception {
		int shopsListSize = communicationUtils.readInt(inputStream);
		LOG.debug("shopsListSize " + shopsListSize);
		for (int j = 0; j < shopsListSize; j++) {

			int shopId = communicationUtils.readInt(inputStream);
			LOG.debug("id " + shopId);
			String shopName = communicationUtils.readString(inputStream);
			LOG.debug("shop_name " + shopName);

			String shopAddress = communicationUtils.readString(inputStream);
			LOG.debug("shopAddress " + shopAddress);

			String longitude = communicationUtils.readString(inputStream);
			LOG.debug("longitude " + longitude);

			String lattitude = communicationUtils.readString(inputStream);
			LOG.debug("lattitude " + lattitude);

			int shopGroup = communicationUtils.readInt(inputStream);
			LOG.debug("shopGroup " + shopGroup);

			int isTradeLetterAllocated = communicationUtils.readInt(inputStream);
			LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);

			int channelId = communicationUtils.readInt(inputStream);
			LOG.debug("channelId " + channelId);

			String chennelName = communicationUtils.readString(inputStream);
			LOG.debug("chennelName " + chennelName);

			int isChillerAvailable = communicationUtils.readInt(inputStream);
			LOG.debug("isChillerAvailable " + isChillerAvailable);

			int isChillerVerificationTab = communicationUtils.readInt(inputStream);
			LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);

			// This flag is only stored; this method reads no hanger list, so no hanger entries may
			// sit in the shop layout here.
			int isHangerAllocated = communicationUtils.readInt(inputStream);
			LOG.debug("isHangerAllocated " + isHangerAllocated);

			String isOffTakeActive = communicationUtils.readString(inputStream);
			LOG.debug("isOffTakeActive " + isOffTakeActive);

			String isCompetitionActive = communicationUtils.readString(inputStream);
			LOG.debug("isCompetitionActive " + isCompetitionActive);

			String isRTMRemarksActive = communicationUtils.readString(inputStream);
			LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);

			// The RTM category block sits between this flag and the retailer remark flag, and it
			// is present only when the flag is exactly "Y". The comparison is case-sensitive,
			// unlike the display-drive check below, so "y" would skip reading the block.
			if (isRTMRemarksActive.equals("Y")) {
				readRTMShopData(context, communicationUtils, inputStream, shopId);
			}

			// Retailer retailer remarks
			String isRetailerRemarkActive = communicationUtils.readString(inputStream);
			LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);

			// display or drives
			String isDiskDrive = communicationUtils.readString(inputStream);
			LOG.debug("isDiskDrive " + isDiskDrive);

			// The display-drive method of this class consumes nothing, so a "Y" here leaves the
			// stream position where it was.
			if (isDiskDrive.equalsIgnoreCase("Y"))
				readDisplayDriveData(context, communicationUtils, inputStream, shopId, routeId);

			String isPOPActive = communicationUtils.readString(inputStream);
			LOG.debug("isPOPActive " + isPOPActive);

			String isAdditionalPictureAvailable = communicationUtils.readString(inputStream);
			LOG.debug("isAdditionalPictureAvailable " + isAdditionalPictureAvailable);

			// The gondola and survey-info flags are read without logging and passed straight to
			// the insert; only this regular shop layout has them, and the supervisor layout does
			// not.
			String isGondolaActive = communicationUtils.readString(inputStream);

			final String isSurveyInfoAvailable = communicationUtils.readString(inputStream);
			// These four sections are read every time, in this order, whatever the off-take and
			// competition flags above say; an empty section still consumes its count int.
			readOFFTakeData(context, communicationUtils, inputStream, shopId, routeId);

			readCompetitionData(context, communicationUtils, inputStream, shopId, routeId);

			readShopAssetData(context, communicationUtils, inputStream, shopId, routeId);

			readChillerAssetData(context, communicationUtils, inputStream, shopId, routeId);

			// Inserted after the nested sections, so the shop's child rows are already written.
			// Values such as channelId and isChillerAvailable become strings through "" + value,
			// while shopGroup, isTradeLetterAllocated and isHangerAllocated are passed as ints.
			LoginDao.insertShopListItemsWithGondola("" + routeId, "" + shopId, shopName, shopAddress, "" + channelId,
					chennelName, isDiskDrive, "" + isChillerAvailable, isOffTakeActive, longitude, lattitude,
					isCompetitionActive, "" + isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive,
					shopGroup, isTradeLetterAllocated, isPOPActive, isRetailerRemarkActive,
					isAdditionalPictureAvailable, isGondolaActive, isSurveyInfoAvailable);
		}
	}

	/**
	 * Supervisor variant of the shop decoder. It uses the same layout as readShopData except for
	 * an extra isVisited string after shopGroup and no gondola or survey flags before the four
	 * sub-sections. Display drives are decoded by MMAPlusLoginHelper rather than by this class,
	 * and rows go to insertSupervisorShopListItems with isVisited as the last argument.
	 */
	public void readSupervisorShopData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int routeId) throws Exception {
		int shopsListSize = communicationUtils.readInt(inputStream);
		LOG.debug("shopsListSize " + shopsListSize);
		for (int j = 0; j < shopsListSize; j++) {

			int shopId = communicationUtils.readInt(inputStream);
			LOG.debug("id " + shopId);
			String shopName = communicationUtils.readString(inputStream);
			LOG.debug("shop_name " + shopName);

			String shopAddress = communicationUtils.readString(inputStream);
			LOG.debug("shopAddress " + shopAddress);

			String longitude = communicationUtils.readString(inputStream);
			LOG.debug("longitude " + longitude);

			String lattitude = communicationUtils.readString(inputStream);
			LOG.debug("lattitude " + lattitude);

			int shopGroup = communicationUtils.readInt(inputStream);
			LOG.debug("shopGroup " + shopGroup);

			// isVisited sits between shopGroup and isTradeLetterAllocated; reading it at any other
			// point would shift every later field of the shop.
			String isVisited = communicationUtils.readString(inputStream);
			LOG.debug("isVisited " + isVisited);

			int isTradeLetterAllocated = communicationUtils.readInt(inputStream);
			LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);

			int channelId = communicationUtils.readInt(inputStream);
			LOG.debug("channelId " + channelId);

			String chennelName = communicationUtils.readString(inputStream);
			LOG.debug("chennelName " + chennelName);

			int isChillerAvailable = communicationUtils.readInt(inputStream);
			LOG.debug("isChillerAvailable " + isChillerAvailable);

			int isChillerVerificationTab = communicationUtils.readInt(inputStream);
			LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);

			int isHangerAllocated = communicationUtils.readInt(inputStream);
			LOG.debug("isHangerAllocated " + isHangerAllocated);

			String isOffTakeActive = communicationUtils.readString(inputStream);
			LOG.debug("isOffTakeActive " + isOffTakeActive);

			String isCompetitionActive = communicationUtils.readString(inputStream);
			LOG.debug("isCompetitionActive " + isCompetitionActive);

			String isRTMRemarksActive = communicationUtils.readString(inputStream);
			LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);

			if (isRTMRemarksActive.equals("Y")) {
				readRTMShopData(context, communicationUtils, inputStream, shopId);
			}

			// Retailer retailer remarks
			String isRetailerRemarkActive = communicationUtils.readString(inputStream);
			LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);

			// display or drives
			String isDiskDrive = communicationUtils.readString(inputStream);
			LOG.debug("isDiskDrive " + isDiskDrive);

			if (isDiskDrive.equalsIgnoreCase("Y"))
				new MMAPlusLoginHelper().readDisplayDriveData(context, communicationUtils, inputStream, shopId, routeId);

			String isPOPActive = communicationUtils.readString(inputStream);
			LOG.debug("isPOPActive " + isPOPActive);

			String isAdditionalPictureAvailable = communicationUtils.readString(inputStream);
			LOG.debug("isAdditionalPictureAvailable " + isAdditionalPictureAvailable);

			readOFFTakeData(context, communicationUtils, inputStream, shopId, routeId);

			readCompetitionData(context, communicationUtils, inputStream, shopId, routeId);

			readShopAssetData(context, communicationUtils, inputStream, shopId, routeId);

			readChillerAssetData(context, communicationUtils, inputStream, shopId, routeId);

			LoginDao.insertSupervisorShopListItems("" + routeId, "" + shopId, shopName, shopAddress, "" + channelId,
					chennelName, isDiskDrive, "" + isChillerAvailable, isOffTakeActive, longitude, lattitude,
					isCompetitionActive, "" + isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive,
					shopGroup, isTradeLetterAllocated, isPOPActive, isRetailerRemarkActive,
					isAdditionalPictureAvailable, isVisited);
		}
	}

	/**
	 * Reads nothing from the stream and stores nothing; the stream position is the same on return
	 * as on entry.
	 */
	public void readDisplayDriveData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId, int routeId) {
		// Display drive data is not read from the stream.
	}

	/**
	 * The off-take header is conditional. It starts with a count; a picture-status string follows
	 * only if the count is above 0, and a button title follows only if that status is exactly "Y".
	 * For example, count 2 with status "Y" is followed by the title, then group 1 (id, name,
	 * picture status, product count 3, three id/title pairs), then group 2. With count 0 nothing
	 * more is read and the preferences keep their earlier values.
	 */
	public void readOFFTakeData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId, int routeId) throws Exception {

		int sizeOffTakeList = communicationUtils.readInt(inputStream);
		LOG.debug("sizeOffTakeList " + sizeOffTakeList);

		if (sizeOffTakeList > 0) {
			String isOfftakePictureStatus = communicationUtils.readString(inputStream);
			LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
			// These preferences are app-wide rather than per shop, so each shop with off-take
			// groups overwrites the status, and the title when the status is "Y", that earlier
			// shops set.
			UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);

			if (isOfftakePictureStatus.equals("Y")) {
				String isOfftakePictureButtonTitle = communicationUtils.readString(inputStream);
				LOG.debug("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
				UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
			}
		}
		// Each group carries its own product count, and the products follow it directly. The shop's
		// link to the group, the group and each of its products are stored as they are read.
		for (int u = 0; u < sizeOffTakeList; u++) {

			int groupId = communicationUtils.readInt(inputStream);
			LOG.debug("groupId " + groupId);

			String groupName = communicationUtils.readString(inputStream);
			LOG.debug("groupName " + groupName);

			String groupPictureStatus = communicationUtils.readString(inputStream);
			LOG.debug("groupPictureStatus " + groupPictureStatus);
			// The link row ties group, shop and route, while the group row carries no shop. A
			// group sent for several shops therefore reaches insertOffTakeGroupData once per shop.
			LoginDao.insertOffTakeShopData(groupId, shopId, routeId);
			MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);

			int productCount = communicationUtils.readInt(inputStream);
			LOG.debug("productCount " + productCount);

			for (int x = 0; x < productCount; x++) {

				int productId = communicationUtils.readInt(inputStream);
				LOG.debug("productId " + productId);

				String productTitle = communicationUtils.readString(inputStream);
				LOG.debug("productTitle " + productTitle);

				TakeOff takeOff = new TakeOff();
				takeOff.setRootId(String.valueOf(routeId));
				takeOff.setShopId(String.valueOf(shopId));
				takeOff.setProductId(String.valueOf(productId));
				takeOff.setProductTitle(productTitle);
				takeOff.setGroupId(String.valueOf(groupId));
				takeOff.setProductDelivery("N");
				takeOff.setGroupName(groupName);
				takeOff.setGroupPictureStatus(groupPictureStatus);
				// Only the group id, product id and title are persisted here; route and shop
				// membership comes from the link row written above.
				LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
			}
		}
	}

	/**
	 * Competition section: a count of groups, each with an id, a name and its own product count
	 * followed by id/name pairs. Each product becomes one Competition row that repeats the route,
	 * shop and group values, so a group with 3 products yields 3 rows and a group with 0 products
	 * writes nothing.
	 */
	public void readCompetitionData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId, int routeId) throws Exception {
		int competitionListSize = communicationUtils.readInt(inputStream);
		LOG.debug("competitionListSize " + competitionListSize);

		for (int u = 0; u < competitionListSize; u++) {

			int comGroupId = communicationUtils.readInt(inputStream);
			LOG.debug("comGroupId " + comGroupId);

			String comGroupName = communicationUtils.readString(inputStream);
			LOG.debug("comGroupName " + comGroupName);

			int comProductSize = communicationUtils.readInt(inputStream);
			LOG.debug("comProductSize " + comProductSize);

			for (int p = 0; p < comProductSize; p++) {

				int productId = communicationUtils.readInt(inputStream);
				LOG.debug("productId " + productId);

				String productName = communicationUtils.readString(inputStream);
				LOG.debug("productName " + productName);

				Competition competition = new Competition();
				competition.setRootId(String.valueOf(routeId));
				competition.setShopId(String.valueOf(shopId));
				competition.setProductId(String.valueOf(productId));
				competition.setProductTitle(productName);
				competition.setGroupId(String.valueOf(comGroupId));
				competition.setGroupTitle(comGroupName);

				LoginDao.insertCompetition(competition);
			}
		}
	}

	/**
	 * Shop asset section: a count, then (type id int, type name, parent title) triples, each
	 * stored against the shop and route ids as strings.
	 */
	public void readShopAssetData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId, int routeId) throws Exception {
		int shopAssetSize = communicationUtils.readInt(inputStream);
		LOG.debug("shopAssetSize " + shopAssetSize);
		for (int a = 0; a < shopAssetSize; a++) {
			int shopAssetTypeId = communicationUtils.readInt(inputStream);
			LOG.debug("shopAssetTypeId " + shopAssetTypeId);

			String shopAssetTypeName = communicationUtils.readString(inputStream);
			LOG.debug("shopAssetTypeName " + shopAssetTypeName);

			String shopAssetParentTitle = communicationUtils.readString(inputStream);
			LOG.debug("shopAssetParentTitle " + shopAssetParentTitle);

			LoginDao.insertShopActionItems("" + shopId, "" + shopAssetTypeId, shopAssetTypeName, "" + routeId,
					shopAssetParentTitle);

		}
		// Sits outside the loop, so it runs once per shop even when the count is 0; readShopData
		// and readSupervisorShopData therefore trigger it for every shop they decode.
		LoadDataDao.populateShopActionsItems();

	}

	/**
	 * Chiller section: a count, then for each chiller a type int, a title string and, given the
	 * branch below, a verification code string.
	 */
	public void readChillerAssetData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId, int routeId) throws Exception {
		int chillerSize = communicationUtils.readInt(inputStream);
		LOG.debug("chillerSize " + chillerSize);
		for (int a = 0; a < chillerSize; a++) {
			int chillerType = communicationUtils.readInt(inputStream);
			LOG.debug("chillerType " + chillerType);

			String chillerTypeTitle = communicationUtils.readString(inputStream);
			LOG.debug("chillerTypeTitle " + chillerTypeTitle);

			// Both operands are differing string literals, so this condition is always true. Every
			// entry therefore reads a third string, and the else branch, which stores without a
			// code, does not run.
			if (!"MMA Plus".equals("PNG")) {
				String chillerVerificationCode = communicationUtils.readString(inputStream);
				LoginDao.insertShopChillerType("" + shopId, "" + routeId, chillerType, chillerTypeTitle,
						chillerVerificationCode);
			} else
				LoginDao.insertShopChillerType("" + shopId, "" + routeId, chillerType, chillerTypeTitle);

		}
	}

	/**
	 * Hanger list: a count, then (type int, title) pairs, each wrapped in a ShopHanger with the
	 * shop and route ids. Neither shop decoder in this class calls it.
	 */
	public void readHangerAssetData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId, int routeId) throws Exception {
		int hangerSize = communicationUtils.readInt(inputStream);
		LOG.debug("chillerSize " + hangerSize);
		for (int a = 0; a < hangerSize; a++) {
			int hangerType = communicationUtils.readInt(inputStream);
			LOG.debug("hangerType " + hangerType);

			String hangerTitle = communicationUtils.readString(inputStream);
			LOG.debug("hangerTitle " + hangerTitle);

			ShopHanger shopHanger = new ShopHanger();
			shopHanger.setShopId(shopId);
			shopHanger.setRouteId(routeId);
			shopHanger.setHangerType(hangerType);
			shopHanger.setHangerTitle(hangerTitle);
			LoginDao.insertShopHanger(shopHanger);
		}
	}

	/**
	 * Channel catalogue: each channel has an id and a title, followed by its categories, and each
	 * category is followed by its products. Channels are inserted through insertChennel with flag
	 * 0, the same call readChillerData makes with flag 1, so the flag tells the two kinds apart.
	 * The populate step runs once, after all channels.
	 */
	public void readChannelData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {

		int channelListSize = communicationUtils.readInt(inputStream);
		LOG.debug("channelListSize " + channelListSize);

		for (int v = 0; v < channelListSize; v++) {
			int channelId = communicationUtils.readInt(inputStream);
			LOG.debug("channelId " + channelId);

			String channelTitle = communicationUtils.readString(inputStream);
			LOG.debug("channelTitle " + channelTitle);

			LoginDao.insertChennel("" + channelId, channelTitle, 0);

			// Each category has ten fields on the wire. The two sub-category picture strings come
			// right after the name and before assetTypeId, which differs from the argument order
			// of the insert call below.
			int categoryListSize = communicationUtils.readInt(inputStream);
			LOG.debug("categoryListSize " + categoryListSize);

			for (int k = 0; k < categoryListSize; k++) {
				int categoryId = communicationUtils.readInt(inputStream);
				LOG.debug("categoryId " + categoryId);

				String categoryName = communicationUtils.readString(inputStream);
				LOG.debug("categoryName " + categoryName);

				String takePictureSubCategory = communicationUtils.readString(inputStream);
				LOG.debug("takePictureSubCategory " + takePictureSubCategory);

				String postTakePictureSubCategory = communicationUtils.readString(inputStream);
				LOG.debug("postTakePictureSubCategory " + postTakePictureSubCategory);

				int assetTypeId = communicationUtils.readInt(inputStream);
				LOG.debug("assetTypeId " + assetTypeId);

				String assetTypeName = communicationUtils.readString(inputStream);
				LOG.debug("assetTypeName " + assetTypeName);

				String hasSubCategory = communicationUtils.readString(inputStream);
				LOG.debug("hasSubCategory " + hasSubCategory);

				String categoryTakePicture = communicationUtils.readString(inputStream);
				LOG.debug("categoryTakePicture " + categoryTakePicture);

				String postCategoryPicture = communicationUtils.readString(inputStream);
				LOG.debug("postCategoryPicture " + postCategoryPicture);

				String rtmRemark = communicationUtils.readString(inputStream);
				LOG.debug("rtmRemark " + rtmRemark);

				// Category and asset type names are trimmed before storage, but the channel title
				// is not. Flag 0 marks a channel category, and the RTM remark and post-picture
				// values come from the stream, whereas the chiller path fixes them at "N".
				LoginDao.insertCategoryListItems("" + categoryId, categoryName.trim(), "" + assetTypeId,
						assetTypeName.trim(), "" + channelId, "" + channelTitle, hasSubCategory, categoryTakePicture,
						takePictureSubCategory, 0, rtmRemark, postCategoryPicture, postTakePictureSubCategory);

				// Channel products carry four fields: an id, a name, a must-have string and a
				// facing int. Each product writes an asset-category link with flag 0 and a product
				// row tagged with its channel id.
				int productSize = communicationUtils.readInt(inputStream);
				LOG.debug("productSize " + productSize);
				for (int u = 0; u < productSize; u++) {
					int productId = communicationUtils.readInt(inputStream);
					LOG.debug("productId " + productId);

					String productName = communicationUtils.readString(inputStream);
					LOG.debug("productName " + productName);

					String mustHave = communicationUtils.readString(inputStream);
					LOG.debug("mustHave " + mustHave);

					int facing = communicationUtils.readInt(inputStream);
					LOG.debug("mustHave " + facing);

					if (categoryId == 531) {
						LOG.debug("categoryId 531 product :" + categoryId);

					}

					LoginDao.insertProductAssetCategoryItems("" + productId, "" + categoryId, 0);
					LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 0,
							"" + channelId, facing);
				}
			}
		}
		LoadDataDao.populatNonSyncProducts();
	}

	/**
	 * Mirrors readChannelData with a shorter category and a longer product. A category has seven
	 * fields, without the post-picture, post-sub-category and RTM remark strings; a product has an
	 * extra depth int after facing. Storage uses flag 1, and products are stored with channel id
	 * "-1" instead of the chiller id. Unlike the channel path, no populate step follows.
	 */
	public void readChillerData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int chillerSize = communicationUtils.readInt(inputStream);
		LOG.debug("chillerSize " + chillerSize);

		for (int v = 0; v < chillerSize; v++) {
			int chillerId = communicationUtils.readInt(inputStream);
			LOG.debug("chillerId " + chillerId);

			String chillerTitle = communicationUtils.readString(inputStream);
			LOG.debug("chillerTitle " + chillerTitle);

			LoginDao.insertChennel("" + chillerId, chillerTitle, 1);

			int categoryListSize = communicationUtils.readInt(inputStream);
			LOG.debug("categoryListSize " + categoryListSize);

			for (int k = 0; k < categoryListSize; k++) {
				int categoryId = communicationUtils.readInt(inputStream);
				LOG.debug("categoryId " + categoryId);

				String categoryName = communicationUtils.readString(inputStream);
				LOG.debug("categoryName " + categoryName);

				String takePictureSubCategory = communicationUtils.readString(inputStream);
				LOG.debug("takePictureSubCategory " + takePictureSubCategory);

				int assetTypeId = communicationUtils.readInt(inputStream);
				LOG.debug("assetTypeId " + assetTypeId);

				String assetTypeName = communicationUtils.readString(inputStream);
				LOG.debug("assetTypeName " + assetTypeName);

				String hasSubCategory = communicationUtils.readString(inputStream);
				LOG.debug("hasSubCategory " + hasSubCategory);

				String categoryTakePicture = communicationUtils.readString(inputStream);
				LOG.debug("categoryTakePicture " + categoryTakePicture);

				Log.i("CATEGORY NAME", "*****" + categoryName);

				// The three category fields absent from the chiller layout are filled with "N", so
				// chiller categories stored here never enable post pictures or RTM remarks.
				LoginDao.insertCategoryListItems("" + categoryId, categoryName.trim(), "" + assetTypeId,
						assetTypeName.trim(), "" + chillerId, "" + chillerTitle, hasSubCategory, categoryTakePicture,
						takePictureSubCategory, 1, "N", "N", "N");

				int productSize = communicationUtils.readInt(inputStream);
				LOG.debug("productSize " + productSize);
				for (int u = 0; u < productSize; u++) {
					int productId = communicationUtils.readInt(inputStream);
					LOG.debug("productId " + productId);

					String productName = communicationUtils.readString(inputStream);
					LOG.debug("productName " + productName);

					String mustHave = communicationUtils.readString(inputStream);
					LOG.debug("mustHave " + mustHave);

					Log.i("PRODUCT NAME", ">" + "<" + productName);
					int facing = communicationUtils.readInt(inputStream);
					LOG.debug("facing " + facing);

					int depth = communicationUtils.readInt(inputStream);
					LOG.debug("depth " + depth);

					// Each product writes an asset-category link with flag 1 and a product row
					// that includes the depth value read above.
					LoginDao.insertProductAssetCategoryItems("" + productId, "" + categoryId, 1);
					LoginDao.insertProductListItemsDepth("" + categoryId, "" + productId, productName.trim(), mustHave,
							1, "-1", facing, depth);
				}
			}
		}
	}

	/**
	 * Planogram section: a count, then for each entry four ints (channel, asset type, complaint
	 * action, image id) and an image type string, with no logging. Each entry yields a Planogram
	 * row and a PlanogramImages row linked by imageId, both marked active "0".
	 */
	public void readPlanogramData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int planogramSize = communicationUtils.readInt(inputStream);

		for (int i = 0; i < planogramSize; i++) {
			int channelId = communicationUtils.readInt(inputStream);
			int assetTypeId = communicationUtils.readInt(inputStream);
			int complaintActionId = communicationUtils.readInt(inputStream);
			int imageId = communicationUtils.readInt(inputStream);
			String imageType = communicationUtils.readString(inputStream);

			Planogram planogram = new Planogram();
			planogram.setChannelId(channelId);
			planogram.setAssetId(assetTypeId);
			planogram.setImageId(imageId);
			planogram.setComplaintActionId(complaintActionId);
			planogram.setActive("0");
			PlanogramImages planogramImages = new PlanogramImages();
			planogramImages.setPlanogramId(imageId);
			planogramImages.setPlanogramType(imageType);
			planogramImages.setActive("0");
			// The title uses the zero-based loop index rather than a stream value, so the third
			// entry becomes "Planogram 2".
			planogramImages.setTitle("Planogram " + i);

			LoginDao.insertPlanogram(planogram);
			LoginDao.insertPlanogramImages(planogramImages);

		}
	}

	/**
	 * Remark section with seven fields per entry: id, name, type id, type title, an SKD/NA flag
	 * string, asset type id and action type. Rows are inserted as they are read, then the two
	 * populate steps run once after the loop.
	 */
	public void readRemarksData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int remarkListSize = communicationUtils.readInt(inputStream);
		LOG.debug("remarkListSize " + remarkListSize);

		for (int r = 0; r < remarkListSize; r++) {

			int remarkId = communicationUtils.readInt(inputStream);
			LOG.debug("remarkId " + remarkId);

			String remarkName = communicationUtils.readString(inputStream);
			LOG.debug("remarkName " + remarkName);

			int remarkTypeId = communicationUtils.readInt(inputStream);
			LOG.debug("remarkTypeId " + remarkTypeId);

			String remarkTypeTile = communicationUtils.readString(inputStream);
			// SKD SUPPLIER REMARKS or NA
			String isSkdNARemark = communicationUtils.readString(inputStream);

			int assetTypeId = communicationUtils.readInt(inputStream);

			String actionType = communicationUtils.readString(inputStream);
			LOG.debug("remarkTypeTile " + remarkTypeTile);
			LOG.debug("actionType " + actionType);
			LoginDao.insertRemarksItems("" + remarkId, remarkName, "" + remarkTypeId, remarkTypeTile, isSkdNARemark,
					assetTypeId, actionType);

		}
		LoadDataDao.populateRemarksListItems();
		LoadDataDao.populateRetailerRemarksTitle();

	}

	/**
	 * Global RTM category list: a count, then (id, title) pairs. The per-shop RTM block in
	 * readRTMShopData carries only category ids, so titles come only from this list.
	 */
	public void readRTMData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {

		int rtmCategorySize = communicationUtils.readInt(inputStream);
		LOG.debug("rtmCategorySize " + rtmCategorySize);
		for (int i = 0; i < rtmCategorySize; i++) {
			int categoryId = communicationUtils.readInt(inputStream);
			LOG.debug("categoryId " + categoryId);
			String categoryTitle = communicationUtils.readString(inputStream);
			LOG.debug("categoryTitle " + categoryTitle);
			LoginDao.insertRtmCategory(categoryId, categoryTitle);

		}
	}

	/**
	 * Read only when readShopData or readSupervisorShopData sees the RTM flag "Y". It holds a
	 * count, then bare category ids, each linked to the shop; no route id is stored.
	 */
	public void readRTMShopData(Context context, CommunicationUtil communicationUtils, InputStream inputStream,
			int shopId) throws Exception {

		int rtmshopCategorySize = communicationUtils.readInt(inputStream);
		LOG.debug("rtmshopCategorySize " + rtmshopCategorySize);
		for (int i = 0; i < rtmshopCategorySize; i++) {
			int categoryId = communicationUtils.readInt(inputStream);
			LOG.debug("categoryId " + categoryId);
			LoginDao.insertRtmShopCategory(categoryId, shopId);
		}
	}

	/**
	 * Three lists back to back, each with its own count: groups (id, title), categories (id,
	 * title, group id, instructions) and actions (id, title, category id). Children refer to
	 * parents only by id, and each parent list is inserted before its children. A zero count still
	 * consumes its int, so the next list's count follows it directly.
	 */
	public void readComplaintsData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {

		int groupSize = communicationUtils.readInt(inputStream);
		LOG.debug("groupSize " + groupSize);
		for (int group = 0; group < groupSize; group++) {
			int groupId = communicationUtils.readInt(inputStream);
			LOG.debug("groupId " + groupId);
			String groupdTitle = communicationUtils.readString(inputStream);
			LOG.debug("groupdTitle " + groupdTitle);
			ComplaintGroup complaintGroup = new ComplaintGroup();
			complaintGroup.setId(groupId);
			complaintGroup.setTitle(groupdTitle);
			LoginDao.insertGroup(complaintGroup);

		}

		int categorySize = communicationUtils.readInt(inputStream);
		LOG.debug("categorySize " + categorySize);
		for (int category = 0; category < categorySize; category++) {
			int categoryId = communicationUtils.readInt(inputStream);
			LOG.debug("categoryId " + categoryId);
			String categoryTitle = communicationUtils.readString(inputStream);
			LOG.debug("categoryTitle " + categoryTitle);
			int categoryGroupId = communicationUtils.readInt(inputStream);
			LOG.debug("categoryGroupId " + categoryGroupId);
			String instructions = communicationUtils.readString(inputStream);
			LOG.debug("instructions " + instructions);
			ComplaintCategories complaintCategories = new ComplaintCategories();
			complaintCategories.setId(categoryId);
			complaintCategories.setTitle(categoryTitle);
			complaintCategories.setInstruction(instructions);
			complaintCategories.setGroupId(categoryGroupId);
			LoginDao.insertGroupCategory(complaintCategories);

		}

		int actionsSize = communicationUtils.readInt(inputStream);
		LOG.debug("actionsSize " + actionsSize);
		for (int action = 0; action < actionsSize; action++) {
			int actionId = communicationUtils.readInt(inputStream);
			LOG.debug("actionId " + actionId);
			String actionTitle = communicationUtils.readString(inputStream);
			LOG.debug("actionTitle " + actionTitle);
			int actionCategoryId = communicationUtils.readInt(inputStream);
			LOG.debug("actionCategoryId " + actionCategoryId);
			ComplaintActions complaintActions = new ComplaintActions();
			complaintActions.setId(actionId);
			complaintActions.setTitle(actionTitle);
			complaintActions.setComplaintCategoryId(actionCategoryId);

			LoginDao.insertGroupAction(complaintActions);
		}

	}

	/**
	 * Merchandiser list: a count, then an id int, a code string and a title string. The code comes
	 * before the title on the wire, even though the setters are called in a different order.
	 */
	public void readMerchandiserList(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {

		int merchandiserSize = communicationUtils.readInt(inputStream);
		LOG.debug("merchandiserSize " + merchandiserSize);
		for (int a = 0; a < merchandiserSize; a++) {
			int merchandiserId = communicationUtils.readInt(inputStream);
			LOG.debug("merchandiserId " + merchandiserId);

			String merchandiserCode = communicationUtils.readString(inputStream);
			LOG.debug("merchandiserCode " + merchandiserCode);

			String merchandiserTitle = communicationUtils.readString(inputStream);
			LOG.debug("merchandiserCode " + merchandiserCode);

			Merchandiser merchandiser = new Merchandiser();
			merchandiser.setId(merchandiserId);
			merchandiser.setTitle(merchandiserTitle);
			merchandiser.setUserCode(merchandiserCode);
			LoginDao.insertMerchandiserListItems(merchandiser);
		}
	}

	/**
	 * Additional picture categories: a count, then (id, title, required-picture string) triples,
	 * each stored as one row.
	 */
	public void readAddtionalPictureData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int addionalPictureSize = communicationUtils.readInt(inputStream);
		LOG.debug("addionalPictureSize " + addionalPictureSize);
		for (int i = 0; i < addionalPictureSize; i++) {
			int categoryId = communicationUtils.readInt(inputStream);
			LOG.debug("categoryId " + categoryId);
			String categoryTitle = communicationUtils.readString(inputStream);
			LOG.debug("categoryTitle " + categoryTitle);
			String requiredPicture = communicationUtils.readString(inputStream);
			LOG.debug("requiredPicture " + requiredPicture);

			AdditionalPicture additionalPicture = new AdditionalPicture();
			additionalPicture.setCategoryId(categoryId);
			additionalPicture.setCategoryTitle(categoryTitle);
			additionalPicture.setRequiredPicture(requiredPicture);

			LoginDao.insertAdditionalPicture(additionalPicture);
		}
	}

	/**
	 * Six lists read back to back without logging, each with its own count: questions, options,
	 * question-option links, channel-category-question links, question categories and
	 * question-category-channel links. Only ids tie them together, so each row is stored
	 * independently as soon as it is read.
	 */
	public void readQuestionData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {
		int questionSize = communicationUtils.readInt(inputStream);

		for (int i = 0; i < questionSize; i++) {
			int id = communicationUtils.readInt(inputStream);
			String title = communicationUtils.readString(inputStream);
			String questionType = communicationUtils.readString(inputStream);
			int length = communicationUtils.readInt(inputStream);
			int dataType = communicationUtils.readInt(inputStream);
			String isRequired = communicationUtils.readString(inputStream);
			String status = communicationUtils.readString(inputStream);
			String active = communicationUtils.readString(inputStream);

			Question question = new Question();
			question.setId(id);
			question.setTitle(title);
			question.setQuestionType(questionType);
			question.setLength(length);
			question.setDataType(dataType);
			question.setIsRequired(isRequired);
			// The status string from the wire is stored as the sub-question marker.
			question.setIsSubQuestion(status);
			question.setActive(active);
			LoginDao.insertQuestions(question);
		}

		int optionSize = communicationUtils.readInt(inputStream);
		for (int i = 0; i < optionSize; i++) {
			int id = communicationUtils.readInt(inputStream);
			String title = communicationUtils.readString(inputStream);
			String takePicture = communicationUtils.readString(inputStream);
			int conditionalQuestionId = communicationUtils.readInt(inputStream);
			String active = communicationUtils.readString(inputStream);

			Option option = new Option();
			option.setId(id);
			option.setTitle(title);
			// The conditional question id, read before the active string, is stored as the
			// option's conditional field id.
			option.setConditionalFieldId(conditionalQuestionId);
			option.setTakePicture(takePicture);
			option.setActive(active);

			LoginDao.insertOptions(option);
		}

		int questionOptionSize = communicationUtils.readInt(inputStream);
		for (int i = 0; i < questionOptionSize; i++) {
			int id = communicationUtils.readInt(inputStream);
			int questionId = communicationUtils.readInt(inputStream);
			int optionId = communicationUtils.readInt(inputStream);
			String active = communicationUtils.readString(inputStream);
			QuestionOption questionOption = new QuestionOption();
			questionOption.setId(id);
			questionOption.setQuestionId(questionId);
			questionOption.setOptionId(optionId);
			questionOption.setActive(active);

			LoginDao.insertQuestionsOptions(questionOption);
		}

		int channelCategoryQuestionSize = communicationUtils.readInt(inputStream);
		for (int i = 0; i < channelCategoryQuestionSize; i++) {
			int id = communicationUtils.readInt(inputStream);
			// Wire order is the asset-type category id, then the channel question category id. The
			// first goes to setChannelCategoryId and the second to setQuestionCategoryChannelId.
			int assetTypeCategoryId = communicationUtils.readInt(inputStream);
			int channelQuestionCategoryId = communicationUtils.readInt(inputStream);
			int questionId = communicationUtils.readInt(inputStream);
			String active = communicationUtils.readString(inputStream);

			ChannelCategoryQuestion channelCategoryQuestion = new ChannelCategoryQuestion();
			channelCategoryQuestion.setId(id);
			channelCategoryQuestion.setQuestionCategoryChannelId(channelQuestionCategoryId);
			channelCategoryQuestion.setChannelCategoryId(assetTypeCategoryId);
			channelCategoryQuestion.setQuestionId(questionId);
			channelCategoryQuestion.setActive(active);

			LoginDao.insertChannelCategoryQuestion(channelCategoryQuestion);
		}

		int questionCategoryList = communicationUtils.readInt(inputStream);
		for (int i = 0; i < questionCategoryList; i++) {
			int id = communicationUtils.readInt(inputStream);
			String title = communicationUtils.readString(inputStream);
			// active flag is read but not stored
			communicationUtils.readString(inputStream);
			QuestionCategory questionCategory = new QuestionCategory();
			questionCategory.setId(id);
			questionCategory.setTitle(title);

			LoginDao.insertQestionCategory(questionCategory);
		}

		int questionCategoryChannelList = communicationUtils.readInt(inputStream);
		for (int i = 0; i < questionCategoryChannelList; i++) {
			int id = communicationUtils.readInt(inputStream);
			// The question category id comes before the channel id on the wire, the reverse of the
			// order in which the setters below are called.
			int categoryQuestionId = communicationUtils.readInt(inputStream);
			int channelId = communicationUtils.readInt(inputStream);
			// active flag is read but not stored
			communicationUtils.readString(inputStream);
			QuestionCategoryChannel questionCategoryChannel = new QuestionCategoryChannel();
			questionCategoryChannel.setId(id);
			questionCategoryChannel.setChannelId(channelId);
			questionCategoryChannel.setQuestionCategoryId(categoryQuestionId);

			LoginDao.insertQuestionCategoryChannel(questionCategoryChannel);
		}

	}

}
