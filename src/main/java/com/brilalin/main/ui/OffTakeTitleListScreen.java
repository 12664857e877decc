/*
 * Lists the off-take parent titles for the selected shop, route and off-take group, and lets the
 * user leave only after every title has been visited. onCreate fills the header from Resources and
 * reads the selected ids from the shared UploadAbleDataConteiner, then hands them to
 * TakeOffTitleAdapter. Tapping a row records that title as visited, stores its product id in the
 * same container and opens OffTakeInformationScreen. On Back, isVisitedAssetType checks each title
 * through MerchandiserDataDao. When all pass, the asset type "-5" is recorded for the shop and
 * route and the screen finishes; otherwise an alert is shown and the screen stays.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TakeOffTitleAdapter;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class OffTakeTitleListScreen extends BaseListActivity
{
	private TextView date;
	private TextView rootName;
	private TextView shopName;
	/**
	 * Route, shop and group ids are read once in onCreate. isVisitedAssetType uses these stored
	 * values, while the row click and Back handlers read the container again.
	 */
	private String rootId;
	private String shopId;
	private String groupId;
	private ListView listView;
	private TakeOffTitleAdapter adapter;
	String selectedShopTitle = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.off_take_title_list_screen);		
		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);
		rootName =  (TextView)findViewById(R.id.rootname_text);
		rootName =  (TextView)findViewById(R.id.rootname_text);
		date =  (TextView)findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel)+ ": " + Resources.getResources().getChennelName());
		date.setText("2131689682: "+Resources.getResources().getCategoryName());
		
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		groupId = UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId();
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new TakeOffTitleAdapter(shopId, rootId, groupId, OffTakeTitleListScreen.this);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();
	}
	
	/**
	 * Returns true only when every parent title in the adapter is marked visited for this shop and
	 * route with the flag "1". An empty title vector gives true. The loop keeps querying after a
	 * miss, but one unvisited title is enough to return false.
	 */
	private boolean isVisitedAssetType()
	{
		String shopAction = null;
		boolean isVisited = true;
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++)
		{
			shopAction = ((TakeOff)adapter.getParentTitleVector().get(i)).getProductTitle();
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, shopAction, "1"))
			{
				isVisited = false;
			}
		}
		return isVisited;
	}
	
	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) 
	{
		super.onListItemClick(lv, v, position, id);
		
			// Marks the tapped title with the same "1" flag that isVisitedAssetType checks, so the
			// Back gate passes once each row has been opened.
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
															UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
															((TakeOff)adapter.getParentTitleVector().get(position)).getProductTitle(),
															"1");	
		
		// The product id goes into the shared container before startActivity, which is how the
		// chosen product reaches OffTakeInformationScreen.
		UploadAbleDataConteiner.getDataContainer().setSelectedProductId(((TakeOff)adapter.getParentTitleVector().get(position)).getProductId());
		Intent intent=new Intent(OffTakeTitleListScreen.this, OffTakeInformationScreen.class);
		startActivity(intent);
	}
	
	@Override
	protected void onRestart()
	{
		// Redraws the rows when the user comes back to this screen from OffTakeInformationScreen.
		adapter.notifyDataSetChanged();
        super.onRestart();
	}


public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

    if ((keyCode == KeyEvent.KEYCODE_BACK))
    {
        if (isVisitedAssetType())
        {
            MerchandiserDataDao.isShopAssetVisited("-5", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            MerchandiserDataDao.insertVisitedAssetTypeItems("-5", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            finish();
        }
        else
        {
            Resources.getResources().showAlert(OffTakeTitleListScreen.this, OffTakeTitleListScreen.this.getString(R.string.alert_title),OffTakeTitleListScreen.this.getString(R.string.visit_all_offtake_categories));
            return true;
        }
    }
    // The super call runs for other keys and after the visited branch, but not after the alert.
    return super.onKeyDown(keyCode, event);
}
}
