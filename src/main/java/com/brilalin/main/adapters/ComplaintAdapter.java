/*
 * Lists complaint category or complaint action titles and tints each title by whether its id is in
 * the matching visited map held by DataHolder. The titles in data and the objects in the category
 * or action list are read at the same position. The caller must therefore pass them in the same
 * order, with the object list at least as long as the titles. With no titles, one row is shown and
 * the no-data alert is raised through showAlertwithFinish.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;
    private LayoutInflater inflater;
    /**
     * Guards the no-data alert so repeated getView calls for the placeholder row raise it only
     * once per adapter instance.
     */
    private boolean isAlertShowing = false;
    private ArrayList<ComplaintActions> complaintActionses;
    private ArrayList<ComplaintCategories> complaintCategories;
    private int type;


    public ComplaintAdapter(Context _context, List<String> _data, int type, ArrayList<ComplaintCategories> complaintCategories, ArrayList<ComplaintActions> complaintActionses) {
        this.context = _context;
        this.data = _data;
        this.type = type;
        this.complaintActionses = complaintActionses;
        this.complaintCategories = complaintCategories;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // Reports one row when there are no titles, so getView still runs and can raise the
        // no-data alert.
        if (data.size() <= 0) {
            return 1;
        } else
            return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the title string.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();

        // A new row is inflated on every call and the passed view is not reused, so no row carries
        // a background from an earlier position.
        contentView = inflater.inflate(R.layout.list_item, null);

        holder.itemTitle = (TextView) contentView.findViewById(R.id.list_title_text);
        if (data != null && data.size() != 0) {
            holder.itemTitle.setText(data.get(position));

            // type 2: complaint actions, type 1: complaint categories
            if (type == 2) {
                // Type 2 indexes complaintActionses and type 1 indexes complaintCategories by the
                // same position as the title. Any other type leaves the layout's default
                // background.
                if (DataHolder.getDataHolder().getVisitedComplaintActions().get(complaintActionses.get(position).getId()) != null) {
                    holder.itemTitle.setBackgroundResource(Utils.getVisitedMoldColor(context));
                } else {
                    holder.itemTitle.setBackgroundResource(Utils.getUnVisitedMoldColor(context));
                }
            } else if (type == 1) {
                if (DataHolder.getDataHolder().getVisitedComplaintCategories().get(complaintCategories.get(position).getId()) != null) {
                    holder.itemTitle.setBackgroundResource(Utils.getVisitedMoldColor(context));
                } else {
                    holder.itemTitle.setBackgroundResource(Utils.getUnVisitedMoldColor(context));
                }
            }

        } else {
            if (!isAlertShowing) {
                Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
                isAlertShowing = true;
            }
        }


        return contentView;
    }

    private class ViewHolder {
        TextView itemTitle;
    }

}
