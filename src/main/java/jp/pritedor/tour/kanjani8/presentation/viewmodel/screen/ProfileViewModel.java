/*
 * Holds a CouponUseCase in a public field and adds it to the inherited disposables when the view
 * model is constructed.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.CouponUseCase;

public class ProfileViewModel extends BaseViewModel {

    public CouponUseCase profileRepository;

    @Inject
    public ProfileViewModel(CouponUseCase profileRepository) {
        this.profileRepository = profileRepository;
        this.disposables.add(profileRepository);
    }
}
