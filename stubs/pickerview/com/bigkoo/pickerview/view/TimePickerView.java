// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which Maven does not
// serve: a date picker in a dialog; confirming (or returnData()) hands the picked date to the
// OnTimeSelectListener. The time of day is that of the start date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;
    private DatePicker picker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate, Calendar date) {
        super(context);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
    }

    @Override
    protected View getPickerView() {
        if (picker == null) {
            picker = new DatePicker(context);
            if (startDate != null) {
                picker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                picker.setMaxDate(endDate.getTimeInMillis());
            }
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        return picker;
    }

    @Override
    public void returnData() {
        DatePicker view = (DatePicker) getPickerView();
        Calendar picked = (Calendar) date.clone();
        picked.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), view);
        }
        // Here returnData also closes the dialog; in the library only the button click dismisses,
        // and returnData just calls the listener.
        dismiss();
    }
}
