/*
 * Reads the app's local SQLite tables into business objects, counts and shared containers for the
 * shop-visit, survey, complaint, planogram and TPOSM screens, and deletes surveys already marked
 * as synced. Nearly every method calls open(), runs one query on the inherited static db handle,
 * walks the cursor from moveToFirst until isAfterLast, then closes the cursor and calls close().
 * The populate methods instead store their results in singletons such as DataHolder and
 * SupervisorDataHolder. Several of them never call open() or close(), so the caller must already
 * have the connection open. When no rows match, methods differ: some return null, some an empty
 * collection, some a default value.
 */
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
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.blockbo.ChillerSurveyPosmDetail;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.utils.Constants;
import android.util.Log;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.TertiarySurveyDetail;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import java.util.HashMap;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.ShopAction;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.SupervisorDataHolder;
import java.util.Hashtable;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.complaint.ComplaintGroup;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.Surveyor;

public class LoadDataDao extends DatabaseConnection {
    static Logger LOG = LoggerFactory.getLogger(LoadDataDao.class);
    /**
     * Only hands the context to DatabaseConnection. Every query method below is static and works
     * on the inherited static db field, so callers use them without creating an instance.
     */
    public LoadDataDao(Context ctx) {
        super(ctx);
    }

    /**
     * Builds one TposmLoading for each row created today whose product type equals type, in the
     * order SQLite returns them. The list is empty, not null, when nothing matches.
     */
    public static ArrayList<TposmLoading> getTPOSMLoadingData(String type) {
        open();
        ArrayList<TposmLoading> tposmLoadingList = new ArrayList<>();
        // The current date-time is pasted into the SQL inside quotes and cut to its day by
        // strftime('%Y-%m-%d', ...), while type is bound as a parameter. If
        // Utils.getCurrentDateTime() returns text that strftime cannot parse, strftime yields NULL
        // and no row passes the date test.
        String whereclause = "  FROM tpsom_category_loading_sync_table WHERE tposm_product_type=? AND  ("
                +"(date(created_date_time) = strftime('%Y-%m-%d','"+ Utils.getCurrentDateTime()+"')))";
        Cursor cursor = db.rawQuery(" SELECT " + "   "
                + "tposm_category_map_id, "
                + "tpsom_category_id,"
                + "tpsom_type_id,"
                + "tposm_quantity,"
                + "created_date_time,"
                + "tposm_product_type "

                + whereclause, new String[]{String.valueOf(type)});
        if (cursor.getCount() > 0)
            cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            TposmLoading tposmLoading = new TposmLoading();
            // Values are read by position, so indices 0 to 5 must stay in step with the order of
            // the SELECT list above. Index 4, created_date_time, becomes the date and index 5,
            // tposm_product_type, the product type.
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
     * Returns the optional flag of the modules_table row for this shop and module title, or "N"
     * when no row matches. With several matching rows the loop overwrites status on each pass, so
     * the last row read wins.
     */
    public static String isShopModuleOptional(int shopId,String moduleTitle) {
        open();
        String status="N";
        // shopId is concatenated into the WHERE text while the title is bound. String.valueOf on a
        // null title binds the four-letter text "null".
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
     * Lists every loading_table row as an Image with time, path, date and type. Returns null
     * instead of an empty list when the table is empty, because the list is only created inside
     * the row-count check.
     */
    public static ArrayList<Image> getLoadingImageList() {
        open();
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
            // The url column is copied through setPath, not setUrl.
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
     * Builds one MerchandiserQuestionDetail for each stored answer of the survey, in table order.
     * The list is empty when the survey has no answers.
     */
    public static ArrayList<MerchandiserQuestionDetail> getMerchandiserQuestionDetailsDataList(int surveyId) {
        open();
        ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetailArrayList = new ArrayList<>();
        MerchandiserQuestionDetail merchandiserQuestionDetail;
        Image image;
        // surveyId is an int concatenated into the selection, so no binding is involved.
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

            // Utilization is copied only for question id 1; rows of every other question leave it
            // unset.
            if(questionId==1) {
                merchandiserQuestionDetail.setUtilization(cursorRoot.getInt(cursorRoot.getColumnIndex("utilization")));
            }
            // Every row gets an Image that carries only image_time, whatever the question id.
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
     * Returns true when the survey has at least one stored answer under the given question
     * category. The loop only repeats the same assignment for each further row.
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
     * Counts the survey's answers for one asset-type category by stepping through the cursor once
     * per row. The result equals the number of matching rows, or 0 when none match.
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
     * Looks up one answer by question, asset-type category and survey, with all three concatenated
     * as integers into the WHERE text. Returns null when no row matches.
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
            // For question id 1, the utilization and an Image holding both capture time and url
            // are attached. Other questions return only the option id and the asset-type category.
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
     * Returns every qualitative measure row, or null rather than an empty list when the table is
     * empty.
     */
    public static ArrayList<QualitativeMeasures> getQualitativeMeasureArrayList() {
        open();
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
     * Finds the remark chosen for one merchandiser, remark type, visit date-time and review type.
     * The two ids are concatenated and the date and review type are bound, so the date must equal
     * the stored text exactly. Returns null when nothing matches.
     */
    public static QualitativeMeasures getQualitativeMeasureData(int merchandiserId,int typeId, String date, String reviewType) {
        open();
        QualitativeMeasures qualitativeMeasure = null;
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
     * Returns the shops of one route as Shop objects, or the shops of every route when routeId is
     * 0 or negative. The result is null, not an empty Vector, when no shop row matches.
     */
    public static Vector<Shop> getSelectedRouteShop(int routeId) {
        open();
        Vector<Shop> shops = null;
        Shop shop;

        Cursor cursor;
        // Shops of the given route, or all shops when no route is given
        if (routeId > 0) {
            // routeId is concatenated into the selection. This projection and the one in the else
            // branch name the same columns in a different order.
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
        // Columns are looked up by name, so the different column order of the two projections does
        // no harm. A column read here must appear in both projections; otherwise getColumnIndex
        // returns -1 for the branch that lacks it.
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
            // The hanger, shop group and trade letter flags are read with getInt; the other flags
            // are read as strings.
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
     * Reads the shop identified by route and shop id, both concatenated into the WHERE text, and
     * returns null when it is missing. If several rows share that pair, each pass replaces shop,
     * so the last row wins. Unlike getSelectedRouteShop, it reads expiry_issue and does not read
     * the tertiary sale, re-registration or asset verification flags.
     */
    public static Shop getShopInfo(int routeId, int shopId) {
        open();
        Shop shop = null;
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
            shop.setExpiryIssue(cursor.getString(cursor.getColumnIndex("expiry_issue")));
            cursor.moveToNext();
        }

        cursor.close();
        close();
        return shop;
    }



	// Returns null when no routes are stored.
	public static Vector<Route> getAllRoutesData()
	{

		open();
		// There is no filter or ORDER BY, so routes come back in whatever order SQLite reads them.
		Cursor mCursor = db.query("routs_table", new String[]
				{ "rout_id", "toot_name","root_date" }, null, null, null, null, null);

		Vector<Route> routList = null;

		if (mCursor.getCount() > 0)
		{
			routList = new Vector<Route>();
			mCursor.moveToFirst();
		}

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


	/**
	 * Collects the hanger entries of one survey, each with its remark and the pre and post picture
	 * times. Returns an empty Vector when the survey has none.
	 */
	public static Vector<MerchandiserHanger> getMerchandiserHangerData(int surveyId) {
		open();
		Vector<MerchandiserHanger> shopHangerArrayList = new Vector<>();
		Cursor cursor = db.query("hanger_merchandiser_table", new String[]{"survey_id",
						"hanger_id","remark_id","post_picture_time","pre_picture_time"},
				"survey_id="+ surveyId, null, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}

		while (!cursor.isAfterLast()) {
			MerchandiserHanger merchandiserHanger = new MerchandiserHanger();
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
	 * Inner join of shops_table with abnormal_shops_table on shop_id. A shop appears once for each
	 * matching abnormal row, and shops with no such row are left out. Returns null when the join
	 * is empty.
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

		if (mCursor.getCount() > 0)
		{
			shopsArrayList = new Vector<Shop>();
			mCursor.moveToFirst();
		}
		while (!mCursor.isAfterLast())
		{

			Shop shop = new Shop();
			shop.rootId=mCursor.getString(mCursor.getColumnIndex("rout_id"));
			// The SELECT lists shp_list.shop_id, which the cursor reports under the plain name
			// shop_id, so this lookup by name finds it.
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
			// reason comes from abnormal_shops_table. It is set here and not by the plain shop
			// readers.
			shop.setReason(mCursor.getString(mCursor.getColumnIndex("reason")));

			shopsArrayList.add(shop);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();
		return shopsArrayList;
	}

	/**
	 * Returns every check-in row as route id, visit time and coordinates, read by position. The
	 * list is empty when the table is.
	 */
	public static ArrayList<CheckInStat> getCheckInStats() {
		open();
		ArrayList<CheckInStat> shareOfShelfArrayList = new ArrayList<>();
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

	public static Vector<Shop> getRedFlagShopList()
	{

		open();
		// Same projection as getAbnormalShopList without reason, joined with red_flag_shops_table
		// instead. GROUP BY shp_list.shop_id collapses a shop with several red-flag rows into one
		// result row.
		String query = "SELECT rout_id,shp_list.shop_id,shop_name,shop_address,shop_channel_id,shop_channel_name,shop_is_disk_drive,shop_is_chiller_available,shop_is_take_off_available,shop_is_competition_available," +
				"shop_longitude,shop_latitude,chiller_verification_tab,is_hanger_allocated,shop_is_rtm_allocated,shop_group_id,shop_trade_letter,shop_is_pop_allocated," +
				"is_retailer_remark_allocated,is_additional_pic_allocated,is_question_module_active,gondola_active,survey_info_active FROM shops_table shp_list,red_flag_shops_table abnormal_shop WHERE shp_list.shop_id=abnormal_shop.shop_id GROUP BY shp_list.shop_id";
		//shp_list is the alias of shops_table, abnormal_shop is the alias of red_flag_shops_table in the join

		Cursor mCursor = db.rawQuery(query,null);
		// Null, not an empty Vector, when no shop is red-flagged.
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
		// Returns the hanger types allocated to one shop on one route, with both ids concatenated
		// into the WHERE text. The Vector is empty when there are none.
		open();
		Vector<ShopHanger> shopHangerArrayList = new Vector<>();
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
	 * Lists the market intelligence images of one survey. Each entry holds its category and an
	 * Image with url and time. Returns null when the survey has none. surveyId is a long
	 * concatenated into the WHERE text.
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

	/**
	 * Returns the POSM deployment entries recorded for one chiller in one survey, each carrying
	 * only category and remark. The list is empty when there are none.
	 */
	public static ArrayList<ChillerSurveyPosmDetail> getPosmDeploymentData(int surveyId,int chillerId) {
		open();
		ArrayList<ChillerSurveyPosmDetail> posmDeploymentArrayList = new ArrayList<>();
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
		// visit_date_time is stored through setDate, and the date column through setDateTime.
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
			attendance.setDateTime(cursor.getString(cursor.getColumnIndex("date")));
			attendanceArrayList.add(attendance);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return attendanceArrayList;
	}


    /**
     * Returns the supervisor attendance whose visit_date_time equals date exactly, or null when
     * there is none. With several matches each pass replaces attendance, so the last row wins.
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
		// Only merchandiser, remark and visit time are copied; sync_flag is used only in the
		// filter.
		Cursor cursor = db.query("attendance_table", new String[]{"merchandiser_id","remark_id", "visit_date_time","sync_flag"},
				"sync_flag=0", null, null, null, null);

        ArrayList<MerchandiserAttendance> attendanceArrayList = null;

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

	/**
	 * Returns one SurveyTiming for each category and type recorded for this survey at this shop
	 * and route. The three ids are bound as strings in the order shop, route, survey, matching the
	 * placeholders.
	 */
	public static ArrayList<SurveyTiming> getSurveyTiming(long surveyId,int shopId,int routeId)
	{
	  open();
	  ArrayList<SurveyTiming>surveyTimingArrayList=new ArrayList<>();
		String query="SELECT category_id,type_id,availability_start_time,availability_end_time,primary_start_time,primary_end_time," +
				"secondary_start_time,secondary_end_time,facing_start_time,facing_end_time," +
				"availability_count_start_time,availability_count_end_time FROM merchandiser_survey_timing WHERE shop_id= ? AND rout_id=? AND " +
				"merchandiser_survey_id=?";
		String[]parameters={shopId+"",routeId+"",surveyId+""};
		Cursor shopListCursor=db.rawQuery(query,parameters);
		if(shopListCursor.getCount()>0)
		{
			shopListCursor.moveToFirst();
		}
		while (!shopListCursor.isAfterLast()){
			SurveyTiming surveyTiming=new SurveyTiming();
			// Positions 2 to 11 come in start-and-end pairs for availability, primary, secondary,
			// facing and availability count, in the SELECT order above.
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


	/**
	 * Returns the stored share-of-shelf targets and results per category for one route and shop.
	 * The parameter array is ordered route then shop to match the placeholders, and every value is
	 * read with getInt. The list is empty when there are none.
	 */
	public static ArrayList<ShareOfShelf> getShareOfShelf(int routeId,int shopId)
	{
		open();
		ArrayList<ShareOfShelf>shareOfShelfArrayList=new ArrayList<>();
		String[]parameters={routeId+"",shopId+""};
		Cursor shopListCursor=db.rawQuery("select    category_id,desired_facing,minimum_required_facing ,total_facing,share_of_shelf from share_of_shelf_table where rout_id=? AND shop_id=?",parameters);
		if(shopListCursor.getCount()>0)
		{
			shopListCursor.moveToFirst();
		}
		while (!shopListCursor.isAfterLast())
		{
			ShareOfShelf shareOfShelf=new ShareOfShelf();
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



    /**
     * Returns the products mapped to categories of one channel and one data type; chillerId is
     * bound to category_chennel_id. The three-way join keeps only products whose data type equals
     * both the category's data type and the category-product mapping's data type.
     */
    public static Vector<Product> getChillerProduct(int dataType, String competitionProduct, int chillerId, int categoryId) {
        open();
        Vector<Product> chillerProductList = new Vector<>();
        Cursor cursor;
        String query;

        // There are four query variants. A categoryId above 0 narrows the result to that category,
        // and a competitionProduct other than "Y" adds prdt.is_compettion =
        // Constants.SCANDARY_DISPLAY_TYPE_UNIT. For example, categoryId 0 with "N" runs the last
        // query: channel and data type only, plus the competition filter.
        if (categoryId > 0) {
            // competitionProduct must not be null, because equals is called on it.
            if (competitionProduct.equals("Y")) {

                query = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type AND ct.category_chennel_id=? AND ct.category_id=?";
                String[] para = {"" + dataType, "" + chillerId, "" + categoryId};
                cursor = db.rawQuery(query, para);

            } else {

                query = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type AND ct.category_chennel_id=? AND ct.category_id=? AND prdt.is_compettion=?";
                String[] para = {"" + dataType, "" + chillerId, "" + categoryId, "" + Constants.SCANDARY_DISPLAY_TYPE_UNIT};
                cursor = db.rawQuery(query, para);
            }
        } else if (competitionProduct.equals("Y")) {
            query = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type AND ct.category_chennel_id=?";
            String[] para = {"" + dataType, "" + chillerId};
            cursor = db.rawQuery(query, para);
        } else {
            query = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE  ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type AND ct.category_chennel_id=? AND prdt.is_compettion=?";
            String[] para = {"" + dataType, "" + chillerId, "" + Constants.SCANDARY_DISPLAY_TYPE_UNIT};
            cursor = db.rawQuery(query, para);
        }

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Product chillerProduct = new Product();
            // getColumnIndex strips everything up to the last dot of a name. "prdt.product_id" and
            // the other prefixed names therefore resolve to bare result columns such as product_id
            // and depth_id.
            chillerProduct.setProductId((cursor.getString(cursor.getColumnIndex(
                    "prdt.product_id"))));
            chillerProduct.setProductName((cursor.getString(cursor.getColumnIndex(
                    "prdt.product_name"))));
            chillerProduct.setFacing(cursor.getInt(cursor.getColumnIndex(
                    "prdt.product_facing_id")));
            chillerProduct.setDepth(cursor.getInt(cursor.getColumnIndex(
                    "prdt.depth_id")));
            chillerProductList.add(chillerProduct);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return chillerProductList;
    }

    /**
     * Returns the secondary display entries of one survey at one shop and route. The parameter
     * order survey, shop, route matches the placeholders. Each entry gets an Image carrying only
     * image_datetime, plus utilization and the display number as text.
     */
    public static ArrayList<SecondaryDisplay> getScandaryDisplayInfo(long merchandiserSurveyId,
                                                                     int shopId, int routeId) {
        open();
        ArrayList<SecondaryDisplay> secondaryDisplays = new ArrayList<>();
        String query = "SELECT  merchandiser_survey_id,category_id,scandary_survey_type,remark_id,image_datetime,utilization,display_no  FROM merchandiser_survey_secondary WHERE merchandiser_survey_id=?  AND shop_id= ? AND rout_id=?";
        String[] para = {"" + merchandiserSurveyId, "" + shopId, "" + routeId};
        Cursor cursor = db.rawQuery(query, para);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            SecondaryDisplay secondaryDisplay = new SecondaryDisplay();
            secondaryDisplay.setMerchandiserSurveyId(cursor.getInt(cursor.getColumnIndex(
                    "merchandiser_survey_id")));
            secondaryDisplay.setCategoryId(cursor.getInt(cursor.getColumnIndex(
                    "category_id")));
            secondaryDisplay.setDisplayType(cursor.getInt(cursor.getColumnIndex(
                    "scandary_survey_type")));
            secondaryDisplay.setRemarkId(cursor.getInt(cursor.getColumnIndex(
                    "remark_id")));
            Image image = new Image();
            image.setTime(cursor.getString(cursor.getColumnIndex(
                    "image_datetime")));
            secondaryDisplay.setImage(image);
            secondaryDisplay.setUtilization(cursor.getInt(cursor.getColumnIndex(
                    "utilization")));
            secondaryDisplay.setDisplayNo(cursor.getString(cursor.getColumnIndex(
                    "display_no")));
            secondaryDisplays.add(secondaryDisplay);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return secondaryDisplays;
    }

    /**
     * count(*) always yields exactly one row. The result is the number of attendance rows whose
     * visit_date_time equals date exactly, or 0 when none do.
     */
    public static int getAttendanceCount(String date) {
        String[] colname = {date};
        open();
        String qury = "SELECT count(*) FROM  attendance_table where visit_date_time=?";
        Cursor cursor = db.rawQuery(qury, colname);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        int count = 0;
        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return count;
    }


    /**
     * Counts planogram_images rows whose image_path is set, stepping through them one by one.
     * getPlanogramImages() lists the ids whose path is NULL, so the two together split the table
     * and their sizes add up to getPlanogramImagesCountTotal().
     */
    public static int getPlanogramCountRemaining(){
        open();
        int count=0;
        String query = "SELECT  id  from planogram_images  WHERE image_path IS NOT NULL";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            count++;
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return count;
    }

    /**
     * Counts every planogram_images row by walking the cursor. It gives the same figure as
     * getTotalPlanogramImages.
     */
    public static int getPlanogramImagesCountTotal() {
        open();
        int count = 0;
        String query = "SELECT  id  from planogram_images";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            count++;
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return count;
    }

    /**
     * Returns the planogram_image values for one asset type, channel and complaint action. The
     * parameter order asset, channel, action matches the placeholders. The list is empty when
     * there are none.
     */
    public static ArrayList<String> getPlanogramImages(String channelId, String assetId,
                                                       int complaintActionId) {
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        String query = "SELECT  planogram_image  FROM planogram WHERE asset_type_id = ? AND channel_id = ? AND complaint_action_id =?";
        String[] parameter = {assetId, channelId,""+complaintActionId};
        Cursor cursor = db.rawQuery(query, parameter);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            planogramImages.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return planogramImages;
    }
    /**
     * Joins planogram to planogram_images on planogram.planogram_image = planogram_images.id, so
     * the returned strings are image ids. Results are filtered by question category and by the
     * image's planogram_type; the where array is ordered category then type to match the
     * placeholders.
     */
    public static ArrayList<String> getQuestionPlanogram(String planogramType, int categoryId) {
        String[] where = {"" + categoryId,"" + planogramType};
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        String query = "SELECT p.planogram_image FROM planogram p,planogram_images i WHERE p.planogram_image=i.id AND p.question_category_id=?  AND i.planogram_type=?";
        Cursor cursor = db.rawQuery(query, where);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            planogramImages.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return planogramImages;

    }

    /**
     * Same join as getQuestionPlanogram, but filtered by asset type id instead of question
     * category.
     */
    public static ArrayList<String> getPlanogramImageByType(String planogramType, String assetId) {
        String[] where = {"" + assetId,"" + planogramType};
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        String query = "SELECT p.planogram_image FROM planogram p,planogram_images i WHERE p.planogram_image=i.id AND p.asset_type_id=?  AND i.planogram_type=?";
        Cursor cursor = db.rawQuery(query, where);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            planogramImages.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return planogramImages;
    }

    /**
     * Two-filter form of getPlanogramImages: asset type and channel with no complaint action
     * condition, so entries for every action are returned.
     */
    public static ArrayList<String> getPlanogramImages(String channelId, String assetId) {
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        String query = "SELECT  planogram_image  FROM planogram WHERE asset_type_id=?  AND channel_id=?";
        String[] parameter = {assetId, channelId};
        Cursor cursor = db.rawQuery(query,parameter);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            planogramImages.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return planogramImages;
    }
    /**
     * Counts all planogram_images rows one cursor row at a time; 0 for an empty table.
     */
    public static int getTotalPlanogramImages() {
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        int count = 0;
        String query = "SELECT  id  from planogram_images";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            count++;
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return count;
    }

    /**
     * Lists, as strings in table order, the ids of planogram_images rows whose image_path is still
     * NULL.
     */
    public static ArrayList<String> getPlanogramImages() {
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        String query = "SELECT  id  from planogram_images  WHERE image_path IS NULL";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            planogramImages.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return planogramImages;
    }

    /**
     * Returns every planogram_images row as a PlanogramImages object. The list is empty when the
     * table is.
     */
    public static ArrayList<PlanogramImages> getTotalPlanogramList() {
        open();
        ArrayList<PlanogramImages> planogramImages = new ArrayList<>();
        String query = "SELECT  id,title,image_path,active,created_datetime  from planogram_images";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            PlanogramImages planogramImage = new PlanogramImages();
            planogramImage.setPlanogramId(cursor.getInt(cursor.getColumnIndex("id")));
            planogramImage.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            planogramImage.setImagePath(cursor.getString(cursor.getColumnIndex("image_path")));
            planogramImage.setActive(cursor.getString(cursor.getColumnIndex("active")));
            planogramImage.setCreateDateTime(cursor.getString(cursor.getColumnIndex("created_datetime")));
            planogramImages.add(planogramImage);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return planogramImages;
    }

    /**
     * Joins planogram_images with planogram and keeps the images linked to one asset type, channel
     * and complaint action. Columns both tables have are prefixed in the SELECT; the cursor
     * reports them under their bare names, which the lookups below use.
     */
    public static ArrayList<PlanogramImages> getActionPlanogram(String channelId, String assetId,
                                                                int complaintActionId) {
        String[] where = { assetId, channelId,""+complaintActionId};
        open();
        ArrayList<PlanogramImages> planogramImages = new ArrayList<>();

        String query = "SELECT  planogram_images.id,title,image_path,planogram_images.active,planogram_images.created_datetime  from planogram_images, planogram WHERE planogram_images.id=planogram.planogram_image AND asset_type_id =? AND channel_id = ? AND complaint_action_id = ?";
        Cursor cursor = db.rawQuery(query, where);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            PlanogramImages planogramImage = new PlanogramImages();
            planogramImage.setPlanogramId(cursor.getInt(cursor.getColumnIndex("id")));
            planogramImage.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            planogramImage.setImagePath(cursor.getString(cursor.getColumnIndex("image_path")));
            planogramImage.setActive(cursor.getString(cursor.getColumnIndex("active")));
            planogramImage.setCreateDateTime(cursor.getString(cursor.getColumnIndex("created_datetime")));
            planogramImages.add(planogramImage);
            cursor.moveToNext();
        }
        cursor.close();
        close();

        return planogramImages;
    }

    /**
     * Returns the stored images of one chiller type at one shop and route as raw blobs with their
     * capture time. The where array is ordered shop, route, chiller type to match the
     * placeholders.
     */
    public static ArrayList<Picture> getChillerImage(String chillerType, String rootId, String shopId) {
        open();
        String query = "SELECT    shop_chiller_image_image,shop_chiller_image_image_time FROM shop_chiller_image_table WHERE shop_id=? AND rout_id=? AND shop_chiller_image=?";

        String[] where = {shopId, rootId, chillerType};
        ArrayList<Picture> imageList = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, where);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Picture image = new Picture();
            image.setPicture(cursor.getBlob(0));
            image.setPictureTime(cursor.getString(1));
            imageList.add(image);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return imageList;
    }
    /**
     * Counts products of one channel whose product_data_type is "0". count(*) always returns one
     * row, so the result is 0 when none match.
     */
    public static int getServerProductCount(String channelId) {

        String[] colname = {channelId, "0"};

        open();
        String qury = "SELECT count(*) FROM product_table WHERE product_channel_id=? AND product_data_type=?";
        Cursor cursor = db.rawQuery(qury, colname);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        int count = 0;

        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return count;

    }

    /**
     * Counts the survey's product data rows with product_data_type 0. The parameters are built
     * before open() and bound as strings.
     */
    public static int getProductDataCount(int surveyId) {
        String query = "SELECT count(*) FROM product_data_table WHERE survey_id=? AND product_data_type=?";
        String[] parameter = {"" + surveyId, "0"};
        open();
        Cursor cursor = db.rawQuery(query, parameter);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        int count = 0;
        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        close();

        return count;

    }

    /**
     * Deletes every survey in mer_data_table already marked synced (sync_flag 1), together with
     * the rows that hang off it. The deletes run inside the loop while the same cursor stays open.
     */
    public static void deleteSyncSurveyRecords() {

        open();
        Cursor cursor = db.query("mer_data_table", new String[]{
                        "_id"
                        , "shop_id"
                        , "visit_time"
                        , "root_id"},
                "sync_flag=1", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String resultId = cursor.getString(cursor.getColumnIndex("_id"));
                String shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
                String visitTime = cursor.getString(cursor.getColumnIndex("visit_time"));
                cursor.getString(cursor.getColumnIndex("root_id"));
                // Product data is removed by shop and calendar day, not by survey id.
                // strftime('%Y-%m-%d', ...) cuts both visit times to the day, so every product row
                // of that shop on that day is deleted: a visit at 10:15 also removes rows stamped
                // 16:40 the same day.
                db.delete("product_data_table",
                        "shop_id= ? and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', ?)",
                        new String[]{"" + shopId, "" + visitTime});
                // The survey row and its rows in the four child tables below are deleted by the
                // survey _id.
                db.delete("mer_data_table", "_id= ?", new String[]{"" + resultId});

                db.delete("merchandiser_surveys_images", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                db.delete("display_disk_table", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                db.delete("asset_tracking_table", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                db.delete("retailer_remarks_table", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                // With no WHERE clause this empties time_change_log_table on each pass, so a
                // single synced survey is enough to clear the whole log.
                db.delete("time_change_log_table", null, null);
                cursor.moveToNext();

            }
        }
        cursor.close();
        close();
    }



    /**
     * Returns every chiller type recorded for one shop and route, with image blob, remark, times
     * and verification fields. Both ids are bound as text. The list is empty when there are none.
     */
    public static ArrayList<ShopChillerList> getShopChiller(String shopId, String routeId) {

        open();
        ArrayList<ShopChillerList> chillerLists = new ArrayList<>();
        Cursor cursor =db.query("shop_chiller_type_table",new String[]{"_id",
                        "shop_chiller_type",
                        "shop_id",
                        "rout_id",
                        "shop_chiller_type_title",
                        "shop_chiller_type_image",
                        "shop_chiller_type_remark",
                        "shop_chiller_type_image_time",
                        "shop_chiller_modified_type",
                        "shop_chiller_utilization",
                        "shop_chiller_question",
                        "shop_chiller_type_after_time",
                        "shop_chiller_start",
                        "shop_chiller_end",
                        "verification_code_",
                        "verification_image_time"},
                "shop_id=? AND rout_id=?", new String[]{"" + shopId, "" + routeId},null,null,null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            ShopChillerList shopChillerList = new ShopChillerList();
            shopChillerList.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            shopChillerList.setShopChillerId(cursor.getString(cursor.getColumnIndex("shop_chiller_type")));
            shopChillerList.setRootId(cursor.getString(cursor.getColumnIndex("rout_id")));
            shopChillerList.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
            shopChillerList.setShopChillerTitle(cursor.getString(cursor.getColumnIndex("shop_chiller_type_title")));
            shopChillerList.setShopChillerImage(cursor.getBlob(cursor.getColumnIndex("shop_chiller_type_image")));
            shopChillerList.setShopChillerRemakrId(cursor.getString(cursor.getColumnIndex("shop_chiller_type_remark")));
            shopChillerList.setShopChillerTime(cursor.getString(cursor.getColumnIndex("shop_chiller_type_image_time")));
            shopChillerList.setChillerModifiedType(cursor.getString(cursor.getColumnIndex("shop_chiller_modified_type")));
            shopChillerList.setChillerQuestion(cursor.getInt(cursor.getColumnIndex("shop_chiller_question")));
            shopChillerList.setChillerUtilization(cursor.getInt(cursor.getColumnIndex("shop_chiller_utilization")));
            shopChillerList.setChillerAfterTime(cursor.getString(cursor.getColumnIndex("shop_chiller_type_after_time")));
            shopChillerList.setStartTime(cursor.getString(cursor.getColumnIndex("shop_chiller_start")));
            shopChillerList.setEndTime(cursor.getString(cursor.getColumnIndex("shop_chiller_end")));
            shopChillerList.setChillerVerificationCode(cursor.getString(cursor.getColumnIndex("verification_code_")));
            shopChillerList.setChillerVerificationImage(cursor.getString(cursor.getColumnIndex("verification_image_time")));
            chillerLists.add(shopChillerList);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return chillerLists;
    }





	/**
	 * Looks up one chiller type at a shop and route and puts verification_code_active into the
	 * verification code field. Returns null when it is absent; with several matches the last row
	 * wins.
	 */
	public static ShopChillerList getShopChiller(String shopid,String routId,String chillerId){
		ShopChillerList list=null;
		open();
		String arg[]={String.valueOf(shopid),String.valueOf(routId),String.valueOf(chillerId)};
		Cursor cursor = db.query("shop_chiller_type_table",new String[]{"shop_chiller_type","shop_id","rout_id","verification_code_active"},"shop_id=? AND rout_id=? AND shop_chiller_type=?",arg,null,null,null);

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
	
	/**
	 * Returns the route with this id, reading only the first matching row, or null when there is
	 * none. String.valueOf binds a null id as the text "null".
	 */
	public static Route getRootInfo(String rootId){
		Route root = null;
		open();
		Cursor shopCursor = db.rawQuery("select    rout_id,toot_name,root_date from routs_table where rout_id=?",new String[]{String.valueOf(rootId)});
		if (shopCursor.getCount() > 0) {
			shopCursor.moveToFirst();
		}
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
	 * Number of rows in mer_data_table with sync_flag 1, whatever their storage type. The count
	 * query always returns one row, so the loop runs once.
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
		// Unlike getTotalSyncShopsCount, this count also requires storage_type_id 1.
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


	/**
	 * Builds the upload record for the next unsynced tertiary survey (storage_type_id '1',
	 * sync_flag 0), or returns null when there is none. The header comes from mer_data_table and
	 * the user preferences. When the remark id is 1, per-group product counts are added from the
	 * off-take tables.
	 */
	public static TertiarySurvey getTertiarySalesData(Context context) {
		open();
		StringBuilder sql;
		TertiarySurvey tertiarySurvey = null;
		// The last argument of this query overload is orderBy, so "1" produces ORDER BY 1, which
		// sorts on the first column, _id. The survey with the lowest _id is read and later rows
		// are ignored.
		Cursor cursor = db.query("mer_data_table", new String[]{"_id","root_id","shop_id","remark_id","visit_time","chennel_id","off_take_delivery","m_shop_longitude","m_shop_latitude","shop_pic_time","off_take_picture"}, "storage_type_id='1' AND sync_flag=0", null, null, null,"1");
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			tertiarySurvey=new TertiarySurvey();
			// Surveyor id and IMEI come from the preferences and the device, not from the table.
			// Utils.parseInteger turns the stored text ids into ints.
			tertiarySurvey.setSurveyorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
			tertiarySurvey.setImei(Resources.getResources().getPhoneIME(context));
			// A fixed version string is attached to every record built here.
			tertiarySurvey.setAppVersion("1.5.9_1.1");
			tertiarySurvey.setClientSurveyId(cursor.getInt(cursor.getColumnIndex("_id")));
			tertiarySurvey.setRouteId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("root_id"))));
			tertiarySurvey.setShopId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("shop_id"))));
			tertiarySurvey.setChannelId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("chennel_id"))));
			tertiarySurvey.setRemarkId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("remark_id"))));
			tertiarySurvey.setVisitDateTime(cursor.getString(cursor.getColumnIndex("visit_time")));
			tertiarySurvey.setShopImageTime(cursor.getString(cursor.getColumnIndex("shop_pic_time")));
			tertiarySurvey.setReceiptImageTime(cursor.getString(cursor.getColumnIndex("off_take_picture")));
			// readRetailerRemarks and getTertiaryRtmCategorySurveyData each call open() and
			// close() themselves, while this method's cursor is still being read.
			tertiarySurvey.setRetailerRemarks(readRetailerRemarks(tertiarySurvey.getClientSurveyId()));
			tertiarySurvey.setRtmRemarks(getTertiaryRtmCategorySurveyData(tertiarySurvey.getClientSurveyId()));
			// These three values are not placed on the returned object; they are written into the
			// shared UploadAbleDataConteiner. Calling this method changes that container even if
			// the caller discards the result.
			UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(cursor.getString(cursor.getColumnIndex("off_take_delivery")));
			UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(cursor.getString(cursor.getColumnIndex("m_shop_longitude")));
			UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(cursor.getString(cursor.getColumnIndex("m_shop_latitude")));

		}
		cursor.close();

		// Group data is collected only for remark id 1. For any other remark, or when no survey
		// was found, no group list is set.
		if (tertiarySurvey!=null&&tertiarySurvey.getRemarkId()==1 ) {
			ArrayList<TertiaryGroupData> tGroupDataArrayList=new ArrayList<TertiaryGroupData>();
			// Arguments follow the placeholders: shop id, route id, then the client survey id,
			// which the query compares with off_take_merchandiser_id.
			String arg[]={tertiarySurvey.getShopId()+"",tertiarySurvey.getRouteId()+"",tertiarySurvey.getClientSurveyId()+""};
			sql = new StringBuilder();
			sql.append("SELECT  ");
			// The builder produces a SELECT of group id and group image time from the shop-group
			// and group-image tables, joined on off_take_group_id and filtered by this shop, route
			// and survey.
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
				// The per-group detail query is filtered by group id and again by the client
				// survey id held in off_take_merchandiser_id.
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
					// Stock, purchased and facing counts are stored as text and parsed to ints one
					// by one.
					tertiarySurveyDetail.setProductId(Utils.parseInteger(groupCursor.getString(0)));
					tertiarySurveyDetail.setStock(Utils.parseInteger(groupCursor.getString(1)));
					tertiarySurveyDetail.setPurchased(Utils.parseInteger(groupCursor.getString(2)));
					tertiarySurveyDetail.setFacing(Utils.parseInteger(groupCursor.getString(3)));
					tertiarySurveyDetailArrayList.add(tertiarySurveyDetail);
					// The same list is set again on every detail row. A group with no detail rows
					// never has setTertiarySurveyDetail called.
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
		// close() runs once here whether or not the group query ran; the header cursor was already
		// closed above.
		close();
		return tertiarySurvey;
	}
	/**
	 * Lists the products of one off-take group. The product id is read as an int and turned into
	 * text, and the title is prefixed with "", so a NULL title becomes the text "null".
	 */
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
			to.setProductId(""+cursor.getInt(0));
			to.setProductTitle(""+cursor.getString(1));
			offTakeVector.add(to);

			cursor.moveToNext();
		}
		cursor.close();
		close();
		return offTakeVector;
	}
	
	/**
	 * Returns every off-take entry recorded against the given survey id, which is stored in
	 * off_take_merchandiser_id. Product, group and the three counts are kept as text.
	 */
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

	/**
	 * Returns the off-take groups linked to one shop on one route as strings of the form
	 * groupId_name_pic; group 7 named A with pic value p gives "7_A_p". The arg array is ordered
	 * route then shop to match the placeholders.
	 */
	public static Vector<String> getOffTakeGroupTitle(String shopId, String routeId){
		open();
		Vector<String> offTakeVector=new Vector<String>();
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
		if(cursor.getCount()>0){
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {			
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
		// Returns storage-type-1 visits that match a shops_table row with the same shop and route
		// ids. Only visits synced today are kept, plus every unsynced visit whatever its date.
		open();
		// Placeholders in order: storage_type_id "1", the day of Utils.getCurrentTime(context)
		// through strftime, sync_flag "1" inside the date test, and sync_flag "0" in the OR
		// branch. If strftime cannot parse the time text, only the unsynced branch can match.
		String arg[]={"1",Utils.getCurrentTime(context),"1","0"};
		Cursor cursor = db.rawQuery(" SELECT mdt._id,st.shop_name ,mdt.root_id,mdt.shop_id ,st.shop_channel_id,mdt.sync_flag,mdt.visit_time  FROM mer_data_table mdt ,shops_table st WHERE mdt.shop_id=st.shop_id AND mdt.root_id=st.rout_id AND mdt.storage_type_id=? AND  ((date(visit_time) = strftime('%Y-%m-%d',?) AND  sync_flag = ? ) OR sync_flag = ?)",arg);
		Shop shop;
		Vector<Shop> shopList=new Vector<Shop>();
		if(cursor.getCount()>0){
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			shop=new Shop();
			// The survey _id is stored in merchandiderId, and visit_time keeps the full stored
			// text.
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
	 * Builds a map from channel id to the products with data type 0 mapped to that channel's
	 * categories, and stores it in DataHolder. Channels without products get no key. This method
	 * never calls open() or close(), so db must already be open.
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
			// sql is cleared with setLength(0) and rebuilt for each channel; only the bound
			// channel id changes between passes.
			String arg[] = {""+chennelId,"0"};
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
				// prodList is set back to null when a channel has no products. The put below is
				// then skipped, and the previous channel's list is not reused.
				prodList=null;
			}
			
			while (!cursor2.isAfterLast()){
				product=new Product();
				product.setProductId(cursor2.getString(0));
				product.setProductName(cursor2.getString(1));
				// setCategoryId receives column 2 of this query, category_chennel_id.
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
	 * Returns chennel_show_hide_unit for the channel with this id and data type, or "N" when no
	 * row matches; the last matching row wins. Any exception in the query or read is caught and
	 * logged with an empty tag, leaving the value read so far, and close() still runs.
	 */
	public static String isShowHide(int channleDataType ,int channelId ){
		open();
		String isShowHide = "N";

		try{
		// Both ints are concatenated into the selection.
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

	/**
	 * Lists the channels of one data type as Chiller objects, with the id parsed by
	 * Utils.parseInteger and the title copied. The Vector is empty when there are none.
	 */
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
			close();
			return chillerData;
		}
	/**
	 * Returns the channel with this id and data type, with its chiller_asset_tag as the
	 * verification code, or null when there is none. Several matches leave the last one.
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
	

    /**
     * Loads data from the local database into lists and containers for the application.
     */


    public static Vector<Category> getMainCategoryList(int channelId,
                                                       int activityCode) {
        // Returns one Category per asset type for the channel and activity code, ordered by asset
        // type id ascending; both ints are concatenated into the SQL. GROUP BY
        // category_asset_type_id keeps one row per asset type, and its other columns come from one
        // of that group's rows. The Vector is empty when nothing matches.
        open();

        String surveryCurosrQuery = "select distinct category_id,category_name,"
                + "category_asset_type_id ,category_asset_type_name , "
                + "has_sub_categories ,categories_take_picure ,"
                + "sub_categories_take_picure ,category_share_shelf ,category_dataType,"
                + "category_post_picture,sub_category_post_picture  from "
                + "category_table where category_chennel_id="
                + channelId + " and category_dataType="
                + activityCode + "  group by category_asset_type_id   order by category_asset_type_id asc";
        Cursor surevyListCursor = db.rawQuery(surveryCurosrQuery, null);
        Vector<Category> categoryKpiList = new Vector<Category>();
        if (surevyListCursor.getCount() > 0) {
            surevyListCursor.moveToFirst();

        }
        while (!surevyListCursor.isAfterLast()) {
            Category surveyCategory = new Category();
            // category_name (index 1) goes to the subcategory title and category_asset_type_name
            // (index 3) to the category name. Position 8 is skipped; 9 and 10 are the post-picture
            // flags.
            surveyCategory.setCategoryId(surevyListCursor.getString(0));
            surveyCategory
                    .setSubCategoryTitle(surevyListCursor.getString(1));
            surveyCategory.setAssetTypeId(surevyListCursor.getString(2));
            surveyCategory
                    .setCategoryName(surevyListCursor.getString(3));
            surveyCategory.setHasSubcategories(surevyListCursor.getString(4));
            surveyCategory.setCategoryTakePicture(surevyListCursor.getString(5));
            surveyCategory.setSubCategoryTakePicture(surevyListCursor.getString(6));
            surveyCategory.setShareOfShelf(surevyListCursor.getInt(7));
            surveyCategory.setPostCategoryPicture(surevyListCursor.getString(9));
            surveyCategory.setPostSubCategoryPicture(surevyListCursor.getString(10));
            categoryKpiList.add(surveyCategory);
            surevyListCursor.moveToNext();

        }
        surevyListCursor.close();
        close();
        return categoryKpiList;
    }


    /**
     * The filter fixes a single asset type and the query groups by it, so at most one row comes
     * back. The method returns that Category, or null when there is none; the mapping matches the
     * list overload.
     */
    public static Category getMainCategoryList(int channelId, int asstTypeId,
                                               int activityCode) {
        open();

        // the asset type is always filtered on "1"
        String[] query = {channelId + "", activityCode + "", "1"};

        String surveryCurosrQuery = "SELECT DISTINCT category_id,category_name,"
                + "category_asset_type_id ,category_asset_type_name , "
                + "has_sub_categories ,categories_take_picure ,"
                + "sub_categories_take_picure ,category_share_shelf ,category_dataType,"
                + "category_post_picture,sub_category_post_picture  FROM "
                + "category_table WHERE category_chennel_id=? AND "
                + "category_dataType=? AND "
                + "category_asset_type_id=?  GROUP BY category_asset_type_id   ORDER BY category_asset_type_id ASC";


        Cursor surevyListCursor = db.rawQuery(surveryCurosrQuery, query);

        Category surveyCategory = null;
        if (surevyListCursor.getCount() > 0) {
            surevyListCursor.moveToFirst();

        }
        while (!surevyListCursor.isAfterLast()) {
            surveyCategory = new Category();
            surveyCategory.setCategoryId(surevyListCursor.getString(0));
            surveyCategory
                    .setSubCategoryTitle(surevyListCursor.getString(1));
            surveyCategory.setAssetTypeId(surevyListCursor.getString(2));
            surveyCategory
                    .setCategoryName(surevyListCursor.getString(3));
            surveyCategory.setHasSubcategories(surevyListCursor.getString(4));
            surveyCategory.setCategoryTakePicture(surevyListCursor.getString(5));
            surveyCategory.setSubCategoryTakePicture(surevyListCursor.getString(6));
            surveyCategory.setShareOfShelf(surevyListCursor.getInt(7));
            surveyCategory.setPostCategoryPicture(surevyListCursor.getString(9));
            surveyCategory.setPostSubCategoryPicture(surevyListCursor.getString(10));

            surevyListCursor.moveToNext();
        }
        surevyListCursor.close();
        close();
        return surveyCategory;
    }

    /**
     * Returns one Category per category id for the channel and activity code, ordered by id, or
     * null (not an empty Vector) when nothing matches. The column mapping is the same as in
     * getMainCategoryList.
     */
    public static Vector<Category> getCategoryList(int chanellId,
                                                   int activityCode) {

        String[] querys = {chanellId + "", activityCode + ""};

        open();

        String surveryCurosrQuery = "SELECT DISTINCT category_id,category_name,"
                + "category_asset_type_id ,category_asset_type_name , "
                + "has_sub_categories ,categories_take_picure ,"
                + "sub_categories_take_picure ,category_share_shelf ,category_dataType,"
                + "category_post_picture,sub_category_post_picture  " +
                "\nFROM category_table " +
                "WHERE category_chennel_id=?  AND category_dataType=?  " +
                "GROUP BY category_id" +
                "   ORDER BY category_id ASC";
        Cursor surevyListCursor = db.rawQuery(surveryCurosrQuery, querys);
        Vector<Category> categoryKpiList = null;
        if (surevyListCursor.getCount() > 0) {
            categoryKpiList = new Vector<Category>();
            surevyListCursor.moveToFirst();

        }

        while (!surevyListCursor.isAfterLast()) {

            Category surveyCategory = new Category();
            surveyCategory.setCategoryId(surevyListCursor.getString(0));
            surveyCategory
                    .setSubCategoryTitle(surevyListCursor.getString(1));
            surveyCategory.setAssetTypeId(surevyListCursor.getString(2));
            surveyCategory
                    .setCategoryName(surevyListCursor.getString(3));
            surveyCategory.setHasSubcategories(surevyListCursor.getString(4));
            surveyCategory.setCategoryTakePicture(surevyListCursor.getString(5));
            surveyCategory.setSubCategoryTakePicture(surevyListCursor.getString(6));
            surveyCategory.setShareOfShelf(surevyListCursor.getInt(7));
            surveyCategory.setPostCategoryPicture(surevyListCursor.getString(9));
            surveyCategory.setPostSubCategoryPicture(surevyListCursor.getString(10));

            categoryKpiList.add(surveyCategory);
            surevyListCursor.moveToNext();

        }
        surevyListCursor.close();
        close();
        return categoryKpiList;
    }

    /**
     * Returns the product values stored for one chiller type in one survey and data type. The
     * argument order chiller, survey, data type matches the placeholders.
     */
    public static Vector<PruductsValues> getChillerProductData(int surveyId,
                                                               int dataType, String chillerId) {
        open();

        Cursor surevyListCursor = db.query("product_data_table",

                new String[]{"product_id", "available_value", "facing_value", "product_chiller_type_Id", "product_data_type", "stock_value"}, "product_chiller_type_Id=? AND " +

                        "survey_id= ? AND  "
                        + "product_data_type= ?",
                new String[]{String.valueOf(chillerId), "" + surveyId, "" + dataType}, null, null,

                null);

        if (surevyListCursor.getCount() > 0) {
            surevyListCursor.moveToFirst();

        }

        Vector<PruductsValues> productVector = new Vector<PruductsValues>();
        while (!surevyListCursor.isAfterLast()) {
            PruductsValues productValues = new PruductsValues();
            productValues.setProductId(surevyListCursor.getString(surevyListCursor.getColumnIndex("product_id")));
            productValues.setAvailableValue(surevyListCursor.getString(surevyListCursor.getColumnIndex("available_value")));
            // facing_value is kept through setMustHaveValue.
            productValues.setMustHaveValue(surevyListCursor.getString(surevyListCursor.getColumnIndex("facing_value")));
            productValues.setStockCount(surevyListCursor.getString(surevyListCursor.getColumnIndex("stock_value")));
            productValues.setChillerTypeId(surevyListCursor.getString(surevyListCursor.getColumnIndex("product_chiller_type_Id")));
            // Rows whose product_id is null or empty are skipped, so the Vector can be shorter
            // than the cursor.
            if (productValues.getProductId() != null && productValues.getProductId().length() > 0) {
                productVector.add(productValues);
            }

            surevyListCursor.moveToNext();

        }
        surevyListCursor.close();
        close();
        return productVector;
    }

    /**
     * Reads the retailer remarks of one survey, with the remark id parsed to an int and
     * is_available kept as the remark text. The survey id is quoted as a string literal in the
     * WHERE text. The list is empty when there are none.
     */
    private static ArrayList<Remarks> getRetailerRemarksData(int surveyId) {
        open();

        ArrayList<Remarks> remarks = new ArrayList<Remarks>();


        Cursor surevyListCursor = db.query("retailer_remarks_table",
                new String[]{"survey_id", "remark_id", "is_available"}, "survey_id= '" + surveyId + "'", null, null, null, null);

        if (surevyListCursor.getCount() > 0) {
            surevyListCursor.moveToFirst();

        }

        while (!surevyListCursor.isAfterLast()) {
            Remarks surveyCategory = new Remarks();

            surveyCategory.setId(Utils.parseInteger(surevyListCursor.getString(surevyListCursor.getColumnIndex("remark_id"))));

            surveyCategory.setRemark(surevyListCursor.getString(surevyListCursor.getColumnIndex("is_available")));

            remarks.add(surveyCategory);

            surevyListCursor.moveToNext();

        }
        surevyListCursor.close();
        close();
        return remarks;
    }

    /**
     * Loads every merchandiser and, for each one, the shops whose rout_id equals that
     * merchandiser's id. It then stores the merchandiser list and a map from merchandiser id to
     * shops in SupervisorDataHolder. Merchandisers without shops get no map key, and the stored
     * list is null when merchandiser_table is empty.
     */
    public static void populateMerchandisorShopsListItems() {

        open();

        Vector<MerchandisorShopsList> merchandisorShopsListVector;
        Vector<Merchandisers> merchandisersListVector;
        Hashtable<String, Vector<MerchandisorShopsList>> merShopsListContainer = new Hashtable<String, Vector<MerchandisorShopsList>>();

        Merchandisers mercahndisorList;
        Cursor shpsCursor;
        Cursor merchandisorCursor = db.query("merchandiser_table",
                new String[]{"merchandiser_id",
                        "merchandiser_name"}, null, null, null, null,
                null);

        if (merchandisorCursor.getCount() > 0) {
            merchandisorShopsListVector = null;
            merchandisersListVector = new Vector<Merchandisers>();
            merchandisorCursor.moveToFirst();

        } else {
            merchandisorShopsListVector = null;
            merchandisersListVector = null;
        }

        while (!merchandisorCursor.isAfterLast()) {
            mercahndisorList = (new Merchandisers());
            mercahndisorList.setMerchandiserId(merchandisorCursor
                    .getString(merchandisorCursor
                            .getColumnIndex("merchandiser_id")));
            mercahndisorList.setMerchandiserName(merchandisorCursor
                    .getString(merchandisorCursor
                            .getColumnIndex("merchandiser_name")));

            merchandisersListVector.add(mercahndisorList);

            // The shop query runs once per merchandiser inside the outer loop, with the id quoted
            // into the WHERE text. Its cursor is closed before the outer cursor moves on.
            shpsCursor = db.query("shops_table", new String[]{
                            "rout_id",
                            "shop_id", "shop_name",
                            "shop_address"}, "rout_id"
                            + "='" + mercahndisorList.getMerchandiserId() + "'", null,
                    null, null, null);

            if (shpsCursor.getCount() > 0) {
                merchandisorShopsListVector = new Vector<MerchandisorShopsList>();
                shpsCursor.moveToFirst();
            } else {
                merchandisorShopsListVector = null;
            }
            while (!shpsCursor.isAfterLast()) {
                MerchandisorShopsList shopsList = new MerchandisorShopsList();
                shopsList.setMerchandisorId(shpsCursor
                        .getString(shpsCursor
                                .getColumnIndex("rout_id")));
                shopsList
                        .setShopId(shpsCursor.getString(shpsCursor
                                .getColumnIndex("shop_id")));
                shopsList.setShopName(shpsCursor.getString(shpsCursor
                        .getColumnIndex("shop_name")));
                shopsList.setShopAddress(shpsCursor.getString(shpsCursor
                        .getColumnIndex("shop_address")));
                merchandisorShopsListVector.add(shopsList);
                shpsCursor.moveToNext();
            }
            shpsCursor.close();

            if (merchandisorShopsListVector != null) {
                merShopsListContainer.put(mercahndisorList.getMerchandiserId(),
                        merchandisorShopsListVector);
            }
            merchandisorCursor.moveToNext();
        }
        merchandisorCursor.close();
        SupervisorDataHolder.getSupervisorDataHolder().setMerchandiserList(
                merchandisersListVector);
        SupervisorDataHolder.getSupervisorDataHolder().setMerShopsListContainer(
                merShopsListContainer);

        close();
    }

    /**
     * Copies the first suppervisor_table row into the shared SuperUploadAbleDataConteiner: route,
     * merchandiser, shop, remark, visit time and image blob. It then returns cursor.getCount().
     * With no rows the container is left untouched.
     */
    public static int populateSupervisorSavedData() {

        open();

        Cursor cursor = db.query("suppervisor_table",
                new String[]{"root_id",
                        "merchandiser_id",
                        "shop_id",
                        "remark_id",
                        "visit_time", "image"}, null,
                null, null, null, null);

        Log.i("RECORD SIZE", "<<<<>>" + cursor.getCount());

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            SuperUploadAbleDataConteiner
                    .getDataContainer()
                    .setSelectedRootId(
                            cursor.getString(cursor.getColumnIndex("root_id")));
            SuperUploadAbleDataConteiner.getDataContainer()
                    .setSelectedMerchandisorId(
                            cursor.getString(cursor.getColumnIndex("merchandiser_id")));
            SuperUploadAbleDataConteiner.getDataContainer()
                    .setSelectedShopId(
                            cursor.getString(cursor
                                    .getColumnIndex("shop_id")));
            // remark_id is stored as text and parsed with Utils.parseInteger.
            SuperUploadAbleDataConteiner.getDataContainer().setRemarksId(
                    Utils.parseInteger(cursor.getString(cursor.getColumnIndex("remark_id"))));
            SuperUploadAbleDataConteiner.getDataContainer().setShopTimeStamp(
                    cursor.getString(cursor.getColumnIndex("visit_time")));

            SuperUploadAbleDataConteiner.getDataContainer().setShopImage(
                    cursor.getBlob(cursor.getColumnIndex("image")));
        }
        cursor.close();
        int totalRecord = cursor.getCount();

        close();

        return totalRecord;
    }

    /**
     * Stores all routes in SupervisorDataHolder. The stored value is null, not an empty Vector,
     * when routs_table is empty.
     */
    public static void populateRootsListItems() {

        open();

        Vector<Route> roots = null;

        Cursor cursor = db.query("routs_table", new String[]{
                "rout_id", "toot_name",
                "root_date"}, null, null, null, null, null);

        if (cursor.getCount() > 0) {
            roots = new Vector<Route>();
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Route root = new Route();

            root.setId(cursor
                    .getString(cursor.getColumnIndex("rout_id")));
            root.setRoute_title(cursor.getString(cursor
                    .getColumnIndex("toot_name")));
            root.setRouteDate(cursor
                    .getString(cursor.getColumnIndex("root_date")));
            roots.add(root);
            cursor.moveToNext();
        }

        cursor.close();

        SupervisorDataHolder.getSupervisorDataHolder().setRoute(roots);

        close();
    }

    /**
     * Returns every merchandiser with id, name and code, or null when the table is empty.
     */
    public static ArrayList<Merchandiser> getMerchandiserListItems() {

        open();

        ArrayList<Merchandiser> merchandisers = null;

        Cursor cursor = db.query("merchandiser_table", new String[]{
                "merchandiser_id", "merchandiser_name", "merchandiser_code"}, null, null, null, null, null);

        if (cursor.getCount() > 0) {
            merchandisers = new ArrayList<Merchandiser>();
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Merchandiser merchandiser = new Merchandiser();

            merchandiser.setId(cursor
                    .getInt(cursor.getColumnIndex("merchandiser_id")));
            merchandiser.setTitle(cursor.getString(cursor
                    .getColumnIndex("merchandiser_name")));

            merchandiser.setUserCode(cursor
                    .getString(cursor.getColumnIndex("merchandiser_code")));

            merchandisers.add(merchandiser);

            cursor.moveToNext();
        }

        cursor.close();

        close();

        return merchandisers;
    }

    /**
     * Groups shop_action_table rows into two DataHolder maps. Actions are keyed by
     * shopId+rootId+parent title, and parent titles by shopId+rootId; both keys are concatenated
     * with no separator. Grouping relies on rows with equal keys arriving next to each other.
     * open() and close() are not called here, so db must already be open.
     */
    public static void populateShopActionsItems() {

        HashMap<String, Vector<ShopAction>> shopActionVector = null;

        Vector<ShopAction> shopActionsVector = null;

        Cursor cursor = db.query("shop_action_table", new String[]{"shop_id",
                        "shop_action_id", "shop_action_title",
                        "shop_root_id", "shop_action_parent_title"},
                null, null, null, null, null);

        if (cursor.getCount() > 0) {
            shopActionsVector = new Vector<ShopAction>();
            cursor.moveToFirst();
        } else {
            shopActionsVector = new Vector<ShopAction>();
        }
        String oldShopTypeId = null;
        String shopIdAndRootId = null;
        Vector<String> shopActionParentTitles = null;
        HashMap<String, Vector<String>> shopActionParentTitlesHashMap = null;

        while (!cursor.isAfterLast()) {
            ShopAction shopAction = new ShopAction();
            shopAction.shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
            shopAction.shopActionId = cursor.getString(cursor.getColumnIndex("shop_action_id"));
            shopAction.shopActionTitle = cursor.getString(cursor.getColumnIndex("shop_action_title"));
            shopAction.rootId = cursor.getString(cursor.getColumnIndex("shop_root_id"));
            shopAction.shopActionParentTitle = cursor.getString(cursor.getColumnIndex("shop_action_parent_title"));
            // The first row starts both maps and the running action list. For rows
            // (s1,r1,A),(s1,r1,A),(s1,r1,B),(s2,r1,A), the action map ends as s1r1A→2 rows,
            // s1r1B→1 and s2r1A→1, and the title map as s1r1→[A,B] and s2r1→[A].
            if (oldShopTypeId == null) {
                shopActionVector = new HashMap<String, Vector<ShopAction>>();
                oldShopTypeId = shopAction.shopId + shopAction.rootId + shopAction.shopActionParentTitle;
                shopIdAndRootId = shopAction.shopId + shopAction.rootId;
                shopActionParentTitles = new Vector<String>();
                shopActionParentTitles.add(shopAction.shopActionParentTitle);
                shopActionParentTitlesHashMap = new HashMap<String, Vector<String>>();
                shopActionsVector.add(shopAction);
            } else if (oldShopTypeId != null) {

                // When the action key changes, the finished list is stored. If only the parent
                // title changed, the new title joins the current shop's title list; otherwise the
                // shop's title list is stored and a new one begins.
                if (!oldShopTypeId.equals(shopAction.shopId + shopAction.rootId + shopAction.shopActionParentTitle)) {

                    shopActionVector.put(oldShopTypeId, shopActionsVector);
                    if (shopIdAndRootId.equals(shopAction.shopId + shopAction.rootId)) {
                        shopActionParentTitles.add(shopAction.shopActionParentTitle);
                    } else {
                        shopActionParentTitlesHashMap.put(shopIdAndRootId, shopActionParentTitles);
                        shopIdAndRootId = shopAction.shopId + shopAction.rootId;
                        shopActionParentTitles = new Vector<String>();
                        shopActionParentTitles.add(shopAction.shopActionParentTitle);

                    }

                }
                // A repeat of the same key appends to the current list, and a new key starts a
                // fresh list. If a key shows up again after other keys, its new list replaces the
                // earlier one in the map.
                if (oldShopTypeId.equals(shopAction.shopId + shopAction.rootId + shopAction.shopActionParentTitle)) {
                    shopActionsVector.add(shopAction);
                } else {
                    shopActionsVector = new Vector<ShopAction>();
                    shopActionsVector.add(shopAction);
                }
                oldShopTypeId = shopAction.shopId + shopAction.rootId + shopAction.shopActionParentTitle;


            }

            cursor.moveToNext();
        }

        // The loop stores a group only when the key changes, so the last group and title list are
        // flushed here. With no rows, both containers get empty maps instead of null.
        if (shopActionsVector.size() > 0) {
            shopActionVector.put(oldShopTypeId, shopActionsVector);
            shopActionParentTitlesHashMap.put(shopIdAndRootId, shopActionParentTitles);

            DataHolder.getDataHolder().setShopActionParentTitle(shopActionParentTitlesHashMap);
            DataHolder.getDataHolder().setShopActionContainer(shopActionVector);
        } else {
            DataHolder.getDataHolder().setShopActionParentTitle(new HashMap<String, Vector<String>>());
            DataHolder.getDataHolder().setShopActionContainer(new HashMap<String, Vector<ShopAction>>());
        }

        cursor.close();
    }

    //get the REMARKS OF RETAILER
    public static void populateRetailerRemarksTitle() {

        // Stores remark types 16, 17 and 18, one row each through GROUP BY with the title taken
        // from one row of the group, in DataHolder. The stored Vector is null when none exist.
        // Neither open() nor close() is called here.
        Vector<com.brilalin.main.bo.Remarks> remarks = null;
        //This query use to get the only three type of remarks
        Cursor cursor = db.rawQuery("SELECT  remarks_type_id,remarks_type_title FROM remarks_table WHERE remarks_type_id IN (16,17,18) group by remarks_type_id", null);
        if (cursor.getCount() > 0) {

            remarks = new Vector<com.brilalin.main.bo.Remarks>();
            cursor.moveToFirst();

        }

        while (!cursor.isAfterLast()) {
            com.brilalin.main.bo.Remarks surveyCategory = new com.brilalin.main.bo.Remarks();
            surveyCategory.setRemarkTypeId(cursor.getString(0));
            surveyCategory.setRemarkTypeTitle(cursor.getString(1));

            remarks.add(surveyCategory);
            cursor.moveToNext();

        }

        DataHolder.getDataHolder().setRetailerRemarksType(remarks);
        cursor.close();

    }

    // get shop counts per channel for the selected route, followed by a total
    public static ArrayList<RouteInfo> getRouteInfo(Context context) {

        // Counts the shops of the route saved in user preferences per channel, then appends a
        // "Total" entry with the sum. For channels holding 3 and 4 shops the list is
        // (name1,3),(name2,4),(Total,7); with no shops it is just (Total,0).
        open();

        ArrayList<RouteInfo> routList = new ArrayList<RouteInfo>();
        String[] queryArg = {UserPreferences.getPreferences().getUserSelectedRoot(context)};
        int totalCount = 0;

        // Grouping is by channel id, while the title is the bare shop_channel_name, taken from one
        // row of each group.
        Cursor routeInfoCursor = db.rawQuery("SELECT  shop_channel_name ,count(*)  FROM shops_table WHERE rout_id=? GROUP BY shop_channel_id", queryArg);

        if (routeInfoCursor.getCount() > 0) {
            routeInfoCursor.moveToFirst();

        }

        while (!routeInfoCursor.isAfterLast()) {
            RouteInfo routeInfo = new RouteInfo();
            routeInfo.setCount(routeInfoCursor.getInt(1));
            routeInfo.setTitle(routeInfoCursor.getString(0));

            totalCount = totalCount + routeInfo.getCount();
            routList.add(routeInfo);
            routeInfoCursor.moveToNext();

        }
        RouteInfo routeInfo = new RouteInfo();
        routeInfo.setTitle("Total");
        routeInfo.setCount(totalCount);
        routList.add(routeInfo);
        routeInfoCursor.close();
        close();
        return routList;
    }

    // get shop counts per channel for all shops, followed by a total
    public static ArrayList<RouteInfo> getRouteInfoData(Context context) {

        // Same per-channel counting and "Total" entry as getRouteInfo, but over the shops of every
        // route.
        open();

        ArrayList<RouteInfo> routList = new ArrayList<RouteInfo>();

        int totalCount = 0;

        Cursor routeInfoCursor = db.rawQuery("SELECT  shop_channel_name ,count(*)  from shops_table group by shop_channel_id", null);

        if (routeInfoCursor.getCount() > 0) {
            routeInfoCursor.moveToFirst();

        }

        while (!routeInfoCursor.isAfterLast()) {
            RouteInfo routeInfo = new RouteInfo();
            routeInfo.setCount(routeInfoCursor.getInt(1));
            routeInfo.setTitle(routeInfoCursor.getString(0));

            totalCount = totalCount + routeInfo.getCount();
            routList.add(routeInfo);
            routeInfoCursor.moveToNext();

        }
        RouteInfo routeInfo = new RouteInfo();
        routeInfo.setTitle("Total");
        routeInfo.setCount(totalCount);
        routList.add(routeInfo);
        routeInfoCursor.close();
        close();
        return routList;
    }




	/**
	 * Groups every remarks_table row by remark type id into a map and stores it in DataHolder. It
	 * does not call open() or close(). It assumes rows of the same type arrive together; a type
	 * that shows up again later gets a new list that replaces its earlier one.
	 */
	public static void populateRemarksListItems() {
	
		
		Vector<com.brilalin.main.bo.Remarks> remarksList = null;
		String oldRemarksTypeId=null;
		String newRemarksTypeId=null;
		HashMap<String, Vector<com.brilalin.main.bo.Remarks>> remarksByTypeId = null;
		Cursor cursorChild = db.query("remarks_table", new String[] {"remarks_id","remarks_name","remarks_type_id","remarks_type_title","skdna_active" , "asset_type_id" , "action_type"},
				null, null, null, null, null);
		// The cursor starts before the first row. When the table is empty, isAfterLast() is
		// already true, the loop never runs, and both remarksList and remarksByTypeId stay null. A null
		// map is then stored in the DataHolder.
		if(cursorChild.getCount()>0){
				remarksList=new Vector<com.brilalin.main.bo.Remarks>();
				cursorChild.moveToFirst();
		}
		
		// Consecutive rows with the same remark type id are collected into one list per type
		while (cursorChild.isAfterLast() == false) {
			com.brilalin.main.bo.Remarks remark = new com.brilalin.main.bo.Remarks();
			remark.setRemarkId(cursorChild.getString(cursorChild.getColumnIndex("remarks_id")));
			remark.setRemarkTitle(cursorChild.getString(cursorChild.getColumnIndex("remarks_name")));
			remark.setRemarkTypeId(cursorChild.getString(cursorChild.getColumnIndex("remarks_type_id")));
			remark.setRemarkTypeTitle(cursorChild.getString(cursorChild.getColumnIndex("remarks_type_title")));
			remark.setIsSKDNaActive(cursorChild.getString(cursorChild.getColumnIndex("skdna_active")));
			remark.setAssetTypeId(cursorChild.getString(cursorChild.getColumnIndex("asset_type_id")));
			remark.setActionType(cursorChild.getString(cursorChild.getColumnIndex("action_type")));
			
			if(oldRemarksTypeId==null)
			{
				remarksByTypeId = new HashMap<String, Vector<com.brilalin.main.bo.Remarks>>();
				oldRemarksTypeId=remark.getRemarkTypeId();
				remarksList.add(remark);
			}
			else
			{
				// For types 1, 1, 2 the map becomes 1→[first, second] and 2→[third]. The old list
				// is stored whenever the type changes, and a new list starts with the current row.
				newRemarksTypeId=remark.getRemarkTypeId();
				if(!oldRemarksTypeId.equals(newRemarksTypeId)) 
				{
				remarksByTypeId.put(oldRemarksTypeId, remarksList);
				
				}
				if(oldRemarksTypeId.equals(newRemarksTypeId)) 
				{
				remarksList.add(remark);
				}
				else  
				{
					remarksList = new Vector<com.brilalin.main.bo.Remarks>();
					remarksList.add(remark);
				}
				newRemarksTypeId=remark.getRemarkTypeId();
				oldRemarksTypeId=newRemarksTypeId;
			}
			// The map is stored after every row, so it is always current and the last group needs
			// no flush after the loop.
			remarksByTypeId.put(oldRemarksTypeId, remarksList);
			cursorChild.moveToNext();
		}
		cursorChild.close();
		DataHolder.getDataHolder().setRemarksContainer(remarksByTypeId);
		
	}

	/**
	 * Returns the remarks tied to one asset type id, which is concatenated into the WHERE text, or
	 * null when there are none.
	 */
	public static Vector<com.brilalin.main.bo.Remarks> getAssetRemarkList(int assetAgainstRemark) {
		
		open();
		Vector<com.brilalin.main.bo.Remarks> remarksList = null;
		Cursor cursorChild = db.query("remarks_table", new String[] {"remarks_id","remarks_name","remarks_type_id","remarks_type_title","skdna_active" , "asset_type_id" , "action_type"},
				"asset_type_id="+assetAgainstRemark, null, null, null, null);
		if(cursorChild.getCount()>0){
				remarksList=new Vector<com.brilalin.main.bo.Remarks>();
				cursorChild.moveToFirst();
		}
		
		while (cursorChild.isAfterLast() == false) {
			com.brilalin.main.bo.Remarks remarks = new com.brilalin.main.bo.Remarks();
			remarks.setRemarkId(cursorChild.getString(cursorChild.getColumnIndex("remarks_id")));
			remarks.setRemarkTitle(cursorChild.getString(cursorChild.getColumnIndex("remarks_name")));
			remarks.setRemarkTypeId(cursorChild.getString(cursorChild.getColumnIndex("remarks_type_id")));
			remarks.setRemarkTypeTitle(cursorChild.getString(cursorChild.getColumnIndex("remarks_type_title")));
			remarks.setIsSKDNaActive(cursorChild.getString(cursorChild.getColumnIndex("skdna_active")));
			remarks.setAssetTypeId(cursorChild.getString(cursorChild.getColumnIndex("asset_type_id")));
			remarks.setActionType(cursorChild.getString(cursorChild.getColumnIndex("action_type")));
			remarksList.add(remarks);
			cursorChild.moveToNext();
		}
		cursorChild.close();
		close();
		return remarksList;
		
	}

	
	/**
	 * Returns the products of one category of one channel and data type, ordered by the
	 * competition flag first and then by name ascending. Each product is tagged with the
	 * categoryId passed in. The value array is ordered data type, channel, category to match the
	 * placeholders.
	 */
	public static Vector<Product> getProductList(int dataType, int categoryId, int chennelId) {
		String arrValues[] = { dataType + "", chennelId + "", categoryId + "" };
		open();
		
		Vector<Product> vectorProduct = new Vector<Product>();		
		String queryProduct="SELECT  prdt.product_id, "
				+ "prdt.product_name ,product_must_have,product_facing_id "
							+ " ,is_compettion "  
							+ " ,depth_id " 
							+ "   FROM  category_table  ct,"
							+ "product_table prdt,asset_type_category_product_table ctprdt "
							+ "  WHERE ct.category_id=ctprdt.category_id "
							+ "AND ct.category_datatype= prdt.product_data_type "
							+ "AND prdt.product_id=ctprdt.product_id  "
							+ " AND ct.category_dataType=? "
							+ "AND ctprdt.asset_category_data_type= prdt.product_data_type "
							+ "AND ct.category_chennel_id=? "
							+ "AND ct.category_id=? ORDER BY  "
							+ " is_compettion , prdt.product_name  ASC;";
		Cursor productCursor = db.rawQuery(queryProduct, arrValues);
		if (productCursor.getCount() > 0) {
			productCursor.moveToFirst();
		}

		while (productCursor.isAfterLast() == false) {

			Product prod = new Product();
			prod.setCategoryId(categoryId + "");
			prod.setProductId(productCursor.getString(0));
			prod.setProductName(productCursor.getString(1));
			prod.setProductMustHave(productCursor.getString(2));
			prod.setFacing(productCursor.getInt(3));
			prod.setIsCompetitionProduct(productCursor.getInt(4));
			prod.setDepth(productCursor.getInt(5));
			vectorProduct.add(prod);
			productCursor.moveToNext();

		}

		productCursor.close();
		close();
		return vectorProduct;

	}

	

	/**
	 * Looks products up by category name instead of id, for any channel. GROUP BY
	 * prdt.product_name keeps one row per product name, with its other columns taken from one of
	 * that name's rows; results are ordered by the competition flag.
	 */
	public static Vector<Product> getProductList(int dataType, String categoryName) {
		String arrValues[] = { dataType + "", categoryName + "" };
		open();

		Vector<Product> vectorProduct = new Vector<Product>();		
		String queryProduct="SELECT  prdt.product_id, "
				+ "prdt.product_name ,product_must_have,product_facing_id "
							+ " ,is_compettion "  
							+ " ,depth_id " 
							+ "   FROM  category_table  ct,"
							+ "product_table prdt,asset_type_category_product_table ctprdt "
							+ "  WHERE ct.category_id=ctprdt.category_id "
							+ "AND ct.category_datatype= prdt.product_data_type "
							+ "AND prdt.product_id=ctprdt.product_id  "
							+ " AND ct.category_dataType=? "
							+ "AND ctprdt.asset_category_data_type= prdt.product_data_type "
							+ "AND ct.category_name=? "
							+ "GROUP BY prdt.product_name "
							+ "  ORDER BY "
							+ "is_compettion ASC;";
		Cursor productCursor = db.rawQuery(queryProduct, arrValues);
		if (productCursor.getCount() > 0) {
			productCursor.moveToFirst();
		}

		while (productCursor.isAfterLast() == false) {

			Product prod = new Product();
			prod.setProductId(productCursor.getString(0));
			prod.setProductName(productCursor.getString(1));
			prod.setProductMustHave(productCursor.getString(2));
			prod.setFacing(productCursor.getInt(3));
			prod.setIsCompetitionProduct(productCursor.getInt(4));
			prod.setDepth(productCursor.getInt(5));
			vectorProduct.add(prod);
			productCursor.moveToNext();

		}

		productCursor.close();
		close();
		return vectorProduct;

	}
	
	/**
	 * Returns the categories of one data type, channel and asset type, or null when there are
	 * none. Both ORDER BY columns are fixed by the filter, so the order among the results is
	 * whatever SQLite returns.
	 */
	public static Vector<Category> getCategoryProductList(int dataType,int chennelId ,int assetTypeId  ) {
		open();
		String arrValues[] = { dataType + "", chennelId + "", assetTypeId+"" };
		String categoryQuery = "SELECT category_id,"
				+ "category_name,category_asset_type_id,"
				+ "category_chennel_id,"
				+ "category_category_name,"
				+ "category_asset_type_name "
				+ ", has_sub_categories "
				+ ", categories_take_picure "
				+ ", sub_categories_take_picure "
				+ ", category_share_shelf "
				+ ", category_post_picture "
				+ ", sub_category_post_picture "
				+ " FROM category_table "
				+ "WHERE category_dataType=? "
				+ " AND category_chennel_id=? "
				+ "AND category_asset_type_id=? "
				+ " ORDER BY category_chennel_id,category_asset_type_id DESC";
		Cursor categoryCursor = db.rawQuery(categoryQuery, arrValues);
		Vector<Category> list = null;
		if (categoryCursor.getCount() > 0) {
			list = new Vector<Category>();
			categoryCursor.moveToFirst();
		}

		while (!categoryCursor.isAfterLast()) {

			Category category = new Category();
			category.setCategoryId(categoryCursor.getString(0));
			category.setCategoryName(categoryCursor.getString(1));
			category.setAssetTypeId(categoryCursor.getString(2));
			category.setChennelId(categoryCursor.getString(3));
			// category_category_name (index 4) goes into the channel name. Position 5 is not read;
			// 6 to 11 are the flags.
			category.setChannelName(categoryCursor.getString(4));
			category.setHasSubcategories(categoryCursor.getString(6));
			category.setCategoryTakePicture(categoryCursor.getString(7));
			category.setSubCategoryTakePicture(categoryCursor.getString(8));
			category.setShareOfShelf(categoryCursor.getInt(9));
			category.setPostCategoryPicture(categoryCursor.getString(10));
			category.setPostSubCategoryPicture(categoryCursor.getString(11));

			list.add(category);
			categoryCursor.moveToNext();
		}
		categoryCursor.close();
		close();
		return list;
	}
	

	/**
	 * Returns the distinct (asset type id, category name) pairs of one data type, so an asset type
	 * with two category names yields two entries. Returns null when there are none.
	 */
	public static Vector<Category> getCategoryProductList(int dataType) {
		open();
		String arrValues[] = { dataType + ""};
		String categoryQuery = "SELECT distinct category_asset_type_id,"
				+ "category_name  FROM category_table "
				+ "WHERE category_dataType=?";
		Cursor categoryCursor = db.rawQuery(categoryQuery, arrValues);
		Vector<Category> list = null;
		if (categoryCursor.getCount() > 0) {
			list = new Vector<Category>();
			categoryCursor.moveToFirst();
		}

		while (!categoryCursor.isAfterLast()) {

			Category category = new Category();
			category.setCategoryName(categoryCursor.getString(1));
			category.setAssetTypeId(categoryCursor.getString(0));
			list.add(category);
			categoryCursor.moveToNext();
		}
		categoryCursor.close();
		close();
		return list;
	}

	/**
	 * Same projection and mapping as the three-argument overload, without the asset type filter,
	 * ordered by asset type id ascending. Returns null when there are none.
	 */
	public static Vector<Category> getCategoryProductList(int dataType,int chennelId) {
		open();
		String arrValues[] = { dataType + "", chennelId + "" };
		String categoryQuery = "SELECT category_id,"
				+ "category_name,category_asset_type_id,"
				+ "category_chennel_id,"
				+ "category_category_name,"
				+ "category_asset_type_name "
				+ ", has_sub_categories "
				+ ", categories_take_picure "
				+ ", sub_categories_take_picure "
				+ ", category_share_shelf "
				+ ", category_post_picture "
				+ ", sub_category_post_picture "
				+ " FROM category_table "
				+ "WHERE category_dataType=? "
				+ " AND category_chennel_id=?  "
				+ " ORDER BY category_chennel_id,category_asset_type_id";
		Cursor categoryCursor = db.rawQuery(categoryQuery, arrValues);
		Vector<Category> list = null;
		if (categoryCursor.getCount() > 0) {
			list = new Vector<Category>();
			categoryCursor.moveToFirst();
		}

		while (!categoryCursor.isAfterLast()) {

			Category category = new Category();
			category.setCategoryId(categoryCursor.getString(0));
			category.setCategoryName(categoryCursor.getString(1));
			category.setAssetTypeId(categoryCursor.getString(2));
			category.setChennelId(categoryCursor.getString(3));
			category.setChannelName(categoryCursor.getString(4));
			category.setHasSubcategories(categoryCursor.getString(6));
			category.setCategoryTakePicture(categoryCursor.getString(7));
			category.setSubCategoryTakePicture(categoryCursor.getString(8));
			category.setShareOfShelf(categoryCursor.getInt(9));
			category.setPostCategoryPicture(categoryCursor.getString(10));
			category.setPostSubCategoryPicture(categoryCursor.getString(11));
			list.add(category);
			categoryCursor.moveToNext();
		}
		categoryCursor.close();
		close();
		return list;
	}

	/* Retrieve RouteList from the System DB */
	public static void populateRootsShopsListItems() {
		// Retrieve Routes
		Hashtable<String, String> metaDataRouteLinks = new Hashtable<String, String>();
		// Stores every route in DataHolder's route container, or null when there are none. open()
		// and close() are not called here, so db must already be open.
		Cursor rootCursor = db.query("routs_table", new String[] { "rout_id",
				"toot_name", "root_date" }, null, null, null, null, null);
		Vector<Route> rootList = null;
		if (rootCursor.getCount() > 0) {
			rootList = new Vector<Route>();
			rootCursor.moveToFirst();
		}
		while (rootCursor.isAfterLast() == false) {
			Route currentRoute = new Route();
			currentRoute.setId(rootCursor.getString(rootCursor
					.getColumnIndex("rout_id")));
			currentRoute.setRoute_title(rootCursor.getString(rootCursor
					.getColumnIndex("toot_name")));
			currentRoute.setRouteDate(rootCursor.getString(rootCursor
					.getColumnIndex("root_date")));
			
			rootList.add(currentRoute);
			
			rootCursor.moveToNext();
		}
		rootCursor.close();
	
		DataHolder.getDataHolder().setRouteContainer(rootList);
	}

	/* Retrieve RouteList from the System DB */
	public static Vector<Route> getOutOfRouteListByDate(Context context) {
		// Retrieve Routes
		open();
		Hashtable<String, String> metaDataRouteLinks = new Hashtable<String, String>();
		// Returns routes whose root_date is not like today's date from Utils.getCurrentDate(),
		// which is pasted into quotes in the SQL. Without % or _ in the date, LIKE works as an
		// equality test that ignores ASCII case. Returns null when every route carries today's
		// date.
		Cursor rootCursor = db.query("routs_table", new String[] { "rout_id",
				"toot_name", "root_date" }, "root_date not like  '"
				+ Utils.getCurrentDate() + "'", null, null, null, null);
		Vector<Route> rootList = null;
		if (rootCursor.getCount() > 0) {
			rootList = new Vector<Route>();
			rootCursor.moveToFirst();
		}
		while (rootCursor.isAfterLast() == false) {
			Route currentRoute = new Route();
			currentRoute.setId(rootCursor.getString(rootCursor
					.getColumnIndex("rout_id")));
			currentRoute.setRoute_title(rootCursor.getString(rootCursor
					.getColumnIndex("toot_name")));
			currentRoute.setRouteDate(rootCursor.getString(rootCursor
					.getColumnIndex("root_date")));
			
			rootList.add(currentRoute);
			
			rootCursor.moveToNext();
		}
		rootCursor.close();
		
		close();
		
		return rootList;
	}

	/* Retrieve RouteList from the System DB */
	public static Vector<Route> getOutOfRouteList(Context context) {
		// Retrieve Routes
		open();
		Hashtable<String, String> metaDataRouteLinks = new Hashtable<String, String>();
		// Returns routes whose name is not like the Utils.Root_Name entry chosen by
		// Utils.getCurrentDateRouteId(context); the name is pasted into quotes in the SQL. Returns
		// null when no route qualifies.
		Cursor rootCursor = db.query("routs_table", new String[] { "rout_id",
				"toot_name", "root_date" }, "toot_name not like  '"
				+ Utils.Root_Name[Utils.getCurrentDateRouteId(context)] + "'",
				null, null, null, null);
		Vector<Route> rootList = null;
		if (rootCursor.getCount() > 0) {
			rootList = new Vector<Route>();
			rootCursor.moveToFirst();
		}
		while (rootCursor.isAfterLast() == false) {
			Route currentRoute = new Route();
			currentRoute.setId(rootCursor.getString(rootCursor
					.getColumnIndex("rout_id")));
			currentRoute.setRoute_title(rootCursor.getString(rootCursor
					.getColumnIndex("toot_name")));
			currentRoute.setRouteDate(rootCursor.getString(rootCursor
					.getColumnIndex("root_date")));
			
			rootList.add(currentRoute);
			
			rootCursor.moveToNext();
		}
		rootCursor.close();
		
		close();
		
		return rootList;
	}

	/**
	 * Every group row is returned, in query order. The list is empty and not null when the table
	 * has no rows.
	 */
	public static ArrayList<ComplaintGroup> getComplaintGroups(){

		ArrayList<ComplaintGroup> complaintGroupArrayList;
		open();
		complaintGroupArrayList = new ArrayList<ComplaintGroup>();
		Cursor shopListCursor = db
				.rawQuery(
						"select    groupd_id,group_title from complaint_group_table",
						null);
		if (shopListCursor.getCount() > 0) {
			shopListCursor.moveToFirst();
		}

		while (shopListCursor.isAfterLast() == false) {
			ComplaintGroup complaintGroup = new ComplaintGroup();
			complaintGroup.setId(shopListCursor.getInt(0));
			complaintGroup.setTitle(shopListCursor
					.getString(1));
			complaintGroupArrayList.add(complaintGroup);
			shopListCursor.moveToNext();

		}
		shopListCursor.close();
		close();
		return complaintGroupArrayList;
	}

 /**
  * Returns the actions of one complaint category, with the category bound as text. The list is
  * empty when there are none.
  */
 public static ArrayList<ComplaintActions> getComplaintGroupsAction(int categoryId){

      open();

      String arrValues[] = { categoryId+""};

      ArrayList<ComplaintActions> complaintCategoriesArrayList = new ArrayList<ComplaintActions>();

      Cursor shopListCursor = db.rawQuery("SELECT    action_id,action_title FROM complaint_action_table WHERE category_id=?", arrValues);
      if (shopListCursor.getCount() > 0) {
        shopListCursor.moveToFirst();
      }

      while (shopListCursor.isAfterLast() == false) {
        ComplaintActions complaintCategories = new ComplaintActions();
        complaintCategories.setId(shopListCursor.getInt(0));
        complaintCategories.setTitle(shopListCursor.getString(1));
        complaintCategoriesArrayList.add(complaintCategories);
        shopListCursor.moveToNext();

      }
      shopListCursor.close();
      close();
      return complaintCategoriesArrayList;

    }

	/**
	 * Returns the categories of one complaint group with their instructions; groupId is
	 * concatenated into the SQL. The list is empty when there are none.
	 */
	public static ArrayList<ComplaintCategories> getComplaintGroupsCategory(int groupId){

		open();
		ArrayList<ComplaintCategories> complaintCategoriesArrayList;
		complaintCategoriesArrayList = new ArrayList<ComplaintCategories>();
		Cursor shopListCursor = db
				.rawQuery(
						"select    category_id,category_title , instructions from complaint_category_table WHERE groupd_id="+groupId,
						null);
		if (shopListCursor.getCount() > 0) {
			shopListCursor.moveToFirst();
		}

		while (shopListCursor.isAfterLast() == false) {
			ComplaintCategories complaintCategories = new ComplaintCategories();
			complaintCategories.setId(shopListCursor.getInt(0));
			complaintCategories.setTitle(shopListCursor
					.getString(1));
			complaintCategories.setInstruction(shopListCursor.getString(2));
			complaintCategoriesArrayList.add(complaintCategories);
			shopListCursor.moveToNext();

		}
		shopListCursor.close();
		close();
		return complaintCategoriesArrayList;
	}

/**
 * Always returns a SyncComplaintData for the shop and route, with an empty action list when
 * nothing was stored. Each row becomes a ComplaintActions with action id, category id, and
 * complaint_remark as the remark id.
 */
public static SyncComplaintData getComplaintSyncData(int shopId  ,int routeId ){

   String arrValues[] = { shopId+"" , routeId+"" };
   open();
   Cursor shopListCursor = db.rawQuery("SELECT survey_id, shop_id,rout_id,action_id,category_id,complaint_remark,image_url,image_time FROM complaint_sync_table WHERE shop_id=?  AND rout_id=?", arrValues);
   if (shopListCursor.getCount() > 0) {
    shopListCursor.moveToFirst();
   }

   SyncComplaintData  syncComplaintData = new SyncComplaintData();
   syncComplaintData.setShopId(shopId);
   syncComplaintData.setRouteId(routeId);

   ArrayList<ComplaintActions> complaintActionList = new ArrayList<ComplaintActions>();
   while (shopListCursor.isAfterLast() == false) {

    ComplaintActions complaintActions = new ComplaintActions();
    int actionId= shopListCursor.getInt(3);
    int complaintCategoryId= shopListCursor.getInt(4);
    String remarkId= shopListCursor.getString(5);
    String imageURL= shopListCursor.getString(6);
    String imageTime= shopListCursor.getString(7);

    complaintActions.setId(actionId);
    complaintActions.setComplaintCategoryId(complaintCategoryId);
    complaintActions.setRemarkId(remarkId);
    com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
    // Image url and time are copied only when complaint_remark is "Y", compared ignoring case; for
    // other values the attached Image stays empty. equalsIgnoreCase is called on the column value,
    // so that value must not be NULL.
    if(remarkId.equalsIgnoreCase("Y")){
     image.setImageUrl(imageURL);
     image.setImageTime(imageTime);
    }
    complaintActions.setImage(image);
    complaintActionList.add(complaintActions);
    shopListCursor.moveToNext();
   }
   syncComplaintData.setComplaintActionList(complaintActionList);


   shopListCursor.close();
   close();
   return syncComplaintData;

  }



/**
 * Counts complaint images with the given download status, or all of them when downloadStatus is
 * -1. count(*) always returns one row, so the result is 0 when none match.
 */
public static int getComplaintImage(int downloadStatus){

    Cursor shopListCursor =null;
    open();
    if (downloadStatus!=-1) {

      String arrValues[] = {downloadStatus+""};
      shopListCursor = db.rawQuery("select  COUNT( * )  from complaint_image_table WHERE" +
          "  complaint_image_download_status=?", arrValues);
    }else {
      shopListCursor = db.rawQuery("select  COUNT( * )  from complaint_image_table" , null);
    }

    if (shopListCursor.getCount() > 0) {
      shopListCursor.moveToFirst();
    }
    int count=0;
    while (shopListCursor.isAfterLast() == false) {

      count= shopListCursor.getInt(0);
      shopListCursor.moveToNext();

    }
    shopListCursor.close();
    close();
    return count;
  }
/**
 * Returns the complaint images whose download status is "2". The list is empty when there are
 * none.
 */
public static ArrayList<ComplaintImage> getComplaintImage(){

    String arrValues[] = { "2"};
    Cursor shopListCursor =null;
    open();
    ArrayList<ComplaintImage> complainImageArrayList = new ArrayList<ComplaintImage>();
      shopListCursor = db.rawQuery("select    action_id,complaint_image_id , complaint_image_download_status from complaint_image_table WHERE complaint_image_download_status= ?", arrValues);
    if (shopListCursor.getCount() > 0) {
      shopListCursor.moveToFirst();
    }

    while (shopListCursor.isAfterLast() == false) {
       ComplaintImage complaintImage = new ComplaintImage();
      complaintImage.setActionId(shopListCursor.getInt(0));
      complaintImage.setImageId(shopListCursor.getInt(1));
      complaintImage.setDownloadStatus(shopListCursor.getInt(2));
      complainImageArrayList.add(complaintImage);

      shopListCursor.moveToNext();

    }
    shopListCursor.close();
    close();
    return complainImageArrayList;
  }






    /**
     * Groups the display drive rows by shop, root and group and hands the
     * resulting maps to the DataHolder.
     */
    public static void populateDisplayDriveItemsItems() {

        // Turns display_drive_table into three DataHolder maps: products by shop_route_group,
        // distinct groupId_groupName strings by shop_route, and parent product titles by
        // shop_route. Grouping relies on rows with equal keys arriving together. open() and
        // close() are not called here.
        String oldShopTypeId = null;
        Vector<DisplayDriveOb> DisplayDriveVector;
        String key = null;
        
        String parentTitleKey = null;
        Vector<String> parentTitleVector = null;
        HashMap<String, Vector<String>> parentTitleHash = null;
        HashMap<String, Vector<DisplayDriveOb>> displayDriveHashMap = null;
        
        Cursor displayDriveCursor;

        String groupNameKey = null;
        String oldGroupNameKey = null;
        Vector<String> groupNameList = null;
        HashMap<String, Vector<String>> groupNameListMap = new HashMap<String, Vector<String>>();
        String[] theColumns = { "display_drive_shop_id", "display_drive_shop_root_id","display_drive_product_id",
                "display_drive_product_title","display_drive_product_remarkId","display_drive_group_id", "display_drive_group_name", "display_drive_image_time","facing","is_asset_avaiable"};


        String shopIdClm = "display_drive_shop_id";
        String imageTimeClm = "display_drive_image_time";
        String is_asset_avaiable = "is_asset_avaiable";
        String facing = "facing";
        String groupNameClm = "display_drive_group_name";


        displayDriveCursor = db.query("display_drive_table",
                theColumns, null,
                null, null, null, null);
        if (displayDriveCursor.getCount() > 0) {
            displayDriveCursor.moveToFirst();
            DisplayDriveVector = new Vector<>();

        } else {
           DisplayDriveVector = new Vector<>();
        }
        while (!displayDriveCursor.isAfterLast()) {
            DisplayDriveOb displayDrive = new DisplayDriveOb();
            displayDrive.setProductId(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex("display_drive_product_id")));

            displayDrive.setProductTitle(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex("display_drive_product_title")));
            displayDrive.setRemarkId(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex("display_drive_product_remarkId")));

            displayDrive.setShopId(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex(shopIdClm)));


            displayDrive.setRootId(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex("display_drive_shop_root_id")));

            displayDrive.setGroupId(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex("display_drive_group_id")));
            displayDrive.setGroupName(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex(groupNameClm)));
            displayDrive.setImageTime(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex(imageTimeClm)));
            displayDrive.setFacing(displayDriveCursor.getInt(displayDriveCursor
                    .getColumnIndex(facing)));
            displayDrive.setAssetAvaiable(displayDriveCursor.getString(displayDriveCursor
                    .getColumnIndex(is_asset_avaiable)));
            // key separates products by group, while groupNameKey identifies the shop on its
            // route. Both join ids with underscores: shop 5, route 2, group 9 gives "5_2_9" and
            // "5_2".
            key = displayDrive.getShopId() + "_" + displayDrive.getRootId()+"_"+displayDrive.getGroupId();

            groupNameKey = displayDrive.getShopId() + "_" + displayDrive.getRootId();


            // The group-name list of the current shop gets each groupId_groupName once. When the
            // shop key changes, a new list goes into the map at once, so a shop seen again later
            // gets a fresh list that replaces the earlier one.
            if (oldGroupNameKey == null) {
                oldGroupNameKey = groupNameKey;
                groupNameList = new Vector<String>();

                if (!groupNameList.contains(displayDrive.getGroupId() + "_" + displayDrive.getGroupName())) {
                    groupNameList.add(displayDrive.getGroupId() + "_" + displayDrive.getGroupName());
                }
                groupNameListMap.put(groupNameKey, groupNameList);
            } else {
                if (!oldGroupNameKey.equals(groupNameKey)) {
                    oldGroupNameKey = groupNameKey;
                    groupNameList = new Vector<String>();
                    groupNameListMap.put(groupNameKey, groupNameList);
                }

                if (!groupNameList.contains(displayDrive.getGroupId() + "_" + displayDrive.getGroupName())) {
                    groupNameList.add(displayDrive.getGroupId() + "_" + displayDrive.getGroupName());
                }
            }

            // For rows (5_2,g1,pA),(5_2,g1,pB),(5_2,g2,pC), the product map becomes 5_2_g1→[pA,pB]
            // and 5_2_g2→[pC], and the parent titles of 5_2 become [pA,pC]. Only the first product
            // title of each group run is recorded.
            if (oldShopTypeId == null) {
                displayDriveHashMap = new HashMap<String, Vector<DisplayDriveOb>>();
                oldShopTypeId = key;
                parentTitleKey = groupNameKey;
                parentTitleVector = new Vector<String>();
                parentTitleVector.add(displayDrive.getProductTitle());
                DisplayDriveVector.add(displayDrive);
                parentTitleHash = new HashMap<String, Vector<String>>();

            } else {


                // A new group key stores the finished product list. If the shop is unchanged, the
                // new row's title joins the shop's parent titles; otherwise the shop's titles are
                // stored and a new list starts.
                if (!oldShopTypeId.equals(key)) {
                    displayDriveHashMap.put(oldShopTypeId, DisplayDriveVector);
                    if(parentTitleKey.equals(groupNameKey)){
                        parentTitleVector.add(displayDrive.getProductTitle());
                    }else{
                        parentTitleHash.put(parentTitleKey,parentTitleVector);
                        parentTitleKey = groupNameKey;
                        parentTitleVector = new Vector<String>();
                        parentTitleVector.add(displayDrive.getProductTitle());
                    }

                }

                if (oldShopTypeId.equals(key)) {
                    DisplayDriveVector.add(displayDrive);
                } else {
                    DisplayDriveVector = new Vector<DisplayDriveOb>();
                    DisplayDriveVector.add(displayDrive);
                }
                oldShopTypeId = key;
            }
            displayDriveCursor.moveToNext();
        }

        // The last product list and title list are flushed here. With no rows, all three maps are
        // set empty rather than null.
        if(DisplayDriveVector.size()>0){
            displayDriveHashMap.put(oldShopTypeId, DisplayDriveVector);
            parentTitleHash.put(parentTitleKey,parentTitleVector);
            DataHolder.getDataHolder().setDisplayDriveProductListParentTitle(parentTitleHash);
            DataHolder.getDataHolder().setDisplayDriveProductListContainer(displayDriveHashMap);
            DataHolder.getDataHolder().setDisplayDriveGroupNamesListMap(groupNameListMap);

        }else{
            DataHolder.getDataHolder().setDisplayDriveProductListParentTitle(new HashMap<String, Vector<String>>());
            DataHolder.getDataHolder().setDisplayDriveProductListContainer(new HashMap<String, Vector<DisplayDriveOb>>());
            DataHolder.getDataHolder().setDisplayDriveGroupNamesListMap(new HashMap<String, Vector<String>>());
        }

        displayDriveCursor.close();

    }

    /**
     * Returns the RTM category and remark pairs of one survey in table order, keeping duplicates.
     * The Vector is empty when there are none.
     */
    public static Vector<RTMCategory> getRtmCategorySurveyData(long surveyId) {
        open();
        String Query = "SELECT rtm_category_id, remarks_id FROM merchandiser_survey_rtm_remarkts WHERE merchandiser_survey_id=?";
        Cursor cursor = db.rawQuery(Query, new String[]{"" + surveyId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        Vector<RTMCategory> rtmCategoryArrayList = new Vector<RTMCategory>();

        while (!cursor.isAfterLast()) {
            RTMCategory rtmCategory = new RTMCategory();
            rtmCategory.setCategoryId(cursor.getInt(0));
            rtmCategory.setRemarkId(cursor.getInt(1));
            rtmCategoryArrayList.add(rtmCategory);
            cursor.moveToNext();
        }

        cursor.close();
        close();
        return rtmCategoryArrayList;
    }

    /**
     * Returns the remark ids of one survey parsed with Utils.parseInteger, or null when there are
     * none. The survey id is quoted into the WHERE text.
     */
    public static ArrayList<Integer> readRetailerRemarks(long surveyId) {
        open();

        String[] theColumns = { "survey_id", "remark_id", "is_available" };
        String selection = "survey_id"
                + "= '" + surveyId + "'";

        String remrksId = "remark_id";

        Cursor remarksCursor = db.query("retailer_remarks_table",
                theColumns, selection,
                null, null, null, null);
        ArrayList<Integer> retailRemarksList = null;
        if (remarksCursor.getCount() > 0) {
            remarksCursor.moveToFirst();
            retailRemarksList = new ArrayList<>();
        }
        while (!remarksCursor.isAfterLast()) {
            Integer retailerRemarks = Utils.parseInteger(remarksCursor
                    .getString(remarksCursor
                            .getColumnIndex(remrksId)));

            retailRemarksList.add(retailerRemarks);

            remarksCursor.moveToNext();
        }
        close();
        return retailRemarksList;
    }

    /**
     * Same query as getRtmCategorySurveyData, returned as a map from category id to remark id. A
     * category stored twice keeps the remark of the later row. The map is empty when there are
     * none.
     */
    public static HashMap<Integer,Integer> getTertiaryRtmCategorySurveyData(long surveyId) {
        open();
        String Query = "SELECT rtm_category_id, remarks_id FROM merchandiser_survey_rtm_remarkts WHERE merchandiser_survey_id=?";
        Cursor cursor = db.rawQuery(Query, new String[]{"" + surveyId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        HashMap<Integer,Integer> rtmCategoryMap = new HashMap<>();

        while (!cursor.isAfterLast()) {
            rtmCategoryMap.put(cursor.getInt(0),cursor.getInt(1));
            cursor.moveToNext();
        }

        cursor.close();
        close();
        return rtmCategoryMap;
    }

    /**
     * Returns the complaint images of one action, each with id and download status. The list is
     * empty when there are none.
     */
    public static ArrayList<ComplaintImage> getComplaintImageByActionId(int actionId) {
        open();
        String Query = "SELECT    action_id,complaint_image_id , complaint_image_download_status FROM complaint_image_table WHERE action_id=?";
        Cursor cursor = db.rawQuery(Query, new String[]{"" + actionId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        ArrayList<ComplaintImage> complainImageArrayList = new ArrayList<ComplaintImage>();
        while (!cursor.isAfterLast()) {

            ComplaintImage complaintImage;
            complaintImage = new ComplaintImage();

			complaintImage.setActionId(cursor.getInt(0));
            complaintImage.setImageId(cursor.getInt(1));
            complaintImage.setDownloadStatus(cursor.getInt(2));
            complainImageArrayList.add(complaintImage);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return complainImageArrayList;
    }

    /**
     * Returns every additional picture category with its title and required_picture value. The
     * list is empty when there are none.
     */
    public static ArrayList<AdditionalPicture> getAdditionalPictureInfo(Context context) {
        open();
        String Query = "SELECT  category_id ,category_title,required_picture  from additional_pictures_table";
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        ArrayList<AdditionalPicture> additionalPictureArrayList = new ArrayList<AdditionalPicture>();
        while (!cursor.isAfterLast()) {
            AdditionalPicture additionalPicture;
            additionalPicture = new AdditionalPicture();
            additionalPicture.setCategoryId(cursor.getInt(0));
            additionalPicture.setCategoryTitle(cursor.getString(1));
            additionalPicture.setRequiredPicture(cursor.getString(2));
            additionalPictureArrayList.add(additionalPicture);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return additionalPictureArrayList;
    }

    /**
     * Returns the RTM categories allocated to one shop through rtm_shop_categories, with their
     * titles. The Vector is empty when there are none.
     */
    public static Vector<RTMCategory> getRtmCategoryData(int shopId) {
        open();
        String Query = "SELECT rtm_categories.rtm_category_id, title FROM rtm_categories,rtm_shop_categories WHERE rtm_shop_categories.rtm_category_id=rtm_categories.rtm_category_id AND shop_id=?";
        Cursor cursor = db.rawQuery(Query, new String[]{"" + shopId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        Vector<RTMCategory> rtmCategoryArrayList = new Vector<RTMCategory>();

        while (!cursor.isAfterLast()) {
            RTMCategory rtmCategory = new RTMCategory();
            rtmCategory.setCategoryId(cursor.getInt(0));
            rtmCategory.setCategoryTitle(cursor.getString(1));
            rtmCategoryArrayList.add(rtmCategory);
            cursor.moveToNext();
        }

        cursor.close();
        close();
        return rtmCategoryArrayList;
    }

    /**
     * Returns the category image record of one survey, asset type and product category, reading
     * only the first matching row. A CategoryImage is returned even when nothing matches, with
     * none of these fields set, so callers cannot test the result for null.
     */
    public static CategoryImage getCategoryImageData(int surveyId, int assetTypeId, int categoryId) {
        open();
        String theColumns[] = { "merchandiser_survey_id", "asset_type_id",
                "product_category_id", "remark_id", "rtm_remarks_id",
                "start_time", "end_time", "befor_image_url",
                "before_image_datetime", "after_imageUrl",
                "after_image_datetime" };

        Cursor cursor = db.query("merchandiser_surveys_images", theColumns,
                "merchandiser_survey_id=" + surveyId + " AND asset_type_id="
                        + assetTypeId + " AND product_category_id="
                        + categoryId, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        CategoryImage categoryImage = new CategoryImage();
        // Only the first matching row is read.
        if (!cursor.isAfterLast()) {
            categoryImage.setSurveyId(cursor.getInt(cursor
                    .getColumnIndex("merchandiser_survey_id")));
            categoryImage.setAssetTypeCategryId(cursor.getInt(cursor
                    .getColumnIndex("asset_type_id")));
            categoryImage.setProductCategoryId(cursor.getInt(cursor
                    .getColumnIndex("product_category_id")));

            categoryImage.setRemarksId(cursor.getInt(cursor
                    .getColumnIndex("remark_id")));
            categoryImage.setRtmRemarksId(cursor.getInt(cursor
                    .getColumnIndex("rtm_remarks_id")));

            categoryImage.setStartTime(cursor.getString(cursor
                    .getColumnIndex("start_time")));
            categoryImage.setEndTime(cursor.getString(cursor
                    .getColumnIndex("end_time")));

            // The before image takes befor_image_url and before_image_datetime; the after image
            // takes after_imageUrl and after_image_datetime.
            Image image = new Image();
            image.setUrl(cursor.getString(cursor
                    .getColumnIndex("befor_image_url")));
            image.setTime(cursor.getString(cursor
                    .getColumnIndex("before_image_datetime")));

            Image afterImage = new Image();
            afterImage.setUrl(cursor.getString(cursor
                    .getColumnIndex("after_imageUrl")));
            afterImage.setTime(cursor.getString(cursor
                    .getColumnIndex("after_image_datetime")));

            categoryImage.setImage(image);
            categoryImage.setAfterImage(afterImage);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return categoryImage;
    }

    /**
     * Returns every category image record of one survey, with surveyId concatenated into the
     * selection. The list is empty when there are none.
     */
    public static ArrayList<CategoryImage> getCategoryImageListItems(int surveyId) {
        open();

        String[] theColumns = { "merchandiser_survey_id", "asset_type_id",
                "product_category_id", "remark_id", "rtm_remarks_id",
                "start_time", "end_time", "befor_image_url",
                "before_image_datetime", "after_imageUrl",
                "after_image_datetime" , "is_main_category"};
        String category = "merchandiser_survey_id=" + surveyId;

        String before_image_url_clm = "befor_image_url";

        Cursor cursor = db.query("merchandiser_surveys_images", theColumns,
                category, null, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        ArrayList<CategoryImage> categoryImageArrayList = new ArrayList<CategoryImage>();

        while (!cursor.isAfterLast()) {

            CategoryImage categoryImage = new CategoryImage();

            categoryImage.setSurveyId(cursor.getInt(cursor
                    .getColumnIndex("merchandiser_survey_id")));
            categoryImage.setAssetTypeCategryId(cursor.getInt(cursor
                    .getColumnIndex("asset_type_id")));
            categoryImage.setIsMainCategory(cursor.getString(cursor
                    .getColumnIndex("is_main_category")));
            // Rows flagged is_main_category "Y" get product category id -1 instead of the stored
            // value. equals is called on the column value, so it must not be NULL.
            if (categoryImage.getIsMainCategory().equals("Y")) {
                categoryImage.setProductCategoryId(-1);
            } else {
                categoryImage.setProductCategoryId(cursor.getInt(cursor
                        .getColumnIndex("product_category_id")));
            }

            categoryImage.setRemarksId(cursor.getInt(cursor
                    .getColumnIndex("remark_id")));
            categoryImage.setRtmRemarksId(cursor.getInt(cursor
                    .getColumnIndex("rtm_remarks_id")));

            categoryImage.setStartTime(cursor.getString(cursor
                    .getColumnIndex("start_time")));
            categoryImage.setEndTime(cursor.getString(cursor
                    .getColumnIndex("end_time")));

            Image image = new Image();
            image.setUrl(cursor.getString(cursor
                    .getColumnIndex(before_image_url_clm)));
            image.setTime(cursor.getString(cursor
                    .getColumnIndex("before_image_datetime")));

            Image afterImage = new Image();
            afterImage.setUrl(cursor.getString(cursor
                    .getColumnIndex("after_imageUrl")));
            afterImage.setTime(cursor.getString(cursor
                    .getColumnIndex("after_image_datetime")));

            categoryImage.setImage(image);
            categoryImage.setAfterImage(afterImage);
            categoryImageArrayList.add(categoryImage);

            cursor.moveToNext();
        }
        cursor.close();
        close();

        return categoryImageArrayList;
    }

    /**
     * Same as the single-argument overload, restricted to one asset type; both ids are
     * concatenated into the selection.
     */
    public static ArrayList<CategoryImage> getCategoryImageListItems(int surveyId, int assetTypeId) {
        open();

        String[] theColumns = { "merchandiser_survey_id", "asset_type_id",
                "product_category_id", "remark_id", "rtm_remarks_id",
                "start_time", "end_time", "befor_image_url",
                "before_image_datetime", "after_imageUrl",
                "after_image_datetime" , "is_main_category"};
        String category = "merchandiser_survey_id=" + surveyId+" AND asset_type_id="+ assetTypeId;

        String before_image_url_clm = "befor_image_url";

        Cursor cursor = db.query("merchandiser_surveys_images", theColumns,
                category, null, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        ArrayList<CategoryImage> categoryImageArrayList = new ArrayList<CategoryImage>();

        while (!cursor.isAfterLast()) {

            CategoryImage categoryImage = new CategoryImage();

            categoryImage.setSurveyId(cursor.getInt(cursor
                    .getColumnIndex("merchandiser_survey_id")));
            categoryImage.setAssetTypeCategryId(cursor.getInt(cursor
                    .getColumnIndex("asset_type_id")));
            categoryImage.setIsMainCategory(cursor.getString(cursor
                    .getColumnIndex("is_main_category")));
            if (categoryImage.getIsMainCategory().equals("Y")) {
                categoryImage.setProductCategoryId(-1);
            } else {
                categoryImage.setProductCategoryId(cursor.getInt(cursor
                        .getColumnIndex("product_category_id")));
            }

            categoryImage.setRemarksId(cursor.getInt(cursor
                    .getColumnIndex("remark_id")));
            categoryImage.setRtmRemarksId(cursor.getInt(cursor
                    .getColumnIndex("rtm_remarks_id")));

            categoryImage.setStartTime(cursor.getString(cursor
                    .getColumnIndex("start_time")));
            categoryImage.setEndTime(cursor.getString(cursor
                    .getColumnIndex("end_time")));

            Image image = new Image();
            image.setUrl(cursor.getString(cursor
                    .getColumnIndex(before_image_url_clm)));
            image.setTime(cursor.getString(cursor
                    .getColumnIndex("before_image_datetime")));

            Image afterImage = new Image();
            afterImage.setUrl(cursor.getString(cursor
                    .getColumnIndex("after_imageUrl")));
            afterImage.setTime(cursor.getString(cursor
                    .getColumnIndex("after_image_datetime")));

            categoryImage.setImage(image);
            categoryImage.setAfterImage(afterImage);
            categoryImageArrayList.add(categoryImage);

            cursor.moveToNext();
        }
        cursor.close();
        close();

        return categoryImageArrayList;
    }

    /**
     * Returns the questions linked to an asset-type category through channel_category_questions,
     * ordered by q.order_id. The aliases give the cursor plain column names for the lookups below.
     */
    public static ArrayList<Question> getQuestionList(int assetTypeCategoryId) {
        open();

        String query = "SELECT q.id As id,q.title As title, q.question_type As question_type, q.length As length, q.data_type As data_type,q.is_required As is_required, q.status As status FROM questions q,channel_category_questions ccq WHERE q.id=ccq.question_id AND ccq.asset_type_category_id=? ORDER BY  q.order_id ;";

        Cursor cursor = db.rawQuery(query, new String[] { ""
                + assetTypeCategoryId });
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        ArrayList<Question> questionArrayList = new ArrayList<Question>();
        while (!cursor.isAfterLast()) {
            Question question = new Question();
            question.setId(cursor.getInt(cursor.getColumnIndex("id")));
            question.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            question.setQuestionType(cursor.getString(cursor
                    .getColumnIndex("question_type")));
            question.setLength(cursor.getInt(cursor.getColumnIndex("length")));
            question.setDataType(cursor.getInt(cursor
                    .getColumnIndex("data_type")));
            // The status column is stored as the sub-question flag.
            question.setIsSubQuestion(cursor.getString(cursor
                    .getColumnIndex("status")));
            question.setIsRequired(cursor.getString(cursor
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return questionArrayList;
    }



    /**
     * Same projection and mapping as getQuestionList, but filtered by question category.
     */
    public static ArrayList<Question> getQuestionListByCategory(int questionCategoryId) {
        String[] args = {String.valueOf(questionCategoryId)};
        open();
        ArrayList<Question> list = new ArrayList<>();
        String query = "SELECT q.id As id,"
                + "q.title As title,"
                + "q.question_type As question_type,"
                + "q.length As length,"
                + "q.data_type As data_type,"
                + "q.is_required As is_required,"
                + "q.status As status "
                + "FROM questions q,channel_category_questions ccq "
                + "WHERE q.id=ccq.question_id AND ccq.question_category_id=? ORDER BY "
                + " q.order_id;";

        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Question q = new Question();
            q.setId(c.getInt(c.getColumnIndex("id")));
            q.setTitle(c.getString(c.getColumnIndex("title")));
            q.setQuestionType(c.getString(c.getColumnIndex("question_type")));
            q.setLength(c.getInt(c.getColumnIndex("length")));
            q.setDataType(c.getInt(c.getColumnIndex("data_type")));
            q.setIsSubQuestion(c.getString(c.getColumnIndex("status")));
            q.setIsRequired(c.getString(c.getColumnIndex("is_required")));
            list.add(q);
            c.moveToNext();
        }

        c.close();
        close();
        return list;
    }
    /**
     * Returns the question category's list minus one question id. The args array puts the category
     * first to match the placeholder order.
     */
    public static ArrayList<Question> getQuestionListByCategoryExcludingHotspot(int questionId, int questionCategoryId) {
        String[] args = {String.valueOf(questionCategoryId), String.valueOf(questionId)};
        open();
        ArrayList<Question> list = new ArrayList<>();
        String query = "SELECT q.id As id,"
                + "q.title As title,"
                + "q.question_type As question_type,"
                + "q.length As length,"
                + "q.data_type As data_type,"
                + "q.is_required As is_required,"
                + "q.status As status "
                + "FROM questions q,channel_category_questions ccq "
                + "WHERE q.id=ccq.question_id AND ccq.question_category_id=? AND ccq.question_id!=? ORDER BY "
                + " q.order_id;";

        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Question q = new Question();
            q.setId(c.getInt(c.getColumnIndex("id")));
            q.setTitle(c.getString(c.getColumnIndex("title")));
            q.setQuestionType(c.getString(c.getColumnIndex("question_type")));
            q.setLength(c.getInt(c.getColumnIndex("length")));
            q.setDataType(c.getInt(c.getColumnIndex("data_type")));
            q.setIsSubQuestion(c.getString(c.getColumnIndex("status")));
            q.setIsRequired(c.getString(c.getColumnIndex("is_required")));
            list.add(q);
            c.moveToNext();
        }

        c.close();
        close();
        return list;
    }
    /**
     * Returns the rows of one question inside one category. The args array is ordered category
     * then question.
     */
    public static ArrayList<Question> getQuestionListByCategoryQuestion(int questionId, int questionCategoryId) {

        String[] args = {String.valueOf(questionCategoryId), String.valueOf(questionId)};
        open();
        ArrayList<Question> list = new ArrayList<>();
        String query = "SELECT q.id As id,"
                + "q.title As title,"
                + "q.question_type As question_type,"
                + "q.length As length,"
                + "q.data_type As data_type,"
                + "q.is_required As is_required,"
                + "q.status As status "
                + "FROM questions q,channel_category_questions ccq "
                + "WHERE q.id=ccq.question_id AND ccq.question_category_id=? AND ccq.question_id=?;";

        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Question q = new Question();
            q.setId(c.getInt(c.getColumnIndex("id")));
            q.setTitle(c.getString(c.getColumnIndex("title")));
            q.setQuestionType(c.getString(c.getColumnIndex("question_type")));
            q.setLength(c.getInt(c.getColumnIndex("length")));
            q.setDataType(c.getInt(c.getColumnIndex("data_type")));
            q.setIsSubQuestion(c.getString(c.getColumnIndex("status")));
            q.setIsRequired(c.getString(c.getColumnIndex("is_required")));
            list.add(q);
            c.moveToNext();
        }

        c.close();
        close();
        return list;

    }

    /**
     * Returns the options of one question through question_options, each with its conditional
     * question id and take_picture flag, in table order.
     */
    public static ArrayList<Option> getOptionList(int questionId) {
        String[] args = {String.valueOf(questionId)};
        open();
        ArrayList<Option> list = new ArrayList<>();
        String query = "SELECT op.id As id,op.title As title,op.conditional_question_id As conditional_question_id, op.take_picture As take_picture FROM options op ,questions q,question_options qo WHERE op.id=qo.option_id AND q.id=qo.question_id AND q.id=?";
        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Option o = new Option();
            o.setId(c.getInt(c.getColumnIndex("id")));
            o.setTitle(c.getString(c.getColumnIndex("title")));
            o.setConditionalFieldId(c.getInt(c.getColumnIndex("conditional_question_id")));
            o.setTakePicture(c.getString(c.getColumnIndex("take_picture")));
            list.add(o);
            c.moveToNext();
        }
        c.close();
        close();
        return list;

    }

    /**
     * Returns the question category for one channel and category id, or null when there is none;
     * several matches leave the last row. qcctID is the channel link id and qctID the category id.
     */
    public static QuestionCategory getQuestionCategoryList(int channelId, int questionCategoryId) {
        String[] args = {String.valueOf(channelId), String.valueOf(questionCategoryId)};
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("qcct.id").append(" qcctID ");
        sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
        sql.append(",").append("qct.has_planogram");
        sql.append(" FROM ");
        sql.append("question_category qct ");
        sql.append(",").append("question_category_channel qcct ");
        sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
        sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.id").append("=?");
        open();
        Cursor c = db.rawQuery(sql.toString(), args);
        QuestionCategory qc = null;
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            qc = new QuestionCategory();
            qc.setId(c.getInt(c.getColumnIndex("qcctID")));
            qc.setTitle(c.getString(c.getColumnIndex("title")));
            qc.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
            qc.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
            c.moveToNext();
        }
        c.close();
        close();
        return qc;
    }

    // Top-level categories 5 and 6 of the channel
    public static ArrayList<QuestionCategory> getQuestionCategoryTertiaryList(int channelId) {
        String[] args = {String.valueOf(channelId)};
        StringBuilder sql = new StringBuilder();
        // The two string constants differ, so equalsIgnoreCase is always false and only the else
        // branch runs. That branch selects top-level rows (parent_id -1) ordered by order_id.
        if ("PNG".equalsIgnoreCase("CBL")) {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.id").append(" NOT IN(3,2)");

        } else {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram").append(",").append("qct.parent_id").append(",").append("qct.order_id");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.parent_id").append("=-1 AND ").
                    append("qct.id").append("  IN(5,6)").append(" ORDER BY ").append("order_id");
        }
        open();
        ArrayList<QuestionCategory> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            QuestionCategory qc = new QuestionCategory();
            qc.setId(c.getInt(c.getColumnIndex("qcctID")));
            qc.setTitle(c.getString(c.getColumnIndex("title")));
            qc.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
            qc.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
            list.add(qc);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }


    /**
     * Returns every TPOSM category except id 11, with duplicate rows removed by DISTINCT.
     */
    public static ArrayList<TposmCategory> getTPOSMOrderCategoryList() {
        open();
        ArrayList<TposmCategory> list = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT Distinct tposm_category_table.id, tposm_category_table.title ");
        query.append(" FROM tposm_category_table  WHERE  tposm_category_table.id!=11");
        Cursor c = db.rawQuery(query.toString(), null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmCategory tposmCategory = new TposmCategory();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    /**
     * Returns the TPOSM types mapped to one category, ordered by the type's order_id; categoryId
     * is concatenated into the SQL. Position 2 is the category-type mapping id, and the value is
     * prefixed with "", so a NULL value becomes the text "null".
     */
    public static ArrayList<TposmType> getTPOSMTypesDeploymentOrder(int categoryId) {
        open();
        ArrayList<TposmType> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT distinct tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id,"
                + "tpsom_types_table.tpsom_type_remark_ID,tpsom_types_table.tpsom_type_value,tpsom_types_table.order_id "
                + " FROM tposm_category_table,tposm_category_types_table ,tpsom_types_table "
                + "   WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id "
                + "  AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id "
                + " AND tposm_category_table.id= " + categoryId + " ORDER BY  tpsom_types_table.order_id ", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmType tposmCategory = new TposmType();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            tposmCategory.setCategoryMapId(c.getInt(2));
            tposmCategory.setRemarkTypeId(c.getInt(3));
            tposmCategory.setValue1(""+c.getString(4));

            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    public static ArrayList<QuestionCategory> getQuestionCategoryList(int channelId) {
        String[] args = {String.valueOf(channelId)};
        StringBuilder sql = new StringBuilder();
        // As in getQuestionCategoryTertiaryList, only the else branch runs. It selects the
        // channel's top-level categories except 5 and 6, ordered by order_id, each with its
        // optional flag.
        if ("PNG".equalsIgnoreCase("CBL")) {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.id").append(" NOT IN(3,2)");

        } else {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram").append(",").append("qct.parent_id").append(",").append("qct.order_id").append(",").append("qct.optional");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.parent_id").append("=-1 AND ").
                    append("qct.id").append(" NOT IN(5,6)").append(" ORDER BY ").append("order_id");
        }
        open();
        ArrayList<QuestionCategory> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            QuestionCategory qc = new QuestionCategory();
            qc.setId(c.getInt(c.getColumnIndex("qcctID")));
            qc.setTitle(c.getString(c.getColumnIndex("title")));
            qc.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
            qc.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
            qc.setOptional(c.getString(c.getColumnIndex("optional")));
            list.add(qc);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    /**
     * Returns the shops of one route with a shorter projection than getSelectedRouteShop, or null
     * when there are none; routeId is bound as text.
     */
    public static ArrayList<Shop> getRouteShopsList(String routeId) {
        open();
        Cursor c = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id", "shop_channel_name",
                "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available", "shop_longitude", "shop_latitude", "chiller_verification_tab",
                "is_hanger_allocated", "shop_is_rtm_allocated", "shop_group_id", "shop_trade_letter", "shop_is_pop_allocated", "is_retailer_remark_allocated", "is_additional_pic_allocated"},
                "rout_id=?", new String[]{String.valueOf(routeId)}, null, null, null);
        ArrayList<Shop> list = null;
        if (c.getCount() > 0) {
            list = new ArrayList<>();
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Shop s = new Shop();
            s.rootId = c.getString(c.getColumnIndex("rout_id"));
            s.id = c.getString(c.getColumnIndex("shop_id"));
            s.shop_name = c.getString(c.getColumnIndex("shop_name"));
            s.shopAddress = c.getString(c.getColumnIndex("shop_address"));
            s.chennelId = c.getString(c.getColumnIndex("shop_channel_id"));
            s.isDiskDrive = c.getString(c.getColumnIndex("shop_is_disk_drive"));
            s.chennelName = c.getString(c.getColumnIndex("shop_channel_name"));
            s.isChiilerAvailable = c.getString(c.getColumnIndex("shop_is_chiller_available"));
            s.isTakeOffAvailable = c.getString(c.getColumnIndex("shop_is_take_off_available"));
            s.longitude = c.getString(c.getColumnIndex("shop_longitude"));
            s.latitude = c.getString(c.getColumnIndex("shop_latitude"));
            s.isCompetitionAvailable = c.getString(c.getColumnIndex("shop_is_competition_available"));
            s.isChillerVerificationTab = c.getString(c.getColumnIndex("chiller_verification_tab"));
            s.setHangerAllocated(c.getInt(c.getColumnIndex("is_hanger_allocated")));
            s.setIsRtmAllocated(c.getString(c.getColumnIndex("shop_is_rtm_allocated")));
            s.setShopGroupId(c.getInt(c.getColumnIndex("shop_group_id")));
            s.setIsTradeLetterAllocated(c.getInt(c.getColumnIndex("shop_trade_letter")));
            s.setIsPOPActive(c.getString(c.getColumnIndex("shop_is_pop_allocated")));
            s.setIsRetailerRemarkActive(c.getString(c.getColumnIndex("is_retailer_remark_allocated")));
            s.setIsAdditionalPicTab(c.getString(c.getColumnIndex("is_additional_pic_allocated")));
            list.add(s);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    /**
     * Same categories as getTPOSMOrderCategoryList (every id except 11), without DISTINCT.
     */
    public static ArrayList<TposmCategory> getTPOSMCategoryList() {
        open();
        ArrayList<TposmCategory> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT  id ,title  from tposm_category_table WHERE  id!=11", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmCategory tposmCategory = new TposmCategory();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    /**
     * Returns the types of one category that also appear in tpsom_category_loading_sync_table, on
     * any date. There is no DISTINCT, so a type loaded several times appears once per loading row.
     */
    public static ArrayList<TposmType> getTPOSMTypesDeployment(int categoryId) {
        open();
        ArrayList<TposmType> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT  tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id,"
                + "tpsom_types_table.tpsom_type_remark_ID,tpsom_types_table.tpsom_type_value "
                + " FROM tposm_category_table,tposm_category_types_table ,tpsom_types_table ,tpsom_category_loading_sync_table "
                + "  WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id "
                + "  AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id "
                + " AND   tposm_category_table.id=tpsom_category_loading_sync_table.tpsom_category_id "
                + "      AND   tpsom_types_table.id=tpsom_category_loading_sync_table.tpsom_type_id "
                + "  AND tposm_category_table.id= " + categoryId
                , null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmType tposmCategory = new TposmType();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            tposmCategory.setCategoryMapId(c.getInt(2));
            tposmCategory.setRemarkTypeId(c.getInt(3));
            tposmCategory.setValue1(c.getString(4));
            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }



    /**
     * Returns every type mapped to one category with its mapping id, in no set order; categoryId
     * is concatenated into the SQL.
     */
    public static ArrayList<TposmType> getTPOSMTypes(int categoryId) {

        open();
        ArrayList<TposmType> tposmCategories = new ArrayList<TposmType>();
        String selectQuery = " SELECT tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id  "
                + " FROM tposm_category_table,tposm_category_types_table ,tpsom_types_table "
                + " WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id  "
                + " AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id "
                + " AND tposm_category_table.id= " + categoryId;

        Cursor tposmCategoryCursor = db.rawQuery(selectQuery, null);

        if (tposmCategoryCursor.getCount() > 0) {
            tposmCategoryCursor.moveToFirst();
        }
        while (tposmCategoryCursor.isAfterLast() == false) {//condition whether the cursor is after the last row

            TposmType tposmCategory = new TposmType();
            tposmCategory.setId(tposmCategoryCursor.getInt(0));
            tposmCategory.setTitle(tposmCategoryCursor.getString(1));
            tposmCategory.setCategoryMapId(tposmCategoryCursor.getInt(2));
            //setting three variables
            tposmCategories.add(tposmCategory);
            tposmCategoryCursor.moveToNext();
        }
        tposmCategoryCursor.close();
        close();
        return tposmCategories;
    }



    /**
     * Returns the distinct categories, except id 11, that have at least one loading row of any
     * date.
     */
    public static ArrayList<TposmCategory> getTPOSMCategoryListDeployment() {

        open();
        ArrayList<TposmCategory> tposmCategories = new ArrayList<TposmCategory>();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT Distinct tposm_category_table.id, tposm_category_table.title ");
        queryBuilder.append(" FROM tposm_category_table,tpsom_category_loading_sync_table ");
        queryBuilder.append(
                " WHERE tposm_category_table.id=tpsom_category_loading_sync_table.tpsom_category_id AND  tposm_category_table.id!=" + 11);

        Cursor tposmCategoryCursor = db.rawQuery(queryBuilder.toString(), null);

        if (tposmCategoryCursor.getCount() > 0) {
            tposmCategoryCursor.moveToFirst();
        }
        while (tposmCategoryCursor.isAfterLast() == false) {//condition whether the cursor is after the last row

            TposmCategory tposmCategory = new TposmCategory();
            tposmCategory.setId(tposmCategoryCursor.getInt(0));
            tposmCategory.setTitle(tposmCategoryCursor.getString(1));
            tposmCategories.add(tposmCategory);
            tposmCategoryCursor.moveToNext();
        }
        tposmCategoryCursor.close();
        close();
        return tposmCategories;
    }

    /**
     * Returns today's loading rows of all product types. The date test works as in
     * getTPOSMLoadingData.
     */
    public static ArrayList<TposmLoading> getTPOSMLoadingSyncData() {

        open();
        ArrayList<TposmLoading> tposmCategories = new ArrayList<TposmLoading>();
        String selectQuery = "  FROM tpsom_category_loading_sync_table "
                + " WHERE   ((date(created_date_time) = strftime('%Y-%m-%d','"+ Utils.getCurrentDateTime() +"')))";

        selectQuery = " SELECT    tposm_category_map_id, tpsom_category_id,tpsom_type_id,tposm_quantity,created_date_time " + selectQuery;

        Cursor tposmCategoryCursor = db.rawQuery(selectQuery, null);

        if (tposmCategoryCursor.getCount() > 0) {
            tposmCategoryCursor.moveToFirst();
        }
        while (tposmCategoryCursor.isAfterLast() == false) {//condition whether the cursor is after the last row

            TposmLoading tposmCategory = new TposmLoading();

            tposmCategory.setTposmCategoryTypeId(tposmCategoryCursor.getInt(0));
            tposmCategory.setCategoryId(tposmCategoryCursor.getInt(1));
            tposmCategory.setTypeId(tposmCategoryCursor.getInt(2));
            tposmCategory.setQuantity(tposmCategoryCursor.getInt(3));
            tposmCategory.setDate(tposmCategoryCursor.getString(4));
            tposmCategories.add(tposmCategory);
            tposmCategoryCursor.moveToNext();
        }
        tposmCategoryCursor.close();
        close();
        return tposmCategories;
    }

    /**
     * Builds a map from "categoryTypeId_typeId" to quantity, keeping the first quantity for each
     * key. Loadings (5,2,10) then (5,2,7), given as category-type id, type id and quantity, leave
     * "5_2"→10. No database access.
     */
    public static HashMap<String, Integer> getTpsomTypesData(ArrayList<TposmLoading> tposmLoadings) {

        HashMap<String, Integer> tposmLoadingMap = new HashMap<>();
        Integer value;
        for (TposmLoading tosmLoading : tposmLoadings) {

            String key = tosmLoading.getTposmCategoryTypeId() + "_" + tosmLoading.getTypeId();
            value = tposmLoadingMap.get(key);

            if (value == null) {
                tposmLoadingMap.put(key, tosmLoading.getQuantity());
            }
        }

        return tposmLoadingMap;
    }

    /**
     * Returns the share-of-shelf entries of one survey with title and width. GROUP BY _id leaves
     * one row per entry id; surveyId is concatenated into the SQL. The list is empty when there
     * are none.
     */
    public static ArrayList<ShareOfShelfItem> getShelfList(int surveyId) {

        open();
        ArrayList<ShareOfShelfItem> shareOfShelfItems = new ArrayList<>();
        String selectQuery = "SELECT title,_id,sos_width FROM share_of_shelf_entry WHERE survey_id=" + surveyId + " GROUP BY _id";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {//condition whether the cursor is after the last row

            ShareOfShelfItem shareOfShelfItem = new ShareOfShelfItem();
            shareOfShelfItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            shareOfShelfItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            shareOfShelfItem.setSosWidth(cursor.getFloat(cursor.getColumnIndex("sos_width")));
            shareOfShelfItems.add(shareOfShelfItem);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelfItems;
    }

    /**
     * Returns one share-of-shelf entry with both brand and competition dimensions as floats, or
     * null when there is none; several matches leave the last.
     */
    public static ShareOfShelfItem getShelfItem(int surveyId, int id) {
        open();
        ShareOfShelfItem shareOfShelfItem = null;
        String selectQuery = "SELECT title,_id,sos_width,sos_height,competition_width,competition_height FROM share_of_shelf_entry WHERE "
                + "survey_id=" + surveyId + " AND _id=" + id;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {//condition whether the cursor is after the last row
            shareOfShelfItem = new ShareOfShelfItem();
            shareOfShelfItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            shareOfShelfItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            shareOfShelfItem.setSosWidth(cursor.getFloat(cursor.getColumnIndex("sos_width")));
            shareOfShelfItem.setSosHeight(cursor.getFloat(cursor.getColumnIndex("sos_height")));
            shareOfShelfItem.setCompetitionWidth(cursor.getFloat(cursor.getColumnIndex("competition_width")));
            shareOfShelfItem.setCompetitionHeight(cursor.getFloat(cursor.getColumnIndex("competition_height")));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelfItem;
    }

    /**
     * Builds the AuditSurvey of today's storage-type-1 visit to this shop on this route, reading
     * only the first matching row, or returns null when there is none. The route and shop are
     * bound as text, while today's date is pasted into the SQL as in getTPOSMLoadingData.
     */
    public static AuditSurvey getSurveyData(Context context, String routeId, String shopId) {
        open();
        AuditSurvey auditSurvey = null;
        Cursor merCursor = db.query("mer_data_table", new String[]{"_id", "root_id",
                        "shop_id", "remark_id", "visit_time", "shop_pic_time", "before_pic_time",
                        "after_pic_time", "shop_image", "chiller_before_image", "chiller_after_image", "chennel_id",
                        "off_take_delivery", "m_shop_longitude", "m_shop_latitude", "competition_delivery",
                        "m_shop_chiller_verification","hanger_availibity", "trade_letter",
                        "trade_letter_image", "shop_end_time", "m_route_type", "merch_id",
                        "ww_wr_type", "location_status", "is_shop_converted", "is_red_flag",
                        "shop_landmark", "shop_is_new_shop","shop_area","shop_name","shop_address",
                        "shop_time_flage","shop_time_diffrence",
                        "tposm_image_time_one","tposm_image_time_two","share_of_shelf_time","share_of_shelf_pre_time",
                        "share_of_shelf_post",
                        "sync_flag"
                }, "storage_type_id='1' AND root_id=? AND shop_id=?" +
                        " AND ((date(visit_time) = strftime('%Y-%m-%d','" + Utils.getCurrentDateTime() +"')))"
                , new String[]{String.valueOf(routeId), String.valueOf(shopId)}, null, null, null);

        if (merCursor.getCount() > 0) {
            merCursor.moveToFirst();
            auditSurvey = new AuditSurvey();
            Surveyor surveyor = new Surveyor();
            // The surveyor id comes from user preferences; the merchandiser id and work status
            // come from the row.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            surveyor.setMerchandiserId(merCursor.getInt(merCursor.getColumnIndex("merch_id")));
            surveyor.setWorkStatus(merCursor.getString(merCursor.getColumnIndex("ww_wr_type")));

            auditSurvey.setSurveyor(surveyor);
            // The long _id is turned into text and back into an int through Utils.parseInteger.
            auditSurvey.setClientSurveyId(Utils.parseInteger("" + merCursor.getLong(merCursor.getColumnIndex("_id"))));
            auditSurvey.setHangerAvailability(merCursor.getString(merCursor.getColumnIndex("hanger_availibity")));
            auditSurvey.setRouteId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("root_id"))));
            auditSurvey.setSyncStatus(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("sync_flag"))));

            // Each stored image time gets its own Image carrying only the time.
            Image tposmOne = new Image();
            tposmOne.setTime(merCursor.getString(merCursor.getColumnIndex("tposm_image_time_one")));
            auditSurvey.setFirstTposmImage(tposmOne);

            Image shelfImage = new Image();
            shelfImage.setTime(merCursor.getString(merCursor.getColumnIndex("share_of_shelf_time")));
            auditSurvey.setFirstShelfImage(shelfImage);

            Image shelfPreImage = new Image();
            shelfPreImage.setTime(merCursor.getString(merCursor.getColumnIndex("share_of_shelf_pre_time")));
            auditSurvey.setPreShelfImage(shelfPreImage);

            Image shelfPostImage = new Image();
            shelfPostImage.setTime(merCursor.getString(merCursor.getColumnIndex("share_of_shelf_post")));
            auditSurvey.setPostShelfImage(shelfPostImage);

            Image tposmTwo = new Image();
            tposmTwo.setTime(merCursor.getString(merCursor.getColumnIndex("tposm_image_time_two")));
            auditSurvey.setSecondTposmImage(tposmTwo);

            // This fully qualified blockbo Shop is a different class from the Shop imported at the
            // top of the file.
            com.brilalin.main.bo.blockbo.Shop shop = new com.brilalin.main.bo.blockbo.Shop();
            shop.setIsNewShop(merCursor.getString(merCursor.getColumnIndex("shop_is_new_shop")));
            shop.setId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("shop_id"))));
            shop.setConverted(merCursor.getString(merCursor.getColumnIndex("is_shop_converted")));
            shop.setLandmark(merCursor.getString(merCursor.getColumnIndex("shop_landmark")));
            shop.setArea(merCursor.getString(merCursor.getColumnIndex("shop_area")));
            shop.setShop_name(merCursor.getString(merCursor.getColumnIndex("shop_name")));
            shop.setShop_address(merCursor.getString(merCursor.getColumnIndex("shop_address")));

            auditSurvey.setShop(shop);

            auditSurvey.setChannelId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("chennel_id"))));
            auditSurvey.setRemarkId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("remark_id"))));

            auditSurvey.setOfROute(merCursor.getInt(merCursor.getColumnIndex("m_route_type")));
            auditSurvey.setTimeFlag(merCursor.getInt(merCursor.getColumnIndex("shop_time_flage")));
            auditSurvey.setTimeDifference(merCursor.getString(merCursor.getColumnIndex("shop_time_diffrence")));
            auditSurvey.setIsRedFlag(merCursor.getString(merCursor.getColumnIndex("is_red_flag")));
            auditSurvey.setVisittime(merCursor.getString(merCursor.getColumnIndex("visit_time")));
            Image shopImage = new Image();
            shopImage.setTime(merCursor.getString(merCursor.getColumnIndex("shop_pic_time")));
            auditSurvey.setShopImage(shopImage);

            auditSurvey.setEndTime(merCursor.getString(merCursor.getColumnIndex("shop_end_time")));
            auditSurvey.setIsOffTakeDelivered(merCursor.getString(merCursor.getColumnIndex("off_take_delivery")));
            auditSurvey.setIsCompetitionActive(merCursor.getString(merCursor.getColumnIndex("competition_delivery")));
            auditSurvey.setLongitude(merCursor.getString(merCursor.getColumnIndex("m_shop_longitude")));
            auditSurvey.setLatitude(merCursor.getString(merCursor.getColumnIndex("m_shop_latitude")));
            auditSurvey.setIsChillerVerificationActive(merCursor.getString(merCursor.getColumnIndex("m_shop_chiller_verification")));
            // Only the stored text "1" becomes "Y"; NULL or any other value becomes "N".
            if(auditSurvey.getIsChillerVerificationActive()!=null && auditSurvey.getIsChillerVerificationActive().equals("1")){
                auditSurvey.setIsChillerVerificationActive("Y");
            }else{
                auditSurvey.setIsChillerVerificationActive("N");
            }
            auditSurvey.setGpsStatus(merCursor.getInt(merCursor.getColumnIndex("location_status")));
        }
        merCursor.close();
        close();
        return auditSurvey;
    }

    /**
     * Returns the summed facing of one category in one survey, for data type 0, as text. The
     * aggregate always yields one row, so the object is never null. With no rows SUM is NULL and
     * getInt reads it as 0, giving "0"; facings "3", "5" and "2" give "10".
     */
    public static com.brilalin.main.blocbo.ShareOfShelf getTotalFacing(int surveyId,int categoryId) {

        open();
        com.brilalin.main.blocbo.ShareOfShelf shareOfShelfItem = null;
        // CAST(... AS integer) turns the stored text into numbers before summing; text with no
        // leading digits counts as 0. Both ids are concatenated into the SQL.
        String selectQuery = "SELECT  SUM (CAST (product_data_table.facing_value AS integer))  as total_facing "
                + " FROM product_data_table "
                + "  WHERE product_data_table.category_id ="  + categoryId
                + " AND product_data_table.survey_id=" + surveyId
                + " AND product_data_table.product_data_type=0";


        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {//condition whether the cursor is after the last row
            shareOfShelfItem = new com.brilalin.main.blocbo.ShareOfShelf();
            shareOfShelfItem.setTotalFacing(cursor.getInt(cursor.getColumnIndex("total_facing"))+"");
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelfItem;
    }

    /**
     * Returns the direct subcategories of categoryId for the channel, ordered by order_id. The
     * channel is bound and categoryId is concatenated. parent_id != -1 excludes top-level rows.
     */
    public static ArrayList<QuestionCategory> getQuestionSubCategoryList(int channelId, int categoryId) {

        String[] parameters = {channelId + ""};
        open();
        ArrayList<QuestionCategory> questionCategoryArrayList = new ArrayList<QuestionCategory>();
        String selectQuery = "SELECT qcct.id qcctID ,qct.title,qct.id qctID ,qct.has_planogram,qct.parent_id,qct.order_id,qct.optional FROM question_category qct ,question_category_channel qcct "
                + " WHERE qct.id=qcct.question_category_id AND channel_id=? AND qct.parent_id!=-1 AND qct.parent_id="+categoryId+" ORDER BY order_id";
        Cursor cursor = db.rawQuery(selectQuery, parameters);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {//condition whether the cursor is after the last row

            QuestionCategory questionCategory = new QuestionCategory();
            questionCategory.setId(cursor.getInt(cursor.getColumnIndex("qcctID")));
            questionCategory.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            questionCategory.setQuestionCategoryId(cursor.getInt(cursor.getColumnIndex("qctID")));
            questionCategory.setHasPlanogram(cursor.getString(cursor.getColumnIndex("has_planogram")));
            questionCategory.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
            questionCategory.setOptional(cursor.getString(cursor.getColumnIndex("optional")));
            questionCategoryArrayList.add(questionCategory);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return questionCategoryArrayList;
    }


}
