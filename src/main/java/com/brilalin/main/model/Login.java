/*
 * Handles the binary login response and, when it succeeds, loads it into the local database and
 * moves on to the main screen. dataArrived reads a status int first. On status 1 with a live
 * worker and server-side version "0", it opens the database and runs one login helper inside a
 * single transaction, which reads the rest of the stream. If the completion flag is then set, it
 * runs the post-login steps. Otherwise the error text goes into the shared Resources alert fields.
 * The context field is only assigned in dataArrived, so dataParsed, which shows the alert, depends
 * on it having run first.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

/**
 * The Class Login.
 */
public class Login extends DatabaseConnection implements DataListener {
    Context context;
    public HTTPWorkerAsyncTask httpWorker = null;

    /**
     * Instantiates a new login.
     *
     * @param context the context
     */
    public Login(Context context) {
        super(context);
    }

    /**
     * Background Data Arrived method.
     *
     * @param obj         refers context
     * @param inputStream is the reponse.
     */
    @Override
    public void dataArrived(Object obj, InputStream inputStream) {
        CommunicationUtil communicationUtils = new CommunicationUtil();
        try {
            context = (Context) obj;
            // The first int of the response is the status; only 1 means login data follows.
            int dataAvailable = communicationUtils.readInt(inputStream);
            // cancleRequest nulls httpWorker, so a cancelled request's response takes the error
            // branch even when the status is 1.
            if (dataAvailable == 1 && httpWorker != null) {
                if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
                    open();
                    // All helper inserts share this one transaction. If readData throws past its
                    // own catch, setTransactionSuccessful is skipped so the transaction rolls back,
                    // and the outer catch only clears the completed flag.
                    db.beginTransaction();
                    try {
                        // Project "MMA Plus" with user type 2 resolves in LoginFactory to an
                        // AuditLoginSupervisorHelper, because type 2 is not 1.
                        HelperInterface loginHelper = LoginFactory.getInstance("MMA Plus", 2);
                        loginHelper.readData(context, communicationUtils, inputStream);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }
                } else {
                    // Any version other than "0" stops here without reading further; dataParsed
                    // then shows the update-application alert instead.
                    return;
                }
                // The completion flag in preferences decides whether the post-login steps run;
                // when it is false nothing more happens here.
                if (UserPreferences.getPreferences().isDataCompleted(context)) {
                    // The two literals never match, so the token request is sent every time this
                    // branch runs.
                    if (!"MMA Plus".equals("PNG"))
                        NetManger.getInstance().sendTokenRequest();
                    // The current product and route update counts are saved as the old counts once
                    // a load has completed.
                    UserPreferences.getPreferences().setOldUpdateProductCount(context, UserPreferences.getPreferences().getUpdateProductCount(context));
                    UserPreferences.getPreferences().setOldUpdateRootCount(context, UserPreferences.getPreferences().getUpdateRootCount(context));
                    // context and obj are the same object, so the cast of obj is safe here;
                    // updateData is posted to the UI thread because this callback runs in the
                    // background.
                    if (context instanceof MainScreen) {
                        ((MainScreen) obj).runOnUiThread(new Runnable() {
                            public void run() {
                                ((MainScreen) obj).updateData();
                            }
                        });
                    } else Utils.launchMainScreen(context);
                }
            } else {
                // The failure branch reads the error text as the next string of the stream and
                // leaves it for dataParsed to show.
                UserPreferences.getPreferences().setDataCompleted(context, false);
                Resources.alertTitle = "Error";
                Resources.alertMessage = communicationUtils.readString(inputStream);
            }
        } catch (Exception e) {
            // Parse or database errors only clear the flag; no alert text is set here.
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Cancle the background Http worker.
     */
    public void cancleRequest() {
        if (httpWorker != null) {
            // cancel(true) interrupts the worker, and nulling the field marks the request as
            // cancelled for both callbacks.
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
        // The roots refresh runs on a MainScreen whatever the outcome of the load.
        if (context instanceof MainScreen) {
            ((MainScreen) context).rootsRefreshed();
        }
        if (!"0".equals(Resources.getResources().getServersideApplicationVersion())) {
            Resources.getResources().showUpdateAppAlert(context, "Info", Resources.getResources().getUpdateApplicationAlert());
        } else {
            // The stored alert is shown only when a title was set and the request was not
            // cancelled.
            if (Resources.alertTitle != null && Resources.alertTitle.length() > 0 && httpWorker != null) {
                Resources.getResources().showAlert(context, Resources.alertTitle, Resources.alertMessage);
            }
        }
    }
}
