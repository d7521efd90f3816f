/*
 * Runs a camera2 device for the native core on its own HandlerThread, so device, session and
 * reader callbacks arrive off the main thread. cameraDevice must be set before prepareOutputs,
 * which reads the camera's characteristics, picks sizes, builds a YUV preview reader and a JPEG
 * still reader, and asks for one session holding both. getFacing and getSensorOrientation work
 * only after that, since characteristics starts null. A still capture runs in stillMode:
 * finishCapture restarts preview and sets resetRequested, and resetSession clears the mode and
 * counters. States tracks the lifecycle across threads.
 */
package com.draratro.smartar;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaActionSound;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * android.hardware.camera2 device of the AR core. The native core opens and drives it; preview
 * frames are copied into yuvBuffers for the core to read, and focus, shutter, still and error
 * events go back to it through the static natives.
 */
public class CameraDevice20 {
    enum CameraState {
        CameraOpened, CameraClosed, SessionReady, PreviewStarting, PreviewRun, PreviewStopping
    }

    /**
     * JPEG orientation by display rotation, used as (value + sensor orientation + 270) % 360.
     */
    static final SparseIntArray ORIENTATIONS_BACK = new SparseIntArray();
    static final SparseIntArray ORIENTATIONS_FRONT = new SparseIntArray();

    static {
        // Back table example: ROTATION_0 gives 90, and with a sensor orientation of 90 the formula
        // yields (90 + 90 + 270) % 360 = 90.
        ORIENTATIONS_BACK.append(Surface.ROTATION_0, 90);
        ORIENTATIONS_BACK.append(Surface.ROTATION_90, 0);
        ORIENTATIONS_BACK.append(Surface.ROTATION_180, 270);
        ORIENTATIONS_BACK.append(Surface.ROTATION_270, 180);
        // The front table swaps the back table's ROTATION_90 and ROTATION_270 entries. ROTATION_90
        // gives 180, so with a sensor orientation of 270 the result is (180 + 270 + 270) % 360 =
        // 0.
        ORIENTATIONS_FRONT.append(Surface.ROTATION_0, 90);
        ORIENTATIONS_FRONT.append(Surface.ROTATION_90, 180);
        ORIENTATIONS_FRONT.append(Surface.ROTATION_180, 270);
        ORIENTATIONS_FRONT.append(Surface.ROTATION_270, 0);
    }

    final Context context;
    /**
     * Camera thread for device, session and image callbacks.
     */
    final Handler handler;
    /**
     * Main-looper handler used by reportError, so native error calls run on the main thread rather
     * than the camera thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final States states = new States();
    CameraDevice cameraDevice;
    CameraCaptureSession captureSession;
    CaptureRequest.Builder requestBuilder;
    final CameraCaptureSession.CaptureCallback captureCallback = new AutoFocusCaptureCallback(this);
    final CameraCaptureSession.CaptureCallback stillCaptureCallback = new CaptureEventCallback(this);
    ImageReader previewReader;
    ImageReader stillReader;
    boolean released;
    boolean stillMode;
    boolean resetRequested;
    boolean autoFocusActive;
    boolean exposureSettled;
    /**
     * afFrames through flashFrames count frames for the focus and exposure wait; resetSession puts
     * all of them back to 0.
     */
    int afFrames;
    int waitFrames;
    int aeStableFrames;
    int precaptureFrames;
    int flashFrames;
    final int[] sensorModes = new int[2];
    long exposureTime;
    long frameDuration;
    int sensitivity;
    int orientation;
    CaptureResult lastResult;
    /**
     * One buffer serves the single plane of a JPEG image and three serve the Y, U and V planes of
     * YUV_420_888. fill indexes buffers by plane, so an image with more planes than buffers would
     * throw.
     */
    final Buffers imageBuffers = new Buffers(1);
    final Buffers yuvBuffers = new Buffers(3);
    /**
     * Posted for every copied preview frame; the core reads yuvBuffers itself.
     */
    final Runnable yuvRunnable = new NoopRunnable(this);
    final MediaActionSound soundPool = new MediaActionSound();
    private CameraCharacteristics characteristics;

