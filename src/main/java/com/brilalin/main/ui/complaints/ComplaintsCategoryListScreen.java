/*
 * Starts the complaint flow by listing the complaint categories for the selected shop group.
 * Creating it resets the DataHolder visited maps and the complaint alert flag. Tapping a category
 * marks it visited, stores it in UploadAbleDataConteiner and opens ComplaintsActionsListScreen.
 * onResume shows the complaint alert view once an action screen has set the flag. Back closes the
 * screen only after every category has been visited, and then records asset type "-30" as visited
 * for the current shop and route.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brilalin.main.adapters.ComplaintAdapter;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ComplaintsCategoryListScreen extends Activity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private ComplaintAdapter complaintAdapter;
	ArrayList<ComplaintCategories> complaintCategoriesArrayList;
	private LinearLayout complaintAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_screen);
		
		listView = (ListView) findViewById(R.id.list);
		complaintAlert = (LinearLayout) findViewById(R.id.complaintAlert);
		
		// Starting the flow resets the visit tracking and alert flag that the list and action
		// screens write to.
		DataHolder.getDataHolder().setVisitedComplaintActions(null);
		DataHolder.getDataHolder().setVisitedComplaintCategories(null);
		DataHolder.getDataHolder().setShowCompalintAlert(false);

		try {
			complaintCategoriesArrayList = LoadDataDao.getComplaintGroupsCategory(UploadAbleDataConteiner.getDataContainer().getSelectedShopGroupId());
			// Type 1 with the category list makes ComplaintAdapter show categories; the action
			// list argument is null.
			complaintAdapter = new ComplaintAdapter(ComplaintsCategoryListScreen.this, Utils.getStringList(complaintCategoriesArrayList), 1, complaintCategoriesArrayList, null);
			listView.setAdapter(complaintAdapter);
			listView.setOnItemClickListener(ComplaintsCategoryListScreen.this);
		} catch (Exception e) {
			Resources.getResources().showAlertwithFinish(ComplaintsCategoryListScreen.this, getString(R.string.alert_title), getString(R.string.no_data));
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DataHolder.getDataHolder().getVisitedComplaintCategories().put(complaintCategoriesArrayList.get(position).getId(), complaintCategoriesArrayList.get(position).getId());
		UploadAbleDataConteiner.getDataContainer().setSelectedComplaintCategory(complaintCategoriesArrayList.get(position));
		startActivity(new Intent(ComplaintsCategoryListScreen.this, ComplaintsActionsListScreen.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set when yes is tapped on ComplaintsActionScreen, so the alert appears after
		// returning here.
		if(DataHolder.getDataHolder().isShowCompalintAlert()){
			complaintAlert.setVisibility(View.VISIBLE);
		}else{
			complaintAlert.setVisibility(View.GONE);
		}
		if (complaintAdapter != null) {
			complaintAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * True only if every listed category id is in the visited map; an empty list counts as fully
	 * visited.
	 */
	private boolean isVisited() {
		boolean isVisited =true;
		for (ComplaintCategories key : complaintCategoriesArrayList) {
			if(DataHolder.getDataHolder().getVisitedComplaintCategories().get(key.getId()) == null){
				isVisited = false;
			}
		}
		return isVisited;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
			if(isVisited()){
				// markRed runs only on this path, after all categories have been visited and
				// before the screen closes.
				markRed();
				finish();
			}else{
				Resources.getResources().showAlert(ComplaintsCategoryListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Inserts the "-30" visited entry for the current shop and route only when isShopAssetVisited
	 * reports none, so repeated exits do not add duplicates.
	 */
	private void markRed(){
		if(!MerchandiserDataDao.isShopAssetVisited("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())){
			MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}
	}
}
