/*
 * Fills the view fields of PlaneReturnDetailActivity by looking up each view by resource id under
 * a root view, casting it to the field's declared type, and later sets every one of those fields
 * back to null. The constructor does all the lookups at once, so the layout holding every listed
 * id must already be in place when it runs. The activity keeps the found references in its own
 * fields until unbind() is called. The binding holds the activity in target between the two calls,
 * and unbind() can succeed only once per binding.
 */
package com.velratro.tmc.plane.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MySwipeRefreshLayout;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

/**
 * Pairs with the activity's view fields one to one: each field assigned in the constructor is set
 * back to null in unbind(), so adding or removing a field needs the matching line in both places.
 */
public class PlaneReturnDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind(), and that is how a repeated
     * unbind() is detected.
     */
    private PlaneReturnDetailActivity target;

    /**
     * Binds against the whole window by using the decor view as the search root, so the activity's
     * content view has to be set before this runs or the required lookups find nothing.
     */
    public PlaneReturnDetailActivity_ViewBinding(PlaneReturnDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source in one pass; a missing id or a view of an unexpected class
     * makes findRequiredViewAsType throw, naming the field from its third argument, so
     * construction either binds every field or stops partway with the earlier fields already
     * assigned.
     */
    public PlaneReturnDetailActivity_ViewBinding(PlaneReturnDetailActivity target, View source) {
        // Kept so unbind() knows which activity's fields to clear.
        this.target = target;

        // The quoted string is only text for the error message; the resource id picks the view and
        // the class decides the cast.
        target.returnDetailTitle = Utils.findRequiredViewAsType(source, R.id.return_detail_title, "field 'returnDetailTitle'", TitleView.class);
        target.planeReturnDetailStatus = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_status, "field 'planeReturnDetailStatus'", TextView.class);
        target.planeReturnDetailOrderno = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_orderno, "field 'planeReturnDetailOrderno'", TextView.class);
        target.planeReturnDetailTuipiaoReason = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_tuipiao_reason, "field 'planeReturnDetailTuipiaoReason'", TextView.class);
        target.planeReturnDetailDescrible = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_describle, "field 'planeReturnDetailDescrible'", TextView.class);
        target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
        // indicatorContainer is bound as a plain RecyclerView while bannerRV above uses the
        // BannerRecyclerView subclass; each class given here must match the class of that view in
        // the layout or the lookup fails.
        target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.planeOrderReturnPsgLv = Utils.findRequiredViewAsType(source, R.id.plane_order_return_psg_lv, "field 'planeOrderReturnPsgLv'", MyExpandableListView.class);
        target.planeReturnDetailInsurance = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_insurance, "field 'planeReturnDetailInsurance'", ItemView.class);
        target.planeReturnDetailContact = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_contact, "field 'planeReturnDetailContact'", TextView.class);
        target.planeReturnDetailTel = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_tel, "field 'planeReturnDetailTel'", TextView.class);
        target.planeReturnDetailEmail = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_email, "field 'planeReturnDetailEmail'", TextView.class);
        target.planeReturnDetailSendMessage = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_send_message, "field 'planeReturnDetailSendMessage'", TextView.class);
        target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
        target.planeReturnDetailApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_applyNo, "field 'planeReturnDetailApplyNo'", ItemView.class);
        target.planeReturnDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_reason, "field 'planeReturnDetailReason'", ItemView.class);
        target.planeReturnDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_weiItem, "field 'planeReturnDetailWeiItem'", ItemView.class);
        target.planeReturnDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_weiReason, "field 'planeReturnDetailWeiReason'", ItemView.class);
        target.planeReturnDetailApproveLv = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_approve_lv, "field 'planeReturnDetailApproveLv'", MyListView.class);
        target.planeReturnDetailItemApproveStatus = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_item_approveStatus, "field 'planeReturnDetailItemApproveStatus'", LinearLayout.class);
        target.planeReturnDetailApproveinfo = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_approveinfo, "field 'planeReturnDetailApproveinfo'", LinearLayout.class);
        target.planeTuiReasonNew = Utils.findRequiredViewAsType(source, R.id.plane_tui_reason_new, "field 'planeTuiReasonNew'", TextView.class);
        target.llTuiReasonNew = Utils.findRequiredViewAsType(source, R.id.ll_tui_reason_new, "field 'llTuiReasonNew'", LinearLayout.class);
        target.planeTuiPriceNew = Utils.findRequiredViewAsType(source, R.id.plane_tui_price_new, "field 'planeTuiPriceNew'", TextView.class);
        target.llTuiPriceNew = Utils.findRequiredViewAsType(source, R.id.ll_tui_price_new, "field 'llTuiPriceNew'", LinearLayout.class);
        target.planeReturnDetailGotoOrigin = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_gotoOrigin, "field 'planeReturnDetailGotoOrigin'", TextView.class);
        target.planeReturnDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_refreshLayout, "field 'planeReturnDetailRefreshLayout'", MySwipeRefreshLayout.class);
        target.planeReturnDetailNotice = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_notice, "field 'planeReturnDetailNotice'", TextView.class);
        target.activityPlaneReturnDetail = Utils.findRequiredViewAsType(source, R.id.activity_plane_return_detail, "field 'activityPlaneReturnDetail'", LinearLayout.class);
        // From here on several field names differ from their ids (itemReturnDesc from
        // plane_return_detail_return_desc, bottomPriceLayout from
        // plane_alter_detail_pricedetail_ll); renaming a field does not change which view it gets,
        // only the id does.
        target.itemReturnDesc = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_return_desc, "field 'itemReturnDesc'", ItemView.class);
        target.approveStatus_ll = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_approveStatus_ll, "field 'approveStatus_ll'", LinearLayout.class);
        target.approveExpandableListView = Utils.findRequiredViewAsType(source, R.id.plane_approve_return_order_detail_elv, "field 'approveExpandableListView'", MyExpandableListView.class);
        target.bottomPriceLayout = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_pricedetail_ll, "field 'bottomPriceLayout'", LinearLayout.class);
        target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_price, "field 'tvBottomPrice'", TextView.class);
        target.tvBottomCancle = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_cancle, "field 'tvBottomCancle'", TextView.class);
        target.pticeTitleTv = Utils.findRequiredViewAsType(source, R.id.pticeTitleTv, "field 'pticeTitleTv'", TextView.class);
        target.returnTitleTv = Utils.findRequiredViewAsType(source, R.id.returnTitleTv, "field 'returnTitleTv'", TextView.class);
        target.alterTrainDetailPriceBx = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_price_bx, "field 'alterTrainDetailPriceBx'", TextView.class);
        target.bxLayout = Utils.findRequiredViewAsType(source, R.id.bxLayout, "field 'bxLayout'", LinearLayout.class);
        target.pay_typegwk = Utils.findRequiredViewAsType(source, R.id.pay_typegwk, "field 'pay_typegwk'", ItemView.class);
        target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
        target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    }

    /**
     * Drops the activity's references to its views; call it once per binding, since a second call
     * throws.
     */
    @Override
    public void unbind() {
        // Read into a local first so the clearing below still has the activity after the field is
        // nulled.
        PlaneReturnDetailActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself stops referencing the activity.
        this.target = null;

        // Each assignment here mirrors one lookup in the constructor, in the same order; after
        // this the activity must not use these fields unless it is bound again.
        target.returnDetailTitle = null;
        target.planeReturnDetailStatus = null;
        target.planeReturnDetailOrderno = null;
        target.planeReturnDetailTuipiaoReason = null;
        target.planeReturnDetailDescrible = null;
        target.bannerRV = null;
        target.indicatorContainer = null;
        target.layout = null;
        target.planeOrderReturnPsgLv = null;
        target.planeReturnDetailInsurance = null;
        target.planeReturnDetailContact = null;
        target.planeReturnDetailTel = null;
        target.planeReturnDetailEmail = null;
        target.planeReturnDetailSendMessage = null;
        target.llSendMessage = null;
        target.planeReturnDetailApplyNo = null;
        target.planeReturnDetailReason = null;
        target.planeReturnDetailWeiItem = null;
        target.planeReturnDetailWeiReason = null;
        target.planeReturnDetailApproveLv = null;
        target.planeReturnDetailItemApproveStatus = null;
        target.planeReturnDetailApproveinfo = null;
        target.planeTuiReasonNew = null;
        target.llTuiReasonNew = null;
        target.planeTuiPriceNew = null;
        target.llTuiPriceNew = null;
        target.planeReturnDetailGotoOrigin = null;
        target.planeReturnDetailRefreshLayout = null;
        target.planeReturnDetailNotice = null;
        target.activityPlaneReturnDetail = null;
        target.itemReturnDesc = null;
        target.approveStatus_ll = null;
        target.approveExpandableListView = null;
        target.bottomPriceLayout = null;
        target.tvBottomPrice = null;
        target.tvBottomCancle = null;
        target.pticeTitleTv = null;
        target.returnTitleTv = null;
        target.alterTrainDetailPriceBx = null;
        target.bxLayout = null;
        target.pay_typegwk = null;
        target.approveReasonRv = null;
        target.approveReasonLayout = null;
    }
}
