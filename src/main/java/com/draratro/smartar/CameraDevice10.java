/*
 * Drives an android.hardware.Camera for the native core. restartPreview picks the preview target,
 * reads the preview size and format, and when frames are wanted queues two reusable byte buffers
 * for the buffered preview callback before starting. The boolean fields are shared state:
 * restartPreview reads closed, surfaceReady and previewCallbackEnabled, and setDummyView clears
 * surfaceReady when the view goes away. stopPreview always runs before a new target is set.
 */
package com.draratro.smartar;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * android.hardware.Camera device of the AR core. The native core opens and drives it; frames,
 * still images, shutter and lock results go back to it through the static natives.
 */
public class CameraDevice10 {
    /**
     * Main-thread handler for delayed captures, the dummy view, and AE (what 1) / AWB (what 2) locks.
     */
    static final Handler handler = new AutoLockHandler(Looper.getMainLooper());

    final Context context;
    Camera camera;
    boolean closed;
    boolean autoFocusMoving;
    boolean pendingCapture;
    boolean delayCapture;
    boolean aeLockPending;
    boolean awbLockPending;
    boolean previewCallbackEnabled;
    boolean surfaceReady;
    boolean videoMode;
    boolean stillInProgress;
    final List<byte[]> previewBuffers = new ArrayList<>(2);
    int previewWidth;
    int previewHeight;
    int previewFormat;
    final Camera.ShutterCallback shutterCallback = new ShutterCallbackListener(this);
    final Camera.PictureCallback pictureCallback = new StillPictureCallback(this);
    SurfaceView dummyView;
    /**
     * Preview texture of the GL side. While it is set, preview goes there and no dummy view is needed.
     */
    SurfaceTexture glView;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceStateCallback(this);
    private final Camera.PreviewCallback videoCallback = new PreviewVideoCallback(this);

    CameraDevice10(Context context) {
        this.context = context;
    }

    /**
     * Restarts preview on the GL texture or on the ready dummy surface. With frames wanted, the
     * two callback buffers are sized to the preview and queued.
     */
    void restartPreview() {
        // Calling this before a camera exists or after closing does nothing.
        if (closed || camera == null) {
            return;
        }
        // Stopping first detaches the old callback and surface; if no target is found below,
        // preview stays stopped.
        stopPreview();
        try {
            if (glView != null) {
                camera.setPreviewTexture(glView);
            } else if (surfaceReady && dummyView != null) {
                camera.setPreviewDisplay(dummyView.getHolder());
            } else {
                return;
            }
        } catch (IOException e) {
            // A surface that cannot be set leaves preview stopped, and the error goes only to the
            // log.
            Logger.log("preview surface failed: " + e.getMessage());
            return;
        }

        // Size and format are read after the target is set and kept in fields for later use.
        Camera.Parameters params = camera.getParameters();
        previewWidth = params.getPreviewSize().width;
        previewHeight = params.getPreviewSize().height;
        previewFormat = params.getPreviewFormat();
        if (previewCallbackEnabled) {
            // Bytes per frame, computed in int: a 640x480 NV21 preview has 12 bits per pixel, so
            // 640 * 480 * 12 / 8 = 460800.
            int size = previewWidth * previewHeight * ImageFormat.getBitsPerPixel(previewFormat) / 8;
            // New arrays are made only when none exist or the frame size changed; otherwise the
            // same two are queued again.
            if (previewBuffers.isEmpty() || previewBuffers.get(0).length != size) {
                previewBuffers.clear();
                previewBuffers.add(new byte[size]);
                previewBuffers.add(new byte[size]);
            }
            // Frames are delivered only into queued buffers, so with two queued one can be
            // processed while the next fills.
            for (byte[] buffer : previewBuffers) {
                camera.addCallbackBuffer(buffer);
            }
            camera.setPreviewCallbackWithBuffer(videoCallback);
        }
        camera.startPreview();
    }

    void stopPreview() {
        if (!closed && camera != null) {
            // The callback is cleared first so no further frames are delivered while preview
            // stops.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        }
    }

    @SuppressWarnings("deprecation")
    static void configureHolder(SurfaceHolder holder) {
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Registers view as the preview surface (its holder callback starts and stops preview), or
     * with null unregisters the current one and stops preview.
     */
    static void setDummyView(CameraDevice10 device, SurfaceView view) {
        if (view != null) {
            // From here on, preview follows this holder's surface events.
            view.getHolder().addCallback(device.surfaceCallback);
        } else if (device.dummyView != null) {
            device.dummyView.getHolder().removeCallback(device.surfaceCallback);
            // Marked not ready so restartPreview stops using this holder.
            device.surfaceReady = false;
            device.stopPreview();
        }
    }

    static native void onVideoImage(long handle, byte[] data, int width, int height, int format, long timestamp);

    static native void onStillImage(long handle, byte[] data, int width, int height, int format, long timestamp);

    static native void onShutter(long handle);

    static native void onAutoExposure(long handle, boolean locked);

    static native void onAutoWhiteBalance(long handle, boolean locked);
}
