/*
 * Loads one ticket's concert information for display and reports the outcome through a
 * caller-supplied SingleEmitter. load fetches the ticket bundle; when its flag is set it fills the
 * title, bonus flag and start and end times, then starts the photo load, whose ConcertPhotoHandler
 * emits Success or NetworkError. A bundle without the flag clears the times and emits
 * InternalError, and errors from either stream go to the emitter's onError. Results are observed
 * on the main thread, so the bound fields are written there.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import android.graphics.Bitmap;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class ConcertInfoPresenter extends BaseViewModel {
    private TicketUseCase concertRepository;
    private ResourceManager eventRepository;

    public Bitmap photo;

    public String title;

    public boolean hasBonus;

    public String startText;
    public String endText;
    /**
     * Holds the check-in end time of the last loaded sales date.
     */
    private long updatedAt;

    @Inject
    public ConcertInfoPresenter(TicketUseCase concertRepository, ResourceManager eventRepository) {
        this.concertRepository = concertRepository;
        this.eventRepository = eventRepository;
        disposables.add(this.concertRepository);
        disposables.add(this.eventRepository);
    }


    private void setStartText(String text) {
        startText = text;
        notifyPropertyChanged(79);
    }

    private void setEndText(String text) {
        endText = text;
        notifyPropertyChanged(26);
    }

    /**
     * When the flag is set, the caller's emitter completes only after the photo load finishes, not
     * when the bundle arrives.
     */
    public void load(String eventId, String ticketId, SingleEmitter<CardDefinitions.ResultCode> observer) throws Exception {
        disposables.add(concertRepository.fetchTicket(eventId, ticketId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> {
                    if (bundle.flag) {
                        // title and hasBonus have no setters, so their notifications are raised
                        // here right after each assignment.
                        title = bundle.coupon.tourTitle;
                        notifyPropertyChanged(65);

                        GoodsSalesDate date = bundle.shop;
                        hasBonus = date.presalesFlag;
                        notifyPropertyChanged(62);
                        setStartText(DateUtil.formatHourMinute(date.salesStarttime));
                        // With a presale the end text comes from salesEndtime instead of openingTime.
                        setEndText(DateUtil.formatHourMinute(date.presalesFlag ? date.salesEndtime : date.openingTime));
                        updatedAt = date.endCheckinTime;

                        String fileId = bundle.coupon.checkinImageFileName;
                        disposables.add(eventRepository.loadResource(CardDefinitions.ImageKind.PHOTO, fileId)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ConcertPhotoHandler(this, observer), observer::onError));
                    } else {
                        // The title, bonus flag and photo keep their earlier values here; only the
                        // two times are cleared.
                        setStartText("");
                        setEndText("");
                        observer.onSuccess(CardDefinitions.ResultCode.InternalError);
                    }
                }, observer::onError));
    }

}
