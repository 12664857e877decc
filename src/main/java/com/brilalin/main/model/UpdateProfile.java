/*
 * Handles the binary reply to a profile update in two phases. dataArrived parses the stream and
 * records the outcome, and dataParsed then reports it on screen. The Context arrives as the
 * response object and is kept in a field so dataParsed can use it. The alert text passes between
 * the two phases through the static Resources.alertTitle and alertMessage.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

public class UpdateProfile implements DataListener {

    /**
     * Set by setHTTPWorker and cleared by cancleRequest. dataParsed does nothing while it is null.
     */
    public HTTPWorkerAsyncTask httpWorker = null;
    private Context context;

    @Override
    public void dataArrived(Object response, InputStream ip) {
        CommunicationUtil communicationUtils = new CommunicationUtil();
        try {
            context = (Context) response;

            // Status 1 means success. Any other value sets the error alert and reads nothing more.
            int status = communicationUtils.readInt(ip);
            if (status == 1) {

                // User id and name are read only when the server-side version is 0. Otherwise the
                // rest of the stream is left unread.
                if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {

                    Resources.alertTitle = "Info";
                    Resources.alertMessage = "Profile updated successfully";

                    int userId = communicationUtils.readInt(ip);
                    String userName = communicationUtils.readString(ip);

                    UserPreferences.getPreferences().setUserId(context, "" + userId);
                    UserPreferences.getPreferences().setUserName(context, userName);

                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }


        } catch (Exception Ex) {
        }

    }

    @Override
    public void cancleRequest() {
        if (httpWorker != null) {
            httpWorker.cancel(true);
            httpWorker = null;
        }

    }

    @Override
    public void setHTTPWorker(HTTPWorkerAsyncTask httpWorker) {
        this.httpWorker = httpWorker;

    }

    @Override
    public void dataParsed() {
        if (httpWorker != null) {

            // Any version other than 0 shows an update prompt instead of the profile result.
            if (!"0".equals(Resources.getResources().getServersideApplicationVersion())) {
                // Update Application.
                Resources.getResources().showUpdateAppAlert(context, "Info", Resources.getResources().getUpdateApplicationAlert());

            } else {
                if (context instanceof MainScreen) {
                    ((MainScreen) context).updateProfileSuccess();
                } else if (context instanceof SupervisorMainScreen) {
                    ((SupervisorMainScreen) context).updateProfileSuccess();

                }
                // Shows whatever alert text the static fields hold. If the title is null or empty,
                // no alert appears.
                if (Resources.alertTitle != null && Resources.alertTitle.length() > 0) {
                    Resources.getResources().showAlert(context, Resources.alertTitle, Resources.alertMessage);
                }

            }
        }

    }

}
