/*
 * Runs a full-screen camera capture screen. onCreate reads the image type and related ids from the
 * launching intent, and the shop, route and shop time stamp from the shared upload container, then
 * shows a Preview. Pressing take photo leads to jpegCallback, which downsamples, scales, rotates
 * and saves the shot under the fixed name "temp", then swaps the take-photo controls for the done,
 * retake and cancel buttons. Done calls prepareImage, which renames "temp" to a name built from
 * the image type and ids and records the capture time in the upload containers or the database.
 * Retake and cancel clear that per-type state through cancelSettting, and the homeKeyPressed flag
 * tells onStop whether the screen is being left through its own buttons.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The activity is its own click listener, so a single onClick handles every button by comparing
 * the clicked view with each stored Button field.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CameraActivity";
    static Logger LOG = LoggerFactory.getLogger(Utils.class);
    /**
     * Public and static, so one value is shared by every instance; when it is true, jpegCallback
     * turns each shot by a fixed 270 degrees instead of using the display rotation.
     */
    public static boolean isFrontCam = false;
    /**
     * Camera that delivered the last JPEG. jpegCallback sets it, and the retake button uses it to
     * restart the preview, so it stays null until a picture has been taken.
     */
    private Camera pCamera;
    private Preview preview;
    private LinearLayout buttonLayout;
    private LinearLayout takePhotoLayout;
    private Button takePhotoButton;
    private Button cancelCameraButton;
    private Button camerFlashOnOffButton;
    private Button doneButton;
    private Button retakeButton;
    private Button cancelButton;
    private String timeStamp;
    /**
     * Selects nearly every branch in this class. It is -1 when the intent extras could not be
     * read, and in that case prepareImage matches no saving branch and still returns true.
     */
    private int imageType;
    /**
     * Set once per press of done in prepareImage and shared by every branch there as the recorded
     * capture time.
     */
    private String picTimeStamp = null;
    private String selectAssetTypeId = null;
    private String shopChillerId;
    /**
     * Looked up in onCreate from the shop id, route id and shop time stamp; the file names and
     * database time updates for types 23, 35, 36, 37, 38 and 39 use it.
     */
    private long surveyId;
    /**
     * True means the activity is stopping without one of its own buttons having been pressed;
     * done, cancel and the camera cancel button set it to false before finishing.
     */
    private boolean homeKeyPressed = true;
    private Calendar calendar;
    private Date mydate = new Date();
    private SimpleDateFormat sdf;
    private String shopId;
    private String routeId;
    private int posCategoryId;
    private String imageId;
    private int questionCategoryId;
    private DatabaseHandler dbDatabaseHandler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_preview);
        // If the intent has no extras bundle, getExtras() returns null and the first read throws,
        // so imageType falls back to -1. A single missing key does not throw, because Bundle
        // returns 0 or null for it instead.
        try {
            imageType = getIntent().getExtras().getInt(getString(R.string.image_type));
            imageId= getIntent().getExtras().getString(getString(R.string.image_id));
            posCategoryId= getIntent().getExtras().getInt("category_id");
            questionCategoryId= getIntent().getExtras().getInt("question_category_id");
        } catch (Exception e) {
            imageType=-1;
        }
        // Preview's second argument is true for types 0, 24, 33 and 100 and false for every other
        // type. onClick reads preview.camera and preview.params directly, so this Preview instance
        // is the only camera handle the buttons use.
        if(imageType == 0 || imageType == 24){
            preview = new Preview(this,true);
        }else {
            if (imageType == 33 || imageType == 24 || imageType == 100) {
                preview = new Preview(this, true);
            } else {
                preview = new Preview(this, false);
            }
        }
        ((FrameLayout) findViewById(R.id.preview)).addView(preview);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        takePhotoLayout = (LinearLayout) findViewById(R.id.take_photo_layout);
        takePhotoButton = (Button) findViewById(R.id.take_photo_button);
        cancelCameraButton = (Button) findViewById(R.id.cancel_camera_button);
        camerFlashOnOffButton = (Button) findViewById(R.id.cameraFlashBtn);
        doneButton = (Button) findViewById(R.id.done_photo_button);
        retakeButton = (Button) findViewById(R.id.retake_photo_button);
        cancelButton = (Button) findViewById(R.id.cancel_photo_button);
        takePhotoButton.setOnClickListener(this);
        cancelCameraButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        retakeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        camerFlashOnOffButton.setOnClickListener(this);
        // Set again here so that any stop that happens before a button clears the flag counts as
        // leaving the screen.
        homeKeyPressed = true;

        // Shop, route and time stamp come from the shared upload container singleton, not from the
        // intent, so they reflect whatever shop was selected there when this screen opened.
        selectAssetTypeId = UploadAbleDataConteiner.getDataContainer().getImageDataCategoryId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        timeStamp = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
        // The survey id is resolved once here from the shop, route and time stamp, and later types
        // reuse it without looking it up again.
        surveyId= MerchandiserDataDao.getSurveyId(shopId,routeId,timeStamp);

    }

    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {

        public void onShutter() {
        }
    };

    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {

        }
    };

    /**
     * Receives the JPEG bytes from takePicture. It decodes them in two passes to limit memory,
     * forces the result to 800 by 480, rotates it, saves it as "temp" and shows the review
     * buttons. Any exception on this path shows the take-photo controls again instead.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {

            try {

                Bitmap bitmap;
                Matrix rotateMatrix = new Matrix();
                // Kept so that the retake button can restart the preview after the stopPreview
                // call below.
                pCamera = camera;

                BitmapFactory.Options bpo = new BitmapFactory.Options();
                // The first pass only fills outWidth and outHeight. With inJustDecodeBounds set,
                // the decode allocates no pixels and returns null, so the bitmap assigned here is
                // not used.
                bpo.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bpo);
                // For a 4000 by 3000 JPEG the halves are 2000 by 1500. At a sample size of 1 both
                // halves are at least 1280 by 720, so it doubles to 2. Then 1000 is below 1280, so
                // it stops at 2, and the second pass decodes a 2000 by 1500 bitmap.
                bpo.inSampleSize = calculateInSampleSize(bpo,
                        1280,
                        720);
                bpo.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                        bpo);
                // The sampled bitmap is scaled to a fixed 800 by 480 without keeping its aspect
                // ratio, and filtering is turned off.
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        800,
                        480, false);
                rotateMatrix.setTranslate(bitmap.getWidth() / 2,
                        bitmap.getHeight() / 2);
                final int rot;
                // Front-camera shots always get 270 degrees, while back-camera shots follow the
                // current display rotation.
                if (CameraActivity.isFrontCam == true) {
                    rot = 270;
                } else {
                    rot = getRotation();
                }

                // Bitmap.createBitmap applies the matrix and sizes the result to the rotated
                // bounds, so a 90 or 270 degree turn of the 800 by 480 bitmap gives a 480 by 800
                // result.
                rotateMatrix.preRotate(rot, bitmap.getWidth(),
                        bitmap.getHeight());
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), rotateMatrix,
                        true);
                // Saved under the fixed name "temp". prepareImage renames that file by name, and
                // the type 3 branch loads it back by the same name.
                Utils.saveCameraImage(CameraActivity.this,
                        rotatedBitmap,
                        "temp");
                // The preview freezes on the captured frame while the review buttons are shown;
                // retake restarts it through pCamera.
                pCamera.stopPreview();

                takePhotoLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {

                e.printStackTrace();
                // After a decoding or saving error the user can shoot again; the review buttons
                // stay hidden.
                takePhotoLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);

            }
        }

    };

    /**
     * Converts the display rotation into the degrees applied to a back-camera shot, which equals
     * 90 minus the display angle, taken mod 360. For example, ROTATION_180 gives 90 - 180 = -90,
     * that is 270, and an unexpected value leaves 0.
     */
    private int getRotation() {
        Display display = getWindowManager().getDefaultDisplay();
        int rotation = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                rotation = 90;
                break;
            case Surface.ROTATION_90:
                rotation = 0;
                break;
            case Surface.ROTATION_180:
                rotation = 270;
                break;
            case Surface.ROTATION_270:
                rotation = 180;
                break;
        }
        return rotation;
    }

    /**
     * Only the first back key event is consumed. Repeated back events and all other keys go to the
     * superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                // consume the back key; the camera is left through its own buttons
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
    * The done and cancel buttons set homeKeyPressed=false before calling finish().
    * When the activity is stopped any other way (e.g. home key) homeKeyPressed is still true,
    * so the shop image is cleared and the activity is finished.
    */
    @Override
    protected void onStop() {
        if (homeKeyPressed) {
            // Only the shop image of types 0 and 3 is cleared here. Every other type keeps its
            // container values when the screen is left this way.
            if (imageType == 0)
                UploadAbleDataConteiner.getDataContainer().setShopImage(null);
            else if (imageType == 3)
                SuperUploadAbleDataConteiner.getDataContainer().setShopImage(null);
            finish();
        }
        super.onStop();
    }

    /*
    * Clears the data held in the upload able data container for the current image type.
    * */
    private void cancelSettting() {
        // Types 13 and 14 clear the same shared image slot, and type 8 clears both the selected
        // chiller image and its time. Types without a branch here are left unchanged by this
        // method.
        if (imageType == 9) {
            UploadAbleDataConteiner.getDataContainer().setChillerFirstPic(null);
        } else if (imageType == 15) {
            UploadAbleDataConteiner.getDataContainer().setTertiaryTimeStamp(null);
        } else if (imageType == 10) {

            UploadAbleDataConteiner.getDataContainer().setChillerSecondPic(null);
        } else if (imageType == 11) {

            UploadAbleDataConteiner.getDataContainer().setChillerThirdPic(null);
        } else if (imageType == 8) {

            UploadAbleDataConteiner.getDataContainer().setSelectedChillerImageTime(null);
            UploadAbleDataConteiner.getDataContainer().setSelectedChillerImage(null);
        } else if (imageType == 13) {
            UploadAbleDataConteiner.getDataContainer().setImage(null);

        } else if (imageType == 14) {
            UploadAbleDataConteiner.getDataContainer().setImage(null);

        }else if (imageType == 20) {
            UploadAbleDataConteiner.getDataContainer().setDisplayDriveTime(null);
        }else if (imageType == 34 || imageType == 35 || imageType == 38) {
            if (imageType == 34) {
                UploadAbleDataConteiner.getDataContainer().setShelfPreImage(null);
            } else if (imageType == 34) {
                UploadAbleDataConteiner.getDataContainer().setShelfPreImage(null);
            }
        }else if(imageType== 38){
            UploadAbleDataConteiner.getDataContainer().setShelfPostImage(null);
        }


    }

    /**
     * Hides the layout with INVISIBLE rather than GONE, so the take-photo layout keeps its space
     * while hidden.
     */
    public void resetVisibility(boolean visibilityStatus) {

        if (visibilityStatus)
            takePhotoLayout.setVisibility(View.VISIBLE);
        else
            takePhotoLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        /*
        * Take the picture, focusing first when the camera supports auto focus.
        * */
        if (v == takePhotoButton) {
            // Hidden first so the button takes no further clicks while focusing and capturing;
            // each failure path below shows it again.
            takePhotoLayout.setVisibility(View.GONE);
            // Auto focus is requested only when the camera lists FOCUS_MODE_AUTO. The callback
            // then takes the picture whether focusing succeeded or not, so a failed focus still
            // produces a shot.
            if (preview.camera.getParameters().getSupportedFocusModes()
                    .contains(
                            Camera.Parameters.FOCUS_MODE_AUTO)) {
                preview.camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                        if (success) {
                            try {
                                // A RuntimeException from takePicture is caught here, and the
                                // take-photo layout comes back so the user can try again.
                                preview.camera.takePicture(null, null, jpegCallback);
                            } catch (RuntimeException e) {
                                takePhotoLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            try {
                                preview.camera.takePicture(null, null, jpegCallback);
                            } catch (RuntimeException e) {
                                takePhotoLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            } else {

                try {
                    preview.camera.takePicture(null, null, jpegCallback);
                } catch (RuntimeException e) {
                    takePhotoLayout.setVisibility(View.VISIBLE);
                }
            }

        } else if (v == camerFlashOnOffButton) {

            // The flash switches between OFF and ON only. When the current mode is null or
            // anything other than OFF, such as auto, the next press sets it to OFF.
            if (preview.params.getFlashMode() != null && preview.params.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                preview.params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                // preview.params is the Parameters object kept by Preview. It is changed in place
                // and written back with setParameters, so the new flash mode applies to the next
                // capture.
                preview.camera.setParameters(preview.params);
                camerFlashOnOffButton.setBackgroundResource(R.drawable.flash_off);

            } else {
                preview.params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                preview.camera.setParameters(preview.params);
                camerFlashOnOffButton.setBackgroundResource(R.drawable.flash_on);
            }
        } else if (v == doneButton) {

            // prepareImage returns false only when saving threw. In that case the activity stays
            // open and the take-photo layout is shown again.
            if (!prepareImage()) {
                takePhotoLayout.setVisibility(View.VISIBLE);
            } else {
                // Cleared before finish() so that the onStop which follows does not null the shop
                // image that was just saved.
                homeKeyPressed = false;
                // Only this path sets RESULT_OK. The cancel paths finish with the Activity default
                // of RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        } else if (v == retakeButton) {
            // Clears the container state for the current type. For types 0, 3 and 4 to 7 it also
            // clears the fields that cancelSettting does not touch, then restarts the frozen
            // preview and shows the take-photo controls again.
            cancelSettting();
            if (imageType == 0) {
                UploadAbleDataConteiner.getDataContainer().setShopImage(null);
            } else if (imageType == 3) {
                SuperUploadAbleDataConteiner.getDataContainer().setShopImage(null);
            } else if (imageType == 4) {
                UploadAbleDataConteiner.getDataContainer().getShopPop().setBeforeTime(null);

            } else if (imageType == 5) {
                UploadAbleDataConteiner.getDataContainer().getShopPop().setAfterTime(null);
            } else if (imageType == 6) {

                UploadAbleDataConteiner.getDataContainer().getDisplayDrive().setBeforeImage(null);
            } else if (imageType == 7) {
                UploadAbleDataConteiner.getDataContainer().getDisplayDrive().setAfterImage(null);
            }

            // pCamera is the camera captured in jpegCallback; restarting its preview undoes the
            // stopPreview done there.
            pCamera.startPreview();
            takePhotoLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        } else if (v == cancelButton) {
            // Both cancel buttons clear the flag before finish(), so onStop does not also clear
            // the shop image; cancelSettting clears the per-type state.
            homeKeyPressed = false;
            cancelSettting();
            finish();
        } else if (v == cancelCameraButton) {
            homeKeyPressed = false;
            cancelSettting();
            finish();
        }
    }

    /**
     * Moves the "temp" picture to its final name and records the capture time, with the name and
     * the destination chosen by imageType. It returns false when an exception escapes, or when
     * saveCategoryImage reports a failure.
     */
    private boolean prepareImage() {
        boolean isSavedProperly = true;
        try {
            // One time stamp, formatted with the app's simple_date_formate pattern, is computed
            // before branching, so the renamed file and the stored time come from the same call.
            calendar = Calendar.getInstance();
            mydate = calendar.getTime();
            sdf = new SimpleDateFormat(getString(R.string.simple_date_formate));
            picTimeStamp = sdf.format(mydate);

            if (imageType == 0) {

                // For type 0 with shop id 12 and route id 3, the picture becomes shop_12_3 and the
                // time goes to the shop picture time stamp.
                Utils.renameFile(CameraActivity.this, "temp", "shop_" + shopId + "_" + routeId);
                UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(picTimeStamp);

            } else if (imageType == 15) {
                Utils.renameFile(CameraActivity.this, "temp", "15_" + shopId + "_" + routeId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId());
                UploadAbleDataConteiner.getDataContainer().setTertiaryTimeStamp(picTimeStamp);
            } else if (imageType == 16) {
                Utils.renameFile(CameraActivity.this, "temp", "16_" + shopId + "_" + routeId);
                UploadAbleDataConteiner.getDataContainer().setRecieptImage(picTimeStamp);
            }else if(imageType == Constants.SHOP_IMAGE_RE){
                Utils.renameFile(CameraActivity.this,"temp" ,"200_"+shopId+"_"+routeId);
            }else if(imageType == Constants.SHOP_AESST_TRACKING){
                Utils.renameFile(CameraActivity.this,"temp" ,"300_"+shopId+"_"+routeId);
            }else if(imageType == Constants.SELFI_IMAGE){
                Utils.renameFile(CameraActivity.this,"temp" ,"100_"+shopId+"_"+routeId);
            }else if (imageType == 1 || imageType == 2 || imageType == 19 || imageType == 20 && imageId == null) {
                isSavedProperly = saveCategoryImage();
            } else if (imageType == 40) {
                // Loading stock images are named by user id and today's date rather than by shop
                // and route. They are recorded through LoginDao under the keys stock1 and stock2,
                // with the path set to the text of Utils.getCurrentDayMiliSecond().
                Utils.renameFile(CameraActivity.this, "temp", "40_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
                Image image = new Image();
                image.setTime(picTimeStamp);
                image.setPath(Utils.getCurrentDayMiliSecond()+"");
                LoginDao.insertLoadingImage(image, Utils.getCurrentDateDatabaseFormat(),"stock1");
            } else if (imageType == 41) {
                Utils.renameFile(CameraActivity.this, "temp", "41_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
                Image image = new Image();
                image.setTime(picTimeStamp);
                image.setPath(Utils.getCurrentDayMiliSecond()+"");
                LoginDao.insertLoadingImage(image, Utils.getCurrentDateDatabaseFormat(),"stock2");
            } else {
                // Type 3 keeps the picture's bytes in the supervisor container for the upload.
                if (imageType == 3) {
                    // The "temp" file is not renamed in this branch.
                    SuperUploadAbleDataConteiner.getDataContainer().setShopImage(Utils.bitmapToByte(Utils.loadImageFromStorage(CameraActivity.this, "temp")));
                } else if (imageType == 8) {
                    // Chiller and hanger types read the chiller id from the intent here, when the
                    // image is saved. If the extra is missing, the id is null and string
                    // concatenation puts the text "null" into the file name.
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");

                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerImageTime(picTimeStamp);
                    // With shop 12, route 3 and chiller 7, this gives chiller_12_3_7_before; type
                    // 18 below gives the same name ending in _after.
                    Utils.renameFile(CameraActivity.this, "temp", "chiller_" + shopId + "_" + routeId
                            + "_" + shopChillerId + "_before");
                } else if (imageType == 18) {
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");

                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(picTimeStamp);
                    Utils.renameFile(CameraActivity.this, "temp", "chiller_" + shopId + "_" + routeId
                            + "_" + shopChillerId + "_after");

                } else if (imageType == 26) {
                    // The hanger types 26 and 27 reuse the selected chiller before and after time
                    // fields, so they share those slots with types 8 and 18.
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");

                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerImageTime(picTimeStamp);
                    Utils.renameFile(CameraActivity.this, "temp", "hanger_" + shopId + "_" + routeId + "_" + shopChillerId + "_before");
                } else if (imageType == 27) {
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");
                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(picTimeStamp);
                    Utils.renameFile(CameraActivity.this, "temp", "hanger_" + shopId + "_" + routeId
                            + "_" + shopChillerId + "_after");

                } else if (imageType == 21) {
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");

                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerImageTime(picTimeStamp);
                    Utils.renameFile(CameraActivity.this, "temp", "chiller_sub_" + shopId + "_" + routeId
                            + "_" + shopChillerId);
                } else if (imageType == 28) { // verification code
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");
                    UploadAbleDataConteiner.getDataContainer().setChillerVerificationImageTime(picTimeStamp);
                    Utils.renameFile(CameraActivity.this, "temp", "chillerVerificcationCode_" + shopId + "_" + routeId
                            + "_" + shopChillerId);
                } else if (imageType == 22) {
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");
                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(picTimeStamp);
                    Utils.renameFile(CameraActivity.this, "temp", "chiller_sub_" + shopId + "_"
                            + routeId + "_" + shopChillerId + "_after");
                } else if (imageType == 4) {

                    Utils.renameFile(CameraActivity.this, "temp", "4_" + shopId + "_" + routeId);

                    UploadAbleDataConteiner.getDataContainer().getShopPop().setBeforeTime(picTimeStamp);
                } else if (imageType == 31) {
                    Utils.renameFile(CameraActivity.this, "temp", "31_" + shopId + "_" + routeId);
                    UploadAbleDataConteiner.getDataContainer().getGondolaImages().setBeforeTime(picTimeStamp);
                } else if (imageType == 9 || imageType == 10 || imageType == 11) {
                    // Types 9, 10 and 11 each store one Picture holding the shared time stamp in
                    // the first, second or third chiller slot. The file suffix _1, _2 or _3
                    // matches that slot, and cancelSettting clears the same slot for each type.
                    Picture picture = new Picture();
                    picture.setPictureTime(picTimeStamp);
                    Intent intent = getIntent();
                    shopChillerId = intent.getStringExtra("ChillerId");

                    if (imageType == 9) {

                        UploadAbleDataConteiner.getDataContainer().setChillerFirstPic(picture);
                        Utils.renameFile(CameraActivity.this, "temp", "chillerDepthImage_" + shopId + "_" + routeId
                                + "_" + shopChillerId + "_1");

                    } else if (imageType == 10) {

                        UploadAbleDataConteiner.getDataContainer().setChillerSecondPic(picture);
                        Utils.renameFile(CameraActivity.this, "temp", "chillerDepthImage_" + shopId + "_" + routeId
                                + "_" + shopChillerId + "_2");
                    } else if (imageType == 11) {

                        UploadAbleDataConteiner.getDataContainer().setChillerThirdPic(picture);
                        Utils.renameFile(CameraActivity.this, "temp", "chillerDepthImage_" + shopId + "_" + routeId
                                + "_" + shopChillerId + "_3");
                    }
                } else if (imageType == 5) {
                    Utils.renameFile(CameraActivity.this, "temp", "5_" + shopId + "_" + routeId);
                    UploadAbleDataConteiner.getDataContainer().getShopPop().setAfterTime(picTimeStamp);
                } else if (imageType == 32) {
                    Utils.renameFile(CameraActivity.this, "temp", "32_" + shopId + "_" + routeId);
                    UploadAbleDataConteiner.getDataContainer().getGondolaImages().setAfterTime(picTimeStamp);
                } else if (imageType == 20) {
                    // Reached only for type 20 with a non-null imageId. The image id is appended
                    // to the name, and the display drive time is set, which cancelSettting clears
                    // again for type 20.
                    Utils.renameFile(CameraActivity.this, "temp", "20_" + shopId + "_" + routeId+ "_" + imageId);
                    UploadAbleDataConteiner.getDataContainer().setDisplayDriveTime(picTimeStamp);
                }else if (imageType == 17) {
                    Utils.renameFile(CameraActivity.this, "temp", "17_" + shopId + "_" + routeId + "_" + imageId);
                    UploadAbleDataConteiner.getDataContainer().setSecandaryDisplayImageTime(picTimeStamp);
                } else if (imageType != -1) {
                    // Types 13, 14 and 24 all write to the same single image slot in the
                    // container, so a later capture of any of them replaces the earlier one.
                    if (imageType == 13) {
                        com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
                        image.setImageTime(picTimeStamp);
                        image.setImageUrl(Utils.renameFile(CameraActivity.this, "temp", "complaintImage_" + imageId));
                        UploadAbleDataConteiner.getDataContainer().setImage(image);
                    } else if (imageType == 14) {
                        com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
                        image.setImageTime(picTimeStamp);
                        image.setImageUrl(Utils.renameFile(CameraActivity.this, "temp", "tradeLetterImage_" + imageId));
                        UploadAbleDataConteiner.getDataContainer().setImage(image);
                    } else if (imageType == 23) {
                        com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
                        image.setImageTime(picTimeStamp);
                        image.setImageUrl(Utils.renameFile(CameraActivity.this, "temp", "additionalPicture_" + posCategoryId + "_" + shopId + "_" + routeId + "_" + surveyId));
                    } else if (imageType == 36) {
                        //first tposm image
                        Image image = new Image();
                        // The time goes both to the database row for surveyId and to the first or
                        // second TPOSM slot in the container.
                        image.setTime(picTimeStamp);
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "firstTposmImage_" + surveyId));
                        MerchandiserDataDao.tposmOnePictureTimeUpdate(surveyId, picTimeStamp);
                        UploadAbleDataConteiner.getDataContainer().setTpsomImageOne(image);
                    } else if (imageType == 37) {
                        //second tposm image
                        Image image = new Image();
                        image.setTime(picTimeStamp);
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "secondTposmImage_" + surveyId));
                        MerchandiserDataDao.tposmTwoPictureTimeUpdate(surveyId, picTimeStamp);
                        UploadAbleDataConteiner.getDataContainer().setTpsomImageTwo(image);
                    } else if (imageType == 39) {

                        Image image = new Image();
                        image.setTime(picTimeStamp);
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "expireImage_" + surveyId));
                        // Type 39 records its time only in the database and puts nothing into the
                        // container.
                        MerchandiserDataDao.expiredProductImageTimeUpdate(surveyId, picTimeStamp);
                    } else if (imageType == 24) {
                        com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
                        image.setImageTime(picTimeStamp);
                        // Named by user id and today's date, so a second capture of this type on
                        // the same day gets the same name.
                        image.setImageUrl(Utils.renameFile(CameraActivity.this, "temp", "24_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat()));
                        UploadAbleDataConteiner.getDataContainer().setImage(image);
                    } else if (imageType == 29) {
                        // Type 29 keeps a single question image slot in the container, while type
                        // 30 below stores images in a map keyed by imageId, so several can be held
                        // at once.
                        Image image = new Image();
                        image.setTime(picTimeStamp);
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "questionImage_" + shopId + "_" + routeId + "_" + posCategoryId));
                        UploadAbleDataConteiner.getDataContainer().setBlocImage(image);
                    } else if (imageType == 25) {
                        // imageId is used as the survey id here, parsed with Utils.parseInteger.
                        // The record is inserted straight into the database instead of being kept
                        // in the container.
                        MarketIntelligenceImages marketIntelligenceImages = new MarketIntelligenceImages();
                        marketIntelligenceImages.setCategoryId(posCategoryId);
                        Image image = new Image();
                        image.setTime(picTimeStamp);
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "25_" + imageId + "_" + posCategoryId));
                        marketIntelligenceImages.setImage(image);
                        marketIntelligenceImages.setSurveyId(Utils.parseInteger(imageId));
                        MerchandiserDataDao.insertMarketIntelligencePicture(marketIntelligenceImages);
                    } else if (imageType == 30) {
                        Image image = new Image();
                        image.setTime(picTimeStamp);
                        // With shop 12, route 3, category 5, question category 2 and image id 9,
                        // this gives questionImage_12_3_5_2_9, using the route that is in the
                        // container at save time.
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "questionImage_"
                                + shopId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedRootId() + "_" + posCategoryId
                                + "_" + questionCategoryId + "_" + imageId));
                        UploadAbleDataConteiner.getDataContainer().getQuestionImage().put(imageId, image);
                    }else if (imageType == 33) {
                        Image image = new Image();
                        image.setUrl(Utils.renameFile(CameraActivity.this, "temp", 33+""));
                    } else if (imageType == 34 || imageType == 35 || imageType == 38) {
                        // Shelf file names use the survey id from UserPreferences. The database
                        // time updates for types 35 and 38 use the surveyId field looked up in
                        // onCreate instead.
                        Image image = new Image();
                        image.setTime(picTimeStamp);
                        if (imageType == 34) {
                            image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "preShelfImage_" + UserPreferences.getPreferences().getSurveyId(this)));
                            UploadAbleDataConteiner.getDataContainer().setShelfPreImage(image);
                        } else if (imageType == 35) {
                            image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "postShelfImage_" + UserPreferences.getPreferences().getSurveyId(this)));
                            UploadAbleDataConteiner.getDataContainer().setShelfPostImage(image);
                            MerchandiserDataDao.updatePostShareOfShelfImageTime(surveyId, image.getTime());
                        }else if(imageType == 38){
                            image.setUrl(Utils.renameFile(CameraActivity.this, "temp", "ShelfImage_" + UserPreferences.getPreferences().getSurveyId(this)));
                            UploadAbleDataConteiner.getDataContainer().setShelfImage(image);
                            MerchandiserDataDao.updatePreShareOfShelfImageTime(surveyId, image.getTime());
                        }
                        else if (imageType == 40) {
                            Utils.renameFile(CameraActivity.this, "temp", "40_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
                            Image stock1Image = new Image();
                            stock1Image.setTime(picTimeStamp);
                            stock1Image.setPath(Utils.getCurrentDayMiliSecond()+"");
                            LoginDao.insertLoadingImage(stock1Image, Utils.getCurrentDateDatabaseFormat(),"stock1");
                        } else if (imageType == 41) {
                            Utils.renameFile(CameraActivity.this, "temp", "41_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
                            Image image2 = new Image();
                            image2.setTime(picTimeStamp);
                            image2.setPath(Utils.getCurrentDayMiliSecond()+"");
                            LoginDao.insertLoadingImage(image2, Utils.getCurrentDateDatabaseFormat(),"stock2");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from a branch makes done fail, including a null container object such
            // as the shop POP, display drive or gondola images. The message is logged at debug
            // level together with the current thread's stack.
            isSavedProperly = false;
            LOG.debug("#### outer image saving #### " + e.getMessage() + " " + Utils.getInstance().buildStackTraceString(Thread.currentThread().getStackTrace()));
        }
        return isSavedProperly;
    }

    /**
     * Builds a CategoryImage for the current survey and asset type, fills its before image (types
     * 1 and 19) or after image (types 2 and 20), and stores it with updateCategoryImageData. It
     * returns false when any step throws, for example when getSelectedCategory() returns null for
     * types 1 and 2.
     */
    private boolean saveCategoryImage() {
        boolean isSavedProperly = true;
        try{
            Image categoryOpt = new Image();
            // The time here comes from Utils.getCurrentDateTime() rather than from the
            // picTimeStamp prepared by prepareImage.
            categoryOpt.setTime(Utils.getCurrentDateTime());
            CategoryImage categoryImage = new CategoryImage();
            categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
            categoryImage.setAssetTypeCategryId(Utils.parseInteger((UploadAbleDataConteiner.getDataContainer().getSelectedAssetType())));
            if ("MMA Plus".equalsIgnoreCase("PNG") && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE)) {
                if(imageType == 1) {
                    categoryOpt.setUrl(Utils.renameFile(CameraActivity.this, "temp","subCategory_"+shopId+"_"+routeId+"_"+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()+"_before"));
                    categoryImage.setImage(categoryOpt);
                    categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                }else if(imageType == 2){
                    categoryOpt.setUrl(Utils.renameFile(CameraActivity.this, "temp","subCategory_"+shopId+"_"+routeId+"_"+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()+"_after"));
                    categoryImage.setAfterImage(categoryOpt);
                    categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                }
            }else {
                // Types 1 and 2 build the file name from the asset type category id read in
                // onCreate but take the product category from the selected category. Types 19 and
                // 20 use posCategoryId from the intent for both.
                if (imageType == 1) {
                    categoryOpt.setUrl(Utils.renameFile(CameraActivity.this, "temp", "category_" + shopId + "_" + routeId + "_" + selectAssetTypeId + "_before"));
                    categoryImage.setImage(categoryOpt);
                    categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                } else if (imageType == 2) {
                    categoryOpt.setUrl(Utils.renameFile(CameraActivity.this, "temp", "category_" + shopId + "_" + routeId+ "_"+selectAssetTypeId+"_after"));
                    categoryImage.setAfterImage(categoryOpt);
                    categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                } else if(imageType == 19){
                    categoryOpt.setUrl(Utils.renameFile(CameraActivity.this, "temp", "subCategory_" + shopId + "_" + routeId+ "_"+posCategoryId+"_before"));
                    categoryImage.setImage(categoryOpt);
                    categoryImage.setProductCategoryId(posCategoryId);
                }else if(imageType == 20){
                    categoryOpt.setUrl(Utils.renameFile(CameraActivity.this, "temp", "subCategory_" + shopId + "_" + routeId+ "_"+posCategoryId+"_after"));
                    categoryImage.setAfterImage(categoryOpt);
                    categoryImage.setProductCategoryId(posCategoryId);
                }
            }
            // Only the before image or the after image is set on this new object in each call; the
            // other stays unset.
            MerchandiserDataDao.updateCategoryImageData(categoryImage);

        }catch (Exception e){
            // The failure is not logged. The caller only sees false and shows the take-photo
            // layout again.
            isSavedProperly = false;
        }

        return isSavedProperly;
    }

    /**
     * Expects options filled by a bounds-only decode, and returns 1 when no downsampling is
     * needed. For example, 1920 by 1080 halves to 960 by 540, and 540 is below 720, so the result
     * is 1. A 2592 by 1944 image halves to 1296 by 972, which passes once, giving 2, then fails at
     * 486, so the result is 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than 720 high and 1280 wide is never sampled down.
        if (height > reqHeight || width > reqWidth) {

            // Half of the raw height and width
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Take the largest power of two that keeps both halved
            // dimensions at least as large as the requested height and width.
            while (heightRatio / inSampleSize >= reqHeight
                    && widthRatio / inSampleSize >= reqWidth) {
                // Doubling keeps the sample size a power of two.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
