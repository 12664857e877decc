// Robolectric shadow of play-services' DeferredLifecycleHelper, the part of SupportMapFragment
// that, finding no Google Play services (not on this host), fills the map area with the prompt to
// install them. On the stand-in device the map is there (see ShadowSupportMapFragment), so the map
// area is left as an empty frame, where Play services would draw the map.
package com.brilalin.stubs.device;

import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DeferredLifecycleHelper.class)
public class ShadowDeferredLifecycleHelper {

    @Implementation
    protected void handleGooglePlayUnavailable(FrameLayout frame) {
    }
}
