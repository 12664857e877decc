/*
 * Serialises one supervisor shop visit into the upload byte stream. It reuses SyncAuditHelper for
 * the general data and overrides only the per-shop part. writeShopData reads the selected shop and
 * route from the shared UploadAbleDataConteiner singleton, so that container must hold the current
 * shop before it is called. Fields go out through CommunicationUtil in a fixed order of ints and
 * strings. Y/N flags decide whether optional values follow, so the receiving side must read them
 * in exactly this order.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.Competition;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class SyncSupervisorHelper extends SyncAuditHelper {

    @Override
    public void writeData(Context context, CommunicationUtil communicationUtils, ByteArrayOutputStream baOutputStream) throws Exception {
        // Delegates entirely to SyncAuditHelper, so the general part of the stream is the parent's
        // output unchanged.
        super.writeData(context, communicationUtils, baOutputStream);
    }

    @Override
    public void writeShopData(Context context, CommunicationUtil communicationUtils, ByteArrayOutputStream baOutputStream) throws Exception {
        // Kept as strings to build the local keys for competition items, display-drive groups and
        // the stored shop picture. The numeric forms written below are parsed separately.
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        communicationUtils.writeInt(baOutputStream, UserPreferences.getPreferences().getProjectType(context));
        communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
        communicationUtils.writeInt(baOutputStream, UploadAbleDataConteiner.getDataContainer().getMerchId());
        communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedReview());
        communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
        communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId())); //shopId
        communicationUtils.writeInt(baOutputStream, UploadAbleDataConteiner.getDataContainer().getRouteType());
        communicationUtils.writeInt(baOutputStream, UploadAbleDataConteiner.getDataContainer().getGps_status());
        // A non-empty longitude sends Y followed by longitude and then latitude. Otherwise only N
        // is sent, so the reader must check the flag before reading coordinates.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude() != null && !UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude().equals("")) {
            communicationUtils.writeString(baOutputStream, "Y");
            communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude());
            communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedShoplatitude());
        } else {
            communicationUtils.writeString(baOutputStream, "N");
        }
        communicationUtils.writeInt(baOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));

        // A null hanger value is sent as N. Any other value, including an empty string, is written
        // unchanged.
        if (UploadAbleDataConteiner.getDataContainer().getHangerAvailbility() != null) {
            communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getHangerAvailbility());
        } else {
            communicationUtils.writeString(baOutputStream, "N");
        }

        communicationUtils.writeInt(baOutputStream, UploadAbleDataConteiner.getDataContainer().getRemarksId());


        // Any value other than y or Y, including null, is sent as N.
        if (UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery() != null && UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery().equalsIgnoreCase("y")) {
            communicationUtils.writeString(baOutputStream, "Y");
        } else {
            communicationUtils.writeString(baOutputStream, "N");
        }

        // When competition items exist, Y is followed by the group id of the first item only. With
        // no items, only N is sent.
        Vector<Competition> itemList = SyncDao.getCompetitionItem(false, shopId, rootId);
        if (itemList.size() > 0) {
            communicationUtils.writeString(baOutputStream, "Y");
            communicationUtils.writeInt(baOutputStream, Utils.parseInteger(itemList.get(0).getGroupId()));
        } else {
            communicationUtils.writeString(baOutputStream, "N");
        }

        // Only the exact string 1 counts as Y. Null or any other value sends N.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb() != null && UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1")) {
            communicationUtils.writeString(baOutputStream, "Y");
        } else {
            communicationUtils.writeString(baOutputStream, "N");
        }

        // Display-drive groups are looked up under the key shopId_rootId, so shop 12 on route 3
        // gives 12_3. A missing map, a missing entry or an empty list all send N.
        if (DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap() != null) {
            Vector<String> productGroupNameList = (Vector) DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap().get(shopId + "_" + rootId);
            if (productGroupNameList != null && productGroupNameList.size() > 0) {
                communicationUtils.writeString(baOutputStream, "Y");
            } else {
                communicationUtils.writeString(baOutputStream, "N");
            }
        } else {
            communicationUtils.writeString(baOutputStream, "N");
        }

        communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getShopEndTimeStamp());

        byte[] shopImage = null;
        // Any exception while loading or converting the stored image leaves shopImage null. That
        // case is then sent as no picture.
        try {
            Utils.getInstance();
            // The picture is loaded under the name shop_<shopId>_<rootId>, for example shop_12_3.
            shopImage = Utils.bitmapToByte(Utils.loadImageFromStorage(context, "shop_" + shopId + "_" + rootId));
        } catch (Exception e) {
        }
        // A 1 is followed by the image bytes and the picture timestamp. A 0 means nothing more
        // follows for this shop.
        if (shopImage != null && shopImage.length > 0) {
            communicationUtils.writeInt(baOutputStream, 1);
            communicationUtils.writeImage(baOutputStream, shopImage);
            communicationUtils.writeString(baOutputStream, UploadAbleDataConteiner.getDataContainer().getShopPictureTimeStamp());
        } else {
            communicationUtils.writeInt(baOutputStream, 0);
        }
    }

}
