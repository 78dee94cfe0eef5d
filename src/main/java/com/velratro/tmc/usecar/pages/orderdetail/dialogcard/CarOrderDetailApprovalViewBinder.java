/*
 * Shows the approval section of a car order detail bottom dialog. onBindViewHolder hides the card
 * when the order has no approvals, and setData fills an expandable approver list and a reason list
 * from the detail's approvals. bindView then makes the expandable list keep only the most recently
 * opened group expanded. setData returns null when there are no approvals, and in that case
 * bindView is skipped. The adapter built on the latest bind is kept in the approveAdap field.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.common.viewbinder.OrderApprovalViewBinder;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.MyExpandableListView;
import com.iolll.telvobex.niceutil.ValueUtils;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailApprovalViewBinder extends BaseClickItemViewBinder<CarOrderDetail
        , CarOrderDetailApprovalViewBinder.ViewHolder> {

    public CarOrderDetailApprovalViewBinder(OnItemAllClickListener<CarOrderDetail> listener) {
        super(listener);
    }

    private ExpandHelper expandHelper = new ExpandHelper();

    private HotelApprovePersionStateAdapterNew approveAdap;

    static public class ViewHolder extends RecyclerView.ViewHolder {
        // approval
        MyExpandableListView hotelApproveOrderDetailLv;
        RecyclerView approveReasonRv;
        LinearLayout approveReasonLayout;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_car_order_detail_approval_bottom_dialog, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CarOrderDetail item) {
        // approve
        {
            // Visibility is set on every bind, so a recycled holder does not keep the previous
            // order's card state.
            if (ValueUtils.isEmpty(item.getDetailBean().getApprovals()))
                holder.cardView.setVisibility(View.GONE);
            else holder.cardView.setVisibility(View.VISIBLE);
            // A null result, meaning there are no approvals, skips the expand listener. Each bind
            // replaces the field with the newly built adapter.
            approveAdap = setData(holder, item.getDetailBean());
            if (approveAdap != null) bindView(holder, approveAdap);
        }
    }


    public static void bindView(ViewHolder holder, HotelApprovePersionStateAdapterNew approveAdap) {
        // When a group opens, every other group is collapsed. For example, with groups 0, 1 and 2,
        // opening group 1 collapses groups 0 and 2.
        holder.hotelApproveOrderDetailLv.setOnGroupExpandListener((groupPosition) -> {
            for (int i = 0; i < approveAdap.getGroupCount(); i++) {
                if (groupPosition != i)
                    holder.hotelApproveOrderDetailLv.collapseGroup(i);
            }
        });
    }


    public static HotelApprovePersionStateAdapterNew setData(ViewHolder holder, TaxiOrderDetail data) {
        // approve
        HotelApprovePersionStateAdapterNew approveAdap;
        {
            // Guards against both a null and an empty approval list, so the code below only runs
            // when there is at least one approval.
            if (data.getApprovals() == null || data.getApprovals().size() <= 0)
                return null;
            approveAdap = new HotelApprovePersionStateAdapterNew(holder.itemView.getContext(), MUtils.getApproveMapUtils(data.getApprovals()), data.getAppRuleName());
            holder.hotelApproveOrderDetailLv.setAdapter(approveAdap);
            holder.hotelApproveOrderDetailLv.expandGroup(0);

            // Each call builds a fresh reason adapter. ApprovesBean items use the reason binder
            // with a bare click handler, and OrderApproval items use the order approval binder
            // with a null listener.
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            Items approvDatas = new Items();
            adapter.register(ApprovesBean.class, new ApproveReasonViewBinder(new OnItemClick<ApprovesBean>()));
            adapter.register(OrderApproval.class, new OrderApprovalViewBinder(null));
            // The list is handed to the adapter while still empty. It is filled below, and
            // notifyDataSetChanged then refreshes the reason list.
            adapter.setItems(approvDatas);
            holder.approveReasonRv.setLayoutManager(new LinearLayoutManager(holder.approveReasonRv.getContext()));
            holder.approveReasonRv.setAdapter(adapter);
            approvDatas.clear();
            approvDatas.addAll(ApproveReasonDialogUtil.getApprovalsed(data.getApprovals()));
            // The helper's result is passed straight to setVisibility, so it decides whether the
            // reason block appears for these approvals.
            holder.approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForOrderApproval(data.getApprovals()));
            adapter.notifyDataSetChanged();
        }
        return approveAdap;
    }
}
