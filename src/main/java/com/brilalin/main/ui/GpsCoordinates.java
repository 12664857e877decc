/*
 * Lets the user fix the device's GPS position on a map during a shop visit, then saves it and
 * moves on to the next screen. Once the map is ready it checks the fine-location permission, then
 * the device location settings, and only then starts fused location updates. Each fix is stored in
 * DataHolder and drawn as a marker, and the first fix also frames the shop position passed in the
 * intent. selectLocation and skipLocation both stop updates and navigate by screenType, but only
 * selectLocation writes the coordinates to the database and preferences. Updates stop in onStop
 * and restart in onStart.
 */
package com.brilalin.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GpsCoordinates extends FragmentActivity implements View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener {


    private LatLng latLng;
    private Location updatedLocation;
    /**
     * Request code for the runtime permission dialog, whose answer arrives in
     * onRequestPermissionsResult. REQUEST_CHECK_SETTINGS also has the value 1, but it comes back
     * through onActivityResult, so the two never meet.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private int requestType = -1;
    /**
     * Shop coordinates as strings from the intent. If either is null or empty, no shop marker is
     * drawn and the first fix just zooms to the user.
     */
    private String longitude = "";
    private String latitude = "";
    private Marker currentPositionMarker;
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private boolean mLocationPermissionGranted;
    private LocationCallback mLocationCallback;
    /**
     * Set on the first fix so the camera moves only once. Later fixes move the marker but leave
     * the camera where the user put it.
     */
    private boolean isLocationArrived;
    private LinearLayout linearLayout;
    /**
     * A value of 1 leads to the merchandiser list after a location is chosen. Any other value
     * leads to the shop remarks screen, including -1 for a missing key and 0 when the extras could
     * not be read.
     */
    private int screenType;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    private ImageView selectLocationButton;
    private Marker shopMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_coordinates);
        // Cleared to "0" before any fix, so coordinates left from an earlier visit are not taken
        // as this visit's location.
        DataHolder.getDataHolder().setLatitude("0");
        DataHolder.getDataHolder().setLongitude("0");

        // If the intent has no extras, getExtras returns null and the first call throws. The catch
        // then leaves latitude and longitude at "", so no shop marker is drawn, and leaves
        // screenType at 0.
        try {
            this.requestType = getIntent().getExtras().getInt(
                    getString(R.string.request_type));
            latitude = getIntent().getExtras().getString(getString(R.string.Latitude));
            longitude = getIntent().getExtras().getString(getString(R.string.Longitude));
            screenType = getIntent().getExtras().getInt("screenType", -1);

        } catch (Exception e) {
            requestType = -1;
        }

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        linearLayout = (LinearLayout) findViewById(R.id.linearLay);
        linearLayout.setVisibility(View.GONE);

        selectLocationButton = findViewById(R.id.select_location_btn);
        selectLocationButton.setOnClickListener(this);

        // The layout stays hidden until 15000 ms after creation. Both posted runnables make it
        // visible at that same moment.
        this.linearLayout.postDelayed(new Runnable() {
            public void run() {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }, 15000);

        this.linearLayout.postDelayed(new Runnable() {

            public void run() {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }, 15000);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // A result may carry several fixes, and each is passed to updateUI in order. The last one
        // ends up as updatedLocation and as the marker.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    updateUI(location);
                }
            }
        };
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // getLocationPermission sets the flag at once only when permission is already held.
        // Otherwise the request runs asynchronously, the flag is still false here, and updates
        // start later from onRequestPermissionsResult.
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        getLocationPermission();

        updateLocationUI();
        if (mLocationPermissionGranted) {
            createLocationRequest();
        }

    }

    /**
     * The null looper makes the callback run on the calling thread's looper. Here every caller
     * runs on the main thread.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates(LocationRequest mLocationRequest) {
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                null);

    }

    protected void createLocationRequest() {
        checkLocationSettings(prepareLocationRequest());
    }

    /**
     * Asks for a fix every 10 s, accepts fixes as often as every 5 s, and uses high accuracy. A
     * new request with these same settings is built whenever updates restart.
     */
    private LocationRequest prepareLocationRequest() {

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    /**
     * On success, updates start straight away. On a resolvable failure the system dialog is shown,
     * and onActivityResult restarts updates if the user accepts. Any other failure leaves updates
     * stopped.
     */
    private void checkLocationSettings(final LocationRequest mLocationRequest) {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {

            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied. The client can initialize
                // location requests here.
                startLocationUpdates(mLocationRequest);

            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {

            @Override
            public void onFailure(@NonNull Exception e) {

                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(GpsCoordinates.this,
                                REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * A new request is built because the one passed to checkLocationSettings is not kept. If the
     * user declines the dialog, updates stay stopped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates(prepareLocationRequest());
            }
        }

    }

    /**
     * Does not wait for the user's answer. The flag stays false until onRequestPermissionsResult
     * sets it.
     */
    private void getLocationPermission() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }

    }

    /**
     * Runs for every fix: it stores the fix in DataHolder, replaces the current-position marker,
     * and moves the camera on the first fix only. mMap is set here, because updates are only
     * requested from onMapReady, from paths that follow it, or from onStart once mMap is non-null.
     */
    private void updateUI(Location location) {

        DataHolder.getDataHolder().setCurrentLocation(location);
        updatedLocation = location;
        Log.e("### accuracy ###", "" + location.getAccuracy());

        if (updatedLocation != null) {

            // The old pin is removed first, so only one current-position marker is on the map.
            if (currentPositionMarker != null) {
                currentPositionMarker.remove();
            }

            latLng = new LatLng(updatedLocation.getLatitude(), updatedLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Current Position");
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.user_pin));
            currentPositionMarker = mMap.addMarker(markerOptions);

            if (!isLocationArrived) {
                isLocationArrived = true;
                LatLng shopLatLng;
                // Both strings must parse as doubles. When they do, the shop pin is added once,
                // the camera fits both points, and the return skips the zoom-14 fallback below.
                if (latitude != null && latitude.length() > 0 && longitude != null && longitude.length() > 0) {
                    shopLatLng = new LatLng(Double.parseDouble(latitude),
                            Double.parseDouble(longitude));

                    if (shopMarker == null) {
                        MarkerOptions shopMarkerOptions = new MarkerOptions();
                        shopMarkerOptions.position(shopLatLng);
                        shopMarkerOptions.title("Shop Location :" + Resources.getResources().getSelectedShopName());
                        shopMarkerOptions.icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.shop_pin));
                        shopMarker = mMap.addMarker(shopMarkerOptions);
                    }

                    LatLng currentLatLon = new LatLng(updatedLocation.getLatitude(),
                            updatedLocation.getLongitude());

                    moveCamera(currentLatLon, shopLatLng);
                    return;
                }

                // Without shop coordinates the camera centres on the user at zoom 14.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(14).build();
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    /**
     * The button only shows the confirmation alert from Resources and saves nothing itself.
     */
    public void onClick(View v) {

        if (v == selectLocationButton) {
            Resources.getResources().showLocationUpdateAlert(this, getString(R.string.alert_title), getString(R.string.correct_location));
        }

    }

    /**
     * Sets gps_status to 2 for an accepted location, against 1 in skipLocation. Without a fix it
     * only shows an alert and stores nothing. With screenType 1, the fix is written as the
     * supervisor's attendance location for today's date and the merchandiser list opens. Otherwise
     * openRemarksScreen stores the fix against the selected shop.
     */
    public void selectLocation() {

        if (updatedLocation != null) {
            if (updatedLocation != null) {
                UploadAbleDataConteiner.getDataContainer().setGps_status(2);
                DataHolder.getDataHolder().setLatitude("" + updatedLocation.getLatitude());
                DataHolder.getDataHolder().setLongitude("" + updatedLocation.getLongitude());
            }
            removeUpdates();
            if (screenType == 1) {

                if (updatedLocation != null) {
                    SupervisorDataDao.updateSupervisorAttendanceLocation("" + DataHolder.getDataHolder().getLatitude(), "" + DataHolder.getDataHolder().getLongitude(), Utils.getCurrentDateDatabaseFormat());
                }
                Intent intent = new Intent(this, MerchandiserListActivity.class);
                intent.putExtra("screenType", 1);
                startActivity(intent);
                finish();

            } else {
                openRemarksScreen();
            }
        } else {
            Resources.getResources().showAlert(this,
                    getString(R.string.alert_title),
                    getString(R.string.gps_alert));
        }
    }

    /**
     * Needs a non-null updatedLocation. It parses the shop and route ids selected in
     * UploadAbleDataConteiner to ints. It writes the same coordinates to that shop's row and to
     * user preferences, then opens the remarks screen.
     */
    private void openRemarksScreen() {
        MerchandiserDataDao.updateShopLatitudeLogitude(Utils.parseInteger(UploadAbleDataConteiner
                .getDataContainer().getSelectedShopId()), Utils
                .parseInteger(UploadAbleDataConteiner.getDataContainer()
                        .getSelectedRootId()), "" + updatedLocation.getLatitude(),
                "" + updatedLocation.getLongitude());

        UserPreferences.getPreferences().setLatitude(this,
                "" + updatedLocation.getLatitude());
        UserPreferences.getPreferences().setLongitude(this,
                "" + updatedLocation.getLongitude());

        startActivity(new Intent(GpsCoordinates.this,
                ShopRemarksScreen.class));
        finish();
    }

    private void removeUpdates() {
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Fits both points on screen, with padding of a tenth of the display width; a 1080-pixel-wide
     * display gives 108 pixels around the bounds. The width and height passed are the whole
     * display's, not the map view's.
     */
    private void moveCamera(LatLng source, LatLng destination) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(source);
        builder.include(destination);
        LatLngBounds bounds = builder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (width * 0.10);

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);

        mMap.animateCamera(cu);

    }

    /**
     * On the first start mMap is still null, so onMapReady starts updates instead. Later starts
     * resume the updates that onStop removed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mMap != null && mLocationPermissionGranted) {
            createLocationRequest();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates stop whenever the activity is no longer visible; onStart starts them again.
        removeUpdates();
    }

    /**
     * Keeps the fix for this session only. It sets gps_status to 1 and fills DataHolder, but
     * unlike selectLocation it writes nothing to the database or preferences before navigating by
     * screenType.
     */
    public void skipLocation() {

        if (updatedLocation != null) {

            UploadAbleDataConteiner.getDataContainer().setGps_status(1);
            DataHolder.getDataHolder().setCurrentLocation(updatedLocation);
            DataHolder.getDataHolder().setLatitude("" + updatedLocation.getLatitude());
            DataHolder.getDataHolder().setLongitude("" + updatedLocation.getLongitude());


            {

                removeUpdates();

                if (screenType == 1) {

                    Intent intent = new Intent(this, MerchandiserListActivity.class);
                    intent.putExtra("screenType", 1);
                    startActivity(intent);
                    finish();

                } else {
                    startActivity(new Intent(GpsCoordinates.this, ShopRemarksScreen.class));
                    finish();
                }

            }
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.gps_alert));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The flag is reset first, so any other request code, or a cancelled dialog with empty
        // arrays, leaves permission recorded as missing.
        mLocationPermissionGranted = false;
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true;
            }
        }

        // On a grant, the my-location layer is enabled and the settings check starts updates. On a
        // denial nothing more happens here.
        if (mLocationPermissionGranted) {
            updateLocationUI();
            createLocationRequest();
        }
    }

    private void updateLocationUI() {
        // Returns early while the map is not ready. setMyLocationEnabled throws SecurityException
        // without the permission; that exception is logged and ignored.
        if (mMap == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);

                // Permission is asked for here while it is missing; a denial result does not run
                // this path again.
                getLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Returning true consumes the click, so the map does not recentre by itself. After the first
     * fix isLocationArrived is set, so updateUI will not move the camera either. The click only
     * reruns the settings check and requests updates again.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        createLocationRequest();
        return true;
    }

}
