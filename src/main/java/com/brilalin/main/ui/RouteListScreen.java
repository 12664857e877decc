/*
 * Lists every route loaded by LoadDataDao and reacts when the user picks one. The pick is first
 * saved in preferences as the selected route id and name. The code then chooses one of three
 * paths: open the shops list when the data already on the device matches the pick, request shops
 * from the server when no saved merchandiser data is waiting, or ask the user to sync first.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.brilalin.main.adapters.RouteListAdapter;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.Vector;

public class RouteListScreen extends BaseListActivity {

	private ListView listView;
	private RouteListAdapter adapter = null;
	private Vector<RouteInfo> list;

	/**
	 * Holds the "outOfRouteKey" extra; getStringExtra gives null when that extra is absent.
	 */
	private String requestType;

	private String selectedRootId;
	private String selectedShopId;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_list_screen);

		selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		
		try {
			requestType = getIntent().getStringExtra("outOfRouteKey");

		} catch (Exception e) {
			requestType = null;
		}

		listView = (ListView) findViewById(android.R.id.list);
		
		Vector<Route> routeList = LoadDataDao.getAllRoutesData(); 

				// The current route id from the shared container is handed to the adapter along
				// with the full route list.
				adapter = new RouteListAdapter(this, selectedRootId,
						routeList);
				listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// The list position indexes the adapter's backing vector, so its order must match the rows
		// shown.
		UserPreferences.getPreferences().setUserSelectedRoot(this,((Route) adapter.getBackWallVector().get(position)).getId());
		UserPreferences.getPreferences().setUserSelectedRootName(this,((Route) adapter.getBackWallVector().get(position)).getRoute_title());
		UploadAbleDataConteiner.getDataContainer().setRouteType(0);

		// These comparisons read the route just saved above, so the two preference writes must
		// come first. Local data is reused only when the downloaded route, the review type and the
		// merchandiser id all match the current selection.
		if (UserPreferences.getPreferences().getDownloadedRoot(this).equalsIgnoreCase(UserPreferences.getPreferences().getUserSelectedRoot(this)) && Constants.SELECTED_REVIEW.equalsIgnoreCase(UserPreferences.getPreferences().getReviewType(this)) && UserPreferences.getPreferences().getSelectedMerchandiserId(this) == UserPreferences.getPreferences().getLoadedMerchandiserId(this)) {

			Intent intent = new Intent(this, ShopsListScreen.class);
			startActivity(intent);

			 } else if ((SyncDao.populateMerchandisorSavedData(this) == null)) {
			
					// The order of the server parameters is review type, merchandiser id as text,
					// then the selected route id.
					String[] params = new String[] {
							UserPreferences.getPreferences().getReviewType(this),
							"" + UserPreferences.getPreferences().getSelectedMerchandiserId(this),
							UserPreferences.getPreferences().getUserSelectedRoot(this) };
			
					NetManger.sendShopRequest(this, Resources.getResources()
							.getRefreshShops(this, ""), params);
			
			} else {
				Resources.getResources().showAlert(this, getString(R.string.alert_title),
						getString(R.string.sync_first_data));
			}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {

		// Refreshes the route rows when returning to this screen.
		adapter.notifyDataSetChanged();

		super.onRestart();
	}

}
