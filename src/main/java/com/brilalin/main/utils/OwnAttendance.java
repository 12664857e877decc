/*
 * Screen on which a user records their own attendance with a photo and a remark. onCreate takes a
 * remark list from DataHolder and adds one radio button per remark, and onCheckedChanged keeps the
 * id and title of the checked remark. The photo is taken through CameraActivity with image type 24
 * and is looked up under the name "24_<userId>_<today>". onResume shows that photo, and
 * onSubmitClicked requires both the photo and a checked remark before it stores a
 * SupervisorAttendance record and opens the next screen, which depends on the user type and the
 * remark title.
 */
package com.brilalin.main.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.BaseActivity;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.GpsCoordinates;
import com.brilalin.main.ui.MerchandiserListActivity;
import com.brilalin.main.ui.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Vector;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class OwnAttendance extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private int selectedRemarks;
    private ImageView attendanceImage;
    private RadioGroup remarksRadioGroup;
    private Vector<Remarks> remarkses;
    private String selecedRemarkTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_attendance);

        attendanceImage = (ImageView) findViewById(R.id.attendance_image);
        remarksRadioGroup = (RadioGroup) findViewById(R.id.attendance_radio_group);
        if ("MMA Plus".equals("PNG") && "PNG".equals("PNG")) {
            if (UserPreferences.getPreferences().getUserType(this) == 2) {
                remarkses = DataHolder.getDataHolder().getRemarksContainer().get("30");
            }
            else {
                remarkses = DataHolder.getDataHolder().getRemarksContainer().get("11");
            }
        }
        else if ("MMA Plus".equals("PNG") && "PNG".equals("CBL")) {
            if (UserPreferences.getPreferences().getUserType(this) == 2) {
                remarkses = DataHolder.getDataHolder().getRemarksContainer().get("25");
            }
            else {
                remarkses = DataHolder.getDataHolder().getRemarksContainer().get("18");
            }
        }
        else{
            remarkses = DataHolder.getDataHolder().getRemarksContainer().get("25");
        }
        // remarkses must be set before the buttons are built and before the listener runs, because
        // onCheckedChanged reads it by position.
        createRadioButtons(remarkses);
        remarksRadioGroup.setOnCheckedChangeListener(this);
    }

    public void onSubmitClicked(View view) {
        Utils.getInstance();
        // The name has to match the one in onResume. A user id "7" gives "24_7_" followed by
        // today's date in database format, so a photo from an earlier day is not found.
        File file= Utils.loadImageFileObject(this, "24_"+UserPreferences.getPreferences().getUserId(this)+"_"+Utils.getCurrentDateDatabaseFormat());
        if (file != null && file.exists()) {
            // -1 is RadioGroup's value when no button is checked.
            if (remarksRadioGroup.getCheckedRadioButtonId() == -1) {
                Resources.getResources().showAlert(OwnAttendance.this, getString(R.string.alert_title), getString(R.string.please_select_remark));
            }
            else {
                insertAttendance(selectedRemarks);
                // Type 1 users go to GpsCoordinates and this screen is finished. All other users
                // keep this screen in the back stack.
                if (UserPreferences.getPreferences().getUserType(this) == 1) {
                    Intent intent = new Intent(OwnAttendance.this, GpsCoordinates.class);
                    intent.putExtra("screenType", 1);
                    startActivity(intent);
                    finish();
                }
                else {
                    // The title was stored by onCheckedChanged when the button was checked. It is
                    // compared exactly and case-sensitively: "Check In" leads to GpsCoordinates,
                    // and any other title leads to the merchandiser list.
                    if (selecedRemarkTitle.equals("Check In")) {
                        Intent intent = new Intent(OwnAttendance.this, GpsCoordinates.class);
                        intent.putExtra("screenType", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OwnAttendance.this, MerchandiserListActivity.class);
                        intent.putExtra("screenType", 1);
                        startActivity(intent);
                    }
                }
            }
        }
        else {
            Resources.getResources().showAlert(OwnAttendance.this, getString(R.string.alert_title), getString(R.string.take_picture_first));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.getInstance();
        // The check runs on every resume, so a photo saved while CameraActivity was open shows up
        // on return.
        File file = Utils.loadImageFileObject(this, "24_"+UserPreferences.getPreferences().getUserId(this)+"_"+Utils.getCurrentDateDatabaseFormat());
        if (file != null && file.exists()) {
            Bitmap bitmap = Utils.loadImageFromStorage(this, "24_"+UserPreferences.getPreferences().getUserId(this)+"_"+Utils.getCurrentDateDatabaseFormat());
            attendanceImage.setImageBitmap(bitmap);
            Transformation mask_bg = new MaskTransformation(this, R.drawable.round_bg_small_radius);
            // NO_CACHE makes Picasso read the file again, so a retaken photo saved under the same
            // name is not served from its memory cache. The mask and rounded corners are applied
            // in the order they are listed.
            Picasso.with(this)
                    .load(file)
                    .error(R.drawable.image_rectangle)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .transform(mask_bg)
                    .transform(new RoundedCornersTransformation(4, 0))
                    .into(attendanceImage);
        }
    }

    public void onTakePictureClicked(View view){
        Intent cameraIntent = new Intent(this, CameraActivity.class);
        cameraIntent.putExtra(getString(R.string.image_type), 24);
        // Request code 24 matches the image type and the "24_" file prefix.
        startActivityForResult(cameraIntent, 24);
    }

    private void insertAttendance(int remarkId){
        SupervisorAttendance supervisorAttendance = new SupervisorAttendance();
        // The stored user id, a string, is parsed into the numeric supervisor id.
        supervisorAttendance.setSupervisorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(this)));
        supervisorAttendance.setRemarkId(remarkId);
        // The date holds the day only, in the same format as the photo file name, and the
        // date-time records the moment of submission.
        supervisorAttendance.setDate(Utils.getCurrentDateDatabaseFormat());
        supervisorAttendance.setDateTime(Utils.getCurrentDateTime());
        SupervisorDataDao.insertSupervisorAttendance(supervisorAttendance);
    }

    private void createRadioButtons(Vector<Remarks> remarkses){
        for (int i = 0; i < remarkses.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // The view id is set to the remark id, so the checkedId passed to onCheckedChanged is
            // a remark id.
            radioButton.setId(Utils.parseInteger(remarkses.get(i).getRemarkId()));
            radioButton.setText(remarkses.get(i).getRemarkTitle());
            radioButton.setPadding(10,0,0,0);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(this, null);
            params.setMargins(10,10,10,10);
            radioButton.setLayoutParams(params);
            // Buttons are added in list order, so child i of the group corresponds to remarkses
            // entry i.
            remarksRadioGroup.addView(radioButton);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id back to a list position. For example, with remark ids "3" and "5",
        // checking the second button gives checkedId 5 and i = 1, so selectedRemarks becomes 5.
        for(int i = 0; i < remarksRadioGroup.getChildCount(); i++){
            RadioButton btn = (RadioButton) remarksRadioGroup.getChildAt(i);
            if(btn.getId() == checkedId){
                selectedRemarks = Utils.parseInteger(remarkses.get(i).getRemarkId());
                selecedRemarkTitle = remarkses.get(i).getRemarkTitle();
            }
        }
    }
}
