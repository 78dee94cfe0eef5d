package com.iolll.telvobex.kt

import com.iolll.telvobex.niceutil.NiceUtil

/**
 * True only for true; null counts as false.
 */
fun Boolean?.isTure(): Boolean = this == true

/**
 * The JVM name differs so this does not clash with the extension above, which also compiles to
 * isTure(Boolean).
 */
@JvmName("isTureOf")
fun isTure(value: Boolean?): Boolean = value == true

/**
 * Empty by NiceUtil.isEmpty: null, empty text, collection, map or array, or a number 0.
 */
fun Any?.isEmptyIO(): Boolean = NiceUtil.isEmpty(this)

/**
 * Renamed on the JVM for the same clash with the extension above.
 */
@JvmName("isEmptyIOOf")
fun isEmptyIO(value: Any?): Boolean = NiceUtil.isEmpty(value)

/**
 * This value seen as the type the caller expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asT(): T = this as T

/**
 * A check that takes a value and answers with another, such as a validation message and whether
 * it passes.
 */
interface CallIO<I, O> {
    fun call(t: I): O
}

/**
 * The answer a CallIO gives when it only reports the message: the check does not pass.
 */
@Suppress("UNUSED_PARAMETER")
fun defultCall(t: Any?): Boolean = false
