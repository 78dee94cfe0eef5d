/*
 * Shows a paged list of orders for approval, one category per screen (train, air or hotel), chosen
 * by the "class" extra that launch sets from the calling activity's name. initData reads that
 * extra and the stored user's level. These fix the page count and whether the personal/all radio
 * group appears. findViews needs list, adapter, clazz and ITEM_COUNT from initData to build one
 * fragment per page, and initView hides unused tabs and attaches the adapter. Fragments report
 * counts back through onRequestComplete, which rewrites the tab titles. The radio group pushes a
 * level and tag into every fragment, and the search icon's filter result is applied to the page
 * that was current when it was opened.
 */
package com.velratro.tmc.approve;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.VPAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.NiceActivityBackUtil;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.personalcenter.activity.OrderFilterActivity;
import com.velratro.tmc.personalcenter.fragment.HotelOrderListFragment;
import com.velratro.tmc.personalcenter.fragment.PlaneOrderListFragment;
import com.velratro.tmc.personalcenter.fragment.TrainOrderListFragment;
import com.velratro.tmc.personalcenter.interfaces.FreshByTypeFragment;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.SpUtil;
import com.iolll.telvobex.ifunction.Any;
import com.iolll.telvobex.ifunction.IFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApproveAllOrderListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener, TrainOrderListFragment.OnFragmentInteractionListener, PlaneOrderListFragment.OnFragmentInteractionListener {

    private static final String TAG                 = "ApproveAllOrderListActivity";
    TabLayout tabLayout;
    ImageView        homeOrderListTitleBack;
    TextView           homeOrderListTitleTv;
    RadioButton            titleOrderlistLeft;
    RadioButton           titleOrderlistRight;
    RadioGroup         homeOrderListTitleRg;
    ImageView            titleOrderlistSearch;
    ImageView               titleOrderlistAdd;
    TextView             homeOrderListNormal;
    TextView             homeOrderListRetrun;
    TextView              homeOrderListAlter;
    TextView            homeOrderListNoUsed;
    View              homeOrderListIndicator;
    FrameLayout          homeOrderListTabFl;
    ViewPager                homeOrderListVp;
    LinearLayout       activityHomeOrderList;
    private        View          search;
    private        View          indicator;
    private        View          tabbar;
    private        TextView      normal_tv, return_tv, alter_tv, noused_tv, title_single;
    private        RadioGroup    rg;
    private        ViewPager     vp;
    private        VPAdapter     adapter;
    private        List<Fragment> list         = null;
    /**
     * Page count, shared by every instance because it is static and reassigned in each initData: 1
     * for hotel, 5 for air, 3 otherwise.
     */
    private static int            ITEM_COUNT   = 5;
    private        int            mLeftPadding;
    /**
     * 0 shows the single title text; 1, set for any user level other than "geren", shows the
     * personal/all radio group instead.
     */
    private        int            mType        = 0;
    /**
     * Passed to each fragment as "levelType" and switched between "geren" and "all" by the radio
     * group; tag is only put into hotel fragment arguments but is pushed to all fragments on a
     * switch.
     */
    private        String         mLevel       = "geren";
    private        String         tag          = "per";
    /**
     * Order category ("air", "hotel" or "train"), read from the intent and defaulted to "train" in
     * initFragments; it picks the fragment class and the cast used when filtering.
     */
    private        String         clazz        = null;
    private        int            mCurrentPosition = 0;
    /**
     * Makes the indicator placement run only on the first window focus gain.
     */
    private boolean isFirstIn    = true;
    private ArrayList<String> mTitles = new ArrayList<>();
    // Maps the calling detail activity to the order category shown here
    public static Map<String, IFunction.RunR> type = new HashMap<String, IFunction.RunR>() {{
        // Each value ignores its argument and returns the category string that launch stores as
        // the "class" extra.
        put(HotelOrderDetailActivity.class.getName(), (IFunction.RunR<Object, Object>) o -> "hotel");
        put(PlaneOrderDetailActivity.class.getName(), (IFunction.RunR<Object, Object>) o -> "air");
    }};

    /**
     * Looks up the caller's class name in type; on a match, starts this activity with that
     * category and this screen's name as ACTIVITY_FROM; with no match, it only logs an error and
     * opens nothing.
     */
    public static void launch(NiceActivityBackUtil.INiceBack iNiceBack) {
        Any.ins(type.get(iNiceBack.getFromName()))
                .whenNotNull(iFunction -> {
                    Intent intent = new Intent(iNiceBack.getContext(), ApproveAllOrderListActivity.class);
                    intent.putExtra("class", (String) iFunction.run(""));
                    intent.putExtra(MvpActivity.ACTIVITY_FROM, iNiceBack.getMeName());
                    iNiceBack.getContext().startActivity(intent);
                    return iFunction;
                }).whenNull(() -> {
            Log.e(TAG, "launch: ");
            return null;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_order_list;
    }

    @Override
    protected void initData() {

        list = new ArrayList<>();
        adapter = new VPAdapter(getSupportFragmentManager(), list, mTitles);
        clazz = getIntent().getStringExtra("class");
        // Example: "hotel" gives 1 page, "air" gives 5, and null or "train" gives 3.
        ITEM_COUNT = clazz != null && clazz.equals("hotel") ? 1 : (clazz != null && clazz.equals("air") ? 5 : 3);
        if (!SpUtil.getObject(context, UserBean.class).getLevel().equals("geren")) {
            mType = 1;
        }
    }

    @Override
    protected void findViews() {
        tabbar = findViewById(R.id.home_order_list_tab_fl);
        rg = (RadioGroup) findViewById(R.id.home_order_list_title_rg);
        title_single = (TextView) findViewById(R.id.home_order_list_title_tv);
        normal_tv = (TextView) findViewById(R.id.home_order_list_normal);
        alter_tv = (TextView) findViewById(R.id.home_order_list_alter);
        return_tv = (TextView) findViewById(R.id.home_order_list_retrun);
        noused_tv = (TextView) findViewById(R.id.home_order_list_no_used);
        indicator = findViewById(R.id.home_order_list_indicator);
        search = findViewById(R.id.title_orderlist_search);
        vp = (ViewPager) findViewById(R.id.home_order_list_vp);

        initFragments();


    }

    private void initFragments() {
        // A missing extra falls back to "train", so the switch below always has a category.
        clazz = clazz == null ? "train" : clazz;
        for (int i = 0; i < ITEM_COUNT; i++) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (clazz) {
                case "air":
                    fragment = new PlaneOrderListFragment();
                    break;
                case "hotel":
                    fragment = new HotelOrderListFragment();
                    bundle.putString("tag", tag);
                    break;
                case "train":
                    fragment = new TrainOrderListFragment();
                    break;
            }
            // Every fragment gets its page index as "ticketType", so page 0 holds normal orders, 1
            // refunds, 2 changes, and so on.
            bundle.putInt("ticketType", i);

            bundle.putString("levelType", mLevel);
            if (fragment != null) fragment.setArguments(bundle);
            list.add(fragment);
        }

        // A single page (the hotel case) needs no tab strip.
        if (list.size() < 2) tabLayout.setVisibility(View.GONE);

        // All five titles are added whatever ITEM_COUNT is; onRequestComplete overwrites them by
        // index 0 to 4, so the list must keep this length and order.
        mTitles.add("正常单(0)");
        mTitles.add("退票单(0)");
        mTitles.add("改签单(0)");
        mTitles.add("未使用(0)");
        mTitles.add("已过期(0)");
        tabLayout.setupWithViewPager(vp);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {

        if (mType == 0) {
            rg.setVisibility(View.GONE);
            title_single.setVisibility(View.VISIBLE);
        } else {
            rg.setVisibility(View.VISIBLE);
            title_single.setVisibility(View.GONE);
        }
        // One page needs no tab bar, and with three pages the fourth label has no page behind it.
        if (ITEM_COUNT == 1){
            tabbar.setVisibility(View.GONE);
        }
        if (ITEM_COUNT == 3){
            noused_tv.setVisibility(View.GONE);
        }
        vp.setAdapter(adapter);
    }

    private void setIndicatorPosition() {
        indicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int indicatorWidth = indicator.getMeasuredWidth();
        LogFactory.d(indicatorWidth + "--------------" + indicator.getWidth());
        // Centers the indicator under the first tab: screen width over 3 (4 only when ITEM_COUNT
        // is 4), minus the indicator's width, halved. Example: 1080 px wide, 5 pages, 60 px
        // indicator gives (360 - 60) / 2 = 150.
        mLeftPadding = (DeviceUtils.getDisplayMetrics().widthPixels / (ITEM_COUNT != 4 ? 3 : 4) - indicator
                .getWidth()) / 2;
        indicator.setX(mLeftPadding);
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(this);
        vp.setOnPageChangeListener(this);
        normal_tv.setOnClickListener(this);
        return_tv.setOnClickListener(this);
        search.setOnClickListener(this);
        alter_tv.setOnClickListener(this);
        noused_tv.setOnClickListener(this);
    }

    @Override
    protected void setViews() {
        // With at most five pages, a limit of 4 keeps every fragment alive, so counts and filters
        // stay on pages that scroll off screen.
        vp.setOffscreenPageLimit(4);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Widths are only known once the window has been laid out, so placement waits for the
        // first focus gain.
        if (hasFocus && isFirstIn) {
            setIndicatorPosition();
            isFirstIn = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Remembered so a filter result goes back to the page the search was opened from.
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        int count = radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            if (radioGroup.getChildAt(i).getId() == checkId) {
                rb.setChecked(true);
                rb.setTextColor(ContextCompat.getColor(context, R.color.appTheme2));
                if (i == 0) {
                    mLevel = "geren";
                    tag = "per";
                } else {
                    tag = "all";
                    mLevel = "all";
                }
                freshFragment();

            } else {
                rb.setChecked(false);
                rb.setTextColor(Color.parseColor("#383F4F"));
            }
        }

    }

    /**
     * Each page fragment must implement FreshByTypeFragment, or the cast fails; both level and tag
     * are sent to every page.
     */
    private void freshFragment() {
        for (int i = 0; i < list.size(); i++) {
            ((FreshByTypeFragment) list.get(i)).setTypeAndFresh(mLevel);
            ((FreshByTypeFragment) list.get(i)).setTagAndFresh(tag);
        }
    }


    public void finish(View view) {
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_order_list_normal:
                vp.setCurrentItem(0);
                break;
            case R.id.home_order_list_retrun:
                vp.setCurrentItem(1);
                break;
            case R.id.home_order_list_alter:
                vp.setCurrentItem(2);
                break;
            case R.id.home_order_list_no_used:
                vp.setCurrentItem(3);
                break;
            case R.id.title_orderlist_search:
                Intent intent = new Intent(this, OrderFilterActivity.class);
                intent.putExtra("position", mCurrentPosition);
                intent.putExtra("from", clazz);
                // Request code 23 and result code 24 are the pair onActivityResult checks before
                // applying a filter.
                startActivityForResult(intent, 23);
                break;
        }
    }

    @Override
    public void onRequestComplete(int total, int type) {
        switch (total) {
            case 0:
                normal_tv.setText("正常单(" + type + ")");
                mTitles.set(0,"正常单(" + type + ")");
                adapter.setTitles(mTitles);
                tabLayout.setupWithViewPager(vp);
                break;
            case 1:
                return_tv.setText("退票单(" + type + ")");
                mTitles.set(1,"退票单(" + type + ")");
                adapter.setTitles(mTitles);
                tabLayout.setupWithViewPager(vp);
                break;
            case 2:
                alter_tv.setText("改签单(" + type + ")");
                mTitles.set(2,"改签单(" + type + ")");
                adapter.setTitles(mTitles);
                tabLayout.setupWithViewPager(vp);
                break;
            case 3:
                noused_tv.setText("未使用(" + type + ")");
                mTitles.set(3,"未使用(" + type + ")");
                adapter.setTitles(mTitles);
                tabLayout.setupWithViewPager(vp);
                break;
            case 4:
                noused_tv.setText("已过期(" + type + ")");
                mTitles.set(4,"已过期(" + type + ")");
                adapter.setTitles(mTitles);
                tabLayout.setupWithViewPager(vp);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored. The filter goes only to the fragment at
        // mCurrentPosition, cast to the class that clazz selected in initFragments.
        if (requestCode == 23 && resultCode == 24) {
            String name = data.getStringExtra("name");
            String dateType = data.getStringExtra("dateType");
            String startData = data.getStringExtra("startDate");
            String endData = data.getStringExtra("endDate");
            data.getStringExtra("orderStatus");
            OrderFilterActivity.FilterBean filterBean = (OrderFilterActivity.FilterBean) data.getSerializableExtra(
                    "filterBean");
            switch (clazz) {
                case "air":
                    ((PlaneOrderListFragment) list.get(mCurrentPosition)).doFilter(name, dateType, startData, endData, filterBean);
                    break;
                case "hotel":
                    ((HotelOrderListFragment) list.get(mCurrentPosition)).doFilter(name, dateType, startData, endData, filterBean);
                    break;
                case "train":
                    ((TrainOrderListFragment) list.get(mCurrentPosition)).doFilter(name, dateType, startData, endData, filterBean);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the package-visible view fields, including tabLayout, through
        // ApproveAllOrderListActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
