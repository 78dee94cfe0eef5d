/*
 * Single-method callback that delivers a clicked item of type T.
 */
package com.velratro.tmc.utils.interfaces;

public interface OnItemClickListener<T> {
    void onClick(T t);
}
