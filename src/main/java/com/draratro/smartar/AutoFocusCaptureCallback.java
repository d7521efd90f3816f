/*
 * Drives camera2 per-frame capture results for a CameraDevice20: each result is recorded, sensor
 * exposure values are copied when the sensor mode calls for it, and autofocus progress is tracked
 * and reported. In still mode it runs a staged sequence across successive frames. It waits for AF
 * to lock, fires an AE precapture trigger, then waits for AE to settle and the flash to be ready.
 * Last, it stops the repeating request and submits one still capture. Progress is kept in counters
 * on the shared device object (waitFrames, precaptureFrames, aeStableFrames, flashFrames,
 * afFrames), so the sequence only advances as new results arrive.
 */
package com.draratro.smartar;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.SparseIntArray;
import android.view.WindowManager;

class AutoFocusCaptureCallback extends CameraCaptureSession.CaptureCallback {
    final CameraDevice20 device;

    AutoFocusCaptureCallback(CameraDevice20 x) {
        device = x;
    }

    /**
     * Stops the repeating preview first so only the still request runs. It then builds a
     * still-capture request for the still reader, with the device's still settings and
     * orientation, and submits it once with stillCaptureCallback. Exceptions are only printed, and
     * exposureSettled stays set.
     */
    private void triggerStillCapture() {
        try {
            device.stopRepeating();
            CaptureRequest.Builder captureRequest = device.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.addTarget(device.stillReader.getSurface());
            CameraDevice20.applyStillSettings(device, captureRequest);

            WindowManager mWindowManager = (WindowManager)device.context.getSystemService(Activity.WINDOW_SERVICE);
            int mDeviceRotation = mWindowManager.getDefaultDisplay().getRotation();
            SparseIntArray orientations = device.getFacing() == 1 ? CameraDevice20.ORIENTATIONS_FRONT : CameraDevice20.ORIENTATIONS_BACK;
            int orientation = orientations.get(mDeviceRotation);
            // Adds the table angle, the sensor orientation and 270, then wraps with % 360; for
            // example, table 90 and sensor 90 give (90 + 90 + 270) % 360 = 90. A getFacing() of 1
            // selects the front table.
            int jpegOrientation = (orientation + device.getSensorOrientation() + 270) % 360;

            captureRequest.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
            // Returns the shared preview builder's precapture trigger to idle, so later captures
            // built from it do not resend the START set earlier.
            device.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            device.captureSession.capture(captureRequest.build(), device.stillCaptureCallback, device.handler);
        } catch (CameraAccessException ex) {
            ex.printStackTrace();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decides whether autofocus has ended and whether it ended in focus. AF OFF or EDOF ends it at
     * once with focusing false. Focused states end it with true and unfocused-locked states with
     * false. Scanning states count afFrames and end it after 30. A missing or unlisted state keeps
     * it running. Lookup failures leave the value null.
     */
    private void updateAutoFocus(CaptureResult result) {
        // AF state is not checked when AF mode is CONTROL_AF_MODE_OFF or CONTROL_AF_MODE_EDOF
        Integer afMode = null;
        try {
            afMode = result.get(CaptureResult.CONTROL_AF_MODE);
        }
        catch (IllegalArgumentException e) {
        }
        catch (Exception e) {
        }

        boolean focusing = true;
        if (afMode == null || (afMode != CaptureResult.CONTROL_AF_MODE_OFF && afMode != CaptureResult.CONTROL_AF_MODE_EDOF)) {
            Integer afState = null;
            try {
                afState = result.get(CaptureResult.CONTROL_AF_STATE);
            }
            catch (IllegalArgumentException e) {
            }
            catch (Exception e) {
            }

            // updating AF state
            if (afState != null) {
                switch (afState) {
                case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
                case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                    focusing = true;
                    // Example: at afFrames 30 the next scanning frame ends AF, still reporting
                    // focusing true.
                    if (device.afFrames < 30) {
                        device.afFrames++;
                    }
                    else {
                        device.autoFocusActive = false;
                    }
                    break;

                case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                    focusing = true;
                    device.autoFocusActive = false;
                    break;

                case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                    focusing = false;
                    device.autoFocusActive = false;
                    break;

                default:
                    focusing = true;
                    break;
                }
            }
            else {
                focusing = true;
            }
        }
        else {
            device.autoFocusActive = false;
            focusing = false;
        }

        // Runs on the frame where AF ends. The caller enters only while autoFocusActive is true,
        // so this happens once each time AF goes inactive. The handle is checked here without the
        // lock and checked again by AutoFocusNotifier.
        if (!device.autoFocusActive) {
            if (NativeBridge.handle != 0) {
                device.mainHandler.post(new AutoFocusNotifier(this, focusing));
            }

            try {
                // The first capture clears the AF trigger. The second capture, when an AF mode is
                // set, also forces control mode to auto and rewrites that AF mode.
                device.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                device.captureSession.capture(device.requestBuilder.build(), device.captureCallback, device.handler);

                Integer mode = device.requestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
                if (mode != null) {
                    device.requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    device.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, mode);
                }
                device.captureSession.capture(device.requestBuilder.build(), device.captureCallback, device.handler);
            }
            catch (IllegalArgumentException e) {
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Stores each result as lastResult, then acts only while preview runs. Exposure values are
     * copied for sensorModes[1] of 1 or 3 even after release, and missing keys keep their old
     * values. AF handling and the still sequence stop once the device is released. The only caller
     * passes partial as false.
     */
    private void processCaptureResult(CaptureResult result, boolean partial) {
        device.lastResult = result;

        if (!device.states.isIn(CameraDevice20.CameraState.PreviewRun)) {
            return;
        }

        if (device.sensorModes[1] == 1 || device.sensorModes[1] == 3) {
            Long exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            if (exposureTime != null) {
                device.exposureTime = exposureTime;
            }

            Integer sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
            if (sensitivity != null) {
                device.sensitivity = sensitivity;
            }

            Long frameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
            if (frameDuration != null) {
                device.frameDuration = frameDuration;
            }
        }

        if (device.released) {
            return;
        }

        if (device.autoFocusActive && !partial) {
            updateAutoFocus(result);
        }

        // The still sequence needs still mode, finished AF and unsettled exposure;
        // exposureSettled, set at the end, stops a repeat.
        if (!device.stillMode || device.exposureSettled || device.autoFocusActive) {
            return;
        }

        // Zero means the precapture trigger has not been sent yet; after that, each frame takes
        // the AE and flash branch.
        if (device.precaptureFrames == 0) {
            //
            // wait AF on
            //

            do {
                // The do-while(false) lets break fall through to the precapture request; AF off,
                // EDOF or unset needs no focus wait.
                Integer afMode = device.requestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
                if (afMode == null || afMode == CaptureRequest.CONTROL_AF_MODE_OFF || afMode == CaptureRequest.CONTROL_AF_MODE_EDOF) {
                    break;
                }

                Integer afState = null;
                try {
                    afState = result.get(CaptureResult.CONTROL_AF_STATE);
                }
                catch (IllegalArgumentException e) {
                }
                catch (Exception e) {
                }

                // Without an AF state, up to 300 frames are waited, counted in waitFrames: at 299
                // this frame returns with 300, and the next frame proceeds.
                if (afState == null) {
                    if (device.waitFrames < 300) {
                        device.waitFrames++;
                        return;
                    }
                    break;
                }
                else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    break;
                }
                else {
                    // Other AF states also wait, but a pending reset or reaching the 300-frame
                    // limit proceeds at once.
                    if (device.resetRequested || device.waitFrames >= 300) {
                        break;
                    }
                    device.waitFrames++;
                    return;
                }
            } while (false);

            //
            // request pre-capture
            //

            device.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // Counted before submitting, so the next result takes the AE branch even if the
            // capture throws, and the PRECAPTURE wait starts from 1.
            device.precaptureFrames++;

            try {
                device.captureSession.capture(device.requestBuilder.build(), device.captureCallback, device.handler);
            } catch (CameraAccessException ex) {
            } catch (IllegalStateException ex) {
            } catch (Exception ex) {
            }
        }
        else {

            Integer aeState = null;
            try {
                aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            }
            catch (IllegalArgumentException e) {
            }
            catch (Exception e) {
            }

            // With no AE state the wait is skipped. Otherwise frames are counted in aeStableFrames
            // up to 30, unless AE reports PRECAPTURE, which pins the count at 30. After that,
            // frames still in PRECAPTURE count up precaptureFrames to 30. Example: PRECAPTURE on
            // the fifth frame skips the rest of the stability count.
            do {
                if (aeState == null) {
                    break;
                }

                if (device.aeStableFrames < 30 && aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    device.aeStableFrames++;
                    return;
                }

                device.aeStableFrames = 30;

                if (device.precaptureFrames < 30 && aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    // precapture in progress
                    device.precaptureFrames++;
                    return;
                }
            } while (false);

            // This flash wait is skipped when there is no flash mode or the flash is off.
            // Otherwise it waits up to 30 frames, counted in flashFrames, for a flash state of
            // FIRED in torch mode or READY in other modes. After 30 frames it proceeds regardless.
            do {
                Integer flashMode = null;
                try {
                    flashMode = device.requestBuilder.get(CaptureRequest.FLASH_MODE);
                }
                catch (IllegalArgumentException e) {
                }
                catch (Exception e) {
                }

                if (flashMode == null || flashMode == CaptureRequest.FLASH_MODE_OFF) {
                    break;
                }

                Integer flashState = null;
                try {
                    flashState = result.get(CaptureResult.FLASH_STATE);
                }
                catch (IllegalArgumentException e) {
                }
                catch (Exception e) {
                }

                if (flashState == null && device.flashFrames < 30) {
                    device.flashFrames++;
                    return;
                }

                if (flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                    if (flashState != null && flashState != CaptureRequest.FLASH_STATE_FIRED && device.flashFrames < 30) {
                        device.flashFrames++;
                        return;
                    }
                }
                else {
                    // FLASH_MODE_SINGLE
                    if (flashState != null && flashState != CaptureRequest.FLASH_STATE_READY && device.flashFrames < 30) {
                        device.flashFrames++;
                        return;
                    }
                }
            } while (false);

            // Counters are reset for the next still before the capture starts.
            device.waitFrames = 0;
            device.exposureSettled = true;
            device.aeStableFrames = 0;
            device.precaptureFrames = 0;
            device.flashFrames = 0;

            triggerStillCapture();
        }
    }

    /**
     * The first capture start during PreviewStarting enters PreviewRun, which processCaptureResult
     * needs.
     */
    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        if (device.states.isIn(CameraDevice20.CameraState.PreviewStarting)) {
            device.states.enter(CameraDevice20.CameraState.PreviewRun);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        processCaptureResult(result, false);
    }
}
