/*
 * Butter Knife binding that looks up the title view, flight-number field and date label by id in a
 * root view and stores them in the activity's fields; unbind sets them back to null.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.NewTitleView;

public class CarPlaneNoInputActivity_ViewBinding implements Unbinder {
  private CarPlaneNoInputActivity target;

  public CarPlaneNoInputActivity_ViewBinding(CarPlaneNoInputActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CarPlaneNoInputActivity_ViewBinding(CarPlaneNoInputActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
    target.planeNoEt = Utils.findRequiredViewAsType(source, R.id.plane_no_et, "field 'planeNoEt'", EditText.class);
    target.planeDateTimeTv = Utils.findRequiredViewAsType(source, R.id.plane_date_time_tv, "field 'planeDateTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarPlaneNoInputActivity target = this.target;
    // Unbinding works only once, because target is cleared. A second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.planeNoEt = null;
    target.planeDateTimeTv = null;
  }
}
