/*
 * Lists the remarks of one remark group as single-line rows and marks each remark the current shop
 * has already visited. The constructor picks the group by remark type from the shared remarks
 * container in DataHolder and reads the selected shop id once. getView then builds a key from
 * shop, root and remark id for each row and asks MerchandiserDataDao whether that key was visited.
 * An empty or missing group still yields one row, on which getView passes the vector to
 * Utils.getVectorListAlert instead of binding text.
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

public class ShopkeeperDidNotAllowRemarksListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private String rootId;
	private String shopId;
	private Vector<Remarks> creativeDisplayReamrksVector;
	
	/**
	 * Returns the same vector the rows are built from, so callers can map a clicked position back
	 * to its Remarks.
	 */
	public Vector<Remarks> getCreativeDisplayReamrksVector() {
		return creativeDisplayReamrksVector;
	}

	public ShopkeeperDidNotAllowRemarksListAdapter(Context context,
			String rootId, String remarkType) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// Only "105" and "22" select their own group. Any other value, including null, falls
			// through to "15", so "7" also shows the "15" remarks.
			if (remarkType != null && remarkType.equals("105")) {
				creativeDisplayReamrksVector = DataHolder.getDataHolder()
						.getRemarksContainer().get("105");
			} else if (remarkType != null && remarkType.equals("22")) {
				creativeDisplayReamrksVector = DataHolder.getDataHolder()
					.getRemarksContainer().get("22");
			}else {
				creativeDisplayReamrksVector = DataHolder.getDataHolder()
						.getRemarksContainer().get("15");
			}
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context,
					creativeDisplayReamrksVector);
		}
		this.rootId = rootId;
		// Read once here, so a shop selected after construction does not change which visits the
		// rows reflect.
		shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
	}

	@Override
	public int getCount() {
		// Reporting one row for a null or empty vector makes the list call getView, which then
		// reaches the list alert branch.
		if (creativeDisplayReamrksVector != null
				&& creativeDisplayReamrksVector.size() > 0) {
			return creativeDisplayReamrksVector.size();
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return creativeDisplayReamrksVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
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
		if (creativeDisplayReamrksVector == null
				|| creativeDisplayReamrksVector.size() == 0) {
			Utils.getInstance().getVectorListAlert(context,
					creativeDisplayReamrksVector);
		} else {
			if (creativeDisplayReamrksVector != null
					&& creativeDisplayReamrksVector.size() != 0) {
				// The key is shop, root and remark id joined by underscores: shop "12", root "3"
				// and remark "40" give "12_3_40".
				String itemId = shopId + "_" + rootId + "_"
						+ creativeDisplayReamrksVector.get(position).getRemarkId();
				if (MerchandiserDataDao.isAssetParentTitleVisited(shopId,
						rootId, itemId, "9")) {
					// Both branches set background and text colour, because a recycled row view
					// keeps whatever its previous position set.
					convertView.setBackground(Utils.getInstance()
							.getVisitedBackgroundDrawable(context));
					holder.text
							.setTextColor(context.getResources().getColor(
									Utils.getVisitedTextColor(context)));
				} else {
					convertView.setBackground(Utils.getInstance()
							.getUnVisitedBackgroundColor(context));
					holder.text.setTextColor(context.getResources().getColor(
							R.color.text_color_general));
				}
				holder.text
						.setText(creativeDisplayReamrksVector.get(position).getRemarkTitle());
			} else {
				Utils.getInstance().getVectorListAlert(context,
						creativeDisplayReamrksVector);
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
