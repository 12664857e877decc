/*
 * Supplies drawer rows from two parallel arrays: icons holds drawable resource ids and titles
 * holds the text, both read at the same position. The row count comes from titles alone, so icons
 * must be at least as long, or getView throws ArrayIndexOutOfBoundsException.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.ui.R;

/**
 * Drawer menu of the main screen: icon and title per row, both arrays index-paired.
 */
public class SliderAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private int[] icons;
    private String[] titles;

    public SliderAdapter(Context context, int[] icons, String[] titles) {
        super();
        mInflater = LayoutInflater.from(context);
        this.icons = icons;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the title; the icon is reached only through getView.
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.slider_menu_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.slider_icon);
            holder.text = (TextView) convertView.findViewById(R.id.slider_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Icon and text are both set on every bind, so a recycled row never keeps the values of
        // the previous row.
        holder.icon.setImageResource(icons[position]);
        holder.text.setText(titles[position]);
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView text;
    }
}
