/*
 * An immutable event that carries in state whether the app has moved to the foreground or to the
 * background.
 */
package jp.pritedor.tour.kanjani8.event;

/**
 * Posted by GoodsApplication when the app comes to the front or goes to the back.
 */
public final class ApplicationStateMessage implements Event {

    public enum State { FOREGROUND, BACKGROUND }

    public final State state;

    public ApplicationStateMessage(State state) {
        this.state = state;
    }
}
