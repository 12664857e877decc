/*
 * Displays a caller-supplied vector of shops, showing each shop's name and visit time. A row is
 * styled as visited when the shop's syncFlag is "1". A null or empty vector still yields one row,
 * and binding it passes the vector to Utils.getVectorListAlert. Each bind also loads the shop's
 * route through LoadDataDao into the rootInfo field.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class NonSyncShopsListAdapter extends BaseAdapter {

    private Context context;
    private Vector<Shop> shopsVector;
    private LayoutInflater mInflater;
    private Route rootInfo;

    public NonSyncShopsListAdapter(Context context, Vector<Shop> shopList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            shopsVector = shopList;
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, shopList);
        }

    }

    @Override
    public int getCount() {
        // Returning 1 rather than 0 when there are no shops makes getView run and reach the alert
        // branch.
        if (shopsVector != null && shopsVector.size() > 0) {
            return shopsVector.size();
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return shopsVector.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.non_sync_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            holder.count = (TextView) convertView.findViewById(R.id.count_text_view);
            holder.tick = (ImageView) convertView.findViewById(R.id.tick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (shopsVector != null && shopsVector.size() != 0) {
            // rootInfo is replaced on each bind, so it holds the route of whichever row was bound
            // last.
            rootInfo=LoadDataDao.getRootInfo(shopsVector.get(position).rootId);
                holder.count.setText(shopsVector.get(position).getVisitTime());

            holder.text.setText(shopsVector.get(position).shop_name);

            // Any syncFlag other than the string "1", such as "0", gets the unvisited colours on
            // both the name and the visit time.
            if (shopsVector.get(position).syncFlag.equals("1")) {
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
                holder.count.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
                holder.count.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
        } else {
            // Reached only for the single row that getCount reports when there are no shops.
            Utils.getInstance().getVectorListAlert(context, shopsVector);
        }

        return convertView;
    }

    class ViewHolder {
        TextView text;
        TextView count;
        ImageView tick;

    }


}
