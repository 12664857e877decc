package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

/**
 * This task retrieves the merchandiser list for the supervisor and shows up on the screen.
 */
public class MerchandiserAndShops implements DataListener {
    Context context;
    public HTTPWorkerAsyncTask httpWorker;

    /**
     * Instantiates a new merchandiser and shops.
     */
    public MerchandiserAndShops() {
        httpWorker = null;
    }

    /**
     * Background Data Arrived method.
     *
     * @param obj         refers context
     * @param inputStream is the response.
     */
    public void dataArrived(Object obj, InputStream inputStream) {
        // Expects a leading flag; on 1 the stream holds merchandisers, each with its list of
        // shops.
        CommunicationUtil communicationUtils = new CommunicationUtil();
        try {
            context = (Context) obj;
            int dataAvailable = communicationUtils.readInt(inputStream);
            Log.i("MERCHANDISER AND SHOPS DATA AVAILABLE", "<***> " + dataAvailable);
            // A null worker means the request was cancelled, so no stored rows are removed.
            if (dataAvailable == 1 && httpWorker != null) {
                if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {

                    // Existing rows are cleared before parsing; a read error afterwards leaves the
                    // lists empty.
                    MerchandiserDataDao.removeMerchandiserListItems();
                    MerchandiserDataDao.removeShopListItems();

                    int merchandisorSize = communicationUtils.readInt(inputStream);
                    // Each merchandiser goes to merchandiser_table and its shops to shops_table under
                    // the merchandiser's id, the key populateMerchandisorShopsListItems reads them by.
                    for (int i = 0; i < merchandisorSize; i++) {
                        Merchandiser merchandiser = new Merchandiser();
                        merchandiser.setId(communicationUtils.readInt(inputStream));
                        String mercahndiserName = communicationUtils.readString(inputStream);
                        Log.i("Mercahndiser Name", "<><>" + mercahndiserName);
                        merchandiser.setTitle(mercahndiserName);
                        LoginDao.insertMerchandiserListItems(merchandiser);

                        int shopSize = communicationUtils.readInt(inputStream);
                        for (int j = 0; j < shopSize; j++) {
                            int shopId = communicationUtils.readInt(inputStream);
                            String shopName = communicationUtils.readString(inputStream);
                            Log.i("Shop Name", "<><>" + shopName);
                            LoginDao.insertSupervisorShopListItems("" + merchandiser.getId(), "" + shopId, shopName, null, null, null,
                                    null, null, null, null, null, null, null, 0, null, 0, 0, null, null, null, "N");
                        }
                    }
                    // Reaching this cast needs the caller context to be a SupervisorMainScreen;
                    // any other type throws, and an error alert is set instead.
                    LoadDataDao.populateMerchandisorShopsListItems();
                    ((SupervisorMainScreen) obj).launchMerchandiserListScreen();
                } else
                    return;
            } else {
                // Unlike Login, the message is fixed, and no error string is read from the stream.
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Merchandiser Data Not Available";
            }
        } catch (Exception e) {
            Log.e("MERCHANDISER AND SHOPS", "Failed to load merchandiser data", e);
            Resources.alertTitle = "Error";
            Resources.alertMessage = "Merchandiser Data Not Available";

        }
    }

    /**
     * Cancle the background Http worker.
     */
    public void cancleRequest() {
        if (httpWorker != null) {
            httpWorker.cancel(true);
            httpWorker = null;
        }
    }

    /**
     * The Background http worker
     *
     * @param worker the new http worker
     */
    public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
        httpWorker = worker;
    }

    /**
     * Data Parsed
     */
    public void dataParsed() {
        if (!"0".equals(Resources.getResources().getServersideApplicationVersion())) {
            Resources.getResources().showUpdateAppAlert(context, "Info", Resources.getResources().getUpdateApplicationAlert());
        } else {
            if (Resources.alertTitle != null && Resources.alertTitle.length() > 0 && httpWorker != null) {
                Resources.getResources().showAlert(context, Resources.alertTitle, Resources.alertMessage);
            }
        }
    }
}
