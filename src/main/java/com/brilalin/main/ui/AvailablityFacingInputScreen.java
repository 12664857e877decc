/*
 * Builds a scrollable entry form with one row per product of the selected category, where each row
 * has an answer radio group, a facing count field and an optional stock field. onCreate loads the
 * products and creates a Boolean state array and two Integer arrays in the shared DataHolder, each
 * sized to the product list. The text watchers write typed numbers into those arrays and keep a
 * running "entered/target" facing total up to date. Save, the back key or any menu item runs
 * backBtn. backBtn refuses to leave while any product state is still null; otherwise it copies the
 * arrays into the upload container under a per-category key, records the visit and finishes.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilalin.main.R;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AvailablityFacingInputScreen extends BaseActivity implements OnTouchListener{
	static Logger LOG = LoggerFactory.getLogger(AvailablityFacingInputScreen.class);
	public static final int MUST_HAVE = 1;
	public static final int FACING = 2;
	public static final int STOCK_COUNT = 3;


	/**
	 * Static, so onCreate and tempStoreProductsData read whatever MUST_HAVE, FACING or STOCK_COUNT
	 * value was last assigned before this screen opened.
	 */
	public static int entryOption;
	/**
	 * One radio group per product, stored at the same index as the product in productVector.
	 */
	private RadioGroup[] a_Items_array;
	private TextView headingText,countText,subHeadingText;
	
	private LinearLayout viewHolderLinearLayout,innerViewHolderLinearLayout;
	private DatabaseHandler databaseHandler;
	private String isShowStock,categoryId;
	private Vector<Product> productVector;
	private Hashtable<String, Vector<Product>> productHash;
	/**
	 * Facing fields indexed like productVector; getCurrentFacing walks the whole array to
	 * recompute the totals.
	 */
	private EditText[] a_textField_array;
	private Handler mHandler = new Handler();
	private Runnable runable= null;
	private String selectedListCateId,key;
	/**
	 * Sum of every product's target facing, built once in onCreate and shown as the denominator of
	 * countText.
	 */
	private int desiredFacingCount;
	/**
	 * Reset and recomputed on each backBtn call, so a row left unanswered blocks only the save
	 * that finds it.
	 */
	boolean emptyFieldCheck = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_collection_screen);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getIntent().getExtras().getString(getString(R.string.shop)));
		headingText.setTextColor(getResources().getColor(R.color.text_color_general));
		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);

		// Seven-character limit, applied to both the facing and the stock fields.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(7);
		InputFilter[] stockFilterArray = new InputFilter[1];
		stockFilterArray[0] = new InputFilter.LengthFilter(5);
		countText = (TextView) findViewById(R.id.count_text);
		categoryId = getIntent().getExtras().getString(getString(R.string.cid));
		// Data type 1 asks LoadDataDao for list mode 1 filtered by the selected chiller type; any
		// other type uses mode 0 filtered by channel id. The flag that controls the stock field is
		// fetched the same way.
		if(UploadAbleDataConteiner.getDataContainer().getDataType() ==1) {
			productVector = LoadDataDao.getProductList(1,Utils.parseInteger(categoryId),Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
			isShowStock = LoadDataDao.isShowHide(0,Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
		}else {
			productVector = LoadDataDao.getProductList(0,Utils.parseInteger(categoryId),Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
			isShowStock = LoadDataDao.isShowHide(UploadAbleDataConteiner.getDataContainer().getDataType(),Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
		}

		// A null or empty list only raises the list alert, so the row arrays stay null and no
		// DataHolder arrays are created on this path.
		if (productVector ==null || productVector.size() == 0) {
			Utils.getInstance();
			Utils.getVectorListAlert(this, productVector);
		}else {
			subHeadingText = (TextView) findViewById(R.id.textHeading);
			subHeadingText.setTextColor(getResources().getColor(R.color.text_color_general));

			// The subheading depends on the data type, the theme and whether the shop extra equals
			// the planogram string.
			if(UploadAbleDataConteiner.getDataContainer().getDataType() ==1) {
				if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
					if (entryOption == FACING) {
						subHeadingText.setText(getString(R.string.add_facing_for_sku));
					} else if (entryOption == MUST_HAVE) {
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					} else if (entryOption == STOCK_COUNT) {
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					}
				}else {
					if (getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planogram))) {
						subHeadingText.setText(getString(R.string.add_facing_for_nestle_chiller));
					} else {
						subHeadingText.setText(getString(R.string.add_stock_count_for_nestle_chiller));

					}
				}
			}else {
				if(Utils.getThemeId(this)==Utils.CADBURY_THEME) {
					if (getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planograming))) {
						subHeadingText.setText(getString(R.string.add_facing));
					} else {
						subHeadingText.setText(getString(R.string.add_available_unit));

					}
				}else {
					if (getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planogram))) {
						subHeadingText.setText(getString(R.string.add_facing));
					} else {
						subHeadingText.setText(getString(R.string.add_available_unit));

					}
				}
			}

			selectedListCateId = getIntent().getExtras().getString(getString(R.string.list_cat_id));
			String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
			int dataType = UploadAbleDataConteiner.getDataContainer().getDataType();
			// Key shared with tempStoreProductsData. For example, data type 0, category "12" and
			// shop "345" give "0_12_345", so each shop and category keeps its own saved values.
			key = dataType+"_"+categoryId+"_"+selectedShopId;
			Vector<PruductsValues> categoryValues = (Vector<PruductsValues>) UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);

			if ((productVector != null)&&(productVector.size() > 0)) {
				a_Items_array = new RadioGroup[productVector.size()];
				Boolean[] productState = new Boolean[productVector.size()];
				Integer[] productfacingarray = new Integer[productVector.size()];
				a_textField_array = new EditText[productVector.size()];

				// The three shared arrays start with every slot null. backBtn treats a null state
				// slot as an unanswered row, and the watchers fill the facing and stock slots by
				// index.
				DataHolder.getDataHolder().setProductState(productState);
				DataHolder.getDataHolder().setProductFacing(productfacingarray);
				DataHolder.getDataHolder().setProductStock(new Integer[productVector.size()]);
				// Replaces the visible-keyboard mode set at the top, so the keyboard stays hidden
				// once the rows exist.
				this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				for (int i = 0; i < productVector.size(); i++) {

					innerViewHolderLinearLayout = new LinearLayout(this);
					innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

					// Accumulates target facings. For example, products with facings 2 and 3 make
					// the counter start at "0/5".
					desiredFacingCount=desiredFacingCount+productVector.get(i).getFacing();

					LinearLayout availablePlus = (LinearLayout) ((LayoutInflater.from(AvailablityFacingInputScreen.this)).inflate(R.layout.toggle_btn_radio_item, null));
					RadioGroup rg = availablePlus.findViewById(R.id.available_radio_group);
					// An id of -1 clears any checked button, so each row starts unanswered.
					rg.check(-1);

					// The row index is also kept as a string tag on the group.
					rg.setOnCheckedChangeListener(new CustomCheckedChanged(availablePlus, productVector.get(i), key));
					rg.setTag(i+"");
					EditText textField = availablePlus.findViewById(R.id.facing_input);
					EditText editText_stock = availablePlus.findViewById(R.id.stock_input);
					// The hint holds the product's target facing, and getCurrentFacing parses it
					// back to rebuild the denominator.
					textField.setHint("" + productVector.get(i).getFacing());
					textField.setFilters(FilterArray);
					textField.setLines(1);
					textField.setTypeface(NetManger.getInstance().font(this));
					textField.setInputType(InputType.TYPE_CLASS_NUMBER);
					textField.setBackground(ContextCompat.getDrawable(this, R.drawable.simple_textbox));
					textField.setTag(getString(R.string.grey));

					editText_stock.setFilters(FilterArray);
					editText_stock.setLines(1);
					editText_stock.setTypeface(NetManger.getInstance().font(this));
					editText_stock.setInputType(InputType.TYPE_CLASS_NUMBER);
					editText_stock.setTag(getString(R.string.grey));

					// Only an exact "Y" shows the stock field; any other value hides it.
					if (isShowStock.equals("Y")) {
						editText_stock.setVisibility(View.VISIBLE);
					} else {
						editText_stock.setVisibility(View.GONE);
					}

					// Each watcher captures its row index i so it writes into the matching slot of
					// the shared arrays.
					StockTextWatcher stockTextWatcher = new StockTextWatcher(editText_stock, i, this);
					editText_stock.addTextChangedListener(stockTextWatcher);

					EdittextWatcher edittextWatcher = new EdittextWatcher(textField, productVector.get(i).getFacing(), i, this);
					textField.addTextChangedListener(edittextWatcher);
					a_textField_array[i] = textField;

					TextView textview_product = availablePlus.findViewById(R.id.product_name);
					textview_product.setText(productVector.get(i).getProductName());
					textview_product.setTextColor(getResources().getColor(R.color.text_color_general));
					textview_product.setTypeface(NetManger.getInstance().font(this));
					textview_product.setTextSize(15);

					innerViewHolderLinearLayout.addView(availablePlus);

					a_Items_array[i] = rg;
					viewHolderLinearLayout.addView(innerViewHolderLinearLayout);
					ImageView i_Horisental_seperator = new ImageView(this);
					i_Horisental_seperator.setImageResource(R.drawable.seperator_bar);
					i_Horisental_seperator.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
					viewHolderLinearLayout.addView(i_Horisental_seperator);
				}

				countText.setText("0"+"/"+desiredFacingCount);

			} else {
				Resources.getResources().showAlert(AvailablityFacingInputScreen.this,getString(R.string.alert_title),getString(R.string.product_not_available));
			}
		}
		
		LOG.debug(" #### AvailablityInputScreen launched ####  ");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Save");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Any selected item, including the single Save entry, goes through the same
		// validate-and-save path.
		backBtn();
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On press, a runnable is posted to run after 2000 ms, and it then reposts itself every
		// 500 ms. Release or cancel removes it and clears the field, so the next press creates a
		// fresh one.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(runable == null) {
				runable = new Runnable() {
					@Override
					public void run() {
						mHandler.postDelayed(this, 500);
					}
				};
			}
			mHandler.postDelayed(runable, 2000 );
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			mHandler.removeCallbacks(runable);
			runable = null;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			mHandler.removeCallbacks(runable);
			runable = null;
		}
		// Returning true consumes every touch event passed to this listener.
		return true;
	}
	private void markRed() {
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String parentId = selectedListCateId;
		String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		// Unless the lookup reports this list category already visited, a visited-category row is
		// inserted for the current shop, asset type, list category and root.
		if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentId, rootId)) {
			MerchandiserDataDao.insertVisitedCategories(shopId, assetTypeId, parentId, rootId);
		}
		if ("MMA Plus".equalsIgnoreCase("PNG")) {
			markAvailibility(this);
		}
	}

	private void markAvailibility(Context mContext) {

		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		// The title joins the first category menu entry and the selected category id with "_", for
		// example "Menu_7".
		String selectedTitle = Resources.getResources().getCategoryMenu(mContext).get(0) + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();

		if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, selectedTitle, "-2")) {
			MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, selectedTitle, "-2");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first back event of a press, so holding the key
		// doesn't run the save path repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backBtn();
		}
		
		return false;
	}

	public void onSubmitDataClick(View v) {
		backBtn();
	}
	
	private void backBtn() {
		if("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 0 && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
			Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_AVAILABILTY_COUNT, Constants.END_TIME);
		}
		// Any product whose state slot is still null makes this true, and then an alert is shown
		// instead of saving.
		emptyFieldCheck = false;
		int i=0;
		for (i=0;i<productVector.size();i++) {
			if(DataHolder.getDataHolder().getProductState()[i] == null) {
				emptyFieldCheck = true;
			}
		}
		if(emptyFieldCheck) {
			Resources.getResources().showAlert(AvailablityFacingInputScreen.this,getString(R.string.alert_title),getString(R.string.visit_all_fields));
		}else {
			// If the copy into the upload container throws, the screen shows a retry alert and
			// stays open, so neither the visit is recorded nor the screen closed.
			try{
				tempStoreProductsData();
			}catch (Exception e) {
				LOG.error("Storing product values failed", e);
				Resources.getResources().showAlert(AvailablityFacingInputScreen.this,getString(R.string.alert_title),getString(R.string.please_retry_later));
				return;
			}
			// The visit is recorded only after the values have been stored successfully.
			markRed();
			finish();
		}
	}

	private void tempStoreProductsData() {
		LOG.debug(" #### tempStoreProductsData method called ####  ");

		Vector<PruductsValues> categoryArray = new Vector<PruductsValues>();
		// When values already exist under this key, they are updated in place by index. That
		// requires the stored vector to hold at least one entry for every current product, in the
		// same order.
		if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) !=null){
			//Checks already contains productlist
			categoryArray=(Vector<PruductsValues>) UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
		}
		if ((productVector != null)&&(productVector.size() > 0)) {
			// Any save with at least one product sets this flag, even when no field was changed.
			CategoriesScreen.isDataEntered = true;
			for (int i = 0; i < productVector.size(); i++) {

				PruductsValues pruductsValues = new PruductsValues();
				pruductsValues.setProductId(productVector.get(i).getProductId());

				// In STOCK_COUNT mode, a true state stores YES with the entered facing. A false
				// state stores NO with an available value of "0". Other modes store only the
				// product id.
				if(DataHolder.getDataHolder().getProductState()[i] !=null && DataHolder.getDataHolder().getProductState()[i]){

					if(entryOption == STOCK_COUNT) {
						pruductsValues.setMustHaveValue(Constants.YES);
						pruductsValues.setAvailableValue(DataHolder.getDataHolder().getProductFacing()[i]+"");
						if (isShowStock.equals("Y")) {
							// A stock slot that was never typed into stays null and is stored as
							// the text "null".
							pruductsValues.setStockCount(DataHolder.getDataHolder().getProductStock()[i]+"");
						}else {
							//keep previously stored stock count
							if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) !=null){
								// When the stock field is hidden, the count saved earlier for the
								// same index is copied, or it is left unset if nothing was saved
								// before.
								pruductsValues.setStockCount(categoryArray.get(i).getStockCount());
							}
						}
					}

				}else{

					if(entryOption == STOCK_COUNT) {
						pruductsValues.setMustHaveValue(Constants.NO);
						if (isShowStock.equals("Y")) {
							pruductsValues.setStockCount(DataHolder.getDataHolder().getProductStock()[i]+"");
						}else {
							//keep previously stored stock count
							if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) !=null){
								pruductsValues.setStockCount(categoryArray.get(i).getStockCount());
							}
						}
						pruductsValues.setAvailableValue("0");
					}

				}

				// set replaces the entry at the product's index; add appends in product order on
				// the first save.
				if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) !=null){
					categoryArray.set(i, pruductsValues);
				}else{
					categoryArray.add(pruductsValues);
				}
			}
		}
		// Writing the vector back to the holder also covers the first save, when categoryArray is
		// a new vector.
		UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(key, categoryArray);
	}

	/**
	 * Colours a facing field against its product's target facing and pushes the typed value into
	 * DataHolder's facing array.
	 */
	public class EdittextWatcher implements TextWatcher {
		EditText editText;
		int availableValue;
		Context context;
		int position;
		public EdittextWatcher(EditText editText,int availableValue,int position ,Context context) {
			this.editText = editText;
			this.availableValue = availableValue;
			this.context = context;
			this.position = position;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// With a target of 3, an empty field turns grey, 2 turns red, and 3 or more turns
			// green. The tag keeps the same colour as a string.
			if(editText.getText().toString().equalsIgnoreCase(""))
			{
				editText.setBackground(ContextCompat.getDrawable(context, R.drawable.simple_textbox));
				editText.setTag(getString(R.string.grey));
			}else
			{
				if(Utils.parseInteger(editText.getText().toString()) >= availableValue)
				{
					editText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_textbox));
					editText.setTag(getString(R.string.green));
				}else
				{
					editText.setBackground(ContextCompat.getDrawable(context, R.drawable.red_textbox));
					editText.setTag(getString(R.string.red));
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

			// The parsed value goes into the same index as the product, and the counter is then
			// rebuilt from every field.
			DataHolder.getDataHolder().getProductFacing()[position] = Utils.parseInteger(editText.getText().toString());
			countText.setText(getCurrentFacing());
		}
	}

	/**
	 * Stores each typed stock number into DataHolder's stock array at the row's index; it does no
	 * styling.
	 */
	public class StockTextWatcher implements TextWatcher
	{
		EditText editText;
		Context context;
		int position;
		public StockTextWatcher(EditText editText,int position ,Context context) {
			this.editText = editText;
			this.context = context;
			this.position=position;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			DataHolder.getDataHolder().getProductStock()[position] = Utils.parseInteger(editText.getText().toString());
		}
	}

	/**
	 * Rebuilds both totals from the fields rather than from the field desiredFacingCount, which
	 * this local variable hides. Targets come from each hint, and actual counts add only non-empty
	 * fields.
	 */
	public String getCurrentFacing(){
		int desiredFacingCount = 0;
		int actualFacingCount = 0;
		for(EditText et:a_textField_array){
			desiredFacingCount = desiredFacingCount+ Utils.parseInteger(et.getHint().toString());
			if(!et.getText().toString().equalsIgnoreCase("")){
				actualFacingCount = actualFacingCount+Utils.parseInteger(et.getText().toString());
			}
		}
		// A total of zero shows the grey tick, a total at or above the target shows green, and
		// anything below shows red. For example, hints 2 and 3 with entries "4" and empty give
		// "4/5" with a red tick.
		if(actualFacingCount == 0){
			countText.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_tick));
		}else{
			if(actualFacingCount >= desiredFacingCount)
			{
				countText.setBackground(ContextCompat.getDrawable(this, R.drawable.green_tick));
			}else
			{
				countText.setBackground(ContextCompat.getDrawable(this, R.drawable.red_tick));
			}
		}


		return ""+actualFacingCount+"/"+desiredFacingCount;
	}
}
