/*
 * Shows each merchandiser's evaluation as a row with the surveyor's full name and two buttons, one
 * for the month-to-date total and one for the previous-day total. Tapping a button builds a score
 * list for that merchandiser through Utils.populateMerchandiserScore and stores it in the
 * DataHolder singleton. It then records the merchandiser id, score type and a "VO" role in
 * UserPreferences and opens IseProductivityListScreen. The adapter keeps the list reference the
 * caller passed in.
 */
package com.brilalin.main.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brilalin.main.bo.MerchandiserEvaluationScore;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.IseProductivityListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class MerchandiserScoreAdapter extends BaseAdapter {
    Context context;
    private ArrayList<MerchandiserEvaluationScore> list;
    private LayoutInflater mInflater;

    public MerchandiserScoreAdapter(Context context, ArrayList<MerchandiserEvaluationScore> _list) {
        this.context = context;
        this.list = _list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty or null list reports no rows, because getView always reads list.get(position).
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.score_list_item, null);
            holder = new ViewHolder();
            holder.btnMtd = (Button) convertView.findViewById(R.id.merchandiser_mtd);
            holder.btnPd = (Button) convertView.findViewById(R.id.merchandiser_pd);
            holder.merchandiserName = (TextView) convertView.findViewById(R.id.merchandiser_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each displayed score is the sum of the ISE and productivity scores for that period. For
        // example, an ISE score of 12 and a productivity score of 30 show as 42.
        int mtdScore = (list.get(position).getMtdScore().getIseScore()
                + list.get(position).getMtdScore().getProductivityScore());
        int pdScore = (list.get(position).getPreviousDayScore().getIseScore()
                + list.get(position).getPreviousDayScore().getProductivityScore());

        // Appending "" turns the int into a String. Passing the bare int would select the setText
        // overload that treats it as a string resource id.
        holder.btnMtd.setText(mtdScore + "");
        holder.btnPd.setText(pdScore + "");
        holder.merchandiserName.setText(list.get(position).getSurveyor().getFullName());


        // Listeners are set again on every bind so that a recycled row's buttons act on its
        // current position, not the one it was first built for.
        holder.btnMtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, IseProductivityListScreen.class);
                // The intent carries no extras, so the shared DataHolder list and the preference
                // values written here are the only data this click passes on. They are written
                // before startActivity.
                DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateMerchandiserScore(context, list.get(position), "MTDS"));

                UserPreferences.getPreferences().setSelectedMerchandiserId(context, list.get(position).getSurveyor().getId());
                UserPreferences.getPreferences().setScoreType(context, "MTDS");
                UserPreferences.getPreferences().setRoleType(context, "VO");
                context.startActivity(in);
            }
        });
        // Same flow as the month-to-date button, using the "PDS" type in both the populate call
        // and the stored score type.
        holder.btnPd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, IseProductivityListScreen.class);
                DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateMerchandiserScore(context, list.get(position), "PDS"));

                UserPreferences.getPreferences().setSelectedMerchandiserId(context, list.get(position).getSurveyor().getId());
                UserPreferences.getPreferences().setScoreType(context, "PDS");
                UserPreferences.getPreferences().setRoleType(context, "VO");
                context.startActivity(in);
            }
        });

        return convertView;
    }

    class ViewHolder {
        Button btnMtd;
        Button btnPd;
        TextView merchandiserName;
    }
}
