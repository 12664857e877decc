/*
 * Supplies a list view with one row per main category of a channel, loaded once in the constructor
 * through LoadDataDao. On every bind, getView asks MerchandiserDataDao whether the category was
 * visited for the adapter's shopId and rootId, and it picks the row background and text color from
 * that answer. When no categories were loaded, getCount still reports one row, and getView hands
 * the empty data to Utils.getVectorListAlert instead of filling in that row.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ProductTypeListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	private String shopId;
	private String rootId;
	/**
	 * The main categories of the channel; when there are none the list shows a single placeholder
	 * row.
	 */
	private Vector<Category> categoryKPIVector;

	/**
	 * Returns the vector the rows are bound from, so positions in it match row positions.
	 */
	public Vector<Category> getCategoryKPIVector() {
		return categoryKPIVector;
	}

	/**
	 * The channel picks the categories; the display drive and offtake arguments are accepted but
	 * not stored or used here.
	 */
	public ProductTypeListAdapter(Context context, String shopId,
								  String rootId, String chennelId, String displayDrive,
								  String isOfftakeAvailable) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.rootId = rootId;
		this.shopId = shopId;
		// The channel id arrives as a string and is parsed before the lookup; the second argument
		// to getMainCategoryList is always 0 here.
		categoryKPIVector = LoadDataDao.getMainCategoryList(Utils.parseInteger(chennelId), 0);
	}

	@Override
	public int getCount() {
		if (categoryKPIVector != null && categoryKPIVector.size() > 0) {
			return categoryKPIVector.size();
		}
		// One row stays listed with no categories, so getView still runs and reaches its alert
		// branch.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return categoryKPIVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated only when no recycled view is offered; the holder stored as the tag saves
			// the findViewById call on later binds.
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (categoryKPIVector != null && categoryKPIVector.size() != 0) {
			String categoryId = categoryKPIVector.get(position).getCategoryId();

			// The visited check is keyed by shop, category and rootId together, so the same
			// category can read as visited in one shop and unvisited in another.
			if (MerchandiserDataDao.isShopAssetVisited(shopId, categoryId, rootId)) {
				Utils.getInstance();
				convertView
						.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(
						Utils.getVisitedTextColor(context)));
			} else {
				Utils.getInstance();
				convertView
						.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(
						R.color.text_color_general));
			}
			holder.text.setText(categoryKPIVector.get(position).getCategoryName());

		} else {

			Utils.getInstance();
			// Reached only with null or empty categories; no text is set, so the row keeps
			// whatever the inflated or recycled view already held.
			Utils.getVectorListAlert(context, categoryKPIVector);
		}
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

}
