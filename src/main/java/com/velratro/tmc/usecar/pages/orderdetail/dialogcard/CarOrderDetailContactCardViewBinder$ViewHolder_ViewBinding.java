/*
 * Binds the three view fields of CarOrderDetailContactCardViewBinder.ViewHolder (the contact name
 * row, the contact phone row and the card) from a root view, and clears them on unbind.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewCorner;

public class CarOrderDetailContactCardViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CarOrderDetailContactCardViewBinder.ViewHolder target;

  public CarOrderDetailContactCardViewBinder$ViewHolder_ViewBinding(
      CarOrderDetailContactCardViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed; a missing id or a view of another class throws, with the
    // field name in the message.
    target.carContactsName = Utils.findRequiredViewAsType(source, R.id.car_contacts_name, "field 'carContactsName'", ItemViewCorner.class);
    target.carContactsPhone = Utils.findRequiredViewAsType(source, R.id.car_contacts_phone, "field 'carContactsPhone'", ItemViewCorner.class);
    target.card6 = Utils.findRequiredViewAsType(source, R.id.card6, "field 'card6'", CardView.class);
  }

  @Override
  public void unbind() {
    CarOrderDetailContactCardViewBinder.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carContactsName = null;
    target.carContactsPhone = null;
    target.card6 = null;
  }
}
