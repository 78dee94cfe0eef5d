package com.iolll.telvobex.ifunction;

import android.text.TextUtils;

/**
 * Wraps one value, which may be null, so steps can be chained on it: whenNull supplies a value in
 * place of null, whenNotNull replaces a present value with what the step returns. The current
 * value is read from it.
 */
public class Any<T> {

    public T it;

    private Any(T it) {
        this.it = it;
    }

    public static <T> Any<T> ins(T it) {
        return new Any<>(it);
    }

    /**
     * Runs the step with the text when it is neither null nor empty.
     */
    public static void whenNotEmpty(String text, IFunction.Run<String> run) {
        if (!TextUtils.isEmpty(text)) {
            run.run(text);
        }
    }

    /**
     * The supplier is called only when the value is null. If it returns null, the value stays
     * null.
     */
    public Any<T> whenNull(IFunction.Null<T> supplier) {
        if (it == null) {
            it = supplier.getNew();
        }
        return this;
    }

    /**
     * A step that returns null makes the value null, so a whenNull that follows then supplies one.
     */
    public Any<T> whenNotNull(IFunction.Apply<T> apply) {
        if (it != null) {
            it = apply.apply(it);
        }
        return this;
    }
}
