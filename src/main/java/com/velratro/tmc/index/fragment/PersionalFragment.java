/*
 * Shows the signed-in user's personal page: profile text from the locally stored user, a
 * four-column grid of product modules, and menu rows that open related screens. The grid is first
 * filled from a cached module list in findViewByIds, then rebuilt each time a company-settings
 * request succeeds, which onResume triggers with account type 0. Clicks that depend on company
 * settings do not navigate at once: they call requestCompanySettings with a code, the presenter
 * answers through companySettingSuccess, which caches the settings and records service states in
 * fields, and only then does jumpPage act on that code. The daily-tag icon fetches a tag through
 * the presenter and shows it in a dialog whose image can be shared to WEIXIN.
 */
package com.velratro.tmc.index.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpFragment;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.common.LoginActivity;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.index.bean.MeModuleViewBinder;
import com.velratro.tmc.index.bean.Module;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.personalcenter.SettingsActivity;
import com.velratro.tmc.personalcenter.activity.AboutActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.personalcenter.activity.CertificatesListActivity;
import com.velratro.tmc.personalcenter.activity.ContactsListActivity;
import com.velratro.tmc.personalcenter.activity.MoreOrderListActivity;
import com.velratro.tmc.personalcenter.activity.MyTravalInfoActivity;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.personalcenter.activity.PersonInfoActivity;
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity;
import com.velratro.tmc.personalcenter.bean.CertificatesViewBinder;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;
import com.velratro.tmc.presenter.PersionalPresenterImpl;
import com.velratro.tmc.train.activity.Binding12306Activity;
import com.velratro.tmc.train.activity.UnBinding12306Activity;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.CarOrderListActivity;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppCleanUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.dialog.BottomShareDialogFragment;
import com.velratro.tmc.views.dialog.CenterShareDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ui.activity.LMindBillActivity;
import net.my.lib.ui.data.LUserInfoUtils;

/**
 * Acts as both the view the presenter calls back and the click listener for the menu rows
 * registered in findViewByIds.
 */
public class PersionalFragment extends BaseMvpFragment<Contract.PersionalView, PersionalPresenterImpl> implements Contract.PersionalView, View.OnClickListener {
    public static final String IS_NEW_DAY = "是不是新的一天，每天只是显示一次根据本地时间";

    /**
     * The adapter renders items; items is cleared and refilled in findViewByIds and
     * companySettingSuccess, and ProductSet can remove entries from it in place.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();

    /**
     * The service fields hold the raw setting values from the latest companySettingSuccess and
     * stay null until the first response; jumpPage copies them into intent extras.
     */
    private String airService; //国内机票开启状态 
    private String hotelService; //酒店开启状态 
    private String trainService; //火车票开启状态  
    private String carService; //用车开启状态
    private String expenseService; //报销单开启状态
    private String chuchaiApproveService; //出差申请开启状态
    private TextView tvName;
    /**
     * Reloaded from SpUtil in setViews and onResume; getTagByEveryDay reads its id and company id,
     * so it must be loaded before the daily-tag icon is tapped.
     */
    private UserBean userBean;
    private TextView tvDeptTel;
    private TextView tvUserCert;
    private TextView tvCommonUser;
    private TextView tvPolicy;
    private TextView tv12306Account;
    private TextView tvLikeArticle;
    private ImageView ivRiQian;

    private TextView vipOrder;

    public static PersionalFragment newInstance() {
        return new PersionalFragment();
    }

    /**
     * Filled by iniData from the "showcservice" preference; until iniData runs it is false, and
     * setViews reads it to show or hide the member-order row.
     */
    private boolean checkCService; //是否显示会员订单

