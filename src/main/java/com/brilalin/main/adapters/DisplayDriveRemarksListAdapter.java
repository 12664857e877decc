/*
 * Supplies the rows of a list of display-drive remark groups, each row showing one group name from
 * the remarks menu loaded at construction. getView marks a row as visited when MerchandiserDataDao
 * reports its key as visited. The key joins the group name and the selected product id, under the
 * display-drive remarks list type. Shop, root and product ids are read from the
 * UploadAbleDataConteiner singleton each time a row is drawn, so highlighting follows the current
 * selection rather than the ids given to the constructor.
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
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class DisplayDriveRemarksListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Groups shown by the adapter; stays null if loading the menu throws.
     */
    private Vector<DisplayDriveOb> takeOffVector;
    private String shopId;
    private String rootId;

    public Vector<DisplayDriveOb> getParentTitleVector() {
        return takeOffVector;
    }

    /**
     * groupId is accepted but not stored, and shopId and rootId are kept in fields while getView
     * reads the selection from the data container instead.
     */
    public DisplayDriveRemarksListAdapter(String shopId, String rootId, String groupId, Context mcontext) {
        super();
        context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        try {
            takeOffVector = Resources.getResources().getRemarksListMenu();
        } catch (Exception e) {
            // On failure the alert helper receives the vector as it stands, which is still null at
            // this point.
            Utils.getInstance().getVectorListAlert(context, takeOffVector);
        }
        this.shopId = shopId;
        this.rootId = rootId;
    }

    @Override
    public int getCount() {
        // With no groups, one row is still reported so that getView runs once and reaches its
        // alert branch rather than the list showing nothing.
        if (takeOffVector != null && takeOffVector.size() > 0) {
            return takeOffVector.size();
        } else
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
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // Rows are inflated once and then recycled, and the holder stored in the tag saves the
        // findViewById lookup on reuse.
        if (view == null) {
            view = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (takeOffVector != null && takeOffVector.size() != 0) {
            // The visited key joins group name and selected product id with an underscore, so
            // group "Shelf" with product "15" is checked as "Shelf_15" and each product keeps its
            // own visited state.
            if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), takeOffVector.get(position).getGroupName() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedProductId(), Resources.dATABASE_VISITED_DISPLAY_DRIVE_REMARKS_LIST)) {
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(takeOffVector.get(position).getGroupName().trim());
        } else {
            // Reached for the single placeholder row; the view is returned without its text or
            // colours being set.
            Utils.getInstance().getVectorListAlert(context, takeOffVector);
        }
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
