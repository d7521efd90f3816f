/*
 * Drives the credit card screen from the app's own entry points (the first-run prompt on the top
 * screen, the drawer and the QR code screen). Each test checks which pages the screen's web view
 * moves through and which JavaScript calls the app sends to them. CardHost opens the screens and
 * reports page changes, and CardHost.Pages records the javascript: URLs that the pages receive.
 * Cards are registered on the replacement server from AppHost before the page's save call is
 * simulated, because the saved card is read back from that server.
 */
package jp.pritedor.tour.kanjani8.card;

import static jp.pritedor.tour.kanjani8.card.CardHost.LIST;
import static jp.pritedor.tour.kanjani8.card.CardHost.LOADING;
import static jp.pritedor.tour.kanjani8.card.CardHost.REGISTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.pritedor.tour.kanjani8.AppHost;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.presentation.view.activity.CreditCardActivity;

/** The card screen's jobs, opened as the app opens it: the first-run prompt, the drawer, the QR code screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardHost.Pages.class)
public class CreditCardScreenTest {

    /**
     * A fresh screen shows the loading page first and then the register page. Once that page
     * finishes, exactly these four setup calls are expected, in this order. The tour id matches
     * the T001 tour of the catalogue.
     */
    @Test
    public void firstRunPromptOpensInputPageAndRegisterAsksPageForToken() throws Exception {
        CardHost.top();
        CardHost.prompt(R.id.registBtn);
        Activity card = AppHost.next(5000);
        assertTrue(String.valueOf(card), card instanceof CreditCardActivity);
        assertEquals(LOADING, CardHost.last(card));
        assertEquals(REGISTER, CardHost.finished(card, LOADING));
        CardHost.finished(card, REGISTER);
        assertEquals(Arrays.asList("javascript:loadJs('true')",
                "javascript:setEndpoint('" + ResourceStrings.creditCardApiEndpoint + "')",
                "javascript:setApiKey('" + ResourceStrings.creditCardApiKey + "')",
                "javascript:setTourId(\"T001\")"), CardHost.Pages.urls);
        // Simulates the page's register button calling back into the app. The app answers by
        // asking the page to create a token, so that call must be the last URL loaded.
        CardHost.js(card, "onRegisterButtonClick");
        assertEquals("javascript:createToken()", CardHost.last(card));
    }

    @Test
    public void drawerOpensCardScreenWhereSavedCardShowsAndShowsAgainOnReopen() throws Exception {
        Activity top = CardHost.top();
        CardHost.prompt(R.id.nonRegistBtn);
        assertEquals(top.getString(R.string.dialog_credit_card_description_again_message), CardHost.answer());
        Activity card = CardHost.fromDrawer(top);
        assertEquals(REGISTER, CardHost.finished(card, LOADING));
        // The card must exist on the server before saveCardInfo names it, because the list page is
        // filled from the server's record. The number ending 1111 comes back masked to its last
        // four digits, and the expiry 2912 is passed on unchanged.
        AppHost.server().registerCard("SAVE1", "4111111111111111", "2912");
        CardHost.js(card, "saveCardInfo", "SAVE1");
        assertEquals(LIST, CardHost.waitFor(card, LIST));
        CardHost.finished(card, LIST);
        assertEquals(Arrays.asList("javascript:setCardNumber('************1111')",
                "javascript:setExpirationDate('2912')"), CardHost.Pages.urls);

        // Reopening after a card is saved goes from the loading page straight to the list page,
        // skipping registration.
        card.finish();
        Activity again = CardHost.fromDrawer(top);
        assertEquals(LIST, CardHost.finished(again, LOADING));
    }

    @Test
    public void deleteOnCardInfoPageClearsCardAndOpensInputPage() throws Exception {
        Activity top = CardHost.top();
        CardHost.prompt(R.id.registBtn);
        Activity card = AppHost.next(5000);
        CardHost.finished(card, LOADING);
        AppHost.server().registerCard("DEL1", "5555555555554444", "3012");
        CardHost.js(card, "saveCardInfo", "DEL1");
        CardHost.waitFor(card, LIST);
        // After the confirmation's message is checked, the screen asks the page to drop the member
        // id and goes back to registration. The register page then gets no setKaiinId call.
        CardHost.js(card, "deleteCardInfo");
        assertEquals(top.getString(R.string.dialog_credit_card_delete_confirm_), CardHost.answer());
        assertEquals(REGISTER, CardHost.waitFor(card, REGISTER));
        assertTrue(CardHost.Pages.urls.contains("javascript:deleteKaiinId()"));
        CardHost.finished(card, REGISTER);
        assertTrue(CardHost.Pages.urls.toString(), CardHost.Pages.urls.stream().noneMatch(u -> u.startsWith("javascript:setKaiinId")));
    }

    @Test
    public void qrScreenCardButtonOpensCardScreenAndShowsSavedCardOnReturn() throws Exception {
        Activity qr = CardHost.qrScreen();
        Object screen = CardHost.field(qr, "binding");
        CardHost.click(CardHost.field(screen, "registerCardBtn"));
        // Waits for the lookup started by choosing the card option. With no card saved yet, the
        // button keeps its unregistered title.
        AppHost.settle(2500);
        TextView button = CardHost.field(screen, "creditCardButton");
        assertEquals(qr.getString(R.string.credit_card_unregistered_button_title), button.getText().toString());
        CardHost.click(button);
        Activity card = AppHost.next(5000);
        assertTrue(String.valueOf(card), card instanceof CreditCardActivity);
        assertEquals(REGISTER, CardHost.finished(card, LOADING));
        AppHost.server().registerCard("QR1", "4012888888881881", "2912");
        CardHost.js(card, "saveCardInfo", "QR1");
        assertEquals(LIST, CardHost.waitFor(card, LIST));
        card.finish();
        // The saved card only shows once the QR screen resumes. The number ending 1881 is shown in
        // groups of four, with all but the last four digits masked.
        CardHost.resume(qr);
        TextView number = CardHost.field(screen, "creditCardNumberText");
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals(qr.getString(R.string.registered_credit_card_text, "**** **** **** 1881"), number.getText().toString());
    }
}
