/*
 * Shows the detail of one order sheet. It reads an order number from the launching intent, sends
 * it with the logged-in user's id as a JSON detail request, and fills the layout's text views from
 * the returned PlaneInterSheetDetailBean. initData stores the order number that getDatas sends,
 * and initView binds the views that setUpdate writes, so both must run before a response is
 * handled. The passport number and passport date rows, each with its divider line, are shown only
 * when the bean has a non-empty value.
 */
package com.velratro.tmc.personalcenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.personalcenter.bean.PlaneInterSheetDetailBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.TitleView;

import java.util.HashMap;
import java.util.Map;

public class PlaneInterSheetDetailActivity extends BaseActivity {
    private TitleView title;
    private TextView tvApprove;
    private TextView tvFromCity;
    private TextView tvToCity;
    private TextView tvFromTime;
    private TextView tvToTime;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvHuZhaoNum;
    private TextView tvHuZhaoTime;
    private TextView tvDesc;
    private LinearLayout llHuzhaoNum;
    private LinearLayout llHuzhaoTime;
    private View viewNum;
    private View viewTime;
    /**
     * Comes from the "orderno" intent extra. It is null when the extra is absent, and is then sent
     * as null in the request map.
     */
    private String orderNo;
    /**
     * Holds the last parsed response. It is assigned only when the status is 200.
     */
    private PlaneInterSheetDetailBean detailBean;

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderno");
    }

    @Override
    protected void initView() {
        title = (TitleView) findViewById(R.id.inter_sheet_detail_title);
        tvApprove = (TextView) findViewById(R.id.inter_sheet_detail_approves);
        tvFromCity = (TextView) findViewById(R.id.inter_sheet_detail_from_city);
        tvToCity = (TextView) findViewById(R.id.inter_sheet_detail_to_city);
        tvFromTime = (TextView) findViewById(R.id.inter_sheet_detail_from_time);
        tvToTime = (TextView) findViewById(R.id.inter_sheet_detail_to_time);
        tvName = (TextView) findViewById(R.id.inter_sheet_detail_persion_name);
        tvPhone = (TextView) findViewById(R.id.inter_sheet_detail_phone);
        tvHuZhaoNum = (TextView) findViewById(R.id.inter_sheet_detail_huzhao_num);
        tvHuZhaoTime = (TextView) findViewById(R.id.inter_sheet_detail_huzhao_time);
        tvDesc = (TextView) findViewById(R.id.internet_sheet_detail_desc);

        llHuzhaoNum = (LinearLayout) findViewById(R.id.ll_huzhao_num);
        llHuzhaoTime = (LinearLayout) findViewById(R.id.ll_huzhao_time);
        viewNum = findViewById(R.id.line_huzhao);
        viewTime = findViewById(R.id.line_huzhao_time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_inter_sheet_detail;
    }

    @Override
    protected void getData() {
        getDatas();
    }

    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        // The user id is read from the UserBean kept by SpUtil. AppUtils.getJson turns the
        // two-entry map into the request body.
        map.put("loginuserid", String.valueOf(SpUtil.getObject(context, UserBean.class).getId()));
        map.put("orderno", orderNo);
        RetrofitUtil.getInternetSheetDetail(this, AppUtils.getJson(map), PlaneInterSheetDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String desc, Object data) {
                // Only status 200 with non-null data updates the screen. Any other status, and
                // onFailed, leave the views as they were.
                if (status == 200) {
                    detailBean = (PlaneInterSheetDetailBean) data;
                    if (detailBean != null) {
                        setUpdate(detailBean);
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    private void setUpdate(PlaneInterSheetDetailBean data) {
        if (data != null) {
            // The title uses the order number returned in the response, not the one taken from the
            // intent.
            title.setTitle(String.format("订单号: %s", data.getOrderno()));
            tvFromCity.setText(data.getOrgname());
            tvToCity.setText(data.getArrivename());
            tvFromTime.setText(data.getFromday());
            tvToTime.setText(data.getArriveday());
            tvName.setText(data.getLinkman());
            tvPhone.setText(data.getMobile());
            // A null or empty passport hides both the row and its divider line, so no stray line
            // is left. A later response with a value shows both again.
            if (!TextUtils.isEmpty(data.getPassport())) {
                tvHuZhaoNum.setText(data.getPassport());
                llHuzhaoNum.setVisibility(View.VISIBLE);
                viewNum.setVisibility(View.VISIBLE);
            } else {
                llHuzhaoNum.setVisibility(View.GONE);
                viewNum.setVisibility(View.GONE);
            }
            // The passport date row follows the same rule as the passport number row, using its
            // own row and divider.
            if (!TextUtils.isEmpty(data.getPassportdate())) {
                tvHuZhaoTime.setText(data.getPassportdate());
                llHuzhaoTime.setVisibility(View.VISIBLE);
                viewTime.setVisibility(View.VISIBLE);
            } else {
                llHuzhaoTime.setVisibility(View.GONE);
                viewTime.setVisibility(View.GONE);
            }
            tvDesc.setText(data.getRemark());

            // Maps status codes 0 to 3 onto fixed labels; for example, 2 gives "已完成". Any other
            // code leaves status null, and that null is passed to setText.
            String status = null;
            int sta = data.getStatus();
            if (sta == 0) {
                status = "待处理";

            } else if (sta == 1) {
                status = "处理中";
            } else if (sta == 2) {
                status = "已完成";
            } else if (sta == 3) {
                status = "已取消";
            }
            tvApprove.setText(status);

        }
    }
}
