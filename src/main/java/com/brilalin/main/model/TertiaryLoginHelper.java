/*
 * Parses login and refresh replies from a binary InputStream for this helper type. Values are read
 * with CommunicationUtil in the exact order the server writes them and stored through LoginDao,
 * MerchandiserDataDao and UserPreferences. readData reads profile, routes, remarks, off-take
 * groups and RTM data in sequence, then records in preferences whether the whole sequence
 * finished. refreshRoutes reads only routes and off-take groups. The stream has no delimiters, so
 * a read skipped or added anywhere shifts every later value.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TertiaryLoginHelper extends HelperModel implements HelperInterface {
    Logger LOG = LoggerFactory.getLogger(HangerLoginHelper.class);

    @Override
    public void readData(Context context, CommunicationUtil communicationUtil, InputStream ip) {
        try {
            // Order matters because each reader consumes its own section of the stream, and the
            // next reader starts where the previous one stopped.
            readProfileData(context, communicationUtil, ip);
            readRouteData(context, communicationUtil, ip);
            readRemarksData(context, communicationUtil, ip);
            readOffTakeDetailData(context, communicationUtil, ip);
            readRTMData(context, communicationUtil, ip);
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            // Any exception in any section, from a DAO call or from a short stream, marks the data
            // as incomplete. Completion is set to true only after every section has been read.
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil, InputStream ip) {
        try {
            // Exceptions on this path are only printed, and the completion flag is not changed.
            readRouteData(context, communicationUtil, ip);
            readOffTakeDetailData(context, communicationUtil, ip);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void refreshProducts(Context context, CommunicationUtil communicationUtil, InputStream ip) {
    }

    @Override
    public void readSupervisorShops(Context context, CommunicationUtil communicationUtils, InputStream ip, int routeId) throws Exception {

    }

    @Override
    public void readShopData(Context context, CommunicationUtil communicationUtils, InputStream ip, int routeId) throws Exception {
        // Number of shop records that follow. A zero or negative count skips the loop.
        int shopsListSize = communicationUtils.readInt(ip);
        LOG.debug("shopsListSize " + shopsListSize);
        Log.e("shopsListSize", "" + shopsListSize);
        for (int j = 0; j < shopsListSize; j++) {

            int shopId = communicationUtils.readInt(ip);
            LOG.info("id " + shopId);
            String shopName = communicationUtils.readString(ip);
            LOG.info("shop_name " + shopName);
            String shopAddress = communicationUtils.readString(ip);
            LOG.info("shopAddress " + shopAddress);
            String longitude = communicationUtils.readString(ip);
            LOG.info("longitude " + longitude);
            String lattitude = communicationUtils.readString(ip);
            LOG.info("lattitude " + lattitude);
            int shopGroup = communicationUtils.readInt(ip);
            LOG.info("shopGroup " + shopGroup);
            int isTradeLetterAllocated = communicationUtils.readInt(ip);
            LOG.info("isTradeLetterAllocated " + isTradeLetterAllocated);
            int channelId = communicationUtils.readInt(ip);
            LOG.info("channelId " + channelId);
            String chennelName = communicationUtils.readString(ip);
            LOG.info("chennelName " + chennelName);
            int isChillerAvailable = communicationUtils.readInt(ip);
            LOG.info("isChillerAvailable " + isChillerAvailable);
            int isChillerVerificationTab = communicationUtils.readInt(ip);
            LOG.info("isChillerVerificationTab " + isChillerVerificationTab);
            int isHangerAllocated = communicationUtils.readInt(ip);
            LOG.info("isHangerAllocated " + isHangerAllocated);

            String isOffTakeActive = communicationUtils.readString(ip);
            LOG.info("isOffTakeActive " + isOffTakeActive);
            String isCompetitionActive = communicationUtils.readString(ip);
            LOG.info("isCompetitionActive " + isCompetitionActive);
            String isRTMRemarksActive = communicationUtils.readString(ip);
            LOG.info("isRTMRemarksActive " + isRTMRemarksActive);
            // The RTM block for this shop sits between the RTM flag and the retailer flag. It is
            // present only when the flag is exactly Y.
            if(isRTMRemarksActive.equals("Y")){
                readRTMShopData(context,communicationUtils,ip,shopId);
            }
            String isRetailerRemarkActive = communicationUtils.readString(ip);
            LOG.info("isRetailerRemarkActive " + isRetailerRemarkActive);

            // These four sections follow every shop record in this order, and each is keyed by
            // shopId and routeId.
            readOFFTakeData(context, communicationUtils, ip, shopId, routeId);
            readCompetitionData(context, communicationUtils, ip, shopId, routeId);
            readShopAssetData(context, communicationUtils, ip, shopId, routeId);
            readChillerAssetData(context, communicationUtils, ip, shopId, routeId);
            // Numeric ids go to the DAO as strings, while isHangerAllocated, shopGroup and
            // isTradeLetterAllocated stay ints. The two N values and the trailing empty string are
            // fixed here.
            LoginDao.insertShopListItems("" + routeId, "" + shopId, shopName, shopAddress, "" + channelId, chennelName, "N", "" + isChillerAvailable, isOffTakeActive, longitude, lattitude, isCompetitionActive, "" + isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive, shopGroup, isTradeLetterAllocated, "N", isRetailerRemarkActive, "");

        }
    }

    @Override
    public void readOFFTakeData(Context context, CommunicationUtil communicationUtils, InputStream ip, int shopId, int routeId) throws Exception {
        // The picture flag, and its title when the flag is Y, appear only if the count is
        // positive. An empty list is just the count.
        int sizeOffTakeList = communicationUtils.readInt(ip);
        LOG.info("sizeOffTakeList " + sizeOffTakeList);
        if (sizeOffTakeList > 0) {
            String isOfftakePictureStatus = communicationUtils.readString(ip);
            LOG.info("isOfftakePictureStatus " + isOfftakePictureStatus);
            // Stored in preferences rather than per shop, so each shop with off-take groups
            // overwrites the value left by the previous one.
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);
            if (isOfftakePictureStatus.equals("Y")) {
                String isOfftakePictureButtonTitle = communicationUtils.readString(ip);
                LOG.info("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }
        }
        // Each group id links an off-take group to this shop and route.
        for (int u = 0; u < sizeOffTakeList; u++) {
            int groupId = communicationUtils.readInt(ip);
            LOG.info("groupId " + groupId);
            LoginDao.insertOffTakeShopData(groupId,shopId,routeId);
        }

    }

    /**
     * Reads the off-take group catalogue. For each group it reads the id, name and picture status,
     * then a product count and that many id/title pairs. For example, 2 groups with 3 and 0
     * products consume 2 group headers and 3 product pairs.
     */
    private void readOffTakeDetailData(Context context, CommunicationUtil communicationUtils, InputStream ip) throws Exception {
        int sizeOffTakeList = communicationUtils.readInt(ip);
        LOG.info("sizeOffTakeList " + sizeOffTakeList);
        for (int u = 0; u < sizeOffTakeList; u++) {
            int groupId = communicationUtils.readInt(ip);
            LOG.info("groupId " + groupId);
            String groupName = communicationUtils.readString(ip);
            LOG.info("groupName " + groupName);
            String groupPictureStatus = communicationUtils.readString(ip);
            LOG.info("groupPictureStatus " + groupPictureStatus);
            MerchandiserDataDao.insertOffTakeGroupData(groupId,groupName,groupPictureStatus);
            int productCount = communicationUtils.readInt(ip);
            LOG.info("productCount " + productCount);
            for(int x=0;x<productCount;x++){
                int productId = communicationUtils.readInt(ip);
                LOG.info("productId " + productId);
                String productTitle = communicationUtils.readString(ip);
                LOG.info("productTitle " + productTitle);
                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
            }
        }
    }


}
