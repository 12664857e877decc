package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.ShopAction;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads data from the local database into lists and containers for the application.
 */
public class LoadDataDao extends DatabaseConnection {


    public static Vector<Category> getMainCategoryList(int channelId,
                                                       int activityCode) {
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
        // Always returns a vector, possibly empty. One category is kept per asset type because of
        // the GROUP BY.
        Vector<Category> categoryKpiList = new Vector<Category>();
        if (surevyListCursor.getCount() > 0) {
            surevyListCursor.moveToFirst();

        }
        // For a cursor with no rows, isAfterLast() is already true, so the loop body is skipped.
        // moveToFirst() is needed only when rows exist.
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
            // Column 8 (category_dataType) is selected but not copied. Indexes 9 and 10 must stay
            // aligned with the select list order.
            surveyCategory.setPostCategoryPicture(surevyListCursor.getString(9));
            surveyCategory.setPostSubCategoryPicture(surevyListCursor.getString(10));
            categoryKpiList.add(surveyCategory);
            surevyListCursor.moveToNext();

        }
        surevyListCursor.close();
        close();
        return categoryKpiList;
    }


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
        // Every row overwrites surveyCategory, so the last row wins. The result is null when
        // nothing matches.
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

    public static Vector<Category> getCategoryList(int chanellId,
                                                   int activityCode) {

        // Values are bound to the ? placeholders in order: channel first, then data type.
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
        // Stays null when no category matches, so callers must check for null rather than for an
        // empty vector.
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
     * Returns the products stored for one chiller type, survey and data type. The result is never
     * null and may be empty.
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
            productValues.setMustHaveValue(surevyListCursor.getString(surevyListCursor.getColumnIndex("facing_value")));
            productValues.setStockCount(surevyListCursor.getString(surevyListCursor.getColumnIndex("stock_value")));
            productValues.setChillerTypeId(surevyListCursor.getString(surevyListCursor.getColumnIndex("product_chiller_type_Id")));
            // Rows with a null or empty product id are dropped, so the result can be shorter than
            // the row count.
            if (productValues.getProductId() != null && productValues.getProductId().length() > 0) {
                productVector.add(productValues);
            }

            surevyListCursor.moveToNext();

        }
        surevyListCursor.close();
        close();
        return productVector;
    }

    private static ArrayList<Remarks> getRetailerRemarksData(int surveyId) {
        open();

        // The result is never null. remark_id is parsed with Utils.parseInteger, and is_available
        // is kept as the remark text.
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

    public static void populateMerchandisorShopsListItems() {

        open();

        // Shops are matched by comparing shops_table.rout_id with the merchandiser id, so each
        // merchandiser's id doubles as the route key.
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
            // When merchandiser_table is empty, the merchandiser list published below is null,
            // while the shop map is published empty.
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

            // One shops query runs per merchandiser, inside the outer cursor's loop. Both cursors
            // share the same open connection.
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

            // Merchandisers with no shops get no entry in the map, so a lookup for them returns
            // null.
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
     * Only the first saved supervisor row is loaded into the upload container. The return value is
     * the total row count, 0 when nothing is saved.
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
            // remark_id is stored as text and converted with Utils.parseInteger before being set.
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

    public static void populateRootsListItems() {

        open();

        // Remains null when routs_table is empty, and that null is what SupervisorDataHolder
        // receives.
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

    public static ArrayList<Merchandiser> getMerchandiserListItems() {

        open();

        // Null rather than an empty list when merchandiser_table has no rows.
        ArrayList<Merchandiser> merchandisers = null;

        Cursor cursor = db.query("merchandiser_table", new String[]{
                "merchandiser_id", "merchandiser_name", "merchandiser_code"}, null, null, null, null, null);

        if (cursor.getCount() > 0) {
            merchandisers = new ArrayList<Merchandiser>();
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Merchandiser merchandiser = new Merchandiser();

            // merchandiser_id is read as an int here, though other methods read the same column as
            // a string.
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
     * Builds the shop action groups and per-shop parent title lists and publishes them to
     * DataHolder. This method reads db without calling open() or close(), so the connection must
     * already be open.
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
            // The first row sets up the maps and the first group. Every later row goes through the
            // else branch, which compares it against the key of the previous row.
            if (oldShopTypeId == null) {
                shopActionVector = new HashMap<String, Vector<ShopAction>>();
                oldShopTypeId = shopAction.shopId + shopAction.rootId + shopAction.shopActionParentTitle;
                shopIdAndRootId = shopAction.shopId + shopAction.rootId;
                shopActionParentTitles = new Vector<String>();
                shopActionParentTitles.add(shopAction.shopActionParentTitle);
                shopActionParentTitlesHashMap = new HashMap<String, Vector<String>>();
                shopActionsVector.add(shopAction);
            } else if (oldShopTypeId != null) {

                if (!oldShopTypeId.equals(shopAction.shopId + shopAction.rootId + shopAction.shopActionParentTitle)) {

                    // A run of consecutive rows sharing shop id, root id and parent title is
                    // closed here and stored under their concatenated key. Grouping only works if
                    // the rows arrive ordered by these three values, since the query sets no
                    // order. For example, rows keyed A1x, A1x, A1y, B2x give groups A1x (2
                    // actions), A1y (1) and B2x (1).
                    shopActionVector.put(oldShopTypeId, shopActionsVector);
                    // Parent titles are gathered per shop-and-root key. For the example above, A1
                    // collects [x, y] and B2 collects [x]. A title is added only when the full key
                    // changes, so each title appears once per run.
                    if (shopIdAndRootId.equals(shopAction.shopId + shopAction.rootId)) {
                        shopActionParentTitles.add(shopAction.shopActionParentTitle);
                    } else {
                        // The previous shop-and-root key's title list is stored only once a
                        // different shop or root appears. The last list is stored after the loop.
                        shopActionParentTitlesHashMap.put(shopIdAndRootId, shopActionParentTitles);
                        shopIdAndRootId = shopAction.shopId + shopAction.rootId;
                        shopActionParentTitles = new Vector<String>();
                        shopActionParentTitles.add(shopAction.shopActionParentTitle);

                    }

                }
                // A row that matches the previous key extends the current group. Any other row
                // starts a fresh vector, which is stored when its own run ends.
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

        // The last group and title list are never closed inside the loop, so they are stored here.
        // An empty table leaves both maps null, so empty maps are published instead.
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

        open();

        ArrayList<RouteInfo> routList = new ArrayList<RouteInfo>();
        String[] queryArg = {UserPreferences.getPreferences().getUserSelectedRoot(context)};
        int totalCount = 0;

        // Counts shops per channel for the route the user selected, read from UserPreferences.
        // Column 0 is the channel name and column 1 is the count.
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
        // The "Total" row is always appended last, even with no rows, so the list is never empty.
        // For example, channel counts of 3 and 5 give a final entry of Total = 8.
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

        open();

        ArrayList<RouteInfo> routList = new ArrayList<RouteInfo>();

        int totalCount = 0;

        // Same as getRouteInfo but across every route. The context argument is not used here.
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
        // The "Total" entry is the sum of all channel counts and is always the last element.
        RouteInfo routeInfo = new RouteInfo();
        routeInfo.setTitle("Total");
        routeInfo.setCount(totalCount);
        routList.add(routeInfo);
        routeInfoCursor.close();
        close();
        return routList;
    }


}
