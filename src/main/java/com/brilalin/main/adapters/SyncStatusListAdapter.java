/*
 * Binds SurveyorSync entries to non_sync_adapter rows that show the full name, the code and a tick
 * image. getView picks one of two styles from getSyncStatus: exactly 1 gets the visited
 * background, the visited text color and a visible green tick; any other value gets the unvisited
 * background, the general text color and a hidden tick.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.SurveyorSync;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

/**
 * Sync report: one row per merchandiser with name and code; a sync status of 1 is drawn in the
 * visited style with the tick shown.
 */
public class SyncStatusListAdapter extends BaseAdapter {

    /**
     * Needed for resources and for the Utils style lookups on each bind.
     */
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<SurveyorSync> surveyorSyncList;

    public SyncStatusListAdapter(Context context, ArrayList<SurveyorSync> surveyorSyncList) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.surveyorSyncList = surveyorSyncList;
    }

    @Override
    public int getCount() {
        return surveyorSyncList.size();
    }

    @Override
    public Object getItem(int position) {
        return surveyorSyncList.get(position);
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
        SurveyorSync surveyorSync = surveyorSyncList.get(position);
        holder.text.setText(surveyorSync.getFullName());
        holder.count.setText(surveyorSync.getM_code());
        // Both branches set the background, both text colors and the tick visibility, because a
        // recycled row may come from the other state; dropping one of these would leave a stale
        // tick or color. For example, status 0 bound onto a former status-1 row hides the tick and
        // restores the general color.
        if (surveyorSync.getSyncStatus() == 1) {
            convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            // The value from getVisitedTextColor goes to getResources().getColor, so it must be a
            // color resource id.
            holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            holder.count.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            holder.tick.setImageResource(R.drawable.green_tick);
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.count.setTextColor(context.getResources().getColor(R.color.text_color_general));
            // INVISIBLE, unlike GONE, keeps the tick's space, so the row layout does not shift
            // between the two styles.
            holder.tick.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;
        TextView count;
        ImageView tick;
    }
}
