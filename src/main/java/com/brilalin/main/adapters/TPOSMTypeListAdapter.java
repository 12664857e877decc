/*
 * Shows TPOSM types as rows, each with an editable quantity field, and writes what the user types
 * back into the matching TposmType object. The constructor loads stored quantities for the given
 * product type into a map. getView prefills a row's field from that map when the stored quantity
 * is positive. A CustomTextWatcher per row copies every edit into the list entry at that position.
 * Callers read the edited quantities back through getParentTitleVector.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class TPOSMTypeListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<TposmType> tposmTypes;
	/**
	 * Keys have the form categoryMapId + "_" + id; for example, map id 4 and type id 12 give
	 * "4_12".
	 */
	private HashMap<String, Integer> tposmTypesQuantityMap;

	public ArrayList<TposmType> getParentTitleVector() {
		return tposmTypes;
	}

	public TPOSMTypeListAdapter(Context context, String productType,
			ArrayList<TposmType> tposmCategories) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// The list is assigned before the DAO calls, so it is kept even when loading the
			// quantities throws and the alert is shown.
			tposmTypes = tposmCategories;
			tposmTypesQuantityMap = LoadDataDao.getTpsomTypesData(LoadDataDao
					.getTPOSMLoadingData(productType));
		} catch (Exception e) {
			Utils.getInstance().getArrayListListAlert(context, tposmTypes);
		}
	}

	@Override
	public int getCount() {
		int size = 0;
		if (tposmTypes != null && tposmTypes.size() > 0)
			return tposmTypes.size();
		return size;
	}

	@Override
	public Object getItem(int position) {
		return tposmTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		CustomTextWatcher customTextWatcher;
		final ViewHolder holder;
		// A fresh row is inflated on every call instead of reusing convertView, so each EditText
		// gets exactly one watcher tied to its own position.
		convertView = mInflater.inflate(R.layout.tposm_types_item, null);

		holder = new ViewHolder();
		holder.caption = (EditText) convertView.findViewById(R.id.ItemCaption);
		holder.text = (TextView) convertView.findViewById(R.id.tposm_title);

		convertView.setTag(holder);
		Log.e("#######", "" + position);
		// The watcher's constructor may write the item's own quantity into the field. It does this
		// before the listener is attached, so that first write does not reach afterTextChanged.
		customTextWatcher = new CustomTextWatcher(position, holder.caption);
		holder.caption.addTextChangedListener(customTextWatcher);
		holder.text.setText(tposmTypes.get(position).getTitle());

		// A positive stored quantity from the map overwrites whatever the watcher prefilled.
		// Because the listener is attached by now, this setText fires afterTextChanged and copies
		// the stored value into the item. For example, an item quantity of 2 and a map value of 5
		// end with the field showing 5 and the item holding 5.
		if (tposmTypesQuantityMap.get(tposmTypes.get(position).getCategoryMapId() + "_" + tposmTypes.get(position).getId()) != null && tposmTypesQuantityMap
				.get(tposmTypes.get(position).getCategoryMapId() + "_" + tposmTypes.get(position).getId()) > 0){
			 holder.caption.setText(tposmTypesQuantityMap.get(tposmTypes.get(position).getCategoryMapId() + "_"
						+ tposmTypes.get(position).getId()).toString());
		}

		return convertView;
	}

	class CustomTextWatcher implements TextWatcher {
		private int position;
		private EditText input;

		CustomTextWatcher(int position, EditText input) {
			this.position = position;
			this.input = input;
			if (tposmTypes.get(position).getQuantity() > 0)
				this.input.setText((tposmTypes.get(position).getQuantity()) + "");
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		/**
		 * Every edit parses the whole field again with Utils.parseInteger and stores the result on
		 * the item at the captured position.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			tposmTypes.get(position).setQuantity(
					Utils.getInstance().parseInteger(
							input.getText().toString()));

		}
	}

	class ViewHolder {
		EditText caption;
		TextView text;
	}
}
