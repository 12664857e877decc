/*
 * Volley callback that takes a JSON array of abnormal shops, replaces the locally stored
 * abnormal-shop rows with it, and then opens ShopsListScreen in abnormal_shops mode. On failure it
 * dismisses the shared progress dialog and hands the error to NetManger for display.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.blocbo.AbnormalShops;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class AbnormalShopsModel implements Response.Listener<JSONArray>,
        Response.ErrorListener {

    Activity activity;

    public AbnormalShopsModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, activity);
    }

    @Override
    public void onResponse(JSONArray response) {

        Log.e("server-data ", "" + response);

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<AbnormalShops> element type that
        // erasure would drop, so Gson builds AbnormalShops objects instead of generic maps.
        ArrayList<AbnormalShops> shopIdList = gson.fromJson(response.toString(),
                new TypeToken<ArrayList<AbnormalShops>>() {
                }.getType());

        Utils.getInstance().getpDialog();

        // Clearing first makes the server list replace the stored one rather than add to it.
        MerchandiserDataDao.removeAbnormalShops();

        for (AbnormalShops abnormalShops: shopIdList) {
            MerchandiserDataDao.insertAbnormalShops(abnormalShops);
        }

        Utils.getInstance().getpDialog().dismiss();

        // Route type is reset to 0 before the list screen starts.
        UploadAbleDataConteiner.getDataContainer().setRouteType(0);
        Intent intent = new Intent(activity, ShopsListScreen.class);
        intent.putExtra(activity.getString(R.string.request_type),
                "abnormal_shops");
        activity.startActivity(intent);

    }
}
