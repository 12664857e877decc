/*
 * Lists the retailer remark types held in the DataHolder singleton as single-line rows, one per
 * Remarks entry. The constructor reads the vector once, and the list methods index into it by
 * position. Each row shows the remark type title and switches to visited colours when
 * MerchandiserDataDao reports that title as visited for the given shopId and rootId, checked with
 * the literal type key "0". When the vector is null or empty, getCount reports one placeholder row
 * so that getView can show the empty-list alert.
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
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class RetailerRemarksParentTitleAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private Vector<Remarks> parentTitleVector;
	private String shopId, rootId;
	/**
	 * Starts false; getView sets it before showing the empty-list alert, and nothing clears it.
	 */
	private boolean emptyAlertShown;

	public Vector<Remarks> getParentTitleVector() {
		return parentTitleVector;
	}

	/**
	 * Use with Context and assign the data vector to listAdapter
	 * 
	 * @param shopId
	 * @param rootId
	 * @param context
	 */

	public RetailerRemarksParentTitleAdapter(String shopId, String rootId, Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// Takes the shared vector held by DataHolder, so the adapter reads the same object
			// that other holders of it use.
			parentTitleVector = DataHolder.getDataHolder().getRetailerRemarksType();
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, parentTitleVector);

		}

		this.shopId = shopId;
		this.rootId = rootId;

	}

	@Override
	public int getCount() {
		if (parentTitleVector != null && parentTitleVector.size() > 0) {
			return parentTitleVector.size();
		} else {
			// One placeholder row makes ListView call getView, which is where the empty-list alert
			// is raised.
			return 1;
		}

	}

	@Override
	public Object getItem(int position) {
		return parentTitleVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ViewHolder class
	 */
	class ViewHolder {
		TextView text;
	}

	/**
	 * ListView implementation logic
	 */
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

		if (parentTitleVector != null && parentTitleVector.size() != 0) {
			// highlight rows that were already visited
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitleVector.get(position).getRemarkTypeTitle(), "0")) {
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			holder.text.setText(parentTitleVector.get(position).getRemarkTypeTitle());
		} else {
			// The flag keeps the alert to one showing while the list is empty.
			if (!emptyAlertShown) {
				emptyAlertShown = true;
				Utils.getInstance().getVectorListAlert(context, parentTitleVector);
			}
		}

		return convertView;
	}
}
