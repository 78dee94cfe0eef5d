/*
 * Connects the three row widgets of a holder to views found by id in a given root view, and clears
 * them again on unbind. The constructor fills the fields, so it has to run before any code reads
 * them; unbind may run only once.
 */
package com.velratro.tmc.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ProconfvalueBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private ProconfvalueBeanViewBinder.ViewHolder target;

    @UiThread
    public ProconfvalueBeanViewBinder$ViewHolder_ViewBinding(ProconfvalueBeanViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.keyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'keyTv'", TextView.class);
        target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'valueEt'", EditText.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before its fields, so a second unbind sees null and throws instead
        // of silently clearing again.
        ProconfvalueBeanViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyTv = null;
        target.valueEt = null;
        target.saveBtn = null;
    }
}
