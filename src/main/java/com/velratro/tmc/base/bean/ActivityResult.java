package com.velratro.tmc.base.bean;

import android.content.Intent;

/**
 * One onActivityResult call, with a value t that the handler may use to write the result back.
 */
public class ActivityResult<T> {
    private int requestCode;
    private int resultCode;
    private Intent data;
    /**
     * Carried through unchanged; this class never reads or writes it.
     */
    private T t;

    /**
     * data may be null, as onActivityResult can pass no Intent.
     */
    public ActivityResult(int requestCode, int resultCode, Intent data, T t) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.t = t;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public T getT() {
        return t;
    }
}
