/*
 * Handler on a given looper that applies delayed exposure and white-balance locks to a
 * CameraDevice10. Message what 1 locks auto exposure and what 2 locks auto white balance. Each
 * expects msg.obj to be the CameraDevice10 and skips a closed device. It writes the lock through a
 * get and set of Camera.Parameters, calls onAutoExposure or onAutoWhiteBalance with true under
 * NativeBridge.lock, and clears the matching pending flag. Other codes go to the base Handler.
 */
package com.draratro.smartar;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class AutoLockHandler extends Handler {
    AutoLockHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // auto exposure lock
            case 1: {
                CameraDevice10 device = (CameraDevice10)msg.obj;
                if (!device.closed) {
                    Camera.Parameters params = device.camera.getParameters();
                    params.setAutoExposureLock(true);
                    device.camera.setParameters(params);
                    synchronized (NativeBridge.lock) {
                        if (NativeBridge.handle != 0) {
                            CameraDevice10.onAutoExposure(NativeBridge.handle, true);
                        }
                    }
                    // The pending flag is cleared only for an open device; a message for a closed
                    // device leaves it set.
                    device.aeLockPending = false;
                }
                break;
            }

            // auto white balance lock
            case 2: {
                CameraDevice10 device = (CameraDevice10)msg.obj;
                if (!device.closed) {
                    Camera.Parameters params = device.camera.getParameters();
                    params.setAutoWhiteBalanceLock(true);
                    device.camera.setParameters(params);
                    synchronized (NativeBridge.lock) {
                        if (NativeBridge.handle != 0) {
                            CameraDevice10.onAutoWhiteBalance(NativeBridge.handle, true);
                        }
                    }
                    device.awbLockPending = false;
                }
                break;
            }

            default:
                super.handleMessage(msg);
                break;
        }
    }
}
