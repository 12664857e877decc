/*
 * Screen where the user records one asset-tracking entry for the selected shop and channel. The
 * entry holds a remark chosen from a spinner, a numeric utilization, and optionally a photo taken
 * through CameraActivity. The spinner is filled from the remarks stored under key "26" in
 * DataHolder, and the same vector is read back by the selected position when saving, so the two
 * are matched by index. Nothing is saved until the back key is pressed. With utilization filled
 * in, the entry is written as JSON to UserPreferences and the shop is marked visited; with it
 * empty, an alert keeps the screen open.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.brilalin.main.adapters.CustomSpinnerAdapter;
import com.brilalin.main.blocbo.Image;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class AssetTrackingScreen extends BaseActivity {

    private Spinner spinner;

    private ImageView cameraAssetImage;

    private EditText utilization;

    private String rootId;
    private String shopId;


    /**
     * Created once in onCreate and filled in on each back press that has a utilization value.
     */
    private AssetTracking assetTracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_tracking_screen);

        spinner = (Spinner) findViewById(R.id.spinner);
        cameraAssetImage = (ImageView) findViewById(R.id.take_photo_asset);
        utilization = (EditText) findViewById(R.id.utilization_edittext);

        assetTracking = new AssetTracking();
        ArrayList<String> options = new ArrayList<String>();

        // Options are added in the vector's order, which onKeyDown relies on to map the spinner
        // position back to a Remarks object.
        Vector<Remarks> v = (Vector<Remarks>) (Vector) DataHolder.getDataHolder()
                .getRemarksContainer().get("26");

        for (Remarks g : v) {
            options.add(g.getRemarkTitle());
        }

        CustomSpinnerAdapter customSpinner = new CustomSpinnerAdapter(this,
                options);
        spinner.setAdapter(customSpinner);

        rootId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

    }

    /**
     * Both DAO calls pass the type "-1" with the shop and root ids read from the container at call
     * time, not from the cached fields.
     */
    private void saveStatus() {
        MerchandiserDataDao
                .isShopAssetVisited(
                        "-1",
                        UploadAbleDataConteiner.getDataContainer()
                                .getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer()
                                .getSelectedRootId());
        MerchandiserDataDao
                .insertVisitedAssetTypeItems(
                        "-1",
                        UploadAbleDataConteiner.getDataContainer()
                                .getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer()
                                .getSelectedRootId());
    }

    public void onTakeAssetTrackingPicture(View v) {
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra(getString(R.string.image_type), Constants.SHOP_AESST_TRACKING);
        // The request code is the same constant as the image type extra, so onActivityResult can
        // recognise this photo's result.
        startActivityForResult(i, Constants.SHOP_AESST_TRACKING);
    }

    public void onShowPlanograms(View v) {
        Intent i = new Intent(this, PlanogramScreen.class);
        i.putExtra("screenType", Constants.SCREEN_TYPE_ASSETTRACKING);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.SHOP_AESST_TRACKING:

                    // Looks up the photo by a name built from 300, the shop id and the root id.
                    // For example, shop 12 and root 4 give "300_12_4". The icon switches to the
                    // done image only if that file exists.
                    File file = Utils
                            .loadImageFileObject(
                                    this,
                                    300 + "_" + shopId + "_" + rootId);
                    if (file != null && file.exists()) {
                        cameraAssetImage
                                .setBackground(getResources()
                                        .getDrawable(
                                                R.drawable.ic_camera_done));
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits handling to the first key-down event, so holding back does
        // not save again and again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // This only checks that some text is present; turning it into a number is left to
            // Utils.parseInteger.
            if (utilization.getText().length() > 0) {
                Image image = new Image();

                Gson gson = new Gson();

                image.setTime(Utils.getCurrentDateTime());

                assetTracking.setAssetId(1);
                assetTracking.setImage(image);
                // The remark id comes from the element of the "26" vector at the spinner's current
                // position, which matches the order the options were added in onCreate.
                assetTracking.setRemarkId(Utils.parseInteger(((Remarks) ((Vector) DataHolder.getDataHolder().getRemarksContainer().get("26")).get(spinner.getSelectedItemPosition())).getRemarkId()));
                assetTracking.setUtilization(Utils.parseInteger(utilization
                        .getText().toString()));

                // The whole entry is kept as a single JSON string in preferences, not in the
                // database.
                UserPreferences.getPreferences().setAssetTracking(this,
                        gson.toJson(assetTracking));

                // After saving, control falls through to super.onKeyDown, so the normal back
                // handling closes the screen.
                saveStatus();

            } else {
                Resources.getResources().showAlert(this, "Info",
                        "Please enter utilization");
                // Returning true consumes the key, so the activity stays open until a utilization
                // is entered.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
