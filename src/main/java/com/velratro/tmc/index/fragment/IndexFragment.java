/*
 * Home page of the travel booking app. Through the presenter it loads company product settings,
 * index content (banner ads, scrolling notices, recommended articles), the user's pending route
 * orders and a once-a-day tag card, and each result comes back through a Contract.IndexFmView
 * callback that fills the matching view. Company settings both build the category tile grid and
 * fill the service fields that jumpPage checks before opening a booking screen. A category acted
 * on before settings arrive asks for them with its own index, and companySettingSuccess ends by
 * calling jumpPage with that index. userBean is read in setViews and dereferenced by onResume,
 * requestDatas and getTagByEveryDay, so those rely on setViews having run first.
 */
package com.velratro.tmc.index.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.BaseMvpFragment;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.common.WebActivity;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.hotel.activity.HotelQueryActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.index.adapter.IndexRouteAdapter;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.index.bean.IndexAllInfoBean;
import com.velratro.tmc.index.bean.Module;
import com.velratro.tmc.index.bean.WaiteOrderBean;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.marquee.MarqueeView;
import com.velratro.tmc.marquee.MultiItemTypeAdapter;
import com.velratro.tmc.marquee.ui.MarqueeTextDelegate;
import com.velratro.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInternationalSheetQueryActivity;
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.presenter.IndexFmPresenterImpl;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainQueryActivity;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity;
import com.velratro.tmc.utils.BannerUtil;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.PermissionUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Url;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;
import com.velratro.tmc.views.TextCategoryViewNew;
import com.velratro.tmc.views.dialog.BottomShareDialogFragment;
import com.velratro.tmc.views.dialog.CenterShareDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class IndexFragment
        extends BaseMvpFragment<Contract.IndexFmView, IndexFmPresenterImpl>
        implements Contract.IndexFmView, MultiItemTypeAdapter.OnMarqueeItemClickListener, OnBannerListener, View.OnClickListener {

    private TextCategoryViewNew categoryView;
    private Banner banner;
    /**
     * Banner ads from the last indexInfoSuccess. OnBannerClick indexes into this list by position,
     * which lines up with the banner images because setImags copies image paths in the same order.
     */
    private List<ContentManageDto> bannerLists;
    private MarqueeView marqueeView;
    /**
     * Notices from the last indexInfoSuccess. onMarqueeItemClick uses the marquee position as an
     * index here, because updateMarquee copies the titles in list order.
     */
    private List<ContentManageDto> marqueeLists;
    /**
     * Recommended articles. onClick reads element 0 for the first row and element 1 for the
     * second, each after a size check.
     */
    private List<ContentManageDto> articleLists;
    private TextView tvArticleContentFirst, tvArticleContentSecond, tvArticleFirstTag, tvArticleSecondTag;
    private LinearLayout llArticleFirst, llArticleSecond;

    private View lineFirst;
    private View lineSecond;
    ImageView gotoListBtn;//消息公告
    /**
     * Image paths handed to the banner; setImags replaces the list on every banner update.
     */
    private List<String> lists;
    private List<String> bannerTitles;
    private List<String> marqueeDatas;
    private MultiItemTypeAdapter<String> multiItemTypeAdapter;
    private RecyclerView routesRecyclerView;
    private IndexRouteAdapter routeAdapter;
    private List<WaiteOrderBean> routeLists;
    private FrameLayout noRoutesLayout;
    private LinearLayout ll;

    /**
     * Category indices. Each is used in three places: as a jumpPage switch value, as the index
     * sent with a settings request and handed back to companySettingSuccess, and as the first
     * argument of the Module built for that category (for example 4 for the trip tile).
     */
    public static final int INDEX_PLANE = 0;
    public static final int INDEX_HOTEL = 1;
    public static final int INDEX_TRAIN = 2;
    public static final int INDEX_NET_NEED = 3;
    public static final int INDEX_TRIP = 4;
    public static final int INDEX_APPROVE = 5;

    /**
     * Selects what indexTo() opens: 0 for hotel search, 1 for the car page. jumpPage sets it just
     * before opening either flow, so indexTo() reads the value from the most recent hotel or car
     * tap.
     */
    private int indexTo;
    /**
     * Raw product setting values, filled only in companySettingSuccess and null until then.
     * jumpPage opens a product only when its value equals "1". The tile click handlers treat an
     * empty value as "settings not loaded yet" and request them instead.
     */
    private String trainService;
    private String carService;
    private String chuchaiApproveService;
    private String airService;
    private String hotelService;
    private String airInterService;
    /**
     * Continue the index numbering above; 6 and 7 are also the first Module argument for the car
     * and expense tiles.
     */
    public static final int INDEX_CAR = 6;
    public static final int INDEX_EXPENSE = 7;
    /**
     * Expense setting value, following the same "1" means open rule as the service fields; it is
     * also written to SPUtils under "isexpense".
     */
    private String isExpense;
    /**
     * Logged-in user read from SpUtil in setViews. Its id and company id are turned into strings
     * and sent with every presenter request.
     */
    private UserBean userBean;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void iniData() {
    }

    @Override
    protected IndexFmPresenterImpl createPresenter() {
        return new IndexFmPresenterImpl();
    }

    @Override
    protected void findViewByIds(View view) {
        banner = view.findViewById(R.id.index_banner);
        gotoListBtn = view.findViewById(R.id.whole_goto_list_btn);
        marqueeView = view.findViewById(R.id.index_fragment_marquee);
        categoryView = view.findViewById(R.id.text_category_view);
        routesRecyclerView = view.findViewById(R.id.index_fragment_routes_rv);
        noRoutesLayout = view.findViewById(R.id.index_fragment_no_routes_layout);
        tvArticleContentFirst = view.findViewById(R.id.index_fragment_article_content_first_tv);
        tvArticleContentSecond = view.findViewById(R.id.index_fragment_article_content_second_tv);
        llArticleFirst = view.findViewById(R.id.index_fragment_article_first_ll);
        llArticleSecond = view.findViewById(R.id.index_fragment_article_second_ll);
        lineFirst = view.findViewById(R.id.line_first);
        lineSecond = view.findViewById(R.id.line_second);
        tvArticleFirstTag = view.findViewById(R.id.article_first_tag_tv);
        tvArticleSecondTag = view.findViewById(R.id.article_second_tag_tv);
        ll = view.findViewById(R.id.ad_total_layout_ll);

        // Only the two article text views use this fragment as their click listener, so onClick
        // only has to tell those two ids apart.
        tvArticleContentFirst.setOnClickListener(this);
        tvArticleContentSecond.setOnClickListener(this);
        //广告、公告、推荐外层包裹布局，取消事件分发到底部
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle serves either row. It turns on the share and star buttons, and the article
        // itself is passed as a Serializable under its class name.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.index_fragment_article_content_first_tv:
                // The size check guards get(0), so a tap on an empty or never-loaded list does
                // nothing. The web page opens only when WebActivity.getJumpUrl gives a non-empty
                // address for the article.
                if (articleLists != null && articleLists.size() > 0) {
                    if (!NiceUtil.isEmpty(WebActivity.getJumpUrl(articleLists.get(0)))) {
                        bundle.putBoolean(WebActivity.IS_SHOW_SHARE_BTN, true);
                        bundle.putBoolean(WebActivity.IS_SHOW_STAR_BTN, true);
                        bundle.putSerializable(ContentManageDto.class.getName(), articleLists.get(0));
                        Utils.startAct(WebActivity.class, bundle);
                    }
                }
                break;
            case R.id.index_fragment_article_content_second_tv:
                // The second row needs at least two articles before get(1) is read; with one
                // article it is hidden by updateArticle anyway.
                if (articleLists != null && articleLists.size() > 1) {
                    if (!NiceUtil.isEmpty(WebActivity.getJumpUrl(articleLists.get(1)))) {
                        bundle.putBoolean(WebActivity.IS_SHOW_SHARE_BTN, true);
                        bundle.putBoolean(WebActivity.IS_SHOW_STAR_BTN, true);
                        bundle.putSerializable(ContentManageDto.class.getName(), articleLists.get(1));
                        Utils.startAct(WebActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    protected void setViews() {
        // Loaded here, before any data request. onResume, requestDatas and getTagByEveryDay call
        // getId and getCompanyid on it without a null check.
        userBean = SpUtil.getObject(getActivity(), UserBean.class);
        setBannerSettings();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Route order cards scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        routesRecyclerView.setLayoutManager(layoutManager);
        // The notice list URL is fixed (its host follows tmc.server) and empId is left blank, so the emptiness check always
        // passes. The result of Url.getUrl is not used.
        gotoListBtn.setOnClickListener(v->{
            Url.getUrl(Url.using);
            String notifyListUrl = Url.page("http://h5.travelportal.example/basic/content/adsense/notifyList?type=2&source=APP"+"&empId=");
            if (!NiceUtil.isEmpty(notifyListUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString(WebActivity.TOOLBAR_TITLE, "系统公告");
                bundle.putString("type", "list");
                bundle.putString("url", notifyListUrl);
                Utils.startAct(WebActivity.class, bundle);
            }
        });
        // The adapter starts empty. routeOrderSuccess later gives it data and binds its item click
        // listener.
        routeAdapter = new IndexRouteAdapter(getActivity());
        routesRecyclerView.setAdapter(routeAdapter);
    }


    private void setBannerSettings() {
        // Shared banner configuration is applied by BannerUtil. This fragment receives banner taps
        // through OnBannerClick.
        BannerUtil.setBannerSettings(banner);
        banner.setOnBannerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes are requested again every time the fragment resumes, in addition to the request
        // in requestDatas. Each result replaces the shown list through routeOrderSuccess or
        // routeOrderFailed.
        getPresenter().getRoutesDatas(getActivity(), userBean.getId() + "", userBean.getCompanyid() + "");
    }

    @Override
    public void initImmersionBar() {
        // Light status bar text and navigation icons are requested for this page, then applied
        // with init().
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarDarkIcon(false);
        mImmersionBar.init();
    }

    @Override
    protected void requestDatas() {
        // 666 matches no case in jumpPage. When these settings arrive, the closing jumpPage call
        // in companySettingSuccess opens nothing, so this request only loads settings, fills the
        // service fields and builds the tile grid.
        requestCompanySettings(666);
        getPresenter().getIndexInfo(getActivity(), userBean.getId() + "", userBean.getCompanyid() + "");
        getPresenter().getRoutesDatas(getActivity(), userBean.getId() + "", userBean.getCompanyid() + "");
        // A launch counter stored under today's date formatted as yyyy-MM-dd, defaulting to 0.
        // Each new day reads a fresh key and starts from 0.
        int count = (int) SPUtils.get(getContext(), TimeUtils.date2Format(new Date(), "yyyy-MM-dd"), 0);
        if (count == 2 || count == 0) {//当天计数为0或2时弹框显示今日标签
            // Trace: the first request of a day reads 0, stores 5 and asks for the tag card. Later
            // requests that day read 5, 6, … and only increment in the else branch. A stored 2
            // would also show the card and store 3.
            SPUtils.put(getContext(), TimeUtils.date2Format(new Date(), "yyyy-MM-dd"), count == 0 ? 5 : ++count);
            getTagByEveryDay();
        } else {
            SPUtils.put(getContext(), TimeUtils.date2Format(new Date(), "yyyy-MM-dd"), ++count);
        }
    }

    private void requestCompanySettings(int index) {
        // The index goes out with the request and comes back in companySettingSuccess, which
        // finishes with jumpPage(index).
        getPresenter().getCompanySetting(getActivity(), index);
    }

    /**
     * Binds each category tile. The boolean marks a tile as open when its setting value is "1".
     * The click handler either requests settings, when the value is still empty and the tap is
     * replayed by companySettingSuccess, or calls jumpPage directly, which shows a toast when the
     * value is not "1".
     */
    private void setTextCategoryViews() {
        /**
         * 机票
         */
        categoryView.setViewOnClickListener(R.id.category_plane_fl, !TextUtils.isEmpty(airService) && "1".equals(airService), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(airService)) {
                    requestCompanySettings(INDEX_PLANE);
                } else {
                    jumpPage(INDEX_PLANE);
                }
            }
        });
        /**
         * 酒店
         */
        categoryView.setViewOnClickListener(R.id.category_hotel_fl, !TextUtils.isEmpty(hotelService) && "1".equals(hotelService), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hotelService)) {
                    requestCompanySettings(INDEX_HOTEL);
                } else {
                    jumpPage(INDEX_HOTEL);
                }
            }
        });
        /**
         * 火车
         */
        categoryView.setViewOnClickListener(R.id.category_train_fl, !TextUtils.isEmpty(trainService) && "1".equals(trainService), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(trainService)) {
                    requestCompanySettings(INDEX_TRAIN);
                } else {
                    jumpPage(INDEX_TRAIN);
                }
            }
        });
        /**
         * 国际需求单
         */
        categoryView.setViewOnClickListener(R.id.category_plane_net_fl, !TextUtils.isEmpty(airService) && "1".equals(airService), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(airService)) {
                    requestCompanySettings(INDEX_NET_NEED);
                } else {
                    jumpPage(INDEX_NET_NEED);
                }
            }
        });
        /**
         * 出差申请
         */
        categoryView.setViewOnClickListener(R.id.category_trip_fl, !TextUtils.isEmpty(chuchaiApproveService) && "1".equals(chuchaiApproveService), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(chuchaiApproveService)) {
                    requestCompanySettings(INDEX_TRIP);
                } else {
                    jumpPage(INDEX_TRIP);
                }
            }
        });
        /**
         * 审批管理
         */
        categoryView.setViewOnClickListener(R.id.category_apply_fl, 1 == SpUtil.getObject(getActivity(), UserBean.class).getIfapprove(), new View.OnClickListener() {
            // The approve tile has no settings round trip. Its state comes from the stored user's
            // getIfapprove flag, read from SpUtil when the tile is bound.
            @Override
            public void onClick(View v) {
                jumpPage(INDEX_APPROVE);
            }
        });
        /**
         * 用车
         */
        categoryView.setViewOnClickListener(R.id.category_car_fl, !TextUtils.isEmpty(carService) && "1".equals(carService), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty-means-not-loaded rule as the tiles above, with the two branches
                // written in the other order.
                if (!TextUtils.isEmpty(carService)) {
                    jumpPage(INDEX_CAR);
                } else {
                    requestCompanySettings(INDEX_CAR);
                }
            }
        });
        /**
         * 报销单
         */
        categoryView.setViewOnClickListener(R.id.category_expense_fl, !TextUtils.isEmpty(isExpense) && "1".equals(isExpense), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(isExpense)) {
                    jumpPage(INDEX_EXPENSE);
                } else {
                    requestCompanySettings(INDEX_EXPENSE);
                }
            }
        });
    }

    /**
     * Gate for every category. Each case first checks its setting and, when it is not open, shows
     * a toast and returns. Cases that only need a plain screen set cls and reach the shared
     * startActivity at the end. Hotel, car and expense open their screens themselves and leave cls
     * null. An index that matches no case, such as 666 from requestDatas, also leaves cls null and
     * opens nothing.
     */
    private void jumpPage(int index) {
        Intent intent = new Intent();
        Class<?> cls = null;
        switch (index) {
            case INDEX_PLANE:
                if (!TextUtils.isEmpty(airService) && "1".equals(airService)) {
                    cls = PlaneQueryActivity.class;
                    // The analytics event is named after the product and is sent only when the
                    // screen is about to open.
                    MobclickAgent.onEvent(getActivity(), "air");
                } else {
                    ToastUtils.showTextToast("贵公司未开启机票预订功能");
                    return;
                }
                break;
            case INDEX_HOTEL:
                if (!TextUtils.isEmpty(hotelService) && "1".equals(hotelService)) {
                    // Returns straight after indexTo(), so the shared startActivity at the end is
                    // skipped.
                    indexTo = 0;
                    indexTo();
                    return;
                } else {
                    ToastUtils.showTextToast("贵公司未开启酒店预订功能");
                    return;
                }
            case INDEX_TRAIN:
                if (!TextUtils.isEmpty(trainService) && "1".equals(trainService)) {
                    cls = TrainQueryActivity.class;
                    MobclickAgent.onEvent(getActivity(), "train");
                } else {
                    ToastUtils.showTextToast("贵公司未开启火车票预订功能");
                    return;
                }
                break;
            case INDEX_NET_NEED:
                // International demand orders are gated by the interneedorder value held in
                // airInterService.
                if (!TextUtils.isEmpty(airInterService) && "1".equals(airInterService)) {
                    cls = PlaneInternationalSheetQueryActivity.class;
                } else {
                    ToastUtils.showTextToast("贵公司未开启国际需求单预订功能");
                    return;
                }
                break;
            case INDEX_TRIP:
                if (!TextUtils.isEmpty(chuchaiApproveService) && "1".equals(chuchaiApproveService)) {
                    cls = ApplyChuChaiSubmitActivity.class;
                } else {
                    ToastUtils.showTextToast("贵公司未开启出差申请单功能");
                    return;
                }
                break;
            case INDEX_APPROVE:
                // Reads the UserBean from SpUtil at tap time rather than using the cached userBean
                // field.
                if (1 == SpUtil.getObject(getActivity(), UserBean.class).getIfapprove()) {
                    cls = ApproveAllActivity.class;
                } else {
                    ToastUtils.showTextToast("没有审批权限");
                    return;
                }
                break;
            case INDEX_CAR:
                if (TextUtils.isEmpty(carService) || !"1".equals(carService)) {
                    ToastUtils.showTextToast("贵公司未开启用车预订功能");
                    return;
                }
                // Set before the permission request because doNext can run later, and indexTo()
                // reads this field to choose the taxi page.
                indexTo = 1;
                // Location permission is checked before the car page opens, and that page is
                // opened only from doNext. requireActivity() is cast to IndexActivity, so the car
                // flow needs this fragment to be hosted there.
                PermissionUtil.checkLOCATIONPermission((IndexActivity) requireActivity(), new PermissionUtil.PermissionNext() {
                    @Override
                    public void doNext() {
                        indexTo();
                    }
                }, true);

                return;
            case INDEX_EXPENSE:
                if (!TextUtils.isEmpty(isExpense) && "1".equals(isExpense)) {
                    // Opened directly as an H5 page. cls stays null, so the block at the end
                    // starts nothing extra.
                    H5Activity.launch(getActivity(), "index", "", H5Route.EXPENSE_BOOK);
                } else {
                    ToastUtils.showTextToast("贵公司未开启报销单功能");
                    return;
                }

                break;
        }
        // Only the plane, train, international, trip and approve cases reach this point with cls
        // set.
        if (cls != null) {
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        }
    }


    /**
     * 用车跳转到H5，酒店跳转到酒店查询页
     */
    public void indexTo() {
        // Value 1 opens the H5 taxi route. Any other value, including the 0 set by the hotel case,
        // sends a hotel analytics event and opens hotel search.
        if (indexTo == 1) {
            H5Activity.launch(getActivity(), "index", "", H5Route.TAXI, "taxi");
        } else {
            Intent intent = new Intent();
            MobclickAgent.onEvent(getActivity(), "hotel");
            intent.setClass(getActivity(), HotelQueryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void companySettingSuccess(ComSettingBean comSettingBean, int index) {
        // Without a product set, nothing here runs: no settings are stored, no tiles are rebuilt
        // and the pending jumpPage for the tapped category is not called.
        if (null != comSettingBean.getProductSet()) {
            // An anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds ProconfvalueBean items rather than untyped maps.
            Type productSetType = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
            }.getType();
            MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> proconfvalueBeans = null;
            // proconfvalue arrives as a JSON string inside the response. The parsed list is set
            // back on the product set before the whole bean is saved with SpUtil.
            proconfvalueBeans = new Gson().fromJson(comSettingBean.getProductSet().getProconfvalue(), productSetType);
            comSettingBean.getProductSet().setProconfValue(proconfvalueBeans);
            SpUtil.putObject(getActivity(), comSettingBean);
            // modulesMap holds at most one Module per category name; a later matching setting
            // overwrites an earlier one. modules then takes them out in a fixed order.
            ArrayList<Module> modules = new ArrayList<>();
            HashMap<String, Module> modulesMap = new HashMap<>();
            // Both branches read the same settings and write the same cached values. They differ
            // only in the main tile icons, where the else branch uses the drawables ending in 1.
            boolean isChuJie = IndexActivity.isChujie();
            if (!isChuJie) {
                // The loop condition also covers a null parse result, in which case only the
                // approve module ends up in the map.
                for (int i = 0; proconfvalueBeans != null && i < proconfvalueBeans.size(); i++) {
                    ComSettingBean.ProductSetBean.ProconfvalueBean bean = proconfvalueBeans.get(i);
                    if(null  == bean)  continue;
                    // For these product settings, "2" hides the tile and no Module is added. Any
                    // other value adds it; the second-to-last argument is then true and the last
                    // is true only for "1".
                    if ("kaiqiccsq".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("出差申请", new Module(4, "出差申请", R.drawable.person_chuchai_ic, R.drawable.index_trip, R.drawable.index_trip_default, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    // Worked example: kaiqitrain with value "3" adds a train Module whose last
                    // argument is false. The kaiqitrain check further down sets trainService to
                    // "3", so jumpPage(INDEX_TRAIN) then shows the closed toast.
                    if ("kaiqitrain".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("火车票", new Module(2, "火车票", R.drawable.persional_fragmnet_train, R.drawable.index_train_icon, R.drawable.index_train_default_icon, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("kaiqiair".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("机票", new Module(0, "机票", R.drawable.persional_fragment_plane, R.drawable.index_plane_icon, R.drawable.index_plane_default_icon, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("kaiqihotel".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("酒店", new Module(1, "酒店", R.drawable.persional_fragment_hotel, R.drawable.index_hotel_icon, R.drawable.index_hotel_default_icon, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("isexpense".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("报销单", new Module(7, "报销单", R.drawable.person_baoxiao_ic, R.drawable.expense_index_ic, R.drawable.expense_index_unopen_ic, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("interneedorder".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("国际需求单", new Module(3, "国际需求单", R.drawable.person_guoji_ic, R.drawable.index_plane_net, R.drawable.index_plane_net_default, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    // The car setting uses a different hide value: "0" hides the tile instead of
                    // "2".
                    if ("kaiqitaxiair".equals(bean.getName()) && !"0".equals(bean.getValue())) {
                        modulesMap.put("用车", new Module(6, "用车", R.drawable.personal_fragment_car_icon, R.drawable.index_fragment_car_icon, R.drawable.index_car_icon_unopen, !"0".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    // From here each recognised setting is cached. Product values go into the
                    // service fields that jumpPage checks, and each value is also written to
                    // SPUtils under the key shown. Settings with any other name are ignored.
                    if ("isexpense".equals(bean.getName())) {
                        isExpense = bean.getValue();
                        SPUtils.put(getActivity(), "isexpense", bean.getValue());
                    }
                    if ("showservice".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showservicefee", bean.getValue());//是否要显示服务费规则
                    }
                    if ("dkhkaiqi".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "dkhstatus", bean.getValue());//代开户开启状态
                    }
                    if ("kaiqiair".equals(bean.getName())) {
                        airService = bean.getValue();
                        SPUtils.put(getActivity(), "airServiceOpen", airService);
                    }
                    if ("interneedorder".equals(bean.getName())) {
                        airInterService = bean.getValue();
                        SPUtils.put(getActivity(), "airInterServiceOpen", airInterService);
                    }
                    if ("kaiqihotel".equals(bean.getName())) {
                        hotelService = bean.getValue();
                        SPUtils.put(getActivity(), "hotelServiceOpen", hotelService);
                    }
                    if ("kaiqitaxiair".equals(bean.getName())) {
                        carService = bean.getValue();
                        SPUtils.put(getActivity(), "carServiceOpen", carService);
                    }
                    if ("kaiqitrain".equals(bean.getName())) {
                        trainService = bean.getValue();
                        SPUtils.put(getActivity(), "trainServiceOpen", trainService);
                    }
                    if ("kaiqiccsq".equals(bean.getName())) {
                        chuchaiApproveService = bean.getValue();
                        SPUtils.put(getActivity(), "tripServiceOpen", chuchaiApproveService);
                    }
                    if ("uplodcertificate".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "APPLY_UPLOD_CERTIFICATE", bean.getValue());
                    }
                    if ("businessbook".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "businessbook", bean.getValue());
                    }
                    if ("bookroute".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "bookroute", bean.getValue());
                    }

                    if ("showair".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showair", bean.getValue());
                    }
                    if ("showhotel".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showhotel", bean.getValue());
                    }
                    if ("showtrain".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showtrain", bean.getValue());
                    }
                    if ("showyusuan".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showyusuan", bean.getValue());
                    }
                    if ("gwprice".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "planegwprice", bean.getValue());
                    }
                    if ("jpautoticket".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "planeautoticket", bean.getValue());
                    }
                }
                // The approve module is added to the map with both flags true in every case.
                // Whether it is shown depends on the user's approval flag checked below.
                modulesMap.put("审批管理", new Module(5, "审批管理", R.drawable.index_apply, R.drawable.index_apply, R.drawable.index_apply_default, true, true));
            } else {
                // Same loop as the first branch, including the same SPUtils keys and service
                // fields; only the icon resources differ.
                for (int i = 0; proconfvalueBeans != null && i < proconfvalueBeans.size(); i++) {
                    ComSettingBean.ProductSetBean.ProconfvalueBean bean = proconfvalueBeans.get(i);
                    if(null  == bean)  continue;
                    if ("kaiqiccsq".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("出差申请", new Module(4, "出差申请", R.drawable.person_chuchai_ic, R.drawable.index_trip1, R.drawable.index_trip_default, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("kaiqitrain".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("火车票", new Module(2, "火车票", R.drawable.persional_fragmnet_train, R.drawable.index_train_icon1, R.drawable.index_train_default_icon, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("kaiqiair".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("机票", new Module(0, "机票", R.drawable.persional_fragment_plane, R.drawable.index_plane_icon1, R.drawable.index_plane_default_icon, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("kaiqihotel".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("酒店", new Module(1, "酒店", R.drawable.persional_fragment_hotel, R.drawable.index_hotel_icon1, R.drawable.index_hotel_default_icon, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("isexpense".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("报销单", new Module(7, "报销单", R.drawable.person_baoxiao_ic, R.drawable.expense_index_ic1, R.drawable.expense_index_unopen_ic, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("interneedorder".equals(bean.getName()) && !"2".equals(bean.getValue())) {
                        modulesMap.put("国际需求单", new Module(3, "国际需求单", R.drawable.person_guoji_ic, R.drawable.index_plane_net1, R.drawable.index_plane_net_default, !"2".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("kaiqitaxiair".equals(bean.getName()) && !"0".equals(bean.getValue())) {
                        modulesMap.put("用车", new Module(6, "用车", R.drawable.personal_fragment_car_icon, R.drawable.index_fragment_car_icon1, R.drawable.index_car_icon_unopen, !"0".equals(bean.getValue()), "1".equals(bean.getValue())));
                    }
                    if ("isexpense".equals(bean.getName())) {
                        isExpense = bean.getValue();
                        SPUtils.put(getActivity(), "isexpense", bean.getValue());
                    }
                    if ("showservice".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showservicefee", bean.getValue());//是否要显示服务费规则
                    }
                    if ("dkhkaiqi".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "dkhstatus", bean.getValue());//代开户开启状态
                    }
                    if ("kaiqiair".equals(bean.getName())) {
                        airService = bean.getValue();
                        SPUtils.put(getActivity(), "airServiceOpen", airService);
                    }
                    if ("interneedorder".equals(bean.getName())) {
                        airInterService = bean.getValue();
                        SPUtils.put(getActivity(), "airInterServiceOpen", airInterService);
                    }
                    if ("kaiqihotel".equals(bean.getName())) {
                        hotelService = bean.getValue();
                        SPUtils.put(getActivity(), "hotelServiceOpen", hotelService);
                    }
                    if ("kaiqitaxiair".equals(bean.getName())) {
                        carService = bean.getValue();
                        SPUtils.put(getActivity(), "carServiceOpen", carService);
                    }
                    if ("kaiqitrain".equals(bean.getName())) {
                        trainService = bean.getValue();
                        SPUtils.put(getActivity(), "trainServiceOpen", trainService);
                    }
                    if ("kaiqiccsq".equals(bean.getName())) {
                        chuchaiApproveService = bean.getValue();
                        SPUtils.put(getActivity(), "tripServiceOpen", chuchaiApproveService);
                    }
                    if ("uplodcertificate".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "APPLY_UPLOD_CERTIFICATE", bean.getValue());
                    }
                    if ("businessbook".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "businessbook", bean.getValue());
                    }
                    if ("bookroute".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "bookroute", bean.getValue());
                    }
                    if ("showair".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showair", bean.getValue());
                    }
                    if ("showhotel".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showhotel", bean.getValue());
                    }
                    if ("showtrain".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showtrain", bean.getValue());
                    }
                    if ("showyusuan".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "showyusuan", bean.getValue());
                    }
                    if ("gwprice".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "planegwprice", bean.getValue());
                    }
                    if ("jpautoticket".equals(bean.getName())) {
                        SPUtils.put(getActivity(), "planeautoticket", bean.getValue());
                    }
                }
                // Approve tile for this branch, using the alternate icon for both of the first two
                // drawable arguments.
                modulesMap.put("审批管理", new Module(5, "审批管理", R.drawable.index_apply1, R.drawable.index_apply1, R.drawable.index_apply_default, true, true));
            }
            // The display order is fixed here, whatever order the settings arrived in. Categories
            // missing from the map, because they were hidden or absent from the settings, are
            // skipped by addToModules.
            addToModules("机票", modulesMap, modules);
            addToModules("酒店", modulesMap, modules);
            addToModules("火车票", modulesMap, modules);
            addToModules("用车", modulesMap, modules);
            addToModules("国际需求单", modulesMap, modules);
            addToModules("出差申请", modulesMap, modules);
            addToModules("报销单", modulesMap, modules);
            // Example: a user whose getIfapprove() returns 0 sees every enabled product tile but
            // no approval tile.
            if (1 == userBean.getIfapprove()) {
                addToModules("审批管理", modulesMap, modules);
            }
            for (int i = 0; i < modules.size(); i++) {
                System.out.println(modules.get(i));
            }

            // The ordered list is saved with an explicit ArrayList<Module> type so that it can be
            // read back with its element type.
            SpUtil.putObject(getContext(), modules, new TypeToken<ArrayList<Module>>() {
            }.getType());
            // Tile taps pass the module's tag to jumpPage, which checks again against the service
            // fields filled above.
            categoryView.setViewClick(new OnItemClickListener<Module>() {
                @Override
                public void onClick(Module module) {
                    jumpPage(module.getTag());
                }
            });
            // Replaces the tile grid with the modules built from this response.
            categoryView.refreshModules(modules);
            // Replays the category whose tap triggered this request. With 666 from requestDatas,
            // no case matches and nothing opens.
            jumpPage(index);
        }
    }

    /**
     * Adds the module stored under key, if there is one. Null lookups are skipped, so modules only
     * gets categories present in the map, in the order of the calls.
     */
    public static void addToModules(String key, HashMap<String, Module> modulesMap, ArrayList<Module> modules) {
        if (null != modulesMap.get(key)) {
            modules.add(modulesMap.get(key));
        }
    }

    private void getTagByEveryDay() {
        // The result comes back in tagEveryDaySuccess or tagEveryDayFailed.
        getPresenter().getTagByEveryDay(getActivity(), userBean.getId() + "", userBean.getCompanyid() + "");
    }

    @Override
    public void companySettingFailed(String error) {
        // A settings failure shows an error dialog, and the category that asked for settings is
        // not opened.
        DialogUtil.errorDialog(getActivity(), error);
    }

    @Override
    public void routeOrderSuccess(List<WaiteOrderBean> list) {
        // Null and empty lists both count as having no routes and show the placeholder.
        if (null != list && list.size() > 0) {
            noRoutesLayout.setVisibility(View.GONE);
            routesRecyclerView.setVisibility(View.VISIBLE);
            routeAdapter.setRouteOrderDatas(list);
            routeAdapter.notifyDataSetChanged();
            // The item click listener is bound again with this same list, so adapter positions
            // index the data the adapter is showing.
            setItemLayoutClick(list);
        } else {
            noRoutesLayout.setVisibility(View.VISIBLE);
            routesRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void routeOrderFailed() {
        // A failed request shows the same placeholder as an empty result.
        noRoutesLayout.setVisibility(View.VISIBLE);
        routesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void indexInfoSuccess(IndexAllInfoBean bean) {

        // All three lists are replaced, even with null, so the click handlers afterwards see
        // exactly this response's content.
        bannerLists = bean.getAdsenseModel();
        marqueeLists = bean.getNoticModel();
        articleLists = bean.getArticleModel();
//        广告
        if (null != bannerLists && bannerLists.size() > 0) {
            // Images are replaced only when there are ads; otherwise the banner keeps whatever it
            // already had.
            updateBanner(bannerLists);
        }
        // Started after every successful response, with or without new images, and also in
        // indexInfoFailed.
        banner.start();
//        公告
        if (null != marqueeLists && marqueeLists.size() > 0) {
            // A new marquee adapter is built only when there are notices.
            updateMarquee(marqueeLists);
        }
//        推荐
        if (null != articleLists && articleLists.size() > 0) {
            updateArticle(articleLists);
        } else {
            // With no articles, both rows and both divider lines are hidden.
            llArticleFirst.setVisibility(View.GONE);
            llArticleSecond.setVisibility(View.GONE);
            lineSecond.setVisibility(View.GONE);
            lineFirst.setVisibility(View.GONE);
        }
    }

    @Override
    public void indexInfoFailed(String msg) {
        // The banner is started even when the index request fails, and the failure message is
        // shown as a toast.
        banner.start();
        ToastUtils.showTextToast(msg);
    }

    private void setItemLayoutClick(List<WaiteOrderBean> lists) {
        // The adapter is created in setViews; the guard only skips binding if it is still null.
        if (null != routeAdapter) {
            routeAdapter.setRouteOrderItemClickListener(new IndexRouteAdapter.RouteOrderItemClickListener() {
                @Override
                public void routeItemClick(String productType, int itemPosition) {
                    // An empty product type is ignored, and so is any type that matches no case.
                    // itemPosition indexes the list captured when the listener was bound.
                    if (!TextUtils.isEmpty(productType)) {
                        switch (productType) {
                            case "airChange":
                                Intent intent = new Intent(getActivity(), PlaneAlterDetailActivity.class);
                                intent.putExtra("orderNo", lists.get(itemPosition).getOrderNo());
                                startActivity(intent);
                                break;
                            case "air":
                                Intent intent1 = new Intent(getActivity(), PlaneOrderDetailActivity.class);
                                intent1.putExtra("orderNo", lists.get(itemPosition).getOrderNo());
                                startActivity(intent1);

                                break;
                            case "taxi":
                                // Taxi orders use the detail page's own launcher, which needs the
                                // host activity cast to BaseMvpActivity.
                                CarOrderDetailWithMapActivity.launchByOrderNo((BaseMvpActivity) getActivity(),
                                        lists.get(itemPosition).getOrderNo());
                                break;
                            case "hotel":
                                Intent intent2 = new Intent(getActivity(), HotelOrderDetailActivity.class);
                                intent2.putExtra("orderNo", lists.get(itemPosition).getOrderNo());
                                // Only the hotel detail also receives a "tag" extra, here "per".
                                intent2.putExtra("tag", "per");
                                startActivity(intent2);
                                break;
                            case "train":
                                Intent intent3 = new Intent(getActivity(), TrainOrderDetailActivity.class);
                                intent3.putExtra("orderNo", lists.get(itemPosition).getOrderNo());
                                startActivity(intent3);
                                break;
                            case "trainChange":
                                Intent intent4 = new Intent(getActivity(), AlterOrderDetailActivity.class);
                                intent4.putExtra("orderNo", lists.get(itemPosition).getOrderNo());
                                startActivity(intent4);
                                break;
                        }
                    }
                }
            });
        }
    }

    private void updateBanner(List<ContentManageDto> datas) {
        setImags(datas);
        // setImags refills lists first, so the banner gets one image path per ad, in bannerLists
        // order.
        banner.setImages(lists);
    }

    private void updateMarquee(List<ContentManageDto> datas) {
        // Only the titles are shown. A click position is mapped back to marqueeLists by
        // onMarqueeItemClick.
        marqueeDatas = new ArrayList<>();
        for (ContentManageDto manageDto : datas) {
            marqueeDatas.add(manageDto.getTitle());
        }
        // A new adapter is created on each update. MarqueeTextDelegate renders each title, and
        // this fragment handles item clicks.
        multiItemTypeAdapter = new MultiItemTypeAdapter<String>(getActivity(), marqueeDatas);
        multiItemTypeAdapter.addItemViewDelegate(new MarqueeTextDelegate());
        marqueeView.setAdapter(multiItemTypeAdapter);
        multiItemTypeAdapter.setOnMarqueeItemClickListener(this);
    }

    private void updateArticle(List<ContentManageDto> datas) {
        // The caller has already checked that at least one item exists. With two or more, the
        // first two titles fill both rows and the second tag is set here. With exactly one, the
        // second row and its divider are hidden.
        if (datas.size() > 1) {
            tvArticleContentFirst.setText(datas.get(0).getTitle());
            tvArticleContentSecond.setText(datas.get(1).getTitle());
            tvArticleSecondTag.setText(datas.get(1).getTag());
        } else {
            tvArticleContentFirst.setText(datas.get(0).getTitle());
            llArticleSecond.setVisibility(View.GONE);
            lineSecond.setVisibility(View.GONE);
        }
        // The first tag is set in both cases.
        tvArticleFirstTag.setText(datas.get(0).getTag());
    }

    private void setImags(List<ContentManageDto> contentManageDtoList) {
        // Both lists are created anew on each call; only lists receives entries, one image path
        // per DTO.
        lists = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        for (ContentManageDto manageDto : contentManageDtoList) {
            lists.add(manageDto.getImgPath());
        }
    }

    @Override
    public void onMarqueeItemClick(int position) {
        // Opens only when the notice has a jump URL; the web page is titled as a system notice and
        // receives the whole DTO.
        if (!NiceUtil.isEmpty(WebActivity.getJumpUrl(marqueeLists.get(position)))) {
            Bundle bundle = new Bundle();
            bundle.putString(WebActivity.TOOLBAR_TITLE, "系统公告");
            bundle.putSerializable(ContentManageDto.class.getName(), marqueeLists.get(position));
            Utils.startAct(WebActivity.class, bundle);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows the fragment's visible lifetime: it is started in onStart and stopped
        // in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {
        // Guards against banner taps that happen before any ad data has arrived.
        if (null != bannerLists && bannerLists.size() > 0) {
            // As with notices, the page opens only when the ad has a non-empty jump URL.
            if (!NiceUtil.isEmpty(WebActivity.getJumpUrl(bannerLists.get(position)))) {
                Bundle bundle = new Bundle();
                bundle.putString(WebActivity.TOOLBAR_TITLE, "系统公告");
                bundle.putSerializable(ContentManageDto.class.getName(), bannerLists.get(position));
                Utils.startAct(WebActivity.class, bundle);
            }
        }
    }

    @Override
    public void tagEveryDaySuccess(EveryDayTagBean bean) {
        // A null result shows nothing; a non-null one opens the tag card.
        if (null != bean) {
            shareEveryDayTagDialog(bean);
        }
    }

    @Override
    public void tagEveryDayFailed(String msg) {
        // Tag card failures are shown as a toast, without the error dialog used for settings.
        ToastUtils.showTextToast(msg);
    }

    private void shareEveryDayTagDialog(EveryDayTagBean bean) {
        // Image, day, month and text come from the tag bean; the gravity and animation values are
        // passed as given.
        CenterShareDialogFragment centerShareDialogFragment = new CenterShareDialogFragment.Builder()
                .setDialogImageUrl(bean.getImgUrl())
                .setDialogDayOfDate(bean.getDayTagDay())
                .setDialogMonthOfDate(bean.getDayMonth())
                .setDialogContentText(bean.getContent())
                .setDialogGravity(0)
                .setDialogAnimationType(1)
                .build();
        // Confirming the card passes its Bitmap to the share sheet.
        centerShareDialogFragment.setViewsClickListener(new CenterShareDialogFragment.OnViewsClickListener() {
            @Override
            public void onConfirmListener(Bitmap bitmap) {
                sharePictureToWX(bitmap);
            }
        });
        centerShareDialogFragment.show(getFragmentManager(), "centerShareDialog");
    }

    private void sharePictureToWX(final Bitmap bitmap) {
        // A second dialog offers sharing the same bitmap to a WeChat friend or to WeChat Moments.
        BottomShareDialogFragment bottomShareDialogFragment = new BottomShareDialogFragment.Builder().setDialogGravity(1).setDialogAnimationType(0).build();
        bottomShareDialogFragment.setViewsClickListener(new BottomShareDialogFragment.OnViewsClickListener() {
            @Override
            public void onShareWXFriend() {
                UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
                // If WeChat is not installed, the tap does nothing and shows no message.
                boolean install = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (install) {
                    // The same bitmap is used for both the shared image and its thumbnail.
                    UMImage image = new UMImage(getActivity(), bitmap);
                    UMImage thumb = new UMImage(getActivity(), bitmap);
                    image.setThumb(thumb);
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                }
            }

            @Override
            public void onShareWXCircle() {
                // The Moments share also checks that WEIXIN is installed, then sends to
                // WEIXIN_CIRCLE.
                UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
                boolean install = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (install) {
                    UMImage image = new UMImage(getActivity(), bitmap);
                    UMImage thumb = new UMImage(getActivity(), bitmap);
                    image.setThumb(thumb);
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                }
            }
        });
        bottomShareDialogFragment.show(getFragmentManager(), "bottomShareDialog");
    }
}
