/*
 * Binds a TrainAlterDetailActivity's card, list and title views through ButterKnife's Utils, and
 * forwards list item clicks to the activity's onItemClick with only the position. unbind clears
 * those fields and removes the click listener.
 */
package com.velratro.tmc.train.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

public class TrainAlterDetailActivity_ViewBinding implements Unbinder {
    private TrainAlterDetailActivity target;

    /**
     * Kept so that unbind can still reach the list and remove its listener after target.lv has
     * been nulled.
     */
    private View lvView;

    public TrainAlterDetailActivity_ViewBinding(TrainAlterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrainAlterDetailActivity_ViewBinding(final TrainAlterDetailActivity target, View source) {
        this.target = target;

        target.cv = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_carView, "field 'cv'", TrainDetailCardView.class);
        View view;
        // Found once as a plain View, so the same instance serves both the cast field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.alter_train_detail_lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.alter_train_detail_lv, "field 'lv'", MyListView.class);
        lvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View clickedView,
                    int position,
                    long id
            ) {
                // Passes on only the position, so the activity must map it to its own data.
                target.onItemClick(position);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.train_alter_detail_title, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        TrainAlterDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cv = null;
        target.lv = null;
        target.titleView = null;

        ((AdapterView<?>) lvView).setOnItemClickListener(null);
        // The listener removed just before captured the activity, so detaching it and dropping
        // lvView leaves the list holding nothing that reaches the activity.
        lvView = null;
    }
}
