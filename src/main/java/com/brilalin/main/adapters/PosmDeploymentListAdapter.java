/*
 * Lists categories for POSM deployment and marks a row visited when MerchandiserDataDao finds a
 * deployment record for the current survey and that category id. The survey id is resolved once,
 * in the constructor, from the shop id and shop timestamp selected in UploadAbleDataConteiner. A
 * change of selected shop therefore needs a new adapter. setCategoryList replaces the vector the
 * adapter reads.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class PosmDeploymentListAdapter extends BaseAdapter {

    private Vector<Category> categoryList;
    private LayoutInflater mInflater;
    private Context context;
    private String shopId;
    private String rootId;
    private long surveyId;

    public Vector<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(Vector<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public PosmDeploymentListAdapter(Context context, String rootId, Vector<Category> categoryList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.categoryList = categoryList;
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        this.rootId = rootId;

        // The long returned by isMerchandiserDataExist is kept for the adapter's lifetime and
        // reused for every row's lookup.
        surveyId = MerchandiserDataDao
                .isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer()
                                .getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
    }

    @Override
    public int getCount() {
        // No categories means zero rows, so getView never reads from a null or empty vector.
        if (categoryList != null && categoryList.size() > 0) {
            return categoryList.size();
        }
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

        // Both values go to the DAO as ints. The survey id is cast down from long, and the
        // category id string is parsed by Utils.parseInteger.
        boolean isCategoryVisited = MerchandiserDataDao
                .isPosmDeplomentExist((int) surveyId,
                        Utils.parseInteger(categoryList.get(position).getCategoryId()));
        if (isCategoryVisited) {
            // Each branch sets both the background and the text colour so a recycled row loses the
            // styling of the category it showed before.
            convertView
                    .setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources()
                    .getColor(Utils.getInstance().getVisitedTextColor(context)));
        } else {
            convertView
                    .setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(
                    context.getResources().getColor(R.color.text_color_general));
        }
        // The row shows the sub-category title, while the visited check above uses the category
        // id.
        holder.text.setText(categoryList.get(position).getSubCategoryTitle());
        return convertView;
    }

    class ViewHolder {
        TextView text;
        ImageView tick;
    }

}
