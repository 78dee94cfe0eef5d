/*
 * Renders a car order's detail as one list item. onCreateViewHolder inflates the bottom-dialog
 * layout. onBindViewHolder wires listeners and hands the order's TaxiOrderDetail to setData, which
 * calls setCardInfo for the header card and then fills the driver, passenger, travel, approval,
 * remark, cancel and price sections. Passengers are shown through a MultiTypeAdapter backed by the
 * items list, with an ExpandHelper opening each passenger's child rows. The adapter, the list and
 * the helper are fields, so every bind of this binder shares and refills them. Optional sections
 * such as driver, travel, approval and remark are set to GONE when their source value is empty or
 * null.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.bean.TaxiOrderDriver;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.MyExpandableListView;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllviewx.ViewUtils;

import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Click handling goes through clickListener from BaseClickItemViewBinder; in this class only its
 * onCancelClick callback is used.
 */
public class CarOrderDetailViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailViewBinder.ViewHolder> {
    /**
     * Assigned in setData whenever an order has approvals. The group-expand listener reads it to
     * count the approval groups.
     */
    private HotelApprovePersionStateAdapter approveAdapter;

    /**
     * Pointed at the same adapter and items list in onBindViewHolder, so its toggle and expand
     * calls act on the rows the RecyclerView shows.
     */
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    /**
     * Backing list for multiTypeAdapter. setData clears it and refills it with the current order's
     * passengers on each bind.
     */
    private Items items = new Items();

    /**
     * The listener goes to the base class; the cancel button wired in onBindViewHolder calls its
     * onCancelClick.
     */
    public CarOrderDetailViewBinder(OnItemAllClickListener<CarOrderDetail> listener) {
        super(listener);
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder
            (@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {

        // attachToRoot is false because the RecyclerView attaches the item view itself; parent
        // only supplies the layout params.
        View root = inflater.inflate(R.layout.item_car_order_detail_bottom_dialog,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull CarOrderDetail item) {

        // Registration runs on every bind and maps TaxiOrderCustomer rows to ExpendUserViewHolder.
        // It happens before setItems so the adapter knows every row type it will meet.
        multiTypeAdapter.register(TaxiOrderCustomer.class, new ExpendUserViewHolder(new OnItemClick<TaxiOrderCustomer>() {

            @Override
            public void onSet(TaxiOrderCustomer taxiOrderCustomer, int position) {
                super.onSet(taxiOrderCustomer, position);
                // position is the clicked row's index in items, which the helper uses to open or
                // close that passenger's child rows.
                expandHelper.toggle(position);
            }
        }));

        // The child rows built in setData are OneString instances, so they need their own view
        // holder, given a plain OnItemClick with no override.
        multiTypeAdapter.register(ExpendOneStringViewHolder.OneString.class, new ExpendOneStringViewHolder(new OnItemClick<>()));
        multiTypeAdapter.setItems(items);

        // Both calls give the helper the same adapter and list the RecyclerView receives below, so
        // expand(0) at the end affects the visible rows.
        expandHelper.setmAdapter(multiTypeAdapter);
        expandHelper.setItems(items);

        // Accordion behaviour for the approval list: expanding one group collapses every other
        // group. For example, with 3 groups, expanding group 1 collapses groups 0 and 2.
        holder.hotelApproveOrderDetailLv.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    holder.hotelApproveOrderDetailLv.collapseGroup(i);
                }
            }
        });

        // The cancel button routes to the listener's cancel callback with this item.
        holder.cancelBtn.setOnClickListener(view -> {
            clickListener.onCancelClick(item);
        });

        // A fresh vertical LinearLayoutManager is created on each bind, with item prefetch
        // explicitly enabled for the nested RecyclerView.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        mLinearLayoutManager.setItemPrefetchEnabled(true);
        holder.recyclerViewExpend.setLayoutManager(mLinearLayoutManager);
        holder.recyclerViewExpend.setAdapter(multiTypeAdapter);

