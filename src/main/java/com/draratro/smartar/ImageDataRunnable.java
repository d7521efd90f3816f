/*
 * Main-thread task that hands the JPEG in imageBuffers slot 0 to CameraDevice20.onStillImage, with
 * the still reader size, the device orientation and an uptime stamp. It holds
 * CameraLocks.imageLock around the call so JpegImageListener cannot refill the buffer meanwhile,
 * and it nests NativeBridge.lock inside that lock.
 */
package com.draratro.smartar;

import android.os.SystemClock;

class ImageDataRunnable implements Runnable {
    final JpegImageListener owner;

    ImageDataRunnable(JpegImageListener x) {
        owner = x;
    }

    @Override
    public void run() {
        synchronized (CameraLocks.imageLock) {
            if (!owner.device.released) {
                synchronized (NativeBridge.lock) {
                    if (NativeBridge.handle != 0) {
                        CameraDevice20.onStillImage(NativeBridge.handle,
                                owner.device.stillReader.getWidth(), owner.device.stillReader.getHeight(), owner.device.orientation,
                                SystemClock.uptimeMillis(), owner.device.imageBuffers.get(0), owner.device.imageBuffers.get(0).limit());
                    }
                }
            }
        }
    }
}
