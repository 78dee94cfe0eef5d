/*
 * Fills each widget field of a passenger row holder by looking up its resource id in the row's
 * root view, and later clears those fields again. The constructor does all the lookups at once and
 * keeps the holder; unbind releases it. unbind works only once per instance, because the first
 * call drops the held reference and a second call throws.
 */
package com.velratro.tmc.views.psg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class UserBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. The constructor sets it and unbind sets it to null,
   * so null means the bindings are already cleared.
   */
  private UserBeanViewBinder.ViewHolder target;

  /**
   * Every lookup is required. Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given class, and the quoted field name appears in that error. A
   * layout missing any of these ids therefore fails here, when the row is created, rather than
   * later.
   */
  @UiThread
  public UserBeanViewBinder$ViewHolder_ViewBinding(UserBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHotelBookPsgName = Utils.findRequiredViewAsType(source, R.id.item_hotel_book_psg_name, "field 'itemHotelBookPsgName'", TextView.class);
    target.hotelPsgPhone = Utils.findRequiredViewAsType(source, R.id.hotel_psg_phone, "field 'hotelPsgPhone'", TextView.class);
    target.itemPsgJumpArrowIv = Utils.findRequiredViewAsType(source, R.id.item_psg_jump_arrow_iv, "field 'itemPsgJumpArrowIv'", ImageView.class);
    target.itemPsgTitle = Utils.findRequiredViewAsType(source, R.id.item_psg_title, "field 'itemPsgTitle'", LinearLayout.class);
    target.itemPsgCostCenter = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_center, "field 'itemPsgCostCenter'", TextView.class);
    target.itemPsgCostCenterEt = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_center_et, "field 'itemPsgCostCenterEt'", EditText.class);
    target.itemPsgCostEtDel = Utils.findRequiredViewAsType(source, R.id.item_psg_cost_et_del, "field 'itemPsgCostEtDel'", ImageView.class);
    target.costRightBtn = Utils.findRequiredViewAsType(source, R.id.costRightBtn, "field 'costRightBtn'", ImageView.class);
    target.llCostCenter = Utils.findRequiredViewAsType(source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
    target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", TextView.class);
    target.itemPsgProjectCenterTv = Utils.findRequiredViewAsType(source, R.id.item_psg_project_center_tv, "field 'itemPsgProjectCenterTv'", TextView.class);
    target.itemPsgProjectCenterEt = Utils.findRequiredViewAsType(source, R.id.item_psg_project_center_et, "field 'itemPsgProjectCenterEt'", EditText.class);
    target.itemPsgProjectCenterEtDel = Utils.findRequiredViewAsType(source, R.id.item_psg_project_center_et_del, "field 'itemPsgProjectCenterEtDel'", ImageView.class);
    target.projectRightBtn = Utils.findRequiredViewAsType(source, R.id.projectRightBtn, "field 'projectRightBtn'", ImageView.class);
    target.llProjectCenter = Utils.findRequiredViewAsType(source, R.id.ll_project_center, "field 'llProjectCenter'", LinearLayout.class);
    target.tvShowCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_showCode_desc, "field 'tvShowCodeDesc'", TextView.class);
    target.itemPsgShowCodeCenterEt = Utils.findRequiredViewAsType(source, R.id.item_psg_showCode_center_et, "field 'itemPsgShowCodeCenterEt'", EditText.class);
    target.itemPsgShowCodeCenterEtDel = Utils.findRequiredViewAsType(source, R.id.item_psg_showCode_center_et_del, "field 'itemPsgShowCodeCenterEtDel'", ImageView.class);
    target.llShowCodeCenter = Utils.findRequiredViewAsType(source, R.id.ll_showCode_center, "field 'llShowCodeCenter'", LinearLayout.class);
    target.psgIndexTv = Utils.findRequiredViewAsType(source, R.id.psg_index_tv, "field 'psgIndexTv'", TextView.class);
    target.psgIndexBg = Utils.findRequiredViewAsType(source, R.id.psg_index_bg, "field 'psgIndexBg'", LinearLayout.class);
  }

  /**
   * Undoes every assignment made by the constructor, field for field and in the same order, so
   * adding a view to one list means adding it to the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the check
    // above instead of clearing an already emptied holder.
    this.target = null;

    // Nulling each view field stops the holder from referencing the row's widgets; any use of
    // these fields after unbind sees null.
    target.itemHotelBookPsgName = null;
    target.hotelPsgPhone = null;
    target.itemPsgJumpArrowIv = null;
    target.itemPsgTitle = null;
    target.itemPsgCostCenter = null;
    target.itemPsgCostCenterEt = null;
    target.itemPsgCostEtDel = null;
    target.costRightBtn = null;
    target.llCostCenter = null;
    target.tvProjectDesc = null;
    target.itemPsgProjectCenterTv = null;
    target.itemPsgProjectCenterEt = null;
    target.itemPsgProjectCenterEtDel = null;
    target.projectRightBtn = null;
    target.llProjectCenter = null;
    target.tvShowCodeDesc = null;
    target.itemPsgShowCodeCenterEt = null;
    target.itemPsgShowCodeCenterEtDel = null;
    target.llShowCodeCenter = null;
    target.psgIndexTv = null;
    target.psgIndexBg = null;
  }
}
