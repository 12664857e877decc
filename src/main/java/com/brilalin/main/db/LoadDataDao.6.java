package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.complaint.ComplaintGroup;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the local lookup tables into business objects. Every method runs a query on the inherited
 * static db; most open() before and close() after, but populateRemarksListItems and
 * populateRootsShopsListItems do neither, so the caller must already have the connection open.
 */
public class LoadDataDao extends DatabaseConnection {

	/**
	 * Builds a map from remark type id to the remarks of that type and stores it in the
	 * DataHolder. The grouping only works if rows with the same type id come back next to each
	 * other, and the query sets no ORDER BY. If rows arrive as types A, B, A, the second run of A
	 * replaces the first list in the map, so those A remarks are lost.
	 */
	public static void populateRemarksListItems() {
	
		
		Vector<com.brilalin.main.bo.Remarks> remarksList = null;
		String oldRemarksTypeId=null;
		String newRemarksTypeId=null;
		HashMap<String, Vector<com.brilalin.main.bo.Remarks>> enTitled = null;
		Cursor cursorChild = db.query("remarks_table", new String[] {"remarks_id","remarks_name","remarks_type_id","remarks_type_title","skdna_active" , "asset_type_id" , "action_type"},
				null, null, null, null, null);
		// The cursor starts before the first row. When the table is empty, isAfterLast() is
		// already true, the loop never runs, and both remarksList and enTitled stay null. A null
		// map is then stored in the DataHolder.
		if(cursorChild.getCount()>0){
				remarksList=new Vector<com.brilalin.main.bo.Remarks>();
				cursorChild.moveToFirst();
		}
		
		// Consecutive rows with the same remark type id are collected into one list per type
		while (cursorChild.isAfterLast() == false) {
			com.brilalin.main.bo.Remarks payList = new com.brilalin.main.bo.Remarks();
			payList.setRemarkId(cursorChild.getString(cursorChild.getColumnIndex("remarks_id")));
			payList.setRemarkTitle(cursorChild.getString(cursorChild.getColumnIndex("remarks_name")));
			payList.setRemarkTypeId(cursorChild.getString(cursorChild.getColumnIndex("remarks_type_id")));
			payList.setRemarkTypeTitle(cursorChild.getString(cursorChild.getColumnIndex("remarks_type_title")));
			payList.setIsSKDNaActive(cursorChild.getString(cursorChild.getColumnIndex("skdna_active")));
			payList.setAssetTypeId(cursorChild.getString(cursorChild.getColumnIndex("asset_type_id")));
			payList.setActionType(cursorChild.getString(cursorChild.getColumnIndex("action_type")));
			
			// The first row creates the map and starts the first list. Every later row compares
			// its type id with the previous row's.
			if(oldRemarksTypeId==null)
			{
				enTitled = new HashMap<String, Vector<com.brilalin.main.bo.Remarks>>();
				oldRemarksTypeId=payList.getRemarkTypeId();
				remarksList.add(payList);
			}
			else
			{
				newRemarksTypeId=payList.getRemarkTypeId();
				// On a type change the finished list is stored under the previous id. It has
				// already been stored by the put at the end of the last iteration, so this put
				// only stores the same list again.
				if(!oldRemarksTypeId.equals(newRemarksTypeId)) 
				{
				enTitled.put(oldRemarksTypeId, remarksList);
				
				}
				if(oldRemarksTypeId.equals(newRemarksTypeId)) 
				{
				remarksList.add(payList);
				}
				else  
				{
					// A type change starts a new list for the new type id. The old list stays in
					// the map under its own key.
					remarksList = new Vector<com.brilalin.main.bo.Remarks>();
					remarksList.add(payList);
				}
				newRemarksTypeId=payList.getRemarkTypeId();
				oldRemarksTypeId=newRemarksTypeId;
			}
			// Stores the current list after every row, so the last group is in the map when the
			// loop ends without any extra step afterwards.
			enTitled.put(oldRemarksTypeId, remarksList);
			cursorChild.moveToNext();
		}
		cursorChild.close();
		DataHolder.getDataHolder().setRemarksContainer(enTitled);
		
	}

	/**
	 * Returns the remarks whose asset_type_id equals the given number, in table order. The number
	 * is added straight into the selection text, which works because it is an int. Returns null,
	 * not an empty vector, when no row matches.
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
	 * Returns the products of one category in one channel and data type. It joins category,
	 * product and the asset/category/product link table, and all of them must agree on the data
	 * type. Rows are sorted by is_compettion and then by product name. The result is an empty
	 * vector, never null, when nothing matches.
	 */
	public static Vector<Product> getProductList(int dataType, int categoryId, int chennelId) {
		// The order of the values must match the order of the ? placeholders: data type, channel,
		// category. This is not the order of the method parameters.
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
			// The category id is not among the selected columns, so it is copied from the
			// argument.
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
	 * Looks up the category by its name in place of id and channel. GROUP BY product_name leaves
	 * one row per name, so products that share a name in two linked rows appear once. The category
	 * id is not set on these products.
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
	 * Returns the categories for one data type, channel and asset type, or null when none match.
	 * The column indexes used below follow the SELECT order, so adding or moving a column means
	 * changing every getString/getInt index.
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
			category.setChannelName(categoryCursor.getString(4));
			// Index 5 (category_asset_type_name) is selected but not read. The reads jump from 4
			// to 6.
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
	 * Returns each distinct pair of asset type id and category name for a data type, or null when
	 * there are none. Only the name and the asset type id are filled in.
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
	 * Same as the three-argument overload but across every asset type of the channel. Rows are
	 * sorted by channel and then by ascending asset type id. The other overload sorts the asset
	 * type id descending.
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
		// Keeps routes whose root_date does not match today's date string. The date is joined into
		// the SQL text, so it must not contain a single quote.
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
		// Leaves out the route whose name is the Utils.Root_Name entry at the index given by
		// getCurrentDateRouteId. That index must lie inside the Root_Name array bounds.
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
	 * This block uses if, not while, so at most the first group row is returned. The list is empty
	 * and not null when the table has no rows.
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

		if (shopListCursor.isAfterLast() == false) {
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
  * Returns the actions linked to one complaint category. The list is empty when none are linked.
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
	 * Returns the categories of one group, with their instruction text. The group id is an int
	 * joined into the SQL.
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
 * Collects the stored complaint actions for one shop and route into a single sync object. The
 * object is always returned, with an empty action list when no rows match.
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
    // Column 5 is complaint_remark, kept here as the remark id. If it is null, the
    // equalsIgnoreCase call below throws.
    String remarkId= shopListCursor.getString(5);
    String imageURL= shopListCursor.getString(6);
    String imageTime= shopListCursor.getString(7);

    complaintActions.setId(actionId);
    complaintActions.setComplaintCategoryId(complaintCategoryId);
    complaintActions.setRemarkId(remarkId);
    com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
    // The image url and time are copied only when the remark is "Y" in any letter case. Otherwise
    // the action carries an empty Image object, never null.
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
 * Counts complaint image rows. Passing -1 counts every row, and any other value counts only rows
 * with that download status. COUNT always returns exactly one row, so the loop reads it once.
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
 * Returns only the images whose download status is 2. The status is passed as the text "2" through
 * the placeholder.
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




}
