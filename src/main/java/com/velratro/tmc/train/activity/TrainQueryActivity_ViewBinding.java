/*
 * Binds the views of a train query screen to fields of a TrainQueryActivity and sends clicks from
 * eleven views to that activity's single onClick method. The constructor looks up each view by id
 * inside a source view and assigns it to the activity. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind reverses this by clearing the
 * activity's twelve view fields, detaching every stored listener and dropping its own references,
 * and it can succeed only once per instance.
 */
package com.velratro.tmc.train.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TrainQueryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind recognises that the
     * bindings were already released.
     */
    private TrainQueryActivity target;

    /**
     * Each of these eleven fields holds one clickable view so unbind can remove its listener.
     * Several of them are not kept anywhere else.
     */
    private View view2131233765;
    private View view2131233051;
    private View view2131233800;
    private View view2131233801;
    private View view2131233756;
    private View view2131233759;
    private View view2131233754;
    private View view2131233755;
    private View view2131233760;
    private View view2131233757;
    private View view2131233758;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * in place, or the required lookups below fail.
     */
    public TrainQueryActivity_ViewBinding(TrainQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id not found under source makes the Utils lookup fail, and the quoted description is
     * used to name the missing field or method in the error.
     */
    public TrainQueryActivity_ViewBinding(final TrainQueryActivity target, View source) {
        this.target = target;

        View view;
        // rootView is kept as a plain View, with no type check and no listener.
        target.rootView = Utils.findRequiredView(source, R.id.activity_train_home, "field 'rootView'");
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.train_home_from, "field 'tv_from'", TextView.class);
        target.tv_to = Utils.findRequiredViewAsType(source, R.id.train_home_to, "field 'tv_to'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.train_home_date, "field 'tv_date'", TextView.class);
        target.tv_datedesc = Utils.findRequiredViewAsType(source, R.id.train_home_datedesc, "field 'tv_datedesc'", TextView.class);
        target.tv_traintype = Utils.findRequiredViewAsType(source, R.id.train_home_traintype, "field 'tv_traintype'", TextView.class);
        target.tv_persons = Utils.findRequiredViewAsType(source, R.id.train_home_persons, "field 'tv_persons'", TextView.class);
        // This view feeds both a field and a click handler, so it is assigned to ll_policy and
        // also kept in view2131233765 for unbind.
        view = Utils.findRequiredView(source, R.id.train_home_policy_ll, "field 'll_policy' and method 'onClick'");
        target.ll_policy = view;
        view2131233765 = view;
        // The listener calls onClick on the constructor parameter, not on this.target, so the
        // activity stays referenced by the view until unbind removes the listener. The debouncing
        // base class drops a repeat click that arrives before an earlier one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.plane_home_back, "field 'ivBack' and method 'onClick'");
        // castView checks that the view already found is an ImageView before it is assigned. The
        // listener below goes on that same view object.
        target.ivBack = Utils.castView(view, R.id.plane_home_back, "field 'ivBack'", ImageView.class);
        view2131233051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView only gets a field; it receives no click listener, so unbind needs no
        // stored reference for it.
        target.listView = Utils.findRequiredViewAsType(source, R.id.plane_home_lv, "field 'listView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.train_message, "field 'tvMessage' and method 'onClick'");
        target.tvMessage = Utils.castView(view, R.id.train_message, "field 'tvMessage'", TextView.class);
        view2131233800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = Utils.castView(view, R.id.train_order, "field 'tvOrder'", TextView.class);
        view2131233801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the click areas for from, to, change, date, train type, person and query
        // are never stored on the activity. These private fields are the only place they are kept,
        // and onClick must tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.train_home_click_from, "method 'onClick'");
        view2131233756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_home_click_to, "method 'onClick'");
        view2131233759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_home_click_change, "method 'onClick'");
        view2131233754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_home_click_date, "method 'onClick'");
        view2131233755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_home_click_traintype, "method 'onClick'");
        view2131233760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_home_click_person, "method 'onClick'");
        view2131233757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_home_click_query, "method 'onClick'");
        view2131233758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrainQueryActivity target = this.target;
        // A second call finds target null and throws instead of touching fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a later call hits the check above even though the local copy
        // is still used below.
        this.target = null;

        // Nulling these fields releases the views from the activity. Code that reads them after
        // unbind will see null.
        target.rootView = null;
        target.tv_from = null;
        target.tv_to = null;
        target.tv_date = null;
        target.tv_datedesc = null;
        target.tv_traintype = null;
        target.tv_persons = null;
        target.ll_policy = null;
        target.ivBack = null;
        target.listView = null;
        target.tvMessage = null;
        target.tvOrder = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would still
        // hold the listener, and through it the activity.
        view2131233765.setOnClickListener(null);
        view2131233765 = null;
        view2131233051.setOnClickListener(null);
        view2131233051 = null;
        view2131233800.setOnClickListener(null);
        view2131233800 = null;
        view2131233801.setOnClickListener(null);
        view2131233801 = null;
        view2131233756.setOnClickListener(null);
        view2131233756 = null;
        view2131233759.setOnClickListener(null);
        view2131233759 = null;
        view2131233754.setOnClickListener(null);
        view2131233754 = null;
        view2131233755.setOnClickListener(null);
        view2131233755 = null;
        view2131233760.setOnClickListener(null);
        view2131233760 = null;
        view2131233757.setOnClickListener(null);
        view2131233757 = null;
        view2131233758.setOnClickListener(null);
        view2131233758 = null;
    }
}
