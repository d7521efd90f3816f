/*
 * Forwards CameraDevice10 preview frames to CameraDevice10.onVideoImage with the preview size, the
 * format and an uptime stamp taken on arrival. Only arrays identical to one of the two
 * previewBuffers are forwarded and returned with addCallbackBuffer. Other arrays, and frames
 * arriving while previewCallbackEnabled is off, are dropped without requeueing.
 */
package com.draratro.smartar;

import android.hardware.Camera;
import android.os.SystemClock;

class PreviewVideoCallback implements Camera.PreviewCallback {
    final CameraDevice10 device;

    PreviewVideoCallback(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        long millis = SystemClock.uptimeMillis();
        if (device.previewCallbackEnabled) {
            for (int i = 0; i < 2; i++) {
                if (bytes == device.previewBuffers.get(i)) {
                    synchronized (NativeBridge.lock) {
                        if (NativeBridge.handle != 0) {
                            CameraDevice10.onVideoImage(NativeBridge.handle, bytes, device.previewWidth, device.previewHeight, device.previewFormat, millis);
                        }
                    }
                    device.camera.addCallbackBuffer(bytes);
                }
            }
        }
    }
}
