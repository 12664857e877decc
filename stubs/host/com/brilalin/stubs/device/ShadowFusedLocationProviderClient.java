// Robolectric shadow of play-services' FusedLocationProviderClient, standing in for the fused
// location provider of Google Play services (not on this host). A request for updates gets the
// fix of Device.fix() through the caller's own LocationCallback, posted to the looper the caller
// names (or its own), once per request; removing the callback stops a pending delivery. The last
// location is the same fix.
package com.brilalin.stubs.device;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {

    private final Set<LocationCallback> callbacks = new HashSet<>();

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                                Looper looper) {
        // The request is never read, so its interval and priority change nothing.
        callbacks.add(callback);
        new Handler(looper != null ? looper : Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbacks.contains(callback)) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(Device.fix())));
                }
            }
        });
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        // This is never null here, whereas the real last location is null while the device has no
        // fix.
        return Tasks.forResult(Device.fix());
    }
}
