/*
 * Lists a caller-supplied vector of remarks with one row per remark title, and shades each row by
 * whether today's review of that remark has been recorded for the selected merchandiser. The
 * visited check reuses MerchandiserDataDao.isShopAssetVisited with fixed "-1" shop and root ids
 * and a composite key built per row. With an empty vector, getView shows an alert through
 * showAlertwithFinish instead of styling the row.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class QualitativeMeasureMenuItemsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private Vector<Remarks> remarksVector;
    /**
     * Taken into the per-row key, so the same remark shows its own visited state for each
     * merchandiser.
     */
    private int selectedMerchandiserId;

    public QualitativeMeasureMenuItemsAdapter(
            Context context,
            Vector<Remarks> remarksVector,
            int selectedMerchandiserId) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.remarksVector = remarksVector;
        this.selectedMerchandiserId = selectedMerchandiserId;
    }

    @Override
    public int getCount() {

        return remarksVector.size();
    }

    @Override
    public Object getItem(int position) {

        // getItem hands back the boxed position, not the Remarks object at that position.
        return position;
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
            holder.mainListTextView = (TextView) convertView
                    .findViewById(R.id.row_text_id);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (remarksVector != null && remarksVector.size() != 0) {

            holder.mainListTextView.setText(remarksVector.get(position).getRemarkTitle());

            // The key joins the remark id, the merchandiser id, today's date in database format
            // and Constants.SELECTED_REVIEW with underscores. For remark 7 and merchandiser 3 it
            // reads 7_3_<today>_<review>, so a mark recorded on an earlier day does not show as
            // visited today.
            String ridExt = remarksVector.get(position).getRemarkId() + "_"
                    + selectedMerchandiserId + "_"
                    + Utils.getCurrentDateDatabaseFormat() + "_" + Constants.SELECTED_REVIEW;

            // The shop and root slots are filled with "-1", so only the composite key tells
            // entries apart.
            if (MerchandiserDataDao.isShopAssetVisited("-1", ridExt, "-1")) {
                Utils.getInstance();
                convertView
                        .setBackground(Utils.getVisitedBackgroundDrawable(context));
                holder.mainListTextView
                        .setTextColor(context.getResources().getColor(
                                Utils.getVisitedTextColor(context)));

            } else {

                Utils.getInstance();
                convertView
                        .setBackground(Utils.getUnVisitedBackgroundColor(context));
                holder.mainListTextView.setTextColor(context.getResources().getColor(
                        R.color.text_color_general));
            }

        } else {

            // With no remarks, an alert built from alert_title and no_data is shown through
            // showAlertwithFinish.
            Resources.getResources().showAlertwithFinish(
                    context,
                    context.getString(R.string.alert_title),
                    context.getString(R.string.no_data));

        }

        return convertView;
    }

    class ViewHolder {
        TextView mainListTextView;
    }
}
