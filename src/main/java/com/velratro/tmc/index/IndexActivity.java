/*
 * Runs the app's home screen: a bottom bar with three tabs and a customer-service button, where
 * each tab's fragment is kept in the FragmentManager under a fixed tag and is hidden or shown
 * instead of replaced. A tab click sets the selected state of that tab's icon and label and calls
 * addFragment, which creates the fragment on first use and only reshows it after that. The
 * presenter's customer-service answer decides whether the find tab opens a VIP page. That answer
 * is stored in shared preferences so the next start can draw the bar before a new answer arrives.
 * On each start, a pending push-jump record held by the application opens a detail or approval
 * screen and is then marked handled.
 */
package com.velratro.tmc.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.PlaneApproveActivity;
import com.velratro.tmc.approve.TrainApproveActivity;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.NiceActivityBackUtil;
import com.velratro.tmc.bean.JpushJumpInfo;
import com.velratro.tmc.common.dialog.IOSRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.MyBottomSheetDialog;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.debug.IOSBottomData;
import com.velratro.tmc.debug.IOSBottomDataViewBinder;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.hotel.service.GDLocationService;
import com.velratro.tmc.index.fragment.FindFragment;
import com.velratro.tmc.index.fragment.IndexFragment;
import com.velratro.tmc.index.fragment.PersionalFragment;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity;
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneReturnDetailActivity;
import com.velratro.tmc.presenter.IndexAcPresenterImpl;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.VersionUpdateUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.TSDialog;
import com.blankj.rxbus.RxBus;
import com.gyf.immersionbar.ImmersionBar;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.Calendar;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ui.fragment.LVIPFragment;

/**
 * The activity is both the MVP view for IndexAcPresenterImpl, which calls back cServiceSuccess and
 * cServiceFailed, and the single click listener for the four bottom-bar containers.
 */
public class IndexActivity extends BaseMvpActivity<Contract.IndexAcView, IndexAcPresenterImpl> implements Contract.IndexAcView, View.OnClickListener {

    /**
     * Each tag is the FragmentManager key for one tab, so findFragmentByTag can bring back a tab's
     * existing fragment instead of adding a second one.
     */
    public static final String FIND_FRAGMENT_TAG = "findFragment";
    public static final String INDEX_FRAGMENT_TAG = "indexFragment";
    public static final String PERSIONAL_FRAGMENT_TAG = "persionalFragment";
    private ImageView ivIndex;
    private ImageView ivFind;
    private ImageView ivPersional;
    private TextView tvIndex;
    private TextView tvFind;
    private TextView tvPersional;
    private LinearLayout llIndex;
    private LinearLayout llFind;
    private LinearLayout llPersional;
    private LinearLayout llCustomerService;
    /**
     * fragmentManager and transaction are set again on every addFragment call; a transaction is
     * never reused after it is committed.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Holds the fragment last shown by addFragment, so the next switch knows which fragment to
     * hide; it is null until the first tab is added.
     */
    private Fragment currentFragment;
    /**
     * True when the user's card is included in the customer-service program; it is loaded from
     * preferences in initData and replaced by the presenter's answer.
     */
    private boolean isStartCService;
    MyApplication myApplication;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected IndexAcPresenterImpl createPresenter() {
        return new IndexAcPresenterImpl();
    }

