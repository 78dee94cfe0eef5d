/*
 * Shows ActivityBean entries as rows in a multitype RecyclerView list. Each row is inflated from
 * item_activity_bean and shows the target class's simple name and the entry's label. A click
 * starts that Activity through Utils.startAct. Holder fields are filled by ButterKnife through the
 * generated ActivityBeanViewBinder$ViewHolder_ViewBinding class.
 */
package com.velratro.tmc.base.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class ActivityBeanViewBinder extends ItemViewBinder<ActivityBean, ActivityBeanViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ActivityBeanViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_activity_bean, parent, false);
        return new ActivityBeanViewBinder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ActivityBeanViewBinder.ViewHolder holder, ActivityBean activityBean) {
        // Throws NullPointerException if the entry has no class set.
        holder.classTv.setText(activityBean.getaClass().getSimpleName());
        holder.nameTv.setText(activityBean.getName());

        // The listener is replaced on every bind because holders are recycled, so each click uses
        // the bean that is bound to the row at that moment.
        holder.itemView.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                Utils.startAct(activityBean.getaClass());
            }
        });
    }

    /**
     * Fields are package-private, not private, so the generated binding class in the same package
     * can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_tv)
        TextView classTv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills classTv and nameTv through the generated binding; it throws if either view is
            // missing from the inflated layout.
            ButterKnife.bind(this, itemView);

        }
    }
}
