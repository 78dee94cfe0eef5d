/*
 * Changes the end date of an existing trip application. The approval number and the start and end
 * times arrive as intent extras. initData reads the extras and initView shows the number as the
 * title and fills both date fields. Tapping the end field opens CldActivity with request code 50,
 * and onActivityResult takes the picked date and checks it against the start date. submit sends
 * the company id, employee id, order number and end time through RetrofitUtil.update, and the
 * screen closes with result 200 after a success or after the user dismisses the error dialog.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.TitleView;

import java.util.LinkedHashMap;
import java.util.Map;

import net.my.lib.util.ToastUtil;

public class AlterApplyNoActivity extends BaseActivity {

    TextInputLayout startDateInpute;
    TextInputLayout endDateInpute;
    private EditText etStartDateInput;
    private EditText etEndDateInput;
    private String startTime;
    private String endTime;

    /**
     * Comes from the intent and is used both as the screen title and as orderNo in submit.
     */
    private String approvalno;

    @Override
    protected void initData() {
        // initView and submit read these fields, so they stay null until this method has run.
        Intent intent = getIntent();
        approvalno = intent.getStringExtra("approvalno");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
    }

    @Override
    protected void initView() {
        TitleView trainListTitle = (TitleView) findViewById(R.id.train_list_title);
        trainListTitle.setTitle(approvalno);

        startDateInpute = (TextInputLayout) findViewById(R.id.apply_trip_start_date_input_layout);
        endDateInpute = (TextInputLayout) findViewById(R.id.apply_trip_end_date_input_layout);

        startDateInpute.setHint("开始日期");
        etStartDateInput = startDateInpute.getEditText();
        endDateInpute.setHint("结束日期");
        etEndDateInput = endDateInpute.getEditText();
        // Only the end field gets a click listener; the start date is shown but cannot be changed
        // here.
        etStartDateInput.setText(startTime);

        etEndDateInput.setText(endTime);
        etEndDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AlterApplyNoActivity.this, CldActivity.class);
                intent.putExtra("KEY_SELECTED_DATE_1", endTime);

                // Request code 50 is the case that onActivityResult matches to take the returned
                // date.
                startActivityForResult(intent, 50);
            }
        });

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_chu_chai_alter;
    }

    public void submit(View view) {
        Map<String, String> map = new LinkedHashMap<>();
        // Company and employee ids come from the user object stored through SpUtil.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(user.getCompanyid()));
        map.put("empid", String.valueOf(user.getId()));
        map.put("orderNo", approvalno);
        // The time of day is appended to the chosen value, so an end time in yyyy-MM-dd form
        // becomes "yyyy-MM-dd 23:59:59", the last second of that day.
        map.put("endTime", endTime+" 23:59:59");
        RetrofitUtil.update(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int num, String msg, Object extra) {
                // Only code 200 counts as success; any other code shows the server's message in a
                // dialog instead of closing.
                if (num == 200) {
                    ToastUtil.show(msg);
                    setResult(200);
                    finish();
                } else {

                    // Only the left "got it" button acts: it also sets result 200 and closes, so
                    // the caller gets 200 on both paths. The right button has an empty label and
                    // does nothing.
                    DialogUtil.showDialog(context, "提示", "知道了", "", bean.getMsg(), new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            setResult(200);
                            finish();

                        }

                        @Override
                        public void onRightClick() {


                        }
                    });
                }

                return false;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                // A network failure leaves the screen open and shows no message.
                return false;
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 50:
                // Leaving the calendar without a choice gives null data, and endTime stays
                // unchanged.
                if (data == null)
                    break;
                String result = data.getStringExtra("KEY_RESULT_FIRST");
                if (result == null)
                    break;

                // endTime is replaced before the range check; a rejected date is put back to the
                // previous value so submit() never sends it.
                String previousEndTime = endTime;
                endTime = result;
                etEndDateInput.setText(result);

                // With no start time there is nothing to compare against, so the picked end date
                // is kept without a check.
                if (startTime == null || endTime == null)
                    break;
                long startTimeMM = TimeUtils.getDateFormatToLong(startTime);
                long endTimeMM = TimeUtils.getDateFormatToLong(endTime);
                // The cast applies to the difference before dividing; only the sign of days is
                // used, so a start date after the end date restores the previous end date.
                int days = (int) (endTimeMM - startTimeMM) / (24 * 60 * 60);
                // A negative day count means the new end date falls before the start date.
                if (days < 0) {
                    // The toast says the end date of a trip application cannot be earlier than its
                    // start date.
                    ToastUtils.showTextToast("出差申请的结束日期不能小于开始日期");
                    endTime = previousEndTime;
                    etEndDateInput.setText(endTime);
                }
                break;
        }
    }
}
