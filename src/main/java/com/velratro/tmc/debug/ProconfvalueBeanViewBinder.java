/*
 * Shows each product configuration entry as a list row, with the entry's name as a label and its
 * value in an editable field. The list creates row holders from a layout and fills their view
 * fields through ButterKnife, then reuses those holders for each item it binds.
 */
package com.velratro.tmc.debug;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.utils.Utils;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class ProconfvalueBeanViewBinder
        extends ItemViewBinder<ComSettingBean.ProductSetBean.ProconfvalueBean, ProconfvalueBeanViewBinder.ViewHolder>

{

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_proconfvalue_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ProconfvalueBeanViewBinder.ViewHolder holder, ComSettingBean.ProductSetBean.ProconfvalueBean data) {
        holder.keyTv.setText(data.getName());
        holder.valueEt.setText(data.getValue());
        // Each bind replaces the button's listener, so a reused holder never keeps the listener of
        // an earlier item. The click reads the field's text at click time, so it shows what the
        // user has typed, not the value bound here.
        holder.saveBtn.setOnClickListener(new ClickListener(v -> {
            Utils.toast("" + holder.valueEt.getText().toString());
        }));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.key_tv)
        TextView keyTv;
        @BindView(R.id.value_et)
        EditText valueEt;
        @BindView(R.id.save_btn)
        Button saveBtn;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; onBindViewHolder relies on them
            // being non-null.
            ButterKnife.bind(this, itemView);
        }
    }
}
