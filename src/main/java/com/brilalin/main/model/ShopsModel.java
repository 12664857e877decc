/*
 * Replaces the locally stored routes with the route list returned by the server, then opens
 * RouteListScreen. Gson parses the JSON array into Route objects. Old routes are removed first.
 * Each route's id, title and date is then inserted inside one transaction on the database opened
 * through the inherited DatabaseConnection.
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
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class ShopsModel extends DatabaseConnection implements Response.Listener<JSONArray>, Response.ErrorListener {
    Activity activity;

    /**
     * @param activity the activity
     */
    public ShopsModel(Context activity) {

        super(activity);
        // The Context passed in must be an Activity, because this cast and the later startActivity
        // call need one.
        this.activity = (Activity) activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, this.activity);
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.e("server-data ", "" + response);
        Gson gson = new Gson();

        ArrayList<Route> shopIdList = gson.fromJson(response.toString(), new TypeToken<ArrayList<Route>>() {
        }.getType());
        Utils.getInstance().getpDialog();
        MerchandiserDataDao.removeOldRoutes();
        open();
        // Wrapping every insert in one transaction commits the whole route list together instead
        // of row by row.
        db.beginTransaction();
        for (Route route1 : shopIdList) {
            // The numeric id is turned into text by concatenating an empty string, so an id of 12
            // is stored as "12".
            LoginDao.insertRootListItems(route1.getId() + "", route1.getRoute_title(), route1.getRouteDate());

        }
        db.setTransactionSuccessful();
        db.endTransaction();
        close();
        // The dialog closes only after the database work ends, just before RouteListScreen starts.
        Utils.getInstance().getpDialog().dismiss();
        Intent intent = new Intent(activity, RouteListScreen.class);
        activity.startActivity(intent);


    }

}
