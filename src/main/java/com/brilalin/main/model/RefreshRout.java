/*
 * Applies a route-download reply read from a binary stream and then opens the route list.
 * dataArrived keeps the Context passed as data and reads a leading int. When it is 1, a worker is
 * set and the server-side version is "0", it stamps the refresh time in UserPreferences, and the
 * helper from LoginFactory rewrites routes, shops, shop actions and competition rows. Then
 * RouteListScreen starts. Failures are recorded in the static Resources.alertTitle and
 * alertMessage, which dataParsed shows afterwards; it shows the update-app alert instead when the
 * version is not "0".
 */
package com.brilalin.main.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.Route;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Handles the route download response, stores the routes in the local
 * Data Base storage and opens the route list.
 */
public class RefreshRout extends DatabaseConnection implements DataListener {

    /**
     * The http worker.
     */
    public HTTPWorkerAsyncTask httpWorker = null;

    /**
     * Set by dataArrived, then used by dataParsed for its alerts and by dataArrived to start the
     * route list.
     */
    Context context;


    /**
     * Month names indexed by month number minus one, used by getRequiredDateFormate.
     */
    String monthArray[] = {"JANUARY", "FEBRUARY", "MARCH",
            "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER",
            "NOVEMBER", "DECEMBER"};


    public RefreshRout(Context context) {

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
            Log.i("REFERESH ROUTE", "<***> " + dataAvailable);

            // A leading value other than 1, or a worker cleared by cancleRequest, records "Invalid
            // User Code" and opens no screen.
            if (dataAvailable == 1 && httpWorker != null) {

                if ("0".equals(Resources.getResources()
                        .getServersideApplicationVersion())) {
                    //writing route time everytime when route refresh or download is  triggered.
                    UserPreferences.getPreferences().setRefreshRouteTime(context, Utils.getNewFormatDateTime());


                    open();
                    // The old rows are deleted and the downloaded routes written in one
                    // transaction, so a failed read keeps the old routes; the route list opens
                    // only after it commits.
                    db.beginTransaction();
                    try {
                        MerchandiserDataDao.removeRootListItems();
                        MerchandiserDataDao.removeShopListItems();
                        MerchandiserDataDao.removeShopActionItems();
                        MerchandiserDataDao.removeCompetition();
                        HelperInterface helperInterface = LoginFactory.getInstance("MMA Plus", 1);
                        helperInterface.refreshRoutes(context, communicationUtils, stream);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }
                    Intent intent = new Intent(context, RouteListScreen.class);
                    context.startActivity(intent);

                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }

        } catch (Exception e) {
            Resources.alertTitle = "Error";
            // Any exception, from the stream read or from inside the transaction block, records
            // the please_retry_later string and skips opening the route list.
            Resources.alertMessage = context.getString(R.string.please_retry_later);
        }

    }

    /**
     * Returns true when any route in DataHolder has a route date equal to today's date in database
     * format; a null or empty container gives false.
     */
    private boolean routeTest() {
        boolean isRouteCreated = false;
        Vector<Route> rootVector = DataHolder.getDataHolder()
                .getRouteContainer();

        Vector<String> rootItems = new Vector<String>();
        if (rootVector != null && rootVector.size() > 0) {

            for (int index = 0; index < rootVector.size(); index++) {
                rootItems.add(rootVector.get(index).getRoute_title());
                if (rootVector.get(index).getRouteDate()
                        .equals(Utils.getCurrentDateDatabaseFormat())) {
                    isRouteCreated = true;
                }

            }
        }
        return isRouteCreated;
    }

    /**
     * Joins the weekday name, the month name and the day part of today's database-format date; a
     * month part of "11" selects monthArray[10], "NOVEMBER".
     */
    private String getRequiredDateFormate() {

        String[] dateparts = Utils.getCurrentDateDatabaseFormat().split("-");
        String requiedFormate = getRouteName(Utils.getStringToDate(Utils
                .getCurrentDateDatabaseFormat()))
                + " "
                + monthArray[Utils.parseInteger(dateparts[1]) - 1]
                + " "
                + dateparts[2];
        return requiedFormate;
    }

    /**
     * DAY_OF_WEEK values 1 to 7 index getWeekdays directly, because that array leaves index 0
     * empty; names follow the default locale.
     */
    public static String getRouteName(Date date) {


        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayInt = cal.get(Calendar.DAY_OF_WEEK);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
        String[] weekdays = dfs.getWeekdays();

        String day = weekdays[dayInt];


        return day;
    }


    /**
     * Cancle request.
     */
    @Override
    public void cancleRequest() {

        if (httpWorker != null) {
            // Only the field is cleared, not the task; afterwards dataArrived records the error
            // and dataParsed does nothing.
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
                // The success path sets no title, so whether an alert appears here depends on what
                // the static title field already holds.
                Resources.getResources().showAlert(context, Resources.alertTitle, Resources.alertMessage);
            }
        }
    }


}
