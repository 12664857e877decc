/*
 * Screen for the display drive check. It shows the shop, channel and KPI, and stores a Yes/No
 * answer as "Y" or "N" on the shared display drive record. It starts CameraActivity for a before
 * photo with image type 6 and an after photo with image type 7. The after photo is allowed only
 * once a before image is set. Back closes the screen only when both images are present, after
 * marking asset type "-3" visited.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class DisplayDiskDriveScreen extends BaseActivity implements
		OnCheckedChangeListener {

	private TextView headingText;
	private TextView rootName = null;
	private TextView date = null;
	private RadioGroup yesNoRadionGroup = null;
	/**
	 * The same request code is used for both photo launches.
	 */
	private static final int CAMERA_PIC_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_disk_drive_screen);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(Resources.getResources().getSelectedShopName());
		headingText.setSelected(true);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel) + ":" + Resources.getResources().getChennelName());
		date.setText(getString(R.string.kpi) + ":" + Resources.getResources().getCategoryName());

		yesNoRadionGroup = (RadioGroup) findViewById(R.id.yehNoRadioGroup);
		yesNoRadionGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Refuses the after photo, with the same alert the back key uses, until the shared record
	 * holds a before image.
	 */
	public void onTakePhotoAfter(View view) {
		if (UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
				.getBeforeImage() != null) {
			Intent cameraIntent = new Intent(this, CameraActivity.class);
			cameraIntent.putExtra(getString(R.string.image_type), 7);
			startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);

		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.display_drive_picture));
		}

	}

	/**
	 * The before photo can be taken at any time, with no check on existing images.
	 */
	public void onTakePhotoBefore(View view) {
		Intent cameraIntent = new Intent(this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.image_type), 6);
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// Both images are required; until then the same alert shows and the screen stays open,
			// and the key is consumed here.
			if (UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
					.getBeforeImage() != null) {
				if (UploadAbleDataConteiner.getDataContainer()
						.getDisplayDrive().getAfterImage() != null) {
					// Asset type "-3" is marked visited and recorded for the current shop and
					// route before the screen closes.
					MerchandiserDataDao
							.isShopAssetVisited(
									"-3",
									UploadAbleDataConteiner
											.getDataContainer()
											.getSelectedShopId(),
									UploadAbleDataConteiner
											.getDataContainer()
											.getSelectedRootId());
					MerchandiserDataDao
							.insertVisitedAssetTypeItems(
									"-3",
									UploadAbleDataConteiner
											.getDataContainer()
											.getSelectedShopId(),
									UploadAbleDataConteiner
											.getDataContainer()
											.getSelectedRootId());
					finish();
				} else {
					Resources.getResources()
							.showAlert(this,
									getString(R.string.alert_title),
									getString(R.string.display_drive_picture));
				}
			} else {
				Resources.getResources()
						.showAlert(this,
								getString(R.string.alert_title),
								getString(R.string.display_drive_picture));
			}
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the checked id from the yesNoRadionGroup field; it is the only group this listener
		// is registered on.
		int selectedId = yesNoRadionGroup.getCheckedRadioButtonId();

		RadioButton radioSexButton = (RadioButton) findViewById(selectedId);
		// Compares the checked button's displayed text with "Yes", ignoring case; any other label
		// stores "N".
		if (radioSexButton.getText().toString().equalsIgnoreCase("Yes")) {
			UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
					.setIsAvailable("Y");
		} else {
			UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
					.setIsAvailable("N");
		}
	}
}
