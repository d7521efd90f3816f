/*
 * Copies each still JPEG from the still ImageReader into imageBuffers slot 0 for a CameraDevice20
 * and posts an ImageDataRunnable to deliver it. Images are dropped when the device is released or
 * not in still mode, or when the image is not a single-plane JPEG. A requested reset runs first,
 * but the image is still processed.
 */
package com.draratro.smartar;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;

class JpegImageListener implements ImageReader.OnImageAvailableListener {
    final CameraDevice20 device;

    JpegImageListener(CameraDevice20 x) {
        device = x;
    }

    @Override
    public void onImageAvailable(ImageReader ir) {
        try {
            Image img = ir.acquireLatestImage();
            if (img == null) {
                return;
            }

            if (device.released || !device.stillMode) {
                img.close();
                return;
            }

            if (device.resetRequested) {
                device.resetSession();
            }

            //
            // Only a single JPEG plane is accepted.
            //

            Image.Plane[] planes = img.getPlanes();
            if (planes.length != 1 || img.getFormat() != ImageFormat.JPEG) {
                img.close();
                return;
            }

            // Under imageLock, slot 0 grows through allocateImageBuffer when it is smaller than
            // the plane, and is otherwise reset. The plane bytes and strides are then stored, so
            // ImageDataRunnable cannot read the buffer while it is being copied.
            synchronized (CameraLocks.imageLock) {
                // allocate buffer if needed.
                if (device.imageBuffers.get(0).capacity() < planes[0].getBuffer().capacity()) {
                    device.allocateImageBuffer(planes[0].getBuffer().capacity());
                }
                else {
                    device.imageBuffers.reset();
                }

                device.imageBuffers.get(0).put(planes[0].getBuffer());
                device.imageBuffers.setPixelStride(0, planes[0].getPixelStride());
                device.imageBuffers.setRowStride(0, planes[0].getRowStride());
            }

            synchronized (NativeBridge.lock) {
                if (NativeBridge.handle != 0) {
                    device.mainHandler.post(new ImageDataRunnable(this));
                }
            }

            img.close();
        } catch(IllegalStateException ie) {

        } catch(Exception e) {

        }
    }
}
