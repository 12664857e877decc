/*
 * Owns one Camera instance and its Parameters for as long as the surface lives. The camera is
 * opened in the constructor, attached to the surface when the surface is created, reconfigured and
 * restarted on every size or format change, and released when the surface is destroyed. Each open
 * also sets CameraActivity's static isFrontCam flag to show whether the front camera was actually
 * used.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Live camera preview of CameraActivity. The constructor opens the front camera when its flag is
 * true and the device has one, else the back camera; the preview starts once the surface exists
 * and the camera is released when the surface goes away.
 */
class Preview extends SurfaceView implements SurfaceHolder.Callback {

    Camera camera;
    Camera.Parameters params;
    private boolean frontCamera;
    private int cameraId;

    Preview(Context context, boolean frontCamera) {
        super(context);
        this.frontCamera = frontCamera;
        openCamera();
        getHolder().addCallback(this);
    }

    private void openCamera() {
        // Falls back to camera 0 with isFrontCam false when no camera faces the wanted way; for
        // example, a front request on a device with only a back camera opens the back camera.
        cameraId = 0;
        CameraActivity.isFrontCam = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (frontCamera == (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                cameraId = i;
                CameraActivity.isFrontCam = frontCamera;
                break;
            }
        }
        camera = Camera.open(cameraId);
        // Parameters are read once per open and written back unchanged in surfaceChanged.
        params = camera.getParameters();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is released when the surface goes away, so a new surface opens it again.
        if (camera == null) {
            openCamera();
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stopping first lets the orientation and parameters be applied before the preview
        // restarts for the new surface size.
        camera.stopPreview();
        camera.setDisplayOrientation(getDisplayOrientation());
        camera.setParameters(params);
        camera.startPreview();
    }

    /**
     * Degrees the preview is turned so it looks upright for the current display rotation; the
     * front camera's mirroring is taken into account.
     */
    private int getDisplayOrientation() {
        int degrees = 0;
        switch (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so its angle is reversed. With info.orientation 270
            // and rotation 90: (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: with orientation 90 at rotation 0 the result is 90; at rotation 270 it is
        // (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Setting the field to null also keeps a second destroy from releasing the camera
            // again.
            camera = null;
        }
    }
}
