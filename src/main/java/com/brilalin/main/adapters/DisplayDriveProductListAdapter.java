/*
 * Lists the products of one display drive group, read once from DataHolder under the key
 * shopId_rootId_groupId. Each row is marked visited when its product title is recorded for that
 * product's own shop and root. getCount, getView and getParentTitleVector share the same Vector,
 * so the screen resolves positions against it.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class DisplayDriveProductListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private Vector<DisplayDriveOb> takeOffVector = null;
    private Context context;
    private String shopId, rootId;

    public Vector<DisplayDriveOb> getParentTitleVector() {
        return this.takeOffVector;
    }


    public DisplayDriveProductListAdapter(String shopId, String rootId, String groupId, Context context) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);

        try {
            // Example: shop "10", root "3" and group "5" read the entry "10_3_5". A missing entry
            // leaves the Vector null, which later yields the alert row.
            takeOffVector = DataHolder.getDataHolder().getDisplayDriveProductListContainer().get(shopId + "_" + rootId + "_" + groupId);
        }catch (Exception ignored){
            Utils.getInstance().getVectorListAlert(context, takeOffVector);

        }
        this.shopId = shopId;
        this.rootId = rootId;
    }

    @Override
    public int getCount() {
        // Null or empty reports one row, so getView runs once and reaches the alert branch.
        if (takeOffVector != null && takeOffVector.size() > 0)
            return takeOffVector.size();
        else
            return 1;
    }

    @Override
    public Object getItem(int position) {
        return takeOffVector.get(position);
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

            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (takeOffVector != null && takeOffVector.size() != 0) {
            // The visited lookup uses the shop and root stored on each DisplayDriveOb rather than
            // the constructor's values. It keys on the untrimmed product title, while the row
            // displays the trimmed title.
            if (MerchandiserDataDao.isAssetParentTitleVisited(takeOffVector.get(position).getShopId(), takeOffVector.get(position).getRootId(), takeOffVector.get(position).getProductTitle(), Resources.dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST)) {
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(this.context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(this.context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(takeOffVector.get(position).getProductTitle().trim());
        } else {
            // Only the single placeholder row reaches here, when the Vector is null or empty.
            Utils.getInstance().getVectorListAlert(context, takeOffVector);
        }


        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
