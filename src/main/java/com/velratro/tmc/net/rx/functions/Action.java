/*
 * A callback with no arguments and no result, used as the onEnd hook of ObserverWithProgress2.
 */
package com.velratro.tmc.net.rx.functions;

/**
 * Action
 */
public interface Action {
    void run();
}
