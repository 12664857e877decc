/*
 * Shows route titles from a Vector that the caller supplies and can replace through
 * setBackwallVector. The shop id is read from UploadAbleDataConteiner when the adapter is built,
 * and the root id comes from the caller. getView binds each Route's title into the shops_adapter
 * row layout with a transparent background and the general text colour. A null or empty vector
 * gives zero rows, so getView never runs without data.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.Vector;

public class RouteListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	Vector<Route> backwallVector;
	private String shopId, rootId;

	/**
	 * Only swaps the reference; the ListView redraws with the new data after notifyDataSetChanged
	 * is called on this adapter.
	 */
	public void setBackwallVector(Vector<Route> backwallVector) {
		this.backwallVector = backwallVector;
	}

	public Vector<Route> getBackWallVector() {
		return backwallVector;
	}

	public RouteListAdapter(Context context, String rootId,Vector<Route> backwallVector) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.backwallVector = backwallVector;
		// Captured once here, so a later change of the selected shop in the container does not
		// reach this adapter.
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		this.rootId = rootId;

	}

	@Override
	public int getCount() {
		if (backwallVector != null && backwallVector.size() > 0) {
			return backwallVector.size();
		} else {
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		return backwallVector.get(position);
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
		ImageView tick;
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

		// Set on each bind, so a recycled row always gets the same transparent background and
		// general text colour whichever item it showed before.
		holder.text.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
		holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));

		holder.text.setText(backwallVector.get(position).getRoute_title());

		return convertView;
	}
}
