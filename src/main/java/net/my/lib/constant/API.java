/*
 * Builds every server endpoint as a static string from one base address, and reads the logged-in
 * user's token for requests that need it. Most endpoints share the URL prefix and differ only in
 * their gn and cz query values. Many end with an empty token= parameter, so a caller must append
 * the value from getToken() to them.
 */
package net.my.lib.constant;

import android.text.TextUtils;

import net.my.lib.ui.data.LUserInfoUtils;

import com.velratro.tmc.utils.Url;

public class API {
    /**
     * Base address every endpoint below is built from; changing it moves all of them. It follows
     * tmc.server when that is set.
     */
    private static final String IP_ADDRESS = Url.page("https://shop.example/");
    /**
     * Static finals are set in textual order and IP_ADDRESS is computed at run time, so the fields
     * that use this prefix must stay below it.
     */
    private static final String URL = IP_ADDRESS + "esb?gn=";

    /**
     * Gives the same base address as IP_ADDRESS, which the page URLs such as INTRODUCE also build
     * on.
     */
    public static String getIpAddress() {
        return IP_ADDRESS;
    }

    /**
     * 开通信用卡接口
     */
    public static final String OPEN = URL + "yh&cz=yhdl";

    /**
     * 城市列表接口
     */
    public static final String CITY_LIST = URL + "cs&cz=listvalid&token=";

    /**
     * 开放城市
     */
    public static final String OPEN_CITIES = URL + "cs&cz=listvalid";

    /**
     * 商品列表
     */
    public static final String PRODUCT_LIST = URL + "sp&cz=listvalid";

    /**
     * 信达卡介绍
     */
    public static final String INTRODUCE = IP_ADDRESS + "intro.html";
    /**
     * 用户协议
     */
    public static final String USER_ARRGEMTN = IP_ADDRESS + "rule.html";

    /**
     * 服务端退出登录
     */
    public static final String LOGOUT = URL + "yh&cz=logout&token=";

    //获取token值
    public static String getToken() {
        // The result is either a non-empty token or null, never an empty string.
        String token = null;
        // Without user info there is no token, so null is returned.
        if (LUserInfoUtils.getInstance().getUserInfo() != null){
            token = LUserInfoUtils.getInstance().getUserInfo().getToken();
            // An empty stored token is turned into null, so callers need only a null check.
            if (TextUtils.isEmpty(token)){
                token = null;
            }
        }
        return token;
    }

    /**
     * 还款
     */
    public static final String BILL_REPAY = URL + "lwzd&cz=schkdd&token=";
    /**
     * 可用额度
     */
    public static final String AVAILABLE_CREDIT = URL + "yh&cz=syed&token=";
    /**
     * 提交订单接口
     */
    public static final String SUBMIT_ORDERS = URL + "dd&cz=ddtj&token=";
    /**
     * 支付订单接口
     */
    public static final String PAY_ORDERS = URL + "dd&cz=ddzf&token=";

    /**
     * 历史账单接口
     */
    public static final String BILL_LIST = URL + "lwzd&cz=list";

    /**
     * 获取最新账单接口
     */
    public static final String GET_LATEST_BILL = URL + "lwzd&cz=hqzxzd&token=";

    /**
     * 获取两年最新账单接口
     */
    public static final String GET_LATEST_BILLS_TOW_YEARS = URL + "lwzd&cz=listzjln&token=";

    /**
     * 账单具体详情
     */
    public static final String BILL_DETAIL = URL + "zdmx&cz=list&token=";

    /**
     * 消息通知接口
     */
    public static final String MESSAGE = URL + "xxtz&cz=list&token=";

    /**
     * 获取额度接口
     */
    public static final String GET_QUOTA = URL + "yh&cz=lqed&token=";

    /**
     * 查询礼品领取记录接口
     */
    public static final String GIFT_GRT_RECORD = URL + "lwlqjl&cz=listvalid&token=";

    /**
     * 购物车列表接口
     */
    public static final String CART_LIST = URL + "gwc&cz=list&token=";

    /**
     * 订单列表接口
     */
    public static final String MY_ORDERS = URL + "dd&cz=list&token=";

    /**
     * 添加购物车接口
     */
    public static final String ADD_CART = URL + "gwc&cz=jrgwc&token=";

    /**
     * 修改购物车数量
     */
    public static final String CART_MODIFY = URL + "gwc&cz=xgsl&token=";

    /**
     * 减少
     */
    public static final String CART_REDUCE = URL + "gwc&cz=sljs&token=";

    /**
     * 增加购物车中的数量
     */
    public static final String CART_ADD = URL + "gwc&cz=slzj&token=";

    /**
     * 校验商品列表
     */
    public static final String CHECK_PRODUCT = URL + "sp&cz=listvalid";

    /**
     * 查看所有订单接口
     */
    public static final String ORDERS_DETAILS = URL + "dd&cz=show&id=1";

}
