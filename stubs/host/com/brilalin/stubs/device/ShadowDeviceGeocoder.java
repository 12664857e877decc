// Robolectric shadow of android.location.Geocoder, standing in for the phone's reverse-geocoding
// service (Robolectric's own Geocoder finds no address). getFromLocation gives one address at the
// position asked, named from system properties read at each use:
//   mma.device.subLocality, mma.device.locality, mma.device.adminArea, mma.device.country
// With mma.device.noAddress=true it finds none, as with no network or at a remote place.
package com.brilalin.stubs.device;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        if (Boolean.getBoolean("mma.device.noAddress")) return Collections.<Address>emptyList();
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setSubLocality(System.getProperty("mma.device.subLocality", "PECHS"));
        address.setLocality(System.getProperty("mma.device.locality", "Karachi"));
        address.setAdminArea(System.getProperty("mma.device.adminArea", "Sindh"));
        address.setCountryName(System.getProperty("mma.device.country", "Pakistan"));
        return maxResults > 0 ? Collections.singletonList(address) : Collections.<Address>emptyList();
    }
}
