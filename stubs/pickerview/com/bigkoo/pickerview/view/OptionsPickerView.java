// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which Maven does
// not serve. This app only declares fields of this type and never builds one.
package com.bigkoo.pickerview.view;

public abstract class OptionsPickerView<T> extends BasePickerView {

    protected OptionsPickerView(android.content.Context context) {
        super(context);
    }
}
