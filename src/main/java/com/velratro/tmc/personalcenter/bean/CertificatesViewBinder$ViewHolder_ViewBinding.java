/*
 * Connects the certificate row holder to its eight views and later disconnects it. The constructor
 * finds each view by id inside the inflated row and assigns it to the matching holder field. Each
 * lookup fails if the view is missing or has another type. unbind sets the same fields back to
 * null and may run only once per binding.
 */
package com.velratro.tmc.personalcenter.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.SwipeMenuLayout;

public class CertificatesViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CertificatesViewBinder.ViewHolder target;

  /**
   * Every lookup searches within source, so source must be the inflated item_certificates row. The
   * quoted field names appear in the error message when a lookup fails.
   */
  @UiThread
  public CertificatesViewBinder$ViewHolder_ViewBinding(CertificatesViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.isDefaultImg = Utils.findRequiredViewAsType(source, R.id.is_default_img, "field 'isDefaultImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idCardTypeTv = Utils.findRequiredViewAsType(source, R.id.id_card_type_tv, "field 'idCardTypeTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
    target.setDefultBtn = Utils.findRequiredViewAsType(source, R.id.set_defult_btn, "field 'setDefultBtn'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.swi = Utils.findRequiredViewAsType(source, R.id.swi, "field 'swi'", SwipeMenuLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  /**
   * Clearing target before the fields makes a second call throw instead of silently doing nothing.
   * After this call the holder's views are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    CertificatesViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isDefaultImg = null;
    target.nameTv = null;
    target.idCardTypeTv = null;
    target.idCardTv = null;
    target.setDefultBtn = null;
    target.btnDelete = null;
    target.swi = null;
    target.card = null;
  }
}
