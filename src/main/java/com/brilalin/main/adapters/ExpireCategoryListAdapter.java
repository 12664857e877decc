/*
 * Lists expiry-check categories supplied by the caller and marks those already visited. For each
 * row, getView asks SyncDao whether the category is visited for the survey id held in user
 * preferences and the type given at construction. It then applies the visited or unvisited
 * background and text colour. The vector is held by reference, so changes the caller makes to it
 * appear once the list is refreshed.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ExpireCategoryListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Categories as passed to the constructor; when null or empty the list has no rows.
     */
    private Vector<Category> categoryList;
    private String shopId;
    private String rootId;
    /**
     * Type value passed with every visited lookup alongside the survey and category ids.
     */
    private String type;

    public Vector<Category> getParentTitleVector() {
        return categoryList;
    }

    public ExpireCategoryListAdapter(Context mcontext, String type, Vector<Category> tposmCategories) {
        super();
        context = mcontext;
        mInflater = LayoutInflater.from(mcontext);
        this.categoryList = tposmCategories;
        this.shopId = shopId;
        this.rootId = rootId;
        this.type = type;
    }

    @Override
    public int getCount() {
        // An empty or null list reports zero rows, so getView is never asked for a position that
        // has no category behind it.
        if (categoryList != null && categoryList.size() > 0) {
            return categoryList.size();
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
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

        // The category id is held as a string and converted with Utils.parseInteger before the
        // query, and the survey id is read again from preferences for each row drawn.
        boolean isVisitedCategory = SyncDao.isExpireCategoryVisited(UserPreferences.getPreferences().getSurveyId(context), Utils.parseInteger(getParentTitleVector().get(position).getCategoryId()), type);
        if (isVisitedCategory) {
            view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        }
        // Names are trimmed before display, so stray spaces in stored names do not shift the text.
        holder.text.setText(categoryList.get(position).getCategoryName().trim());
        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
