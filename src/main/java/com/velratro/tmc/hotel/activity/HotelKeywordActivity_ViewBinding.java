/*
 * Binds a HotelKeywordActivity to its layout. The keyword EditText gets a TextWatcher that
 * forwards each text change to onTextChange, the delete icon calls onClearClick, and the back icon
 * calls onBack. The RecyclerView is stored for the activity's use. The watcher and the clickable
 * views are held in fields so unbind can remove exactly the listeners added here, and unbind
 * throws if called again.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelKeywordActivity_ViewBinding implements Unbinder {
    private HotelKeywordActivity target;

    private View view2131231829;
    /**
     * Kept because removeTextChangedListener needs the same instance that was added; a newly built
     * watcher would not match it.
     */
    private TextWatcher view2131231829TextWatcher;
    private View view2131231828;
    private View view2131231827;

    public HotelKeywordActivity_ViewBinding(HotelKeywordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotelKeywordActivity_ViewBinding(final HotelKeywordActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once, cast to EditText for the field, and then reused as a TextView
        // to add the watcher.
        view = Utils.findRequiredView(source, R.id.hotel_keyword_et, "field 'et' and method 'onTextChange'");
        target.et = Utils.castView(view, R.id.hotel_keyword_et, "field 'et'", EditText.class);
        view2131231829 = view;
        // Only onTextChanged forwards anything, passing the current text and dropping the start,
        // before and count arguments, so onTextChange runs on every edit, deletions included.
        view2131231829TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131231829TextWatcher);
        view = Utils.findRequiredView(source, R.id.hotel_keyword_delete, "field 'ivDel' and method 'onClearClick'");
        target.ivDel = Utils.castView(view, R.id.hotel_keyword_delete, "field 'ivDel'", ImageView.class);
        view2131231828 = view;
        // Unlike the other bindings, these handlers take no view argument, since each id calls its
        // own method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_keyword_back, "field 'hotelKeywordBack' and method 'onBack'");
        target.hotelKeywordBack = Utils.castView(view, R.id.hotel_keyword_back, "field 'hotelKeywordBack'", ImageView.class);
        view2131231827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.hotelKeywordLv = Utils.findRequiredViewAsType(source, R.id.hotel_keyword_lv, "field 'hotelKeywordLv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HotelKeywordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; the watcher is then removed through the stored instance, which
        // must happen before that reference is nulled.
        target.et = null;
        target.ivDel = null;
        target.hotelKeywordBack = null;
        target.hotelKeywordLv = null;

        ((TextView) view2131231829).removeTextChangedListener(view2131231829TextWatcher);
        view2131231829TextWatcher = null;
        view2131231829 = null;
        view2131231828.setOnClickListener(null);
        view2131231828 = null;
        view2131231827.setOnClickListener(null);
        view2131231827 = null;
    }
}
