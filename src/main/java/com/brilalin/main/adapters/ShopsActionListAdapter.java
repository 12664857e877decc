/*
 * Shows the shop action menu as plain text rows, choosing one of four string menus from Resources
 * once, at construction. Project type 1 selects the general menus and any other type the
 * merchandiser menus. Within each, the location variant is used only when the selected shop's
 * latitude is not the empty string. Rows are then bound directly from that vector.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShopsActionListAdapter extends BaseAdapter {

	private Vector<String> shopsVector;
	private Context context;
	private String rootId;

	private LayoutInflater mInflater;

	public ShopsActionListAdapter(Context context, String shopId,
			String rootId) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			if (UserPreferences.getPreferences().getProjectType(context) == 1) {
				// An empty latitude picks the menu without location entries; any other value, such
				// as "31.5", picks the location menu.
				if (Resources.getResources().getSelectedShopObj().latitude
						.equals(""))
					shopsVector = Resources.getResources()
							.getShopActionsMenu();
				else {
					shopsVector = Resources.getResources()
							.getShopActionsMenuLocation();
				}
			} else {
				if (Resources.getResources().getSelectedShopObj().latitude
						.equals(""))
					shopsVector = Resources.getResources()
							.getShopMerhandActionsMenu();
				else {
					shopsVector = Resources.getResources()
							.getShopMercandActionsMenuLocation();
				}
			}

		} catch (Exception e) {
			// If reading preferences or the selected shop throws, the vector keeps whatever was
			// assigned before the failure, and that value is passed to the alert.
			Utils.getInstance().getVectorListAlert(context, shopsVector);
		}
		
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		// One row for an empty or null menu lets getView reach its alert branch.
		if (shopsVector != null && shopsVector.size() > 0)
			return shopsVector.size();
		else
			return 1;
	}

	@Override
	public Object getItem(int position) {
		return shopsVector.get(position);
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
		if (shopsVector == null || shopsVector.size() == 0) {
			Utils.getInstance().getVectorListAlert(context, shopsVector);
		} else {

			// Background and colour are reset on every bind, so a recycled row never carries
			// styling from an earlier position.
			holder.text
					.setBackgroundColor(context.getResources().getColor(
							android.R.color.transparent));
			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
			holder.text.setText(shopsVector.get(position));

		}

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
