/*
 * Builds the list of categories or menu entries for the categories screen and colors each row by
 * its visited state. The constructor reads the current selection from the shared
 * UploadAbleDataConteiner singleton. If the selected category is flagged as having subcategories,
 * its child list is loaded from LoadDataDao; otherwise the list is made from the planogram,
 * must-have and stock-count menu entries supplied by Resources. getView asks MerchandiserDataDao
 * whether each entry's category id was visited for the selected shop, asset type and root. The
 * shared selection must therefore be set before the adapter is built and stay set while rows are
 * drawn.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Product;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoriesListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Vector<Category> categoryVector = null;
    private Context context;

    private boolean isLimitedRemarks;
    static Logger LOG = LoggerFactory.getLogger(CategoriesListAdapter.class);

    /**
     * Menu entries from Resources. Their category ids are rewritten with a numeric prefix plus the
     * selected category id, so each entry gets its own visited state.
     */
    private Category planogram;
    private Category mustHave;
    private Category stockCount;
    private String requestType;

    public Vector<Category> getCategoryVector() {
        return categoryVector;
    }

    /**
     * The asset type and channel ids arrive as strings and are parsed with Utils.parseInteger for
     * the queries. Any exception while building the list is caught and reported through
     * Utils.getVectorListAlert with whatever categoryVector holds at that moment, which may still
     * be null.
     */
    public CategoriesListAdapter(Context context, String assetTypeId, String chennelId, String requestType) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.requestType = requestType;

        try {
            if ("MMA Plus".equals("PNG") && Utils.isNullOrEmptyString(this.requestType)) {
                planogram = Resources.getResources().getPlanogramMenu(context);
                mustHave = Resources.getResources().getMustHaveMenu(context);
                stockCount = Resources.getResources().getStockCountMenu(context);

                planogram.setCategoryId("0_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                mustHave.setCategoryId("1_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                stockCount.setCategoryId("3_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());

                categoryVector = new Vector<>();
                if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    categoryVector.add(planogram);
                } else if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                    categoryVector.add(planogram);
                } else if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                    categoryVector.add(stockCount);
                } else {
                    categoryVector.add(planogram);
                    if (isMustHaveTab(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId())) {
                        categoryVector.add(mustHave);
                    }
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        categoryVector.add(stockCount);
                    }
                }
            } else if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {

                // The data type picks the query key: type 0 uses the chennelId argument, while
                // types 1 and 2 use the selected chiller type from the shared container. The asset
                // type id is passed in all three cases. Any other data type leaves categoryVector
                // null, so the logging loop below throws and the catch shows the list alert.
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                    categoryVector = LoadDataDao.getCategoryProductList(0, Utils.parseInteger(chennelId), Utils.parseInteger(assetTypeId));
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    categoryVector = LoadDataDao.getCategoryProductList(1, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(assetTypeId));
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                    categoryVector = LoadDataDao.getCategoryProductList(2, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(assetTypeId));
                }
            } else {
                // Reached when there are no subcategories or when no category is selected. With no
                // selected category, the getCategoryId calls below throw and end in the catch.
                planogram = Resources.getResources().getPlanogramMenu(context);
                mustHave = Resources.getResources().getMustHaveMenu(context);
                stockCount = Resources.getResources().getStockCountMenu(context);

                // The prefixes keep the three entries apart when visited state is checked. For a
                // selected category id "12" the ids become "0_12", "1_12" and "3_12", and these
                // are the ids getView passes to isCategoryVisited.
                planogram.setCategoryId("0_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                mustHave.setCategoryId("1_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                stockCount.setCategoryId("3_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());

                categoryVector = new Vector<>();
                if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    categoryVector.add(planogram);
                } else if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                    categoryVector.add(planogram);
                } else if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                    categoryVector.add(stockCount);
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    categoryVector.add(planogram);
                    if (isMustHaveTab(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId())) {
                        categoryVector.add(mustHave);
                    }
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        categoryVector.add(stockCount);
                    }
                } else {
                    categoryVector.add(planogram);
                }
            }
            // Logs each entry that was built; on a null vector this loop throws into the catch.
            for (Category category : categoryVector) {
                LOG.debug(" ####  CategoriesScreen list item from query  ####  " + category.getCategoryName());
            }
        } catch (Exception e) {
            Utils.getInstance();
            Utils.getVectorListAlert(context, categoryVector);
        }
    }

    /**
     * Returns at least 1, so an empty or null list still produces one row, which getView turns
     * into an alert.
     */
    public int getCount() {
        if (categoryVector != null && categoryVector.size() > 0) {
            return categoryVector.size();
        }
        return 1;
    }

    public Object getItem(int position) {
        return categoryVector.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates the row layout only for a new row and caches its TextView in a ViewHolder tag
        // for reuse on recycled rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (categoryVector != null && categoryVector.size() != 0) {

            // Visited state is keyed by the selected shop, asset type and root plus the entry's
            // category id, so each prefixed menu entry is checked on its own.
            if (MerchandiserDataDao.isCategoryVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), categoryVector.get(position).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                Utils.getInstance();
                convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
            } else {
                Utils.getInstance();
                convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(categoryVector.get(position).getCategoryName());
            LOG.debug(" ####  CategoriesScreen list item from adopter  ####  " + categoryVector.get(position).getCategoryName());
        } else {
            Utils.getInstance();
            Utils.getVectorListAlert(context, categoryVector);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }

    public boolean isLimitedRemarks() {
        return isLimitedRemarks;
    }

    public void setLimitedRemarks(boolean isLimitedRemarks) {
        this.isLimitedRemarks = isLimitedRemarks;
    }

    /**
     * Loads the category's products for the current data type and selected channel. Returns true
     * when at least one product's must-have flag equals "Y", compared without case; an empty
     * product list gives false. The loop keeps scanning after a match, which does not change the
     * result.
     */
    private boolean isMustHaveTab(String categoryId) {
        boolean isMustHave = false;
        int dataType = UploadAbleDataConteiner.getDataContainer().getDataType();
        Vector<Product> productList = LoadDataDao.getProductList(dataType, Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));

        for (Product produc : productList) {
            if (produc.getProductMustHave().equalsIgnoreCase("Y")) {
                isMustHave = true;
            }
        }
        return isMustHave;

    }
}
