/*
 * Links the map control and the tappable title text of the driver map activity to their layout
 * views by id, and clears both on unbind.
 */
package com.velratro.tmc.usecar.pages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.cars.MapViewControl;

public class UseCarDriverCarOnMapActivity_ViewBinding implements Unbinder {
    private UseCarDriverCarOnMapActivity target;

    public UseCarDriverCarOnMapActivity_ViewBinding(UseCarDriverCarOnMapActivity target) {
        // Uses the activity's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UseCarDriverCarOnMapActivity_ViewBinding(UseCarDriverCarOnMapActivity target, View source) {
        this.target = target;

        target.mapFragmentView = Utils.findRequiredViewAsType(source, R.id.mapFragmentView, "field 'mapFragmentView'", MapViewControl.class);
        target.titilese = Utils.findRequiredViewAsType(source, R.id.titilese, "field 'titilese'", TextView.class);
    }

    @Override
    public void unbind() {
        UseCarDriverCarOnMapActivity target = this.target;
        // A second unbind throws, and the target is cleared before the two fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapFragmentView = null;
        target.titilese = null;
    }
}
