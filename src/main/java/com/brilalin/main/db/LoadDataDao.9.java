package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmLoading;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each query method opens the shared connection itself and closes it before returning, so callers
 * must not hold the connection open across these calls.
 */
public class LoadDataDao extends DatabaseConnection {

    /**
     * Returns the types mapped to one category. Column 2 is the id of the category-type mapping
     * row, not of the type itself. An unknown category gives an empty list.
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

        // On an empty cursor, isAfterLast is already true, so the loop below is skipped and an
        // empty list is returned. Moving to the first row is only needed when rows exist.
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
     * Lists the categories that have at least one loading row, leaving out category 11.
     */
    public static ArrayList<TposmCategory> getTPOSMCategoryListDeployment() {

        open();
        ArrayList<TposmCategory> tposmCategories = new ArrayList<TposmCategory>();
        StringBuilder queryBuilder = new StringBuilder();
        // DISTINCT is needed because the join yields one row per loading entry, which would repeat
        // a category once for each of its loadings.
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
     * Returns only the loading rows created on the current day. The day is taken from
     * Utils.getCurrentDateTime() and compared by date part only.
     */
    public static ArrayList<TposmLoading> getTPOSMLoadingSyncData() {

        open();
        ArrayList<TposmLoading> tposmCategories = new ArrayList<TposmLoading>();
        String selectQuery = "  FROM tpsom_category_loading_sync_table "
                + " WHERE   ((date(created_date_time) = strftime('%Y-%m-%d','"+ Utils.getCurrentDateTime() +"')))";

        // The SELECT clause is put in front of the FROM/WHERE text built above. The two pieces
        // must stay in this order to form one statement.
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
     * Builds a lookup from "mappingId_typeId" to quantity. For example, mapping 7 with type 3
     * gives the key "7_3". When several loadings share a key, the first one in the list keeps its
     * quantity and later ones are ignored. An empty list gives an empty map.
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

    public static ArrayList<ShareOfShelfItem> getShelfList(int surveyId) {

        open();
        ArrayList<ShareOfShelfItem> shareOfShelfItems = new ArrayList<>();
        // GROUP BY _id keeps one row per entry id, so an id repeated in the table is listed once.
        String selectQuery = "SELECT title,_id,sos_width FROM share_of_shelf_entry WHERE survey_id=" + surveyId + " GROUP BY _id";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {//condition whether the cursor is after the last row

            ShareOfShelfItem shareOfShelfItem = new ShareOfShelfItem();
            // Only width is read here. Height and the competition sizes are loaded per item by
            // getShelfItem.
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
     * Returns null when no entry matches the survey and id. If several rows matched, the last one
     * read would be returned.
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
     * Returns null unless a visit for this route and shop was stored today with storage_type_id 1.
     * The route and shop ids are bound as arguments. The date filter is built into the text.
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

        // Only the first matching row is used, even if the same day holds more than one visit.
        if (merCursor.getCount() > 0) {
            merCursor.moveToFirst();
            auditSurvey = new AuditSurvey();
            Surveyor surveyor = new Surveyor();
            // The surveyor id comes from the stored user preferences, not from the visit row.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            surveyor.setMerchandiserId(merCursor.getInt(merCursor.getColumnIndex("merch_id")));
            surveyor.setWorkStatus(merCursor.getString(merCursor.getColumnIndex("ww_wr_type")));

            auditSurvey.setSurveyor(surveyor);
            // _id is read as a long and turned back into an integer through its text form.
            auditSurvey.setClientSurveyId(Utils.parseInteger("" + merCursor.getLong(merCursor.getColumnIndex("_id"))));
            auditSurvey.setHangerAvailability(merCursor.getString(merCursor.getColumnIndex("hanger_availibity")));
            auditSurvey.setRouteId(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("root_id"))));
            auditSurvey.setSyncStatus(Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("sync_flag"))));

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

            // This is the blockbo Shop type, written in full because the imported Shop is a
            // different class.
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
            // The stored "1" becomes "Y". Any other value, including null, becomes "N", so the
            // survey never carries the raw column value.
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
     * Sums facings of type-0 product rows for one category in one survey. An aggregate with no
     * GROUP BY always returns one row, so the result is not null. When no product rows match, the
     * sum is NULL, getInt reads it as 0, and the total is "0".
     */
    public static com.brilalin.main.blocbo.ShareOfShelf getTotalFacing(int surveyId,int categoryId) {

        open();
        com.brilalin.main.blocbo.ShareOfShelf shareOfShelfItem = null;
        // facing_value is cast to integer before summing, so text values add as numbers.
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
            // The total is stored as text, for example a sum of 12 becomes "12".
            shareOfShelfItem.setTotalFacing(cursor.getInt(cursor.getColumnIndex("total_facing"))+"");
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelfItem;
    }

    /**
     * Returns the child categories of categoryId that are enabled for the channel, sorted by
     * order_id. Each item's id is the channel link id, and questionCategoryId holds the category's
     * own id.
     */
    public static ArrayList<QuestionCategory> getQuestionSubCategoryList(int channelId, int categoryId) {

        String[] parameters = {channelId + ""};
        open();
        ArrayList<QuestionCategory> questionCategoryArrayList = new ArrayList<QuestionCategory>();
        // parent_id != -1 leaves out top-level categories. Only channel_id is a bound parameter.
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
