/*
 * Handles a Volley reply holding a JSON array of routes and parses it with Gson. It removes the
 * old routes and then inserts each parsed route inside one database transaction opened through
 * DatabaseConnection. Afterwards it records the download date, the loaded merchandiser id and the
 * review type in UserPreferences, and opens RouteListScreen. Errors dismiss the shared progress
 * dialog and are shown by NetManger.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.Route;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class RoutesModel extends DatabaseConnection implements Response.Listener<JSONArray>, Response.ErrorListener {
    Activity activity;

    /**
     * The Context must be an Activity, because it is cast here and later used for preferences and
     * for starting RouteListScreen.
     */
    public RoutesModel(Context context) {

        super(context);
        activity = ((Activity) context);

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(volleyError, activity);


    }

    @Override
    public void onResponse(JSONArray response) {
        Log.e("server-data ", "" + response);
        Gson gson = new Gson();
        ArrayList<Route> routeArrayList = gson.fromJson(response.toString(), new TypeToken<ArrayList<Route>>() {
        }.getType());
        Utils.getInstance().getpDialog();

        MerchandiserDataDao.removeOldRoutes();
        open();
        db.beginTransaction();
        // An empty array commits an empty transaction, so no routes remain after the removal
        // above, yet the route list still opens.
        for (Route route : routeArrayList) {
            LoginDao.insertRootListItems("" + route.getId(), route.getRoute_title(), route.getRouteDate());
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        close();
        Utils.getInstance().getpDialog().dismiss();
        UserPreferences.getPreferences().setRouteDownloadDate(activity, Utils.getCurrentDate());
        // The currently selected merchandiser id is copied into the loaded-merchandiser preference
        // at the same point the download date is stored.
        UserPreferences.getPreferences().setloadedMerchandiserId(activity, UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
        UserPreferences.getPreferences().setReviewType(activity, Constants.SELECTED_REVIEW);

        Intent intent = new Intent(activity, RouteListScreen.class);
        activity.startActivity(intent);
    }
}
