/*
 * Runs a city-based gift shop screen. It first asks for runtime permissions, then logs the user in
 * with their account id and a device identifier, and may show a popup for claiming an amount. It
 * then loads the open cities into a horizontal strip and the selected city's products into a
 * vertical list. Picking a city reloads its background image, background color and products.
 * Adding a product posts it to the cart, plays a fly-to-cart animation and refreshes the badge
 * total. Callbacks share state through the bean fields they overwrite, and through static fields
 * that onResume reads.
 */
package net.my.lib.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.paradoxie.shopanimlibrary.AniManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.R;
import net.my.lib.base.LibBaseFragment;
import net.my.lib.constant.API;
import net.my.lib.databinding.FragmentLvipBinding;
import net.my.lib.model.LAddToCartBean;
import net.my.lib.model.LCartBean;
import net.my.lib.model.LOpenCitiesBean;
import net.my.lib.model.LProductListBean;
import net.my.lib.model.LRequestLimitBean;
import net.my.lib.model.LibOpenBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.activity.LIntroduceActivity;
import net.my.lib.ui.activity.LOrdersActivity;
import net.my.lib.ui.activity.LProductDetailsActivity;
import net.my.lib.ui.activity.LSelectCityActivity;
import net.my.lib.ui.activity.LUserArrgementActivity;
import net.my.lib.ui.adapter.LAddressAdapter;
import net.my.lib.ui.adapter.LVIPListAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.AppUtils;
import net.my.lib.util.BitmapUtil;
import net.my.lib.util.IntentUtil;
import net.my.lib.util.MyJson;
import net.my.lib.util.StringUtil;
import net.my.lib.util.ToastUtil;
import net.my.lib.view.BottomShareDialogFragment;
import net.my.lib.view.SPopupWindow;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements SPopupWindow.ViewInterface so the popup builder can call getChildView with the
 * inflated popup view, where this class wires the popup's buttons.
 */
public class LVIPFragment extends LibBaseFragment implements SPopupWindow.ViewInterface {
    private FragmentLvipBinding mBinding;
    private String userid;
    private LAddressAdapter addressAdapter;
    private LVIPListAdapter productAdapter;
    private SPopupWindow popupWindow;
    /**
     * These beans start as empty instances, and each parsed response replaces one of them. A
     * failed request never reaches onSuccess, so the onFinish checks then see the previous
     * instance.
     */
    private LProductListBean lProductListBean = new LProductListBean();
    private LCartBean lCartBean = new LCartBean();
    private LAddToCartBean lAddToCartBean = new LAddToCartBean();
    private LibOpenBean libOpenBean = new LibOpenBean();
    private LRequestLimitBean lRequestLimitBean = new LRequestLimitBean();
    private QBadgeView qBadgeView;
    /**
     * Read in onResume only while ResutlObj is non-null. ResutlObj is an image path appended to
     * the API address, ResutlObj1 is the decimal text of a city id, and ResutlObjname is matched
     * against city names.
     */
    public static Object ResutlObj = null;
    public static Object ResutlObj1 = null;
    public static Object ResutlObjname = null;
    /**
     * Static, so the loaded city list is shared by every instance of this fragment in the process
     * and survives the fragment being recreated.
     */
    private static LOpenCitiesBean citiesBean = new LOpenCitiesBean();
    //自动位移动画
    private AniManager mAniManager;
    private ImageView buyImg;
    /**
     * Agreement checkbox state for the claim popup. It starts true and is flipped by the checkbox.
     * Because it is static, the last choice carries over to later popups and later instances.
     */
    private static boolean is_check_arrgement = true;

    /**
     * Request codes that tell onRequestPermissionsResult which batch came back. PERMISSION_CODE
     * answers checkPermission and PERMISSION_CODE_LOCATION answers getLocation.
     */
    private static final int PERMISSION_CODE = 1;
    private static final int PERMISSION_CODE_LOCATION = 1001;
    /**
     * Index of the city currently shown. The share menu entry passes it to share, and both
     * setCurrentCity and the strip click listener update it.
     */
    private int city_position = 0;

