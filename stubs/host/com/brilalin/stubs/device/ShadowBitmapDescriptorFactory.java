// Robolectric shadow of play-services' BitmapDescriptorFactory, whose descriptors Google Play
// services' maps engine makes (not on this host): a marker icon from a resource is a plain
// BitmapDescriptor holding the resource id, for the no-op MapEngine to take.
package com.brilalin.stubs.device;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BitmapDescriptorFactory.class)
public class ShadowBitmapDescriptorFactory {

    @Implementation
    protected static BitmapDescriptor fromResource(int resourceId) {
        // The real factory needs initialized maps; here the id is only wrapped and no image is
        // loaded.
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }
}
