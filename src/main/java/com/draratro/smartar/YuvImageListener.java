/*
 * Copies each preview frame from the YUV ImageReader into yuvBuffers for a CameraDevice20 and
 * posts yuvRunnable on the main handler. Frames are taken and processed under
 * CameraLocks.imageLock. They are used only while preview runs and the device is not released,
 * resetting or in still mode, and only when the image has three YUV_420_888 planes. Other frames
 * are closed and dropped.
 */
package com.draratro.smartar;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;

class YuvImageListener implements ImageReader.OnImageAvailableListener {
    final CameraDevice20 device;

    YuvImageListener(CameraDevice20 x) {
        device = x;
    }

    @Override
    public void onImageAvailable(ImageReader ir) {
        // skip update while preview is stopping or the session is only ready.
        if (device.states.isIn(CameraDevice20.CameraState.PreviewStopping) || device.states.isIn(CameraDevice20.CameraState.SessionReady)) {
            // Returns without acquiring, so the image stays queued in the reader.
            return;
        }

        try {
            synchronized(CameraLocks.imageLock) {
                Image img = ir.acquireLatestImage();
                if (img == null) {
                    return;
                }

                if (device.released || device.resetRequested || device.stillMode || !device.states.isIn(CameraDevice20.CameraState.PreviewRun)) {
                    img.close();
                    return;
                }

                Image.Plane[] planes = img.getPlanes();
                if (planes.length != 3 || img.getFormat() != ImageFormat.YUV_420_888) {
                    img.close();
                    return;
                }

                // fill buffer
                device.yuvBuffers.fill(planes);

                device.mainHandler.post(device.yuvRunnable);

                img.close();
            }
        }
        catch(Exception e) {
        }
    }
}
