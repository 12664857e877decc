/*
 * Binds a list of Score objects to route_info_adapter rows, with the title in route_title and the
 * score in count, and uses a ViewHolder tag so recycled rows skip the lookups. getItem returns the
 * whole Score, while getItemName returns just its title for callers that branch on it.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.ui.R;

import java.util.ArrayList;

/**
 * Shows score rows (title and score) of the evaluation, productivity, penalty and ranking lists.
 */
public class EvaluationScoreAdapter extends BaseAdapter {

    /**
     * Kept to reach the resources each time a row is bound.
     */
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<Score> scoreList;

    /**
     * The list is kept by reference, and rows follow its order.
     */
    public EvaluationScoreAdapter(Context context, ArrayList<Score> scoreList) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.scoreList = scoreList;
    }

    /**
     * The title of the row; the screens pick the next request by comparing it with their strings.
     */
    public String getItemName(int position) {
        return scoreList.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return scoreList.size();
    }

    @Override
    public Object getItem(int position) {
        return scoreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.route_info_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.route_title);
            holder.score = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title color is set on every bind, not only on inflation, so a reused row always gets
        // the general text color.
        holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        holder.text.setText(scoreList.get(position).getTitle());
        holder.score.setText(scoreList.get(position).getScore());
        return convertView;
    }

    class ViewHolder {
        TextView text;
        TextView score;
    }
}
