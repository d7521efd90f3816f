/*
 * Reacts to Firebase instance ID token refreshes by running two cart repository operations; the
 * repository is injected through the application component at construction.
 */
package jp.pritedor.tour.kanjani8.data.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.repository.CartRepository;

public class InstantIDListenerService extends FirebaseInstanceIdService {

	@Inject
	CartRepository subscriptionRepository;

	public InstantIDListenerService() {
		GoodsApplication.getInstance().component.inject(this);
	}

	@Override
	public final void onTokenRefresh() {
		// subscribe starts the isCartEmpty request with no handlers, so its result is discarded;
		// clearCart is then called directly.
		subscriptionRepository.isCartEmpty().subscribe();
		subscriptionRepository.clearCart();
	}
}
