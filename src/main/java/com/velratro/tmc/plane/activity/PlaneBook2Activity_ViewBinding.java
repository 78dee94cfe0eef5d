/*
 * Binds the views of the booking screen layout to fields of PlaneBook2Activity and later clears
 * them again. The constructor looks up each view by its resource id under a root view and stores
 * it straight into the activity's fields, failing at once if any view is absent or of the wrong
 * class. unbind() reverses this by nulling the same fields, and it can run only once per binding.
 * The activity must therefore have its layout in place before construction and must stop using
 * these fields after unbinding.
 */
package com.velratro.tmc.plane.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;
import com.telvobex.filterbar.FilterBar;

public class PlaneBook2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; it is non-null from construction until unbind(), and null
   * afterwards marks the binding as already cleared.
   */
  private PlaneBook2Activity target;

  /**
   * Uses the window's decor view as the lookup root, so this must run after the activity's content
   * view has been set; before that the ids are not found and the first lookup throws.
   */
  public PlaneBook2Activity_ViewBinding(PlaneBook2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds every id below. The lookups run in sequence, so
   * a failure part way leaves the earlier fields already assigned on the target.
   */
  public PlaneBook2Activity_ViewBinding(PlaneBook2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view is
    // not of the given class. The quoted field description is used only in that error message, so
    // it should match the field name being assigned.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.planeFromCityTv = Utils.findRequiredViewAsType(source, R.id.plane_from_city_tv, "field 'planeFromCityTv'", TextView.class);
    target.singIv = Utils.findRequiredViewAsType(source, R.id.sing_iv, "field 'singIv'", ImageView.class);
    target.wangfanIv = Utils.findRequiredViewAsType(source, R.id.wangfan_iv, "field 'wangfanIv'", ImageView.class);
    target.planeToCityTv = Utils.findRequiredViewAsType(source, R.id.plane_to_city_tv, "field 'planeToCityTv'", TextView.class);
    target.titleHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'titleHome'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // FilterBar comes from an external library, but it is bound the same way; a layout using
    // another class at this id fails the type check here.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", FilterBar.class);
    target.planeBookAllprice = Utils.findRequiredViewAsType(source, R.id.plane_book_allprice, "field 'planeBookAllprice'", TextView.class);
    target.planeBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.plane_book_click_pricedetail, "field 'planeBookClickPricedetail'", LinearLayout.class);
    target.planeBookCommit = Utils.findRequiredViewAsType(source, R.id.plane_book_commit, "field 'planeBookCommit'", TextView.class);
    target.btmSend = Utils.findRequiredViewAsType(source, R.id.btm_send, "field 'btmSend'", LinearLayout.class);
    // Both cards share one custom view class but come from distinct ids, so swapping the ids in
    // the layout swaps which field each card lands in without any error.
    target.planeBookCardview1 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview1, "field 'planeBookCardview1'", PlaneDetailListCardViewNewNoCard.class);
    target.planeBookCardview2 = Utils.findRequiredViewAsType(source, R.id.plane_book_cardview2, "field 'planeBookCardview2'", PlaneDetailListCardViewNewNoCard.class);
    target.goBackArrow11 = Utils.findRequiredViewAsType(source, R.id.go_back_arrow_11, "field 'goBackArrow11'", LinearLayout.class);
    target.goBackUp11 = Utils.findRequiredViewAsType(source, R.id.go_back_up_11, "field 'goBackUp11'", LinearLayout.class);
    target.planeBookClickAddpsg = Utils.findRequiredViewAsType(source, R.id.plane_book_click_addpsg, "field 'planeBookClickAddpsg'", TextView.class);
    target.planeBookClickAddLSpsg = Utils.findRequiredViewAsType(source, R.id.plane_book_click_addLSpsg, "field 'planeBookClickAddLSpsg'", TextView.class);
    // MyListView and MyExpandableListView are project view classes, and the class check accepts
    // only views of those types at these ids.
    target.planeBookLv = Utils.findRequiredViewAsType(source, R.id.plane_book_lv, "field 'planeBookLv'", MyListView.class);
    target.planeBookRg = Utils.findRequiredViewAsType(source, R.id.plane_book_rg, "field 'planeBookRg'", RadioGroup.class);
    target.planeBookPaytype = Utils.findRequiredViewAsType(source, R.id.plane_book_paytype, "field 'planeBookPaytype'", LinearLayout.class);
    target.planeBookInsurance = Utils.findRequiredViewAsType(source, R.id.plane_book_insurance, "field 'planeBookInsurance'", ItemView.class);
    target.ivBaoxianTishi = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_tishi, "field 'ivBaoxianTishi'", ImageView.class);
    target.ivBaoxianArrow = Utils.findRequiredViewAsType(source, R.id.iv_baoxian_arrow, "field 'ivBaoxianArrow'", ImageView.class);
    target.llPeisongAddress = Utils.findRequiredViewAsType(source, R.id.ll_peisong_address, "field 'llPeisongAddress'", LinearLayout.class);
    target.planeBookPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_book_peisong_addr, "field 'planeBookPeisongAddr'", ItemView.class);
    target.planeBookPeisongLogo = Utils.findRequiredViewAsType(source, R.id.plane_book_peisong_logo, "field 'planeBookPeisongLogo'", ImageView.class);
    target.planeBookItemPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_book_item_peisong_addr, "field 'planeBookItemPeisongAddr'", FrameLayout.class);
    target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
    target.layoutApproveChose = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'layoutApproveChose'", LinearLayout.class);
    target.planeBookApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_book_applyNo, "field 'planeBookApplyNo'", ItemView.class);
    target.planeBookApplyNoLogo = Utils.findRequiredViewAsType(source, R.id.plane_book_applyNo_logo, "field 'planeBookApplyNoLogo'", ImageView.class);
    target.planeBookItemApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_book_item_applyNo, "field 'planeBookItemApplyNo'", FrameLayout.class);
    target.planeSendDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_reason, "field 'planeSendDetailReason'", ItemView.class);
    target.planeSendDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiItem, "field 'planeSendDetailWeiItem'", ItemView.class);
    target.planeSendDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_weiReason, "field 'planeSendDetailWeiReason'", ItemView.class);
    target.planeSendDetailItemWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_send_detail_item_weiReason, "field 'planeSendDetailItemWeiReason'", LinearLayout.class);
    // The only EditText bound here; like every other view it stays attached to the activity's view
    // tree, and this field just holds a reference to it.
    target.weiReasonOfOtherEt = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_et, "field 'weiReasonOfOtherEt'", EditText.class);
    target.weiReasonOfOtherLl = Utils.findRequiredViewAsType(source, R.id.wei_reason_of_other_ll, "field 'weiReasonOfOtherLl'", LinearLayout.class);
    target.planeBookContact = Utils.findRequiredViewAsType(source, R.id.plane_book_contact, "field 'planeBookContact'", ItemView.class);
    target.planeBookTel = Utils.findRequiredViewAsType(source, R.id.plane_book_tel, "field 'planeBookTel'", ItemView.class);
    target.planeBookEmail = Utils.findRequiredViewAsType(source, R.id.plane_book_email, "field 'planeBookEmail'", ItemView.class);
    target.cbPhoneMessage = Utils.findRequiredViewAsType(source, R.id.cb_phone_message, "field 'cbPhoneMessage'", CheckBox.class);
    target.cbEmail = Utils.findRequiredViewAsType(source, R.id.cb_email, "field 'cbEmail'", CheckBox.class);
    target.activityPlaneBook = Utils.findRequiredViewAsType(source, R.id.activity_plane_book, "field 'activityPlaneBook'", RelativeLayout.class);
    target.basicDecsTv = Utils.findRequiredViewAsType(source, R.id.basicDecsTv, "field 'basicDecsTv'", TextView.class);
    // Both RecyclerViews are only looked up here; nothing in this binding sets their adapters or
    // layout managers.
    target.basicInsuranceRv = Utils.findRequiredViewAsType(source, R.id.basicInsuranceRv, "field 'basicInsuranceRv'", RecyclerView.class);
    target.recommendInsuranceRv = Utils.findRequiredViewAsType(source, R.id.recommendInsuranceRv, "field 'recommendInsuranceRv'", RecyclerView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
    target.baoxianCard = Utils.findRequiredViewAsType(source, R.id.baoxianCard, "field 'baoxianCard'", CardView.class);
    target.basicLayout = Utils.findRequiredViewAsType(source, R.id.basicLayout, "field 'basicLayout'", LinearLayout.class);
    target.dictionary = Utils.findRequiredViewAsType(source, R.id.dictionary, "field 'dictionary'", TextView.class);
    target.dictionaryArrow = Utils.findRequiredViewAsType(source, R.id.dictionary_arrow, "field 'dictionaryArrow'", ImageView.class);
    // The two RadioButtons are bound by their own ids, independent of the RadioGroup bound above,
    // so each is found wherever it sits under the source view.
    target.pay_com = Utils.findRequiredViewAsType(source, R.id.pay_com, "field 'pay_com'", RadioButton.class);
    target.pay_gei = Utils.findRequiredViewAsType(source, R.id.pay_gei, "field 'pay_gei'", RadioButton.class);
    // findRequiredView returns a plain View with no class check, so the target fields for these
    // two ids must be declared as View or a supertype for the assignment to compile.
    target.shenpei = Utils.findRequiredView(source, R.id.shenpei, "field 'shenpei'");
    target.icon_eye = Utils.findRequiredView(source, R.id.icon_eye, "field 'icon_eye'");
  }

  /**
   * Call at most once per binding. After it returns, every bound field on the activity is null, so
   * code touching them after this point gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the activity's fields are
    // nulled.
    PlaneBook2Activity target = this.target;
    // A second call finds the field already null and fails here rather than silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, even though
    // its fields are reset through the local copy.
    this.target = null;

    // Nulls each field that the constructor assigned, in the same order, so the activity no longer
    // keeps references to these views; a field added to the constructor needs a matching line
    // here.
    target.titleBack = null;
    target.planeFromCityTv = null;
    target.singIv = null;
    target.wangfanIv = null;
    target.planeToCityTv = null;
    target.titleHome = null;
    target.rlTop = null;
    target.bottomBar = null;
    target.planeBookAllprice = null;
    target.planeBookClickPricedetail = null;
    target.planeBookCommit = null;
    target.btmSend = null;
    target.planeBookCardview1 = null;
    target.planeBookCardview2 = null;
    target.goBackArrow11 = null;
    target.goBackUp11 = null;
    target.planeBookClickAddpsg = null;
    target.planeBookClickAddLSpsg = null;
    target.planeBookLv = null;
    target.planeBookRg = null;
    target.planeBookPaytype = null;
    target.planeBookInsurance = null;
    target.ivBaoxianTishi = null;
    target.ivBaoxianArrow = null;
    target.llPeisongAddress = null;
    target.planeBookPeisongAddr = null;
    target.planeBookPeisongLogo = null;
    target.planeBookItemPeisongAddr = null;
    target.approveChoseElv = null;
    target.layoutApproveChose = null;
    target.planeBookApplyNo = null;
    target.planeBookApplyNoLogo = null;
    target.planeBookItemApplyNo = null;
    target.planeSendDetailReason = null;
    target.planeSendDetailWeiItem = null;
    target.planeSendDetailWeiReason = null;
    target.planeSendDetailItemWeiReason = null;
    target.weiReasonOfOtherEt = null;
    target.weiReasonOfOtherLl = null;
    target.planeBookContact = null;
    target.planeBookTel = null;
    target.planeBookEmail = null;
    target.cbPhoneMessage = null;
    target.cbEmail = null;
    target.activityPlaneBook = null;
    target.basicDecsTv = null;
    target.basicInsuranceRv = null;
    target.recommendInsuranceRv = null;
    target.recommendLayout = null;
    target.baoxianCard = null;
    target.basicLayout = null;
    target.dictionary = null;
    target.dictionaryArrow = null;
    target.pay_com = null;
    target.pay_gei = null;
    // The two fields bound without a class check are cleared just like the typed ones.
    target.shenpei = null;
    // The last field bound in the constructor; after this line none of the activity's view fields
    // from this binding point at a view.
    target.icon_eye = null;
  }
}
