/*
 * Shows two count fields, cases and pieces, for the selected product. The back key or the cancel
 * button turns blank fields into "0", builds a TakeOff from the container's root, shop and product
 * ids and the two field texts, then finishes.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class OffTakeInformationScreen extends BaseListActivity {

	private TextView headingText;
	private EditText casesCount, piecesCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.off_take_info_screen);
		
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getString(R.string.product_count_text));
		headingText.setSelected(true);
		
		casesCount = (EditText)findViewById(R.id.casesCount);
		piecesCount = (EditText)findViewById(R.id.piecesCount);
	}

	/**
	 * Writes "0" into any blank field, so the values read next are never empty.
	 */
	private void resetValues(){
		if("".equals(casesCount.getText().toString())){
			casesCount.setText("0");
		}
		
		if("".equals(piecesCount.getText().toString())){
			piecesCount.setText("0");
		}
	}
	
	public void onCancelButton(View view) {
		resetValues();
		saveDataMap();
		finish();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Handles the first back press only. After finish, the event still goes to the default
		 // handling.
		 if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    	        resetValues();
    	        saveDataMap();
    	        finish();
    	  }
		
		return super.onKeyDown(keyCode, event);
    }
	
	
	private void saveDataMap(){
		TakeOff off = new TakeOff();
		off.setRootId(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		off.setShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
		off.setProductId(UploadAbleDataConteiner.getDataContainer().getSelectedProductId());
		off.setProductValue(casesCount.getText().toString());
		off.setPiecesValue(piecesCount.getText().toString());
	}
	
	@Override
	protected void onRestart() {
		 super.onRestart();
		
	}
}
