/*
 * Chooses a review mode from a list of WW and WR, plus a third entry unless screenType is 3. That
 * entry reads Audit when the project type is 1 and Merchandising otherwise. Each choice writes the
 * mode into the shared Constants.SELECTED_REVIEW before moving on. When screenType is 3, WW and WR
 * open the qualitative measures screen with the merchandiser id; otherwise they open the WR option
 * screen. The third entry loads or reuses routes.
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
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class WwWrSelectionScreen extends BaseActivity implements AdapterView.OnItemClickListener{

	private ArrayList<String> stringArray;
	private DefaultAdapter defaultAdapter;
	private ListView listView;
	private int screenType; 
	private int selectedMerchandiserId; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ww_wr_selection_screen);
		// Both extras default to -1 when the launching intent omits them.
		screenType = getIntent().getIntExtra("screenType", -1);
		selectedMerchandiserId = getIntent().getIntExtra("selectedMerchandiserId", -1);
		listView = (ListView) findViewById(R.id.list);
		
		stringArray = new ArrayList<String>();
		stringArray.add("WW");
		stringArray.add("WR");
		// With screenType 3 the list holds only WW and WR, so the merchandising branch can't be
		// reached.
		if (screenType != 3) {
			if(UserPreferences.getPreferences().getProjectType(this)==1){
				stringArray.add("Audit");	
			}else{
				stringArray.add("Merchandising");
			}
			
		}
		
		defaultAdapter = new DefaultAdapter(this, stringArray);
		listView.setAdapter(defaultAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Items are matched by label rather than position; for example, Audit and Merchandising
		// take the same branch. The final branch handles WR.
		if(stringArray.get(pos).equalsIgnoreCase("WW")){
			wwClicked();
		}else if(stringArray.get(pos).equalsIgnoreCase("Merchandising") || stringArray.get(pos).equalsIgnoreCase("Audit")){
			merchandisingClicked();
		}else{
			wrClicked();
		}
		
	}

	private void wwClicked() {
		// Shared static state: WrOptionScreen compares it with the stored review type to decide
		// whether to request routes again.
		Constants.SELECTED_REVIEW = "WW";
		if (screenType == 3) {
			Intent intent = new Intent(this, QualitativeMeasuresScreen.class);
			intent.putExtra("selectedMerchandiserId", selectedMerchandiserId);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, WrOptionScreen.class);
			startActivity(intent);
		}

	}

	private void wrClicked() {
		
		Constants.SELECTED_REVIEW = "WR";
		if (screenType == 3) {
			Intent intent = new Intent(this, QualitativeMeasuresScreen.class);
			intent.putExtra("selectedMerchandiserId", selectedMerchandiserId);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, WrOptionScreen.class);
			startActivity(intent);
		}

	}	

	private void merchandisingClicked() {
		Constants.SELECTED_REVIEW = "MERCHANDISING";
		// Same reuse test as in WrOptionScreen, but against the literal "MERCHANDISING", so both
		// the Audit and Merchandising labels share it.
		if (Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this)) && UserPreferences.getPreferences().getReviewType(this).equalsIgnoreCase("MERCHANDISING") && UserPreferences.getPreferences().getSelectedMerchandiserId(this) == UserPreferences.getPreferences().getLoadedMerchandiserId(this)) {
			Intent intent = new Intent(this, RouteListScreen.class);
			startActivity(intent);
		} else {
			NetManger.sendAllRouteRequest(this, "MERCHANDISING");
		}
		

	}
}
