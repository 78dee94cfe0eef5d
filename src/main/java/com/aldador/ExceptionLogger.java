package com.aldador;

import android.util.Log;

/**
 * Logs an exception caught in a location callback, with where it was caught.
 */
final class ExceptionLogger {

    private ExceptionLogger() {
    }

    static void log(Throwable throwable, String className, String method) {
        // The message reads Class.method (e.g. "Foo.bar"), and the throwable's stack trace follows
        // it.
        Log.e("aldador", className + "." + method, throwable);
    }
}
