/*
 * Capture callback for CameraDevice20 events. It posts shutter notices and failures to the main
 * thread as CaptureStartedRunnable and CaptureFailureRunnable, and on completion plays sound 0 and
 * calls finishCapture. Every callback is ignored once the device is released.
 */
package com.draratro.smartar;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

class CaptureEventCallback extends CameraCaptureSession.CaptureCallback {
    final CameraDevice20 device;

    CaptureEventCallback(CameraDevice20 x) {
        device = x;
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        if (!device.released) {
            // capture failure reasons are reported as reason + 2000
            int errorCode = failure.getReason() + 2000;

            // Example: reason 1 becomes code 2001. The task is posted only while the handle is
            // nonzero, and the runnable checks the handle again when it runs.
            synchronized (NativeBridge.lock) {
                if (NativeBridge.handle != 0) {
                    device.mainHandler.post(new CaptureFailureRunnable(this, errorCode));
                }
            }
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        if (!device.released) {
            device.soundPool.play(0);
            device.finishCapture();
        }
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        if (!device.released) {
            synchronized (NativeBridge.lock) {
                if (NativeBridge.handle != 0) {
                    device.mainHandler.post(new CaptureStartedRunnable(this));
                }
            }
        }
    }
}
