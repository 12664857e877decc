/*
 * Offers two choices, Route and Un-Captured, in a list. Route opens the route list directly when
 * today's routes were already downloaded for the current review type and merchandiser; otherwise
 * it requests all routes over the network. Un-Captured shows an alert with the uncaptured-visit
 * message.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.DefaultAdapter;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class WrOptionScreen extends BaseActivity implements AdapterView.OnItemClickListener{

	private ArrayList<String> stringArray;
	private DefaultAdapter defaultAdapter;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wroption_screen);
		
		listView = (ListView) findViewById(R.id.list);
		
		stringArray = new ArrayList<String>();
		stringArray.add("Route");
		stringArray.add("Un-Captured");
		
		defaultAdapter = new DefaultAdapter(this, stringArray);
		listView.setAdapter(defaultAdapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// Position 0 is Route; any other position, here only 1, is Un-Captured.
		if (pos == 0) {
			onRouteClicked();
		} else {
			onUnCapturedClicked();
		}
	}
	
	private void onRouteClicked() {
		// Reusing the downloaded routes needs all three conditions. The download date must equal
		// today, the stored review type must match the shared SELECTED_REVIEW ignoring case, and
		// the selected and loaded merchandiser ids must be equal. Any mismatch, such as routes
		// downloaded yesterday, sends a new request instead.
		if (Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this)) && UserPreferences.getPreferences().getReviewType(this).equalsIgnoreCase(Constants.SELECTED_REVIEW) && UserPreferences.getPreferences().getSelectedMerchandiserId(this) == UserPreferences.getPreferences().getLoadedMerchandiserId(this)) {
			Intent intent = new Intent(this, RouteListScreen.class);
			startActivity(intent);
		} else {
			NetManger.sendAllRouteRequest(this, Constants.SELECTED_REVIEW);
		}
		
	}
	
	private void onUnCapturedClicked() {
		Resources.getResources().showUnCapturedAlert(WrOptionScreen.this, getString(R.string.uncaptured_visit));
	}

}
