/*
 * Hosts the flight search home screen, where two tab fragments take turns in a single container
 * and the selected tab is shown by a bold label and a sliding indicator. initData builds the
 * fragment list and sets a notice row's visibility from a stored preference. initView needs that
 * list, because it snapshots the tab constraints and shows fragment 0. Taps on the tabs and the
 * entry links are routed through onClick. onHistoryClick, a callback of
 * BasePlaneHomeFragment2.OnFragmentListener, shows the fragment at the given position and passes
 * it the chosen history entry.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.QueryHistoryBean;
import com.velratro.tmc.common.WaitForOpenActivity;
import com.velratro.tmc.common.WaitForOpenActivity;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInternationalSheetQueryActivity;
import com.velratro.tmc.plane.fragment.BasePlaneHomeFragment2;
import com.velratro.tmc.plane.fragment.PlaneHomeDCFragment;
import com.velratro.tmc.plane.fragment.PlaneHomeWFFragment;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.views.bannerx.BannerXFragment;

import java.util.ArrayList;
import java.util.List;

public class PlaneQueryActivity extends BaseActivity implements View.OnClickListener, BasePlaneHomeFragment2.OnFragmentListener {

    /**
     * Tab buttons: position 0 in list always pairs with single_rb and position 1 with wf_rb.
     */
    private RadioButton single_rb;
    private RadioButton wf_rb;
    private View back;
    private View hbdt;
    private View wszj;
    private View gjxqd;
    private View myorder;
    /**
     * Holds the two tab fragments in tab order; the same two instances are reused on every switch,
     * so each keeps its own field values between tab changes.
     */
    private List<Fragment> list;
    /**
     * Set to false on the first window focus change and never set back to true.
     */
    private boolean firstFocus = true;
    /**
     * Working copy of the tab layout's constraints; it stays empty until initView clones
     * tabConstraintLayout into it, and switchFragment edits it and applies it back.
     */
    ConstraintSet constraintSet = new ConstraintSet();

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        // Both flags are reset to false each time this screen's data is initialised.
        SPUtils.put(context, "fromRecommentPlane", false);
        SPUtils.put(context, "fromRecommentPlaneWf", false);
        // Index 0 is the PlaneHomeDCFragment and index 1 the PlaneHomeWFFragment; tab positions
        // elsewhere index this list directly.
        list = new ArrayList<>();
        PlaneHomeDCFragment fragment1 = new PlaneHomeDCFragment();
        PlaneHomeWFFragment fragment2 = new PlaneHomeWFFragment();
        list.add(fragment1);
        list.add(fragment2);
        // The notice row shows only when the stored value is exactly "1"; a missing key falls back
        // to "" and hides it, as does any other value such as "0".
        boolean issj= "1".equals(SPUtils.get(context, "planegwprice", ""))? true:false;
        if (issj){//官网价标准价
            // guanwangDescLl is a @BindView field, so ButterKnife.bind must have run before this
            // line.
            guanwangDescLl.setVisibility(View.VISIBLE);
        }else {
            guanwangDescLl.setVisibility(View.GONE);
        }

    }

    @Override
    protected void findViews() {
        // findViewById returns null for an id absent from the content view, and initListener would
        // then fail on the setOnClickListener call.
        single_rb = (RadioButton) findViewById(R.id.plane_home_single_rb);
        wf_rb = (RadioButton) findViewById(R.id.plane_home_wf_rb);
        back = findViewById(R.id.plane_home_back);
        hbdt = findViewById(R.id.plane_home_hbdt);
        wszj = findViewById(R.id.plane_home_wszj);
        gjxqd = findViewById(R.id.plane_home_gjxqd);
        myorder = findViewById(R.id.plane_home_myorder);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            firstFocus = false;
        }
    }

    @Override
    protected void initView() {
        // The clone must come before switchFragment, which applies this set back to the layout;
        // copying the current constraints first means only the indicator's bias changes.
        constraintSet.clone(tabConstraintLayout);
        // Opens the screen on position 0, with its fragment shown and its label and indicator
        // marked.
        addFragment(list.get(0));
        switchFragment(0);
        // The banner gets its own container under the tag "banner", separate from the tab
        // fragments.
        replaceFragment(R.id.banner_air_layout, BannerXFragment.newInstance(BannerType.air), "banner");
    }


    /**
     * Updates only the tab visuals: position 0 selects the first tab and any other value the
     * second. It does not change the fragment shown, so onClick pairs it with addFragment.
     */
    public void switchFragment(int position) {
        // Animated transitions need API 19 (KitKat); on older devices the indicator jumps without
        // animating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(tabConstraintLayout, new AutoTransition());
        }

        // The bias places selectIndexSign along its constrained span, 23% of the way across for
        // the first tab and 77% for the second; applyTo then pushes the whole set, cloned in
        // initView, back onto the layout.
        constraintSet.setHorizontalBias(R.id.selectIndexSign, position == 0 ? 0.23f : 0.77f);
        constraintSet.applyTo(tabConstraintLayout);

        if (position == 0) {
            single_rb.getPaint().setFakeBoldText(true);
            wf_rb.getPaint().setFakeBoldText(false);
        } else {
            single_rb.getPaint().setFakeBoldText(false);
            wf_rb.getPaint().setFakeBoldText(true);
        }
        // Setting the same text again makes each button redraw with its changed paint; changing
        // the Paint alone does not refresh the view.
        wf_rb.setText(wf_rb.getText());
        single_rb.setText(single_rb.getText());
    }


    @Override
    protected void initListener() {
        // These are plain click listeners, so onClick runs on every tap, including a tap on the
        // tab already selected, which replaces the container with the same fragment again.
        single_rb.setOnClickListener(this);
        wf_rb.setOnClickListener(this);
        back.setOnClickListener(this);
        wszj.setOnClickListener(this);
        hbdt.setOnClickListener(this);
        gjxqd.setOnClickListener(this);
        myorder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plane_home_single_rb:
                addFragment(list.get(0));
                switchFragment(0);
                break;
            case R.id.plane_home_wf_rb:
                addFragment(list.get(1));
                switchFragment(1);
                break;
            case R.id.plane_home_back:
                finish();
                break;
            case R.id.plane_home_hbdt:
                // Both this link and the next one open WaitForOpenActivity.
                startActivity(new Intent(this, WaitForOpenActivity.class));
                break;
            case R.id.plane_home_wszj:
                startActivity(new Intent(this, WaitForOpenActivity.class));
                break;
            case R.id.plane_home_gjxqd:
                startActivity(new Intent(this, PlaneInternationalSheetQueryActivity.class));
                break;
            case R.id.plane_home_myorder:
                Intent intent = new Intent(this, ApproveAllOrderListActivity.class);
                // "class" = "air" is the extra ApproveAllOrderListActivity receives for this entry point.
                intent.putExtra("class", "air");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Replaces whatever is in plane_home_container with the given fragment, so only one tab
     * fragment is attached at a time. commit() runs the replace later on the main thread, and
     * throws IllegalStateException if called after the activity state has been saved.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.plane_home_container, fragment).commit();
    }

    /**
     * position must be 0 or 1, because list.get throws for any other value. The fragment there
     * must be a BasePlaneHomeFragment2, or the cast fails.
     */
    @Override
    public void onHistoryClick(int position, final QueryHistoryBean bean) {
        final BasePlaneHomeFragment2 fragment = (BasePlaneHomeFragment2) list.get(position);
        addFragment(fragment);
        // setCities runs 100 ms later on the main thread because the replace committed just above
        // is carried out asynchronously, so the fragment may not be attached yet when this method
        // returns.
        MyApplication.getApplication().getmMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.setCities(bean);
            }
        }, 100);
        // Checks the matching tab button so the RadioGroup selection follows the fragment now
        // shown.
        if (position == 0) {
            single_rb.setChecked(true);
        } else {
            wf_rb.setChecked(true);
        }
    }

    @Override
    public void onFinishPage() {
        finish();
    }


    /**
     * Assigned by ButterKnife.bind in onCreate; several of these share ids with the findViewById
     * fields above, so both fields then refer to the same view.
     */
    @BindView(R.id.plane_home_back)
    ImageView planeHomeBack;
    @BindView(R.id.plane_home_single_rb)
    RadioButton planeHomeSingleRb;
    @BindView(R.id.plane_home_wf_rb)
    RadioButton planeHomeWfRb;
    @BindView(R.id.plane_home_rg)
    RadioGroup planeHomeRg;
    @BindView(R.id.selectIndexSign)
    View selectIndexSign;
    @BindView(R.id.plane_home_container)
    FrameLayout planeHomeContainer;
    @BindView(R.id.plane_home_gjxqd)
    TextView planeHomeGjxqd;
    @BindView(R.id.plane_home_hbdt)
    TextView planeHomeHbdt;
    @BindView(R.id.plane_home_wszj)
    TextView planeHomeWszj;
    @BindView(R.id.plane_home_myorder)
    TextView planeHomeMyorder;
    @BindView(R.id.banner_air_layout)
    FrameLayout bannerAirLayout;
    @BindView(R.id.tabConstraintLayout)
    ConstraintLayout tabConstraintLayout;
    @BindView(R.id.tv_guanwang_desc)
    TextView tvGuanwangDesc;
    @BindView(R.id.guanwang_desc_ll)
    LinearLayout guanwangDescLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Every id looked up in this class and in PlaneQueryActivity_ViewBinding must exist in
        // this layout.
        return R.layout.activity_plane_home;
    }


}
