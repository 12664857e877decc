/*
 * Shows one fixed asset-tracking parent title in a list and colors its row by whether that title
 * has been visited for the given shop and root. The constructor fills the title vector and stores
 * the shop and root ids. getView later passes those ids, the row's title and the literal "0" to
 * MerchandiserDataDao.isAssetParentTitleVisited to pick the visited or unvisited background and
 * text color.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class AssetTrackingParentTitleAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Vector<String> parentTitleVector = null;
    private Context context;
    private String shopId;
    private String rootId;

    public Vector<String> getParentTitleVector() {
        return parentTitleVector;
    }

    /**
     * Builds a vector holding exactly one title, so the list shows one row; the shop and root ids
     * are only stored here and are read on each getView call.
     */
    public AssetTrackingParentTitleAdapter(String shopId, String rootId, Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        try {
            parentTitleVector = new Vector<>();
            parentTitleVector.add("HALEEB GONDOLA");
        }catch (Exception e){
            Utils.getInstance();
            Utils.getVectorListAlert(context, parentTitleVector);
        }
        this.shopId = shopId;
        this.rootId = rootId;
    }

    /**
     * Returns at least 1: with a null or empty vector one row is still requested, and getView
     * fills that row with an alert instead of a title.
     */
    public int getCount() {
        if (parentTitleVector != null && parentTitleVector.size() > 0) {
            return parentTitleVector.size();
        }
        return 1;
    }

    public Object getItem(int position) {
        return parentTitleVector.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates the row layout only for a new row and caches its TextView in a ViewHolder tag,
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (parentTitleVector != null && parentTitleVector.size() != 0) {
            if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitleVector.get(position), "0")) {
                Utils.getInstance();
                convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
            } else {
                Utils.getInstance();
                convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(parentTitleVector.get(position));
        } else {
            Utils.getInstance();
            Utils.getVectorListAlert(context, parentTitleVector);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }

}
