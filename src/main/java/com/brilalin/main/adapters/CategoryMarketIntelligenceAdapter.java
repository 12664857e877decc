/*
 * Lists a channel's main categories as rows for one survey and marks each row that already has
 * data saved for that survey. The constructor loads the categories once from LoadDataDao. getView
 * asks MerchandiserDataDao, for each row, whether the survey has data for that category's ID, and
 * uses the visited or unvisited colours to match.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class CategoryMarketIntelligenceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Vector<Category> categoryKPIVector;
    private Context context;
    /**
     * Used with each row's category ID to decide the visited styling.
     */
    private int surveyId;

    public Vector<Category> getCategoryKPIVector() {
        // Returns the adapter's own Vector, not a copy, so changes show in the list.
        return categoryKPIVector != null ? categoryKPIVector : null;
    }

    public CategoryMarketIntelligenceAdapter(Context context, String chennelId, int surveyId) {

        this.context = context;
        this.surveyId = surveyId;
        this.mInflater = LayoutInflater.from(context);

        try {
            // The empty Vector stays in place if the load below throws, so the field is never null
            // after construction.
            this.categoryKPIVector = new Vector<Category>();
            this.categoryKPIVector = LoadDataDao.getMainCategoryList(Utils.parseInteger(chennelId), 0);
        } catch (Exception e) {
            Utils.getInstance();
            Utils.getVectorListAlert(context, categoryKPIVector);
        }

    }


    @Override
    public int getCount() {

        // An empty list still reports one row, which getView draws with no text; getItem would
        // fail for that row.
        if (categoryKPIVector != null && categoryKPIVector.size() > 0) {
            return categoryKPIVector.size();
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int pos) {
        return categoryKPIVector.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        ViewHolder holder = null;
        View mView = convertView;

        if (mView == null) {
            mView = mInflater.inflate(R.layout.shops_adapter, null);

            holder = new ViewHolder();

            holder.text = (TextView) mView.findViewById(R.id.row_text_id);

            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }

        if (categoryKPIVector != null && categoryKPIVector.size() != 0) {

            // Unlike the KPI list, the visited check uses the category ID, parsed to an int,
            // together with the survey ID, and not the asset type ID.
            if (MerchandiserDataDao.isMarketIntelligenceCategoryExist(surveyId, Utils.parseInteger(categoryKPIVector.get(position).getCategoryId()))) {
                Utils.getInstance();
                mView.setBackground(Utils.getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
            }else {
                Utils.getInstance();
                mView.setBackground(Utils.getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }

            holder.text.setText(categoryKPIVector.get(position).getCategoryName());
        }

        return mView;
    }

    class ViewHolder {
        TextView text;
    }
}
