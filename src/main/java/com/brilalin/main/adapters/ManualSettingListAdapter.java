/*
 * Lists the remark entries stored under key "10" in the remarks container of the shared DataHolder
 * and marks those already visited. Each row's visited state is a MerchandiserDataDao lookup. It
 * uses the remark title, an empty shop id, the root id given to the constructor and the list type
 * "2". The list has no rows when the entries could not be fetched.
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
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ManualSettingListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Remarks shown by the adapter, fetched once at construction.
     */
    private Vector<Remarks> takeOffVector;
    private String shopId;
    private String rootId;

    public Vector<Remarks> getParentTitleVector() {
        return takeOffVector;
    }

    public ManualSettingListAdapter(String shopId, String rootId, Context mcontext) {
        super();
        context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        try {
            // The container entry is cast to a raw Vector, and any exception while fetching leaves
            // this field null and calls the alert helper with that null vector.
            takeOffVector = (Vector) DataHolder.getDataHolder().getRemarksContainer().get("10");
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, takeOffVector);
        }
        this.shopId = shopId;
        this.rootId = rootId;
    }

    @Override
    public int getCount() {
        // Zero rows for a null or empty list, so no placeholder row is drawn.
        if (takeOffVector != null && takeOffVector.size() > 0) {
            return takeOffVector.size();
        } else
            return 0;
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

        if (view == null) {
            view = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // No shop id is passed, only rootId, the untrimmed remark title and type "2", so the
        // lookup does not depend on the selected shop.
        if (MerchandiserDataDao.isAssetParentTitleVisited("", rootId, takeOffVector.get(position).getRemarkTitle(), "2")) {
            view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        }
        // The title is trimmed for display only; the lookup above uses it untrimmed.
        holder.text.setText(takeOffVector.get(position).getRemarkTitle().trim());
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
