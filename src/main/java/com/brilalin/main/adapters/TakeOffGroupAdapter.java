/*
 * Lists off-take group names for one shop and root. Each row shows the part of the name after the
 * first underscore and is colored visited when the DAO finds a visited off-take record for the
 * full name. When the name list is null or empty, getCount still reports one row, and getView
 * shows Utils' vector alert instead of filling it. Rows reuse their view through a ViewHolder in
 * the tag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class TakeOffGroupAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Vector<String> takeOffGroupNameVector;
	private String shopId;
	private String rootId;
	private Context context;

	public Vector<String> getTakeOffGroupNameVector() {
		return takeOffGroupNameVector;
	}

	public TakeOffGroupAdapter(String shopId, String rootId, Context context,
			Vector<String> takeOffGroupNameVector) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.shopId = shopId;
		this.rootId = rootId;
		this.takeOffGroupNameVector = takeOffGroupNameVector;
	}

	@Override
	public int getCount() {
		// The count starts at 1, so an empty or null list still produces one row, which getView
		// uses to show the alert.
		int size = 1;
		if (takeOffGroupNameVector != null && takeOffGroupNameVector.size() > 0)
			return takeOffGroupNameVector.size();
		return size;
	}

	@Override
	public Object getItem(int position) {
		return takeOffGroupNameVector.get(position);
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

		if (takeOffGroupNameVector == null
				|| takeOffGroupNameVector.size() == 0) {
			Utils.getInstance().getVectorListAlert(context,
					takeOffGroupNameVector);

		} else {

			// A name such as "7_Juice" displays "Juice", while the visited check below uses the
			// whole string "7_Juice".
			String offtakeTitle[] = takeOffGroupNameVector.get(position).split(
					"_");

			// The lookup uses the shop and root ids given to the constructor, together with the
			// Resources.DATABASE_VISITED_OFF_TAKE marker.
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
					takeOffGroupNameVector.get(position),
					Resources.DATABASE_VISITED_OFF_TAKE)) {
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
			holder.text.setText(offtakeTitle[1]);
		}

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
