/*
 * Receives a Boolean app-reject flag and posts navigateNext with that flag to the activity's
 * handler after delayMillis. Navigation therefore happens no sooner than the configured delay
 * after the value arrives.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class SplashDelayedStartHandler implements Consumer {
    private final SplashActivity activity;
    private final long delayMillis;

    SplashDelayedStartHandler(SplashActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void accept(Object message) {
        final SplashActivity activity = this.activity;
        final long delayMillis = this.delayMillis;
        final Boolean isAppReject = (Boolean) message;
        activity.handler.postDelayed(() -> activity.navigateNext(isAppReject), delayMillis);
    }
}
