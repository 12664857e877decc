/*
 * Asks with a Yes/No radio pair whether a trade letter is present. Choosing Yes opens the camera.
 * When the camera returns, the shared upload container's image decides whether Yes stays checked,
 * and that image's time is stored in the data holder. Leaving by the back key or the cancel button
 * requires a checked option. It then records "Y" or "N" in the data holder and the shop's "-40"
 * asset entry as visited before finishing.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class TradeLetterScreen extends BaseActivity implements View.OnClickListener{

	private RadioGroup  hangerGroup;
	private RadioButton yesBtn, noBtn;
	
	/**
	 * Request code used when getImage launches the camera activity.
	 */
	final int CAMERA_AFTER_PIC_REQUEST = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tradeletter_screen);
		
		hangerGroup = (RadioGroup) findViewById(R.id.hangerGroup);
		yesBtn = (RadioButton) findViewById(R.id.yes);
		noBtn = (RadioButton) findViewById(R.id.no);
		
		yesBtn.setOnClickListener(this);
		noBtn.setOnClickListener(this);
		
		// Clears any image left in the shared container so an earlier photo can't mark Yes when
		// the camera returns.
		UploadAbleDataConteiner.getDataContainer().setImage(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down event of a back press runs the check, so holding the key doesn't
		// repeat it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			backPress();
		}
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code isn't checked; an image in the shared container alone decides the
		// outcome. With no image, both buttons are cleared so the user must choose again.
		if (UploadAbleDataConteiner.getDataContainer().getImage() != null) {
			DataHolder.getDataHolder().setTradeLetterImageData(UploadAbleDataConteiner.getDataContainer().getImage().getImageTime());
			yesBtn.setChecked(true);
			noBtn.setChecked(false);
		} else {
			yesBtn.setChecked(false);
			noBtn.setChecked(false);				
		}
	}
	
	private void getImage() {
		int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
		int routeId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		Intent cameraIntent = new Intent(this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.image_type), 14);
		// The image id joins the shop and route ids; for example, shop 12 and route 3 give "12_3".
		cameraIntent.putExtra(getString(R.string.image_id), shopId + "_" + routeId);
		startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
	}

	@Override
	public void onClick(View v) {
		// Buttons are checked by hand so only one stays selected; Yes also starts the camera.
		if (v == yesBtn) {
			yesBtn.setChecked(true);
			noBtn.setChecked(false);
			getImage();
		} else if(v == noBtn) {
			noBtn.setChecked(true);
			yesBtn.setChecked(false);
		}
	}
	
	private void backPress() {
		int selectBtnId = hangerGroup.getCheckedRadioButtonId();
		// -1 means no button in the group is checked, which shows the select-option alert instead
		// of leaving.
		if (selectBtnId != -1) {
			RadioButton selectRadio = (RadioButton) findViewById(selectBtnId);
				// The answer comes from the checked button's label, so any label other than "Yes"
				// is stored as "N".
				if (selectRadio.getText().toString().equalsIgnoreCase("Yes")) {
					DataHolder.getDataHolder().setTradeLetterData("Y");
				} else {
					DataHolder.getDataHolder().setTradeLetterData("N");					
				}
			MerchandiserDataDao.isShopAssetVisited("-40", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			// Records the visit for the fixed asset type "-40" under the selected shop and route
			// before closing.
			MerchandiserDataDao.insertVisitedAssetTypeItems("-40",UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			finish();
		}else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.select_option));
		}
	}
	
	public void onCancelButton(View view) {
		backPress();
	}
}
