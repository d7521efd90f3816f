/*
 * Runs DictionaryUpdateTask inside a synchronous transaction on the repository's db. It hands that
 * task the token, the isUseTicket flag and the emitter, so the task is what signals the Single's
 * result.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

final class VenueTransactionSubscriber implements io.reactivex.SingleOnSubscribe {

    private final TokenRepository repository;
    private final String token;
    private final boolean isUseTicket;

    VenueTransactionSubscriber(TokenRepository repository, String token, boolean isUseTicket) {
        this.repository = repository;
        this.token = token;
        this.isUseTicket = isUseTicket;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        TokenRepository repository = this.repository;
        String token = this.token;
        boolean isUseTicket = this.isUseTicket;
        // Nothing is emitted here directly.
        repository.db.transactionSync(
                new DictionaryUpdateTask(repository, token, isUseTicket, emitter)
        );
    }
}
