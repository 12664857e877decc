/*
 * Menu screen for the selected shop. On create it stores a survey record marked "0" and saves the
 * returned id as the survey id in preferences. The merchandiser item opens CategoryKPIListScreen.
 * The order and sale items ask a yes/no question: yes opens TPOSMCategoryListScreen with a request
 * type, and no marks that item visited under the "-4" marker. Back syncs in the background and
 * closes only after every menu item has been marked visited.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.adapters.MainMenuAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainMenuListScreen extends BaseListActivity {

    private ListView listView;
    private MainMenuAdapter adapter;

    private String selectedShopTitle = null;
    static Logger LOG = LoggerFactory.getLogger(MainMenuListScreen.class);
    private TextView shopName,rootName,date;
    /**
     * These are read once in onCreate and used by isVisitedAssetType. markRed(int) reads fresh
     * values from the container instead.
     */
    private String shopId,rootId;
    private RelativeLayout subHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_tracking_parent_title_list_screen);
        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName=(TextView) findViewById(R.id.rootname_text);
        rootName=(TextView) findViewById(R.id.rootname_text);
        date=(TextView) findViewById(R.id.date_text);
        subHeader=(RelativeLayout) findViewById(R.id.sub_header_top_ly);
        subHeader.setVisibility(View.GONE);
        rootName.setVisibility(View.GONE);
        date.setVisibility(View.GONE);
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        listView = (ListView) findViewById(android.R.id.list);
        adapter = new MainMenuAdapter(this);
        listView.setAdapter(adapter);
        selectedShopTitle = Resources.getResources().getSelectedShopName();
        LOG.debug(" #### MenuListScreen launched ####  ");
        // The long returned by storeDataInDatabase is turned into text and parsed back to an int
        // for the preference.
        long surveyId = Utils.storeDataInDatabase(this, "0");
        UserPreferences.getPreferences().setSurveyId(this, Utils.parseInteger("" + surveyId));
    }

    /**
     * Records the menu entry at this position as visited under "-4". The check first means a
     * repeated answer adds no second row.
     */
    private void markRed(int position) {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        String shopAction = (String) adapter.getMenuVector().get(position);
        if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, shopAction, "-4")) {
            MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, shopAction, "-4");
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        LOG.debug(" #### MenuListScreen onclick item  ####  " + position);

        // The bloc image is cleared on every tap, before any screen or dialog opens.
        UploadAbleDataConteiner.getDataContainer().setBlocImage(null);
        // Items are matched by their exact text. The last item is matched against the literal
        // "Sale", and an item that matches none of the three does nothing.
        if (adapter.getItem(position).equals(Constants.MERCHANDISER_TITLE)) {

            Intent intent = new Intent(this, CategoryKPIListScreen.class);
            startActivity(intent);

        } else if (adapter.getItem(position).equals(Constants.ORDER_TITLE)) {
            showSaleOrderAlert(this, "Alert", "Any sale on this shop ?", "ORDER_DATA", position);
        }else if (adapter.getItem(position).equals("Sale")) {
            showSaleOrderAlert(this, "Alert", "Any order on this shop ?", "SALE_DATA", position);
        }

    }

    @Override
    protected void onRestart() {
        // Refreshes the list when the user returns, so items marked visited meanwhile are redrawn.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backPress handles the back key; other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onCancelButton(View view) {
        backPress();
    }

    /**
     * Leaving the screen needs every item visited; otherwise an alert is shown and the screen
     * stays open.
     */
    private void backPress() {
        if (isVisitedAssetType()) {
            LOG.debug(" #### Menu Screen back press   ####  " + isVisitedAssetType());
            Utils.syncDataInBackGround(this);
            finish();
        } else {
            LOG.debug(" #### Menu Screen back press alert   ####  " + isVisitedAssetType());
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_asset_tracking));
        }
    }


    /**
     * Starts true and turns false on any unvisited item, so an empty menu counts as fully visited.
     * Every item is checked; the loop does not stop early.
     */
    private boolean isVisitedAssetType() {
        boolean isVisited = true;
        for (int i = 0; i < adapter.getMenuVector().size(); i++) {
            String shopAction = (String) adapter.getMenuVector().get(i);
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, shopAction, "-4")) {
                isVisited = false;
            }
        }
        return isVisited;
    }

    private void markRed() {
        MerchandiserDataDao.updateMerchandisorSyncItem(UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "", "0");

    }

    private void repaintScreen() {
        // Invalidating makes the list rebuild its rows, so the item just marked by the No button
        // is redrawn.
        adapter.notifyDataSetInvalidated();
    }



    public void showSaleOrderAlert(Context context, String tittle, String message,String type,int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);
        yes.setText("YES");
        title.setText(tittle);
        alert.setText(message);
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // The type passed in chooses the target. Both known types open the same screen,
                // and only the extra "request_type_sale_order" differs between them.
                if (type.equals("ORDER_DATA")) {
                    Intent intent = new Intent(MainMenuListScreen.this,TPOSMCategoryListScreen.class);
                    intent.putExtra("request_type",Constants.REQUEST_DEPLOYMENT_TPOSM);
                    intent.putExtra("request_type_sale_order","ORDER_DATA");
                    startActivity(intent);
                }
                else if(type.equals("SALE_DATA")){
                    Intent intent = new Intent(MainMenuListScreen.this,TPOSMCategoryListScreen.class);
                    intent.putExtra("request_type",Constants.REQUEST_DEPLOYMENT_TPOSM);
                    intent.putExtra("request_type_sale_order","SALE_DATA");
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(MainMenuListScreen.this, CategoryKPIListScreen.class);
                    startActivity(intent);
                }


            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only No marks the item visited here, and that mark counts toward the back-press
                // check. Yes just opens the next screen.
                markRed(position);
                repaintScreen(); // repaint screen
                alertDialog.dismiss();
            }
        });
    }


}
