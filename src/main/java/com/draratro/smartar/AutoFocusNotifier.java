/*
 * Runs on the main handler to pass an AF result to CameraDevice20.onAutoFocus, rechecking the
 * handle under NativeBridge.lock because it may have changed after posting.
 */
package com.draratro.smartar;

class AutoFocusNotifier implements Runnable {
    final AutoFocusCaptureCallback owner;
    final boolean focusing;

    AutoFocusNotifier(AutoFocusCaptureCallback x, boolean y) {
        owner = x;
        focusing = y;
    }

    @Override
    public void run() {
        synchronized (NativeBridge.lock) {
            if (NativeBridge.handle != 0) {
                CameraDevice20.onAutoFocus(NativeBridge.handle, focusing);
            }
        }
    }
}
