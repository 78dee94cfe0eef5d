package com.velratro.tmc;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Test helper, run by Robolectric before each test (named in META-INF/services): an answer of the
 * stand-in to a request of a test that has ended is handed to the main looper that the next test
 * uses (the home screen's daily card, shown during the next test's start for a screen long gone).
 * Such answers get a moment to come, and are then dropped.
 */
public class DropLateAnswers implements TestEnvironmentLifecyclePlugin {
    /**
     * This leaves time for an answer already in flight to arrive, because one landing after the
     * reset would reach the next test.
     */
    private static final long MOMENT_MILLIS = 250;

    @Override
    public void onSetupApplicationState() {
        Looper main = Looper.getMainLooper();
        // Without a main looper nothing can have been posted yet, so there is nothing to drop.
        if (main == null) {
            return;
        }
        try {
            Thread.sleep(MOMENT_MILLIS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored after the catch, and the queue is still reset.
            Thread.currentThread().interrupt();
        }
        ((ShadowPausedMessageQueue) Shadow.extract(main.getQueue())).reset();
    }
}
