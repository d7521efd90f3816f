/*
 * Dagger members injector for InstantIDListenerService: create wraps the cart repository provider,
 * and injectMembers assigns a provided CartRepository to the service's package-private field.
 */
package jp.pritedor.tour.kanjani8.data.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;

public final class InstantIDListenerServiceMembersInjector implements MembersInjector {
	private final Provider<CartRepository> subscriptionRepositoryProvider;

	private InstantIDListenerServiceMembersInjector(
	    Provider<CartRepository> subscriptionRepositoryProvider) {
		// Checked only when assertions are enabled.
		assert subscriptionRepositoryProvider != null;
		this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
	}

	public static MembersInjector<InstantIDListenerService> create(
	    Provider<CartRepository> subscriptionRepositoryProvider) {
		return new InstantIDListenerServiceMembersInjector(
	      subscriptionRepositoryProvider);
	}

	@Override
	public void injectMembers(Object object) {
		InstantIDListenerService instance = (InstantIDListenerService) object;
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// A fresh get on each injection; the provider's scope decides whether the instance is
		// shared.
		instance.subscriptionRepository = subscriptionRepositoryProvider.get();
	}
}
