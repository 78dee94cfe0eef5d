/*
 * Connects the hotel order guarantee screen's views to fields of HotelOrderDetailGuaranteeActivity
 * and routes taps on four views to its single onCommit handler. The constructor finds each
 * required view under source by id, casts it and stores it on the target, throwing if a view is
 * missing. It keeps its own references to the clickable views so that unbind can detach their
 * listeners later. unbind then clears every field and listener and may run only once.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class HotelOrderDetailGuaranteeActivity_ViewBinding implements Unbinder {
  private HotelOrderDetailGuaranteeActivity target;

  private View idTypeViewRef;
  private View commitViewRef;
  private View validWenhaoViewRef;
  private View validWenhao2ViewRef;

  public HotelOrderDetailGuaranteeActivity_ViewBinding(HotelOrderDetailGuaranteeActivity target) {
    // Defaults the search root to the window's decor view, so the activity's layout must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotelOrderDetailGuaranteeActivity_ViewBinding(HotelOrderDetailGuaranteeActivity target,
      View source) {
    this.target = target;

    target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_card_number, "field 'card_num'", ItemView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.guarantee2_name, "field 'name'", ItemView.class);
    target.id_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_num, "field 'id_num'", TextView.class);
    View view;
    // One lookup serves both the id_type field and a click target, so the same View object is cast
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.guarantee2_id_tv, "field 'id_type' and method 'onCommit'");
    target.id_type = Utils.castView(view, R.id.guarantee2_id_tv, "field 'id_type'", TextView.class);
    idTypeViewRef = view;
    // The debouncing listener ignores rapid repeat taps, and the tapped view is passed on so
    // onCommit can tell its callers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    target.valid_date = Utils.findRequiredViewAsType(source, R.id.guarantee2_valid_date, "field 'valid_date'", ItemView.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.guarantee2_cvv, "field 'cvv'", ItemView.class);
    target.cvv_rl = Utils.findRequiredView(source, R.id.guarantee2_cvv_rl, "field 'cvv_rl'");
    // This view and the two valid_wenhao views get a handler but no field on the target.
    view = Utils.findRequiredView(source, R.id.guarantee2_commit, "method 'onCommit'");
    commitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee2_valid_wenhao, "method 'onCommit'");
    validWenhaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee2_valid_wenhao2, "method 'onCommit'");
    validWenhao2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelOrderDetailGuaranteeActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_num = null;
    target.name = null;
    target.id_num = null;
    target.id_type = null;
    target.valid_date = null;
    target.cvv = null;
    target.cvv_rl = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    idTypeViewRef.setOnClickListener(null);
    idTypeViewRef = null;
    commitViewRef.setOnClickListener(null);
    commitViewRef = null;
    validWenhaoViewRef.setOnClickListener(null);
    validWenhaoViewRef = null;
    validWenhao2ViewRef.setOnClickListener(null);
    validWenhao2ViewRef = null;
  }
}
