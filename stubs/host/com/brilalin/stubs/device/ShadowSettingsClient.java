// Robolectric shadow of play-services' SettingsClient, standing in for the location settings check
// of Google Play services (not on this host): the stand-in device's location settings always
// satisfy the request, so the check is a task that has succeeded, and the caller's own success
// listeners run (on the main thread, as Tasks delivers them).
package com.brilalin.stubs.device;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SettingsClient.class)
public class ShadowSettingsClient {

    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // The request is never read, whereas a real check can fail with RESOLUTION_REQUIRED when
        // the settings fall short.
        LocationSettingsResponse response = new LocationSettingsResponse();
        response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS));
        return Tasks.forResult(response);
    }
}
