/*
 * Application object that assembles the dependency graph and watches activities. onCreate builds
 * AppComponent2 from the data, repository and content modules, injects resourceManager, then
 * registers itself for lifecycle callbacks. Created activities are counted and listed until
 * destroyed. Started ones are counted to flip inBackground and post BACKGROUND or FOREGROUND on
 * the event bus, which each BaseActivity2 receives when created. Location requests go through
 * LocationManager, keyed by the play-services callback so the same callback can later cancel them.
 */
package jp.pritedor.tour.kanjani8;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.di.AppComponent;
import jp.pritedor.tour.kanjani8.di.AppComponent2;
import jp.pritedor.tour.kanjani8.di.ContentModule;
import jp.pritedor.tour.kanjani8.di.DataModule;
import jp.pritedor.tour.kanjani8.di.RepositoryModule;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.event.ApplicationStateMessage;
import jp.pritedor.tour.kanjani8.event.Event;
import jp.pritedor.tour.kanjani8.event.EventBus;
import jp.pritedor.tour.kanjani8.presentation.view.activity.BaseActivity2;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

/**
 * Builds the object graph, keeps the list of live activities and the foreground state, carries
 * the app-wide event bus, and hands location fixes of LocationManager to play-services callbacks.
 */
public class GoodsApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static GoodsApplication instance;

    public AppComponent component;
    @Inject
    ResourceManager resourceManager;
    public boolean isLocationInitialized;
    public boolean inBackground;
    public int createdActivityCount;
    public final List<Activity> activities = new ArrayList<>();
    private int startedActivityCount;
    private final EventBus eventBus = new EventBus();
    private final Map<LocationCallback, LocationListener> locationListeners = new HashMap<>();

    public static GoodsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getInstance already works while the graph is built and injected.
        instance = this;
        AppComponent2.Builder builder = AppComponent2.newBuilder();
        builder.appModule = new DataModule(this);
        builder.repositoryModule = new RepositoryModule();
        builder.networkModule = new ContentModule();
        component = new AppComponent2(builder, (byte) 0);
        // Fills resourceManager; loadItem throws NullPointerException if called before this.
        component.inject(this);
        // Registered last, so lifecycle callbacks start only once the graph exists.
        registerActivityLifecycleCallbacks(this);
    }

    public void postMessage(Event event) {
        // Every event goes through the one bus that activities received at creation.
        eventBus.post(event);
    }

    public Single<ShopInput> loadItem(int kind, String name) {
        return resourceManager.loadResource(kind, name);
    }

    /**
     * Requests location updates from every enabled provider; each fix reaches callback as a
     * LocationResult until addLocationListener(callback) removes them.
     */
    @SuppressWarnings("MissingPermission")
    public void postMessage(final LocationCallback callback) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Each fix is wrapped in a one-element LocationResult; status and provider changes are
        // ignored.
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Any earlier registration for the same callback is dropped first, so a callback never has
        // two listeners and the map keeps only the current one.
        addLocationListener(callback);
        locationListeners.put(callback, listener);
        // Time 0 and distance 0 ask for every update, and fixes arrive on the main looper. With no
        // enabled provider nothing is requested, but the map still holds the listener.
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        }
    }

    /**
     * Removes the location updates that postMessage(callback) requested.
     */
    public void addLocationListener(LocationCallback callback) {
        // An unknown or already removed callback gives null, so a repeat call does nothing.
        LocationListener listener = locationListeners.remove(callback);
        if (listener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }

    /**
     * Gives listener the newest last known fix of the enabled providers (null when none).
     */
    @SuppressWarnings("MissingPermission")
    public void getFirstLocation(OnCompleteListener<Location> listener) {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The newest fix by getTime wins, and on equal times the provider seen first is kept.
            // With no fix anywhere, last stays null.
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        // The Task is already complete, so listener runs on the calling thread before this method
        // returns.
        listener.onComplete(Tasks.forResult(last));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivityCount++;
        // Activities stay in creation order until onActivityDestroyed removes them.
        activities.add(activity);
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).registerApplicationMessage(eventBus);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is compared before it is incremented: going from 0 to 1 while inBackground
        // posts FOREGROUND. inBackground starts false, so the first launch posts nothing.
        if (startedActivityCount++ == 0 && inBackground) {
            inBackground = false;
            eventBus.post(new ApplicationStateMessage(ApplicationStateMessage.State.FOREGROUND));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is decremented first: going from 1 to 0 marks the app as in background and
        // posts BACKGROUND.
        if (--startedActivityCount == 0) {
            inBackground = true;
            eventBus.post(new ApplicationStateMessage(ApplicationStateMessage.State.BACKGROUND));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivityCount--;
        activities.remove(activity);
    }
}
