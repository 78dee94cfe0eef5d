/*
 * Lets the user narrow an order list by traveller name, a date range and an approval state, then
 * hands the choice back to the caller and closes. initData builds the approval choices, and
 * initView binds the form, labels the name field by the "from" extra and builds a bottom dialog
 * that lists those choices. initListener wires the state, date and submit clicks. mSelectedStatus
 * is the index into status that the dialog click and the submit share; nothing is requested from
 * the server here.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.velratro.tmc.views.NewTitleView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Filter of the order lists ("from": air, hotel, train or taxi): the traveller's name, the order
 * dates and an approval state. The choice goes back with result code 24 in the extras "name",
 * "dateType" ("create" when dates are set), "startDate", "endDate", "orderStatus" and
 * "filterBean".
 */
public class OrderFilterActivity extends MvpActivity {

    /**
     * These are the kinds of status a FilterBean can filter; every choice built in getSelectBeans
     * is of the approval kind.
     */
    public static final int FILT_APPROVE_STATE = 0; //审批
    public static final int FILT_ORDER_STATE = 1; //订单状态
    public static final int FILT_PAY_STATE = 2; //支付状态

    private NewTitleView titleView;
    private TextView startDateTv;
    private TextView endDateTv;
    private TextView nameLabel;
    private EditText nameEt;
    private TextView statusTv;
    private Button submitBtn;

