/*
 * Ties CameraDevice10 preview to the preview surface lifecycle. Every surface change marks the
 * surface ready and restarts preview, and destruction marks it not ready and stops preview;
 * creation alone does nothing.
 */
package com.draratro.smartar;

import android.view.SurfaceHolder;

class SurfaceStateCallback implements SurfaceHolder.Callback {
    final CameraDevice10 device;

    SurfaceStateCallback(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Nothing.
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        device.surfaceReady = true;
        device.restartPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        device.surfaceReady = false;
        device.stopPreview();
    }
}
