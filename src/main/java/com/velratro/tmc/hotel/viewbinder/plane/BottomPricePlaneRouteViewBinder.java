/*
 * Fills one flight leg's price breakdown row: ticket price, airport and fuel tax, insurance and
 * service fee. Each part is shown as a title, a per-passenger label and a total of value times
 * passenger count. The adapter's item count selects between two row layouts, and it also decides
 * whether the one-way or the round-trip fee rules apply. For round trips, the leg at position 0
 * stores its pre-fee total in firstFwf, and the other leg reads that value to show its own service
 * fee. The first leg must therefore be bound before the second on the same binder.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.ifunction.IFunction;

class BottomPricePlaneRouteViewBinder extends BaseClickItemViewBinder<PlaneRouteBeanWF, BottomPricePlaneRouteViewBinder.ViewHolder> {


    public BottomPricePlaneRouteViewBinder(OnItemAllClickListener<PlaneRouteBeanWF> onItemAllClickListener) {
        super(onItemAllClickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // The item count is read when the holder is created, so a recycled holder keeps the layout
        // chosen for the count at that moment.
        View root = inflater.inflate(getAdapter().getItemCount() == 1?R.layout.item_filter_plane_route_view:R.layout.item_filter_plane_route_view2, parent, false);

        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final PlaneRouteBeanWF item) {
        holder.routeTypeTv.setText(item.getRouteType());
        holder.routeTypeBx.setText(item.getRouteType());


        // The price row is hidden when the price is 0, but its texts are still filled just below.
        holder.price_lay.setVisibility(item.getCangweiBean().getPrice() == 0 ? View.GONE : View.VISIBLE);
        // The round-trip ticket title is used whenever the adapter holds more than one item.
        setValue(holder.priceTitleTv,holder.priceSizeTv,holder.priceCountTv,getAdapter().getItemCount() == 1 ? "票价":"往返票价",item.getCangweiBean().getPrice(),item.getPsgSize());

        // When both insurance amounts are zero, the section is hidden and its texts keep whatever
        // an earlier bind left in them.
        if (item.getBaoxian() == 0 && item.getReBaoxian() == 0){
            holder.bxLayout.setVisibility(View.GONE);
        } else {
            if (item.getBaoxian() != 0 && item.getReBaoxian() != 0) {
                // With both amounts present, the total is their sum times passengers; for example,
                // 30 and 20 with 2 passengers gives 50 × 2 = 100, while the label lists each
                // amount times 2.
                setValue(holder.baoxianTitleTv,holder.baoxianSizeTv,holder.baoxianCountTv,"保险",item.getBaoxian() + item.getReBaoxian(),item.getPsgSize(),item.getBaoxian() + "x" + item.getPsgSize() + "+"
                        + item.getReBaoxian() + "x" + item.getPsgSize());
            } else if (item.getReBaoxian() != 0) {
                setValue(holder.baoxianTitleTv,holder.baoxianSizeTv,holder.baoxianCountTv,"保险",item.getReBaoxian(),item.getPsgSize(),item.getReBaoxian() + "x" + item.getPsgSize());
            } else {
                setValue(holder.baoxianTitleTv,holder.baoxianSizeTv,holder.baoxianCountTv,"保险",item.getBaoxian(),item.getPsgSize(),item.getBaoxian() + "x" + item.getPsgSize() );
            }
            holder.bxLayout.setVisibility(View.VISIBLE);
        }
        // The tax section is always filled; its total is (airport tax + fuel tax) × passengers,
        // and its label lists each tax times passengers.
        setValue(holder.jijianTitleTv,holder.jijianSizeTv,holder.jijianCountTv,"机建/燃油",item.getBean().getAirporttax() + item.getBean().getFueltax(),item.getPsgSize(),
                item.getBean().getAirporttax() + "x" + item.getPsgSize() + "+"
                        + item.getBean().getFueltax() + "x" + item.getPsgSize());

        // isShow is a one-element array so that the anonymous callback can write into it; it is
        // read after getFuwufeiWF returns and stays false unless the callback runs during that
        // call.
        boolean [] isShow = {false};
        // The fee base is ticket price plus both taxes plus getBaoxian; getReBaoxian does not
        // enter it. Element 0 of the result is the per-passenger fee that is shown.
        double []  fuwufeiWF = AdminViewRuleUtil.INS.getFuwufeiWF(AdminViewRuleUtil.INS.getPlaneFuWuFei(), item.getCangweiBean().getPrice() + (item.getBean().getAirporttax() + item.getBean().getFueltax()) + item.getBaoxian(), 0, 0, new IFunction.Apply<Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean) {
                return isShow[0] = aBoolean;
            }
        });

        if (getAdapter().getItemCount() == 1){ //单程币
            if (isShow[0]){
                holder.fuwufeeLayout.setVisibility(View.VISIBLE);
                setValue(holder.fuwufeeTitleTv,holder.fuwufeeSizeTv,holder.fuwufeeCountTv,"服务费",fuwufeiWF[0],item.getPsgSize());
            } else {
                holder.fuwufeeLayout.setVisibility(View.GONE);
            }
        } else { //往返币
            // Position 0 in the adapter is treated as the first leg of the round trip.
            boolean isFirstLeg = holder.getAdapterPosition() == 0;
            // The first leg never shows a fee here; the second leg shows one only after position 0
            // has set firstFwf on this binder.
            if (isShow[0] && !isFirstLeg && firstFwf != null){
                holder.fuwufeeLayout.setVisibility(View.VISIBLE);
                // When element 1 equals 1, the fee from getFuwufeiWF is shown; otherwise
                // getFuwufei is called again on this leg's total plus the first leg's stored
                // total.
                if (fuwufeiWF[1] == 1){
                    setValue(holder.fuwufeeTitleTv,holder.fuwufeeSizeTv,holder.fuwufeeCountTv,"服务费",fuwufeiWF[0],item.getPsgSize());
                } else {
                    setValue(holder.fuwufeeTitleTv,holder.fuwufeeSizeTv,holder.fuwufeeCountTv,"服务费",AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getPlaneFuWuFei(), item.getCangweiBean().getPrice() + firstFwf + (item.getBean().getAirporttax() + item.getBean().getFueltax()) + item.getBaoxian(), 0, 0,null),item.getPsgSize());
                }
            } else {
                holder.fuwufeeLayout.setVisibility(View.GONE);
            }

            // The row at the first adapter position sets firstFwf each time it binds, so a rebind
            // after a scroll or a new pair of routes records the current first leg's total.
            if (isFirstLeg){
                firstFwf = item.getCangweiBean().getPrice() + (item.getBean().getAirporttax() + item.getBean().getFueltax()) + item.getBaoxian();
            }
        }


    }

    /**
     * Passes an empty remark, so the label becomes value "x" size; for example, 100.0 and 2 give
     * the label "100.0x2" and the total "200.0".
     */
    private void setValue(TextView priceTitleTv, TextView priceSizeTv, TextView priceCountTv, String title, Double value, int size) {
        setValue(priceTitleTv,priceSizeTv,priceCountTv,title,value,size,"");
    }
    /**
     * value is unboxed, so a null value throws a NullPointerException; the total is the double
     * product turned into a string.
     */
    private void setValue(TextView priceTitleTv, TextView priceSizeTv, TextView priceCountTv, String title, Double value, int size ,String beizhu) {
        priceTitleTv.setText(title);
        priceSizeTv.setText(TextUtils.isEmpty(beizhu) ? (value + "x" + size) : beizhu);
        priceCountTv.setText(value * size + "");
    }

    /**
     * The first leg's pre-fee total; it stays null until position 0 binds and is shared by every
     * row of the adapter this binder is registered with.
     */
    private Double firstFwf;


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.price_lay)
        View price_lay;
        @BindView(R.id.route_type_tv)
        TextView routeTypeTv;
        @BindView(R.id.route_type_bx)
        TextView routeTypeBx;

        @BindView(R.id.priceTitleTv)
        TextView priceTitleTv;
        @BindView(R.id.item_plane_recomment_seatnum)
        TextView itemPlaneRecommentSeatnum;
        @BindView(R.id.priceCountTv)
        TextView priceCountTv;
        @BindView(R.id.priceSizeTv)
        TextView priceSizeTv;
        @BindView(R.id.jijianTitleTv)
        TextView jijianTitleTv;
        @BindView(R.id.jijianCountTv)
        TextView jijianCountTv;
        @BindView(R.id.jijianSizeTv)
        TextView jijianSizeTv;
        @BindView(R.id.baoxianTitleTv)
        TextView baoxianTitleTv;
        @BindView(R.id.baoxianCountTv)
        TextView baoxianCountTv;
        @BindView(R.id.baoxianSizeTv)
        TextView baoxianSizeTv;
        @BindView(R.id.fuwufeeTitleTv)
        TextView fuwufeeTitleTv;
        @BindView(R.id.fuwufeeCountTv)
        TextView fuwufeeCountTv;
        @BindView(R.id.fuwufeeSizeTv)
        TextView fuwufeeSizeTv;
        @BindView(R.id.fuwufee_layout)
        ConstraintLayout fuwufeeLayout;
        @BindView(R.id.bx_layout)
        ConstraintLayout bxLayout;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class,
            // and onBindViewHolder relies on them being set.
            ButterKnife.bind(this, view);
        }
    }
}
