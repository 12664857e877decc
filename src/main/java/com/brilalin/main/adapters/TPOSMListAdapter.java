/*
 * Lists TPOSM categories by trimmed title and marks those that already have saved data. The
 * request type given at construction decides which check is used. For loading requests
 * MerchandiserDataDao looks the category up with the product type. For every other request it
 * looks up a deployment record for the category under the current survey id and data type.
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
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;

import java.util.ArrayList;

public class TPOSMListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TposmCategory> tposmCategoryList;
	private LayoutInflater mInflater;
	private String shopId;
	private String rootId;
	/**
	 * Must be non-null, since getView calls equals on it for every row.
	 */
	private String requestType;
	private String productType;
	private String dataType;

	public ArrayList<TposmCategory> getParentTitleVector() {
		return tposmCategoryList;
	}

	public TPOSMListAdapter(Context context, String requestType,
			String productType, String dataType,
			ArrayList<TposmCategory> tposmCategories) {

		this.context = context;
		this.requestType = requestType;
		this.productType = productType;
		this.dataType = dataType;

		mInflater = LayoutInflater.from(context);
		try {
			// The caller's list is stored by reference, not copied.
			this.tposmCategoryList = tposmCategories;
		} catch (Exception e) {
			Utils.getInstance().getArrayListListAlert(context,
					tposmCategoryList);
		}
		this.shopId = shopId;
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		if (tposmCategoryList != null && tposmCategoryList.size() > 0)
			return tposmCategoryList.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return tposmCategoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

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
		boolean isExist = false;
		// Matching REQUEST_LOADING_TPOSM picks the loading check, and any other value uses the
		// survey-based check. The database lookup runs on each bind of each row.
		if (requestType.equals(Constants.REQUEST_LOADING_TPOSM)) {
			isExist = MerchandiserDataDao.isTPOSMCategoryExist(
					tposmCategoryList.get(position).getId(), productType);
		} else {
			isExist = MerchandiserDataDao.isTPOSMCategoryDeploymentExist(
					tposmCategoryList.get(position).getId(), UserPreferences
							.getPreferences().getSurveyId(context), dataType);
		}

		// Styling is set in both branches, because a recycled row keeps the previous position's
		// colours.
		if (isExist) {
			convertView.setBackground(Utils.getInstance()
					.getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(
					Utils.getVisitedTextColor(context)));
		} else {
			convertView.setBackground(Utils.getInstance()
					.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
		}

		// trim drops leading and trailing spaces from the stored title before it is shown.
		holder.text.setText(tposmCategoryList.get(position).getTitle().trim());
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
