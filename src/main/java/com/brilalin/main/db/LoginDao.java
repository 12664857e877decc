/*
 * Copies the login profile sent by the server into the local SQLite tables and user preferences,
 * and offers single-row insert, update and wipe helpers for the same tables. parseLoginData is the
 * entry point: it saves profile fields to UserPreferences, then walks each list in the profile and
 * its nested lists, turning every object into a ContentValues row. Routes lead to shops, and each
 * shop leads to its RTM links, competition products, chillers, hangers and modules. All helpers
 * write through the static db handle from DatabaseConnection, so a connection must be open when
 * they run; a few helpers call open() and close() themselves. Channels, chillers and hangers share
 * one table and are told apart by a data type of 0, 1 or 2, which is also stamped on their
 * category and product rows.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brilalin.main.blocbo.Channel;
import com.brilalin.main.blocbo.ChannelCategoryData;
import com.brilalin.main.blocbo.Chillers;
import com.brilalin.main.blocbo.Hanger;
import com.brilalin.main.blocbo.ListItem;
import com.brilalin.main.blocbo.LoadProfile;
import com.brilalin.main.blocbo.MapProduct;
import com.brilalin.main.blocbo.Module;
import com.brilalin.main.blocbo.Planogram;
import com.brilalin.main.blocbo.Product;
import com.brilalin.main.blocbo.ProductGroup;
import com.brilalin.main.blocbo.Remarks;
import com.brilalin.main.blocbo.Route;
import com.brilalin.main.blocbo.Shop;
import com.brilalin.main.blocbo.Surveyor;
import com.brilalin.main.blocbo.complaints.ComplaintActions;
import com.brilalin.main.blocbo.complaints.ComplaintCategories;
import com.brilalin.main.blocbo.complaints.ComplaintGroup;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmCategoryTypes;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.AdditionalPicture;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.QuestionCategoryChannel;
import com.brilalin.main.bo.question.ChannelCategoryQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.question.QuestionOption;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAO for the login import. It has no instance state of its own: every method except
 * setProfileData is static and uses the db handle inherited from DatabaseConnection, so instance
 * and static calls all write to the same connection.
 */
public class LoginDao extends DatabaseConnection {
    /**
     * slf4j logger. Most insert helpers log the full ContentValues of each row at debug level, so
     * a debug log records every imported field.
     */
    static Logger LOG = LoggerFactory.getLogger(LoginDao.class);

    /**
     * Only passes the context on to DatabaseConnection; the import methods are static and do not
     * use this instance.
     */
    public LoginDao(Context context) {
        super(context);
    }


    /**
     * Runs the whole import in one fixed sequence between open() and close(). Profile fields go to
     * preferences first, then routes with their shops, then the product trees, remarks, pictures,
     * planograms, off-take groups, RTM categories, questions, complaints and TPOSM data, then the
     * flags and surveyors. Only the route and surveyor lists are null-checked. Every other list in
     * the profile must be non-null, because a for-each over null throws NullPointerException and
     * stops the rest of the import.
     */
    public void parseLoginData(Context context, LoadProfile loadProfile) {
        // Insert data into tables while parsing
        open();
        // Instance call (the only non-static step): writes the user's identity and server date
        // into UserPreferences before any table rows are written.
        setProfileData(loadProfile);
        parseRouteData(loadProfile.getRouteList());
        // The same dispatcher is called three times. Type 0 loads channels, 1 loads chillers and 2
        // loads hangers. Each number is stored as the row's data type, so all three trees can
        // share chennel_tble, category_table and product_table.
        parseProductData(0, loadProfile);
        parseProductData(1, loadProfile);
        parseProductData(2, loadProfile);
        parseRemarksItems(loadProfile.getRemarks());
        parseAdditionalPicture(loadProfile.getAdditionalPictureList());
        parsePlanograms(loadProfile.getPlanogramList());
        // This step opens and closes the connection itself, as does the
        // parseOffTakeGroupProductData it calls, unlike the surrounding steps, which rely on the
        // open() above.
        parseOffTakeGroupData(loadProfile.getOffTakeGroupList());
        parsRtmCategory(loadProfile.getRtmList());
        pareQuestionData(loadProfile);
        pareComplaintData(loadProfile);
        parseTposmCategory(loadProfile.getTposmCategories());
        parseTposmTypes(loadProfile.getTposmTypes());
        parseTposmCategoryTypes(loadProfile.getTposmCategoryTypes());
        // Saves the TPOSM loading, deployment and shelf flags to preferences using the caller's
        // context. No table is touched.
        parseTposmLoadingFlags(context, loadProfile);
        parseSurveyorList(loadProfile);
        // Ends the import begun by open() at the top of this method.
        close();
    }

    /**
     * Null-guarded, so a profile without surveyors adds nothing. Each surveyor's id, full name and
     * code become a row in merchandiser_table, the same table that insertMerchandiserListItems
     * fills one at a time.
     */
    private static void parseSurveyorList(LoadProfile loadProfile) {
        if (loadProfile.getSurveyorsList() != null) {
            for (Surveyor surveyor : loadProfile.getSurveyorsList()) {
                ContentValues values = new ContentValues();
                values.put("merchandiser_id", surveyor.getId());
                values.put("merchandiser_name", surveyor.getFullName());
                values.put("merchandiser_code", surveyor.getM_code());
                db.insert("merchandiser_table", null, values);
                LOG.debug("insertMerchandiserListItems " + values.toString());
            }
        }
    }

    /**
     * Writes one shop_hanger_table row per hanger of the given shop, tagged with the route and
     * shop ids. The shop's hanger list must be non-null.
     */
    public static void parseShopHangerData(Shop shop, int rootId, int shopId) {
        for (Hanger hanger : shop.getHangerList())
            parseHanger(hanger, rootId, shopId);
    }


    /**
     * Copies three profile flags into preferences. The profile's primary-shelf flag is saved
     * through setshareOfShelfEnabled, so the share-of-shelf preference takes that value.
     */
    public static void parseTposmLoadingFlags(Context context, LoadProfile loadProfile) {
        UserPreferences.getPreferences().setTposmLoadingEnabled(context, loadProfile.getTposmLoadingEnabled());
        UserPreferences.getPreferences().setTposmDeploymentEnabled(context, loadProfile.getTposmDeploymentEnabled());
        UserPreferences.getPreferences().setshareOfShelfEnabled(context, loadProfile.getPrimaryShelfEnabled());

    }

    /**
     * Stores only id and title for each TPOSM category. The loop variable is a TposmCategory,
     * despite its name.
     */
    public static void parseTposmCategory(ArrayList<TposmCategory> tposmCategories) {
        for (TposmCategory tposmType : tposmCategories) {
            ContentValues values = new ContentValues();
            values.put("id", tposmType.getId());
            values.put("title", tposmType.getTitle());
            db.insert("tposm_category_table", null, values);
        }
    }

    /**
     * Stores each TPOSM type with its remark type id, value and order number. The column names use
     * the spelling tpsom, so any query against this table must spell them the same way.
     */
    public static void parseTposmTypes(ArrayList<TposmType> tposmTypes) {
        for (TposmType tposmType : tposmTypes) {
            ContentValues values = new ContentValues();
            values.put("id", tposmType.getId());
            values.put("title", tposmType.getTitle());
            values.put("tpsom_type_remark_ID", tposmType.getRemarkTypeId());
            values.put("tpsom_type_value", tposmType.getValue1());
            values.put("order_id", tposmType.getOrderNo());
            db.insert("tpsom_types_table", null, values);
        }
    }

