package com.velratro.tmc.train.adapter;

import android.content.Context;
import android.content.Intent;

import com.velratro.tmc.plane.activity.InsuranceDescActivity;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceBeanRecommendVB;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Insurances offered with a train ticket (the booking in TrainListActivity, the change in
 * TrainAlterConfirmActivity), in rows of the flights' InsuranceBeanRecommendVB: a tap on a row ticks
 * or unticks it (a must-buy one stays ticked) and tells the screen, a tap on its name opens the
 * descriptions of all of them.
 */
public class TrainInsuranceAdapter extends MultiTypeAdapter {

    /**
     * Kept apart from the adapter's items so the descriptions screen gets the same beans the rows
     * tick. Only show() fills it.
     */
    private final ArrayList<InsuranceBean> insurances = new ArrayList<>();

    public TrainInsuranceAdapter(final Context context, final Runnable onChange) {
        register(InsuranceBean.class, new InsuranceBeanRecommendVB(new OnItemClick<InsuranceBean>() {
            @Override
            public void onClick(InsuranceBean bean) {
                toggle(bean);
            }

            @Override
            public void onUse(InsuranceBean bean) {
                toggle(bean);
            }

            @Override
            public void onEdit(InsuranceBean bean) {
                Intent intent = new Intent(context, InsuranceDescActivity.class);
                intent.putExtra("insuranceBean", bean);
                // The whole offered list goes along so the descriptions screen can show all of
                // them, not only the one tapped.
                intent.putExtra("insuranceBeans", insurances);
                context.startActivity(intent);
            }

            private void toggle(InsuranceBean bean) {
                // Must-buy insurances ignore taps, so they stay ticked as show() set them, and the
                // screen is not told.
                if (Boolean.TRUE.equals(bean.getIsMust())) {
                    return;
                }
                bean.setChecked(!bean.isChecked());
                notifyDataSetChanged();
                // Runs after the tick has changed, so the screen reads the new state.
                onChange.run();
            }
        }));
        setItems(new Items());
    }

    /**
     * Shows these insurances, the must-buy ones ticked.
     */
    public void show(List<InsuranceBean> offered) {
        // Clears before adding, so a second call replaces the list rather than appending to it.
        insurances.clear();
        insurances.addAll(offered);
        // Ticks the must-buy beans themselves, so chosen() sees them as ticked too.
        for (InsuranceBean bean : insurances) {
            if (Boolean.TRUE.equals(bean.getIsMust())) bean.setChecked(true);
        }
        setItems(new Items(insurances));
        notifyDataSetChanged();
    }

    /**
     * The ticked insurances, the basic ones first.
     */
    public static List<InsuranceBean> chosen(InsuranceRoot root) {
        List<InsuranceBean> chosen = new ArrayList<>();
        // With no insurance data the list is empty, so names() gives "不购买保险" and price() gives 0.
        if (root == null) return chosen;
        // Basics are copied first so they come ahead of the recommended ones in the result.
        List<InsuranceBean> all = new ArrayList<>(root.getBasics());
        all.addAll(root.getRecommend());
        for (InsuranceBean bean : all) {
            if (bean.isChecked()) chosen.add(bean);
        }
        return chosen;
    }

    /**
     * The names of the insurances chosen, or "不购买保险".
     */
    public static String names(List<InsuranceBean> chosen) {
        StringBuilder names = new StringBuilder();
        for (InsuranceBean bean : chosen) {
            // Comma only between names, e.g. A and B give "A,B".
            names.append(names.length() == 0 ? "" : ",").append(bean.getName());
        }
        return names.length() == 0 ? "不购买保险" : names.toString();
    }

    /**
     * What the insurances chosen cost a passenger.
     */
    public static double price(List<InsuranceBean> chosen) {
        double price = 0;
        // Per passenger: e.g. sale prices 20 and 30 give 50.
        for (InsuranceBean bean : chosen) price += bean.getSalePrice();
        return price;
    }
}
