/*
 * Renders the contact card of a car-order detail dialog, showing the contact's name and phone from
 * the order's contact map. The holder's views are bound when it is constructed, and each bind only
 * writes those two values into them.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.views.ItemViewCorner;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarOrderDetailContactCardViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailContactCardViewBinder.ViewHolder> {

    private HotelApprovePersionStateAdapter approveAdapter;
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();


    /**
     * The listener is handed to the base class; the bind code here wires no clicks itself.
     */
    public CarOrderDetailContactCardViewBinder(OnItemAllClickListener<CarOrderDetail> orderDetailClickListener) {
        super(orderDetailClickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent supplies the layout params while the
        // list attaches the view itself.
        View root = inflater.inflate(R.layout.item_car_order_detail_contact_card_bottom_dialog, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail item) {


        // Expects getContact() to be non-null; a missing "contactName" or "contactPhone" gives null.
        holder.carContactsName.setContent(item.getDetailBean().getContact().get("contactName"));
        holder.carContactsPhone.setContent(item.getDetailBean().getContact().get("contactPhone"));
    }


    /**
     * Holds the two ItemViewCorner rows and the card; ButterKnife.bind fills them from the
     * inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_contacts_name)
        ItemViewCorner carContactsName;
        @BindView(R.id.car_contacts_phone)
        ItemViewCorner carContactsPhone;
        @BindView(R.id.card6)
        CardView card6;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
