/*
 * Binds the guarantee screen's card-number ItemView into the activity and sends clicks on its next
 * button to the activity's no-argument onClick(). Both happen at construction. unbind() undoes
 * them once.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class HotelGuaranteeActivity_ViewBinding implements Unbinder {
  private HotelGuaranteeActivity target;

  private View view2131231636;

  public HotelGuaranteeActivity_ViewBinding(HotelGuaranteeActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HotelGuaranteeActivity_ViewBinding(final HotelGuaranteeActivity target, View source) {
    this.target = target;

    View view;
    target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee_card_number, "field 'card_num'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.guarantee_next, "method 'onClick'");
    // This reference is held only so unbind() can clear the listener.
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HotelGuaranteeActivity target = this.target;
    // A second unbind() call fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_num = null;

    view2131231636.setOnClickListener(null);
    view2131231636 = null;
  }
}
