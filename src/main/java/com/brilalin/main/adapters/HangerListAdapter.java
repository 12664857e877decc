/*
 * Shows the hanger entries for a survey and marks those for which a hanger of that type is already
 * recorded. The caller supplies the hangers and the survey id. getView asks MerchandiserDataDao
 * whether a hanger of the row's type exists for that survey and colours the row to match.
 * setShopHangerVector only replaces the reference, so the caller must call notifyDataSetChanged
 * afterwards for the list to redraw.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class HangerListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Package-private, so other classes in the adapters package can read or replace the list
     * directly.
     */
    Vector<ShopHanger> shopHangerVector;
    private int surveyId;
    private String shopId;
    private String rootId;

    /**
     * Swaps the backing list without notifying the list view.
     */
    public void setShopHangerVector(Vector<ShopHanger> shopHangerVector) {
        this.shopHangerVector = shopHangerVector;
    }

    public Vector<ShopHanger> getBackWallVector() {
        return shopHangerVector;
    }

    public HangerListAdapter(Context mcontext, String rootId, Vector<ShopHanger> shopHangerVector, int surveyId) {
        super();
        this.context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        this.shopHangerVector = shopHangerVector;
        this.surveyId = surveyId;
        // The shop id is copied from the selected shop at construction, so a later change of
        // selection does not reach this field.
        this.shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        this.rootId = rootId;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        if (shopHangerVector != null && shopHangerVector.size() > 0) {
            return shopHangerVector.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return shopHangerVector.get(position);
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
        // Existence is checked by survey id and hanger type only, so two rows with the same type
        // always show the same state.
        if (MerchandiserDataDao.isHangerExist(surveyId, shopHangerVector.get(position).getHangerType())) {
            view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        }
        // The title is shown as stored, without trimming.
        holder.text.setText(shopHangerVector.get(position).getHangerTitle());
        return view;
    }

    class ViewHolder {
        TextView text;
        ImageView tick;
    }
}