    /**
     * Fills the link table pairing TPOSM category ids with TPOSM type ids. Each object gives one
     * row, so a category with three types needs three objects.
     */
    public static void parseTposmCategoryTypes(ArrayList<TposmCategoryTypes> tposmCategoryTypes) {
        for (TposmCategoryTypes tposmType : tposmCategoryTypes) {
            ContentValues values = new ContentValues();
            values.put("id", tposmType.getId());
            values.put("tpsom_category_id", tposmType.getTposmCategoryId());
            values.put("tpsom_type_id", tposmType.getTposmTypeId());
            db.insert("tposm_category_types_table", null, values);
        }


    }

    /**
     * Inserts the question model in six passes: questions, options, question-option links,
     * question categories, category-channel links, then channel-category-question links. Each list
     * must be non-null. Rows are inserted as they come, with no check here that the ids they refer
     * to exist.
     */
    private static void pareQuestionData(LoadProfile loadProfile) {
        for (Question question : loadProfile.getQuestionsList()) {
            insertQuestions(question);
        }
        for (Option option : loadProfile.getOptionsList()) {
            insertOptions(option);
        }
        for (QuestionOption questionOption : loadProfile.getQuestionOptionsList()) {
            insertQuestionsOptions(questionOption);
        }
        for (QuestionCategory questionCategory : loadProfile.getQuestionCategoryList()) {
            insertQestionCategory(questionCategory);
        }
        for (QuestionCategoryChannel questionCategoryChannel : loadProfile.getQuestionCategoryChannelList()) {
            insertQuestionCategoryChannel(questionCategoryChannel);
        }
        for (ChannelCategoryQuestion channelCategoryQuestion : loadProfile.getChannelCategoryQuestionsList()) {
            insertChannelCategoryQuestion(channelCategoryQuestion);
        }

    }


    /**
     * Fills the global RTM category list (id and title). The per-shop links to these categories
     * are written separately by insertRtmCategory(list, shopId) while shops are being imported.
     */
    public static void parsRtmCategory(ArrayList<ListItem> rtmList) {

        for (ListItem listItem : rtmList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("rtm_category_id", listItem.getId());
            initialValues.put("title", listItem.getTitle());
            db.insert("rtm_categories", null, initialValues);
            LOG.debug("insertRtmCategory " + initialValues.toString());
        }
    }

