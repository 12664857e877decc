/*
 * Supplies ListView rows for RTM categories read from the database once, in the constructor, for
 * the shop selected in UploadAbleDataConteiner. getCount, getItem and getView all read the same
 * categoryList. Each row shows a category title and uses visited colours when MerchandiserDataDao
 * reports that title as visited for the stored shopId and rootId under the RTM visited key. When
 * the list is null or empty, getCount still reports one row so that getView runs, and that call
 * raises the empty-list alert once, guarded by isAlertShowing.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class RTMActionListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private Vector<RTMCategory> categoryList;
	private String shopId, rootId;
	/**
	 * Set after the first empty-list alert so that later redraws of the placeholder row do not
	 * show it again; it is never reset.
	 */
	private boolean isAlertShowing = false;

	public Vector<RTMCategory> getCategoryList() {
		return categoryList;
	}

	/**
	 * Use with Context and assign the data vector to listAdapter
	 * 
	 * @param context
	 * @param shopId
	 * @param rootId
	 */

	public RTMActionListAdapter(Context context, String shopId, String rootId) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// The load is keyed by the container's selected shop id parsed to an integer, not by
			// the shopId argument, which is only kept for the visited check in getView.
			categoryList = LoadDataDao.getRtmCategoryData(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
		} catch (Exception e) {

			// After a failed load, categoryList still holds whatever it had before, normally null,
			// and the alert is shown with that value.
			Utils.getInstance().getVectorListAlert(context, categoryList);

		}
		this.rootId = rootId;
		this.shopId = shopId;
	}

	@Override
	public int getCount() {
		if (categoryList != null && categoryList.size() > 0) {
			return categoryList.size();
		} else {
			// Reports one row for a null or empty list so that ListView calls getView once and the
			// alert branch there can run.
			return 1;
		}

	}

	@Override
	public Object getItem(int position) {
		return categoryList.get(position);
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

		// Rows are recycled, so both the background and the text colour are set in each branch to
		// clear the look of the row's previous item.
		if (categoryList != null && categoryList.size() != 0) {
			// highlight rows that were already visited
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, categoryList.get(position).getCategoryTitle(), Resources.DATABASE_VISITED_RTM)) {
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}

			holder.text.setText(categoryList.get(position).getCategoryTitle());

		} else {
			if (!isAlertShowing) {
				Utils.getInstance().getVectorListAlert(context, categoryList);
				isAlertShowing = true;
			}
		}

		return convertView;
	}
}
