package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.ui.R;

/**
 * Plain list of menu item titles, used by the remark selection dialogs; a row position is the
 * index into the array it was built from.
 */
public class MenuItemsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private String[] menuItems;

    public MenuItemsAdapter(Context context, String[] menuItems) {
        super();
        mInflater = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return menuItems[position];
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
        holder.text.setText(menuItems[position]);
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
