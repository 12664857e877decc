/*
 * Shows a set of planogram images chosen by the screen type in the launching intent, with Back and
 * Next buttons shown or hidden by position. onCreate marks CategoriesScreen.isPlanogramVisited and
 * picks a LoadDataDao query by screen type, falling back to channel and asset type. It then shows
 * the first image, or an alert if there are none. proceedBtnClick and backBtnClick keep imageCount
 * within 0 to imagesSize - 1, load each image through Utils.loadPlanogramFromStorage and call
 * repaintScreen to set button visibility. onStop finishes the activity, so once the screen is no
 * longer visible it is closed rather than kept.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.ZoomImageView;
import com.brilalin.main.utils.Constants;

import java.util.ArrayList;

public class PlanogramScreen extends BaseActivity {

    private LinearLayout back_button;
    private LinearLayout forward_button;
    private int imagesSize = 0; // this variable contains the number of images

    /**
     * Index of the image on show. Both click handlers undo any step that would leave the range of
     * loaded images.
     */
    private int imageCount = 0;
    private ZoomImageView planogramImage;

    private ArrayList<String> imagesNames = null;

    /**
     * Joins channel id and asset type with an underscore, or becomes "1" when the asset type is
     * "1".
     */
    private String imageIdentifier;
    int screenType = -1; // chiller -> 1, asset -> 2, share of shelf -> 3, question -> 4, asset tracking -> 5

    /**
     * Read from the intent under the question_category_id string key; only the question screen
     * type passes it to LoadDataDao.
     */
    int questionCategoryId = -1;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.planogram_screen);
        back_button = (LinearLayout) findViewById(R.id.backBtnLy);
        forward_button = (LinearLayout) findViewById(R.id.nextBtnLy);

        // Missing extras leave both values at -1, which leads to the final fallback query on
        // channel id and asset type.
        if (getIntent() != null) {
            screenType = getIntent().getIntExtra("screenType", -1);
            questionCategoryId = getIntent().getIntExtra(getString(R.string.question_category_id), -1);
        }
        CategoriesScreen.isPlanogramVisited = true;
        imageIdentifier = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId() + "_"
                + UploadAbleDataConteiner.getDataContainer()
                .getSelectedAssetType();
        planogramImage = (ZoomImageView) findViewById(R.id.planogramImage);

        if (UploadAbleDataConteiner.getDataContainer().getSelectedAssetType().equals("1")) {
            imageIdentifier = "1";
        }

        // Types 1 and 2 query by the original chiller type from the container, share of shelf
        // passes "-1", and asset tracking passes -1 as its category.
        if (screenType == 1) {
            imagesNames = LoadDataDao.getPlanogramImageByType("Chiller_Verification", UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());
        } else if (screenType == 2) {
            imagesNames = LoadDataDao.getPlanogramImageByType("Asset_Verification", UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());
        } else if (screenType == Constants.SCREEN_TYPE_SHARE_OF_SHELF) {
            imagesNames = LoadDataDao.getPlanogramImageByType("share_shelf", "-1");
        } else if (screenType == Constants.SCREEN_TYPE_QUESTION) {
            imagesNames = LoadDataDao.getQuestionPlanogram("question", questionCategoryId);
        }else if (screenType == Constants.SCREEN_TYPE_ASSETTRACKING) {
            imagesNames = LoadDataDao.getQuestionPlanogram("asset_tracking", -1);
        } else {
            imagesNames = LoadDataDao.getPlanogramImages(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedAssetType());
        }

        // A null list counts as zero images here.
        int size = imagesNames != null ? imagesNames.size() : 0;
        // For two or more images the screen opens on the first one, so Back starts hidden and Next
        // visible. For exactly one image both are hidden. With none, the buttons keep their layout
        // state and the alert is shown.
        if (imagesNames != null && imagesNames.size() > 0) {
            imagesSize = imagesNames.size();
            planogramImage.setImageBitmap(Utils.loadPlanogramFromStorage("" + imagesNames.get(0), this));
            if (imagesNames.size() == 1) {
                forward_button.setVisibility(View.INVISIBLE);
                back_button.setVisibility(View.INVISIBLE);
            }
            if (imagesNames.size() >= 2) {
                forward_button.setVisibility(View.VISIBLE);
                back_button.setVisibility(View.INVISIBLE);

            }

        } else {
            Resources.getResources().showAlert(
                    PlanogramScreen.this,
                    getString(R.string.alert_title),
                    getString(R.string.planogram_not_available));
        }
    }

    public void proceedBtnClick(View v) {
        imageCount++;
        // With no images imagesSize is 0, so this check fails and the step is undone; imagesNames
        // is never indexed. With three images, pressing from index 2 gives 3, which fails and is
        // undone, so the last image stays.
        if (imageCount < imagesSize) {
            planogramImage.setImageBitmap(Utils.loadPlanogramFromStorage("" + imagesNames.get(imageCount), this));
            repaintScreen();
        } else {
            imageCount--;
        }
    }

    public void exitBtnClick(View v) {
        this.finish();
    }

    public void backBtnClick(View v) {
        // From index 0 the decrement gives -1, which fails the check and is restored, so the first
        // image stays on screen.
        imageCount--;
        if (imageCount >= 0) {
            planogramImage.setImageBitmap(Utils.loadPlanogramFromStorage("" + imagesNames.get(imageCount), this));
            repaintScreen();
        } else {
            imageCount++;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here means the planogram is not kept once another activity covers it or the
        // app goes to the background; seeing it again needs a new launch.
        super.finish();

        this.finish();

    }

    // -- repaint screen, check whether this is the last image - if it is the last image
    // then disable proceed button
    // -- or the first image; if yes, then disable previous button
    // -- else this is between, so enable both (back & proceed).
    private void repaintScreen() {
        // Visibility changes are posted to the UI thread, and any exception inside is caught and
        // ignored, leaving the buttons as they were.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    planogramImage.invalidate();
                    if (imagesNames.size() > 1) {
                        if (imageCount == 0) {
                            // If this is the first image
                            back_button.setVisibility(View.INVISIBLE);
                            if (imageCount == (imagesNames.size() - 1))
                                forward_button.setVisibility(View.INVISIBLE);
                            else
                                forward_button.setVisibility(View.VISIBLE);
                        } else if (imageCount == (imagesNames.size() - 1)) {
                            // If this is the last image
                            back_button.setVisibility(View.VISIBLE);
                            forward_button.setVisibility(View.INVISIBLE);
                        } else if (imageCount != 0) {
                            // if this is between; if user goes from first to
                            // second, or second to last
                            forward_button.setVisibility(View.VISIBLE);
                            back_button.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A list of one image hides both buttons, the same state onCreate sets for
                        // that case.
                        forward_button.setVisibility(View.INVISIBLE);
                        back_button.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
