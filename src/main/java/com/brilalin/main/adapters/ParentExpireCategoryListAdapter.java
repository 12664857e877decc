/*
 * Lists expiry-product category titles given as strings. Each title is marked visited when
 * SyncDao.isExpireProductVisited reports it for the survey id stored in UserPreferences. The same
 * title string is both the key passed to the DAO and the text shown. getParentTitleVector returns
 * the very vector the adapter reads, so changes made through it change the rows the adapter
 * serves.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ParentExpireCategoryListAdapter extends BaseAdapter {

    private Vector<String> menuList;
    private LayoutInflater mInflater;
    private Context context;
    private String shopId;
    private String rootId;

    public Vector<String> getParentTitleVector() {
        return menuList;
    }

    public ParentExpireCategoryListAdapter(Context context, Vector<String> menuList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.menuList = menuList;
        shopId = shopId;
        this.rootId = rootId;


    }

    @Override
    public int getCount() {
        // No data means zero rows here, so getView never runs against a null or empty list.
        if (menuList != null && menuList.size() > 0) {
            return menuList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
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

        // The DAO is queried on every bind, including while scrolling, so each row's visited state
        // reflects the database at the moment it is drawn.
        boolean isCategoryVisited = SyncDao.isExpireProductVisited(UserPreferences.getPreferences().getSurveyId(context), menuList.get(position));
        if (isCategoryVisited) {
            // Both branches set the background and the text colour so a recycled row never keeps
            // the previous category's visited look.
            convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        }
        holder.text.setText(menuList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
