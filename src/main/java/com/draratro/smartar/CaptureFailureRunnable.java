/*
 * Main-thread task that reports a failure code built by CaptureEventCallback to
 * CameraDevice20.onError; it is skipped when the handle is zero at run time.
 */
package com.draratro.smartar;

class CaptureFailureRunnable implements Runnable {
    final CaptureEventCallback owner;
    final int errorCode;

    CaptureFailureRunnable(CaptureEventCallback x, int y) {
        owner = x;
        errorCode = y;
    }

    @Override
    public void run() {
        synchronized (NativeBridge.lock) {
            if (NativeBridge.handle != 0) {
                CameraDevice20.onError(NativeBridge.handle, errorCode);
            }
        }
    }
}
