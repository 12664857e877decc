/*
 * Remark selection for the route stored in preferences. A tap makes one remark the only one marked
 * visited under "2" and remembers its id. Back is allowed only once some remark is marked, and
 * then it asks whether to save. Both answers delete the route's merchandiser data and close the
 * screen. Yes also stores a "1" record for every shop on the route with the chosen remark, then
 * turns the auto setting on.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ManualSettingListAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class ManualSettingListScreen extends BaseListActivity {

    private ListView listView;
    private ManualSettingListAdapter adapter;

    private String selectedShopTitle = null;
    private TextView rootName;
    private String rootId;
    private AlertDialog alertDialog;
    private Calendar calendar;
    private SimpleDateFormat sdf;
    /**
     * calendar, mydate and sdf are overwritten for each shop in savingManualShops, so each stored
     * record gets its own timestamp.
     */
    private Date mydate = new Date();
    /**
     * Stays 0 until onListItemClick sets it; savingManualShops uses whatever value it holds then.
     */
    private int selectedRemarkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manuall_list_screen);
        rootName=(TextView) findViewById(R.id.rootname_text);
        rootName=(TextView) findViewById(R.id.rootname_text);
        rootName.setText("");
        rootId = UserPreferences.getPreferences().getUserSelectedRoot(this);
        listView = (ListView) findViewById(android.R.id.list);
        // An empty shop id is passed because the remark applies to the whole route, not to one
        // shop.
        adapter = new ManualSettingListAdapter("", rootId, this);
        listView.setAdapter(adapter);

        selectedShopTitle = Resources.getResources().getSelectedShopName();
    }

    /**
     * True if at least one remark title is marked visited under "2" for this route with an empty
     * shop id.
     */
    private boolean isVisitedAssetType() {
        boolean isVisited = false;
        for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
            String shopAction = ((Remarks) adapter.getParentTitleVector().get(i)).getRemarkTitle();
            if (MerchandiserDataDao.isAssetParentTitleVisited("", rootId, shopAction, "2")) {
                isVisited = true;
            }
        }
        return isVisited;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Both markers are cleared before the insert, so at most one remark stays marked: the
        // selection is single-choice.
        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop("", rootId, "2");
        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop("", rootId, Resources.DATABASE_VISITED_OFF_TAKE);
        MerchandiserDataDao.insertVisitedParentTitle("", rootId, ((Remarks) adapter.getParentTitleVector().get(position)).getRemarkTitle(), "2");
        // The list position is used as an index into the remarks stored under key "10". This
        // depends on that vector having the same order as the adapter's list.
        Vector<Remarks> remarks = (Vector) DataHolder.getDataHolder().getRemarksContainer().get("10");
        selectedRemarkId = Utils.parseInteger(remarks.get(position).getRemarkId());
        repaint();


    }

    private void repaint() {
        // A new adapter is built so the list reads the visited marks from the database again.
        adapter = new ManualSettingListAdapter("", rootId, this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onRestart() {

        super.onRestart();
    }

    private  void savingManualShops(final int remarkId){
        // This is called from the Yes click on the UI thread, so runOnUiThread runs the body at
        // once, before finish is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Shop> shopLists = LoadDataDao.getRouteShopsList(rootId);
                // If the shop list is null, no records are stored, but the auto setting is still
                // turned on.
                if (shopLists != null) {
                    for (Shop shopList : shopLists) {
                        calendar = Calendar.getInstance();
                        mydate = calendar.getTime();
                        sdf = new SimpleDateFormat(getString(R.string.simple_date_formate));
                        String visitTimeStamp = sdf.format(mydate);
                        // The container fields must be set before storeDataInDatabase, which
                        // stores that state for one shop. For example, a route with three shops
                        // gives three records with the same remark id and their own timestamps.
                        UploadAbleDataConteiner.getDataContainer().setSelectedRootId(rootId);
                        UploadAbleDataConteiner.getDataContainer().setSelectedShopId(shopList.id);
                        UploadAbleDataConteiner.getDataContainer().setRemarksId(remarkId);
                        UploadAbleDataConteiner.getDataContainer().setShopTimeStamp(visitTimeStamp);
                        UploadAbleDataConteiner.getDataContainer().setSelectedChannelId(shopList.chennelId);
                        Utils.storeDataInDatabase(ManualSettingListScreen.this, "1");
                    }
                }
                UserPreferences.getPreferences().setAutoSetting(ManualSettingListScreen.this,true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A remark must be picked before the save prompt is shown.
            if (isVisitedAssetType()) {
                showOptionAlert(this, getString(R.string.alert_title), getString(R.string.save_data_alert));
            } else {

                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_atleast_one_remark));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void showOptionAlert(Context context, String titletext, String message) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);
        title.setText(titletext);
        alert.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route's merchandiser data is deleted before the new records are stored.
                MerchandiserDataDao.deleteMerchandiser(rootId);
                savingManualShops(selectedRemarkId);
                finish();


            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MerchandiserDataDao.deleteMerchandiser(rootId);
                finish();
                alertDialog.dismiss();

            }
        });
        // The field is set after the listeners are created; the No listener reads it only when
        // clicked, by which point it is set.
        alertDialog = new AlertDialog.Builder(context).setView(view).show();

    }
}
