/*
 * Collects a chiller verification code and a verification picture, then stores both for the shop,
 * route and original chiller type. The picture time is cleared when the screen is created, so a
 * picture must be taken during this visit. onResume sets the button icon from that time when the
 * user returns from CameraActivity. Next and BACK both validate, save and close the screen, and
 * Next also opens ChillerPopScreen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class ChillerVerificationCodeScreen extends BaseActivity {

	private EditText chillerVerficationCode;
	private ImageButton firstImage;

	private String rootId, shopId;

	private static final int CAMERA_PIC_REQUEST = 1;
	private DatabaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chiller_verification_screen);

		firstImage = (ImageButton) findViewById(R.id.pictureOneImageBtn);
		chillerVerficationCode = (EditText) findViewById(R.id.chiller_verification_code);

		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		// Clearing the stored time makes a picture from an earlier visit count as missing.
		UploadAbleDataConteiner.getDataContainer().setChillerVerificationImageTime(null);
	}

	public void onNextClick(View view) {
		if (isPictureAndCodeGiven()) {
			saveData();
			Intent intent = new Intent(ChillerVerificationCodeScreen.this, ChillerPopScreen.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * A picture must exist before the code is checked; both are required before anything is
	 * saved. Without one an alert says which is missing.
	 */
	private boolean isPictureAndCodeGiven() {
		if (UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime() == null) {
			Resources.getResources().showAlert(this, "Info", "Please take Picture.");
			return false;
		}
		if (chillerVerficationCode.getText() == null || chillerVerficationCode.getText().length() == 0) {
			Resources.getResources().showAlert(this, "Info", "Fields cannot be empty");
			return false;
		}
		return true;
	}

	public void onTakeBeforePhoto(View view) {

		Intent cameraIntent = new Intent(ChillerVerificationCodeScreen.this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.chiller_id),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		// The camera gets image type 28, and the result comes back under CAMERA_PIC_REQUEST.
		cameraIntent.putExtra("IMAGE_TYPE", 28);
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The icon shows whether a picture time is present in the container.
		if (UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime() != null) {
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
		} else {
			firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
		}

	}

	private void saveData() {
		// Saves the typed code and the picture time, keyed by shop, route and the original chiller
		// type parsed to an int.
		MerchandiserDataDao.updateChillerVerificationCode(shopId, rootId, chillerVerficationCode.getText().toString(),
				UploadAbleDataConteiner.getDataContainer().getChillerVerificationImageTime(),
				Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first BACK event is handled, not auto-repeats. Without a verification picture
		// and a code an alert is shown and the screen stays open.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			if (isPictureAndCodeGiven()) {
				saveData();
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
