/*
 * Shows a summary table of TPOSM types, one row per type with title, quantity, unit value and a
 * computed line total. The adapter holds the caller's list by reference, so changes to it appear
 * after the caller notifies the adapter.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TposmType;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SummeryListAdapter extends BaseAdapter {
    private ArrayList<TposmType> tposmTypes;
    private Context context;
    private HashMap<String, Integer> tposmTypesQuantityMap;
    private LayoutInflater mInflater;

    public ArrayList<TposmType> getParentTitleVector() {
        return tposmTypes;
    }

    public SummeryListAdapter(Context context, ArrayList<TposmType> tposmCategories) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            // Only the reference is stored; no copy is made.
            this.tposmTypes = tposmCategories;
        } catch (Exception e) {
            Utils.getInstance().getArrayListListAlert(context, tposmTypes);
        }
    }

    @Override
    public int getCount() {
        // Null or empty lists report zero rows, so getView is only called for real entries.
        if (tposmTypes != null && tposmTypes.size() > 0)
            return tposmTypes.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return tposmTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder caches the four TextViews, so recycled rows skip findViewById.
            convertView = mInflater.inflate(R.layout.summery_item, null);
            holder = new ViewHolder();
            holder.productTitle = (TextView) convertView.findViewById(R.id.product_name);
            holder.quantity = (TextView) convertView.findViewById(R.id.quantity);
            holder.unitPrice = (TextView) convertView.findViewById(R.id.unit_price);
            holder.total = (TextView) convertView.findViewById(R.id.total_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.productTitle.setText(tposmTypes.get(position).getTitle());

        // Appending "" turns the numeric quantity into text. value1 is shown exactly as stored.
        holder.quantity.setText(tposmTypes.get(position).getQuantity() + "");
        holder.unitPrice.setText(tposmTypes.get(position).getValue1() + "");
        // The total is the quantity times value1 parsed as a float, passed to Utils.round with 2.
        // For example, quantity 3 and value1 "2.50" give 7.5 before rounding. value1 must parse as
        // a number, or Float.parseFloat throws and the row is not built.
        holder.total.setText(Utils.round(tposmTypes.get(position).getQuantity() * Float.parseFloat(tposmTypes.get(position).getValue1()), 2) + "");

        return convertView;
    }

    class ViewHolder {
        TextView productTitle;
        TextView quantity;
        TextView unitPrice;
        TextView total;
    }

}
