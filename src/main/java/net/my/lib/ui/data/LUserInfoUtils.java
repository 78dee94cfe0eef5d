/*
 * Keeps the current LibOpenBean in a static field that is backed by a JSON string stored through
 * SpUtil under "KEY_USERINFO", and sends logout requests with OkGo. getUserInfo fills the field
 * lazily, first from the cache, then from the stored JSON, and last from a new default bean, so it
 * does not hand back null. setUserInfo writes both the field and storage, and remove resets both.
 * Two of the logout variants call remove before they post, and logout1 only posts.
 */
package net.my.lib.ui.data;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import net.my.lib.constant.API;
import net.my.lib.model.LibOpenBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.util.MyJson;
import net.my.lib.util.SpUtil;
import net.my.lib.util.ToastUtil;

/**
 * 用户信息工具类
 */

public class LUserInfoUtils {
    /**
     * Eager singleton whose constructor loads mUserInfo; because mUserInfo has no initializer, the
     * value the constructor assigns survives class initialization.
     */
    private static final LUserInfoUtils ourInstance = new LUserInfoUtils();
    /**
     * Static, so the instance methods and the static remove and logout methods all read and
     * replace the same cached bean.
     */
    private static LibOpenBean mUserInfo;

    /**
     * Called by the two-argument logout only from the request's onSuccess, after local data has
     * already been cleared.
     */
    public  interface LogoutCallback{
        void onSuccess();
    }
    public static LUserInfoUtils getInstance() {
        return ourInstance;
    }

    private LUserInfoUtils() {
        mUserInfo = getUserInfo();
    }

    /**
     * 保存用户信息
     */
    public void setUserInfo(LibOpenBean mUserInfo) {

        // A null argument means clear the user: remove leaves a default bean in the cache rather
        // than null.
        if (mUserInfo == null) {
            remove();
        } else {
            LUserInfoUtils.mUserInfo = mUserInfo;
            SpUtil.putString("KEY_USERINFO", MyJson.toJson(mUserInfo));
        }
    }

    /**
     * 用户信息
     */
    public LibOpenBean getUserInfo() {
        // Storage is only read when the cache is empty; an empty stored string skips parsing and
        // falls through to the default bean.
        if (mUserInfo == null) {
            String str = SpUtil.getString("KEY_USERINFO", "");

            if (!TextUtils.isEmpty(str)) {
                mUserInfo = MyJson.fromJson(str, LibOpenBean.class);
            }
        }

        if (mUserInfo == null) {
            mUserInfo = createUserInfo();
        }

        return mUserInfo;
    }


    /**
     * 返回用户Token
     */
    public String getToken() {
        // A null or empty token both give null, so callers see one value for "no token".
        if (mUserInfo != null) {
            String token = mUserInfo.getToken();
            Logger.e("Token:-> token ====" + (TextUtils.isEmpty(token) ? "empty" : "set"));
            if (!TextUtils.isEmpty(token)) {
                return token;
            }
        }
        return null;
    }

    /**
     * 删除用户信息
     */
    public static void remove() {
        SpUtil.remove("KEY_USERINFO");
        SpUtil.putString("KEY_USERINFO",null);
        // The cache is reset to a default bean, not null, so a later getUserInfo does not read
        // storage again.
        mUserInfo = createUserInfo();
    }


    /**
     * 创建用户信息
     */
    private static LibOpenBean createUserInfo() {
        // A bean with success set to false stands for "no user" in the cache.
        LibOpenBean model = new LibOpenBean();
        model.setSuccess(false);
        return model;
    }


    public static void logout(final Activity activity) {
        // Local data is cleared before the request is sent, so the user counts as logged out
        // locally whether or not the server call succeeds. The token is read before it is cleared.
        String logout = API.LOGOUT + API.getToken();
        remove();//清除当前用户信息
        OkGo.post(logout)
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("退出！！");
                        ToastUtil.show("退出成功");

                    }
                });
    }

    /**
     * Unlike the other logout methods, this one leaves local user data in place and ignores the
     * response.
     */
    public static void logout1(final Activity activity) {
        OkGo.post(API.LOGOUT + API.getToken())
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Same steps as logout(Activity), plus the optional callback once the server call succeeds; a
     * null callback is skipped.
     */
    public static void logout(final Activity activity, final LogoutCallback logoutCallback) {
        String logout = API.LOGOUT + API.getToken();
        remove();//清除当前用户信息
        OkGo.post(logout)
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("退出！！");
                        ToastUtil.show("退出成功");
                        if(logoutCallback != null){
                            logoutCallback.onSuccess();
                        }

                    }
                });
    }
}
