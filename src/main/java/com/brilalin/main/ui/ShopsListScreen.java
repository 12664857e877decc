/*
 * Shows the shops of the user's selected route in a sortable, searchable list and hands the tapped
 * shop over to the shop action screen. onCreate reads an optional request type from the launching
 * intent, loads the shops, applies the saved sort and binds them to ShopsListAdapter. A tap copies
 * the chosen shop's fields into the shared UploadAbleDataConteiner and Resources singletons before
 * ShopsActionListScreen starts, so later screens depend on that data being set first. For the
 * uncaptured_shops request type, a network request is sent instead of opening the next screen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopsListAdapter;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Date;
import java.util.Vector;

public class ShopsListScreen extends BaseListActivity implements  AdapterView.OnItemLongClickListener{
	
	/**
	 * Route id read from UserPreferences in onCreate, later written to the data container;
	 * abnormal and red-flag shops replace it with the shop's own root id.
	 */
	private String selectedRootId;
	/**
	 * Value of the request_type extra, or null when the activity was opened without one; it picks
	 * the title, whether the add button shows, and what a tap does.
	 */
	private String requestType;
	private ShopsListAdapter adapter = null;
	private Vector<Shop> shopVector;
	private ListView listView;
	private ListView selectedItemLSistView;
	/**
	 * Index of the last tapped row, set in onListItemClick and read by moveNextScreen to pick the
	 * shop from the adapter's vector.
	 */
	private int selectedItemPosition;
    private ImageButton ascending,descending,location,search;
    private EditText searchEditTextField;
    private TextView title;
    private Button add_new_shops;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shops_list_screen);
		
		ascending = (ImageButton)findViewById(R.id.ascending_btn);
		descending = (ImageButton)findViewById(R.id.descending_btn);
		location = (ImageButton)findViewById(R.id.location_btn);
		search = (ImageButton)findViewById(R.id.search_btn);
		searchEditTextField = (EditText)findViewById(R.id.search_text_field);
		add_new_shops=(Button) findViewById(R.id.add_new_shops);
		
		try {
			
			// getExtras() returns null when the intent carries no extras, so the resulting
			// exception is caught and the request type falls back to null.
			requestType= getIntent().getExtras().getString(getString(R.string.request_type));
		} catch (Exception e) {
			requestType=null;
		}
		
		// Abnormal shops are viewed from a special list, so adding shops is not offered there.
		if(requestType!=null && requestType.equals("abnormal_shops")){
			
			add_new_shops.setVisibility(View.GONE);
		}else if("PNG".equalsIgnoreCase("CBL") || "MMA Plus".equalsIgnoreCase("MMA Plus")
				|| "MMA Plus".equalsIgnoreCase("PNG") || "MMA Plus".equalsIgnoreCase("ICE Audit")){
			add_new_shops.setVisibility(View.GONE);
			
		}else
			add_new_shops.setVisibility(View.VISIBLE);
		
		listView = (ListView)findViewById(android.R.id.list);
		selectedRootId = UserPreferences.getPreferences().getUserSelectedRoot(this);
		title = (TextView)findViewById(R.id.shops_list_id);
		
	    // Shops must be loaded and sorted before the adapter is built, because the adapter is
	    // created with this vector.
	    shopVector = getShoplist();
	    
	    loadSort();

		 adapter = new ShopsListAdapter(ShopsListScreen.this, shopVector);
		 listView.setAdapter(adapter);
		 listView.setOnItemLongClickListener(this);
		 
		 if(requestType!=null && requestType.equals("uncaptured_shops")){
			 
			 title.setText("Uncaptured Shops");
		 }else
			 title.setText("Shops on Route");
	}
	
	/**
	 * Returns whatever LoadDataDao.getSelectedRouteShop gives for -1; the local empty Vector is
	 * replaced at once by that result.
	 */
	public Vector<Shop> getShoplist() {
		
	    Vector<Shop> shopVector = new Vector<Shop>();

	    shopVector = LoadDataDao.getSelectedRouteShop(-1);
	    
	    return shopVector;
	}

	/**
	 * Handles a row tap once the device clock passes a date check, then either requests shop
	 * details or moves to the shop action screen.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		super.onListItemClick(l, v, position, id);
		
		Date currentDate = new Date();
		Date serverDate = Utils.getDateFromString(UserPreferences.getPreferences().getServerDate(ShopsListScreen.this));

		// If the device date is earlier than the stored server date, the tap is refused with an
		// alert and nothing is stored or opened.
		if(currentDate.before(serverDate)){
			
			Resources.getResources().showAlert(ShopsListScreen.this, getString(R.string.alert_title), getString(R.string.change_date_alert)); 
		}else{
		
		// The list and position are kept in fields so moveNextScreen, which takes no arguments,
		// can find the chosen shop.
		selectedItemLSistView = l;
		selectedItemPosition = position;
		
		// For uncaptured shops the shop id is parsed to an int and sent with the stored no-visit
		// setting, rather than opening the action screen.
		if(requestType!=null && requestType.equals("uncaptured_shops")){
			
			NetManger.sendShopsDetailRequest(ShopsListScreen.this,Utils.parseInteger(adapter.getShopsVector().get(selectedItemPosition).id), 
					UserPreferences.getPreferences().getNoVisitUncapturedShops(this));
		}else
			moveNextScreen();
		}
	}
	
	/**
	 * Publishes the selected shop to the shared containers and opens ShopsActionListScreen; every
	 * value is read from the adapter's vector at selectedItemPosition.
	 */
	public void moveNextScreen(){
		
		// Location and converted status are cleared first so values from a previously selected
		// shop do not carry over if the new shop's values are not set later.
		UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(null);
		UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(null);
		UploadAbleDataConteiner.getDataContainer().setConvertedShopStatus(null);
		// Default route id; abnormal and red-flag shops overwrite it below with the shop's own
		// rootId.
		UploadAbleDataConteiner.getDataContainer().setSelectedRootId(selectedRootId);
		
		if(requestType!=null && (requestType.equals("abnormal_shops") || requestType.equals("red_flag_shops"))){
			
			
			/***check if shop is in current route*****/
			
			if(requestType.equals("red_flag_shops")){
				
				// Route type is 1 when the red-flag shop belongs to the current route, otherwise
				// 0; both ids are parsed from strings.
				if(MerchandiserDataDao.isShopInCurrentRoute(Utils.parseInteger(adapter.getShopsVector().get(selectedItemPosition).id),
						Utils.parseInteger(adapter.getShopsVector().get(selectedItemPosition).rootId)))
					
					UploadAbleDataConteiner.getDataContainer().setRouteType(1); 
				else UploadAbleDataConteiner.getDataContainer().setRouteType(0);
				
				UploadAbleDataConteiner.getDataContainer().setIsRedFlag("Y");
			}else UploadAbleDataConteiner.getDataContainer().setIsRedFlag("N");
			
			// The shop's root id is also saved as the user's selected route, so it persists beyond
			// this screen.
			UserPreferences.getPreferences().setUserSelectedRoot(ShopsListScreen.this, adapter.getShopsVector().get(selectedItemPosition).rootId);
			UploadAbleDataConteiner.getDataContainer().setSelectedRootId(adapter.getShopsVector().get(selectedItemPosition).rootId);
		}else UploadAbleDataConteiner.getDataContainer().setIsRedFlag("N");
		
		UploadAbleDataConteiner.getDataContainer().setSelectedShopId(adapter.getShopsVector().get(selectedItemPosition).id);
		UploadAbleDataConteiner.getDataContainer().setSelectedDisplayDrive(adapter.getShopsVector().get(selectedItemPosition).isDiskDrive);
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(adapter.getShopsVector().get(selectedItemPosition).isChiilerAvailable);
		UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(adapter.getShopsVector().get(selectedItemPosition).isTakeOffAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedCompetitionAvaiable(adapter.getShopsVector().get(selectedItemPosition).isTakeOffAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(adapter.getShopsVector().get(selectedItemPosition).getIsRtmAllocated());
		selectedShopAddress = adapter.getShopsVector().get(selectedItemPosition).shopAddress;
		selectedShopName =adapter.getShopsVector().get(selectedItemPosition).shop_name;
		String chennelId= adapter.getShopsVector().get(selectedItemPosition).chennelId;
		UploadAbleDataConteiner.getDataContainer().setSelectedChannelId(chennelId);
		// Shop name and address are joined with a single space, e.g. "Corner Mart" and "Main Rd"
		// give "Corner Mart Main Rd".
		Resources.getResources().setSelectedShopName(selectedShopName+" "+selectedShopAddress);
		UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(adapter.getShopsVector().get(selectedItemPosition).latitude);
		UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(adapter.getShopsVector().get(selectedItemPosition).longitude);
		UploadAbleDataConteiner.getDataContainer().setShopAddress(adapter.getShopsVector().get(selectedItemPosition).shopAddress);
		UploadAbleDataConteiner.getDataContainer().setShopName(adapter.getShopsVector().get(selectedItemPosition).shop_name);
		Resources.getResources().setSelectedShopObj(adapter.getShopsVector().get(selectedItemPosition));
		UploadAbleDataConteiner.getDataContainer().setSelectedShopObj(adapter.getShopsVector().get(selectedItemPosition));
        UploadAbleDataConteiner.getDataContainer().setHangerAvailable(adapter.getShopsVector().get(selectedItemPosition).getHangerAllocated());
        // The allocation and module flags are stored as strings by prefixing an empty string to
        // each getter's result.
        UploadAbleDataConteiner.getDataContainer().setTradeLetter(""+adapter.getShopsVector().get(selectedItemPosition).getIsTradeLetterAllocated());
		UploadAbleDataConteiner.getDataContainer().setIsTertiaryModuleActive(""+adapter.getShopsVector().get(selectedItemPosition).getIsTeriaryModuleActive());
		UploadAbleDataConteiner.getDataContainer().setIsAsssetTrackingModuleActive(""+adapter.getShopsVector().get(selectedItemPosition).getIsAssetTrackingModuleActive());
		UploadAbleDataConteiner.getDataContainer().setIsReModuleActive(""+adapter.getShopsVector().get(selectedItemPosition).getIsReRegistrationActive());
		Intent shopMenuIntent = new Intent(ShopsListScreen.this, ShopsActionListScreen.class);
		startActivity(shopMenuIntent);
	}
	
	/**
	 * Name and address of the last selected shop, filled in by moveNextScreen.
	 */
	String selectedShopAddress,selectedShopName;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		
		// Redraws the rows when the user comes back to this screen, so data changed on later
		// screens is shown.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}
	
	/**
	 * Reapplies the sort stored in preferences: 0 ascending, 1 descending, 2 by distance; an empty
	 * or null list is left untouched.
	 */
	private void loadSort(){
		
		if(shopVector!=null && shopVector.size()>0){
			
			int selectedPosition = UserPreferences.getPreferences().getSortSelectedPosition(ShopsListScreen.this);
			
			if(selectedPosition==0){
				
				ascending.setImageResource(R.drawable.ascending_button_hover);
				shopVector = Utils.ascendingSort(shopVector);
			}else if(selectedPosition==1){
				
				descending.setImageResource(R.drawable.descending_button_hover);
				shopVector = Utils.descendingSort(shopVector);
			}else if(selectedPosition==2){
				
				// A distance sort needs a known current location; without one the list keeps its
				// loaded order and no sort button is highlighted.
				if(DataHolder.getDataHolder().getCurrentLocation()!=null){
					
					shopVector = Utils.sortListByDistance(shopVector,DataHolder.getDataHolder().getCurrentLocation());
					location.setImageResource(R.drawable.location_button_hover);
				}
			}
		}
	}
	
	/**
	 * Stores position 0 so loadSort restores this order next time, highlights only the ascending
	 * button, and hands the re-sorted vector to the adapter.
	 */
	public void onAscendingSortClicked(View v){
		
		UserPreferences.getPreferences().setSortSelectedPosition(ShopsListScreen.this, 0);
		ascending.setImageResource(R.drawable.ascending_button_hover);
		descending.setImageResource(R.drawable.descending_button);
		location.setImageResource(R.drawable.location_button);
		shopVector = Utils.ascendingSort(shopVector);
		adapter.refreshAdapter(shopVector);
	}
	
	/**
	 * Same as the ascending handler but with position 1 and the descending order and button.
	 */
	public void onDescendingSortClicked(View v){
		
		UserPreferences.getPreferences().setSortSelectedPosition(ShopsListScreen.this, 1);
		descending.setImageResource(R.drawable.descending_button_hover);
		ascending.setImageResource(R.drawable.ascending_button);
		location.setImageResource(R.drawable.location_button);
		shopVector = Utils.descendingSort(shopVector);
		adapter.refreshAdapter(shopVector);
	}
	
	/**
	 * Sorts by distance from the current location and stores position 2; without a location fix, a
	 * GPS alert is shown and the sort and buttons stay as they were.
	 */
	public void onLocationSortClicked(View v){
		
		if(DataHolder.getDataHolder().getCurrentLocation()!=null){
			
			UserPreferences.getPreferences().setSortSelectedPosition(ShopsListScreen.this, 2);
			shopVector = Utils.sortListByDistance(shopVector,DataHolder.getDataHolder().getCurrentLocation());
			location.setImageResource(R.drawable.location_button_hover);
			descending.setImageResource(R.drawable.descending_button);
			ascending.setImageResource(R.drawable.ascending_button);
			adapter.refreshAdapter(shopVector);
		}else
			Resources.getResources().showAlert(ShopsListScreen.this, getString(R.string.alert_title), getString(R.string.gps_alert));
	}
	
	/**
	 * Toggles the search field's visibility and swaps the button image to match.
	 */
	public void onSearchBtnClick(View v){
		
		if(searchEditTextField.getVisibility()==View.VISIBLE){
			
			search.setImageResource(R.drawable.search_button);
			searchEditTextField.setVisibility(View.GONE);
		}else{
			
			search.setImageResource(R.drawable.search_button_hover);
			searchEditTextField.setVisibility(View.VISIBLE);
		}
		
		// A text watcher is registered on every click; each text change passes the full current
		// text to adapter.filter.
		searchEditTextField.addTextChangedListener(new TextWatcher(){

	            public void afterTextChanged(Editable s){

	            }
	            public void beforeTextChanged(CharSequence s, int start, int count, int after){ }
	            public void onTextChanged(CharSequence s, int start, int before, int count){
	            	
	            	adapter.filter(s.toString()); 
	            }
	        });
	}
    
    /**
     * Opens the add-shop dialog for the selected route, passing the adapter so the dialog has the
     * list it works with.
     */
    public void onAddClick(View v){
    	Resources.getResources().showAddNewShopAlert(ShopsListScreen.this, adapter, Utils.parseInteger(selectedRootId), -1);
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Returning true marks the long press as consumed, so it does nothing else.
		return true;
	}
}
