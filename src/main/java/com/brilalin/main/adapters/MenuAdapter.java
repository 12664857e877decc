/*
 * Provides the rows of a category submenu, whose entry texts Resources builds from the context at
 * construction. Each row is drawn as visited or unvisited by a MerchandiserDataDao lookup for the
 * currently selected shop and root ids. The key joins the entry text with the id of the selected
 * category. An empty or failed menu yields one placeholder row that raises an alert when drawn.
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
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MenuAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Entry texts of the category menu; null if building it throws.
     */
    private Vector<String> menuVector;

    public Vector<String> getMenuVector() {
        return menuVector;
    }

    public MenuAdapter(Context mcontext) {
        super();
        context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        try {
            menuVector = Resources.getResources().getCategoryMenu(mcontext);
        } catch (Exception e) {
            // The alert is passed the still-null vector after a failed load.
            Utils.getInstance().getVectorListAlert(context, menuVector);
        }
    }

    @Override
    public int getCount() {
        // An empty menu still reports one row so getView can raise the alert.
        if (menuVector != null && menuVector.size() > 0) {
            return menuVector.size();
        } else
            return 1;
    }

    @Override
    public Object getItem(int position) {
        return menuVector.get(position);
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

        if (menuVector != null && menuVector.size() != 0) {
            // The key joins entry text and selected category id with an underscore, so entry
            // "Pricing" under category 12 becomes "Pricing_12", checked with type "-2". A category
            // must therefore be selected in the data container before rows are drawn.
            if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), menuVector.get(position) + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId(), "-2")) {
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            // Shown untrimmed, as used in the key.
            holder.text.setText(menuVector.get(position));
        } else {
            // Placeholder row: the alert fires each time this row is drawn.
            Utils.getInstance().getVectorListAlert(context, menuVector);
        }
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
