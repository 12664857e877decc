/*
 * Builds one entry row per competition product for the selected shop and route, and saves the
 * typed counts when the user backs out. onCreate loads the product list with SyncDao, then adds a
 * name label, a numeric count field, a vertical separator and a horizontal bar for each product.
 * Field i is kept at availableItemsArray[i], matching productVector.get(i). tempStoreProductsData
 * relies on that index match when the back key runs it. It writes each count back to its
 * Competition and through MerchandiserDataDao, then marks asset type "-6" as visited. onTouch sets
 * up a press-and-hold repeat on mHandler that runs until release.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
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
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Competition;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class CompetitionCollectionScreen extends BaseActivity implements
		OnTouchListener {
	private TextView headingText;
	private String rootId, shopId;
	private LinearLayout innerViewHolderLinearLayout;
	private LinearLayout viewHolderLinearLayout;
	/**
	 * Both arrays are sized to productVector in onCreate, so index i always refers to the same
	 * product as productVector.get(i).
	 */
	private EditText[] availableItemsArray, facingItemsArray;
	private AlertDialog alertDialog;
	private String categoryId, groupId;
	private Vector<Competition> productVector;
	private Handler mHandler = new Handler();
	private Runnable runable = null;
	/**
	 * When true, a back press shows the exit alert instead of finishing.
	 */
	boolean emptyFieldCheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.competition_collection_screen);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(Resources.getResources().getSelectedShopName());
		headingText.setSelected(true);

		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);

		// One filter array is shared by every count field and caps input at 7 characters, so the
		// largest count that can be typed is 9999999.
		InputFilter[] availableFilter = { new InputFilter.LengthFilter(7) };
		InputFilter[] facingFilter = new InputFilter[1];
		facingFilter[0] = new InputFilter.LengthFilter(5);
		// A null or empty result skips row building and goes to the alert branch, leaving both
		// arrays null.
		productVector = SyncDao.getCompetitionItem(true, shopId, rootId);
		if (productVector != null && productVector.size() > 0) {
			availableItemsArray = new EditText[productVector.size()];
			facingItemsArray = new EditText[productVector.size()];
			// Keeps the soft keyboard hidden when the window gains focus, even though the screen
			// is full of input fields.
			getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			for (int i = 0; i < productVector.size(); i++) {
				TextView productName = new TextView(this);
				productName.setText(productVector.get(i).getProductTitle());
				productName.setTypeface(NetManger.getInstance().font(this));
				viewHolderLinearLayout.addView(productName);

				innerViewHolderLinearLayout = new LinearLayout(this);
				innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

				// available editext
				EditText availableEditText = new EditText(this);
				availableEditText.setHint(getString(R.string.stock_count));
				availableEditText.setFilters(availableFilter);
				availableEditText.setLines(1);
				availableEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
				availableEditText.setTypeface(NetManger.getInstance().font(this));
				availableEditText.setText("");
				availableEditText.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				// Each count field takes half the display width, for example 360 px on a 720 px
				// wide display.
				availableEditText.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
				innerViewHolderLinearLayout.addView(availableEditText);
				availableItemsArray[i] = availableEditText;

				ImageView verticalSeperator = new ImageView(this);
				verticalSeperator.setImageResource(R.drawable.v_seperator);
				LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				imageViewParams.setMargins(3, 0, 3, 0);
				verticalSeperator.setLayoutParams(imageViewParams);
				innerViewHolderLinearLayout.addView(verticalSeperator);
				// The row is attached only after its children are added, so each product appears
				// as label, then field row, then horizontal bar.
				viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

				ImageView horizentalSeperator = new ImageView(this);
				horizentalSeperator.setImageResource(R.drawable.seperator_bar);
				horizentalSeperator.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				viewHolderLinearLayout.addView(horizentalSeperator);

			}
		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.product_not_available));
		}
	}

	private void doCalculations(View v) {
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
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
			mHandler.removeCallbacks(runable);
			runable = null;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds a single Save item with no id; onMenuItemSelected only passes the selection on to
		// the superclass.
		menu.add(getString(R.string.save));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			tempStoreProductsData();
			if (emptyFieldCheck) {
				Utils.getInstance().showFieldExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
			} else {
				finish();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * If products were loaded, sets CategoriesScreen.isDataEntered and stores every field's text
	 * in its Competition, using "0" for an empty field. For example, a blank field saves "0" and
	 * "12" saves "12". Each product is then written through updateCompetitionCount. Asset type
	 * "-6" is marked visited for the current shop and route even when no products were loaded.
	 */
	private void tempStoreProductsData() {
		if (productVector != null && productVector.size() > 0) {
			CategoriesScreen.isDataEntered = true;
			for (int i = 0; i < productVector.size(); i++) {
				String availableValue = availableItemsArray[i].getText()
						.toString();
				if (availableValue.length() > 0)
					productVector.get(i).setProductCount(availableValue);
				else
					productVector.get(i).setProductCount("0");
				MerchandiserDataDao.updateCompetitionCount(productVector.get(i));
			}
		}
		MerchandiserDataDao
				.isShopAssetVisited(
						"-6",
						UploadAbleDataConteiner.getDataContainer()
								.getSelectedShopId(),
						UploadAbleDataConteiner.getDataContainer()
								.getSelectedRootId());
		MerchandiserDataDao.insertVisitedAssetTypeItems(
				"-6",
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
	}
}