    @Override
    protected void setViews() {
        // The settings icon opens SettingsActivity directly, without going through company
        // settings.
        persionalSetting.setOnClickListener(v -> Utils.startAct(SettingsActivity.class));

        // Profile fields come from the UserBean cached by SpUtil, so the stored user must exist or
        // the getName call fails.
        userBean = SpUtil.getObject(getActivity(), UserBean.class);
        tvName.setText(userBean.getName());
        minNameTv.setText(Utils.get2String(userBean.getName()));
        tvDeptTel.setText(userBean.getDeptname());
        // NiceUtil.defaultString supplies the fallback text when the mobile or email is missing;
        // onResume later rewrites the mobile in masked form.
        persionalPhone.setText(NiceUtil.defaultString(userBean.getMobile(), "手机号码未填写"));
        persionalEmail.setText(NiceUtil.defaultString(userBean.getEmail(), "邮箱地址未填写"));

        String bindingAccount = (String) SPUtils.get(getActivity(), "bindingaccount", "");
        String bindingPsw = (String) SPUtils.get(getActivity(), "bindingpsw", "");

        // GONE rather than INVISIBLE, so a hidden member-order row takes no space in the layout.
        vipOrder.setVisibility(checkCService ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void requestDatas() {

    }

    @Override
    protected PersionalPresenterImpl createPresenter() {
        return new PersionalPresenterImpl();
    }


    @Override
    protected void iniData() { //初始化得到是否显示会员订单
        // The preference defaults to false, so a user without a stored flag never sees the
        // member-order row.
        checkCService = (boolean) SPUtils.get(getActivity(), "showcservice", false);
    }

    @Override
    protected void findViewByIds(View contentView) {
        // Each of these rows is wired below to this fragment's onClick, which picks the action by
        // view id.
        tvName = contentView.findViewById(R.id.persional_username);
        tvDeptTel = contentView.findViewById(R.id.persional_dept_phone);
        tvUserCert = contentView.findViewById(R.id.persional_fragment_cert);
        tvCommonUser = contentView.findViewById(R.id.persional_fragment_common_user);
        tvPolicy = contentView.findViewById(R.id.persional_fragment_policy);
        tv12306Account = contentView.findViewById(R.id.persional_fragment_12306_account);
        tvLikeArticle = contentView.findViewById(R.id.persional_fragment_like_article);
        ivRiQian = contentView.findViewById(R.id.persional_riqian);
        vipOrder = contentView.findViewById(R.id.persional_fragment_vip_order);

        ivRiQian.setOnClickListener(this);
        tvUserCert.setOnClickListener(this);
        tvCommonUser.setOnClickListener(this);
        tvPolicy.setOnClickListener(this);
        tv12306Account.setOnClickListener(this);
        tvLikeArticle.setOnClickListener(this);
        vipOrder.setOnClickListener(this);

        // Tapping the profile card opens the personal-info screen.
        infoCard.setOnClickListener(new ClickListener(v -> Utils.startAct(PersonInfoActivity.class)));

        // Four columns with every position taking one span, so modules fill rows of four; seven
        // modules, for example, give one full row and a second row of three.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        ordersRV.setLayoutManager(manager);

        // A module click is routed by its title, so these strings must match exactly the titles
        // built in companySettingSuccess and read from the cached list.
        adapter.register(Module.class, new MeModuleViewBinder(new OnItemClick<Module>() {
            @Override
            public void onClick(Module module) {
                super.onClick(module);
                Intent intent = new Intent();
                Class cls = null;
                // Train, air, hotel and car do not open a screen here; they request fresh settings
                // with codes 3, 1, 2 and 8, and jumpPage navigates once the response arrives. A
                // title outside the switch does nothing.
                switch (module.getTitle()) {
                    case "火车票":
                        requestCompanySettings(3);//对应的跳转页面 1机票 2酒店 3火车票
                        break;
                    case "机票":
                        requestCompanySettings(1);
                        break;
                    case "酒店":
                        requestCompanySettings(2);
                        break;
                    case "出差申请":
                        // Trip applications open at once and carry from="geren", the same extra
                        // jumpPage sends for code 4.
                        cls = ApplyNoListActivity.class;
                        intent.putExtra("from", "geren");
                        break;
                    case "国际需求单":
                        cls = PlaneInterSheetListActivity.class;
                        break;
                    case "用车":
                        requestCompanySettings(8);
                        break;
                    case "报销单":
                        // The expense list opens as a web page, passing IndexActivity's simple
                        // name and the expense-list route.
                        H5Activity.launch(getActivity(), IndexActivity.class.getSimpleName(), "", H5Route.EXPENSE_ORDER_LIST);
                        break;
                }
                // Only the cases that set cls start an activity here; the others have already
                // started a request or a web page.
                if (cls != null) {
                    intent.setClass(getActivity(), cls);
                    startActivity(intent);
                }
            }
        }));
        adapter.setItems(items);
        ordersRV.setAdapter(adapter);

        //处理更多
        int i;
        // Reads the module list cached under its generic type; with no cached list the method
        // returns and the grid stays empty until companySettingSuccess fills it.
        ArrayList<Module> modules = (ArrayList<Module>) SpUtil.getObject(getContext(), new TypeToken<ArrayList<Module>>() {
        }.getType());
        if (modules == null) {
            return;
        }

        // Takes the trip-application entry out and remembers its position, so it can be put back
        // in the same slot, or left out below.
        int index = -1;
        for (i = 0; i < modules.size(); i++) {
            if (modules.get(i).getTitle().equals("出差申请")) {
                modules.remove(i);
                index = i;
            }
        }

        // The entry is reinserted unless the admin rule closes applications. With no earlier entry
        // it goes in just ahead of the last module; for example, in a list of five it lands at
        // index 4, before the final entry.
        if (!AdminViewRuleUtil.INS.isCloseApplyNo()) {
            modules.add(index == -1 ? modules.size() - 1 : index, new Module(4, "出差申请", R.drawable.person_chuchai_ic, R.drawable.index_trip, R.drawable.index_trip_default, true, true));
        }
        // For approvers (ifapprove == 1) the last module is dropped from the grid.
        if (DataManager.getUser().getIfapprove() == 1) { //审批人隐藏更多
            modules.remove(modules.size() - 1);
        }

        // The grid is replaced wholesale rather than merged, so the adapter is told that the whole
        // data set changed.
        items.clear();
        items.addAll(modules);
        adapter.notifyDataSetChanged();
    }

    /**
     * 应该是展示机票火车票酒店的状态 未开启就不显示
     *
     * @param proconfValueBeans
     * @param modules
     */
    public void ProductSet(MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> proconfValueBeans, ArrayList<Module> modules) {
        // With no list passed in, the method falls back to the settings that companySettingSuccess
        // cached, and returns early if those hold no values either.
        if (proconfValueBeans == null) {
            proconfValueBeans = SpUtil.getObject(getActivity(), ComSettingBean.class).getProductSet().getProconfValue();
        }

        if (proconfValueBeans == null) {
            return;
        }

        // With modules null it filters the shown items in place and refreshes the grid; otherwise
        // it filters only the given list and leaves the grid alone.
        if (modules == null) {

            // Walks backwards so that removing index i does not shift entries that have not been
            // checked yet.
            for (int i = items.size() - 1; i >= 0; i--) {

                String spKey = "";

                // Each known title maps to its show-order setting name; a title outside the switch
                // keeps an empty key.
                switch (((Module) items.get(i)).getTitle()) {
                    case "国际需求单":
                        spKey = "internationalShowOrder";
                        break;

                    case "出差申请":
                        spKey = "evectionShowOrder";
                        break;

                    case "报销单":
                        spKey = "expenseShowOrder";
                        break;
                    case "机票":
                        spKey = "airShowOrder";
                        break;
                    case "酒店":
                        spKey = "hotelShowOrder";
                        break;
                    case "火车票":
                        spKey = "trainShowOrder";
                        break;
                    case "用车":
                        spKey = "taxiShowOrder";
                        break;
                }

                // An item is removed only when a matching setting exists and its value is not "0";
                // see getProductSetName.
                boolean shows = getProductSetName(proconfValueBeans, spKey);

                if (!shows) {
                    items.remove(i);
                }
            }

            LogFactory.d("duanzhibo", "----------notifyDataSetChanged--------");


            adapter.notifyDataSetChanged();
        } else {

            // Same title-to-key mapping as above, applied to the caller's list, again iterating
            // backwards so removals are safe.
            for (int i = modules.size() - 1; i >= 0; i--) {

                String spKey = "";

                switch (modules.get(i).getTitle()) {
                    case "国际需求单":
                        spKey = "internationalShowOrder";
                        break;

                    case "出差申请":
                        spKey = "evectionShowOrder";
                        break;

                    case "报销单":
                        spKey = "expenseShowOrder";
                        break;
                    case "机票":
                        spKey = "airShowOrder";
                        break;
                    case "酒店":
                        spKey = "hotelShowOrder";
                        break;
                    case "火车票":
                        spKey = "trainShowOrder";
                        break;
                    case "用车":
                        spKey = "taxiShowOrder";
                        break;
                }
                boolean shows = getProductSetName(proconfValueBeans, spKey);
                if (!shows) {
                    modules.remove(i);
                }

            }
        }


    }

    /**
     * Returns the decision of the first non-null entry whose name matches: true when its value is
     * "0", false for any other value, and true when no entry has that name. For example,
     * airShowOrder "0" gives true, "1" gives false, and no airShowOrder entry gives true.
     */
    private boolean getProductSetName(MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> beans, String name) {
        for (int i = 0; i < beans.size(); i++) {
            ComSettingBean.ProductSetBean.ProconfvalueBean bean = beans.get(i);
            if (bean != null) {
                if (name.equals(bean.getName())) {
                    String value = bean.getValue();
                    return "0".equals(value);
                }
            }
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Code 0 matches no case in jumpPage, so this request only refreshes the cached settings,
        // the service fields and the module grid.
        requestCompanySettings(0);
        userBean = SpUtil.getObject(getActivity(), UserBean.class);
        tvName.setText(userBean.getName());
        minNameTv.setText(Utils.get2String(userBean.getName()));
        tvDeptTel.setText(userBean.getDeptname());

        // Unlike setViews, the mobile number is shown through CertificatesViewBinder.getSafeString
        // when present.
        persionalPhone.setText(NiceUtil.isEmpty(userBean.getMobile()) ? "手机号码未填写" : CertificatesViewBinder.getSafeString(userBean.getMobile()));
        persionalEmail.setText(NiceUtil.defaultString(userBean.getEmail(), "邮箱地址未填写"));
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text and dark navigation-bar icons for this page.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Class cls = null;
        // Each case either sets cls, for one shared launch at the end, or performs its own action
        // and leaves cls null.
        switch (v.getId()) {
            case R.id.persional_riqian:
                getTagByEveryDay();
                break;
            case R.id.persional_fragment_cert:
                cls = CertificatesListActivity.class;
                break;
            case R.id.persional_fragment_common_user:
                cls = ContactsListActivity.class;
                break;
            case R.id.persional_fragment_policy:
                // Policy and 12306 binding go through a settings request (codes 6 and 7), so
                // jumpPage sees current service states before choosing a screen.
                requestCompanySettings(6);//对应的跳转页面
                break;
            case R.id.persional_fragment_12306_account:
                requestCompanySettings(7);//对应的跳转页面
                break;
            case R.id.persional_fragment_like_article:
                ToastUtils.showTextToast("暂缓开通，敬请期待！");
                break;
            case R.id.persional_fragment_vip_order:
                cls = LMindBillActivity.class;
                // The member-order screen receives the current user's id as a string under
                // "userid".
                intent.putExtra("userid", String.valueOf(DataManager.getUser().getId()));
                break;
            case R.id.persional_fragment_exit:
                // Logout clears the task so the login screen starts a fresh one, and turns off
                // auto-login before the screen starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cls = LoginActivity.class;
                SPUtils.put(getActivity(), "com.velratro.tmc.autologin", false);
                String bindingAccount = (String) SPUtils.get(getActivity(), "bindingaccount", "");
                String bindingPsw = (String) SPUtils.get(getActivity(), "bindingpsw", "");
                // Only when both the stored 12306 account and password are non-empty are they
                // deleted and the server unbind request sent.
                if (!TextUtils.isEmpty(bindingAccount) && !TextUtils.isEmpty(bindingPsw)) {
                    SPUtils.remove(getActivity(), "bindingaccount");
                    SPUtils.remove(getActivity(), "bindingpsw");
                    unBinding12306Account();
                }
                LUserInfoUtils.getInstance().logout(getActivity());
                break;
            case R.id.persional_fragment_clean_cache:
                // Clears application data, then shows a confirmation dialog with a single confirm
                // button.
                AppCleanUtil.cleanApplicationData(getActivity());
                DialogUtil.showDialog(getActivity(), "提示", "确定", "", "清除成功！", null);
                break;
            case R.id.persional_fragment_about:
                cls = AboutActivity.class;
                break;
            case R.id.persional_fragment_modify_password:
                cls = UpdatePasswordActivity.class;
                break;
        }
        if (cls != null) {
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        }
    }


    private void getTagByEveryDay() {
        // Ids come from userBean; the result returns through tagEveryDaySuccess or
        // tagEveryDayFailed.
        getPresenter().getTagByEveryDay(getActivity(), String.valueOf(userBean.getId()), String.valueOf(userBean.getCompanyid()));
    }

    /**
     * The center dialog shows the tag's image, day, month and text; confirming hands the bitmap it
     * returns to sharePictureToWX.
     */
    private void shareEveryDayTagDialog(EveryDayTagBean tagBean) {
        new CenterShareDialogFragment.Builder()
                .setDialogImageUrl(tagBean.getImgUrl())
                .setDialogDayOfDate(tagBean.getDayTagDay())
                .setDialogMonthOfDate(tagBean.getDayMonth())
                .setDialogContentText(tagBean.getContent()).setDialogGravity(0)
                .setDialogAnimationType(1).build()
                .setViewsClickListener(new CenterShareDialogFragment.OnViewsClickListener() {
                    @Override
                    public void onConfirmListener(Bitmap bitmap) {
                        sharePictureToWX(bitmap);
                    }
                }).show(getFragmentManager(), "centerShareDialog");
    }

    /**
     * Offers friend or moments sharing; each option shares only if the WEIXIN app is installed and
     * otherwise does nothing, without a message.
     */
    private void sharePictureToWX(Bitmap bitmap) {
        new BottomShareDialogFragment.Builder().setDialogGravity(1)
                .setDialogAnimationType(0).build()
                .setViewsClickListener(new BottomShareDialogFragment.OnViewsClickListener() {
                    @Override
                    public void onShareWXFriend() {
                        if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                            UMImage image = new UMImage(getActivity(), bitmap);
                            // The same bitmap is used as the shared image and as its thumbnail.
                            image.setThumb(new UMImage(getActivity(), bitmap));
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .share();
                        }
                    }

                    @Override
                    public void onShareWXCircle() {
                        if (UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                            UMImage image = new UMImage(getActivity(), bitmap);
                            image.setThumb(new UMImage(getActivity(), bitmap));
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(image)
                                    .share();
                        }
                    }
                }).show(getFragmentManager(), "bottomShareDialog");
    }

    /**
     * Static, so it works from the application context and the cached UserBean rather than from
     * this fragment's state; that stored user must exist.
     */
    public static void unBinding12306Account() {
        Map<String, String> map = new HashMap<>();

        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        // Sends the employee and company ids as JSON; both callbacks return true and the result is
        // not acted on, so logout goes ahead whatever the server answers.
        RetrofitUtil.getUnBinding12306Account(Utils.getContext(), AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int responseCode, String handledMsg, Object handleObj) {
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });

    }

    /**
     * The code travels through the presenter and returns in companySettingSuccess, where jumpPage
     * uses it to pick the target screen.
     */
    private void requestCompanySettings(int accountType) {
        getPresenter().getCompanySetting(getActivity(), accountType);
    }


    @Override
    public void companySettingSuccess(ComSettingBean bean, int accountType) {
        // Without a product set nothing is cached, no service field changes, the grid keeps its
        // items and no navigation happens.
        if (bean.getProductSet() == null) {
            return;
        }
        // proconfvalue arrives as a JSON string; it is parsed into a typed list and stored back on
        // the bean before the whole bean is cached, so ProductSet can later use the parsed list.
        Type type = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
        }.getType();
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = new Gson().fromJson(bean.getProductSet().getProconfvalue(), type);
        bean.getProductSet().setProconfValue(list);
        SpUtil.putObject(getActivity(), bean);

        HashMap<String, Module> moduleMap = new HashMap<>();

        // The null check stops the loop when the JSON parse produced no list.
        for (int i = 0; list != null && i < list.size(); i++) {
            ComSettingBean.ProductSetBean.ProconfvalueBean proconfValueBean = list.get(i);
            if (proconfValueBean != null) {
                if ("kaiqiccsq".equals(proconfValueBean.getName())) { //出差申请
                    // A module is built when its value is not "2", or when it is "2" but its
                    // show-order setting allows it. Its two boolean arguments are value != "2" and
                    // value == "1". For example, kaiqiair "2" with airShowOrder "1" adds nothing,
                    // while "2" with no airShowOrder entry adds an air module with false, false.
                    if (!"2".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "evectionShowOrder")) {
                        moduleMap.put("出差申请", new Module(4, "出差申请", R.drawable.person_chuchai_ic, R.drawable.index_trip, R.drawable.index_trip_default, !"2".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }

                if ("kaiqitrain".equals(proconfValueBean.getName())) { //火车票
                    if (!"2".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "trainShowOrder")) {
                        moduleMap.put("火车票", new Module(2, "火车票", R.drawable.persional_fragmnet_train, R.drawable.index_train_icon1, R.drawable.index_train_default_icon, !"2".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }

                if ("kaiqiair".equals(proconfValueBean.getName())) { //机票
                    if (!"2".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "airShowOrder")) {
                        moduleMap.put("机票", new Module(0, "机票", R.drawable.persional_fragment_plane, R.drawable.index_plane_icon1, R.drawable.index_plane_default_icon, !"2".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }

                if ("kaiqihotel".equals(proconfValueBean.getName())) {
                    if (!"2".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "hotelShowOrder")) {
                        moduleMap.put("酒店", new Module(1, "酒店", R.drawable.persional_fragment_hotel, R.drawable.index_hotel_icon1, R.drawable.index_hotel_default_icon, !"2".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }
                if ("isexpense".equals(proconfValueBean.getName())) { //报销单
                    if (!"2".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "expenseShowOrder")) {
                        moduleMap.put("报销单", new Module(7, "报销单", R.drawable.person_baoxiao_ic, R.drawable.expense_index_ic1, R.drawable.expense_index_unopen_ic, !"2".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }
                if ("interneedorder".equals(proconfValueBean.getName())) { //国际需求单
                    if (!"2".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "internationalShowOrder")) {
                        moduleMap.put("国际需求单", new Module(3, "国际需求单", R.drawable.person_guoji_ic, R.drawable.index_plane_net1, R.drawable.index_plane_net_default, !"2".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }
                //用车0，则为未开通 1正在使用中，2已过期或未激活  
                if ("kaiqitaxiair".equals(proconfValueBean.getName())) { //用车
                    // For car the off value is "0" instead of "2", so both the inclusion test and
                    // the first boolean compare against "0".
                    if (!"0".equals(proconfValueBean.getValue()) || getProductSetName(bean.getProductSet().getProconfValue(), "taxiShowOrder")) {
                        moduleMap.put("用车", new Module(6, "用车", R.drawable.personal_fragment_car_icon, R.drawable.index_fragment_car_icon1, R.drawable.index_car_icon_unopen, !"0".equals(proconfValueBean.getValue()), "1".equals(proconfValueBean.getValue())));
                    }
                }
                // These branches copy single raw values into preferences under fixed keys for use
                // outside this fragment; each runs only when its setting name appears in the
                // response.
                if ("dkhkaiqi".equals(proconfValueBean.getName())) { //大客户是否开启  
                    SPUtils.put(getActivity(), "dkhstatus", proconfValueBean.getValue());
                }

                // Kept in fields for jumpPage; if a name appears twice in the list, the later
                // entry wins.
                if ("kaiqiair".equals(proconfValueBean.getName())) {
                    airService = proconfValueBean.getValue();
                }
                if ("kaiqihotel".equals(proconfValueBean.getName())) {
                    hotelService = proconfValueBean.getValue();
                }
                if ("kaiqitrain".equals(proconfValueBean.getName())) {
                    trainService = proconfValueBean.getValue();
                }
                if ("kaiqitaxiair".equals(proconfValueBean.getName())) {
                    carService = proconfValueBean.getValue();
                }
                if ("isexpense".equals(proconfValueBean.getName())) {
                    expenseService = proconfValueBean.getValue();
                }
                if ("kaiqiccsq".equals(proconfValueBean.getName())) {
                    chuchaiApproveService = proconfValueBean.getValue();
                    // The trip-application value is saved to preferences as well as to its field.
                    SPUtils.put(getActivity(), "tripServiceOpen", chuchaiApproveService);
                }
                if ("uplodcertificate".equals(proconfValueBean.getName())) { //上传证件
                    SPUtils.put(getActivity(), "APPLY_UPLOD_CERTIFICATE", proconfValueBean.getValue());
                }
                if ("businessbook".equals(proconfValueBean.getName())) {
                    SPUtils.put(getActivity(), "businessbook", proconfValueBean.getValue());
                }
                if ("bookroute".equals(proconfValueBean.getName())) { //自有预定平台还是预定公共平台
                    SPUtils.put(getActivity(), "bookroute", proconfValueBean.getValue());
                }
                if ("showair".equals(proconfValueBean.getName())) { // 显示机票预约
                    SPUtils.put(getActivity(), "showair", proconfValueBean.getValue());
                }
                if ("showhotel".equals(proconfValueBean.getName())) { // 显示酒店预约
                    SPUtils.put(getActivity(), "showhotel", proconfValueBean.getValue());
                }
                if ("showtrain".equals(proconfValueBean.getName())) { // 显示火车预约
                    SPUtils.put(getActivity(), "showtrain", proconfValueBean.getValue());
                }
                if ("showyusuan".equals(proconfValueBean.getName())) { // 显示差标
                    SPUtils.put(getActivity(), "showyusuan", proconfValueBean.getValue());
                }
                if ("gwprice".equals(proconfValueBean.getName())) { // 公务舱差价
                    SPUtils.put(getActivity(), "planegwprice", proconfValueBean.getValue());
                }
                if ("jpautoticket".equals(proconfValueBean.getName())) { // 审核后自动出票
                    SPUtils.put(getActivity(), "planeautoticket", proconfValueBean.getValue());
                }
            }
        }
        // Runs after the loop, so the extras jumpPage sends carry this response's values.
        jumpPage(accountType);

        //处理更多
        ArrayList<Module> commonMods = new ArrayList<>();
        // Titles are passed in a fixed order, air, hotel, train, car, international, trip
        // application, expense, which sets the order in which the grid shows them.
        IndexFragment.addToModules("机票", moduleMap, commonMods);
        IndexFragment.addToModules("酒店", moduleMap, commonMods);
        IndexFragment.addToModules("火车票", moduleMap, commonMods);
        IndexFragment.addToModules("用车", moduleMap, commonMods);
        IndexFragment.addToModules("国际需求单", moduleMap, commonMods);
        IndexFragment.addToModules("出差申请", moduleMap, commonMods);
        IndexFragment.addToModules("报销单", moduleMap, commonMods);

        // When the admin rule leaves applications open but the settings produced no
        // trip-application module, a default one is appended with both flags true.
        if (!AdminViewRuleUtil.INS.isCloseApplyNo() && !moduleMap.containsKey("出差申请")) {
            commonMods.add(new Module(4, "出差申请", R.drawable.person_chuchai_ic, R.drawable.index_trip, R.drawable.index_trip_default, true, true));
        }

        // The grid shows exactly the modules built from this response, replacing whatever it
        // showed before.
        items.clear();
        items.addAll(commonMods);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void companySettingFailed(String apiMessage) {
        // Failures of any settings request, including the refresh from onResume, are shown as an
        // error dialog.
        DialogUtil.errorDialog(getActivity(), apiMessage);
    }

    @Override
    public void tagEveryDaySuccess(EveryDayTagBean bean) {
        // A null tag shows nothing.
        if (bean != null) {
            shareEveryDayTagDialog(bean);
        }
    }

    @Override
    public void tagEveryDayFailed(String apiMessage) {
        ToastUtils.showTextToast(apiMessage);
    }

    /**
     * Maps the code sent to requestCompanySettings to a screen: 1-3 open order lists filtered by
     * "class", 4 trip applications, 5 the more-orders list, 6 the travel policy, 7 12306 binding,
     * 8 car orders; any other code, such as 0, opens nothing.
     */
    private void jumpPage(int accountType) {
        Intent intent = new Intent();
        Class cls = null;
        switch (accountType) {
            case 1:
                cls = ApproveAllOrderListActivity.class;
                intent.putExtra("class", "air");
                break;
            case 2:
                cls = ApproveAllOrderListActivity.class;
                intent.putExtra("class", "hotel");
                break;
            case 3:
                cls = ApproveAllOrderListActivity.class;
                intent.putExtra("class", "train");
                break;
            case 4:
                cls = ApplyNoListActivity.class;
                intent.putExtra("from", "geren");
                break;
            case 5:
                cls = MoreOrderListActivity.class;
                // The more-orders screen receives every service state; the policy screen below
                // receives only air, hotel, train and car.
                intent.putExtra("airService", airService);
                intent.putExtra("hotelService", hotelService);
                intent.putExtra("trainService", trainService);
                intent.putExtra("carService", carService);
                intent.putExtra("expenseService", expenseService);
                intent.putExtra("chuchaiApproveService", chuchaiApproveService);
                break;
            case 6: //差旅政策
                intent.putExtra("airService", airService);
                intent.putExtra("hotelService", hotelService);
                intent.putExtra("trainService", trainService);
                intent.putExtra("carService", carService);
                cls = MyTravalInfoActivity.class;
                break;
            case 7: //12306帐号绑定
                // Train booking must be exactly "1"; then stored account and password choose
                // between the unbinding screen (both present) and the binding screen. Any other
                // value shows a toast and returns without navigating.
                if (!TextUtils.isEmpty(trainService) && trainService.equals("1")) {
                    String bindingAccount = (String) SPUtils.get(getActivity(), "bindingaccount", "");
                    String bindingPsw = (String) SPUtils.get(getActivity(), "bindingpsw", "");
                    if (!TextUtils.isEmpty(bindingAccount) && !TextUtils.isEmpty(bindingPsw)) {
                        cls = UnBinding12306Activity.class;
                    } else {
                        cls = Binding12306Activity.class;
                    }
                } else {
                    ToastUtils.showTextToast("贵公司未开启火车票预订功能");//如果未开启需要提示
                    return;
                }
                break;
            case 8:
                cls = CarOrderListActivity.class;
                break;
        }

        // Shared launch for every case that set cls.
        if (cls != null) {
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        }

    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    ImageView persionalSetting;

    TextView minNameTv;

    TextView persionalFragmentCert;
    TextView persionalFragmentCommonUser;
    TextView persionalFragmentPolicy;
    TextView persionalFragment12306Account;
    TextView persionalFragmentLikeArticle;
    TextView persionalFragmentVipOrder;

    LinearLayout persionalFragmentQueryInfoLl;
    /*
     * 查看订单
     */
    LinearLayout persionalFragmentOrderLl;


    CardView card, infoCard;

    TextView persionalDeptPhone, persionalUsername, persionalPhone, persionalEmail;
    RecyclerView ordersRV;

    ImageView persionalRiqian;

    ConstraintLayout titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base class destroys the view releases the references ButterKnife set
        // on this fragment.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        // Layout the base class inflates for this page.
        return R.layout.fragment_persional;
    }
}
