/*
 * Posted task that forwards a CameraDevice20 error code to CameraDevice20.onError, but only while
 * NativeBridge.handle, checked under its lock, is nonzero.
 */
package com.draratro.smartar;

class CameraErrorRunnable implements Runnable {
    final CameraDevice20 device;
    final int errorCode;

    CameraErrorRunnable(CameraDevice20 x, int y) {
        device = x;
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
