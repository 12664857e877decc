/*
 * Lists units held by DataHolder and colors each row as visited or not. A row counts as visited
 * when the DAO finds a record for the shop and root currently selected in UploadAbleDataConteiner,
 * the unit's id, and the marker "-3". The unit list is fetched once in the constructor. Rows reuse
 * their view through a ViewHolder in the tag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Unit;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class UnitAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Unit> parentTitleVector;
	private Context context;

	public ArrayList<Unit> getParentTitleVector() {
		return parentTitleVector;
	}

	public UnitAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			// If fetching the list throws, the field stays null. getCount then reports a single
			// row, which getView leaves unfilled.
			parentTitleVector = DataHolder.getDataHolder().getUnitList();
		} catch (Exception e) {
		}
	}

	@Override
	public int getCount() {
		// One row is reported for a null or empty unit list, matching the guard in getView that
		// skips filling it.
		int size = 1;
		if (parentTitleVector != null && parentTitleVector.size() > 0)
			return parentTitleVector.size();
		return size;
	}

	@Override
	public Object getItem(int position) {
		return parentTitleVector.get(position);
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
		if (parentTitleVector != null && parentTitleVector.size() != 0) {
			// Shop and root are read from the shared upload container each time a row is drawn, so
			// rows take on a new selection once the list redraws.
			if (MerchandiserDataDao.isAssetParentTitleVisited(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(), UploadAbleDataConteiner
							.getDataContainer().getSelectedRootId(),
					parentTitleVector.get(position).getId(), "-3")) {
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
			holder.text.setText(parentTitleVector.get(position).getTitle());
		}
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
