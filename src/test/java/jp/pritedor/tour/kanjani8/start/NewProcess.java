/*
 * Runs before each test's app starts and returns static state to the values a fresh process would
 * have: it nulls BaseActivity2's two use-case fields, points StoragePaths.cacheDirPath at the
 * current application's cache directory, resets PurchaseUseCase2's sync state and empties the
 * pending ids and ResourceManager's download map.
 */
package jp.pritedor.tour.kanjani8.start;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.LoadState;
import jp.pritedor.tour.kanjani8.definition.StoragePaths;
import jp.pritedor.tour.kanjani8.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

/**
 * Robolectric keeps static fields from one test's application to the next; a new process would
 * not. BaseActivity2 keeps the first application's use cases in static fields, and
 * ResourceManager the downloads in flight, whose results a test that ended before them never
 * delivers (a later load of the same file would wait on them for good), so each test starts from
 * a clean slate here (AppHost.launch calls it).
 */
public final class NewProcess {

    private NewProcess() {
    }

    public static void begin() throws ReflectiveOperationException {
        // Both fields are static, so the receiver passed to Field.set is null, and so is the value
        // it writes.
        for (String name : new String[] {"dataUpdate", "areaCheckIn"}) {
            Field field = BaseActivity2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The path is rebuilt from the application of the running test and ends with a separator,
        // so it reads as a directory prefix.
        StoragePaths.cacheDirPath = RuntimeEnvironment.getApplication().getCacheDir().getPath() + File.separator;
        // The class is found by its name string, so any rename there has to be made here too, or
        // the call throws ClassNotFoundException.
        Class<?> sync = Class.forName("jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase2");
        Field state = sync.getDeclaredField("syncState");
        state.setAccessible(true);
        // The state goes back to LoadState.LOADING, as in a new process.
        state.setInt(null, LoadState.LOADING);
        // The list and the map below are emptied in place rather than replaced, so the objects
        // held in these static fields stay the same.
        Field pending = sync.getDeclaredField("pendingIds");
        pending.setAccessible(true);
        ((List<?>) pending.get(null)).clear();
        Field downloads = ResourceManager.class.getDeclaredField("resourceCache");
        downloads.setAccessible(true);
        ((Map<?, ?>) downloads.get(null)).clear();
    }
}
