/*
 * Camera1 shutter callback that passes the shutter moment to CameraDevice10.onShutter while the
 * device is open and the handle, checked under NativeBridge.lock, is nonzero.
 */
package com.draratro.smartar;

import android.hardware.Camera;

class ShutterCallbackListener implements Camera.ShutterCallback {
    final CameraDevice10 device;

    ShutterCallbackListener(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void onShutter() {
        if(!device.closed) {
            synchronized (NativeBridge.lock) {
                if (NativeBridge.handle != 0) {
                    CameraDevice10.onShutter(NativeBridge.handle);
                }
            }
        }
    }
}
