/*
 * Posted task whose run does nothing; it only holds a CameraDevice20.
 */
package com.draratro.smartar;

class NoopRunnable implements Runnable {
    final CameraDevice20 device;

    NoopRunnable(CameraDevice20 x) {
        device = x;
    }

    @Override
    public void run() {
        // nothing to do.
    }
}
