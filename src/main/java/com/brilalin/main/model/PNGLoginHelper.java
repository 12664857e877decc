/*
 * Decodes a login payload that arrives as one sequential stream of length-prefixed lists, and
 * writes each record to the local database through the DAO classes. readData walks every section
 * in a fixed order, while refreshRoutes and refreshProducts walk only some of them. Each reader
 * consumes exactly its own section, so the call order must match the order in which the sender
 * wrote the data; one extra or missing read shifts every later field. Nested lists are read depth
 * first: a parent's fields, then its child count, then each child. The outcome is recorded in the
 * data-completed preference, which is set true only when readData finishes every section.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the login data stream (profile, routes, shops, products, remarks and related data) and stores it in the
 * local database.
 */
public class PNGLoginHelper extends HelperModel implements HelperInterface{

    /**
     * SLF4J logger used for per-field debug tracing; the field is not static, so each instance
     * holds its own reference.
     */
    Logger LOG = LoggerFactory.getLogger(PNGLoginHelper.class);

    /**
     * Nothing to set up, because all inputs come through the method arguments, so one instance can
     * read any number of streams in turn.
     */
    public PNGLoginHelper() {

    }

    /**
     * Reads just the route section from the stream. A failure is logged and clears the
     * data-completed preference instead of propagating, so that preference is the only sign to the
     * caller of whether the read worked.
     */
    @Override
    public void refreshRoutes(Context context,CommunicationUtil communicationUtil,InputStream dataInputStream){
        try {
            readRouteData(context,communicationUtil,dataInputStream);
        }catch (Exception e){
            // Rows inserted before the failure are not removed here; the flag only marks the data
            // as incomplete.
            UserPreferences.getPreferences().setDataCompleted(context, false);
            LOG.error("refreshRoutes", e);
        }
    }

    /**
     * Reads the channel, chiller and hanger product sections in that order, so the stream must
     * hold exactly those three sections back to back; unlike readData, nothing sits between the
     * channel and chiller sections here.
     */
    @Override
    public void refreshProducts(Context context,CommunicationUtil communicationUtil,InputStream dataInputStream){
        try {
            readChannelData(context,communicationUtil,dataInputStream);
            readChillerData(context,communicationUtil,dataInputStream);
            readHangerData(context,communicationUtil,dataInputStream);
        }catch (Exception e){
            // On any failure the flag is cleared and the error logged; sections read before the
            // failure are not undone by this method.
            UserPreferences.getPreferences().setDataCompleted(context, false);
            LOG.error("refreshProducts", e);
        }
    }

