/*
 * Builds the upload payload for one shop visit in two forms. The methods that take an AuditSurvey
 * set fields and lists on that object. The methods that take a CommunicationUtil and a
 * ByteArrayOutputStream append the same kinds of values to the stream as ints, strings and image
 * bytes. Both forms read shared state: the selected shop, route, timestamps and flags kept in
 * UploadAbleDataConteiner's container and in DataHolder, plus rows loaded through SyncDao,
 * LoadDataDao and MerchandiserDataDao. The stream carries no field names, only counts and Y/N or
 * 1/0 markers, so the order of writes inside each method and the order in which callers invoke the
 * methods fix how a reader must decode the bytes. Most object-form methods read the shop id, route
 * id or client survey id back from the AuditSurvey, and writeShopData is the method here that
 * places those on it.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.RetailerRemarks;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.TimeLog;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.ChillerSurveyPosmDetail;
import com.brilalin.main.bo.blockbo.ChillerVerification;
import com.brilalin.main.bo.blockbo.DisplayDrive;
import com.brilalin.main.bo.blockbo.HangerVerification;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.blockbo.PopImages;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.Shop;
import com.brilalin.main.bo.blockbo.SurveyDetail;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.bo.blockbo.offtake.OffTake;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @file SyncHelperModel.java
 * @description this class is helper for adding data into the block 
 * 	SyncHelperModel for a particular functionality
 * 
 */
public class SyncHelperModel {


	Logger LOG = LoggerFactory.getLogger(SyncHelperModel.class);

