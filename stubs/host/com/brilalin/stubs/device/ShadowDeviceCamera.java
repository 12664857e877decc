// Robolectric shadow of android.hardware.Camera, standing in for the camera hardware (not on this
// host). It adds to Robolectric's own ShadowCamera only what the stand-in device lacks there:
// a back camera (id 0) and a front camera (id 1) when a test has set up none, the focus and flash
// modes a phone camera reports, an auto-focus that succeeds, and a picture: takePicture hands the
// caller's JPEG callback the bytes of Device.photo() (the raw callback gets null, as on a phone
// without raw output). Callbacks are posted to the main thread, as the camera delivers them to
// the thread that opened it.
package com.brilalin.stubs.device;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    protected static int getNumberOfCameras() {
        addCameras();
        return ShadowCamera.getNumberOfCameras();
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        addCameras();
        ShadowCamera.getCameraInfo(cameraId, cameraInfo);
    }

    private static void addCameras() {
        if (ShadowCamera.getNumberOfCameras() == 0) {
            addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
            addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        }
    }

    private static Camera.CameraInfo info(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (parameters.get("focus-mode-values") == null) {
            parameters.set("focus-mode-values", "auto,continuous-picture");
            parameters.set("focus-mode", "auto");
            parameters.set("flash-mode-values", "off,auto,on,torch");
            parameters.set("flash-mode", "off");
        }
        return parameters;
    }

    @Override
    @Implementation
    protected void autoFocus(final Camera.AutoFocusCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAutoFocus(true, camera);
            }
        });
    }

    @Override
    @Implementation
    protected void takePicture(final Camera.ShutterCallback shutter, final Camera.PictureCallback raw,
                               final Camera.PictureCallback jpeg) {
        // Preview state is left untouched here, whereas a real camera needs an active preview and
        // stops it after the picture.
        post(new Runnable() {
            @Override
            public void run() {
                if (shutter != null) {
                    shutter.onShutter();
                }
                if (raw != null) {
                    raw.onPictureTaken(null, camera);
                }
                if (jpeg != null) {
                    jpeg.onPictureTaken(Device.photo(), camera);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        // This always uses the main looper, whichever thread opened the camera, whereas a real
        // camera delivers to the opening thread's looper when that thread has one.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
