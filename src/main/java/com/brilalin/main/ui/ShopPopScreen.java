/*
 * Collects a before photo and an after photo for the selected shop, in one of two modes chosen by
 * the "RequestType" extra: 2 is the POP mode and any other value is the gondola mode. Picture
 * state lives in the shared upload container, in getShopPop or getGondolaImages, and a set before
 * or after time marks a photo as taken. Photos are taken through CameraActivity, and onResume
 * loads the saved ones by a name built from an image type, the shop id and the root id. The back
 * key checks that the needed photos exist, records the visit, inserts the picture row and closes
 * the screen. In POP mode a YES/NO radio group gates the camera, and choosing NO discards both POP
 * photos.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class ShopPopScreen extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	private TextView headingText = null;

	/**
	 * A value of 2 selects the POP mode, and -1 means the extra or the whole extras bundle was
	 * missing.
	 */
	private int screenType;

	private RadioGroup softRadio = null;

	private TextView softRadioLabel = null;

	private ImageButton firstImage = null;

	private ImageButton secondImage = null;

	private String shopId;

	private String rootId;

	private LinearLayout isPOPLayout;

	private TextView rootName = null;

	private TextView date = null;

	private static final int CAMERA_PIC_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_pop_screen);

		try {
			// getExtras() returns null when the intent carries no extras. The call then throws,
			// and the catch falls back to -1.
			screenType = getIntent().getExtras().getInt("RequestType", -1);
		} catch (Exception e) {
			screenType = -1;
		}

		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(Resources.getResources().getSelectedShopName());
		headingText.setSelected(true);

		rootName = (TextView) findViewById(R.id.rootname_text);

		date = (TextView) findViewById(R.id.date_text);
		rootName.setText("Channel :"
				+ Resources.getResources().getChennelName());
		date.setText(
				"KPI :"
						+ Resources.getResources().getCategoryName());

		softRadio = (RadioGroup) findViewById(R.id.sofRadioGroup);
		softRadioLabel = (TextView) findViewById(R.id.radioGroupLable);

		firstImage = (ImageButton) findViewById(R.id.pictureOneImageBtn);
		secondImage = (ImageButton) findViewById(R.id.pictureTwoLablel);

		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

		isPOPLayout = (LinearLayout) findViewById(R.id.is_pop_available);

		// Only the POP mode shows the availability block that holds the YES/NO question.
		if (screenType == 2) {
			isPOPLayout.setVisibility(View.VISIBLE);
		} else {
			isPOPLayout.setVisibility(View.GONE);
		}
		softRadio.setVisibility(View.VISIBLE);
		softRadioLabel.setVisibility(View.VISIBLE);

		softRadio.setOnCheckedChangeListener(this);

		// These icons only show whether each photo's time is set. onResume, which runs right
		// after, replaces them with the saved bitmaps.
		if (screenType == 2) {

			if (UploadAbleDataConteiner.getDataContainer().getShopPop() != null) {

				if (UploadAbleDataConteiner.getDataContainer().getShopPop()
						.getBeforeTime() != null) {
					firstImage.setImageDrawable(getResources().getDrawable(
							R.drawable.picture_done));
				} else {
					firstImage.setImageDrawable(getResources().getDrawable(
							R.drawable.takepicture));
				}
				if (UploadAbleDataConteiner.getDataContainer().getShopPop()
						.getAfterTime() != null) {

					secondImage.setImageDrawable(getResources().getDrawable(
							R.drawable.picture_done));

				} else {
					secondImage.setImageDrawable(getResources().getDrawable(
							R.drawable.takepicture));
				}
			}
		} else {
			if (UploadAbleDataConteiner.getDataContainer().getGondolaImages() != null) {

				if (UploadAbleDataConteiner.getDataContainer()
						.getGondolaImages().getBeforeTime() != null) {

					firstImage.setImageDrawable(getResources().getDrawable(
							R.drawable.picture_done));

				} else {
					firstImage.setImageDrawable(getResources().getDrawable(
							R.drawable.takepicture));
				}

				if (UploadAbleDataConteiner.getDataContainer()
						.getGondolaImages().getAfterTime() != null) {

					secondImage.setImageDrawable(getResources().getDrawable(
							R.drawable.picture_done));

				} else {
					secondImage.setImageDrawable(getResources().getDrawable(
							R.drawable.takepicture));
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Saved photos are found by the name "<image type>_<shopId>_<rootId>"; for shop "S1" on
		// root "R2", the POP before photo is "4_S1_R2". POP uses types 4 and 5 and gondola uses 31
		// and 32, the same numbers passed to CameraActivity. Because this runs again after the
		// camera returns, the buttons show the new picture.
		if (screenType == 2) {

			if (UploadAbleDataConteiner.getDataContainer().getShopPop() != null) {
				if (UploadAbleDataConteiner.getDataContainer().getShopPop()
						.getBeforeTime() != null) {
					Bitmap bitmapFirst = Utils.loadImageFromStorage(this,
							4
									+ "_" + shopId + "_" + rootId);
					firstImage.setImageBitmap(bitmapFirst);
				}
				if (UploadAbleDataConteiner.getDataContainer().getShopPop()
						.getAfterTime() != null) {
					Bitmap bitmapSecond = Utils.loadImageFromStorage(this,
							5
									+ "_" + shopId + "_" + rootId);
					secondImage.setImageBitmap(bitmapSecond);
				}
			}
		} else {
			if (UploadAbleDataConteiner.getDataContainer().getGondolaImages() != null) {
				if (UploadAbleDataConteiner.getDataContainer()
						.getGondolaImages().getBeforeTime() != null) {
					Bitmap bitmapFirst = Utils.loadImageFromStorage(this,
							31
									+ "_" + shopId + "_" + rootId);
					firstImage.setImageBitmap(bitmapFirst);
				}
				if (UploadAbleDataConteiner.getDataContainer()
						.getGondolaImages().getAfterTime() != null) {
					Bitmap bitmapSecond = Utils.loadImageFromStorage(this,
							32
									+ "_" + shopId + "_" + rootId);
					secondImage.setImageBitmap(bitmapSecond);
				}
			}
		}

	}

	/**
	 * Every type but 2 opens the camera with no radio check. Type 2 needs YES checked, as the
	 * layout starts.
	 */
	public void onTakeBeforePhoto(View view) {
		int id = softRadio.getCheckedRadioButtonId();
		RadioButton resultedBtn = (RadioButton) findViewById(id);
		if (screenType != 2) {
			Intent cameraIntent = new Intent(this, CameraActivity.class);
			// 31 is the gondola before type, the same number onResume uses to look up that saved
			// photo.
			cameraIntent.putExtra(getString(R.string.image_type),
					31);
			startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
		} else {
			if (resultedBtn.getText().equals("YES")) {
				Intent cameraIntent = new Intent(this, CameraActivity.class);
				cameraIntent.putExtra(getString(R.string.image_type),
						4);
				startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
			} else {
				Resources.getResources().showAlert(this,
						getString(R.string.alert_title),
						getString(R.string.pop_no_alert));
			}
		}
	}

	/**
	 * An after photo can be taken only once the before photo's time is set, and in POP mode YES
	 * must also be checked. The before-photo check comes first, so its alert wins over the NO
	 * alert.
	 */
	public void onTakeAfterPhoto(View view) {

		int id = softRadio.getCheckedRadioButtonId();

		RadioButton resultedBtn = (RadioButton) findViewById(id);
		if (screenType != 2) {
			if (UploadAbleDataConteiner.getDataContainer().getGondolaImages()
					.getBeforeTime() != null) {
				Intent cameraIntent = new Intent(this, CameraActivity.class);
				cameraIntent.putExtra(getString(R.string.image_type),
						32);
				startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
			} else {
				Resources.getResources().showAlert(this,
						getString(R.string.alert_title),
						getString(R.string.take_first_picture));
			}

		} else {
			if (UploadAbleDataConteiner.getDataContainer().getShopPop()
					.getBeforeTime() != null) {

				if (resultedBtn.getText().equals("YES")) {

					Intent cameraIntent = new Intent(this, CameraActivity.class);
					cameraIntent.putExtra(getString(R.string.image_type),
							5);
					startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
				} else {
					Resources.getResources().showAlert(this,
							getString(R.string.alert_title),
							getString(R.string.pop_no_alert));
				}

			} else {
				Resources.getResources().showAlert(this,
						getString(R.string.alert_title),
						getString(R.string.take_first_picture));
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In gondola mode, closing needs both photo times, checked in order, and the alert names
		// the first one missing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			int id = softRadio.getCheckedRadioButtonId();
			RadioButton resultedBtn = (RadioButton) findViewById(id);

			if (screenType != 2) {
				if (UploadAbleDataConteiner.getDataContainer()
						.getGondolaImages().getBeforeTime() != null) {
					if (UploadAbleDataConteiner.getDataContainer()
							.getGondolaImages().getAfterTime() != null) {

						MerchandiserDataDao.isShopAssetVisited(
								UploadAbleDataConteiner.getDataContainer()
										.getSelectedShopId(),
								"-16", UploadAbleDataConteiner
										.getDataContainer().getSelectedRootId());
						// "-16" records the gondola task as visited for this shop and root before
						// the picture row is written.
						MerchandiserDataDao.insertVisitedAssetTypeItems(
								"-16",
								UploadAbleDataConteiner.getDataContainer()
										.getSelectedShopId(),
								UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
						// The survey's gondola picture times, read by the upload as data type 1.
						MerchandiserDataDao.insertShopPops(null, null, UploadAbleDataConteiner.getDataContainer().getGondolaImages().getBeforeTime(),
								UploadAbleDataConteiner.getDataContainer().getGondolaImages().getAfterTime(), "" + UserPreferences.getPreferences().getSurveyId(this), 1);
						finish();
					} else {
						Resources.getResources().showAlert(this,
								getString(R.string.alert_title),
								getString(R.string.take_second_picture));
					}
				} else {
					Resources.getResources().showAlert(this,
							getString(R.string.alert_title),
							getString(R.string.take_first_picture));
				}
			} else {

				// With YES checked, both POP photos are required. With NO, the screen closes at
				// once and records the visit with no pictures.
				if (resultedBtn.getText().equals("YES")) {

					if (UploadAbleDataConteiner.getDataContainer().getShopPop()
							.getBeforeTime() != null) {
						if (UploadAbleDataConteiner.getDataContainer()
								.getShopPop().getAfterTime() != null) {

							MerchandiserDataDao.isShopAssetVisited(
									UploadAbleDataConteiner.getDataContainer()
											.getSelectedShopId(),
									"-20",
									UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
							// "-20" is the POP task's visited entry, recorded the same way for YES
							// and for NO.
							MerchandiserDataDao.insertVisitedAssetTypeItems(
									"-20",
									UploadAbleDataConteiner.getDataContainer()
											.getSelectedShopId(),
									UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
							// The checked answer is stored as the hanger remark, "Y" for YES,
							// before the picture row is written.
							if (id != -1) {
								RadioButton htrRemark = (RadioButton) findViewById(id);
								if (htrRemark.getText().equals("YES")) {
									UploadAbleDataConteiner.getDataContainer()
											.setHangerSoftRemark("Y");
								} else {
									UploadAbleDataConteiner.getDataContainer()
											.setHangerSoftRemark("N");
								}
							}

							// The survey's POP picture times, read by the upload as data type 2.
							MerchandiserDataDao.insertShopPops(null, null, UploadAbleDataConteiner.getDataContainer().getShopPop().getBeforeTime(),
									UploadAbleDataConteiner.getDataContainer().getShopPop().getAfterTime(), "" + UserPreferences.getPreferences().getSurveyId(this), 2);
							finish();
						} else {
							Resources.getResources().showAlert(this,
									getString(R.string.alert_title),
									getString(R.string.take_second_picture));
						}
					} else {
						Resources.getResources().showAlert(this,
								getString(R.string.alert_title),
								getString(R.string.take_first_picture));
					}
				} else {

					MerchandiserDataDao.isShopAssetVisited(
							UploadAbleDataConteiner.getDataContainer()
									.getSelectedShopId(),
							"-20", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
					MerchandiserDataDao.insertVisitedAssetTypeItems(
							"-20",
							UploadAbleDataConteiner.getDataContainer()
									.getSelectedShopId(),
							UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
					// A NO answer has no pictures, so the survey's POP row carries no times.
					MerchandiserDataDao.insertShopPops(null, null, null, null, "" + UserPreferences.getPreferences().getSurveyId(this), 2);
					finish();

				}

			}
		}
		// super.onKeyDown is never called, and false is returned for every key, including a back
		// press that was handled above.
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// The group's checked id is read again here instead of using checkedId.
		int id = softRadio.getCheckedRadioButtonId();
		RadioButton resultedBtn = (RadioButton) findViewById(id);
		// In POP mode, switching to NO deletes both saved POP photos, clears their times and
		// resets the button icons. Switching back to YES restores nothing, so both photos must be
		// taken again.
		if (screenType == 2) {
			if (resultedBtn.getText().equals("NO")) {
				Utils.deleteImageFromStorage(this,
						4 + "_"
								+ shopId + "_" + rootId);
				Utils.deleteImageFromStorage(this,
						5 + "_"
								+ shopId + "_" + rootId);
				UploadAbleDataConteiner.getDataContainer().getShopPop()
						.setBeforeTime(null);
				UploadAbleDataConteiner.getDataContainer().getShopPop()
						.setAfterTime(null);
				firstImage.setImageDrawable(getResources().getDrawable(
						R.drawable.takepicture));
				secondImage.setImageDrawable(getResources().getDrawable(
						R.drawable.takepicture));
			}
		}
	}
}
