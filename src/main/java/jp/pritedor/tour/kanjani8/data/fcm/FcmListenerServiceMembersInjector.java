/*
 * Dagger members injector for FcmListenerService: create wraps the two repository providers, and
 * injectMembers takes one instance from each provider and assigns it to the service's
 * package-private fields.
 */
package jp.pritedor.tour.kanjani8.data.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;

public final class FcmListenerServiceMembersInjector implements MembersInjector {
	private final Provider<SoldOutRepository> goodsRepositoryProvider;

	private final Provider<LoginRepository> salesRepositoryProvider;

	private FcmListenerServiceMembersInjector(Provider<SoldOutRepository> goodsRepositoryProvider,
																						Provider<LoginRepository> salesRepositoryProvider) {
		// These asserts run only when assertions are enabled; otherwise a null provider is stored
		// and fails later, in injectMembers.
		assert goodsRepositoryProvider != null;
		this.goodsRepositoryProvider = goodsRepositoryProvider;
		assert salesRepositoryProvider != null;
		this.salesRepositoryProvider = salesRepositoryProvider;
	}

	public static MembersInjector<FcmListenerService> create(
			Provider<SoldOutRepository> goodsRepositoryProvider,
			Provider<LoginRepository> salesRepositoryProvider) {
		return new FcmListenerServiceMembersInjector(goodsRepositoryProvider,
				salesRepositoryProvider);
	}

	@Override
	public void injectMembers(Object object) {
		// The cast comes before the null check; a null object passes the cast and is then rejected
		// with an explicit NullPointerException.
		FcmListenerService instance = (FcmListenerService) object;
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// get is called on every injection, so the provider's scope decides whether services share
		// one repository instance.
		instance.goodsRepository = goodsRepositoryProvider.get();
		instance.salesRepository = salesRepositoryProvider.get();
	}
}
