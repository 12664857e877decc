/*
 * Builds a numeric entry form for every product in the off-take group chosen on the previous
 * screen, whose id is read from the shared UploadAbleDataConteiner. Each product gets three input
 * fields, kept in three arrays at the same index as the product in productVector. Pressing back or
 * cancel runs backPress, which copies the fields into the TakeOff objects and updates or inserts
 * one survey row per product. It then marks the shop asset visited. If any field was left blank,
 * an alert is shown and the screen stays open, but the data has already been written.
 */
package com.brilalin.main.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

/**
 * Implements OnTouchListener so a held press can repeat doCalculations on a timer through
 * mHandler.
 */
public class OfTakeInformationCollectionScreen extends BaseActivity implements OnTouchListener {

    private TextView headingText;
    private LinearLayout viewHolderLinearLayout, innerViewHolderLinearLayout;
    /**
     * Parallel arrays, each the length of productVector: index i holds the first, second and third
     * field of product i's row, in that order.
     */
    private EditText[] stock_Items_array, purchased_Items_array, facing_Item_array;
    private Vector<TakeOff> productVector;
    private String groupId;

    private DatabaseHandler databaseHandler = null;
    private Handler mHandler = new Handler();
    /**
     * Holds the pending repeat task; it is null whenever no press is being held.
     */
    private Runnable runable = null;

