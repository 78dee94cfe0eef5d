package com.velratro.tmc.train.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Train search: from and to station (typed, swappable), the travel day, the kind of trains and the
 * passengers; the search opens the train list. The stations are kept in the preferences the train
 * pages read ("tfromcityname", "ttocityname", "fromcityfullp", "tocityfullp").
 */
public class TrainQueryActivity extends BaseActivity {

    private static final int REQUEST_PSGS = 10;
    private static final String[] TYPE_NAMES = {"全部车次", "高铁/动车", "普通列车"};
    private static final String[] TYPE_CODES = {"GCDZTKYLS0123456789", "GCD", "ZTKYLS0123456789"};

    View rootView;
    View ll_policy;
    TextView tv_from;
    TextView tv_to;
    TextView tv_date;
    TextView tv_datedesc;
    TextView tv_traintype;
    TextView tv_persons;
    ImageView ivBack;
    RecyclerView listView;
    TextView tvMessage;
    TextView tvOrder;

    private String from;
    private String to;
    private final Calendar date = Calendar.getInstance();
    private int typePosition;
    private ArrayList<UserBean> psgs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_query;
    }

    @Override
    protected void initData() {
        from = (String) SPUtils.get(context, "tfromcityname", "");
        to = (String) SPUtils.get(context, "ttocityname", "");
    }

    @Override
    protected void initView() {
        ll_policy.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        show();
    }

    @Override
    protected void setViews() {
    }

    private void show() {
        tv_from.setText(TextUtils.isEmpty(from) ? "出发站" : from);
        tv_to.setText(TextUtils.isEmpty(to) ? "到达站" : to);
        tv_date.setText(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date.getTime()));
        tv_datedesc.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime()));
        tv_traintype.setText(TYPE_NAMES[typePosition]);
        StringBuilder sb = new StringBuilder();
        for (UserBean user : psgs) {
            if (sb.length() > 0) sb.append("、");
            sb.append(user.getName());
        }
        tv_persons.setText(sb.length() == 0 ? "请选择乘车人" : sb.toString());
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.plane_home_back) {
            finish();
        } else if (id == R.id.train_home_click_from) {
            inputStation("出发站", from, text -> from = text);
        } else if (id == R.id.train_home_click_to) {
            inputStation("到达站", to, text -> to = text);
        } else if (id == R.id.train_home_click_change) {
            String temp = from;
            from = to;
            to = temp;
            show();
        } else if (id == R.id.train_home_click_date) {
            new DatePickerDialog(context, (view, year, month, day) -> {
                date.set(year, month, day);
                show();
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.train_home_click_traintype) {
            new AlertDialog.Builder(context).setTitle("车次类型")
                    .setSingleChoiceItems(TYPE_NAMES, typePosition, (dialog, which) -> {
                        typePosition = which;
                        dialog.dismiss();
                        show();
                    }).show();
        } else if (id == R.id.train_home_click_person) {
            Intent intent = new Intent(context, PassengerListNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "train");
            bundle.putSerializable("commonPsgsLists", psgs);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, REQUEST_PSGS);
        } else if (id == R.id.train_home_click_query) {
            query();
        } else if (id == R.id.train_order) {
            Intent intent = new Intent(context, ApproveAllOrderListActivity.class);
            intent.putExtra("class", "train");
            startActivity(intent);
        }
    }

    private interface OnText {
        void text(String text);
    }

    private void inputStation(String title, String current, OnText onText) {
        final EditText editText = new EditText(context);
        editText.setText(current);
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    onText.text(editText.getText().toString().trim());
                    show();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void query() {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            ToastUtils.showTextToast("请填写出发站和到达站");
            return;
        }
        SPUtils.put(context, "tfromcityname", from);
        SPUtils.put(context, "ttocityname", to);
        SPUtils.put(context, "fromcityfullp", from);
        SPUtils.put(context, "tocityfullp", to);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("to", to);
        bundle.putString("fromname", from);
        bundle.putString("toname", to);
        bundle.putString("seatType", TYPE_CODES[typePosition]);
        bundle.putString("startdate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date.getTime()));
        bundle.putSerializable("tripPsgs", (Serializable) psgs);
        Intent intent = new Intent(context, TrainListActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_PSGS && data != null) {
            List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra("psgs");
            psgs = chosen == null ? new ArrayList<>() : new ArrayList<>(chosen);
            show();
        }
    }
}
