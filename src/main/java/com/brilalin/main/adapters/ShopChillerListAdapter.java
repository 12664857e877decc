/*
 * Lists the shop's chillers from a list the caller supplies, one title per row. Each row is
 * coloured as visited when MerchandiserDataDao finds a record for the chiller's id under the
 * chiller-type visited key. The shop and root ids for that check are read from
 * UploadAbleDataConteiner on each getView call, not stored in the adapter. A null or empty list
 * still reports one row, which getView leaves as the blank inflated layout with no alert.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ShopChillerListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShopChillerList> chillerTypeVector;
    private LayoutInflater mInflater;
    Route rootInfo;

    public ArrayList<ShopChillerList> getChillerTypeVector() {
        return chillerTypeVector;
    }

    /**
     * Use with Context and assign the data vector to listAdapter
     *
     * @param context
     * @param chillerList
     */

    public ShopChillerListAdapter(Context context, ArrayList<ShopChillerList> chillerList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
            // later appear on the next redraw.
            chillerTypeVector = chillerList;
        } catch (Exception e) {
            Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
        }
    }

    @Override
    public int getCount() {
        if (chillerTypeVector != null && chillerTypeVector.size() > 0) {
            return chillerTypeVector.size();
        } else {
            // Reports one row for a null or empty list; getView skips its binding step then, so
            // that row stays empty.
            return 1;
        }

    }

    @Override
    public Object getItem(int position) {
        return chillerTypeVector.get(position);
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

        if (chillerTypeVector != null && chillerTypeVector.size() != 0) {
            // highlight rows that were already visited
            if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                    chillerTypeVector.get(position).getShopChillerId(), Resources.DATABASE_VISITED_CHILLER_TYPE)) {
                // Both background and text colour are set in each branch because recycled rows may
                // still carry the other state.
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(chillerTypeVector.get(position).getShopChillerTitle());
        }

        return convertView;
    }
}
