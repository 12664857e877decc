/*
 * Lists the complaint actions of the category chosen on ComplaintsCategoryListScreen. Tapping an
 * action records its id in DataHolder's visited action map, stores the action in
 * UploadAbleDataConteiner for ComplaintsActionScreen, and opens that screen. The back key closes
 * the list only once every listed action has an entry in the visited map; otherwise an alert asks
 * the user to visit them all. The category screen passes null to this map's setter whenever it is
 * created.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ComplaintAdapter;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ComplaintsActionsListScreen extends Activity implements AdapterView.OnItemClickListener{

    private TextView title, details;
    private ListView listView;
	private ArrayList<ComplaintActions> complaintActionsArrayList;
	private ComplaintAdapter complaintAdapter;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.sublist_activity);
	
	title = (TextView) findViewById(R.id.title_text);
	details = (TextView) findViewById(R.id.detail_text);
	listView = (ListView) findViewById(R.id.list);
	// Any exception while loading the actions or building the list shows the no_data alert through
	// showAlertwithFinish instead of the list.
	try {
	    complaintActionsArrayList = LoadDataDao.getComplaintGroupsAction(UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId());
	    // Type 2 and a null category list tell the shared ComplaintAdapter to show actions; the
	    // category screen passes 1 and categories.
	    complaintAdapter = new ComplaintAdapter(ComplaintsActionsListScreen.this, Utils.getStringList(complaintActionsArrayList),2, null, complaintActionsArrayList);
	    title.setText(getString(R.string.category)+":"+ UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getTitle());
	    details.setText(UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getInstruction());
	    listView.setAdapter(complaintAdapter);
	    listView.setOnItemClickListener(ComplaintsActionsListScreen.this);
	} catch (Exception e) {
	    Resources.getResources().showAlertwithFinish(ComplaintsActionsListScreen.this, getString(R.string.alert_title), getString(R.string.no_data));
	}
    }

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter is null when loading failed in onCreate.
		if (complaintAdapter != null) {
			complaintAdapter.notifyDataSetChanged();
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The id is both key and value; isVisited only checks that a key is present.
		DataHolder.getDataHolder().getVisitedComplaintActions().put(complaintActionsArrayList.get(position).getId(), complaintActionsArrayList.get(position).getId());
		UploadAbleDataConteiner.getDataContainer().setComplaintActions(complaintActionsArrayList.get(position));
		startActivity(new Intent(ComplaintsActionsListScreen.this, ComplaintsActionScreen.class));
	}
	/**
	 * True only if every listed action id is in the visited map; an empty list counts as fully
	 * visited.
	 */
	private boolean isVisited() {
		boolean isVisited =true;
		for (ComplaintActions key : complaintActionsArrayList) {
			if(DataHolder.getDataHolder().getVisitedComplaintActions().get(key.getId()) == null){
				isVisited = false;
			}
		}
		return isVisited;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat count check makes a held key act once.
		if(((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
			if(isVisited()){
				finish();
			}else{
				Resources.getResources().showAlert(ComplaintsActionsListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
			}
			// Returning true consumes the back key, so the activity stays open while the alert
			// shows.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
