/*
 * Receives a CameraDevice10 still picture and restarts preview. It then passes the bytes, with the
 * picture size, a format code converted through Utility.fillArray and an uptime stamp, to
 * CameraDevice10.onStillImage, and clears stillInProgress. Nothing happens for a closed device.
 */
package com.draratro.smartar;

import android.hardware.Camera;
import android.os.Build;
import android.os.SystemClock;

import java.util.Collections;

class StillPictureCallback implements Camera.PictureCallback {
    final CameraDevice10 device;

    StillPictureCallback(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        if(!device.closed) {
            // Restart preview after captured.
            Camera.Parameters params = device.camera.getParameters();
            // In video mode, the recording hint is set on API 14 and later, and the parameters are
            // reapplied before preview restarts. The size and format below come from this same
            // parameters copy.
            if (device.videoMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    params.setRecordingHint(true);
                }
                device.camera.setParameters(params);
            }
            device.restartPreview();

            Camera.Size size = params.getPictureSize();
            int format = params.getPictureFormat();

            int[] values = new int[1];
            Utility.fillArray(false, Collections.singletonList(format), values, 1);

            long millis = SystemClock.uptimeMillis();
            synchronized (NativeBridge.lock) {
                if (NativeBridge.handle != 0) {
                    CameraDevice10.onStillImage(NativeBridge.handle, bytes, size.width, size.height, values[0], millis);
                }
            }
            device.stillInProgress = false;
        }
    }
}
