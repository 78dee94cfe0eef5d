// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener), which
// Maven does not serve: receives the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
