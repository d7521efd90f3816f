/*
 * Main-thread task that calls CameraDevice20.onShutter for a started capture, but only while
 * NativeBridge.handle is still nonzero under its lock.
 */
package com.draratro.smartar;

class CaptureStartedRunnable implements Runnable {
    final CaptureEventCallback owner;

    CaptureStartedRunnable(CaptureEventCallback x) {
        owner = x;
    }

    @Override
    public void run() {
        synchronized (NativeBridge.lock) {
            if (NativeBridge.handle != 0) {
                CameraDevice20.onShutter(NativeBridge.handle);
            }
        }
    }
}
