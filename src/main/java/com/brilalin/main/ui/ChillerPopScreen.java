/*
 * Collects three chiller pictures in a fixed order, after the user has viewed the planogram, then
 * writes them to the local database and opens the category list. The pictures are read from the
 * shared UploadAbleDataConteiner and the planogram flag from DataHolder. CameraActivity is started
 * with IMAGE_TYPE 9, 10 or 11 plus the original chiller type, and the three button icons are
 * refreshed from the container in onCreate and onResume. Each picture needs the earlier ones, and
 * tapping a button whose picture already exists asks before overwriting it. Next and Back both
 * save only when all three pictures are present, but only Next also checks the planogram flag.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class ChillerPopScreen extends BaseActivity {

	private String rootId;
	private String shopId;

	/**
	 * The result is not read here; when the camera returns, onResume redraws the icons from the
	 * container instead.
	 */
	private static final int CAMERA_PIC_REQUEST = 1;

	private ImageButton firstImage;
	private ImageButton secondImage;
	private ImageButton thirImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chiller_pop_screen);
		firstImage = (ImageButton) findViewById(R.id.pictureOneImageBtn);
		secondImage = (ImageButton) findViewById(R.id.pictureTwoImageBtn);
		thirImage = (ImageButton) findViewById(R.id.pictureThirdImageBtn);
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// A button shows picture_done when its picture is present and takepicture otherwise.
		if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
			firstImage.setImageDrawable(getResources().getDrawable(
					R.drawable.picture_done));
		} else {
			firstImage.setImageDrawable(getResources().getDrawable(
					R.drawable.takepicture));
		}
		if (UploadAbleDataConteiner.getDataContainer().getChillerSecondPic() != null) {
			secondImage.setImageDrawable(getResources().getDrawable(
					R.drawable.picture_done));
		} else {
			secondImage.setImageDrawable(getResources().getDrawable(
					R.drawable.takepicture));
		}
		if (UploadAbleDataConteiner.getDataContainer().getChillerThirdPic() != null) {
			thirImage.setImageDrawable(getResources().getDrawable(
					R.drawable.picture_done));
		} else {
			thirImage.setImageDrawable(getResources().getDrawable(
					R.drawable.takepicture));
		}

	}

	/**
	 * The flag is set before the planogram opens, so the picture and Next checks pass once the
	 * user has started viewing it; the screenType extra is 1.
	 */
	public void onPlanogramClick(View view) {
		DataHolder.getDataHolder().setViewPlanogram(true);

		Intent intent = new Intent(this, PlanogramScreen.class);
		intent.putExtra("screenType", 1);
		startActivity(intent);

	}

	public void onNextClick(View view) {
		// Checks run in order, planogram, then first, second and third picture, and the first one
		// that fails shows its alert.
		if (DataHolder.getDataHolder().isViewPlanogram()) {
			if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
				if (UploadAbleDataConteiner.getDataContainer()
						.getChillerSecondPic() != null) {
					if (UploadAbleDataConteiner.getDataContainer()
							.getChillerThirdPic() != null) {
						// The pictures are saved before CategoriesScreen opens.
						saveData();
						Intent intent = new Intent(this, CategoriesScreen.class);
						startActivity(intent);
						finish();
						finish();
					} else {
						Resources.getResources().showAlert(this, "Info",
								"Please take 3rd Picture.");
					}

				} else {
					Resources.getResources().showAlert(this, "Info",
							"Please take 2nd Picture.");
				}
			} else {
				Resources.getResources().showAlert(this, "Info",
						"Please take 1st Picture.");
			}
		} else {
			Resources.getResources().showAlert(this, "Info",
					"Please view planogram first.");
		}

	}

	/**
	 * The first picture needs only the planogram flag.
	 */
	private void firstPictureAction() {
		if (DataHolder.getDataHolder().isViewPlanogram()) {
			Intent cameraIntent = new Intent(this, CameraActivity.class);
			cameraIntent.putExtra("IMAGE_TYPE", 9);
			cameraIntent.putExtra(getString(R.string.chiller_id),
					UploadAbleDataConteiner.getDataContainer()
							.getOrginalChillerType());
			startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
		} else {
			Resources.getResources().showAlert(this, "Info",
					"Please view planogram first.");
		}

	}

	/**
	 * The second picture also needs the first one to exist.
	 */
	private void secondPictureAction() {
		if (DataHolder.getDataHolder().isViewPlanogram()) {
			if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
				Intent cameraIntent = new Intent(this, CameraActivity.class);
				cameraIntent.putExtra("IMAGE_TYPE", 10);
				cameraIntent.putExtra(getString(R.string.chiller_id),
						UploadAbleDataConteiner.getDataContainer()
								.getOrginalChillerType());
				startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
			} else {
				Resources.getResources().showAlert(this, "Info",
						"Please take 1st Picture.");
			}
		} else {
			Resources.getResources().showAlert(this, "Info",
					"Please view planogram first.");
		}

	}

	/**
	 * The third picture needs both the first and the second.
	 */
	private void thirdPictureAction() {
		if (DataHolder.getDataHolder().isViewPlanogram()) {
			if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
				if (UploadAbleDataConteiner.getDataContainer()
						.getChillerSecondPic() != null) {
					Intent cameraIntent = new Intent(this, CameraActivity.class);
					cameraIntent.putExtra("IMAGE_TYPE", 11);
					cameraIntent.putExtra(getString(R.string.chiller_id),
							UploadAbleDataConteiner.getDataContainer()
									.getOrginalChillerType());
					startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
				} else {
					Resources.getResources().showAlert(this, "Info",
							"Please take 2nd Picture.");
				}
			} else {
				Resources.getResources().showAlert(this, "Info",
						"Please take 1st Picture.");
			}
		} else {
			Resources.getResources().showAlert(this, "Info",
					"Please view planogram first.");
		}

	}

	/**
	 * An existing first picture leads to the overwrite prompt; otherwise the camera opens
	 * directly, subject to the same checks.
	 */
	public void onTakeBeforePhoto(View view) {
		if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
			showOptionAlert(1);
		} else {
			firstPictureAction();
		}
	}

	public void onTakeAfterPhoto(View view) {
		if (UploadAbleDataConteiner.getDataContainer().getChillerSecondPic() != null) {
			showOptionAlert(2);
		} else {
			secondPictureAction();
		}
	}

	public void onTakeThirdPhoto(View view) {
		if (UploadAbleDataConteiner.getDataContainer().getChillerThirdPic() != null) {
			showOptionAlert(3);
		} else {
			thirdPictureAction();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
			firstImage.setImageDrawable(getResources().getDrawable(
					R.drawable.picture_done));
		} else {
			firstImage.setImageDrawable(getResources().getDrawable(
					R.drawable.takepicture));
		}
		if (UploadAbleDataConteiner.getDataContainer().getChillerSecondPic() != null) {
			secondImage.setImageDrawable(getResources().getDrawable(
					R.drawable.picture_done));
		} else {
			secondImage.setImageDrawable(getResources().getDrawable(
					R.drawable.takepicture));
		}
		if (UploadAbleDataConteiner.getDataContainer().getChillerThirdPic() != null) {
			thirImage.setImageDrawable(getResources().getDrawable(
					R.drawable.picture_done));
		} else {
			thirImage.setImageDrawable(getResources().getDrawable(
					R.drawable.takepicture));
		}

	}

	/**
	 * Calls getPicture on all three pictures, so each must be set; both callers check this first.
	 * If a row already exists for this shop, root and chiller type, the old rows are removed, then
	 * three rows are inserted.
	 */
	private void saveData() {

		if (MerchandiserDataDao.isChillerImageExitInDB(shopId, rootId,
				UploadAbleDataConteiner.getDataContainer()
						.getOrginalChillerType())) {
			// Removal is given only the shop and root ids, not the chiller type; in this branch
			// the pictures are then inserted third, first, second.
			MerchandiserDataDao.removeChillerImage(shopId, rootId);
			MerchandiserDataDao.insertShopChillerImage(
					shopId,
					rootId,
					UploadAbleDataConteiner.getDataContainer()
							.getOrginalChillerType(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerThirdPic().getPicture(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerThirdPic().getPictureTime());
			MerchandiserDataDao
					.insertShopChillerImage(
							shopId,
							rootId,
							UploadAbleDataConteiner
									.getDataContainer()
									.getOrginalChillerType(),
							UploadAbleDataConteiner.getDataContainer()
									.getChillerFirstPic().getPicture(),
							UploadAbleDataConteiner.getDataContainer()
									.getChillerFirstPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(
					shopId,
					rootId,
					UploadAbleDataConteiner.getDataContainer()
							.getOrginalChillerType(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerSecondPic().getPicture(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerSecondPic().getPictureTime());

		} else {
			// With no existing row the pictures are inserted first, second, third.
			MerchandiserDataDao
					.insertShopChillerImage(
							shopId,
							rootId,
							UploadAbleDataConteiner
									.getDataContainer()
									.getOrginalChillerType(),
							UploadAbleDataConteiner.getDataContainer()
									.getChillerFirstPic().getPicture(),
							UploadAbleDataConteiner.getDataContainer()
									.getChillerFirstPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(
					shopId,
					rootId,
					UploadAbleDataConteiner.getDataContainer()
							.getOrginalChillerType(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerSecondPic().getPicture(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerSecondPic().getPictureTime());
			MerchandiserDataDao.insertShopChillerImage(
					shopId,
					rootId,
					UploadAbleDataConteiner.getDataContainer()
							.getOrginalChillerType(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerThirdPic().getPicture(),
					UploadAbleDataConteiner.getDataContainer()
							.getChillerThirdPic().getPictureTime());

		}
	}

	/**
	 * A repeat count of 0 stops a held key from saving twice. Back is consumed even when an alert
	 * is shown, so the screen stays open until all three pictures exist.
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (UploadAbleDataConteiner.getDataContainer().getChillerFirstPic() != null) {
				if (UploadAbleDataConteiner.getDataContainer()
						.getChillerSecondPic() != null) {
					if (UploadAbleDataConteiner.getDataContainer()
							.getChillerThirdPic() != null) {
						saveData();
						Intent intent = new Intent(this, CategoriesScreen.class);
						startActivity(intent);
						finish();
					} else {
						Resources.getResources().showAlert(this, "Info",
								"Please take 3rd Picture.");
					}

				} else {
					Resources.getResources().showAlert(this, "Info",
							"Please take 2nd Picture.");
				}
			} else {
				Resources.getResources().showAlert(this, "Info",
						"Please take 1st Picture.");
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * pic 1, 2 or 3 starts the matching capture with its checks; any other value does nothing, and
	 * No only closes the dialog.
	 */
	private void showOptionAlert(final int pic) {
		new AlertDialog.Builder(this)
				.setTitle("Info")
				.setMessage("Do you want to overwrite picture?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (pic == 1) {
									firstPictureAction();
								} else if (pic == 2) {
									secondPictureAction();
								} else if (pic == 3) {
									thirdPictureAction();
								}
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	private void markRed() {
		if (!MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner
						.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer()
						.getOrginalChillerType(),
				Resources.DATABASE_VISITED_CHILLER_TYPE)) {
			MerchandiserDataDao.insertVisitedParentTitle(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId(),
					UploadAbleDataConteiner.getDataContainer()
							.getOrginalChillerType(),
					Resources.DATABASE_VISITED_CHILLER_TYPE);
		}

		if (!MerchandiserDataDao.isShopAssetVisited("-8",
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
			MerchandiserDataDao
					.insertVisitedAssetTypeItems(
							"-8",
							UploadAbleDataConteiner.getDataContainer()
									.getSelectedShopId(),
							UploadAbleDataConteiner.getDataContainer()
									.getSelectedRootId());
		}

	}

}
