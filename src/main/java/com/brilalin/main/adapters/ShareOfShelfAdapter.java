/*
 * Shows Share of Shelf results passed in by the caller, one row per ShareOfShelf entry, in the
 * share_of_shelf_item layout. getView writes the category title, achieved score and
 * facing-achieved text into their views. It also builds a hint sentence from the minimum required
 * facing count. A null or empty vector reports zero rows, so getView runs only on a list with
 * data.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.blocbo.ShareOfShelf;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShareOfShelfAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Holds the caller's Vector itself, so later changes the caller makes to it show up here after
	 * notifyDataSetChanged.
	 */
	private Vector<ShareOfShelf> shareOfShareVector;

	public Vector<ShareOfShelf> getShareOfShareVector() {
		return shareOfShareVector;
	}

	/**
	 * Use with Context and assign the data vector to listAdapter
	 * 
	 * @param context
	 * @param shareOfShelf
	 */

	public ShareOfShelfAdapter(Context context, Vector<ShareOfShelf> shareOfShelf) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			shareOfShareVector = shareOfShelf;
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, shareOfShareVector);
		}
	}

	@Override
	public int getCount() {
		if (shareOfShareVector != null && shareOfShareVector.size() > 0) {
			return shareOfShareVector.size();
		} else {
			// No rows are reported when the list is empty or null, since getView reads the list.
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		return shareOfShareVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * ViewHolder class
	 */
	class ViewHolder {
		TextView categoryTitle;
		TextView achieved;
		TextView minRequaredFacing;
		TextView facingAchieved;
	}

	/**
	 * ListView implementation logic
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.share_of_shelf_item, null);
			holder = new ViewHolder();
			holder.categoryTitle = (TextView) convertView.findViewById(R.id.product_name);
			holder.achieved = (TextView) convertView.findViewById(R.id.achieved_score);
			holder.minRequaredFacing = (TextView) convertView.findViewById(R.id.min_requared_facing);
			holder.facingAchieved = (TextView) convertView.findViewById(R.id.facing_achieved);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.categoryTitle.setText(shareOfShareVector.get(position).getCategoryTitle());
		holder.achieved.setText(shareOfShareVector.get(position).getAchieved());
		// The hint shows only for a parsed count above zero; for "3" the text reads "Replace
		// facing 3 of competition ...", while for "0" the view is hidden.
		if(Utils.parseInteger(shareOfShareVector.get(position).getMinRequaredFacing())>0){
			holder.minRequaredFacing.setText("Replace facing "+ Utils.parseInteger(shareOfShareVector.get(position).getMinRequaredFacing())+ " of competition with Acme  to achieved desired SOS.");
			holder.minRequaredFacing.setVisibility(View.VISIBLE);
		}else {
			// GONE, not INVISIBLE, removes the hint's space, and it must be set here because a
			// recycled row may still have the hint visible from an earlier item.
			holder.minRequaredFacing.setVisibility(View.GONE);
		}

		holder.facingAchieved.setText(shareOfShareVector.get(position).getFacingAchieved());


		return convertView;
	}
}