    CameraDevice20(Context context) {
        this.context = context;
        // handler must exist before prepareOutputs, which registers the reader listeners and the
        // session callback on it.
        HandlerThread thread = new HandlerThread("CameraDevice20");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Facing in Camera.CameraInfo terms: 1 for a front camera, 0 otherwise.
     */
    int getFacing() {
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A missing LENS_FACING counts as back, and so does an external lens.
        return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    int getSensorOrientation() {
        Integer value = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Falls back to 0 when the characteristic is absent.
        return value != null ? value : 0;
    }

    /**
     * Creates the YUV preview reader (size nearest 640x480) and the JPEG still reader (largest
     * size) and configures a session with both. False when the camera cannot give them.
     */
    boolean prepareOutputs() {
        try {
            CameraManager manager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);
            characteristics = manager.getCameraCharacteristics(cameraDevice.getId());
            // A null stream map or size array throws inside the try and becomes a false return.
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Target area is 640 * 480 = 307200. Given 800x600 (480000) and 352x288 (101376), the
            // distances are 172800 and 205824, so 800x600 is chosen.
            Size preview = nearestSize(map.getOutputSizes(ImageFormat.YUV_420_888), 640 * 480);
            // With Long.MAX_VALUE as the target, the smallest distance belongs to the largest
            // area, so the biggest JPEG size wins.
            Size still = nearestSize(map.getOutputSizes(ImageFormat.JPEG), Long.MAX_VALUE);
            orientation = getSensorOrientation();

            // maxImages 2: at most two images may be acquired and not yet closed, and the reader
            // refuses further acquires until one is closed.
            previewReader = ImageReader.newInstance(preview.getWidth(), preview.getHeight(), ImageFormat.YUV_420_888, 2);
            previewReader.setOnImageAvailableListener(new YuvImageListener(this), handler);
            stillReader = ImageReader.newInstance(still.getWidth(), still.getHeight(), ImageFormat.JPEG, 2);
            stillReader.setOnImageAvailableListener(new JpegImageListener(this), handler);
            // Both surfaces join one session so a still capture needs no reconfiguration. The
            // session is created later on handler through SessionStateCallback; true only means
            // the request was made.
            cameraDevice.createCaptureSession(Arrays.asList(previewReader.getSurface(), stillReader.getSurface()),
                    new SessionStateCallback(this), handler);
            return true;
        } catch (Exception e) {
            Logger.log("prepare outputs failed: " + e);
            return false;
        }
    }

    /**
     * sizes must be non-empty, or sizes[0] throws. Areas are computed in long so large sizes
     * cannot overflow, and the strict < keeps the earlier size on a tie.
     */
    private static Size nearestSize(Size[] sizes, long area) {
        Size best = sizes[0];
        for (Size size : sizes) {
            if (Math.abs((long)size.getWidth() * size.getHeight() - area) < Math.abs((long)best.getWidth() * best.getHeight() - area)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Posts the error code to native code on the main thread.
     */
    void reportError(int errorCode) {
        // The handle test and the post happen under NativeBridge.lock, so no error is queued once
        // the core has cleared the handle; with handle 0 the error is dropped.
        synchronized (NativeBridge.lock) {
            if (NativeBridge.handle != 0) {
                mainHandler.post(new CameraErrorRunnable(this, errorCode));
            }
        }
    }

    /**
     * Closes session, device and readers. Callers hold CameraLocks.deviceLock.
     */
    void releaseCamera() {
        // Each member is closed only if present and then nulled, so a second call closes nothing
        // more. The session closes before its device, and the readers after the session that used
        // their surfaces.
        released = true;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (previewReader != null) {
            previewReader.close();
            previewReader = null;
        }
        if (stillReader != null) {
            stillReader.close();
            stillReader = null;
        }
    }

    void stopRepeating() throws CameraAccessException {
        // Needs an open session; with captureSession null this throws NullPointerException.
        captureSession.stopRepeating();
    }

    /**
     * After a still capture: resumes the preview request and asks for a reset, which the still
     * image listener carries out once the JPEG is in. Preview frames are dropped until then.
     */
    void finishCapture() {
        resetRequested = true;
        try {
            // The rebuilt repeating request reports to captureCallback on the camera thread. On
            // failure the error goes to native code, and resetRequested stays set.
            captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, handler);
        } catch (Exception e) {
            reportError(CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
        }
    }

    /**
     * Leaves still mode and clears the focus and exposure wait state for the next capture.
     */
    void resetSession() {
        resetRequested = false;
        stillMode = false;
        exposureSettled = false;
        autoFocusActive = false;
        afFrames = 0;
        waitFrames = 0;
        aeStableFrames = 0;
        precaptureFrames = 0;
        flashFrames = 0;
    }

    void allocateImageBuffer(int capacity) {
        // Replaces slot 0 with a new direct buffer of capacity bytes; the old contents are not
        // carried over, and the strides are left as they were.
        imageBuffers.allocate(0, capacity);
    }

    /**
     * Copies the preview request's control, focus, exposure and flash modes into a still request.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void applyStillSettings(CameraDevice20 device, CaptureRequest.Builder builder) {
        // Only these four keys are copied; a key with no value in the preview builder is skipped,
        // which leaves the still builder's own setting.
        CaptureRequest.Key[] keys = {CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AE_MODE, CaptureRequest.FLASH_MODE};
        for (CaptureRequest.Key key : keys) {
            Object value = device.requestBuilder.get(key);
            if (value != null) {
                builder.set(key, value);
            }
        }
    }

    static native void onAutoFocus(long handle, boolean focused);

    static native void onError(long handle, int errorCode);

    static native void onShutter(long handle);

    static native void onStillImage(long handle, int width, int height, int orientation, long timestamp, ByteBuffer data, int length);

    /**
     * The current camera state, entered and tested from the camera and main threads.
     */
    static final class States {
        /**
         * Starts as CameraClosed before any camera is opened.
         */
        private CameraState current = CameraState.CameraClosed;

        /**
         * Both methods synchronize on this object, so a state entered on one thread is seen by a
         * test on the other.
         */
        synchronized boolean isIn(CameraState state) {
            return current == state;
        }

        synchronized void enter(CameraState state) {
            current = state;
        }
    }

    /**
     * Direct buffers with each plane's pixel and row stride, read by the native core.
     */
    static final class Buffers {
        final ByteBuffer[] buffers;
        final int[] pixelStrides;
        final int[] rowStrides;

        Buffers(int count) {
            buffers = new ByteBuffer[count];
            pixelStrides = new int[count];
            rowStrides = new int[count];
            for (int i = 0; i < count; i++) {
                // Each buffer starts with zero capacity, so the first fill of each plane
                // allocates.
                buffers[i] = ByteBuffer.allocateDirect(0);
            }
        }

        ByteBuffer get(int i) {
            return buffers[i];
        }

        void allocate(int i, int capacity) {
            buffers[i] = ByteBuffer.allocateDirect(capacity);
        }

        /**
         * clear resets position and limit only; the bytes stay.
         */
        void reset() {
            for (ByteBuffer buffer : buffers) {
                buffer.clear();
            }
        }

        void setPixelStride(int i, int stride) {
            pixelStrides[i] = stride;
        }

        void setRowStride(int i, int stride) {
            rowStrides[i] = stride;
        }

        /**
         * Copies each plane into its buffer, reallocating one that is too small.
         */
        void fill(Image.Plane[] planes) {
            for (int i = 0; i < planes.length; i++) {
                ByteBuffer source = planes[i].getBuffer();
                // Buffers only grow. A 307200-byte plane going into an empty buffer allocates
                // 307200 bytes, and a later plane of the same or smaller size reuses that buffer
                // after clear.
                if (buffers[i].capacity() < source.capacity()) {
                    allocate(i, source.capacity());
                } else {
                    buffers[i].clear();
                }
                // put copies the source's remaining bytes and advances both positions, leaving the
                // buffer's position at the end of the copied data.
                buffers[i].put(source);
                setPixelStride(i, planes[i].getPixelStride());
                setRowStride(i, planes[i].getRowStride());
            }
        }
    }
}