	/**
	 * this method is responsible for adding data in shop block
	 * @param context
	 * @param auditSurvey2
	 * @throws Exception 
	 */
	public void writeShopData(Context context, AuditSurvey auditSurvey2) throws Exception{
		// Shop and route ids are kept as text because they are used both for the competition
		// lookup and for building the "shopId_rootId" key into DataHolder's display-drive map.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		
		// The surveyor carries the logged-in user id parsed from preferences, and its merchandiser
		// id is set to -1 for every survey built here.
		Surveyor surveyor =  new Surveyor();;
		surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
		surveyor.setMerchandiserId(-1);
		auditSurvey2.setSurveyor(surveyor);
		// The route id is parsed from the same selected root id string that fills rootId above, so
		// the object and the map key refer to the same route.
		auditSurvey2.setRouteId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
		// The stored client survey id is turned into text with +"" and then parsed, so the object
		// always receives it as an integer whatever form the container holds it in.
		auditSurvey2.setClientSurveyId(Utils.parseInteger(UploadAbleDataConteiner
				.getDataContainer().getClientServeyId()+""));
		Shop shop = new Shop();
		shop.setId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
		auditSurvey2.setShop(shop);
		auditSurvey2.setOfROute(UploadAbleDataConteiner.getDataContainer().getRouteType());
		auditSurvey2.setGpsStatus(UploadAbleDataConteiner.getDataContainer().getGps_status());

		auditSurvey2.setLongitude(UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude());
		auditSurvey2.setLatitude(UploadAbleDataConteiner.getDataContainer().getSelectedShoplatitude());
		auditSurvey2.setChannelId(Utils.parseInteger(UploadAbleDataConteiner
				.getDataContainer().getSelectedChannelId()));
		auditSurvey2.setHangerAvailability(UploadAbleDataConteiner
				.getDataContainer().getHangerAvailbility());
		auditSurvey2.setRemarkId(UploadAbleDataConteiner
				.getDataContainer().getRemarksId());

		//fill off take deliver flag
		if(UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery()!=null && UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery().equalsIgnoreCase("y")){
			// Reached when the stored delivery flag equals "y" ignoring case, so "Y" and "y" both
			// give "Y"; a null flag or any other text gives "N".
			auditSurvey2.setIsOffTakeDelivered("Y");
		} else {
			auditSurvey2.setIsOffTakeDelivered("N");
		}

		// Passing false as the first argument gives the rows that decide the competition flag;
		// when there is at least one row, only the first row's group id is kept, so rows with
		// group ids 7 and 9 give group 7.
		Vector<Competition> competitionVector = SyncDao.getCompetitionItem(false, shopId, rootId);
		if (competitionVector.size() > 0) {
			auditSurvey2.setIsCompetitionActive("Y");
			auditSurvey2.setCompetitionGroupId(Utils.parseInteger(competitionVector.get(0).getGroupId()));
		} else {
			auditSurvey2.setIsCompetitionActive("N");
		}

		// The chiller flag is "Y" only when the selected tab text equals "1" exactly; null, "0" or
		// any other value gives "N".
		if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb()!=null)
		{
			if(UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1"))
			{
				auditSurvey2.setIsChillerVerificationActive("Y");
			}
			else
			{
				auditSurvey2.setIsChillerVerificationActive("N");
			}

		}else
		{
			auditSurvey2.setIsChillerVerificationActive("N");

		}
		// The display-drive flag is "Y" only when the map exists and holds a non-empty list under
		// the key shopId_rootId; for shop "15" and route "3" the key is "15_3".
		if (DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap() != null) {
			Vector<String> productGroupNameList =  DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap().get(shopId + "_" + rootId);
			if (productGroupNameList != null && productGroupNameList.size() > 0) {
				auditSurvey2.setIsDisplayDriveActive("Y");
			} else {
				auditSurvey2.setIsDisplayDriveActive("N");
			}
		} else {
			auditSurvey2.setIsDisplayDriveActive("N");
		}


		// Visit start and end timestamps are copied as stored, with no formatting or checks.
		auditSurvey2.setVisittime(UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		auditSurvey2.setEndTime(UploadAbleDataConteiner.getDataContainer().getShopEndTimeStamp());

		//filling shop image
		Image shopImage = new Image();
		// On the object, the shop image carries only its capture time, whereas the stream form
		// loads and writes the stored bitmap bytes.
		shopImage.setTime(UploadAbleDataConteiner.getDataContainer().getShopPictureTimeStamp());
		auditSurvey2.setShopImage(shopImage);
	}

	/**
	 * this method is responsible for adding data in shop block for zip
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeShopData(Context context,CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception{
		// The ids are read as text here for the competition query, the display-drive key and the
		// stored image name further down.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// The stream opens with six ints in this order: project type, user id, route id, shop id,
		// route type and GPS status. A reader has to consume them in the same order.
		communicationUtils.writeInt(baOutputStream, UserPreferences.getPreferences().getProjectType(context));
		communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
		communicationUtils.writeInt(baOutputStream,Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
		communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
		communicationUtils.writeInt(baOutputStream,UploadAbleDataConteiner.getDataContainer().getRouteType());
		communicationUtils.writeInt(baOutputStream,UploadAbleDataConteiner.getDataContainer().getGps_status());
		// Whether coordinates are present is decided by longitude alone. A "Y" marker is followed
		// by a longitude string and a latitude string, while a null or empty longitude writes only
		// "N", so the number of fields varies.
		if(UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude()!=null
				&& !UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude().equals("")){

			communicationUtils.writeString(baOutputStream, "Y");
			communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude());
			communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedShoplatitude());

		}
		else
			communicationUtils.writeString(baOutputStream, "N");

		communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UploadAbleDataConteiner
				.getDataContainer().getSelectedChannelId()));
		// Hanger availability is written as stored, and a null value is sent as "N" so a string is
		// always written here.
		if(UploadAbleDataConteiner.getDataContainer().getHangerAvailbility()!=null)
			communicationUtils.writeString(baOutputStream,UploadAbleDataConteiner
					.getDataContainer().getHangerAvailbility());
		else
			communicationUtils.writeString(baOutputStream,"N");
		// The remark id is written as an int straight from the container.
		communicationUtils.writeInt(baOutputStream,UploadAbleDataConteiner
				.getDataContainer().getRemarksId());


		//fill off take deliver flag
		if(UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery()!=null && UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery().equalsIgnoreCase("y")){
			// Uses the same rule as the object form: "Y" for any case of "y", and "N" for null or
			// any other value.
			communicationUtils.writeString(baOutputStream, "Y");
		} else {
			communicationUtils.writeString(baOutputStream, "N");
		}

		// After a "Y" marker the first row's group id follows as an int, while "N" has nothing
		// after it. A reader must branch on the marker before reading the next field.
		Vector<Competition> competitionVector = SyncDao.getCompetitionItem(false, shopId, rootId);
		if (competitionVector.size() > 0) {
			communicationUtils.writeString(baOutputStream, "Y");
			communicationUtils.writeInt(baOutputStream, Utils.parseInteger(competitionVector.get(0).getGroupId()));
		} else {
			communicationUtils.writeString(baOutputStream, "N");
		}

		// Uses the same rule as the object form: "Y" only when the tab text equals "1".
		if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb()!=null)
		{
			if(UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1"))
			{
				communicationUtils.writeString(baOutputStream, "Y");
			}
			else
			{
				communicationUtils.writeString(baOutputStream, "N");
			}

		}else
		{
			communicationUtils.writeString(baOutputStream, "N");

		}
		// Same lookup as the object form; a missing map, a missing key or an empty list all write
		// "N".
		if (DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap() != null) {
			Vector<String> productGroupNameList =  DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap().get(shopId + "_" + rootId);
			if (productGroupNameList != null && productGroupNameList.size() > 0) {
				communicationUtils.writeString(baOutputStream, "Y");
			} else {
				communicationUtils.writeString(baOutputStream, "N");
			}
		} else {
			communicationUtils.writeString(baOutputStream, "N");
		}

		// Start and end timestamps are written as two strings in that order.
		communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getShopEndTimeStamp());

		// Stays null when loading fails, because the empty catch below swallows any exception from
		// reading the stored image or converting it.
		byte[] shopImageBytes = null;
		try{
			// The stored image name is "shop_" plus the shop id and route id joined by "_", for
			// example "shop_15_3" for shop 15 on route 3.
			shopImageBytes = Utils.bitmapToByte(Utils.getInstance().loadImageFromStorage(context,"shop_"+shopId+"_"+rootId));
		} catch(Exception e){

		}

		// A 1 marker is followed by the image bytes and then the picture timestamp. A null or
		// zero-length result writes only 0, so the reader knows nothing else follows for this
		// field.
		if(shopImageBytes!=null && shopImageBytes.length>0){
			communicationUtils.writeInt(baOutputStream,1);
			communicationUtils.writeImage(baOutputStream, shopImageBytes);
			communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getShopPictureTimeStamp());
		} else {
			communicationUtils.writeInt(baOutputStream, 0);
		}
	}

	/**
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeCategoryData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception{

	}
	/**
	 * thsi class is resposible for adding time data in TimeLOg block
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception 
	 */
	public void writeTimeData(Context context,  AuditSurvey auditSurvey2) throws Exception {
		// Time-change strings are collected in the order of the container's time-log vector.
		ArrayList<String> dataList = new ArrayList<>();
		// When the vector is null or empty, setTimeChangeList is not called and the survey keeps
		// whatever list it already had.
		if (UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector()!=null && !UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector().isEmpty()) {
			for(TimeLog timeLog : UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector()){
				dataList.add(timeLog.getTimechanged());
			}
			auditSurvey2.setTimeChangeList(dataList);
		}

	}


	/**
	 * this method is responsible for adding time data in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeTimeData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		// Writes the count first and then one string per entry; three logged changes give the int
		// 3 followed by three strings. A null or empty vector writes just 0.
		if (UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector()!=null && !UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector().isEmpty()) {
			communicationUtils.writeInt(baOutputStream,  UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector().size());
			for(TimeLog timeLog : UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector()){
				communicationUtils.writeString(baOutputStream, timeLog.getTimechanged());
			}
		} else {
			communicationUtils.writeInt(baOutputStream,  0);
		}

	}

	/**
	 * this method is responsible for adding product data in the sync 
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeProductData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		//add the product data
		Vector<PruductsValues> v = UploadAbleDataConteiner.getDataContainer().getSyncAbleProductDataVector();
		// Writes the product count and then three ints per product: product id, available value
		// and must-have value. For example, product "12" with available "5" and a null must-have
		// value writes 12, 5, 0.
		communicationUtils.writeInt(baOutputStream, v.size());
		for (int j = 0; j < v.size(); j++) {
			communicationUtils.writeInt(baOutputStream, Utils.parseInteger(v.get(j).getProductId()));
			// A null text value is written as 0, so each product always takes exactly three ints.
			if (v.get(j).getAvailableValue() != null) {
				communicationUtils.writeInt(baOutputStream, Utils.parseInteger(v.get(j).getAvailableValue()));
			} else {
				communicationUtils.writeInt(baOutputStream, 0);
			}
			if (v.get(j).getMustHaveValue() != null) {
				communicationUtils.writeInt(baOutputStream, Utils.parseInteger(v.get(j).getMustHaveValue()));
			} else {
				communicationUtils.writeInt(baOutputStream, 0);
			}
		}
	}

	/**
	 * this method is responsible for adding product data in the survey object
	 * @param context
	 * @param auditSurvey2
	 * @throws Exception
	 */
	public void writeProductData(Context context, AuditSurvey auditSurvey2) throws Exception {
		// Maps each product the same way as the stream form: the available value becomes units
		// available and the must-have value becomes facing units.
		ArrayList<SurveyDetail> surveyDetailList = new ArrayList<>();
		//add the product data
		Vector<PruductsValues> v = UploadAbleDataConteiner.getDataContainer().getSyncAbleProductDataVector();
		for (int j = 0; j < v.size(); j++) {
			SurveyDetail surveyDetail = new SurveyDetail();
			surveyDetail.setProductMapId(Utils.parseInteger(v.get(j).getProductId()));
			// A null value becomes 0 instead of being parsed.
			if (v.get(j).getAvailableValue() != null) {
				surveyDetail.setUnitsAvailable(Utils.parseInteger((v.get(j).getAvailableValue())));
			} else {
				surveyDetail.setUnitsAvailable(0);
			}
			if (v.get(j).getMustHaveValue() != null) {
				surveyDetail.setFacingUnits(Utils.parseInteger((v.get(j).getMustHaveValue())));
			} else {
				surveyDetail.setFacingUnits(0);
			}
			surveyDetailList.add(surveyDetail);
		}
		// Sets a new list on every call, so an empty product vector leaves the survey with an
		// empty list.
		auditSurvey2.setSurveyDetail(surveyDetailList);
	}

	/**
	 *this method is responsible for adding offtake data in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeOffTakeData(Context context,  AuditSurvey auditSurvey2) throws Exception {
		// Nothing is set when the survey is null.
		if (auditSurvey2 != null) {
			// Off-take rows are selected by the client survey id already stored on the survey
			// object.
			Vector<TakeOff> takeOffData = LoadDataDao.getOffTakeData(auditSurvey2.getClientSurveyId());
			ArrayList<OffTake> takeArrayList = new ArrayList<>();
			for (TakeOff takeOff : takeOffData) {
				OffTake offTake = new OffTake();
				// Each row maps group and product ids directly; the product value becomes product
				// count and the pieces value becomes delivery count.
				offTake.setGroupId(Utils.parseInteger(takeOff.getGroupId()));
				offTake.setProductId(Utils.parseInteger(takeOff.getProductId()));
				if (takeOff.getProductValue() != null) {
					// A null value is stored as 0 rather than parsed.
					offTake.setProductCount(Utils.parseInteger(takeOff.getProductValue()));
				} else {
					offTake.setProductCount(0);
				}
				if (takeOff.getPiecesValue() != null) {
					offTake.setDeliveryCount(Utils.parseInteger(takeOff.getPiecesValue()));
				} else {
					offTake.setDeliveryCount(0);
				}
				takeArrayList.add(offTake);
			}
			// Replaces any off-take list already on the survey with the rows loaded here.
			auditSurvey2.setOffTakeList(takeArrayList);
		}	
	}

	/**
	 * this method is responsible for adding offtake data in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeOffTakeData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		// The stream form selects rows by the container's client survey id rather than by a survey
		// object.
		Vector<TakeOff> takeOffData = LoadDataDao.getOffTakeData(UploadAbleDataConteiner.getDataContainer().getClientServeyId());
		// A null result writes a single 0 count, so a reader sees no rows instead of a missing
		// field.
		if (takeOffData != null) {
			communicationUtils.writeInt(baOutputStream, takeOffData.size());
			for (TakeOff takeOff : takeOffData) {
				// Each row writes four ints in order: group id, product id, product value and
				// pieces value, with null values written as 0.
				communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getGroupId()));
				communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getProductId()));

				if (takeOff.getProductValue() != null) {
					communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getProductValue()));
				} else {
					communicationUtils.writeInt(baOutputStream, 0);
				}

				if (takeOff.getPiecesValue() != null) {
					communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getPiecesValue()));
				} else {
					communicationUtils.writeInt(baOutputStream, 0);
				}
			}
		} else {
			communicationUtils.writeInt(baOutputStream, 0);
		}
	}

	/**
	 * this method is responsible for adding competiton data in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeCompetitionData(Context context,  AuditSurvey auditSurvey2) throws Exception {
		// Queries with true as the first argument, while writeShopData and the stream form pass
		// false. The shop and route ids are taken from the survey object and turned into text.
		Vector<Competition> competitionVector = SyncDao.getCompetitionItem(true, auditSurvey2.getShop().getId()+"", auditSurvey2.getRouteId()+"");
		ArrayList<com.brilalin.main.bo.blockbo.competition.Competition> competitionArrayList = new ArrayList<>();
		for (Competition takeOff : competitionVector) {
			com.brilalin.main.bo.blockbo.competition.Competition competition = new com.brilalin.main.bo.blockbo.competition.Competition();
			competition.setGroupId(Utils.parseInteger(takeOff.getGroupId()));
			competition.setProductId(Utils.parseInteger(takeOff.getProductId()));
			// A null product count is stored as 0 rather than parsed.
			if (takeOff.getProductCount() != null) {
				competition.setProductCount(Utils.parseInteger(takeOff.getProductCount()));
			} else {
				competition.setProductCount(0);
			}
			competitionArrayList.add(competition);
		}
		// Replaces any competition list already on the survey.
		auditSurvey2.setCompetitionList(competitionArrayList);
	}

	/**
	 * this method is responsible for adding competition data in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeCompetitionData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// Uses the container's selected shop and route and passes false, the same query that sets
		// the competition flag in writeShopData.
		Vector<Competition> competitionVector = SyncDao.getCompetitionItem(false, shopId, rootId);
		// Writes the row count and then three ints per row: group id, product id and product
		// count, with a null count written as 0.
		communicationUtils.writeInt(baOutputStream, competitionVector.size());
		for (Competition takeOff : competitionVector) {
			communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getGroupId()));
			communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getProductId()));
			if (takeOff.getProductCount() != null) {
				communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getProductCount()));
			} else {
				communicationUtils.writeInt(baOutputStream, 0);
			}
		}
	}

	/**
	 * this method is responsible for adding chiller data in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeChillerData(Context context, AuditSurvey auditSurvey2) throws Exception {
		//get the shop chiller data
		ArrayList<ChillerVerification> chillerVerificationArrayList = new ArrayList<>();
		// Chiller rows are selected by the shop id and route id on the survey object, both passed
		// as text.
		ArrayList<ShopChillerList> chillerLists = LoadDataDao.getShopChiller(auditSurvey2.getShop().getId()+"", auditSurvey2.getRouteId()+"");

		// A null or empty result skips setChillerList, so the survey keeps whatever chiller list
		// it had.
		if (chillerLists != null && chillerLists.size() != 0) {

			for (ShopChillerList chillerData : chillerLists) {
				ChillerVerification chillerVerification = new ChillerVerification();
				// Chiller id, remark id and modified type are parsed to ints. The question,
				// utilization and start and end times are copied as they are.
				chillerVerification.setTypeId(Utils.parseInteger(chillerData.getShopChillerId()));
				chillerVerification.setRemarkId(Utils.parseInteger(chillerData.getShopChillerRemakrId()));
				chillerVerification.setTypeAvailableOnSurvey(Utils.parseInteger(chillerData.getChillerModifiedType()));
				chillerVerification.setLocationRemarkId(chillerData.getChillerQuestion());
				chillerVerification.setUtilization(chillerData.getChillerUtilization());
				chillerVerification.setStartTime(chillerData.getStartTime());
				chillerVerification.setEndTime(chillerData.getEndTime());

				Image image = new Image();
				// The shop image and post image carry only the capture times stored on the chiller
				// row.
				image.setTime(chillerData.getShopChillerTime());
				chillerVerification.setShopImage(image);
				Image postImage = new Image();
				postImage.setTime(chillerData.getChillerAfterTime());
				chillerVerification.setPostImage(postImage);
				chillerVerification.setChillerVerifcationCode(chillerData.getChillerVerificationCode());
				chillerVerification.setChillerVerificationImageTime(chillerData.getChillerVerificationImage());
				// POSM deployment rows are loaded for each chiller, keyed by the client survey id
				// and the parsed chiller id.
				ArrayList<ChillerSurveyPosmDetail> chillerSurveyPosmDetails = LoadDataDao.getPosmDeploymentData(
						auditSurvey2.getClientSurveyId(),Utils.parseInteger(chillerData.getShopChillerId()));
				chillerVerification.setChillerSurveyPosmDetails(chillerSurveyPosmDetails);

				//add shop chiller product data
				if (chillerData.getShopChillerRemakrId() != null) {
					// Product rows are loaded only when the chiller has a remark id. The query
					// passes type 1 with the modified chiller type, whereas the hanger form passes
					// type 2 with the hanger id.
					Vector<PruductsValues> productList = LoadDataDao.getChillerProductData(auditSurvey2.getClientSurveyId(), 
							1, chillerData.getChillerModifiedType());
					if (productList != null) {
						ArrayList<SurveyDetail> surveyDetailArrayList = new ArrayList<>();
						for (PruductsValues data : productList) {
							SurveyDetail surveyDetail = new SurveyDetail();
							surveyDetail.setProductMapId(Utils.parseInteger(data.getProductId()));
							// Each product maps the must-have value to facing units, the stock
							// count to stock and the available value to units available.
							surveyDetail.setFacingUnits(Utils.parseInteger(data.getMustHaveValue()));
							surveyDetail.setStock(Utils.parseInteger(data.getStockCount()));
							surveyDetail.setUnitsAvailable(Utils.parseInteger(data.getAvailableValue()));
							surveyDetailArrayList.add(surveyDetail);
						}
						chillerVerification.setProductDetails(surveyDetailArrayList);
					}
				}

				// add chiller image information
				ArrayList<Picture> picList = LoadDataDao.getChillerImage(chillerData.getShopChillerId(), auditSurvey2.getRouteId()+"", auditSurvey2.getShop().getId()+"");
				for (Picture picture : picList) {
					Image image2 = new Image();
					if (picture.getPictureTime() != null) {
						image2.setTime(picture.getPictureTime());
					}
					chillerVerification.addDepthImage(image2);
				}
				// Each chiller adds one verification entry, and the finished list is set on the
				// survey after the loop.
				chillerVerificationArrayList.add(chillerVerification);
			}
			auditSurvey2.setChillerList(chillerVerificationArrayList);
		} 

	}

	/**
	 * this method is responsible for adding hanger data in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeHangerData(Context context,  AuditSurvey auditSurvey2) throws Exception {
		ArrayList<HangerVerification> hangerVerifications = new ArrayList<>();
		// Hanger rows are selected by the client survey id on the survey object.
		Vector<MerchandiserHanger> merchandiserHangers = 
				LoadDataDao.getMerchandiserHangerData(auditSurvey2.getClientSurveyId());
		// A null or empty result skips setHangerList, leaving the survey's existing hanger list in
		// place.
		if (merchandiserHangers != null && merchandiserHangers.size() != 0) {
			for (MerchandiserHanger hangerData : merchandiserHangers) {
				HangerVerification hangerVerification = new HangerVerification();
				hangerVerification.setTypeId(hangerData.getHangerId());
				hangerVerification.setRemarkId(hangerData.getRemarkId());

				Image image = new Image();
				// The pre and post picture values from the hanger row are stored as the image
				// times.
				image.setTime(hangerData.getPrePicture());
				hangerVerification.setPreImage(image);

				Image postImage = new Image();
				postImage.setTime(hangerData.getPostPicture());
				hangerVerification.setPostImage(postImage);

				//add shop hanger product data
				Vector<PruductsValues> productList = LoadDataDao.getChillerProductData(
						auditSurvey2.getClientSurveyId(), 2, hangerData.getHangerId()+"");
				// Product rows come from the same query as chillers, but with type 2 and the
				// hanger id as text.
				if (productList != null) {
					ArrayList<SurveyDetail> surveyDetailArrayList = new ArrayList<>();
					for (PruductsValues data : productList) {
						SurveyDetail surveyDetail = new SurveyDetail();
						surveyDetail.setProductMapId(Utils.parseInteger(data.getProductId()));
						// Field mapping matches the chiller products: must-have to facing units,
						// stock count to stock, available to units available.
						surveyDetail.setFacingUnits(Utils.parseInteger((data.getMustHaveValue())));
						surveyDetail.setStock(Utils.parseInteger((data.getStockCount())));
						surveyDetail.setUnitsAvailable(Utils.parseInteger((data.getAvailableValue())));
						surveyDetailArrayList.add(surveyDetail);
					}
					hangerVerification.setProductDetails(surveyDetailArrayList);
				}
				// add hanger image information
				ArrayList<Picture> picList = LoadDataDao.getChillerImage(hangerData.getHangerId()+"", auditSurvey2.getRouteId()+"", auditSurvey2.getShop().getId()+"");
				for (Picture picture : picList) {
					Image image2 = new Image();
					// The time is set only when the picture value is non-null; otherwise an Image
					// with no time is still added.
					if (picture.getPicture() != null) {
						image2.setTime(picture.getPictureTime());
					}
					hangerVerification.addDepthImage(image2);
				}
				hangerVerifications.add(hangerVerification);
			}
			auditSurvey2.setHangerList(hangerVerifications);
		}
	}

	/**
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeChillerData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {

	}

	/**
	 * this method is responsible for adding secandary display data in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeSecandaryData(Context context, AuditSurvey auditSurvey2) throws Exception {

		// Secondary display rows are loaded by client survey id, shop id and route id and set on
		// the survey as returned.
		ArrayList<SecondaryDisplay> scandaryDisplayArrayList = LoadDataDao.getScandaryDisplayInfo(auditSurvey2.getClientSurveyId(), auditSurvey2.getShop().getId(), auditSurvey2.getRouteId());
		auditSurvey2.setSecondaryList(scandaryDisplayArrayList);
	}

	/**
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeSecandaryData(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {

	}

	/**
	 * this method is responsible for adding share of shelf in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeShareOfShelf(Context context,  AuditSurvey auditSurvey2) throws Exception {
		
		// Share-of-shelf rows are loaded with the route id first and the shop id second, then set
		// as returned.
		ArrayList<ShareOfShelf> shareOfShelfList = LoadDataDao.getShareOfShelf(auditSurvey2.getRouteId(),auditSurvey2.getShop().getId());
		auditSurvey2.setShareShelfList(shareOfShelfList);
	}

	/**
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeSurveyTiming(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		// Shop and route ids are read as text and parsed below for the timing query.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		// The survey id comes from a lookup on the selected shop id and the shop timestamp, not
		// from the container's client survey id.
		long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		ArrayList<SurveyTiming> surveyTimingList = 	LoadDataDao.getSurveyTiming(surveyId,Utils.parseInteger(shopId),Utils.parseInteger(rootId));
		// Writes the row count, then for each row two ints (category id, type id) followed by ten
		// time strings in a fixed order.
		communicationUtils.writeInt(baOutputStream, surveyTimingList.size());
		for (SurveyTiming surveyTiming : surveyTimingList) {
			communicationUtils.writeInt(baOutputStream,surveyTiming.getCategoryId());
			communicationUtils.writeInt(baOutputStream,surveyTiming.getTypeId());
			// Every null time is written as an empty string so each row keeps the same ten-string
			// layout. For example, a row with only an availability start time writes that time and
			// then nine empty strings.
			if(surveyTiming.getAvailStartTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getAvailStartTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getAvailEndTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getAvailEndTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getPrimaryStartTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getPrimaryStartTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getPrimaryEndTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getPrimaryEndTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getSecondaryStartTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getSecondaryStartTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getSecondaryEndTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getSecondaryEndTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getFacingStartTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getFacingStartTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getFacingEndTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getFacingEndTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getAvailiblityCountStartTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getAvailiblityCountStartTime());
			else
				communicationUtils.writeString(baOutputStream,"");

			if(surveyTiming.getAvailiblityCountEndTime()!=null)
				communicationUtils.writeString(baOutputStream,surveyTiming.getAvailiblityCountEndTime());
			else
				communicationUtils.writeString(baOutputStream,"");
		}
	}


	/**
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeSurveyTiming(Context context,  AuditSurvey auditSurvey2) throws Exception {
        // The object form selects timings by the survey's client survey id, shop id and route id,
        // then sets the list as returned.
        ArrayList<SurveyTiming> surveyTimingList = 	LoadDataDao.getSurveyTiming(auditSurvey2.getClientSurveyId(),auditSurvey2.getShop().getId(),auditSurvey2.getRouteId());
		auditSurvey2.setSurveyTimingList(surveyTimingList);
	}

	/**
	 * this method is responsible for adding display drive data in the sync
	 * @param context
	 * @param auditSurvey2
	 * @throws Exception 
	 */
	public void writeDisplayDrive(Context context,  AuditSurvey auditSurvey2) throws Exception {
		// The selected shop and route ids form the key into DataHolder's display-drive maps.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		// Stays null when DataHolder holds no group map, and in that case nothing is set on the
		// survey.
		Vector<String> productGroupNameList = null;
		if (DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap() != null) {
			productGroupNameList = DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap().get(shopId + "_" + rootId);
		}
		ArrayList<DisplayDrive> displayDriveList = new ArrayList<>();

		if (productGroupNameList != null) {
			//add the group name by id 
			for (String groupName : productGroupNameList) {
				// The group id is the text before the first "_" in the group name. For example,
				// "12_Cola" gives "12" and the product key "15_3_12" for shop 15 on route 3.
				String[] groupId = groupName.split("_");
				Vector<DisplayDriveOb> takeOffDataList = DataHolder.getDataHolder().getDisplayDriveProductListContainer().get(shopId + "_" + rootId + "_" + groupId[0]);
				if (takeOffDataList != null) {
					// Each group's products are added to the one list set on the survey.
					for (DisplayDriveOb takeOff : takeOffDataList) {
						// Each product maps group and product ids to ints. The remark id becomes
						// the display-drive availability, and facing, asset availability and image
						// time are copied.
						DisplayDrive displayDrive = new DisplayDrive();
						displayDrive.setGroupId(Utils.parseInteger(takeOff.getGroupId()));
						displayDrive.setProductId(Utils.parseInteger(takeOff.getProductId()));
						displayDrive.setIsDisplayDriveAvailable(takeOff.getRemarkId());
						displayDrive.setFacing(takeOff.getFacing());
						displayDrive.setIsAssetAvailable(takeOff.getAssetAvaiable());
						//add the image info
						displayDrive.setDisplayDriveImgTime(takeOff.getImageTime());

						displayDriveList.add(displayDrive);
					}
					// The same list object is set again after each group that has products; a
					// group with no product vector adds nothing.
					auditSurvey2.setDisplayDriveList(displayDriveList);
				}
			}
		}
	}

	/**
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeDisplayDrive(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		// Uses the same key building as the object form.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		Vector<String> productGroupNameList = null;
		if (DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap() != null) {
			productGroupNameList = DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap().get(shopId + "_" + rootId);
		}
		// When there is no group list, nothing at all is written. The stream holds no count of
		// groups, only a product count for each group.
		if (productGroupNameList != null) {
			//add the group name by id 
			for (String groupName : productGroupNameList) {
				String[] groupId = groupName.split("_");
				Vector<DisplayDriveOb> takeOffDataList = DataHolder.getDataHolder().getDisplayDriveProductListContainer().get(shopId + "_" + rootId + "_" + groupId[0]);
				if (takeOffDataList != null) {
					// Each group starts with its own product count; a group with no product vector
					// writes 0 instead.
					communicationUtils.writeInt(baOutputStream, takeOffDataList.size());
					for (DisplayDriveOb takeOff : takeOffDataList) {
						communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getGroupId()));
						communicationUtils.writeInt(baOutputStream, Utils.parseInteger(takeOff.getProductId()));
						// Remark id and asset availability are written as strings, and facing as
						// an int, between the two parsed ids and the image slot.
						communicationUtils.writeString(baOutputStream, takeOff.getRemarkId());
						communicationUtils.writeInt(baOutputStream, takeOff.getFacing());
						communicationUtils.writeString(baOutputStream, takeOff.getAssetAvaiable());
						//add the image info
						byte[] shopImageBytes = null;
						try{
							// The stored image name is "20_" plus shop, route and product id, for
							// example "20_15_3_44". Any loading failure is swallowed and leaves
							// the bytes null.
							shopImageBytes = Utils.bitmapToByte(Utils.getInstance().loadImageFromStorage(context,"20_"+shopId+"_"+rootId+"_"+takeOff.getProductId()));
						} catch(Exception e){

						}

						// A 1 marker is followed by the image bytes and the image time; a null or
						// empty image writes only 0.
						if(shopImageBytes!=null && shopImageBytes.length>0){
							communicationUtils.writeInt(baOutputStream,1);
							communicationUtils.writeImage(baOutputStream, shopImageBytes);
							communicationUtils.writeString(baOutputStream, takeOff.getImageTime());
						} else {
							communicationUtils.writeInt(baOutputStream, 0);
						}
					} 
				} else {
					communicationUtils.writeInt(baOutputStream, 0);
				}
			}
		}
	}

	/**
	 * this method is responsible for adding pop issued details in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writePOPIssued(Context context,  AuditSurvey auditSurvey2) throws Exception{
		// POP data is added only when the stored preference says POP data is present.
		boolean isPOPDataPresent = UserPreferences.getPreferences().getPOPDataPresent(context);
		if(isPOPDataPresent){
			// The issued-POP record is looked up by the survey's route id as text, and the survey
			// is left unchanged when none is found.
			POPsIssued pop = MerchandiserDataDao.getPopIssued(auditSurvey2.getRouteId()+"");
			if (pop != null) {
				auditSurvey2.setPoPsIssued(pop);
			}
		} 
	}

	/**
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writePOPIssued(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		// Uses the same preference gate as the object form; a false flag or a missing record both
		// write a single 0.
		boolean isPOPDataPresent = UserPreferences.getPreferences().getPOPDataPresent(context);
		if(isPOPDataPresent){
			POPsIssued pop = MerchandiserDataDao.getPopIssued(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			if (pop!=null) {
				// A 1 marker is followed by five ints: route id, posters, buntings, shelf talkers
				// and banners.
				communicationUtils.writeInt(baOutputStream, 1);
				communicationUtils.writeInt(baOutputStream, pop.getRouteId());
				communicationUtils.writeInt(baOutputStream, pop.getPosters());
				communicationUtils.writeInt(baOutputStream, pop.getBuntings());
				communicationUtils.writeInt(baOutputStream, pop.getShelfTalkers());
				communicationUtils.writeInt(baOutputStream, pop.getBanners());
			} else {
				communicationUtils.writeInt(baOutputStream, 0);
			}
		} else {
			communicationUtils.writeInt(baOutputStream, 0);
		}
	}

	/**
	 * this method is responsible for adding pop picture in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception 
	 */
	public void writePOPPicture(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		// Shop and route ids form the stored POP image names below.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		Vector<ShopPOP> shopPOPVector = UploadAbleDataConteiner.getDataContainer().getShopPopVector();
		// The hanger soft remark string is always written first, before any POP image slots.
		communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());

		// Each POP entry writes two image slots, before and after, read from "4_<shop>_<route>"
		// and "5_<shop>_<route>". These names depend only on shop and route.
		if (shopPOPVector != null) {
			for (ShopPOP pop : shopPOPVector) {
				byte[] shopImageBytes = null;
				try{
					shopImageBytes = Utils.bitmapToByte(Utils.getInstance().loadImageFromStorage(context,"4_"+shopId+"_"+rootId));
				} catch(Exception e){

				}

				// A 1 marker is followed by the image bytes and the entry's before time; a missing
				// or empty image writes 0.
				if(shopImageBytes!=null && shopImageBytes.length>0){
					communicationUtils.writeInt(baOutputStream,1);
					communicationUtils.writeImage(baOutputStream, shopImageBytes);
					communicationUtils.writeString(baOutputStream, pop.getBeforeTime());
				} else {
					communicationUtils.writeInt(baOutputStream, 0);
				}

				// Reset so that a failed load of the after image cannot send the before image's
				// bytes again.
				shopImageBytes = null;
				try{
					shopImageBytes = Utils.bitmapToByte(Utils.getInstance().loadImageFromStorage(context,"5_"+shopId+"_"+rootId));
				} catch(Exception e){

				}

				// A 1 marker is followed by the image bytes and the entry's after time; otherwise
				// 0.
				if(shopImageBytes!=null && shopImageBytes.length>0){
					communicationUtils.writeInt(baOutputStream,1);
					communicationUtils.writeImage(baOutputStream, shopImageBytes);
					communicationUtils.writeString(baOutputStream, pop.getAfterTime());
				} else {
					communicationUtils.writeInt(baOutputStream, 0);
				}
			}
		} else {
			// A null POP vector writes two 0 markers, the same layout as one entry with both
			// images missing.
			communicationUtils.writeInt(baOutputStream, 0);
			communicationUtils.writeInt(baOutputStream, 0);
		}
	}

