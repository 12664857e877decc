/*
 * Applies a product-refresh reply read from a binary stream to the local database. dataArrived
 * keeps the Context passed as data and reads a leading int. When that int is 1, a worker is set
 * and the server-side version is "0", the helper from LoginFactory writes the new categories and
 * products. It then copies the current update-product count into the old count and repaints
 * MainScreen. Each outcome is left in the static Resources.alertTitle and alertMessage, which
 * dataParsed shows afterwards, unless the version is not "0", in which case dataParsed shows the
 * update-app alert.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the product refresh response and updates the categories and products
 * in the local Data Base storage.
 */
public class RefreshProducts extends DatabaseConnection implements DataListener {
    Logger LOG = LoggerFactory.getLogger(AuditLoginHelper.class);

    /**
     * The http worker.
     */
    public HTTPWorkerAsyncTask httpWorker = null;

    /**
     * Set by dataArrived and used by dataParsed for its alerts, so it is null until data has
     * arrived.
     */
    private Context context;

    public RefreshProducts(Context context) {

        super(context);

    }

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

            LOG.debug("dataAvailable " + dataAvailable);
            Log.i("REFERESH PRODUCTS", "<***> " + dataAvailable);

            // Any leading value other than 1, or a worker already cleared by cancleRequest, is
            // reported as "Invalid User Code".
            if (dataAvailable == 1 && httpWorker != null) {

                if ("0".equals(Resources.getResources()
                        .getServersideApplicationVersion())) {

                    open();
                    // The old categories and products are removed and the new rows written in one
                    // transaction; an exception ends (rolls back) the transaction, so the old rows
                    // stay, and the catch sets the error alert.
                    db.beginTransaction();
                    try {
                        MerchandiserDataDao.removeCategoryListItems();
                        MerchandiserDataDao.removeProductList();
                        HelperInterface helperInterface = LoginFactory
                                .getInstance("MMA Plus", 1);
                        helperInterface.refreshProducts(context, communicationUtils, stream);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }
                    // Reached only when the transaction block finished without an exception, so if
                    // refreshProducts throws, the count copy, the repaint and the success message
                    // are all skipped.
                    UserPreferences
                            .getPreferences()
                            .setOldUpdateProductCount(
                                    context,
                                    UserPreferences
                                            .getPreferences()
                                            .getUpdateProductCount(context));
                    if (context instanceof MainScreen) {
                        ((MainScreen) context).repaint();
                    }

                    Resources.alertTitle = "Info";
                    Resources.alertMessage = "Product updated successfully";
                }

            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }

        } catch (Exception e) {
            Resources.alertTitle = "Error";
            // Every failure in the try, including one thrown inside the transaction block, ends
            // with the please_retry_later string as the message.
            Resources.alertMessage = context.getString(R.string.please_retry_later);
        }

    }

    /**
     * Cancle request.
     */
    @Override
    public void cancleRequest() {

        if (httpWorker != null) {
            // cancel(true) asks the AsyncTask to stop and may interrupt its thread. Nulling the
            // field then sends a later dataArrived to the error branch and keeps dataParsed from
            // showing the stored alert.
            httpWorker.cancel(true);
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


        // Only the second branch checks httpWorker, so the update-app alert still appears after
        // cancleRequest.
        if (!("0".equals(Resources.getResources()
                .getServersideApplicationVersion()))) {
            Resources.getResources()
                    .showUpdateAppAlert(
                            context,
                            "Info",
                            Resources.getResources()
                                    .getUpdateApplicationAlert());

        } else if (Resources.alertTitle != null
                && Resources.alertTitle.length() > 0 && httpWorker != null) {

            Resources.getResources().showAlert(context,
                    Resources.alertTitle, Resources.alertMessage);


        }
    }
}
