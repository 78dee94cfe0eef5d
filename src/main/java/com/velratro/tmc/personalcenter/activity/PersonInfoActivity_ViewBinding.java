/*
 * Connects PersonInfoActivity's profile rows and root layout to the views in a layout and releases
 * them again. The constructor finds each id under the source view and assigns it straight to the
 * matching field. unbind nulls the same fields. Each instance binds once, and a second unbind
 * throws IllegalStateException.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewYC;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; it guards against clearing twice.
     */
    private PersonInfoActivity target;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // The single-argument form searches the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
        this.target = target;

        // Thirteen rows are bound as ItemViewYC and the root as a LinearLayout. A missing id or a
        // view of another class makes findRequiredViewAsType throw, naming the field given in the
        // string.
        target.personInfoName = Utils.findRequiredViewAsType(source, R.id.person_info_name, "field 'personInfoName'", ItemViewYC.class);
        target.personInfoNo = Utils.findRequiredViewAsType(source, R.id.person_info_no, "field 'personInfoNo'", ItemViewYC.class);
        target.personInfoId = Utils.findRequiredViewAsType(source, R.id.person_info_id, "field 'personInfoId'", ItemViewYC.class);
        target.personInfoTel = Utils.findRequiredViewAsType(source, R.id.person_info_tel, "field 'personInfoTel'", ItemViewYC.class);
        target.personInfoEmail = Utils.findRequiredViewAsType(source, R.id.person_info_email, "field 'personInfoEmail'", ItemViewYC.class);
        target.personInfoDepart = Utils.findRequiredViewAsType(source, R.id.person_info_depart, "field 'personInfoDepart'", ItemViewYC.class);
        target.personInfoApprove = Utils.findRequiredViewAsType(source, R.id.person_info_approve, "field 'personInfoApprove'", ItemViewYC.class);
        target.personInfoLevel = Utils.findRequiredViewAsType(source, R.id.person_info_level, "field 'personInfoLevel'", ItemViewYC.class);
        target.personInfoBookRange = Utils.findRequiredViewAsType(source, R.id.person_info_bookRange, "field 'personInfoBookRange'", ItemViewYC.class);
        target.personInfoCostCenter = Utils.findRequiredViewAsType(source, R.id.person_info_costCenter, "field 'personInfoCostCenter'", ItemViewYC.class);
        target.personInfoProjectCenter = Utils.findRequiredViewAsType(source, R.id.person_info_projectCenter, "field 'personInfoProjectCenter'", ItemViewYC.class);
        target.personInfoApproveRule = Utils.findRequiredViewAsType(source, R.id.person_info_approveRule, "field 'personInfoApproveRule'", ItemViewYC.class);
        target.personInfoAddr = Utils.findRequiredViewAsType(source, R.id.person_info_addr, "field 'personInfoAddr'", ItemViewYC.class);
        target.activityPersonInfo = Utils.findRequiredViewAsType(source, R.id.activity_person_info, "field 'activityPersonInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // Throws on a repeated unbind, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor field for field; keep the two lists in step when adding a view.
        target.personInfoName = null;
        target.personInfoNo = null;
        target.personInfoId = null;
        target.personInfoTel = null;
        target.personInfoEmail = null;
        target.personInfoDepart = null;
        target.personInfoApprove = null;
        target.personInfoLevel = null;
        target.personInfoBookRange = null;
        target.personInfoCostCenter = null;
        target.personInfoProjectCenter = null;
        target.personInfoApproveRule = null;
        target.personInfoAddr = null;
        target.activityPersonInfo = null;
    }
}
