// Robolectric shadow of play-services' SupportMapFragment, standing in for the map that Google Play
// services draws (not on this host): getMapAsync hands the caller's own OnMapReadyCallback, posted
// to the main thread as the real fragment does once its map is loaded, a GoogleMap on the no-op
// MapEngine, one map per fragment. calls() lists what was done to the map, for a test to read.
package com.brilalin.stubs.device;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    private final List<String> calls = new ArrayList<>();
    private GoogleMap map;

    @Implementation
    protected void getMapAsync(final OnMapReadyCallback callback) {
        // There is no main-thread check here, whereas the real getMapAsync throws
        // IllegalStateException when called off the main thread.
        if (map == null) {
            map = MapEngine.newMap(calls);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** The calls made on this fragment's map and on what it handed out, oldest first. */
    public List<String> calls() {
        return calls;
    }
}
