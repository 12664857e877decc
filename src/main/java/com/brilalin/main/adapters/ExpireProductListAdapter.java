/*
 * Lists the products of one expiry-check category, handed in by the caller, and marks those
 * already visited. For each row, getView asks SyncDao whether the product is visited for the
 * survey id in user preferences and the adapter's type. The row's background and text colour
 * follow the answer. The product vector is held by reference, and the list has no rows when it is
 * null or empty.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ExpireProductListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Products shown in the list, as passed to the constructor.
     */
    private Vector<Product> tposmCategoryList;
    private String shopId;
    private String rootId;
    private String categoryName;
    private String type;

    public Vector<Product> getParentTitleVector() {
        return tposmCategoryList;
    }

    /**
     * categoryName and type are both stored, but only type takes part in the visited lookup.
     */
    public ExpireProductListAdapter(Context mcontext, String categoryName, String type, Vector<Product> tposmCategories) {
        super();
        context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        this.tposmCategoryList = tposmCategories;
        this.shopId = shopId;
        this.rootId = rootId;
        this.categoryName = categoryName;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Zero rows for a null or empty list, so getView only runs for real products.
        if (tposmCategoryList != null && tposmCategoryList.size() > 0) {
            return tposmCategoryList.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return tposmCategoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        if (view == null) {
            view = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Visited state is per product: the product id string is parsed to an integer and checked
        // together with the survey id from preferences and the adapter type.
        boolean isVisitedCategory = SyncDao.isExpireProductVisited(UserPreferences.getPreferences().getSurveyId(context), Utils.parseInteger(tposmCategoryList.get(position).getProductId()), type);
        if (isVisitedCategory) {
            view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        }
        // Product names are trimmed before display.
        holder.text.setText(tposmCategoryList.get(position).getProductName().trim());
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