        // setData refills items, so it must run before the size check below or the check would see
        // the previous order's passengers.
        setData(holder, item.getDetailBean());

        // Opens the first passenger by default. An order with an empty customer list leaves items
        // at size 0 and skips this.
        if (items.size() > 0) {
            expandHelper.expand(0);
        }
    }

    /**
     * Expects a non-null bean. It fills the header card first, then the driver block, the
     * passenger rows and the remaining sections.
     */
    private void setData(@NotNull ViewHolder holder, TaxiOrderDetail bean) {
        setCardInfo(holder, bean);

        TaxiOrderDriver driver = bean.getDriver();
        // The driver block shows only when a driver exists. Each of its four values passes through
        // NiceUtil.defaultString before display.
        if (driver != null) {
            holder.carPlaneNoTv.setText(NiceUtil.defaultString(bean.getDriver().getPlateNo()));
            holder.carModelTv.setText(NiceUtil.defaultString(bean.getDriver().getCarModel()));
            holder.carUserNameTv.setText(NiceUtil.defaultString(bean.getDriver().getDriverName()));
            holder.carUserPhoneTv.setText(NiceUtil.defaultString(bean.getDriver().getDriverMobile()));
            holder.carInfoLayout.setVisibility(View.VISIBLE);
        } else {
            holder.carInfoLayout.setVisibility(View.GONE);
        }

        // Rebuilds each passenger's child rows before the passengers enter items. The cast
        // requires getCustomers to return an ArrayList, and the callback returns the same customer
        // object after setting its children.
        bean.setCustomers(ExpandHelper.changeDatas((ArrayList<TaxiOrderCustomer>) bean.getCustomers()
                , taxiOrderCustomer -> {
            // Double-brace initialisation: the block below runs as the anonymous ArrayList's
            // initialiser, so each add goes into this passenger's child list.
            taxiOrderCustomer.setChildren(new ArrayList<ExpendOneStringViewHolder.OneString>() {
                {
                    // A row is added only when the value is non-null and non-empty; the same guard
                    // repeats for every field below.
                    AnyRun.ins(taxiOrderCustomer.getMobile()).whenNotNull(item -> {
                        if (!NiceUtil.isEmpty(item)) {
                            add(new ExpendOneStringViewHolder.OneString("手机号", item));
                        }
                    });
                    // The costcenter setting equal to "2" drops the cost-name row; any other value
                    // keeps it. For example, a passenger with a mobile and a cost name, costcenter
                    // "1", projectinfo "2" and isBiKeCom false gets exactly two children: mobile,
                    // then cost name.
                    if (!AdminViewRuleUtil.INS.getSettings().get("costcenter").equals("2")) {
                        AnyRun.ins(taxiOrderCustomer.getCostName()).whenNotNull(item -> {
                            if (!NiceUtil.isEmpty(item)) {
                                add(new ExpendOneStringViewHolder.OneString("成本中心", item));
                            }
                        });
                    }
                    // The same rule, keyed on projectinfo, applies to the department row, whose
                    // label depends on AppUtils.isBiKeCom.
                    if (!AdminViewRuleUtil.INS.getSettings().get("projectinfo").equals("2")) {
                        AnyRun.ins(taxiOrderCustomer.getCostDeptName()).whenNotNull(item -> {
                            if (!NiceUtil.isEmpty(item)) {
                                add(new ExpendOneStringViewHolder.OneString(AppUtils.isBiKeCom(Utils.getContext()) ? "SHOWNAME" : "项目中心", item));
                            }
                        });
                    }
                    // The SHOWCODE row exists only when AppUtils.isBiKeCom is true, independent of
                    // the settings checks above.
                    if (AppUtils.isBiKeCom(Utils.getContext())) {
                        AnyRun.ins(taxiOrderCustomer.getShowCode()).whenNotNull(item -> {
                            if (!NiceUtil.isEmpty(item)) {
                                add(new ExpendOneStringViewHolder.OneString("SHOWCODE", item));
                            }
                        });
                    }
                }
            });
            return taxiOrderCustomer;
        }));

        // Clearing before addAll makes a rebind replace the previous order's passengers instead of
        // appending to them. notifyDataSetChanged then redraws every row, because no finer change
        // is tracked.
        items.clear();
        items.addAll(bean.getCustomers());
        multiTypeAdapter.notifyDataSetChanged();

        holder.createNameTv.setText(bean.getCreateName());
        holder.createPhoneTv.setText(bean.getCreatePhone());

        // Each travel row takes its visibility and text from one field. setText runs even when the
        // row is hidden, which overwrites text left from an earlier bind of this holder.
        holder.applyNoLayout.setVisibility(NiceUtil.isEmpty(bean.getTravelNo()) ? View.GONE : View.VISIBLE);
        holder.applyNoTv.setText(bean.getTravelNo());
        holder.applyNoReasonLayout.setVisibility(NiceUtil.isEmpty(bean.getTravelReason()) ? View.GONE : View.VISIBLE);
        holder.applyNoReasonTv.setText(bean.getTravelReason());
        holder.overproofReasonLayout.setVisibility(NiceUtil.isEmpty(bean.getOverItem()) ? View.GONE : View.VISIBLE);
        holder.overproofReasonTv.setText(bean.getOverItem());
        holder.overproofLayout.setVisibility(NiceUtil.isEmpty(bean.getBookPolicy()) ? View.GONE : View.VISIBLE);
        holder.overproofTv.setText(bean.getBookPolicy());
        // travelLayout's visibility is derived from its four rows through
        // ViewUtils.getAllViewVisible, so it must run after all four rows have been set above.
        holder.travelLayout.setVisibility(ViewUtils.getAllViewVisible((LinearLayout linearLayout) -> linearLayout.getVisibility() == View.VISIBLE, new LinearLayout[]{holder.applyNoReasonLayout, holder.applyNoLayout, holder.overproofLayout, holder.overproofReasonLayout}));


        // The approval section shows only for a non-empty approvals list. A new adapter is built
        // from MUtils.getApproveMapUtils on each such bind, and group 0 is opened.
        if (bean.getApprovals() != null && bean.getApprovals().size() > 0) {
            holder.hotelOrderDetailApproveStatusLl.setVisibility(View.VISIBLE);
            approveAdapter = new HotelApprovePersionStateAdapter(holder.applyNoLayout.getContext(), MUtils.getApproveMapUtils(bean.getApprovals()));
            holder.hotelApproveOrderDetailLv.setAdapter(approveAdapter);
            holder.hotelApproveOrderDetailLv.expandGroup(0);
        } else {
            holder.hotelOrderDetailApproveStatusLl.setVisibility(View.GONE);
        }

        // Unlike the travel rows, the remark text is left untouched when the remark is empty; only
        // the layout is hidden.
        if (NiceUtil.isEmpty(bean.getRemark())) {
            holder.cancelReasonLayout.setVisibility(View.GONE);
        } else {
            holder.cancelReasonLayout.setVisibility(View.VISIBLE);
            holder.cancelReasonTv.setText(bean.getRemark());
        }

        // isShowCancel decides whether the cancel callback wired in onBindViewHolder can be
        // reached at all.
        holder.cancelBtn.setVisibility(bean.isShowCancel() ? View.VISIBLE : View.GONE);
        // The show price is converted with String.valueOf and combined with its description by
        // StringUtil.getCarTypePrice.
        holder.priceTv.setText(StringUtil.getCarTypePrice(String.valueOf(bean.getShowPrice()), bean.getPriceDes()));

    }

    /**
     * Fills the header card: the status image from Helper.getOrderStatus, the platform and
     * car-type title, the time lines and the two addresses. Service types 3 and 4 change the title
     * and time handling.
     */
    private void setCardInfo(@NotNull ViewHolder holder, TaxiOrderDetail taxiDetailBean) {
        holder.orderStatusImg.setImageDrawable(Helper.getOrderStatus(taxiDetailBean.getShowStatus()));

        // With both car type and platform, the title is the channel name at size 17 followed by
        // the bracketed car type at size 14. With only a platform, it is just the channel name.
        // Otherwise the title keeps the text it already had.
        if (!StringUtils.isEmpty(taxiDetailBean.getCarTypeName()) && !NiceUtil.isEmpty(taxiDetailBean.getPlatform())) {
            holder.carTypeNameTv.setText(new SpanUtils().append(AppUtils.getChannelType(taxiDetailBean.getPlatform())).setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(17, true)
                    .append("(" + taxiDetailBean.getCarTypeName() + ")").setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(14, true)
                    .create());
        } else if (!StringUtils.isEmpty(taxiDetailBean.getPlatform())) {
            holder.carTypeNameTv.setText(new SpanUtils().append(AppUtils.getChannelType(taxiDetailBean.getPlatform())).setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(17, true)
                    .create());
        }

        // serviceType is compared through its string form. For "3", the title is replaced by plain
        // text of platform, car type and route code, which discards the styled title set above.
        if ("3".equals(String.valueOf(taxiDetailBean.getServiceType()))) {
            holder.carTypeNameTv.setText(CarOrderDetailCardViewBinder.getPlatform(taxiDetailBean.getPlatform()) + "（" + taxiDetailBean.getCarTypeName() + "）  " + taxiDetailBean.getRoutes().getRouteCode());
            // Example: a flightArrive of "10:20" formats to "10:20" followed by two spaces and the
            // arrival suffix, because the suffix literal already starts with a space.
            SpannableStringBuilder flightArriveTimeString = new SpanUtils()
                    .append(String.format("%s %s", taxiDetailBean.getRoutes().getFlightArrive(), " 到达"))
                    .setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();
            // This text is built even when flightDelay is null, in which case it contains "null";
            // the check below then hides the line.
            SpannableStringBuilder flightDelayTimeString = new SpanUtils()
                    .append("航班到达后" + taxiDetailBean.getRoutes().getFlightDelay() + "分钟")
                    .setForegroundColor(Utils.getColor(R.color.color_666)).setFontSize(14, true)
                    .append("上车").setFontSize(14, true).setForegroundColor(Utils.getColor(R.color.color_666))
                    .create();
            holder.dateTimeTv.setText(flightArriveTimeString);
            // A missing delay hides both the second time line and its icon; otherwise both are
            // shown.
            if (taxiDetailBean.getRoutes().getFlightDelay() == null) {
                holder.carDateTimeTv.setVisibility(View.GONE);
                holder.dateTimeIc.setVisibility(View.GONE);
            } else {
                holder.carDateTimeTv.setVisibility(View.VISIBLE);
                holder.dateTimeIc.setVisibility(View.VISIBLE);
            }
            holder.carDateTimeTv.setText(flightDelayTimeString);
        } else if ("4".equals(String.valueOf(taxiDetailBean.getServiceType()))) {
            if (taxiDetailBean.getRoutes() != null && !NiceUtil.isEmpty(taxiDetailBean.getRoutes().getFlightArrive())) {
                holder.dateTimeTv.setText(taxiDetailBean.getRoutes().getFlightArrive());
            }
        } else {
            // Other service types show the depart date, falling back to tripDate when departDate
            // is 0. For example, a departDate of 0 shows tripDate formatted as yyyy-MM-dd HH:mm.
            String departString = TimeUtils.longToString(taxiDetailBean.getRoutes().getDepartDate() == 0L ? taxiDetailBean.getTripDate() : taxiDetailBean.getRoutes().getDepartDate(), "yyyy-MM-dd HH:mm");
            holder.dateTimeTv.setText(departString);
            // Clearing and hiding the second line removes anything a service type 3 order may have
            // shown earlier on this holder.
            holder.carDateTimeTv.setText("");
            holder.carDateTimeTv.setVisibility(View.GONE);
            holder.dateTimeIc.setVisibility(View.GONE);
        }


        // Both addresses are set unconditionally, whatever the service type.
        holder.carLocationStartTv.setText(taxiDetailBean.getDepart());
        holder.carLocationEndTv.setText(taxiDetailBean.getArrive());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_describle_rule_tv)
        TextView carDescribleRuleTv;
        @BindView(R.id.countdownView)
        CountdownView countdownView;
        @BindView(R.id.show_msg_tv)
        TextView showMsgTv;
        @BindView(R.id.showMsgLayout)
        LinearLayout showMsgLayout;
        @BindView(R.id.carOrderTitleTv)
        TextView carOrderTitleTv;
        @BindView(R.id.order_status_img)
        ImageView orderStatusImg;
        @BindView(R.id.car_type_name_tv)
        TextView carTypeNameTv;
        @BindView(R.id.xingli_tv)
        TextView xingliTv;
        @BindView(R.id.date_time_tv)
        TextView dateTimeTv;
        @BindView(R.id.date_time_ic)
        ImageView dateTimeIc;
        @BindView(R.id.car_date_time_tv)
        TextView carDateTimeTv;
        @BindView(R.id.location_start_ic)
        ImageView locationStartIc;
        @BindView(R.id.location_end_ic)
        ImageView locationEndIc;
        @BindView(R.id.location_line_v)
        View locationLineV;
        @BindView(R.id.car_location_start_tv)
        TextView carLocationStartTv;
        @BindView(R.id.car_location_end_tv)
        TextView carLocationEndTv;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.car_plane_no_tv)
        TextView carPlaneNoTv;
        @BindView(R.id.car_model_tv)
        TextView carModelTv;
        @BindView(R.id.car_user_name_tv)
        TextView carUserNameTv;
        @BindView(R.id.car_user_phone_tv)
        TextView carUserPhoneTv;
        @BindView(R.id.car_info_layout)
        LinearLayout carInfoLayout;
        @BindView(R.id.recycler_view_expend)
        RecyclerView recyclerViewExpend;
        @BindView(R.id.applyNo_tv)
        TextView applyNoTv;
        @BindView(R.id.applyNoLayout)
        LinearLayout applyNoLayout;
        @BindView(R.id.applyNoReason_tv)
        TextView applyNoReasonTv;
        @BindView(R.id.applyNoReasonLayout)
        LinearLayout applyNoReasonLayout;
        @BindView(R.id.overproof_tv)
        TextView overproofTv;
        @BindView(R.id.overproofLayout)
        LinearLayout overproofLayout;
        @BindView(R.id.wei_reason_title)
        TextView weiReasonTitle;
        @BindView(R.id.overproofReason_tv)
        TextView overproofReasonTv;
        @BindView(R.id.overproofReasonLayout)
        LinearLayout overproofReasonLayout;
        @BindView(R.id.travel_layout)
        LinearLayout travelLayout;
        @BindView(R.id.create_name_tv)
        TextView createNameTv;
        @BindView(R.id.create_phone_tv)
        TextView createPhoneTv;
        @BindView(R.id.create_layout)
        LinearLayout createLayout;
        @BindView(R.id.hotel_approve_order_detail_lv)
        MyExpandableListView hotelApproveOrderDetailLv;
        @BindView(R.id.hotel_order_detail_approveStatus_ll)
        LinearLayout hotelOrderDetailApproveStatusLl;
        @BindView(R.id.cancel_reason_tv)
        TextView cancelReasonTv;
        @BindView(R.id.cancel_ResLayout)
        LinearLayout cancelResLayout;
        @BindView(R.id.cancel_reason_layout)
        LinearLayout cancelReasonLayout;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.cancel_btn)
        Button cancelBtn;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.content_scroll_layout)
        LinearLayout contentScrollLayout;

        ViewHolder(View view) {
            super(view);
            // The returned Unbinder is not stored, so these fields stay bound for the lifetime of
            // the holder.
            ButterKnife.bind(this, view);
        }
    }
}
