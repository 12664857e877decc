package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmLoading;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static read helpers over the local tables. Each method calls open(), runs one query on the
 * shared db, copies rows into bean objects, then closes the cursor and calls close(), so no cursor
 * or open handle outlives a call.
 */
public class LoadDataDao extends DatabaseConnection {
    static Logger LOG = LoggerFactory.getLogger(LoadDataDao.class);
    public LoadDataDao(Context ctx) {
        super(ctx);
    }

    /**
     * Returns today's loading rows of the given product type. An unmatched type gives an empty
     * list, never null.
     */
    public static ArrayList<TposmLoading> getTPOSMLoadingData(String type) {
        open();
        ArrayList<TposmLoading> tposmLoadingList = new ArrayList<>();
        // The value from Utils.getCurrentDateTime() is written into the SQL and cut to
        // year-month-day by strftime. Only rows whose created_date_time falls on that same
        // calendar day match, so the result changes at midnight.
        String whereclause = "  FROM tpsom_category_loading_sync_table WHERE tposm_product_type=? AND  ("
                +"(date(created_date_time) = strftime('%Y-%m-%d','"+ Utils.getCurrentDateTime()+"')))";
        // The columns are read by position (0 to 5) below, so this select order must stay the same
        // as the getInt/getString indexes.
        Cursor cursor = db.rawQuery(" SELECT " + "   "
                + "tposm_category_map_id, "
                + "tpsom_category_id,"
                + "tpsom_type_id,"
                + "tposm_quantity,"
                + "created_date_time,"
                + "tposm_product_type "

                + whereclause, new String[]{String.valueOf(type)});
        // moveToFirst is called only when rows exist. On an empty cursor isAfterLast() is already
        // true, so the loop body never runs and an empty list is returned.
        if (cursor.getCount() > 0)
            cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            TposmLoading tposmLoading = new TposmLoading();
            tposmLoading.setTposmCategoryTypeId(cursor.getInt(0));
            tposmLoading.setCategoryId(cursor.getInt(1));
            tposmLoading.setTypeId(cursor.getInt(2));
            tposmLoading.setQuantity(cursor.getInt(3));
            tposmLoading.setDate(cursor.getString(4));
            tposmLoading.setProductType(cursor.getString(5));
            tposmLoadingList.add(tposmLoading);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmLoadingList;
    }

