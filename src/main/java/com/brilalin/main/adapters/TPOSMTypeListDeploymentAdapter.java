/*
 * Shows TPOSM types as rows with an editable quantity field, without loading stored quantities.
 * Each row shows the type title, a hint from getValue1, and the item's own quantity when it is
 * positive. A per-row CustomTextWatcher copies edits straight into the TposmType at that position.
 * Callers read the quantities back via getParentTitleVector.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.TposmType;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class TPOSMTypeListDeploymentAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<TposmType> tposmTypes;
	private int categoryId;

	public ArrayList<TposmType> getParentTitleVector() {
		return tposmTypes;
	}

	public TPOSMTypeListDeploymentAdapter(Context context, int categoryId,
			ArrayList<TposmType> tposmCategories) {
		this.context = context;
		this.categoryId = categoryId;
		mInflater = LayoutInflater.from(context);
		try {
			tposmTypes = tposmCategories;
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
		// Inflating a new row on every call keeps a single watcher per EditText. Reusing
		// convertView would stack watchers bound to earlier positions on the same field.
		convertView = mInflater.inflate(R.layout.tposm_types_item, null);

		holder = new ViewHolder();
		holder.caption = (EditText) convertView.findViewById(R.id.ItemCaption);
		holder.text = (TextView) convertView.findViewById(R.id.tposm_title);

		// The EditText id is set to the row position, so each field in the list gets a distinct
		// view id.
		holder.caption.setId(position);

		convertView.setTag(holder);
		holder.text.setText(tposmTypes.get(position).getTitle());
		holder.caption.setHint(tposmTypes.get(position).getValue1());
		// The watcher prefills the quantity before it is attached, so only later edits by the user
		// reach afterTextChanged.
		customTextWatcher = new CustomTextWatcher(position, holder.caption);
		holder.caption.addTextChangedListener(customTextWatcher);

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
		 * The item's quantity is overwritten with the parsed field text on every change, including
		 * when the field is emptied.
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
