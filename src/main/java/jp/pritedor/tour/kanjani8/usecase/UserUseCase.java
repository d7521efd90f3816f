/*
 * Holds a CartRepository for callers to use directly, and disposes it together with this use case.
 */
package jp.pritedor.tour.kanjani8.usecase;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;

public final class UserUseCase extends BaseUseCase {
    public CartRepository userRepository;

    @Inject
    public UserUseCase(CartRepository userRepository) {
        this.userRepository = userRepository;
        this.disposables.add(userRepository);
    }
}