    private String from;
    /**
     * These are the approval choices; the same objects are shown in the dialog, so their checked
     * flags are what the dialog rows show.
     */
    private List<FilterBean> status;
    /**
     * This is an index into status; 0 is "全部" with an empty code, which is also the only choice
     * built as checked.
     */
    private int mSelectedStatus = 0;
    private Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private RecyclerBottomDialogNoTitle<FilterBean> dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_filter;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        status = getSelectBeans();
    }

    @Override
    protected void initView() {
        super.initView();
        titleView = findViewById(R.id.title_view);
        startDateTv = findViewById(R.id.apply_filter_start_date_tv);
        endDateTv = findViewById(R.id.apply_filter_end_date_tv);
        nameLabel = findViewById(R.id.apply_no_Person_filter);
        nameEt = findViewById(R.id.apply_no_person_filter_et);
        statusTv = findViewById(R.id.apply_filter_status_tv);
        submitBtn = findViewById(R.id.submit_btn);
        // Only the name field of the form is used here.
        findViewById(R.id.apply_no_filter).setVisibility(View.GONE);
        findViewById(R.id.apply_no_filter_et).setVisibility(View.GONE);
        findViewById(R.id.apply_no_use_person_filter).setVisibility(View.GONE);
        findViewById(R.id.apply_no_use_person_filter_et).setVisibility(View.GONE);

        titleView.setTitle("订单筛选");
        // Any from value other than "hotel" or "air", such as train or taxi, gets the rider label.
        nameLabel.setText("hotel".equals(from) ? "入住人" : ("air".equals(from) ? "乘机人" : "乘车人"));
        statusTv.setText(status.get(mSelectedStatus).getName());

        adapter.register(FilterBean.class, new OrderFilterBeanViewBinder(new OnItemClick<FilterBean>() {
            @Override
            public void onClick(FilterBean data, int position) {
                super.onClick(data, position);
                // position indexes items, which is refilled from status in order before every
                // show, so it is also the index into status.
                mSelectedStatus = position;
                // Clears every flag before checking the tapped one, so exactly one choice is
                // checked at a time.
                for (FilterBean bean : status) {
                    bean.setChecked(false);
                }
                data.setChecked(true);
                statusTv.setText(data.getName());
                dialog.dismiss();
            }
        }));
        // The dialog is built once and shown again on each tap; its adapter reads the shared items
        // list.
        dialog = new RecyclerBottomDialogNoTitle.Builder<FilterBean>(context)
                .setAdapter(adapter)
                .setItems(items)
                .build();
        dialog.mIsRecyclerViewTransparent = true;
        dialog.mIsBackGroudTransparent = true;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        statusTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // items is rebuilt from status each time, so the rows follow the current checked
                // flags and order.
                items.clear();
                items.addAll(status);
                dialog.showDialog();
            }
        });
        startDateTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                showDatePicker(null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startDateTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd"));
                        // Picking a start date clears the end date, so an end date is always
                        // picked against the current start and can't fall before it.
                        endDateTv.setText("");
                    }
                });
            }
        });
        endDateTv.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // The end date needs a start because the picker's lower bound comes from it.
                if (NiceUtil.isEmpty(startDateTv.getText().toString())) {
                    Utils.toast("请先选择开始时间");
                    return;
                }
                showDatePicker(startDateTv.getText().toString(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDateTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd"));
                    }
                });
            }
        });
        submitBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                String start = startDateTv.getText().toString();
                String end = endDateTv.getText().toString();
                FilterBean filterBean = status.get(mSelectedStatus);
                Intent res = new Intent();
                res.putExtra("name", nameEt.getText().toString().trim());
                // "create" is sent when either date is set, for example a start date with no end.
                // With both dates empty, dateType is the empty string and both dates are sent
                // empty.
                res.putExtra("dateType", NiceUtil.isEmpty(start) && NiceUtil.isEmpty(end) ? "" : "create");
                res.putExtra("startDate", start);
                res.putExtra("endDate", end);
                // The code is "" for all, or "0", "1" or "2" for the approval states built in
                // getSelectBeans.
                res.putExtra("orderStatus", filterBean.getCode());
                // FilterBean is both Serializable and Parcelable, so putExtra(String, FilterBean)
                // would be ambiguous; the cast picks the Serializable overload.
                res.putExtra("filterBean", (Serializable) filterBean);
                setResult(24, res);
                finish();
            }
        });
    }

    /**
     * A date picker up to today; with a start date given, no earlier date can be picked.
     */
    private void showDatePicker(String startDate, OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        // With no start date the lower bound is a fixed day; with one, the text is parsed back
        // with the same yyyy-MM-dd pattern it was written with. The upper bound and the
        // preselected day are the current moment, so no future day can be picked.
        if (NiceUtil.isEmpty(startDate)) {
            start.set(2017, Calendar.JANUARY, 1);
        } else {
            start.setTime(TimeUtil.string2Date(startDate, new SimpleDateFormat("yyyy-MM-dd")));
        }
        Calendar end = Calendar.getInstance();
        new TimePickerBuilder(context, listener).setRangDate(start, end).setDate(Calendar.getInstance()).build().show();
    }

    private List<FilterBean> getSelectBeans() {
        List<FilterBean> beans = new ArrayList<>();
        beans.add(new FilterBean("全部", FILT_APPROVE_STATE, "", true));
        beans.add(new FilterBean("待审批", FILT_APPROVE_STATE, "0", false));
        beans.add(new FilterBean("审批通过", FILT_APPROVE_STATE, "1", false));
        beans.add(new FilterBean("审批否决", FILT_APPROVE_STATE, "2", false));
        return beans;
    }

    /**
     * One choice of a filter: its name, which status it filters (type: FILT_APPROVE_STATE,
     * FILT_ORDER_STATE or FILT_PAY_STATE), the code sent for it and whether it is chosen.
     */
    public static class FilterBean implements Serializable, Parcelable {
        private String name;
        private int type;
        private String code;
        private boolean checked;

        public FilterBean(String name, int type, String code, boolean checked) {
            this.name = name;
            this.type = type;
            this.code = code;
            this.checked = checked;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, so the two must be changed
         * together; checked travels as a byte, 1 for true and 0 for false.
         */
        protected FilterBean(Parcel in) {
            name = in.readString();
            type = in.readInt();
            code = in.readString();
            checked = in.readByte() != 0;
        }

        public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
            @Override
            public FilterBean createFromParcel(Parcel in) {
                return new FilterBean(in);
            }

            @Override
            public FilterBean[] newArray(int size) {
                return new FilterBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeString(code);
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }
}
