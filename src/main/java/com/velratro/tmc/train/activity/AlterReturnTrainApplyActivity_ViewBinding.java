/*
 * Connects the view fields of an AlterReturnTrainApplyActivity to the views with the matching
 * resource ids, and sets those fields back to null on unbind. The one-argument constructor
 * searches the activity's window decor view, so the activity's content must already be set. The
 * two-argument constructor searches any root it is given. The stored target acts as the
 * bound/unbound flag: unbind clears it first, so each binding can be cleared only once, and any
 * later call throws.
 */
package com.velratro.tmc.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

public class AlterReturnTrainApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private AlterReturnTrainApplyActivity target;

  public AlterReturnTrainApplyActivity_ViewBinding(AlterReturnTrainApplyActivity target) {
    // The decor view is the top of the window's hierarchy, so ids anywhere in the inflated layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AlterReturnTrainApplyActivity_ViewBinding(AlterReturnTrainApplyActivity target,
      View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException if the id is absent from source or the view
    // is not the stated class. The exception message carries the quoted field description. So the
    // layout must hold all nineteen views with these classes.
    target.trainAlterConfirmTitle = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_title, "field 'trainAlterConfirmTitle'", TitleView.class);
    target.trainAlterConfirmCv = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_cv, "field 'trainAlterConfirmCv'", TrainDetailCardView.class);
    target.planeAlterReturnConfirmNotice = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_confirm_notice, "field 'planeAlterReturnConfirmNotice'", TextView.class);
    target.trainAlterConfirmLv = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_lv, "field 'trainAlterConfirmLv'", MyListView.class);
    target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
    target.layoutApproveChose = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'layoutApproveChose'", LinearLayout.class);
    target.trainReturnApplyMoney = Utils.findRequiredViewAsType(source, R.id.train_return_apply_money, "field 'trainReturnApplyMoney'", TextView.class);
    target.llTrainClickShowDialog = Utils.findRequiredViewAsType(source, R.id.ll_train_click_show_dialog, "field 'llTrainClickShowDialog'", LinearLayout.class);
    target.trainAlterConfirmTv3 = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_tv3, "field 'trainAlterConfirmTv3'", TextView.class);
    target.activityTrainAlterConfirm = Utils.findRequiredViewAsType(source, R.id.activity_train_alter_confirm, "field 'activityTrainAlterConfirm'", LinearLayout.class);
    target.trainOrderDetailItemWeiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_weiReason, "field 'trainOrderDetailItemWeiReason'", LinearLayout.class);
    target.weiReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_weiReason, "field 'weiReason'", TextView.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.otherReasonET = Utils.findRequiredViewAsType(source, R.id.otherReasonET, "field 'otherReasonET'", EditText.class);
    // findRequiredView skips the class check, so any View subclass may back ygLay and zjLay. Only
    // the id's presence is checked.
    target.ygLay = Utils.findRequiredView(source, R.id.ygLay, "field 'ygLay'");
    target.zjLay = Utils.findRequiredView(source, R.id.zjLay, "field 'zjLay'");
    target.yg = Utils.findRequiredViewAsType(source, R.id.yg, "field 'yg'", TextView.class);
    target.zj = Utils.findRequiredViewAsType(source, R.id.zj, "field 'zj'", TextView.class);
    target.zmsq = Utils.findRequiredViewAsType(source, R.id.zmsq, "field 'zmsq'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the fields can still be cleared after this.target is set
    // to null below.
    AlterReturnTrainApplyActivity target = this.target;
    // Because this.target is nulled on the next line, a second unbind lands here and throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling mirrors the nineteen assignments in the constructor. A field added there needs a
    // matching line here, or the activity keeps that view referenced after unbind.
    target.trainAlterConfirmTitle = null;
    target.trainAlterConfirmCv = null;
    target.planeAlterReturnConfirmNotice = null;
    target.trainAlterConfirmLv = null;
    target.approveChoseElv = null;
    target.layoutApproveChose = null;
    target.trainReturnApplyMoney = null;
    target.llTrainClickShowDialog = null;
    target.trainAlterConfirmTv3 = null;
    target.activityTrainAlterConfirm = null;
    target.trainOrderDetailItemWeiReason = null;
    target.weiReason = null;
    target.weiReasonTitle = null;
    target.otherReasonET = null;
    target.ygLay = null;
    target.zjLay = null;
    target.yg = null;
    target.zj = null;
    target.zmsq = null;
  }
}
