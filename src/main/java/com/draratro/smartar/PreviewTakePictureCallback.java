/*
 * Preview-frame callback for a CameraDevice10 that takes a still from the frame. It takes it at
 * once, or, when delayCapture is set, through a DelayedTakePicture posted 300 ms later on
 * CameraDevice10.handler. Closed devices are ignored.
 */
package com.draratro.smartar;

import android.hardware.Camera;

class PreviewTakePictureCallback implements Camera.PreviewCallback {
    final CameraDevice10 device;

    PreviewTakePictureCallback(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if(!device.closed) {
            if(device.delayCapture) {
                // Take the picture 300ms later.
                CameraDevice10.handler.postDelayed(new DelayedTakePicture(this), 300);
            }
            else {
                device.camera.takePicture(device.shutterCallback, null, null, device.pictureCallback);
            }
        }
    }
}