	/**
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception 
	 */
	public void writePOPPicture(Context context, AuditSurvey auditSurvey2) throws Exception {
		// Shop and route ids are read here, but the object form sets only times and the remark.
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		Vector<ShopPOP> shopPOPVector = UploadAbleDataConteiner.getDataContainer().getShopPopVector();
		PopImages popImage = new PopImages();
		// The hanger soft remark is stored in the DD-availability field of the POP image block.
		popImage.setIsDDAvalible(UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());

		if (shopPOPVector != null) {
			// Each entry overwrites both times, so after the loop the block holds the last entry's
			// before and after times.
			for (ShopPOP pop : shopPOPVector) {
				popImage.setFirstPopImageTime(pop.getBeforeTime());
				popImage.setSecondPopImageTime(pop.getAfterTime());
			}
			// The POP image block is attached only when the POP vector is non-null.
			auditSurvey2.setPopImage(popImage);
		}
	}

	/**
	 * this method is responsible for adding retailer remark in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeRetailerRemarks(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception{
		// Retailer remarks come from the container, not from the database.
		Vector<RetailerRemarks> retailRemarksVector = UploadAbleDataConteiner.getDataContainer().getRetailRemarksVector();
		if (retailRemarksVector != null) {
			// Writes the count and then, for each remark, its id as an int and its availability as
			// a string; a null vector writes 0.
			communicationUtils.writeInt(baOutputStream, retailRemarksVector.size());
			for (RetailerRemarks retailerRemarks : retailRemarksVector) {
				communicationUtils.writeInt(baOutputStream, Utils.parseInteger(retailerRemarks.getRemarkId()));
				communicationUtils.writeString(baOutputStream, retailerRemarks.getRemarksAvailable());
			}
		} else {
			communicationUtils.writeInt(baOutputStream, 0);
		}
	}

	/**
	 * this method is responsible for adding RTM remark in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeRTMRemarks(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {

		// RTM rows are selected by the container's client survey id.
		Vector<RTMCategory> rtmCategoryVector = LoadDataDao.getRtmCategorySurveyData(UploadAbleDataConteiner.getDataContainer().getClientServeyId());
		// Writes the row count and then a category id and a remark id as two ints per row.
		communicationUtils.writeInt(baOutputStream, rtmCategoryVector.size());
		for (RTMCategory rtmCategory : rtmCategoryVector) {
			communicationUtils.writeInt(baOutputStream, rtmCategory.getCategoryId());
			communicationUtils.writeInt(baOutputStream, rtmCategory.getRemarkId());
		}
	}


	/**
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception 
	 */
	public void writeRTMRemarks(Context context, AuditSurvey auditSurvey2) throws Exception {

		// The object form selects rows by the survey's client survey id.
		Vector<RTMCategory> rtmCategoryVector = LoadDataDao.getRtmCategorySurveyData(auditSurvey2.getClientSurveyId());
		for (RTMCategory rtmCategory : rtmCategoryVector) {
			// Each category and remark pair is added one at a time through addRtmRemark.
			auditSurvey2.addRtmRemark(rtmCategory.getCategoryId(), rtmCategory.getRemarkId());
		}
	}

