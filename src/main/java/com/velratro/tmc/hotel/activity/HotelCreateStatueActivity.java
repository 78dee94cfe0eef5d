/*
 * Shows the outcome of submitting a hotel order, using a status code, a message and a response
 * passed in the launching intent, and offers two ways onward. initData reads the extras, initView
 * looks up the views, setViews fills them by status, and initListener wires the two clickable
 * views, so setViews needs both earlier steps to have run. The back key is swallowed, and the
 * click handlers route the user to the next screen, reusing status and bean to pick it.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.FreshTripOrderEvent;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;

import org.greenrobot.eventbus.EventBus;

public class HotelCreateStatueActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView statueIv;
    private TextView tvTitleDesc;
    private TextView tvDescFirst;
    private TextView tvDescSecond;
    private TextView tvDescThird;
    /**
     * 200 means submitted, and 201 means failed although an order already exists; any other value,
     * including the default 0 when the extra is missing, is shown as a failure.
     */
    private int status;
    private String message;
    private LinearLayout llNext;
    private TextView tvOrderDetail;
    private HotelCreateResponseBean bean;

    /**
     * When true, the next-step click opens the trip approval detail instead of a new hotel search,
     * and routeBean must then be present because it is dereferenced there.
     */
    private boolean fromTripApply;
    private TripRouteMergeBean routeBean;

    @Override
    protected void initData()
    {
        bean = (HotelCreateResponseBean) getIntent().getSerializableExtra("createResponseBean");
        status = getIntent().getIntExtra("status", 0);
        message = getIntent().getStringExtra("message");
        fromTripApply = getIntent().getBooleanExtra("fromTripApply", false);
        routeBean = (TripRouteMergeBean) getIntent().getSerializableExtra("crmTripRouteBean");
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_hotel_create_statue;
    }

    @Override
    protected void initView()
    {
        statueIv = (ImageView) findViewById(R.id.hotel_create_order_success_iv);
        tvTitleDesc = (TextView) findViewById(R.id.hotel_create_order_desc_tv);
        tvDescFirst = (TextView) findViewById(R.id.hotel_create_order_desc_first);
        tvDescSecond = (TextView) findViewById(R.id.hotel_create_order_desc_second);
        tvDescThird = (TextView) findViewById(R.id.hotel_create_order_desc_third);
        llNext = (LinearLayout) findViewById(R.id.hotel_create_order_next);
        tvOrderDetail = (TextView) findViewById(R.id.hotel_create_order_detail);

    }

    @Override
    protected void setViews()
    {
        if (status == 200)//成功
        {
            statueIv.setImageResource(R.mipmap.hotel_submitsuccess_icon);
            // With a null bean the texts keep whatever the layout sets; only the icon changes.
            if (bean != null)
            {
                String changeRule = bean.getData().getChangeRule();
                if (bean.getData().getEnableAppro())
                {
                    //开启审批，提交成功,等待审批

                    tvTitleDesc.setText("提交成功，请等待审批");
                    tvDescFirst.setText("1、审批通过后，等待酒店确认。");
                    tvDescSecond.setText("2、酒店价格、房量变动频繁，如长时间未审批，请尽快联系审批人。");
                    // The three format arguments here are "3", "4" and an empty string; the
                    // non-approval branch below passes "2", "3" and an optional change-rule line
                    // instead.
                    tvDescThird.setText(String.format(getString(R.string.hotel_create_order_statue_desc), "3", "4", ""));
                } else
                {
                    //等待酒店确认

                    tvTitleDesc.setText("订单已提交，等待酒店确认");
                    tvDescFirst.setText("1、确认成功后，我们将以短信，邮件的形式通知您，请耐心等待。");
                    tvDescSecond.setVisibility(View.GONE);
                    // Without approval the second line is hidden, so numbering starts at 2; the
                    // change rule is appended as "4、" plus its text only when non-empty, e.g. a
                    // rule "free cancel" yields "4、free cancel", otherwise an empty string.
                    tvDescThird.setText(String.format(getString(R.string.hotel_create_order_statue_desc), "2", "3", TextUtils.isEmpty(changeRule) ? "" : "4、" + changeRule));
                }
            }
        } else //失败
        {
            statueIv.setImageResource(R.mipmap.hotel_submitfail_icon);
            tvTitleDesc.setText("提交失败");
            tvDescFirst.setText(message);
            tvDescSecond.setVisibility(View.GONE);
            tvDescThird.setVisibility(View.GONE);
            // Only for 201 is the order-detail view shown, since an order exists to look at
            // despite the failure.
            if (status == 201)//已经下单成功了，待查看
            {
                tvOrderDetail.setVisibility(View.VISIBLE);
            } else
            {
                tvOrderDetail.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initListener()
    {
        llNext.setOnClickListener(this);
        tvOrderDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.hotel_create_order_detail:
                // For 201 only the hotel order list is opened, without reading the bean.
                if (status == 201)
                    ((HotelCreateStatueActivity) context).jumpToOrderList("hotel");
                else
                {
                    // On success both the hotel order list and the detail of the new order are
                    // started, the detail last; nothing happens if the response data is absent.
                    if (bean != null && bean.getData() != null)
                    {
                        jumpToOrderList("hotel");
                        Intent intent = new Intent(this, HotelOrderDetailActivity.class);
                        intent.putExtra("orderNo", bean.getData().getOrderNo());
                        intent.putExtra("tag", "per");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.hotel_create_order_next:
                if (fromTripApply)
                {
                    Intent applyIntent = new Intent(this, ApplyNoDetailActivity.class);
                    applyIntent.putExtra("orderNo", routeBean.getApprovalno());
                    applyIntent.putExtra("listApprove", true);
                    startActivity(applyIntent);
                    // Notifies EventBus subscribers to FreshTripOrderEvent once the approval
                    // screen has been started.
                    EventBus.getDefault().post(new FreshTripOrderEvent(true));
                } else
                {
                    startActivity(new Intent(this, HotelQueryActivity.class));
                }
                // Whichever screen opens next, this one finishes so it is not left in the back
                // stack.
                finish();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consuming the back key-down returns true before the base class sees it, so back does
        // nothing on this result page; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
