/*
 * Removes the CameraDevice10 dummy SurfaceView. It first clears it with setDummyView(null) while
 * the parent is still known, then detaches it from that parent and forgets it.
 */
package com.draratro.smartar;

import android.view.ViewGroup;

class DummyViewRemover implements Runnable {
    final CameraDevice10 device;

    DummyViewRemover(CameraDevice10 x) {
        device = x;
    }

    @Override
    public void run() {
        if (device.dummyView != null) {
            ViewGroup dummyParent = (ViewGroup)device.dummyView.getParent();
            CameraDevice10.setDummyView(device, null);
            dummyParent.removeView(device.dummyView);
            device.dummyView = null;
            Logger.log("remove dummy view");
        }
    }
}
