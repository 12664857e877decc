/*
 * Loads the category list once in onCreate, but builds the adapter in onResume, so the list
 * repaints every time the screen comes back to the front. A tap passes the tapped category's name,
 * under the key "category_Id", together with the same expiry type on to ExpireProductListScreen.
 * Proceed only closes the screen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ExpireCategoryListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;

import java.util.Vector;

/**
 * Lists the product categories for one expiry type ("expire_type" extra) and opens
 * ExpireProductListScreen for the tapped one.
 */
public class ExpireProductCategoryListScreen extends BaseListActivity {

    private ListView listView;
    private ExpireCategoryListAdapter adapter;
    private Vector<Category> categories;
    private String expireType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expire_product_list_screen);

        // The extra is used both as the visible title and, in repaint, as the input of the type
        // mapping, so it has to be present when the screen starts.
        expireType = getIntent().getStringExtra("expire_type");
        ((TextView) findViewById(R.id.title)).setText(expireType);

        listView = (ListView) findViewById(android.R.id.list);
        // Distinct category names of data type 0; ExpireProductListScreen looks its products up by
        // this name.
        categories = LoadDataDao.getCategoryProductList(0);
    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);
        Intent intent = new Intent(ExpireProductCategoryListScreen.this, ExpireProductListScreen.class);
        // The name is read from the adapter's parent list at the tapped position, not from the
        // categories field.
        intent.putExtra("category_Id", adapter.getParentTitleVector().get(position).getCategoryName());
        intent.putExtra("expire_type", expireType);
        startActivity(intent);
    }

    /**
     * The adapter compares the stored type value, so the parent title is mapped the same way as
     * in ExpireProductListScreen.
     */
    private void repaint() {
        // Only "Expired Product", in any letter case, maps to EXPIRED_PRODUCT; any other text, for
        // example "Shortly Expired", maps to SHORTLY_EXPIRED.
        adapter = new ExpireCategoryListAdapter(this, expireType.equalsIgnoreCase("Expired Product") ? "EXPIRED_PRODUCT" : "SHORTLY_EXPIRED", categories);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building a new adapter here rather than in onCreate refreshes the list each time the
        // user returns from ExpireProductListScreen.
        repaint();
    }

    public void onProceedClick(View v) {
        finish();
    }
}
