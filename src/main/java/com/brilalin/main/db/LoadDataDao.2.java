package com.brilalin.main.db;

import android.database.Cursor;

import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.blockbo.ChillerSurveyPosmDetail;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.SurveyTiming;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Each method opens the shared connection with open(), reads rows from one table, closes the
 * cursor and then calls close(), so no cursor or connection stays open after a call returns.
 */
public class LoadDataDao extends DatabaseConnection
{

	// Returns null when no routes are stored.
	public static Vector<Route> getAllRoutesData()
	{

		open();
		Cursor mCursor = db.query("routs_table", new String[]
				{ "rout_id", "toot_name","root_date" }, null, null, null, null, null);

		Vector<Route> routList = null;

		// The list exists only when the cursor has rows, so with zero rows the method returns null
		// rather than an empty Vector and the loop body never reaches routList.add.
		if (mCursor.getCount() > 0)
		{
			routList = new Vector<Route>();
			mCursor.moveToFirst();
		}

		// On an empty cursor isAfterLast() is already true, so the loop is skipped; moveToFirst is
		// only needed when there are rows to read.
		while (!mCursor.isAfterLast())
		{
			Route route = new Route();
			route.setId(mCursor.getString(mCursor.getColumnIndex("rout_id")));
			route.setRoute_title(mCursor.getString(mCursor.getColumnIndex("toot_name")));
			route.setRouteDate(mCursor.getString(mCursor.getColumnIndex("root_date")));
			routList.add(route);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();
		return routList;
	}


	public static Vector<MerchandiserHanger> getMerchandiserHangerData(int surveyId) {
		open();
		Vector<MerchandiserHanger> shopHangerArrayList = new Vector<>();
		// The survey id is appended into the selection text rather than bound as an argument;
		// being an int it can only add digits and a minus sign.
		Cursor cursor = db.query("hanger_merchandiser_table", new String[]{"survey_id",
						"hanger_id","remark_id","post_picture_time","pre_picture_time"},
				"survey_id="+ surveyId, null, null, null, null);

		// Unlike getAllRoutesData, this method returns an empty Vector, never null, when the
		// survey has no hanger rows.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}

		while (!cursor.isAfterLast()) {
			MerchandiserHanger merchandiserHanger = new MerchandiserHanger();
			// The survey_id column is requested but not copied into the object; callers already
			// know the survey they asked for.
			merchandiserHanger.setHangerId(cursor.getInt(cursor.getColumnIndex("hanger_id")));
			merchandiserHanger.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			merchandiserHanger.setPrePicture(cursor.getString(cursor.getColumnIndex("pre_picture_time")));
			merchandiserHanger.setPostPicture(cursor.getString(cursor.getColumnIndex("post_picture_time")));
			shopHangerArrayList.add(merchandiserHanger);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return shopHangerArrayList;
	}

	/**
	 * Returns null when no shop has a matching row in abnormal_shops_table; callers must check for
	 * null before iterating.
	 */
	public static Vector<Shop> getAbnormalShopList()
	{

		open();
		String query = "SELECT rout_id,shp_list.shop_id,shop_name,shop_address,shop_channel_id,shop_channel_name,shop_is_disk_drive,shop_is_chiller_available,shop_is_take_off_available,shop_is_competition_available," +
				"shop_longitude,shop_latitude,chiller_verification_tab,is_hanger_allocated,shop_is_rtm_allocated,shop_group_id,shop_trade_letter,shop_is_pop_allocated,reason,is_retailer_remark_allocated," +
				"is_additional_pic_allocated,is_question_module_active,gondola_active,survey_info_active FROM shops_table shp_list,abnormal_shops_table abnormal_shop WHERE shp_list.shop_id=abnormal_shop.shop_id";
		//shp_list is the alias of shops_table, abnormal_shop is the alias of abnormal_shops_table in the join

		Cursor mCursor = db.rawQuery(query,null);
		Vector<Shop> shopsArrayList = null;

		// A shop with several matching abnormal rows appears once per row, because this join has
		// no GROUP BY, unlike getRedFlagShopList.
		if (mCursor.getCount() > 0)
		{
			shopsArrayList = new Vector<Shop>();
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast())
		{

			Shop shop = new Shop();
			shop.rootId=mCursor.getString(mCursor.getColumnIndex("rout_id"));
			shop.id = mCursor.getString(mCursor.getColumnIndex("shop_id"));
			shop.shop_name=mCursor.getString(mCursor.getColumnIndex("shop_name"));
			shop.shopAddress = mCursor.getString(mCursor.getColumnIndex("shop_address"));
			shop.chennelId=mCursor.getString(mCursor.getColumnIndex("shop_channel_id"));
			shop.isDiskDrive=mCursor.getString(mCursor.getColumnIndex("shop_is_disk_drive"));
			shop.chennelName=mCursor.getString(mCursor.getColumnIndex("shop_channel_name"));
			shop.isChiilerAvailable=mCursor.getString(mCursor.getColumnIndex("shop_is_chiller_available"));
			shop.isTakeOffAvailable=mCursor.getString(mCursor.getColumnIndex("shop_is_take_off_available"));
			shop.longitude = mCursor.getString(mCursor.getColumnIndex("shop_longitude"));
			shop.latitude = mCursor.getString(mCursor.getColumnIndex("shop_latitude"));

			shop.isCompetitionAvailable=mCursor.getString(mCursor.getColumnIndex("shop_is_competition_available"));
			shop.isChillerVerificationTab=mCursor.getString(mCursor.getColumnIndex("chiller_verification_tab"));
			shop.setHangerAllocated(mCursor.getInt(mCursor.getColumnIndex("is_hanger_allocated")));
			shop.setIsRtmAllocated(mCursor.getString(mCursor.getColumnIndex("shop_is_rtm_allocated")));
			shop.setShopGroupId(mCursor.getInt(mCursor.getColumnIndex("shop_group_id")));
			shop.setIsTradeLetterAllocated(mCursor.getInt(mCursor.getColumnIndex("shop_trade_letter")));
			shop.setIsPOPActive(mCursor.getString(mCursor.getColumnIndex("shop_is_pop_allocated")));
			shop.setIsRetailerRemarkActive(mCursor.getString(mCursor.getColumnIndex("is_retailer_remark_allocated")));
			shop.setIsAdditionalPicTab(mCursor.getString(mCursor.getColumnIndex("is_additional_pic_allocated")));
			shop.setIsQuestionModuleActive(mCursor.getString(mCursor.getColumnIndex("is_question_module_active")));
			shop.setIsGondolaActive(mCursor.getString(mCursor.getColumnIndex("gondola_active")));
			shop.setIsSurveyInfoActive(mCursor.getString(mCursor.getColumnIndex("survey_info_active")));
			// The reason column comes from the joined abnormal table; it is the only field here
			// that getRedFlagShopList does not read.
			shop.setReason(mCursor.getString(mCursor.getColumnIndex("reason")));

			shopsArrayList.add(shop);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();
		return shopsArrayList;
	}

	public static ArrayList<CheckInStat> getCheckInStats() {
		open();
		ArrayList<CheckInStat> shareOfShelfArrayList = new ArrayList<>();
		// Columns are read by position, so the order rout_id, visit_date_time, longitude, latitude
		// in this select must match the indexes 0 to 3 below.
		Cursor shopListCursor = db.rawQuery("select    rout_id,visit_date_time,longitude,latitude from check_in_table_stats", null);
		if (shopListCursor.getCount() > 0) {
			shopListCursor.moveToFirst();
		}
		while (!shopListCursor.isAfterLast()) {
			CheckInStat checkInStat = new CheckInStat();
			checkInStat.setRouteId(shopListCursor.getInt(0));
			checkInStat.setVisitDateTime(shopListCursor.getString(1));
			checkInStat.setLongitude(shopListCursor.getString(2));
			checkInStat.setLatitude(shopListCursor.getString(3));

			shareOfShelfArrayList.add(checkInStat);
			shopListCursor.moveToNext();
		}
		shopListCursor.close();
		close();

		return shareOfShelfArrayList;
	}

	/**
	 * GROUP BY shop_id gives one row per shop even when red_flag_shops_table holds several rows
	 * for it; returns null when there are none.
	 */
	public static Vector<Shop> getRedFlagShopList()
	{

		open();
		String query = "SELECT rout_id,shp_list.shop_id,shop_name,shop_address,shop_channel_id,shop_channel_name,shop_is_disk_drive,shop_is_chiller_available,shop_is_take_off_available,shop_is_competition_available," +
				"shop_longitude,shop_latitude,chiller_verification_tab,is_hanger_allocated,shop_is_rtm_allocated,shop_group_id,shop_trade_letter,shop_is_pop_allocated," +
				"is_retailer_remark_allocated,is_additional_pic_allocated,is_question_module_active,gondola_active,survey_info_active FROM shops_table shp_list,red_flag_shops_table abnormal_shop WHERE shp_list.shop_id=abnormal_shop.shop_id GROUP BY shp_list.shop_id";
		//shp_list is the alias of shops_table, abnormal_shop is the alias of red_flag_shops_table in the join

		Cursor mCursor = db.rawQuery(query,null);
		Vector<Shop> shopsArrayList = null;

		if (mCursor.getCount() > 0)
		{
			shopsArrayList = new Vector<Shop>();
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast())
		{

			Shop shop = new Shop();
			shop.rootId=mCursor.getString(mCursor.getColumnIndex("rout_id"));
			shop.id = mCursor.getString(mCursor.getColumnIndex("shop_id"));
			shop.shop_name=mCursor.getString(mCursor.getColumnIndex("shop_name"));
			shop.shopAddress = mCursor.getString(mCursor.getColumnIndex("shop_address"));
			shop.chennelId=mCursor.getString(mCursor.getColumnIndex("shop_channel_id"));
			shop.isDiskDrive=mCursor.getString(mCursor.getColumnIndex("shop_is_disk_drive"));
			shop.chennelName=mCursor.getString(mCursor.getColumnIndex("shop_channel_name"));
			shop.isChiilerAvailable=mCursor.getString(mCursor.getColumnIndex("shop_is_chiller_available"));
			shop.isTakeOffAvailable=mCursor.getString(mCursor.getColumnIndex("shop_is_take_off_available"));
			shop.longitude = mCursor.getString(mCursor.getColumnIndex("shop_longitude"));
			shop.latitude = mCursor.getString(mCursor.getColumnIndex("shop_latitude"));

			shop.isCompetitionAvailable=mCursor.getString(mCursor.getColumnIndex("shop_is_competition_available"));
			shop.isChillerVerificationTab=mCursor.getString(mCursor.getColumnIndex("chiller_verification_tab"));
			shop.setHangerAllocated(mCursor.getInt(mCursor.getColumnIndex("is_hanger_allocated")));
			shop.setIsRtmAllocated(mCursor.getString(mCursor.getColumnIndex("shop_is_rtm_allocated")));
			shop.setShopGroupId(mCursor.getInt(mCursor.getColumnIndex("shop_group_id")));
			shop.setIsTradeLetterAllocated(mCursor.getInt(mCursor.getColumnIndex("shop_trade_letter")));
			shop.setIsPOPActive(mCursor.getString(mCursor.getColumnIndex("shop_is_pop_allocated")));
			shop.setIsRetailerRemarkActive(mCursor.getString(mCursor.getColumnIndex("is_retailer_remark_allocated")));
			shop.setIsAdditionalPicTab(mCursor.getString(mCursor.getColumnIndex("is_additional_pic_allocated")));
			shop.setIsQuestionModuleActive(mCursor.getString(mCursor.getColumnIndex("is_question_module_active")));
			shop.setIsGondolaActive(mCursor.getString(mCursor.getColumnIndex("gondola_active")));
			shop.setIsSurveyInfoActive(mCursor.getString(mCursor.getColumnIndex("survey_info_active")));

			shopsArrayList.add(shop);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();
		return shopsArrayList;
	}



	// shop hanger
	public static Vector<ShopHanger> getShopHangerData(int shopId,int routeId) {
		open();
		Vector<ShopHanger> shopHangerArrayList = new Vector<>();
		// Both ids are appended as ints, so a row matches only when shop_id and rout_id both equal
		// the given values; no rows gives an empty Vector.
		Cursor cursor = db.query("shop_hanger_table", new String[]{"shop_id","rout_id",
						"shop_hanger_type","shop_hanger_type_title"},
				"shop_id="+ shopId+" AND rout_id="+routeId, null, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}

		while (!cursor.isAfterLast()) {
			ShopHanger shopHanger=new ShopHanger();
			shopHanger.setShopId(cursor.getInt(cursor.getColumnIndex("shop_id")));
			shopHanger.setRouteId(cursor.getInt(cursor.getColumnIndex("rout_id")));
			shopHanger.setHangerType(cursor.getInt(cursor.getColumnIndex("shop_hanger_type")));
			shopHanger.setHangerTitle(cursor.getString(cursor.getColumnIndex("shop_hanger_type_title")));
			shopHangerArrayList.add(shopHanger);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return shopHangerArrayList;
	}

	/**
	 * Returns null, not an empty list, when the survey has no market intelligence rows; the long
	 * survey id is appended into the selection.
	 */
	public static ArrayList<MarketIntelligenceImages> getMarketIntelligence(long surveyId) {
		open();
		ArrayList<MarketIntelligenceImages> marketIntelligenceArrayList=null;
		Cursor cursor = db.query("market_intelligence_table", new String[]{"_id",
						"survey_id","category_id","image_url","image_time"},
				"survey_id="+ surveyId, null, null, null, null);
		if(cursor.getCount()>0)
		{
			marketIntelligenceArrayList=new ArrayList<>();
			cursor.moveToFirst();
		}

		while(!cursor.isAfterLast())
		{
			MarketIntelligenceImages marketIntelligence=new MarketIntelligenceImages();
			marketIntelligence.setSurveyId(cursor.getInt(cursor.getColumnIndex("survey_id")));
			marketIntelligence.setCategoryId(cursor.getInt(cursor.getColumnIndex("category_id")));
			// Each row's image_url and image_time are wrapped in a new Image, so every
			// MarketIntelligenceImages owns its own Image object.
			Image image=new Image();
			image.setTime(cursor.getString(cursor.getColumnIndex("image_time")));
			image.setUrl(cursor.getString(cursor.getColumnIndex("image_url")));
			marketIntelligence.setImage(image);
			marketIntelligenceArrayList.add(marketIntelligence);
			cursor.moveToNext();
		}

		cursor.close();
		close();
		return marketIntelligenceArrayList;
	}

	public static ArrayList<ChillerSurveyPosmDetail> getPosmDeploymentData(int surveyId,int chillerId) {
		open();
		ArrayList<ChillerSurveyPosmDetail> posmDeploymentArrayList = new ArrayList<>();
		// The chiller_id and survey_id columns are requested but only category_id and remark_id
		// are copied into each detail.
		Cursor cursor = db.query("posm_deployment_table", new String[]{"chiller_id",
						"category_id","remark_id","survey_id"},
				"survey_id="+ surveyId+" AND chiller_id="+chillerId, null, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}

		while (!cursor.isAfterLast()) {
			ChillerSurveyPosmDetail posmDeployment=new ChillerSurveyPosmDetail();
			posmDeployment.setCategoryId(cursor.getInt(cursor.getColumnIndex("category_id")));
			posmDeployment.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			posmDeploymentArrayList.add(posmDeployment);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return posmDeploymentArrayList;
	}

	// Supervisor attendance not yet synced
	public static ArrayList<SupervisorAttendance> supervisorAttendanceList() {
		open();
		ArrayList<SupervisorAttendance> attendanceArrayList = new ArrayList<>();
		// sync_flag=0 selects only rows not yet sent; an empty result gives an empty list, not
		// null.
		Cursor cursor = db.query("own_attendance_table", new String[]{"supervisor_id","remark_id", "visit_date_time","sync_flag","latitude","longitude","date"},
				"sync_flag=0", null, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}

		while (!cursor.isAfterLast()) {
			SupervisorAttendance attendance=new SupervisorAttendance();
			attendance.setSupervisorId(cursor.getInt(cursor.getColumnIndex("supervisor_id")));
			attendance.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
			attendance.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			attendance.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
			attendance.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
			// visit_date_time goes into setDate and the date column into setDateTime; the two
			// setters take the columns in that crossed order.
			attendance.setDateTime(cursor.getString(cursor.getColumnIndex("date")));
			attendanceArrayList.add(attendance);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return attendanceArrayList;
	}


    /**
     * The date is bound as a "?" argument. When several rows share the date, each loop pass
     * replaces attendance, so the last row read is returned; with no rows the result is null.
     */
    public  static SupervisorAttendance getSupervisorAttendance(String date) {
        open();
        SupervisorAttendance attendance = null;
        Cursor cursor = db.query("own_attendance_table", new String[]{"supervisor_id", "remark_id", "visit_date_time"},
                "visit_date_time=?", new String[]{String.valueOf(date)}, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        while (!cursor.isAfterLast()) {
            attendance = new SupervisorAttendance();
            attendance.setSupervisorId(cursor.getInt(cursor.getColumnIndex("supervisor_id")));
            attendance.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
            attendance.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return attendance;
    }

	// Merchandiser attendance not yet synced; null when there is none
	public static ArrayList<MerchandiserAttendance> merchandiserAttendanceList()
	{
		open();
		Cursor cursor = db.query("attendance_table", new String[]{"merchandiser_id","remark_id", "visit_date_time","sync_flag"},
				"sync_flag=0", null, null, null, null);

        ArrayList<MerchandiserAttendance> attendanceArrayList = null;

		// This list is created only when unsynced rows exist, so with none the method returns
		// null, unlike supervisorAttendanceList.
		if (cursor.getCount() > 0) {
			attendanceArrayList = new ArrayList<>();
			cursor.moveToFirst();
		}

		while (!cursor.isAfterLast()) {
			MerchandiserAttendance attendance=new MerchandiserAttendance();
			attendance.setMerchandiserId(cursor.getInt(cursor.getColumnIndex("merchandiser_id")));
			attendance.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
			attendance.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			attendanceArrayList.add(attendance);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return attendanceArrayList;
	}

	public static ArrayList<SurveyTiming> getSurveyTiming(long surveyId,int shopId,int routeId)
	{
	  open();
	  ArrayList<SurveyTiming>surveyTimingArrayList=new ArrayList<>();
		String query="SELECT category_id,type_id,availability_start_time,availability_end_time,primary_start_time,primary_end_time," +
				"secondary_start_time,secondary_end_time,facing_start_time,facing_end_time," +
				"availability_count_start_time,availability_count_end_time FROM merchandiser_survey_timing WHERE shop_id= ? AND rout_id=? AND " +
				"merchandiser_survey_id=?";
		// The numbers are turned into strings for binding, e.g. shopId 12, routeId 3 and surveyId
		// 40 give {"12","3","40"}, in the same order as the three "?" marks.
		String[]parameters={shopId+"",routeId+"",surveyId+""};
		Cursor shopListCursor=db.rawQuery(query,parameters);
		if(shopListCursor.getCount()>0)
		{
			shopListCursor.moveToFirst();
		}
		while (!shopListCursor.isAfterLast()){
			SurveyTiming surveyTiming=new SurveyTiming();
			// Positions 0 to 11 follow the select list order, so adding or moving a column in the
			// query shifts every index below.
			surveyTiming.setCategoryId(shopListCursor.getInt(0));
			surveyTiming.setTypeId(shopListCursor.getInt(1));

			surveyTiming.setAvailStartTime(shopListCursor.getString(2));
			surveyTiming.setAvailEndTime(shopListCursor.getString(3));
			surveyTiming.setPrimaryStartTime(shopListCursor.getString(4));

			surveyTiming.setPrimaryEndTime(shopListCursor.getString(5));
			surveyTiming.setSecondaryStartTime(shopListCursor.getString(6));
			surveyTiming.setSecondaryEndTime(shopListCursor.getString(7));

			surveyTiming.setFacingStartTime(shopListCursor.getString(8));
			surveyTiming.setFacingEndTime(shopListCursor.getString(9));
			surveyTiming.setAvailiblityCountStartTime(shopListCursor.getString(10));

			surveyTiming.setAvailiblityCountEndTime(shopListCursor.getString(11));

			surveyTimingArrayList.add(surveyTiming);
			shopListCursor.moveToNext();
		}
		shopListCursor.close();
		close();

		return surveyTimingArrayList;

	}


	public static ArrayList<ShareOfShelf> getShareOfShelf(int routeId,int shopId)
	{
		open();
		ArrayList<ShareOfShelf>shareOfShelfArrayList=new ArrayList<>();
		// Parameter order is route first and shop second, to match "rout_id=? AND shop_id=?" in
		// the query.
		String[]parameters={routeId+"",shopId+""};
		Cursor shopListCursor=db.rawQuery("select    category_id,desired_facing,minimum_required_facing ,total_facing,share_of_shelf from share_of_shelf_table where rout_id=? AND shop_id=?",parameters);
		if(shopListCursor.getCount()>0)
		{
			shopListCursor.moveToFirst();
		}
		while (!shopListCursor.isAfterLast())
		{
			ShareOfShelf shareOfShelf=new ShareOfShelf();
			// Indexes 0 to 4 follow the select order category_id, desired_facing,
			// minimum_required_facing, total_facing, share_of_shelf; share_of_shelf is read with
			// getInt, so any fractional part is dropped.
			shareOfShelf.setCategoryId(shopListCursor.getInt(0));
			shareOfShelf.setDesiredfacing(shopListCursor.getInt(1));
			shareOfShelf.setMinFacing(shopListCursor.getInt(2));
			shareOfShelf.setTotalfacing(shopListCursor.getInt(3));
			shareOfShelf.setShareshelf(shopListCursor.getInt(4));
			shareOfShelfArrayList.add(shareOfShelf);
			shopListCursor.moveToNext();
		}
		shopListCursor.close();
		close();

		return shareOfShelfArrayList;


	}

}
