/*
 * Lists shops by name with an optional reason line, colours each row by its survey or visited
 * state, and supports live filtering by name. The constructor keeps the caller's vector as the
 * master list and copies it into arraylist, which getCount, getItem and getView read. filter
 * rebuilds arraylist from the master list. refreshAdapter replaces the contents of arraylist with
 * a new vector and leaves the master list as it was.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Locale;
import java.util.Vector;

public class ShopsListAdapter extends BaseAdapter {

	/**
	 * Both getters return arraylist, the rows currently shown after filtering, not the
	 * constructor's master vector.
	 */
	public Vector<Shop> getShopsVector() {
		return arraylist;
	}

	public Vector<Shop> getArraylist() {
		return arraylist;
	}

	private Vector<Shop> shopsVector;
	private Context context;

	private LayoutInflater mInflater;
	Vector<Shop> arraylist;

	public ShopsListAdapter(Context context, Vector<Shop> shopsVector) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			this.shopsVector = shopsVector;
			arraylist = new Vector<Shop>();
			if (this.shopsVector != null)
				arraylist.addAll(this.shopsVector);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, shopsVector);
		}

	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so getView is never asked for a placeholder row.
		if (arraylist != null && arraylist.size() > 0)
			return arraylist.size();
		else
			return 0;

	}

	@Override
	public Object getItem(int position) {
		return arraylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_list_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			holder.reason = (TextView) convertView.findViewById(R.id.reason_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (arraylist == null || arraylist.size() == 0) {
			Utils.getInstance().getVectorListAlert(context, shopsVector);
		} else {
			String shopId = arraylist.get(position).id;
			// A survey record for the shop's root and id takes precedence. Only without one does
			// the shop's own visited flag decide, compared with "Y" ignoring case. This lookup
			// runs on every bind of the row.
			AuditSurvey auditSurvey = LoadDataDao.getSurveyData(context,
					arraylist.get(position).rootId, shopId);

			if (auditSurvey != null) {
				convertView.setBackground(Utils.getInstance()
						.getVisitedBackgroundDrawable(context, auditSurvey));
				holder.text.setTextColor(context.getResources().getColor(
						Utils.getVisitedTextColor(context, auditSurvey)));
			} else {
				if (arraylist.get(position).getIsVisited() != null
						&& arraylist.get(position).getIsVisited()
								.equalsIgnoreCase("Y")) {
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
			}
			
			holder.text.setText(arraylist.get(position).shop_name);
			
			if(arraylist.get(position).getReason() != null && arraylist.get(position).getReason().length()>0){
				holder.reason.setVisibility(View.VISIBLE);
				holder.reason.setText(arraylist.get(position).getReason());
			}else{
				// INVISIBLE rather than GONE keeps the space the reason line takes in the row
				// layout.
				holder.reason.setVisibility(View.INVISIBLE);
			}
			
		}

		return convertView;
	}

	// Filters the shown shops by name
	public void filter(String charText) {
		// The query is lower-cased with the default locale and matched as a substring of each
		// lower-cased name, so "ab" matches "Cabin Store". An empty query restores every master
		// shop. charText must not be null.
		charText = charText.toLowerCase(Locale.getDefault());
		arraylist.clear();
		if (shopsVector != null && charText.length() == 0) {
			arraylist.addAll(shopsVector);
		} else if (shopsVector != null) {
			for (Shop cs : shopsVector) {
				if (cs.shop_name.toLowerCase().contains(charText.toLowerCase()))
					arraylist.add(cs);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Replaces the shown rows with tasks, which must not be null. The master list is left as it
	 * was, so a later filter call searches the constructor's shops again, not tasks.
	 */
	public void refreshAdapter(Vector<Shop> tasks) {
		// clear list
		if (arraylist != null && !arraylist.isEmpty())
			arraylist.clear();
		arraylist.clear();

		// add new list
		arraylist.addAll(tasks);

		// refresh list
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView text;
		TextView reason;
	}
}