    @Override
    protected void initData() {
        // Reads the answer cached by an earlier cServiceSuccess, with false on a first run, so the
        // find tab can be labelled before getCService returns.
        isStartCService = (boolean) SPUtils.get(this, "showcservice", false);

        //如果是默认密码
        if (SpUtil.getObject(this, UserBean.class).isPasswordFlag()) {
            // Shown only while the stored user has the default-password flag; its button opens
            // UpdatePasswordActivity with isHome set to true.
            TSDialog alterDialog = new TSDialog(context, R.layout.dialog_alterpsw, new TSDialog.OnButtonClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, UpdatePasswordActivity.class);
                    intent.putExtra("isHome",true);
                    // NEW_TASK allows the start from the stored context, and EXCLUDE_FROM_RECENTS
                    // keeps the password screen out of the recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);
                }
            });
            alterDialog.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The null check makes this block run only on the first focus change, because
        // myApplication is assigned inside it; later focus changes skip it.
        if (myApplication == null) {
            myApplication = (MyApplication) getApplication();
            // 冷启动耗时写回 Application 的 start 字段
            myApplication.start = System.currentTimeMillis() - myApplication.start;
            System.out.println("wwwwww 冷启动 优化后" + (myApplication.start + myApplication.one));
            if (!myApplication.inited) {
                // When the application is not yet initialised, init is posted to the view's
                // message queue, so it runs after this callback returns and not during the first
                // draw.
                ivIndex.post(() -> {
                    myApplication.init();
                });
            }
        }

    }

    @Override
    protected void findViews() {
        ivIndex = (ImageView) findViewById(R.id.bottom_index_iv);
        ivFind = (ImageView) findViewById(R.id.bottom_find_iv);
        ivPersional = (ImageView) findViewById(R.id.bottom_persional_iv);
        tvIndex = (TextView) findViewById(R.id.bottom_index_tv);
        tvFind = (TextView) findViewById(R.id.bottom_find_tv);
        tvPersional = (TextView) findViewById(R.id.bottom_persional_tv);
        llIndex = (LinearLayout) findViewById(R.id.bottom_index_ll);
        llFind = (LinearLayout) findViewById(R.id.bottom_find_ll);
        llPersional = (LinearLayout) findViewById(R.id.bottom_persional_ll);
        llCustomerService = (LinearLayout) findViewById(R.id.bottom_customer_service_ll);
    }

    @Override
    protected void initListener() {
        llIndex.setOnClickListener(this);
        llFind.setOnClickListener(this);
        llPersional.setOnClickListener(this);
        llCustomerService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three tab cases all follow one pattern: select only the tapped tab's icon and label,
        // then add or show that tab's fragment.
        switch (view.getId()) {
            case R.id.bottom_index_ll:
                ivIndex.setSelected(true);
                tvIndex.setSelected(true);
                ivFind.setSelected(false);
                tvFind.setSelected(false);
                ivPersional.setSelected(false);
                tvPersional.setSelected(false);
                addFragment(INDEX_FRAGMENT_TAG);
                break;
            case R.id.bottom_find_ll:
                ivIndex.setSelected(false);
                tvIndex.setSelected(false);
                ivFind.setSelected(true);
                tvFind.setSelected(true);
                ivPersional.setSelected(false);
                tvPersional.setSelected(false);
                addFragment(FIND_FRAGMENT_TAG);
                break;
            case R.id.bottom_persional_ll:
                ivIndex.setSelected(false);
                tvIndex.setSelected(false);
                ivFind.setSelected(false);
                tvFind.setSelected(false);
                ivPersional.setSelected(true);
                tvPersional.setSelected(true);
                addFragment(PERSIONAL_FRAGMENT_TAG);
                break;
            case R.id.bottom_customer_service_ll:
                Items items = new Items();
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                // The service numbers come as one comma-separated string, e.g. "111,222" becomes
                // two dialog rows; a blank string adds no rows.
                if (!NiceUtil.isEmpty(DataManager.getUser().getShowConfig().getServiceTel().trim())) {
                    String[] split = DataManager.getUser().getShowConfig().getServiceTel().trim().split(",");
                    for (int i = 0; i < split.length; i++) {
                        items.add(new IOSBottomData(split[i]));
                    }
                }
                // The row listener calls the tapped number if it is not empty, then closes the
                // dialog. It reads the dialog field when tapped, by which time the assignment
                // below has been made.
                adapter.register(IOSBottomData.class, new IOSBottomDataViewBinder(new OnItemClick<IOSBottomData>() {
                    @Override
                    public void onClick(IOSBottomData iosBottomData) {
                        super.onClick(iosBottomData);
                        if (!NiceUtil.isEmpty(iosBottomData.getPhoneNumber()))
                            AppUtils.callPhone(context, iosBottomData.getPhoneNumber());
                        dialog.dismiss();
                    }
                }));
                dialog = new IOSRecyclerBottomDialog.Builder<>(getContext())
                        .setAdapter(adapter)
                        .setItems(items)
                        .build();
                // The dialog is built in every case, but it is shown only when at least one number
                // was found; otherwise a toast reports that there is no service number.
                if (items.size() != 0) {
                    ((IOSRecyclerBottomDialog) dialog).showDialog();
                } else {
                    Utils.longToast("暂无客服电话");
                }
                break;
        }
    }

    /**
     * Holds the last customer-service dialog, so a row's click handler can dismiss it.
     */
    MyBottomSheetDialog dialog;

    @Override
    protected void setViews() {

        // The cached flag picks the find tab's look: the VIP selector with "心意选", or the plain
        // selector with "发现".
        if (isStartCService) {
            ivFind.setImageResource(R.drawable.activity_bottom_vip_image_selector);
            tvFind.setText("心意选");
        } else {
            ivFind.setImageResource(R.drawable.activity_bottom_find_image_selector);
            tvFind.setText("发现");
        }
        // Replaces all three tab icons with the alternate set when isChujie returns true.
        if (isChujie()) {
            ivIndex.setImageResource(R.drawable.activity_bottom_index_image_text_selector1);
            ivFind.setImageResource(R.drawable.activity_bottom_vip_image_selector1);
            ivPersional.setImageResource(R.drawable.activity_bottom_persional_image_selector1);
        }

        // The index tab starts selected and its fragment is added first, which also sets
        // currentFragment for later switches.
        ivIndex.setSelected(true);
        tvIndex.setSelected(true);
        addFragment(INDEX_FRAGMENT_TAG);

        // For VIP users the status bar is set to dark font through ImmersionBar; otherwise the
        // status bar is left as it is.
        if (isStartCService) {
            ImmersionBar submit = ImmersionBar.with(this);
            submit.statusBarDarkFont(true);

            submit.init();
        }
    }

    /**
     * Asks the presenter about the card number stored under "cardnum", with an empty string if
     * none is stored; the answer comes back through cServiceSuccess or cServiceFailed.
     */
    private void getCService() {
        getPresenter().getCService(context, (String) SPUtils.get(context, "cardnum", ""));
    }

    // 是否使用节日底部图标，当前总是 false
    public static boolean isChujie() {
        boolean is = false;
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int month = ca.get(Calendar.MONTH);//获取月份
        int day = ca.get(Calendar.DAY_OF_MONTH);//获取天
        return is;
    }

    @Override
    protected void getData() {
        // The customer-service query is always sent, while the version check runs only when
        // "versionstatus" has not been stored as true.
        getCService();
        if (!(boolean) SPUtils.get(context, "versionstatus", false)) {
            VersionUpdateUtils.newInstance(this).doVersionExamine();

            // 订阅结果到 IndexActivity 的 onEvent 方法，
            RxBus.getDefault().subscribe(this, "update", new RxBus.Callback<Integer>() {
                @Override
                public void onEvent(Integer integer) {
                    VersionUpdateUtils.getInstance().dialog.setProgress(integer);
                }
            });
        }

    }

    @Override
    public void cServiceSuccess(boolean isClude) {
        // The answer is kept for the next start and for the personal tab (心意单 entry); the find
        // tab, created on its first tap, becomes the VIP tab for an included card.
        SPUtils.put(context, "showcservice", isClude);
        isStartCService = isClude;
        // Only the bar's icon and text change here; a find fragment that already exists is kept,
        // because addFragment reuses it by tag.
        ivFind.setImageResource(isClude ? R.drawable.activity_bottom_vip_image_selector : R.drawable.activity_bottom_find_image_selector);
        tvFind.setText(isClude ? "心意选" : "发现");
    }

    @Override
    public void cServiceFailed(String msg) {
        ToastUtils.showTextToast(msg);
    }

    @Override
    public void companySettingSuccess(ComSettingBean bean) {

    }

    @Override
    public void companySettingFailed(String msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent();
        // The application holds the push-jump record; a null record means there is nothing to
        // open.
        JpushJumpInfo info = MyApplication.getApplication().getjInfo();
        if (info == null) {
            return;
        }
        switch (info.flag) {
            // A flag of -1 marks a record that was already handled, so only the location stop
            // below runs.
            case -1:
                break;
            case 0: //需审批
                // Without approval permission, a toast is shown and the method returns early, so
                // the flag is not reset and the same check runs again on the next start.
                if (SpUtil.getObject(context, UserBean.class).getIfapprove() != 1) {
                    ToastUtils.showTextToast(context.getString(R.string.home_toast_no_approve_permission));
                    return;
                }
                // The record's extra2 tag picks the approval screen, and extra1 is passed as
                // orderNo. An unknown tag returns without starting anything and without resetting
                // the flag.
                switch (info.extra2) {
                    case "air":
                    case "airgq":
                        intent.putExtra("type", info.extra2);
                        intent.setClass(this, PlaneApproveActivity.class);
                        break;
                    case "hotel":
                        intent.putExtra("from", true);
                        intent.putExtra("tag", "wappro");
                        intent.setClass(this, HotelOrderDetailActivity.class);
                        break;
                    case "train":
                        intent.setClass(this, TrainApproveActivity.class);
                        break;
                    case "appform":
                        intent.setClass(this, ApplyNoDetailActivity.class);
                        break;
                    default:
                        return;
                }
                intent.putExtra("orderNo", info.extra1);
                startActivity(intent);
                break;
            case 1: //已审批 已改签 已退票 已退款   flag=1,extra1=orderno,extra2=tag

                // Finished-order tags map to a detail screen: plain for orders, gq for changes, tp
                // for refunds. Unknown tags return early, like the approval branch.
                switch (info.extra2) {
                    case "air":

                        intent.setClass(this, PlaneOrderDetailActivity.class);
                        break;
                    case "airgq":
                        intent.setClass(this, PlaneAlterDetailActivity.class);

                        break;
                    case "airtp":
                        intent.setClass(this, PlaneReturnDetailActivity.class);
                        break;
                    case "hotel":
                        intent.setClass(this, HotelOrderDetailActivity.class);
                        break;
                    case "train":
                        intent.setClass(this, TrainOrderDetailActivity.class);
                        break;
                    case "appform":
                        intent.setClass(this, ApplyNoDetailActivity.class);
                        break;
                    case "traingq":
                        intent.setClass(this, AlterOrderDetailActivity.class);
                        break;
                    case "traintp":
                        intent.setClass(this, TrainReturnDetailActivity.class);
                        break;
                    default:
                        return;
                }
                intent.putExtra("orderNo", info.extra1);
                startActivity(intent);
                break;
            case 2:
                // Flag 2 starts this activity again with an empty intent.
                intent.setClass(this, IndexActivity.class);
                startActivity(intent);
                break;
            default:
                // Any other flag has no target class, so its Intent is started only if it resolves.
                if (intent.resolveActivity(getPackageManager()) != null)
                    startActivity(intent);
                break;
        }
        // Marks the record handled so the same push does not open its screen again on the next
        // onStart.
        info.flag = -1;
        if (mGDLocationService != null)
            mGDLocationService.stopLocation();

    }

    private GDLocationService mGDLocationService;

    /**
     * Either creates the tagged fragment and adds it to fl_fragments, or shows the one already
     * there; in both branches the previous current fragment is hidden, so only one tab is visible.
     */
    private void addFragment(String tag) {
        Fragment fragment;
        //本地存储中是否已有对应的fragment
        fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {
            transaction = fragmentManager.beginTransaction();
            if (INDEX_FRAGMENT_TAG.equals(tag))  //根据实际需要传入
                fragment = IndexFragment.newInstance();
            else if (FIND_FRAGMENT_TAG.equals(tag)) {
                // Which fragment the find tab gets depends on isStartCService at the first tap
                // only; after that the fragment is found by tag and reused.
                if (isStartCService) {
                    fragment =
                            LVIPFragment.getInstance(String.valueOf(SpUtil.getObject(context, UserBean.class).getId()));
                    // The VIP page needs the current city, so the application's location service
                    // is started here, and its callback passes the city code to the new fragment.
                    mGDLocationService = ((MyApplication) getApplication()).mGDLocationService;
                    LVIPFragment mLVIPFragment = (LVIPFragment) fragment;
                    mGDLocationService.setLocationCallBack(new GDLocationService.ILocationCallBack() {
                        @Override
                        public void callBack(String province, String city, String district, String address, String poiName, double lat, double lng, AMapLocation amapLocation) {
                            //定位结果在这里
                            mGDLocationService.stopLocation();
                            mLVIPFragment.setCurrentCity(amapLocation.getCityCode());

                        }

                        @Override
                        public void callError(AMapLocation errorCode) {
                            //定位失败调用此方法
                            mGDLocationService.stopLocation();

                        }
                    });

                    mGDLocationService.startLocate();

                } else {
                    fragment = FindFragment.newInstance();
                }
            } else if (PERSIONAL_FRAGMENT_TAG.equals(tag))
                fragment = PersionalFragment.newInstance();
            //隐藏
            if (currentFragment != null && currentFragment.isVisible()) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fl_fragments, fragment, tag);
            // commitAllowingStateLoss lets the switch go through even after the state is saved;
            // the change may then be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        } else {
            transaction = fragmentManager.beginTransaction();
            // currentFragment may still be null when tab fragments were restored after recreation;
            // showing the current tab again just hides and reshows the same fragment.
            if (currentFragment != null)
                transaction.hide(currentFragment);
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }


    /**
     * @param requestCode 请求REQUEST_CODE
     * @param resultCode  返回RESULT_CODE
     * @param data        Intent来承载返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 at first, so the first press
     * always shows the toast. onBackPressed and onBackClick share it.
     */
    long start = 0;

