/*
 * Starts the map and location updates independently. onCreate requests the map asynchronously and
 * prepares the fused-location callback. Updates begin only when the map is ready and fine location
 * is granted: either at once, after the permission prompt, or again in onStart after a stop. Each
 * fix replaces the single marker and is kept as the latest location, and only the first fix
 * centres the camera. The select button succeeds only after a fix has arrived; it writes the fix
 * into UserPreferences as strings and finishes. Updates are removed in onStop.
 */
package com.brilalin.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Location pin for shop re-registration: shows the current fix on the map, and the select button
 * stores it as the preference latitude and longitude and returns to RegistrationScreen, which
 * turns it into the pin address in onResume.
 */
public class GpsCoordinatesRE extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Request code for the permission prompt; onRequestPermissionsResult starts updates only for
     * this code, and only when the first result is a grant.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback mLocationCallback;
    private GoogleMap mMap;
    private Marker currentPositionMarker;
    /**
     * Null until the first fix arrives. It is both the location that select saves and the sign
     * that the camera has not yet been moved.
     */
    private Location updatedLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_coordinates);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        findViewById(R.id.select_location_btn).setOnClickListener(this);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // A single result can carry several locations; each is applied in order, so the
                // last one becomes the marker and the saved fix.
                for (Location location : locationResult.getLocations()) {
                    updateUI(location);
                }
            }
        };
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty or denied result starts nothing, so no fix arrives and the select button keeps
        // showing the GPS alert.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Every caller has already checked the permission, which is why the missing-permission
        // lint is suppressed; mMap must also be set, and each caller runs only after onMapReady
        // has assigned it.
        mMap.setMyLocationEnabled(true);
        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for a high-accuracy fix about every 10 s and accepts one at most every 5 s.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
    }

    private void updateUI(Location location) {
        // The camera moves only on the first fix.
        if (updatedLocation == null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
        }
        updatedLocation = location;
        // Removing the previous marker first keeps exactly one marker on the map.
        if (currentPositionMarker != null) {
            currentPositionMarker.remove();
        }
        currentPositionMarker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                .title("Current Position"));
    }

    @Override
    public void onClick(View v) {
        if (updatedLocation != null) {
            // The coordinates are saved through Double's string form, so 31.5204 becomes
            // "31.5204", but a value smaller than 0.001 in magnitude is written in exponent form,
            // such as "5.0E-4".
            UserPreferences.getPreferences().setLatitude(this, "" + updatedLocation.getLatitude());
            UserPreferences.getPreferences().setLongitude(this, "" + updatedLocation.getLongitude());
            finish();
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.gps_alert));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mMap is still null on the first start, because the map arrives later through onMapReady,
        // which starts updates itself. This branch restarts updates after onStop has removed them.
        if (mMap != null && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same callback object is used for every request, so this stops updates no matter
        // which of the three paths started them.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }
}
