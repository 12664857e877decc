/*
 * Parses the login payload for the Hanger flow from a server byte stream into the local DB through
 * the DAO classes. readData reads the profile, route, channel, planogram, remarks, off-take detail
 * and RTM sections in that order from one InputStream, with no complaints or chiller sections, so
 * the server payload must follow this exact order. The outcome is saved as the data-completed flag
 * in UserPreferences.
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
 * Helper to store the data read from the server stream in the local DB for the Hanger flow
 */

public class HangerLoginHelper extends HelperModel implements HelperInterface {
    /**
     * Per-instance slf4j logger for the debug trace of decoded fields.
     */
    Logger LOG = LoggerFactory.getLogger(HangerLoginHelper.class);

    @Override
    public void readData(Context context, CommunicationUtil communicationUtil,
            InputStream inputStream) {


        // The first exception stops the sequence and clears the flag; sections already stored are
        // not undone here.
        try {


            readProfileData(context, communicationUtil, inputStream);

            readRouteData(context, communicationUtil, inputStream);


            readChannelData(context, communicationUtil, inputStream);


            readPlanogramData(context, communicationUtil, inputStream);

            readRemarksData(context, communicationUtil, inputStream);

            readOffTakeDetailData(context, communicationUtil, inputStream);


            readRTMData(context, communicationUtil, inputStream);

            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception ex) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil,
            InputStream inputStream) {

        // Failures are only printed, and the data-completed flag is left untouched.
        try {
            readRouteData(context, communicationUtil, inputStream);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void refreshProducts(Context context, CommunicationUtil communicationUtil,
            InputStream inputStream) {

        // Only the channel section is re-read here; unlike the chiller flow, no chiller section
        // follows in the stream.
        try {
            readChannelData(context, communicationUtil, inputStream);

        } catch (Exception ex) {
            ex.printStackTrace();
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
     * Reads display-drive groups for one shop and route, writing one DisplayDriveOb row per
     * product that carries its group id and name and the caller's shop and route ids as strings.
     * Errors are caught, logged with the stack trace and clear the data-completed flag.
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
            // Reached only when every group was read; after a failure it is skipped while the rows
            // inserted so far remain.
            LoadDataDao.populateDisplayDriveItemsItems();
        } catch (IOException io) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", String.valueOf(io.getMessage()), io);
        } catch (Exception ex) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", String.valueOf(ex.getMessage()), ex);
        }
    }

    @Override
    public void readOFFTakeData(Context context,
            CommunicationUtil communicationUtils, InputStream inputStream,int shopId,int routeId)
            throws Exception {

        int sizeOffTakeList = communicationUtils.readInt(inputStream);// sizeOffTakeList
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        // Status and title exist in the stream only when the count is positive; a count of 0
        // consumes a single int and changes no preference.
        if (sizeOffTakeList > 0) {
            String isOfftakePictureStatus = communicationUtils.readString(inputStream);
            LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);
            // Exact, case-sensitive match: only "Y" makes the button title the next string in the
            // stream, and any other status leaves it unread and the saved title unchanged.
            if (isOfftakePictureStatus.equals("Y")) {
                String isOfftakePictureButtonTitle = communicationUtils
                        .readString(inputStream);
                LOG.debug("isOfftakePictureButtonTitle "
                        + isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }
            for (int u = 0; u < sizeOffTakeList; u++) {
                int groupId = communicationUtils.readInt(inputStream);
                LOG.debug("groupId " + groupId);

                // Links each group id to the caller's shop and route.
                LoginDao.insertOffTakeShopData(groupId,shopId,routeId);
            }
        }
    }


    /**
     * Login-time off-take catalogue: per group an id, name and picture status stored as one row,
     * then a product count and one row per product id and title. Called only from readData.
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

            // Stored before its products are read, so a failure partway through a group leaves the
            // group with only part of its products.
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
