/*
 * Handles the server's reply to an upload and drives what happens next. dataArrived reads a
 * leading int as the survey id and keeps it, along with the calling screen as context, for the
 * later dataParsed call. Screen-specific work follows: shop screens mark the shop visited, and the
 * main and non-sync screens clear POP data. dataParsed then either sends the next supervisor
 * upload or sends complaint and trade-letter data for the survey. Both callbacks do nothing while
 * httpWorker is null, so setHTTPWorker must come first, and cancleRequest stops further work.
 * Failures write shared static error fields instead of throwing.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.SyncModulesData;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.complaint.Image;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoriesScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.MerchandiserShopListScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

/**
 * Class is responsible for Syncing Data
 *
 */
public class UploadData implements DataListener {
    /**
     * Null until setHTTPWorker runs and again after cancleRequest; while null, dataArrived takes
     * its error branch and dataParsed does nothing.
     */
    public HTTPWorkerAsyncTask httpWorker = null;
    /**
     * Written by dataArrived and read by dataParsed, so dataParsed sees the id from the most
     * recent reply.
     */
    int surveyId;
    Context context;
    /**
     * Set to true instead of showing the thanks screen when the server-side version is not "0";
     * cleared at the start of every dataArrived.
     */
    private boolean isDataUploaded = false;

    /**
     * Receives Data over http
     */
    @Override
    public void dataArrived(Object pContext, InputStream pInputStream) {
        // Reset first so a failed or partial reply never leaves an earlier success flag standing.
        isDataUploaded = false;
        CommunicationUtil communicationUtils = new CommunicationUtil();
        try {
            context = (Context) pContext;
            // The first four bytes of the reply are the survey id; a stream that ends early still
            // returns whatever readFully collected.
            surveyId = communicationUtils.readInt(pInputStream);
            // A zero or negative id counts as a failed upload and takes the error branch below.
            if (surveyId > 0 && httpWorker != null) {
                if (pContext instanceof CategoriesScreen) {
                    // An isShopExist result of 0 or 1 updates the visited row to "1"; any other
                    // result inserts one, e.g. 2 leads to insertVisitedShopId.
                    if (MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 0 ||
                            MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 1) {
                        MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
                    } else {
                        MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
                    }
                    // Finishing only happens while the root update count from Resources is not
                    // above the stored count; otherwise no thanks screen and no flag.
                    if (Resources.getResources().getRootUpdateCount() <= UserPreferences.getPreferences().getUpdateRootCount(context)) {
                        if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
                            ((CategoriesScreen) pContext).launchThanksScreen();
                        } else {
                            isDataUploaded = true;
                        }
                    }
                } else if (pContext instanceof MerchandiserShopListScreen) {
                    // Same visited-shop marking as the categories branch, but the finish step
                    // below has no root-count check.
                    if (MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 0 ||
                            MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 1) {
                        MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
                    } else {
                        MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
                    }
                    if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
                        ((MerchandiserShopListScreen) pContext).launchThanksScreen();
                    } else {
                        isDataUploaded = true;
                    }
                } else if (context instanceof MainScreen) {
                    // POP issued rows for the selected root are deleted only when the preference
                    // says data is present, and the flag is then cleared so a repeat reply deletes
                    // nothing.
                    boolean isDataPresent = UserPreferences.getPreferences().getPOPDataPresent(context);
                    if (isDataPresent) {
                        MerchandiserDataDao.deletePopIssued(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        UserPreferences.getPreferences().setPOPDataPresent((Context) pContext, false);
                    }
                } else if (context instanceof NonSyncShopsListScreen) {
                    boolean isDataPresent = UserPreferences.getPreferences().getPOPDataPresent(context);
                    if (isDataPresent) {
                        MerchandiserDataDao.deletePopIssued(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        UserPreferences.getPreferences().setPOPDataPresent((Context) pContext, false);
                    }

                }
            } else {
                // Thanks screen can't be shown because an error occurred
                Resources.getResources().setProgressBarStatus(100);
                // Static fields, so the error stays visible after this call returns; the progress
                // bar is forced to 100 so it ends rather than hangs.
                HTTPWorkerAsyncTask.isExceptionOccured = true;
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Data not uploaded successfully";

            }
        } catch (Exception ex) {

            // Any exception, such as a context that is not a Context or a failed stream read,
            // lands in the same error state as a bad survey id.
            Resources.getResources().setProgressBarStatus(100);
            HTTPWorkerAsyncTask.isExceptionOccured = true;
            Resources.alertTitle = "Error";
            Resources.alertMessage = "Data not uploaded successfully";
        }

    }

