/*
 * Consumer bound to one notice: given a Boolean state, it emits a PageBundle flagged false with a
 * single VenueTarget pairing that notice's description with the state.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import java.util.Arrays;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.kanjani8.domain.model.PageBundle;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;
import jp.pritedor.tour.kanjani8.presentation.goods.SettingsState;

public final class SingleItemConsumer implements Consumer<Object> {

    private final NoticeAdapter adapter;
    private final SettingsState notice;

    public SingleItemConsumer(NoticeAdapter adapter, SettingsState notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public final void accept(Object state) throws Exception {

        // Unlike ResultConsumer, this does not skip a notice whose description is null.
        TargetRequest.VenueTarget result = new TargetRequest.VenueTarget(notice.description, (Boolean) state);
        adapter.results.onNext(new PageBundle(Arrays.asList(result), false));
    }
}
