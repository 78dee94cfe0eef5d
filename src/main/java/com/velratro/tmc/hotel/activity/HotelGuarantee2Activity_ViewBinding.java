/*
 * Wires a HotelGuarantee2Activity to its layout. The constructor looks up each required view in
 * the source tree and stores it in the activity's fields. It attaches click listeners that all
 * route to the activity's onCommit with the clicked view. The four clickable views are also kept
 * in this object's own fields, so unbind can later detach their listeners. Construction must come
 * after the layout is set, and unbind may run only once.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class HotelGuarantee2Activity_ViewBinding implements Unbinder {
    private HotelGuarantee2Activity target;

    private View view2131231627;
    private View view2131231623;
    private View view2131231630;
    private View view2131231631;

    /**
     * Uses the window's decor view as the search root, so the content view must already be
     * inflated or the required lookups below fail.
     */
    public HotelGuarantee2Activity_ViewBinding(HotelGuarantee2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotelGuarantee2Activity_ViewBinding(final HotelGuarantee2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // only names the field in that error message.
        target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_card_number, "field 'card_num'", ItemView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.guarantee2_name, "field 'name'", ItemView.class);
        target.id_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_num, "field 'id_num'", TextView.class);
        // This view is both the id_type field and a click source, so it is fetched untyped once
        // and then cast, and the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.guarantee2_id_tv, "field 'id_type' and method 'onCommit'");
        target.id_type = Utils.castView(view, R.id.guarantee2_id_tv, "field 'id_type'", TextView.class);
        view2131231627 = view;
        // The listener captures the final target, which is why unbind must remove it;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
        target.valid_date = Utils.findRequiredViewAsType(source, R.id.guarantee2_valid_date, "field 'valid_date'", ItemView.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.guarantee2_cvv, "field 'cvv'", ItemView.class);
        target.cvv_rl = Utils.findRequiredView(source, R.id.guarantee2_cvv_rl, "field 'cvv_rl'");
        // The commit button and the two valid_wenhao views share onCommit with id_type, so the
        // handler must tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.guarantee2_commit, "method 'onCommit'");
        view2131231623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guarantee2_valid_wenhao, "method 'onCommit'");
        view2131231630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guarantee2_valid_wenhao2, "method 'onCommit'");
        view2131231631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HotelGuarantee2Activity target = this.target;
        // A second unbind fails fast here instead of reaching the already nulled listener fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card_num = null;
        target.name = null;
        target.id_num = null;
        target.id_type = null;
        target.valid_date = null;
        target.cvv = null;
        target.cvv_rl = null;

        // Detaching each listener drops its captured reference to the activity before the stored
        // view reference is cleared.
        view2131231627.setOnClickListener(null);
        view2131231627 = null;
        view2131231623.setOnClickListener(null);
        view2131231623 = null;
        view2131231630.setOnClickListener(null);
        view2131231630 = null;
        view2131231631.setOnClickListener(null);
        view2131231631 = null;
    }
}
