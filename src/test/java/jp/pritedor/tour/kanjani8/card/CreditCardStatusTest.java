/*
 * Checks how the credit card screen reacts to the status of the stored card and to repeated
 * registration failures. Cards are put on the replacement server, or left off it, before CardHost
 * reopens the screen so that the lookup runs. The dialog message returned by CardHost.answer and
 * the page that follows show which branch ran. The lock test reads the release time that the
 * screen writes to the devil_passport preferences, then rewrites it to end the lock.
 */
package jp.pritedor.tour.kanjani8.card;

import static jp.pritedor.tour.kanjani8.card.CardHost.LOADING;
import static jp.pritedor.tour.kanjani8.card.CardHost.REGISTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;

/** The card status that the card screen shows from the lookup, and the registration lock. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardHost.Pages.class)
public class CreditCardStatusTest {

    /**
     * Preference key for the time, in epoch milliseconds, at which the registration lock ends. It
     * is compared against System.currentTimeMillis below.
     */
    private static final String RELEASE = "credit_card_registration_regulation_release_time_key";

    /**
     * GONE1 is never registered on the server, so the lookup reports it deleted. After the dialog,
     * the register page gets no member id.
     */
    @Test
    public void cardUnknownToProviderIsDeletedAndOkClearsItForNewInput() throws Exception {
        Activity card = CardHost.savedAndReopened("GONE1");
        assertEquals(card.getString(R.string.dialog_credit_card_deleted), CardHost.answer());
        assertEquals(REGISTER, CardHost.waitFor(card, REGISTER));
        CardHost.finished(card, REGISTER);
        assertFalse(CardHost.Pages.urls.toString(), CardHost.Pages.urls.stream().anyMatch(u -> u.contains("setKaiinId")));
    }

    /**
     * Expiry 1901 is in the past, so the card is reported invalid. The member id EXP1 is still
     * handed to the register page.
     */
    @Test
    public void expiredCardIsShownInvalidAndOkOpensInputKeepingTheMember() throws Exception {
        AppHost.server().registerCard("EXP1", "4111111111111111", "1901");
        Activity card = CardHost.savedAndReopened("EXP1");
        assertEquals(card.getString(R.string.dialog_credit_card_invalid), CardHost.answer());
        assertEquals(REGISTER, CardHost.waitFor(card, REGISTER));
        CardHost.finished(card, REGISTER);
        assertTrue(CardHost.Pages.urls.toString(), CardHost.Pages.urls.contains("javascript:setKaiinId('EXP1')"));
    }

    @Test
    public void offlineShowsCommunicationErrorAndOkClosesScreen() throws Exception {
        Activity top = CardHost.top();
        ConnectivityManager cm = (ConnectivityManager) top.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection, so the lookup ends in the
        // communication error and the screen closes.
        shadowOf(cm).setActiveNetworkInfo(null);
        CardHost.prompt(R.id.registBtn);
        Activity card = AppHost.next(5000);
        CardHost.finished(card, LOADING);
        assertEquals(card.getString(R.string.dialog_credit_card_communication_error), CardHost.answer());
        assertTrue(card.isFinishing());
    }

    @Test
    public void tenthFailureLocksRegistrationForTenMinutesThenReleases() throws Exception {
        Activity top = CardHost.top();
        CardHost.prompt(R.id.registBtn);
        Activity card = AppHost.next(5000);
        String inputError = card.getString(R.string.dialog_credit_card_input_error);
        String locked = card.getString(R.string.dialog_credit_card_registration_failure);
        // Failures one to nine each show the plain input error; the lock must not start before the
        // tenth.
        for (int failure = 1; failure < 10; failure++) {
            CardHost.js(card, "onError", "RegistrationFailure");
            assertEquals("failure " + failure, inputError, CardHost.answer());
        }
        // The release time is set while the tenth failure is handled. It must therefore lie
        // between before + 600000 and after + 600000 milliseconds, ten minutes past each bound.
        long before = System.currentTimeMillis();
        CardHost.js(card, "onError", "RegistrationFailure");
        long after = System.currentTimeMillis();
        assertEquals(locked, CardHost.answer());
        assertTrue(card.isFinishing());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        long until = prefs.getLong(RELEASE, 0);
        assertTrue(before + " " + until, until >= before + 600000 && until <= after + 600000);

        // While the lock holds, the register button shows the lock message, never asks the page
        // for a token, and closes the screen.
        Activity again = CardHost.fromDrawer(top);
        CardHost.finished(again, LOADING);
        CardHost.js(again, "onRegisterButtonClick");
        assertEquals(locked, CardHost.answer());
        assertFalse(CardHost.Pages.urls.contains("javascript:createToken()"));
        assertTrue(again.isFinishing());

        prefs.edit().putLong(RELEASE, System.currentTimeMillis()).commit();  // the release time has come
        Activity released = CardHost.fromDrawer(top);
        CardHost.finished(released, LOADING);
        CardHost.js(released, "onRegisterButtonClick");
        assertEquals("javascript:createToken()", CardHost.last(released));
        // A failure after the release shows the input error again, not the lock, so the count of
        // ten was not kept.
        CardHost.js(released, "onError", "RegistrationFailure");
        assertEquals(inputError, CardHost.answer());
    }
}
