/*
 * Binds the bottomBar field of EditEmployeeInfoActivity to the required LinearLayout with id
 * bottom_bar inside the source view, using the window's decor view when no source is given.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class EditEmployeeInfoActivity_ViewBinding implements Unbinder {
    private EditEmployeeInfoActivity target;

    public EditEmployeeInfoActivity_ViewBinding(EditEmployeeInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditEmployeeInfoActivity_ViewBinding(EditEmployeeInfoActivity target, View source) {
        this.target = target;
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EditEmployeeInfoActivity target = this.target;
        // unbind may run only once; the second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBar = null;
    }
}
