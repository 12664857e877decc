package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.ui.R;

import java.util.ArrayList;

/**
 * Lists the products shown in the compliance and shelf-share alerts, one product name a row.
 */
public class CompliantAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<Product> productList;

    public CompliantAdapter(Context context, ArrayList<Product> productList) {
        super();
        mInflater = LayoutInflater.from(context);
        this.productList = productList;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(productList.get(position).getProductName());
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
