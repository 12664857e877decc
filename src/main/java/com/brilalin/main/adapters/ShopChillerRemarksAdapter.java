/*
 * Lists chiller entries loaded once from LoadDataDao.getChannelList with argument 1, one title per
 * row in the shops_adapter layout. The constructor stores the shop and root ids given to it and
 * shows the empty-list alert if the load throws. getCount reports one placeholder row for a null
 * or empty vector. For that row getView calls the alert helper with no flag to limit it, so each
 * redraw of the placeholder row shows the alert again.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Chiller;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShopChillerRemarksAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private Vector<Chiller> chillerDataVector;
    private String shopId, rootId;

    /**
     * Returns the live vector loaded in the constructor; the name matches the other adapters
     * rather than its contents.
     */
    public Vector<Chiller> getParentTitleVector() {
        return chillerDataVector;
    }
    public ShopChillerRemarksAdapter(String shopId, String rootId, Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            chillerDataVector = LoadDataDao.getChannelList(1);
        } catch (Exception e) {
            // On failure chillerDataVector is left unassigned, null at this point, and that value
            // goes to the alert helper.
            Utils.getInstance().getVectorListAlert(context, chillerDataVector);

        }

        this.shopId = shopId;
        this.rootId = rootId;

    }

    @Override
    public int getCount() {
        if (chillerDataVector != null && chillerDataVector.size() > 0) {
            return chillerDataVector.size();
        } else {
            return 1;
        }

    }

    @Override
    public Object getItem(int position) {
        return chillerDataVector.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ViewHolder class
     */
    class ViewHolder {
        TextView text;
    }

    /**
     * ListView implementation logic
     */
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

        if (chillerDataVector != null && chillerDataVector.size() != 0) {
            // Resetting the colours on each bind keeps recycled rows consistent whatever item they
            // showed before.
            holder.text.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));

            holder.text.setText(chillerDataVector.get(position).getTitle());
        } else {
            // Runs on every getView call for the placeholder row, since no field records that the
            // alert was already shown.
            Utils.getInstance().getVectorListAlert(context, chillerDataVector);
        }

        return convertView;
    }
}
