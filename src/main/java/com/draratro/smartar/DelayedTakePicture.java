/*
 * Runs 300 ms after a preview frame to take the picture. If continuous AF is still moving, it sets
 * pendingCapture instead, so AutoFocusMovingCallback takes the picture when motion stops.
 */
package com.draratro.smartar;

class DelayedTakePicture implements Runnable {
    final PreviewTakePictureCallback callback;

    DelayedTakePicture(PreviewTakePictureCallback x) {
        callback = x;
    }

    @Override
    public void run() {
        if(!callback.device.closed) {
            if(callback.device.autoFocusMoving) {
                callback.device.pendingCapture = true;
            }
            else {
                callback.device.camera.takePicture(callback.device.shutterCallback, null, null, callback.device.pictureCallback);
            }
        }
    }
}
