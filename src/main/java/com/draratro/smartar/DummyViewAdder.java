/*
 * Inserts a transparent 480 by 320 SurfaceView next to the app's GLSurfaceView for a
 * CameraDevice10 when neither view is recorded yet, then wakes threads waiting on lock. The
 * GLSurfaceView is searched for in the activity's decor view. If it is absent, the task reposts
 * itself on CameraDevice10.handler every 100 ms and returns before the wake-up.
 */
package com.draratro.smartar;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

class DummyViewAdder implements Runnable
{
    final CameraDevice10 device;
    final Object lock;

    private int retryCount;

    DummyViewAdder(CameraDevice10 x, Object y)
    {
        device = x;
        lock = y;
        retryCount = 0;
    }


    @Override
    public void run()
    {
        if(device.dummyView == null && device.glView == null)
        {
            Activity unityPlayer = (Activity)device.context;

            View decorView = unityPlayer.getWindow().getDecorView();
            GLSurfaceView view = ViewFinder.find(decorView, GLSurfaceView.class);

            if (view == null)
            {
                // retryCount++ < 20 reposts for counts 0 to 19, so the task runs at most 21 times,
                // spanning about 2 seconds.
                if (retryCount++ < 20)
                {
                    CameraDevice10.handler.postDelayed(this, 100);
                }
                return;
            }

            ViewGroup parent = (ViewGroup)view.getParent();
            device.dummyView = new SurfaceView(device.context);
            device.dummyView.setBackgroundColor(0x00000000);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                CameraDevice10.configureHolder(device.dummyView.getHolder());
            }
            parent.addView(device.dummyView, 480, 320);
            CameraDevice10.setDummyView(device, device.dummyView);
            view.setZOrderMediaOverlay(true);
            Logger.log("add dummy view");
        }

        synchronized (lock)
        {
            lock.notifyAll();
        }
    }
}
