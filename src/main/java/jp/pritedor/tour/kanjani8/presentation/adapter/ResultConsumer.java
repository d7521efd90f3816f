/*
 * Consumer that pairs a Boolean state with every notice that has a description and emits them all
 * at once, as one PageBundle flagged true, on the adapter's results subject.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import jp.pritedor.tour.kanjani8.domain.model.PageBundle;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;

public final class ResultConsumer implements Consumer<Object> {

    private final NoticeAdapter adapter;

    public ResultConsumer(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object genericState) throws Exception {

        // A non-Boolean value throws ClassCastException; null passes the cast and is paired as is.
        Boolean state = (Boolean) genericState;

        // Runs synchronously, as fromIterable has no scheduler; the rows' own values are left
        // unchanged.
        List<TargetRequest.VenueTarget> results = Observable.fromIterable(adapter.notices)
                .filter(NoticeAdapter::hasContent)
                .map(notice -> NoticeAdapter.toResult(state, notice))
                .toList().blockingGet();

        adapter.results.onNext(new PageBundle(results, true));
    }
}
