/*
 * Builds a data-entry screen with one numeric field per product. onCreate loads the products from
 * LoadDataDao, choosing the query from the data type held in the shared UploadAbleDataConteiner
 * and the category id passed in the launching intent. The static entryOption decides which of
 * three values the fields capture: must have, facing or stock count. In the facing-style modes an
 * EdittextWatcher colours each field against its target and refreshes a running total through
 * getCurrentFacing. The back key, the menu item and the submit button all lead into backBtn, which
 * requires every field to be filled, writes the values into the shared category holder through
 * tempStoreProductsData, and then marks the category as visited and closes the screen.
 * a_Items_array is filled in step with productVector, so every loop pairs field i with product i.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InformationCollectionInputScreen extends BaseActivity implements
		View.OnTouchListener {

	static Logger LOG = LoggerFactory.getLogger(InformationCollectionInputScreen.class);
	private TextView headingText, subHeadingText;
	private LinearLayout viewHolderLinearLayout, innerViewHolderLinearLayout;
	private Vector<Product> productVector;
	/**
	 * Being static, this value is shared by all instances and is never assigned in this class.
	 * onCreate reads it to configure the fields, and tempStoreProductsData reads it to decide
	 * which PruductsValues field receives the typed value.
	 */
	public static int entryOption;
	/**
	 * These three codes are the values entryOption is compared against. Any other value gets plain
	 * fields with no watcher, and tempStoreProductsData then stores only the product id.
	 */
	public final static int MUST_HAVE = 1;
	public final static int FACING = 2;
	public final static int STOCK_COUNT = 3;
	/**
	 * These plus and minus arrays are parallel to productVector. doCalculations finds which
	 * product to step by comparing the touched view against their entries.
	 */
	private ImageView[] a_plus_array, a_minus_array;
	private EditText[] a_Items_array;
	private boolean isNonCompliant = false;
	/**
	 * This is the category-holder key built in onCreate as dataType_categoryId_shopId.
	 * tempStoreProductsData reads and writes the stored values under it.
	 */
	private String key;

	private Hashtable<String, Vector<Product>> productHash;

	private String categoryId;

	/**
	 * This is the list category id from the intent. markRed uses it to look up and insert the
	 * visited-category row.
	 */
	private String selectedListCateId;
	/**
	 * mHandler and runable implement the press-and-hold repeat in onTouch. runable is non-null
	 * only while a press is in progress.
	 */
	private Handler mHandler = new Handler();
	private Runnable runable = null;
	/**
	 * This is set by backBtn when any field is empty, and reset and set again per empty field by
	 * tempStoreProductsData.
	 */
	boolean emptyFieldCheck = false;
	private TextView countText;
	/**
	 * This sums the facing or depth targets of every watched field. It gives the denominator of
	 * the initial "0/N" count label.
	 */
	private int desiredFacingCount;

	/**
	 * onCreate sets the heading from the shop extra, loads the product list, picks the sub-heading
	 * text, and then builds one label, one field and one separator per product.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_collection_screen);
		// The keyboard is first requested visible. Once product fields are built, it is switched
		// to always hidden further down.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getIntent().getExtras().getString(
				getString(R.string.shop)));
		headingText.setTextColor(getResources().getColor(
				R.color.text_color_general));
		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
		countText = (TextView) findViewById(R.id.count_text);
		InputFilter[] FilterArray = new InputFilter[1];
		// Each entered value is capped at seven characters by this filter.
		FilterArray[0] = new InputFilter.LengthFilter(7);

		InputFilter[] SkuFilterArray = new InputFilter[1];
		SkuFilterArray[0] = new InputFilter.LengthFilter(5);

		categoryId = getIntent().getExtras().getString(getString(R.string.cid));

		/**** For Chiller Starts ****/
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {

			// For data types 1 and 2, the type number, the flag "Y" and the parsed selected
			// chiller type go to getChillerProduct. The parsed category id narrows the query only
			// when the selected category's subcategory flag equals "Y" ignoring case; otherwise -1
			// is passed in its place.
			if (UploadAbleDataConteiner.getDataContainer()
					.getSelectedCategory().getHasSubcategories() != null
					&& UploadAbleDataConteiner.getDataContainer()
							.getSelectedCategory().getHasSubcategories()
							.equalsIgnoreCase("Y")) {
				productVector = LoadDataDao.getChillerProduct(
						1, "Y", Utils
								.parseInteger(UploadAbleDataConteiner
										.getDataContainer()
										.getSelectedChillerType()), Utils
								.parseInteger(categoryId));
			} else {
				productVector = LoadDataDao.getChillerProduct(
						1, "Y", Utils
								.parseInteger(UploadAbleDataConteiner
										.getDataContainer()
										.getSelectedChillerType()), -1);
			}

		} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {

			if (UploadAbleDataConteiner.getDataContainer()
					.getSelectedCategory().getHasSubcategories() != null
					&& UploadAbleDataConteiner.getDataContainer()
							.getSelectedCategory().getHasSubcategories()
							.equalsIgnoreCase("Y")) {
				productVector = LoadDataDao.getChillerProduct(
						2, "Y", Utils
								.parseInteger(UploadAbleDataConteiner
										.getDataContainer()
										.getSelectedChillerType()), Utils
								.parseInteger(categoryId));
			} else {
				productVector = LoadDataDao.getChillerProduct(
						2, "Y", Utils
								.parseInteger(UploadAbleDataConteiner
										.getDataContainer()
										.getSelectedChillerType()), -1);
			}

		} else {
			// Every other data type loads through getProductList with 0, the parsed category id
			// and the parsed selected channel id.
			productVector = LoadDataDao.getProductList(0, Utils
					.parseInteger(categoryId), Utils
					.parseInteger(UploadAbleDataConteiner.getDataContainer()
							.getSelectedChannelId()));
		}
		/**** For Chiller Ends ****/

		if (productVector == null || productVector.size() == 0) {

			// On a null or empty list only an alert is shown. No fields are built and the arrays
			// stay null.
			Utils.getInstance().getVectorListAlert(this,
					productVector);

		} else {

			subHeadingText = (TextView) findViewById(R.id.textHeading);
			subHeadingText.setTextColor(getResources().getColor(
					R.color.text_color_general));
			// Chiller check-in case.
			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
				
				// For data type 1 under the Cadbury theme the sub-heading follows entryOption,
				// with must have and stock count sharing one text. Under other themes it depends
				// on whether the shop extra equals the planogram string.
				if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
					if (entryOption == FACING) {
						subHeadingText.setText(getString(R.string.add_facing_for_sku));
					} else if (entryOption == MUST_HAVE) {
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					} else if(entryOption == STOCK_COUNT) {
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					}
				} else {
				
					if ("MMA Plus".equals("PNG")) {
						subHeadingText.setText(getString(R.string.add_facing));
					} else if (getIntent().getExtras().getString(
									getString(R.string.shop)).equals(getString(R.string.planogram))) {
						subHeadingText.setText(getString(R.string.add_facing_for_nestle_chiller));
					} else {
						subHeadingText.setText(getString(R.string.add_stock_count_for_nestle_chiller));
					}
				}
			} else {
				// For the other data types the sub-heading compares the shop extra with the
				// planograming string under the Cadbury theme and with the planogram string
				// otherwise. It shows the facing text on a match and the available-unit text
				// otherwise.
				if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
					if (getIntent().getExtras().getString(
							getString(R.string.shop)).equals(
									getString(R.string.planograming))) {
						subHeadingText
								.setText(getString(R.string.add_facing));
					} else {
						subHeadingText
								.setText(getString(R.string.add_available_unit));
					}
				} else {
					if (getIntent().getExtras().getString(
							getString(R.string.shop)).equals(
									getString(R.string.planogram))) {
						subHeadingText
								.setText(getString(R.string.add_facing));
					} else {
						subHeadingText
								.setText(getString(R.string.add_available_unit));
					}
				}
			}

			selectedListCateId = getIntent().getExtras().getString(
					getString(R.string.list_cat_id));

			String shopId = UploadAbleDataConteiner.getDataContainer()
					.getSelectedShopId();

			int dataType = UploadAbleDataConteiner.getDataContainer().getDataType();

			// For example, data type 1, category "12" and shop "40" give the key "1_12_40". The
			// same product list must produce the same key on a later visit for earlier values to
			// be found.
			key = dataType + "_" + categoryId +"_"+ shopId;

			Vector<PruductsValues> pruductsValues = (Vector) UploadAbleDataConteiner.getDataContainer()
					.getCategoryHolder().get(key);

			if (productVector != null && productVector.size() > 0) {
				// All three arrays are sized to the product count so that index i always refers to
				// productVector.get(i).
				a_plus_array = new ImageView[productVector.size()];
				a_Items_array = new EditText[productVector.size()];
				a_minus_array = new ImageView[productVector.size()];
				getWindow()
						.setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				// Each product adds three views in order to the vertical holder: a centred name
				// label, a horizontal row holding its field, and a full-width separator bar.
				for (int i = 0; i < productVector.size(); i++) {

					TextView productTextView = new TextView(this);
					productTextView.setText(productVector.get(i)
							.getProductName());
					productTextView.setTextColor(getResources().getColor(
							R.color.text_color_general));
					productTextView.setTypeface(NetManger.getInstance().font(
							this));
					productTextView.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					productTextView.setTextSize(15);
					viewHolderLinearLayout.addView(productTextView);

					innerViewHolderLinearLayout = new LinearLayout(this);
					innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					innerViewHolderLinearLayout
							.setGravity(Gravity.CENTER_HORIZONTAL);

					// Every field starts with the "available" hint, numeric input, a single line,
					// the grey textbox and the grey tag. The mode branches below may replace the
					// hint and background.
					EditText editText = new EditText(this);
					editText.setHint(getString(R.string.available));
					editText.setFilters(FilterArray);
					editText.setLines(1);
					editText.setTypeface(NetManger.getInstance().font(this));

					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
					editText.setBackground(ContextCompat.getDrawable(this,R.drawable.simple_textbox));
					editText.setTag(getString(R.string.grey));

					if ("MMA Plus".equals("PNG")) {
						editText.setBackground(ContextCompat.getDrawable(this,R.drawable.blank_textfield));
						countText.setVisibility(View.GONE);
						editText.setHint(""
								+ productVector.get(i).getFacing());
						if(productVector.get(i).getIsCompetitionProduct()==Constants.SCANDARY_DISPLAY_TYPE_COMPETITION){
							productTextView.setTextColor(getResources().getColor(R.color.competition_color));
						}else{
							productTextView.setTextColor(getResources().getColor(R.color.text_color_general));
						}
						
					} else {

						// In facing mode the product's facing target becomes both the watcher
						// threshold and the hint. getCurrentFacing later sums these hints as the
						// target total.
						if (entryOption == FACING) {

							EdittextWatcher ed = new EdittextWatcher(editText,
									productVector.get(i).getFacing(),
									InformationCollectionInputScreen.this);
							editText.addTextChangedListener(ed);
							desiredFacingCount = desiredFacingCount + productVector.get(i).getFacing();
							
							editText.setHint(""
									+ productVector.get(i).getFacing());
							countText.setVisibility(View.VISIBLE);

						} else if (entryOption == MUST_HAVE) {
							// In must-have mode, data type 0 gets a plain field with the count
							// hidden. Other data types use the product depth the same way facing
							// mode uses facing.
							if (UploadAbleDataConteiner.getDataContainer()
									.getDataType() == 0) {
								editText.setBackground(ContextCompat.getDrawable(this,R.drawable.blank_textfield));
								countText.setVisibility(View.GONE);
							} else {
								EdittextWatcher ed = new EdittextWatcher(
										editText,
										productVector.get(i).getDepth(),
										InformationCollectionInputScreen.this);
								editText.addTextChangedListener(ed);
								desiredFacingCount = desiredFacingCount + productVector.get(i).getDepth();
								
								editText.setHint(""
										+ productVector.get(i).getDepth());
								countText.setVisibility(View.VISIBLE);
							}
						} else {
							// Stock count, or any other option, gets a plain field with no watcher
							// and a hidden count label.
							editText.setBackground(ContextCompat.getDrawable(this,R.drawable.blank_textfield));
							countText.setVisibility(View.GONE);
						}
					}

					innerViewHolderLinearLayout.addView(editText);
					// The field is stored at the same index as its product. backBtn,
					// tempStoreProductsData and getCurrentFacing all rely on this pairing.
					a_Items_array[i] = editText;
					viewHolderLinearLayout.addView(innerViewHolderLinearLayout);
					ImageView seperatorBarImageView = new ImageView(this);
					seperatorBarImageView.setImageResource(R.drawable.seperator_bar);
					seperatorBarImageView
							.setLayoutParams(new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT));
					viewHolderLinearLayout.addView(seperatorBarImageView);

				}
				
				// The label starts at zero entered over the summed targets, for example "0/7" for
				// targets 3 and 4.
				countText.setText("0"+"/"+ desiredFacingCount);

			} else {
				Resources
						.getResources()
						.showAlert(
								InformationCollectionInputScreen.this,
								InformationCollectionInputScreen.this
										.getString(R.string.alert_title),
								getString(R.string.product_not_available));
			}

		}
		

	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// This adds a single "Save" item. onMenuItemSelected treats any item as a save.
		menu.add("Save");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Selecting any menu item runs the same validate, store and close path as the back key.
		backBtn();
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {

		// A press steps the value once immediately. If held, runable steps again after 2000 ms and
		// then reposts itself every 500 ms.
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
			// Releasing or cancelling removes the pending repeat. Clearing runable lets the next
			// press create a fresh one bound to its own view.
			mHandler.removeCallbacks(runable);
			runable = null;
		}
		// The touch is always consumed, so the touched view receives no further default handling.
		return true;
	}

	/**
	 * doCalculations finds the index whose plus or minus view is v and steps that product's field,
	 * stopping at the first match. If the text cannot be parsed, the count starts from 0.
	 */
	public void doCalculations(View v) {

		for (int i = 0; i < productVector.size(); i++) {
			int count1 = 0;
			if (v == a_plus_array[i]) {
				try {
					count1 = Utils.parseInteger(a_Items_array[i]
							.getText().toString());
				} catch (Exception e) {

				}
				// For example, a field showing "4" becomes "5".
				count1 = count1 + 1;
				a_Items_array[i].setText("" + count1);
				break;
			} else if (v == a_minus_array[i]) {
				try {
					count1 = Utils.parseInteger(a_Items_array[i]
							.getText().toString());
				} catch (Exception e) {

				}
				// Decrementing stops at zero, so a field showing "0" is left unchanged.
				if (count1 > 0) {
					count1 = count1 - 1;
					a_Items_array[i].setText("" + count1);
				}
				break;
			}
		}
	}

	/**
	 * markRed looks up the visited state for the current shop, asset type, list category and root
	 * category. It inserts the row only when none exists, so repeated saves do not add duplicate
	 * visits.
	 */
	private void markRed() {

		String shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		String rootCatId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedRootId();
		String assetType = UploadAbleDataConteiner.getDataContainer()
				.getSelectedAssetType();
		boolean isCategoryVisited = MerchandiserDataDao.isCategoryVisited(
				shopId, assetType, selectedListCateId, rootCatId);

		if (!isCategoryVisited) {
			MerchandiserDataDao.insertVisitedCategories(shopId, assetType,
					selectedListCateId, rootCatId);
		}
	}

	// handle the key press events here itself
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled here. Repeated events from a held key are passed on
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backBtn();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The submit button runs the same path as the back key and the menu item.
	 */
	public void onSubmitDataClick(View v) {
		backBtn();
	}

	private void backBtn() {
		if ("MMA Plus".equals("PNG")) {
			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
				if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
					Utils.saveSurveyTiming(this,Constants.SCREEN_TYPE_FACING,Constants.END_TIME);
				}
			} else {
				Utils.saveSurveyTiming(this,Constants.SCREEN_TYPE_FACING,Constants.END_TIME);
			}
			
		}
		// Fields are filled when their text is non-empty; the value itself is not checked here.
		// The screen can be left only after every field has some text.
		int filledItems = 0;
		for (int i = 0; i < productVector.size(); i++) {
			String value = a_Items_array[i].getText().toString();
			// This is for checking whether user entered any value into all
			// editext boxes.
			if (value.length() > 0) {
				filledItems++;
			}
		}
		if (filledItems == productVector.size()) {
			emptyFieldCheck = false;
		} else {
			emptyFieldCheck = true;
		}
		if (emptyFieldCheck) {
			Resources.getResources().showAlert(InformationCollectionInputScreen.this,
					InformationCollectionInputScreen.this.getString(R.string.alert_title),
							getString(R.string.visit_all_fields));

		} else {
			// Errors while storing are printed and shown, and the screen then stays open without
			// the marking and closing steps.
			try {
				// Values are written before any visit marking. If storing throws, the alert is
				// shown and the method returns early, leaving the screen open.
				tempStoreProductsData();
			} catch (Exception e) {
				e.printStackTrace();
				Resources.getResources().showAlert(InformationCollectionInputScreen.this,
						getString(R.string.alert_title), getString(R.string.please_retry_later));
				return;
			}
			if ("MMA Plus".equals("PNG")
					&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY
					&& UploadAbleDataConteiner.getDataContainer().getDataType() == 0 
					&& !UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE)) {
				markRed();
				if (productVector != null && productVector.size() > 0) {
					CategoriesScreen.isDataEntered = true;
					ArrayList<Product> nonCompliantProducts = new ArrayList<>();
					float pngFacing = 0;
					float competitionFacing = 0;
					for (int i = 0; i < productVector.size(); i++) {
						String value = a_Items_array[i].getText().toString();
						int lFacing = Utils.parseInteger(value);
						if (lFacing < productVector.get(i).getFacing()) {
							isNonCompliant = true;
							nonCompliantProducts.add(productVector.get(i));
						}
						if (productVector.get(i).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION) {
							competitionFacing = competitionFacing + lFacing;
						} else {
							pngFacing = pngFacing + lFacing;
						}
					}
					float totalFacing = competitionFacing + pngFacing;
					float shareAchieved = (pngFacing/totalFacing)*100;
					float lRequiredFacing = (totalFacing*DataHolder.getDataHolder().getDesiredFacing())/100 - pngFacing;
					Resources.getResources().showShelfShareExitAlert(InformationCollectionInputScreen.this,
							shareAchieved,lRequiredFacing,pngFacing,Utils.parseInteger(categoryId),nonCompliantProducts);
				}
			} else if ("MMA Plus".equals("PNG")
					&& UploadAbleDataConteiner.getDataContainer()
							.getDataType() == 1) {
				String compliantString = "";
				ArrayList<Product> nonCompliantProducts = new ArrayList<>();
					for (int i = 0; i < productVector.size(); i++) {
						String value = a_Items_array[i].getText().toString();
						int lFacing = Utils.parseInteger(value);
						if (lFacing < productVector.get(i).getFacing()) {
							isNonCompliant = true;
							nonCompliantProducts.add(productVector.get(i));
						}
						if (isNonCompliant) {
							compliantString = getString(R.string.non_compliant);
						} else {
							compliantString = getString(R.string.compliant);
						}
					}
					Resources.getResources().showCompliantAlert(InformationCollectionInputScreen.this,getString(R.string.alert_title),compliantString,nonCompliantProducts);
			} else {
				// After a successful store this records the visit and closes the screen.
				markCategoryRed();
			}

		}
	}

	public void markCategoryRed() {

		// Marks the selected category as visited, then closes the screen.
		markRed();
		finish();
	}

	/**
	 * tempStoreProductsData builds one PruductsValues per product with its id and the value for
	 * the current entryOption. When values already exist under the key, it copies the other two
	 * fields from the record at the same index. Records are matched by position rather than
	 * product id, so earlier values line up only while the product list keeps its order.
	 */
	private void tempStoreProductsData() {
		emptyFieldCheck = false;
		Vector<PruductsValues> productValueVector = new Vector<PruductsValues>();
		// An existing vector is reused and updated in place rather than copied. The put at the end
		// stores that same vector again under the key.
		if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null) {
			productValueVector = (Vector) UploadAbleDataConteiner.getDataContainer()
					.getCategoryHolder().get(key);
		}
		
		

		if (productVector != null && productVector.size() > 0) {
			CategoriesScreen.isDataEntered = true;
			for (int i = 0; i < productVector.size(); i++) {
				PruductsValues pruductsValues = new PruductsValues();
				pruductsValues.setProductId(productVector.get(i)
						.getProductId());

				String value = a_Items_array[i].getText().toString();
				// If the stored vector is shorter than the product list, a blank record is
				// appended. This keeps get(i) and set(i) in range; for example, a stored size of 2
				// with 3 products adds one blank at index 2.
				if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null
						&& i >= productValueVector.size()) {
					productValueVector.add(new PruductsValues());
				}
				// The typed text goes into the field chosen by entryOption. The other two fields
				// are carried over from the previous record, so a later visit in another mode
				// keeps earlier entries.
				if (value.length() > 0) {
					if (entryOption == MUST_HAVE) {
						pruductsValues.setMustHaveValue(value);
						Log.i("Must Have Value :=", value);
						if(UploadAbleDataConteiner.getDataContainer()
								.getCategoryHolder().get(key)!=null) {
							pruductsValues.setAvailableValue(productValueVector.get(i).getAvailableValue());
							pruductsValues.setStockCount(productValueVector.get(i).getStockCount());
						}
					} else if (entryOption == FACING) {
						pruductsValues.setAvailableValue(value);
						Log.i("Facing Value :=", value);
						if (UploadAbleDataConteiner.getDataContainer()
								.getCategoryHolder().get(key)!=null) {
							pruductsValues.setMustHaveValue(productValueVector.get(i).getMustHaveValue());
							pruductsValues.setStockCount(productValueVector.get(i).getStockCount());
						}
					} else if (entryOption == STOCK_COUNT) {
						pruductsValues.setStockCount(value);
						Log.i("Stock Count :=", value);
						if (UploadAbleDataConteiner.getDataContainer()
								.getCategoryHolder().get(key)!=null) {
							pruductsValues.setMustHaveValue(productValueVector.get(i).getMustHaveValue());
							pruductsValues.setAvailableValue(productValueVector.get(i).getAvailableValue());
						}
					}
				} else {
					// An empty field is stored as "0" and flags emptyFieldCheck.
					emptyFieldCheck = true;
					if (entryOption == MUST_HAVE) {
						pruductsValues.setMustHaveValue("0");
						Log.i("Must Have Value :=", "0");
						if (UploadAbleDataConteiner.getDataContainer()
								.getCategoryHolder().get(key)!=null) {
							pruductsValues.setAvailableValue(
									productValueVector.get(i).getAvailableValue());
							pruductsValues.setStockCount(
									productValueVector.get(i).getStockCount());
						}
					} else if (entryOption == FACING) {
						pruductsValues.setAvailableValue("0");
						Log.i("Facing Value :=", "0");
						if (UploadAbleDataConteiner.getDataContainer()
								.getCategoryHolder().get(key)!=null) {
							pruductsValues.setMustHaveValue(
									productValueVector.get(i).getMustHaveValue());
							pruductsValues.setStockCount(
									productValueVector.get(i).getStockCount());
						}
					} else if (entryOption == STOCK_COUNT) {
						pruductsValues.setStockCount("0");
						Log.i("Stock Count :=", "0");
						if (UploadAbleDataConteiner.getDataContainer()
								.getCategoryHolder().get(key)!=null) {
							pruductsValues.setMustHaveValue(
									productValueVector.get(i).getMustHaveValue());
							pruductsValues.setAvailableValue(
									productValueVector.get(i).getAvailableValue());
						}
					}
				}
				
				// With an existing vector the record replaces index i. With no existing vector a
				// new one is built by appending, leaving the other two fields at their defaults.
				if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null) {
					productValueVector.set(i, pruductsValues);
				} else{
					productValueVector.add(pruductsValues);
				}
			}

			// just add done products data
			UploadAbleDataConteiner.getDataContainer().getCategoryHolder()
					.put(key, productValueVector);

		}
	}

	/**
	 * Here we will be calling attach text WatcherClass for calculating Current facing 
	 */
	public class EdittextWatcher implements TextWatcher {

		/**
		 * Each watcher holds its field, the target it compares against (the product's facing or
		 * depth), and the context used to load drawables.
		 */
		EditText editText;
		int availableValue;
		Context cnt;

		public EdittextWatcher(EditText editText, int availablevalue, Context cnt) {
			this.editText = editText;
			this.availableValue = availablevalue;
			this.cnt = cnt;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// An empty field reverts to grey. A value at or above the target turns green and a
			// lower value turns red; for example, with a target of 3, "3" is green and "2" is red.
			// The tag is updated together with the background.
			if (editText.getText().toString().equalsIgnoreCase("")) {
				editText.setBackground(ContextCompat.getDrawable(cnt,R.drawable.simple_textbox));
				editText.setTag(InformationCollectionInputScreen.this.getString(R.string.grey));
			} else if (Utils.parseInteger(editText.getText().toString()) >= availableValue) {
				editText.setBackground(ContextCompat.getDrawable(cnt,R.drawable.green_textbox));
				editText.setTag(getString(R.string.green));
			} else {
				editText.setBackground(ContextCompat.getDrawable(cnt, R.drawable.red_textbox));
				editText.setTag(getString(R.string.red));
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// After each change, the shared count label is recomputed across all fields, not just
			// this one.
			countText.setText(getCurrentFacing());
		}
	}

	/**
	 * getCurrentFacing adds up every field's hint as the target total and every non-empty field's
	 * text as the current total. For example, hints 3 and 2 with entries "4" and empty give "4/5".
	 * It also sets the label's tick background.
	 */
	public String getCurrentFacing() {
		int dshFacing = 0;
		int curFacing = 0;
		for (int i = 0; i < a_Items_array.length; i++) {
			dshFacing = dshFacing + Utils.parseInteger(a_Items_array[i].getHint().toString());
			if (!a_Items_array[i].getText().toString().equalsIgnoreCase("")) {
				curFacing = curFacing + Utils.parseInteger(a_Items_array[i].getText().toString());
			} 
		}

		// A current total of zero shows the grey tick whatever the target. Reaching or passing the
		// target shows green, and anything in between shows red.
		if(curFacing==0){
			countText.setBackground(ContextCompat.getDrawable(this,R.drawable.grey_tick));
		}else if(curFacing>=dshFacing){
			countText.setBackground(ContextCompat.getDrawable(this,R.drawable.green_tick));
		}else{
			countText.setBackground(ContextCompat.getDrawable(this,R.drawable.red_tick));
		}
		return curFacing + "/" + dshFacing;
	}
}
