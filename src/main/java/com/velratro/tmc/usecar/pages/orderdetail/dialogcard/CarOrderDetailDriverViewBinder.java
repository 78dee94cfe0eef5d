/*
 * Renders the driver section of a car order detail bottom dialog as one multitype list item.
 * onCreateViewHolder inflates the driver layout, and ViewHolder binds its views through
 * ButterKnife. On each bind, both phone text views get a click listener for the current order from
 * the base class's clickListener. setData then fills in plate number, car model, driver name and
 * mobile from the order's driver, or hides the whole card when the order has no driver.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.niceutil.NiceUtil;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailDriverViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailDriverViewBinder.ViewHolder> {
    private HotelApprovePersionStateAdapter approveAdapter;
    private ExpandHelper expandHelper = new ExpandHelper();
    //多类型 adapter 基础库
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();

    private Items items = new Items();

    public CarOrderDetailDriverViewBinder(OnItemAllClickListener<CarOrderDetail> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_car_order_detail_driver_bottom_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CarOrderDetail item) {
        // Each call asks the shared clickListener for a listener tied to this item, so both phone
        // views report the same CarOrderDetail.
        holder.carUserPhoneTv.setOnClickListener(clickListener.onItemClick(item));
        holder.carPhoneTv.setOnClickListener(clickListener.onItemClick(item));
        setData(holder, item.getDetailBean());
    }

    private void setData(ViewHolder holder, TaxiOrderDetail detailBean) {
        // Holders are recycled, so the VISIBLE call below is needed to restore a card hidden by an
        // earlier bind of an order without a driver.
        if (detailBean.getDriver() != null) {
            // Every driver value passes through NiceUtil.defaultString before it is shown.
            holder.carPlaneNoTv.setText(NiceUtil.defaultString(detailBean.getDriver().getPlateNo()));
            holder.carModelTv.setText(NiceUtil.defaultString(detailBean.getDriver().getCarModel()));
            holder.carUserNameTv.setText(NiceUtil.defaultString(detailBean.getDriver().getDriverName()));
            // The driver's mobile goes into carPhoneTv, the view the click listener above is also
            // attached to.
            holder.carPhoneTv.setText(NiceUtil.defaultString(detailBean.getDriver().getDriverMobile()));
            holder.card3.setVisibility(View.VISIBLE);
        } else {
            holder.card3.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_plane_no_tv)
        TextView carPlaneNoTv;
        @BindView(R.id.car_model_tv)
        TextView carModelTv;
        @BindView(R.id.car_user_name_tv)
        TextView carUserNameTv;
        @BindView(R.id.car_user_phone_tv)
        TextView carUserPhoneTv;
        @BindView(R.id.car_phone_tv)
        TextView carPhoneTv;
        @BindView(R.id.card3)
        CardView card3;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching _ViewBinding class. The fields
            // stay null if this is skipped.
            ButterKnife.bind(this, itemView);
        }
    }
}
