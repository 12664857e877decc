/*
 * Lists the shops of one merchandiser, looked up by id in the SupervisorDataHolder map of shop
 * lists. Each row is coloured by whether MerchandiserDataDao reports that shop for the route
 * currently selected in UploadAbleDataConteiner. Visited and unvisited drawables and colours come
 * from Utils. If the lookup throws, the vector stays null and Utils.getVectorListAlert receives
 * it.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MerchandiserShopListAdapter extends BaseAdapter {

    private Context context;
    private Vector<MerchandisorShopsList> shopsVector;
    private LayoutInflater mInflater;

    public MerchandiserShopListAdapter(Context context, String merchadiserId) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            shopsVector = SupervisorDataHolder.getSupervisorDataHolder().getMerShopsListContainer().get(merchadiserId);
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, shopsVector);
        }

    }

    @Override
    public int getCount() {
        // A null or empty vector still reports one row. getView then returns that inflated or
        // recycled row without setting any text.
        if (shopsVector != null && shopsVector.size() > 0) {
            return shopsVector.size();
        }
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return shopsVector.get(position);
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
        if (shopsVector != null && shopsVector.size() != 0) {
            String shopId = shopsVector.get(position).getShopId();
            // Only a return of exactly 1 marks the shop visited; any other value, such as 0, gets
            // the unvisited look.
            int isShopExist = MerchandiserDataDao.isShopExist(shopId, UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            if (isShopExist == 1) {
                // Both branches set the background and the text colour because a recycled row
                // keeps whatever styling a previous shop gave it.
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(shopsVector.get(position).getShopName());
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;

    }


}