//点击两次才能退出

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, a press 1500 ms after the toast calls
        // super and finish, while a press 2500 ms later shows the toast again.
        if (System.currentTimeMillis() - start > 2000) {
            start = System.currentTimeMillis();
            Utils.toast("再次按下返回键退出应用");
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onBackClick() {
        // Same exit rule as onBackPressed, with a 1000 ms window and the same shared timestamp.
        if (System.currentTimeMillis() - start > 1000) {
            start = System.currentTimeMillis();
            Utils.toast("再次按下返回键退出应用");
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The share API is released only when "firstOpenApp" in "data_sp" has been stored as
        // false; a missing key counts as true, so nothing is released.
        if (getSharedPreferences("data_sp", 0).getBoolean("firstOpenApp", true)) {
        } else {
            UMShareAPI.get(this).release();
        }
        // Stops locating if a VIP find tab started it, so no location updates go to a destroyed
        // screen.
        if (mGDLocationService != null)
            mGDLocationService.stopLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the version updater first, if one exists, since it may have
        // asked for permissions during the update.
        if (VersionUpdateUtils.getInstance() != null) {
            VersionUpdateUtils.getInstance().dealRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Whatever the grant result for this request code, an index tab that is currently showing
        // gets indexTo called.
        if (requestCode == 153) {  //请求定位权限的回调
            if (grantResults.length > 0) {
                if (grantResults[0] == 0) { //同意权限
                } else {  //拒绝权限
                }

            }
            if (currentFragment instanceof IndexFragment) {
                IndexFragment indexFragment = (IndexFragment) currentFragment;
                indexFragment.indexTo();
            }

        }
    }

    /**
     * Starts this screen from any INiceBack caller and passes the caller's name under
     * ACTIVITY_FROM.
     */
    public static void launch(NiceActivityBackUtil.INiceBack iSimpleView) {
        Intent intent = new Intent();
        intent.setClass(iSimpleView.getContext(), IndexActivity.class);
        intent.putExtra(MvpActivity.ACTIVITY_FROM, iSimpleView.getMeName());
        iSimpleView.getContext().startActivity(intent);
    }
}