    /**
     * Inserts each off-take group and then its products. The group id written here is also the key
     * on the product rows, so a group and its products can be joined on off_take_group_id.
     */
    public static void parseOffTakeGroupData(ArrayList<ProductGroup> productGroups) {
        open();
        for (ProductGroup productGroup : productGroups) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("off_take_group_id", productGroup.getId());
            initialValues.put("off_take_group_name", productGroup.getGroupName());
            initialValues.put("off_take_group_pic", productGroup.getTakePic());
            db.insert("off_take_group_table", null, initialValues);
            LOG.debug("insertOffTakeGroupData " + initialValues.toString());

            // Nested call. The products take their group id from the group just inserted.
            parseOffTakeGroupProductData(productGroup.getId(), productGroup.getProductList());

        }
        close();
    }


    /**
     * Writes one off_take_group_product_table row per product under the given group id. It opens
     * and closes the connection around the loop.
     */
    public static void parseOffTakeGroupProductData(int groupId, ArrayList<Product> productArrayList) {
        open();
        for (Product product : productArrayList) {

            ContentValues initialValues = new ContentValues();
            initialValues.put("off_take_group_id", groupId);
            initialValues.put("off_take_product_id", product.getId());
            // The stored title joins title, a space, the range and the range type, with no space
            // before the type. For example, title Cola, range 500 and type ml give "Cola 500ml".
            initialValues.put("off_take_product_title", product.getTitle() + " " + product.getRange() + product.getRangType());
            db.insert("off_take_group_product_table", null, initialValues);
            LOG.debug("insertOffTakeGroupProductData " + initialValues.toString());
        }
        close();
    }


    /**
     * For each planogram, writes one row to the planogram table and a companion row to
     * planogram_images that share the planogram's image id. The screens can then find a
     * planogram's image through that id.
     */
    public static void parsePlanograms(ArrayList<Planogram> planogramArrayList) {
        // Counter used only to number the default image titles. It follows list order, starting at
        // 0.
        int i = 0;
        for (Planogram planogram : planogramArrayList) {

            ContentValues initialValues = new ContentValues();
            initialValues.put("channel_id", planogram.getChannel().getId());
            // Stores the image object's id, not a path. The image row written below uses the same
            // id as its primary value.
            initialValues.put("planogram_image", planogram.getImage().getId());
            initialValues.put("asset_type_id", planogram.getAssetTypeId());
            initialValues.put("complaint_action_id", planogram.getComplaintGroupId());
            initialValues.put("question_category_id", planogram.getQuestionCategoryId());
            // The creation time is taken from the device clock at import time, not from the server
            // data.
            initialValues.put("created_datetime", Utils.getCurrentDate());

            db.insert("planogram", null, initialValues);

            // The companion image row has no image path or creation time set here, so those
            // columns hold whatever the object's getters return for an unset field.
            PlanogramImages planogramImages = new PlanogramImages();
            planogramImages.setPlanogramId(planogram.getImage().getId());
            planogramImages.setPlanogramType(planogram.getType());
            // New planogram images are stored with active "0".
            planogramImages.setActive("0");
            // Titles follow list position: the first planogram gets "Planogram 0", the second
            // "Planogram 1", and so on.
            planogramImages.setTitle("Planogram " + i);
            insertPlanogramImages(planogramImages);


            LOG.debug("insertPlanogram " + initialValues.toString());
            i++;
        }
    }

    /**
     * Stores each additional-picture category with its id, title and whether a picture is
     * required. The list must be non-null.
     */
    public static void parseAdditionalPicture(ArrayList<AdditionalPicture> additionalPictureArrayList) {

        for (AdditionalPicture additionalPicture : additionalPictureArrayList) {

            ContentValues initialValues = new ContentValues();
            initialValues.put("category_id", additionalPicture.getId());
            initialValues.put("required_picture", additionalPicture.getRequired());
            initialValues.put("category_title", additionalPicture.getTitle());
            db.insert("additional_pictures_table", null, initialValues);
            LOG.debug("insertAdditionalPicture " + initialValues.toString());

        }
    }


    /**
     * Stores each remark with its type, SKD NA flag, asset type and action type in remarks_table.
     * The insertRemarksItems overloads further down write the same columns from raw values.
     */
    public static void parseRemarksItems(ArrayList<Remarks> remarksArrayList) {


        for (Remarks remarks : remarksArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("remarks_id", remarks.getId());
            initialValues.put("remarks_name", remarks.getRemark());
            initialValues.put("remarks_type_id", remarks.getRemarkTypeId());
            initialValues.put("remarks_type_title", remarks.getRemarkType());
            initialValues.put("skdna_active", remarks.getIsSkdnaRemark());
            initialValues.put("asset_type_id", remarks.getAssetTypeId());
            initialValues.put("action_type", remarks.getActionType());
            db.insert("remarks_table", null, initialValues);
            LOG.debug("insertRemarksItems " + initialValues.toString());
        }
    }


    /**
     * Saves the logged-in user's profile to UserPreferences. The project title is a fixed string,
     * not a profile field, and the login time is the device's current time in the format
     * Utils.getNewFormatDateTime gives.
     */
    private void setProfileData(LoadProfile loadProfile) {

        // Every preference here is written with NetManger.getInstance() as the context argument,
        // not with a context passed in by the caller.
        UserPreferences.getPreferences().setServerDate(NetManger.getInstance(), loadProfile.getDate());
        UserPreferences.getPreferences().setProjectType(NetManger.getInstance(), loadProfile.getProjectType());
        UserPreferences.getPreferences().setProjectTitle(NetManger.getInstance(), "MMA Plus");
        // The numeric id is turned into a string by concatenation, so id 42 is stored as "42".
        UserPreferences.getPreferences().setUserId(NetManger.getInstance(), loadProfile.getId() + "");
        UserPreferences.getPreferences().setUserCode(NetManger.getInstance(), loadProfile.getCode());
        UserPreferences.getPreferences().setLoginTime(NetManger.getInstance(), Utils.getNewFormatDateTime());
        UserPreferences.getPreferences().setUserName(NetManger.getInstance(), loadProfile.getName());
        UserPreferences.getPreferences().setUserPhone(NetManger.getInstance(), loadProfile.getPhone());
        UserPreferences.getPreferences().setUserRegion(NetManger.getInstance(), loadProfile.getRegion());
        UserPreferences.getPreferences().setUserType(NetManger.getInstance(), loadProfile.getType());


    }


    /**
     * Skips a null route list. For each route, inserts the route row and then all of that route's
     * shops under the route id.
     */
    public static void parseRouteData(ArrayList<Route> routeArrayList) {
        if (routeArrayList != null) {

            for (Route route : routeArrayList) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("rout_id", route.getId());
                initialValues.put("toot_name", route.getRoute_title());
                initialValues.put("root_date", route.getRouteDate());
                // insertOrThrow throws an SQLException if the row cannot be written, for example
                // on a constraint violation. That stops the whole import. The plain insert calls
                // elsewhere return -1 instead and let the loop go on.
                db.insertOrThrow("routs_table", null, initialValues);
                LOG.debug("insertRootListItems " + initialValues.toString());
                // Shops are keyed by this route id, so a shop listed under two routes gets one row
                // for each route.
                insertShopList(route.getId(), route.getShopList());
            }
        }

    }


    /**
     * Flattens each shop into a shops_table row and then writes its child rows: RTM category
     * links, competition products, chiller types, hangers and modules. The shop's module list
     * decides the Y/N module flags through isModulesActive. Every child list on the shop must be
     * non-null.
     */
    public static void insertShopList(int rootId, ArrayList<Shop> shopArrayList) {

        for (Shop shop : shopArrayList) {

            ContentValues initialValues = new ContentValues();
            initialValues.put("rout_id", rootId);
            initialValues.put("shop_id", shop.getId());
            initialValues.put("shop_name", shop.getShop_name());
            initialValues.put("shop_address", shop.getShop_address());
            initialValues.put("shop_channel_id", shop.getChannelId());
            initialValues.put("shop_is_disk_drive", shop.getIsDisplayDrive());
            initialValues.put("shop_channel_name", shop.getChannelName());
            initialValues.put("shop_is_chiller_available", shop.getIsChillerAllocated());
            initialValues.put("shop_is_take_off_available", shop.getIsOffTakeActive());
            initialValues.put("shop_is_competition_available", shop.getIsCompetitionActive());
            initialValues.put("shop_longitude", shop.getLongitude());
            initialValues.put("shop_latitude", shop.getLatitude());
            initialValues.put("chiller_verification_tab", shop.getIsChillerVerification());
            initialValues.put("is_hanger_allocated", shop.getHangerAvailable());
            initialValues.put("shop_group_id", shop.getOffTakeGroupId());
            initialValues.put("shop_trade_letter", shop.getTradeLetter());
            initialValues.put("shop_is_rtm_allocated", shop.getRtmRemarks());
            // Each module flag is "Y" if the shop's module list has a title equal, ignoring case,
            // to the given name, and "N" otherwise. For example, a module titled "pop" sets
            // shop_is_pop_allocated to "Y".
            initialValues.put("shop_is_pop_allocated", isModulesActive("Pop", shop.getModulesList()));
            initialValues.put("is_retailer_remark_allocated", isModulesActive("RETAILER_REMARKS", shop.getModulesList()));
            // ContentValues keeps one value per key, so this put replaces the value from
            // getIsDisplayDrive above. The column ends up holding the Display_Drive module flag.
            initialValues.put("shop_is_disk_drive", isModulesActive("Display_Drive", shop.getModulesList()));
            initialValues.put("is_additional_pic_allocated", (isModulesActive("additional_picture", shop.getModulesList())));
            initialValues.put("survey_info_active", (isModulesActive("Survey", shop.getModulesList())));
            initialValues.put("is_question_module_active", (isModulesActive("KBD", shop.getModulesList())));
            initialValues.put("expiry_issue", (isModulesActive("expiry_issue", shop.getModulesList())));
            // Names are matched whole, ignoring only case. Spacing and punctuation must be the
            // same as in the module titles the server sends, or the flag stays "N".
            initialValues.put("shop_tertiary_sale", (isModulesActive("Tertiary_ Sales", shop.getModulesList())));
            initialValues.put("shop_re_registration", (isModulesActive("RE-Addition", shop.getModulesList())));
            initialValues.put("shop_asset_verification", (isModulesActive("Asset_Tracking", shop.getModulesList())));
            // The shop row goes in before its children. The children take the shop's id and the
            // route id as plain values, not the row id returned here.
            db.insert("shops_table", null, initialValues);
            LOG.debug("insertShopListItems " + initialValues.toString());
            // The child rows share the route id and shop id with the shop row. RTM links and
            // modules carry only the shop id.
            insertRtmCategory(shop.getRtmCategoryList(), shop.getId());
            insertCompetitionArrayList(rootId, shop.getId(), shop.getCompetitionGroupList());
            insertShopChillerType(rootId, shop.getId(), shop.getChillerList());
            parseShopHangerData(shop, rootId, shop.getId());
            insertShopModules(shop.getId(), shop.getModulesList());
        }
    }

    /**
     * Sets shop_re_registration to "N" on every shops_table row with this shop id, whatever its
     * route. The id is concatenated into the WHERE clause as a number.
     */
    public static void updateReShopRemarksInactive(int shopId) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_re_registration", "N");
        db.update("shops_table", initialValues, "shop_id" + "=" + shopId, null);
    }

    /**
     * Links one shop to each of its RTM categories in rtm_shop_categories. The category titles are
     * in rtm_categories, which parsRtmCategory fills.
     */
    public static void insertRtmCategory(ArrayList<ListItem> rtmList, int shopId) {
        for (ListItem listItem : rtmList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("rtm_category_id", listItem.getId());
            initialValues.put("shop_id", shopId);
            db.insert("rtm_shop_categories", null, initialValues);
            LOG.debug("insertRtmCategory " + initialValues.toString());
        }
    }

    /**
     * Writes each allocated chiller of a shop with its type, title and verification-code flag
     * under the route and shop ids.
     */
    public static void insertShopChillerType(int rootId, int shopId, ArrayList<Chillers> chillerTypeArrayList) {
        for (Chillers chiller : chillerTypeArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("shop_id", shopId);
            initialValues.put("rout_id", rootId);
            initialValues.put("shop_chiller_type", chiller.getTypeId());
            // The modified type starts out equal to the allocated type, so the two columns match
            // until something updates the modified one.
            initialValues.put("shop_chiller_modified_type", chiller.getTypeId());
            initialValues.put("shop_chiller_type_title", chiller.getTitle());
            initialValues.put("verification_code_active", chiller.getCodeVerification());
            db.insert("shop_chiller_type_table", null, initialValues);
            LOG.debug("insertShopChillerType " + initialValues.toString());

        }
    }


    /**
     * Expands each competition group of a shop into one row per product, through
     * insertCompetitionList.
     */
    public static void insertCompetitionArrayList(int rootId, int shopId, ArrayList<ProductGroup> competitionArrayList) {

        for (ProductGroup competitionList : competitionArrayList) {
            insertCompetitionList(competitionList, shopId, rootId);
        }
    }

    /**
     * Each row repeats the group's id and name next to the product, so one group with four
     * products gives four rows with the same group fields. No count is set here; insertCompetition
     * is the overload that writes competition_product_count.
     */
    public static void insertCompetitionList(ProductGroup productGroup, int shopId, int rootId) {

        for (Product product : productGroup.getProductList()) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("competition_product_id", product.getId());
            // The title is built as in off-take: title, space, range, then range type with no
            // space. This one uses getRangeType.
            initialValues.put("competition_product_title", product.getTitle() + " " + product.getRange() + product.getRangeType());
            initialValues.put("competition_shop_id", shopId);
            initialValues.put("competition_shop_root_id", rootId);
            initialValues.put("competition_group_id", productGroup.getId());
            initialValues.put("competition_group_name", productGroup.getGroupName());
            db.insert("competition_table", null, initialValues);
            LOG.debug("insertCompetition " + initialValues.toString());
        }
    }

    /**
     * Same matching as isModulesActive, but over plain title strings. Returns "N" for a null list
     * or when nothing matches.
     */
    private static String isModuleActive(String module, ArrayList<String> modulesList) {
        String isActive = "N";
        if (modulesList != null)
            for (String title : modulesList) {
                if (module.equalsIgnoreCase(title)) {
                    isActive = "Y";
                }
            }
        return isActive;
    }

    /**
     * Scans the whole list, ignoring case, and returns "Y" if any module title equals the name,
     * otherwise "N". A null list gives "N". For example, with modules titled "Survey" and "kbd",
     * asking for "KBD" gives "Y" and "Pop" gives "N".
     */
    private static String isModulesActive(String module, ArrayList<Module> modulesList) {
        String isActive = "N";
        if (modulesList != null)
            for (Module title : modulesList) {
                // There is no early exit once a match is found. The rest of the list is still
                // scanned, but the result cannot go back to "N".
                if (module.equalsIgnoreCase(title.getTitle())) {
                    isActive = "Y";
                }
            }
        return isActive;
    }


    /**
     * Picks the tree to import by type: 0 for channels, 1 for chiller products, and any other
     * value for hanger products. The type is passed on so every row in that tree carries it.
     */
    private static void parseProductData(int type, LoadProfile loadProfile) {
        if (type == 0) {
            parseChennel(type, loadProfile.getChannelList());
        } else if (type == 1) {
            insertChillers(type, loadProfile.getChillerProductList());
        } else {
            insertHangers(type, loadProfile.getHangerProductList());
        }

    }

    /**
     * Stores each module of a shop with its title and optional flag. These rows keep the raw
     * module list, while the Y/N columns on the shop row keep only the modules that insertShopList
     * checks by name.
     */
    public static void insertShopModules(int shopId, ArrayList<Module> modulesList) {


        for (Module module : modulesList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("title", module.getTitle());
            initialValues.put("optional", module.getOptional());
            initialValues.put("shop_id", shopId);
            db.insert("modules_table", null, initialValues);
            LOG.debug("insertModule " + initialValues.toString());
        }

    }

    /**
     * Stores each hanger as a chennel_tble row with the given data type, then its asset categories
     * under the hanger's id and title. Hangers have no show/hide-unit value, unlike channels.
     */
    public static void insertHangers(int type, ArrayList<Hanger> hangerArrayList) {
        for (Hanger hanger : hangerArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("chennel_id", hanger.getId());
            initialValues.put("chennel_title", hanger.getTitle());
            initialValues.put("chennel_data_type", type);
            db.insert("chennel_tble", null, initialValues);
            LOG.debug("insertChennel " + initialValues.toString());

            insertCategoryListItems(type, hanger.getId(), hanger.getTitle(), hanger.getAssetCatList());

        }
    }

    /**
     * Flattens each channel-category object into a category_table row. Fields come from the object
     * itself, its product category and that category's asset type. The parent's id and title are
     * repeated on every row. Each category's products are then inserted under the category id and
     * the parent id.
     */
    public static void insertCategoryListItems(int categoryDataType, int mainCategoryId, String mainCategoryTitle, ArrayList<ChannelCategoryData> channelCategoryDataArrayList) {
        for (ChannelCategoryData channelCategoryData : channelCategoryDataArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("category_chennel_id", mainCategoryId);
            initialValues.put("category_category_name", mainCategoryTitle);
            initialValues.put("category_id", channelCategoryData.getId());
            // The asset type and the product category each have their own picture and post-picture
            // flags. The asset type's flags fill the category columns and the product category's
            // flags fill the sub-category columns.
            initialValues.put("category_name", channelCategoryData.getProductCategory().getTitle());
            initialValues.put("category_asset_type_id", channelCategoryData.getProductCategory().getAssetType().getId());
            initialValues.put("category_asset_type_name", channelCategoryData.getProductCategory().getAssetType().getTitle());
            initialValues.put("has_sub_categories", channelCategoryData.getProductCategory().getAssetType().getHasSubcategories());
            initialValues.put("categories_take_picure", channelCategoryData.getProductCategory().getAssetType().getTakePicture());
            initialValues.put("sub_categories_take_picure", channelCategoryData.getProductCategory().getTakePicture());
            initialValues.put("category_dataType", categoryDataType);
            initialValues.put("category_is_rtm_allocated", channelCategoryData.getRtmRemark());
            initialValues.put("category_post_picture", channelCategoryData.getProductCategory().getAssetType().getPostTakePicture());
            initialValues.put("sub_category_post_picture", channelCategoryData.getProductCategory().getPostTakePicture());
            initialValues.put("category_share_shelf", channelCategoryData.getShareShelf());
            LOG.debug("insertCategoryListItems " + initialValues.toString());
            db.insert("category_table", null, initialValues);
            // The parent id (channel, chiller or hanger) is stored as each product's channel id.
            // The category id goes into the asset-category link rows.
            insertProductListItemsDepth(categoryDataType, channelCategoryData.getId(), mainCategoryId, channelCategoryData.getProductList());

        }
    }

    /**
     * Same as insertHangers but for chiller products: a chennel_tble row tagged with the type,
     * then its asset categories.
     */
    public static void insertChillers(int type, ArrayList<Chillers> chillersArrayList) {
        for (Chillers chillers : chillersArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("chennel_id", chillers.getId());
            initialValues.put("chennel_title", chillers.getTitle());
            initialValues.put("chennel_data_type", type);
            db.insert("chennel_tble", null, initialValues);
            LOG.debug("insertChennel " + initialValues.toString());
            insertCategoryListItems(type, chillers.getId(), chillers.getTitle(), chillers.getAssetCatList());
        }

    }

    /**
     * Channels are the only one of the three trees that sets chennel_show_hide_unit. Their
     * categories come from getDataList, while chillers and hangers use getAssetCatList.
     */
    public static void parseChennel(int type, ArrayList<Channel> channelArrayList) {
        for (Channel channel : channelArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("chennel_id", channel.getId());
            initialValues.put("chennel_title", channel.getTitle());
            initialValues.put("chennel_data_type", type);
            initialValues.put("chennel_show_hide_unit", channel.getShowUnitAvailable());
            db.insert("chennel_tble", null, initialValues);
            LOG.debug("insertChennel " + initialValues.toString());
            insertCategoryListItems(type, channel.getId(), channel.getTitle(), channel.getDataList());
        }

    }


    /**
     * Inserts complaint groups, then categories, then actions. Categories refer to a group id and
     * actions to a category id, so the three tables form a tree. All three lists must be non-null.
     */
    private static void pareComplaintData(LoadProfile loadProfile) {
        for (ComplaintGroup complaintGroup : loadProfile.getGroupsList()) {
            insertGroup(complaintGroup);
        }
        for (ComplaintCategories complaintCategories : loadProfile.getCategoriesList()) {
            insertGroupCategory(complaintCategories);
        }
        for (ComplaintActions complaintCategories : loadProfile.getActionsList()) {
            insertGroupAction(complaintCategories);
        }
    }

    /**
     * The group id is stored in a column spelled groupd_id, and complaint_category_table uses the
     * same spelling. The two tables can be joined on that column.
     */
    public static void insertGroup(ComplaintGroup complaintGroup) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("groupd_id", complaintGroup.getId());
        initialValues.put("group_title", complaintGroup.getTitle());
        db.insert("complaint_group_table", null, initialValues);
        LOG.debug("insertGroup " + initialValues.toString());
    }

    /**
     * Stores a complaint category with its parent group id and its instructions text.
     */
    public static void insertGroupCategory(ComplaintCategories complaintCategories) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("category_id", complaintCategories.getId());
        initialValues.put("category_title", complaintCategories.getTitle());
        initialValues.put("groupd_id", complaintCategories.getGroupId());
        initialValues.put("instructions", complaintCategories.getInstruction());
        db.insert("complaint_category_table", null, initialValues);
        LOG.debug("insertGroupCategory " + initialValues.toString());
    }

    /**
     * Stores a complaint action under its complaint category id.
     */
    public static void insertGroupAction(ComplaintActions complaintActions) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("action_id", complaintActions.getId());
        initialValues.put("action_title", complaintActions.getTitle());
        initialValues.put("category_id", complaintActions.getComplaintCategoryId());
        db.insert("complaint_action_table", null, initialValues);
        LOG.debug("insertGroupAction " + initialValues.toString());
    }

    /**
     * Single-route version of the insert in parseRouteData, taking string values. It also uses
     * insertOrThrow, so a failed insert throws to the caller.
     */
    public static void insertRootListItems(String id, String name, String date) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", id);
        initialValues.put("toot_name", name);
        initialValues.put("root_date", date);
        db.insertOrThrow("routs_table", null, initialValues);
        LOG.debug("insertRootListItems " + initialValues.toString());
    }

    /**
     * One of several shops_table inserts that each write a different set of columns from raw
     * values. SQLite fills any column not put here with its default or NULL. This variant stops at
     * the question-module flag.
     */
    public static void insertShopListItems(String rid, String id, String name, String address, String chanelId, String chennelName,
                                           String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                           String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                           int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                           String isRetailerRemarkActive, String additioanlPictureActive, String isQuestionModuleActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("is_question_module_active", isQuestionModuleActive);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * Same as the previous overload, plus the survey flag.
     */
    public static void insertShopListItems(String rid, String id, String name, String address, String chanelId, String chennelName,
                                           String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                           String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                           int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                           String isRetailerRemarkActive, String additioanlPictureActive, String isQuestionModuleActive,
                                           String isSurveyActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("is_question_module_active", isQuestionModuleActive);
        initialValues.put("survey_info_active", isSurveyActive);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * Adds the new-shop flag, landmark and area to the survey variant. updateShopData can later
     * change the name, address, landmark and area of such a row.
     */
    public static void insertShopListItems(String rid, String id, String name, String address, String chanelId, String chennelName,
                                           String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                           String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                           int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                           String isRetailerRemarkActive, String additioanlPictureActive, String isQuestionModuleActive,
                                           String isSurveyActive, String isNewShop, String landmark, String area) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("is_question_module_active", isQuestionModuleActive);
        initialValues.put("survey_info_active", isSurveyActive);
        initialValues.put("shop_is_new_shop", isNewShop);
        initialValues.put("shop_landmark", landmark);
        initialValues.put("shop_area", area);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * The shortest variant: it leaves out the question-module and survey flags, so those columns
     * are left to the table defaults.
     */
    public static void insertShopListItems(String rid, String id, String name, String address, String chanelId, String chennelName,
                                           String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                           String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                           int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                           String isRetailerRemarkActive, String additioanlPictureActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * Adds a gondola flag and the survey flag. This is the only insert here that writes
     * gondola_active.
     */
    public static void insertShopListItemsWithGondola(String rid, String id, String name, String address, String chanelId, String chennelName,
                                                      String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                                      String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                                      int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                                      String isRetailerRemarkActive, String additioanlPictureActive, String isGondolActive,
                                                      String isSurveyActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("gondola_active", isGondolActive);
        initialValues.put("survey_info_active", isSurveyActive);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * Supervisor variant that also stores whether the shop has been visited, in is_shop_visited.
     */
    public static void insertSupervisorShopListItems(String rid, String id, String name, String address, String chanelId, String chennelName,
                                                     String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                                     String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                                     int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                                     String isRetailerRemarkActive, String additioanlPictureActive, String isVisited) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("is_shop_visited", isVisited);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * Supervisor variant with both the visited flag and the survey flag.
     */
    public static void insertSupervisorShopListItems(String rid, String id, String name, String address, String chanelId, String chennelName,
                                                     String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                                     String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                                     int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                                     String isRetailerRemarkActive, String additioanlPictureActive, String isVisited, String surveyActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("is_shop_visited", isVisited);
        initialValues.put("survey_info_active", surveyActive);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }

    /**
     * Supervisor variant with the visited, question-module and survey flags together.
     */
    public static void insertSupervisorShopListItemsPNG(String rid, String id, String name, String address, String chanelId, String chennelName,
                                                        String isDiskDrive, String isChillerAvailable, String isTakeOfAvailable, String longitude,
                                                        String latitude, String isCompetitionAvailable, String isChillerVerificationTab,
                                                        int hangerAvailable, String isRtmAllocated, int groupId, int tradeLetter, String isPOPActive,
                                                        String isRetailerRemarkActive, String additioanlPictureActive, String isVisited,
                                                        String isQuestionModuleActive, String isSurveyActive) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rout_id", rid);
        initialValues.put("shop_id", id);
        initialValues.put("shop_name", name);
        initialValues.put("shop_address", address);
        initialValues.put("shop_channel_id", chanelId);
        initialValues.put("shop_is_disk_drive", isDiskDrive);
        initialValues.put("shop_channel_name", chennelName);
        initialValues.put("shop_is_chiller_available", isChillerAvailable);
        initialValues.put("shop_is_take_off_available", isTakeOfAvailable);
        initialValues.put("shop_is_competition_available", isCompetitionAvailable);
        initialValues.put("shop_longitude", longitude);
        initialValues.put("shop_latitude", latitude);
        initialValues.put("chiller_verification_tab", isChillerVerificationTab);
        initialValues.put("is_hanger_allocated", hangerAvailable);
        initialValues.put("shop_group_id", groupId);
        initialValues.put("shop_trade_letter", tradeLetter);
        initialValues.put("shop_is_rtm_allocated", isRtmAllocated);
        initialValues.put("shop_is_pop_allocated", isPOPActive);
        initialValues.put("is_retailer_remark_allocated", isRetailerRemarkActive);
        initialValues.put("is_additional_pic_allocated", additioanlPictureActive);
        initialValues.put("is_shop_visited", isVisited);
        initialValues.put("is_question_module_active", isQuestionModuleActive);
        initialValues.put("survey_info_active", isSurveyActive);
        db.insert("shops_table", null, initialValues);
        LOG.debug("insertShopListItems " + initialValues.toString());
    }


    /**
     * Writes one competition row from a Competition object, including competition_product_count,
     * which the import path leaves unset.
     */
    public static void insertCompetition(Competition competition) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("competition_product_id", competition.getProductId());
        initialValues.put("competition_product_title", competition.getProductTitle());
        initialValues.put("competition_product_count", competition.getProductCount());
        initialValues.put("competition_shop_id", competition.getShopId());
        initialValues.put("competition_shop_root_id", competition.getRootId());
        initialValues.put("competition_group_id", competition.getGroupId());
        initialValues.put("competition_group_name", competition.getGroupTitle());
        db.insert("competition_table", null, initialValues);
        LOG.debug("insertCompetition " + initialValues.toString());
    }

    /**
     * Changes name, address, landmark and area on the rows that match both shop id and route id.
     * Both ids are concatenated into the clause as numbers, for example shop 12 on route 3 gives
     * "shop_id=12 AND rout_id=3". Rows on other routes are left as they are.
     */
    public static void updateShopData(int shopId, int routeId, String title, String address, String landMark, String area) {


        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_name", title);
        initialValues.put("shop_address", address);
        initialValues.put("shop_landmark", landMark);
        initialValues.put("shop_area", area);

        db.update("shops_table", initialValues, "shop_id" + "=" + shopId + " AND " + "rout_id" + "=" + routeId, null);
        LOG.debug("insertShopActionItems " + initialValues.toString());
    }


    /**
     * Stores one action taken at a shop with its parent title. Every value is passed as a string.
     */
    public static void insertShopActionItems(String shopId, String shopActionId, String title, String rootId, String shopActionParentTitle) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_id", shopId);
        initialValues.put("shop_action_id", shopActionId);
        initialValues.put("shop_action_title", title);
        initialValues.put("shop_root_id", rootId);
        initialValues.put("shop_action_parent_title", shopActionParentTitle);

        db.insert("shop_action_table", null, initialValues);
        LOG.debug("insertShopActionItems " + initialValues.toString());
    }

    /**
     * Raw-value version of the per-shop chiller insert. As in the import, the modified type starts
     * equal to the allocated type.
     */
    public static void insertShopChillerType(String shopId, String rootId, int chillertype, String chillerTitle, String chillerVerificationActivie) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_chiller_type", chillertype);
        initialValues.put("shop_chiller_modified_type", chillertype);
        initialValues.put("shop_id", shopId);
        initialValues.put("rout_id", rootId);
        initialValues.put("shop_chiller_type_title", chillerTitle);
        initialValues.put("verification_code_active", chillerVerificationActivie);
        db.insert("shop_chiller_type_table", null, initialValues);
        LOG.debug("insertShopChillerType " + initialValues.toString());
    }

    /**
     * Shorter chiller insert that sets neither the modified type nor the verification flag, so
     * both are left to the table defaults.
     */
    public static void insertShopChillerType(String shopId, String rootId, int chillertype, String chillerTitle) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_chiller_type", chillertype);
        initialValues.put("shop_id", shopId);
        initialValues.put("rout_id", rootId);
        initialValues.put("shop_chiller_type_title", chillerTitle);
        db.insert("shop_chiller_type_table", null, initialValues);
        LOG.debug("insertShopChillerType " + initialValues.toString());
    }

    /**
     * Stores a hanger from a ShopHanger object. It writes the same four columns as parseHanger.
     */
    public static void insertShopHanger(ShopHanger shopHanger) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_id", shopHanger.getShopId());
        initialValues.put("rout_id", shopHanger.getRouteId());
        initialValues.put("shop_hanger_type", shopHanger.getHangerType());
        initialValues.put("shop_hanger_type_title", shopHanger.getHangerTitle());
        db.insert("shop_hanger_table", null, initialValues);
        LOG.debug("insertShopHanger " + initialValues.toString());
    }

    /**
     * Writes one hanger row for a shop, using the hanger's type id and title. parseShopHangerData
     * calls it for each hanger.
     */
    public static void parseHanger(Hanger shopHanger, int rootId, int shopId) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("shop_id", shopId);
        initialValues.put("rout_id", rootId);
        initialValues.put("shop_hanger_type", shopHanger.getTypeId());
        initialValues.put("shop_hanger_type_title", shopHanger.getTitle());
        db.insert("shop_hanger_table", null, initialValues);
        LOG.debug("insertShopHanger " + initialValues.toString());
    }

    /**
     * Raw-value chennel_tble insert. Like the chiller and hanger paths, it does not set the
     * show/hide-unit column.
     */
    public static void insertChennel(String chennelId, String chennelName, int type) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("chennel_id", chennelId);
        initialValues.put("chennel_title", chennelName);
        initialValues.put("chennel_data_type", type);
        db.insert("chennel_tble", null, initialValues);
        LOG.debug("insertChennel " + initialValues.toString());
    }

    /**
     * Raw-value category insert that returns the row id from db.insert, or -1 if the insert fails.
     * Unlike the list version, it does not write category_share_shelf and does not insert any
     * products.
     */
    public static long insertCategoryListItems(String id, String name, String assetTypeId, String assetTypeName,
                                               String chennelId, String channelName, String hasSubCategories,
                                               String categoriesTakePicture, String subCategoriesTakePicture, int type, String isRtmAllocated, String categoryPostPicture, String subCategoryPostPicture) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("category_id", id);
        initialValues.put("category_name", name);
        initialValues.put("category_asset_type_id", assetTypeId);
        initialValues.put("category_asset_type_name", assetTypeName);

        initialValues.put("category_chennel_id", chennelId);
        initialValues.put("category_category_name", channelName);
        initialValues.put("has_sub_categories", hasSubCategories);
        initialValues.put("categories_take_picure", categoriesTakePicture);
        initialValues.put("sub_categories_take_picure", subCategoriesTakePicture);
        initialValues.put("category_dataType", type);
        initialValues.put("category_is_rtm_allocated", isRtmAllocated);
        initialValues.put("category_post_picture", categoryPostPicture);
        initialValues.put("sub_category_post_picture", subCategoryPostPicture);

        LOG.debug("insertCategoryListItems " + initialValues.toString());
        long catId = db.insert("category_table", null, initialValues);

        return catId;
    }

    /**
     * Links a product to an asset category within one data type. It is called once for each
     * product that insertProductListItemsDepth inserts from a list.
     */
    public static void insertProductAssetCategoryItems(String productId, String assetCatId, int type) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("product_id", productId);
        initialValues.put("category_id", assetCatId);
        initialValues.put("asset_category_data_type", type);
        db.insert("asset_type_category_product_table", null, initialValues);
        LOG.debug("insertProductAssetCategoryItems " + initialValues.toString());
    }

    /**
     * The cid argument is not written. The row takes the product id, name, must-have flag, data
     * type, channel and desired facing.
     */
    public static void insertProductListItems(String cid, String id, String name, String mustHave, int type, String channeld, int facingId) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("product_id", id);
        initialValues.put("product_name", name);
        initialValues.put("product_must_have", mustHave);
        initialValues.put("product_data_type", type);
        initialValues.put("product_channel_id", channeld);

        initialValues.put("product_facing_id", facingId);
        db.insert("product_table", null, initialValues);
        LOG.debug("insertProductListItems " + initialValues.toString());
    }


    /**
     * Same as the previous overload, plus the competition flag.
     */
    public static void insertProductListItems(String cid, String id, String name, String mustHave, int type, String channeld, int facingId, int competition) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("product_id", id);
        initialValues.put("product_name", name);
        initialValues.put("product_must_have", mustHave);
        initialValues.put("product_data_type", type);
        initialValues.put("product_channel_id", channeld);
        initialValues.put("product_facing_id", facingId);
        initialValues.put("is_compettion", competition);
        db.insert("product_table", null, initialValues);
        LOG.debug("insertProductListItems " + initialValues.toString());
    }

    /**
     * Inserts each mapped product with its facing, depth and competition flag under the given type
     * and channel, then writes a link row to its category. The same product id can appear once for
     * each category, channel and type it belongs to.
     */
    public static void insertProductListItemsDepth(int productDataType, int categoryId, int channelId, ArrayList<MapProduct> mapProductArrayList) {

        for (MapProduct mapProduct : mapProductArrayList) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("product_id", mapProduct.getProductMapId());
            initialValues.put("product_name", mapProduct.getTitle());
            initialValues.put("product_must_have", mapProduct.getMustHave());
            initialValues.put("product_data_type", productDataType);
            initialValues.put("product_channel_id", channelId);
            initialValues.put("product_facing_id", mapProduct.getDesiredFacing());
            initialValues.put("depth_id", mapProduct.getDepth());
            initialValues.put("is_compettion", mapProduct.getIsCompetition());
            db.insert("product_table", null, initialValues);
            LOG.debug("insertProductListItems " + initialValues.toString());
            // The link table takes strings, so both ids are converted by concatenation, for
            // example product 7 and category 3 become "7" and "3".
            insertProductAssetCategoryItems(mapProduct.getProductMapId() + "", categoryId + "", productDataType);
        }
    }

    /**
     * Raw-value product insert with depth. The cid argument is not written, and no competition
     * flag or category link is added.
     */
    public static void insertProductListItemsDepth(String cid, String id, String name, String mustHave, int type, String channeld, int facingId, int depth) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("product_id", id);
        initialValues.put("product_name", name);
        initialValues.put("product_must_have", mustHave);
        initialValues.put("product_data_type", type);
        initialValues.put("product_channel_id", channeld);
        initialValues.put("product_facing_id", facingId);
        initialValues.put("depth_id", depth);
        db.insert("product_table", null, initialValues);
        LOG.debug("insertProductListItems " + initialValues.toString());
    }


    /**
     * Takes the planogram class from the bo package, which has a different shape from the one used
     * in parsePlanograms. The active flag and creation time come from the object here, not from
     * fixed values, and no companion image row is written.
     */
    public static void insertPlanogram(com.brilalin.main.bo.Planogram planogram) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("channel_id", planogram.getChannelId());
        initialValues.put("planogram_image", planogram.getImageId());
        initialValues.put("asset_type_id", planogram.getAssetId());
        initialValues.put("complaint_action_id", planogram.getComplaintActionId());
        initialValues.put("active", planogram.getActive());
        initialValues.put("created_datetime", planogram.getCreatedDateTime());
        db.insert("planogram", null, initialValues);
        LOG.debug("insertPlanogram " + initialValues.toString());

    }

    /**
     * Stores an image record keyed by the planogram's image id, with title, path, type, active
     * flag and creation time taken from the object.
     */
    public static void insertPlanogramImages(PlanogramImages planogram) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("id", planogram.getPlanogramId());
        initialValues.put("title", planogram.getTitle());
        initialValues.put("image_path", planogram.getImagePath());
        initialValues.put("planogram_type", planogram.getPlanogramType());
        initialValues.put("active", planogram.getActive());
        initialValues.put("created_datetime", planogram.getCreateDateTime());
        db.insert("planogram_images", null, initialValues);
        LOG.debug("insertPlanogramImages " + initialValues.toString());

    }


    /**
     * Raw-value remark insert that leaves action_type to the table default.
     */
    public static void insertRemarksItems(String remarksId, String remarksName, String RemarksTypeId, String remarkTypeTitle, String isSkdNaActive, int assetTypeId) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("remarks_id", remarksId);
        initialValues.put("remarks_name", remarksName);
        initialValues.put("remarks_type_id", RemarksTypeId);
        initialValues.put("remarks_type_title", remarkTypeTitle);
        initialValues.put("skdna_active", isSkdNaActive);
        initialValues.put("asset_type_id", assetTypeId);
        db.insert("remarks_table", null, initialValues);
        LOG.debug("insertRemarksItems " + initialValues.toString());
    }

    /**
     * Raw-value remark insert that writes every column the import writes, including action_type.
     */
    public static void insertRemarksItems(String remarksId, String remarksName, String RemarksTypeId,
                                          String remarkTypeTitle, String isSkdNaActive, int assetTypeId, String actionType) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("remarks_id", remarksId);
        initialValues.put("remarks_name", remarksName);
        initialValues.put("remarks_type_id", RemarksTypeId);
        initialValues.put("remarks_type_title", remarkTypeTitle);
        initialValues.put("skdna_active", isSkdNaActive);
        initialValues.put("asset_type_id", assetTypeId);
        initialValues.put("action_type", actionType);
        db.insert("remarks_table", null, initialValues);
        LOG.debug("insertRemarksItems " + initialValues.toString());
    }


    /**
     * Single-row version of parsRtmCategory for one global RTM category.
     */
    public static void insertRtmCategory(int rtmId, String title) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rtm_category_id", rtmId);
        initialValues.put("title", title);
        db.insert("rtm_categories", null, initialValues);
        LOG.debug("insertRtmCategory " + initialValues.toString());
    }

    /**
     * Single-row version of the per-shop RTM link written during shop import.
     */
    public static void insertRtmShopCategory(int rtmId, int shopId) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("rtm_category_id", rtmId);
        initialValues.put("shop_id", shopId);
        db.insert("rtm_shop_categories", null, initialValues);
        LOG.debug("insertRtmShopCategory " + initialValues.toString());
    }


    /**
     * Overload for the complaint group class from the bo.complaint package. It writes the same
     * columns as the import path's insertGroup.
     */
    public static void insertGroup(com.brilalin.main.bo.complaint.ComplaintGroup complaintGroup) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("groupd_id", complaintGroup.getId());
        initialValues.put("group_title", complaintGroup.getTitle());
        db.insert("complaint_group_table", null, initialValues);
        LOG.debug("insertGroup " + initialValues.toString());
    }

    /**
     * Category overload for the bo.complaint type, with the same columns as the import path.
     */
    public static void insertGroupCategory(com.brilalin.main.bo.complaint.ComplaintCategories complaintGroup) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("category_id", complaintGroup.getId());
        initialValues.put("category_title", complaintGroup.getTitle());
        initialValues.put("groupd_id", complaintGroup.getGroupId());
        initialValues.put("instructions", complaintGroup.getInstruction());
        db.insert("complaint_category_table", null, initialValues);
        LOG.debug("insertGroupCategory " + initialValues.toString());
    }

    /**
     * Action overload for the bo.complaint type, with the same columns as the import path.
     */
    public static void insertGroupAction(com.brilalin.main.bo.complaint.ComplaintActions complaintActions) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("action_id", complaintActions.getId());
        initialValues.put("action_title", complaintActions.getTitle());
        initialValues.put("category_id", complaintActions.getComplaintCategoryId());
        db.insert("complaint_action_table", null, initialValues);
        LOG.debug("insertGroupAction " + initialValues.toString());
    }

    /**
     * Inserts one merchandiser row from a Merchandiser object into the same table
     * parseSurveyorList fills. The title fills merchandiser_name and the user code fills
     * merchandiser_code.
     */
    public static void insertMerchandiserListItems(Merchandiser merchandiser) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("merchandiser_id", merchandiser.getId());
        initialValues.put("merchandiser_name", merchandiser.getTitle());
        initialValues.put("merchandiser_code", merchandiser.getUserCode());
        db.insert("merchandiser_table", null, initialValues);
        LOG.debug("insertMerchandiserListItems " + initialValues.toString());
    }

    /**
     * Overload for the additional-picture class from the bo package. Its getters differ from the
     * import type, but it writes the same three columns.
     */
    public static void insertAdditionalPicture(com.brilalin.main.bo.AdditionalPicture additionalPicture) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("category_id", additionalPicture.getCategoryId());
        initialValues.put("required_picture", additionalPicture.getRequiredPicture());
        initialValues.put("category_title", additionalPicture.getCategoryTitle());
        db.insert("additional_pictures_table", null, initialValues);
        LOG.debug("insertAdditionalPicture " + initialValues.toString());
    }

    /**
     * Stores a question with its type, length, data type, required flag and order. The
     * sub-question flag is written to the status column.
     */
    public static void insertQuestions(Question question) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("id", question.getId());
        initialValues.put("title", question.getTitle());
        initialValues.put("question_type", question.getQuestionType());
        initialValues.put("length", question.getLength());
        initialValues.put("data_type", question.getDataType());
        initialValues.put("is_required", question.getIsRequired());
        initialValues.put("status", question.getIsSubQuestion());
        initialValues.put("active", question.getActive());
        initialValues.put("order_id", question.getOrderNo());
        db.insert("questions", null, initialValues);
        LOG.debug("insertQuestions " + initialValues.toString());
    }


    /**
     * Stores an answer option. conditional_question_id holds the id of the question the option
     * leads to, as given by getConditionalFieldId.
     */
    public static void insertOptions(Option option) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("id", option.getId());
        initialValues.put("title", option.getTitle());
        initialValues.put("conditional_question_id", option.getConditionalFieldId());
        initialValues.put("take_picture", option.getTakePicture());
        initialValues.put("active", option.getActive());
        db.insert("options", null, initialValues);
        LOG.debug("insertOptions " + initialValues.toString());
    }

    /**
     * Stores a question category with its parent id, order, planogram flag and optional flag. A
     * parent id makes categories form a tree.
     */
    public static void insertQestionCategory(QuestionCategory questionCategory) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", questionCategory.getId());
        initialValues.put("title", questionCategory.getTitle());
        initialValues.put("has_planogram", questionCategory.getHasPlanogram());
        initialValues.put("parent_id", questionCategory.getParentId());
        initialValues.put("order_id", questionCategory.getOrderId());
        initialValues.put("optional", questionCategory.getOptional());
        db.insert("question_category", null, initialValues);
        LOG.debug("insertQuestionsOptions " + initialValues.toString());
    }

    /**
     * Links a question category to a channel, so the category can be shown for the shops in that
     * channel.
     */
    public static void insertQuestionCategoryChannel(QuestionCategoryChannel questionCategoryChannel) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", questionCategoryChannel.getId());
        initialValues.put("question_category_id", questionCategoryChannel.getQuestionCategoryId());
        initialValues.put("channel_id", questionCategoryChannel.getChannelId());
        db.insert("question_category_channel", null, initialValues);
        LOG.debug("insertQuestionsOptions " + initialValues.toString());
    }

    /**
     * Links a question to one of its options, with an active flag. An option can be shared by
     * several questions through these rows.
     */
    public static void insertQuestionsOptions(QuestionOption questionOption) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", questionOption.getId());
        initialValues.put("question_id", questionOption.getQuestionId());
        initialValues.put("option_id", questionOption.getOptionId());
        initialValues.put("active", questionOption.getActive());
        db.insert("question_options", null, initialValues);
        LOG.debug("insertQuestionsOptions " + initialValues.toString());
    }


    /**
     * The channel-category id fills asset_type_category_id, and the question-category-channel id
     * fills question_category_id. These two columns take their values from differently named
     * getters.
     */
    public static void insertChannelCategoryQuestion(ChannelCategoryQuestion questionOption) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("id", questionOption.getId());
        initialValues.put("question_id", questionOption.getQuestionId());
        initialValues.put("asset_type_category_id", questionOption.getChannelCategoryId());
        initialValues.put("question_category_id", questionOption.getQuestionCategoryChannelId());
        initialValues.put("active", questionOption.getActive());
        db.insert("channel_category_questions", null, initialValues);
        LOG.debug("insertChannelCategoryQuestion " + initialValues.toString());
    }

    /**
     * Single-row off-take product insert that opens and closes the connection itself. The title is
     * stored as passed, not built from range fields.
     */
    public static void insertOffTakeGroupProductData(int groupId, int productId, String productTitle) {

        open();
        ContentValues initialValues = new ContentValues();
        initialValues.put("off_take_group_id", groupId);
        initialValues.put("off_take_product_id", productId);
        initialValues.put("off_take_product_title", productTitle);

        db.insert("off_take_group_product_table", null, initialValues);
        LOG.debug("insertOffTakeGroupProductData " + initialValues.toString());
        close();

    }

    /**
     * Assigns an off-take group to a shop on a route, inside its own open() and close(). The row
     * is logged through MerchandiserDataDao's logger, not this class's.
     */
    public static void insertOffTakeShopData(int groupId, int shopId, int routeId) {
        open();
        ContentValues initialValues = new ContentValues();
        initialValues.put("off_take_group_id", groupId);
        initialValues.put("off_take_shop_id", shopId);
        initialValues.put("off_take_route_id", routeId);


        db.insert("off_take_shops_table", null, initialValues);
        MerchandiserDataDao.LOG.debug("insertOffTakeShopData " + initialValues.toString());
        close();
    }


    /**
     * Clears the database by dropping every user table and rebuilding the schema through the
     * helper's onCreate on the same connection. The tables come back empty.
     */
    public static void removeAllTablesData() {


        open();
        String[] parameters = new String[]{"table"};
        // Reads the names of all tables from SQLite's schema catalog. The type is bound as a
        // parameter, not written into the query text.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type=?", parameters);
        // The names are collected into a list before any table is dropped, so the catalog query is
        // finished before the schema changes.
        List<String> tables = new ArrayList<>();
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        for (String table : tables) {
            // sqlite_sequence is SQLite's internal table for AUTOINCREMENT counters and cannot be
            // dropped. Skipping it lets the loop go on.
            if (!table.equalsIgnoreCase("sqlite_sequence")) {
                String dropQuery = "DROP TABLE IF EXISTS " + table;
                db.execSQL(dropQuery);
            }
        }
        // Recreates every table from the helper's schema on the open connection, so the database
        // is usable again before close().
        getDatabaseHelper(dbHelper).onCreate(db);
        close();

    }

    /**
     * Stores one loading image with its time, path, date and type. It does not open a connection,
     * so the caller must open one first.
     */
    public static void insertLoadingImage(Image image, String date, String type) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("time", image.getTime());
        initialValues.put("url", image.getPath());
        initialValues.put("date", date);
        initialValues.put("type", type);
        db.insert("loading_table", null, initialValues);
    }
}
