package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

/**
 * Login helper that reads the supervisor login data for the PNG project.
 */
public class PngLoginSupervisorHelper extends PNGLoginHelper {

    /**
     * Supervisor variant of the PNG helper with its own read order.
     */
    public PngLoginSupervisorHelper() {
    }

    /**
     * Read the login data from the server and insert into database
     */
    public void readData(Context context, CommunicationUtil communicationUtils, InputStream inputStream) {
        // The section order must match the supervisor payload. Unlike the merchandiser read, there
        // is no route section, and chiller, hanger, question and merchandiser list sections are
        // added.
        try {
            readProfileData(context, communicationUtils, inputStream);
            readChannelData(context, communicationUtils, inputStream);
            readPlanogramData(context, communicationUtils, inputStream);
            readRemarksData(context, communicationUtils, inputStream);
            readComplaintsData(context, communicationUtils, inputStream);
            readOffTakeDetailData(context, communicationUtils, inputStream);
            readChillerData(context, communicationUtils, inputStream);
            readRTMData(context, communicationUtils, inputStream);
            readHangerData(context, communicationUtils, inputStream);
            readQuestionData(context, communicationUtils, inputStream);
            readMerchandiserList(context, communicationUtils, inputStream);
            readAddtionalPictureData(context, communicationUtils, inputStream);
            // Set only if every section parsed; the first failure stops reading and marks the data
            // incomplete.
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception exp) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Refresh rootes.
     *
     * @param inputStream is the response.
     */

    public void refreshRoutes(Context context, CommunicationUtil communicationUtils, InputStream inputStream) {
        // This override only delegates, so route refresh behaves exactly as in PNGLoginHelper.
        super.refreshRoutes(context, communicationUtils, inputStream);
    }

    /**
     * Read supervisor shops.
     *
     * @param context            the context
     * @param communicationUtils   the communication utils
     * @param inputStream       the input stream
     * @param rid                the rid
     */
    public void readSupervisorShopData(Context context, CommunicationUtil communicationUtils, InputStream inputStream, int rid) throws Exception {
        // This override only delegates, so supervisor shops are read exactly as in PNGLoginHelper.
        super.readSupervisorShopData(context, communicationUtils, inputStream, rid);

    }

}
