/*
 * Lists the off-take products of one shop, root and group, read from DataHolder's take-off
 * container under the key shopId_rootId_groupId. Each product is marked visited using the shop,
 * root and title stored on the item itself. getCount reports one row for a missing or empty list,
 * and getView then leaves that row unfilled. Views are reused through a ViewHolder stored in the
 * tag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class TakeOffTitleAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Vector<TakeOff> takeOffVector;
	private String shopId;
	private String rootId;
	private Context context;

	public Vector<TakeOff> getParentTitleVector() {
		return takeOffVector;
	}

	public TakeOffTitleAdapter(String shopId, String rootId, String groupId,
			Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// The three ids are joined with underscores, so shop "S1", root "R2" and group "G3"
			// look up the key "S1_R2_G3".
			takeOffVector = (Vector<TakeOff>) DataHolder.getDataHolder()
					.getTakeOffContainer()
					.get(shopId + "_" + rootId + "_" + groupId);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, takeOffVector);
		}
		this.shopId = shopId;
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		// One row is reported even when nothing is stored under the key; getView skips filling
		// that row.
		int size = 1;
		if (takeOffVector != null && takeOffVector.size() > 0)
			return takeOffVector.size();
		return size;
	}

	@Override
	public Object getItem(int position) {
		return takeOffVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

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
		if (takeOffVector != null && takeOffVector.size() != 0) {
			// The shop and root come from the TakeOff item rather than from the constructor
			// arguments, and the fixed marker "1" is passed as the last argument.
			if (MerchandiserDataDao.isAssetParentTitleVisited(
					takeOffVector.get(position).getShopId(), takeOffVector.get(
							position).getRootId(), takeOffVector.get(position)
							.getProductTitle(), "1")) {
				convertView.setBackground(Utils.getInstance()
						.getVisitedBackgroundDrawable(context));
				holder.text
						.setTextColor(context.getResources().getColor(
								Utils.getInstance()
										.getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance()
						.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(
						R.color.text_color_general));
			}
			holder.text.setText(takeOffVector.get(position).getProductTitle()
					.trim());
		}

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
