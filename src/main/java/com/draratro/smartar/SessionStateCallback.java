/*
 * Sets up the preview request once a camera2 session for a CameraDevice20 is configured. It stores
 * the session, builds a preview request aimed at the preview reader with auto control and AE on,
 * sets a JPEG orientation, and enters SessionReady. Any exception during that setup, or a failed
 * configuration, is reported as ERROR_CAMERA_DEVICE. If the camera device is already gone, the
 * configured session is ignored.
 */
package com.draratro.smartar;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.SparseIntArray;
import android.view.WindowManager;

class SessionStateCallback extends CameraCaptureSession.StateCallback {
    final CameraDevice20 device;

    SessionStateCallback(CameraDevice20 x) {
        device = x;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        if (device.cameraDevice != null) {

            device.captureSession = session;
            try {
                device.requestBuilder = device.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                device.requestBuilder.addTarget(device.previewReader.getSurface());

                device.requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                device.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

                WindowManager mWindowManager = (WindowManager)device.context.getSystemService(Activity.WINDOW_SERVICE);
                int mDeviceRotation = mWindowManager.getDefaultDisplay().getRotation();
                // The orientation uses the back-camera table; for example, table 0 with sensor 90
                // gives (0 + 90 + 270) % 360 = 0.
                SparseIntArray orientations = CameraDevice20.ORIENTATIONS_BACK;
                int orientation = orientations.get(mDeviceRotation);
                int jpegOrientation = (orientation + device.getSensorOrientation() + 270) % 360;

                device.requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);

                device.states.enter(CameraDevice20.CameraState.SessionReady);
                // Returning here skips the error report below, which is reached only through a
                // caught exception.
                return;
            } catch (CameraAccessException ex) {
            } catch (IllegalStateException ex) {
            } catch (Exception ex) {
            }
            device.reportError(CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        device.reportError(CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
    }
}
