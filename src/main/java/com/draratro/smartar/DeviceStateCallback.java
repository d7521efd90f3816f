/*
 * Receives camera2 open, disconnect, error and close events for a CameraDevice20. Opening stores
 * the device, enters CameraOpened and prepares outputs. A failure there, a disconnect or an error
 * is reported, and then releaseCamera runs under CameraLocks.deviceLock. Closing only records
 * CameraClosed.
 */
package com.draratro.smartar;

import android.hardware.camera2.CameraDevice;

class DeviceStateCallback extends CameraDevice.StateCallback {
    final CameraDevice20 device;

    DeviceStateCallback(CameraDevice20 x) {
        device = x;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        device.cameraDevice = camera;
        device.states.enter(CameraDevice20.CameraState.CameraOpened);

        if (!device.prepareOutputs()) {
            device.reportError(CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
            synchronized (CameraLocks.deviceLock) {
                device.releaseCamera();
            }
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // A disconnection is reported with code 1.
        device.reportError(1);
        synchronized (CameraLocks.deviceLock) {
            device.releaseCamera();
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        device.reportError(error);
        synchronized (CameraLocks.deviceLock) {
            device.releaseCamera();
        }
    }

    @Override
    public void onClosed(CameraDevice camera) {
        device.states.enter(CameraDevice20.CameraState.CameraClosed);
    }
}
