/*
 * Lists the products of one category, given through the intent, so the user can record expired or
 * soon-to-expire quantities. onCreate reads the category and expiry type from the intent, loads
 * the products from the database and binds them. onResume rebuilds the adapter over the same
 * loaded list each time the screen comes back. A row tap builds an ExpireProduct from that row's
 * product id and opens the quantity dialog for the current survey.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ExpireProductListAdapter;
import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.Product;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ExpireProductListScreen extends BaseListActivity {

    private TextView title;

    private Button proceedBtn;

    private ListView listView;

    private ExpireProductListAdapter adapter;

    private String requestType;
    private String expireProductType;

    private String categoryId;

    private Vector<Product> productList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expire_product_list_screen);

        this.title = (TextView) findViewById(R.id.title);
        this.proceedBtn = (Button) findViewById(R.id.proceed_btn);

        title.setText("Expire Product List");
        // Both extras are read without a default. expireProductType is dereferenced on every row
        // tap, so callers must put expire_type on the intent.
        categoryId = getIntent().getStringExtra("category_Id");
        expireProductType = getIntent().getStringExtra("expire_type");

        listView = (ListView) findViewById(android.R.id.list);
        // The list is loaded only once, here. repaint reuses it rather than querying again, so
        // rows added to the database later appear only when the activity is created again.
        productList = LoadDataDao.getProductList(0, categoryId);

        adapter = new ExpireProductListAdapter(ExpireProductListScreen.this, categoryId,expireProductType, productList);


        listView.setAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);
        boolean flag;
        ExpireProduct expireProduct = new ExpireProduct();
        // The id comes from the adapter's own vector at the tapped position, and its string
        // product id is parsed by Utils.parseInteger.
        expireProduct.setId(Utils.parseInteger(adapter.getParentTitleVector().get(position).getProductId()));
        // Only the text "Expired Product", in any case, selects EXPIRED_PRODUCT with flag false.
        // Any other expire_type value falls through to SHORTLY_EXPIRED with flag true.
        if (expireProductType.equalsIgnoreCase("Expired Product")){
            flag = false;
            expireProduct.setType("EXPIRED_PRODUCT");
        }else {
            flag = true;
            expireProduct.setType("SHORTLY_EXPIRED");
        }
        Utils.showExpireQuantityDialogue(this,UserPreferences.getPreferences().getSurveyId(this),adapter.getParentTitleVector().get(position).getProductName(),expireProduct,flag);
    }

    /**
     * A new adapter is built from categoryId, the expiry type and the same productList rather than
     * only notifying the old one. The notify call afterwards acts on that new adapter.
     */
    public void repaint() {  // REPAING ADAPTER...............
        adapter = new ExpireProductListAdapter(ExpireProductListScreen.this, categoryId,expireProductType, productList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the event is still handed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }

    private boolean isCategoryVisited() {
        boolean isCategoryVisited = false;
        for (Product product : adapter.getParentTitleVector()) {
            if (!isCategoryVisited) {
                break;
            }
        }

        return isCategoryVisited;
    }

    private void onBackClick() {
        finish();

    }

    /**
     * The proceed button only closes the screen, the same as back.
     */
    public void onProceedClick(View v) {
        onBackClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
