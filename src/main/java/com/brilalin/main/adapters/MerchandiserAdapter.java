/*
 * Lists merchandisers passed in by the caller, with the label and highlighting chosen by
 * screenType. Screen type 4 shows full names and every other type shows titles. Screen types 2, 3
 * and 4 always draw rows in the unvisited style. Any other type highlights a merchandiser when
 * MerchandiserDataDao finds attendance recorded for today.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class MerchandiserAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<Merchandiser> merchandisers;
    /**
     * Chooses the row label and whether attendance is looked up, as described by the branches in
     * getView.
     */
    private int screenType;

    public MerchandiserAdapter(Context mcontext, ArrayList<Merchandiser> merchandisers, int screenType) {
        super();
        this.context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        this.merchandisers = merchandisers;
        this.screenType = screenType;
    }

    @Override
    public int getCount() {
        // An empty or null list still reports one row, which getView leaves without text or
        // colours.
        if (merchandisers != null && merchandisers.size() > 0) {
            return merchandisers.size();
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return merchandisers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Rows are inflated once and recycled, with the holder kept in the view tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Skipped for the placeholder row, so a fresh view shows the layout defaults.
        if (merchandisers != null && merchandisers.size() > 0) {
            // Type 4 labels the row with the full name, and every other type with the title.
            if (screenType == 4) {
                holder.text.setText(merchandisers.get(position).getFullName());
            } else {
                holder.text.setText(merchandisers.get(position).getTitle());
            }
            // attendance highlighting is skipped for screen types 2, 3 and 4
            if (screenType == 2 || screenType == 3 || screenType == 4) {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            } else {
                // Attendance is looked up for today's date in database format on every redraw, so
                // attendance recorded during the day appears once the list redraws.
                if (MerchandiserDataDao.isMerchandiserAttendanceExist(merchandisers.get(position).getId(), Utils.getCurrentDateDatabaseFormat())) {
                    convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                    holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
                } else {
                    convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                    holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
                }
            }
        }
        return convertView;
    }

    class ViewHolder {

        TextView text;
    }
}
