/*
 * Feeds a list view with TPOSM category rows and colors each row as visited or not by asking
 * MerchandiserDataDao whether stored data exists for that category. The caller supplies the
 * category list once in the constructor. For each row, getView passes the row's title to
 * checkTPOSMCategory, which turns it into one or more DAO lookups. The answer picks between the
 * visited and unvisited backgrounds and text colors from Utils. Rows reuse their inflated view
 * through a ViewHolder kept in the view's tag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class TPOSMParentListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<TposmCategory> tposmCategoryList;
	private String shopId;
	private String rootId;
	private Context context;

	public ArrayList<TposmCategory> getParentTitleVector() {
		return tposmCategoryList;
	}

	public TPOSMParentListAdapter(Context context,
			ArrayList<TposmCategory> tposmCategories) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			tposmCategoryList = tposmCategories;
		} catch (Exception e) {
			Utils.getInstance().getArrayListListAlert(context,
					tposmCategoryList);
		}
		this.shopId = shopId;
		this.rootId = rootId;
	}

	/**
	 * The title "POP" checks only id 11 under "POP". The title "Stock" checks ids 1 through 9
	 * under "DIRECT_STOCK", and any other title checks ids 1 through 9 under "DISTRIBUTION_STOCK".
	 * The loop stops at the first id found, so a hit on id 3 skips ids 4 to 9 and returns true.
	 */
	private boolean checkTPOSMCategory(String categoryTitle) {
		boolean isCategoryVisited = false;
		if (!categoryTitle.equals("POP")) {
			for (int i = 1; i < 10; i++) {
				if (categoryTitle.equals("Stock")) {
					isCategoryVisited = MerchandiserDataDao
							.isTPOSMCategoryExist(i, "DIRECT_STOCK");
				} else {
					isCategoryVisited = MerchandiserDataDao
							.isTPOSMCategoryExist(i, "DISTRIBUTION_STOCK");
				}
				if (isCategoryVisited) {
					break;
				}
			}
		} else {
			isCategoryVisited = MerchandiserDataDao.isTPOSMCategoryExist(11,
					"POP");
		}
		return isCategoryVisited;

	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		int size = 0;
		if (tposmCategoryList != null && tposmCategoryList.size() > 0)
			return tposmCategoryList.size();
		return size;
	}

	@Override
	public Object getItem(int position) {
		return tposmCategoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled convertView still carries the colors of the row it last showed, so both the
	 * background and the text color are set on every call to avoid showing another row's visited
	 * state.
	 */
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
		if (checkTPOSMCategory(tposmCategoryList.get(position).getTitle())) {
			convertView.setBackground(Utils.getInstance()
					.getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(
					Utils.getInstance().getVisitedTextColor(context)));
		} else {
			convertView.setBackground(Utils.getInstance()
					.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
		}
		// The title is trimmed of surrounding whitespace only for display; the visited check above
		// uses the untrimmed title.
		holder.text.setText(tposmCategoryList.get(position).getTitle().trim());
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