	/**
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception 
	 */
	public void writeMarketIntelligence(Context context, AuditSurvey auditSurvey2) throws Exception {
        // Market intelligence image rows for the client survey id are set on the survey as
        // returned.
        ArrayList<MarketIntelligenceImages> marketIntelligences = LoadDataDao.getMarketIntelligence(auditSurvey2.getClientSurveyId());
		auditSurvey2.setMarketIntelligenceImagesList(marketIntelligences);
		
	}

	/**
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception 
	 */
	public void writeMerchandiserQuestionDetails(Context context, AuditSurvey auditSurvey2) throws Exception {
        // Merchandiser question rows for the client survey id are set on the survey as returned.
        ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetails = LoadDataDao.getMerchandiserQuestionDetailsDataList(auditSurvey2.getClientSurveyId());
		auditSurvey2.setMerchandiserQuestionDetailList(merchandiserQuestionDetails);

	}

	/**
	 * this method is responsible for adding additional picture in the object
	 * @param context
	 * @param auditSurvey2
	 * @throws Exception 
	 * 
	 */
	public void writeAdditionalPicture(Context context, AuditSurvey auditSurvey2) throws Exception {
		// Additional picture rows are loaded using only the context.
		ArrayList<AdditionalPicture> additionalPictureList = LoadDataDao.getAdditionalPictureInfo(context);
		for (AdditionalPicture additionalPicture : additionalPictureList) {
			com.brilalin.main.bo.blockbo.AdditionalPicture syncAdditionalPicture = new com.brilalin.main.bo.blockbo.AdditionalPicture();
			// Each object-form entry carries just the asset type id, taken from the row's category
			// id.
			syncAdditionalPicture.setAssetTypeId(additionalPicture.getCategoryId());
			// Entries are appended to the list the survey already holds instead of replacing it.
			auditSurvey2.getAdditionalPicturesList().add(syncAdditionalPicture);
		}
	}


