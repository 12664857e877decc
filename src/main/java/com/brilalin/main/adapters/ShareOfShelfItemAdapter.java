/*
 * Lists Share of Shelf items by title, marking each one that has a measured width with the visited
 * background. The adapter holds the caller's ArrayList and refreshAdapter changes it in place.
 * getView reads the item at each position, and getShelfItem gives callers the same item already
 * typed. A null or empty list reports zero rows.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ShareOfShelfItemAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater mInflater;

	ArrayList<ShareOfShelfItem> list;

	public ShareOfShelfItemAdapter(Context context,ArrayList<ShareOfShelfItem> list){
		this.context = context;
		this.list = list;
		mInflater = LayoutInflater.from(context);

	}
	@Override
	public int getCount() {
		if (list != null && list.size() > 0) {
			return list.size();
		} else {
			return 0;
		}
	}
	/**
	 * Same lookup as getItem but without the cast to ShareOfShelfItem.
	 */
	public ShareOfShelfItem getShelfItem(int pos){
		return list.get(pos);
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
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

		if (list != null && !list.isEmpty()) {
			// items with a measured shelf width count as done
			if(list.get(position).getSosWidth()>0){
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			}else{
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			}
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			holder.text.setText(list.get(position).getTitle());
		}

		return convertView;
	}
	class ViewHolder {
		TextView text;
	}
	/**
	 * Needs a non-null list from the constructor and a different object as the argument: the held
	 * list is cleared in place before the new items are copied in, so passing the adapter's own
	 * list ends with an empty list.
	 */
	public void refreshAdapter(ArrayList<ShareOfShelfItem> list) {
		if (this.list != null && !this.list.isEmpty()) {
			this.list.clear();
		}
		this.list.addAll(list);
		notifyDataSetChanged();
	}

}
