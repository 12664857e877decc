/*
 * Collects a yes-or-no answer for each product of one category and saves the answers for the
 * current shop. onCreate loads the products and builds a bold name, a radio group and a separator
 * bar for each one. onCheckedChanged keeps each group's answer in productState, at the same index
 * as its product. On Back or the Save menu, tempStoreProductsData turns the answers into values in
 * the shared upload container. The screen closes only if every product was answered; otherwise an
 * exit alert is shown.
 */
package com.brilalin.main.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Shows one yes/no radio group per product of the category named by the intent, and stores the
 * answers as "Y"/"N" values keyed by data type, category id and shop id.
 */
public class InformationCollectionScreen extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * innerViewHolderLinearLayout is replaced for each product, so after onCreate it holds only
     * the last row.
     */
    private LinearLayout viewHolderLinearLayout, innerViewHolderLinearLayout;

    private Vector<Product> productVector;
    /**
     * a_plus_array and productState run parallel to productVector, so index i in each belongs to
     * the same product. onCheckedChanged depends on this to map a group back to its product.
     */
    private RadioGroup[] a_plus_array;
    private Hashtable<String, Vector<Product>> productHash;
    /**
     * A boxed Boolean, so null means the product has not been answered. It is saved as "N" but
     * also sets emptyFieldCheck.
     */
    private Boolean[] productState;
    private TextView headingText;
    private String categoryId;
    /**
     * Set by each tempStoreProductsData call. It is true when at least one product is unanswered,
     * and it decides between the exit alert and finish.
     */
    boolean emptyFieldCheck=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_collection_screen);
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(getIntent().getExtras().getString(getString(R.string.shop)));
        viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(7);
        InputFilter[] filters1 = new InputFilter[1];
        filters1[0] = new InputFilter.LengthFilter(5);
        categoryId = getIntent().getExtras().getString(getString(R.string.cid));
        // The products of the category in the selected channel, as the input screens load them.
        productVector = LoadDataDao.getProductList(0, Utils.parseInteger(categoryId),
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        // With a null or empty product list, no arrays or rows are built and only the alert shows.
        // The later methods check productVector again before using the arrays.
        if (productVector != null
                && productVector.size() > 0) {
            a_plus_array=new RadioGroup[productVector.size()];
            productState = new Boolean[productVector.size()];
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            for (int i = 0; i < productVector.size(); i++) {
                TextView productName = new TextView(this);
                productName.setText(productVector.get(i).getProductName());
                productName.setTextColor(getResources().getColor(R.color.dark_gray_color));
                productName.setTypeface(null, Typeface.BOLD);
                productName.setTextSize(16);
                viewHolderLinearLayout.addView(productName);
                innerViewHolderLinearLayout = new LinearLayout(this);
                innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                // Each product gets its own RadioGroup instance from the same layout. The activity
                // is the listener for all of them.
                View radioGroup = LayoutInflater.from(this).inflate(R.layout.radio_group, null);
                RadioGroup availablePlus = (RadioGroup) radioGroup;
                innerViewHolderLinearLayout.addView(availablePlus);
                availablePlus.setOnCheckedChangeListener(this);
                // The group is stored at index i so onCheckedChanged can find its product by
                // comparing references.
                a_plus_array[i]=availablePlus;
                viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

                ImageView horizentalSeperator = new ImageView(this);
                horizentalSeperator.setImageResource(R.drawable.seperator_bar);
                horizentalSeperator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                viewHolderLinearLayout.addView(horizentalSeperator);


            }
        } else {

            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.product_not_available));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(getString(R.string.save));
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {

        // The answers are stored before the check, so they are saved even when the alert appears
        // instead of the screen closing.
        tempStoreProductsData();
        if(emptyFieldCheck){
            Utils.getInstance().showFieldExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
        }else{
            finish();
        }

        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means only the first press of a held Back key is handled here;
        // repeats go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            tempStoreProductsData();
            if(emptyFieldCheck){
                Utils.getInstance().showFieldExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
            }else{
                finish();
            }
            // Returning true consumes Back, so the default handling cannot close the screen while
            // the alert is up.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void tempStoreProductsData() {
        // Reset on each call so an earlier unanswered state does not carry over once every product
        // has an answer.
        emptyFieldCheck=false;
        Vector<PruductsValues> productValues = new Vector<PruductsValues>();
        if (productVector != null
                && productVector.size() > 0) {
            // The flag is set whenever products exist, even if none of them was answered.
            CategoriesScreen.isDataEntered = true;
            for (int i = 0; i < productVector.size(); i++) {
                PruductsValues values = new PruductsValues();
                values.setProductId(productVector.get(i).getProductId());

                // For example, states [true, null, false] give "Y", "N", "N", and the null sets
                // emptyFieldCheck to true.
                if(productState[i] ==null){
                    emptyFieldCheck = true;
                }

                if (productState[i] != null && productState[i])
                    values.setAvailableValue("Y");
                else
                    values.setAvailableValue("N");

                productValues.add(values);

            }
            // put replaces any earlier vector under the same key, so saving again overwrites the
            // previous answers.
            String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
            // The key is dataType_categoryId_shopId, as the input screens put it and CategoriesScreen
            // reads it.
            UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(
                    UploadAbleDataConteiner.getDataContainer().getDataType() + "_" + categoryId + "_" + shopId, productValues);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        for(int i=0; i<productVector.size();i++){

            if(a_plus_array[i] == group){

                // The checked button's index within its group gives the answer: index 0 means yes,
                // and any other result, including -1 when the view is not found, means no.
                int pos = group.indexOfChild(InformationCollectionScreen.this.findViewById(checkedId));
                if(pos==0)
                    productState[i]= true;
                else
                    productState[i]= false;
            }
        }

    }

}
