/*
 * Lists remarks for one TPOSM category and deployment type. Each remark row is marked visited when
 * the DAO reports a stored deployment entry for that category, type, remark and the current
 * survey. categoryId and typeId are fixed at construction. getView combines them, for each row,
 * with that row's remark id and the survey id read from UserPreferences. Views are recycled
 * through a ViewHolder stored in the view tag.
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
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class TPOSMRemarkListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Vector<Remarks> remarksList;
	/**
	 * categoryId and typeId go unchanged into every visited lookup, so one adapter instance covers
	 * a single category and type pair.
	 */
	private int categoryId;
	private int typeId;
	private Context context;

	public Vector<Remarks> getParentTitleVector() {
		return remarksList;
	}

	public TPOSMRemarkListAdapter(Context context, Vector<Remarks> remarkList,
			int categoryId, int typeId) {
		this.context = context;
		this.categoryId = categoryId;
		this.typeId = typeId;
		mInflater = LayoutInflater.from(context);
		try {
			this.remarksList = remarkList;
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, remarksList);
		}
	}

	

	@Override
	public int getCount() {
		int size = 0;
		// A null or empty remarks list gives zero rows.
		if (remarksList != null && remarksList.size() > 0)
			return remarksList.size();
		return size;
	}

	@Override
	public Object getItem(int position) {
		return remarksList.get(position);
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

		// The remark id is held as a string and converted with Utils.parseInteger before the
		// lookup. The survey id is read again for every row drawn, so each redraw uses the survey
		// id current at that moment.
		if (MerchandiserDataDao.isTPOSMCategoryDeploymentTypeExist(categoryId,
				typeId, Utils.getInstance()
						.parseInteger(remarksList.get(position).getRemarkId()),
				UserPreferences.getPreferences().getSurveyId(context))) {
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
		holder.text.setText(remarksList.get(position).getRemarkTitle().trim());
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
