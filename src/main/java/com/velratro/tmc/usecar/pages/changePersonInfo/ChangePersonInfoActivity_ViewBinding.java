/*
 * Binds and unbinds the five views of ChangePersonInfoActivity by id. Butter Knife's helper
 * fetches each view from the decor view or from a given root and casts it to the field's type.
 */
package com.velratro.tmc.usecar.pages.changePersonInfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyEdittext;
import com.velratro.tmc.views.TitleView;

public class ChangePersonInfoActivity_ViewBinding implements Unbinder {
    private ChangePersonInfoActivity target;

    @UiThread
    public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'userPhoneEt'", MyEdittext.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ChangePersonInfoActivity target = this.target;
        // A second unbind throws; the target reference is cleared before its fields, so this
        // binding holds no activity afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.textView16 = null;
        target.userNameTv = null;
        target.userPhoneEt = null;
        target.saveBtn = null;
    }
}
