package jp.pritedor.tour.kanjani8.presentation;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * A handler that queues copies of incoming messages while paused,
 * and dispatches them directly otherwise.
 */

public abstract class MessageHandler extends Handler {

    public boolean paused;

    /**
     * Vector methods are synchronized, so adding and draining from different threads does not
     * corrupt the queue.
     */
    public final Vector<Message> pending = new Vector<>();

    @Override
    public final void handleMessage(Message message) {

        if (this.paused) {
            // The incoming message is recycled once handleMessage returns, so a copy is queued
            // instead.
            Message copy = new Message();
            copy.copyFrom(message);
            this.pending.add(copy);
        } else this.dispatch(message);
    }

    public abstract void dispatch(Message message);
}
