/*
 * Turns RxJava interval streams into Integer ticks that observeOn delivers on the Android main
 * thread. The interval itself runs on RxJava's computation scheduler. Nothing ticks until
 * subscribed, and forever runs until its subscriber disposes.
 */
package com.velratro.tmc.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Tick streams delivered on the main thread.
 */
public class Timers {

    private Timers() {
    }

    /**
     * Counts down once a second: count, count - 1, ..., 0.
     */
    public static Observable<Integer> countdown(long count) {
        return countdown(count, TimeUnit.SECONDS);
    }

    /**
     * Counts down one step per unit: count, count - 1, ..., 0.
     */
    public static Observable<Integer> countdown(final long count, TimeUnit unit) {
        // The first tick comes at once. take(count + 1) makes countdown(3) emit 3, 2, 1 and 0 over
        // three seconds and then complete.
        return Observable.interval(0, 1, unit)
                .take(count + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        // Subtracts the tick index from count.
                        return (int) (count - tick);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ticks 0, 1, 2, ... every periodMillis milliseconds until disposed.
     */
    public static Observable<Integer> forever(long periodMillis) {
        return Observable.interval(0, periodMillis, TimeUnit.MILLISECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
