/*
 * Collects display-drive remarks for the currently selected shop and product and saves them when
 * the user presses back. onCreate fills the header from the shared Resources singleton and copies
 * the selected root, shop and group ids out of UploadAbleDataConteiner. onKeyDown treats the back
 * key as a save. It needs both radio groups answered, a facing count and a display drive time
 * already in the container. It then writes one DisplayDriveOb through MerchandiserDataDao, clears
 * that time and closes. onTakePhoto opens CameraActivity for the selected product.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class DisplayDriveRemarksListScreen extends BaseActivity {

    private TextView shopName;
    private TextView rootName, date;
    private EditText facing;
    private RadioGroup displaySpaceRadioGroup;
    private DatabaseHandler dbDatabaseHandler = null;
    /**
     * Read once in onCreate. The save writes rootId and shopId into the record, but it reads the
     * group and product ids from the container again at save time.
     */
    private String rootId, shopId, groupId;
    private   RadioGroup assetAvaiableRadioGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_drive_asset_screen);

        shopName = findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);

        rootName = findViewById(R.id.rootname_text);
        rootName = findViewById(R.id.rootname_text);
        date = findViewById(R.id.date_text);

        displaySpaceRadioGroup = findViewById(R.id.display_space_avaiable_rgroup);
        assetAvaiableRadioGroup = findViewById(R.id.asset_available_rgroup);
        facing = findViewById(R.id.facing_id);
        // The view held in date shows the KPI (category) name, not a date.
        rootName.setText(getString(R.string.channel)+": "+Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());

        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        groupId = UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so the "> 0" tests
            // require a choice in both groups. Any non-empty facing text passes, including spaces.
            if (displaySpaceRadioGroup.getCheckedRadioButtonId() > 0 && assetAvaiableRadioGroup.getCheckedRadioButtonId()>0 && !facing.getText().toString().equals("")) {
                // If no display drive time is stored in the container, nothing is saved and the
                // picture alert is shown instead.
                if ( UploadAbleDataConteiner.getDataContainer().getDisplayDriveTime() != null) {
                    // The saved codes come from the text of the checked button, not its id, so the
                    // button labels decide the mapping.
                    String displaySpaceAvailable = ((RadioButton) findViewById(displaySpaceRadioGroup.getCheckedRadioButtonId())).getText().toString();
                    String assetAvailable = ((RadioButton) findViewById(assetAvaiableRadioGroup.getCheckedRadioButtonId())).getText().toString();
                    DisplayDriveOb displayDrive = new DisplayDriveOb();

                    displayDrive.setGroupId(UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId());
                    displayDrive.setProductId(UploadAbleDataConteiner.getDataContainer().getSelectedProductId());
                    // The comparison ignores case, so "Yes" or "YES" is stored as Y, and any other
                    // label is stored as N.
                    if (displaySpaceAvailable.equalsIgnoreCase("Yes")) {
                        displayDrive.setRemarkId("Y");
                    } else {
                        displayDrive.setRemarkId("N");
                    }
                    displayDrive.setImageTime(UploadAbleDataConteiner.getDataContainer().getDisplayDriveTime());
                    displayDrive.setFacing(Utils.parseInteger(facing.getText().toString()));
                    // Three-way mapping: "yes" gives Y, "na" gives NA, and anything else, such as
                    // "No", gives N.
                    if (assetAvailable.equalsIgnoreCase("Yes")) {
                        displayDrive.setAssetAvaiable("Y");
                    }else if (assetAvailable.equalsIgnoreCase("NA")) {
                        displayDrive.setAssetAvaiable("NA");
                    } else {
                        displayDrive.setAssetAvaiable("N");
                    }
                    displayDrive.setShopId(shopId);
                    displayDrive.setRootId(rootId);
                    MerchandiserDataDao.updateDisplayDriveImageRemarks(displayDrive);
                    // Clearing the time means the next save must have a new time set; otherwise
                    // the check above would pass with the old one.
                    UploadAbleDataConteiner.getDataContainer().setDisplayDriveTime(null);
                    finish();
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.picture_alert));
                }
            } else {
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.empty_msg));
            }
            // Returning true consumes the back key in every branch. The screen closes only through
            // finish() after a successful save.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private static final int CAMERA_PIC_REQUEST = 1;

    /**
     * Opens CameraActivity with image type 20 and the selected product id as the image id, under
     * request code CAMERA_PIC_REQUEST.
     */
    public void onTakePhoto(View view) {
        Intent cameraIntent = new Intent(DisplayDriveRemarksListScreen.this, CameraActivity.class);
        cameraIntent.putExtra(getString(R.string.image_type), 20);
        cameraIntent.putExtra(getString(R.string.image_id), UploadAbleDataConteiner.getDataContainer().getSelectedProductId());
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
    }
}
