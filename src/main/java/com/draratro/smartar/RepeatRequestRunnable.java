/*
 * Applies a new AE mode and flash mode to the shared preview request builder of a CameraDevice20.
 * It submits one capture with them, then, while preview is running or starting, reinstalls the
 * builder as the repeating request so later frames keep the new modes. Capture errors are
 * swallowed, and the builder stays changed.
 */
package com.draratro.smartar;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;

class RepeatRequestRunnable implements Runnable {
    final CameraDevice20 device;
    final Integer aeMode;
    final Integer flashMode;

    RepeatRequestRunnable(CameraDevice20 x, Integer y, Integer z) {
        device = x;
        aeMode = y;
        flashMode = z;
    }

    @Override
    public void run() {
        device.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
        device.requestBuilder.set(CaptureRequest.FLASH_MODE, flashMode);

        try {
            device.captureSession.capture(device.requestBuilder.build(), device.captureCallback, device.handler);
            if (device.states.isIn(CameraDevice20.CameraState.PreviewRun) || device.states.isIn(CameraDevice20.CameraState.PreviewStarting)) {
                device.captureSession.setRepeatingRequest(device.requestBuilder.build(), device.captureCallback, device.handler);
            }
        } catch (CameraAccessException ex) {
        } catch (IllegalStateException ex) {
        } catch (Exception ex) {
        }
    }
}
