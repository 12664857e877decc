package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class LoadDataDao extends DatabaseConnection {

    /**
     * Groups the display drive rows by shop, root and group and hands the
     * resulting maps to the DataHolder.
     */
    public static void populateDisplayDriveItemsItems() {

        // Holds the key of the previous row. It stays null until the first row is read, which is
        // how the first iteration is detected.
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
        // With zero rows the cursor counts as after-last, so the loop below is skipped and the
        // empty-maps branch at the end runs.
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
            // The key joins shop id, root id and group id with underscores, so every (shop, root,
            // group) combination gets its own product vector.
            key = displayDrive.getShopId() + "_" + displayDrive.getRootId()+"_"+displayDrive.getGroupId();

            groupNameKey = displayDrive.getShopId() + "_" + displayDrive.getRootId();


            // The first row creates the first group name list and registers it under its
            // "shop_root" key.
            if (oldGroupNameKey == null) {
                oldGroupNameKey = groupNameKey;
                groupNameList = new Vector<String>();

                if (!groupNameList.contains(displayDrive.getGroupId() + "_" + displayDrive.getGroupName())) {
                    groupNameList.add(displayDrive.getGroupId() + "_" + displayDrive.getGroupName());
                }
                groupNameListMap.put(groupNameKey, groupNameList);
            } else {
                // A new "shop_root" key starts a fresh list. The list is put in the map before it
                // is filled, so later additions show up through the map.
                if (!oldGroupNameKey.equals(groupNameKey)) {
                    oldGroupNameKey = groupNameKey;
                    groupNameList = new Vector<String>();
                    groupNameListMap.put(groupNameKey, groupNameList);
                }

                // Each "groupId_groupName" pair is stored once within the current shop/root run.
                // The check only covers the list for the current run.
                if (!groupNameList.contains(displayDrive.getGroupId() + "_" + displayDrive.getGroupName())) {
                    groupNameList.add(displayDrive.getGroupId() + "_" + displayDrive.getGroupName());
                }
            }

            // The first row creates the maps and starts both the product vector and the title
            // vector with this row.
            if (oldShopTypeId == null) {
                displayDriveHashMap = new HashMap<String, Vector<DisplayDriveOb>>();
                oldShopTypeId = key;
                parentTitleKey = key;
                parentTitleVector = new Vector<String>();
                parentTitleVector.add(displayDrive.getProductTitle());
                DisplayDriveVector.add(displayDrive);
                parentTitleHash = new HashMap<String, Vector<String>>();

            } else {


                // On a key change, the finished vector for the previous key is stored before a new
                // one is started. The last run is never stored here; that happens after the loop.
                if (!oldShopTypeId.equals(key)) {
                    displayDriveHashMap.put(oldShopTypeId, DisplayDriveVector);
                    if(parentTitleKey.equals(displayDrive.getShopId()+displayDrive.getRootId())){
                        parentTitleVector.add(displayDrive.getProductTitle());
                    }else{
                        parentTitleHash.put(parentTitleKey,parentTitleVector);
                        parentTitleKey = key;
                        parentTitleVector = new Vector<String>();
                        parentTitleVector.add(displayDrive.getProductTitle());
                    }

                }

                // Rows with an unchanged key are appended to the current vector. A changed key
                // starts a new vector that begins with this row.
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

        // The maps are only created once the first row is read. With no rows, empty maps are set
        // instead, so this method never hands null maps to the DataHolder.
        if(DisplayDriveVector.size()>0){
            // This stores the final run, which the loop never flushes because no key change
            // follows it.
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
     * Returns one RTMCategory per remark row of the survey, in query order. The result is empty,
     * not null, when there are no rows.
     */
    public static Vector<RTMCategory> getRtmCategorySurveyData(long surveyId) {
        open();
        String Query = "SELECT rtm_category_id, remarks_id FROM merchandiser_survey_rtm_remarkts WHERE merchandiser_survey_id=?";
        // The survey id is passed as a bound argument, not joined into the SQL text.
        Cursor cursor = db.rawQuery(Query, new String[]{"" + surveyId});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        Vector<RTMCategory> rtmCategoryArrayList = new Vector<RTMCategory>();

        while (!cursor.isAfterLast()) {
            RTMCategory rtmCategory = new RTMCategory();
            // The indexes 0 and 1 follow the column order of the SELECT above.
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
     * Returns the remark ids stored for the survey. This is null, not an empty list, when the
     * survey has no rows, so callers must check for null.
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
        // This stays null unless at least one row exists. The loop only runs when it was created.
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
     * Maps an rtm category id to its remark id. If a category appears in more than one row, the
     * later row's remark id replaces the earlier one.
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
     * Lists the complaint images attached to one action with their download status. The result is
     * empty when nothing matches.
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

			// The column indexes follow the SELECT order: action_id, complaint_image_id,
			// complaint_image_download_status.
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
     * Reads every row of additional_pictures_table. The context argument is not used here.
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
     * Joins rtm_shop_categories to rtm_categories to list the categories assigned to one shop,
     * with their titles.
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
     * Returns the before and after images for one survey, asset type and category. When nothing
     * matches, an empty CategoryImage is returned instead of null. Its fields and images stay
     * unset.
     */
    public static CategoryImage getCategoryImageData(int surveyId, int assetTypeId, int categoryId) {
        open();
        String theColumns[] = { "merchandiser_survey_id", "asset_type_id",
                "product_category_id", "remark_id", "rtm_remarks_id",
                "start_time", "end_time", "befor_image_url",
                "before_image_datetime", "after_imageUrl",
                "after_image_datetime" };

        // The ids are placed straight into the selection text. They are ints, so only numeric
        // values can reach the SQL.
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
     * Lists every category image row of a survey, each with its before and after Image objects.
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
            // A main category is marked with "Y". Its product category id is replaced by -1, so
            // main-category rows share one id instead of keeping the stored value.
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
     * Same as the survey-only version, but also filtered by asset type.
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
            // As above, a main category ("Y") gets -1 as its product category id.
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
     * Lists the questions linked to an asset type category through channel_category_questions, in
     * ascending order_id.
     */
    public static ArrayList<Question> getQuestionList(int assetTypeCategoryId) {
        open();

        // The aliases keep the column names plain ("id", "title", ...) so getColumnIndex can find
        // them without the table prefix.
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
            // The status column is what fills the sub-question flag.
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

}
