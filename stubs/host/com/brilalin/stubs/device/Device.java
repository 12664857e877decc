// The stand-in device's settings, for the shadows in this package: the position fix the location
// stand-in reports and the picture the camera stand-in takes. Both come from system properties,
// read at each use so a test can change them between steps:
//   mma.device.latitude / mma.device.longitude (degrees), mma.device.accuracy (metres)
//   mma.device.photo  JPEG file the camera delivers (default: placeholder.jpg next to this file,
//                     a plain 64x48 picture of one colour; relative paths are taken from the
//                     working directory, which is the project directory under Maven)
package com.brilalin.stubs.device;

import android.location.Location;
import android.os.SystemClock;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Device {

    private Device() {
    }

    /** The current fix, stamped now, as the fused location provider reports it. */
    public static Location fix() {
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(System.getProperty("mma.device.latitude", "24.8700")));
        location.setLongitude(Double.parseDouble(System.getProperty("mma.device.longitude", "67.0600")));
        location.setAccuracy(Float.parseFloat(System.getProperty("mma.device.accuracy", "10")));
        // Each call stamps the current time, so the fix never ages, whereas a real last fix keeps
        // the time it was measured.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** The JPEG bytes of the picture the camera takes. */
    public static byte[] photo() {
        try {
            return Files.readAllBytes(Path.of(System.getProperty("mma.device.photo",
                    "stubs/host/com/brilalin/stubs/device/placeholder.jpg")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
