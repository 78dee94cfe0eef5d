/*
 * Renders one car-order detail as a card in a bottom dialog list, with an expandable list of the
 * order's passengers inside it. onBindViewHolder wires the MultiTypeAdapter and ExpandHelper and
 * hooks the phone text to the click listener. It then calls setData, which fills the card through
 * the static setCardInfo and rebuilds each passenger's child rows. The adapter, the helper and the
 * items list are fields of the binder, so every holder it binds shares one list whose contents are
 * replaced on each bind. The first passenger is expanded only after setData has filled the items.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.ExpendOneStringViewHolder;
import com.velratro.tmc.usecar.pages.orderdetail.ExpendUserViewHolder;
import com.velratro.tmc.usecar.pages.orderdetail.Helper;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ViewUtil;
import com.telvobex.allforoneiolllkit.iolllviewx.ViewUtils;

import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailCardViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailCardViewBinder.ViewHolder> {

    private HotelApprovePersionStateAdapter approveAdapter;
    /**
     * One helper, one adapter and one items list per binder instance, shared by all the holders it
     * binds.
     */
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();


    public CarOrderDetailCardViewBinder(OnItemAllClickListener<CarOrderDetail> orderDetailClickListener) {
        super(orderDetailClickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_car_order_detail_card_bottom_dialog, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail item) {

        // The types are registered again on every bind; tapping a passenger row toggles the
        // expanded state at that adapter position.
        multiTypeAdapter.register(TaxiOrderCustomer.class, new ExpendUserViewHolder(new OnItemClick<TaxiOrderCustomer>() {
            @Override
            public void onSet(TaxiOrderCustomer obj, int position) {
                super.onSet(obj, position);
                expandHelper.toggle(position);
            }
        }));

        // Child rows are label/value pairs whose click handler does nothing extra.
        multiTypeAdapter.register(ExpendOneStringViewHolder.OneString.class, new ExpendOneStringViewHolder(new OnItemClick<ExpendOneStringViewHolder.OneString>()));
        // The adapter and the helper both point at the same items list, so the changes setData
        // makes show through both.
        multiTypeAdapter.setItems(items);
        expandHelper.setmAdapter(multiTypeAdapter);
        expandHelper.setItems(items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        linearLayoutManager.setItemPrefetchEnabled(true);

        // Clicks on the phone text go through the base class's clickListener with this item and
        // the holder's position.
        holder.carUserPhoneTv.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));

        setData(holder, item.getDetailBean());
        if (items.size() > 0) {
            expandHelper.expand(0);//默认展开第一个
        }
    }


    /**
     * Fills the card first, then rebuilds the passenger child rows and swaps them into the shared
     * items list.
     */
    private void setData(ViewHolder holder, TaxiOrderDetail detailBean) {
        setCardInfo(holder, detailBean);


        // Each customer gets a fresh children list on every bind, so a rebind replaces the rows
        // instead of appending duplicates.
        detailBean.setCustomers(ExpandHelper.changeDatas((ArrayList) detailBean.getCustomers(), (TaxiOrderCustomer testDatas) -> {
            testDatas.setChildren(new ArrayList<ExpendOneStringViewHolder.OneString>() {
                {


                    // A null or empty mobile adds no row; otherwise a phone-number row is added.
                    // Every row below follows the same skip rule.
                    AnyRun.ins(testDatas.getMobile()).whenNotNull(value -> {
                        if (NiceUtil.isEmpty(value)) {
                        } else {
                            add(new ExpendOneStringViewHolder.OneString("手机号", value));
                        }
                    });

                    // The cost-center row shows unless the "costcenter" setting is "2"; the
                    // setting must be present, since equals is called on it.
                    if (!AdminViewRuleUtil.INS.getSettings().get("costcenter").equals("2")) {

                        AnyRun.ins(testDatas.getCostName()).whenNotNull(value -> {
                            if (NiceUtil.isEmpty(value)) {
                            } else {
                                add(new ExpendOneStringViewHolder.OneString("成本中心", value));
                            }
                        });

                    }
                    // The project row is governed by the "projectinfo" setting, which must also be
                    // present; its label becomes SHOWNAME when AppUtils.isBiKeCom is true.
                    if (!AdminViewRuleUtil.INS.getSettings().get("projectinfo").equals("2")) {

                        AnyRun.ins(testDatas.getCostDeptName()).whenNotNull(value -> {
                            if (NiceUtil.isEmpty(value)) {
                            } else {
                                add(new ExpendOneStringViewHolder.OneString(AppUtils.isBiKeCom(Utils.getContext()) ? "SHOWNAME" : "项目中心", value));
                            }
                        });
                    }

                    // The SHOWCODE row appears only when AppUtils.isBiKeCom is true. If every
                    // value is set and neither setting is "2", such a customer's children are
                    // phone, cost center, SHOWNAME and SHOWCODE, in that order.
                    if (AppUtils.isBiKeCom(Utils.getContext())) {

                        AnyRun.ins(testDatas.getShowCode()).whenNotNull(value -> {
                            if (NiceUtil.isEmpty(value)) {
                            } else {
                                add(new ExpendOneStringViewHolder.OneString("SHOWCODE", value));
                            }
                        });
                    }

                }
            });
            return testDatas;
        }));

        // Clearing first keeps a rebind from stacking this order's customers onto the previous
        // ones.
        items.clear();
        items.addAll(detailBean.getCustomers());
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Static, and it reads only its arguments, so it needs none of the binder's shared list state.
     */
    @SuppressLint("SetTextI18n")
    static public void setCardInfo(ViewHolder holder, TaxiOrderDetail detailBean) {
        // A null order number shows as the text null after the prefix.
        holder.carOrderTitleTv.setText("订单号：" + detailBean.getOrderNo());

        // Without a status, the image keeps whatever drawable it already had, including one left
        // by a recycled holder.
        if (null != detailBean.getShowStatus()) {
            holder.orderStatusImg.setImageDrawable(Helper.getOrderStatus(detailBean.getShowStatus()));
        }

        ViewUtils.setTextAutoVisibility(holder.carTypeNameTv, AppUtils.getChannelType(detailBean.getPlatform()));
        ViewUtils.setTextAutoVisibility(holder.carTypeNTv, detailBean.getCarTypeName());


        // serviceType is compared through String.valueOf, so a null type falls to the last branch.
        // Type 3 reads getRoutes() with no null check, so routes must be set for it.
        if ("3".equals(String.valueOf(detailBean.getServiceType()))) {

            ViewUtils.setTextAutoVisibility(holder.taxiPlaneNoTv, detailBean.getRoutes().getRouteCode());


            // The arrival time is reparsed from yyyy-MM-dd HH:mm into a month-day form; an empty
            // value is left as it is.
            String arriveTime = String.valueOf(NiceUtil.defaultString(detailBean.getRoutes().getFlightArrive()));
            if (!NiceUtil.isEmpty(arriveTime)) {
                arriveTime = TimeUtils.dateToFormat(arriveTime,
                        "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
            }
            // The format joins the time to a suffix that already starts with a space, so the text
            // has two spaces before the arrival word.
            SpannableStringBuilder arriveSpanBuilder = new SpanUtils()
                    .append(String.format("%s %s", arriveTime, " 到达"))
                    .setForegroundColor(Utils.getColor(R.color.color_666)).create();
            // The line reads "after flight arrival", then N minutes in a highlight color, then
            // "board", all at size 12; a delay of 30 gives 30 followed by the minutes word. A null
            // delay prints 0, but the line is hidden below.
            SpannableStringBuilder delySpanBuilder = new SpanUtils()
                    .append("航班到达后 ").setFontSize(12, true).setForegroundColor(Utils.getColor(R.color.color_666))
                    .append((detailBean.getRoutes().getFlightDelay() == null ? 0 : detailBean.getRoutes().getFlightDelay().intValue()) + "分钟").setForegroundColor(Color.parseColor("#FE624B")).setFontSize(12, true)
                    .append(" 上车").setFontSize(12, true).setForegroundColor(Utils.getColor(R.color.color_666)).create();

            holder.dateTimeTv.setText(arriveSpanBuilder);

            // Visibility follows whether a delay exists, but the text is set either way.
            if (detailBean.getRoutes().getFlightDelay() == null) {
                holder.carDateTimeTv.setVisibility(View.GONE);
            } else {
                holder.carDateTimeTv.setVisibility(View.VISIBLE);
            }

            holder.carDateTimeTv.setText(delySpanBuilder);


        } else if ("4".equals(String.valueOf(detailBean.getServiceType()))) {

            //routes 可能为空
            if (null != detailBean.getRoutes() && !NiceUtil.isEmpty(detailBean.getRoutes().getFlightArrive())) {
                // Type 4 sets only the time line; the delay line keeps its previous text and
                // visibility.
                holder.dateTimeTv.setText(TimeUtils.dateToFormat(detailBean.getRoutes().getFlightArrive(),
                        "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm"));
            }

        } else {
            // A departDate of 0 means unset, so the trip date is used instead. Missing routes also
            // fall back to the trip date.
            holder.dateTimeTv.setText(TimeUtils.longToString(detailBean.getRoutes() == null || detailBean.getRoutes().getDepartDate() == 0 ? detailBean.getTripDate() : detailBean.getRoutes().getDepartDate(), "MM-dd HH:mm"));
            // Other types clear and hide the delay line, so a recycled holder cannot show an
            // earlier flight's delay.
            holder.carDateTimeTv.setText("");

            holder.carDateTimeTv.setVisibility(View.GONE);

        }


        if (detailBean.getExtendData() != null) {
            // seatNum is put into a "seats N people" text, so 4 gives 可乘坐4人; with no extend data
            // the view is left unchanged.
            ViewUtils.setTextAutoVisibility(holder.xingliTv, detailBean.getExtendData().getSeatNum(), seatNum -> "可乘坐" + seatNum + "人");
        }

        // Without routes, the planned depart and arrive texts are shown.
        if (detailBean.getRoutes() == null) {
            holder.carLocationStartTv.setText(detailBean.getDepart());
            holder.carLocationEndTv.setText(detailBean.getArrive());
        } else {
            // Actual route addresses win when non-empty; TextUtils.isEmpty treats null and the
            // empty string alike, and both fall back to the planned address.
            if (TextUtils.isEmpty(detailBean.getRoutes().getRealDepart())) {
                holder.carLocationStartTv.setText(detailBean.getDepart());
            } else {
                holder.carLocationStartTv.setText(detailBean.getRoutes().getRealDepart());
            }
            if (TextUtils.isEmpty(detailBean.getRoutes().getRealArrive())) {
                holder.carLocationEndTv.setText(detailBean.getArrive());
            } else {
                holder.carLocationEndTv.setText(detailBean.getRoutes().getRealArrive());
            }
        }


        // With no driver, the car-type line takes the large title style and the driver and phone
        // views are hidden.
        if (null == detailBean.getDriver()) {
            holder.carTypeNameTv.setTextAppearance(holder.itemView.getContext(), R.style.bigTitleTheme);
            ViewUtil.setVisibleOrGoneOfViews(View.GONE, holder.carUserPhoneTv, holder.carDriverNameTv);
        } else {
            // With a driver, the type line uses the info style, the driver view shows plate and
            // model joined by a middle dot, and carUserPhoneTv shows the driver's name.
            holder.carTypeNameTv.setTextAppearance(holder.itemView.getContext(), R.style.infoTheme);
            ViewUtil.setVisibleOrGoneOfViews(View.VISIBLE, holder.carUserPhoneTv, holder.carDriverNameTv);
            holder.carDriverNameTv.setText(detailBean.getDriver().getPlateNo() + " · " + detailBean.getDriver().getCarModel());

            holder.carUserPhoneTv.setText(detailBean.getDriver().getDriverName());

        }
    }

    /**
     * Maps the codes SQ, DD and SZ to their display names and any other code to an empty string; a
     * null platform throws, as any switch on a null String does.
     */
    public static String getPlatform(String platform) {
        switch (platform) {
            case "SQ":
                return "首汽专车";
            case "DD":
                return "滴滴出行";
            case "SZ":
                return "神州专车";
            default:
                return "";
        }
    }

    /**
     * Holds the card's views; ButterKnife.bind in the constructor fills every annotated field by
     * its id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_status_img)
        ImageView orderStatusImg;
        @BindView(R.id.topSpace)
        Space topSpace;
        @BindView(R.id.car_driver_name_tv)
        TextView carDriverNameTv;
        @BindView(R.id.car_type_name_tv)
        TextView carTypeNameTv;
        @BindView(R.id.car_type_n_tv)
        TextView carTypeNTv;
        @BindView(R.id.car_user_phone_tv)
        TextView carUserPhoneTv;
        @BindView(R.id.xingli_tv)
        TextView xingliTv;
        @BindView(R.id.taxi_plane_no_tv)
        TextView taxiPlaneNoTv;
        @BindView(R.id.date_time_tv)
        TextView dateTimeTv;
        @BindView(R.id.marker_layout)
        LinearLayout markerLayout;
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
        @BindView(R.id.carOrderTitleTv)
        TextView carOrderTitleTv;
        @BindView(R.id.card)
        CardView card;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
