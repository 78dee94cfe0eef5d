/*
 * Assigns PlaneQueryActivity's @BindView fields from its layout and later clears them.
 * ButterKnife.bind finds this class by its name. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one any given root. Every lookup is required,
 * so a missing id or a view of the wrong type throws with the field name in the message. unbind
 * may run only once.
 */
package com.velratro.tmc.plane.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private PlaneQueryActivity target;

  public PlaneQueryActivity_ViewBinding(PlaneQueryActivity target) {
    // The decor view is the window's root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlaneQueryActivity_ViewBinding(PlaneQueryActivity target, View source) {
    this.target = target;

    // Each field is assigned with a check against its declared type; the quoted string appears
    // only in the error raised for a missing or mistyped view.
    target.bannerAirLayout = Utils.findRequiredViewAsType(source, R.id.banner_air_layout, "field 'bannerAirLayout'", FrameLayout.class);
    target.planeHomeBack = Utils.findRequiredViewAsType(source, R.id.plane_home_back, "field 'planeHomeBack'", ImageView.class);
    target.planeHomeSingleRb = Utils.findRequiredViewAsType(source, R.id.plane_home_single_rb, "field 'planeHomeSingleRb'", RadioButton.class);
    target.planeHomeWfRb = Utils.findRequiredViewAsType(source, R.id.plane_home_wf_rb, "field 'planeHomeWfRb'", RadioButton.class);
    target.planeHomeRg = Utils.findRequiredViewAsType(source, R.id.plane_home_rg, "field 'planeHomeRg'", RadioGroup.class);
    // selectIndexSign is declared as a plain View, so no type check is needed.
    target.selectIndexSign = Utils.findRequiredView(source, R.id.selectIndexSign, "field 'selectIndexSign'");
    target.planeHomeContainer = Utils.findRequiredViewAsType(source, R.id.plane_home_container, "field 'planeHomeContainer'", FrameLayout.class);
    target.planeHomeGjxqd = Utils.findRequiredViewAsType(source, R.id.plane_home_gjxqd, "field 'planeHomeGjxqd'", TextView.class);
    target.planeHomeHbdt = Utils.findRequiredViewAsType(source, R.id.plane_home_hbdt, "field 'planeHomeHbdt'", TextView.class);
    target.planeHomeWszj = Utils.findRequiredViewAsType(source, R.id.plane_home_wszj, "field 'planeHomeWszj'", TextView.class);
    target.planeHomeMyorder = Utils.findRequiredViewAsType(source, R.id.plane_home_myorder, "field 'planeHomeMyorder'", TextView.class);
    target.tabConstraintLayout = Utils.findRequiredViewAsType(source, R.id.tabConstraintLayout, "field 'tabConstraintLayout'", ConstraintLayout.class);
    target.tvGuanwangDesc = Utils.findRequiredViewAsType(source, R.id.tv_guanwang_desc, "field 'tvGuanwangDesc'", TextView.class);
    target.guanwangDescLl = Utils.findRequiredViewAsType(source, R.id.guanwang_desc_ll, "field 'guanwangDescLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaneQueryActivity target = this.target;
    // A second call to unbind reaches this line and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object is still
    // referenced.
    target.bannerAirLayout = null;
    target.planeHomeBack = null;
    target.planeHomeSingleRb = null;
    target.planeHomeWfRb = null;
    target.planeHomeRg = null;
    target.selectIndexSign = null;
    target.planeHomeContainer = null;
    target.planeHomeGjxqd = null;
    target.planeHomeHbdt = null;
    target.planeHomeWszj = null;
    target.planeHomeMyorder = null;
    target.tabConstraintLayout = null;
    target.tvGuanwangDesc = null;
    target.guanwangDescLl = null;
  }
}
