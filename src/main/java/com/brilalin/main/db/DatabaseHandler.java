/*
 * Declares the schema of a local SQLite database as string constants and builds it through
 * Android's SQLiteOpenHelper. The public table and column constants let other code name columns in
 * queries, and the private CREATE strings combine them into DDL that onCreate runs on a fresh
 * database. onUpgrade takes one of two paths. It either rebuilds retailer_remarks_table in place
 * and copies its rows, or it hands over to reSetDb, which drops every table through dropDb and
 * calls onCreate again. dropDb and reSetDb work on the db field, so the upgrade stores its
 * connection there before the reset, and that field stays null until such a reset has run in this
 * instance.
 */
package com.brilalin.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Many tables pair an autoincrement _id with a UNIQUE clause marked ON CONFLICT REPLACE, which
 * turns a plain insert into an upsert: SQLite deletes the row holding the same key and inserts the
 * new one. The new row gets a fresh _id and a fresh created_date_time. Any column the insert
 * leaves out becomes NULL or its default and does not keep the old value. SQLite treats NULLs in a
 * UNIQUE key as distinct, so a row with a NULL in any key column never replaces another row.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	
	Logger LOG = LoggerFactory.getLogger(DatabaseHandler.class);

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. Only
	 * an upgrade from below 100 to exactly 100 keeps any data. Every other upgrade drops all tables
	 * and recreates them empty.
	 */
	public static final int DATABASE_VERSION = 101;
	/**
	 * File name that callers can hand to the constructor. The helper opens whatever name its
	 * caller passes, so the database lives under this name only when a caller supplies it.
	 */
	public static final String DATABASE_NAME = "audit.db";

	/**
	 * Name of the surrogate key that most CREATE statements below declare as integer primary key
	 * autoincrement. With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so a row
	 * replaced through ON CONFLICT REPLACE comes back with a higher _id than it had before. The
	 * planogram table keys on id instead of this column.
	 */
	public static final String AUTOINCREMENTED_ID_COLUMN = "_id";

	// ///////////ROOTE TABLE//////////////////////
	public static final String ROUTE_LIST_TABLE = "routs_table";
	/**
	 * Route key column, value rout_id. The same string serves as the route column in shops_table,
	 * both shop chiller tables and several survey, share-of-shelf, check-in, hanger and complaint
	 * tables. Other tables name their route column root_id. The two spellings are separate
	 * columns, and a query written against one will not find the other.
	 */
	public static final String ROUTE_ID_COLUMN = "rout_id";
	public static final String ROUTE_NAME_COLUMN = "toot_name";
	public static final String ROUTE_DATE_COLUMN = "root_date";
	// ///////////ROOTE TABLE//////////////////////

	// ///////////SHOP TABLE//////////////////////
	public static final String SHOP_ID = "shop_id";
	/**
	 * Same string as SHOP_ID and SHOP_ID_COLUMN, so the three constants are interchangeable when
	 * naming a column. Which of them a query uses says nothing about which table it reads.
	 */
	public static final String VISITED_SHOP_ID = "shop_id";
	/**
	 * Value root_id, shared with S_ROOT_ID_COLUMN, M_ROOT_ID_COLUMN and V_ROOT_ID_COLUMN. It is
	 * not ROUTE_ID_COLUMN (rout_id), so a route filter on shops_table or the chiller tables needs
	 * that other constant.
	 */
	public static final String VISITED_ROOT_ID = "root_id";
	public static final String SHOPS_LIST_TABLE = "shops_table";
	/**
	 * Declared text in shops_table. Under SQLite text affinity an integer 42 is stored as '42' and
	 * matches a later '42'. A value '042' stays a different value from '42', because text columns
	 * do not normalise numbers.
	 */
	public static final String SHOP_ID_COLUMN = "shop_id";
	public static final String SHOP_NAME_COLUMN = "shop_name";
	public static final String SHOP_ADDRESS_COLUMN = "shop_address";
	public static final String SHOP_CHANNEL_ID_COLUMN = "shop_channel_id";
	/**
	 * This flag and the other shop flag columns are declared text, so they hold and compare
	 * whatever string was stored: '1', 'true' and 'yes' are three different values to any WHERE
	 * clause.
	 */
	public static final String SHOP_IS_DISK_DRIVE_COLUMN = "shop_is_disk_drive";
	public static final String SHOP_CHANNEL_NAME_COLUMN = "shop_channel_name";
	public static final String SHOP_IS_TAKE_OFF_COLUMN = "shop_is_take_off_available";
	public static final String SHOP_IS_CHILLER_AVAILABLE_COLUMN = "shop_is_chiller_available";
	public static final String SHOP_IS_COMPETITION_COLUMN = "shop_is_competition_available";
	/**
	 * Route column of shop_action_table only. There it forms the replace key together with shop_id
	 * and shop_action_id. shops_table itself keys its route on ROUTE_ID_COLUMN.
	 */
	public static final String SHOP_ROOT_ID = "shop_root_id";
	public static final String SHOP_LONGITUDE_COLUMN = "shop_longitude";
	public static final String SHOP_LATITUDE_COLUMN = "shop_latitude";
	public static final String SHOP_CHILLER_VERIFICATION_TAB = "chiller_verification_tab";
	public static final String SHOP_HANGER_ALLOCATED_TAB = "is_hanger_allocated";
	/**
	 * This column and SHOP_TRADE_LETTER are the only integer columns among the shop attributes.
	 * Integer affinity turns a numeric string such as '3' or '03' into 3 on insert, while every
	 * other shop column keeps the string as given.
	 */
	public static final String SHOP_GROUP_ID = "shop_group_id";
	public static final String SHOP_TRADE_LETTER = "shop_trade_letter";
	public static final String SHOP_IS_RTM_ALLOCATED_COLUMN = "shop_is_rtm_allocated";
	public static final String SHOP_IS_RETAILER_ALLOCATED_COLUMN = "is_retailer_remark_allocated";
	public static final String SHOP_IS_POP_ALLOCATED_COLUMN = "shop_is_pop_allocated";
	public static final String SHOP_GONDOLA_ACTIVE = "gondola_active";
	/**
	 * Landmark, area, the new-shop flag, name and address are also columns of mer_data_table under
	 * these same names. A visit row therefore carries its own values for them, separate from the
	 * shops_table row.
	 */
	public static final String SHOP_IS_NEW_SHOP = "shop_is_new_shop";
	public static final String SHOP_SURVEY_INFO_ACTIVE = "survey_info_active";
	public static final String SHOP_LANDMARK = "shop_landmark";
	public static final String SHOP_AREA = "shop_area";
	public static final String SHOP_EXPIRY_ISSUE = "expiry_issue";
	public static final String SHOP_TERTIARY_SALE = "shop_tertiary_sale";
	public static final String SHOP_RE_REGISTRATION = "shop_re_registration";
	public static final String SHOP_ASSET_VERIFICATION = "shop_asset_verification";
	public static final String SHOP_IS_ADDITIONAL_PIC_ALLOCATED = "is_additional_pic_allocated";
	/**
	 * Text like the other flags. Being part of shops_table, it is lost whenever a route and shop
	 * pair is re-inserted without it, since REPLACE does not merge columns.
	 */
	public static final String SHOP_IS_VISITED = "is_shop_visited";
	public static final String SHOP_IS_QUESTION_MODULE_ACTIVE = "is_question_module_active";

	// ///////////SHOP TABLE//////////////////////

	// ///////////CATEGORY TABLE//////////////////////

	public static final String CATEGORY_LIST_TABLE = "category_table";
	public static final String CATEGORY_ID = "category_id";
	/**
	 * Same value as CATEGORY_ID and COMPLAINT_CATEGORY_ID. All three name the category_id column
	 * in whichever table they appear.
	 */
	public static final String CATEGORY_ID_COLUMN = "category_id";
	public static final String CATEGORY_NAME_COLUMN = "category_name";
	public static final String CATEGORY_ASSET_TYPE_ID_COLUMN = "category_asset_type_id";
	/**
	 * The stored column names of this and the next constant do not follow the constants' own
	 * names. Queries must go through the constants rather than spell the columns out.
	 */
	public static final String CATEGORY_CHANNEL_ID_COLUMN = "category_chennel_id";
	public static final String CATEGORY_CHANNEL_NAME_COLUMN = "category_category_name";
	public static final String HAS_SUBCATEGORIES = "has_sub_categories";
	public static final String CATEGORIES_TAKE_PICTURE = "categories_take_picure";
	public static final String SUB_CATEGORIES_TAKE_PICTURE = "sub_categories_take_picure";
	/**
	 * Third part of category_table's replace key, with category_id and category_asset_type_id. The
	 * same category under another asset type or another data type is stored as a separate row.
	 */
	public static final String CATEGORY_DATA_TYPE = "category_dataType";
	public static final String CATEGORY_POST_PICTURE_COLUMN = "category_post_picture";
	public static final String SUB_CATEGORY_POST_PICTURE_COLUMN = "sub_category_post_picture";
	private static final String SUB_CATEGORY_PRE_TIME = "sub_category_pre_time";
	private static final String SUB_CATEGORY_POST_TIME = "sub_category_post_time";
	/**
	 * Same value as the public CHILLER_ASSET_TAG. This private copy names the asset tag column of
	 * shop_chiller_type_table, while the channel table is built with the public constant.
	 */
	private static final String SHOP_CHILLER_ASSET_TAG = "chiller_asset_tag";
	public static final String CATEGORY_SHARE_SHELF_COLUMN = "category_share_shelf";
	public static final String CATEGORY_IS_RTM_ALLOCATED_COLUMN = "category_is_rtm_allocated";
	public static final String CATEGORY_ASSET_TYPE_NAME_COLUMN = "category_asset_type_name";

	// ///////////CATEGORY TABLE//////////////////////

	// ///////////PRODUCT TABLE//////////////////////

	public static final String PRODUCT_LIST_TABLE = "product_table";
	public static final String PRODUCT_ID = "product_id";
	public static final String PRODUCT_ID_COLUMN = "product_id";
	public static final String PRODUCT_NAME_COLUMN = "product_name";
	/**
	 * Part of product_table's replace key together with product_id. It is reused as the data type
	 * column of product_data_table.
	 */
	public static final String PRODUCT_DATA_TYPE_COLUMN = "product_data_type";
	public static final String PRODUCT_FACING_COLUMN = "product_facing_id";
	/**
	 * The only integer column of product_table. The rest, including facing and must-have, are
	 * text, so those keep whatever string form they were given.
	 */
	public static final String PRODUCT_DEPTH_COLUMN = "depth_id";
	public static final String IS_COMPETITION_COLUMN = "is_compettion";
	public static final String PRODUCT_MUST_HAVE_COLUMN = "product_must_have";
	public static final String PRODUCT_CHANNEL_COLUMN = "product_channel_id";

	// ///////////PRODUCT TABLE//////////////////////

	// ///////////MERCHANDISER TABLE//////////////////////

	public static final String MERCHNDISER_LIST_TABLE = "merchandiser_table";
	/**
	 * Declared integer and the sole replace key of merchandiser_table, so each merchandiser id
	 * holds one row. attendance_table and qualitative_measures_table reuse this column name, as
	 * does S_MERCHNDISER_ID_COLUMN.
	 */
	public static final String MERCHNDISER_ID_COLUMN = "merchandiser_id";
	public static final String MERCHNDISER_USERCODE_COLUMN = "merchandiser_code";
	public static final String MERCHNDISER_NAME_COLUMN = "merchandiser_name";

	// ///////////MERCHANDISER TABLE//////////////////////

	// ///////////SURVECE DATA TABLE//////////////////////

	public static final String SUPERVISOR_DATA_TABLE = "suppervisor_table";

	public static final String S_REMARK_ID_COLUMN = "remark_id";
	public static final String S_VISIT_TIME_COLUMN = "visit_time";

	/**
	 * Supervisor rows store route, merchandiser, shop and remark ids all as text, unlike the
	 * integer ids of most tables declared further down.
	 */
	public static final String S_ROOT_ID_COLUMN = "root_id";
	public static final String S_SHOP_ID_COLUMN = "shop_id";

	public static final String S_MERCHNDISER_ID_COLUMN = "merchandiser_id";

	/**
	 * Blob column, so the image bytes sit in the row itself. supervisor_table has no UNIQUE
	 * clause, so every insert adds a row.
	 */
	public static final String S_IMAGE_COLUMN = "image";

	// ///////////SURVECE DATA TABLE//////////////////////

	// ///////////MERCHNADISOR DATA TABLE//////////////////////

	public static final String DISPLAY_DRIVE_TABLE = "display_drive_table";
	/**
	 * Visit table. It has no UNIQUE clause, so repeated inserts for one shop add rows and never
	 * replace them. Changes to an existing visit have to target it with an UPDATE on _id or on
	 * other columns.
	 */
	public static final String MERCHNADISOR_DATA_TABLE = "mer_data_table";
	public static final String M_SHOP_ID_COLUMN = "shop_id";

	public static final String M_REMARK_ID_COLUMN = "remark_id";
	public static final String M_VISIT_TIME_COLUMN = "visit_time";
	public static final String M_SHOP_IMAGE_TIME_COLUMN = "shop_pic_time";
	public static final String M_BEFORE_IMAGE_TIME_COLUMN = "before_pic_time";
	public static final String M_AFTER_IMAGE_TIME_COLUMN = "after_pic_time";

	public static final String M_ROOT_ID_COLUMN = "root_id";

	public static final String M_CHENNEL_ID_COLUMN = "chennel_id";

	public static final String M_SHOP_LONGITUDE_COLUMN = "m_shop_longitude";
	/**
	 * Value survey_id, the same string as SURVEY_ID and the other survey id constants. It is
	 * integer here and in most tables, but text in product_data_table, display_disk_table,
	 * asset_tracking_table, retailer_remarks_table and shop_pop_table.
	 */
	public static final String M_SURVEY_ID_COLUMN = "survey_id";

	public static final String M_SHOP_LATITUDE_COLUMN = "m_shop_latitude";

	/**
	 * Blob, like the two chiller image columns of this table. Most other image columns declared
	 * below hold only a time or a URL as text.
	 */
	public static final String M_SHOP_IMAGE_COLUMN = "shop_image";
	
	/**
	 * Declared text here but integer in attendance_table and own_attendance_table. A stored value
	 * therefore takes the storage class that each table's affinity gives it.
	 */
	public static final String M_SYNC_FLAG_COLUMN = "sync_flag";

	public static final String M_SHOP_CHILLER_VERIFICATION_COLUMN = "m_shop_chiller_verification";

	public static final String M_HANGER_AVAILIBITY_COLUMN = "hanger_availibity";

	public static final String M_TRADELETTER_COLUMN = "trade_letter";
	public static final String M_TRADELETTER_IMAGE_COLUMN = "trade_letter_image";

	public static final String M_CHILLER_BEFORE_IMAGE_COLUMN = "chiller_before_image";

	public static final String M_CHILLER_AFTER_IMAGE_COLUMN = "chiller_after_image";

	public static final String M_OFF_TAKE_PICTURE_COLUMN = "off_take_picture";

	public static final String M_SHOP_END_TIME_COLUMN = "shop_end_time";

	public static final String M_OFF_TAKE_DELIVERY_COLUMN = "off_take_delivery";

	public static final String M_COMPETITION_COLUMN = "competition_delivery";
	/**
	 * Route type and merch id are integer columns, as is survey_id. The route, channel, shop and
	 * remark ids of this table are text.
	 */
	public static final String M_ROUTE_TYPE = "m_route_type";
	public static final String M_MERCH_ID = "merch_id";

	public static final String M_IS_SHOP_CONVERTED = "is_shop_converted";

	public static final String M_GPS_STATUS = "location_status";

	/**
	 * The time difference is kept as text, while its flag and the GPS status beside it are
	 * integers.
	 */
	public static final String M_TIME_DIFFERNCE = "shop_time_diffrence";

	public static final String M_TIME_FLAGE = "shop_time_flage";

	public static final String M_IS_RED_FLAG = "is_red_flag";

	public static final String M_SHOP_RE_REGISTERED = "shop_re_registered";

	public static final String M_SHOP_RE_REMARK = "shop_re_remark";

	public static final String M_SHARE_OF_SHELF_TIME = "share_of_shelf_time";

	public static final String M_TIME_ASSET_TRACKING_IMAGE = "time_asset_tracking_image";

	public static final String M_ASSET_TRACKING_REMARK = "remarks_asset_tracking";

	public static final String M_UTILIZATION = "utilization_asset_tracking";

	public static final String M_ASSET_ID = "asset_id";
	public static final String M_SHARE_OF_SHELF_PRE_TIME = "share_of_shelf_pre_time";
	/**
	 * The column value ends in share_of_shelf_post, without a _time suffix. A name rebuilt from
	 * the constant's spelling would miss the column.
	 */
	public static final String M_SHARE_OF_SHELF_POST_TIME = "share_of_shelf_post";
	
	public static final String M_TPOSM_IMAGE_TIME_ONE = "tposm_image_time_one";

	public static final String M_WW_WR_TYPE = "ww_wr_type";
	
	public static final String M_IMAGE_TIME_EXPIRED_PRODUCT = "image_time_expired";
	public static final String M_TPOSM_IMAGE_TIME_TWO = "tposm_image_time_two";

	/**
	 * Value storage_type_id, shared with V_STORAGE_TYPE_COLUMN. visited_shops_table is built with
	 * this constant, and both constants name the same column.
	 */
	public static final String M_STORAGE_TYPE_COLUMN = "storage_type_id";


	// ///////////MERCHNADISOR DATA TABLE//////////////////////

	// ///////////MERCHNADISOR PRODUCT DATA TABLE//////////////////////
	private static final String PRODUCT_DATA_ROOTID_COLUMN = "product_rootId";
	/**
	 * Product lines of a visit. Rows carry survey_id as text and category_id as integer. The table
	 * has no UNIQUE clause, so the same product can appear more than once for one survey.
	 */
	public static final String PRODUCT_DATA_TABLE = "product_data_table";
	/**
	 * Same value as PRODUCT_ID and PRODUCT_ID_COLUMN.
	 */
	public static final String PRODUCT_DATA_ID_COLUMN = "product_id";
	public static final String PRODUCT_DATA_FACING_COLUMN = "facing_value";
	public static final String PRODUCT_DATA_STOCK_COLUMN = "stock_value";
	public static final String PRODUCT_DATA_AVAILABLE_COLUMN = "available_value";
	public static final String PRODUCT_CHILLER_TYPE_ID_COLUMN = "product_chiller_type_Id";

	// ///////////MERCHNADISOR PRODUCT DATA TABLE//////////////////////

	// ///////////VISITED SHOP TABLE//////////////////////
	public static final String VISITED_SHOPS_TABLE = "visited_shops_table";
	/**
	 * Visited shops hold shop_id, root_id and storage_type_id with no replace key. Marking a shop
	 * visited twice yields two rows, so counts over this table count marks, not distinct shops.
	 */
	public static final String V_ROOT_ID_COLUMN = "root_id";

	public static final String V_STORAGE_TYPE_COLUMN = "storage_type_id";

	public static final String V_SHOP_ID_COLUMN = "shop_id";
	
	

	// ///////////VISITED SHOP TABLE//////////////////////

	// ///////////REMARK TABLE//////////////////////

	public static final String REMARKS_TABLE = "remarks_table";
	public static final String REMARKS_TYPE_ID = "remarks_type_id";
	public static final String REMARKS_TYPE_Title = "remarks_type_title";
	public static final String REMARKS_NAME = "remarks_name";
	/**
	 * Value remark_id, which differs from REMARKS_ID (remarks_id) by one letter. remarks_table
	 * keys on remarks_id, while the survey, attendance, hanger and secondary tables use remark_id.
	 */
	public static final String REMARK_ID = "remark_id";
	public static final String REMARKS_ID = "remarks_id";
	public static final String REMARKS_SKDNA_ACTIVE = "skdna_active";
	/**
	 * Value asset_type_id, the same string as VISITED_ASSET_ID and PLANOGRAM_ASSET_TYPE_ID.
	 */
	public static final String ASSET_TYPE_ID = "asset_type_id";
	public static final String ACTION_TYPE = "action_type";

	// ///////////REMARK TABLE//////////////////////

	// ///////////COMPLAINT ACTION TABLE//////////////////////

	public static final String SHOP_ACTION_TABLE = "shop_action_table";
	public static final String SHOP_ACTION_PARENT_TITLE = "shop_action_parent_title";
	public static final String SHOP_ACTION_ID = "shop_action_id";
	public static final String SHOP_ACTION_TITLE = "shop_action_title";

	// ///////////COMPLAINT ACTION TABLE//////////////////////

	// ////ASSET TYPE CATEGORY TABLE///////////
	public static final String ASSSET_TYPE_CATEGORY_PRODUCT_TABLE = "asset_type_category_product_table";

	/**
	 * Part of the three-column replace key of asset_type_category_product_table, together with
	 * product_id and category_id.
	 */
	public static final String ASSET_CATEGORY_DATA_TYPE = "asset_category_data_type";

	public static final String PRODUCT_CATEGORY_ID = "product_category_id";

	// ////ASSET TYPE CATEGORY TABLE///////////

	// ////VISITED ASSET TYPE TABLE///////////
	public static final String VISITED_ASSET_TYPES_TABLE = "visited_asset_type_table";

	public static final String VISITED_ASSET_ID = "asset_type_id";
	// ////VISITED ASSET TYPE TABLE///////////

	// ////VISITED ASSET TRACKING TABLE///////////
	public static final String VISITED_ASSET_TRACKING_PARENT_TABLE = "visited_asset_tracking_table";
	/**
	 * Value visited_shop_id, the same string as VISITED_CAT_SHOP_ID.
	 */
	public static final String VISITED_ASSET_TRACKING_PARENT_SHOP_ID = "visited_shop_id";
	public static final String VISITED_ASSET_TRACKING_PARENT_TYPE = "visited_asset_parent_type";
	public static final String VISITED_ASSET_TRACKING_PARENT_ROOT_ID = "visited_root_id";
	public static final String VISITED_ASSET_TRACKING_PARENT_TITLE = "visited_asset_parent_title";
	// ////VISITED ASSET TRACKING TABLE///////////

	// /////////CHILLER CODE TABLE///////////
	public static final String CHILLER_CODE_TABLE = "chiller_code_table";

	public static final String CHILLER_CODE = "chiller_code";

	// /////////CHILLER CODE TABLE///////////

	// /////////LOADING TABLE///////////
	public static final String LOADING_TABLE = "loading_table";
	public static final String URL = "url";
	public static final String TIME = "time";
	// /////////LOADING TABLE///////////

	// /////////MODULES TABLE///////////
	public static final String MODULES_TABLE = "modules_table";
	/**
	 * The values title and optional equal TITLE, TITTLE and OPTIONAL. modules_table writes these
	 * column names as literals in its DDL rather than through the constants.
	 */
	public static final String MODULE_TITLE = "title";
	public static final String MODULE_OPTIONAL = "optional";
	// /////////MODULES TABLE///////////

	// /////////POP TABLE///////////
	public static final String POP_TABLE = "pop_table";

	/**
	 * pop_table stores these counts as text with no key, so each insert is a new row.
	 */
	public static final String SELECTED_ROUTE = "selected_route";
	public static final String POSTERS = "posters";

	public static final String BUNTINGS = "buntings";

	public static final String SHELFTALKERS = "shelf_talkers";

	public static final String BANNERS = "banners";
	// /////////POP TABLE///////////

	// /////////VISITED CATEGORIES TABLE///////////

	public static final String VISITED_CAT_TABLE = "visited_cat_table";

	public static final String VISITED_CAT_ASSET_ID = "visited_asset_id";

	public static final String VISITED_CAT_ID = "visited_cat_id";

	public static final String VISITED_CAT_ROOT_ID = "cat_root_id";

	public static final String VISITED_CAT_SHOP_ID = "visited_shop_id";

	// /////////VISITED CATEGORIES TABLE///////////

	// ///////////DISK DRIVE TABLE//////////////////////

	public static final String DISPLAY_DISK_DRIVE_TABLE = "display_disk_table";

	/**
	 * Before and after images are blobs in display_disk_table. shop_pop_table declares the very
	 * same column names through its own SHOP_POP constants.
	 */
	public static final String DISPLAY_DISK_DRIVE_BEFORE_IMAGE = "befor_image";

	public static final String DISPLAY_DISK_DRIVE_AFTAR_IMAGE = "after_image";

	public static final String DISPLAY_DISK_DRIVE_BEFORE_IMAGE_TIME = "shop_before_time";

	public static final String DISPLAY_DISK_DRIVE_AFTAR_IMAGE_TIME = "shop_after_time";

	public static final String DISPLAY_DISK_DRIVE_SURVEY_ID = "survey_id";

	public static final String DISPLAY_DISK_DRIVE_REMARK_ID = "remark_id";

	// ///////////DISK DRIVE TABLE//////////////////////

	// ///////////RETAILER REMARKS TABLE//////////////////////
	public static final String RETAILER_REMARKS_TABLE = "retailer_remarks_table";

	public static final String RETAILER_REMARKS_SURVEY_ID = "survey_id";

	public static final String RETAILER_REMARKS_REMARK_ID = "remark_id";

	/**
	 * is_available is text. retailer_remarks_table keys on remark_id with survey_id, so one answer
	 * per remark per survey survives.
	 */
	public static final String RETAILER_REMARK_IS_AVAILABLE = "is_available";

	// ///////////RETAILER REMARKS TABLE//////////////////////

	// ///////////ASSET TRACKING TABLE//////////////////////
	public static final String ASSET_TRACKING_TABLE = "asset_tracking_table";

	public static final String ASSET_TRACKING_SURVEY_ID = "survey_id";

	public static final String ASEET_TRACKING_REMARK_ID = "remark_id";

	/**
	 * Same columns as the retailer remarks table but with no replace key. Answers for one remark
	 * can therefore pile up within a survey.
	 */
	public static final String ASSET_TRACKING_IS_AVAILABLE = "is_available";

	// ///////////ASSET TRACKING TABLE//////////////////////

	// ///////////TIME CHANGED TABLE//////////////////////
	public static final String TIME_CHANGED_LOG_TABLE = "time_change_log_table";

	public static final String TIME_CHANGED = "time_changed";
	// ///////////TIME CHANGED TABLE//////////////////////

	// ///////////COMMON COLUMNS//////////////////////
	public static final String CREATED_DATE_TIME = "created_date_time";
	public static final String CHENNEL_TITLE = "chennel_title";
	
	public static final String ORDER_ID = "order_id";
	public static final String REMARK_VALUE = "remark_value";
	public static final String TYPE = "type";

	public static final String TYPE_ID = "type_id";
	public static final String OPTIONAL = "optional";
	public static final String TITLE = "title";

	public static final String REQUIRED_PICTURE = "required_picture";
	public static final String HAS_PLANOGRAM = "has_planogram";

	public static final String STATUS = "status";
	public static final String IS_REQUIRED = "is_required";

	public static final String OPTION_ID = "option_id";
	/**
	 * Value id. It is the replace key for questions, options, question_category,
	 * tposm_category_table, the tposm types table and planogram_images. The planogram table
	 * instead uses it as its own autoincrement primary key.
	 */
	public static final String ID = "id";
	public static final String OPTIONS_TABLE = "options";
	public static final String CONDITIONAL_QUESTION_ID = "conditional_question_id";
	public static final String TAKE_PICTURE = "take_picture";
	public static final String CHENNEL_DATA_TYPE = "chennel_data_type";
	public static final String CHENNEL_ID = "chennel_id";
	public static final String ACTIVE = "active";
	public static final String DATA_TYPE = "data_type";
	public static final String SURVEY_ID = "survey_id";
	/**
	 * Private copy of the facing column name. DISPLAY_DRIVE_FACING holds the same string and is
	 * the one the display drive table is built with.
	 */
	private static final String FACING = "facing";
	
	
	public static final String COMPETITION_TABLE = "competition_table";
	public static final String COMPETITION_PRODUCT_GROUP_ID = "competition_group_id";
	public static final String COMPETITION_PRODUCT_GROUP_NAME = "competition_group_name";
	public static final String COMPETITION_PRODUCT_COUNT = "competition_product_count";
	public static final String COMPETITION_PRODUCT_ID = "competition_product_id";
	public static final String COMPETITION_SHOP_ID = "competition_shop_id";
	public static final String COMPETITION_PRODUCT_TITLE = "competition_product_title";
	/**
	 * Competition rows are replaced per route, shop and product. The group id, group name, count
	 * and title are overwritten together by each insert for that triple.
	 */
	public static final String COMPETITION_SHOP_ROOT_ID = "competition_shop_root_id";
	
	public static final String SHOP_CHILLER_TYPE_TABLE = "shop_chiller_type_table";
	public static final String SHOP_CHILLER_TYPE = "shop_chiller_type";
	public static final String SHOP_CHILLER_QUESTION = "shop_chiller_question";
	public static final String SHOP_CHILLER_UTILIZATION = "shop_chiller_utilization";
	public static final String SHOP_CHILLER_TYPE_REMARK = "shop_chiller_type_remark";
	public static final String SHOP_CHILLER_TYPE_IMAGE = "shop_chiller_type_image";
	public static final String SHOP_CHILLER_TYPE_IMAGE_TIME = "shop_chiller_type_image_time";
	public static final String SHOP_CHILLER_START_TIME = "shop_chiller_start";
	public static final String SHOP_CHILLER_END_TIME = "shop_chiller_end";
	/**
	 * The column value ends with an underscore, so use the constant rather than retyping the name.
	 */
	public static final String SHOP_VERIFICATION_CODE = "verification_code_";
	public static final String SHOP_VERIFICATION_IMAGE_TIME = "verification_image_time";
	public static final String SHOP_VERIFICATION_CODE_ACTIVE = "verification_code_active";
	public static final String SHOP_MODIFIED_CHILLER_TYPE = "shop_chiller_modified_type";
	public static final String SHOP_CHILLER_TYPE_TITLE = "shop_chiller_type_title";
	public static final String SHOP_CHILLER_TYPE_AFTER_IMAGE_TIME = "shop_chiller_type_after_time";
	
	
	
	public static final String SHOP_CHILLER_IMAGE_TABLE = "shop_chiller_image_table";
	public static final String SHOP_CHILLER_IMAGE_TYPE = "shop_chiller_image";
	public static final String SHOP_CHILLER_IMAGE_IMAGE = "shop_chiller_image_image";
	public static final String SHOP_CHILLER_IMAGE_IMAGE_TIME = "shop_chiller_image_image_time";
	
	public static final String CHENNEL_TABLE = "chennel_tble";
	public static final String CHANNEL_SHOW_HIDE_UNITE_AVAILABLE = "chennel_show_hide_unit";
	public static final String CHILLER_ASSET_TAG = "chiller_asset_tag";
	
	public static final String PLANOGRAM_TABLE = "planogram";
	/**
	 * Same string as ID. In the planogram table it is the autoincrement primary key, unlike the
	 * _id of the other tables.
	 */
	public static final String PLANOGRAM_ID = "id";
	public static final String PLANOGRAM_CHANNEL_ID = "channel_id";
	public static final String PLANOGRAM_IMAGE_ID = "planogram_image";
	public static final String PLANOGRAM_ASSET_TYPE_ID = "asset_type_id";
	public static final String PLANOGRAM_COMPLAINT_ACTION_ID = "complaint_action_id";
	public static final String PLANOGRAM_ACTIVE = "active";
	/**
	 * Value created_datetime, distinct from the created_date_time default column that the
	 * planogram table also has. This one is plain text with no default.
	 */
	public static final String PLANOGRAM_DATE_TIME = "created_datetime";
	public static final String PLANOGRAM_QUESTION_CATEGORY_ID = "question_category_id";

	public static final String PLANOGRAM_IMAGES_TABLE = "planogram_images";
	public static final String PLANOGRAM_IMAGES_TITLE = "title";
	public static final String PLANOGRAM_IMAGES_IMAGE_PATH = "image_path";
	public static final String PLANOGRAM_IMAGES_PLANOGRAM_TYPE = "planogram_type";
	public static final String PLANOGRAM_IMAGES_ACTIVE = "active";
	public static final String PLANOGRAM_IMAGES_CREATED_DATE_TIME = "created_datetime";

	
	public static final String COMPLAINT_CATEGORY_TABLE = "complaint_category_table";
	public static final String COMPLAINT_CATEGORY_ID = "category_id";
	public static final String COMPLAINT_CATEGORY_TITLE = "category_title";
	public static final String COMPLAINT_CATEGORY_INSTRUCTION = "instructions";
	/**
	 * Value groupd_id. It is used as the group column of both the complaint category table and the
	 * complaint group table.
	 */
	public static final String COMPLAINT_GROUP_ID = "groupd_id";
	
	public static final String COMPLAINT_GROUP_TABLE = "complaint_group_table";
	public static final String COMPLAINT_GROUPD_TITLE = "group_title";
	
	public static final String COMPLAINT_ACTION_TABLE = "complaint_action_table";
	public static final String COMPLAINT_ACTION_ID = "action_id";
	public static final String COMPLAINT_ACTION_TITLE = "action_title";
	
	public static final String COMPLAINT_SYNC_TABLE = "complaint_sync_table";
	public static final String COMPLAINT_REMARK = "complaint_remark";
	public static final String IMAGE_TIME = "image_time";
	public static final String IMAGE_URL = "image_url";
	
	public static final String COMPLAINT_IMAGE_TABLE = "complaint_image_table";
	public static final String COMPLAINT_IMAGE_ID = "complaint_image_id";
	public static final String COMPLAINT_IMAGE_DOWNLOAD_STATUS = "complaint_image_download_status";
	
	public static final String DISPLAY_DRIVE_SHOP_ID = "display_drive_shop_id";
	public static final String DISPLAY_DRIVE_SHOP_ROOT_ID = "display_drive_shop_root_id";
	public static final String DISPLAY_DRIVE_PRODUCT_ID = "display_drive_product_id";
	public static final String DISPLAY_DRIVE_PRODUCT_TITLE = "display_drive_product_title";
	public static final String DISPLAY_DRIVE_PRODUCT_REMARK_ID = "display_drive_product_remarkId";
	public static final String DISPLAY_DRIVE_ASSET_AVAILABLE = "is_asset_avaiable";
	public static final String DISPLAY_DRIVE_PRODUCT_GROUP_ID = "display_drive_group_id";
	public static final String DISPLAY_DRIVE_PRODUCT_GROUP_NAME = "display_drive_group_name";
	public static final String DISPLAY_DRIVE_FACING = "facing";
	public static final String DISPLAY_DRIVE_PRODUCT_IMAGE_TIME = "display_drive_image_time";
	
	public static final String OFF_TAKE_GROUP_TABLE = "off_take_group_table";
	public static final String OFF_TAKE_GROUP_ID = "off_take_group_id";
	public static final String OFF_TAKE_GROUP_NAME = "off_take_group_name";
	public static final String OFF_TAKE_GROUP_PIC = "off_take_group_pic";
	
	public static final String OFF_TAKE_SHOPS_TABLE = "off_take_shops_table";
	public static final String OFF_TAKE_ROUTE_ID = "off_take_route_id";
	public static final String OFF_TAKE_SHOP_ID = "off_take_shop_id";
	
	public static final String OFF_TAKE_GROUP_PRODUCT_TABLE = "off_take_group_product_table";
	public static final String OFF_TAKE_PRODUCT_ID = "off_take_product_id";
	public static final String OFF_TAKE_PRODUCT_TITLE = "off_take_product_title";
	
	public static final String OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE = "off_take_merchandiser_table";
	public static final String OFF_TAKE_MERCHANDISER_ID = "off_take_merchandiser_id";
	/**
	 * Private created-date column of the off-take tables. It has no default, so it stays NULL
	 * unless an insert sets it, unlike created_date_time.
	 */
	private static final String OFF_TAKE_CREATED_DATE_TIME = "off_take_created_date_time";
	/**
	 * Count, purchased and facing are integers in off_take_merchandiser_table, which has no
	 * replace key, so each insert adds a line.
	 */
	public static final String OFF_TAKE_PRODUCT_COUNT = "off_take_count";
	public static final String OFF_TAKE_PURCHASED = "off_take_purchased";
	public static final String OFF_TAKE_FACING = "off_take_facing";

	public static final String OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE = "off_take_merchandiser_group_images_table";
	public static final String OFF_TAKE_GROUP_IMAGE_TIME = "off_take_group_image_time";
	
	public static final String SHOP_POP_TABLE = "shop_pop_table";
	/**
	 * Same strings as the DISPLAY_DISK_DRIVE constants. shop_pop_table adds data_type and keys on
	 * survey_id together with it.
	 */
	public static final String SHOP_POP_SURVEY_ID = "survey_id";
	public static final String SHOP_POP_BEFORE_IMAGE = "befor_image";
	public static final String SHOP_POP_AFTAR_IMAGE = "after_image";
	public static final String SHOP_POP_BEFORE_IMAGE_TIME = "shop_before_time";
	public static final String SHOP_POP_AFTAR_IMAGE_TIME = "shop_after_time";
	public static final String SHOP_POP_DATA_TYPE = "data_type";
	
	public static final String MERCHANDISER_SURVEY_SECANDARY = "merchandiser_survey_secondary";
	public static final String MERCHANDISER_SURVEY_ID = "merchandiser_survey_id";
	public static final String UTILIZATION = "utilization";
	public static final String DISPLAY_NO = "display_no";
	public static final String SCANDARY_SURVEY_TYPE = "scandary_survey_type";
	public static final String IMAGE_DATETIME = "image_datetime";
	
	public static final String SHARE_OF_SHELF_TABLE = "share_of_shelf_table";
	/**
	 * Desired, minimum and total facing and share_of_shelf are declared integer. A value like 12.5
	 * still keeps its REAL storage class, because SQLite converts to integer only when no
	 * information is lost.
	 */
	public static final String DESIRED_FACING = "desired_facing";
	public static final String SHARE_OF_SHELF = "share_of_shelf";
	public static final String MINIMUM_REQUIRED_FACING = "minimum_required_facing";
	public static final String TOTAL_FACING = "total_facing";
	
	public static final String CHECK_IN_STATS_TABLE = "check_in_table_stats";
	public static final String LATITUDE = "latitude";
	/**
	 * Value longitude. DATE_TIME below holds date, the same string as DATE.
	 */
	public static final String LOGITUDE = "longitude";
	public static final String DATE_TIME = "date";
	
	public static final String MERCHANDISER_SURVEY_TIMING_TABLE = "merchandiser_survey_timing";
	public static final String AVAILABILITY_START_TIME = "availability_start_time";
	public static final String AVAILABILITY_END_TIME = "availability_end_time";
	public static final String PRIMARY_START_TIME = "primary_start_time";
	public static final String PRIMARY_END_TIME = "primary_end_time";
	public static final String AVAILIBILITY_COUNT_START_TIME = "availability_count_start_time";
	public static final String AVAILIBILITY_COUNT_END_TIME = "availability_count_end_time";
	public static final String SECONDARY_START_TIME = "secondary_start_time";
	public static final String SECONDARY_END_TIME = "secondary_end_time";
	public static final String FACING_START_TIME = "facing_start_time";
	public static final String FACING_END_TIME = "facing_end_time";
	public static final String START_TIME = "start_time";
	public static final String END_TIME = "end_time";
	
	public static final String ADDITIONAL_PICTURES_TABLE = "additional_pictures_table";
	public static final String CATEGORY_TITLE = "category_title";
	
	public static final String ATTENDANCE_TABLE = "attendance_table";
	/**
	 * visit_date_time is text in the attendance and qualitative tables but integer in
	 * check_in_table_stats.
	 */
	public static final String VISIT_DATE = "visit_date_time";
	
	public static final String OWN_ATTENDANCE_TABLE = "own_attendance_table";
	public static final String SUPERVISOR_ID_COLUMN = "supervisor_id";
	/**
	 * Same value as DATE_TIME. The loading table's key is built with this constant.
	 */
	public static final String DATE = "date";
	
	public static final String MARKET_INTELLIGENCE_TABLE = "market_intelligence_table";
	
	public static final String POSM_DEPLOYMENT_TABLE = "posm_deployment_table";
	public static final String CHILLER_ID = "chiller_id";
	
	public static final String SHOP_HANGER_TABLE = "shop_hanger_table";
	public static final String SHOP_HANGER_TYPE = "shop_hanger_type";
	public static final String SHOP_HANGER_TYPE_TITLE = "shop_hanger_type_title";
	
	public static final String ABNORMAL_SHOPS_TABLE = "abnormal_shops_table";
	public static final String REASON = "reason";

	public static final String RED_FLAG_SHOPS_TABLE = "red_flag_shops_table";
	public static final String RED_FLAG_CATEGORIES = "red_flag_categories";
	
	public static final String HANGER_MERCHANDISER_TABLE = "hanger_merchandiser_table";
	public static final String HANGER_PRE_PICTURE_TIME = "pre_picture_time";
	public static final String HANGER_POST_PICTURE_TIME = "post_picture_time";
	public static final String HANGER_ID = "hanger_id";
	public static final String HANGER_REMARK_ID = "remark_id";
	
	public static final String QUALITATIVE_MEASURES_TABLE = "qualitative_measures_table";
	public static final String REVIEW_TYPE = "review_type";
	
	public static final String MERCHANDISER_SURVEYS_IMAGES_TABLE = "merchandiser_surveys_images";
	/**
	 * Same string as MERCHANDISER_SURVEY_ID.
	 */
	public static final String IMAGES_SURVEY_ID = "merchandiser_survey_id";
	public static final String RTM_REMARK_ID = "rtm_remarks_id";
	/**
	 * The URL column values here do not follow one spelling pattern (after_imageUrl,
	 * befor_image_url). Column names must therefore come from these constants.
	 */
	public static final String AFTER_IMAGE_URL = "after_imageUrl";
	public static final String BEFORE_IMAGE_URL = "befor_image_url";
	public static final String AFTER_IMAGE_DATE_TIME = "after_image_datetime";
	public static final String BEFORE_IMAGE_DATE_TIME = "before_image_datetime";
	/**
	 * Part of the four-column replace key of merchandiser_surveys_images. The same survey, asset
	 * type and category give two rows when is_main_category differs.
	 */
	public static final String IS_MAIN_CATEGORY = "is_main_category";
	
	public static final String EXPIRE_PRODUCT_DETAIL_TABLE = "expire_product_detail_table";
	public static final String EXPIRE_DATE = "expire_date";
	public static final String EXPIRE_QUANTITY = "expire_quantity";
	public static final String EXPIRE_TYPE = "expire_type";
	
	public static final String SHARE_OF_SHELF_ENTRY_TABLE = "share_of_shelf_entry";
	/**
	 * Value title, the same string as TITLE and MODULE_TITLE. share_of_shelf_entry keys on
	 * survey_id together with it.
	 */
	public static final String TITTLE = "title";
	/**
	 * These width and height columns are declared real, unlike the integer facing columns of
	 * share_of_shelf_table.
	 */
	public static final String SOS_WIDTH = "sos_width";
	public static final String SOS_HEIGHT = "sos_height";
	public static final String COMPETITION_WIDTH = "competition_width";
	public static final String COMPETITION_HEIGHT = "competition_height";
	public static final String PRE_IMAGE_TIME = "pre_image_time";
	public static final String PRE_IMAGE_URL = "pre_image_url";
	public static final String POST_IMAGE_TIME = "post_image_time";
	public static final String POST_IMAGE_URL = "post_image_url";

	public static final String QUESTIONS_TABLE = "questions";
	public static final String QUESTION_ID = "question_id";
	public static final String QUESTION_TYPE = "question_type";
	public static final String LENGTH = "length";
	public static final String QUESTIONS_OPTIONS_TABLE = "question_options";
	public static final String CHANNEL_CATEGORY_QUESTIONS_TABLE = "channel_category_questions";
	public static final String ASSET_TYPE_CATEGORY_ID = "asset_type_category_id";
	/**
	 * Value question_category_id, the same string as QUESTION_CATEGORY_ID and
	 * PLANOGRAM_QUESTION_CATEGORY_ID.
	 */
	public static final String QUESTIONS_CATEGORY_CHANNEL_ID = "question_category_id";
	public static final String MERCHANDISER_QUESTION_DETAIL_TABLE = "merchandiser_questions_detail";
	/**
	 * The stored column is question_value. It is the last part of the merchandiser question detail
	 * key, so two different answer values to one question in one survey and category are kept as
	 * two rows.
	 */
	public static final String OPTION_VALUE = "question_value";
	public static final String QUESTION_CATEGORY_TABLE = "question_category";
	public static final String QUESTION_CATEGORY_ID = "question_category_id";
	public static final String PARENT_ID = "parent_id";
	public static final String QUESTION_CATEGORY_CHANNEL_TABLE = "question_category_channel";
	public static final String CHANNEL_ID = "channel_id";

	/**
	 * The value tposm_category_table is also written as a literal in CREATE_CATEGORY_TABLE. dropDb
	 * uses this constant, so a rename has to change both places.
	 */
	public static final String TPOSM_CATEGORY_TABLE = "tposm_category_table";
	/**
	 * The value is spelled tpsom_types_table, and several tposm column values use that spelling
	 * too. Names must come from these constants.
	 */
	public static final String TPOSM_TYPES_TABLE = "tpsom_types_table";
	public static final String TPOSM_CATEGORY_TYPES_TABLE = "tposm_category_types_table";
	public static final String TPOSM_CATEGORY_LOADING_SYNC_DATA = "tpsom_category_loading_sync_table";
	public static final String TPOSM_DEPLOYMENT_SYNC_TABLE = "tposm_deployment_sync";
	public static final String TPOSM_CATEGORY_ID = "tpsom_category_id";
	public static final String TPOSM_TYPE_ID = "tpsom_type_id";
	public static final String TPOSM_CATEGORY_MAP_ID = "tposm_category_map_id";
	public static final String TPOSM_PRODUCT_TYPE = "tposm_product_type";
	public static final String TPOSM_QUANTITY = "tposm_quantity";
	public static final String TPOSM_TYPE_REMARK_ID = "tpsom_type_remark_ID";
	public static final String TPOSM_TYPE_TITLE = "tpsom_type_title";
	public static final String TPOSM_TYPE_VALUE = "tpsom_type_value";

	public static final String MERCHANDISER_SURVEY_RTM_REMARKS = "merchandiser_survey_rtm_remarkts";
	public static final String RTM_CATEGORIES_TABLE = "rtm_categories";
	public static final String RTM_SHOP_CATEGORIES_TABLE = "rtm_shop_categories";
	public static final String RTM_CATEOGRY_ID = "rtm_category_id";
	public static final String RTM_CATEGORY_TITLE = "title";
	/**
	 * Private active column shared by rtm_categories and rtm_shop_categories. It is text in the
	 * first table and integer in the second.
	 */
	private static final String RTM_CATEOGRY_ACTIVE = "rtm_category_active";
	
	

	// ///////////COMMON COLUMNS//////////////////////

	private Context context;
	/**
	 * Connection used by dropDb and reSetDb. Only the reset branch of onUpgrade assigns it, using
	 * the connection SQLiteOpenHelper passed in. Elsewhere it stays null.
	 */
	private SQLiteDatabase db;

	/**
	 * Passes its arguments to SQLiteOpenHelper unchanged and opens nothing. The database opens on
	 * the first getWritableDatabase or getReadableDatabase call, which then runs onCreate or
	 * onUpgrade as the stored version requires. DATABASE_NAME and DATABASE_VERSION are the values
	 * callers can supply here.
	 */
	public DatabaseHandler(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Returns the db field, not a fresh connection. It is null unless onUpgrade's reset branch has
	 * run on this instance, and after that it is the connection that upgrade used.
	 */
	public SQLiteDatabase getDb() {
		return db;
	}

	/**
	 * Module rows are replaced per title and shop_id. This table has no created_date_time column.
	 */
	private static final String CREATE_MODULE_LIST = "create table "+ MODULES_TABLE + " (_id integer primary key autoincrement, title text , shop_id integer , optional text , UNIQUE (title,shop_id) ON CONFLICT REPLACE);";

	/**
	 * One row per rout_id; re-inserting a route replaces its name and date and gives it a new _id.
	 * The created_date_time columns here and below have no declared type, so SQLite applies no
	 * affinity and stores the default's text as is, in the form YYYY-MM-DD HH:MM:SS device local
	 * time.
	 */
	private static final String CREATE_ROOT_TBL = "create table "+ ROUTE_LIST_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , rout_id  text  , toot_name text ,root_date text, UNIQUE ("+ ROUTE_ID_COLUMN + ") ON CONFLICT REPLACE);";

	/**
	 * The replace key is rout_id with shop_id, so the same shop on two routes keeps two rows.
	 * Example: inserting route 7, shop 42 twice leaves one row holding the second insert's values,
	 * while inserting route 8, shop 42 adds a second row for that shop.
	 */
	private static final String CREATE_SHOPLIST_TBL = "create table "+ SHOPS_LIST_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "

			+ ROUTE_ID_COLUMN
			+ "  text  , "
			+ SHOP_ID_COLUMN
			+ "  text  , "
			+ SHOP_NAME_COLUMN
			+ "  text  , "
			+ SHOP_ADDRESS_COLUMN
			+ " text, "
			+ SHOP_CHANNEL_ID_COLUMN
			+ " text, "
			+ SHOP_IS_DISK_DRIVE_COLUMN
			+ " text, "
			+ SHOP_CHANNEL_NAME_COLUMN
			+ " text, "
			+ SHOP_IS_TAKE_OFF_COLUMN
			+ " text, "
			+ SHOP_IS_COMPETITION_COLUMN
			+ " text, "
			+ SHOP_LONGITUDE_COLUMN
			+ " text, "
			+ SHOP_LATITUDE_COLUMN
			+ " text, "
			+ SHOP_CHILLER_VERIFICATION_TAB
			+ " text, "
			+ SHOP_HANGER_ALLOCATED_TAB
			+ " text, "
			+ SHOP_GROUP_ID
			+ " integer,   "
			+ SHOP_TRADE_LETTER
			+ "   integer, " + SHOP_IS_RTM_ALLOCATED_COLUMN + " text, " + SHOP_IS_POP_ALLOCATED_COLUMN + " text ," + SHOP_IS_RETAILER_ALLOCATED_COLUMN + " text ," + SHOP_GONDOLA_ACTIVE + " text ," + SHOP_IS_NEW_SHOP + " text ," + SHOP_SURVEY_INFO_ACTIVE + " text ," + SHOP_LANDMARK + " text ," + SHOP_AREA + " text ," + SHOP_EXPIRY_ISSUE + " text ," + SHOP_TERTIARY_SALE + " text ," + SHOP_RE_REGISTRATION + " text ," + SHOP_ASSET_VERIFICATION + " text ," + SHOP_IS_ADDITIONAL_PIC_ALLOCATED + " text ," + SHOP_IS_VISITED + " text, " + SHOP_IS_QUESTION_MODULE_ACTIVE + " text, " + SHOP_IS_CHILLER_AVAILABLE_COLUMN + " text,UNIQUE (" + ROUTE_ID_COLUMN + "," + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE" + ");";

	/**
	 * Replace key of three columns. Category 3 under asset type 1 and under asset type 2 are two
	 * rows. A second insert of category 3, asset type 1 with the same data type replaces the
	 * first.
	 */
	private static final String CREATE_CATEGORY_TBL = "create table "+ CATEGORY_LIST_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "

			+ CATEGORY_ID_COLUMN
			+ "  text  , "
			+ CATEGORY_NAME_COLUMN
			+ " text , "
			+ CATEGORY_ASSET_TYPE_ID_COLUMN
			+ " text , "
			+ CATEGORY_CHANNEL_ID_COLUMN
			+ " text , "
			+ HAS_SUBCATEGORIES
			+ " text , "
			+ CATEGORIES_TAKE_PICTURE
			+ " text , "
			+ CATEGORY_DATA_TYPE
			+ " text , "
			+ SUB_CATEGORIES_TAKE_PICTURE
			+ " text , "
			+ CATEGORY_CHANNEL_NAME_COLUMN
			+ " text, "
			+ CATEGORY_POST_PICTURE_COLUMN
			+ " text, "
			+ SUB_CATEGORY_POST_PICTURE_COLUMN
			+ " text, "
			+ CATEGORY_SHARE_SHELF_COLUMN
			+ " text, "
			+ CATEGORY_IS_RTM_ALLOCATED_COLUMN+ " text, "+ CATEGORY_ASSET_TYPE_NAME_COLUMN+" text," +

			"UNIQUE (" + CATEGORY_ID_COLUMN + "," + CATEGORY_ASSET_TYPE_ID_COLUMN + "," + CATEGORY_DATA_TYPE + ") ON CONFLICT REPLACE" + ");";


	/**
	 * One row per product_id and product_data_type pair. The channel id is not part of the key, so
	 * a product sent for two channels with the same data type keeps only the last one inserted.
	 */
	private static final String CREATE_PRODUCT_TBL = "create table " + PRODUCT_LIST_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " 
			+ PRODUCT_ID_COLUMN + "  text  , "
			+ PRODUCT_DATA_TYPE_COLUMN + " text, " 
			+ PRODUCT_FACING_COLUMN + " text ," 
			+ PRODUCT_DEPTH_COLUMN + " integer ,"
			+ IS_COMPETITION_COLUMN + " text ,"
			+ PRODUCT_NAME_COLUMN + " text, "
			+ PRODUCT_MUST_HAVE_COLUMN + " text , "
			+ PRODUCT_CHANNEL_COLUMN + " text," 
			+ "UNIQUE (" + PRODUCT_ID_COLUMN + "," + PRODUCT_DATA_TYPE_COLUMN+ ") ON CONFLICT REPLACE"
			+ " );";

	private static final String CREATE_MERCHANDISER_TBL = "create table "+ MERCHNDISER_LIST_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ MERCHNDISER_ID_COLUMN
			+ "  integer  , "
			+ MERCHNDISER_USERCODE_COLUMN
			+ " text , "
			+ MERCHNDISER_NAME_COLUMN
			+ " text , "

			+ "UNIQUE (" + MERCHNDISER_ID_COLUMN + ") ON CONFLICT REPLACE"
			+ " );";

	private static final String CREATE_SUPER_DATA_TBL = "create table "+ SUPERVISOR_DATA_TABLE
					+ " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
					+ S_ROOT_ID_COLUMN + "  text  , "
					+ S_MERCHNDISER_ID_COLUMN
					+ "  text  , "
					+ S_SHOP_ID_COLUMN
					+ "  text  , "
					+ S_REMARK_ID_COLUMN
					+ "  text  , "
					+ S_VISIT_TIME_COLUMN
					+ "  text  , " + S_IMAGE_COLUMN + " blob);";

	/**
	 * No column here has NOT NULL or a default apart from created_date_time. Any field an insert
	 * omits is NULL, and later updates have to fill it.
	 */
	private static final String CREATE_MER_DATA_TBL = "create table "
			+ MERCHNADISOR_DATA_TABLE
			+ " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "

			+ M_ROOT_ID_COLUMN
			+ "  text , "
			+ M_CHENNEL_ID_COLUMN
			+ "  text  , "
			+ M_SHOP_ID_COLUMN
			+ "  text  , "
			+ M_REMARK_ID_COLUMN
			+ "  text  , "
			+ M_VISIT_TIME_COLUMN
			+ "  text  , "
			+ M_SHOP_IMAGE_TIME_COLUMN
			+ "  text  , "
			+ M_BEFORE_IMAGE_TIME_COLUMN
			+ "  text  , "
			+ M_AFTER_IMAGE_TIME_COLUMN
			+ "  text  , "
			+ M_SHOP_LONGITUDE_COLUMN
			+ "  text  , "
			+ M_SHOP_LATITUDE_COLUMN
			+ "  text  , "
			+ M_SURVEY_ID_COLUMN
			+ "  integer  , "
			+ M_SHOP_IMAGE_COLUMN
			+ "  blob  , "
			+ M_SYNC_FLAG_COLUMN
			+ "  text  , "
			+ M_CHILLER_BEFORE_IMAGE_COLUMN
			+ "  blob  , "
			+ M_CHILLER_AFTER_IMAGE_COLUMN
			+ " blob, "
			+ M_OFF_TAKE_DELIVERY_COLUMN
			+ " text, "
			+ M_COMPETITION_COLUMN
			+ " text, "
			+ M_SHOP_CHILLER_VERIFICATION_COLUMN
			+ " text, "
			+ M_HANGER_AVAILIBITY_COLUMN
			+ " text, "
			+ M_TRADELETTER_COLUMN
			+ " text, "
			+ M_TRADELETTER_IMAGE_COLUMN
			+ " text, "
			+ M_OFF_TAKE_PICTURE_COLUMN
			+ " text, "
			+ M_ROUTE_TYPE
			+ " integer, "
			+ M_MERCH_ID
			+ " integer, " 
			+ M_WW_WR_TYPE + " text, "
			+ M_IS_SHOP_CONVERTED + " text, "
			+ M_SHOP_END_TIME_COLUMN + " text, "
			+ SHOP_LANDMARK + " text, "
			+ SHOP_AREA + " text, "
			+ SHOP_IS_NEW_SHOP + " text, "
			+ SHOP_NAME_COLUMN + " text, "
			+ SHOP_ADDRESS_COLUMN + " text, "
			+ M_GPS_STATUS+ " integer, "
			+ M_TIME_DIFFERNCE + " text, "
			+ M_TIME_FLAGE + " integer, "
			+ M_IS_RED_FLAG + " text, "
			+ M_SHOP_RE_REGISTERED + " text, "
			+ M_SHOP_RE_REMARK + " integer, "
			+ M_SHARE_OF_SHELF_TIME + " text, "
			+ M_TIME_ASSET_TRACKING_IMAGE + " text, "
			+ M_ASSET_TRACKING_REMARK + " integer, "
			+ M_UTILIZATION + " integer, "
			+ M_ASSET_ID + " integer, "
			+ M_SHARE_OF_SHELF_PRE_TIME + " text, "
			+ M_SHARE_OF_SHELF_POST_TIME + " text, "

			+M_TPOSM_IMAGE_TIME_ONE + " text, "
			+M_IMAGE_TIME_EXPIRED_PRODUCT + " text, "

			+M_TPOSM_IMAGE_TIME_TWO + " text, "
			+M_STORAGE_TYPE_COLUMN + " text" + ");";

	private static final String CREATE_PRODUCTDATA_TBL = "create table "
			+ PRODUCT_DATA_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " 
			+ M_SURVEY_ID_COLUMN + "  text  , "
			+ CATEGORY_ID + "  integer  , "
			+ PRODUCT_DATA_ID_COLUMN + "  text  , "
			+ PRODUCT_DATA_AVAILABLE_COLUMN + "  text  , "
			+ PRODUCT_DATA_FACING_COLUMN + " text, " 
			+ PRODUCT_DATA_STOCK_COLUMN + " text, " 
			+ PRODUCT_DATA_TYPE_COLUMN + " text, " + PRODUCT_CHILLER_TYPE_ID_COLUMN + " text)";

	private static final String CREATE_VSHOPS_TBL = "create table "
			+ VISITED_SHOPS_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + V_SHOP_ID_COLUMN
			+ " text, " + V_ROOT_ID_COLUMN + " text, "+M_STORAGE_TYPE_COLUMN + " text" + ");";

	/**
	 * Remarks are keyed only on remarks_id, so one remark id holds a single name, type, asset type
	 * and action type at a time.
	 */
	private static final String CREATE_REMARKS_TBL = "create table "+ REMARKS_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ REMARKS_NAME
			+ " text , "
			+ REMARKS_TYPE_ID
			+ " text, "
			+ REMARKS_ID
			+ " text, "
			+ REMARKS_SKDNA_ACTIVE
			+ " text, "
			+ ASSET_TYPE_ID
			+ " integer, "
			+ REMARKS_TYPE_Title
			+ " text,"+ACTION_TYPE+" text,"
			+ "UNIQUE ("
			+ REMARKS_ID
			+ ") ON CONFLICT REPLACE"
			+ ");";

	private static final String CREATE_SHOP_ACTION_TBL = "create table "+ SHOP_ACTION_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "

			+ SHOP_ID_COLUMN
			+ " text , "
			+ SHOP_ACTION_ID
			+ " text, "
			+ SHOP_ACTION_TITLE
			+ " text, "
			+ SHOP_ROOT_ID
			+ " text, "
			+ SHOP_ACTION_PARENT_TITLE
			+ " text," +

			"UNIQUE (" + SHOP_ROOT_ID + "," + SHOP_ID_COLUMN + "," + SHOP_ACTION_ID + ") ON CONFLICT REPLACE" + ");";

	private static final String CREATE_PRODUCT_ASSET_CATEGORY_TBL = "create table "+ ASSSET_TYPE_CATEGORY_PRODUCT_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "

			+ PRODUCT_ID
			+ " text , "
			+ ASSET_CATEGORY_DATA_TYPE
			+ " text , "
			+ CATEGORY_ID
			+ " text,"
			+ "UNIQUE (" + PRODUCT_ID + "," + CATEGORY_ID + "," + ASSET_CATEGORY_DATA_TYPE + ") ON CONFLICT REPLACE" + " );";

	/**
	 * No replace key, so the same asset type marked visited for one shop twice gives two rows.
	 */
	private static final String CREATE_VISTED_ASSET_TYPES_TBL = "create table "
			+ VISITED_ASSET_TYPES_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + VISITED_ASSET_ID + " text , "
			+ V_SHOP_ID_COLUMN + " text, " + V_ROOT_ID_COLUMN + " text"
			+ ");";

	/**
	 * Chiller codes per shop are plain appended rows with no key, stored as text.
	 */
	private static final String CREATE_CHILLER_CODE_TBL = "create table "
			+ CHILLER_CODE_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + SHOP_ID + " text , "
			+ CHILLER_CODE + " text);";

	/**
	 * This table has no created_date_time, so the time column is whatever the caller writes.
	 * UNIQUE on date and type keeps one url per pair: a second insert for the same date and type
	 * replaces both url and time.
	 */
	private static final String CREATE_IMAGE_LOADING = "create table "
			+ LOADING_TABLE + " (_id integer primary key autoincrement, "
			+ URL + " text , " + DATE + " text , " + TYPE + " text , " + TIME + " text , "
			+ "UNIQUE (" + DATE + "," + TYPE + ") ON CONFLICT REPLACE" + ");";

	private static final String CREATE_POP_ISSUED_TABLE = "create table "
			+ POP_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + SELECTED_ROUTE + " text , "
			+ POSTERS + " text , " + BUNTINGS + " text , " + SHELFTALKERS
			+ " text , " + BANNERS + " text);";

	/**
	 * Visited categories key on nothing, so repeated marks add rows. The columns here are
	 * cat_root_id and visited_asset_id rather than the names other tables use.
	 */
	private static final String CREATE_VISITED_CATEGORIES_TABLE = "create table "
			+ VISITED_CAT_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + VISITED_CAT_SHOP_ID + " text , "
			+ VISITED_CAT_ASSET_ID + " text , " + VISITED_CAT_ID + " text, " + VISITED_CAT_ROOT_ID + " text " + ");";

	/**
	 * No replace key: each before and after capture adds a row. shop_pop_table, by contrast,
	 * replaces its row per survey and data type.
	 */
	private static final String CREATE_DISPLAY_DISK_TBLE = "create table "
			+ DISPLAY_DISK_DRIVE_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , "
			+ DISPLAY_DISK_DRIVE_BEFORE_IMAGE + "  blob, "
			+ DISPLAY_DISK_DRIVE_AFTAR_IMAGE + "  blob, "
			+ DISPLAY_DISK_DRIVE_BEFORE_IMAGE_TIME + "  text, "
			+ DISPLAY_DISK_DRIVE_AFTAR_IMAGE_TIME + "  text, "
			+ DISPLAY_DISK_DRIVE_SURVEY_ID + "  text, "
			+ DISPLAY_DISK_DRIVE_REMARK_ID + "  text);";

	private static final String CREATE_ASSET_TRACKING_TBLE = "create table "
			+ ASSET_TRACKING_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , "
			+ ASSET_TRACKING_SURVEY_ID + "  text, "
			+ ASEET_TRACKING_REMARK_ID + "  text, "
			+ ASSET_TRACKING_IS_AVAILABLE + "  text);";

	/**
	 * This statement and the one onUpgrade runs when rebuilding must stay identical. Otherwise a
	 * database that took the rebuild would differ from a fresh install.
	 */
	private static final String CREATE_RETAILER_REMARKS_TBLE = "create table "+ RETAILER_REMARKS_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ RETAILER_REMARKS_SURVEY_ID
			+ "  text, "
			+ RETAILER_REMARKS_REMARK_ID
			+ "  text, "
			+ RETAILER_REMARK_IS_AVAILABLE
			+ "  text," +

			"UNIQUE (" + RETAILER_REMARKS_REMARK_ID + "," + RETAILER_REMARKS_SURVEY_ID + ") ON CONFLICT REPLACE" + ");";

	/**
	 * Log table: every insert appends a row stamped by the created_date_time default.
	 */
	private static final String CREATE_TIME_CHANGED_TBL = "create table "
			+ TIME_CHANGED_LOG_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + TIME_CHANGED + "  text"
			+ ");";

	/**
	 * Channels are replaced per chennel_id and chennel_data_type, so the same channel under two
	 * data types is two rows.
	 */
	private static final String CREATE_CHENNEL_TBLE = "create table "+ CHENNEL_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ CHENNEL_ID
			+ "  text, "
			+ CHILLER_ASSET_TAG
			+ "  text, "
			+ CHANNEL_SHOW_HIDE_UNITE_AVAILABLE
			+ "  text, "
			+ CHENNEL_TITLE
			+ "  text ,"
			+ CHENNEL_DATA_TYPE
			+ "  text,"
			+ "UNIQUE (" + CHENNEL_ID + "," + CHENNEL_DATA_TYPE + ") ON CONFLICT REPLACE"
			+ " );";

	private static final String CREATE_VISITED_ASSET_TRACKING_PARENT_TABLE = "create table "
			+ VISITED_ASSET_TRACKING_PARENT_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , "+ VISITED_ASSET_TRACKING_PARENT_SHOP_ID
			+ "  text, "+ VISITED_ASSET_TRACKING_PARENT_TYPE
			+ "  text, "+ VISITED_ASSET_TRACKING_PARENT_ROOT_ID
			+ "  text, "+ VISITED_ASSET_TRACKING_PARENT_TITLE+"  text" +
					");";

	private static final String CREATE_COMPETITION_TABLE = "create table "+ COMPETITION_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "

			+ COMPETITION_PRODUCT_GROUP_ID
			+ "  text, "+ COMPETITION_PRODUCT_GROUP_NAME
			+ "  text, "+ COMPETITION_PRODUCT_ID
			+ "  text, "+ COMPETITION_PRODUCT_COUNT
			+ "  text, "+ COMPETITION_SHOP_ID
			+ "  text, "+ COMPETITION_SHOP_ROOT_ID
			+ "  text, "+ COMPETITION_PRODUCT_TITLE
			+ "  text,"+
			"UNIQUE (" + COMPETITION_SHOP_ROOT_ID + "," + COMPETITION_SHOP_ID + "," + COMPETITION_PRODUCT_ID + ") ON CONFLICT REPLACE" + ");";

	/**
	 * Replace key of rout_id, shop_id and shop_chiller_type. The chiller image is a blob, and the
	 * question and utilization columns are integers. An insert that omits the image wipes any
	 * image the replaced row had.
	 */
	private static final String CREATE_CHILLER_SHOP_TYPE_TABLE = "create table "+ SHOP_CHILLER_TYPE_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ SHOP_ID_COLUMN
			+ "  text, "+ SHOP_CHILLER_TYPE
			+ "  text, "+ SHOP_CHILLER_QUESTION
			+ "  integer, "+ SHOP_CHILLER_UTILIZATION
			+ "  integer, "+ SHOP_CHILLER_TYPE_REMARK
			+ "  text, "+ SHOP_CHILLER_TYPE_IMAGE
			+ "  blob, "+ SHOP_CHILLER_TYPE_IMAGE_TIME
			+ "  text, "+ SHOP_CHILLER_START_TIME
			+ "  text, "+ SHOP_CHILLER_END_TIME
			+ "  text, "+ SHOP_CHILLER_TYPE_AFTER_IMAGE_TIME
			+ "  text, "+ SHOP_CHILLER_ASSET_TAG
			+ "  text, "+ SHOP_MODIFIED_CHILLER_TYPE
			+ "  text, "+ SHOP_VERIFICATION_CODE
			+ "  text, "+ SHOP_VERIFICATION_IMAGE_TIME
			+ "  text, "+ SHOP_VERIFICATION_CODE_ACTIVE
			+ "  text, "+ SHOP_CHILLER_TYPE_TITLE
			+ "  text, "+ ROUTE_ID_COLUMN+"  text," +
			"UNIQUE (" + ROUTE_ID_COLUMN + "," + SHOP_ID_COLUMN + "," + SHOP_CHILLER_TYPE + ") ON CONFLICT REPLACE" + ");";

	/**
	 * Chiller images are appended with no key, one row per capture, with the image bytes stored in
	 * the row.
	 */
	private static final String CREATE_CHILLER_SHOP_IMAGE_TABLE = "create table "
			+ SHOP_CHILLER_IMAGE_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT ("
			+ "datetime('now','localtime')) , " + SHOP_ID_COLUMN + "  text, "
			+ SHOP_CHILLER_IMAGE_TYPE + "  text, "
			+ SHOP_CHILLER_IMAGE_IMAGE + "  blob, "
			+ SHOP_CHILLER_IMAGE_IMAGE_TIME + "  text, "
			+ ROUTE_ID_COLUMN + "  text);";

	/**
	 * The key is id, so this table has no _id column. Android's CursorAdapter needs a column named
	 * _id, so a cursor over this table has to alias one. Rows are replaced per channel, asset type
	 * and planogram image.
	 */
	private static final String CREATE_PLANOGRAM_TABLE = "create table "+PLANOGRAM_TABLE +" (" +
			"id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			PLANOGRAM_CHANNEL_ID+"  integer, "+
			PLANOGRAM_IMAGE_ID+"  integer, "+
			PLANOGRAM_ASSET_TYPE_ID+"  integer, "+
			PLANOGRAM_COMPLAINT_ACTION_ID+"  integer, "+
			PLANOGRAM_ACTIVE+"  text, "+
			PLANOGRAM_QUESTION_CATEGORY_ID+"  integer, "+
			PLANOGRAM_DATE_TIME+"  text," +
			"UNIQUE (" + PLANOGRAM_CHANNEL_ID + "," + PLANOGRAM_ASSET_TYPE_ID + "," + PLANOGRAM_IMAGE_ID + ") ON CONFLICT REPLACE"+
			");";


	/**
	 * Category rows are replaced per group and category id, so the same category id can sit under
	 * several groups.
	 */
	private static final String CREATE_COMPLAINTS_CATEGORY = "create table "+COMPLAINT_CATEGORY_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			COMPLAINT_CATEGORY_ID+"  integer, "+
			COMPLAINT_CATEGORY_TITLE+"  text, "+
			COMPLAINT_GROUP_ID+"  integer, "+
			COMPLAINT_CATEGORY_INSTRUCTION+"  text, "
			+"UNIQUE (" + COMPLAINT_GROUP_ID + "," + COMPLAINT_CATEGORY_ID + ") ON CONFLICT REPLACE"+
			");";

	private static final String CREATE_COMPLAINTS_GROUP = "create table "+COMPLAINT_GROUP_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			COMPLAINT_GROUP_ID+"  integer, "+
			COMPLAINT_GROUPD_TITLE+"  text, "
			+"UNIQUE (" + COMPLAINT_GROUP_ID + ") ON CONFLICT REPLACE"+
			");";

	/**
	 * Action rows are replaced per category and action id, so one action id can belong to several
	 * categories.
	 */
	private static final String CREATE_COMPLAINTS_ACTIONS = "create table "+COMPLAINT_ACTION_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			COMPLAINT_ACTION_ID+"  integer, "+
			COMPLAINT_ACTION_TITLE+"  text, "+
			COMPLAINT_CATEGORY_ID+"  integer, "+
			"UNIQUE (" + COMPLAINT_CATEGORY_ID + "," + COMPLAINT_ACTION_ID + ") ON CONFLICT REPLACE" +
			");";

	/**
	 * Complaint submissions are appended with no key. The survey, shop and route ids are integers
	 * here.
	 */
	private static final String CREATE_COMPLAINT_SYNC = "create table "+COMPLAINT_SYNC_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			M_SURVEY_ID_COLUMN+"  integer, "+
			M_SHOP_ID_COLUMN+"  integer, "+
			ROUTE_ID_COLUMN+"  integer, "+
			COMPLAINT_CATEGORY_ID+"  integer, "+
			COMPLAINT_ACTION_ID+"  integer, "+
			COMPLAINT_REMARK+"  text, "+
			IMAGE_TIME+"  text, "+
			IMAGE_URL+"  text"+
			");";

	/**
	 * Download status is an integer per complaint image row. With no key, the same image id can be
	 * recorded more than once.
	 */
	private static final String CREATE_COMPLAINTS_IMAGE_TABLE = "create table "+COMPLAINT_IMAGE_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			COMPLAINT_IMAGE_ID+"  integer, "+
			COMPLAINT_IMAGE_DOWNLOAD_STATUS+"  integer, "+
			COMPLAINT_ACTION_ID+"  integer"+
			");";

	/**
	 * Display drive rows are replaced per product, shop and route. A new group, remark or facing
	 * for that product overwrites the earlier one whole.
	 */
	private static final String CREATE_DISPLAY_DRIVE_TABLE = "create table "+DISPLAY_DRIVE_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			DISPLAY_DRIVE_SHOP_ID+" text , "+
			DISPLAY_DRIVE_SHOP_ROOT_ID+" text , "+
			DISPLAY_DRIVE_PRODUCT_ID+" text, "+
			DISPLAY_DRIVE_PRODUCT_TITLE+" text , "+
			DISPLAY_DRIVE_PRODUCT_GROUP_ID+" text, "+
			DISPLAY_DRIVE_PRODUCT_REMARK_ID+" text, "+
			DISPLAY_DRIVE_PRODUCT_GROUP_NAME+" text, "+
			DISPLAY_DRIVE_ASSET_AVAILABLE+" text, "+
			DISPLAY_DRIVE_FACING+" text, "+
			DISPLAY_DRIVE_PRODUCT_IMAGE_TIME+" text, "+
			"UNIQUE (" + DISPLAY_DRIVE_PRODUCT_ID + "," + DISPLAY_DRIVE_SHOP_ID + "," + DISPLAY_DRIVE_SHOP_ROOT_ID + ") ON CONFLICT REPLACE" +

			");";

	/**
	 * Off-take groups are replaced per off_take_group_id alone.
	 */
	private static final String CREATE_OFF_TAKE_GROUP_TABLE = "create table "+OFF_TAKE_GROUP_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			OFF_TAKE_GROUP_NAME+" text , "+
			OFF_TAKE_GROUP_ID+" integer , "+
			OFF_TAKE_GROUP_PIC+" text , "+
			OFF_TAKE_CREATED_DATE_TIME+" text,"+
			"UNIQUE (" + OFF_TAKE_GROUP_ID + ") ON CONFLICT REPLACE"+

			");";

	/**
	 * Shop assignments are replaced per group, shop and route, so one shop can belong to several
	 * groups on one route.
	 */
	private static final String CREATE_OFF_TAKE_SHOPS_TABLE = "create table "+OFF_TAKE_SHOPS_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			OFF_TAKE_SHOP_ID+" integer , "+
			OFF_TAKE_GROUP_ID+" integer , "+
			OFF_TAKE_ROUTE_ID+" integer , "+
			OFF_TAKE_CREATED_DATE_TIME+" text ,"+
			"UNIQUE (" + OFF_TAKE_GROUP_ID + "," + OFF_TAKE_SHOP_ID + "," + OFF_TAKE_ROUTE_ID + ") ON CONFLICT REPLACE"+

			");";

	/**
	 * Group products are replaced per group and product.
	 */
	private static final String CRETE_OFF_TAKE_GROUP_PRODUCT_TABLE = "create table "+OFF_TAKE_GROUP_PRODUCT_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			OFF_TAKE_GROUP_ID+" integer , "+
			OFF_TAKE_PRODUCT_ID+" integer , "+
			OFF_TAKE_CREATED_DATE_TIME+" text , "+
			OFF_TAKE_PRODUCT_TITLE+" text,"+
			"UNIQUE (" + OFF_TAKE_GROUP_ID + "," + OFF_TAKE_PRODUCT_ID + ") ON CONFLICT REPLACE"+
			");";


	private static final String CREATE_OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE = "create table "+OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			OFF_TAKE_MERCHANDISER_ID+" integer , "+
			OFF_TAKE_GROUP_ID+" integer , "+
			OFF_TAKE_PRODUCT_ID+" integer , "+
			OFF_TAKE_PRODUCT_COUNT+" integer , "+
			OFF_TAKE_PURCHASED+" integer , "+
			OFF_TAKE_FACING+" integer , "+
			OFF_TAKE_CREATED_DATE_TIME+" text "+
			");";

	/**
	 * Group images keep one row per group and merchandiser id, holding the latest image time.
	 */
	private static final String CREATE_OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE = "create table "+OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			OFF_TAKE_GROUP_ID+" integer , "+
			OFF_TAKE_MERCHANDISER_ID+" integer , "+
			OFF_TAKE_GROUP_IMAGE_TIME+" text , "+
			OFF_TAKE_CREATED_DATE_TIME+" text ,"
			+"UNIQUE (" + OFF_TAKE_GROUP_ID + "," + OFF_TAKE_MERCHANDISER_ID + ") ON CONFLICT REPLACE"+
			");";

	/**
	 * The table name is a literal here rather than TPOSM_CATEGORY_TABLE. Rows are replaced per id,
	 * and there is no created_date_time column.
	 */
	private static final String CREATE_CATEGORY_TABLE = "create table tposm_category_table (_id integer primary key autoincrement, "+ID+" integer , "+TITTLE+" text , "+"UNIQUE ("+ID+") ON CONFLICT REPLACE"+");";



	/**
	 * Photo rows are replaced per survey_id and data_type, where data_type is integer while
	 * survey_id is text.
	 */
	private static final String CREATE_SHOP_POP_TBLE = "create table "+SHOP_POP_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+SHOP_POP_BEFORE_IMAGE
			+"  blob, "+SHOP_POP_AFTAR_IMAGE
			+"  blob, "+SHOP_POP_BEFORE_IMAGE_TIME
			+"  text, "+SHOP_POP_AFTAR_IMAGE_TIME
			+"  text, "+SHOP_POP_SURVEY_ID
			+"  text ,"+SHOP_POP_DATA_TYPE
			+"  integer,"+"UNIQUE ("+SHOP_POP_SURVEY_ID+","+SHOP_POP_DATA_TYPE+") ON CONFLICT REPLACE"+");";

	/**
	 * Secondary survey rows are appended with no key, so one category can gain several display
	 * rows within a survey.
	 */
	private static final String CREATE_MERCHANDISER_SURVEY_SECANDARY_TABLE = "create table "+MERCHANDISER_SURVEY_SECANDARY+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			MERCHANDISER_SURVEY_ID+" integer , "+
			CATEGORY_ID+" integer , "+
			UTILIZATION+" integer , "+
			DISPLAY_NO+" text , "+
			ROUTE_ID_COLUMN+" integer , "+
			SHOP_ID+" integer , "+
			REMARK_ID+" integer , "+
			SCANDARY_SURVEY_TYPE+" integer , "+
			IMAGE_URL+" text , "+
			IMAGE_DATETIME+" text "+
			" );";

	/**
	 * One row per route, shop and category. An insert for the same triple replaces every facing
	 * and share value at once.
	 */
	private static final String CREATE_SHARE_OF_SHELF_TABLE = "create table "+SHARE_OF_SHELF_TABLE+" (" +
			"_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			DESIRED_FACING+" integer , " +
			CATEGORY_ID+" integer , " +
			ROUTE_ID_COLUMN+" integer , " +
			SHOP_ID+" integer , " +
			SHARE_OF_SHELF+" integer , " +
			MINIMUM_REQUIRED_FACING+" integer , " +
			TOTAL_FACING+" integer ," +
			"UNIQUE (" + ROUTE_ID_COLUMN + "," + SHOP_ID + "," + CATEGORY_ID + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * Keyed on rout_id alone, so only the latest check-in per route is kept. visit_date_time is
	 * integer in this table.
	 */
	private static final String CREATE_CHECK_IN_STATS_TABLE = "create table "+CHECK_IN_STATS_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			ROUTE_ID_COLUMN+" integer , " +
			LATITUDE+" text , " +
			LOGITUDE +" text , " +
			VISIT_DATE+" integer ," +
			"UNIQUE (" + ROUTE_ID_COLUMN + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * Timing rows have no key and store every start and end time as text. Each insert is a new
	 * row.
	 */
	private static final String CREATE_MERCHANDISER_SURVEY_TIMING_TABLE = "create table "+MERCHANDISER_SURVEY_TIMING_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			MERCHANDISER_SURVEY_ID+" integer , " +
			CATEGORY_ID+" integer , " +
			SHOP_ID+" integer , " +
			ROUTE_ID_COLUMN+" integer , " +
			TYPE_ID+" integer , " +
			AVAILABILITY_START_TIME+" text , " +
			AVAILABILITY_END_TIME+" text , " +
			PRIMARY_START_TIME+" text , " +
			PRIMARY_END_TIME+" text , " +
			AVAILIBILITY_COUNT_START_TIME+" text , " +
			AVAILIBILITY_COUNT_END_TIME+" text , " +
			SECONDARY_START_TIME+" text , " +
			SECONDARY_END_TIME+" text , " +
			FACING_START_TIME+" text , " +
			FACING_END_TIME+" text " +

			");";

	/**
	 * Additional picture rows are appended with no key, pairing a category with its
	 * required-picture text.
	 */
	private static final String CREATE_ADDITIONAL_PICTURES_TABLE = "create table "+ADDITIONAL_PICTURES_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			CATEGORY_ID+" integer , " +
			CATEGORY_TITLE+" text , " +
			REQUIRED_PICTURE+" text"+
			");";

	/**
	 * Attendance is replaced per merchandiser and visit_date_time, so a second remark for the same
	 * merchandiser and date overwrites the first.
	 */
	private static final String CREATE_ATTENDANCE_TABLE = "create table "+ATTENDANCE_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			MERCHNDISER_ID_COLUMN+" integer , " +
			REMARK_ID+" integer , " +
			M_SYNC_FLAG_COLUMN+" integer , " +
			VISIT_DATE+" text , " +
			"UNIQUE (" + MERCHNDISER_ID_COLUMN + ", " + VISIT_DATE + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * Keyed on visit_date_time alone, not on supervisor_id. Two rows with the same visit date
	 * value collapse to the last one, even when their supervisor ids differ.
	 */
	private static final String CREATE_OWN_ATTENDANCE_TABLE = "create table "+OWN_ATTENDANCE_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			SUPERVISOR_ID_COLUMN+" integer , " +
			REMARK_ID+" integer , " +
			LATITUDE+" text , " +
			LOGITUDE+" text , " +
			DATE_TIME+" text , " +
			M_SYNC_FLAG_COLUMN+" integer , " +
			VISIT_DATE+" text , " +
			"UNIQUE (" + VISIT_DATE + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * One image per survey and category.
	 */
	private static final String CREATE_MARKET_INTELLIGENCE_TABLE = "create table "+MARKET_INTELLIGENCE_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			M_SURVEY_ID_COLUMN+" integer , " +
			CATEGORY_ID+" integer , " +
			IMAGE_TIME+" text , " +
			IMAGE_URL+" text ,"+
			"UNIQUE (" + M_SURVEY_ID_COLUMN + "," + CATEGORY_ID + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * One deployment row per category and survey. The chiller and remark ids are overwritten with
	 * it.
	 */
	private static final String CREATE_POSM_DEPLOYMENT_TABLE = "create table "+POSM_DEPLOYMENT_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "+
			CATEGORY_ID+" integer , " +
			M_SURVEY_ID_COLUMN+" integer , " +
			CHILLER_ID+" integer , " +
			REMARK_ID+" integer , " +
			"UNIQUE (" + CATEGORY_ID + "," + M_SURVEY_ID_COLUMN + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * Hanger types are replaced per shop, route and type.
	 */
	private static final String CREATE_SHOP_HANGER_TABLE = "create table "+SHOP_HANGER_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			SHOP_ID+" integer , " +
			ROUTE_ID_COLUMN+" integer , " +
			SHOP_HANGER_TYPE+" integer , " +
			SHOP_HANGER_TYPE_TITLE+" text ," +
			"UNIQUE (" + SHOP_ID + "," + ROUTE_ID_COLUMN + "," + SHOP_HANGER_TYPE + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * One reason per shop_id; a later insert replaces the reason and resets created_date_time.
	 */
	private static final String CREATE_ABNORMAL_SHOPS = "create table "+ABNORMAL_SHOPS_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			REASON+" text , " +
			SHOP_ID+" integer ," +
			"UNIQUE (" + SHOP_ID + ") ON CONFLICT REPLACE" +
			");";

	/**
	 * One row per hanger and survey, holding the latest pre and post picture times.
	 */
	private static final String CREATE_HANGER_MERCHANDISER_TABLE = "create table "+HANGER_MERCHANDISER_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			HANGER_PRE_PICTURE_TIME+" text , " +
			HANGER_POST_PICTURE_TIME+" text , " +
			HANGER_ID+" integer , " +
			M_SURVEY_ID_COLUMN+" integer , " +
			HANGER_REMARK_ID+" integer ," +
			"UNIQUE (" + HANGER_ID + "," + M_SURVEY_ID_COLUMN + ") ON CONFLICT REPLACE" +
			");";

	/**
	 * Replaced per merchandiser, visit date and remark type, so each remark type keeps one value
	 * per visit date.
	 */
	private static final String CREATE_QUALITATIVE_MEASURES_TABLE = "create table "+QUALITATIVE_MEASURES_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			MERCHNDISER_ID_COLUMN+" integer , " +
			VISIT_DATE+" text , " +
			REVIEW_TYPE+" text , " +
			REMARK_ID+" integer , " +
			REMARKS_TYPE_ID +" integer , " +
			REMARK_VALUE+" text ," +
			"UNIQUE (" + MERCHNDISER_ID_COLUMN + "," + VISIT_DATE + "," + REMARKS_TYPE_ID + ") ON CONFLICT REPLACE" +
			");";

	private static final String CREATE_MERCHANDISER_SURVEYS_IMAGES_TABLE = "create table "+MERCHANDISER_SURVEYS_IMAGES_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , " +
			IMAGES_SURVEY_ID+" integer , " +
			ASSET_TYPE_ID+" integer , " +
			PRODUCT_CATEGORY_ID+" integer , " +
			REMARK_ID +" integer , " +
			RTM_REMARK_ID+" integer , " +
			START_TIME+" text , " +
			END_TIME+" text , " +
			BEFORE_IMAGE_URL+" text , " +
			BEFORE_IMAGE_DATE_TIME+" text , " +
			AFTER_IMAGE_URL+" text , " +
			IS_MAIN_CATEGORY+" text , " +
			AFTER_IMAGE_DATE_TIME+" text ," +
			"UNIQUE (" + IMAGES_SURVEY_ID + "," + ASSET_TYPE_ID + "," + PRODUCT_CATEGORY_ID + "," + IS_MAIN_CATEGORY + ") ON CONFLICT REPLACE" +
			" );";

	/**
	 * created_date_time is declared after the data columns here, which matters only to inserts
	 * without a column list and to SELECT * column order. The key includes expire_type, so one
	 * product can have several expiry rows in a survey.
	 */
	private static final String CREATE_EXPIRE_PRODUCT_DETAIL_TABLE = "create table "+EXPIRE_PRODUCT_DETAIL_TABLE+" (_id integer primary key autoincrement, "
			+ ""+PRODUCT_ID+" integer , "
			+ ""+CATEGORY_ID+" integer , "
			+ ""+EXPIRE_DATE+" text , "
			+ ""+EXPIRE_QUANTITY+" integer , "
			+ ""+EXPIRE_TYPE+" text , "
			+ ""+CREATED_DATE_TIME+" DEFAULT (datetime('now','localtime')) , "
			+ ""+SURVEY_ID+" integer , "
			+ "UNIQUE (" + CATEGORY_ID + "," + PRODUCT_ID + "," + SURVEY_ID + "," + EXPIRE_TYPE + ") ON CONFLICT REPLACE"
			+ ");";

	/**
	 * Options are replaced per id, together with their conditional question, picture and active
	 * values.
	 */
	private static final String CREATE_OPTIONS_TABLE = "create table "+OPTIONS_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+ID+" integer , "
			+ ""+TITTLE+" text , "
			+ ""+CONDITIONAL_QUESTION_ID+" integer , "
			+ ""+TAKE_PICTURE+" text , "
			+ ""+ACTIVE+" text , "
			+ "UNIQUE ("+ID+") ON CONFLICT REPLACE"
			+ "  );";

	// the column name has no space before DATETIME, so it does not clash with created_date_time
	private static final String CREATE_MERCHANDISER_QUESTION_DETAIL_TABLE = "create table "+MERCHANDISER_QUESTION_DETAIL_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+QUESTION_ID+" integer , "
			+ ""+OPTION_ID+" integer , "
			+ ""+ASSET_TYPE_CATEGORY_ID+" integer , "
			+ ""+QUESTION_CATEGORY_ID+" integer , "
			+ ""+SURVEY_ID+" integer , "
			+ ""+UTILIZATION+" text , "
			+ ""+IMAGE_URL+" text , "
			+ ""+OPTION_VALUE+" text , "
			+ ""+CREATED_DATE_TIME+"DATETIME DEFAULT (datetime('now','localtime')) , "
			+ ""+IMAGE_TIME+" text  ,"
			+ "UNIQUE (" + QUESTION_ID +"," + ASSET_TYPE_CATEGORY_ID +"," + SURVEY_ID +"," + QUESTION_CATEGORY_ID +"," + OPTION_VALUE + ") ON CONFLICT REPLACE"
			+ ");";
	/**
	 * Replaced per question, asset type category and question category, so a question can be
	 * linked under many category pairs.
	 */
	private static final String CREATE_CHANNEL_CATEGORY_QUESTIONS_TABLE = "create table "+CHANNEL_CATEGORY_QUESTIONS_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+ID+" integer , "
			+ ""+ASSET_TYPE_CATEGORY_ID+" integer , "
			+ ""+QUESTIONS_CATEGORY_CHANNEL_ID+" integer , "
			+ ""+QUESTION_ID+" integer , "
			+ ""+ACTIVE+" text , "
			+ "UNIQUE ("+QUESTION_ID+" , "+ASSET_TYPE_CATEGORY_ID+","+QUESTIONS_CATEGORY_CHANNEL_ID+") ON CONFLICT REPLACE"
			+ "  );";

	/**
	 * Replaced per question and option pair.
	 */
	private static final String CREATE_QUESTIONS_OPTIONS_TABLE = "create table "+QUESTIONS_OPTIONS_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+ID+" integer , "
			+ ""+QUESTION_ID+" integer , "
			+ ""+OPTION_ID+" integer , "
			+ ""+ACTIVE+" text , "
			+ "UNIQUE ("+QUESTION_ID+" , "+OPTION_ID+") ON CONFLICT REPLACE"
			+ "  );";

	/**
	 * Questions are replaced per id. Length, order_id and data_type are integers, while
	 * is_required, status and active are text.
	 */
	private static final String CREATE_QUESTIONS_TABLE = "create table "+QUESTIONS_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+ID+" integer , "
			+ ""+TITTLE+" text , "
			+ ""+QUESTION_TYPE+" text , "
			+ ""+LENGTH+" integer , "
			+ ""+ORDER_ID+" integer , "
			+ ""+DATA_TYPE+" integer , "
			+ ""+IS_REQUIRED+" text , "
			+ ""+STATUS+" text , "
			+ ""+ACTIVE+" text , "
			+ "UNIQUE ("+ID+") ON CONFLICT REPLACE"
			+ "  );";

	/**
	 * Question categories are replaced per id. parent_id and order_id are integers, while optional
	 * and has_planogram are text flags.
	 */
	private static final String CREATE_QUESTION_CATEGORY_TABLE = "create table "+QUESTION_CATEGORY_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+ID+" integer , "
			+ ""+PARENT_ID+" integer , "
			+ ""+ORDER_ID+" integer , "
			+ ""+TITTLE+" text , "
			+ ""+OPTIONAL+" text , "
			+ ""+HAS_PLANOGRAM+" text , "
			+ "UNIQUE ("+ID+") ON CONFLICT REPLACE);";

	/**
	 * One row per question category and channel pair.
	 */
	private static final String CREATE_QUESTION_CATEGORY_CHANNEL_TABLE = "create table "+QUESTION_CATEGORY_CHANNEL_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+ID+" integer , "
			+ ""+QUESTION_CATEGORY_ID+" integer , "
			+ ""+CHANNEL_ID+" integer , "
			+ "UNIQUE ("+QUESTION_CATEGORY_ID+","+CHANNEL_ID+") ON CONFLICT REPLACE);";

	/**
	 * No created_date_time. Rows are replaced per category and type pair.
	 */
	private static final String CREATE_TPOSM_CATEGORY_TYPES_TABLE = "create table "+TPOSM_CATEGORY_TYPES_TABLE+" (_id integer primary key autoincrement, "
			+ ""+ID+" integer , "
			+ ""+TPOSM_CATEGORY_ID+" integer , "
			+ ""+TPOSM_TYPE_ID+" integer , "
			+ "UNIQUE ("+TPOSM_CATEGORY_ID+","+TPOSM_TYPE_ID+") ON CONFLICT REPLACE);";

	/**
	 * Replaced per id. The value column is text and the remark id is an integer.
	 */
	private static final String CREATE_TPOSM_TYPES_TABLE = "create table "+TPOSM_TYPES_TABLE+" (_id integer primary key autoincrement, "
			+ ""+ID+" integer , "
			+ ""+TPOSM_TYPE_REMARK_ID+" integer , "
			+ ""+TPOSM_TYPE_VALUE+" text , "
			+ ""+ORDER_ID+" integer , "
			+ ""+TITTLE+" text , "
			+ "UNIQUE ("+ID+") ON CONFLICT REPLACE);";

	/**
	 * Replaced per map, type and category. created_date_time here is declared through the
	 * constant, in the middle of the column list.
	 */
	private static final String CREATE_TPOSM_CATEGORY_LOADING_SYNC_DATA = "create table "+TPOSM_CATEGORY_LOADING_SYNC_DATA+" (_id integer primary key autoincrement, "
			+ ""+TPOSM_CATEGORY_MAP_ID+" integer , "
			+ ""+TPOSM_CATEGORY_ID+" integer , "
			+ ""+TPOSM_TYPE_ID+" integer , "
			+ ""+TPOSM_PRODUCT_TYPE+" integer , "
			+ ""+CREATED_DATE_TIME+" DEFAULT (datetime('now','localtime')) , "
			+ ""+TPOSM_QUANTITY+" integer , "
			+ "UNIQUE ("+TPOSM_CATEGORY_MAP_ID+","+ TPOSM_TYPE_ID +","+TPOSM_CATEGORY_ID+") ON CONFLICT REPLACE"
			+ ");";

	/**
	 * Five-column replace key including survey_id and data_type. Two inserts that differ only in
	 * data_type stay as two rows.
	 */
	private static final String CREATE_TPOSM_DEPLOYMENT_SYNC_TABLE = "create table "+TPOSM_DEPLOYMENT_SYNC_TABLE+" (_id integer primary key autoincrement, "
			+ ""+TPOSM_CATEGORY_MAP_ID+" integer , "
			+ ""+TPOSM_CATEGORY_ID+" integer , "
			+ ""+TPOSM_TYPE_ID+" integer , "
			+ ""+TPOSM_TYPE_TITLE+" text , "
			+ ""+TPOSM_TYPE_VALUE+" text , "
			+ ""+DATA_TYPE+" text , "
			+ ""+TPOSM_PRODUCT_TYPE+" text , "
			+ ""+TPOSM_TYPE_REMARK_ID+" integer , "
			+ ""+SURVEY_ID+" integer , "
			+ ""+CREATED_DATE_TIME+" DEFAULT (datetime('now','localtime')) , "
			+ ""+TPOSM_QUANTITY+" integer , "
			+ "UNIQUE ("+TPOSM_CATEGORY_MAP_ID+","+ TPOSM_TYPE_ID +","+SURVEY_ID+","+TPOSM_CATEGORY_ID+","+DATA_TYPE+") ON CONFLICT REPLACE"
			+ ");";

	/**
	 * Replaced per survey and title. Widths and heights are real, so fractional measurements keep
	 * their fraction.
	 */
	private static final String CREATE_SHARE_OF_SHELF_ENTRY_TABLE = "create table "+SHARE_OF_SHELF_ENTRY_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+TITTLE+" text , "
			+ ""+SURVEY_ID+" integer , "
			+ ""+SOS_WIDTH+" real , "
			+ ""+SOS_HEIGHT+" real , "
			+ ""+COMPETITION_WIDTH+" real , "
			+ ""+COMPETITION_HEIGHT+" real , "
			+ ""+PRE_IMAGE_TIME+" text , "
			+ ""+PRE_IMAGE_URL+" text , "
			+ ""+POST_IMAGE_TIME+" text , "
			+ ""+POST_IMAGE_URL+" text , "
			+ "UNIQUE ("+SURVEY_ID+","+TITTLE+") ON CONFLICT REPLACE"
			+");";

	/**
	 * One red flag row per shop_id. The categories are kept together in a single text value.
	 */
	private static final String CREATE_RED_FLAG_SHOPS = "create table "+RED_FLAG_SHOPS_TABLE+" (_id integer primary key autoincrement, "+RED_FLAG_CATEGORIES+" text , "+CREATED_DATE_TIME+" DEFAULT (datetime('now','localtime')) , "+SHOP_ID+" integer ,"
			+ "UNIQUE ("+SHOP_ID+") ON CONFLICT REPLACE"+");";


	/**
	 * One remark per RTM category per merchandiser survey. The remark itself is stored under
	 * remarks_id.
	 */
	private static final String CREATE_MERCHANDISER_SURVEY_RTM_REMARKS_TABLE = "create table "+MERCHANDISER_SURVEY_RTM_REMARKS+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+RTM_CATEOGRY_ID+" integer , "
			+ ""+REMARKS_ID+" integer , "
			+ ""+MERCHANDISER_SURVEY_ID+" integer ,"
			+ "UNIQUE ("+RTM_CATEOGRY_ID+","+MERCHANDISER_SURVEY_ID+") ON CONFLICT REPLACE);";

	/**
	 * RTM categories are replaced per rtm_category_id.
	 */
	private static final String CREATE_RTM_CATEGORY_TABLE = "create table "+RTM_CATEGORIES_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+RTM_CATEOGRY_ID+" integer , "
			+ ""+RTM_CATEGORY_TITLE+" text , "
			+ ""+RTM_CATEOGRY_ACTIVE+" text , "
			+ "UNIQUE ("+RTM_CATEOGRY_ID+") ON CONFLICT REPLACE);";

	/**
	 * rtm_category_id is text here but integer in rtm_categories. The replace key pairs it with
	 * shop_id.
	 */
	private static final String CREATE_RTM_SHOP_CATEGORIES_TABLE = "create table "+RTM_SHOP_CATEGORIES_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ""+RTM_CATEOGRY_ID+" text , "
			+ ""+SHOP_ID+" integer , "
			+ ""+RTM_CATEOGRY_ACTIVE+" integer , "
			+ "UNIQUE ("+RTM_CATEOGRY_ID+","+SHOP_ID+") ON CONFLICT REPLACE);";

	/**
	 * Replaced per id. created_datetime is a text column separate from the default
	 * created_date_time.
	 */
	private static final String CREATE_PLANOGRAM_IMAGES_TABLE = "create table "+PLANOGRAM_IMAGES_TABLE+" (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
			+ ID+"  integer, "
			+ PLANOGRAM_IMAGES_TITLE+"  text, "
			+ PLANOGRAM_IMAGES_IMAGE_PATH+"  text, "
			+ PLANOGRAM_IMAGES_PLANOGRAM_TYPE+"  text, "
			+ PLANOGRAM_IMAGES_ACTIVE+"  text, "
			+ PLANOGRAM_IMAGES_CREATED_DATE_TIME+"  text, "
			+ "UNIQUE ("+ID+") ON CONFLICT REPLACE"
			+ ");";

	/**
	 * Runs when the stored version is 0, as for a new file, and again from reSetDb. Each statement
	 * is a plain create table with no IF NOT EXISTS, so every table must be absent.
	 * SQLiteOpenHelper wraps this in its own transaction, so if any statement throws, none of the
	 * tables remain and the version is not recorded.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// No table declares foreign keys, so the order of these statements carries no dependency
		// and new tables can go anywhere in the list.
		db.execSQL(CREATE_MODULE_LIST);
		db.execSQL(CREATE_IMAGE_LOADING);
		db.execSQL(CREATE_RED_FLAG_SHOPS);
		db.execSQL(CREATE_MERCHANDISER_SURVEY_RTM_REMARKS_TABLE);
		db.execSQL(CREATE_RTM_CATEGORY_TABLE);
		db.execSQL(CREATE_RTM_SHOP_CATEGORIES_TABLE);
		db.execSQL(CREATE_PLANOGRAM_IMAGES_TABLE);
		db.execSQL(CREATE_OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE);
		db.execSQL(CREATE_OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE);
		db.execSQL(CREATE_OFF_TAKE_GROUP_TABLE);
		db.execSQL(CREATE_OFF_TAKE_SHOPS_TABLE);
		db.execSQL(CRETE_OFF_TAKE_GROUP_PRODUCT_TABLE);
		db.execSQL(CREATE_SHOP_POP_TBLE);
		db.execSQL(CREATE_DISPLAY_DISK_TBLE);
		db.execSQL(CREATE_ASSET_TRACKING_TBLE);
		db.execSQL(CREATE_RETAILER_REMARKS_TBLE);
		db.execSQL(CREATE_ROOT_TBL);
		db.execSQL(CREATE_SHOPLIST_TBL);
		db.execSQL(CREATE_CATEGORY_TBL);
		db.execSQL(CREATE_PRODUCT_TBL);
		db.execSQL(CREATE_MERCHANDISER_TBL);
		db.execSQL(CREATE_SUPER_DATA_TBL);
		db.execSQL(CREATE_MER_DATA_TBL);
		db.execSQL(CREATE_PRODUCTDATA_TBL);
		db.execSQL(CREATE_VSHOPS_TBL);
		db.execSQL(CREATE_REMARKS_TBL);
		db.execSQL(CREATE_SHOP_ACTION_TBL);
		db.execSQL(CREATE_PRODUCT_ASSET_CATEGORY_TBL);
		db.execSQL(CREATE_VISTED_ASSET_TYPES_TBL);
		db.execSQL(CREATE_CHILLER_CODE_TBL);
		db.execSQL(CREATE_POP_ISSUED_TABLE);
		db.execSQL(CREATE_VISITED_CATEGORIES_TABLE);
		db.execSQL(CREATE_TIME_CHANGED_TBL);
		db.execSQL(CREATE_CHENNEL_TBLE);
		db.execSQL(CREATE_VISITED_ASSET_TRACKING_PARENT_TABLE);
		db.execSQL(CREATE_COMPETITION_TABLE);
		db.execSQL(CREATE_CHILLER_SHOP_TYPE_TABLE);
		db.execSQL(CREATE_CHILLER_SHOP_IMAGE_TABLE);
		db.execSQL(CREATE_PLANOGRAM_TABLE);
		db.execSQL(CREATE_COMPLAINTS_ACTIONS);
		db.execSQL(CREATE_COMPLAINTS_CATEGORY);
		db.execSQL(CREATE_COMPLAINTS_GROUP);
		db.execSQL(CREATE_COMPLAINT_SYNC);
		db.execSQL(CREATE_COMPLAINTS_IMAGE_TABLE);
		db.execSQL(CREATE_DISPLAY_DRIVE_TABLE);
		db.execSQL(CREATE_MERCHANDISER_SURVEY_SECANDARY_TABLE);
		db.execSQL(CREATE_SHARE_OF_SHELF_TABLE);
		db.execSQL(CREATE_CHECK_IN_STATS_TABLE);
		db.execSQL(CREATE_MERCHANDISER_SURVEY_TIMING_TABLE);
		db.execSQL(CREATE_ADDITIONAL_PICTURES_TABLE);
		db.execSQL(CREATE_ATTENDANCE_TABLE);
		db.execSQL(CREATE_OWN_ATTENDANCE_TABLE);
		db.execSQL(CREATE_MARKET_INTELLIGENCE_TABLE);
		db.execSQL(CREATE_POSM_DEPLOYMENT_TABLE);
		db.execSQL(CREATE_SHOP_HANGER_TABLE);
		db.execSQL(CREATE_ABNORMAL_SHOPS);
		db.execSQL(CREATE_HANGER_MERCHANDISER_TABLE);
		db.execSQL(CREATE_QUALITATIVE_MEASURES_TABLE);
		db.execSQL(CREATE_MERCHANDISER_SURVEYS_IMAGES_TABLE);
		db.execSQL(CREATE_QUESTIONS_TABLE);
		db.execSQL(CREATE_OPTIONS_TABLE);
		db.execSQL(CREATE_QUESTIONS_OPTIONS_TABLE);
		db.execSQL(CREATE_CHANNEL_CATEGORY_QUESTIONS_TABLE);
		db.execSQL(CREATE_MERCHANDISER_QUESTION_DETAIL_TABLE);
		db.execSQL(CREATE_QUESTION_CATEGORY_TABLE);
		db.execSQL(CREATE_QUESTION_CATEGORY_CHANNEL_TABLE);
		db.execSQL(CREATE_CATEGORY_TABLE);
		db.execSQL(CREATE_TPOSM_TYPES_TABLE);
		db.execSQL(CREATE_TPOSM_CATEGORY_TYPES_TABLE);
		db.execSQL(CREATE_TPOSM_CATEGORY_LOADING_SYNC_DATA);
		db.execSQL(CREATE_TPOSM_DEPLOYMENT_SYNC_TABLE);
		db.execSQL(CREATE_SHARE_OF_SHELF_ENTRY_TABLE);
		db.execSQL(CREATE_EXPIRE_PRODUCT_DETAIL_TABLE);
	}

	/**
	 * SQLiteOpenHelper calls this when the stored version is lower than the version given to the
	 * constructor. Examples: stored 99 with 100 requested takes the rebuild; stored 99 with 101
	 * requested fails the second test and resets; stored 100 with 101 requested resets.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Upgrades from below 100 to 100 get an in-place rebuild of the retailer remarks table only,
		// and all other tables stay as they are. Any other upgrade takes the full reset, which
		// loses every row.
		if(oldVersion < 100 && newVersion <= 100){
			// rebuild the retailer remarks table with its unique constraint, keeping the existing rows
			db.beginTransaction();
			// Renaming keeps the old rows under temp_table while the new table takes the original
			// name. The branch needs retailer_remarks_table to exist, and a table already named
			// temp_table would make this statement fail.
			db.execSQL("ALTER TABLE "+RETAILER_REMARKS_TABLE+"  RENAME TO"
					+ " " + "temp_table");
			// Recreates the table with the UNIQUE key on remark_id and survey_id. This must match
			// CREATE_RETAILER_REMARKS_TBLE so that upgraded and fresh databases agree.
			db.execSQL("create table "+ RETAILER_REMARKS_TABLE + " (_id integer primary key autoincrement, created_date_time DEFAULT (datetime('now','localtime')) , "
					+ RETAILER_REMARKS_SURVEY_ID
					+ "  text, "
					+ RETAILER_REMARKS_REMARK_ID
					+ "  text, "
					+ RETAILER_REMARK_IS_AVAILABLE
					+ "  text," +

					"UNIQUE (" + RETAILER_REMARKS_REMARK_ID + "," + RETAILER_REMARKS_SURVEY_ID + ") ON CONFLICT REPLACE" + ");");


			// Copies only survey_id, remark_id and is_available, so each copied row gets a new _id
			// and a created_date_time equal to the upgrade time. The new key collapses duplicates:
			// two old rows for survey 5 and remark 2 become one, holding whichever the SELECT
			// returned last, since there is no ORDER BY.
			db.execSQL("INSERT INTO "+ RETAILER_REMARKS_TABLE + " (" + RETAILER_REMARKS_SURVEY_ID + ", " + RETAILER_REMARKS_REMARK_ID +
					","+RETAILER_REMARK_IS_AVAILABLE +") ".concat(" SELECT " + RETAILER_REMARKS_SURVEY_ID + ", " + RETAILER_REMARKS_REMARK_ID +
							" , " + RETAILER_REMARK_IS_AVAILABLE + " FROM temp_table"));
			// Drops the renamed copy only after the copy has run, so the old rows exist until the
			// new table holds them.
			db.execSQL("DROP TABLE IF EXISTS " + "temp_table");
			// Marks this nested transaction successful. The rows commit when SQLiteOpenHelper's
			// outer transaction around onUpgrade commits.
			db.setTransactionSuccessful();
			db.endTransaction();
		}else{
			// dropDb and reSetDb read the field, not a parameter, so the connection has to be
			// stored first. Without this line the first drop would run on a null field.
			this.db = db;
			// Drops and recreates every table, so all rows in the database are lost in this
			// branch.
			reSetDb();
		}
	}

	/**
	 * Each table that onCreate creates has a matching drop here. A new table has to be added to
	 * both lists: if it is left out here, it survives the reset and onCreate then fails because
	 * create table finds it already present. IF EXISTS lets each drop pass over tables an older
	 * schema never had.
	 */
	private void dropDb() {
		db.execSQL("DROP TABLE IF EXISTS " + MODULES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TPOSM_DEPLOYMENT_SYNC_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TPOSM_CATEGORY_LOADING_SYNC_DATA);
		db.execSQL("DROP TABLE IF EXISTS " + TPOSM_CATEGORY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TPOSM_TYPES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TPOSM_CATEGORY_TYPES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_QUESTION_DETAIL_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEY_RTM_REMARKS);
		db.execSQL("DROP TABLE IF EXISTS " + RTM_CATEGORIES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + RTM_SHOP_CATEGORIES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + PLANOGRAM_IMAGES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHOP_POP_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + DISPLAY_DISK_DRIVE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ASSET_TRACKING_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + RETAILER_REMARKS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ROUTE_LIST_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHOPS_LIST_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CATEGORY_LIST_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + PRODUCT_LIST_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHNDISER_LIST_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SUPERVISOR_DATA_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHNADISOR_DATA_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + PRODUCT_DATA_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + VISITED_SHOPS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + REMARKS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHOP_ACTION_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ASSSET_TYPE_CATEGORY_PRODUCT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + VISITED_ASSET_TYPES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CHILLER_CODE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + POP_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + VISITED_CAT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TIME_CHANGED_LOG_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CHENNEL_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + VISITED_ASSET_TRACKING_PARENT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + COMPETITION_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHOP_CHILLER_TYPE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHOP_CHILLER_IMAGE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + PLANOGRAM_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_GROUP_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_ACTION_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_CATEGORY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_SYNC_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_IMAGE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + DISPLAY_DRIVE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_GROUP_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_SHOPS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_GROUP_PRODUCT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEY_SECANDARY);
		db.execSQL("DROP TABLE IF EXISTS " + SHARE_OF_SHELF_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CHECK_IN_STATS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEY_TIMING_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ADDITIONAL_PICTURES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ATTENDANCE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OWN_ATTENDANCE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MARKET_INTELLIGENCE_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + POSM_DEPLOYMENT_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHOP_HANGER_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ABNORMAL_SHOPS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + HANGER_MERCHANDISER_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + QUALITATIVE_MEASURES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEYS_IMAGES_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + QUESTIONS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + OPTIONS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + QUESTIONS_OPTIONS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CHANNEL_CATEGORY_QUESTIONS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + QUESTION_CATEGORY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + QUESTION_CATEGORY_CHANNEL_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + RED_FLAG_SHOPS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SHARE_OF_SHELF_ENTRY_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + EXPIRE_PRODUCT_DETAIL_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + LOADING_TABLE);
	}

	/**
	 * Reads the db field for both steps, so callers set it first. onCreate then gets the same
	 * connection the drops ran on, inside the same upgrade transaction.
	 */
	private void reSetDb() {
		dropDb();
		onCreate(db);
	}

}
