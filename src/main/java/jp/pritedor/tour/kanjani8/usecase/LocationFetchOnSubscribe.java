/*
 * Starts a nearby lookup when subscribed. It first queries cards with flag false on a new thread,
 * then passes the stored coordinates, address and key, the Single's emitter and those cards to the
 * presenter's fetchNearby.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kanjani8.domain.model.DetailResult;

public final class LocationFetchOnSubscribe implements SingleOnSubscribe<DetailResult> {
    private final AccountPresenter locationLookup;
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String key;

    public LocationFetchOnSubscribe(AccountPresenter locationLookup, double latitude,
                                    double longitude, String address, String key) {
        this.locationLookup = locationLookup;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.key = key;
    }

    @Override public final void subscribe(SingleEmitter<DetailResult> e) {
        AccountPresenter locationLookup = this.locationLookup;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String address = this.address;
        String key = this.key;
        // The emitter is handed to fetchNearby, so success is reported from there; this method
        // itself only forwards an error from the card query to e. The disposable returned by
        // subscribe is not kept.
        locationLookup.settingsRepository.getCartByFlag(false)
                .subscribeOn(Schedulers.newThread())
                .subscribe(cards -> locationLookup.fetchNearby(
                        latitude,
                        longitude,
                        address,
                        key,
                        e,
                        cards),
                        e::onError);
    }
}