    /**
     * Full login read: the twelve reader calls below consume the stream strictly in sequence, and
     * the position of each section in the stream, not any tag, tells the reader what comes next.
     */
    @Override
    public void readData(Context context,CommunicationUtil communicationUtil,InputStream dataInputStream)  {
        try {
            readProfileData(context,communicationUtil,dataInputStream);
            readRouteData(context,communicationUtil,dataInputStream);
            readChannelData(context,communicationUtil,dataInputStream);
            readPlanogramData(context, communicationUtil, dataInputStream);
            readRemarksData(context,communicationUtil,dataInputStream);
            //read Complaints Data
            readComplaintsData(context, communicationUtil, dataInputStream);

            readOffTakeDetailData(context,communicationUtil,dataInputStream);
            readChillerData(context,communicationUtil,dataInputStream);
            readRTMData(context,communicationUtil,dataInputStream);
            readHangerData(context,communicationUtil,dataInputStream);
            readQuestionData(context,communicationUtil,dataInputStream);
            readAddtionalPictureData(context,communicationUtil,dataInputStream);
            // Reached only when every reader above returned normally, so true means the whole
            // sequence was consumed without an exception.
            UserPreferences.getPreferences().setDataCompleted(context, true);
        }
        catch (Exception e) {
            // Any exception from any reader lands here; the flag goes false and the exception is
            // neither logged nor rethrown, so a failed login read shows only through the
            // preference.
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Reads one route's shops. rootId is not read from the wire; it is passed in and stored with
     * each shop and its nested records. For each shop the fixed fields come first, then optional
     * blocks gated by flags, then five nested sections that are always read, and the shop row is
     * inserted last, after all its nested records.
     */
    @Override
    public void readShopData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream, int rootId) throws Exception {
        // Count of shops that follow; zero or a negative value skips the loop and reads nothing
        // more.
        int shopsListSize = communicationUtils.readInt(dataInputStream);
        LOG.debug("shopsListSize " + shopsListSize);
        for (int j = 0; j < shopsListSize; j++) {
            int id = communicationUtils.readInt(dataInputStream);
            LOG.debug("id " + id);
            String shop_name = communicationUtils.readString(dataInputStream);
            LOG.debug("shop_name " + shop_name);
            String shopAddress = communicationUtils.readString(dataInputStream);
            LOG.debug("shopAddress " + shopAddress);
            String longitude = communicationUtils.readString(dataInputStream);
            LOG.debug("longitude " + longitude);
            String lattitude = communicationUtils.readString(dataInputStream);
            LOG.debug("lattitude " + lattitude);
            int shopGroup = communicationUtils.readInt(dataInputStream);
            LOG.debug("shopGroup " + shopGroup);
            int isTradeLetterAllocated = communicationUtils.readInt(dataInputStream);
            LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);
            int chennelId = communicationUtils.readInt(dataInputStream);
            LOG.debug("channelId " + chennelId);
            String chennelName = communicationUtils.readString(dataInputStream);
            LOG.debug("chennelName " + chennelName);
            int isChillerAvailable = communicationUtils.readInt(dataInputStream);
            LOG.debug("isChillerAvailable " + isChillerAvailable);
            int isChillerVerificationTab = communicationUtils.readInt(dataInputStream);
            LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);
            int isHangerAllocated = communicationUtils.readInt(dataInputStream);
            LOG.debug("isHangerAllocated " + isHangerAllocated);
            String isOffTakeActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isOffTakeActive " + isOffTakeActive);
            String isCompetitionActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isCompetitionActive " + isCompetitionActive);
            String isRTMRemarksActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);
            // Exact, case-sensitive match: only "Y" pulls an RTM block for this shop out of the
            // stream, so that block must be present exactly when the flag is "Y".
            if (isRTMRemarksActive.equals("Y")) {
                readRTMShopData(context,communicationUtils, dataInputStream, id);
            }
            String isRetailerRemarkActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);
            String isDiskDrive = communicationUtils.readString(dataInputStream);
            LOG.debug("isDiskDrive " + isDiskDrive);
            // Case-insensitive, unlike the RTM check above: "y" or "Y" means a display drive block
            // follows at once, before the POP flag.
            if (isDiskDrive.equalsIgnoreCase("Y")) {
                readDisplayDriveData(context,communicationUtils, dataInputStream, id, rootId);
            }
            String isPOPActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isPOPActive " + isPOPActive);
            // The next three flags are read without debug logging and are only passed through to
            // the shop insert below.
            String isQuestionModuleActive = communicationUtils.readString(dataInputStream);
            String isAdditionalPictureAvailable = communicationUtils.readString(dataInputStream);
            String isSurveyInfoAvailable = communicationUtils.readString(dataInputStream);
            // These five readers run for every shop regardless of its flags, always in this order,
            // so each shop's data in the stream ends with all five sections.
            readOFFTakeData(context,communicationUtils, dataInputStream, id, rootId);
            readCompetitionData(context,communicationUtils, dataInputStream, id, rootId);
            readShopAssetData(context,communicationUtils, dataInputStream, id, rootId);
            readChillerAssetData(context,communicationUtils, dataInputStream, id, rootId);
            readHangerAssetData(context,communicationUtils, dataInputStream, id, rootId);

            // Int fields are turned into text with ""+ where the DAO takes strings, while
            // shopGroup, isHangerAllocated and isTradeLetterAllocated go in as ints.
            LoginDao.insertShopListItems(""+rootId, ""+id, shop_name, shopAddress, ""+chennelId, chennelName, isDiskDrive, ""+isChillerAvailable, isOffTakeActive, longitude, lattitude, isCompetitionActive, ""+isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive, shopGroup, isTradeLetterAllocated, isPOPActive, isRetailerRemarkActive, isAdditionalPictureAvailable, isQuestionModuleActive, isSurveyInfoAvailable);
        }
    }

    /**
     * Same shop layout as readShopData with one extra field, an isVisited string right after
     * shopGroup. For example, after the coordinates this method reads shopGroup, isVisited,
     * isTradeLetterAllocated, while readShopData reads shopGroup, isTradeLetterAllocated; reading
     * one layout with the other method would misalign every later field.
     */
    @Override
    public void readSupervisorShops(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream, int rootId) throws Exception {
        int shopsListSize = communicationUtils.readInt(dataInputStream);
        LOG.debug("shopsListSize " + shopsListSize);
        for (int j = 0; j < shopsListSize; j++) {
            int id = communicationUtils.readInt(dataInputStream);
            LOG.debug("id " + id);
            String shop_name = communicationUtils.readString(dataInputStream);
            LOG.debug("shop_name " + shop_name);
            String shopAddress = communicationUtils.readString(dataInputStream);
            LOG.debug("shopAddress " + shopAddress);
            String longitude = communicationUtils.readString(dataInputStream);
            LOG.debug("longitude " + longitude);
            String lattitude = communicationUtils.readString(dataInputStream);
            LOG.debug("lattitude " + lattitude);
            int shopGroup = communicationUtils.readInt(dataInputStream);
            LOG.debug("shopGroup " + shopGroup);
            String isVisited = communicationUtils.readString(dataInputStream);
            LOG.debug("isVisited " + isVisited);
            int isTradeLetterAllocated = communicationUtils.readInt(dataInputStream);
            LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);
            int chennelId = communicationUtils.readInt(dataInputStream);
            LOG.debug("channelId " + chennelId);
            String chennelName = communicationUtils.readString(dataInputStream);
            LOG.debug("chennelName " + chennelName);
            int isChillerAvailable = communicationUtils.readInt(dataInputStream);
            LOG.debug("isChillerAvailable " + isChillerAvailable);
            int isChillerVerificationTab = communicationUtils.readInt(dataInputStream);
            LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);
            int isHangerAllocated = communicationUtils.readInt(dataInputStream);
            LOG.debug("isHangerAllocated " + isHangerAllocated);
            String isOffTakeActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isOffTakeActive " + isOffTakeActive);
            String isCompetitionActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isCompetitionActive " + isCompetitionActive);
            String isRTMRemarksActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);
            if (isRTMRemarksActive.equals("Y")) {
                readRTMShopData(context,communicationUtils, dataInputStream, id);
            }
            String isRetailerRemarkActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);
            String isDiskDrive = communicationUtils.readString(dataInputStream);
            LOG.debug("isDiskDrive " + isDiskDrive);
            if (isDiskDrive.equalsIgnoreCase("Y")) {
                readDisplayDriveData(context,communicationUtils, dataInputStream, id, rootId);
            }
            String isPOPActive = communicationUtils.readString(dataInputStream);
            LOG.debug("isPOPActive " + isPOPActive);
            String isQuestionModuleActive = communicationUtils.readString(dataInputStream);
            String isAdditionalPictureAvailable = communicationUtils.readString(dataInputStream);
            String isSurveyActive = communicationUtils.readString(dataInputStream);
            readOFFTakeData(context,communicationUtils, dataInputStream, id, rootId);
            readCompetitionData(context,communicationUtils, dataInputStream, id, rootId);
            readShopAssetData(context,communicationUtils, dataInputStream, id, rootId);
            readChillerAssetData(context,communicationUtils, dataInputStream, id, rootId);
            readHangerAssetData(context,communicationUtils, dataInputStream, id, rootId);

            // Supervisor shops go to their own insert, which also receives isVisited;
            // isSurveyActive sits in the same stream position as isSurveyInfoAvailable in
            // readShopData.
            LoginDao.insertSupervisorShopListItemsPNG(""+rootId, ""+id, shop_name, shopAddress, ""+chennelId, chennelName, isDiskDrive, ""+isChillerAvailable, isOffTakeActive, longitude, lattitude, isCompetitionActive, ""+isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive, shopGroup, isTradeLetterAllocated, isPOPActive, isRetailerRemarkActive, isAdditionalPictureAvailable, isVisited, isQuestionModuleActive, isSurveyActive);
        }
    }

    /**
     * Reads the channel tree, in which each channel has categories and each category has products.
     * Worked example: one channel with two categories of three products each gives one channel
     * insert, two category inserts and six pairs of product inserts, after which the non-synced
     * product population runs once for the whole section.
     */
    @Override
    public void readChannelData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream) throws Exception{
        int channelListSize = communicationUtils.readInt(dataInputStream);
        LOG.debug("channelListSize " + channelListSize);
        for (int v = 0; v < channelListSize; v++) {
            int channelId = communicationUtils.readInt(dataInputStream);
            LOG.debug("channelId " + channelId);
            String channelTitle = communicationUtils.readString(dataInputStream);
            LOG.debug("channelTitle " + channelTitle);
            // Type 0 marks a channel entry; readChillerData and readHangerData store their parent
            // entries through the same call with 1 and 2.
            LoginDao.insertChennel(""+channelId, channelTitle, 0);

            int categoryListSize = communicationUtils.readInt(dataInputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int k = 0; k < categoryListSize; k++) {
                int categoryId = communicationUtils.readInt(dataInputStream);
                LOG.debug("categoryId " + categoryId);
                String categoryName = communicationUtils.readString(dataInputStream);
                LOG.debug("categoryName " + categoryName);
                // Channel categories carry two sub-category picture fields before the asset type,
                // which chiller and hanger categories do not, so each of the three readers must
                // keep its own field order.
                String takePictureSubCategory = communicationUtils.readString(dataInputStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                String postTakePictureSubCategory = communicationUtils.readString(dataInputStream);
                LOG.debug("postTakePictureSubCategory " + postTakePictureSubCategory);
                int assetTypeId = communicationUtils.readInt(dataInputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtils.readString(dataInputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtils.readString(dataInputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String categoryTakePicture = communicationUtils.readString(dataInputStream);
                LOG.debug("categoryTakePicture " + categoryTakePicture);
                String postCategoryPicture = communicationUtils.readString(dataInputStream);
                LOG.debug("postCategoryPicture " + postCategoryPicture);

                // rtmRemark and shareShelf are the last two category fields and both come before
                // the product count, so the category row can be inserted before its products are
                // read.
                String rtmRemark = communicationUtils.readString(dataInputStream);
                LOG.debug("rtmRemark "+rtmRemark);
                //inserting data to table
                int shareShelf = communicationUtils.readInt(dataInputStream);
                MerchandiserDataDao.insertCategoryListItems(""+categoryId, categoryName.trim(), ""+assetTypeId, assetTypeName.trim(),""+channelId, ""+channelTitle, hasSubCategory, categoryTakePicture, takePictureSubCategory, 0, rtmRemark,shareShelf, postCategoryPicture, postTakePictureSubCategory);
                int productSize = communicationUtils.readInt(dataInputStream);
                LOG.debug("productSize " + productSize);
                for (int u = 0; u < productSize; u++) {
                    int productId = communicationUtils.readInt(dataInputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtils.readString(dataInputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtils.readString(dataInputStream);
                    LOG.debug("mustHave " + mustHave);
                    int facing = communicationUtils.readInt(dataInputStream);
                    int isCompetitionProduct = communicationUtils.readInt(dataInputStream);
                    // Each product yields two rows: a product-to-category link tagged with type 0,
                    // and a product row carrying the channel id, facing and competition flag.
                    LoginDao.insertProductAssetCategoryItems(""+productId, ""+categoryId, 0);
                    LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 0, "" + channelId, facing, isCompetitionProduct);
                }

            }
        }
        // Runs once after all channels, not once per channel, so it sees the products of the whole
        // section.
        LoadDataDao.populatNonSyncProducts();
    }

    /**
     * Reads chiller entries with their categories and products, like readChannelData but with a
     * shorter layout: categories have no sub-category picture fields, rtmRemark or shareShelf, and
     * products have no competition flag.
     */
    @Override
    public void readChillerData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream) throws Exception{
        int chillerSize = communicationUtils.readInt(dataInputStream);
        LOG.debug("chillerSize " + chillerSize);
        for (int v = 0; v < chillerSize; v++) {
            int chillerId = communicationUtils.readInt(dataInputStream);
            LOG.debug("chillerId " + chillerId);
            String chillerTitle = communicationUtils.readString(dataInputStream);
            LOG.debug("chillerTitle " + chillerTitle);
            // Chiller entries go into the same table as channels, told apart by type 1.
            LoginDao.insertChennel(""+chillerId, chillerTitle, 1);
            int categoryListSize = communicationUtils.readInt(dataInputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int k = 0; k < categoryListSize; k++) {
                int categoryId = communicationUtils.readInt(dataInputStream);
                LOG.debug("categoryId " + categoryId);
                String categoryName = communicationUtils.readString(dataInputStream);
                LOG.debug("categoryName " + categoryName);
                // Category layout here is id, name, take-picture flag, asset type id and name,
                // sub-category flag, then post-picture flag.
                String categoryTakePicture = communicationUtils.readString(dataInputStream);
                LOG.debug("takePictureSubCategory " + categoryTakePicture);
                int assetTypeId = communicationUtils.readInt(dataInputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtils.readString(dataInputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtils.readString(dataInputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String postCategoryPicture = communicationUtils.readString(dataInputStream);
                LOG.debug("categoryTakePicture " + postCategoryPicture);
                // Category and product names also go to the Android log through Log.i, separately
                // from the SLF4J debug output.
                Log.i("CATEGORY NAME","*****"+categoryName);
                //inserting data to table
                LoginDao.insertCategoryListItems(""+categoryId, categoryName.trim(), ""+assetTypeId, assetTypeName.trim(),""+chillerId, ""+chillerTitle, hasSubCategory, postCategoryPicture, categoryTakePicture, 1, "N", "N","N");
                // The product count follows the category fields directly; the category insert
                // above passes fixed "N" values for its last three arguments, because chiller
                // categories carry no such fields in the stream.
                int productSize = communicationUtils.readInt(dataInputStream);
                LOG.debug("productSize " + productSize);
                for (int u = 0; u < productSize; u++) {
                    int productId = communicationUtils.readInt(dataInputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtils.readString(dataInputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtils.readString(dataInputStream);
                    // Four fields per chiller product (id, name, must-have, facing); reading a
                    // fifth would consume the next product's id.
                    int facing = communicationUtils.readInt(dataInputStream);
                    LOG.debug("mustHave " + mustHave);
                    Log.i("PRODUCT NAME","><"+productName);
                    LoginDao.insertProductAssetCategoryItems(""+productId, ""+categoryId, 1);
                    // Chiller products are stored with type 1 and "-1" in the channel id position.
                    LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 1, "-1",facing);
                }
            }
        }

    }

    /**
     * Same layout as readChillerData, stored with type 2; the leading count read into chillerSize
     * is the number of hanger entries.
     */
    public void readHangerData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream) throws Exception{
        int chillerSize = communicationUtils.readInt(dataInputStream);
        LOG.debug("chillerSize " + chillerSize);
        for (int v = 0; v < chillerSize; v++) {
            int hangerId = communicationUtils.readInt(dataInputStream);
            LOG.debug("hangerId " + hangerId);
            String hangerTitle = communicationUtils.readString(dataInputStream);
            LOG.debug("hangerTitle " + hangerTitle);
            // Type 2 marks hanger entries in the table shared with channels and chillers.
            LoginDao.insertChennel(""+hangerId, hangerTitle, 2);
            int categoryListSize = communicationUtils.readInt(dataInputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int k = 0; k < categoryListSize; k++) {
                int categoryId = communicationUtils.readInt(dataInputStream);
                LOG.debug("categoryId " + categoryId);
                String categoryName = communicationUtils.readString(dataInputStream);
                LOG.debug("categoryName " + categoryName);
                String categoryTakePicture = communicationUtils.readString(dataInputStream);
                LOG.debug("takePictureSubCategory " + categoryTakePicture);
                int assetTypeId = communicationUtils.readInt(dataInputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtils.readString(dataInputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtils.readString(dataInputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String postCategoryPicture = communicationUtils.readString(dataInputStream);
                LOG.debug("categoryTakePicture " + postCategoryPicture);
                Log.i("CATEGORY NAME","*****"+categoryName);
                //inserting data to table
                LoginDao.insertCategoryListItems(""+categoryId, categoryName.trim(), ""+assetTypeId, assetTypeName.trim(),""+hangerId, ""+hangerTitle, hasSubCategory, postCategoryPicture, categoryTakePicture, 2, "N", "N", "N");
                int productSize = communicationUtils.readInt(dataInputStream);
                LOG.debug("productSize " + productSize);
                for (int u = 0; u < productSize; u++) {
                    int productId = communicationUtils.readInt(dataInputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtils.readString(dataInputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtils.readString(dataInputStream);
                    int facing = communicationUtils.readInt(dataInputStream);
                    LOG.debug("mustHave " + mustHave);
                    Log.i("PRODUCT NAME","><"+productName);
                    LoginDao.insertProductAssetCategoryItems(""+productId, ""+categoryId, 2);
                    // Hanger products likewise get "-1" as channel id, with type 2.
                    LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 2, "-1", facing);
                }
            }
        }

    }

    /**
     * Reads display drive groups for one shop: each group has an id, a name and a product list,
     * and one DisplayDriveOb row is inserted per product, so a group with no products leaves no
     * row. Unlike the other readers, this one catches its own failures, clears the data-completed
     * flag and rethrows them unchecked, which ends the shop loop that called it.
     */
    @Override
    public void readDisplayDriveData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream, int shopId, int rootId) {
        try {
            int sizeDisplayDriveList = communicationUtils.readInt(dataInputStream);
            LOG.debug("sizeDisplayDriveList " + sizeDisplayDriveList);
            for (int u = 0; u < sizeDisplayDriveList; u++) {
                int groupId = communicationUtils.readInt(dataInputStream);
                LOG.debug("groupId " + groupId);
                String groupName = communicationUtils.readString(dataInputStream);
                LOG.debug("groupName " + groupName);
                int productCount = communicationUtils.readInt(dataInputStream);
                LOG.debug("productCount " + productCount);
                for (int x = 0; x < productCount; x++) {
                    int productId = communicationUtils.readInt(dataInputStream);
                    LOG.debug("productId " + productId);
                    String productTitle = communicationUtils.readString(dataInputStream);
                    LOG.debug("productTitle " + productTitle);
                    // Each product gets its own object, with every id stored as a string and the
                    // group id and name repeated on each product.
                    DisplayDriveOb displayDrive = new DisplayDriveOb();
                    displayDrive.setRootId(String.valueOf(rootId));
                    displayDrive.setShopId(String.valueOf(shopId));
                    displayDrive.setProductId(String.valueOf(productId));
                    displayDrive.setProductTitle(productTitle);
                    displayDrive.setGroupId(String.valueOf(groupId));
                    displayDrive.setGroupName(groupName);
                    MerchandiserDataDao.insertDisplayDrive(displayDrive);
                }
            }
            // Runs once per call, that is, once for each shop whose display drive flag was set,
            // after that shop's rows are inserted.
            LoadDataDao.populateDisplayDriveItemsItems();
        }catch (IOException io){
            // Both catch branches behave the same; wrapping the error in RuntimeException lets the
            // method declare no checked exception and still stop its caller.
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", "" + io.getMessage());
            throw new RuntimeException(io);
        }catch (Exception ex){
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", "" + ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    /**
     * Off-take assignment for one shop. A count comes first; only when it is above zero does a
     * picture-status string follow, then a button title if that status is exactly "Y", then one
     * group id per entry. Example: count 2 with status "Y" reads int, string, string, int, int,
     * while count 0 reads just the int.
     */
    @Override
    public void readOFFTakeData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream, int shopId, int rootId) throws Exception {
        int sizeOffTakeList = communicationUtils.readInt(dataInputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        if (sizeOffTakeList > 0) {
            String isOfftakePictureStatus = communicationUtils.readString(dataInputStream);
            LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
            // Status and title are kept in preferences rather than per shop, so each shop with a
            // non-empty list overwrites the values from earlier shops, and the last such shop read
            // wins.
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);
            if (isOfftakePictureStatus.equals("Y")) {
                String isOfftakePictureButtonTitle = communicationUtils.readString(dataInputStream);
                LOG.debug("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }
            for (int u = 0; u < sizeOffTakeList; u++) {
                int groupId = communicationUtils.readInt(dataInputStream);
                LOG.debug("groupId " + groupId);
                // Links the group to this shop and route; the group's name and products are read
                // separately, by readOffTakeDetailData.
                LoginDao.insertOffTakeShopData(groupId, shopId, rootId);
            }
        }

    }

    /**
     * Reads the off-take group catalogue: each group has a name and a picture status, followed by
     * its products as id and title pairs. It holds no per-shop data and writes no preferences.
     */
    public void readOffTakeDetailData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream) throws Exception {

        int sizeOffTakeList = communicationUtils.readInt(dataInputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        for (int u = 0; u < sizeOffTakeList; u++) {
            int groupId = communicationUtils.readInt(dataInputStream);
            LOG.debug("groupId " + groupId);
            String groupName = communicationUtils.readString(dataInputStream);
            LOG.debug("groupName " + groupName);
            String groupPictureStatus = communicationUtils.readString(dataInputStream);
            LOG.debug("groupPictureStatus " + groupPictureStatus);
            // The group insert is issued before its products are read, so a failure inside the
            // product loop comes after the group row has already been sent to the DAO.
            MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);
            int productCount = communicationUtils.readInt(dataInputStream);
            LOG.debug("productCount " + productCount);
            for (int x = 0; x < productCount; x++) {
                int productId = communicationUtils.readInt(dataInputStream);
                LOG.debug("productId " + productId);
                String productTitle = communicationUtils.readString(dataInputStream);
                LOG.debug("productTitle " + productTitle);
                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
            }
        }
    }

    /**
     * Reads remark definitions, seven fields per remark, in the order id, name, type id, type
     * title, isSkdNARemark, asset type and action type.
     */
    @Override
    public void readRemarksData(Context context,CommunicationUtil communicationUtils, InputStream dataInputStream) throws Exception {
        int remarkListSize = communicationUtils.readInt(dataInputStream);
        LOG.debug("remarkListSize " + remarkListSize);
        for (int r = 0; r < remarkListSize; r++) {
            int remarkId = communicationUtils.readInt(dataInputStream);
            LOG.debug("remarkId " + remarkId);
            String remarkName = communicationUtils.readString(dataInputStream);
            LOG.debug("remarkName " + remarkName);
            int remarkTypeId = communicationUtils.readInt(dataInputStream);
            LOG.debug("remarkTypeId " + remarkTypeId);
            String remarkTypeTile = communicationUtils.readString(dataInputStream);
            String isSkdNARemark = communicationUtils.readString(dataInputStream);
            int assetType = communicationUtils.readInt(dataInputStream);
            String actionType =  communicationUtils.readString(dataInputStream);
            // The type title is logged only after all seven fields are read, so the log order does
            // not follow the stream order.
            LOG.debug("remarkTypeTile " + remarkTypeTile);
            LoginDao.insertRemarksItems(""+remarkId, remarkName, ""+remarkTypeId, remarkTypeTile,isSkdNARemark,assetType,actionType);
        }
        // Both populate calls run once after the whole list, so they see every remark just
        // inserted.
        LoadDataDao.populateRemarksListItems();
        LoadDataDao.populateRetailerRemarksTitle();
    }



}