    /**
     * Both managers are vertical by default; initView turns the city one horizontal.
     */
    LinearLayoutManager cityLayoutManager = new LinearLayoutManager(getActivity());
    LinearLayoutManager productLayoutManager = new LinearLayoutManager(getActivity());

    /**
     * Stores the account id in the arguments bundle so it survives fragment recreation. onCreate
     * reads it back into userid.
     */
    public static LibBaseFragment getInstance(String userid) {
        LVIPFragment fragment = new LVIPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userid = getArguments().getString("userid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // setSelf exposes this fragment to the layout as its self binding variable.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lvip, container, false);
        mBinding.setSelf(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getActivity().getWindow();
        // The translucent status bar flag is set on the host activity's window, so it affects the
        // whole activity, not just this fragment.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // initView must run before initData, because setListener registers listeners on the
        // adapters that initView creates.
        initView();
        initData();
    }

    private void initView() {
        qBadgeView = new QBadgeView(getContext());
        mAniManager = new AniManager();
        cityLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewGridView.setLayoutManager(cityLayoutManager);
        // Both adapters start empty. requestOpenCities fills the city strip through refresh, and
        // the product requests fill the list through replaceData.
        addressAdapter = new LAddressAdapter(getActivity(), new ArrayList<>());
        mBinding.recyclerViewGridView.setAdapter(addressAdapter);
        mBinding.recyclerView.setLayoutManager(productLayoutManager);
        productAdapter = new LVIPListAdapter(getContext(), new ArrayList<>());
        mBinding.recyclerView.setAdapter(productAdapter);

    }

    private void initData() {
        checkPermission();

        setListener();

    }


    /**
     * Reads a flag from the private "data_sp" preferences. This class looks up keys of the form
     * permission name plus "-not", defaulting to false.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferencese = context.getSharedPreferences("data_sp", Context.MODE_PRIVATE);
        return preferencese.getBoolean(key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermission() {
        // Below Android M, permissions are granted at install time, so the login request goes out
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE};
            List<String> permissionList = Arrays.asList(permissions);
            List<String> lstPermissionsNeeded = new ArrayList<>();
            lstPermissionsNeeded.addAll(permissionList);
            // 去掉已标记为不再请求的权限
            for (int i = lstPermissionsNeeded.size() - 1; i >= 0; i--) {
                if (getBoolean(getContext(), lstPermissionsNeeded.get(i) + "-not", false)) {
                    lstPermissionsNeeded.remove(i);
                }
            }

            // Copies the remaining names into an array sized to the list, which is the shape
            // requestPermissions needs.
            String[] p_array = new String[lstPermissionsNeeded.size()];
            p_array = lstPermissionsNeeded.toArray(p_array);

            // If every remaining permission is held, or none remain, login starts now. Otherwise
            // the system dialog answers in onRequestPermissionsResult with PERMISSION_CODE, which
            // starts login only when the first permission was granted.
            if (!hasPermission(p_array)) {
                requestPermissions(p_array, PERMISSION_CODE);
            } else {
                requestLimit();
            }

        } else {
            requestLimit();
        }

    }

    private void setListener() {
        // Highlights the first city before any city data has loaded, matching the index-0 city
        // that requestOpenCities later shows.
        addressAdapter.setSelection(0);
        addressAdapter.setOnItemClickListener(new LAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                addressAdapter.setSelection(position);
                setCurrentCity(position);
                city_position = position;
            }
        });

        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add-to-cart child adds one unit and animates; any other child opens the
                // detail page. Position indexes lProductListBean rows, which stay aligned because
                // the adapter was filled from those same rows by replaceData.
                if (R.id.lib_ll_add_to_cart == view.getId()) {
                    int shangPinDM = lProductListBean.getRows().get(position).getShangPinDM();
                    addProductToCart(shangPinDM, 1);
                    startAnim(view);
                } else {
                    Intent intent = new Intent(getContext(), LProductDetailsActivity.class);
                    intent.putExtra("id", lProductListBean.getRows().get(position).getShangPinDM());
                    startActivity(intent);
                }

            }
        });
    }

    private void requestLimit() {
        // This progress dialog is separate from the one DialogCallback may show. Success dismisses
        // it, and otherwise the delayed runnable below closes it.
        final ProgressDialog proDialog = ProgressDialog.show(getContext(), "开通", "登录中...");
        // Not signed in within 5 s: say so and close the dialog (on the main thread, which a toast needs).
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (proDialog.isShowing()) {
                    ToastUtil.show("网络连接失败");
                    proDialog.dismiss();
                }
            }
        }, 5000);

        // The login payload holds accid, the fixed device type "android" and the device
        // identifier. It is serialized to JSON and sent as the single "rows" query parameter.
        Map<String, String> map = new HashMap<>();
        map.put("accid", userid);
        map.put("sb", "android");
        String uuid = AppUtils.getIMEI(getContext());
        map.put("uuid", uuid);
        String rows = MyJson.toJson(map);
        OkGo.get("https://gifts.example/esb?gn=yh&cz=yhdl").params("rows", rows).execute(new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful HTTP status is parsed. Any other status leaves libOpenBean as
                // it was.
                if (response.getRawResponse().isSuccessful()) {

                    String result = response.body().toString();
                    libOpenBean = MyJson.fromJson(result, LibOpenBean.class);
                    if (!StringUtil.isNullOrEmpty(libOpenBean)) {
                        // When the parsed result reports success, user info is stored and the
                        // dialog closed. The claim popup opens only when the response carries a
                        // non-empty Ed value.
                        if (libOpenBean.isSuccess()) {
                            LUserInfoUtils.getInstance().setUserInfo(libOpenBean);
                            proDialog.dismiss();
                            ToastUtil.show("开通成功");
                            if (!StringUtil.isNullOrEmpty(libOpenBean.getEd())) {
                                showReceivingAmount();
                            }
                        }
                        // City loading runs whether or not the login result reported success.
                        requestOpenCities();
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and failure alike. User info storage and the city
                // request therefore follow whenever libOpenBean passes the emptiness check,
                // including a bean left from an earlier call.
                if (!StringUtil.isNullOrEmpty(libOpenBean)) {
                    if (libOpenBean.isSuccess()) {
                        LUserInfoUtils.getInstance().setUserInfo(libOpenBean);
                    }
                    requestOpenCities();
                }
            }
        });
    }

    /**
     * 领取额度
     */
    private void requestReceive() {
        // The token stored by the login goes into the URL. The parsed reply replaces
        // lRequestLimitBean only on a successful HTTP status.
        OkGo.get("https://gifts.example/esb?gn=yh&cz=lqed&token=" + LUserInfoUtils.getInstance().getToken()).execute(new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.getRawResponse().isSuccessful()) {

                    String result = response.body().toString();
                    lRequestLimitBean = MyJson.fromJson(result, LRequestLimitBean.class);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The claim popup is closed whatever the outcome. popupWindow is set, because only
                // the popup's own button calls this method.
                popupWindow.dismiss();
                if (!StringUtil.isNullOrEmpty(lRequestLimitBean)) {
                    if (lRequestLimitBean.isSuccess()) {

                        // After a successful claim, the login call is repeated so the stored user
                        // info is replaced with fresh data.
                        updateUser();
                    }
                    requestOpenCities();
                }
            }
        });
    }

