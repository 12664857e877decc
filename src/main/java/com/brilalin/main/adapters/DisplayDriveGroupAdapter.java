/*
 * Lists display drive group names stored in DataHolder under the key shopId_rootId. Each row shows
 * the part after the first underscore and is coloured by the visited flag for that full name. The
 * Vector is fetched once at construction and shared with the screen through
 * getDisplayDriveGroupNameVector, so tapped positions resolve against the same entries.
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
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class DisplayDriveGroupAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    Vector<String> takeOffGroupNameVector = null;
    private Context context;
    String shopId, rootId;

    public Vector<String> getDisplayDriveGroupNameVector() {
        return this.takeOffGroupNameVector;
    }


    public DisplayDriveGroupAdapter(String shopId, String rootId, Context context) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.shopId = shopId;
        this.rootId = rootId;

        // Example: shopId "10" and rootId "3" read the entry "10_3". A missing entry leaves the
        // Vector null.
        takeOffGroupNameVector = DataHolder.getDataHolder().getDisplayDriveGroupNamesListMap().get(shopId + "_" + rootId);

    }

    @Override
    public int getCount() {
        // No placeholder row is reported here: a null or empty list gives zero rows, so getView is
        // never called for it.
        if (takeOffGroupNameVector != null && takeOffGroupNameVector.size() > 0)
            return takeOffGroupNameVector.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return takeOffGroupNameVector.get(position);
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
        // Only element 1 of the split is shown: "5_Front" displays "Front" and "5_A_B" displays
        // "A". A name without an underscore has no element 1. The full unsplit name, not the shown
        // part, is the visited key.
        String[] offtakeTitle = takeOffGroupNameVector.get(position).split("_");

        if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, takeOffGroupNameVector.get(position), Resources.dATABASE_VISITED_DISPLAY_DRIVE)) {
            convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(this.context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(this.context.getResources().getColor(R.color.text_color_general));
        }
        holder.text.setText(offtakeTitle[1]);
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
