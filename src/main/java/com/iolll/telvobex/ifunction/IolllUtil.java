package com.iolll.telvobex.ifunction;

/**
 * Function helpers.
 */
public class IolllUtil {

    /**
     * Applies the function to the value and returns its result, so a check on a value can be
     * written inline.
     */
    public static <T, R> R runR(T t, IFunction.RunR<T, R> runR) {
        // There is no null check: a null function throws NullPointerException, and a null t is
        // passed on as it is.
        return runR.run(t);
    }
}
