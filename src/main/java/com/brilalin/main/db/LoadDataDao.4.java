package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.TertiarySurveyDetail;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class LoadDataDao extends DatabaseConnection{

	/**
	 * When several rows match, the last one read wins. Null is returned when nothing matches.
	 */
	public static ShopChillerList getShopChiller(String shopid,String routId,String chillerId){
		ShopChillerList list=null;
		open();
		String arg[]={String.valueOf(shopid),String.valueOf(routId),String.valueOf(chillerId)};
		Cursor cursor = db.query("shop_chiller_type_table",new String[]{"shop_chiller_type","shop_id","rout_id","verification_code_active"},"shop_id=? AND rout_id=? AND shop_chiller_type=?",arg,null,null,null);

		// On an empty cursor the position stays before the first row, and isAfterLast is already
		// true there, so the loop runs zero times.
		if(cursor.getCount()>0){
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			 list=new ShopChillerList();
			list.setShopChillerId(cursor.getString(cursor.getColumnIndex("shop_chiller_type")));
			list.setRootId(cursor.getString(cursor.getColumnIndex("rout_id")));
			list.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
			list.setChillerVerificationCode(cursor.getString(cursor.getColumnIndex("verification_code_active")));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}
	
	public static Route getRootInfo(String rootId){
		Route root = null;
		open();
		Cursor shopCursor = db.rawQuery("select    rout_id,toot_name,root_date from routs_table where rout_id=?",new String[]{String.valueOf(rootId)});
		if (shopCursor.getCount() > 0) {
			shopCursor.moveToFirst();
		}
		// Only the first matching route is read. The column toot_name is the route title.
		if (!shopCursor.isAfterLast()) { 
			 root = new Route();
			root.setId(shopCursor.getString(0));
			root.setRoute_title(shopCursor.getString(1));
			root.setRouteDate(shopCursor.getString(2));
			shopCursor.moveToNext();
		}
		shopCursor.close();
		close();
		return root;
	}
	/**
	 * count(*) always yields one row, so the loop assigns once and 0 is only the fallback.
	 */
	public static int getTotalSyncShopsCount(){
		open();
		Cursor shopCursor = db.rawQuery("select count(*) from mer_data_table where sync_flag=1",null);
		if (shopCursor.getCount() > 0) {
			shopCursor.moveToFirst();
		}
		int count = 0;
		while (!shopCursor.isAfterLast()) { 
			 count = shopCursor.getInt(0);
			shopCursor.moveToNext();
		}
		shopCursor.close();
		close();		
		return count;
	}

	// Get No of Non Sync Shops
	public static int getNonSyncShopsCount(){
		open();
		Cursor shopCursor = db.rawQuery("select count(*) from mer_data_table where sync_flag=0 AND storage_type_id=1",null);
		if (shopCursor.getCount() > 0) {
			shopCursor.moveToFirst();
		}
		int count = 0;
		while (!shopCursor.isAfterLast()) { 
			 count = shopCursor.getInt(0);
			shopCursor.moveToNext();
		}
		shopCursor.close();
		close();		
		return count;
	}


	public static TertiarySurvey getTertiarySalesData(Context context) {
		open();
		StringBuilder sql;
		TertiarySurvey tertiarySurvey = null;
		// The limit "1" returns at most one unsynced visit, so each call builds the survey for a
		// single pending visit. Null is returned when none is left.
		Cursor cursor = db.query("mer_data_table", new String[]{"_id","root_id","shop_id","remark_id","visit_time","chennel_id","off_take_delivery","m_shop_longitude","m_shop_latitude","shop_pic_time","off_take_picture"}, "storage_type_id='1' AND sync_flag=0", null, null, null,"1");
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			tertiarySurvey=new TertiarySurvey();
			tertiarySurvey.setSurveyorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
			tertiarySurvey.setImei(Resources.getResources().getPhoneIME(context));
			tertiarySurvey.setAppVersion("1.5.9_1.1");
			tertiarySurvey.setClientSurveyId(cursor.getInt(cursor.getColumnIndex("_id")));
			tertiarySurvey.setRouteId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("root_id"))));
			tertiarySurvey.setShopId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("shop_id"))));
			tertiarySurvey.setChannelId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("chennel_id"))));
			tertiarySurvey.setRemarkId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("remark_id"))));
			tertiarySurvey.setVisitDateTime(cursor.getString(cursor.getColumnIndex("visit_time")));
			tertiarySurvey.setShopImageTime(cursor.getString(cursor.getColumnIndex("shop_pic_time")));
			tertiarySurvey.setReceiptImageTime(cursor.getString(cursor.getColumnIndex("off_take_picture")));
			tertiarySurvey.setRetailerRemarks(readRetailerRemarks(tertiarySurvey.getClientSurveyId()));
			tertiarySurvey.setRtmRemarks(getTertiaryRtmCategorySurveyData(tertiarySurvey.getClientSurveyId()));
			// These three values go into the shared upload container, not into the survey.
			// Whatever reads them later sees the visit most recently loaded here.
			UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(cursor.getString(cursor.getColumnIndex("off_take_delivery")));
			UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(cursor.getString(cursor.getColumnIndex("m_shop_longitude")));
			UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(cursor.getString(cursor.getColumnIndex("m_shop_latitude")));

		}
		cursor.close();

		// Group and product rows are loaded only when the remark id is 1. For any other remark the
		// survey goes out without group data.
		if (tertiarySurvey!=null&&tertiarySurvey.getRemarkId()==1 ) {
			ArrayList<TertiaryGroupData> tGroupDataArrayList=new ArrayList<TertiaryGroupData>();
			String arg[]={tertiarySurvey.getShopId()+"",tertiarySurvey.getRouteId()+"",tertiarySurvey.getClientSurveyId()+""};
			sql = new StringBuilder();
			sql.append("SELECT  ");
			sql.append("off_take_merchandiser_group_images_table"+"."+"off_take_group_id");
			sql.append(",");
			sql.append("off_take_group_image_time");
			sql.append(" FROM ");
			sql.append("off_take_shops_table");
			sql.append(",");
			sql.append("off_take_merchandiser_group_images_table");
			sql.append(" WHERE ");
			sql.append("off_take_shops_table" +"."+ "off_take_group_id" );
			sql.append("=");
			sql.append("off_take_merchandiser_group_images_table"+"."+"off_take_group_id");
			sql.append(" AND ");
			sql.append("off_take_shop_id");
			sql.append("=?");
			sql.append(" AND ");
			sql.append("off_take_route_id");
			sql.append("=?");
			sql.append(" AND ");
			sql.append("off_take_merchandiser_id");
			sql.append("=?");
			cursor = db.rawQuery(sql.toString(), arg);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			while (!cursor.isAfterLast()) {
				TertiaryGroupData tGroupData = new TertiaryGroupData();
				tGroupData.setGroupId(Utils.parseInteger(cursor.getString(0)));
				tGroupData.setGroupImageTime(cursor.getString(1));
				ArrayList<TertiarySurveyDetail> tertiarySurveyDetailArrayList=new ArrayList<TertiarySurveyDetail>();
				// The visit's _id is matched against off_take_merchandiser_id, which ties product
				// rows to this one survey and not to every visit of the shop.
				String groupArg[]={tGroupData.getGroupId()+"",tertiarySurvey.getClientSurveyId()+""};
				sql = new StringBuilder();
				sql.append("SELECT ");
				sql.append("off_take_product_id");
				sql.append(",");
				sql.append("off_take_count");
				sql.append(",");
				sql.append("off_take_purchased");
				sql.append(",");
				sql.append("off_take_facing");
				sql.append(" FROM ");
				sql.append("off_take_merchandiser_table");
				sql.append(" WHERE ");
				sql.append("off_take_group_id");
				sql.append("=?");
				sql.append(" AND ");
				sql.append("off_take_merchandiser_id");
				sql.append("=?");
				Cursor groupCursor = db.rawQuery(sql.toString(), groupArg);
				if (groupCursor.getCount() > 0) {
					groupCursor.moveToFirst();
				}
				while (!groupCursor.isAfterLast()) {
					TertiarySurveyDetail tertiarySurveyDetail=new TertiarySurveyDetail();
					tertiarySurveyDetail.setProductId(Utils.parseInteger(groupCursor.getString(0)));
					tertiarySurveyDetail.setStock(Utils.parseInteger(groupCursor.getString(1)));
					tertiarySurveyDetail.setPurchased(Utils.parseInteger(groupCursor.getString(2)));
					tertiarySurveyDetail.setFacing(Utils.parseInteger(groupCursor.getString(3)));
					tertiarySurveyDetailArrayList.add(tertiarySurveyDetail);
					// The same list object is set on every pass, so re-setting it is harmless. A
					// group with no product rows never gets a detail list and keeps whatever
					// TertiaryGroupData starts with.
					tGroupData.setTertiarySurveyDetail(tertiarySurveyDetailArrayList);
					groupCursor.moveToNext();
				}
				groupCursor.close();
				tGroupDataArrayList.add(tGroupData);
				cursor.moveToNext();
			}
			tertiarySurvey.setTertiaryGroupData(tGroupDataArrayList);
			cursor.close();
		}
		close();
		return tertiarySurvey;
	}
	public static Vector<TakeOff> getOffTakeProductData(String groupId) {
		open();
		StringBuilder sb;
		Vector<TakeOff> offTakeVector = new Vector<TakeOff>();
		String arg[] = { groupId };
		sb = new StringBuilder();
		sb.append("SELECT  ");
		sb.append("off_take_product_id");
		sb.append(",");
		sb.append("off_take_product_title");
		sb.append(" FROM ");
		sb.append("off_take_group_product_table");
		sb.append(" WHERE ");
		sb.append("off_take_group_id");
		sb.append("=?");

		Cursor cursor = db.rawQuery(sb.toString(), arg);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			TakeOff to = new TakeOff();
			// The id is read as an int and turned into text, so a NULL id becomes "0". The title
			// is prefixed with "", so a NULL title becomes "null".
			to.setProductId(""+cursor.getInt(0));
			to.setProductTitle(""+cursor.getString(1));
			offTakeVector.add(to);

			cursor.moveToNext();
		}
		cursor.close();
		close();
		return offTakeVector;
	}
	
	public static Vector<TakeOff> getOffTakeData(long surveyId) {
		open();
		StringBuilder sb;
		String arg[] = { "" + surveyId };
		Vector<TakeOff> offTakeVector = new Vector<TakeOff>();
		sb = new StringBuilder();
		sb.append("SELECT  ");
		sb.append("off_take_product_id");
		sb.append(",");
		sb.append("off_take_group_id");
		sb.append(",");
		sb.append("off_take_count");
		sb.append(",");
		sb.append("off_take_purchased");
		sb.append(",");
		sb.append("off_take_facing");
		sb.append(" FROM ");
		sb.append("off_take_merchandiser_table");
		sb.append(" WHERE ");
		sb.append("off_take_merchandiser_id");
		sb.append("=?");

		Cursor cursor = db.rawQuery(sb.toString(), arg);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			TakeOff to = new TakeOff();
			to.setProductId(cursor.getString(0));
			to.setGroupId(cursor.getString(1));
			to.setProductValue(cursor.getString(2));
			to.setPiecesValue(cursor.getString(3));
			to.setFacingValue(cursor.getString(4));
			offTakeVector.add(to);

			cursor.moveToNext();
		}
		cursor.close();
		close();
		return offTakeVector;
	}

	public static Vector<String> getOffTakeGroupTitle(String shopId, String routeId){
		open();
		Vector<String> offTakeVector=new Vector<String>();
		// Route comes first because the SQL tests off_take_route_id before off_take_shop_id.
		String arg[] = { String.valueOf(routeId), String.valueOf(shopId) };
		StringBuilder sb ;
		sb = new StringBuilder();
		sb.append("SELECT  ");
		sb.append("off_take_group_name");
		sb.append(",");
		sb.append("off_take_group_table"+"."+"off_take_group_id");
		sb.append(",");
		sb.append("off_take_group_pic");
		sb.append(",");
		sb.append("off_take_shop_id");
		sb.append(",");
		sb.append("off_take_route_id");
		sb.append(" FROM ");
		sb.append("off_take_group_table");
		sb.append(",");
		sb.append("off_take_shops_table");
		sb.append(" WHERE ");
		sb.append("off_take_route_id");
		sb.append("=?");
		sb.append(" AND ");
		sb.append("off_take_shop_id");
		sb.append("=?");
		sb.append(" AND ");

		sb.append("off_take_group_table" + "." +"off_take_group_id");
		sb.append("=");
		sb.append("off_take_shops_table"+"."+"off_take_group_id");

		Cursor cursor = null;
		try{
			cursor = db.rawQuery(sb.toString(),arg);
		}catch(Exception e){
			e.printStackTrace();
		}
		// If rawQuery threw, cursor is still null here and this line throws NullPointerException.
		if(cursor.getCount()>0){
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {			
			// Each entry is built as "groupId_groupName_groupPic". Any '_' inside the name makes
			// splitting on '_' ambiguous.
			offTakeVector.add(cursor.getString(1)+"_"+cursor.getString(0)+"_"+cursor.getString(2));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return offTakeVector;
	}

	/** get non sync shops data
	 */
	public static Vector<Shop> getNonSyncShopList(Context context){
		open();
		String arg[]={"1",Utils.getCurrentTime(context),"1","0"};
		// Rows are unsynced visits of storage type 1: those not yet synced (sync_flag 0) from any
		// day, plus synced ones (sync_flag 1) whose visit date is today per Utils.getCurrentTime.
		// The arguments must stay in this order to match the four placeholders.
		Cursor cursor = db.rawQuery(" SELECT mdt._id,st.shop_name ,mdt.root_id,mdt.shop_id ,st.shop_channel_id,mdt.sync_flag,mdt.visit_time  FROM mer_data_table mdt ,shops_table st WHERE mdt.shop_id=st.shop_id AND mdt.root_id=st.rout_id AND mdt.storage_type_id=? AND  ((date(visit_time) = strftime('%Y-%m-%d',?) AND  sync_flag = ? ) OR sync_flag = ?)",arg);
		Shop shop;
		Vector<Shop> shopList=new Vector<Shop>();
		if(cursor.getCount()>0){
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			shop=new Shop();
			shop.merchandiderId=cursor.getInt(0);
			shop.shop_name=cursor.getString(1);
			shop.rootId=cursor.getString(2);
			shop.id = cursor.getString(3);
			shop.chennelId=cursor.getString(4);
			shop.syncFlag=cursor.getString(5);
			shop.setVisitTime(cursor.getString(6));
			shopList.add(shop);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return shopList;
	}
	
	/**
	 * This method neither opens nor closes the database, so it relies on the caller holding db
	 * open. Channels with no type-0 products get no map entry, so a lookup for them returns null
	 * rather than an empty list.
	 */
	public static void populatNonSyncProducts(){
		StringBuilder sql = new StringBuilder();
		Vector<Product> prodList=null;
		Product product = null;
		HashMap<String,Vector<Product>> productHash=new HashMap<String, Vector<Product>>();
		Cursor cursor = db.query("chennel_tble", new String[]{"chennel_id","chennel_title"}, null, null, null, null, null);
		if(cursor.getCount()>0){
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			String chennelId=cursor.getString(cursor.getColumnIndex("chennel_id"));
			// The "0" binds to p.product_data_type, so only products of data type 0 are loaded.
			String arg[] = {""+chennelId,"0"};
			// The builder is reused on every channel pass. Clearing it first keeps the previous
			// channel's SQL from being appended.
			sql.setLength(0); 
			sql.append("select p.product_id,p.product_name,cat_table.category_chennel_id ,is_compettion from category_table cat_table , asset_type_category_product_table atcp , product_table p where ");
			sql.append("cat_table.category_id =  atcp.category_id and p.product_id=atcp.product_id and ");
			sql.append("cat_table.category_chennel_id ");
			sql.append("=? AND ");
			sql.append("p.product_data_type");
			sql.append("=?");
			Cursor cursor2 = db.rawQuery(sql.toString(), arg);
			if (cursor2.getCount() > 0) {
				prodList=new Vector<Product>();
				cursor2.moveToFirst();
			} else {
				prodList=null;
			}
			
			while (!cursor2.isAfterLast()){
				product=new Product();
				product.setProductId(cursor2.getString(0));
				product.setProductName(cursor2.getString(1));
				product.setCategoryId(cursor2.getString(2));
				product.setIsCompetitionProduct(cursor2.getInt(3));
				prodList.add(product);
				cursor2.moveToNext();
			}
			cursor2.close();		
			if (prodList!=null) {
				productHash.put(chennelId, prodList);
			}
			cursor.moveToNext();
		}
		cursor.close();
		DataHolder.getDataHolder().setNonSyncProductHashMap(productHash);
	}
	
	/**
	 * "N" is returned when no channel matches or the query fails. With more than one match, the
	 * last row's value wins.
	 */
	public static String isShowHide(int channleDataType ,int channelId ){
		open();
		String isShowHide = "N";

		try{
		// The ints are joined straight into the selection. Since both are ints, only numeric text
		// can appear in the clause.
		Cursor cursor = db.query("chennel_tble", new String[]{"chennel_id","chennel_title","chennel_show_hide_unit","chennel_data_type"}, "chennel_data_type="+channleDataType +" AND chennel_id="+channelId, null, null, null, null);
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) { 
			isShowHide = cursor.getString(cursor.getColumnIndex("chennel_show_hide_unit"));
			cursor.moveToNext();
		}
		} catch (Exception e) {
			Log.e("", "");
		}
		close();
		return isShowHide;
	}

	public static Vector<Chiller> getChannelList(int channleDataType){
		open();
		
			Vector<Chiller> chillerData = new Vector<Chiller>();
			Cursor cursor = db.query("chennel_tble", new String[]{"chennel_id","chennel_title"}, "chennel_data_type="+channleDataType, null, null, null, null);
			if (cursor.getCount()>0) {
				cursor.moveToFirst();
			}
			while (!cursor.isAfterLast()) {
				String chennelId = cursor.getString(cursor.getColumnIndex("chennel_id")); 
				String chennelTitle = cursor.getString(cursor.getColumnIndex("chennel_title"));
				Chiller chiller = new Chiller();
				chiller.setId(Utils.parseInteger(chennelId));
				chiller.setTitle(chennelTitle);
				chillerData.add(chiller);
				cursor.moveToNext();
			}
			// The cursor here is never closed before the database is.
			close();
			return chillerData;
		}
	/**
	 * Null is returned when no channel of this data type has the id.
	 */
	public static Chiller getChillerVerificationCodeFlag(int chillerId,int channleDataType){
		open();
		Chiller chiller=null;
		 
		Cursor cursor = db.query("chennel_tble", new String[]{"chennel_id","chennel_title","chiller_asset_tag"}, "chennel_data_type="+channleDataType +" AND chennel_id="+chillerId, null, null, null, null);
		 
		if (cursor.getCount()>0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			String chennelId = cursor.getString(cursor.getColumnIndex("chennel_id"));
			String chennelTitle = cursor.getString(cursor.getColumnIndex("chennel_title"));// only one record here
			String chillerVerificationTag= cursor.getString(cursor.getColumnIndex("chiller_asset_tag"));
			 chiller = new Chiller();
			chiller.setId(Utils.parseInteger(chennelId));
			chiller.setTitle(chennelTitle);
			chiller.setChillerVerificationCode(chillerVerificationTag);
			 
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return chiller;
	}
	
}
