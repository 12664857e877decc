/*
 * Backs a remark list for one shop and root. The constructor picks a remark Vector once from the
 * shared containers or LoadDataDao, filters it when the asset type is "1", and keeps the result in
 * remarksList. getCount, getView and getParentTitleVector all read that same list, so a position
 * the screen receives maps straight to a Remarks entry. The selected asset type and chiller flag
 * are read from UploadAbleDataConteiner at construction, so they must be set before the adapter is
 * built. getView colours each row by whether its shopId_rootId_remarkId key is recorded as
 * visited.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryRemarksAdapter extends BaseAdapter {
    static Logger LOG = LoggerFactory.getLogger(CategoryRemarksAdapter.class);

    private LayoutInflater mInflater;

    private Vector<Remarks> chillerDataVector = null;
    /**
     * The list actually shown. It is the same Vector as chillerDataVector when no filtering
     * applies, and stays null if the constructor fails before assigning it.
     */
    private Vector<Remarks> remarksList = null;
    private String isChillerAvailable;
    private String selectedAssetType;
    private Context context;
    private String shopId, rootId;

    public Vector<Remarks> getParentTitleVector() {
        return this.remarksList;
    }


    public CategoryRemarksAdapter(String shopId, String rootId, Context context, int screenType) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.shopId = shopId;
        this.rootId = rootId;

        try {
            // get chiller available or not
            isChillerAvailable = UploadAbleDataConteiner.getDataContainer().getSelectedChillerAvaiable();
            // get selected asset type
            selectedAssetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
            // Data type 0 chooses remarks either by screen type from the remarks container or by
            // selected asset type from LoadDataDao. Any other data type uses the entry under key
            // "13".
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
                    if (screenType == 1)
                        chillerDataVector = DataHolder.getDataHolder().getRemarksContainer().get("28");
                    else
                        chillerDataVector = DataHolder.getDataHolder().getRemarksContainer().get("21");
                } else {
                    // show remarks according to the selected asset type
                    chillerDataVector = LoadDataDao.getAssetRemarkList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
                }
            } else {
                chillerDataVector = DataHolder.getDataHolder().getRemarksContainer().get("13");
            }

            // When the asset type is not "1", the source list is shown as is. For asset type "1",
            // the chiller flag decides which remark ids pass.
            if ("MMA Plus".equals("PNG") || !selectedAssetType.equals("1")) {
                remarksList = chillerDataVector;
            } else {
                // If chiller available, all remarks except id 32 are shown;
                // if chiller not available, only remarks id 12 and 32 are shown
                if (isChillerAvailable.trim().equalsIgnoreCase("1")) {
                    // A new Vector is built so the source list is not changed by filtering.
                    // Example: source ids 12, 20 and 32 with a chiller available give 12 and 20.
                    // Without a chiller, the same ids give 12 and 32.
                    remarksList = new Vector<>();
                    for (Remarks remarks : chillerDataVector) {
                        if (!remarks.getRemarkId().equals("32"))
                            remarksList.add(remarks);
                    }
                } else {
                    remarksList = new Vector<>();
                    for (Remarks remarks : chillerDataVector) {
                        if (remarks.getRemarkId().equals("32") || remarks.getRemarkId().equals("12"))
                            remarksList.add(remarks);
                    }
                }

            }

            for (Remarks remarks : remarksList) {
                LOG.debug(" #### CategoryRemarkListScreen remark item from query ####  " + remarks.getRemarkTitle());
            }

        } catch (Exception e) {
            // Any exception while selecting or filtering lands here, for example a null asset type
            // or a missing container entry. remarksList, possibly still null, is then handed to
            // the list alert helper.
            Utils.getInstance().getVectorListAlert(context, remarksList);
        }


    }

    @Override
    public int getCount() {
        // A null or empty list still reports one row, so getView runs once and reaches the alert
        // branch instead of leaving the list blank.
        if (remarksList != null && remarksList.size() > 0)
            return remarksList.size();
        else
            return 1;
    }

    @Override
    public Object getItem(int position) {
        return remarksList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a view is inflated and tagged with its holder only when the list
        // passes no old view, otherwise the tagged holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (remarksList != null && remarksList.size() != 0) {
            // The visited key joins shop, root and remark id. For example, shopId "10", rootId "3"
            // and remark "32" give "10_3_32". A visited match switches both background and text
            // colour, and both are set on every bind so a recycled row never keeps the old state.
            String assetParentTitleId = shopId + "_"
                    + rootId + "_"
                    + remarksList.get(position).getRemarkId();
            if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, assetParentTitleId, "-1")) {
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(this.context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(this.context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(remarksList.get(position).getRemarkTitle());
            LOG.debug(" #### CategoryRemarkListScreen remark item from adopter ####  " + remarksList.get(position).getRemarkTitle());
        } else {
            // Reached only for the single placeholder row that getCount reports when the list is
            // null or empty.
            Utils.getInstance().getVectorListAlert(context, remarksList);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
