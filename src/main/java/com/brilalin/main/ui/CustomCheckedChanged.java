/*
 * Keeps a product's availability answer in the shared DataHolder state and shows or hides that
 * product's facing input to match.
 */
package com.brilalin.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.brilalin.main.bo.Product;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

class CustomCheckedChanged implements RadioGroup.OnCheckedChangeListener {

	private LinearLayout layout;
	private String key;
	private Product product;

	public CustomCheckedChanged(LinearLayout layout, Product product,
			String key) {
		this.layout = layout;
		this.product = product;
		this.key = key;

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		RadioGroup availableRadioGroup = (RadioGroup) layout.findViewById(R.id.available_radio_group);
		LinearLayout facingInput = (LinearLayout) layout.findViewById(R.id.facing_layout);
		EditText facingInputField = (EditText) layout.findViewById(R.id.facing_input);
		if (availableRadioGroup.getCheckedRadioButtonId() == R.id.available_radio_group_yes) {
			
			facingInput.setVisibility(View.VISIBLE);
			DataHolder.getDataHolder().getProductState()[Utils.parseInteger(availableRadioGroup
					.getTag().toString())] = true;
			
		} else {
			
			facingInput.setVisibility(View.GONE);
			DataHolder.getDataHolder().getProductState()[Utils.parseInteger(availableRadioGroup
					.getTag().toString())] = false;
		}
	}
}
