/*
 * Static helpers that read and write the app's local SQLite tables for shop visits (surveys).
 * These cover the visit row in mer_data_table; its product, image, remark, chiller, off-take,
 * TPOSM, timing and share-of-shelf rows; and the route, shop, category and visited-status lists.
 * Almost every method wraps its work in open() and close() on the inherited db handle, builds
 * ContentValues for inserts and updates, and assembles WHERE clauses by string concatenation. A
 * few helpers never open or close, so they run only on a connection their caller already holds
 * open. Many write paths come as an exists check plus an insert and an update, and the check
 * decides which of the two runs. A visit row is found by shop id and the calendar day of
 * visit_time, and its _id acts as the survey id that keys the child tables; state also flows in
 * from the UploadAbleDataConteiner singleton and UserPreferences.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brilalin.main.blocbo.AbnormalShops;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.bo.PosmDeployment;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.TposmDeployment;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every method uses the static open(), close() and db inherited from DatabaseConnection, and no
 * instance state is kept, so all members are static and can be called without constructing this
 * class.
 */
public class MerchandiserDataDao extends DatabaseConnection {

    /**
     * Shared slf4j logger; most writes log the ContentValues they send, and insert failures caught
     * below are logged here instead of being rethrown to the caller.
     */
    static Logger LOG = LoggerFactory.getLogger(MerchandiserDataDao.class);

    /**
     * Only hands the Context on to DatabaseConnection; none of the static helpers below need an
     * instance.
     */
    public MerchandiserDataDao(Context context) {
        super(context);
    }

    /**
     * Returns the TPOSM types recorded for one survey and data type as quantity, title and value,
     * dropping rows whose quantity is zero or less; e.g. rows with quantities 4, 0 and 2 yield a
     * list of two. An empty result gives an empty list.
     */
    public static ArrayList<TposmType> getTposmDataForSummary(int surveyId, String dataType) {
        open();

        ArrayList<TposmType> tposmDeployments = new ArrayList<>();

        Cursor tposmDeploymentCursor = db.query("tposm_deployment_sync",
                new String[]{
                        "tposm_quantity",
                        "tpsom_type_title",
                        "tpsom_type_value"
                },
                "survey_id='" + surveyId + "' AND data_type='" + dataType + "'",
                null,
                null,
                null,
                null);

        // moveToFirst runs only when rows exist; an empty cursor already reports isAfterLast as
        // true, so the loop below is skipped and the list stays empty.
        if (tposmDeploymentCursor.getCount() > 0)
            tposmDeploymentCursor.moveToFirst();

        while (!tposmDeploymentCursor.isAfterLast()) {
            TposmType tposmType = new TposmType();
            tposmType.setQuantity(tposmDeploymentCursor.getInt(tposmDeploymentCursor.getColumnIndex("tposm_quantity")));
            tposmType.setTitle(tposmDeploymentCursor.getString(tposmDeploymentCursor.getColumnIndex("tpsom_type_title")));
            tposmType.setValue1(tposmDeploymentCursor.getString(tposmDeploymentCursor.getColumnIndex("tpsom_type_value")));
            // Only positive quantities reach the summary, unlike getTposmDeployment, which returns
            // every deployment row of the survey regardless of quantity.
            if(tposmType.getQuantity()>0)
            tposmDeployments.add(tposmType);
            tposmDeploymentCursor.moveToNext();
        }

        tposmDeploymentCursor.close();
        close();

        return tposmDeployments;

    }

    /**
     * Stores one category image record for a survey, asset type and product category with its
     * start and end times and main-category flag. The before and after image columns are put only
     * when that image exists, so a record saved before any photo keeps NULL there until
     * updateCategoryImageData fills it in.
     */
    public static void insertCategoryImageData(CategoryImage categoryImage) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("merchandiser_survey_id", categoryImage.getSurveyId());
        contentValues.put("asset_type_id", categoryImage.getAssetTypeCategryId());
        contentValues.put("product_category_id", categoryImage.getProductCategoryId());
        contentValues.put("remark_id", categoryImage.getRemarksId());
        contentValues.put("rtm_remarks_id", categoryImage.getRtmRemarksId());
        contentValues.put("start_time", categoryImage.getStartTime());
        contentValues.put("end_time", categoryImage.getEndTime());
        contentValues.put("is_main_category", categoryImage.getIsMainCategory());

        if (categoryImage.getImage() != null) {
            contentValues.put("befor_image_url", categoryImage.getImage().getUrl());
            contentValues.put("before_image_datetime", categoryImage.getImage().getTime());
        }

        if (categoryImage.getAfterImage() != null) {
            contentValues.put("after_imageUrl", categoryImage.getAfterImage().getUrl());
            contentValues.put("after_image_datetime", categoryImage.getAfterImage().getTime());
        }
        // insertOrThrow raises on a failed insert such as a constraint clash; the catch logs and
        // drops it, so the caller gets no signal that the row was not written.
        try {

            LOG.debug("insertCategoryImageData " + contentValues.toString());
            db.insertOrThrow("merchandiser_surveys_images",
                    null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertCategoryImageData EXCEPTION"+e);
        }
        close();

    }

    /**
     * Updates the category image row keyed by survey, asset type and product category. Only
     * positive ids and non-null times and images are put, so a zero id or a null value leaves that
     * column as stored; is_main_category is never changed here.
     */
    public static void updateCategoryImageData(CategoryImage catImage) {
        open();

        ContentValues contentValues = new ContentValues();

        if (catImage.getSurveyId() > 0)
            contentValues.put("merchandiser_survey_id", catImage.getSurveyId());
        if (catImage.getAssetTypeCategryId() > 0)
            contentValues.put("asset_type_id", catImage.getAssetTypeCategryId());
        if (catImage.getProductCategoryId() > 0)
            contentValues.put("product_category_id", catImage.getProductCategoryId());
        if (catImage.getRemarksId() > 0)
            contentValues.put("remark_id", catImage.getRemarksId());
        if (catImage.getRtmRemarksId() > 0)
            contentValues.put("rtm_remarks_id", catImage.getRtmRemarksId());
        if (catImage.getStartTime() != null)
            contentValues.put("start_time", catImage.getStartTime());
        if (catImage.getEndTime() != null)
            contentValues.put("end_time", catImage.getEndTime());
        if (catImage.getImage() != null) {
            contentValues.put("befor_image_url", catImage.getImage().getUrl());
            contentValues.put("before_image_datetime", catImage.getImage().getTime());
        }
        if (catImage.getAfterImage() != null) {
            contentValues.put("after_imageUrl", catImage.getAfterImage().getUrl());
            contentValues.put("after_image_datetime", catImage.getAfterImage().getTime());
        }

        StringBuffer whereClause = new StringBuffer();

        // The key uses the raw ids even when they were left out of the values above; e.g. survey
        // 12, asset type 3 and product category 0 write no product_category_id and match only rows
        // whose product_category_id is 0.
        whereClause.append("merchandiser_survey_id=" + catImage.getSurveyId());
        whereClause.append(" AND asset_type_id=" + catImage.getAssetTypeCategryId());
        whereClause.append(" AND product_category_id=" + catImage.getProductCategoryId());
        // The affected row count is only logged; zero means no row had that key, and nothing is
        // inserted in its place.
        int numberOfRowsAffected = db.update("merchandiser_surveys_images", contentValues, whereClause.toString(), null);
        LOG.debug("updateCategoryImageData " + contentValues.toString());
        LOG.debug("numberOfRowsAffected "+numberOfRowsAffected);
        close();
    }

    /**
     * Replaces the placeholder product category -1 with the real one for the survey and asset
     * type, e.g. turning key (12, 3, -1) into (12, 3, 9). With a product category id of zero or
     * less no column is put, and SQLiteDatabase.update rejects empty ContentValues with an
     * IllegalArgumentException, so callers must pass a positive id.
     */
    public static void updateCategoryImageId(CategoryImage catImage) {
        open();

        ContentValues contentValues = new ContentValues();


        if (catImage.getProductCategoryId() > 0)
            contentValues.put("product_category_id", catImage.getProductCategoryId());

        StringBuffer whereClause = new StringBuffer();

        whereClause.append("merchandiser_survey_id=" + catImage.getSurveyId());
        whereClause.append(" AND asset_type_id=" + catImage.getAssetTypeCategryId());
        whereClause.append(" AND product_category_id=-1");
        db.update("merchandiser_surveys_images", contentValues, whereClause.toString(), null);
        LOG.debug("updateCategoryImageData " + contentValues.toString());
        close();
    }

    /**
     * Looks up the visit row id for a shop, route and calendar day, comparing only the YYYY-MM-DD
     * part of visit_time and of the given time, so a morning and an evening time on the same day
     * match the same rows. Returns 0 when nothing matches; compare isMerchandiserDataExist, which
     * ignores the route and returns the first id.
     */
    public static int getSurveyId(String shopId, String rootId, String time) {
        open();

        int id = 0;
        Cursor rootCursor;
        // Values are bound through selection arguments here, unlike most queries in this class;
        // when any of the three is null all three are bound as empty strings, which keeps a null
        // out of the bind arguments.
        if (shopId != null && rootId != null && time != null)
            rootCursor = db.rawQuery("select _id  from  mer_data_table"
                    + " where shop_id=?"
                    + " AND root_id=?"
                    + " AND strftime('%Y-%m-%d', visit_time)"
                    + " = strftime('%Y-%m-%d',?)", new String[]{shopId, rootId, time});
        else
            rootCursor = db.rawQuery("select _id  from  mer_data_table"
                    + " where shop_id=?"
                    + " AND root_id=?"
                    + " AND strftime('%Y-%m-%d', visit_time)"
                    + " = strftime('%Y-%m-%d',?)", new String[]{"", "", ""});

        // Acts as a single if: it positions on the first row when one exists, so the loop below
        // starts there; on an empty cursor nothing moves and id stays 0.
        while (rootCursor.getCount() > 0) {
            rootCursor.moveToFirst();
            id = rootCursor.getInt(0);
            break;
        }
        // keeps the id of the last matching row
        while (!rootCursor.isAfterLast()) {
            id = rootCursor.getInt(0);
            rootCursor.moveToNext();
        }
        rootCursor.close();
        close();
        return id;
    }

    /**
     * Adds a remark row for one survey and RTM category; an insert that throws is logged and
     * skipped. updateMercandsiderSurveyRtmRemarks later rewrites the row with the same survey and
     * category.
     */
    public static void insertMerchandiserSurveyRtmRemarks(long surveyId, int rtpCategoryId, int remarkId) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("rtm_category_id", rtpCategoryId);
        contentValues.put("remarks_id", remarkId);
        contentValues.put("merchandiser_survey_id", surveyId);
        try {

            LOG.debug("insertMerchandiserSurveyRtmRemarks " + contentValues.toString());
            db.insertOrThrow("merchandiser_survey_rtm_remarkts",
                    null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertMerchandiserSurveyRtmRemarks EXCEPTION"+e);
        }
        close();


    }

    /**
     * Stores the coordinates captured during a visit on its mer_data_table row, found by _id,
     * which is the survey id; the shop's own coordinates in shops_table are changed by
     * updateShopLocation instead.
     */
    public static void updateGPSCodinates(int surveyId, String latitude, String longitude) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("m_shop_latitude", latitude);
        contentValues.put("m_shop_longitude", longitude);

