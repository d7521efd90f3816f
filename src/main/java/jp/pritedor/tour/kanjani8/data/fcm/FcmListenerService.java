/*
 * Handles incoming Firebase push messages: it reads type, message, sales_schedule_id and goods_id
 * from the data map, marks the goods sold out for type 1, and asks the login repository whether
 * the goods are on sale. When the app is in the background or has no created activity, it posts a
 * system notification whose tap opens SplashActivity or InformationActivity with the payload as
 * extras. Otherwise it posts a LoadRequest to the running screens. Repository calls use
 * blockingGet, so each one waits on the calling thread, and any exception ends handling of that
 * message.
 */
package jp.pritedor.tour.kanjani8.data.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.api.NotificationPayload;
import jp.pritedor.tour.kanjani8.domain.model.TimedStatus;
import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.event.LoadRequest;
import jp.pritedor.tour.kanjani8.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;

public class FcmListenerService extends FirebaseMessagingService {

	@Inject
	SoldOutRepository goodsRepository;

	@Inject
	LoginRepository salesRepository;

	/**
	 * The application's Dagger component fills the fields inside the constructor, so
	 * GoodsApplication must already exist when the service is instantiated.
	 */
	public FcmListenerService() {
		GoodsApplication.getInstance().component.inject(this);
	}

	/**
	 * Runs the login request synchronously and returns its Boolean result.
	 */
	private boolean isGoodsOnSale(String salesScheduleId, String goodsId) {
		return salesRepository.login(salesScheduleId, goodsId).blockingGet();
	}

	/**
	 * Uses the timestamp of the stored login info as the QR code id.
	 */
	private long getQrcodeId(String salesScheduleId) {
		TimedStatus timedStatus = salesRepository.getLoginInfo(salesScheduleId).blockingGet();
		return timedStatus.timestamp;
	}

	@Override
	public final void onMessageReceived(RemoteMessage message) {
		try {
			// A missing or non-numeric type throws NumberFormatException; the outer catch prints
			// it and no notification is shown.
			int type = Integer.parseInt((String) message.getData().get("type"));
			String messageBody = (String) message.getData().get("message");
			String salesScheduleId = (String) message.getData().get("sales_schedule_id");
			String goodsId = (String) message.getData().get("goods_id");
			NotificationPayload payload = new NotificationPayload(type, messageBody, messageBody, salesScheduleId, goodsId);
			// Type 1 messages mark goods_id as sold out locally and wait for that to complete.
			if (type == 1) {
				goodsRepository.setGoodsSoldOut(goodsId).blockingGet();
			}
			final boolean isGoodsOnSaleBasedOnServer = isGoodsOnSale(payload.salesScheduleId, payload.goodsId);
			// App in background or no activity alive: show a system notification
			if (GoodsApplication.getInstance().inBackground ||
					GoodsApplication.getInstance().createdActivityCount <= 0) {
				Class<?> nextActivity;
				// Example: inBackground true with two created activities leads to
				// InformationActivity, while zero created activities leads to SplashActivity.
				if (GoodsApplication.getInstance().createdActivityCount == 0) {
					nextActivity = SplashActivity.class;
				} else {
					if (payload.salesScheduleId != null) {
						String salesId = payload.salesScheduleId;
						// For a valid member and a type 1 message, the on-sale check runs again
						// and, if it still returns true, a stock-out line from resources is
						// appended to the shown text.
						boolean isValid = salesRepository.isMemberValid(salesId).blockingGet();
						if (isValid && payload.type == 1) {
							if (isGoodsOnSale(payload.salesScheduleId, payload.goodsId)) {
								payload.message += "\n" + GoodsApplication.getInstance().getResources().getString(R.string.contain_stockout_goods_text);
							}
						}
					}
					nextActivity = InformationActivity.class;
				}
				Intent activityIntent = new Intent(this, nextActivity);
				if (nextActivity != TopActivity.class) {
					activityIntent.putExtra("from_notification_bar", true);
					activityIntent.putExtra("type", payload.type);
					activityIntent.putExtra("message", payload.message);
					activityIntent.putExtra("sales_schedule_id", payload.salesScheduleId);
					activityIntent.putExtra("goods_id", payload.goodsId);
					activityIntent.putExtra("is_in_qrcode", isGoodsOnSaleBasedOnServer);
					if (isGoodsOnSaleBasedOnServer) {
						// The QR code id is fetched only when the server reports the goods on
						// sale, so receivers should read qrcode_id only when is_in_qrcode is true.
						activityIntent.putExtra("qrcode_id", getQrcodeId(payload.salesScheduleId));
					}
					// The flag and the message are also saved under two keys in the devil_passport
					// preferences, through two separate apply calls.
					GoodsApplication.getInstance().getSharedPreferences("devil_passport",
							Context.MODE_PRIVATE).edit().putBoolean("is_show_notification_key", true).apply();
					GoodsApplication.getInstance().getSharedPreferences("devil_passport",
							Context.MODE_PRIVATE).edit().putString("notification_message_key", payload.message).apply();
				}
				activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching
				// PendingIntent so only the newest extras are delivered; FLAG_ONE_SHOT lets it
				// fire once.
				PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT);
				NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				if (notificationManager != null) {
					// From Android O a notification needs a channel; it is created on first use
					// with high importance and then reused by its id.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						if (notificationManager.getNotificationChannel("chanel_id") == null) {
							NotificationChannel notificationChannel = new NotificationChannel("chanel_id", "通知",
									NotificationManager.IMPORTANCE_HIGH);
							notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
							notificationManager.createNotificationChannel(notificationChannel);
						}
					}
					NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "chanel_id")
							.setSmallIcon(R.drawable.ic_info)
							.setContentTitle(getString(R.string.app_name))
							.setContentText(payload.message)
							.setAutoCancel(true);
					builder.setContentIntent(pendingIntent);
					NotificationCompat.Builder notification = builder.setWhen(new Date().getTime());
					// -1 equals Notification.DEFAULT_ALL: default sound, vibration and lights; with
					// the lights default it also sets Notification.FLAG_SHOW_LIGHTS.
					notification.setDefaults(-1);
					notification.setPriority(Notification.PRIORITY_HIGH);
					notification.setVisibility(Notification.VISIBILITY_PUBLIC);
					// The fixed id 0 makes each new notification replace the previous one instead
					// of stacking.
					notificationManager.notify(0, notification.build());
				}
			} else if (isGoodsOnSaleBasedOnServer) {
				// App in foreground: hand the payload to the running screens
				long qrcodeId = getQrcodeId(payload.salesScheduleId);
				payload.baseMessage = payload.message;
				payload.message += "\n" + getString(R.string.foreground_stockout_message);
				GoodsApplication.getInstance().postMessage(new LoadRequest(payload, qrcodeId));
			} else {
				// When the goods are not on sale, the payload is posted unchanged and without a QR
				// code id.
				GoodsApplication.getInstance().postMessage(new LoadRequest(payload));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
