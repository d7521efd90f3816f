package jp.pritedor.tour.kanjani8.usecase;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;

/**
 * Use case that only holds an injected ShopRepository in a public field, with no methods of its
 * own.
 */
public final class ProfileUseCase extends BaseUseCase{

    public ShopRepository profileRepository;

    @Inject
    public ProfileUseCase(ShopRepository shopRepository) {
        this.profileRepository = shopRepository;
    }
}