        db.update("mer_data_table",
                contentValues,
                "_id=" + surveyId, null);
        close();

    }

    /**
     * Rewrites remark and category for the row matching this survey and RTM category; update never
     * creates a row, so when insertMerchandiserSurveyRtmRemarks has not run first nothing changes.
     */
    public static void updateMercandsiderSurveyRtmRemarks(long surveyId, int rtpCategoryId, int remarkId) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("rtm_category_id", rtpCategoryId);
        contentValues.put("remarks_id", remarkId);
        contentValues.put("merchandiser_survey_id", surveyId);

        db.update("merchandiser_survey_rtm_remarkts",
                contentValues,
                "rtm_category_id=" + rtpCategoryId
                        + " AND merchandiser_survey_id=" + surveyId, null);
        LOG.debug("updateMercandsiderSurveyRtmRemarks " + contentValues.toString());

        close();

    }

    /**
     * Records when a picture was taken for one off-take group within a survey;
     * updateOffTakeImageData later rewrites the row with the same group and survey.
     */
    public static void insertOffTakeImageData(long offtakeMercandiserSurveyId, String groupId, String offtakeTime) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_merchandiser_id", offtakeMercandiserSurveyId);
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_group_image_time", offtakeTime);

        db.insert("off_take_merchandiser_group_images_table", null, contentValues);


        LOG.debug("insertOffTakeImageData " + contentValues.toString());
        close();
    }

    public static void updateOffTakeImageData(long offtakeMercandiserSurveyId, String groupId, String offtakeTime) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_merchandiser_id", offtakeMercandiserSurveyId);
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_group_image_time", offtakeTime);

        // Matches by group and survey id only; when no such row exists the update changes nothing
        // and no row is created.
        db.update("off_take_merchandiser_group_images_table",
                contentValues,
                "off_take_group_id=" + groupId + " AND off_take_merchandiser_id=" + offtakeMercandiserSurveyId,
                null);


        LOG.debug("updateOffTakeImageData " + contentValues.toString());
        close();
    }

    /**
     * Caches one off-take group with its name and picture reference; db.insert returns -1 on
     * failure, and that result is not checked.
     */
    public static void insertOffTakeGroupData(int groupId, String groupName, String imagePic) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_group_name", groupName);
        contentValues.put("off_take_group_pic", imagePic);

        db.insert("off_take_group_table", null, contentValues);


        LOG.debug("insertOffTakeGroupData " + contentValues.toString());
        close();
    }

    /**
     * Adds one product's off-take count, purchase flag and facing for a group within a survey. A
     * plain insert does not look for an existing row, so isOffTakeSurveyDataExitInDB is the check
     * that chooses between this and updateOffTakeSurveyData.
     */
    public static void insertOffTakeSurveyData(long offtakeMercandiserSurveyId, String groupId, String itemId, String count, String isPurchase, String facing) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_product_id", itemId);
        contentValues.put("off_take_merchandiser_id", offtakeMercandiserSurveyId);
        contentValues.put("off_take_count", count);
        contentValues.put("off_take_purchased", isPurchase);
        contentValues.put("off_take_facing", facing);


        db.insert("off_take_merchandiser_table", null, contentValues);


        LOG.debug("insertOffTakeSurveyData " + contentValues.toString());
        close();
    }

    /**
     * Overwrites count, purchase flag and facing for the row keyed by group, product and survey,
     * the same key isOffTakeSurveyDataExitInDB checks.
     */
    public static void updateOffTakeSurveyData(long offtakeMercandiserSurveyId, String groupId, String itemId, String count, String isPurchase, String facing) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_product_id", itemId);
        contentValues.put("off_take_merchandiser_id", offtakeMercandiserSurveyId);
        contentValues.put("off_take_count", count);
        contentValues.put("off_take_purchased", isPurchase);
        contentValues.put("off_take_facing", facing);


        db.update("off_take_merchandiser_table", contentValues, "off_take_group_id=" + groupId + " AND off_take_product_id=" + itemId + " AND off_take_merchandiser_id=" + offtakeMercandiserSurveyId, null);


        LOG.debug("updateOffTakeSurveyData " + contentValues.toString());
        close();
    }

    /**
     * Adds a display drive entry for a product in a shop and route with its title, group, remark
     * and image time; updateDisplayDriveImageRemarks later changes that row by product, shop and
     * route.
     */
    public static void insertDisplayDrive(DisplayDriveOb driveOb) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("display_drive_product_id", driveOb.getProductId());
        contentValues.put("display_drive_product_title", driveOb.getProductTitle());
        contentValues.put("display_drive_product_remarkId", driveOb.getRemarkId());
        contentValues.put("display_drive_shop_id", driveOb.getShopId());
        contentValues.put("display_drive_shop_root_id", driveOb.getRootId());
        contentValues.put("display_drive_group_id", driveOb.getGroupId());
        contentValues.put("display_drive_group_name", driveOb.getGroupName());
        contentValues.put("display_drive_image_time", driveOb.getImageTime());


        db.insert("display_drive_table", null, contentValues);


        LOG.debug("insertDisplayDrive " + contentValues.toString());
        close();
    }

    /**
     * Updates remark, image time, facing and asset availability of the display drive row for this
     * product, shop and route; the title, group and ids written at insert stay as they were.
     */
    public static void updateDisplayDriveImageRemarks(DisplayDriveOb driveOb) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("display_drive_product_remarkId", driveOb.getRemarkId());
        contentValues.put("display_drive_image_time", driveOb.getImageTime());
        contentValues.put("facing", driveOb.getFacing());
        contentValues.put("is_asset_avaiable", driveOb.getAssetAvaiable());


        db.update("display_drive_table", contentValues, "display_drive_product_id= '" + driveOb.getProductId() + "' and display_drive_shop_id= '" + driveOb.getShopId() + "' and display_drive_shop_root_id= '" + driveOb.getRootId() + "'", null);


        LOG.debug("updateDisplayDriveImageRemarks " + contentValues.toString());
        close();
    }

    /**
     * Upserts a complaint image row keyed by action id and image id and stores its download
     * status. It neither opens nor closes the connection, and neither does the existence check it
     * calls, so the caller must already hold db open.
     */
    public static void insertComplaintImage(ComplaintImage complaintImage) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("action_id", complaintImage.getActionId());
        contentValues.put("complaint_image_id", complaintImage.getImageId());
        contentValues.put("complaint_image_download_status", complaintImage.getDownloadStatus());

        // The existence check picks update or insert, so repeated calls for the same action and
        // image keep one row and only refresh its status.
        if (isCompalintImageSyncExitInDB(complaintImage))
            db.update("complaint_image_table", contentValues, "action_id= " + complaintImage.getActionId() + " AND complaint_image_id=" + complaintImage.getImageId(), null);
        else
            db.insert("complaint_image_table", null, contentValues);


        LOG.debug("insertComplaintImage " + contentValues.toString());

    }

    /**
     * Upserts the complaint action for a shop and route, keyed by shop, route and action id,
     * storing category, remark and, when an image exists, its time and url.
     * isCompalintSyncExitInDB does not open a connection of its own, so it runs on the one opened
     * here.
     */
    public static void insertComplaintSync(int shopId, int rootId, ComplaintActions complaintActions) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("action_id", complaintActions.getId());
        contentValues.put("category_id", complaintActions.getComplaintCategoryId());
        contentValues.put("complaint_remark", complaintActions.getRemarkId());

        // Without an image the image columns are not put, so on the update path any image time and
        // url stored earlier stay in place.
        if (complaintActions.getImage() != null) {
            contentValues.put("image_time", complaintActions.getImage().getImageTime());
            contentValues.put("image_url", complaintActions.getImage().getImageUrl());
        }

        if (isCompalintSyncExitInDB(shopId, rootId, complaintActions)) {

            LOG.debug("updateComplaintSync " + contentValues.toString());
            db.update("complaint_sync_table", contentValues, "shop_id= " + shopId + " AND  rout_id=" + rootId + " AND  action_id=" + complaintActions.getId(), null);

        } else {
            try {
                LOG.debug("insertComplaintSync " + contentValues.toString());
                db.insertOrThrow("complaint_sync_table", null, contentValues);

            } catch (Exception e) {
                LOG.debug("insertComplaintSync EXCEPTION"+e);
            }
        }


        close();

    }

    /**
     * Empties planogram_images and reports whether any row was removed, so an already empty table
     * returns false. There is no open or close here, so db must already be open.
     */
    public static boolean removePlanogramImages() {
        boolean response;
        if (db.delete("planogram_images", null, null) > 0)
            response = true;
        else
            response = false;

        return response;
    }

    /**
     * Same pattern for the planogram table: true only when at least one row was deleted, and db
     * must already be open.
     */
    public static boolean removePlanogram() {
        boolean response;
        if (db.delete("planogram", null, null) > 0)
            response = true;
        else
            response = false;

        return response;
    }


    /**
     * Records the local path of a downloaded planogram image by its id; isPlanogramDownloaded
     * treats rows whose image_path is still NULL as not yet downloaded.
     */
    public static void updatePlanogramImagesUrl(int imageId, String imageUrl) {
        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("image_path", imageUrl);

        db.update("planogram_images", contentValues, "id= " + imageId, null);

        LOG.debug("updatePlanogramImagesUrl " + contentValues.toString());
        close();
    }

    /**
     * Stores a named chiller image with its bytes and capture time for a shop and route.
     * isChillerImageExitInDB checks the same name, shop and route, so it can choose between this
     * and the image overload of updateShopChillerType.
     */
    public static void insertShopChillerImage(String id, String rootId, String imageName, byte[] image, String shopChillerImageTime) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_image", imageName);
        contentValues.put("shop_id", id);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_image_image", image);
        contentValues.put("shop_chiller_image_image_time", shopChillerImageTime);


        db.insert("shop_chiller_image_table", null, contentValues);

        LOG.debug("insertShopChillerImage " + contentValues.toString());
        close();
    }


    /**
     * Overwrites the bytes and time of the chiller image with this name for the shop and route;
     * this overload writes shop_chiller_image_table, not the chiller type table the other overload
     * writes.
     */
    public static void updateShopChillerType(String id, String rootId, String imageName, byte[] image, String shopChillerImageTime) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_image", imageName);
        contentValues.put("shop_id", id);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_image_image", image);
        contentValues.put("shop_chiller_image_image_time", shopChillerImageTime);


        db.update("shop_chiller_image_table", contentValues, "shop_chiller_image= '" + imageName + "' and shop_id= '" + id + "' and rout_id= '" + rootId + "'", null);

        LOG.debug("updateShopChillerType " + contentValues.toString());
        close();
    }

    /**
     * Writes the chiller question and utilization answers into the shop_chiller_type_table row for
     * the shop and route. Update never creates a row, so the chiller type row must already exist
     * for anything to change.
     */
    public static void updateChillerQuestionUtilizationData(String id, String rootId, int chillerQuestion, int chillerUtilization, int orginalChillerType) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_question", chillerQuestion);
        contentValues.put("shop_id", id);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_utilization", chillerUtilization);


        if ("Retail Plus".equals("PNG"))
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "'", null);
        else
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId(), null);


        LOG.debug("updateShopChillerType " + contentValues.toString());
        close();
    }

    /**
     * Saves the verification code and the time its image was taken on the existing chiller type
     * row. Other chiller columns are left alone, so this and the other single-purpose chiller
     * updates can run in any order.
     */
    public static void updateChillerVerificationCode(String id, String rootId, String chillerVerificationCode, String shopVerificationCodeImageTime, int orginalChillerType) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", id);
        contentValues.put("rout_id", rootId);
        contentValues.put("verification_code_", chillerVerificationCode);
        contentValues.put("verification_image_time", shopVerificationCodeImageTime);

        if ("Retail Plus".equals("PNG"))
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "'", null);
        else
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId(), null);

        LOG.debug("updateShopChillerType " + contentValues.toString());
        close();
    }

    /**
     * Sets only the chiller end time on the existing chiller type row for the shop and route,
     * leaving the start time and answers untouched.
     */
    public static void chillerEndTime(String id, String rootId, String endTime, int orginalChillerType) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", id);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_end", endTime);


        if ("Retail Plus".equals("PNG"))
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "'", null);
        else
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId(), null);


        LOG.debug("updateShopChillerType " + contentValues.toString());
        close();
    }

    /**
     * Sets only the after-image time on the existing chiller type row for the shop and route.
     */
    public static void chillerAferImageTime(String id, String rootId, String chillerAfterImageTime, int orginalChillerType) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", id);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_type_after_time", chillerAfterImageTime);

        if ("Retail Plus".equals("PNG"))
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "'", null);
        else
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId(), null);


        LOG.debug("updateShopChillerType " + contentValues.toString());
        close();
    }

    /**
     * Writes chiller type, modified type, remark, image bytes and times in one update. Unlike the
     * narrower updates it also rewrites start and end time, so passing a null end time sets the
     * column to NULL and overwrites a value chillerEndTime stored earlier.
     */
    public static void updateShopChillerType(String id, String rootId, String chillerType, String chillerModifiedType, byte[] shopChillerImage, String chillerTypeRemarkId, String shopChillerImageTime, String startTime, String endTime) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_type", chillerType);
        contentValues.put("shop_id", id);
        contentValues.put("shop_chiller_modified_type", chillerModifiedType);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_type_remark", chillerTypeRemarkId);
        contentValues.put("shop_chiller_type_image", shopChillerImage);
        contentValues.put("shop_chiller_type_image_time", shopChillerImageTime);
        contentValues.put("shop_chiller_start", startTime);
        contentValues.put("shop_chiller_end", endTime);


        if ("Retail Plus".equals("PNG"))
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "'", null);
        else
            db.update("shop_chiller_type_table", contentValues, "shop_id= '" + id + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId(), null);


        LOG.debug("updateShopChillerType " + contentValues.toString());
        close();
    }

    /**
     * Sets the counted quantity for one competition product in a shop and route; the row is
     * matched on product, shop and route ids together.
     */
    public static void updateCompetitionCount(Competition competition) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("competition_product_count", competition.getProductCount());

        db.update("competition_table",
                contentValues, "competition_product_id= '" + competition.getProductId() + "' and competition_shop_id= '" + competition.getShopId() + "' and competition_shop_root_id= '" + competition.getRootId() + "'", null);

        LOG.debug("updateCompetitionCount " + contentValues.toString());
        close();

    }


    /**
     * Writes the given count to every competition product of the shop and route; e.g. a count of 0
     * zeroes all of them. The product id is not part of the match.
     */
    public static void resetCompetitionCountByShop(Competition competition) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("competition_product_count", competition.getProductCount());

        db.update("competition_table",
                contentValues, "competition_shop_id= '" + competition.getShopId() + "' and competition_shop_root_id= '" + competition.getRootId() + "'", null);

        LOG.debug("resetCompetitionCountByShop " + contentValues.toString());
        close();

    }

    /**
     * Marks an asset parent title of a given type as visited for a shop and route;
     * isAssetParentTitleVisited reads these rows and the removeVisitedAssetTracking methods clear
     * them. A failed insert is logged, not thrown.
     */
    public static void insertVisitedParentTitle(String shopId, String rootId, String parentTitle, String parentType) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("visited_shop_id", shopId);
        contentValues.put("visited_root_id", rootId);
        contentValues.put("visited_asset_parent_title", parentTitle);
        contentValues.put("visited_asset_parent_type", parentType);
        try {

            LOG.debug("insertVisitedParentTitle " + contentValues.toString());
            db.insertOrThrow("visited_asset_tracking_table", null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertVisitedParentTitle EXCEPTION"+e);
        }
        close();

    }

    /**
     * inserts a retailerRemarks in data base table.
     *
     * @param surveyIdRetailerRemarks remarks survey id.
     * @param remarkIdRetailerRemarks remarks id.
     * @param isAvailableRetailerRemarks remarks available.
     */
    public static void insertRetailerRemarks(String surveyIdRetailerRemarks, String remarkIdRetailerRemarks, String isAvailableRetailerRemarks) {
        // Plain insert with no duplicate check: calling it twice for the same survey and remark
        // leaves two rows, so isAssetRetailerRemarksExitInDB is there to choose between this and
        // updateRetailerRemarks.
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id",  surveyIdRetailerRemarks);
        contentValues.put("remark_id",  remarkIdRetailerRemarks);
        contentValues.put("is_available",  isAvailableRetailerRemarks);

        db.insert("retailer_remarks_table", null, contentValues);

        LOG.debug("insertRetailerRemarks " + contentValues.toString());
        close();

    }

    /**
     * updates Retailer Remarks data in data base table.
     *
     * @param surveyIdRetailerRemarks remarks survey id.
     * @param remarkIdRetailerRemarks remarks id.
     * @param isAvailableRetailerRemarks remarks available.
     */
    public static void updateRetailerRemarks(String surveyIdRetailerRemarks, String remarkIdRetailerRemarks, String isAvailableRetailerRemarks) {
        // Updates only the row matching both survey and remark; because
        // isAssetRetailerRemarksExitInDB looks at survey id alone, a survey that has other remarks
        // but not this one reaches this update and nothing changes.
        open();


        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id",  surveyIdRetailerRemarks);
        contentValues.put("remark_id",  remarkIdRetailerRemarks);
        contentValues.put("is_available",  isAvailableRetailerRemarks);

        db.update("retailer_remarks_table",
                contentValues,
                "survey_id= '" + surveyIdRetailerRemarks + "' and remark_id= '" + remarkIdRetailerRemarks + "'", null);

        LOG.debug("updateRetailerRemarks " + contentValues.toString());
        close();

    }

    /**
     * inserts a assetTracking in data base table.
     *
     * @param surveyIdAssetTracking assetTracking survey id.
     * @param remarkIdAssetTracking assetTracking remark id.
     * @param isAvailableAssetTracking assetTracking available.
     */
    public static void insertAssetTracking(String surveyIdAssetTracking, String remarkIdAssetTracking, String isAvailableAssetTracking) {
        // Adds an asset tracking answer for a survey; isAssetTrackingExitInDB chooses between this
        // and updateAssetTracking by survey id.
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id",  surveyIdAssetTracking);
        contentValues.put("remark_id",  remarkIdAssetTracking);
        contentValues.put("is_available",  isAvailableAssetTracking);

        db.insert("asset_tracking_table", null, contentValues);

        LOG.debug("insertAssetTracking " + contentValues.toString());
        close();

    }

    /**
     * updates Asset Tracking Remarks data in data base table.
     *
     * @param surveyIdAssetTracking assetTracking survey id.
     * @param remarkIdAssetTracking assetTracking remark id.
     * @param isAvailableAssetTracking assetTracking available.
     */
    public static void updateAssetTracking(String surveyIdAssetTracking, String remarkIdAssetTracking,
                                           String isAvailableAssetTracking) {
        // Matches on survey id alone, so every asset tracking row of the survey receives the same
        // remark and availability; e.g. two rows for survey 5 both take the new remark id.
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyIdAssetTracking);
        contentValues.put("remark_id", remarkIdAssetTracking);
        contentValues.put("is_available", isAvailableAssetTracking);


        db.update("asset_tracking_table",
                contentValues,
                "survey_id= '" + surveyIdAssetTracking + "'", null);

        LOG.debug("updateAssetTracking " + contentValues.toString());
        close();

    }

    /**
     * Stores before and after images with their times and remark for a survey in
     * display_disk_table. It does not open or close, so db must already be open;
     * isDisplayDriveExitInDB checks the same table.
     */
    public static void insertDisplayDrive(byte[] image_before, byte[] image_after, String time_before, String time_after, String id, String remarkId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("befor_image", image_before);
        contentValues.put("after_image", image_after);
        contentValues.put("shop_before_time", time_before);
        contentValues.put("shop_after_time", time_after);
        contentValues.put("survey_id", id);
        contentValues.put("remark_id", remarkId);

        db.insert("display_disk_table", null, contentValues);

        LOG.debug("insertDisplayDrive " + contentValues.toString());


    }

    /**
     * Replaces both images, both times and the remark on the survey's display_disk_table row;
     * unlike the insert overload it opens and closes its own connection.
     */
    public static void updateDisplayDrive(byte[] image_before, byte[] image_after, String time_before, String time_after, String id, String remarkId) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("befor_image", image_before);
        contentValues.put("after_image", image_after);
        contentValues.put("shop_before_time", time_before);
        contentValues.put("shop_after_time", time_after);
        contentValues.put("survey_id", id);
        contentValues.put("remark_id", remarkId);

        db.update("display_disk_table", contentValues, "survey_id= '" + id + "'", null);

        LOG.debug("updateDisplayDrive " + contentValues.toString());
        close();

    }

    /**
     * Adds the shop POP before and after images and times for a survey and data type; a failed
     * insert is caught and logged.
     */
    public static void insertShopPops(byte[] image_before, byte[] image_after, String time_before, String time_after, String surveyId, int dataType) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("befor_image", image_before);
        contentValues.put("after_image", image_after);
        contentValues.put("shop_before_time", time_before);
        contentValues.put("shop_after_time", time_after);
        contentValues.put("survey_id", surveyId);
        contentValues.put("data_type", dataType);

        try {
            LOG.debug("insertShopPops " + contentValues.toString());
            db.insertOrThrow("shop_pop_table", null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertShopPops EXCEPTION"+e);
        }
        close();

    }

    /**
     * Caches a channel with its title, data type and asset tag; updateChennel rewrites the row
     * using the channel id as its only match key.
     */
    public static void insertChennel(String chennelId, String chennelTitle, String tagId, int dataType) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("chennel_id", chennelId);
        contentValues.put("chennel_title", chennelTitle);
        contentValues.put("chennel_data_type", dataType);
        contentValues.put("chiller_asset_tag", tagId);

        db.insert("chennel_tble", null, contentValues);

        LOG.debug("insertChennel " + contentValues.toString());
        close();

    }

    /**
     * Rewrites title, data type and asset tag of the row for this channel id; with no such row
     * nothing is written.
     */
    public static void updateChennel(String chennelId, String chennelTitle, String tagId, int dataType) {
        open();


        ContentValues contentValues = new ContentValues();
        contentValues.put("chennel_id", chennelId);
        contentValues.put("chennel_title", chennelTitle);
        contentValues.put("chennel_data_type", dataType);
        contentValues.put("chiller_asset_tag", tagId);

        db.update("chennel_tble", contentValues, "chennel_id= '" + chennelId + "'", null);

        LOG.debug("updateChennel " + contentValues.toString());
        close();

    }

    /**
     * inserts time changed log in data base table.
     *
     * @param merchandiserDataDao concerned object of merchandiserDataDao.
     * @param timeChanged time changed.
     */
    public static void insertTimeChanged(DatabaseConnection merchandiserDataDao, String timeChanged) {
        // Appends a row holding the changed time value to the time change log; the connection
        // passed in is not used to reach the database.
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("time_changed",  timeChanged);
        db.insert("time_change_log_table", null, contentValues);

        LOG.debug("insertTimeChanged " + contentValues.toString());
        close();

    }


    /**
     * Marks a category of an asset type as visited for a shop and route and returns the new row
     * id, or -1 when the insert throws and is caught; isCategoryVisited reads these rows.
     */
    public static long insertVisitedCategories(String shopId, String visitedAssetTypeId, String catId,
                                               String rootId) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("visited_shop_id", shopId);
        contentValues.put("visited_asset_id", visitedAssetTypeId);
        contentValues.put("visited_cat_id", catId);
        contentValues.put("cat_root_id", rootId);
        long id = -1;
        try {

            LOG.debug("insertVisitedCategories " + contentValues.toString());
            id = db.insertOrThrow("visited_cat_table", null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertVisitedCategories EXCEPTION"+e);
        }
        close();
        return id;


    }


    /**
     * Saves the counts of posters, buntings, shelf talkers and banners issued on a route and
     * returns the row id. db.insert reports failure by returning -1 rather than throwing, so a
     * failed write also gives -1. getPopIssued reads the row back by route.
     */
    public static long insertPOPIssued(POPsIssued pops) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("selected_route", pops.getRouteId());
        contentValues.put("posters", pops.getPosters());
        contentValues.put("buntings", pops.getBuntings());
        contentValues.put("shelf_talkers", pops.getShelfTalkers());
        contentValues.put("banners", pops.getBanners());
        long id = -1;

        try {
            LOG.debug("insertPOPIssued " + contentValues.toString());
            id = db.insert("pop_table", null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertPOPIssued EXCEPTION"+e);
        }

        close();

        return id;

    }

    /**
     * inserts chiller code log in data base table.
     *
     * @param shopId concerned shop id.
     * @param chillerCode concerned chiller code.
     */
    public static void insertChillerCode(String shopId, String chillerCode) {

        // Logs a chiller code seen at a shop; a plain insert, so the same code seen twice gives
        // two rows.
        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", shopId);
        contentValues.put("chiller_code",  chillerCode);
        db.insert("chiller_code_table", null, contentValues);
        LOG.debug("insertChillerCode " + contentValues.toString());
        close();

    }


    /**
     * Marks an asset type as visited for a shop and route; isShopAssetVisited reads these rows. A
     * failed insert is logged and dropped.
     */
    public static void insertVisitedAssetTypeItems(String assetTypeId, String shopId, String rootId) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("asset_type_id", assetTypeId);
        contentValues.put("shop_id", shopId);
        contentValues.put("root_id", rootId);
        try {

            LOG.debug("insertVisitedAssetTypeItems " + contentValues.toString());
            db.insertOrThrow("visited_asset_type_table", null, contentValues);


        } catch (Exception e) {
            LOG.debug("insertVisitedAssetTypeItems EXCEPTION"+e);
        }

        close();
    }


    /**
     * Updates the shop's coordinates in shops_table by route and shop; the arguments come
     * longitude before latitude, unlike updateShopLatitudeLogitude, which writes the same columns.
     */
    public static void updateShopLocation(String shopRouteId, String shopId, String longitude, String latitude) {
        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_longitude", longitude);
        contentValues.put("shop_latitude", latitude);
        db.update("shops_table", contentValues, "rout_id= '" + shopRouteId + "' AND shop_id= '" + shopId + "'", null);

        LOG.debug("updateShopLocation " + contentValues.toString());
        close();

    }


    /**
     * Adds one category row for an asset type, channel and data type with its subcategory, picture
     * and RTM flags, and returns its row id or -1 if the insert threw. It does not open or close,
     * so it runs on a connection its caller opened.
     */
    public static long insertCategoryListItems(String categoryId, String categoryName,
                                               String assetTypeId, String assetTypeName,
                                               String chennelId, String chennelName,
                                               String categoryResponseHasSubcategories,
                                               String categoriesResponseTakePicure,
                                               String subcategoriesResponseTakePicure,
                                               int dataType, String isRtmAllocatedInCategory,
                                               int shareShelf,
                                               String categoryPostPicture,
                                               String subcategoryPostPicture) {

        ContentValues contentValues = new ContentValues();

        contentValues.put("category_id", categoryId);
        contentValues.put("category_name", categoryName);
        contentValues.put("category_asset_type_id", assetTypeId);
        contentValues.put("category_asset_type_name", assetTypeName);
        contentValues.put("category_chennel_id", chennelId);
        contentValues.put("category_category_name", chennelName);
        contentValues.put("has_sub_categories", categoryResponseHasSubcategories);
        contentValues.put("categories_take_picure", categoriesResponseTakePicure);
        contentValues.put("sub_categories_take_picure", subcategoriesResponseTakePicure);
        contentValues.put("category_dataType", dataType);
        contentValues.put("category_is_rtm_allocated", isRtmAllocatedInCategory);
        contentValues.put("category_share_shelf", shareShelf);
        contentValues.put("category_post_picture", categoryPostPicture);
        contentValues.put("sub_category_post_picture", subcategoryPostPicture);


        // Stays -1 when insertOrThrow throws, because the catch only logs and the assignment never
        // happens.
        long id = -1;
        try {
            LOG.debug("insertCategoryListItems " + contentValues.toString());
            id = db.insertOrThrow("category_table",
                    null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertCategoryListItems EXCEPTION"+e);
        }

        return id;
    }

    /**
     * Rewrites the category row matched by category id and asset type id, again on a connection
     * the caller holds open. The returned long is the number of rows changed, not a row id, so 0
     * means no such category exists.
     */
    public static long updateCategoryListItems(String categoryId, String categoryName,
                                               String assetTypeId, String assetTypeName,
                                               String chennelId, String chennelName,
                                               String categoryResponseHasSubcategories,
                                               String categoriesResponseTakePicure,
                                               String subcategoriesResponseTakePicure,
                                               int dataType, String isRtmAllocatedInCategory,
                                               int shareShelf,
                                               String categoryPostPicture,
                                               String subcategoryPostPicture) {

        ContentValues contentValues = new ContentValues();

        contentValues.put("category_id", categoryId);
        contentValues.put("category_name", categoryName);
        contentValues.put("category_asset_type_id", assetTypeId);
        contentValues.put("category_asset_type_name", assetTypeName);
        contentValues.put("category_chennel_id", chennelId);
        contentValues.put("category_category_name", chennelName);
        contentValues.put("has_sub_categories", categoryResponseHasSubcategories);
        contentValues.put("categories_take_picure", categoriesResponseTakePicure);
        contentValues.put("sub_categories_take_picure", subcategoriesResponseTakePicure);
        contentValues.put("category_dataType", dataType);
        contentValues.put("category_is_rtm_allocated", isRtmAllocatedInCategory);
        contentValues.put("category_share_shelf", shareShelf);
        contentValues.put("category_post_picture", categoryPostPicture);
        contentValues.put("sub_category_post_picture", subcategoryPostPicture);


        LOG.debug("updateCategoryListItems " + contentValues.toString());

        long id =  db.update(
                "category_table", contentValues,
                "category_id"
                        + "= '"
                        + categoryId + "'"
                        + " AND "
                        + "category_asset_type_id"
                        + "= '"
                        + assetTypeId + "'",
                null);

        return id;
    }

    /**
     * Inserts the visit row for a shop, route and visit time with images, chiller times, flags,
     * location, sync flag and new-shop details. It returns the new _id, which other tables use as
     * the survey id, or -1 when the insert failed; channel is stored as chennel_id.
     */
    public static long insertMerchandisorDataItems(String rootId, String shopId, String channel,
                                                   String remarkId, String time, String shopImageTime,
                                                   String chillerBeforeImageTime, String chillerAfterImageTime,
                                                   byte[] shopImage, byte[] chillerBeforeImage,
                                                   byte[] chillerAfterImage, String storageTypeId,
                                                   String offTakeDelivered, String competitionDelivered,
                                                   String longitude, String latitude, String chillerVerificationCode,
                                                   String syncFlag, String isHanger, String hasTradeLetter,
                                                   String tradeLetterImageTime, String offTakePictureTime,
                                                   String shopEndTime, int routType, int merchId,
                                                   String wwWrType,
                                                   int locationFlags,
                                                   String isConverted,
                                                   String isRedFlag,
                                                   String shopLandMark,
                                                   String shopArea,
                                                   String isNewShop,
                                                   String newShopTitle,
                                                   String newShopAddress) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("root_id", rootId);
        contentValues.put("shop_id", shopId);
        contentValues.put("remark_id", remarkId);
        contentValues.put("visit_time", time);
        contentValues.put("shop_pic_time", shopImageTime);
        contentValues.put("before_pic_time", chillerBeforeImageTime);
        contentValues.put("after_pic_time", chillerAfterImageTime);
        contentValues.put("shop_image", shopImage);
        contentValues.put("chiller_before_image", chillerBeforeImage);
        contentValues.put("chiller_after_image", chillerAfterImage);
        contentValues.put("chennel_id", channel);
        contentValues.put("storage_type_id", storageTypeId);
        contentValues.put("off_take_delivery", offTakeDelivered);
        contentValues.put("competition_delivery", competitionDelivered);
        contentValues.put("m_shop_longitude", longitude);
        contentValues.put("m_shop_latitude", latitude);
        contentValues.put("m_shop_chiller_verification", chillerVerificationCode);
        contentValues.put("sync_flag", syncFlag);

        contentValues.put("hanger_availibity", isHanger);
        contentValues.put("trade_letter", hasTradeLetter);
        contentValues.put("trade_letter_image", tradeLetterImageTime);
        contentValues.put("off_take_picture", offTakePictureTime);
        contentValues.put("shop_end_time", shopEndTime);
        contentValues.put("m_route_type", routType);
        contentValues.put("merch_id", merchId);
        contentValues.put("ww_wr_type", wwWrType);
        contentValues.put("location_status", locationFlags);

        contentValues.put("is_shop_converted", isConverted);
        contentValues.put("is_red_flag", isRedFlag);
        contentValues.put("shop_landmark", shopLandMark);
        contentValues.put("shop_area", shopArea);
        contentValues.put("shop_is_new_shop", isNewShop);
        contentValues.put("shop_name", newShopTitle);
        contentValues.put("shop_address", newShopAddress);
        long id = -1;
        try {

            // db.insert already reports SQL failures by returning -1, so id stays -1 whether the
            // insert fails inside insert or an exception reaches the catch.
            LOG.debug("insertMerchandisorDataItems " + contentValues.toString());
            id =db.insert("mer_data_table", null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertMerchandisorDataItems EXCEPTION"+e);
        }
        close();
        return id;

    }

    /**
     * Adds one product's availability, stock and facing for a survey, data type, chiller type and
     * category; failures are logged at error level. isProductExitInDB chooses between this and
     * updateProuctDataItems.
     */
    public static void insertProductDataItems(String surveyId, String productId,
                                              String available, String stock, String facing, String typeId, int dataType, int catId) {
        LOG.debug("INSERTING PRODUCT " + productId + " for type" + dataType,
                "chiller Id " + typeId + " AVAILABLE VALUE " + available + " FACING VALUE" + facing);


        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);
        contentValues.put("product_id", productId);
        contentValues.put("available_value", available);
        contentValues.put("facing_value", facing);
        contentValues.put("product_chiller_type_Id", typeId);
        contentValues.put("stock_value", stock);
        contentValues.put("product_data_type", dataType);
        contentValues.put("category_id", catId);
        try {
            LOG.debug("insertProductDataItems " + contentValues.toString());

            db.insertOrThrow("product_data_table", null, contentValues);


        } catch (Exception e) {
            LOG.error("insertProductDataItems EXCEPTION"+e);
        }

        close();
    }

    /**
     * Records a visited shop with its storage type. isShopExist reads storage_type_id back from
     * here, and updateVisitedShopId rewrites it by shop and route.
     */
    public static void insertVisitedShopId(String shopId, String rootId, String storageId) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("root_id", rootId);
        contentValues.put("storage_type_id", storageId);
        try {

            LOG.debug("insertVisitedShopId " + contentValues.toString());
            db.insertOrThrow("visited_shops_table", null, contentValues);

        } catch (Exception e) {
            LOG.error("insertVisitedShopId EXCEPTION"+e);
        }

        close();
    }

    /**
     * Sets the storage type on the visited shop row for this shop and route; with no row present
     * nothing is created.
     */
    public static void updateVisitedShopId(String shopId, String rootId, String storageId) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("root_id", rootId);
        contentValues.put("storage_type_id", storageId);


        db.update("visited_shops_table", contentValues, "shop_id= '" + shopId + "' and root_id= '" + rootId + "'", null);

        LOG.debug("updateVisitedShopId " + contentValues.toString());

        close();
    }

    /**
     * Refreshes route, visit time and off-take picture time on the shop's visit row for that day.
     * The match is shop id plus the date part of visit_time, so the row is found even when the new
     * time has a different hour. Returns the number of rows changed.
     */
    public static long updateMerchandisorDataItems(String rootId, String shopId,
                                                   String time, String offTakePictureTime) {
        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("root_id", rootId);
        contentValues.put("shop_id", shopId);
        contentValues.put("visit_time", time);
        contentValues.put("off_take_picture", offTakePictureTime);
        LOG.debug("updateMerchandisorDataItems " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "shop_id= '" + shopId + "' and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', '" + time + "')", null);


        close();
        return id;
    }

    /**
     * Rewrites the shop's visit row for the day with the full survey state. Besides its arguments
     * it reads re-registration, re-remark and the asset tracking JSON from UserPreferences, and
     * the TPOSM and shelf images from UploadAbleDataConteiner. It clears those images once the
     * update has run and returns the number of rows changed.
     */
    public static long updateMerchandisorDataItems(String rootId, String shopId, String remarkId, String time,
                                                   String shopImageTime, String chillerBeforeImageTime,
                                                   String chillerAfterImageTime, byte[] shopImage,
                                                   byte[] chillerBeforeImage, byte[] chillerAfterImage,
                                                   String storageTypeId, String offTakeDelivered,
                                                   String competitionDelivered, String longitude,
                                                   String latitude, String chillerVerificationCode,
                                                   String syncFlag,
                                                   String isHanger, String hasTradeLetter,
                                                   String tradeLetterImageTime,
                                                   String offTakePictureTime, String shopEndTime, int routType,
                                                   int merchId, String wwWrType, String isRedFlag) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("root_id", rootId);
        contentValues.put("shop_id", shopId);
        contentValues.put("remark_id", remarkId);
        contentValues.put("visit_time", time);
        contentValues.put("shop_pic_time", shopImageTime);
        contentValues.put("before_pic_time", chillerBeforeImageTime);
        contentValues.put("after_pic_time", chillerAfterImageTime);
        contentValues.put("shop_image", shopImage);
        contentValues.put("chiller_before_image", chillerBeforeImage);
        contentValues.put("chiller_after_image", chillerAfterImage);
        contentValues.put("storage_type_id", storageTypeId);
        contentValues.put("off_take_delivery", offTakeDelivered);
        contentValues.put("competition_delivery", competitionDelivered);
        contentValues.put("m_shop_chiller_verification", chillerVerificationCode);
        contentValues.put("sync_flag", syncFlag);
        contentValues.put("hanger_availibity", isHanger);
        contentValues.put("trade_letter", hasTradeLetter);
        contentValues.put("trade_letter_image", tradeLetterImageTime);
        contentValues.put("off_take_picture", offTakePictureTime);
        contentValues.put("shop_end_time", shopEndTime);
        contentValues.put("m_route_type", routType);
        contentValues.put("merch_id", merchId);
        contentValues.put("ww_wr_type", wwWrType);
        contentValues.put("is_red_flag", isRedFlag);
        contentValues.put("shop_re_registered", UserPreferences.getPreferences().isReRegistered(NetManger.getInstance()));
        contentValues.put("shop_re_remark", UserPreferences.getPreferences().getReRemark(NetManger.getInstance()));
        // Asset tracking is held in preferences as JSON; Gson turns it back into AssetTracking,
        // and its image time is written only when an image is present.
        if (!Utils.isNullOrEmptyString(UserPreferences.getPreferences().getAssetTracking(NetManger.getInstance()))) {
            Gson gson = new Gson();
            AssetTracking assetTracking = gson.fromJson(UserPreferences.getPreferences().getAssetTracking(NetManger.getInstance()), AssetTracking.class);

            contentValues.put("asset_id", assetTracking.getAssetId());
            contentValues.put("remarks_asset_tracking", assetTracking.getRemarkId());
            if (assetTracking.getImage() != null)
                contentValues.put("time_asset_tracking_image", assetTracking.getImage().getTime());
            contentValues.put("utilization_asset_tracking", assetTracking.getUtilization());
        }
        // Each image time is put only when that image is set, so a null image leaves the stored
        // column as it was rather than clearing it.
        if(UploadAbleDataConteiner.getDataContainer().getTpsomImageOne()!=null){
            contentValues.put("tposm_image_time_one",UploadAbleDataConteiner.getDataContainer().getTpsomImageOne().getTime());
        }
        if(UploadAbleDataConteiner.getDataContainer().getTpsomImageTwo()!=null){
            contentValues.put("tposm_image_time_two",UploadAbleDataConteiner.getDataContainer().getTpsomImageTwo().getTime());
        }

        if(UploadAbleDataConteiner.getDataContainer().getShelfImage()!=null){
            contentValues.put("share_of_shelf_time",UploadAbleDataConteiner.getDataContainer().getShelfImage().getTime());
        }
        if(UploadAbleDataConteiner.getDataContainer().getShelfPreImage()!=null){
            contentValues.put("share_of_shelf_pre_time",UploadAbleDataConteiner.getDataContainer().getShelfPreImage().getTime());
        }
        if(UploadAbleDataConteiner.getDataContainer().getShelfPostImage()!=null){
            contentValues.put("share_of_shelf_post",UploadAbleDataConteiner.getDataContainer().getShelfPostImage().getTime());
        }


        LOG.debug("updateMerchandisorDataItems " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "shop_id= '" + shopId + "' and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', '" + time + "')", null);

        // The container's images are cleared after the update whether or not a row matched, so a
        // later call does not write these times again; if this runs before the visit row exists,
        // those times are lost.
        UploadAbleDataConteiner.getDataContainer().setTpsomImageOne(null);
        UploadAbleDataConteiner.getDataContainer().setTpsomImageTwo(null);
        UploadAbleDataConteiner.getDataContainer().setShelfImage(null);
        UploadAbleDataConteiner.getDataContainer().setShelfPreImage(null);
        UploadAbleDataConteiner.getDataContainer().setShelfPostImage(null);
        close();
        return id;

    }

    /**
     * updates survey product data
     *
     * @param surveyId concerned survey id.
     * @param productId productId will be updated.
     * @param availiblity1 availiblity1 will be updated.
     * @param facing facing will be updated.
     * @param stock stock will be updated.
     * @param typeId chiller type Id will be updated.
     * @param dataType data type will be updated
     * @param catId category id will be updated
     */
    public static void updateProuctDataItems(String surveyId,
                                             String productId, String availiblity1, String facing, String stock, String typeId, int dataType, int catId) {
        Log.i("UPDTING PRODUCT " + surveyId, "AVAILABLE VALUE " + availiblity1 + " FACING VALUE" + facing);
        open();

        ContentValues contentValues = new ContentValues();

        // Null availability, facing or stock leave the stored value; chiller type, data type and
        // category are always written, even when null.
        if (availiblity1 != null)
            contentValues.put("available_value", availiblity1);
        if (facing != null)
            contentValues.put("facing_value", facing);
        if (stock != null)
            contentValues.put("stock_value", stock);
        contentValues.put("product_chiller_type_Id", typeId);
        contentValues.put("product_data_type", dataType);
        contentValues.put("category_id", catId);

        // The key is survey, product and data type but not chiller type, so every chiller type row
        // of that product in the survey takes the new values and the given chiller type id.
        db.update("product_data_table", contentValues, "survey_id= '" + surveyId + "' and product_id= '" + productId + "'" + " AND product_data_type= '" + dataType + "'", null);

        LOG.debug("updateProuctDataItems " + contentValues.toString());
        close();

    }


    /**
     * True when any retailer remark exists for the survey, whatever its remark id.
     */
    public static boolean isAssetRetailerRemarksExitInDB(String surveyOfRemark) {
        boolean response;
        open();


        Cursor merCursor = db.query("retailer_remarks_table",
                new String[]{"_id"},
                "survey_id= '" + surveyOfRemark + "'", null,
                null,
                null,
                null);

        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }


    /**
     * True when any asset tracking row exists for the survey, whatever its remark id.
     */
    public static boolean isAssetTrackingExitInDB(String assetTracking) {
        boolean response;

        open();

        Cursor merCursor = db.query("asset_tracking_table",
                new String[]{"_id"},
                "survey_id= '" + assetTracking + "'", null,
                null,
                null,
                null);

        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }

    /**
     * Checks for a product row of a survey and data type; with a null typeId any chiller type
     * matches, otherwise only rows for that chiller type count.
     */
    public static boolean isProductExitInDB(String surveyId, String productId, int dataType, String typeId) {
        boolean response;
        open();
        Cursor merCursor;
        if (typeId != null)
            merCursor = db.query("product_data_table",
                    new String[]{"_id"},
                    "survey_id= '" + surveyId + "' AND " +
                            "product_id= '" + productId + "' AND " +
                            "product_data_type= '" + dataType + "' AND " +
                            "product_chiller_type_Id= '" + typeId + "'", null,
                    null,
                    null,
                    null);
        else
            merCursor = db.query("product_data_table",
                    new String[]{"_id"},
                    "survey_id= '" + surveyId + "' AND " +
                            "product_id= '" + productId + "' AND " +
                            "product_data_type= '" + dataType + "'", null,
                    null,
                    null,
                    null);

        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }

    /**
     * True when that category of that asset type is marked visited for the shop and route, as
     * written by insertVisitedCategories.
     */
    public static boolean isCategoryVisited(String shopId, String assetTypeId, String categoryId, String categoryRootId) {
        boolean response;
        open();
        Cursor merCursor = db.query("visited_cat_table",
                new String[]{"_id", "visited_shop_id", "visited_asset_id", "visited_cat_id", "cat_root_id"},
                "visited_shop_id= '" + shopId + "' AND " +
                        "visited_asset_id= '" + assetTypeId + "'  AND " +
                        "cat_root_id= '" + categoryRootId + "'  AND " +
                        "visited_cat_id= '" + categoryId + "' ", null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }

    /**
     * checks data exist or not
     *
     * @param shopId concerned shop id.
     * @param time current time.
     * @return id of the survey of that shop on that day, 0 if none.
     */
    public static long isMerchandiserDataExist(String shopId, String time) {
        String id = "";
        long response = 0;
        open();

        Cursor merCursor = db.query("mer_data_table",
                new String[]{"_id", "shop_id", "visit_time"},
                "shop_id= '" + shopId + "' and " + "strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', '" + time + "')", null,
                null,
                null,
                null);

        // Acts as a single if that reads only the first matching row; unlike getSurveyId, this
        // lookup ignores the route.
        while (merCursor.getCount() > 0) {
            merCursor.moveToFirst();
            id = merCursor.getString(merCursor.getColumnIndex("_id"));
            break;
        }
        merCursor.close();

        // The _id is read as text and parsed back to long; with no match the empty string is kept
        // and the result is 0.
        if (!id.equals(""))
            response = Long.parseLong(id);
        else
            response = 0;
        close();
        return response;
    }


    /**
     * Checks the shop exist in database or not.
     *
     * @param merchendisorId merchendisorId will be checked.
     * @param merchendisorRootId merchendisorRootId will be checked.
     * @return storage type id of the visited shop, 2 if the shop is not found.
     */
    public static int isShopExist(String merchendisorId, String merchendisorRootId) {
        int response = 2;
        open();

        Cursor merCursor = db.query("visited_shops_table",
                new String[]{"_id", "shop_id",
                        "root_id", "storage_type_id"},
                "shop_id= '" + merchendisorId + "' and root_id= '" + merchendisorRootId + "'", null,
                null,
                null,
                null);

        // moveToFirst fails on an empty cursor, so only a found row replaces the default;
        // Utils.parseInteger converts the stored storage type text to an int.
        if (merCursor != null && merCursor.moveToFirst() && merCursor.getCount() > 0) {
            response = Utils.parseInteger(merCursor.getString(merCursor.getColumnIndex("storage_type_id")));
            merCursor.close();
        } else {
            merCursor.close();
        }
        close();
        return response;
    }


    /**
     * True when the asset type is marked visited for the shop and route, as written by
     * insertVisitedAssetTypeItems.
     */
    public static boolean isShopAssetVisited(String shopId, String assetTypeId, String categoryRootId) {
        boolean response;
        open();
        Cursor merCursor = db.query("visited_asset_type_table",
                new String[]{"_id", "shop_id"},
                "shop_id= '" + shopId + "' AND " +
                        "asset_type_id= '" + assetTypeId + "'  AND " +
                        "root_id= '" + categoryRootId + "' ", null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }


    /**
     * gives responce that routes table is empty or not
     */
    public static boolean isDataExitInDB() {
        boolean response;
        open();

        Cursor merCursor = db.query("routs_table",
                new String[]{"_id"},
                null, null,
                null,
                null,
                null);

        // Any route row at all counts, so one leftover row makes this true.
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }

    /**
     * True when display_disk_table holds a row for the survey, the table both display_disk writers
     * use.
     */
    public static boolean isDisplayDriveExitInDB(String surveryId) {
        boolean response;
        open();

        Cursor merCursor = db.query("display_disk_table",
                new String[]{"_id"},
                "survey_id= '" + surveryId + "'", null,
                null,
                null,
                null);

        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;
    }


    /**
     * Deletes all old categories data from DataBase
     *
     * @param shopId shop id.
     * @param categoryRootId category root id.
     * @param assetType asset type.
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeVisitedCategory(String shopId, String assetType, String categoryRootId) {
        boolean response;
        open();
        // delete returns the number of rows removed, so false means nothing matched the shop,
        // route and asset type rather than an error.
        if (db
                .delete("visited_cat_table",
                        "visited_shop_id= '" + shopId + "'" +
                                " AND cat_root_id='" + categoryRootId + "'" +
                                " AND visited_asset_id='" + assetType + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;
    }


    /**
     * Deletes all old categories data from DataBase
     *
     * @param shopId shop id.
     * @param categoryRootId category root id.
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeVisitedCategory(String shopId, String categoryRootId) {
        boolean response;
        open();
        // Without an asset type this drops the visited marks of every asset type's categories for
        // the shop and route.
        if (db
                .delete("visited_cat_table",
                        "visited_shop_id= '" + shopId + "'" +
                                " AND cat_root_id= '" + categoryRootId + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;
    }

    /**
     * Deletes the visited shop row for shop and route, after which isShopExist returns its
     * not-found default again; true only when a row went.
     */
    public static boolean removeVisitedShop(String shopId, String rootId) {
        boolean response;
        open();
        if (db
                .delete(
                        "visited_shops_table",
                        "shop_id= '" + shopId + "' and root_id= '" + rootId + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * delete old asset id data from data base table
     *
     * @param shopId shop id.
     * @param rootId root id.
     * @return true/false if data deleted successfully returns true else false.
     */

    public static boolean removeVisitedShopActionItems(String shopId, String rootId) {
        boolean response;
        open();
        // Clears the visited mark of every asset type for the shop and route; the overload below
        // narrows this to one asset type.
        if (db
                .delete(
                        "visited_asset_type_table",
                        "shop_id= '" + shopId + "' and root_id= '" + rootId + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }


    /**
     * delete old asset id data from data base table
     *
     * @param shopId shop id.
     * @param rootId root id.
     * @param assetType asset type.
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeVisitedShopActionItems(String shopId, String rootId, String assetType) {
        boolean response;
        open();
        // Removes only the visited mark of one asset type, leaving the other asset types of the
        // shop and route marked.
        if (db
                .delete(
                        "visited_asset_type_table",
                        "shop_id= '" + shopId + "' and "
                                + "root_id= '" + rootId + "'" +
                                " and asset_type_id= '" + assetType + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }


    /**
     * Removes old chiller images by shop id and route id
     *
     * @param shopId shop id.
     * @param rootId root id.
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeChillerImage(String shopId, String rootId) {
        boolean response;
        open();
        if (db
                .delete(
                        "shop_chiller_image_table",
                        "shop_id= '" + shopId + "' and rout_id= '" + rootId + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * Removes all ShopAction Items
     *
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeShopActionItems() {
        boolean response;
        open();
        if (db
                .delete(
                        "shop_action_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * Deletes old routes Information from DataBase
     *
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeRootListItems() {

        boolean response;
        open();
        if (db
                .delete(
                        "routs_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;
    }


    /**
     * Delete old shops Information From DataBase
     *
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeShopListItems() {
        boolean response;
        open();
        if (db
                .delete(
                        "shops_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * clear all categories from DataBase table.
     */
    public static boolean removeCategoryListItems() {
        boolean respones;
        open();

        if (db
                .delete(
                        "category_table",
                        null, null) > 0)
            respones = true;
        else
            respones = false;

        close();
        return respones;

    }

    /**
     * delete old merchandiser Information From DataBase
     *
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeMerchandiserListItems() {
        boolean response;
        open();
        if (db
                .delete(
                        "merchandiser_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * deletes the shop of the given synced red flag survey from red flag table.
     */
    public static void removeVisitedRedFlagShops(int surveyId) {

        // One DELETE whose EXISTS subquery ties the red flag row to the survey: the shop's row
        // goes only when that survey's mer_data_table row has sync_flag 1 and is_red_flag 'Y', so
        // an unsynced or unflagged survey removes nothing.
        open();
        StringBuilder delRedFlagQuery = new StringBuilder();
        delRedFlagQuery.append("DELETE FROM red_flag_shops_table WHERE EXISTS   ( SELECT *     FROM mer_data_table    WHERE mer_data_table.shop_id=red_flag_shops_table.shop_id  AND mer_data_table.sync_flag=1 AND mer_data_table.is_red_flag='Y' AND mer_data_table._id ="
                + surveyId + " );"
        );
        db.execSQL(delRedFlagQuery.toString());
        close();


    }

    /**
     * Removes all old visited shops
     *
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeVisitedShopsId() {
        boolean response;
        open();
        // Empties the whole visited shops table, for every route; true when any row was removed.
        if (db
                .delete(
                        "visited_shops_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }


    /**
     * Delete old shop Actions From DataBase
     *
     * @return true/false if data deleted successfully returns true else false.
     */
    public static boolean removeVisitedShopActionItems() {

        boolean response;
        open();
        if (db
                .delete(
                        "visited_asset_type_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * Clears all visited category marks for every shop; deleteShopVisitedStatusTables calls it
     * together with the other visited-status clears.
     */
    public static boolean removeVisitedCategory() {
        boolean response;
        open();
        if (db
                .delete("visited_cat_table", null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * Empties product_table, the product list, not the per-survey answers in product_data_table.
     */
    public static boolean removeProductList() {
        boolean response;
        open();
        if (db
                .delete("product_table",
                        null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * Empties competition_table, including counts set by updateCompetitionCount.
     */
    public static boolean removeCompetition() {
        boolean response;
        open();
        if (db
                .delete("competition_table",
                        null, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * update merchendiser table by sync flag
     *
     * @param rootId concerned root id.
     * @param shopId concerned shop id.
     * @param time current time.
     * @param syncFlag current flag.
     * @return number of rows updated.
     */
    public static long updateMerchandisorSyncItem(String rootId, String shopId, String time,
                                                  String syncFlag) {


        // Sets sync_flag on the shop's visit rows for that day. It never opens or closes, so it
        // runs while deleteMerchandiser and deleteFirstMerchandisor hold their cursor and
        // connection open. rootId is not in the match, so a row of the same shop and day on any
        // route is flagged too.
        ContentValues contentValues = new ContentValues();

        contentValues.put("sync_flag", syncFlag);
        LOG.debug("updateMerchandisorSyncItem " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "shop_id= '" + shopId + "' and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', '" + time + "')", null);
        return id;

    }

    /**
     * Stores the expired product image time on the visit row found by _id; like the other
     * single-column updates below, it needs db already open and returns the number of rows
     * changed.
     */
    public static long expiredProductImageTimeUpdate(long cliendId, String time) {


        ContentValues contentValues = new ContentValues();

        contentValues.put("image_time_expired", time);
        LOG.debug("updateMerchandisorSyncItem " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "_id= " + cliendId, null);
        return id;

    }

    /**
     * Writes only the first TPOSM image time on the visit row found by _id, the column
     * updateMerchandisorDataItems fills from the container's first TPOSM image.
     */
    public static long tposmOnePictureTimeUpdate(long cliendId, String time) {


        ContentValues contentValues = new ContentValues();

        contentValues.put("tposm_image_time_one", time);
        LOG.debug("updateMerchandisorSyncItem " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "_id= " + cliendId, null);
        return id;

    }

    /**
     * Writes only the second TPOSM image time on the visit row found by _id; db must already be
     * open.
     */
    public static long tposmTwoPictureTimeUpdate(long cliendId, String time) {


        ContentValues contentValues = new ContentValues();

        contentValues.put("tposm_image_time_two", time);
        LOG.debug("updateMerchandisorSyncItem " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "_id= " + cliendId, null);
        return id;

    }

    /**
     * Writes the post share-of-shelf image time, the same column updateMerchandisorDataItems fills
     * from the container's shelf post image.
     */
    public static long updatePostShareOfShelfImageTime(long cliendId, String time) {


        ContentValues contentValues = new ContentValues();

        contentValues.put("share_of_shelf_post", time);
        LOG.debug("updateMerchandisorSyncItem " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "_id= " + cliendId, null);
        return id;

    }

    /**
     * Writes the pre share-of-shelf image time on the visit row found by _id; db must already be
     * open.
     */
    public static long updatePreShareOfShelfImageTime(long cliendId, String time) {


        ContentValues contentValues = new ContentValues();

        contentValues.put("share_of_shelf_pre_time", time);
        LOG.debug("updateMerchandisorSyncItem " + contentValues.toString());
        long id = db.update("mer_data_table", contentValues, "_id= " + cliendId, null);
        return id;

    }

    /**
     * No row is deleted here: every unsynced visit row with storage type 1 on the route is marked
     * synced through updateMerchandisorSyncItem, one shop and day at a time.
     */
    public static void deleteMerchandiser(String rootId) {
        open();

        Cursor merCursor = db.query("mer_data_table",
                new String[]{"_id", "shop_id", "visit_time", "root_id"},
                "storage_type_id='1' and " +
                        "root_id='" + rootId + "'" + " AND sync_flag=0", null,
                null,
                null,
                null);

        // On an empty cursor moveToFirst returns false and isAfterLast is true, so no matching
        // rows means no updates.
        merCursor.moveToFirst();
        while (!merCursor.isAfterLast()) {
            String merchendisorId = merCursor.getString(merCursor.getColumnIndex("_id"));
            String merchendisorShopId = merCursor.getString(merCursor.getColumnIndex("shop_id"));
            String merchendisorTime = merCursor.getString(merCursor.getColumnIndex("visit_time"));
            updateMerchandisorSyncItem(rootId, merchendisorShopId, merchendisorTime, "1");
            merCursor.moveToNext();
        }
        merCursor.close();

        close();

    }


    /**
     * Marks only the first unsynced storage type 1 visit row, on any route, as synced; the loop
     * leaves after one row.
     */
    public static void deleteFirstMerchandisor() {
        open();

        Cursor merCursor = db.query("mer_data_table",
                new String[]{"_id", "shop_id", "visit_time", "root_id"},
                "storage_type_id='1'" + " AND sync_flag=0", null,
                null,
                null,
                null);


        // Acts as a single if; the row's root id is passed on, but updateMerchandisorSyncItem
        // matches by shop and day only.
        while (merCursor.getCount() > 0) {
            merCursor.moveToFirst();
            String merchendisorId = merCursor.getString(merCursor.getColumnIndex("_id"));
            String merchendisorShopId = merCursor.getString(merCursor.getColumnIndex("shop_id"));
            String merchendisorTime = merCursor.getString(merCursor.getColumnIndex("visit_time"));
            updateMerchandisorSyncItem(merCursor.getString(merCursor.getColumnIndex("root_id")), merchendisorShopId, merchendisorTime, "1");
            break;
        }

        merCursor.close();

        close();

    }


    /**
     * Clears the four visited-status tables in turn: shops, asset types, categories and asset
     * parent titles. Each remove call opens and closes on its own, between this method's own open
     * and close.
     */
    public static void deleteShopVisitedStatusTables() {
        open();
        removeVisitedShopsId();
        removeVisitedShopActionItems();
        removeVisitedCategory();
        removeVisitedAllParentTitle();

        close();

    }

    /**
     * Removes a shop visit and everything tied to it: per-survey rows by survey id, per-shop rows
     * by shop and route, then the visit rows, TPOSM deployment and share of shelf. mer_data_table
     * is matched by shop and route, not survey id, so every visit of that shop on the route goes,
     * not only this survey's.
     */
    public static void deleteShopData(String surveryId, String shopId, String routeId) {
        open();

        // None of these deletes reads mer_data_table, so child tables can be cleared in any order
        // before or after the visit rows.
        db.delete("product_data_table",
                "survey_id=" + surveryId, null);

        db.delete("merchandiser_surveys_images",
                "merchandiser_survey_id= " + surveryId, null);

        db.delete("asset_tracking_table",
                "survey_id= '" + surveryId + "'", null);

        db.delete("complaint_sync_table",
                "shop_id= " + shopId + " AND rout_id= " + routeId,
                null);

        db.delete("off_take_merchandiser_table",
                "off_take_merchandiser_id= " + surveryId, null);

        db.delete("off_take_merchandiser_group_images_table",
                "off_take_merchandiser_id= " + surveryId, null);

        db.delete("retailer_remarks_table",
                "survey_id= '" + surveryId + "'", null);

        db.delete("shop_chiller_image_table",
                "shop_id= " + shopId + " AND rout_id= " + routeId, null);

        db.delete("shop_pop_table",
                "survey_id= '" + surveryId + "'", null);

        db.delete("visited_asset_tracking_table",
                "visited_shop_id= " + shopId + " AND visited_root_id= " + routeId, null);

        db.delete("visited_cat_table",
                "visited_shop_id= " + shopId + " AND cat_root_id= " + routeId, null);

        db.delete("visited_shops_table",
                "shop_id= " + shopId + " AND root_id= " + routeId, null);

        db.delete("visited_asset_type_table",
                "shop_id= " + shopId + " AND root_id= " + routeId, null);


        db.delete("mer_data_table",
                "shop_id= " + shopId + " AND root_id= " + routeId, null);


        db.delete("tposm_deployment_sync",
                "survey_id= " + surveryId, null);

        db.delete("share_of_shelf_table",
                "shop_id= " + shopId + " AND rout_id= " + routeId, null);

        close();

    }

    /**
     * Marks one visit row as synced, but only when that _id is still unsynced and has storage type
     * 1; otherwise the cursor is empty and nothing changes.
     */
    public static void deleteFirstMerchandisor(int id, boolean condition) {
        open();

        Cursor merCursor = db.query("mer_data_table",
                new String[]{"_id", "shop_id", "visit_time", "root_id"},
                "storage_type_id='1'" + " AND sync_flag=0 AND _id=" + id, null,
                null,
                null,
                null);


        while (merCursor.getCount() > 0) {
            merCursor.moveToFirst();
            String merchendisorId = merCursor.getString(merCursor.getColumnIndex("_id"));
            String merchendisorShopId = merCursor.getString(merCursor.getColumnIndex("shop_id"));
            String merchendisorTime = merCursor.getString(merCursor.getColumnIndex("visit_time"));
            updateMerchandisorSyncItem(merCursor.getString(merCursor.getColumnIndex("root_id")), merchendisorShopId, merchendisorTime, "1");

            break;
        }

        merCursor.close();

        close();

    }


    /**
     * Deletes all survey data of the shop on the given route.
     *
     * @param shopId concerned shop id.
     * @param shopRouteId concerned route id.
     */
    public static void deleteMerchandisorByShopId(String shopId, String shopRouteId) {
        open();

        Cursor merCursor = db.query("mer_data_table",
                new String[]{"_id", "shop_id", "visit_time"},
                "shop_id=" + shopId + " AND root_id= '" + shopRouteId + "'", null,
                null,
                null,
                null);

        // Uses only the first visit row's id as the survey id for deleteShopData, which then
        // removes every visit row of the shop and route anyway.
        while (merCursor.getCount() > 0) {
            merCursor.moveToFirst();
            String merchendisorId = merCursor.getString(merCursor.getColumnIndex("_id"));
            String merchendisorShopId = merCursor.getString(merCursor.getColumnIndex("shop_id"));
            String merchendisorTime = merCursor.getString(merCursor.getColumnIndex("visit_time"));
            deleteShopData(merchendisorId,shopId,shopRouteId);
            break;
        }

        merCursor.close();

        close();

    }

    /**
     * Returns the POP counts saved for a route, or null when none are stored; when several rows
     * exist only the first one is read.
     */
    public static POPsIssued getPopIssued(String routeId) {
        open();

        Cursor pCursor = db.query("pop_table",
                new String[]{"posters", "buntings",
                        "shelf_talkers", "banners"},
                "selected_route = " + "'" + routeId + "'", null,
                null,
                null,
                null);

        POPsIssued pop = null;
        if (pCursor.getCount() > 0) {
            pop = new POPsIssued();
            pCursor.moveToFirst();
            try {
                // A NumberFormatException here is printed and leaves the route id unset, while the
                // counts below are still read.
                pop.setRouteId(Utils.parseInteger(routeId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            pop.setPosters(Utils.parseInteger(pCursor.getString(pCursor.getColumnIndex("posters"))));
            pop.setBuntings(Utils.parseInteger(pCursor.getString(pCursor.getColumnIndex("buntings"))));
            pop.setShelfTalkers(Utils.parseInteger(pCursor.getString(pCursor.getColumnIndex("shelf_talkers"))));
            pop.setBanners(Utils.parseInteger(pCursor.getString(pCursor.getColumnIndex("banners"))));
        }

        close();

        return pop;
    }

    /**
     * Deletes the route's POP row only after a query confirms one exists, and prints how many rows
     * went.
     */
    public static void deletePopIssued(String routeId) {
        open();

        Cursor pCursor = db.query("pop_table",
                new String[]{"selected_route"},
                "selected_route = " + "'" + routeId + "'", null,
                null,
                null,
                null);

        if (pCursor.getCount() > 0) {
            pCursor.moveToFirst();
            long i = db.delete("pop_table", "selected_route= '" + routeId + "'", null);
            System.out.println("delete code: " + i);
        }

        close();

    }


    /**
     * Deletes visited asset parent marks for a shop, route and type whose title is a category menu
     * entry joined to the category id with an underscore; e.g. menu entries A and B with category
     * 7 remove titles A_7 and B_7. The menu list is fetched again on every pass.
     */
    public static void deleteCategoryMenu(Context context, String shopId, String rootId, String categoryId, String type) {
        open();

        for (int i = 0; i < Resources.getResources().getCategoryMenu(context).size(); i++) {
            db.delete("visited_asset_tracking_table",
                    "visited_shop_id= '" + shopId + "' AND " +
                            "visited_root_id= '" + rootId + "'  AND " +
                            "visited_asset_parent_title= '" +
                            (String) Resources.getResources().getCategoryMenu(context).get(i) + "_" + categoryId + "'  AND " +
                            "visited_asset_parent_type= '" + type + "' ", null);

        }

        close();

    }


    /**
     * checks asset parent title is visited or not
     *
     * @param shopId shop id.
     * @param rootId route id.
     * @param parentTitle asset parent title.
     * @param parentType asset parent type.
     * @return true/false if exist returns true else false.
     */
    public static boolean isAssetParentTitleVisited(String shopId, String rootId, String parentTitle, String parentType) {
        boolean response;
        open();
        Cursor merCursor = db.query("visited_asset_tracking_table",
                new String[]{"_id", "visited_shop_id", "visited_root_id", "visited_asset_parent_title"},
                "visited_shop_id= '" + shopId + "' AND " +
                        "visited_root_id= '" + rootId + "'  AND " +
                        "visited_asset_parent_title= '" + parentTitle + "' " +
                        " AND visited_asset_parent_type= '" + parentType + "' ", null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }


    /**
     * Deletes an asset tracking parent with shop id route id and parent title
     *
     * @param shopId shop id.
     * @param rootId route id.
     * @param parentTitle asset parent title.
     * @param parentType asset parent type.
     * @return true/false if deleted successfully return true else false.
     */
    public static boolean removeVisitedAssetTrackingParent(String shopId, String rootId, String parentTitle, String parentType) {
        boolean response;
        open();
        if (db
                .delete(
                        "visited_asset_tracking_table",
                        "visited_shop_id= '" + shopId + "' and "
                                + "visited_root_id= '" + rootId + "'" +
                                " and visited_asset_parent_title= '" +
                                parentTitle + "'" + " and visited_asset_parent_type= '" + parentType + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;


    }

    /**
     * Deletes every visited parent of the type for the shop and route, whatever its title.
     */
    public static boolean removeVisitedAssetTrackingParent(String shopId, String rootId, String parentType) {
        boolean response;
        open();
        if (db
                .delete(
                        "visited_asset_tracking_table",
                        "visited_shop_id= '" + shopId + "' and "
                                + "visited_root_id= '" + rootId + "'" +
                                " and visited_asset_parent_type= '" + parentType + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;
    }


    /**
     * Deletes the same rows as the three-argument removeVisitedAssetTrackingParent: all visited
     * parents of the type for the shop and route.
     */
    public static boolean removeVisitedAssetTrackingParentByShop(String shopId, String rootId, String type) {
        boolean response;
        open();
        if (db
                .delete(
                        "visited_asset_tracking_table",
                        "visited_shop_id= '" + shopId + "' and "
                                + "visited_root_id= '" + rootId + "'" +
                                " and visited_asset_parent_type= '" + type + "'",
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;
    }

    /**
     * Deletes visited parents of every type and title for the shop and route; true when any went.
     */
    public static boolean removeVisitedAssetTrackingParentByShop(String shopId, String rootId) {
        boolean response;
        open();
        if (db
                .delete(
                        "visited_asset_tracking_table",
                        "visited_shop_id= '" + shopId + "' and "
                                + "visited_root_id= '" + rootId + "'", null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }

    /**
     * Removes the secondary display records of one category for a shop and route, the rows
     * insertScandarySurvey writes; true when any were deleted.
     */
    public static boolean removeScandaryRecordByShop(int shopId, int rootId, int categoryId) {
        boolean response;
        open();
        if (db
                .delete(
                        "merchandiser_survey_secondary",
                        "shop_id= " + shopId + " and "
                                + "rout_id= " + rootId + " AND "
                                + "category_id=" + categoryId, null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }


    /**
     * delete all rows of asset parent title table
     *
     * @return true/false if deleted successfully return true else false.
     */
    public static boolean removeVisitedAllParentTitle() {
        boolean response;
        open();
        if (db
                .delete(
                        "visited_asset_tracking_table",
                        null,
                        null) > 0)
            response = true;
        else
            response = false;
        close();
        return response;

    }


    /**
     * Updates the survey id of a shop visit
     *
     * @param merchendisorRootId route id of the shop.
     * @param merchendisorId shop id.
     * @param suveyId survey id will be updated.
     */
    public static long updateShopSurveyId(String merchendisorRootId,
                                          String merchendisorId, int suveyId) {

        open();
        ContentValues contentValues = new ContentValues();

        // Written to every visit row of the shop on the route, whatever the visit day; the value
        // returned is the number of rows changed.
        contentValues.put("survey_id", suveyId);

        LOG.debug("updateShopSurveyId " + contentValues.toString());

        long id = db.update("mer_data_table", contentValues,
                "shop_id=" + merchendisorId
                        + " and  root_id="
                        + merchendisorRootId, null);

        close();
        return id;
    }

    /**
     * checks planogram download or not
     *
     * @return true/false if download it will return true else false.
     */
    public static boolean isPlanogramDownloaded() {
        boolean response = true;
        open();
        Cursor planogramCursor = db
                .rawQuery(
                        "SELECT  id  from planogram_images  WHERE image_path IS NULL",
                        null);
        // Any planogram image whose path is still NULL makes the result false; an empty table has
        // none, so it counts as downloaded.
        if (planogramCursor.getCount() > 0) {
            planogramCursor.moveToFirst();
            response = false;

        } else
            response = true;
        planogramCursor.close();
        close();

        return response;
    }


    /**
     * check rtm allocated data with shop id, routeId, isRtmAllocation. if shop allocated rtm then it will return true other wise else.
     *
     * @return true/false. Return true if shop route RTM and RTM allocated else false.
     */
    public static boolean isShopRtmAllocatedInDB(int shopId, int routeId, String isRtmAllocation) {
        // isRtmAllocation is placed in the clause without quotes and compared exactly as given,
        // next to the int shop and route ids.
        boolean response;
        open();
        Cursor merCursor = db.query("shops_table",
                new String[]{"_id"},
                "shop_id= " + shopId + " AND "
                        + " rout_id=" + routeId + " AND "
                        + " shop_is_rtm_allocated = " + isRtmAllocation,

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }


    /**
     * Lists categories of a data type and RTM flag for the channel currently selected in
     * UploadAbleDataConteiner, in cursor order; the category name also fills the subcategory
     * title. No match gives an empty Vector.
     */
    public static Vector<Category> getCategoriesList(int dataType, String isRtmAllocated) {

        open();
        Vector<Category> categoryLists = new Vector<Category>();

        Cursor rootCursor = db.query(
                "category_table",
                new String[]{"category_id",
                        "category_name",
                        "category_asset_type_id",
                        "category_asset_type_name",
                        "category_chennel_id",
                        "category_category_name",
                        "has_sub_categories",
                        "categories_take_picure",
                        "sub_categories_take_picure",
                        "category_dataType",
                        "category_is_rtm_allocated"},
                "category_dataType='" + dataType + "'" + " AND "
                        + "category_is_rtm_allocated='" + isRtmAllocated + "'" + " AND "
                        + "category_chennel_id='" + UploadAbleDataConteiner.getDataContainer().getSelectedChannelId() + "'",
                null,
                null,
                null,
                null);

        if (rootCursor.getCount() > 0)
            rootCursor.moveToFirst();

        while (!rootCursor.isAfterLast()) {
            Category categoryInfo = new Category();
            categoryInfo.setCategoryId(rootCursor.getString(rootCursor
                    .getColumnIndex("category_id")));
            categoryInfo.setCategoryName(rootCursor.getString(rootCursor
                    .getColumnIndex("category_name")));
            categoryInfo.setAssetTypeId(rootCursor.getString(rootCursor
                    .getColumnIndex("category_asset_type_id")));
            categoryInfo.setChennelId(rootCursor.getString(rootCursor
                    .getColumnIndex("category_chennel_id")));
            categoryInfo.setChannelName(rootCursor.getString(rootCursor
                    .getColumnIndex("category_category_name")));
            categoryInfo.setHasSubcategories(rootCursor.getString(rootCursor
                    .getColumnIndex("has_sub_categories")));
            categoryInfo.setCategoryTakePicture(rootCursor.getString(rootCursor
                    .getColumnIndex("categories_take_picure")));
            categoryInfo.setSubCategoryTakePicture(rootCursor.getString(rootCursor
                    .getColumnIndex("sub_categories_take_picure")));
            categoryInfo.setCategoryDataType(rootCursor.getString(rootCursor
                    .getColumnIndex("category_dataType")));
            categoryInfo.setIsRtmAllocated(rootCursor.getString(rootCursor
                    .getColumnIndex("category_is_rtm_allocated")));
            categoryInfo.setSubCategoryTitle(rootCursor.getString(rootCursor
                    .getColumnIndex("category_name")));
            categoryLists.add(categoryInfo);
            rootCursor.moveToNext();
        }

        rootCursor.close();
        close();
        return categoryLists;

    }


    /**
     * Adds one secondary display record for a survey, category, shop and route with its type,
     * remark, utilization and display number, plus image url and time when an image exists;
     * returns the row id or -1.
     */
    public static long insertScandarySurvey(SecondaryDisplay secondarySurvey, int shopId, int routeId) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("merchandiser_survey_id", secondarySurvey.getMerchandiserSurveyId());
        contentValues.put("category_id", secondarySurvey.getCategoryId());
        contentValues.put("remark_id", secondarySurvey.getRemarkId());
        contentValues.put("scandary_survey_type", secondarySurvey.getDisplayType());
        if (secondarySurvey.getImage() != null) {
            contentValues.put("image_url", secondarySurvey.getImage().getUrl());
            contentValues.put("image_datetime", secondarySurvey.getImage().getTime());
        }
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("utilization", secondarySurvey.getUtilization());
        contentValues.put("display_no", secondarySurvey.getDisplayNo());
        long id = db.insert("merchandiser_survey_secondary", null, contentValues);

        close();
        return id;


    }

    /**
     * Adds share-of-shelf figures (desired, total and minimum facings and the share) for a
     * category in a shop and route; deleteShopData clears them by shop and route.
     */
    public static void insertShareOfShelf(ShareOfShelf shareOfShelf, int shopId, int routeId) {
        open();
        ContentValues contentValues = new ContentValues();


        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("desired_facing", shareOfShelf.getDesiredfacing());
        contentValues.put("total_facing", shareOfShelf.getTotalfacing());
        contentValues.put("minimum_required_facing", shareOfShelf.getMinFacing());
        contentValues.put("share_of_shelf", shareOfShelf.getShareshelf());
        contentValues.put("category_id", shareOfShelf.getCategoryId());

        db.insert("share_of_shelf_table", null, contentValues);


        LOG.debug("insertAssetTracking " + contentValues.toString());
        close();
    }

    /**
     * Logs a check-in with route, visit time and coordinates; plain insert, so every check-in adds
     * a row.
     */
    public static void insertCheckInStats(CheckInStat checkInStat) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("visit_date_time", checkInStat.getVisitDateTime());
        contentValues.put("rout_id", checkInStat.getRouteId());
        contentValues.put("latitude", checkInStat.getLatitude());
        contentValues.put("longitude", checkInStat.getLongitude());

        db.insert("check_in_table_stats", null, contentValues);

        close();
    }


    /**
     * Upserts survey timing for a category; the survey id comes from the visit row of the shop and
     * timestamp held in UploadAbleDataConteiner. isSurveyTimingInDB matches shop, route and
     * category only, while updateSurveyTiming also matches type and survey id, so a row with
     * another type counts as present yet is not updated.
     */
    public static void insertUpdateSurveyTiming(SurveyTiming surveyTiming, int shopId, int routeId) {
        open();
        long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        if (MerchandiserDataDao.isSurveyTimingInDB(shopId, routeId, surveyTiming.getCategoryId())) {
            updateSurveyTiming(surveyTiming, surveyId, shopId, routeId);
        } else {

            insertSurveyTiming(surveyTiming, surveyId, shopId, routeId);
        }
        close();

    }


    /**
     * Writes only the non-null times, so start and end times recorded in separate calls build up
     * on one row; e.g. a first call sets facing_start_time, a later one facing_end_time, and the
     * start stays.
     */
    public static void updateSurveyTiming(SurveyTiming surveyTiming, long surveyId, int shopId, int routeId) {
        open();
        ContentValues contentValues = new ContentValues();


        contentValues.put("merchandiser_survey_id", surveyId);
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("category_id", surveyTiming.getCategoryId());
        contentValues.put("type_id", surveyTiming.getTypeId());
        if (surveyTiming.getAvailStartTime() != null)
            contentValues.put("availability_start_time", surveyTiming.getAvailStartTime());
        if (surveyTiming.getAvailEndTime() != null)
            contentValues.put("availability_end_time", surveyTiming.getAvailEndTime());
        if (surveyTiming.getPrimaryStartTime() != null)
            contentValues.put("primary_start_time", surveyTiming.getPrimaryStartTime());
        if (surveyTiming.getPrimaryEndTime() != null)
            contentValues.put("primary_end_time", surveyTiming.getPrimaryEndTime());
        if (surveyTiming.getSecondaryStartTime() != null)
            contentValues.put("secondary_start_time", surveyTiming.getSecondaryStartTime());
        if (surveyTiming.getSecondaryEndTime() != null)
            contentValues.put("secondary_end_time", surveyTiming.getSecondaryEndTime());
        if (surveyTiming.getFacingStartTime() != null)
            contentValues.put("facing_start_time", surveyTiming.getFacingStartTime());
        if (surveyTiming.getFacingEndTime() != null)
            contentValues.put("facing_end_time", surveyTiming.getFacingEndTime());
        if (surveyTiming.getAvailiblityCountStartTime() != null)
            contentValues.put("availability_count_start_time", surveyTiming.getAvailiblityCountStartTime());
        if (surveyTiming.getAvailiblityCountEndTime() != null)
            contentValues.put("availability_count_end_time", surveyTiming.getAvailiblityCountEndTime());


        // Matching includes type and survey id, so a timing row for the same category but another
        // type or survey is left unchanged.
        db.update("merchandiser_survey_timing", contentValues, "shop_id"
                + "=" + shopId
                + " AND rout_id"
                + "=" + routeId
                + " AND category_id"
                + "=" + surveyTiming.getCategoryId()
                + " AND type_id"
                + "=" + surveyTiming.getTypeId()
                + " AND merchandiser_survey_id=" + surveyId, null);

        LOG.debug("insertAssetTracking " + contentValues.toString());


        close();
    }

    /**
     * Creates the timing row; times passed as null are left out and stay NULL until
     * updateSurveyTiming fills them.
     */
    public static void insertSurveyTiming(SurveyTiming surveyTiming, long surveyId, int shopId, int routeId) {
        open();
        ContentValues contentValues = new ContentValues();


        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("merchandiser_survey_id", surveyId);
        contentValues.put("category_id", surveyTiming.getCategoryId());
        contentValues.put("type_id", surveyTiming.getTypeId());
        if (surveyTiming.getAvailStartTime() != null)
            contentValues.put("availability_start_time", surveyTiming.getAvailStartTime());
        if (surveyTiming.getAvailEndTime() != null)
            contentValues.put("availability_end_time", surveyTiming.getAvailEndTime());
        if (surveyTiming.getPrimaryStartTime() != null)
            contentValues.put("primary_start_time", surveyTiming.getPrimaryStartTime());
        if (surveyTiming.getPrimaryEndTime() != null)
            contentValues.put("primary_end_time", surveyTiming.getPrimaryEndTime());
        if (surveyTiming.getSecondaryStartTime() != null)
            contentValues.put("secondary_start_time", surveyTiming.getSecondaryStartTime());
        if (surveyTiming.getSecondaryEndTime() != null)
            contentValues.put("secondary_end_time", surveyTiming.getSecondaryEndTime());
        if (surveyTiming.getFacingStartTime() != null)
            contentValues.put("facing_start_time", surveyTiming.getFacingStartTime());
        if (surveyTiming.getFacingEndTime() != null)
            contentValues.put("facing_end_time", surveyTiming.getFacingEndTime());
        if (surveyTiming.getAvailiblityCountStartTime() != null)
            contentValues.put("availability_count_start_time", surveyTiming.getAvailiblityCountStartTime());
        if (surveyTiming.getAvailiblityCountEndTime() != null)
            contentValues.put("availability_count_end_time", surveyTiming.getAvailiblityCountEndTime());


        db.insert("merchandiser_survey_timing", null, contentValues);


        LOG.debug("insertAssetTracking " + contentValues.toString());

        close();
    }


    /**
     * Records attendance with sync_flag "0", the value updateMerchandiserAttendance later looks
     * for when flagging rows as sent.
     */
    public static void insertMerchandiserAttendance(MerchandiserAttendance merchandiserAttendance) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("merchandiser_id", merchandiserAttendance.getMerchandiserId());
        contentValues.put("remark_id", merchandiserAttendance.getRemarkId());
        contentValues.put("visit_date_time", merchandiserAttendance.getDate());
        contentValues.put("sync_flag", "0");


        db.insert("attendance_table", null, contentValues);


        LOG.debug("insertMerchandiserAttendance " + contentValues.toString());
        close();
    }

    /**
     * Marks every unsynced attendance row as synced in one statement; there is no selection of
     * individual rows.
     */
    public static void updateMerchandiserAttendance() {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("sync_flag", "1");

        db.update("attendance_table", contentValues, "sync_flag=0", null);


        LOG.debug("updateMerchandiserAttendance " + contentValues.toString());
        close();
    }

    /**
     * Adds a POSM deployment remark for a survey, category and chiller; isPosmDeplomentExist
     * checks survey and category only.
     */
    public static void insertPOSMDeployment(PosmDeployment posmDeployment) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("category_id", posmDeployment.getCategoryId());
        contentValues.put("remark_id", posmDeployment.getRemarkId());
        contentValues.put("survey_id", posmDeployment.getSurveyId());
        contentValues.put("chiller_id", posmDeployment.getChillerId());


        db.insert("posm_deployment_table", null, contentValues);


        LOG.debug("insertPOSMDeployment " + contentValues.toString());
        close();
    }

    /**
     * Adds a market intelligence picture for a survey and category, with image time and url only
     * when an image is present.
     */
    public static void insertMarketIntelligencePicture(MarketIntelligenceImages marketIntelligence) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("survey_id", marketIntelligence.getSurveyId());
        contentValues.put("category_id", marketIntelligence.getCategoryId());


        if (marketIntelligence.getImage() != null) {
            contentValues.put("image_time", marketIntelligence.getImage().getTime());
            contentValues.put("image_url", marketIntelligence.getImage().getUrl());
        }

        db.insert("market_intelligence_table", null, contentValues);


        LOG.debug("insertMarketIntelligencePicture " + contentValues.toString());
        close();
    }


    /**
     * Clears every abnormal shop row; nothing is returned.
     */
    public static void removeAbnormalShops() {
        open();
        db.delete("abnormal_shops_table", null, null);
        close();
    }

    /**
     * Clears routs_table like removeRootListItems but without reporting whether rows went.
     */
    public static void removeOldRoutes() {
        open();
        db.delete("routs_table", null, null);
        close();
    }
    /**
     * Adds a shop id with its abnormal reason; plain insert, so a shop can appear more than once.
     */
    public static void insertAbnormalShops(AbnormalShops abnormalShops) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", abnormalShops.getShopId());
        contentValues.put("reason", abnormalShops.getReason());

        db.insert("abnormal_shops_table", null, contentValues);

        LOG.debug("insertShopHanger " + contentValues.toString());
        close();

    }

    /**
     * Stores the red flag categories string for a shop; getRedFlagCategories reads it back, and
     * deleteRedFlagShops or removeVisitedRedFlagShops remove it.
     */
    public static void insertRedFlagShops(int shopId, String redFlagList) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", shopId);
        contentValues.put("red_flag_categories", redFlagList);

        db.insert("red_flag_shops_table", null, contentValues);

        LOG.debug("insertShopHanger " + contentValues.toString());
        close();

    }

    /**
     * Empties red_flag_shops_table without opening or closing, so db must already be open; true
     * only when rows were removed.
     */
    public static boolean removeRedFlagShops() {
        boolean response;
        if (db.delete("red_flag_shops_table", null, null) > 0)
            response = true;
        else
            response = false;

        return response;
    }

    /**
     * Adds a hanger record with pre and post picture times and remark; isHangerExist checks survey
     * and hanger before this or the update is chosen.
     */
    public static void insertMerchandiserHanger(MerchandiserHanger merchandiserHanger) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("survey_id", merchandiserHanger.getSurveyId());
        contentValues.put("hanger_id", merchandiserHanger.getHangerId());
        contentValues.put("pre_picture_time", merchandiserHanger.getPrePicture());
        contentValues.put("post_picture_time", merchandiserHanger.getPostPicture());
        contentValues.put("remark_id", merchandiserHanger.getRemarkId());


        db.insert("hanger_merchandiser_table", null, contentValues);


        LOG.debug("insertMerchandiserHanger " + contentValues.toString());
        close();
    }

    /**
     * Updates only the post picture time of the hanger row for survey and hanger, so the pre time
     * and remark stay as inserted.
     */
    public static void updateMerchandiserHanger(MerchandiserHanger merchandiserHanger) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("post_picture_time", merchandiserHanger.getPostPicture());


        db.update("hanger_merchandiser_table",
                contentValues, "survey_id"
                        + "=" + merchandiserHanger.getSurveyId()
                        + " AND hanger_id"
                        + "=" + merchandiserHanger.getHangerId(), null);


        LOG.debug("updateMerchandiserHanger " + contentValues.toString());
        close();
    }

    /**
     * Adds an answer for a question and option under an asset type category; the survey id comes
     * from UserPreferences rather than the argument, and an end cap image time is stored when
     * present.
     */
    public static void insertMerchandiserQuestionDetail(MerchandiserQuestionDetail merchandiserQuestionDetail, Context context) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("question_id", merchandiserQuestionDetail.getQuestionId());
        contentValues.put("option_id", merchandiserQuestionDetail.getOptionId());
        contentValues.put("asset_type_category_id", merchandiserQuestionDetail.getAsseTypeCategoryId());
        contentValues.put("survey_id", UserPreferences.getPreferences().getSurveyId(context));
        contentValues.put("question_value", merchandiserQuestionDetail.getOptionValue());
        contentValues.put("question_category_id", merchandiserQuestionDetail.getQuestionCategoryId());


        if (merchandiserQuestionDetail.getEndCapImage() != null) {
            contentValues.put("image_time", merchandiserQuestionDetail.getEndCapImage().getTime());
        }

        db.insert("merchandiser_questions_detail", null, contentValues);


        LOG.debug("insertQualitativeMeasure " + contentValues.toString());
        close();
    }


    /**
     * Sets utilization only on the survey's question rows for the asset type whose question_id is
     * 1; other questions keep their value.
     */
    public static void updateMerchandiserQuestionDetail(int surveyId, int assetTypeId, int utilization) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("utilization", utilization);


        db.update("merchandiser_questions_detail",
                contentValues, "asset_type_category_id"
                        + "=" + assetTypeId
                        + " AND question_id=1 AND survey_id=" + surveyId, null);


        LOG.debug("updateMerchandiserQuestionDetail " + contentValues.toString());
        close();
    }

    /**
     * Adds a qualitative measure remark for a merchandiser and date; isQMRemarkExist checks
     * merchandiser, type, date and review type.
     */
    public static void insertQualitativeMeasure(QualitativeMeasures qualitativeMeasures) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("merchandiser_id", qualitativeMeasures.getMerchandiserId());
        contentValues.put("visit_date_time", qualitativeMeasures.getDate());
        contentValues.put("remark_id", qualitativeMeasures.getRemarkId());
        contentValues.put("remarks_type_id", qualitativeMeasures.getRemarkTypeId());
        contentValues.put("remark_value", qualitativeMeasures.getRemarkValue());
        contentValues.put("review_type", qualitativeMeasures.getReviewType());


        db.insert("qualitative_measures_table", null, contentValues);


        LOG.debug("insertQualitativeMeasure " + contentValues.toString());
        close();
    }

    /**
     * True when shops_table lists the shop on the given route.
     */
    public static boolean isShopInCurrentRoute(int shopId, int routeId) {
        boolean response;
        open();

        Cursor merCursor = db.query("shops_table",
                new String[]{"_id"},
                "rout_id=" + routeId + " AND shop_id=" + shopId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * True when a hanger row exists for the survey and hanger, the same key
     * updateMerchandiserHanger uses.
     */
    public static boolean isHangerExist(int surveyId, int hangerId) {
        boolean response;
        open();

        Cursor merCursor = db.query("hanger_merchandiser_table",
                new String[]{"_id", "survey_id", "hanger_id"},
                "survey_id=" + surveyId + " AND hanger_id=" + hangerId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * True when a market intelligence picture is stored for the survey and category.
     */
    public static boolean isMarketIntelligenceCategoryExist(int surveyId, int categoryId) {
        boolean response;
        open();

        Cursor merCursor = db.query("market_intelligence_table",
                new String[]{"_id", "survey_id", "category_id"},
                "survey_id=" + surveyId + " AND category_id=" + categoryId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * True when timing exists for the shop, route and category, whatever its type or survey id.
     */
    public static boolean isSurveyTimingInDB(int shopId, int routeId, int categoryId) {
        boolean response;
        open();

        Cursor merCursor = db.query("merchandiser_survey_timing",
                new String[]{"_id"},
                "shop_id= " + shopId + " AND "
                        + " rout_id=" + routeId + " AND "
                        + " category_id = " + categoryId,

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * visit_date_time is compared as exact text, so the date must be in the same format it was
     * stored with.
     */
    public static boolean isMerchandiserAttendanceExist(int merchandiserId, String date) {


        boolean response;
        open();

        Cursor merCursor = db.query("attendance_table",
                new String[]{"merchandiser_id", "visit_date_time"},
                "visit_date_time= '" + date + "' AND "
                        + "merchandiser_id=" + merchandiserId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * True when any POSM deployment exists for the survey and category, whatever the chiller.
     */
    public static boolean isPosmDeplomentExist(int surveyId, int categoryId) {


        boolean response;
        open();

        Cursor merCursor = db.query("posm_deployment_table",
                new String[]{"category_id", "remark_id", "survey_id", "chiller_id"},
                "survey_id= '" + surveyId + "' AND "
                        + "category_id=" + categoryId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * Uses the same key as updateOffTakeSurveyData: group, product and survey.
     */
    public static boolean isOffTakeSurveyDataExitInDB(long offTakeSurveyId, String offTakeGoupId, String offTakeItemId) {
        boolean response;
        open();

        Cursor merCursor = db.query("off_take_merchandiser_table",
                new String[]{"_id"},
                "off_take_group_id=" + offTakeGoupId + " AND " +
                        "off_take_product_id=" + offTakeItemId + " AND " +
                        "off_take_merchandiser_id=" + offTakeSurveyId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * Does not open or close; it runs on the connection held by the caller of
     * insertComplaintImage.
     */
    public static boolean isCompalintImageSyncExitInDB(ComplaintImage complaintImage) {

        boolean response = false;

        Cursor merCursor = db.query("complaint_image_table",
                new String[]{"_id"},
                "action_id= " + complaintImage.getActionId() + " AND " +
                        "complaint_image_id=" + complaintImage.getImageId(),
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0) {
            response = true;
        } else
            response = false;
        merCursor.close();

        return response;
    }

    /**
     * Does not open or close; insertComplaintSync calls it on the connection it opened, and the
     * cursor is closed on both paths.
     */
    public static boolean isCompalintSyncExitInDB(int shopId, int routeId, ComplaintActions complaintActions) {

        Cursor merCursor = db.query("complaint_sync_table",
                new String[]{"_id"},
                "shop_id= " + shopId + " AND " +
                        " rout_id=" + routeId + " AND " +
                        " action_id=" + complaintActions.getId(),
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0) {
            merCursor.close();
            return true;
        } else {
            merCursor.close();
            return false;
        }

    }


    /**
     * checks shop chiller image data is exist or not.
     *
     * @return true/false :if exist  return true else false.
     */
    public static boolean isChillerImageExitInDB(String id, String rootId, String shopChillerImage) {


        boolean response;
        open();
        // Matches the image name, shop and route, the same key updateShopChillerType uses for
        // images.
        Cursor merCursor = db.query("shop_chiller_image_table",
                new String[]{"_id"},
                "shop_chiller_image= '" + shopChillerImage + "' and "
                        + "shop_id= '" + id + "' " +
                        "and rout_id= '" + rootId + "'", null,
                null,
                null,
                null);

        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();

        close();
        return response;


    }


    /**
     * Each value is compared as given, with the date as exact text and the review type quoted.
     */
    public static boolean isQMRemarkExist(int merchandiserId, String typeId, String date, String reviewType) {
        boolean response;
        open();

        Cursor merCursor = db.query("qualitative_measures_table",
                new String[]{"remarks_type_id", "remark_id"},
                "merchandiser_id=" + merchandiserId + " AND " +
                        "remarks_type_id= '" + typeId + "' AND " +
                        "visit_date_time='" + date + "' AND " +
                        "review_type='" + reviewType + "'",
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * Removes the category image rows of a survey and asset type across all product categories.
     */
    public static void deleteCategoryImageData(int surveyId, int assetTypeId) {
        open();
        db.delete("merchandiser_surveys_images",
                "merchandiser_survey_id=" + surveyId + " AND asset_type_id=" + assetTypeId, null);
        close();
    }

    /**
     * Removes the product rows of one category and data type in a survey, leaving other
     * categories' answers.
     */
    public static void deleteCategoryProductData(int surveyId, int categoryId, int dataTypeId) {
        open();
        db.delete("product_data_table",
                "category_id=" + categoryId + " AND survey_id=" + surveyId + " AND product_data_type=" + dataTypeId, null);
        close();
    }

    /**
     * Removes question answers of a survey for one asset type and question category.
     */
    public static void deleteQuestionSurveyDetailByCategory(int surveyId, int assetTypeId, int questionCategoryId) {
        open();
        db.delete("merchandiser_questions_detail",
                "survey_id=" + surveyId
                        + " AND asset_type_category_id=" + assetTypeId
                        + " AND question_category_id=" + questionCategoryId,
                null);
        close();
    }

    /**
     * Removes the red flag entry for a shop and returns how many rows went, 0 when none existed.
     */
    public static int deleteRedFlagShops(int shopId) {
        open();
        int noOfShopDeleted = db.delete("red_flag_shops_table", "shop_id=" + shopId, null);
        close();
        return noOfShopDeleted;
    }

    /**
     * Removes every question answer of a survey, across all asset types and categories.
     */
    public static void deleteQuestionSurveyDetail(int surveyId) {
        open();
        db.delete("merchandiser_questions_detail",
                "survey_id=" + surveyId,
                null);
        close();
    }

    /**
     * Removes all TPOSM deployment rows of a survey, across categories and data types.
     */
    public static void deleteTPOSMDeployment(int surveyId) {
        open();
        db.delete("tposm_deployment_sync",
                "survey_id=" + surveyId,
                null);
        close();
    }

    /**
     * Writes the same columns as updateShopLocation, keyed by shop and route given as ints.
     */
    public static void updateShopLatitudeLogitude(int shopId, int routeId, String shopLatitude, String shopLongitude) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_latitude", shopLatitude);
        contentValues.put("shop_longitude", shopLongitude);

        db.update("shops_table", contentValues, "shop_id= '" + shopId + "' AND rout_id= '" + routeId + "'", null);

        LOG.debug("update shop latitude and logitude " + contentValues.toString());
        close();
    }

    /**
     * Returns the red flag categories string for the shop, or the initial empty string when none
     * is stored; with several rows the loop leaves the last row's value.
     */
    public static String getRedFlagCategories(int shopId) {


        String redFlagCatgories = "";
        open();
        Cursor redFlagCursor = db.query("red_flag_shops_table",
                new String[]{"red_flag_categories"},
                "shop_id='" + shopId + "'",

                null,
                null,
                null,
                null);
        if (redFlagCursor.getCount() > 0)
            redFlagCursor.moveToFirst();


        while (!redFlagCursor.isAfterLast()) {
            redFlagCatgories = redFlagCursor.getString(redFlagCursor.getColumnIndex("red_flag_categories"));
            redFlagCursor.moveToNext();
        }
        redFlagCursor.close();

        close();
        return redFlagCatgories;
    }


    /**
     * Stores the time difference and its flag on the visit row for shop, route and day; like the
     * string overload it needs db already open and returns the number of rows changed.
     */
    public static long updateMerchandisorSyncItem(int routeId, int shopId, String time, long flag, int tFlag) {


        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_time_diffrence", flag);
        contentValues.put("shop_time_flage", tFlag);
        LOG.debug("contentValues " + contentValues.toString());

        long id = db.update("mer_data_table", contentValues, "shop_id= '" + shopId + "' and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', '" + time + "')" + " AND root_id= '" + routeId + "'", null);
        return id;

    }


    /**
     * Adds one loading row per TPOSM type for a category with its map id and quantity, zero
     * quantities included. One ContentValues is reused and every key is put again on each pass, so
     * each insert carries only the current item's values.
     */
    public static void insertTPOSMCategorySyncData(ArrayList<TposmType> tposmType, int tposmCategoryId) {

        open();

        ContentValues contentValues = new ContentValues();
        for (TposmType tposm : tposmType) {
            contentValues.put("tposm_category_map_id", tposm.getCategoryMapId());
            contentValues.put("tposm_quantity", tposm.getQuantity());
            contentValues.put("tpsom_category_id", tposmCategoryId);
            contentValues.put("tpsom_type_id", tposm.getId());
            db.insert("tpsom_category_loading_sync_table", null, contentValues);
        }

        close();
    }

    /**
     * Like the two-argument overload but tags each row with the product type and skips types with
     * quantity zero or less; e.g. quantities 3, 0 and 5 insert two rows.
     */
    public static void insertTPOSMCategorySyncData(ArrayList<TposmType> tposmType, int tposmCategoryId, String type) {

        open();

        ContentValues contentValues = new ContentValues();
        for (TposmType tposm : tposmType) {
            if(tposm.getQuantity()>0) {
                contentValues.put("tposm_category_map_id", tposm.getCategoryMapId());
                contentValues.put("tposm_quantity", tposm.getQuantity());
                contentValues.put("tpsom_category_id", tposmCategoryId);
                contentValues.put("tpsom_type_id", tposm.getId());
                contentValues.put("tposm_product_type", type);
                db.insert("tpsom_category_loading_sync_table", null, contentValues);
            }
        }

        close();
    }

    /**
     * True when a loading row for the category was created today: the date part of
     * created_date_time is compared with the date part of Utils.getCurrentDateTime().
     */
    public static boolean isTPOSMCategoryExist(int tposmCategoryId) {
        boolean response;
        open();

        Cursor merCursor = db.query("tpsom_category_loading_sync_table",
                new String[]{"_id"},
                "tpsom_category_id = " + tposmCategoryId + " AND  ((" +
                        "date(created_date_time) = strftime('%Y-%m-%d','"
                        + Utils.getCurrentDateTime() +
                        "')))",

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * The same today check, narrowed to rows of one product type.
     */
    public static boolean isTPOSMCategoryExist(int tposmCategoryId,String type) {
        boolean response;
        open();

        Cursor merCursor = db.query("tpsom_category_loading_sync_table",
                new String[]{"_id"},
                "tpsom_category_id = " + tposmCategoryId + " AND  ((" +
                        "date(created_date_time) = strftime('%Y-%m-%d','"
                        + Utils.getCurrentDateTime() +"')))"+
                        " AND tposm_product_type = '"+type+"'",

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }


    /**
     * True when a deployment row exists for category, type, survey and data type together.
     */
    public static boolean isTPOSMCategoryDeploymentTypeSurveyExist(int categoryId, int typeId, int surveyId,String productTypeDataType) {
        boolean response;
        open();

        Cursor merCursor = db.query("tposm_deployment_sync",
                new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND " +
                        "tpsom_type_id = "+typeId + " AND " +
                        "survey_id = "+surveyId +" AND "
                + "data_type = '"+productTypeDataType+"'",

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * True when the category has any deployment row in the survey for that data type.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int categoryId,int surveyId,String productTypeDataType) {
        boolean response;
        open();

        Cursor merCursor = db.query("tposm_deployment_sync",
                new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND " +
                         "survey_id="+surveyId +" AND "
                        + "data_type='"+productTypeDataType+"'",
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * The same check across all data types of the survey.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int categoryId, int surveyId) {
        boolean response;
        open();

        Cursor merCursor = db.query("tposm_deployment_sync",
                new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND " +
                        "survey_id="+surveyId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * True when the survey has any TPOSM deployment row at all.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int surveyId) {
        boolean response;
        open();

        Cursor merCursor = db.query("tposm_deployment_sync",
                new String[]{"_id"},
                        "survey_id="+surveyId,
                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * Checks category, type and survey without the data type.
     */
    public static boolean isTPOSMCategoryDeploymentTypeSurveyExist(int categoryId, int typeId, int surveyId) {
        boolean response;
        open();

        Cursor merCursor = db.query("tposm_deployment_sync",
                new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND " +
                        "tpsom_type_id = "+typeId + " AND " +
                        "survey_id = "+surveyId,

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }

    /**
     * Adds one deployment row with quantity and remark for a category type in a survey. Title,
     * value and data type stay NULL, so getTposmDataForSummary, which filters by data type, does
     * not list rows written here.
     */
    public static void insertTPOSMCategoryTypeDataSync(TposmType tposmType, int tposmCategoryId, int surveyId,int remarkId) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("tposm_category_map_id", tposmType.getCategoryMapId());
        contentValues.put("tposm_quantity", tposmType.getQuantity());
        contentValues.put("tpsom_category_id", tposmCategoryId);
        contentValues.put("tpsom_type_id", tposmType.getId());
        contentValues.put("survey_id", surveyId);
        contentValues.put("tpsom_type_remark_ID", remarkId);


        db.insert("tposm_deployment_sync", null, contentValues);

        close();
    }

    /**
     * Writes the same row plus title, value and data type, the columns getTposmDataForSummary
     * reads back.
     */
    public static void insertTPOSMCategoryTypeDataSync(TposmType tposmType, int tposmCategoryId, int surveyId,int remarkId,String tposmProductType) {

        open();

        ContentValues contentValues = new ContentValues();

        contentValues.put("tposm_category_map_id", tposmType.getCategoryMapId());
        contentValues.put("tposm_quantity", tposmType.getQuantity());
        contentValues.put("tpsom_category_id", tposmCategoryId);
        contentValues.put("tpsom_type_id", tposmType.getId());
        contentValues.put("survey_id", surveyId);
        contentValues.put("tpsom_type_remark_ID", remarkId);
        contentValues.put("tpsom_type_title",tposmType.getTitle());
        contentValues.put("data_type",tposmProductType);
        contentValues.put("tpsom_type_value",tposmType.getValue1());


        db.insert("tposm_deployment_sync", null, contentValues);

        close();
    }

    /**
     * Adds a share-of-shelf entry with title and survey id and returns its row id as an int, -1 on
     * failure; that id is what updateShareOfShelfData, updateShareOfShelfPrePostImage and
     * deleteShelf take as serverId or id.
     */
    public static int insertShareOfShelfData(ShareOfShelfItem shareOfShelfItem) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("title", shareOfShelfItem.getTitle());
        contentValues.put("survey_id", shareOfShelfItem.getSurveyId());

        long lastId = db.insert("share_of_shelf_entry", null, contentValues);

        close();
        return (int) lastId;
    }

    /**
     * Fills the width and height figures of the entry matched by survey and _id; serverId is
     * compared with the local _id.
     */
    public static void updateShareOfShelfData(ShareOfShelfItem shareOfShelfItem, int serverId) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("sos_width", shareOfShelfItem.getSosWidth());
        contentValues.put("sos_height", shareOfShelfItem.getSosHeight());
        contentValues.put("competition_width", shareOfShelfItem.getCompetitionWidth());
        contentValues.put("competition_height", shareOfShelfItem.getCompetitionHeight());

        db.update("share_of_shelf_entry", contentValues, "survey_id=" + shareOfShelfItem.getSurveyId() + " AND _id=" + serverId, null);
        close();
    }

    /**
     * Stores an image time and url on the entry matched by survey and _id, in the pre or post
     * columns chosen by type.
     */
    public static void updateShareOfShelfPrePostImage(Image image, int surveyId, int serverId, int type) {
        open();
        ContentValues contentValues = new ContentValues();
        // 34 is the pre image type, anything else is the post image
        if (type == 34) {
            contentValues.put("pre_image_time", image.getTime());
            contentValues.put("pre_image_url", image.getUrl());
        } else {
            contentValues.put("post_image_time", image.getTime());
            contentValues.put("post_image_url", image.getUrl());
        }


        db.update("share_of_shelf_entry", contentValues, "survey_id=" + surveyId + " AND _id=" + serverId, null);


        close();
    }


    /**
     * Removes one share-of-shelf entry matched by survey and _id.
     */
    public static void deleteShelf(int surveyId, int id) {
        open();
        db.delete("share_of_shelf_entry",
                "survey_id=" + surveyId + " AND "
                        + "_id=" + id,

                null);
        close();
    }

    /**
     * True when a deployment row exists for category, type, remark and survey together.
     */
    public static boolean isTPOSMCategoryDeploymentTypeExist(int categoryId, int typeId, int remarkId, int surveyId) {
        boolean response;
        open();

        Cursor merCursor = db.query("tposm_deployment_sync",
                new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND " +
                        "tpsom_type_id = " + typeId + " AND " +
                        "tpsom_type_remark_ID = " + remarkId + " AND " +
                        "survey_id = " + surveyId,

                null,
                null,
                null,
                null);
        if (merCursor.getCount() > 0)
            response = true;
        else
            response = false;
        merCursor.close();
        close();

        return response;
    }


    /**
     * Returns every TPOSM deployment row of a survey with its ids, remark, quantity and data type,
     * zero quantities included; an empty list when there are none.
     */
    public static ArrayList<TposmDeployment> getTposmDeployment(int surveyId) {
        open();


        ArrayList<TposmDeployment> tposmDeployments = new ArrayList<>();

        Cursor tposmDeploymentCursor = db.query("tposm_deployment_sync",
                new String[]{
                        "tpsom_category_id",
                        "tposm_category_map_id",
                        "tpsom_type_id",
                        "tpsom_type_remark_ID",
                        "tposm_quantity",
                        "data_type"
                },
                "survey_id='" + surveyId + "'",
                null,
                null,
                null,
                null);

        if (tposmDeploymentCursor.getCount() > 0)
            tposmDeploymentCursor.moveToFirst();

        while (!tposmDeploymentCursor.isAfterLast()) {
            TposmDeployment tposmDeployment = new TposmDeployment();
            tposmDeployment.setCategoryId(tposmDeploymentCursor.getInt(tposmDeploymentCursor.getColumnIndex("tpsom_category_id")));
            tposmDeployment.setTposmCategoryTypeId(tposmDeploymentCursor.getInt(tposmDeploymentCursor.getColumnIndex("tposm_category_map_id")));
            tposmDeployment.setTypeId(tposmDeploymentCursor.getInt(tposmDeploymentCursor.getColumnIndex("tpsom_type_id")));
            tposmDeployment.setRemarkId(tposmDeploymentCursor.getInt(tposmDeploymentCursor.getColumnIndex("tpsom_type_remark_ID")));
            tposmDeployment.setQuantity(tposmDeploymentCursor.getInt(tposmDeploymentCursor.getColumnIndex("tposm_quantity")));
            tposmDeployment.setDataType(tposmDeploymentCursor.getString(tposmDeploymentCursor.getColumnIndex("data_type")));
            tposmDeployments.add(tposmDeployment);
            tposmDeploymentCursor.moveToNext();
        }

        tposmDeploymentCursor.close();
        close();

        return tposmDeployments;
    }
}
