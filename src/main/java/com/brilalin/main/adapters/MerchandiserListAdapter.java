/*
 * Supplies a list view with one text row per merchandiser name, taken once from the
 * SupervisorDataHolder singleton when the adapter is built. Rows reuse recycled views through a
 * ViewHolder tag. When the list is absent or empty, a single row is still reported so that getView
 * runs and hands the empty list to Utils.getVectorListAlert.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MerchandiserListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Vector<Merchandisers> merVector;
    private Context context;

    public MerchandiserListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // If fetching the list throws, merVector stays null and the alert helper receives that
        // null.
        try {
            merVector = SupervisorDataHolder.getSupervisorDataHolder().getMerchandiserList();
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, merVector);
        }

    }

    @Override
    public int getCount() {
        // A null or empty list reports one row, so getView is called once and takes its empty
        // branch.
        if (merVector != null && merVector.size() > 0) {
            return merVector.size();
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return merVector.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as its tag, so findViewById runs only
        // once per inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (merVector != null && merVector.size() != 0) {

            holder.text.setText(merVector.get(position).getMerchandiserName());

        } else {
            Utils.getInstance().getVectorListAlert(context, merVector);
        }

        return convertView;
    }

    class ViewHolder {
        TextView text;

    }


}
