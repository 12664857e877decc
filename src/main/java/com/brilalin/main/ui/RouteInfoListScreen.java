/*
 * Shows a list backed by RouteInfoAdapter and refreshes it whenever the activity restarts. A
 * request type is read from the launching intent and falls back to -1 when it cannot be read. The
 * next button opens POPIssuedScreen and closes this screen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.RouteInfoAdapter;
import com.brilalin.main.preferences.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RouteInfoListScreen extends BaseListActivity {

	private ListView listView;
	private RouteInfoAdapter adapter;
	private TextView rootName = null;
	private TextView shopName = null;

	/**
	 * Defaults to -1 and stays -1 if the intent carries no readable value.
	 */
	private int requestType = -1;

	private TextView date = null;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_info_list_screen);

		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);


		// getExtras() returns null when the intent has no extras, and the catch turns that failure
		// into -1.
		try {
			requestType = getIntent().getExtras().getInt(
					getString(R.string.request_type));

		} catch (Exception e) {
			requestType = -1;
		}

		
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new RouteInfoAdapter(this);
		listView.setAdapter(adapter);

	}

	/**
	 * Telling the adapter its data changed makes the list redraw when the user returns from
	 * another activity.
	 */
	@Override
	protected void onRestart() {
		
		adapter.notifyDataSetChanged();
		
		super.onRestart();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens POPIssuedScreen and then finishes this screen, so Back from the next screen does not
	 * return here.
	 */
	public void onNextClick(View veiw) {
		if ("MMA Plus".equalsIgnoreCase("MMA Plus")) {
			Intent i = new Intent(this, POPIssuedScreen.class);
			startActivity(i);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
			String currentDate = sdf.format(new Date());
			UserPreferences.getPreferences().setViewDate(this, currentDate);
			UserPreferences.getPreferences().setWizardScreenVisited(this, true);

		}
		finish();
	}

}
