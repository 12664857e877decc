/*
 * Collects and submits a shop owner's registration for the shop and route currently selected in
 * the shared upload container. onCreate fills the read-only shop fields from that container,
 * chains the three CNIC fields so focus moves forward as each fills, and shows the stored shop
 * photo. Shop and selfie photos are found by file name, built from shopId and routeId, so capture,
 * display and submit all look up the same two files. onSaveClicked validates fields, the terms
 * checkbox and both photo files in order, then hands a Shop object and the launch type to
 * NetManger.
 */
package com.brilalin.main.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.brilalin.main.R;
import com.brilalin.main.ui.Shop;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;

import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The screen handles taps on the two photo views itself through onClick, which tells them apart by
 * view identity.
 */
public class RegistrationScreen extends BaseActivity implements View.OnClickListener {

    static Logger LOG = LoggerFactory.getLogger(RegistrationScreen.class);

    //defining view objects
    private EditText _name, _mobile, _shopName, _cnic, _cnic2, _cnic3, _shopAddress;
    private TextView heading, pinAddress, storeType;
    private ImageView shop, selfi;

    private String phoneNumber;
    /**
     * Launch mode from the "type" intent extra, -1 when absent, sent unchanged with the sign-up
     * request.
     */
    private int type;
    private CheckBox checkBox;
    /**
     * Set from storage on each save attempt, so a photo captured after an earlier failed save is
     * picked up.
     */
    private File shopImage = null;
    private File selfiImage = null;
    private String shopId, routeId;
    private Geocoder geocoder;
    private List<Address> addresses;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private LinearLayout setting;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_screen);

        // Shop and route ids are read once here, so every image file name in this screen uses the
        // values that were current at creation.
        type = getIntent().getIntExtra("type", -1);

        pinAddress = (TextView) findViewById(R.id.pin_address);
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        // Resets the re-registration flag to "N", which makes onBackPressed ignore the back key
        // until the flag reads "Y".
        UserPreferences.getPreferences().setReRegistered(this,"N");

        //initializing objects
        _name = (EditText) findViewById(R.id.name);
        _mobile = (EditText) findViewById(R.id.mobile);
        _cnic = (EditText) findViewById(R.id.cnic);
        _cnic2 = (EditText) findViewById(R.id.cnic2);
        _cnic3 = (EditText) findViewById(R.id.cnic3);
        _shopAddress = (EditText) findViewById(R.id.address);
        _shopName = (EditText) findViewById(R.id.shop_name);


        shop = (ImageView) findViewById(R.id.shop_image);
        selfi = (ImageView) findViewById(R.id.selfi);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        storeType = (TextView) findViewById(R.id.store_type);

        // Shop name and address come from the data container and stay locked, so only owner
        // details are typed here.
        _shopAddress.setEnabled(false);
        _shopName.setEnabled(false);

        checkBox.setChecked(true);

        storeType.setText(UploadAbleDataConteiner.getDataContainer().getSelectedShopObj().chennelName);

        shop.setOnClickListener(this);
        selfi.setOnClickListener(this);

        _mobile.setText(phoneNumber);
        _shopName.setText(UploadAbleDataConteiner.getDataContainer().getShopName());
        _shopAddress.setText(UploadAbleDataConteiner.getDataContainer().getShopAddress());

        // Watchers chain the CNIC parts: filling part one focuses part two, filling part two
        // focuses part three, and filling part three hides the keyboard.
        CustomTextWatcher cnic1 = new CustomTextWatcher(_cnic, _cnic2);
        CustomTextWatcher cnic2 = new CustomTextWatcher(_cnic2, _cnic3);
        CustomTextWatcher cnic3 = new CustomTextWatcher(_cnic3, null);

        _cnic.addTextChangedListener(cnic1);
        _cnic2.addTextChangedListener(cnic2);
        _cnic3.addTextChangedListener(cnic3);
        _mobile.addTextChangedListener(new IDCardNumberWatcher());

        geocoder = new Geocoder(this, Locale.ENGLISH);

        // Shop photo file name is "shop_<shopId>_<routeId>", e.g. shop 12 on route 4 gives
        // "shop_12_4".
        File file = Utils.loadImageFileObject(this, "shop_" + shopId + "_" + routeId);
        // NO_CACHE skips Picasso's memory cache, so a photo retaken under the same file name shows
        // the new image rather than the cached one.
        Picasso
                .with(this)
                .load(file)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.drawable.selfie)
                .into(shop);

        LOG.debug("Shop Image Registration: Shop Image Updated.");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored latitude or longitude of "0" counts as no fix, so no reverse-geocoding is
        // attempted.
        if (!UserPreferences.getPreferences().getLatitude(this).equalsIgnoreCase("0")
                && !UserPreferences.getPreferences().getLongitude(RegistrationScreen.this).equalsIgnoreCase("0")) {
            try {
                // Geocoder does network I/O on the main thread here. With no address found the pin
                // text stays as it is.
                addresses = geocoder.getFromLocation(Double.parseDouble(UserPreferences.getPreferences().getLatitude(this)),
                        Double.parseDouble(UserPreferences.getPreferences().getLongitude(RegistrationScreen.this)), 1);

                // The pin text joins sub-locality, locality, admin area and country with commas,
                // and any part the geocoder lacks appears as "null".
                if (addresses != null && !addresses.isEmpty())
                    pinAddress.setText(addresses.get(0).getSubLocality() + "," + addresses.get(0).getLocality() + "," + addresses.get(0).getAdminArea() + "," + addresses.get(0).getCountryName());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Save pipeline; each check shows an alert and returns, so at most one alert appears and the
     * request is sent only when all checks pass.
     */
    public void onSaveClicked(View view) {
        // The selfie file uses prefix "100_" with the same shop and route ids as the shop photo.
        shopImage = Utils.loadImageFileObject(this, "shop_" + shopId + "_" + routeId);
        selfiImage = Utils.loadImageFileObject(this, "100_" + shopId + "_" + routeId);

        // Short-circuit: when validate() fails the phone check is skipped, so only the per-field
        // errors from validate() are set.
        if (!validate() || !isValidPhoneNumber(_mobile.getText().toString())) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.enter_all));
            return;
        }
        if (!checkBox.isChecked()) {
            Resources.getResources().showAlert(
                    this, getString(R.string.alert_title), getString(R.string.term_condition_validation));
            return;
        }
        if (shopImage == null || !shopImage.exists()) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.capture_shop_img));
            return;
        }
        if (selfiImage == null || !selfiImage.exists()) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.capture_selfi_img));
            return;
        }
        // The three CNIC parts are joined without separators, giving 5 + 7 + 1 = 13 characters
        // after validation.
        String _realCnic = _cnic.getText().toString() + _cnic2.getText().toString()
                + _cnic3.getText().toString();
        Shop userData = new Shop();
        // The shop id serves as both record id and merchandiser shop id.
        userData.setId(Utils.parseInteger(shopId));
        userData.setMerchShopId(Utils.parseInteger(shopId));
        userData.setMerchSurveyorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(this)));
        userData.setProject("nestle");
        userData.setRouteId(Utils.parseInteger(routeId));
        userData.setOwnerName(_name.getText().toString());
        userData.setAddress(_shopAddress.getText().toString());
        userData.setCnic(_realCnic);
        userData.setMobile(_mobile.getText().toString());
        userData.setShopName(_shopName.getText().toString());
        userData.setIsNewShop("Y");
        userData.setChannelId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        userData.setLatitude(UserPreferences.getPreferences().getLatitude(this));
        userData.setLongitutde(UserPreferences.getPreferences().getLongitude(this));
        // Network submission gets the launch type so the same call covers sign-up and update.
        NetManger.getInstance().sendSignUpAndUpdateRequest(this, userData, type);
        LOG.debug("User Registration request : " + userData.toString());
    }

    public void onShopImageClicked() {
    }

    /**
     * Starts the camera for a result using SELFI_IMAGE both as the image-type extra and as the
     * request code that onActivityResult matches.
     */
    public void onSelfiImageClicked() {
        Intent intent = new Intent(RegistrationScreen.this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), Constants.SELFI_IMAGE);
        startActivityForResult(intent, Constants.SELFI_IMAGE);
    }

    /**
     * Checks every field rather than stopping at the first failure, so all invalid fields show
     * their errors at once, and clears errors on fields that now pass.
     */
    public boolean validate() {
        boolean valid = true;

        String name = _name.getText().toString();
        String address = _shopAddress.getText().toString();
        String shop_name = _shopName.getText().toString();
        String mobile = _mobile.getText().toString();
        String cnic = _cnic.getText().toString();
        String cnic2 = _cnic2.getText().toString();
        String cnic3 = _cnic3.getText().toString();

        // Names must have at least three characters; the isEmpty test is covered by the length
        // test.
        if (name.isEmpty() || name.length() < 3) {
            _name.setError(getString(R.string.name_validation));
            valid = false;
        } else {
            _name.setError(null);
        }

        if (address.isEmpty()) {
            _shopAddress.setError(getString(R.string.address_validation));
            valid = false;
        } else {
            _shopAddress.setError(null);
        }

        if (shop_name.isEmpty()) {
            _shopName.setError(getString(R.string.enter_valid_shop_name));
            valid = false;
        } else {
            _shopName.setError(null);
        }

        if (mobile.isEmpty()) {
            _mobile.setError(getString(R.string.mobile_validation));
            valid = false;
        } else {
            _mobile.setError(null);
        }

        // CNIC parts need exactly 5, 7 and 1 characters; e.g. "12345", "1234567", "1".
        if (cnic.isEmpty() || cnic.length() != 5) {
            _cnic.setError(getString(R.string.cnic_validation));
            valid = false;
        } else {
            _cnic.setError(null);
        }

        if (cnic2.isEmpty() || cnic2.length() != 7) {
            _cnic2.setError(getString(R.string.cnic_validation));
            valid = false;
        } else {
            _cnic2.setError(null);
        }

        if (cnic3.isEmpty() || cnic3.length() != 1) {
            _cnic3.setError(getString(R.string.cnic_validation));
            valid = false;
        } else {
            _cnic3.setError(null);
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        // Compares view references, so only the two photo views set up in onCreate get any
        // handling.
        if (view == shop) {
            onShopImageClicked();
        } else if (view == selfi) {
            onSelfiImageClicked();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture reloads a preview; a cancelled camera leaves the old image on
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.SELFI_IMAGE) {
                Picasso.Builder builder = new Picasso.Builder(RegistrationScreen.this);
                builder.listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        e.printStackTrace();
                    }
                });
                File file = Utils.loadImageFileObject(RegistrationScreen.this,
                        "100_" + shopId + "_" + routeId);

                Picasso
                        .with(RegistrationScreen.this)
                        .load(file)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.camera_button)
                        .into(selfi);

                LOG.debug("Selfi Image Registration: Selfi Image Updated.");
            } else if (requestCode == Constants.SHOP_IMAGE_RE) {
                File file = Utils.loadImageFileObject(RegistrationScreen.this,
                        "shop_" + shopId + "_" + routeId);
                Picasso
                        .with(RegistrationScreen.this)
                        .load(file)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .error(R.drawable.selfie)
                        .into(shop);

                LOG.debug("Shop Image Registration: Shop Image Updated.");
            }
        }
    }

    /**
     * Returns three localized store-type labels in fixed order: general, grocery, pan shop.
     */
    public ArrayList<String> getShopTypes() {
        ArrayList<String> shopTypes = new ArrayList<>();
        shopTypes.add(getString(R.string.general_store_type));
        shopTypes.add(getString(R.string.grocery_store_type));
        shopTypes.add(getString(R.string.pan_shop_type));
        return shopTypes;
    }

    @SuppressLint("SetTextI18n")
    private void loadUserData(Shop user) {
        String cnic = user.getCnic();
        String cnic1 = cnic.substring(0, Math.min(cnic.length(), 5));
        String cnic2 = cnic.substring(5, Math.min(cnic.length(), 12));
        // The last part is always the final character, whatever the total length.
        String cnic3 = String.valueOf(cnic.charAt(cnic.length() - 1));

        _name.setText(user.getOwnerName());
        _mobile.setText(user.getMobile());
        _cnic.setText(cnic1);
        _cnic2.setText(cnic2);
        _cnic3.setText(cnic3);
        _shopAddress.setText(user.getAddress());
        _shopName.setText(user.getShopName());

        //loading images
        File selfiImageFromStorage = Utils.loadImageFileObject(this, "100_" + shopId + "_" + routeId);
        // A local selfie file wins; otherwise the image is shown from its URL and also saved under
        // the local name for later use.
        if (selfiImageFromStorage != null && selfiImageFromStorage.exists()) {
            Picasso.with(this).load(selfiImageFromStorage).memoryPolicy(MemoryPolicy.NO_CACHE).error(
                    R.drawable.camera_button).into(selfi);
        } else {
            //load from internet----
            Picasso.with(this).load(user.getOwnerImageUrl()).networkPolicy(
                    NetworkPolicy.NO_CACHE).into(selfi);
            // Saving under "100_<shopId>_<routeId>" lets onSaveClicked find the selfie without
            // another capture.
            Utils.getInstance().downloadImageToInternalStorage(this, user.getOwnerImageUrl(), "100_" + shopId + "_" + routeId);
        }

        File shopImageFromStorage = Utils.loadImageFileObject(this, "shop_" + shopId + "_" + routeId);
        if (shopImageFromStorage != null && shopImageFromStorage.exists()) {
            Picasso.with(this).load(shopImageFromStorage).memoryPolicy(MemoryPolicy.NO_CACHE).error(
                    R.drawable.camera_button).into(shop);
        } else {
            //load from internet----
            Picasso.with(this).load(user.getShopFasciaUrl()).networkPolicy(
                    NetworkPolicy.NO_CACHE).into(shop);
            Utils.getInstance().downloadImageToInternalStorage(this, user.getShopFasciaUrl(), "shop_" + shopId + "_" + routeId);
        }

        //saving image in the shared preference for global use .
        UserPreferences.getPreferences().setUserImage(this, user.getOwnerImageUrl());
    }

    /**
     * After the GPS screen closes, onResume runs again and re-reads the stored coordinates for the
     * pin address.
     */
    public void onMapLocationClicked(View view) {
        Intent intent = new Intent(RegistrationScreen.this, GpsCoordinatesRE.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only works once the flag reads "Y"; it then marks asset type "-30" visited for this
        // shop and route, at most once, before leaving.
        if(UserPreferences.getPreferences().isReRegistered(this).equals("Y")){
            if (!MerchandiserDataDao.isShopAssetVisited("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            }
            super.onBackPressed();
        }
    }

    /**
     * Flags a mobile number as it is typed: the first character must be '0', the second must be
     * '3', and no more than 11 characters are allowed.
     */
    private class IDCardNumberWatcher implements TextWatcher {
        int count = -1;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the count of characters just inserted; afterTextChanged checks only when it is
            // above zero, so deletions are never flagged.
            this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (count > 0) {
                // E.g. typing "04" fails at length 2, while "03" passes; a twelfth digit fails the
                // length test.
                if (s.length() > 11 || s.charAt(0) != '0') {
                    _mobile.setError(getString(R.string.mobile_validation));
                } else if (s.length() == 2 && s.charAt(1) != '3') {
                    _mobile.setError(getString(R.string.mobile_validation));
                }
            }
        }
    }

    private boolean isValidPhoneNumber(String phoneNumber) {
        // Requires exactly 11 characters beginning with "03", e.g. "03" plus nine more digits.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11 || !(phoneNumber.charAt(0) == '0' && phoneNumber.charAt(1) == '3')) {
            _mobile.setError(getString(R.string.invalid_phone));
            return false;
        } else
            return true;
    }

    /**
     * Moves focus to the next field once this field reaches its required length, or hides the
     * keyboard when there is no next field.
     */
    class CustomTextWatcher implements TextWatcher {

        EditText editText, nextEdittext;

        public CustomTextWatcher(EditText editText, EditText nextEdittext) {
            this.editText = editText;
            this.nextEdittext = nextEdittext;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Target length depends on which CNIC field this watcher is attached to: 5, 7 or 1.
            if ((editText == _cnic && editText.getText().toString().length() == 5) || (editText ==
                    _cnic2 && editText.getText().toString().length() == 7) || (editText == _cnic3 && editText.getText().toString().length() == 1)) {

                if (nextEdittext != null) {
                    nextEdittext.requestFocus();
                } else {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public void onTermAndConditionClicked(View view) {
        Intent intent = new Intent(this, TermAndConditions.class);
        startActivity(intent);
    }
}
