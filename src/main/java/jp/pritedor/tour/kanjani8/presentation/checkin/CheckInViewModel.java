/*
 * Drives the check-in screen: observeAvailability subscribes to the notice stream and the
 * selection status stream and combines them through one CheckInState into a single Boolean, while
 * filling the venue and date texts, the photo and the check-in time windows. refreshCheckIn then
 * reads those windows, the latest end time and the selected Information to choose the message, the
 * ticket visibility and the check-in text. Each setter stores a value and raises a property-change
 * notification so bound views update. Both repositories are registered in disposables alongside
 * the subscriptions the view model creates.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import android.graphics.Bitmap;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.StatusUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class CheckInViewModel extends BaseViewModel {
    private StatusUseCase userRepository;
    private ResourceManager eventRepository;
    public String venueText;
    public String dateText;
    public boolean checkInTextShown;
    public String messageText;
    public String checkInText;
    public Bitmap photo;

    /**
     * Key of the photo currently shown; set by CheckInPhotoHandler only after a successful load
     * and compared with the next notice's image key to skip reloading.
     */
    String photoUrl;
    /**
     * Latest endCheckinTime across all sales dates of the last notice, or -1 when that list was
     * empty; refreshCheckIn uses its day to decide whether the concert is over.
     */
    private long maxEnd;
    /**
     * Parallel arrays where index i holds the start and end check-in time of the same sales date.
     * They start empty, so refreshCheckIn finds no window before a notice arrives.
     */
    private long[] startTimes = new long[0];
    private long[] endTimes = new long[0];
    /**
     * Set by CheckInStatusHandler; when non-null its message replaces the default text and the
     * ticket is hidden.
     */
    Information information;

    public boolean showTicket = true;

    @Inject
    public CheckInViewModel(StatusUseCase userRepository, ResourceManager eventRepository) {
        this.userRepository = userRepository;
        this.eventRepository = eventRepository;
        disposables.add(this.userRepository);
        disposables.add(this.eventRepository);
    }

    private void setVenueText(String venueText) {
        this.venueText = venueText;
        notifyPropertyChanged(89);
    }

    private void setShowTicket(boolean showTicket) {
        this.showTicket = showTicket;
        notifyPropertyChanged(43);
    }

    private void setDateText(String dateText) {
        this.dateText = dateText;
        notifyPropertyChanged(19);
    }

    private void setCheckInTextShown(boolean checkInTextShown) {
        this.checkInTextShown = checkInTextShown;
        notifyPropertyChanged(71);
    }

    private void setMessageText(String messageText) {
        this.messageText = messageText;
        notifyPropertyChanged(44);
    }

    private void setCheckInText(String checkInText) {
        this.checkInText = checkInText;
        notifyPropertyChanged(28);
    }

    public void setPhoto(Bitmap bitmap) {
        photo = bitmap;
        notifyPropertyChanged(7);
    }

    /**
     * Joins the two streams of observeAvailability: isReady needs both loaded flags, and the
     * emitted Boolean is true only when a selection was loaded and the notice had content.
     */
    static final class CheckInState {
        boolean conceptLoaded = false;
        boolean dateLoaded = false;
        boolean checkInLoaded = false;
        boolean checkInValid = false;

        public final boolean isReady() {
            return conceptLoaded && dateLoaded;
        }

        public final boolean isCheckInReady() {
            return checkInLoaded && checkInValid;
        }
    }

    /**
     * Returns a Single that emits after the notice stream and the status stream have each
     * delivered at least once; the value is CheckInState.isCheckInReady at that moment. Example: a
     * notice with hasNext true plus a status with selected true emits true, while either being
     * false emits false.
     */
    public Single<Boolean> observeAvailability() {
        return Single.create(emitter -> {
            CheckInState state = new CheckInState();
            disposables.add(userRepository.repository.getNotices()
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bundle -> {
                        // Without content the texts and the photo are cleared, but the time arrays
                        // and maxEnd keep their previous values.
                        if (bundle.hasNext) {
                            ConcertStage concertStage = bundle.header;
                            setVenueText(concertStage.tourTitle);
                            long start = concertStage.startDatetime;
                            long end = concertStage.endDatetime;

                            Date startAt = DateUtil.toDate(start);
                            Date endAt = DateUtil.toDate(end);
                            // Two-digit year, month and day without padding and the English
                            // weekday abbreviation, in Japan time; the joined range is lowercased,
                            // so the weekday appears in lower case.
                            SimpleDateFormat DF
                                    = new SimpleDateFormat("yy.M.dEEE", Locale.ENGLISH);
                            DF.setTimeZone(TimeZone.getTimeZone("Japan"));
                            setDateText((DF.format(startAt) + " - " + DF.format(endAt)).toLowerCase());
                            List<GoodsSalesDate> dates = bundle.items;
                            startTimes = new long[dates.size()];
                            endTimes = new long[dates.size()];
                            // Reset to -1 so a notice with an empty list keeps no end time from an
                            // earlier notice; otherwise the loop keeps the largest end.
                            maxEnd = -1;
                            for (int i = 0; i < dates.size(); ++i) {
                                startTimes[i] = dates.get(i).startCheckinTime;
                                endTimes[i] = dates.get(i).endCheckinTime;
                                if (maxEnd < dates.get(i).endCheckinTime) {
                                    maxEnd = dates.get(i).endCheckinTime;
                                }
                            }

                            String imageKey = concertStage.beforeImageFileName;
                            // && binds before ||, so a load starts when no photo has been recorded
                            // yet, even with a null key, or when a non-null key differs from the
                            // recorded one; the same key again is skipped.
                            if (photoUrl == null || imageKey != null && !photoUrl.equals(imageKey)) {
                                disposables.add(eventRepository.loadResource(CardDefinitions.ImageKind.PHOTO, imageKey)
                                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CheckInPhotoHandler(this, imageKey)));
                            }
                        } else {
                            setVenueText("");
                            setDateText("");
                            setPhoto(null);
                        }

                        state.dateLoaded = true;
                        // checkInValid follows hasNext, so a notice without content makes the
                        // emitted value false.
                        state.checkInValid = bundle.hasNext;
                        if (state.isReady()) {
                            emitter.onSuccess(state.isCheckInReady());
                        }
                    }));

            disposables.add(userRepository.observe()
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CheckInStatusHandler(this, state, emitter)));
        });
    }

    /**
     * Reads the fields filled by observeAvailability, so it reflects the last notice and status
     * received. now is in seconds and each window is tested inclusively at both ends; for example
     * start 100 and end 200 match now values 100 through 200.
     */
    public void refreshCheckIn() {
        long now = System.currentTimeMillis() / 1000;
        long today = DateUtil.getTodayStartSeconds();
        // When the day of the latest check-in end is before today, the expiry message is shown,
        // the ticket and check-in text are hidden, and the windows are not checked.
        if (DateUtil.toJapanDayStart(maxEnd) < today) {
            setCheckInTextShown(false);
            setMessageText(GoodsApplication.getInstance().getResources().getString(R.string.expired_concert_text));
            setShowTicket(false);
        } else {
            if(information != null){
                setMessageText(information.message);
                setShowTicket(false);
            }else {
                setMessageText("");
                setShowTicket(true);
            }
            // The check-in text is shown either way; only its wording depends on whether now falls
            // in any window.
            boolean isMatch = false;
            for (int i = 0; i < startTimes.length; ++i) {
                if (startTimes[i] <= now && now <= endTimes[i]) {
                    isMatch = true;
                    break;
                }
            }
            if (isMatch) {
                setCheckInTextShown(true);
                setCheckInText(GoodsApplication.getInstance().getResources().getString(R.string.match_checkin_time_text));
            } else {
                setCheckInTextShown(true);
                setCheckInText(GoodsApplication.getInstance().getResources().getString(R.string.unmatch_checkin_time_text));
            }
        }
    }
}
