/*
 * Reads a planogram download from a binary stream and, when the reply is valid, replaces the
 * stored planograms and their images. dataArrived runs first: it keeps the Context passed as data,
 * reads a leading int and records the outcome in the static Resources.alertTitle and alertMessage.
 * dataParsed then uses that context and those fields. It shows the update-app alert when the
 * server-side version is not "0" and an error alert when a title was set. Otherwise it asks
 * PlanogramStatusScreen, on its UI thread, to download multiple planograms.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

/**
 * Handles the planogram download response and stores the planograms
 * into the local Data Base storage.
 */
public class RefreshPlanogram extends HelperModel implements DataListener {

    /**
     * Set by dataArrived and read by dataParsed, so dataParsed needs dataArrived to have run
     * first.
     */
    private Context context;

    /**
     * The http worker.
     */
    private HTTPWorkerAsyncTask httpWorker = null;

    /**
     * Data arrived.
     *
     * @param data   the data
     * @param stream the stream
     */
    @Override
    public void dataArrived(Object data, InputStream stream) {

        int dataAvailable = 0;
        CommunicationUtil communicationUtils = new CommunicationUtil();
        try {


            context = (Context) data;
            dataAvailable = communicationUtils.readInt(stream);


            // Only a leading value of 1 with a worker still set counts as data; any other value,
            // or a request cleared by cancleRequest, records "No planogram available".
            if (dataAvailable == 1 && httpWorker != null) {

                // When the version is not "0", nothing is removed or read, and dataParsed shows
                // the update alert instead.
                if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
                    MerchandiserDataDao.removePlanogram();
                    MerchandiserDataDao.removePlanogramImages();
                    readPlanogramData(context, communicationUtils, stream);

                }

                // Clearing both fields is what lets dataParsed skip the alert branch and start the
                // planogram downloads.
                Resources.alertTitle = null;
                Resources.alertMessage = null;

            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "No planogram available";
            }

        } catch (Exception e) {
            Resources.alertTitle = "Error";
            Resources.alertMessage = "No planogram available";
        }

    }

    /**
     * Cancle request.
     */
    @Override
    public void cancleRequest() {

        if (httpWorker != null) {
            // Only the field is cleared, not the task, and a null worker makes both dataArrived
            // and dataParsed skip their work.
            httpWorker = null;
        }
    }

    /**
     * Sets the hTTP worker.
     *
     * @param worker the new hTTP worker
     */
    @Override
    public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
        this.httpWorker = worker;
    }

    @Override
    public void dataParsed() {


        if (httpWorker != null) {
            if (!("0".equals(Resources.getResources()
                    .getServersideApplicationVersion()))) {
                Resources.getResources()
                        .showUpdateAppAlert(
                                context,
                                "Info",
                                Resources.getResources()
                                        .getUpdateApplicationAlert());

            } else if (Resources.alertTitle != null && Resources.alertTitle.length() > 0) {

                Resources.getResources().showAlert(context,
                        Resources.alertTitle, Resources.alertMessage);

            } else {
                if (context instanceof PlanogramStatusScreen) {
                    ((PlanogramStatusScreen)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((PlanogramStatusScreen)context).downloadMultiplePlanograms(context);
                        }
                    });
                }
            }


        }


    }

}
