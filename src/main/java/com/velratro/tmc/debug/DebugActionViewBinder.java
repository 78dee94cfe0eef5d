/*
 * Shows each DebugAction as a name and a switch. A switch change runs the action's function with
 * the current isUsing value, stores the result back into isUsing and forces the switch to match.
 * The function's result, not the tap, therefore decides the final state.
 */
package com.velratro.tmc.debug;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

public class DebugActionViewBinder extends ItemViewBinder<DebugAction, DebugActionViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_debug_action, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull DebugAction debugAction) {
        viewHolder.nameTv.setText(debugAction.getName());

        // The listener is set before the setChecked below, so on a reused holder whose switch
        // state differs from isUsing, that call fires the listener and runs the action.
        viewHolder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            debugAction.isUsing = debugAction.getRun()
                    .run(debugAction.isUsing);
            // If the result differs from isChecked, this call fires the listener again. With
            // Controller's action, a tap to on runs run(false), gets false and turns the switch
            // off; that runs run(false) once more and then stops, because the state no longer
            // changes.
            buttonView.setChecked(debugAction.isUsing);      //复位状态

        });

        viewHolder.switchView.setChecked(debugAction.isUsing);      //复位状态

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.switch_view)
        Switch switchView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
