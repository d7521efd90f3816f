/*
 * Runs the main screen in two modes: check-in mode, where the device location is used to find a
 * nearby sales venue and offer a check-in popup, and QR mode, where the venue's QR tickets are
 * shown. Modes change only through pause messages handled in processPauseMessage, which swaps the
 * container fragment, refreshes flags and restarts the location flow. The first mode comes from
 * the cart result loaded in onCreate, and the loaded flag gates the refreshes in onStart and
 * onLoadResult. A side drawer, a notice dialog and a credit card explanation dialog share the
 * screen, with drawer launches held back until the drawer closes.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.api.CheckinAreaResponse;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.databinding.ActivityTopBinding;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.usecase.LocationFetchOnSubscribe;
import jp.pritedor.tour.kanjani8.event.Navigation;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInPopupDialogFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CreditCardDialog;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.DrawerFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.NotCheckInFragment;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MultiViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public class TopActivity extends BaseActivity2 implements DrawerLayout.DrawerListener {
	/**
	 * Mode values double as message.what codes in processPauseMessage; code 0, outside this set,
	 * opens the check-in popup instead of changing mode.
	 */
	static final class Mode {
		public static final int CHECK_IN = 1;
		public static final int QR = 2;
	}
	
	ActivityTopBinding binding;
	@Inject
	MultiViewModel topViewModel;
	@Inject
	NavigationViewModel baseViewModel;
	@Inject
	CachedViewModel serviceRepository;

	private NotCheckInFragment ticketFragment;
	private CheckInFragment qrCodeFragment;

	private DrawerFragment drawerFragment;

	/**
	 * Last location passed to loadVenue; checkIn reads its coordinates, so it must be non-null
	 * before a check-in starts.
	 */
	private Location currentLocation;
	public CheckInPopupDialogFragment checkInDialog;
	/**
	 * Activity chosen in the drawer while it was open, launched and cleared by onDrawerClosed.
	 */
	private Class<? extends BaseViewModel> pendingActivityClass;

	int mode = Mode.CHECK_IN;
	
	final boolean isDrawerOpen() {
		return binding.drawer.isDrawerOpen(Gravity.START);
	}

	/**
	 * An empty venueId means no venue is selected; venueName is filled with a sales schedule id,
	 * from the check-in area or from the cart.
	 */
	private String venueId = "";
	private String venueName = "";
	/**
	 * Set once the first cart result has been handled; until then onStart and onLoadResult skip
	 * their refresh.
	 */
	private boolean loaded = false;
	
	private <T extends Fragment> void showFragment(T fragment) {
		android.support.v4.app.FragmentTransaction fragmentTransaction
			= getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * QR tickets from the last QR-mode refresh; the QR toolbar action opens the first of them.
	 */
	private List<Memo> tickets = new ArrayList<Memo>();
	
	private CreditCardDialog creditCardDialog = new CreditCardDialog();
	
	static final void clearNotificationFlag() {
		GoodsApplication.getInstance()
			.getSharedPreferences("devil_passport", MODE_PRIVATE)
			.edit()
			.putBoolean("is_show_notification_key", false).apply();
	}
	
	static final void dismissDialog(DialogInterface dialog) {
		dialog.dismiss();
	}
	
	/**
	 * Resets the toolbar's flag and editable state, then reloads state for the current mode. In QR
	 * mode it first asks whether the venue has QR tickets; the answer is ignored if the mode
	 * changed while the request ran, and the flag reload follows only when hasMore is false.
	 */
	private void refreshState() {
		baseViewModel.setFlagM(false);
		baseViewModel.setEditable(false);
		
		if (mode == Mode.CHECK_IN) {
			subscriptions.add(topViewModel
					.loadFlags()
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new TopCheckInModeToggleHandler(this)));
		} else if (mode == Mode.QR) {
			subscriptions.add(topViewModel.qrCodeUseCase.qrCodeRepository
				.hasQrAtSalesVenue(venueId)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(qrResult -> {
					if (mode == Mode.QR) {
						baseViewModel.setFlagM(qrResult.hasMore);
						tickets = qrResult.items;

						if (!qrResult.hasMore) {
							subscriptions.add(topViewModel.loadFlags()
									.subscribeOn(Schedulers.newThread())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new TopQrModeToggleHandler(this)));
						}
					}
				}));
		}
	}
	
	@Override
	public final void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Looks up check-in areas near the given location and uses only the first one returned. When
	 * its venue differs from the current one, the venue is cleared (with a forced checkout in QR
	 * mode) and the area is checked with checkLocation; only a true answer that arrives while
	 * still in check-in mode stores the new venue and sends message 0 to open the popup. A non-OK
	 * result clears the venue in check-in mode only, and a non-success status changes nothing.
	 */
	private void loadVenue(Location currentLocation) {
		this.currentLocation = currentLocation;
		subscriptions.add(topViewModel.accountPresenter.accountRepository
			.getNearbyLocations(
					currentLocation.getLatitude(),
					currentLocation.getLongitude())
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(checkInAreaResult -> {
				if (checkInAreaResult.status == ResultCode.Success) {
					if ("OK".equals(checkInAreaResult.data.result)) {
						CheckinAreaResponse.CheckinArea checkinArea
							= checkInAreaResult.data.checkinAreas.get(0);

						// For the same venue nothing further happens, so a repeated fix at one
						// venue does not send message 0 again.
						if (!checkinArea.salesVenueId.equals(venueId)) {
							this.venueId = this.venueName = "";
							
							if (mode == Mode.QR) {
								forceCheckout();
							}
							
							final String sid = checkinArea.salesVenueId;
							final String eid = checkinArea.salesScheduleId;
							
							subscriptions.add(topViewModel.accountPresenter.accountRepository
								.checkLocation(sid, eid)
								.subscribeOn(Schedulers.newThread())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(event1 -> {
									if (event1 && mode == Mode.CHECK_IN) {
										this.venueId = sid;
										this.venueName = eid;
										sendPauseMessage(0);
									}
								}));
						}
					} else {
						if (mode == Mode.CHECK_IN) {
							this.venueId = this.venueName = "";
						}
					}
				}
			}));
	}
	
	@Override
	protected void processPauseMessage(Message message) {
		super.processPauseMessage(message);

		if (message != null) {
			switch (message.what) {
				case Mode.CHECK_IN:
					mode = Mode.CHECK_IN;
					ticketFragment = NotCheckInFragment.newInstance();
					showFragment(ticketFragment);
					refreshState();
					requestLocationPermission();
					break;
				case Mode.QR:
					mode = Mode.QR;
					qrCodeFragment = CheckInFragment.newInstance(venueId, venueName);
					showFragment(qrCodeFragment);
					refreshState();
					refreshState();
					requestLocationPermission();
					break;
				case 0:
					// The popup opens only when not reloading and no popup is showing, so repeated
					// location fixes cannot stack dialogs; the drawer is closed first and the
					// popup's clicks go to TopRetryHandler.
					if (!isReloading && (checkInDialog == null || (checkInDialog.getDialog() == null
							|| !checkInDialog.getDialog().isShowing()))) {
						if (drawerFragment != null) {
							drawerFragment.scrollSubject.onNext(false);
						}
						
						checkInDialog = CheckInPopupDialogFragment.newInstance(venueId, venueName);
						subscriptions.add(checkInDialog.clicks
								.subscribe(new TopRetryHandler(this)));
						checkInDialog.show(getSupportFragmentManager(), "checkin_popup");
					}
					
					break;
			}
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// Completes a launch held back by the drawer selection handler in onCreate, so the new
		// activity starts only after the drawer has fully closed.
		if (pendingActivityClass != null){
			startActivityFromViewModel(pendingActivityClass);
			pendingActivityClass = null;
		}
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_top);
		GoodsApplication.getInstance().component.inject(this);
		subscriptions.add(topViewModel);
		binding.viewModel = topViewModel;
		binding.setData(baseViewModel);
		baseViewModel.toggle = true;
		baseViewModel.notifyPropertyChanged(53);
		baseViewModel.setEditable(true);
		baseViewModel.setTitle(getActivityLabel());
		binding.drawer.addDrawerListener(this);
		// Color.alpha(0) evaluates to 0, a fully transparent colour, so the content behind the
		// open drawer is not dimmed.
		binding.drawer.setScrimColor(Color.alpha(0));
		drawerFragment = new DrawerFragment();
		
		android.support.v4.app.FragmentTransaction drawerTransaction
			= getSupportFragmentManager().beginTransaction();
		drawerTransaction.replace(R.id.drawer, drawerFragment);
		drawerTransaction.commit();
		
		subscriptions.add(drawerFragment.scrollSubject.subscribe(new TopDrawerToggleHandler(this)));
		// A selection made while the drawer is open is stored and the drawer is told to close by
		// pushing false; onDrawerClosed then launches it. Otherwise the activity starts at once.
		subscriptions.add(drawerFragment.classSubject.subscribe(event -> {
			if (isDrawerOpen()) {
				pendingActivityClass = event;
				drawerFragment.scrollSubject.onNext(false);
			} else {
				startActivityFromViewModel(event);
				pendingActivityClass = null;
			}
		}));

		serviceRepository
			.observeFlag()
			.subscribe();

		// The notice dialog shows the stored message while the flag is true; onDestroy and
		// clearNotificationFlag set it back to false.
		boolean isNoticeEnabled
			= GoodsApplication.getInstance()
				.getSharedPreferences("devil_passport", MODE_PRIVATE)
				.getBoolean("is_show_notification_key", false);
		if (isNoticeEnabled) {
			new android.support.v7.app.AlertDialog.Builder(this)
				.setMessage(GoodsApplication
						.getInstance()
						.getSharedPreferences("devil_passport", MODE_PRIVATE)
						.getString("notification_message_key", ""))
				.setCancelable(false)
				.setPositiveButton(R.string.dialog_close_btn, TopDialogClickListener.instance)
				.create()
				.show();
		}

		// The credit card explanation defaults to shown and reappears on each creation until the
		// user accepts it in the result handler below.
		boolean isCreditCardDescriptionShown
			= GoodsApplication
				.getInstance()
				.getSharedPreferences("devil_passport", MODE_PRIVATE)
				.getBoolean("is_show_credit_card_description_key", true);
		if (isCreditCardDescriptionShown) {
			creditCardDialog.show(getSupportFragmentManager(), "");
		}

		subscriptions.add(baseViewModel.events
				.observe(Navigation.class)
				.subscribe(event -> {
					// Action codes are tested separately, so every matching branch runs; MENU
					// toggles the drawer by pushing the opposite of its open state.
					if (event.action.code == Navigation.NavAction.MENU.code) {
						drawerFragment.scrollSubject.onNext(!isDrawerOpen());
					}
					
					if (event.action.code == Navigation.NavAction.MANUAL.code) {
						startActivity(HowToActivity.class);
					}
					
					if (event.action.code == Navigation.NavAction.QR.code) {
						startActivity(QRCodeDetailActivity.createDetailIntent(TopActivity.this, tickets.get(0).id));
					}
				}));
		
		// True stores the explanation as seen, dismisses the dialog and opens CreditCardActivity;
		// false leaves the dialog open and shows a reminder message.
		creditCardDialog.resultSubject.subscribe(flag -> {
			if (flag) {
				GoodsApplication
					.getInstance()
					.getSharedPreferences("devil_passport", MODE_PRIVATE)
					.edit()
					.putBoolean("is_show_credit_card_description_key", false).apply();

				creditCardDialog.dismiss();
				startActivity(CreditCardActivity.class);
			} else {
				showDialogOKBtn(
					null,
					getString(R.string.dialog_credit_card_description_again_message),
					null);
			}
		});
		
		// Decides the starting mode: a checked-in product restores its venue and schedule ids and
		// enters QR mode, otherwise check-in mode is entered. Only a successful result with a
		// product sets loaded; other results show an error dialog, and stream errors go to
		// TopRefreshHandler.
		topViewModel.userUseCase.userRepository
			.getCartByFlag(false)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(loginInfoResult -> {
				if (loginInfoResult.status == ResultCode.Success && loginInfoResult.product != null) {
					if (loginInfoResult.product.isCheckIn) {
						venueId = loginInfoResult.product.checkInSalesVenueId;
						venueName = loginInfoResult.product.checkInSaleScheduleId;
						this.sendPauseMessage(Mode.QR);
					} else {
						this.sendPauseMessage(Mode.CHECK_IN);
					}
					
					loaded = true;
				} else {
					showErrorDialog();
				}
			},
			new TopRefreshHandler(this));
	}
	
	private final static int PERMISSION_ALL = 100;
	/**
	 * Starts the location flow, skipped entirely while the check-in popup is showing. Every path
	 * in the loop ends in break, so its body runs at most once. With permission and location
	 * services on, a known location makes it pass the callback to postMessage; otherwise the first
	 * fix is fetched and goes to loadVenue on success or to postMessage on failure. With services
	 * off a dialog offers the location settings; without permission, fine and coarse location are
	 * requested under PERMISSION_ALL.
	 */
	private void requestLocationPermission() {
		boolean isChecking = checkInDialog != null && checkInDialog.getDialog() != null && checkInDialog.getDialog().isShowing();
		while (!isChecking) {
			// Either fine or coarse permission is enough to enter this branch.
			if (ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				// GPS
				if (isLocationEnabled()) {
					if (checkInDialog == null || (checkInDialog.getDialog() == null
							|| !checkInDialog.getDialog().isShowing())) {
						if (currentLocation != null) {
							GoodsApplication.getInstance().postMessage(locationCallback);
						} else {
							GoodsApplication
									.getInstance()
									.getFirstLocation(gpsSuccessful -> {
										if (gpsSuccessful.isSuccessful() && gpsSuccessful.getResult() != null) {
											loadVenue(gpsSuccessful.getResult());
										} else {
											GoodsApplication.getInstance().postMessage(locationCallback);
										}
									});
						}
					}

					break;
				} else {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(TopActivity.this);
					builder
							.setMessage(R.string.open_gps_request_message)
							.setCancelable(false)
							.setPositiveButton(
									R.string.dialog_setting,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
											startActivity(intent);
										}
									})
							.setNegativeButton(R.string.dialog_cancel, TopDialogDismissClickListener.instance);
					builder.create().show();

					break;
				}
			}

			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
					this,
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
					PERMISSION_ALL); // request permission
				break;
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_ALL:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					requestLocationPermission();
				}

				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}
	
	/**
	 * Runs a check-in for the stored venue from currentLocation, only in check-in mode, so
	 * loadVenue must have set that location first. Success refreshes the cached TOP data, plays
	 * the popup's check-in effect and switches to QR mode; an error or a failed result dismisses a
	 * showing popup and shows a failure dialog. The progress indicator is hidden on both paths.
	 */
	final void checkIn() throws Exception {
		if (mode == Mode.CHECK_IN) {
			showProgress(getString(R.string.cheking_in_message), false);
			subscriptions.add(Single
					.create(new LocationFetchOnSubscribe(
							topViewModel.accountPresenter,
							currentLocation.getLatitude(),
							currentLocation.getLongitude(),
							venueId,
							venueName))
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((checkInResult, error) -> {
						if (error == null && checkInResult.status == ResultCode.Success && checkInResult.detail.isOk()) {
							subscriptions.add(serviceRepository.fetchWithCache(CallerScreen.TOP).subscribe(EmptyConsumer.instance, NoOpConsumer.instance));

							checkInDialog.showCheckinEffect();
							sendPauseMessage(Mode.QR);
						} else {
							if (checkInDialog != null && checkInDialog.getDialog() != null	&& checkInDialog.getDialog().isShowing()) {
								checkInDialog.dismiss();
							}
							
							showErrorDialog(null, getResources().getString(R.string.checkin_failed));
						}

						hideProgress();
					}));
		}
	}

	final void showLoadError() throws Exception {
		showErrorDialog();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		if (intent.getBooleanExtra("check_out_key", false)) {
			if (mode == Mode.QR) {
				sendPauseMessage(Mode.CHECK_IN);
			}
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Reads the system location mode; if the read throws, the value stays LOCATION_MODE_OFF and
	 * the method returns false.
	 */
	private boolean isLocationEnabled() {
		boolean isEnabled = false;
		int locationMode = Settings.Secure.LOCATION_MODE_OFF;

		try {
			locationMode = Settings.Secure.getInt(getContentResolver(),Settings.Secure.LOCATION_MODE);
		} catch (Exception e) {
		}

		isEnabled = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
		return isEnabled;
	}	

	/**
	 * Picks the reading with the smallest accuracy radius and passes it to loadVenue. Example:
	 * readings with accuracy 30, 12 and 50 choose 12; on a tie the earlier reading stays because
	 * the comparison is strict. A null result or an empty list shows the location error dialog.
	 */
	private final LocationCallback locationCallback = new LocationCallback() {
		@Override
		public final void onLocationResult(LocationResult result) {
			GoodsApplication.getInstance().addLocationListener(this);
			
			if (result != null) {
				Location minLocation = null;
				for (Location location : result.getLocations()) {
					if (minLocation == null || minLocation.getAccuracy() > location.getAccuracy()) {
						minLocation = location;
					}
				}
				
				if (minLocation != null) {
					loadVenue(minLocation);
				} else {
					String tile = getResources().getString(R.string.dialog_title_default_error);
					showErrorDialog(
						tile, getString(R.string.dialog_cant_get_location_info_message));
				}
			} else {
				String tile = getResources().getString(R.string.dialog_title_default_error);
				showErrorDialog(tile, getString(R.string.dialog_cant_get_location_info_message));
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (loaded && !isReloading) {
			refreshState();
			requestLocationPermission();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoodsApplication.getInstance().addLocationListener(locationCallback);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loaded = false;
		GoodsApplication.getInstance().addLocationListener(locationCallback);
		GoodsApplication.getInstance()
			.getSharedPreferences("devil_passport", MODE_PRIVATE)
			.edit()
			.putBoolean("is_show_notification_key", false).apply();
	}
	
	@Override
	protected void onCheckOut() {
		super.onCheckOut();
		if (mode == Mode.QR) {
			sendPauseMessage(Mode.CHECK_IN);
		}
	}

	@Override
	protected void onLoadResult(boolean success, boolean authError, ResultCode code) {
		super.onLoadResult(success, authError, code);
		
		if (loaded && !authError) {
			refreshState();
			
			if (mode == Mode.QR) {
				qrCodeFragment.checkIn();
			} else {
				ticketFragment.refresh();
			}
			
			requestLocationPermission();
		}
	}
}
