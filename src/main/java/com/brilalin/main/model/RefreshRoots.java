/*
 * Applies a route-refresh reply read from a binary stream. dataArrived keeps the Context passed as
 * data and reads a leading int. When that int is 1, a worker is set and the server-side version is
 * "0", it clears the stored routes, shops, shop actions and competition rows, and the helper from
 * LoginFactory writes the new routes. It then copies the update-root count into the old count and
 * repaints MainScreen. dataParsed then acts according to the screen type of that context: it
 * refreshes routes, may open a thanks screen, and shows any alert stored in the static Resources
 * fields.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.Route;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoriesScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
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
 * Handles the route refresh response and updates the routes and shops
 * in the local Data Base storage.
 */
public class RefreshRoots extends HelperModel implements DataListener {

    /**
     * The http worker.
     */
    public HTTPWorkerAsyncTask httpWorker = null;

    /**
     * Set by dataArrived and read by every branch of dataParsed.
     */
    private Context context;


    /**
     * Month names indexed by month number minus one, used by getRequiredDateFormate.
     */
    String monthArray[] = {"JANUARY", "FEBRUARY", "MARCH",
            "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER",
            "NOVEMBER", "DECEMBER"};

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

            // Any other leading value, or a worker cleared by cancleRequest, records "Invalid User
            // Code". An exception in the try is caught with no action, so the alert fields keep
            // the values they had when it was thrown.
            if (dataAvailable == 1 && httpWorker != null) {

                if ("0".equals(Resources.getResources()
                        .getServersideApplicationVersion())) {
                    MerchandiserDataDao.removeRootListItems();
                    MerchandiserDataDao.removeShopListItems();
                    MerchandiserDataDao.removeShopActionItems();
                    MerchandiserDataDao.removeCompetition();
                    HelperInterface helperInterface = LoginFactory.getInstance("MMA Plus", 1);
                    helperInterface.refreshRoutes(context, communicationUtils, stream);
                    Resources.alertTitle = "Info";
                    Resources.alertMessage = "Routes updated successfully.";

                    UserPreferences
                            .getPreferences()
                            .setOldUpdateRootCount(
                                    context,
                                    UserPreferences
                                            .getPreferences()
                                            .getUpdateRootCount(context));
                    if (context instanceof MainScreen) {
                        ((MainScreen) context).repaint();
                    }
                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }

        } catch (Exception e) {
        }

    }

    /**
     * Returns true when any route held in DataHolder has a route date equal to today's date in
     * database format; a null or empty container gives false.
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
     * Splits today's database-format date on "-", takes the month number from the second part and
     * the day from the third. It joins them as weekday, month name and day with spaces; for
     * example a second part of "03" gives monthArray[2], "MARCH".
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
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, and DateFormatSymbols.getWeekdays leaves
     * index 0 empty, so the value indexes the array directly. The names come in the device's
     * default locale.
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
            // Only the field is cleared; the worker task keeps running, but later dataArrived and
            // dataParsed calls skip their work.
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

            } else {

                if (context instanceof MainScreen
                        || (context instanceof NonSyncShopsListScreen)) {
                    ((MainScreen) context).rootsRefreshed();

                    // The thanks screen opens only while Resources flags a route refresh. The flag
                    // is cleared first, so a second dataParsed call does not open it again.
                    if (Resources.getResources().isRefereshingRoots()) {
                        Resources.getResources().setRefereshingRoots(false);

                        if (context instanceof NonSyncShopsListScreen) {
                            ((NonSyncShopsListScreen) context)
                                    .launchThanksScreen();
                        } else {
                            ((MainScreen) context).launchThanksScreen();
                        }
                    }
                } else if (context instanceof CategoriesScreen) {

                    // For CategoriesScreen the flag is cleared and the thanks screen opens without
                    // checking it.
                    Resources.getResources().setRefereshingRoots(false);
                    ((CategoriesScreen) context).launchThanksScreen();

                }

                // Runs after whichever screen branch was taken, so a stored alert appears
                // alongside the route update or thanks screen.
                if (Resources.alertTitle != null
                        && Resources.alertTitle.length() > 0) {

                    Log.i("SHOWING ALERT ", "THNKAKS SCREEN");

                    Resources.getResources().showAlert(context,
                            Resources.alertTitle, Resources.alertMessage);
                }
            }
        }


    }


}
