/*
 * Shows route summary rows, each with a title and a numeric count, read from LoadDataDao once when
 * the adapter is built. getView fills the two text views of the route_info_adapter layout from the
 * RouteInfo at each position. A null or empty result still yields one row, which is drawn as the
 * inflated layout with nothing filled in.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;

import java.util.ArrayList;

public class RouteInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RouteInfo> routeInfoVector;
    private LayoutInflater mInflater;

    /**
     * Returns the live list built in the constructor; the name matches the other adapters rather
     * than its contents.
     */
    public ArrayList<RouteInfo> getParentTitleVector() {
        return routeInfoVector;
    }

    public RouteInfoAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        routeInfoVector = LoadDataDao.getRouteInfo(context);
    }

    @Override
    public int getCount() {
        if (routeInfoVector != null && routeInfoVector.size() > 0) {
            return routeInfoVector.size();
        } else {
            // Reports one row for a null or empty list; getView then skips the binding step, so
            // the row keeps the layout's default text.
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return routeInfoVector.get(position);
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
        TextView count;
    }

    /**
     * ListView implementation logic
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.route_info_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.route_title);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (routeInfoVector != null && routeInfoVector.size() != 0) {
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.text.setText(routeInfoVector.get(position).getTitle());
            // Appending an empty string turns the count into text; passing an int to setText would
            // be read as a string resource id, so a count of 5 would look up resource 5 instead of
            // showing "5".
            holder.count.setText(routeInfoVector.get(position).getCount()+"");
        }

        return convertView;
    }


}
