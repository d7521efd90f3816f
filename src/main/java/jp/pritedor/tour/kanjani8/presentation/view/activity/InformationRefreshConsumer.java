/*
 * Reacts to any event, whatever its type or content, by asking the information screen to show its
 * load error.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class InformationRefreshConsumer implements Consumer<Object> {
    private final InformationActivity activity;

    InformationRefreshConsumer(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) throws Exception {
        activity.showLoadError();
    }
}
