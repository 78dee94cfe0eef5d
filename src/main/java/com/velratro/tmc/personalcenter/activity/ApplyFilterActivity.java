/*
 * Filter form for a list of trip applications. The user picks a creation date range, picks an
 * approval status from a bottom-sheet list and types an application number, an applicant and a
 * traveller. Submit returns all of them with result code 222. initData builds the status list and
 * initView wires it into a MultiTypeAdapter inside the bottom dialog. Choosing a status stores its
 * position, which submit uses to look up the status code. Dates come from a pickerview time
 * picker: choosing a start date clears the end date, and the end picker opens only after a start
 * date is chosen, with its earliest day set to that start.
 */
package com.velratro.tmc.personalcenter.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.MyEdittext;
import com.velratro.tmc.views.NewTitleView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ApplyFilterActivity extends MvpActivity {
    TextView applyFilterDate;
    TextView applyFilterStartDateTv;
    TextView applyFilterEndDateTv;
    TextView applyFilterStatus;
    TextView applyFilterStatusTv;
    TextView applyNoFilter;
    MyEdittext applyNoFilterEt;
    TextView applyNoPersonFilter;
    MyEdittext applyNoPersonFilterEt;
    TextView applyNoUsePersonFilter;
    MyEdittext applyNoUsePersonFilterEt;
    LinearLayout cardLayout;
    Button submitBtn;
    NewTitleView titleView;

    private DatePickerDialog datePickerDialog;
    private Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Built in initView; the status click listener and the status field's listener both use it, so
     * it must exist before either fires.
     */
    private RecyclerBottomDialogNoTitle<OrderFilterActivity.FilterBean> dialog;
    /**
     * Parses the lower bound handed to showDatePicker, so that bound must be in yyyy-MM-dd form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {


        }
    };

    final ArrayList<String> mSelect = new ArrayList<String>();

    Calendar ca = Calendar.getInstance();
    //得到系统日历

    final int[] mYear = new int[]{ca.get(Calendar.YEAR), ca.get(Calendar.YEAR)};
    final int[] mMonth = new int[]{ca.get(Calendar.MONTH), ca.get(Calendar.MONTH)};
    final int[] mDay = new int[]{ca.get(Calendar.DAY_OF_MONTH), ca.get(Calendar.DAY_OF_MONTH)};

    /**
     * Position in status. It starts at 0, the "all" entry whose code is empty, so submitting
     * without choosing sends an empty approvestate.
     */
    private int mSelectedStatus;
    private List<OrderFilterActivity.FilterBean> status;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_filter;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    String defaultCheckIn;
    String defaultCheckOut;

    @Override
    protected void initData() {
        // Must run before initListener and the item click handler, because both index into this
        // list.
        status = getSelectBeans();
    }

    @Override
    protected void initView() {
        super.initView();
        // The clicked position indexes status directly; this holds because items is refilled with
        // exactly the status list before each show.
        adapter.register(OrderFilterActivity.FilterBean.class, new OrderFilterBeanViewBinder(new OnItemClick<OrderFilterActivity.FilterBean>() {
            @Override
            public void onClick(OrderFilterActivity.FilterBean data, int position) {
                super.onClick(data, position);
                mSelectedStatus = position;
                applyFilterStatusTv.setText(status.get(position).getName());
                dialog.dismiss();
            }
        }));
        dialog = new RecyclerBottomDialogNoTitle.Builder<OrderFilterActivity.FilterBean>(context)
                .setAdapter(adapter)
                .setItems(items)
                .build();
        dialog.mIsRecyclerViewTransparent = true;
        dialog.mIsBackGroudTransparent = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result 9 is handled; every other result is ignored.
        switch (requestCode) {
            case 2:

                switch (resultCode) {
                    case 9:
                        receiveCldData(data);
                        break;

                }
                break;


        }
    }

    /**
     * Reads the first and second dates returned by the calendar screen; data must be non-null
     * here.
     */
    public void receiveCldData(Intent data) {
        defaultCheckIn = data.getStringExtra("KEY_RESULT_FIRST");
        defaultCheckOut = data.getStringExtra("KEY_RESULT_SECOND");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        submitBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Dates and text are sent as shown, so unfilled fields arrive as empty strings;
                // datetype is always "create".
                Intent res = new Intent();
                res.putExtra("datetype", "create");
                res.putExtra("createStartTime", applyFilterStartDateTv.getText().toString());
                res.putExtra("createEndTime", applyFilterEndDateTv.getText().toString());
                res.putExtra("tripApplyNo", applyNoFilterEt.getText().toString());
                res.putExtra("applyPerson", applyNoPersonFilterEt.getText().toString());
                res.putExtra("tripPerson", applyNoUsePersonFilterEt.getText().toString());
                // Looks up the code of the chosen entry; for example position 1 sends "1" and
                // position 3 sends "4".
                res.putExtra("approvestate", status.get(mSelectedStatus).getCode());
                // Result code 222 tells the caller that a filter was applied.
                setResult(222, res);
                finish();


            }
        });

        applyFilterStatusTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // Clearing first keeps repeated opens from adding duplicate entries, which would
                // make positions stop matching indices in status.
                items.clear();
                items.addAll(status);
                dialog.showDialog();
            }
        });

        applyFilterStartDateTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                showDatePicker("", "", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        applyFilterStartDateTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd"));
                        // Clearing the end date keeps it from staying earlier than a newly chosen
                        // start date.
                        applyFilterEndDateTv.setText("");
                    }
                });
            }
        });

        applyFilterEndDateTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);

                // The end picker needs a start date as its lower bound, so it stays closed until
                // one is chosen.
                if (NiceUtil.isEmpty(applyFilterStartDateTv.getText().toString())) {
                    Utils.toast("请先选择开始时间");
                } else {
                    showDatePicker(applyFilterStartDateTv.getText().toString(), "", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            applyFilterEndDateTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd"));
                        }
                    });
                }


            }
        });

    }

    /**
     * 日期选择器
     */

    public void showDatePicker(String starDate, String endDate, OnTimeSelectListener listener1) {
        // The picker opens on today, and its upper bound is now, so future days cannot be chosen.
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        // An empty lower bound falls back to a fixed earliest date, so the start picker still gets
        // a range.
        if (NiceUtil.isEmpty(starDate)) starDate = "2017-01-01";
        startDate.setTime(TimeUtil.string2Date(starDate, dateFormat));
        final Calendar endDate1 = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(context, listener1).setRangDate(startDate, endDate1).setDate(selectedDate);
        builder.build().show();
    }

    /**
     * List order sets the positions used by mSelectedStatus. The first entry, "all", has an empty
     * code and is the only one created with true; the others are approved, rejected, under
     * approval and voided, with codes 1, 2, 4 and 6.
     */
    private List<OrderFilterActivity.FilterBean> getSelectBeans() {
        List<OrderFilterActivity.FilterBean> filionBeans = new ArrayList<>();
        filionBeans.add(new OrderFilterActivity.FilterBean("全部", 0, "", true));

        filionBeans.add(new OrderFilterActivity.FilterBean("审批通过", 0, String.valueOf(1), false));
        filionBeans.add(new OrderFilterActivity.FilterBean("审批否决", 0, String.valueOf(2), false));
        filionBeans.add(new OrderFilterActivity.FilterBean("审批中", 0, String.valueOf(4), false));
        filionBeans.add(new OrderFilterActivity.FilterBean("已作废", 0, String.valueOf(6), false));

        return filionBeans;
    }
}
