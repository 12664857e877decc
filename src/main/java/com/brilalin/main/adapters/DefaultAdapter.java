/*
 * Base list adapter for plain strings, extended by CompliantAdapter and MenuItemsAdapter, which
 * only turn their input into an ArrayList of strings. Rows use the shops_adapter layout, with a
 * holder caching the row's TextView.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.ui.R;

import java.util.ArrayList;

/**
 * Shows a list of option strings; getItem returns the string of the row.
 */
public class DefaultAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The list is held, not copied, so the caller must call notifyDataSetChanged after changing
     * it.
     */
    private ArrayList<String> list;

    public DefaultAdapter(Context context, ArrayList<String> list) {
        super();
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            // The holder in the tag lets a recycled row skip findViewById; every call sets the
            // text again, so no stale value survives reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
