/*
 * Shows the activity_lmonthly_bill_waiting layout through data binding and passes this activity to
 * it as self. initView and initData run after that, and both are still empty.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.databinding.ActivityLmonthlyBillWaitingBinding;

public class LMonthlyBillWaitingActivity extends LibBaseActivity {

    private ActivityLmonthlyBillWaitingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setSelf and the init methods run, because they reach the
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lmonthly_bill_waiting);
        mBinding.setSelf(this);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {

    }
}
