/*
 * Feeds a Spinner from a string list, inflating spiner_item for the closed view and
 * spiner_item_popup for each drop-down row, and reusing convertView when one is given.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.ui.R;

import java.util.List;

/**
 * Spinner adapter over plain strings; the selected position is the index into the given list.
 */
public class CustomSpinnerAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> list;

    public CustomSpinnerAdapter(Context context, List<String> list) {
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
        // Returns the String itself, so callers cast it back.
        return list.get(position);
    }

    /**
     * Ids are positions, so they shift if the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Each layout's root must be a TextView, because the view is cast to one directly;
            // inflating with the parent and false takes its layout params without attaching it.
            convertView = mInflater.inflate(R.layout.spiner_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spiner_item_popup, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
