/*
 * Binds PlaneReturnApplyActivity's fields to views in its layout and wires three of those views to
 * the activity's handlers. Two click targets forward to onClick through debouncing listeners, and
 * the list passes only the item position to onItemClick. The three wired views are kept in this
 * binder, so unbind can detach their listeners after it clears the activity's fields. unbind may
 * run only once.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.TitleView;

public class PlaneReturnApplyActivity_ViewBinding implements Unbinder {
  private PlaneReturnApplyActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views; the listeners hold the
   * activity through the final target parameter, so while attached they keep it reachable from the
   * views.
   */
  private View tv3View;
  private View lvView;
  private View tuipiaoReasonView;

  public PlaneReturnApplyActivity_ViewBinding(PlaneReturnApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneReturnApplyActivity_ViewBinding(final PlaneReturnApplyActivity target,
      View source) {
    this.target = target;

    // view is reused for each lookup that also gets a listener, and is stored in the matching
    // field above.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_title, "field 'title'", TitleView.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.plane_alter_return_confirm_tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.plane_alter_return_confirm_tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable step runs, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.notice = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_confirm_notice, "field 'notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plane_alter_return_confirm_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.plane_alter_return_confirm_lv, "field 'lv'", MyListView.class);
    lvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.cv = Utils.findRequiredViewAsType(source, R.id.plane_return_cardview, "field 'cv'", PlaneDetailCardViewOld.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_tuipiao_iv, "field 'iv'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.plane_alter_return_tuipiao_reason, "field 'tuipiaoReason' and method 'onClick'");
    // tuipiaoReason is a plain View, so it is assigned without a cast. Its clicks go to the same
    // onClick as tv3, which has to tell them apart by the clicked view.
    target.tuipiaoReason = view;
    tuipiaoReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining fields get no listeners; each lookup still throws if the id is absent or the
    // type does not match.
    target.llReturnDesc = Utils.findRequiredViewAsType(source, R.id.plane_tui_desc_ll, "field 'llReturnDesc'", LinearLayout.class);
    target.etTuiDesc = Utils.findRequiredViewAsType(source, R.id.plane_tui_reason_desc, "field 'etTuiDesc'", EditText.class);
    target.tvGuanWangNotic = Utils.findRequiredViewAsType(source, R.id.guanwang_notic_tv, "field 'tvGuanWangNotic'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.plane_apply_return_bottom_price_ll, "field 'llBottomPrice'", LinearLayout.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.plane_return_apply_price, "field 'tvReturnPrice'", TextView.class);
    target.tvReturnAlterNotice = Utils.findRequiredViewAsType(source, R.id.plane_return_apply_notice, "field 'tvReturnAlterNotice'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'expandableListView'", MyExpandableListView.class);
    target.llApproveLayout = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'llApproveLayout'", LinearLayout.class);
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.reasonNeedTv = Utils.findRequiredViewAsType(source, R.id.reasonNeedTv, "field 'reasonNeedTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaneReturnApplyActivity target = this.target;
    // Calling unbind twice throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv3 = null;
    target.notice = null;
    target.lv = null;
    target.cv = null;
    target.iv = null;
    target.tuipiaoReason = null;
    target.llReturnDesc = null;
    target.etTuiDesc = null;
    target.tvGuanWangNotic = null;
    target.llBottomPrice = null;
    target.tvReturnPrice = null;
    target.tvReturnAlterNotice = null;
    target.expandableListView = null;
    target.llApproveLayout = null;
    target.llCertificate = null;
    target.reasonNeedTv = null;

    // Listeners are removed after the activity's fields are cleared; this needs the views kept in
    // this binder, not the nulled fields.
    tv3View.setOnClickListener(null);
    tv3View = null;
    ((AdapterView<?>) lvView).setOnItemClickListener(null);
    lvView = null;
    tuipiaoReasonView.setOnClickListener(null);
    tuipiaoReasonView = null;
  }
}
