/*
 * Shows the activity_lmonthly_bill_returned layout through data binding and passes this activity
 * to it as self. initView and initData then run in that order, but neither has any steps yet.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.databinding.ActivityLmonthlyBillReturnedBinding;

public class LMonthlyBillReturnedActivity extends LibBaseActivity {

    private ActivityLmonthlyBillReturnedBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates the layout, installs it as the content view and returns the
        // generated binding, so mBinding is usable from here on.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lmonthly_bill_returned);
        mBinding.setSelf(this);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {

    }
}
