package net.my.lib.util.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its page weakly, so a message sent late does not keep a closed page
 * alive; messages reach the page while it still exists.
 */
public class WeakReferenceHandler {

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }

    public static class HandlerHolder extends Handler {
        private final WeakReference<OnReceiveMessageListener> listener;

        public HandlerHolder(OnReceiveMessageListener listener) {
            // The handler is bound to the main looper, so messages are handled on the UI thread
            // whichever thread builds the holder.
            super(Looper.getMainLooper());
            // Only the page's own reference keeps the listener alive, and once it is collected,
            // messages are dropped without notice.
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            OnReceiveMessageListener l = listener.get();
            if (l != null) {
                l.handlerMessage(msg);
            }
        }
    }
}