    /**
     * Cancel the current request if it is in progress
     */
    @Override
    public void cancleRequest() {
        // cancel(true) may interrupt the running task; clearing the reference makes later
        // callbacks skip their work.
        if (httpWorker != null) {
            httpWorker.cancel(true);
            httpWorker = null;
        }
    }

    /**
     * Set HTTPWorker
     */
    @Override
    public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
        httpWorker = worker;
    }

    /**
     * after deleting data successfully call this callback
     */
    @Override
    public void dataParsed() {
        if (httpWorker != null) {
            if (context instanceof SupervisorMainScreen) {
                // Each pass removes one supervisor record; if saved data remains, another upload
                // is sent whose reply comes back through these callbacks, repeating until
                // populateSupervisorSavedData returns 0.
                SupervisorDataDao.deleteFirstSupervisor();
                if (LoadDataDao.populateSupervisorSavedData() > 0) {
                    String[] userId = {UserPreferences.getPreferences().getUserId(context)};
                    NetManger.sendSupervisorUploadDataRequest(this.context, Resources.getResources().getUploadData(), userId);
                } else {
                    if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
                        ((SupervisorMainScreen) context).launchThanksScreen();
                    } else {
                        isDataUploaded = true;
                    }
                }
            } else if (context instanceof MainScreen
                    || context instanceof NonSyncShopsListScreen) {
                // Uses the id kept by dataArrived; with no positive id nothing is sent.
                if (surveyId > 0) {
                    int shopID = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
                    int storeID = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    SyncComplaintData syncComplaintData = LoadDataDao.getComplaintSyncData(shopID, storeID);
                    // The complaint part carries the survey id only when there are complaint
                    // actions, e.g. an empty list sends survey id 0.
                    if (syncComplaintData.getComplaintActionList().size() > 0)
                        syncComplaintData.setSurveyId(surveyId);
                    else
                        syncComplaintData.setSurveyId(0);
                    SyncModulesData syncModulesData = new SyncModulesData();
                    syncModulesData.setSyncComplaintData(syncComplaintData);
                    /******************** Trade letter ******************/
                    SyncTradeLetter syncTradeletter = new SyncTradeLetter();
                    Image tradeImage = new Image();
                    tradeImage.setImageTime(DataHolder.getDataHolder().getTradeLetterImageData());
                    // Same rule for the trade letter: a null remark sends survey id 0, but the
                    // image time and remark are attached either way.
                    if (DataHolder.getDataHolder().getTradeLetterData() != null)
                        syncTradeletter.setSurveyId(surveyId);
                    else
                        syncTradeletter.setSurveyId(0);
                    syncTradeletter.setImage(tradeImage);
                    syncTradeletter.setRemark(DataHolder.getDataHolder().getTradeLetterData());
                    syncModulesData.setSyncTradeLetter(syncTradeletter);
                    NetManger.sendComplaintDataRequest(syncModulesData, this.context);
                }
            }
        }
    }

    /**
     * Delete the merchandiser record once the record is synced in server
     */
    private void sendShopRequest() {
        // Removes the record just synced, then refreshes the remaining-shop count before checking
        // for more.
        MerchandiserDataDao.deleteFirstMerchandisor();
        UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
        // A non-null result means another saved record exists, so the next upload is sent and this
        // flow repeats on its reply.
        if (SyncDao.populateMerchandisorSavedData(context) != null) {
            String[] userId = {UserPreferences.getPreferences().getUserId(context)};
            Log.i("SENDING MORE RECORD", "SYNCHING RECORDS");
            NetManger.sendUploadDataRequest(this.context, Resources.getResources().getUploadData(), userId);
        } else {
            // With no records left, finishing happens only when the stored root count has caught
            // up with the one in Resources.
            if (Resources.getResources().getRootUpdateCount() <= UserPreferences.getPreferences().getUpdateRootCount(context)) {
                if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
                    if (context instanceof MainScreen) {
                        ((MainScreen) context).launchThanksScreen();
                    } else if (context instanceof NonSyncShopsListScreen) {
                        ((NonSyncShopsListScreen) context).launchThanksScreen();
                    }
                    UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
                } else {
                    isDataUploaded = true;
                }

            }
            // The opposite case: the new count is stored before requesting the route refresh, e.g.
            // server 5 and stored 3 makes stored 5, so the next check takes the finishing branch.
            if (Resources.getResources().getRootUpdateCount() > UserPreferences.getPreferences().getUpdateRootCount(context)) {
                Resources.getResources().setRefereshingRoots(true);
                String[] userId = {UserPreferences.getPreferences().getUserCode(context)};
                UserPreferences.getPreferences().setUpdateRootCount(context, Resources.getResources().getRootUpdateCount());
                NetManger.sendRefreshRoutesRequest(this.context,
                        Resources.getResources().getRefreshRout(context), userId);
            }
        }

    }

}