    private void updateUser() {
        Map<String, String> map = new HashMap<>();
        map.put("accid", userid);
        map.put("sb", "android");
        // Same request as the login in requestLimit, except the device id comes from
        // AppUtils.getIMEIS rather than getIMEI. There is no progress dialog and no follow-up city
        // request.
        String uuid = AppUtils.getIMEIS(getContext());
        map.put("uuid", uuid);
        String rows = MyJson.toJson(map);
        OkGo.get("https://gifts.example/esb?gn=yh&cz=yhdl").params("rows", rows).execute(new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.getRawResponse().isSuccessful()) {
                    String result = response.body().toString();
                    libOpenBean = MyJson.fromJson(result, LibOpenBean.class);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A successful result only overwrites the shared user info; no views are touched.
                if (!StringUtil.isNullOrEmpty(libOpenBean)) {
                    if (libOpenBean.isSuccess()) {
                        LUserInfoUtils.getInstance().setUserInfo(libOpenBean);

                    }

                }
            }
        });
    }

    /**
     * 请求开通的城市
     */
    private void requestOpenCities() {
        // orderBy is sent as a one-element JSON array, for example
        // [{"property":"xuHao","dir":"ASC"}]. The key order follows HashMap iteration.
        Map<String, String> map = new HashMap<>();
        map.put("property", "xuHao");
        map.put("dir", "ASC");
        OkGo.post("http://gifts.example/esb?gn=cs&cz=listvalid").params("orderBy", "[" + MyJson.toJson(map) + "]").execute(new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.getRawResponse().isSuccessful()) {

                    String result = response.body().toString();
                    citiesBean = MyJson.fromJson(result, LOpenCitiesBean.class);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After a successful city list: fill the strip, show the city at index 0, then ask
                // for location permissions. An unsuccessful result leaves the screen as it was.
                if (!StringUtil.isNullOrEmpty(citiesBean)) {
                    if (citiesBean.isSuccess()) {
                        addressAdapter.refresh(citiesBean.getRows());
                        setCurrentCity(0);
                        getLocation();
                    }

                }
            }
        });
    }

    private void onError() {
    }

    /**
     * @param position 按城市查询商品列表
     */
    private void requestProductAccordingCity(int position) {
        // Guards the city index before it is used to read rows below; on failure a toast is shown
        // and no request is sent.
        if (position > citiesBean.getRows().size()) {
            ToastUtil.show("城市信息错误");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("property", "shangPinDM");
        map.put("dir", "ASC");
        Map<String, Object> map1 = new HashMap<>();
        map1.put("property", "chengShi.id");
        map1.put("operator", "=");
        map1.put("value", citiesBean.getRows().get(position).getChengShiDM());
        Gson gson2 = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        String city = gson2.toJson(map1);

        OkGo.post("http://gifts.example/esb?gn=sp&cz=listvalid")
                .params("orderBy", "[" + MyJson.toJson(map) + "]")
                .params("query", "[" + city + "]")
                .execute(new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.getRawResponse().isSuccessful()) {
                            String result = response.body().toString();
                            lProductListBean = MyJson.fromJson(result, LProductListBean.class);

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!StringUtil.isNullOrEmpty(lProductListBean)) {
                            if (lProductListBean.isSuccess()) {
                                // On success, the scroll view returns to the top, the product rows
                                // are replaced and the sales-count line is set from the city's
                                // XiaoLiang value. Nested scrolling stays enabled only while at
                                // least one product row exists.
                                mBinding.scrollView.scrollTo(0, 0);
                                productAdapter.replaceData(lProductListBean.getRows());
                                String text = "已有 " + citiesBean.getRows().get(position).getXiaoLiang() + "名差旅人选此表达心意";
                                mBinding.libLvipSendNum.setText(text);
                                mBinding.scrollView.setNestedScrollingEnabled(true);
                                if (lProductListBean.getRows().size() < 1) {
                                    mBinding.scrollView.setNestedScrollingEnabled(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * @param city_position 设置当前的城市
     */
    private void setCurrentCity(int city_position) {
        // The background image URL is the API base address followed by the stored file name of the
        // city's background record.
        Glide.with(getContext()).load(API.getIpAddress() + citiesBean.getRows().get(city_position).getChengShiBJT().getCunChuWJM()).into(mBinding.libIvCityBg);
        // Products for the city are requested before the strip scroll and color change below.
        // Those steps do not wait for the response.
        requestProductAccordingCity(city_position);

        this.city_position = city_position;
        cityLayoutManager.scrollToPositionWithOffset(city_position, 0);
        // Color.parseColor throws IllegalArgumentException for a malformed or unknown color
        // string. Catching it keeps the previous background instead of aborting the rest of this
        // method.
        try {
            mBinding.scrollView.setBackgroundColor(Color.parseColor(citiesBean.getRows().get(city_position).getChengShiBJS()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the product list to its first row, so the new city's products start from the top.
        productLayoutManager.scrollToPositionWithOffset(0, 0);
        mBinding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * @param posetion 0  订单
     *                 1  介绍
     *                 2  选择城市
     *                 3  分享
     */
    public void onItemClick(int posetion) {
        // Indexes follow the javadoc above: 0 orders, 1 introduction, 2 city picker, 3 share of
        // the current city. Any other value does nothing.
        switch (posetion) {
            case 0:
                Intent intent = new Intent(getContext(), LOrdersActivity.class);
                intent.putExtra("userid", userid);
                startActivity(intent);
                break;
            case 1:
                startActivity(new Intent(getContext(), LIntroduceActivity.class));
                break;
            case 2:
                startActivity(new Intent(getContext(), LSelectCityActivity.class));
                break;
            case 3:
                share(city_position);
                break;
        }
    }

    /**
     * Reads the whole cart with the stored token and overwrites lCartBean on a successful HTTP
     * status.
     */
    private void requestCartNum() {
        OkGo.post("https://gifts.example/esb?gn=gwc&cz=list&token=" + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.getRawResponse().isSuccessful()) {

                            String result = response.body().toString();
                            lCartBean = MyJson.fromJson(result, LCartBean.class);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        if (!StringUtil.isNullOrEmpty(lCartBean)) {
                            if (lCartBean.isSuccess()) {
                                // The badge shows the total quantity, not the number of rows. Rows
                                // with ShuLiang 2 and 3 give 5, and a total of 0 first hides the
                                // badge.
                                int num = 0;
                                for (int i = 0; i < lCartBean.getRows().size(); i++) {
                                    num += lCartBean.getRows().get(i).getShuLiang();
                                }
                                if (num == 0) qBadgeView.hide(true);
                                qBadgeView.bindTarget(mBinding.libIvCart)
                                        .setBadgeNumber(num);

                            }

                        }
                    }
                });
    }

    /**
     * 添加商品到购物车
     *
     * @param shangPinDM 商品代码
     * @param shuLiang   数量
     */
    public void addProductToCart(int shangPinDM, int shuLiang) {
        // The cart body is a JSON object with spid (product code) and spsl (quantity). A
        // successful add triggers requestCartNum so the badge reflects the new total.
        Map<String, Integer> cart = new HashMap<>();
        cart.put("spid", shangPinDM);
        cart.put("spsl", shuLiang);
        OkGo.post("https://gifts.example/esb?gn=gwc&cz=jrgwc&token=" + LUserInfoUtils.getInstance().getToken())
                .params("rows", MyJson.toJson(cart))
                .execute(new DialogCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.getRawResponse().isSuccessful()) {

                            String result = response.body().toString();
                            lAddToCartBean = MyJson.fromJson(result, LAddToCartBean.class);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!StringUtil.isNullOrEmpty(lAddToCartBean)) {
                            if (lAddToCartBean.isSuccess()) {

                                requestCartNum();
                            }

                        }

                    }
                });
    }

    private void share(int posetion) {

        // The dialog opens only once cities are loaded; posetion must then be a valid row index.
        if (citiesBean != null && citiesBean.getRows() != null && !citiesBean.getRows().isEmpty()) {
            final Dialog dia = new Dialog(getContext(), R.style.edit_AlertDialog_style);
            dia.setContentView(R.layout.layout_share);
            dia.setCanceledOnTouchOutside(true);

            final ImageView imageView = dia.findViewById(R.id.lib_iv_postcard);
            // The postcard image comes from the city's ChengShiMXP file, using the same address
            // prefix as the background image.
            Glide.with(getContext()).load(API.getIpAddress() + citiesBean.getRows().get(posetion).getChengShiMXP().getCunChuWJM()).into(imageView);

            dia.show();
            dia.findViewById(R.id.lib_save_postcard).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Renders the postcard view, as currently drawn, into a bitmap. If that yields
                    // null, the tap does nothing and the dialog stays open.
                    Bitmap bmp = BitmapUtil.viewToBitmap(imageView);
                    if (bmp != null) {
                        if (dia.isShowing()) {
                            dia.dismiss();

                        }
                        sharePictureToWX(bmp);
                    }

                }
            });
            dia.setCanceledOnTouchOutside(true);
            Window dialogWindow = dia.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // Moves the dialog window by the x and y offsets in lp. onWindowAttributesChanged
            // pushes the changed attributes to the window after it is already shown.
            lp.x = 0; // 新位置X坐标
            lp.y = 40; // 新位置Y坐标
            dia.onWindowAttributesChanged(lp);

        }


    }

    /**
     * @param bitmap
     * 微信分享图片
     */
    private void sharePictureToWX(Bitmap bitmap)
    {
        //调用自定义的分享Dialog
        BottomShareDialogFragment dialog1 = new BottomShareDialogFragment.Builder()  //1. 分享Dialog开始搭建
                .setDialogGravity(1)  //   Dialog弹窗位置
                .setDialogAnimationType(0) //Dialog动画
                .build();  //  此时已经生成了一个最基础的分享Dialog
        //2. 分享Dialog操作事件的自定义
        dialog1.setViewsClickListener(new BottomShareDialogFragment.OnViewsClickListener() {
            @Override
            public void onShareWXFriend() {
                //分享给微信好友
                if (UMShareAPI.get(getActivity()).isInstall(getActivity(),SHARE_MEDIA.WEIXIN)) {
                    // Sharing goes ahead only if UMShareAPI reports the client for
                    // SHARE_MEDIA.WEIXIN installed; otherwise the tap does nothing. The image and
                    // its thumbnail are built from the same bitmap.
                    UMImage image = new UMImage(getActivity(), bitmap);
                    UMImage thumb = new UMImage(getActivity(), bitmap);
                    image.setThumb(thumb);
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .share();
                }
            }

            @Override
            public void onShareWXCircle() {
                //分享到微信朋友圈
                if (UMShareAPI.get(getActivity()).isInstall(getActivity(),SHARE_MEDIA.WEIXIN)) {
                    UMImage image = new UMImage(getActivity(), bitmap);
                    UMImage thumb = new UMImage(getActivity(), bitmap);
                    image.setThumb(thumb);
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .share();
                }
            }

        });
        //  3. 绑定点击事件之后，再用FragmentManager是管理器去显示这个弹窗
        dialog1.show(getFragmentManager(), "bottomShareDialog");
    }

    /**
     * The guard keeps a second claim popup from stacking over a visible one. The builder registers
     * this fragment as the view callback, so getChildView wires the popup once it is inflated.
     */
    public void showReceivingAmount() {
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new SPopupWindow.Builder(getActivity())
                .setView(R.layout.lib_popup_receive_award)
                .setWidthAndHeight(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setBackGroundLevel(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setAnimationStyle(R.style.lib_AnimMid)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // Wiring happens only for the claim popup layout. Back closes the popup and reloads
        // cities. The button claims only while the agreement flag is set. The checkbox toggles the
        // flag and the button colors, and the link opens the agreement page with request code 100.
        if (layoutResId == R.layout.lib_popup_receive_award) {
            ImageView iv_back = view.findViewById(R.id.iv_lib_back);
            Button lib_button = view.findViewById(R.id.lib_button);
            final ImageView iv_chek = view.findViewById(R.id.lib_aggrement_check);
            TextView lib_read = view.findViewById(R.id.lib_aggrement_link);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    requestOpenCities();
                }
            });
            lib_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_check_arrgement) {
                        requestReceive();
                    } else {
                        ToastUtil.show("请先同意用户协议！");
                    }
                }
            });
            iv_chek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the flag once and paints the matching state. A true flag
                    // becomes false with the unchecked icon and the edu_fause background; the next
                    // tap restores the checked look and true.
                    if (is_check_arrgement) {
                        iv_chek.setImageResource(R.mipmap.lib_uncheck);
                        lib_button.setBackgroundColor(getResources().getColor(R.color.edu_fause));
                        lib_button.setTextColor(getResources().getColor(R.color.lib_white));
                        is_check_arrgement = !is_check_arrgement;
                    } else {
                        iv_chek.setImageResource(R.mipmap.lib_check);
                        lib_button.setBackgroundColor(getResources().getColor(R.color.edu_true));
                        lib_button.setTextColor(getResources().getColor(R.color.edu_text_check));
                        is_check_arrgement = !is_check_arrgement;
                    }
                }
            });
            lib_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startForResult(getActivity(), LUserArrgementActivity.class, 100);
                }
            });
            TextView tv_lib_amount = view.findViewById(R.id.tv_lib_amount);
            // Shows the Ed amount from the latest login result followed by a currency suffix.
            tv_lib_amount.setText(libOpenBean.getEd()+ "元");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, so the first permission in the request array decides
        // the outcome. A cancelled request returns empty arrays and takes the toast branch.
        switch (requestCode) {
            case PERMISSION_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Login proceeds only after the first permission of the batch is granted;
                    // otherwise the screen stays without data.
                    requestLimit();
                } else

                {
                    ToastUtil.show("你必须同意权限才能使用本软件！");
                }
            }
            break;
            case PERMISSION_CODE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Calling getLocation again finds the first location permission held. It asks
                    // again only if another one in the batch is still missing.
                    getLocation();
                } else

                {
                    ToastUtil.show("你必须同意权限才能使用本软件！");
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed on every resume once user info is present, so changes made
        // on other screens show up.
        if (!StringUtil.isNullOrEmpty(LUserInfoUtils.getInstance().getUserInfo())) {
            requestCartNum();
        }
        // ResutlObj acts as a one-shot trigger and is cleared at the end. ResutlObj1 and
        // ResutlObjname keep their values.
        if (ResutlObj != null) {
            Object Resutl = ResutlObj;
            Object Resutl1 = ResutlObj1;
            Object ResutlName = ResutlObjname;
            // Each city whose name equals ResutlObjname is selected and loaded through
            // setCurrentCity, which issues its own product request besides the one below.
            for (int i = 0; i < citiesBean.getRows().size(); i++) {
                if (citiesBean.getRows().get(i).getChengShiMC().equals(ResutlName.toString())) {
                    addressAdapter.setSelection(i);
                    setCurrentCity(i);
                }
            }

            // Overrides the background with the image path held in ResutlObj.
            Glide.with(getContext()).load(API.getIpAddress() + Resutl.toString()).into(mBinding.libIvCityBg);

            //按照城市查询商品

            Map<String, Object> map2 = new HashMap<>();
            map2.put("property", "shangPinDM");
            map2.put("dir", "ASC");
            Map<String, Object> map1 = new HashMap<>();
            map1.put("property", "chengShi.id");
            map1.put("operator", "=");
            // ResutlObj1 must hold the decimal text of a city id; Integer.parseInt throws
            // NumberFormatException otherwise.
            map1.put("value", Integer.parseInt(Resutl1.toString()));
            Gson gson2 = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
            String city = gson2.toJson(map1);

            OkGo.post("http://gifts.example/esb?gn=sp&cz=listvalid")
                    .params("orderBy", "[" + MyJson.toJson(map2) + "]")
                    .params("query", "[" + city + "]")
                    .execute(new DialogCallback<String>(getActivity()) {
                        @Override
                        public void onSuccess(Response response) {
                            System.out.println("OkGo:-> response ====" + response.body().toString());
                            // Unlike the other callbacks, the body is parsed without checking the
                            // HTTP status.
                            lProductListBean = new LProductListBean();
                            String result = response.body().toString();
                            lProductListBean = MyJson.fromJson(result, LProductListBean.class);

                        }

                        @Override
                        public void onError(Response response) {
                            super.onError(response);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (!StringUtil.isNullOrEmpty(lProductListBean)) {
                                if (lProductListBean.isSuccess()) {

                                    productAdapter.replaceData(lProductListBean.getRows());

                                }
                            }
                            // The cart count is requested after every product reload, whether or
                            // not it succeeded.
                            requestCartNum();
                        }
                    });
            ResutlObj = null;
        }
    }

    /**
     * 添加动画
     */
    public void startAnim(View view) {
        // Both positions are window coordinates, so start and end share one frame even though the
        // views sit in different parents.
        int[] startLocation = new int[2];// 存放点击的View的坐标
        int[] endLocation = new int[2];// 存放购物车图标的坐标
        view.getLocationInWindow(startLocation); // 获取点击的View在窗口的坐标

        mBinding.libIvCart.getLocationInWindow(endLocation);

        // A fresh heart ImageView is created for each tap, so animations from quick repeated taps
        // do not share a view.
        buyImg = new ImageView(getContext());
        buyImg.setImageResource(R.mipmap.lib_red_heart);

        // AniManager moves the heart from the tapped view to the cart icon. The listener callbacks
        // are empty, so nothing reacts to its start or end.
        mAniManager.setAnim(getActivity(), buyImg, startLocation, endLocation);
        mAniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager AnimManager) {
            }

            @Override
            public void setAnimEnd(AniManager AnimManager) {
            }
        });
    }

    private void getLocation() {
        // Only asks for the location permissions, filtered like checkPermission. When all are
        // held, or on versions below M, nothing further happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE,
            };

            List<String> permissionList = Arrays.asList(permissions);
            List<String> lstPermissionsNeeded = new ArrayList<>();
            lstPermissionsNeeded.addAll(permissionList);
            // 去掉已标记为不再请求的权限
            for (int i = lstPermissionsNeeded.size() - 1; i >= 0; i--) {
                if (getBoolean(getContext(), lstPermissionsNeeded.get(i) + "-not", false)) {
                    lstPermissionsNeeded.remove(i);
                }
            }

            String[] p_array = new String[lstPermissionsNeeded.size()];
            p_array = lstPermissionsNeeded.toArray(p_array);

            if (!hasPermission(p_array)) {
                // The answer arrives in onRequestPermissionsResult under PERMISSION_CODE_LOCATION.
                requestPermissions(p_array, PERMISSION_CODE_LOCATION);
            }

        }
    }
    /**
     *设置地理位置
     */
    public void setCurrentCity(String guobiaoma) {
        // Matches the GuoBiaoM code of each loaded city and stops at the first match. No match, or
        // an empty list, leaves the selection unchanged.
        for (int i = 0; i < citiesBean.getRows().size(); i++) {
            if (guobiaoma.equals(citiesBean.getRows().get(i).getGuoBiaoM())) {
                final int posetion = i;
                // Selection is posted to the product list's message queue, so it runs on the main
                // thread after work already queued there.
                mBinding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                            addressAdapter.setSelection(posetion);
                            setCurrentCity(posetion);
                    }
                });

                break;
            }
        }
    }
}
