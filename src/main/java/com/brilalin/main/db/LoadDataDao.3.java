package com.brilalin.main.db;

import android.database.Cursor;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.utils.Constants;

import java.util.ArrayList;
import java.util.Vector;

public class LoadDataDao extends DatabaseConnection {

    /**
     * Returns the products linked to a category for one channel and data type. A categoryId of 0
     * or less drops the category filter. A competitionProduct of exactly "Y" keeps every product,
     * and any other value keeps only rows whose is_compettion matches
     * Constants.SCANDARY_DISPLAY_TYPE_UNIT. A null competitionProduct throws before any query
     * runs.
     */
    public static Vector<Product> getChillerProduct(int dataType, String competitionProduct, int chillerId, int categoryId) {
        open();
        Vector<Product> chillerProductList = new Vector<>();
        Cursor cursor;
        String query;

        if (categoryId > 0) {
            // equals() is case-sensitive, so "y" falls into the filtered branch.
            if (competitionProduct.equals("Y")) {

                query = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type AND ct.category_chennel_id=? AND ct.category_id=?";
                // The argument order must follow the placeholders: data type, then chillerId for
                // category_chennel_id, then category.
                String[] para = {"" + dataType, "" + chillerId, "" + categoryId};
                cursor = db.rawQuery(query, para);

            } else {

                query = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type AND ct.category_chennel_id=? AND ct.category_id=? AND prdt.is_compettion=?";
                // The fourth argument fills the is_compettion placeholder, so it must stay last to
                // match the query.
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

        // On an empty cursor moveToFirst is skipped, and isAfterLast() already reports true when
        // the count is zero. The loop below therefore runs no times and an empty Vector is
        // returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Product chillerProduct = new Product();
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
        // The cursor is closed before close() so it is not left reading from a connection that has
        // already been closed.
        cursor.close();
        close();
        return chillerProductList;
    }

    /**
     * Returns one SecondaryDisplay per stored row for the survey, shop and route. The image
     * carries only its time here, and its other fields are left unset.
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
     * The date string is compared for exact equality with visit_date_time, so it must match the
     * stored text exactly. A date without the stored time part matches nothing.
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
        // count(*) always yields one row, so this branch reads it. The zero default only stands if
        // the cursor is somehow empty.
        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return count;
    }


    /**
     * Counts planogram_images rows that already have an image_path, walking the rows one by one.
     * Together with the null-path ids from getPlanogramImages() it adds up to
     * getPlanogramImagesCountTotal().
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

    public static ArrayList<String> getPlanogramImages(String channelId, String assetId,
                                                       int complaintActionId) {
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        String query = "SELECT  planogram_image  FROM planogram WHERE asset_type_id = ? AND channel_id = ? AND complaint_action_id =?";
        // assetId comes first to match asset_type_id in the query, despite the argument order of
        // the method.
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
    public static ArrayList<String> getQuestionPlanogram(String planogramType, int categoryId) {
        // The argument order is category first, then planogram type, matching the two
        // placeholders.
        String[] where = {"" + categoryId,"" + planogramType};
        open();
        ArrayList<String> planogramImages = new ArrayList<>();
        // planogram.planogram_image holds a planogram_images id, so the returned strings are ids,
        // not paths.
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

    public static ArrayList<String> getPlanogramImageByType(String planogramType, String assetId) {
        // assetId fills asset_type_id and planogramType fills planogram_type, in that order.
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
     * The parameter array puts assetId before channelId to match the placeholder order
     * (asset_type_id, then channel_id), even though the method takes channelId first.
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
     * Same count as getPlanogramImagesCountTotal(). The list created below is never filled.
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
     * Returns the ids of planogram_images rows whose image_path is still NULL. An empty string is
     * not NULL and is not included.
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
     * Returns every planogram_images row, active or not, with its path possibly null.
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

    public static ArrayList<PlanogramImages> getActionPlanogram(String channelId, String assetId,
                                                                int complaintActionId) {
        // The order assetId, channelId, complaintActionId follows the placeholders, not the method
        // signature.
        String[] where = { assetId, channelId,""+complaintActionId};
        open();
        ArrayList<PlanogramImages> planogramImages = new ArrayList<>();

        // id, active and created_datetime are qualified because planogram has columns of the same
        // name. The result columns are still named id, active and created_datetime, which the
        // getColumnIndex lookups below rely on.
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
     * Returns the images for one shop, route and chiller type. The arguments fill the placeholders
     * as shopId, rootId, chillerType.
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
            // Columns are read by position, so indices 0 and 1 follow the SELECT order: blob
            // first, time second.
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
     * Counts a channel's products whose product_data_type is "0". It returns 0 when there are
     * none.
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
     * Counts survey rows with product_data_type "0"; the survey id is bound as text.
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
     * Removes every survey whose mer_data_table row has sync_flag=1, together with its rows in the
     * child tables, keyed by that survey's _id.
     */
    public static void deleteSyncSurveyRecords() {

        open();
        Cursor cursor = db.query("mer_data_table", new String[]{
                        "_id"
                        , "shop_id"
                        , "visit_time"
                        , "root_id"},
                "sync_flag=1", null, null, null, null);
        // With no synced surveys, nothing is deleted, including time_change_log_table.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Deleting rows while this cursor iterates is possible because the query result
                // was already counted. The loop walks the rows selected at query time.
                String resultId = cursor.getString(cursor.getColumnIndex("_id"));
                String shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
                String visitTime = cursor.getString(cursor.getColumnIndex("visit_time"));
                cursor.getString(cursor.getColumnIndex("root_id"));
                // product_data_table rows are matched by shop and calendar day, not by survey id.
                // Any two visit times on the same day for the shop compare equal after
                // strftime('%Y-%m-%d'), so every product row for that shop and day is removed.
                // visit_time must be in a format strftime can parse, or the comparison yields NULL
                // and nothing matches.
                db.delete("product_data_table",
                        "shop_id= ? and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', ?)",
                        new String[]{"" + shopId, "" + visitTime});
                // The child tables are keyed by merchandiser_survey_id, which is this same _id, so
                // resultId must be read before the parent row is deleted.
                db.delete("mer_data_table", "_id= ?", new String[]{"" + resultId});

                db.delete("merchandiser_surveys_images", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                db.delete("display_disk_table", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                db.delete("asset_tracking_table", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                db.delete("retailer_remarks_table", "merchandiser_survey_id= ?", new String[]{"" + resultId});

                // A null where-clause deletes every row of time_change_log_table. This runs once
                // per synced survey, not once per shop.
                db.delete("time_change_log_table", null, null);
                cursor.moveToNext();

            }
        }
        cursor.close();
        close();
    }



    /**
     * Returns all chiller type rows for one shop and route, images included as blobs. An empty
     * list is returned when none match.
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
            // The question and utilization columns are read as ints. A NULL in either reads as 0.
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



}
