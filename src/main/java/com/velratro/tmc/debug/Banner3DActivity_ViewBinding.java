/*
 * Fills the four view fields of Banner3DActivity by id from a root view and clears them again on
 * unbind; ButterKnife.bind(this) in the activity's onCreate connects the activity to this class.
 */
package com.velratro.tmc.debug;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class Banner3DActivity_ViewBinding implements Unbinder {
    private Banner3DActivity target;

    @UiThread
    public Banner3DActivity_ViewBinding(Banner3DActivity target) {
        // The decor view covers the whole window, so this must run after the layout is set, or the
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Banner3DActivity_ViewBinding(Banner3DActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
        target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'indicatorContainer'", RecyclerView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    }

    @Override
    public void unbind() {
        Banner3DActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView15 = null;
        target.bannerRV = null;
        target.indicatorContainer = null;
        target.info = null;
    }
}