    /**
     * Returns the "optional" flag of the module with this title in this shop.
     */
    public static String isShopModuleOptional(int shopId,String moduleTitle) {
        open();
        // "N" is returned when no row matches. When several rows match, the last one read wins.
        String status="N";
        Cursor cursor = db.query("modules_table", new String[]{"optional"},"title=? AND shop_id="+shopId, new String[]{String.valueOf(moduleTitle)}, null, null, null);
        if(cursor.getCount()>0)
        {
            cursor.moveToFirst();
        }
        while( cursor.isAfterLast() == false){
            status=cursor.getString(cursor.getColumnIndex("optional"));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return status;
    }
    /**
     * Returns every row of loading_table as an Image, with "url" copied into the path field.
     */
    public static ArrayList<Image> getLoadingImageList() {
        open();
        // Stays null when loading_table is empty, so callers get null rather than an empty list.
        ArrayList<Image> loadingArrayList = null;
        Cursor cursor = db.query("loading_table", new String[]{"time","url","date","type"},null, null, null, null, null);
        if(cursor.getCount()>0)
        {
            loadingArrayList = new ArrayList<>();
            cursor.moveToFirst();
        }
        while( cursor.isAfterLast() == false){
            Image image = new Image();
            image.setTime(cursor.getString(cursor.getColumnIndex("time")));
            image.setPath(cursor.getString(cursor.getColumnIndex("url")));
            image.setDate(cursor.getString(cursor.getColumnIndex("date")));
            image.setType(cursor.getString(cursor.getColumnIndex("type")));
            loadingArrayList.add(image);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return loadingArrayList;
    }


    /**
     * Returns all answer rows of a survey. An unknown surveyId gives an empty list, not null.
     */
    public static ArrayList<MerchandiserQuestionDetail> getMerchandiserQuestionDetailsDataList(int surveyId) {
        open();
        ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetailArrayList = new ArrayList<>();
        MerchandiserQuestionDetail merchandiserQuestionDetail;
        Image image;
        Cursor cursorRoot = db.query("merchandiser_questions_detail", new String[]{"question_id","option_id","asset_type_category_id","utilization","image_time","image_url","question_value","question_category_id"},"survey_id="+surveyId, null, null, null, null);
        if (cursorRoot.getCount() > 0)
            cursorRoot.moveToFirst();
        while (cursorRoot.isAfterLast() == false) {
            merchandiserQuestionDetail = new MerchandiserQuestionDetail();
            int questionId = cursorRoot.getInt(cursorRoot.getColumnIndex("question_id"));
            merchandiserQuestionDetail.setQuestionId(questionId);
            merchandiserQuestionDetail.setOptionId(cursorRoot.getInt(cursorRoot.getColumnIndex("option_id")));
            merchandiserQuestionDetail.setAsseTypeCategoryId(cursorRoot.getInt(cursorRoot.getColumnIndex("asset_type_category_id")));
            merchandiserQuestionDetail.setOptionValue(cursorRoot.getString(cursorRoot.getColumnIndex("question_value")));
            merchandiserQuestionDetail.setQuestionCategoryId(cursorRoot.getInt(cursorRoot.getColumnIndex("question_category_id")));

            // Utilization is copied only for question 1. Other questions keep whatever default
            // MerchandiserQuestionDetail gives it.
            if(questionId==1) {
                merchandiserQuestionDetail.setUtilization(cursorRoot.getInt(cursorRoot.getColumnIndex("utilization")));
            }
            // Every row gets an Image, but only its time is filled from the row.
            image = new Image();
            image.setTime(cursorRoot.getString(cursorRoot.getColumnIndex("image_time")));
            merchandiserQuestionDetail.setEndCapImage(image);
            merchandiserQuestionDetailArrayList.add(merchandiserQuestionDetail);
            cursorRoot.moveToNext();
        }
        cursorRoot.close();
        close();
        return merchandiserQuestionDetailArrayList;

    }

    /**
     * True when the survey has at least one answer in this question category.
     */
    public static boolean isQuestionCategoryExit(int surveyId,int categoryId) {
        open();
        boolean isCategoryExist = false;
        Cursor cursorRoot = db.query("merchandiser_questions_detail", new String[]{"question_id"},"survey_id="+surveyId+" AND question_category_id="+categoryId, null, null, null, null);
        if (cursorRoot.getCount() > 0 )
            cursorRoot.moveToFirst();
        while (cursorRoot.isAfterLast() == false) {
            isCategoryExist = true;
            cursorRoot.moveToNext();
        }
        cursorRoot.close();
        close();
        return isCategoryExist;

    }

    /**
     * Counts the survey's answer rows for one asset type category. Zero when none match.
     */
    public static int getMerchandiserQuestionDetailsDataCount(int surveyId,int categoryAssetTypeId) {
        open();
        int count = 0;
        Cursor cursorRoot = db.query("merchandiser_questions_detail", new String[]{"question_id"},"survey_id="+surveyId+" AND asset_type_category_id="+categoryAssetTypeId, null, null, null, null);
        if (cursorRoot.getCount() > 0 )
            cursorRoot.moveToFirst();
        while (cursorRoot.isAfterLast() == false) {
            count++;
            cursorRoot.moveToNext();
        }
        cursorRoot.close();
        close();
        return count;

    }

    /**
     * Returns null when no row matches question, asset type category and survey. When several
     * match, only the first is used.
     */
    public static MerchandiserQuestionDetail getMerchandiserQuestionDetailsData(int questionId,int typeId,int surveyId) {
        open();
        MerchandiserQuestionDetail  merchandiserQuestionDetail = null;
        Image image;
        Cursor cursorRoot = db.query("merchandiser_questions_detail", new String[]{"option_id","asset_type_category_id","utilization","image_time","image_url"},"question_id="+questionId+" AND asset_type_category_id="+typeId+" AND survey_id="+surveyId, null, null, null, null);
        if (cursorRoot.getCount() > 0 )
            cursorRoot.moveToFirst();
        // Only the first matching row is read
        if (cursorRoot.isAfterLast() == false) {
            merchandiserQuestionDetail = new MerchandiserQuestionDetail();
            merchandiserQuestionDetail.setOptionId(cursorRoot.getInt(cursorRoot.getColumnIndex("option_id")));
            merchandiserQuestionDetail.setAsseTypeCategoryId(cursorRoot.getInt(cursorRoot.getColumnIndex("asset_type_category_id")));
            // Utilization and the image with time and URL are set only for question 1. For other
            // questions the end cap image is left untouched.
            if(questionId==1) {
                merchandiserQuestionDetail.setUtilization(cursorRoot.getInt(cursorRoot.getColumnIndex("utilization")));
                image = new Image();
                image.setTime(cursorRoot.getString(cursorRoot.getColumnIndex("image_time")));
                image.setUrl(cursorRoot.getString(cursorRoot.getColumnIndex("image_url")));
                merchandiserQuestionDetail.setEndCapImage(image);
            }
        }
        cursorRoot.close();
        close();
        return merchandiserQuestionDetail;

    }

    /**
     * Returns every qualitative measure row, across all merchandisers and dates.
     */
    public static ArrayList<QualitativeMeasures> getQualitativeMeasureArrayList() {
        open();
        // Stays null when the table is empty, so callers get null, not an empty list.
        ArrayList<QualitativeMeasures> merchandiserQuestionDetailArrayList = null;
        QualitativeMeasures qualitativeMeasures;
        Cursor cursorRoot = db.query("qualitative_measures_table", new String[]{"remarks_type_id", "remark_id","merchandiser_id","remark_id","review_type","remark_value","visit_date_time"},null, null, null, null, null);
        if (cursorRoot.getCount() > 0 ) {
            cursorRoot.moveToFirst();
            merchandiserQuestionDetailArrayList = new ArrayList<>();
        }
        while (cursorRoot.isAfterLast() == false) {
            qualitativeMeasures = new QualitativeMeasures();
            qualitativeMeasures.setMerchandiserId(cursorRoot.getInt(cursorRoot.getColumnIndex("merchandiser_id")));
            qualitativeMeasures.setRemarkTypeId(cursorRoot.getInt(cursorRoot.getColumnIndex("remarks_type_id")));
            qualitativeMeasures.setRemarkId(cursorRoot.getInt(cursorRoot.getColumnIndex("remark_id")));
            qualitativeMeasures.setDate(cursorRoot.getString(cursorRoot.getColumnIndex("visit_date_time")));
            qualitativeMeasures.setReviewType(cursorRoot.getString(cursorRoot.getColumnIndex("review_type")));
            qualitativeMeasures.setRemarkValue(cursorRoot.getString(cursorRoot.getColumnIndex("remark_value")));
            merchandiserQuestionDetailArrayList.add(qualitativeMeasures);
            cursorRoot.moveToNext();
        }

        cursorRoot.close();
        close();
        return merchandiserQuestionDetailArrayList;
    }
    /**
     * Looks up one remark by merchandiser, remark type, visit date and review type. Returns null
     * when none match.
     */
    public static QualitativeMeasures getQualitativeMeasureData(int merchandiserId,int typeId, String date, String reviewType) {
        open();
        QualitativeMeasures qualitativeMeasure = null;
        // Date and review type are bound as arguments and compared as exact text, so the date must
        // be in the same format as stored in visit_date_time.
        Cursor cursorRoot = db.query("qualitative_measures_table", new String[]{"remarks_type_id", "remark_id"},"merchandiser_id="+merchandiserId+" AND remarks_type_id="+typeId+" AND visit_date_time"+"=? AND review_type=?", new String[]{String.valueOf(date), String.valueOf(reviewType)}, null, null, null);
        if (cursorRoot.getCount() > 0 )
            cursorRoot.moveToFirst();
        // Only the first matching row is read
        if (cursorRoot.isAfterLast() == false) {

            qualitativeMeasure = new QualitativeMeasures();
            qualitativeMeasure.setRemarkTypeId(cursorRoot.getInt(cursorRoot.getColumnIndex("remarks_type_id")));
            qualitativeMeasure.setRemarkId(cursorRoot.getInt(cursorRoot.getColumnIndex("remark_id")));
        }
        cursorRoot.close();
        close();
        return qualitativeMeasure;

    }
    /**
     * Returns the shops of one route, or every shop when routeId is zero or negative. Returns
     * null, not an empty vector, when nothing is found.
     */
    public static Vector<Shop> getSelectedRouteShop(int routeId) {
        open();
        Vector<Shop> shops = null;
        Shop shop;

        Cursor cursor;
        // Shops of the given route, or all shops when no route is given
        if (routeId > 0) {
            // Both branches select the same columns in a different order. Fields are read by
            // column name, so order does not matter, but a column added to one branch must be
            // added to the other too.
            cursor = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id",
                            "shop_channel_name", "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available",
                            "shop_longitude", "shop_latitude", "chiller_verification_tab","is_hanger_allocated","shop_is_rtm_allocated","shop_group_id","shop_trade_letter",
                            "shop_is_pop_allocated","is_retailer_remark_allocated","is_additional_pic_allocated","is_shop_visited","is_question_module_active",
                            "gondola_active","shop_tertiary_sale","shop_re_registration","shop_asset_verification","survey_info_active","shop_area","shop_landmark","shop_is_new_shop"},
                    "rout_id=" + routeId, null, null, null, null);
        } else {
            cursor = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id",

                            "shop_channel_name", "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available",
                            "shop_longitude", "shop_latitude", "chiller_verification_tab","is_hanger_allocated","shop_is_rtm_allocated","shop_group_id","shop_trade_letter",
                            "shop_is_pop_allocated","is_retailer_remark_allocated","is_additional_pic_allocated","is_shop_visited","is_question_module_active",
                            "shop_tertiary_sale","shop_re_registration","shop_asset_verification",
                            "gondola_active","survey_info_active","shop_area","shop_landmark","shop_is_new_shop"}
                    ,null, null, null, null, null);
        }
        if (cursor.getCount() > 0) {
            shops = new Vector<Shop>();

            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {
            shop = new Shop();
            // rout_id is stored in the field named rootId.
            shop.rootId = cursor.getString(cursor.getColumnIndex("rout_id"));
            shop.id = cursor.getString(cursor.getColumnIndex("shop_id"));
            shop.shop_name = cursor.getString(cursor.getColumnIndex("shop_name"));
            shop.shopAddress = cursor.getString(cursor.getColumnIndex("shop_address"));
            shop.chennelId = cursor.getString(cursor.getColumnIndex("shop_channel_id"));
            shop.isDiskDrive = cursor.getString(cursor.getColumnIndex("shop_is_disk_drive"));
            shop.chennelName = cursor.getString(cursor.getColumnIndex("shop_channel_name"));
            shop.isChiilerAvailable = cursor.getString(cursor.getColumnIndex("shop_is_chiller_available"));
            shop.isTakeOffAvailable = cursor.getString(cursor.getColumnIndex("shop_is_take_off_available"));
            shop.longitude = cursor.getString(cursor.getColumnIndex("shop_longitude"));
            shop.latitude = cursor.getString(cursor.getColumnIndex("shop_latitude"));
            shop.isCompetitionAvailable = cursor.getString(cursor.getColumnIndex("shop_is_competition_available"));
            shop.isChillerVerificationTab = cursor.getString(cursor.getColumnIndex("chiller_verification_tab"));
            shop.setHangerAllocated(cursor.getInt(cursor.getColumnIndex("is_hanger_allocated")));
            shop.setIsRtmAllocated(cursor.getString(cursor.getColumnIndex("shop_is_rtm_allocated")));
            shop.setShopGroupId(cursor.getInt(cursor.getColumnIndex("shop_group_id")));

            shop.setIsTradeLetterAllocated(cursor.getInt(cursor.getColumnIndex("shop_trade_letter")));
            shop.setIsPOPActive(cursor.getString(cursor.getColumnIndex("shop_is_pop_allocated")));
            shop.setIsRetailerRemarkActive(cursor.getString(cursor.getColumnIndex("is_retailer_remark_allocated")));
            shop.setIsAdditionalPicTab(cursor.getString(cursor.getColumnIndex("is_additional_pic_allocated")));
            shop.setIsVisited(cursor.getString(cursor.getColumnIndex("is_shop_visited")));
            shop.setIsQuestionModuleActive(cursor.getString(cursor.getColumnIndex("is_question_module_active")));
            shop.setIsGondolaActive(cursor.getString(cursor.getColumnIndex("gondola_active")));
            shop.setIsSurveyInfoActive(cursor.getString(cursor.getColumnIndex("survey_info_active")));
            shop.setLandmark(cursor.getString(cursor.getColumnIndex("shop_landmark")));
            shop.setArea(cursor.getString(cursor.getColumnIndex("shop_area")));
            shop.setIsNewShop(cursor.getString(cursor.getColumnIndex("shop_is_new_shop")));
            // Tertiary sale, re-registration and asset verification flags are set here but not in
            // getShopInfo.
            shop.setIsTeriaryModuleActive(cursor.getString(cursor.getColumnIndex("shop_tertiary_sale")));
            shop.setIsReRegistrationActive(cursor.getString(cursor.getColumnIndex("shop_re_registration")));
            shop.setIsAssetTrackingModuleActive(cursor.getString(cursor.getColumnIndex("shop_asset_verification")));

            shops.add(shop);
            cursor.moveToNext();
        }

        cursor.close();
        close();

        return shops;
    }
    /**
     * Returns the shop with this route and shop id, or null when none matches. When several rows
     * match, the last one read wins.
     */
    public static Shop getShopInfo(int routeId, int shopId) {
        open();
        Shop shop = null;
        // expiry_issue is selected only by this method, so shops from getSelectedRouteShop do not
        // get it.
        Cursor cursor = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id",
                        "shop_channel_name", "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available",
                        "shop_longitude", "shop_latitude", "chiller_verification_tab","is_hanger_allocated","shop_is_rtm_allocated","shop_group_id","shop_trade_letter",
                        "shop_is_pop_allocated","is_retailer_remark_allocated","is_additional_pic_allocated","is_shop_visited","is_question_module_active",
                        "gondola_active","survey_info_active","shop_area","shop_landmark","shop_is_new_shop","expiry_issue"},
                "rout_id=" + routeId + " AND shop_id=" + shopId, null, null, null, null);

        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {
            shop = new Shop();
            shop.rootId = cursor.getString(cursor.getColumnIndex("rout_id"));
            shop.id = cursor.getString(cursor.getColumnIndex("shop_id"));
            shop.shop_name = cursor.getString(cursor.getColumnIndex("shop_name"));
            shop.shopAddress = cursor.getString(cursor.getColumnIndex("shop_address"));
            shop.chennelId = cursor.getString(cursor.getColumnIndex("shop_channel_id"));
            shop.isDiskDrive = cursor.getString(cursor.getColumnIndex("shop_is_disk_drive"));
            shop.chennelName = cursor.getString(cursor.getColumnIndex("shop_channel_name"));
            shop.isChiilerAvailable = cursor.getString(cursor.getColumnIndex("shop_is_chiller_available"));
            shop.isTakeOffAvailable = cursor.getString(cursor.getColumnIndex("shop_is_take_off_available"));
            shop.longitude = cursor.getString(cursor.getColumnIndex("shop_longitude"));
            shop.latitude = cursor.getString(cursor.getColumnIndex("shop_latitude"));
            shop.isCompetitionAvailable = cursor.getString(cursor.getColumnIndex("shop_is_competition_available"));
            shop.isChillerVerificationTab = cursor.getString(cursor.getColumnIndex("chiller_verification_tab"));
            shop.setHangerAllocated(cursor.getInt(cursor.getColumnIndex("is_hanger_allocated")));
            shop.setIsRtmAllocated(cursor.getString(cursor.getColumnIndex("shop_is_rtm_allocated")));
            shop.setShopGroupId(cursor.getInt(cursor.getColumnIndex("shop_group_id")));

            shop.setIsTradeLetterAllocated(cursor.getInt(cursor.getColumnIndex("shop_trade_letter")));
            shop.setIsPOPActive(cursor.getString(cursor.getColumnIndex("shop_is_pop_allocated")));
            shop.setIsRetailerRemarkActive(cursor.getString(cursor.getColumnIndex("is_retailer_remark_allocated")));
            shop.setIsAdditionalPicTab(cursor.getString(cursor.getColumnIndex("is_additional_pic_allocated")));
            shop.setIsVisited(cursor.getString(cursor.getColumnIndex("is_shop_visited")));
            shop.setIsQuestionModuleActive(cursor.getString(cursor.getColumnIndex("is_question_module_active")));
            shop.setIsGondolaActive(cursor.getString(cursor.getColumnIndex("gondola_active")));
            shop.setIsSurveyInfoActive(cursor.getString(cursor.getColumnIndex("survey_info_active")));
            shop.setLandmark(cursor.getString(cursor.getColumnIndex("shop_landmark")));
            shop.setArea(cursor.getString(cursor.getColumnIndex("shop_area")));
            shop.setIsNewShop(cursor.getString(cursor.getColumnIndex("shop_is_new_shop")));
            // Unlike getSelectedRouteShop, the shop is not added to any list here. Only the last
            // value of shop is returned.
            shop.setExpiryIssue(cursor.getString(cursor.getColumnIndex("expiry_issue")));
            cursor.moveToNext();
        }

        cursor.close();
        close();
        return shop;
    }

}
