package com.iolll.telvobex.ifunction;

import java.io.Serializable;

/**
 * A step that takes a value, and the family of small function types used across the app and its
 * helper libraries.
 */
public interface IFunction<T> extends IApply<T> {

    void invoke(T t);

    /**
     * Runs invoke and hands the value back.
     */
    @Override
    default T apply(T t) {
        // invoke runs first and then the same object is returned, so changes made in invoke show
        // in the result.
        invoke(t);
        return t;
    }

    /**
     * Takes a value and returns nothing.
     */
    interface Run<T> {
        void run(T t);
    }

    /**
     * Takes a value and returns a result of another type.
     */
    interface RunR<T, R> {
        R run(T t);
    }

    /**
     * Takes a value and returns one of the same type, usually the value itself after changing it.
     */
    interface Apply<T> {
        T apply(T t);
    }

    /**
     * Takes nothing and returns nothing.
     */
    interface NullRun {
        void run();
    }

    /**
     * Takes nothing and supplies a value. Serializable, so it can travel in a Bundle.
     */
    interface Null<T> extends Serializable {
        /**
         * A lambda assigned to this type is serializable only if everything it captures is
         * serializable.
         */
        T getNew();
    }
}