	/**
	 * this method is responsible for adding additional pictures in the sync
	 * @param context
	 * @param communicationUtils
	 * @param baOutputStream
	 * @throws Exception
	 */
	public void writeAdditionalPicture(Context context, CommunicationUtil communicationUtils,
			ByteArrayOutputStream baOutputStream) throws Exception {
		//write additional picture
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// The survey id comes from the same shop-id and shop-timestamp lookup as the timing writer
		// and forms part of each image name.
		long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
				, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		ArrayList<AdditionalPicture> additionalPictureList =  LoadDataDao.getAdditionalPictureInfo(context);
		// Writes the picture count, then for each row its category id as an int followed by an
		// image slot.
		communicationUtils.writeInt(baOutputStream, additionalPictureList.size());
		for (AdditionalPicture additionalPicture : additionalPictureList) {
			//get the additional picture by id
			communicationUtils.writeInt(baOutputStream, additionalPicture.getCategoryId());
			byte[] categoryImage = null;
			try{
				// The stored name is "additionalPicture_" followed by category, shop, route and
				// survey id. For example, category 2, shop 15, route 3 and survey 40 give
				// "additionalPicture_2_15_3_40".
				categoryImage = Utils.bitmapToByte(Utils.getInstance().loadImageFromStorage(context,"additionalPicture_"+additionalPicture.getCategoryId()+"_"+shopId+"_"+rootId+"_"+surveyId));
			} catch(Exception e){

			}

			// Only null is checked here, so a zero-length array still writes 1 and then the empty
			// image.
			if(categoryImage!=null){
				communicationUtils.writeInt(baOutputStream,1);
				communicationUtils.writeImage(baOutputStream, categoryImage);
			} else {
				communicationUtils.writeInt(baOutputStream, 0);
			}
		}
	}

	/**
	 * this method is responsible for adding complaint data in the sync
	 * @param context
	 * @param auditSurvey2 
	 * @throws Exception
	 */
	public void writeComplaintData(Context context,  AuditSurvey auditSurvey2) throws Exception {
		// Complaint data is selected by the survey's shop id and route id.
		SyncComplaintData syncComplaintData = 
				LoadDataDao.getComplaintSyncData(auditSurvey2.getShop().getId(),auditSurvey2.getRouteId() );
		// A null result leaves the survey's complaint action list unchanged.
		if(syncComplaintData!=null)
			auditSurvey2.setComplaintActionList(syncComplaintData.getComplaintActionList());
	}
}
