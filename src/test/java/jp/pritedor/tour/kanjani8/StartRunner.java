/*
 * Runs the app end to end under Robolectric with native graphics and saves a PNG of each screen,
 * and of any dialog on top of it, numbered in the order captured. Each of the two launches follows
 * the started activities until none arrives within eight seconds. An optional push system
 * property, given as key=value pairs joined by &, is then delivered to the messaging service, and
 * the dialog that results is captured.
 */
package jp.pritedor.tour.kanjani8;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.pritedor.tour.kanjani8.data.fcm.FcmListenerService;

/**
 * The start: Robolectric hosts the app. It starts the replacement server, launches the app from
 * the manifest's launcher intent, starts each activity that the app asks for, runs the main
 * looper until the app settles, and writes a screenshot of each screen (and dialog) that shows
 * to target/screens. A second launch follows, as when the user opens the app again.
 * Not part of the test run: `mvn -B test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /**
     * The output directory comes from the screens system property.
     */
    private final File dir = new File(System.getProperty("screens", "target/screens"));
    private int count;

    @Test
    public void run() throws IOException {
        System.out.println("replacement server: " + AppHost.server().url());
        dir.mkdirs();
        // PNG files from earlier runs are removed so that the numbering of this run starts clean.
        for (File old : dir.listFiles((d, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        for (int launch = 0; launch < 2; launch++) {
            Activity activity = AppHost.launch();
            while (activity != null) {
                // 1.5 s of settling lets the screen finish its work before it is drawn.
                AppHost.settle(1500);
                shoot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
                // A timeout of zero still looks once, so only a dialog that is already showing is
                // captured.
                Dialog dialog = AppHost.dialog(0);
                if (dialog != null) {
                    shoot(dialog.getWindow().getDecorView(), "dialog");
                }
                // An activity started by the current one keeps the loop going. A null after eight
                // seconds ends this launch.
                activity = AppHost.next(8000);
            }
        }
        String push = System.getProperty("push");
        if (push != null) {
            // The host's part of a push message: FCM starts the manifest's service with its data.
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
            intent.setClass(RuntimeEnvironment.getApplication(), FcmListenerService.class);
            // Each pair splits at its first equals sign, so 'a=b=c' gives key a and value b=c.
            // Every pair must contain an equals sign.
            for (String pair : push.split("&")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            // startCommand(0, 1) passes no flags and start id 1, as for a first start of the
            // service.
            Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
            Dialog dialog = AppHost.dialog(5000);
            if (dialog != null) {
                shoot(dialog.getWindow().getDecorView(), "push");
            }
        }
    }

    private void shoot(View view, String name) throws IOException {
        // Views not yet laid out have zero width and are skipped, because createBitmap rejects a
        // zero size.
        if (view.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Names read like 01-TopActivity.png. count keeps growing across both launches and the
        // push capture.
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
