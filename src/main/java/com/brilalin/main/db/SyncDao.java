/*
 * Reads a merchandiser's saved, not yet synced shop visit out of local SQLite tables and assembles
 * it into one AuditSurvey object graph, together with helper queries for competition, display
 * drive, chiller, share of shelf, retailer remark and expiry product records. Every method is
 * static and works on the `db` handle and the `open()`/`close()` calls inherited from
 * DatabaseConnection. populateMerchandisorSavedData opens the connection once, runs the helper
 * queries on that open handle, then closes it at the end. Some public helpers open and close the
 * connection themselves. Others assume a caller has already opened it. Chiller rows are grouped by
 * shop and route and published to DataHolder as a side effect of building the survey.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.DisplayDrive;
import com.brilalin.main.bo.blockbo.GondolaImages;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.PopImages;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.Shop;
import com.brilalin.main.bo.blockbo.SurveyDetail;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncDao  extends DatabaseConnection {

    /**
     * The logger is created under the DatabaseHandler class name, so this class's debug output
     * appears under that logger rather than under SyncDao.
     */
    static Logger LOG = LoggerFactory.getLogger(DatabaseHandler.class);

    /**
     * Only hands the context to DatabaseConnection. Every query method below is static and does
     * not use this instance.
     */
    public SyncDao(Context context) {
        super(context);
    }

    public static AuditSurvey populateMerchandisorSavedData(Context context){
        open();
        // Selects visits stored with storage type '1' whose sync_flag is still 0, meaning they
        // have not been marked as sent. The values are quoted and numeric literals inside the
        // clause, not bound arguments.
        String WHERECLAUSE="storage_type_id='1' AND sync_flag=0";

        Cursor merCursor= db.query( "mer_data_table",
                new String[]{
                        "_id",
                        "root_id",
                        "shop_id",
                        "remark_id",
                        "visit_time",
                        "shop_pic_time",
                        "before_pic_time",
                        "after_pic_time",
                        "shop_image",
                        "chiller_before_image",
                        "chiller_after_image",
                        "chennel_id",
                        "off_take_delivery",
                        "m_shop_longitude",
                        "m_shop_latitude",
                        "competition_delivery",
                        "m_shop_chiller_verification",
                        "hanger_availibity",
                        "trade_letter",
                        "trade_letter_image",
                        "shop_end_time",
                        "m_route_type",
                        "merch_id",
                        "ww_wr_type",
                        "location_status",
                        "is_shop_converted",
                        "is_red_flag",
                        "shop_landmark",
                        "shop_is_new_shop",
                        "shop_area",
                        "shop_name",
                        "shop_address",
                        "shop_time_flage",
                        "shop_time_diffrence",
                        "tposm_image_time_one",
                        "tposm_image_time_two",
                        "share_of_shelf_time",
                        "share_of_shelf_pre_time",
                        "share_of_shelf_post",
                        "image_time_expired",
                        "shop_re_registered",
                        "shop_re_remark",
                        "remarks_asset_tracking",
                        "utilization_asset_tracking",
                        "asset_id",
                        "time_asset_tracking_image"
                },
                WHERECLAUSE, null,null,null, null);

        AuditSurvey auditSurvey=null;
        // With no matching row, no survey is built and the method returns null after closing the
        // connection. The query has no ORDER BY, so when several unsynced rows exist, SQLite's
        // default row order decides which one this call returns.
        if(merCursor.getCount()>0){
            // Only the first row is read, so each call packages at most one visit.
            merCursor.moveToFirst();
            auditSurvey = new AuditSurvey();
            Surveyor surveyor=new Surveyor();
            // The surveyor's id comes from the logged-in user stored in preferences, not from the
            // visit row. Only the merchandiser id and work status come from the row.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            surveyor.setMerchandiserId(merCursor.getInt(merCursor.getColumnIndex("merch_id")));
            surveyor.setWorkStatus(merCursor.getString(merCursor.getColumnIndex("ww_wr_type")));
            auditSurvey.setSurveyor(surveyor);

            // The row's _id is read as a long, turned into decimal text and parsed back to an int.
            // For example, 42 becomes "42" and then 42. This client survey id is the key used
            // below to look up the product, POP, gondola and retailer remark rows.
            auditSurvey.setClientSurveyId(Utils.parseInteger(""+merCursor.getLong(merCursor.getColumnIndex("_id"))));
            auditSurvey.setHangerAvailability(merCursor.getString(merCursor.getColumnIndex("hanger_availibity")));
            auditSurvey.setRouteId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("root_id"))));

            // Each Image built from this table receives only a capture time. No URL or image bytes
            // are read from mer_data_table.
            Image image= new Image();
            image.setTime(merCursor.getString(merCursor.getColumnIndex("tposm_image_time_one")));
            auditSurvey.setFirstTposmImage(image);

            Image image_sos= new Image();
            image_sos.setTime(merCursor.getString(merCursor.getColumnIndex("share_of_shelf_time")));
            auditSurvey.setFirstShelfImage(image_sos);
            Image image_sos_pre= new Image();
            image_sos_pre.setTime(merCursor.getString(merCursor.getColumnIndex("share_of_shelf_pre_time")));
            auditSurvey.setPreShelfImage(image_sos_pre);
            Image image_sos_post= new Image();
            image_sos_post.setTime(merCursor.getString(merCursor.getColumnIndex("share_of_shelf_post")));
            auditSurvey.setPostShelfImage(image_sos_post);
            Image image_two = new Image();
            image_two.setTime(merCursor.getString(merCursor.getColumnIndex("tposm_image_time_two")));
            auditSurvey.setSecondTposmImage(image_two);
            Image image_expired = new Image();
            image_expired.setTime(merCursor.getString(merCursor.getColumnIndex("image_time_expired")));
            auditSurvey.setExpireProductImage(image_expired);
            Shop shop= new Shop();
            shop.setIsNewShop(merCursor.getString(merCursor.getColumnIndex("shop_is_new_shop")));
            shop.setId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("shop_id"))));
            shop.setConverted(merCursor.getString(merCursor.getColumnIndex("is_shop_converted")));
           //Asset Tracking
            ArrayList<AssetTracking> assetTrackingArrayList = new ArrayList<>();
            AssetTracking assetTracking;
            assetTracking = new AssetTracking();
            assetTracking.setAssetId(merCursor.getInt(merCursor.getColumnIndex("asset_id")));
            assetTracking.setUtilization(merCursor.getInt(merCursor.getColumnIndex("utilization_asset_tracking")));
            assetTracking.setRemarkId(merCursor.getInt(merCursor.getColumnIndex("remarks_asset_tracking")));
            com.brilalin.main.blocbo.Image assetIMage =  new com.brilalin.main.blocbo.Image();
            // When the stored image time is null or empty, the image object is still attached, but
            // its time is left unset.
            if (Utils.isNullOrEmptyString(merCursor.getString(merCursor.getColumnIndex("time_asset_tracking_image")))) {
            } else {
                assetIMage.setTime(merCursor.getString(merCursor.getColumnIndex("time_asset_tracking_image")));
            }
            assetTracking.setImage(assetIMage);
            assetTrackingArrayList.add(assetTracking);
            auditSurvey.setAssetTrackingList(assetTrackingArrayList);
            shop.setLandmark(merCursor.getString(merCursor.getColumnIndex("shop_landmark")));
            shop.setArea(merCursor.getString(merCursor.getColumnIndex("shop_area")));
            shop.setShop_name(merCursor.getString(merCursor.getColumnIndex("shop_name")));
            shop.setShop_address(merCursor.getString(merCursor.getColumnIndex("shop_address")));
            shop.setReRegisteredStatus(merCursor.getString(merCursor.getColumnIndex("shop_re_registered")));
            shop.setReRegistrationRemarkId(merCursor.getInt(merCursor.getColumnIndex("shop_re_remark")));
            auditSurvey.setShop(shop);
            auditSurvey.setChannelId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("chennel_id"))));
            auditSurvey.setRemarkId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("remark_id"))));
            auditSurvey.setOfROute(merCursor.getInt(merCursor.getColumnIndex("m_route_type")));
            auditSurvey.setTimeFlag(merCursor.getInt(merCursor.getColumnIndex("shop_time_flage")));
            auditSurvey.setTimeDifference(merCursor.getString(merCursor.getColumnIndex("shop_time_diffrence")));
            auditSurvey.setIsRedFlag(merCursor.getString(merCursor.getColumnIndex("is_red_flag")));
            auditSurvey.setVisittime(merCursor.getString(merCursor.getColumnIndex("visit_time")));
            Image image_shop = new Image();
            image_shop.setTime(merCursor.getString(merCursor.getColumnIndex("shop_pic_time")));
            auditSurvey.setShopImage(image_shop);
            auditSurvey.setEndTime(merCursor.getString(merCursor.getColumnIndex("shop_end_time")));
            auditSurvey.setIsOffTakeDelivered(merCursor.getString(merCursor.getColumnIndex("off_take_delivery")));
            auditSurvey.setIsCompetitionActive(merCursor.getString(merCursor.getColumnIndex("competition_delivery")));
            auditSurvey.setLongitude(merCursor.getString(merCursor.getColumnIndex("m_shop_longitude")));
            auditSurvey.setLatitude(merCursor.getString(merCursor.getColumnIndex("m_shop_latitude")));
            auditSurvey.setIsChillerVerificationActive(merCursor.getString(merCursor.getColumnIndex("m_shop_chiller_verification")));
            // Normalises the stored flag for upload. Exactly "1" becomes "Y", and null, "0" or any
            // other text becomes "N".
            if(auditSurvey.getIsChillerVerificationActive()!=null && auditSurvey.getIsChillerVerificationActive().equals("1")){
                auditSurvey.setIsChillerVerificationActive("Y");
            }else{
                auditSurvey.setIsChillerVerificationActive("N");
            }
            auditSurvey.setGpsStatus(merCursor.getInt(merCursor.getColumnIndex("location_status")));
            // The visit's own trade letter answer, attached only when it is non-null and non-empty.
            if (!Utils.isNullOrEmptyString(merCursor.getString(merCursor.getColumnIndex("trade_letter")))) {
                SyncTradeLetter syncTradeLetter = new SyncTradeLetter();
                com.brilalin.main.bo.complaint.Image letterImage = new com.brilalin.main.bo.complaint.Image();
                letterImage.setImageTime(merCursor.getString(merCursor.getColumnIndex("trade_letter_image")));
                syncTradeLetter.setImage(letterImage);
                syncTradeLetter.setRemark(merCursor.getString(merCursor.getColumnIndex("trade_letter")));
                auditSurvey.setSyncTradeLetter(syncTradeLetter);
            }

            // Passing false makes getCompetitionItem reuse the connection opened at the top of
            // this method and leave it open, so the later helper queries can still run. Shop and
            // route ids are turned into text because that method binds them as string arguments.
            Vector<Competition> competitionItems = SyncDao.getCompetitionItem(false, ""+auditSurvey.getShop().getId(), ""+auditSurvey.getRouteId());
            // This replaces the value read from competition_delivery earlier. The flag is "Y"
            // whenever any competition row exists for this shop and route. The group id is taken
            // from the first returned row only, so three rows in group 7 give "Y" and group 7.
            if(competitionItems.size()>0){
                auditSurvey.setIsCompetitionActive("Y");
                auditSurvey.setCompetitionGroupId(Utils.parseInteger(competitionItems.get(0).getGroupId()));

            }
            else {
                auditSurvey.setIsCompetitionActive("N");
            }

            // The display drive flag is "Y" when at least one display drive row exists for the
            // same shop and route, and "N" otherwise.
            boolean isDisplayDriveTakeExit = SyncDao.isDisplayDriveTakeExitInDB(auditSurvey.getShop().getId(),auditSurvey.getRouteId());
            if(isDisplayDriveTakeExit){
                auditSurvey.setIsDisplayDriveActive("Y");
            }
            else{
                auditSurvey.setIsDisplayDriveActive("N");
            }
            // Product, POP, gondola and retailer remark data are linked by the client survey id.
            // Display drives are linked by shop and route instead.
            auditSurvey.setSurveyDetail(getProductData( auditSurvey.getClientSurveyId()));
            auditSurvey.setDisplayDriveList(getDisplayDriveList(auditSurvey.getShop().getId(),auditSurvey.getRouteId()));
            auditSurvey.setPopImage(getPopImages(auditSurvey.getClientSurveyId()));
            auditSurvey.setGondolaImage(getGondolaImages(auditSurvey.getClientSurveyId()));
            auditSurvey.setRetailerRemarksList(getRetailerRemarksData(auditSurvey.getClientSurveyId()));
            // Rebuilds the chiller map for every shop and route in the table, not only this
            // visit's shop. It must run before close() because it does not open the connection
            // itself.
            populateShopChillerTypeListItems();

            merCursor.close();
        }
        // Closing here ends the open window that isDisplayDriveTakeExitInDB, getProductData and
        // the other helpers that do not open the connection depend on.
        close();
        return auditSurvey;
    }
    /**
     * When forInsert is true, the method opens and closes the connection itself. When it is false,
     * the caller must already hold it open, and it stays open afterwards. Returns every
     * competition row for the shop and route pair, with both values bound as parameters. The
     * result is an empty Vector when there are none.
     */
    public static Vector<Competition> getCompetitionItem(boolean forInsert, String shopId, String rootId) {
        if(forInsert)
        open();
        Competition competition ;
        Vector<Competition> list = new Vector<Competition>();
        Cursor takeOffCursor = db.query("competition_table", new String[]{
                        "competition_shop_id",
                        "competition_shop_root_id",
                        "competition_product_id",
                        "competition_product_title",
                        "competition_product_count",
                        "competition_product_count",
                        "competition_group_id",
                        "competition_group_name"},
                "competition_shop_id=? AND competition_shop_root_id=?",
                new String[]{String.valueOf(shopId), String.valueOf(rootId)}, null, null, null);
        // On an empty cursor, isAfterLast is already true, so the loop below runs zero times. The
        // same pattern is used by every list reader in this class.
        if (takeOffCursor.getCount() > 0) {
            takeOffCursor.moveToFirst();
        }
        while (!takeOffCursor.isAfterLast()) {
            competition = new Competition();
            competition.setProductId(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_product_id")));
            competition.setProductTitle(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_product_title")));
            competition.setProductCount(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_product_count")));
            competition.setShopId(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_shop_id")));
            competition.setRootId(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_shop_root_id")));
            competition.setGroupId(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_group_id")));
            competition.setGroupTitle(takeOffCursor.getString(takeOffCursor.getColumnIndex("competition_group_name")));

            list.add(competition);
            takeOffCursor.moveToNext();
        }

        takeOffCursor.close();
        if(forInsert)
        close();
        return list;
    }
    /**
     * Returns true as soon as one display drive row exists for the shop and route. It does not
     * open the connection, so callers must have it open, as populateMerchandisorSavedData does.
     */
    public static boolean isDisplayDriveTakeExitInDB(int shopId, int rootId) {

        String WHERECLAUSE ="display_drive_shop_id= '"+shopId+"' and "
                +"display_drive_shop_root_id= '"+rootId+"'";

        Cursor merCursor= db.query( "display_drive_table",
                new String[]{
                        "_id"
                },
                WHERECLAUSE, null,null,null, null);
        if(merCursor.getCount()>0){
            merCursor.close();
            return true;
        }
        merCursor.close();
        return false;

    }
    /**
     * Reads the whole shop_chiller_type_table and stores the rows in DataHolder, keyed by
     * "shopId_routeId". If the table is empty, the map is never created and null is stored.
     */
    public static void populateShopChillerTypeListItems(){
        String[] projection={
                "shop_chiller_type",
                "shop_id",
                "rout_id",
                "shop_chiller_type_title",
                "shop_chiller_type_image",
                "shop_chiller_type_remark",
                "shop_chiller_type_image_time",
                "shop_chiller_modified_type"
        };
        // Rows are sorted so that rows with the same shop and route sit next to each other. The loop
        // below starts a new list only when the key changes from the previous row.
        String SORT_ORDER="shop_id, rout_id";
        // The chiller image column is read as a blob, so each ShopChillerList carries the raw
        // image bytes along with its time and remark id.
        Cursor rootCursor= db.query( "shop_chiller_type_table",projection,null,
                null,null,null, SORT_ORDER);
        if(rootCursor.getCount()>0){
            rootCursor.moveToFirst();
        }

        // consecutive rows with the same shop/route key share one chiller list
        Vector<ShopChillerList> chillerList = null;
        HashMap<String, Vector<ShopChillerList> > shopChillerListHashMap = null;
        String shopId = null;
        while(!rootCursor.isAfterLast()){
            ShopChillerList shopChillerList = new ShopChillerList();
            shopChillerList.setShopChillerId(rootCursor.getString(rootCursor.getColumnIndex("shop_chiller_type")));
            shopChillerList.setRootId(rootCursor.getString(rootCursor.getColumnIndex("rout_id")));
            shopChillerList.setShopId(rootCursor.getString(rootCursor.getColumnIndex("shop_id")));
            shopChillerList.setShopChillerTitle(rootCursor.getString(rootCursor.getColumnIndex("shop_chiller_type_title")));
            shopChillerList.setShopChillerImage(rootCursor.getBlob(rootCursor.getColumnIndex("shop_chiller_type_image")));
            shopChillerList.setShopChillerRemakrId(rootCursor.getString(rootCursor.getColumnIndex("shop_chiller_type_remark")));
            shopChillerList.setShopChillerTime(rootCursor.getString(rootCursor.getColumnIndex("shop_chiller_type_image_time")));
            shopChillerList.setChillerModifiedType(rootCursor.getString(rootCursor.getColumnIndex("shop_chiller_modified_type")));

            // The first row creates both the map and the first list. Later rows either extend the
            // current list or start a new one.
            if(shopId == null){
                chillerList = new Vector<>();
                chillerList.add(shopChillerList);
                shopChillerListHashMap = new HashMap<>();
                shopChillerListHashMap.put(shopChillerList.getShopId() + "_" + shopChillerList.getRootId(), chillerList);
            }
            else if(shopId.equals(shopChillerList.getShopId() + "_" + shopChillerList.getRootId())){
                chillerList.add(shopChillerList);
            }
            else if(!shopId.equals(shopChillerList.getShopId() + "_" + shopChillerList.getRootId())){
                chillerList = new Vector<>();
                chillerList.add(shopChillerList);
                shopChillerListHashMap.put(shopChillerList.getShopId() + "_" + shopChillerList.getRootId(), chillerList);
            }
            // Remembers this row's composite key so the next row can be compared with it. Despite
            // the variable name, it holds shop id plus route id, not the shop id alone.
            shopId = shopChillerList.getShopId() + "_" + shopChillerList.getRootId();
            rootCursor.moveToNext();
        }

        rootCursor.close();
        // Replaces whatever chiller map DataHolder held before, including with null when no rows
        // were read.
        DataHolder.getDataHolder().setShopChillerHashMap(shopChillerListHashMap);

    }

    /**
     * Collects this survey's product rows whose product_data_type is '0', converting facing, stock
     * and availability text to integers.
     */
    private static ArrayList<SurveyDetail> getProductData( int surveyId) {
        ArrayList<SurveyDetail>surveyList = new ArrayList<>();

        String WHERECLAUSE="survey_id= '"+surveyId+"' AND  "
                + "product_data_type= '0'";

        Cursor productCursor= db.query( "product_data_table",
                new String[]{
                        "product_id",
                        "available_value",
                        "facing_value",
                        "stock_value",
                        "product_data_type"
                },
                WHERECLAUSE, null,null,null, null);
        if(productCursor.getCount()>0){
            productCursor.moveToFirst();
        }
        while(!productCursor.isAfterLast()){
            SurveyDetail product = new SurveyDetail();
            product.setProductMapId(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("product_id"))));
            product.setFacingUnits(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("facing_value"))));
            if ("MMA Plus".equals("PNG")){
                product.setUnitsAvailable(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("stock_value"))));
                product.setStock(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("available_value"))));
            } else{
                product.setStock(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("stock_value"))));
                product.setUnitsAvailable(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("available_value"))));
            }

            // Rows whose parsed product map id is not positive are left out of the uploaded list.
            if(product.getProductMapId()>0)
                surveyList.add(product);

            productCursor.moveToNext();
        }
        productCursor.close();

        return surveyList;

    }
    /**
     * Reads POP image times from shop_pop_table rows with data_type 2. Each row replaces the
     * previous object, so with several rows the last one wins. The method returns null when none
     * exist. The image columns are queried, but only the two times are used.
     */
    private static PopImages getPopImages(int surveyId) {
        PopImages popImage = null;

        String WHERECLAUSE="survey_id= '"+surveyId+"' AND "+
                "data_type= 2";

        Cursor shopPopCursor= db.query( "shop_pop_table",
                new String[]{
                        "survey_id",
                        "befor_image",
                        "after_image",
                        "shop_before_time",
                        "shop_after_time"
                },
                WHERECLAUSE, null,null,null, null);
        if(shopPopCursor.getCount()>0){
            shopPopCursor.moveToFirst();
        }
        while(!shopPopCursor.isAfterLast()){
            popImage = new PopImages();
            popImage.setFirstPopImageTime(shopPopCursor.getString(shopPopCursor.getColumnIndex("shop_before_time")));
            popImage.setSecondPopImageTime(shopPopCursor.getString(shopPopCursor.getColumnIndex("shop_after_time")));

            shopPopCursor.moveToNext();
        }
        shopPopCursor.close();
        return popImage;
    }

    /**
     * Reads the same shop_pop_table as getPopImages but with data_type 1, mapping the before and
     * after times onto a GondolaImages object. The last row wins, and the result is null when
     * there is no row.
     */
    private static GondolaImages getGondolaImages(int surveyId) {
        GondolaImages popImage = null;

        String WHERECLAUSE="survey_id= '"+surveyId+"' AND "+
                "data_type= 1";

        Cursor shopPopCursor= db.query( "shop_pop_table",
                new String[]{
                        "survey_id",
                        "befor_image",
                        "after_image",
                        "shop_before_time",
                        "shop_after_time"
                },
                WHERECLAUSE, null,null,null, null);
        if(shopPopCursor.getCount()>0){
            shopPopCursor.moveToFirst();
        }
        while(!shopPopCursor.isAfterLast()){
            popImage = new GondolaImages();
            popImage.setFirstGondolaImageTime(shopPopCursor.getString(shopPopCursor.getColumnIndex("shop_before_time")));
            popImage.setSecondGondolaImageTime(shopPopCursor.getString(shopPopCursor.getColumnIndex("shop_after_time")));
            shopPopCursor.moveToNext();
        }
        shopPopCursor.close();
        return popImage;
    }

    /**
     * Unlike isDisplayDriveTakeExitInDB, this compares shop and route as unquoted numbers. It
     * builds one DisplayDrive per row. The stored remark id column fills the availability field,
     * and the group id and facing are parsed to ints.
     */
    private static ArrayList<DisplayDrive> getDisplayDriveList( int shopId, int rootId) {
        ArrayList<DisplayDrive>displayDriveList = new ArrayList<>();

        String WHERECLAUSE="display_drive_shop_id="+shopId+" AND "+
                "display_drive_shop_root_id="+rootId;

        Cursor displayDriveCursor= db.query( "display_drive_table",
                new String[]{
                        "display_drive_shop_id",
                        "display_drive_shop_root_id",
                        "display_drive_product_id",
                        "display_drive_product_title",
                        "display_drive_product_remarkId",
                        "display_drive_group_id",
                        "display_drive_group_name",
                        "display_drive_image_time",
                        "facing",
                        "is_asset_avaiable"
                },
                WHERECLAUSE, null,null,null, null);
        if(displayDriveCursor.getCount()>0){
            displayDriveCursor.moveToFirst();
        }
        while(!displayDriveCursor.isAfterLast()){
            DisplayDrive displayDrive = new DisplayDrive();
            displayDrive.setProductId(Utils.parseInteger(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("display_drive_product_id"))));
            displayDrive.setProductTitle(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("display_drive_product_title")));
            displayDrive.setIsDisplayDriveAvailable(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("display_drive_product_remarkId")));
            displayDrive.setGroupId(Utils.parseInteger(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("display_drive_group_id"))));
            displayDrive.setDisplayDriveImgTime(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("display_drive_image_time")));
            displayDrive.setFacing(Utils.parseInteger(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("facing"))));
            displayDrive.setIsAssetAvailable(displayDriveCursor.getString(displayDriveCursor.getColumnIndex("is_asset_avaiable")));

            displayDriveList.add(displayDrive);

            displayDriveCursor.moveToNext();
        }
        displayDriveCursor.close();
        return displayDriveList;
    }
    private static ArrayList<com.brilalin.main.bo.blockbo.AssetTracking> getAssetTrackingData( int surveyId) {
        ArrayList<com.brilalin.main.bo.blockbo.AssetTracking>assetTrackingList = new ArrayList<>();

        String WHERECLAUSE="survey_id= '"+surveyId+"'";

        Cursor productCursor= db.query( "asset_tracking_table",
                new String[]{
                        "survey_id",
                        "remark_id",
                        "is_available"
                },
                WHERECLAUSE, null,null,null, null);
        if(productCursor.getCount()>0){
            productCursor.moveToFirst();
        }
        while(!productCursor.isAfterLast()){
            com.brilalin.main.bo.blockbo.AssetTracking assetTracking = new com.brilalin.main.bo.blockbo.AssetTracking();
            assetTracking.setAssetId(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("survey_id"))));
            assetTracking.setIsAvalible(productCursor.getString(productCursor.getColumnIndex("is_available")));
            assetTrackingList.add(assetTracking);

            productCursor.moveToNext();
        }
        productCursor.close();
        return assetTrackingList;
    }

    /**
     * Each retailer remark takes its id from remark_id and its text from the is_available column.
     * The survey id is compared as quoted text. It requires the connection to be open already.
     */
    public static ArrayList<Remarks> getRetailerRemarksData(int surveyId) {
        ArrayList<Remarks>retailerRemarkList = new ArrayList<>();

        String WHERECLAUSE="survey_id= '"+surveyId+"'";

        Cursor productCursor= db.query( "retailer_remarks_table",
                new String[]{
                        "survey_id",
                        "remark_id",
                        "is_available"
                },
                WHERECLAUSE, null,null,null, null);
        if(productCursor.getCount()>0){
            productCursor.moveToFirst();
        }
        while(!productCursor.isAfterLast()){
            Remarks remarks = new Remarks();
            remarks.setId(Utils.parseInteger(productCursor.getString(productCursor.getColumnIndex("remark_id"))));
            remarks.setRemark(productCursor.getString(productCursor.getColumnIndex("is_available")));
            retailerRemarkList.add(remarks);

            productCursor.moveToNext();
        }
        productCursor.close();
        return retailerRemarkList;
    }
    /**
     * Opens and closes the connection itself, so it can be called without an outer open window.
     * The survey id is concatenated into raw SQL as a number and returns every share of shelf
     * entry for that survey.
     */
    public static ArrayList<ShareOfShelfItem> getShareOfShelfItemArrayList(int surveyId) {
        open();
        ArrayList<ShareOfShelfItem> shareOfShelfArrayList = new ArrayList<>();
        String QUERY="SELECT "+ "title"+","+
                "_id"+","+
                "sos_width"+","+
                "sos_height"+","+

                "competition_width"+","+
                "competition_height"+","+

                "pre_image_time"+","+
                "pre_image_url"+","+
                "post_image_time"+","+
                "post_image_url"+
                " FROM "+ "share_of_shelf_entry"+
                " WHERE "+ "survey_id"+"="+surveyId;

        Cursor shareOfShelfCursor = db.rawQuery(QUERY,null);

        if(shareOfShelfCursor.getCount()>0){
            shareOfShelfCursor.moveToFirst();
        }
        while(!shareOfShelfCursor.isAfterLast()){
            ShareOfShelfItem shareOfShelf = new ShareOfShelfItem();
            shareOfShelf.setId(shareOfShelfCursor.getInt(shareOfShelfCursor.getColumnIndex("_id")));
            shareOfShelf.setTitle(shareOfShelfCursor.getString(shareOfShelfCursor.getColumnIndex("title")));
            // Shelf and competition dimensions are read as floats, so decimal measurements survive
            // the round trip.
            shareOfShelf.setSosWidth(shareOfShelfCursor.getFloat(shareOfShelfCursor.getColumnIndex("sos_width")));
            shareOfShelf.setSosHeight(shareOfShelfCursor.getFloat(shareOfShelfCursor.getColumnIndex("sos_height")));
            shareOfShelf.setCompetitionWidth(shareOfShelfCursor.getFloat(shareOfShelfCursor.getColumnIndex("competition_width")));
            shareOfShelf.setCompetitionHeight(shareOfShelfCursor.getFloat(shareOfShelfCursor.getColumnIndex("competition_height")));
            // Each entry gets separate pre and post Image objects, each carrying both a URL and a
            // capture time, unlike the time-only images built for the visit row.
            Image preImage = new Image();
            preImage.setUrl(shareOfShelfCursor.getString(shareOfShelfCursor.getColumnIndex("pre_image_url")));
            preImage.setTime(shareOfShelfCursor.getString(shareOfShelfCursor.getColumnIndex("pre_image_time")));
            Image postImage = new Image();
            postImage.setUrl(shareOfShelfCursor.getString(shareOfShelfCursor.getColumnIndex("post_image_url")));
            postImage.setTime(shareOfShelfCursor.getString(shareOfShelfCursor.getColumnIndex("post_image_time")));
            shareOfShelf.setPreImage(preImage);
            shareOfShelf.setPostImage(postImage);
            shareOfShelfArrayList.add(shareOfShelf);

            shareOfShelfCursor.moveToNext();
        }
        shareOfShelfCursor.close();
        close();
        return shareOfShelfArrayList;
    }

    /**
     * Maps a display label to the stored type. "Expired Product", compared without regard to case,
     * becomes EXPIRED_PRODUCT, and any other label becomes SHORTLY_EXPIRED. A null label throws a
     * NullPointerException. Returns true if the survey has any row of that type. The connection
     * must already be open.
     */
    public static boolean isExpireProductVisited(int surveyId, String expiredType) {

        StringBuffer buffer= new StringBuffer();
        if(expiredType.equalsIgnoreCase("Expired Product")){
            buffer.append("EXPIRED_PRODUCT");
        }
        else{
            buffer.append("SHORTLY_EXPIRED");
        }

        String WHERECLAUSE="expire_type= '"+buffer.toString()+"' AND "
                + "survey_id= "+surveyId;

        Cursor merCursor= db.query( "expire_product_detail_table",
                new String[]{
                        "_id"
                },
                WHERECLAUSE, null, null, null, null);
        if(merCursor.getCount() > 0) {
            merCursor.close();
            return true;
        }
        merCursor.close();
        return false;

    }
    /**
     * Unlike the other expiry checks, expiredType is bound exactly as given, with no label
     * mapping, so it must already match the stored value, such as EXPIRED_PRODUCT. The category
     * and survey ids are concatenated as numbers.
     */
    public static boolean isExpireCategoryVisited(int surveyId, int categoryId ,String expiredType) {
        String WHERECLAUSE="category_id= "+categoryId+" AND "
                + "survey_id= "+surveyId +" AND "
                + "expire_type = ?";

        Cursor merCursor= db.query( "expire_product_detail_table",
                new String[]{
                        "_id"
                },
                WHERECLAUSE, new String[]{String.valueOf(expiredType)}, null, null, null);
        if(merCursor.getCount() > 0) {
            merCursor.close();
            return true;
        }
        merCursor.close();
        return false;
    }

    /**
     * A productId of -1 asks whether the survey has any expiry row at all, ignoring both product
     * and type. Any other id checks that product with the label mapped as in the two-argument
     * overload. The connection must already be open.
     */
    public static boolean isExpireProductVisited(int surveyId, int productId, String expiredType) {

        Cursor merCursor;
        if(productId == -1) {
            String WHERECLAUSE= "survey_id= " + surveyId;

            merCursor = db.query("expire_product_detail_table",
                    new String[]{
                            "_id"
                    },
                    WHERECLAUSE, null, null, null, null);
        }
        else {
            StringBuffer buffer = new StringBuffer();
            if (expiredType.equalsIgnoreCase("Expired Product")) {
                buffer.append("EXPIRED_PRODUCT");
            } else {
                buffer.append("SHORTLY_EXPIRED");
            }
            String WHERECLAUSE = "survey_id= " + surveyId + " AND "
                    + "product_id = " + productId + " AND "
                    + "expire_type = '" + buffer.toString() + "'";
            merCursor = db.query("expire_product_detail_table",
                    new String[]{
                            "_id"
                    },
                    WHERECLAUSE, null, null, null, null);
        }
        if(merCursor.getCount() > 0) {
            merCursor.close();
            return true;
        }
        merCursor.close();
        return false;
    }

    /**
     * Opens the connection, inserts one expiry row linked to the survey, and closes it again. The
     * type is stored exactly as the ExpireProduct holds it, so the visited checks only find it if
     * it matches their expected form.
     */
    public static void addExpireProduct(int surveyId,ExpireProduct expireProduct) {
        open();

        ContentValues expireProductCV = new ContentValues();
        expireProductCV.put("product_id", expireProduct.getId());
        expireProductCV.put("expire_quantity", expireProduct.getQuantity());
        expireProductCV.put("expire_type", expireProduct.getType());
        expireProductCV.put("expire_date", expireProduct.getDate());
        expireProductCV.put("survey_id",surveyId);

        db.insert("expire_product_detail_table", null, expireProductCV);
        LOG.debug("insertOffTakeGroupProductData " + expireProductCV.toString());

        close();
    }

    /**
     * Returns every expiry row for the survey, in table order, including category, type, quantity
     * and date. It does not open the connection, so the caller must have it open.
     */
    public static ArrayList<ExpireProduct> getExpireProductList(int surveyId) {
        ArrayList<ExpireProduct>expireProductList = new ArrayList<>();

        String WHERECLAUSE="survey_id= "+surveyId;

        Cursor expireCursor= db.query( "expire_product_detail_table",
                new String[]{
                        "product_id",
                        "category_id",
                        "expire_type",
                        "expire_quantity",
                        "expire_date"
                },
                WHERECLAUSE, null,null,null, null);
        if(expireCursor.getCount()>0){
            expireCursor.moveToFirst();
        }
        while(!expireCursor.isAfterLast()){
            ExpireProduct expireProduct = new ExpireProduct();
            expireProduct.setCategoryId(expireCursor.getInt(expireCursor.getColumnIndex("category_id")));
            expireProduct.setId(expireCursor.getInt(expireCursor.getColumnIndex("product_id")));
            expireProduct.setType(expireCursor.getString(expireCursor.getColumnIndex("expire_type")));
            expireProduct.setQuantity(expireCursor.getInt(expireCursor.getColumnIndex("expire_quantity")));
            expireProduct.setDate(expireCursor.getString(expireCursor.getColumnIndex("expire_date")));
            expireProductList.add(expireProduct);
            expireCursor.moveToNext();
        }
        expireCursor.close();

        return expireProductList;
    }
}
