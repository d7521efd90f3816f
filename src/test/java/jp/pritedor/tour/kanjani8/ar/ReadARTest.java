/*
 * Drives the AR reader along three paths: camera granted in advance, camera refused, and camera
 * granted with the screen paused at once. Each test reaches the top screen through AppHost, opens
 * the drawer entry whose title matches, and waits for the default error dialog. Whether the core
 * was built is judged by a GLSurfaceView under glViewHolder. The dictionary files are deleted
 * first, so their download is observed rather than taken from an earlier run.
 */
package jp.pritedor.tour.kanjani8.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.StoragePaths;
import jp.pritedor.tour.kanjani8.presentation.view.activity.ReadARActivity;

/**
 * The AR reader opened from the top screen's drawer. The tests stay in this class: the native
 * stand-in (which refuses the licence) loads once per class loader. The screen shows the same
 * default error dialog for every failure (showErrorDialog(int) ignores its id), so the licence
 * case is told apart by the core's GL view, which exists only once the downloads succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadARTest {

    /**
     * The dictionary files that the screen must fetch into StoragePaths.cacheDirPath.
     */
    private static final String[] DICTIONARIES = {"marker_web.dic", "marker_movie.dic"};

    @Test
    public void downloadsDictionariesAndEndsAtExpiredLicenceDialog() {
        // The grant is made before the reader opens, so this test has no permission answer to
        // simulate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity top = AppHost.top();
        for (String name : DICTIONARIES) {
            // The files are deleted after the top screen is ready but before the reader opens, so
            // a length above zero afterwards proves a fresh download.
            new File(StoragePaths.cacheDirPath + name).delete();
        }
        Activity ar = tapArEntry(top);

        assertNotNull("no error dialog", errorDialog(ar));
        for (String name : DICTIONARIES) {
            assertTrue(name + " not downloaded", new File(StoragePaths.cacheDirPath + name).length() > 0);
        }
        assertTrue("core never created", hasGlView(ar));
    }

    @Test
    public void refusedCameraShowsErrorDialogAndLoadsNothing() {
        Activity ar = tapArEntry(AppHost.top());
        ShadowActivity.PermissionsRequest request = shadowOf(ar).getLastRequestedPermission();
        // Without a grant, the screen must have asked for the camera, and CAMERA must be the first
        // permission it requested.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // The system's answer is simulated by calling the callback with the request's own code and
        // a denial.
        ar.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNotNull("no error dialog", errorDialog(ar));
        // Two more seconds give any loads time to start, so a missing GL view means nothing was
        // loaded, not that loading was unfinished.
        AppHost.settle(2000);
        assertTrue("dictionaries loaded without camera", !hasGlView(ar));
    }

    /** Leaving the screen right after granting the camera, before the core exists, is no crash; the loads go on. */
    @Test
    public void leavingRightAfterGrantingTheCameraWaitsForTheCore() {
        Activity ar = tapArEntry(AppHost.top());
        ShadowActivity.PermissionsRequest request = shadowOf(ar).getLastRequestedPermission();
        // The grant is recorded in the app before the answer arrives, so any later permission
        // check by the screen agrees with the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ar.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The pause comes straight after the answer, before the core exists. The asserts then
        // require that the loads still finished and the core was created.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ar);

        assertNotNull("no error dialog", errorDialog(ar));
        assertTrue("core never created", hasGlView(ar));
    }

    /** Taps the drawer's AR entry and returns the screen it opens. */
    private static Activity tapArEntry(Activity top) {
        // Only items near the scroll position have views, so each position is scrolled into view
        // and settled before its holder is read.
        RecyclerView list = top.findViewById(R.id.drawer).findViewById(R.id.recyclerView);
        String title = top.getString(R.string.smartar_main_title);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(100);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(item, title)) {
                item.performClick();
                // The entry must start ReadARActivity within five seconds; a null or any other
                // screen fails the test.
                Activity ar = AppHost.next(5000);
                assertTrue("AR entry opened " + ar, ar instanceof ReadARActivity);
                return ar;
            }
        }
        throw new AssertionError("no AR entry in the drawer");
    }

    /** Waits for the screen's error dialog (the top screen's own dialogs may show meanwhile). */
    private static Dialog errorDialog(Activity ar) {
        String text = ar.getString(R.string.dialog_default_error);
        // Up to 200 polls of at least 100 ms each. Dialogs with any other message are passed over.
        for (int i = 0; i < 200; i++) {
            Dialog dialog = AppHost.dialog(100);
            if (dialog != null && text.equals(AppHost.message(dialog))) return dialog;
        }
        return null;
    }

    private static boolean hasGlView(Activity ar) {
        // Only direct children of glViewHolder are checked.
        ViewGroup holder = ar.findViewById(R.id.glViewHolder);
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof GLSurfaceView) return true;
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares against the CharSequence the TextView holds, which need not be a
        // String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        // The type test comes first in the loop condition, so a leaf view ends the search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
