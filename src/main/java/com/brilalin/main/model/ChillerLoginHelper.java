/*
 * Parses a login payload from a server byte stream and writes it to the local DB through the DAO
 * classes, for the flow where both regular channels and chillers carry categories and products.
 * readData calls the section readers in a fixed order on one InputStream, so each reader must
 * consume exactly its own section before the next begins; changing the order or a field read
 * misaligns every later section. The inherited readers and the ones here share the stream and the
 * CommunicationUtil decoder. The outcome is recorded in UserPreferences as a data-completed flag,
 * while refreshRoutes and refreshProducts re-read single sections.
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
 * Helper to store the data read from the server stream in the local DB
 */

public class ChillerLoginHelper extends HelperModel implements HelperInterface {
    /**
     * Per-instance slf4j logger used for the debug trace of decoded fields.
     */
    Logger LOG = LoggerFactory.getLogger(ChillerLoginHelper.class);

    @Override
    public void readData(Context context, CommunicationUtil communicationUtil,
            InputStream inputStream) {


        // Any exception from any section leaves the flag false and skips the remaining sections;
        // this method does nothing to undo rows that earlier sections already inserted.
        try {


            readProfileData(context, communicationUtil, inputStream);

            readRouteData(context, communicationUtil, inputStream);


            readChannelData(context, communicationUtil, inputStream);

            readPlanogramData(context, communicationUtil, inputStream);

            readRemarksData(context, communicationUtil, inputStream);

            readComplaintsData(context, communicationUtil, inputStream);

            readOffTakeDetailData(context, communicationUtil, inputStream);
            // Chiller data follows the off-take detail section in this stream, so readChillerData
            // must stay after readOffTakeDetailData.
            readChillerData(context, communicationUtil, inputStream);

            readRTMData(context, communicationUtil, inputStream);

            // Set only after every section above returned without throwing.
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception ex) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil,
            InputStream inputStream) {

        // Exceptions are discarded, so a failed route refresh neither reports anything nor changes
        // the data-completed flag.
        try{


        readRouteData(context, communicationUtil, inputStream);


            } catch (Exception ex) {
        }
    }

    @Override
    public void refreshProducts(Context context, CommunicationUtil communicationUtil,
            InputStream inputStream) {

        // Expects the channel section immediately followed by the chiller section; if the channel
        // read throws, the chiller section is not read and the exception is discarded.
        try{

            readChannelData(context, communicationUtil, inputStream);

            readChillerData(context, communicationUtil, inputStream);
        } catch (Exception ex) {
        }
    }
    /**
     * Consumes nothing from the stream and writes nothing for this flow.
     */
    @Override
    public void readSupervisorShops(Context context, CommunicationUtil communicationUtils,
            InputStream inputStream, int rootId) throws Exception {

    }

