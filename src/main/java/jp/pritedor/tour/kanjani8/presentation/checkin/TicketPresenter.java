/*
 * Loads the ticket screen from two sources at once and reports one ResultCode. load subscribes to
 * the ticket fetch through PartCounterHandler and to the status stream through MultiTaskCallback,
 * giving both the same count and failed arrays and the same emitter. onPartLoaded fills the member
 * flag, the date and fee texts and the event id, starts the ticket photo load when its file
 * changed, and emits once the count reaches the total. The photo path arrives later on urlSubject
 * through TicketPhotoUrlHandler. Both streams observe on the main thread, so the shared arrays are
 * updated from one thread.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.DataBundle;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.StatusUseCase;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class TicketPresenter extends BaseViewModel {
    private StatusUseCase userRepository;
    private ResourceManager eventRepository;
    private TicketUseCase concertRepository;

    private String eventId;
    /**
     * File name of the last requested ticket photo, used to skip a reload of the same file.
     */
    private String lastTicketId;

    public String title;

    public String dateText;

    public String feeText;

    public boolean isMember;

    /**
     * PublishSubject delivers only paths emitted after subscribing, so the view has to subscribe
     * before load is called to receive the photo path.
     */
    public final Subject<String> urlSubject = PublishSubject.<String>create().toSerialized();

    public boolean visible = true;

    public void setTitle(String text) {
        title = text;
        notifyPropertyChanged(44);
    }

    private void setDateText(String text) {
        dateText = text;
        notifyPropertyChanged(79);
    }

    private void setFeeText(String text) {
        feeText = text;
        notifyPropertyChanged(26);
    }

    public void setVisible(boolean isVisible) {
        visible = isVisible;
        notifyPropertyChanged(43);
    }

    @Inject
    public TicketPresenter(StatusUseCase userRepository, TicketUseCase concertRepository, ResourceManager eventRepository) {
        this.userRepository = userRepository;
        this.eventRepository = eventRepository;
        this.concertRepository = concertRepository;
    }

    /**
     * count records how many parts arrived and failed starts true; a ticket bundle without its
     * flag sets failed to false, which turns the final result into InternalError.
     */
    public Single<CardDefinitions.ResultCode> load(String eventId, String ticketId) {
        return Single.create(emitter -> {
            final int[] count = {0};
            final boolean[] failed = {true};
            disposables.add(concertRepository.fetchTicket(eventId, ticketId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PartCounterHandler(this, count, emitter, failed), emitter::onError));
            disposables.add(userRepository.observe()
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiTaskCallback(this, failed, count, emitter), emitter::onError));
        });
    }

    /**
     * Example with total 2: a flagged bundle raises count to 1 and nothing is emitted; when the
     * count later reaches 2, Success is emitted if failed[0] is still true, else InternalError.
     */
    void onPartLoaded(int[] count, int total, SingleEmitter<CardDefinitions.ResultCode> emitter, boolean[] failed, DataBundle bundle) throws Exception{
        if (bundle.flag) {
            GoodsSalesDate date = bundle.shop;
            isMember = date.presalesFlag;
            notifyPropertyChanged(62);
            setDateText(DateUtil.formatHourMinute(date.salesStarttime));
            // With presales the fee text shows salesEndtime, otherwise openingTime.
            setFeeText(DateUtil.formatHourMinute(date.presalesFlag ? date.salesEndtime : date.openingTime));
            ConcertStage concert = bundle.coupon;
            this.eventId = concert.concertStageId;
            String fileId = concert.afterImageFileName;
            // && binds before ||, so the photo loads when nothing was requested yet or a non-null
            // file name differs. Example: "a" then "a" skips the second load, while "a" then "b"
            // loads again.
            if (lastTicketId == null || fileId != null && !lastTicketId.equals(fileId)) {
                disposables.add(eventRepository.loadResource(CardDefinitions.ImageKind.PHOTO, fileId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TicketPhotoUrlHandler(this)));
                // Recorded right after the request rather than on success, so a failed load of the
                // same file is not retried; a null file name leaves lastTicketId null and the next
                // bundle loads again.
                lastTicketId = fileId;
            }
            ++count[0];
            if (count[0] == total) {
                emitter.onSuccess(failed[0] ? CardDefinitions.ResultCode.Success : CardDefinitions.ResultCode.InternalError);
            }
        } else {
            setDateText("");
            setFeeText("");

            // Clearing failed here makes the completion emit InternalError even when this part is
            // not the last one to arrive.
            failed[0] = false;
            ++count[0];
            if (count[0] == total) {
                emitter.onSuccess(failed[0] ? CardDefinitions.ResultCode.Success : CardDefinitions.ResultCode.InternalError);
            }
        }
    }
}
