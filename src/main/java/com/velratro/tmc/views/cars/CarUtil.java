/*
 * Keeps static slots for option pickers and one time picker; being static, each slot is shared by
 * every caller in the process rather than held per screen.
 */
package com.velratro.tmc.views.cars;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public class CarUtil {
    private static OptionsPickerView timeFlightOptions;
    private static OptionsPickerView timeOptions;
    private static TimePickerView timePickerView;
    private static OptionsPickerView jiejiTimeOptions;
}
