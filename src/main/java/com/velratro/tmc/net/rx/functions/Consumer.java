/*
 * A callback that takes one value and returns nothing, used for the success and error hooks of
 * ObserverWithProgress2.
 */
package com.velratro.tmc.net.rx.functions;

/**
 * Consumer
 */
public interface Consumer<T> {
    void accept(T t);
}
