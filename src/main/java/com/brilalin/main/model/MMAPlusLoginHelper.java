/*
 * Parses the MMA Plus login payload from a server stream into the local database, one section at a
 * time. readData calls the inherited section readers in a fixed order. That order has to match the
 * order the server writes the sections, because each reader consumes the shared stream in turn.
 * The completion flag in preferences is set true only when every section returns. Any exception
 * stops parsing and sets it false. The refresh methods re-read a single section, and the
 * display-drive and off-take readers parse nested group/product lists tied to a shop and route.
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

public class MMAPlusLoginHelper extends HelperModel implements HelperInterface {
    /**
     * Per-instance logger used to trace each value as it is read off the stream.
     */
    Logger LOG = LoggerFactory.getLogger(MMAPlusLoginHelper.class);

    public MMAPlusLoginHelper() {
    }

    /**
     * Read the login data from the server and insert into database
     */
    public void readData(Context context, CommunicationUtil communicationUtils, InputStream inputStream) {
        // Reordering these calls would make each reader consume bytes meant for another section.
        try {
            readProfileData(context, communicationUtils, inputStream);
            readRouteData(context, communicationUtils, inputStream);
            readChannelData(context, communicationUtils, inputStream);
            readPlanogramData(context, communicationUtils, inputStream);
            readRemarksData(context, communicationUtils, inputStream);
            readComplaintsData(context, communicationUtils, inputStream);
            readOffTakeDetailData(context, communicationUtils, inputStream);
            readRTMData(context, communicationUtils, inputStream);
            readAddtionalPictureData(context, communicationUtils, inputStream);
            // Reached only after all nine sections are read without an exception.
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception ex) {
            // The exception is swallowed, so callers see a normal return and must check the flag;
            // rows that earlier sections inserted are not removed here.
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Refresh rootes.
     *
     * @param inputStream is the Response.
     */
    public void refreshRoutes(Context context, CommunicationUtil communicationUtils, InputStream inputStream) {
        // Errors are ignored and the completion flag is left unchanged.
        try {
            readRouteData(context, communicationUtils, inputStream);
        } catch (Exception ex) {

        }
    }

    /**
     * Refresh products.
     *
     * @param inputStream is the response.
     */
    public void refreshProducts(Context context, CommunicationUtil communicationUtils, InputStream inputStream) {
        // Errors are ignored, just as in refreshRoutes.
        try {
            readChannelData(context, communicationUtils, inputStream);
        } catch (Exception ex) {

        }
    }

    /**
     * Read supervisor shops.
     *
     * @param inputStream is the response.
     * @throws Exception the exception
     */
    public void readSupervisorShops(Context context, CommunicationUtil communicationUtils, InputStream inputStream, int rId) throws Exception {

    }

    /**
     * Read display drive data.
     *
     * @param context          the context.
     * @param communicationUtils the communication utils.
     * @param inputStream      is the response.
     * @param shopCode         the shop code.
     * @param rootCode         the root code.
     */
    public void readDisplayDriveData(Context context, CommunicationUtil communicationUtils, InputStream inputStream, int shopCode, int rootCode) {
        try {

            // Wire layout: a group count, then for each group an int id, a name string and a
            // product count, followed by each product's int id and title string.
            int sizeDisplayDriveList = communicationUtils.readInt(inputStream);
            LOG.debug("sizeDisplayDriveList " + sizeDisplayDriveList);

            for (int u = 0; u < sizeDisplayDriveList; u++) {

                int groupId = communicationUtils.readInt(inputStream);
                LOG.debug("groupId " + groupId);


                String groupName = communicationUtils.readString(inputStream);
                LOG.debug("groupName " + groupName);

                int productCount = communicationUtils.readInt(inputStream);
                LOG.debug("productCount " + productCount);


                // Example: group 7 "A" with 2 products yields two rows, both carrying groupId "7"
                // and groupName "A"; a group with 0 products inserts nothing.
                for (int x = 0; x < productCount; x++) {

                    int productId = communicationUtils.readInt(inputStream);
                    LOG.debug("productId " + productId);


                    String productTitle = communicationUtils.readString(inputStream);
                    LOG.debug("productTitle " + productTitle);

                    DisplayDriveOb ddl = new DisplayDriveOb();
                    // Every id is stored as a string, with the caller's route and shop codes
                    // copied onto each row.
                    ddl.setRootId(String.valueOf(rootCode));
                    ddl.setShopId(String.valueOf(shopCode));
                    ddl.setProductId(String.valueOf(productId));
                    ddl.setProductTitle(productTitle);
                    ddl.setGroupId(String.valueOf(groupId));
                    ddl.setGroupName(groupName);

                    MerchandiserDataDao.insertDisplayDrive(ddl);
                }
            }
            // Runs once, after all display-drive rows have been inserted.
            LoadDataDao.populateDisplayDriveItemsItems();
        } catch (IOException io) {
            // Failures clear the completion flag but are caught, so the caller goes on reading.
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", String.valueOf(io.getMessage()));
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Read off take data.
     *
     * @param context            the context.
     * @param communicationUtils   the communication utils.
     * @param inputStream        is the response.
     * @param shopId             the shop code.
     * @param routeId             the root code.
     * @throws Exception the exception
     */
    public void readOFFTakeData(Context context, CommunicationUtil communicationUtils, InputStream inputStream, int shopId, int routeId) throws Exception {

        // Layout: a count, and only when it is positive a picture-status string, a button title
        // when that status is "Y", then count group ids; a count of 0 or less reads nothing more.
        int sizeOffTakeList = communicationUtils.readInt(inputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);

        if (sizeOffTakeList > 0) {

            String isOfftakePictureStatus = communicationUtils.readString(inputStream);
            LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);

            if (isOfftakePictureStatus.equals("Y")) {

                String isOfftakePictureButtonTitle = communicationUtils.readString(inputStream);
                LOG.debug("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }

            for (int u = 0; u < sizeOffTakeList; u++) {

                int groupId = communicationUtils.readInt(inputStream);
                LOG.debug("groupId " + groupId);

                // Each group id is linked to the given shop and route; any read or insert
                // exception reaches the caller.
                LoginDao.insertOffTakeShopData(groupId, shopId, routeId);
            }
        }

    }

    /**
     * Read off take detail data.
     *
     * @param context          is the context.
     * @param inputStream     is the response.
     * @throws Exception the exception
     */
    private void readOffTakeDetailData(Context context, CommunicationUtil communicationUtils, InputStream inputStream)
            throws Exception {

        // Layout: a group count, then for each group an id, a name, a picture status, a product
        // count and that many product id/title pairs.
        int sizeOffTakeList = communicationUtils.readInt(inputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);


        for (int u = 0; u < sizeOffTakeList; u++) {

            int groupId = communicationUtils.readInt(inputStream);
            LOG.debug("groupId " + groupId);


            String groupName = communicationUtils.readString(inputStream);
            LOG.debug("groupName " + groupName);


            String groupPictureStatus = communicationUtils.readString(inputStream);
            LOG.debug("groupPictureStatus " + groupPictureStatus);

            //insert into DB OffTakeGroup Table
            MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);

            // The group row is already inserted before its products are read, so a failure partway
            // through leaves the group without all of its products.
            int productCount = communicationUtils.readInt(inputStream);
            LOG.debug("productCount " + productCount);


            for (int x = 0; x < productCount; x++) {

                int productId = communicationUtils.readInt(inputStream);
                LOG.debug("productId " + productId);


                String productTitle = communicationUtils.readString(inputStream);
                LOG.debug("productTitle " + productTitle);

                // Example: group 3 with products 10 and 11 gives two product rows keyed by groupId
                // 3.
                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
            }


        }
    }
}
