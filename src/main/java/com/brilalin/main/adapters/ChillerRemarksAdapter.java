/*
 * Shows the remark list for the current data type and marks each row visited or not from stored
 * records keyed by shopId, rootId and remark id. The constructor picks the Vector once from the
 * shared remarks container. getCount, getView and getParentTitleVector all read that same Vector,
 * so positions the screen receives map directly to its entries.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ChillerRemarksAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	
	private Vector<Remarks> chillerDataVector = null;
	private Context context;
	private String shopId, rootId;
	
	public Vector<Remarks> getParentTitleVector() {
		return this.chillerDataVector;
	}
	
	
	public ChillerRemarksAdapter(String shopId,String rootId, Context context) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);

        try {
            // Data type 1 reads key "13" and data type 2 reads key "27". Any other type leaves the
            // Vector null, which getCount turns into one alert row.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1)
                chillerDataVector = DataHolder.getDataHolder().getRemarksContainer().get("13");
            else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2)
                chillerDataVector = DataHolder.getDataHolder().getRemarksContainer().get("27");

        }catch (Exception ignored){
            // An exception while reading the container passes the Vector, possibly still null, to
            // the list alert helper.
            Utils.getInstance().getVectorListAlert(context, chillerDataVector);

        }

        this.shopId = shopId;
		this.rootId = rootId;
	}
	
	@Override
	public int getCount() {
		// Null or empty reports one row, so getView still runs and reaches the alert branch.
		if(chillerDataVector!=null && chillerDataVector.size() > 0)
			return chillerDataVector.size();
		else
			return 1;
	}
	
	@Override
	public Object getItem(int position) {
		return chillerDataVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered; otherwise the holder stored
		// in its tag is reused.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);

			holder = new ViewHolder();

			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(chillerDataVector !=null && chillerDataVector.size() != 0) {

			// Example key: shopId "10", rootId "3" and remark id "13" give "10_3_13". Colours are
			// set in both branches so recycled rows show the current state.
			String assetParentTitleId = shopId + "_"
					+ rootId + "_"
					+ chillerDataVector.get(position).getRemarkId();

			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, assetParentTitleId, "-1")) {
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(this.context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(this.context.getResources().getColor(R.color.text_color_general));
			}
			holder.text.setText(chillerDataVector.get(position).getRemarkTitle());
		}else{
			// Only the single placeholder row reaches here, when the Vector is null or empty.
			Utils.getInstance().getVectorListAlert(context, chillerDataVector);
		}


		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
