/*
 * Builds a data-entry screen that shows one numeric field per product of the chosen category and
 * stores the typed values in a shared per-shop cache. onCreate loads the product list by the
 * container's data type, then adds a name label, an input row and a separator for each product. It
 * refills each field from the cached vector stored under the key built from data type, category
 * and shop. The back key, any menu item and the submit button all run backBtn. backBtn requires
 * every field to be filled, merges the values into the cache through tempStoreProductsData, then
 * records the category as visited and closes the screen. productVector and a_Items_array are
 * parallel by index, and the static entryOption decides which of the three stored values the
 * fields edit.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class InformationCollectionInputScreenPG extends BaseActivity implements View.OnTouchListener {
	private TextView headingText;
	private EditText firstEditText;
	private LinearLayout viewHolderLinearLayout, innerViewHolderLinearLayout;
	/**
	 * Per-product plus and minus buttons, compared by identity in doCalculations to find the row a
	 * touch belongs to.
	 */
	private ImageView[] a_plus_array, a_minus_array;
	private DatabaseHandler databaseHandler;
	private String categoryId;

	private boolean isNonCompliant = false;
    /**
     * Input field for each product, with the same index as productVector; read back by backBtn and
     * tempStoreProductsData.
     */
    private EditText[] a_Items_array;

    /**
     * Values of entryOption, which selects whether the fields hold the must-have value, the facing
     * value or the stock count.
     */
    public static final int MUST_HAVE = 1;
	public static final int FACING = 2;
	public static final int STOCK_COUNT = 3;
	/**
	 * mHandler and runable drive the press-and-hold repeat in onTouch; runable is non-null only
	 * while a touch is held.
	 */
	private Handler mHandler = new Handler();
	private Runnable runable = null;

	private String selectedListCateId;
	private TextView subHeadingText;
	/**
	 * Set by backBtn when any field is blank, and set again by tempStoreProductsData when it
	 * stores a "0".
	 */
	boolean emptyFieldCheck = false;
	/**
	 * Static, so its value is shared by every instance and is read both when fields are filled
	 * here and when values are saved.
	 */
	public static int entryOption;

	private Hashtable<String, Vector<Product>> productHash;
	private Vector<Product> productVector;
	/**
	 * Cache key "dataType_categoryId_shopId", built in onCreate and reused by
	 * tempStoreProductsData to write to the same entry.
	 */
	private String key;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_collection_screen);
		// The keyboard is asked for at first, then hidden further down once the product rows
		// exist.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getIntent().getExtras().getString(getString(R.string.shop)));
		headingText.setTextColor(getResources().getColor(R.color.text_color_general));
		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
		// Caps each product field at 7 characters.
		InputFilter[] availableLength = new InputFilter[] { new InputFilter.LengthFilter(7) };
		InputFilter[] otherFiledLength = new InputFilter[] { new InputFilter.LengthFilter(5) };
		categoryId = getIntent().getExtras().getString(getString(R.string.cid));
		// Data types 1 and 2 load chiller products for the selected chiller type. The category id
		// is passed only when the selected category has subcategories, with "Y" matched
		// case-insensitively; otherwise -1 is passed instead of the id.
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null
					&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
				productVector = LoadDataDao.getChillerProduct(1,"Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()),Utils.parseInteger(categoryId));
			} else {
				productVector = LoadDataDao.getChillerProduct(1,"Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()),-1);
			}
		} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
			if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null
					&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
				productVector = LoadDataDao.getChillerProduct(2,"Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()),Utils.parseInteger(categoryId));
			} else {
				productVector = LoadDataDao.getChillerProduct(2,"Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()),-1);
			}
		} else {
			// Any other data type loads the product list for the category and the selected
			// channel.
			productVector = LoadDataDao.getProductList(0, Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
		}
		// With no products, an alert is shown and creation stops before any header or row is
		// built.
		if(productVector == null || productVector.size() == 0){
			Utils.getInstance();
			Utils.getVectorListAlert(this, productVector);
			return;
		}

		subHeadingText = (TextView) findViewById(R.id.textHeading);
		subHeadingText.setTextColor(getResources().getColor(R.color.text_color_general));
		// The sub-heading text is chosen from the data type, the theme and the "shop" extra. For
		// data type 1 under the Cadbury theme, MUST_HAVE and STOCK_COUNT share the same stock
		// prompt.
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			if(Utils.getThemeId(this) == Utils.CADBURY_THEME) {
				if(entryOption == FACING){
					subHeadingText.setText(getString(R.string.add_facing_for_sku));
				}else if(entryOption == MUST_HAVE){
					subHeadingText.setText(getString(R.string.add_stock_for_sku));
				}else if(entryOption == STOCK_COUNT){
					subHeadingText.setText(getString(R.string.add_stock_for_sku));
				}
			}else {
				if ("MMA Plus".equals("PNG")){
					subHeadingText.setText(getString(R.string.add_facing));
				}else {
					if (getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planogram))) {
						subHeadingText.setText(getString(R.string.add_facing_for_nestle_chiller));
					} else {
						subHeadingText.setText(getString(R.string.add_stock_count_for_nestle_chiller));
					}
				}
			}
		} else {
			if(Utils.getThemeId(this) == Utils.CADBURY_THEME) {
				if(getIntent().getExtras().getString(getString(R.string.shop)).equals(getString(R.string.planograming))){
					subHeadingText.setText(getString(R.string.add_facing));
				}else {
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

		final String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		final int dataType = UploadAbleDataConteiner.getDataContainer().getDataType();
		// For example, data type 1, category "12" and shop "305" give the key "1_12_305".
		key = dataType + "_" + categoryId + "_" + shopId;
		// Null when nothing has been saved yet for this key; the refills below then leave every
		// field empty.
		Vector<PruductsValues> pValuesVector = UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
		if(productVector != null && productVector.size() > 0) {
			a_plus_array = new ImageView[productVector.size()];
			a_Items_array = new EditText[productVector.size()];
			a_minus_array = new ImageView[productVector.size()];

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			if(productVector != null && productVector.size() > 0) {
				// Each product adds three views to the container in order: its name, a horizontal
				// row holding its input field, and a separator bar.
				for (int i = 0; i < productVector.size(); i++) {
					TextView productName = new TextView(this);
					productName.setText(productVector.get(i).getProductName());
					productName.setTextColor(getResources().getColor(R.color.text_color_general));
					productName.setTypeface(NetManger.getInstance().font(this));
					productName.setTextSize(15);
					viewHolderLinearLayout.addView(productName);

					innerViewHolderLinearLayout = new LinearLayout(this);
					innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

					EditText firstEditText = new EditText(this);
					firstEditText.setHint(getString(R.string.available));
					firstEditText.setFilters(availableLength);
					firstEditText.setLines(1);
					firstEditText.setTypeface(NetManger.getInstance().font(this));
					firstEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
					// Replaces the hint set two lines above with the product's facing value, so
					// the field shows that number until the user types.
					firstEditText.setHint("" + productVector.get(i).getFacing());
					if ("MMA Plus".equals("PNG")){
						if(productVector.get(i).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION){
							productName.setTextColor(getResources().getColor(R.color.text_color_red));
						}else {
							productName.setTextColor(getResources().getColor(R.color.text_color_general));
						}
					} else {
						if (entryOption== MUST_HAVE) {
							// Refills the field from the cached value for the current entry
							// option; rows beyond the end of the cached vector stay empty.
							firstEditText.setText((pValuesVector != null && i < pValuesVector.size()) ? pValuesVector.get(i).getMustHaveValue() : "");
						} else if (entryOption== FACING) {
							firstEditText.setHint("" + productVector.get(i).getFacing());
							firstEditText.setText((pValuesVector != null && i < pValuesVector.size()) ? pValuesVector.get(i).getAvailableValue() : "");
						} else if (entryOption== STOCK_COUNT) {
							firstEditText.setText((pValuesVector != null && i < pValuesVector.size()) ? pValuesVector.get(i).getStockCount() : "");
						}
					}

					innerViewHolderLinearLayout.addView(firstEditText);
					// Stores the field at the product's index so later loops can read the value
					// for productVector.get(i).
					a_Items_array[i] = firstEditText;
					viewHolderLinearLayout.addView(innerViewHolderLinearLayout);
					ImageView horizentalSeperator = new ImageView(this);
					horizentalSeperator.setImageResource(R.drawable.seperator_bar);
					// The separator spans the full width at its natural height.
					horizentalSeperator.setLayoutParams(new RelativeLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
					viewHolderLinearLayout.addView(horizentalSeperator);
				}
			}else {
				Resources.getResources().showAlert(this,getString(R.string.alert_title), getString(R.string.product_not_available));
			}
		}else {
			Utils.getInstance();
			Utils.getVectorListAlert(InformationCollectionInputScreenPG.this, productVector);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Adds a single "Save" item; onMenuItemSelected treats any selection as a save.
		menu.add("Save");
		return (super.onCreateOptionsMenu(menu));
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item){
		// Runs the full save-and-close path before the default handling.
		backBtn();
		return (super.onMenuItemSelected(featureId, item));
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		// A press steps the value once right away. After 2000 ms the runnable steps again and
		// reposts itself every 500 ms. Held for 3 s, that gives steps at 0, 2.0, 2.5 and 3.0 s,
		// four in all.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			doCalculations(v);
			if (runable == null) {
				runable = new Runnable() {
					@Override
					public void run() {
						doCalculations(v);
						mHandler.postDelayed(this, 500);
					}
				};
			}
			mHandler.postDelayed(runable, 2000);

		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Release or cancel removes the pending repeat, and clearing runable lets the next
			// press create a fresh runnable bound to its own view.
			mHandler.removeCallbacks(runable);
			runable = null;
		}
		// Returns true so every touch event is consumed here.
		return true;
	}

	/**
	 * Scans the rows for the one whose plus or minus button is v and stops at the first match; a
	 * view that matches no row changes nothing.
	 */
	public void doCalculations(View v) {
		int plus = 0, minus = 0, quantity = 0;
		for (int i = 0; i < productVector.size(); i++) {
			if (v == a_plus_array[i]) {
				plus = 0;
				quantity = 0;
				try {
					quantity = Utils.parseInteger(a_Items_array[i].getText()
							.toString());
				} catch (Exception e) {
				}
				// For example, a field reading "4" becomes "5".
				plus = quantity + 1;
				a_Items_array[i].setText("" + plus);
				break;
			} else if (v == a_minus_array[i]) {
				minus = 0;
				quantity = 0;
				try {
					quantity = Utils.parseInteger(a_Items_array[i].getText()
							.toString());
				} catch (Exception e) {
				}
				// Decrements only above zero, so "1" becomes "0" and "0" stays unchanged; the
				// count never goes negative.
				if (quantity > 0) {
					minus = quantity - 1;
					a_Items_array[i].setText("" + minus);
				}
				break;
			}
		}
	}


	/**
	 * Records the list category as visited for the current shop, asset type and root category.
	 */
	private void markRed() {
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String parentCatId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		boolean isVisited = MerchandiserDataDao.isCategoryVisited(shopId, assetTypeId, selectedListCateId, parentCatId);
		// Inserts only when no visited entry exists yet, so repeated saves do not add duplicates.
		if (!isVisited)
			MerchandiserDataDao.insertVisitedCategories(shopId, assetTypeId, selectedListCateId, parentCatId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, so holding the key does not run the save path
		// again on repeats; the default key handling still follows.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			backBtn();
		}
		return super.onKeyDown(keyCode, event);
	}


	// On Submit job
	public void onSubmitDataClick(View v) { backBtn(); }

	/**
	 * Runs from the back key, the menu and the submit button. It refuses to continue while any
	 * field is blank, then caches the values and closes the screen.
	 */
	private void backBtn(){

		if ("MMA Plus".equals("PNG")){
			if(UploadAbleDataConteiner.getDataContainer().getDataType()== 0){
				if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
					Utils.saveSurveyTiming(InformationCollectionInputScreenPG.this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
				}
			}else {
				Utils.saveSurveyTiming(InformationCollectionInputScreenPG.this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
			}
        }

		// Counts the non-empty fields. With 5 products and 4 filled, x is 4, not 5, so the "visit
		// all fields" alert is shown and the screen stays open.
		int x = 0;
		for(int j = 0; j < productVector.size(); j++){
			String availableValue = a_Items_array[j].getText().toString();
			if(availableValue.length() > 0)
				x++;
		}
		if(x == productVector.size()){
			emptyFieldCheck = false;
		}else {
			emptyFieldCheck = true;
		}
		if(emptyFieldCheck){
			// empty field alert
			Resources.getResources().showAlert(InformationCollectionInputScreenPG.this,getString(R.string.alert_title), getString(R.string.visit_all_fields));
		}else {
			// Errors while caching are printed and shown, and the screen then stays open without
			// the marking and closing steps.
			try {
				tempStoreProductsData();
			} catch (Exception e) {
				e.printStackTrace();
				Resources.getResources().showAlert(InformationCollectionInputScreenPG.this,
						getString(R.string.alert_title), getString(R.string.please_retry_later));
				return;
			}
			if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY && UploadAbleDataConteiner.getDataContainer().getDataType()== 0) {
				markRed();
				if(productVector != null && productVector.size() > 0) {
					CategoriesScreen.isDataEntered = true;
					ArrayList<Product> products = new ArrayList<Product>();
					float pngFacing = 0;
					float comFacing = 0;
					for (int i = 0; i < productVector.size(); i++) {
						String availableValue = a_Items_array[i].getText().toString();
						int value = Utils.parseInteger(availableValue);
						if(value < productVector.get(i).getFacing()){
							isNonCompliant = true;
							products.add(productVector.get(i));
						}
						if(productVector.get(i).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION){
							comFacing = comFacing + value;
						}else {
							pngFacing = pngFacing + value;
						}
					}
					float totaltFacing = comFacing + pngFacing;
					float achievedFacing = (pngFacing / totaltFacing)*100;
					float minimumFacing = (((DataHolder.getDataHolder().getDesiredFacing()*totaltFacing)/100)-pngFacing);
					Resources.getResources().showShelfShareExitAlert(InformationCollectionInputScreenPG.this, achievedFacing, minimumFacing, pngFacing,
							Utils.parseInteger(categoryId), products);
				}
			}else if("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType()== 1){
				ArrayList<Product> products = new ArrayList<Product>();
				String alertMessage = "";
				for(int i = 0; i < productVector.size(); i++) {
					String availableValue = a_Items_array[i].getText().toString();
					int value = Utils.parseInteger(availableValue);
					if(value < productVector.get(i).getFacing()){
						isNonCompliant = true;
						products.add(productVector.get(i));
					}
					if(isNonCompliant){
						alertMessage = getString(R.string.non_compliant);
					}else {
						alertMessage = getString(R.string.compliant);
					}
				}
				Resources.getResources().showCompliantAlert(InformationCollectionInputScreenPG.this, getString(R.string.alert_title), alertMessage, products);
			}else {
				// In the remaining case the category is marked visited and the activity finishes.
				markCategoryRed();
			}
		}
	}

	/**
	 * Marks the category visited before finishing. It is public, so code outside this screen can
	 * run the same closing step.
	 */
	public void markCategoryRed() {
		markRed();
		finish();
	}

	/**
	 * Merges the current field values into the cached vector for key. Only the value chosen by
	 * entryOption comes from the fields; the other two are copied from the cached row at the same
	 * index.
	 */
	private void tempStoreProductsData() {
		emptyFieldCheck = false;
		Vector<PruductsValues> pValuesDummtVector = new Vector<PruductsValues>();
		Vector<PruductsValues> pValuesVector;
		// Reuses the cached vector when one exists for key, so this save updates the same object
		// the map already holds.
		if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
			pValuesVector =	UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
		}else {
			pValuesVector = new Vector<PruductsValues>();
		}

		if(productVector != null && productVector.size() > 0) {
			// Sets the static flag on CategoriesScreen whenever there is at least one product row
			// to save.
			CategoriesScreen.isDataEntered = true;

			for (int i = 0; i < productVector.size(); i++) {
				// A new value object is built for every product, carrying its product id plus the
				// three values.
				PruductsValues mPruductsValues = new PruductsValues();
				mPruductsValues.setProductId(productVector.get(i).getProductId());

				String availableValue = a_Items_array[i].getText().toString();
				// Grows a cached vector by an empty entry when index i does not exist yet, so the
				// get(i) and set(i, ...) below always find a row.
				if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null && i >= pValuesVector.size()){
					pValuesVector.add(new PruductsValues());
				}
				// A filled field sets the value for the current entryOption. When a cache exists,
				// the other two values are carried over, so switching between options keeps values
				// entered earlier. Without a cache they are left unset.
				if (availableValue.length() > 0) {
					if (entryOption== MUST_HAVE) {
						mPruductsValues.setMustHaveValue(availableValue);
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
							mPruductsValues.setAvailableValue(pValuesVector.get(i).getAvailableValue());
							mPruductsValues.setStockCount(pValuesVector.get(i).getStockCount());
						}
					}else if (entryOption== FACING) {
						mPruductsValues.setAvailableValue(availableValue);
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
							mPruductsValues.setMustHaveValue(pValuesVector.get(i).getMustHaveValue());
							mPruductsValues.setStockCount(pValuesVector.get(i).getStockCount());
						}
					}else if (entryOption== STOCK_COUNT) {
						mPruductsValues.setStockCount(availableValue);
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
							mPruductsValues.setMustHaveValue(pValuesVector.get(i).getMustHaveValue());
							mPruductsValues.setAvailableValue(pValuesVector.get(i).getAvailableValue());
						}
					}
				} else {
					// A blank field is stored as "0" for the current option and flags
					// emptyFieldCheck, while the other two cached values are still carried over.
					emptyFieldCheck = true;
					if (entryOption== MUST_HAVE) {
						mPruductsValues.setMustHaveValue("0");
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
							mPruductsValues.setAvailableValue(pValuesVector.get(i).getAvailableValue());
							mPruductsValues.setStockCount(pValuesVector.get(i).getStockCount());
						}
					}else if (entryOption== FACING) {
						mPruductsValues.setAvailableValue("0");
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
							mPruductsValues.setMustHaveValue(pValuesVector.get(i).getMustHaveValue());
							mPruductsValues.setStockCount(pValuesVector.get(i).getStockCount());
						}
					}else if (entryOption== STOCK_COUNT) {
						mPruductsValues.setStockCount("0");
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
							mPruductsValues.setMustHaveValue(pValuesVector.get(i).getMustHaveValue());
							mPruductsValues.setAvailableValue(pValuesVector.get(i).getAvailableValue());
						}
					}
				}

				// With an existing cache, row i is replaced in place; otherwise rows are appended
				// in product order, so row i still matches product i.
				if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null){
					pValuesVector.set(i, mPruductsValues);
				}else {
					pValuesVector.add(mPruductsValues);
				}

			}
			// Stores the vector under key, so the next opening of this screen for the same data
			// type, category and shop refills its fields from these values.
			UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(key, pValuesVector);
        }
	}
}