    /**
     * Reads nested channel, category and product records: a channel count, then per channel an id
     * and title and a category count, then per category seven fields and a product count, then per
     * product an id, name, mustHave flag and facing count. Example: one channel with two
     * categories of three products each gives one channel insert, two category inserts and six
     * pairs of product inserts. Ints become strings by concatenation, so id 12 is stored as "12".
     */
    @Override
    public void readChannelData(Context context,
            CommunicationUtil communicationUtils, InputStream inputStream)
            throws Exception {
        int channelListSize = communicationUtils.readInt(inputStream);// channelListSize
        LOG.debug("channelListSize " + channelListSize);
        for (int v = 0; v < channelListSize; v++) {
            int channelId = communicationUtils.readInt(inputStream);
            LOG.debug("channelId " + channelId);
            String channelTitle = communicationUtils.readString(inputStream);
            LOG.debug("channelTitle " + channelTitle);
            // The trailing 0 marks a regular channel; readChillerData stores chillers through the
            // same call with 1.
            LoginDao.insertChennel("" + channelId, channelTitle,0);
            int categoryListSize = communicationUtils.readInt(inputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int k = 0; k < categoryListSize; k++) {
                int categoryId = communicationUtils.readInt(inputStream);
                LOG.debug("categoryId " + categoryId);
                String categoryName = communicationUtils
                        .readString(inputStream);
                LOG.debug("categoryName " + categoryName);
                String takePictureSubCategory = communicationUtils
                        .readString(inputStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                int assetTypeId = communicationUtils.readInt(inputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtils
                        .readString(inputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtils
                        .readString(inputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String categoryTakePicture = communicationUtils
                        .readString(inputStream);
                LOG.debug("categoryTakePicture " + categoryTakePicture);
                String rtmRemark = communicationUtils.readString(inputStream);
                LOG.debug("rtmRemark " + rtmRemark);

                // Names are trimmed before storing, and the last two arguments are fixed to "N"
                // rather than read from the stream.
                LoginDao.insertCategoryListItems("" + categoryId,
                        categoryName.trim(), "" + assetTypeId,
                        assetTypeName.trim(), "" + channelId, ""
                        + channelTitle, hasSubCategory,
                        categoryTakePicture, takePictureSubCategory, 0,
                        rtmRemark,"N","N");

                int productSize = communicationUtils.readInt(inputStream);
                LOG.debug("productSize " + productSize);
                for (int u = 0; u < productSize; u++) {
                    int productId = communicationUtils.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtils
                            .readString(inputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtils
                            .readString(inputStream);
                    LOG.debug("mustHave " + mustHave);
                    int facing = communicationUtils.readInt(inputStream);
                    // Each product gets a product-to-category link row and a product row keyed by
                    // category and channel id, both flagged 0 for regular channels.
                    LoginDao.insertProductAssetCategoryItems("" + productId,
                            "" + categoryId, 0);
                    LoginDao.insertProductListItems("" + categoryId, "" + productId,
                            productName.trim(), mustHave, 0, "" + channelId,facing);
                }
            }

        }
        // Runs once after the whole section is stored, not once per channel.
        LoadDataDao.populatNonSyncProducts();// populating non sync products
    }


    /**
     * Same nesting as readChannelData, but the category record has no rtmRemark field, so six
     * category fields are read instead of seven; reusing the channel layout here would misalign
     * the stream. Chiller rows are written with flag 1.
     */
    @Override
    public void readChillerData(Context context,
                                CommunicationUtil communicationUtils, InputStream inputStream)
            throws Exception {
        int chillerSize = communicationUtils.readInt(inputStream);
        LOG.debug("chillerSize " + chillerSize);
        for (int v = 0; v < chillerSize; v++) {
            int chillerId = communicationUtils.readInt(inputStream);
            LOG.debug("chillerId " + chillerId);
            String chillerTitle = communicationUtils.readString(inputStream);
            LOG.debug("chillerTitle " + chillerTitle);
            // Chillers are stored through the same call as channels and told apart by the trailing
            // 1.
            LoginDao.insertChennel("" + chillerId, chillerTitle,1);
            int categoryListSize = communicationUtils.readInt(inputStream);
            LOG.debug("categoryListSize " + categoryListSize);

            for (int k = 0; k < categoryListSize; k++) {
                int categoryId = communicationUtils.readInt(inputStream);
                LOG.debug("categoryId " + categoryId);
                String categoryName = communicationUtils
                        .readString(inputStream);
                LOG.debug("categoryName " + categoryName);
                String takePictureSubCategory = communicationUtils
                        .readString(inputStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                int assetTypeId = communicationUtils.readInt(inputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtils
                        .readString(inputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtils
                        .readString(inputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String categoryTakePicture = communicationUtils
                        .readString(inputStream);
                LOG.debug("categoryTakePicture " + categoryTakePicture);
                Log.i("CATEGORY NAME", "*****"+categoryName);
                // The remark and both trailing arguments are fixed to "N" because this section
                // carries no values for them.
                LoginDao.insertCategoryListItems("" + categoryId,
                        categoryName.trim(), "" + assetTypeId,
                        assetTypeName.trim(), "" + chillerId, ""
                        + chillerTitle, hasSubCategory,
                        categoryTakePicture, takePictureSubCategory, 1,
                        "N", "N", "N");
                int productSize = communicationUtils.readInt(inputStream);
                LOG.debug("productSize " + productSize);
                for (int u = 0; u < productSize; u++) {
                    int productId = communicationUtils.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtils
                            .readString(inputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtils
                            .readString(inputStream);
                    // Facing is read right after mustHave, as in readChannelData; only the logging
                    // order differs.
                    int facing = communicationUtils.readInt(inputStream);
                    LOG.debug("mustHave " + mustHave);
                    Log.i("PRODUCT NAME", "><" + productName);
                    LoginDao.insertProductAssetCategoryItems("" + productId,
                            "" + categoryId, 1);
                    // Chiller products are stored with channel id "-1" instead of a real channel
                    // id, and with flag 1.
                    LoginDao.insertProductListItems("" + categoryId, "" + productId,
                            productName.trim(), mustHave, 1, "-1",facing);
                }
            }

        }
    }

    /**
     * Reads display-drive groups for one shop and route: a group count, then per group an id, name
     * and product count, then per product an id and title. Each product becomes one DisplayDriveOb
     * row carrying its group fields and the caller's shop and route ids as strings. Unlike the
     * login sections, errors are caught here instead of thrown.
     */
    @Override
    public void readDisplayDriveData(Context context,
            CommunicationUtil communicationUtils, InputStream inputStream,int shopId,int routeId) {
        try {
            int sizeDisplayDriveList = communicationUtils
                    .readInt(inputStream);
            LOG.debug("sizeDisplayDriveList " + sizeDisplayDriveList);
            for (int u = 0; u < sizeDisplayDriveList; u++) {
                int groupId = communicationUtils.readInt(inputStream);
                LOG.debug("groupId " + groupId);
                String groupName = communicationUtils.readString(inputStream);
                LOG.debug("groupName " + groupName);
                int productCount = communicationUtils.readInt(inputStream);
                LOG.debug("productCount " + productCount);
                for (int x = 0; x < productCount; x++) {
                    int productId = communicationUtils.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productTitle = communicationUtils
                            .readString(inputStream);
                    LOG.debug("productTitle " + productTitle);

                    DisplayDriveOb displayDrive = new DisplayDriveOb();
                    displayDrive.setRootId(String.valueOf(routeId));
                    displayDrive.setShopId(String.valueOf(shopId));
                    displayDrive.setProductId(String.valueOf(productId));
                    displayDrive.setProductTitle(productTitle);
                    displayDrive.setGroupId(String.valueOf(groupId));
                    displayDrive.setGroupName(groupName);
                    MerchandiserDataDao.insertDisplayDrive(displayDrive);
                }
            }
            // Reached only when every group was read without error.
            LoadDataDao.populateDisplayDriveItemsItems();
        } catch (IOException io) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", "" + io.getMessage());
        } catch (Exception ex) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", "" + ex.getMessage());
        }
    }

    /**
     * Reads the off-take group ids assigned to one shop. The picture status string is present only
     * when the count is positive, and the button title only when that status equals "Y" exactly.
     * Example: count 2 with status "N" consumes an int, a string and two ints; with status "Y" one
     * more string is read before the ids.
     */
    @Override
    public void readOFFTakeData(Context context,
            CommunicationUtil communicationUtils, InputStream inputStream,int shopId,int routeId)
            throws Exception {

        int sizeOffTakeList = communicationUtils.readInt(inputStream);// sizeOffTakeList
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        if (sizeOffTakeList > 0) {
            String isOfftakePictureStatus = communicationUtils.readString(inputStream);
            LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
            // Stored before the check, so a status other than "Y" still overwrites the saved
            // status while the saved title keeps its previous value.
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);
            if (isOfftakePictureStatus.equals("Y")) {
                String isOfftakePictureButtonTitle = communicationUtils.readString(inputStream);
                LOG.debug("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }
            for (int u = 0; u < sizeOffTakeList; u++) {
                int groupId = communicationUtils.readInt(inputStream);
                LOG.debug("groupId " + groupId);

                // One row per group id, linked to the shop and route given by the caller.
                LoginDao.insertOffTakeShopData(groupId,shopId,routeId);
            }
        }
    }


    /**
     * Reads the full off-take group catalogue at login: per group an id, name and picture status
     * stored as one group row, then a product count and one row per product id and title. Only
     * readData calls it.
     */
    private void readOffTakeDetailData(Context context,
                                       CommunicationUtil communicationUtils, InputStream inputStream)
            throws Exception {


        int sizeOffTakeList = communicationUtils.readInt(inputStream);// sizeOffTakeList
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);

            for (int u = 0; u < sizeOffTakeList; u++) {
                int groupId = communicationUtils.readInt(inputStream);
                LOG.debug("groupId " + groupId);
                String groupName = communicationUtils.readString(inputStream);
                LOG.debug("groupName " + groupName);
                String groupPictureStatus = communicationUtils
                        .readString(inputStream);
                LOG.debug("groupPictureStatus " + groupPictureStatus);

                // The group row is written before its products are read, so a failure partway
                // through a group leaves it with only some of its products.
                MerchandiserDataDao.insertOffTakeGroupData(groupId,
                        groupName, groupPictureStatus);

                int productCount = communicationUtils
                        .readInt(inputStream);
                LOG.debug("productCount " + productCount);
                for (int x = 0; x < productCount; x++) {
                    int productId = communicationUtils.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productTitle = communicationUtils
                            .readString(inputStream);
                    LOG.debug("productTitle " + productTitle);
                    LoginDao.insertOffTakeGroupProductData(groupId,
                            productId, productTitle);
                }
            }

    }

}
