/*
 * Parcelable contract exposing an entry's number, reason, names and date as strings.
 */
package com.velratro.tmc.common.interfaces;

import android.os.Parcelable;

public interface IApplyChose  extends Parcelable{
    String getNo();
    String getReason();
    String getNames();
    String getDate();
}
