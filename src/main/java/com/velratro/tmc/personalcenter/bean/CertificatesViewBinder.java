/*
 * Renders Certificate items in a multitype RecyclerView list. onCreateViewHolder inflates
 * item_certificates, and the holder's views are filled by ButterKnife. onBindViewHolder shows the
 * default check image, the username, the masked number and the type name. It also attaches click
 * handlers, which it asks the supplied OnItemClick for on every bind, for the row, delete, edit
 * and set-default actions. getSafeString masks the document number before it is displayed.
 */
package com.velratro.tmc.personalcenter.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.SwipeMenuLayout;

import me.drakeet.multitype.ItemViewBinder;

public class CertificatesViewBinder extends ItemViewBinder<Certificate, CertificatesViewBinder.ViewHolder> {

    /**
     * Supplies one handler per action and item. Every bind calls it, so it must be non-null before
     * the list renders.
     */
    private OnItemClick<Certificate> clickListener;
    public CertificatesViewBinder(OnItemClick<Certificate> clickListener) {
        this.clickListener = clickListener;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_certificates, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Certificate info) {
        // The image follows isDefult, so a record with a null or non-1 flag shows unchecked.
        holder.isDefaultImg.setImageDrawable(Utils.getDrawable(info.isDefult() ? R.drawable.btn_checked_new_img : R.drawable.btn_unchecked_new_img));
        holder.nameTv.setText(info.getUsername());
        holder.idCardTv.setText(getSafeString(info.getCertificate()));


        holder.idCardTypeTv.setText(info.getCerttypeName());
        // Handlers are replaced on each bind, so a recycled holder acts on the Certificate it
        // currently shows.
        holder.itemView.setOnClickListener(clickListener.onItemClick(info));
        holder.btnDelete.setOnClickListener(clickListener.onDelClick(info));
        holder.card.setOnClickListener(clickListener.onEditClick(info));
        // The set-default button and the check image both trigger set-default, each through its
        // own call to onSetClick.
        holder.setDefultBtn.setOnClickListener(clickListener.onSetClick(info));
        holder.isDefaultImg.setOnClickListener(clickListener.onSetClick(info));
    }

    /**
     * 将证件号处理成安全的
     */
    public static final String getSafeString(String str){
        // A null number passes through unchanged rather than being masked.
        if(str==null){
            return str;
        }

        // Masking keeps the first 3 and last 4 characters, e.g. 18 characters give 3 + 11 stars
        // + 4.
        int length=str.length();
        StringBuilder builder=new StringBuilder();
        // Numbers too short to keep both ends apart are fully masked.
        if(length<7){
            for (int i = 0; i < length; i++) {
                builder.append("*");
            }
            return builder.toString();
        }
        // At exactly 7 characters the loop below adds no stars, so the whole string is kept. For
        // example, "1234567" gives "123" + "" + "4567".
        builder.append(str.subSequence(0,3));
        for (int i = 0; i < length-7; i++) {
            builder.append("*");
        }
        builder.append(str.subSequence(length-4,length));
        return builder.toString();
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class, and stay null if the layout lacks any of them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_default_img)
        ImageView isDefaultImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.id_card_type_tv)
        TextView idCardTypeTv;
        @BindView(R.id.id_card_tv)
        TextView idCardTv;
        @BindView(R.id.set_defult_btn)
        Button setDefultBtn;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.swi)
        SwipeMenuLayout swi;
        @BindView(R.id.card)
        CardView card;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