    /**
     * Reset by backPress before each save and set by tempStoreProductsData when any field is
     * blank.
     */
    boolean emptyFieldCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.off_take_info_collection_screen);

        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());

        // Concatenating with an empty string turns the container's group id into the String the
        // DAO lookup takes.
        groupId = UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId() + "";

        viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);

        InputFilter[] FilterArray = new InputFilter[1];
        // A 7-character limit shared by all three fields of every row.
        FilterArray[0] = new InputFilter.LengthFilter(7);

        InputFilter[] FilterArray1 = new InputFilter[1];
        FilterArray1[0] = new InputFilter.LengthFilter(5);

        productVector = LoadDataDao.getOffTakeProductData(groupId);
        // When the group has no products, no views or arrays are built and the arrays stay null;
        // tempStoreProductsData checks the same condition, so it never reads them.
        if (productVector != null && productVector.size() > 0) {

            stock_Items_array = new EditText[productVector.size()];
            purchased_Items_array = new EditText[productVector.size()];
            facing_Item_array = new EditText[productVector.size()];

            // Keeps the soft keyboard closed when the screen opens, until a field is tapped.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Each product adds three children to the container: its title, a horizontal row of
            // fields, and a separator bar below the row.
            for (int index = 0; index < productVector.size(); index++) {
                TextView tv = new TextView(this);
                tv.setText(productVector.get(index).getProductTitle());
                tv.setTextColor(ColorStateList.valueOf(Color.WHITE));
                tv.setTypeface(null, Typeface.BOLD);
                Typeface typeface = NetManger.getInstance().font(this);
                tv.setTypeface(typeface);
                tv.setTextSize(16);
                viewHolderLinearLayout.addView(tv);

                innerViewHolderLinearLayout = new LinearLayout(this);
                innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Each field has weight 1 out of a sum of 3, so the three fields share the row's
                // free space equally, and the unweighted separator keeps its own size.
                innerViewHolderLinearLayout.setWeightSum(3.0f);

                EditText facingET = new EditText(this);
                facingET.setHint("Stock");
                facingET.setFilters(FilterArray);
                facingET.setLines(1);
                facingET.setTypeface(NetManger.getInstance().font(this));
                facingET.setInputType(InputType.TYPE_CLASS_NUMBER);
                facingET.setText("");
                facingET.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
                facingET.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                innerViewHolderLinearLayout.addView(facingET);
                // The first field of the row is stored as the stock value.
                stock_Items_array[index] = facingET;

                ImageView sperator = new ImageView(this);
                sperator.setImageResource(R.drawable.v_seperator);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(3, 0, 3, 0);
                sperator.setLayoutParams(layoutParams);
                innerViewHolderLinearLayout.addView(sperator);

                EditText stockET = new EditText(this);
                stockET.setHint(getString(R.string.purchased));
                stockET.setFilters(FilterArray);
                stockET.setLines(1);
                stockET.setTypeface(NetManger.getInstance().font(this));
                stockET.setText("");
                stockET.setInputType(InputType.TYPE_CLASS_NUMBER);
                stockET.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                stockET.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
                innerViewHolderLinearLayout.addView(stockET);

                // The second field of the row is stored as the pieces value.
                purchased_Items_array[index] = stockET;
                EditText purchasedCases = new EditText(this);
                purchasedCases.setHint("Facing");
                purchasedCases.setFilters(FilterArray);
                purchasedCases.setLines(1);
                purchasedCases.setTypeface(NetManger.getInstance().font(this));
                purchasedCases.setInputType(InputType.TYPE_CLASS_NUMBER);
                purchasedCases.setText("");
                purchasedCases.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
                purchasedCases.setWidth(getWindowManager().getDefaultDisplay().getWidth() / 2);
                innerViewHolderLinearLayout.addView(purchasedCases);

                // The third field of the row is stored as the facing value.
                facing_Item_array[index] = purchasedCases;
                viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

                ImageView horizentalSeperator = new ImageView(this);
                horizentalSeperator.setImageResource(R.drawable.seperator_bar);
                horizentalSeperator.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                viewHolderLinearLayout.addView(horizentalSeperator);
            }
        } else {
            Utils.getInstance().getVectorListAlert(OfTakeInformationCollectionScreen.this, productVector);
        }
    }

    private void doCalculations(View v) {

    }

    /**
     * A press calls doCalculations at once, then repeats it 2000 ms later and every 500 ms after
     * that until release or cancel. For example, a 3-second hold calls it at 0, 2.0, 2.5 and 3.0
     * s. Returning true consumes the gesture, so the UP event also arrives here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            doCalculations(v);
            if (runable == null) {
                runable = new Runnable() {

                    @Override
                    public void run() {
                        doCalculations(v);
                        // Reposting itself makes the task repeat until removeCallbacks stops it.
                        mHandler.postDelayed(this, 500);
                    }
                };
            }
            mHandler.postDelayed(runable, 2000);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Clearing the field after removal means the next press builds a new task bound to
            // that press's view.
            mHandler.removeCallbacks(runable);
            runable = null;
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a Save item. Selecting it goes to the default handling in onMenuItemSelected.
        menu.add(getString(R.string.save));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so a held key does not save repeatedly. Returning
        // true stops the default finish, so backPress decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onCancelButton(View view) {
        backPress();
    }

    /**
     * Saving always happens before the check, so blank fields are stored as "0" even when the
     * alert keeps the user on the screen.
     */
    private void backPress() {
        emptyFieldCheck = false;
        tempStoreProductsData();

        if (emptyFieldCheck) {
            Resources.getResources().showAlert(OfTakeInformationCollectionScreen.this, getString(R.string.alert_title), getString(R.string.empty_alert));
        } else {
            finish();
        }
    }

    private void tempStoreProductsData() {
        if (productVector != null && productVector.size() > 0) {
            // Sets a static flag read by CategoriesScreen to record that entry took place.
            CategoriesScreen.isDataEntered = true;
            for (int index = 0; index < productVector.size(); index++) {
                String piecesStr = purchased_Items_array[index].getText().toString();
                String stockStr = stock_Items_array[index].getText().toString();
                String facingStr = facing_Item_array[index].getText().toString();

                // A blank field is stored as "0" and raises emptyFieldCheck. The same rule is
                // applied to all three fields.
                if (stockStr.length() > 0) {
                    productVector.get(index).setProductValue(stockStr);
                } else {
                    emptyFieldCheck = true;
                    productVector.get(index).setProductValue("0");
                }
                if (piecesStr.length() > 0) {
                    productVector.get(index).setPiecesValue(purchased_Items_array[index].getText().toString());
                } else {
                    emptyFieldCheck = true;
                    productVector.get(index).setPiecesValue("0");
                }
                if (facingStr.length() > 0) {
                    productVector.get(index).setFacingValue(facing_Item_array[index].getText().toString());
                } else {
                    emptyFieldCheck = true;
                    productVector.get(index).setFacingValue("0");
                }

                // Stamps each product with the current shop, root, group and tertiary timestamp
                // from the shared container.
                productVector.get(index).setShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
                productVector.get(index).setRootId(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                productVector.get(index).setGroupId(UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId());
                productVector.get(index).setGroupTime(UploadAbleDataConteiner.getDataContainer().getTertiaryTimeStamp());

                // The survey id is found from the selected shop and the shop visit timestamp, and
                // both are the same for every product in the loop.
                long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
                // Rows are keyed by survey, group and product id, so saving the screen again
                // overwrites the earlier values instead of adding a duplicate.
                if (MerchandiserDataDao.isOffTakeSurveyDataExitInDB(surveyId, productVector.get(index).getGroupId(), productVector.get(index).getProductId())) {

                    MerchandiserDataDao.updateOffTakeSurveyData(surveyId, productVector.get(index).getGroupId(), productVector.get(index).getProductId(), productVector.get(index).getProductValue(), productVector.get(index).getPiecesValue(), productVector.get(index).getFacingValue());

                } else {
                    MerchandiserDataDao.insertOffTakeSurveyData(surveyId, productVector.get(index).getGroupId(), productVector.get(index).getProductId(), productVector.get(index).getProductValue(), productVector.get(index).getPiecesValue(), productVector.get(index).getFacingValue());
                }
            }
        }

        // Marks the shop asset visited even when the group had no products.
        MerchandiserDataDao.isShopAssetVisited("-5", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        MerchandiserDataDao.insertVisitedAssetTypeItems("-5", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

    }

}
