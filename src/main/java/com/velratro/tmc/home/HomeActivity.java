/*
 * Runs the home screen. It shows a list of event names, a rotating banner whose images come from
 * the server, entry buttons that pass numeric codes to PHome, and a pending push-notification
 * jump. The banner request parses the server list into bannerLists and derives the image URL list
 * from it in the same order, so a click position indexes back into bannerLists. onStart reads the
 * jump info shared by the application and resets its flag to -1 after starting a screen, so each
 * jump fires once.
 */
package com.velratro.tmc.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velratro.tmc.EventText;
import com.velratro.tmc.EventTextViewBinder;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.PlaneApproveActivity;
import com.velratro.tmc.approve.TrainApproveActivity;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.BannerImgsBean;
import com.velratro.tmc.bean.HomeBannerBean;
import com.velratro.tmc.bean.JpushJumpInfo;
import com.velratro.tmc.bean.VersionUpdateInfoBean;
import com.velratro.tmc.common.BannerWVActivity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.p.PHome;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneReturnDetailActivity;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.train.interfaces.ViewManager_home;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.VersionUpdateUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.GlideImageLoad;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/*
 *  首页
 */
public class HomeActivity extends BaseActivity
        implements ViewManager_home, OnBannerListener {

    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Holds the single list the adapter displays; rows are added to it before it is handed to the
     * adapter.
     */
    private Items items = new Items();

    @BindView(R.id.event_list)
    RecyclerView eventList;
    private LinearLayout rlChuChaiApply; //出差申请


    private LinearLayout llCallPhone; //拨打电话


    private PHome pHome;

    private Banner banner;
    //要轮播的图片数据
    private List<String> lists;
    private List<String> bannerTitles;
    /**
     * Keeps the last parsed server list; OnBannerClick indexes it by position, so it must stay
     * aligned with the image list built from it.
     */
    private List<HomeBannerBean> bannerLists;
    private BannerImgsBean bannerBean;
    private VersionUpdateInfoBean versionBean;

    private boolean isVersionUpdate;

    @Override
    protected void initData() {
        // Binding has to come first because eventList is used below and the @OnClick handler is
        // connected here.
        ButterKnife.bind(this);
        pHome = new PHome(this, this);

        // Each of these nine names becomes one row, each with an empty second value.
        items.add(new EventText("air", ""));
        items.add(new EventText("air_book", ""));
        items.add(new EventText("air_cancel_order", ""));
        items.add(new EventText("air_check", ""));
        items.add(new EventText("air_pay", ""));
        items.add(new EventText("air_place_order", ""));
        items.add(new EventText("air_query", ""));
        items.add(new EventText("air_success_order", ""));
        items.add(new EventText("air_ticket", ""));
        // Both callbacks only defer to the OnItemClick defaults, so row clicks add no behavior
        // here.
        adapter.register(EventText.class, new EventTextViewBinder(new OnItemClick<String>() {
            @Override
            public void onEdit(String item) {
                super.onEdit(item);
            }

            @Override
            public void onClick(String item) {
                super.onClick(item);
            }
        }));
        adapter.setItems(items);
        eventList.setLayoutManager(new LinearLayoutManager(this));
        eventList.setAdapter(adapter);

    }

    @Override
    protected void initView() {
        // 出差申请
        rlChuChaiApply = (LinearLayout) findViewById(R.id.home_chuchai_apply);
        //创建拨打电话
        llCallPhone = (LinearLayout) findViewById(R.id.home_call_phone);
        //轮播图
        banner = findViewById(R.id.index_banner);

    }

    @Override
    protected void getData() {
        //版本升级判断
        boolean isShow = (boolean) SPUtils.get(context, "versionstatus", false);
        if (!isShow) {
            VersionUpdateUtils.newInstance(this).doVersionExamine();
        }
        //获取首页轮播图
        getBannerDatas();
    }

    /**
     * 获取轮播图数据
     */
    private void getBannerDatas() {
        Map<String, String> map = new HashMap<>();
        // Reads the company id from the current user, so a user must already be loaded when this
        // runs.
        map.put("cid", String.valueOf(DataManager.getUser().getCompanyid()));
        map.put("type", "1");
        String json = AppUtils.getJson(map);
        RetrofitUtil.getHomeBanner(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String message, Object extras) {
                // Only a 200 code with non-empty data replaces the images; any other response
                // leaves the banner with the images it already had.
                if (code == 200) {
                    if (!TextUtils.isEmpty(bean.getData())) {
                        Type type = new TypeToken<List<HomeBannerBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The parsed list is stored even when it is empty, which is why the click
                        // handler checks its size.
                        bannerLists = gson.fromJson(bean.getData(), type);
                        if (bannerLists != null && bannerLists.size() > 0) {
                            updateBanner(bannerLists);
                        }
                    }
                }
                // The banner starts on success and on failure alike, so it is started whatever the
                // response.
                banner.start();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                banner.start();
                return true;
            }
        });


    }

    private void updateBanner(List<HomeBannerBean> list) {

        // setImags builds the URL list in the order of the beans, so three beans give three URLs,
        // and a click at position 2 opens bannerLists.get(2).
        setImags(list);
        banner.setImages(lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setViews() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoad());
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(2000);
        // 设置事件监听
        banner.setOnBannerListener(this);
    }

    /**
     * 设置轮播图数据
     *
     * @param list
     */
    private void setImags(List<HomeBannerBean> list) {
        lists = new ArrayList<String>();
        bannerTitles = new ArrayList<String>();
        for (HomeBannerBean homeBannerBean : list) {
            lists.add(homeBannerBean.getImgUrl());
        }
    }

    @Override
    public void OnBannerClick(int position) {

        // An empty or null list stops the click; the position comes from the banner, whose images
        // were built from this same list.
        if (bannerLists != null && bannerLists.size() > 0) {
            Intent intent = new Intent(this, BannerWVActivity.class);
            intent.putExtra("imgUrl", bannerLists.get(position).getAdUrl());
            intent.putExtra("imgTitle", bannerLists.get(position).getTitle());
            startActivity(intent);
        }

    }

    @OnClick({R.id.home_plane, R.id.home_hotel, R.id.home_train, R.id.home_chuchai_apply, R.id.home_personal, R.id.home_call_phone, R.id.home_approve, R.id.home_internate_sheet})
    void onClick(View v) {
        // Each entry button passes its code unchanged to PHome.jumpActivity, except the phone
        // entry, which opens a call dialog instead.
        switch (v.getId()) {
            case R.id.home_plane://跳机票模块
                pHome.jumpActivity(1);
                break;
            case R.id.home_hotel://跳酒店模块
                pHome.jumpActivity(2);
                break;
            case R.id.home_train://跳火车模块
                pHome.jumpActivity(3);
                break;
            case R.id.home_chuchai_apply://申请出差
                pHome.jumpActivity(46);
                break;
            case R.id.home_personal://跳个人中心模块
                pHome.jumpActivity(5);
                break;
            case R.id.home_call_phone:
                DialogUtil.call(context);
                break;
            case R.id.home_approve:
                pHome.jumpActivity(4);
                break;
            case R.id.home_internate_sheet: //网上报销
                pHome.jumpActivity(65);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay resumes on each start and pairs with stopAutoPlay in onStop.
        banner.startAutoPlay();
        // The intent is built before the target is known and is started only if a case picks a
        // class.
        Intent intent = new Intent();
        JpushJumpInfo info = MyApplication.getApplication().getjInfo();
        // The jump info belongs to the application object, so setting its flag here is visible to
        // any later reader.
        if (info == null) return;
        // -1: 没有待处理的推送跳转
        if (info.flag == -1) return;
        // flag 2 reopens HomeActivity, 1 opens an order detail, and 0 opens an approval screen.
        // Any other value has no target, so nothing is started and the flag is cleared.
        switch (info.flag) {
            case 2:
                intent.setClass(this, HomeActivity.class);
                break;
            case 1:
                // extra2 chooses the detail screen and extra1 is passed below as the order number.
                switch (info.extra2) {
                    case "train":
                        intent.setClass(this, TrainOrderDetailActivity.class);
                        break;
                    case "traingq":
                        intent.setClass(this, AlterOrderDetailActivity.class);
                        break;
                    case "traintp":
                        intent.setClass(this, TrainReturnDetailActivity.class);
                        break;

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
                    case "appform":
                        intent.setClass(this, ApplyNoDetailActivity.class);
                        break;
                    // Returning here skips the flag reset, so the same jump info is checked again
                    // on the next onStart.
                    default:
                        return;
                }
                intent.putExtra("orderNo", info.extra1);
                break;
            case 0:

                // Approval screens open only when the stored user's ifapprove is 1; otherwise a
                // toast is shown and the flag stays set.
                if (SpUtil.getObject(context, UserBean.class).getIfapprove() != 1) {
                    ToastUtils.showTextToast(context.getString(R.string.home_toast_no_approve_permission));
                    return;
                } else {
                    switch (info.extra2) {
                        case "train":
                            intent.setClass(this, TrainApproveActivity.class);
                            break;
                        case "air":
                            // Both plane cases send extra2 as "type", so PlaneApproveActivity can
                            // tell the two kinds apart.
                            intent.putExtra("type", info.extra2);
                            intent.setClass(this, PlaneApproveActivity.class);
                            break;
                        case "airgq":
                            intent.putExtra("type", info.extra2);
                            intent.setClass(this, PlaneApproveActivity.class);
                            break;
                        case "hotel":
                            // The hotel approval case opens the order detail screen with extra
                            // flags rather than a separate approval screen.
                            intent.putExtra("from", true);
                            intent.putExtra("tag", "wappro");
                            intent.setClass(this, HotelOrderDetailActivity.class);
                            break;
                        case "appform":
                            intent.setClass(this, ApplyNoDetailActivity.class);
                            break;
                        default:
                            return;
                    }
                    intent.putExtra("orderNo", info.extra1);
                }
                break;
            default:
                info.flag = -1;
                return;
        }
        startActivity(intent);
        // Clearing the flag after the start makes the jump fire once. For example, flag 1 with
        // extra2 "hotel" starts HotelOrderDetailActivity with extra1 as orderNo, then sets the
        // flag to -1.
        info.flag = -1;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Autoplay stops while the screen is not visible and restarts in onStart.
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
