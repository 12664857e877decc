/*
 * Lists the asset-tracking parent titles for the shop and channel selected in
 * UploadAbleDataConteiner, and keeps the user on the screen until every title has been opened.
 * Tapping a title records it as visited in the database, stores it as the selected title in the
 * shared container, and opens AssetTrackingScreen. The back key and the cancel button both go
 * through backPress. It finishes only when isVisitedAssetType finds every title visited, and
 * otherwise shows an alert. onRestart refreshes the adapter so the list reflects visits made on
 * the next screen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.AssetTrackingParentTitleAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class AssetTrackingParentTitleListScreen extends BaseListActivity {

    private ListView listView;
    private TextView rootName;
    private TextView shopName;
    private TextView date;
    private AssetTrackingParentTitleAdapter adapter;
    private String shopId;
    private String rootId;

    private String selectedShopTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_tracking_parent_title_list_screen);

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        rootName.setText("Channel: "
                + Resources.getResources().getChennelName());
        date.setText("KPI: " + Resources.getResources().getCategoryName());

        rootId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

        listView = (ListView) findViewById(android.R.id.list);
        adapter = new AssetTrackingParentTitleAdapter(shopId, rootId, this);
        listView.setAdapter(adapter);

        selectedShopTitle = Resources.getResources().getSelectedShopName();
    }

    /**
     * Returns true only if every title in the adapter's vector has a visited record for this shop
     * and root with flag "0". An empty vector gives true, so the screen can then be left at once.
     */
    private boolean isVisitedAssetType() {
        boolean isVisited = true;
        for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
            String shopAction = (String) adapter.getParentTitleVector().get(i);
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
                    shopAction, "0")) {
                isVisited = false;
            }
        }
        return isVisited;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Uses the same "0" flag that isVisitedAssetType checks, so a single click is enough for
        // that title to count as visited.
        MerchandiserDataDao.insertVisitedParentTitle(
                UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                (String) adapter.getParentTitleVector().get(position), "0");

        // The title is taken from the adapter by the clicked position, the same index used for the
        // visited record above.
        UploadAbleDataConteiner.getDataContainer()
                .setSelectedAssetTrackingParentTitle(
                        (String) adapter.getParentTitleVector().get(position));

        Intent i = new Intent(this, AssetTrackingScreen.class);
        startActivity(i);

    }

    @Override
    protected void onRestart() {
        // Runs when returning from AssetTrackingScreen, so rows can redraw with the visits
        // recorded meanwhile.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default finish never runs and leaving depends
        // only on backPress.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            backPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onCancelButton(View v) {
        backPress();
    }

    private void backPress() {
        if (isVisitedAssetType()) {
            finish();
        } else {
            Resources.getResources().showAlert(this,
                    getString(R.string.alert_title),
                    getString(R.string.visit_all_asset_tracking));
        }
    }

}
