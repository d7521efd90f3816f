/*
 * Event naming one navigation action; each action's code equals its ordinal, from BACK 0 to SAVE
 * 8.
 */
package jp.pritedor.tour.kanjani8.event;

public class Navigation implements Event {

    public NavAction action;

    public Navigation(NavAction action) {
        this.action = action;
    }

    public enum NavAction {
        BACK(0), MENU(1), CLOSE(2), EDIT(3), NEXT(4), CANCEL(5), MANUAL(6), QR(7), SAVE(8);

        public int code;

        NavAction(int code) {
            this.code = code;
        }
    }
}
