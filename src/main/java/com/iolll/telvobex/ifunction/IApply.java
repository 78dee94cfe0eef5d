package com.iolll.telvobex.ifunction;

/**
 * A step that takes a value and returns one of the same type. IFunction is one that returns the
 * value it was given, so a call site can take either a plain step or one that returns a value.
 */
public interface IApply<T> {
    /**
     * Returns the value to use in place of t, which may be t itself.
     */
    T apply(T t);
}
