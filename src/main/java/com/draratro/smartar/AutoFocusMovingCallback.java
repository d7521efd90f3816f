/*
 * Tracks continuous-autofocus motion for a CameraDevice10. When a capture was deferred because the
 * lens was moving, it takes the picture as soon as motion stops.
 */
package com.draratro.smartar;

import android.hardware.Camera;

class AutoFocusMovingCallback implements Camera.AutoFocusMoveCallback {
    final CameraDevice10 device;

    AutoFocusMovingCallback(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        if(!device.closed) {
            device.autoFocusMoving = start;

            if(device.pendingCapture && !start) {
                device.pendingCapture = false;
                device.camera.takePicture(device.shutterCallback, null, null, device.pictureCallback);
            }
        }
    }
}
