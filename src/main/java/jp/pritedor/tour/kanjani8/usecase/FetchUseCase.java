/*
 * Use case that returns the credit card information for a given caller screen. It hands the
 * request straight to the settings repository and does not cache or transform the result.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.CreditCardInfo;
import jp.pritedor.tour.kanjani8.data.repository.SettingsRepository;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;

public final class FetchUseCase extends BaseUseCase {

    public SettingsRepository repository;

    @Inject
    public FetchUseCase(SettingsRepository repository) {
        this.repository = repository;
    }

    /**
     * The errors and scheduling of the returned Single are those of the repository.
     */
    public final Single<CreditCardInfo> fetch(CallerScreen type) {
        return repository.getCreditCardInfo(type);
    }
}
