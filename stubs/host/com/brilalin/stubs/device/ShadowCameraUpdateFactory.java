// Robolectric shadow of play-services' CameraUpdateFactory, whose updates Google Play services'
// maps engine makes (not on this host): the updates the app asks for are plain CameraUpdate
// objects holding what was asked, for the no-op MapEngine to take.
package com.brilalin.stubs.device;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    @Implementation
    protected static CameraUpdate newCameraPosition(CameraPosition position) {
        return update(position);
    }

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // The zoom is dropped, so the update holds only the LatLng.
        return update(latLng);
    }

    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        // Width, height and padding are dropped, so only the bounds are held.
        return update(bounds);
    }

    private static CameraUpdate update(Object asked) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(asked)));
    }
}
