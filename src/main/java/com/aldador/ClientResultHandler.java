/*
 * Passes location results to a callback on the handler's looper thread: a message whose what is 1
 * carries an Inner_3dMap_location in obj, which is cast and handed to the callback, while other
 * message codes do nothing.
 */
package com.aldador;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amap.mapcore.Inner_3dMap_location;

public final class ClientResultHandler  extends Handler {
    LocationCallback callback = null;

    public ClientResultHandler(Looper looper, LocationCallback callback) {
        super(looper);
        this.callback = callback;
    }

    /**
     * With no looper argument, the Handler binds to the looper of the thread that constructs it.
     */
    public ClientResultHandler(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                try {
                    if (this.callback != null) {
                        this.callback.onLocationResult((Inner_3dMap_location)message.obj);
                    }
                } catch (Throwable throwable) {
                    // Errors from the cast or the callback are logged here instead of being thrown
                    // out of handleMessage.
                    ExceptionLogger.log(throwable, "ClientResultHandler", "RESULT_LOCATION_FINISH");
                }
            default:
        }
    }
}
