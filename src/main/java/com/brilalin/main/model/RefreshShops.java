package com.brilalin.main.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

/**
 * Handles the download of Shop information for the selected route, updates it in the
 * local Data Base storage and opens the shops list when it finishes.
 */
public class RefreshShops extends DatabaseConnection implements DataListener {

    /**
     * The http worker.
     */
    public HTTPWorkerAsyncTask httpWorker = null;

    String requestType;

    Context context;

    public RefreshShops(Context context, String requestType) {
        super(context);
        this.requestType = requestType;

    }

    /**
     * Data arrived.
     *
     * @param data   the data
     * @param stream the stream
     */
    @Override
    public void dataArrived(Object data, InputStream stream) {

        CommunicationUtil communicationUtils = new CommunicationUtil();
        try {
            context = (Context) data;

            // No status int is read first; the whole stream is shop data for the route the user
            // selected.
            if (httpWorker != null) {

                if ("0".equals(Resources.getResources()
                        .getServersideApplicationVersion())) {

                    open();
                    // The old shops are removed in the same transaction, so a failed read keeps them.
                    db.beginTransaction();
                    try {
                        MerchandiserDataDao.removeShopListItems();
                        MerchandiserDataDao.removeShopActionItems();
                        MerchandiserDataDao.removeCompetition();
                        // Uses the helper variant with the number 2, which reads supervisor shops for
                        // the selected route id.
                        HelperInterface helperInterface = LoginFactory.getInstance("MMA Plus", 2);
                        // The selected route id is read from preferences as text and parsed to an int.
                        helperInterface.readSupervisorShops(context, communicationUtils, stream, Utils.parseInteger(UserPreferences.getPreferences().getUserSelectedRoot(context)));
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }
                }

            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }

        } catch (Exception e) {
            Log.e("", "");
        }

    }

    /**
     * Cancle request.
     */
    @Override
    public void cancleRequest() {

        if (httpWorker != null) {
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

            // The downloaded route is recorded and the shops list opens even if the version check
            // skipped the download.
            UserPreferences.getPreferences().setDownloadedRoot(context,UserPreferences.getPreferences().getUserSelectedRoot(context));

            Intent intent =new Intent(context, ShopsListScreen.class);
            // The request type given to the constructor is passed on so the shops list knows what
            // it shows.
            intent.putExtra(context.getString(R.string.request_type), requestType);
            context.startActivity(intent);

        }


    }
}
