/*
 * Provides the rows of the main menu, whose entries are strings built by Resources from the
 * context at construction. Each entry is drawn as visited or unvisited. The decision is a
 * MerchandiserDataDao lookup keyed by the entry text for the shop and root ids currently selected
 * in the UploadAbleDataConteiner. If the menu cannot be built or is empty, one placeholder row is
 * reported and the alert helper is invoked when it is drawn.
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

public class MainMenuAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Menu entry texts; null if building the menu throws.
     */
    private Vector<String> menuVector;

    public Vector<String> getMenuVector() {
        return menuVector;
    }

    public MainMenuAdapter(Context mcontext) {
        super();
        context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        try {
            menuVector = Resources.getResources().getMainMenu(mcontext);
        } catch (Exception e) {
            // The alert receives the vector as it stands, which is null after a failed load.
            Utils.getInstance().getVectorListAlert(context, menuVector);
        }
    }

    @Override
    public int getCount() {
        // One placeholder row is reported for an empty menu so that getView runs and shows the
        // alert.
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
            // Main menu items use the item text itself as the lookup key, with the fixed list type
            // "-4", for the shop and root ids selected when the row is drawn.
            if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), menuVector.get(position), "-4")) {
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            // The text is shown untrimmed, exactly as it was used for the lookup.
            holder.text.setText(menuVector.get(position));
        } else {
            // Placeholder row: only the alert is raised, and the view keeps whatever text it last
            // had or the layout default.
            Utils.getInstance().getVectorListAlert(context, menuVector);
        }
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
