/*
 * Checks the server for a newer app version and, if the user agrees, starts the download service.
 * doVersionExamine posts the company id, user id and version name. A 200 reply is parsed into a
 * VersionUpdateInfoBean and passed to dealExamineVersionResult. That method compares the local
 * version with currVersion and shows a dialog, optional when isforce is "0" and forced otherwise.
 * The top button asks for storage permissions and then starts VersionUpdateService with the URL
 * and version held in fields. The hosting Activity must forward permission results to
 * dealRequestPermissionsResult.
 */
package com.velratro.tmc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.velratro.tmc.bean.VersionUpdateInfoBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.views.CustomDialog;
import com.velratro.tmc.views.CustomMyDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此类作为版本更新工具
 *
 */
public class VersionUpdateUtils {

    private Activity activity;
    /**
     * Off by default, so the "error" and "already latest" toasts appear only when a caller turns
     * them on, for example on a manual check.
     */
    private boolean isShowToast = false;
    /**
     * Set just before the dialog is shown; the top button reads it to keep the dialog open during
     * a forced update.
     */
    private boolean isMustUpdate;//是否为强制更新
    public CustomMyDialog dialog;
    private PermissionUtils permissionUtils;
    private List<String> permissionsOfVersionUpdate;

    /**
     * Both are filled by showVersionUpdateDialog and later sent to the service as extras.
     */
    private String downloadUrl; // 下载路径
    private String versionName; // 版本号

    private CustomDialog wifiDialog;//并非wifi状态的下载提示窗口

    /**
     * Each newInstance call replaces this; getInstance returns the latest one, or null before any
     * newInstance call.
     */
    public static VersionUpdateUtils  instance ;
    public static VersionUpdateUtils getInstance(){
        return instance;
    }
    public static VersionUpdateUtils newInstance(Activity activity){
        instance = new VersionUpdateUtils(activity);
        return instance;
    }

    /**
     * 构造方法，传入请求界面
     *
     * @param activity
     */
    public VersionUpdateUtils(Activity activity) {
        super();
        this.activity = activity;
    }

    public void setShowToast(boolean showToast){
        isShowToast = showToast;
    }

    /**
     * activity是否处于显示状态
     *
     * @return
     */
    private boolean isActivityShowing() {
        boolean isShowing = true;
        // Every UI step checks this because the network callback can arrive after the Activity has
        // closed.
        if (activity == null || activity.isFinishing()) {
            isShowing = false;
        }
        return isShowing;
    }

    /**
     * 版本更新检查方法
     */
    public void doVersionExamine() {
        if(!isActivityShowing()){
            return ;
        }
        Map<String,Object> map = new HashMap<>();
        // The stored UserBean is read once for each field; concatenating with "" turns the company
        // id into a string.
        map.put("companyid",""+SpUtil.getObject(activity, UserBean.class).getCompanyid());
        map.put("loginuserid",String.valueOf(SpUtil.getObject(activity, UserBean.class).getId()));
        map.put("version",AppUtils.getVersionName(activity));
        RetrofitUtil.versionUpdate(activity, AppUtils.getJson(map), VersionUpdateInfoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int tag, String msg, Object result) {
                // Only tag 200 parses the data; other tags, and onFailed, do nothing and return
                // false.
                if(tag==200){
                    VersionUpdateInfoBean bean = new Gson().fromJson(response.getData(), VersionUpdateInfoBean.class);
                    dealExamineVersionResult(bean, response.getMsg());
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });

    }

    /**
     * 处理版本检查接口返回
     *
     * @param bean
     * @param errorMsg
     */
    public void dealExamineVersionResult(VersionUpdateInfoBean bean, String errorMsg) {
        if (!isActivityShowing()) {
            return;
        }
        // A null bean means the server sent no usable data, so the server message is shown
        // instead, but only when toasts are enabled.
        if (bean == null) {
            if (isShowToast) {
                ToastUtils.showTextToast(errorMsg);
            }
            return;
        }

        String localVersionCode = DeviceUtils.getVersion(activity); // 当前版本号
        if (bean != null && !DeviceUtils.isNull(localVersionCode)) {
            String serverVersionCode = bean.getCurrVersion(); // 服务器版本号
            String isforce = bean.getIsforce(); // 是否强制更新
            // Equal strings skip the dialog. Different strings show it only when maxString ranks
            // the server version higher. An isforce of "0" gives an optional dialog; any other
            // value forces it.
            if (!localVersionCode.equals(serverVersionCode)) { // 当前版本和最新版本不一样
                if (DeviceUtils.maxString(serverVersionCode, localVersionCode)) { // 表示最新版本比当前版本大
                    if (isforce.equals("0")) { // 0 非强制更新
                        isMustUpdate = false;
                        showVersionUpdateDialog(bean, false);

                    } else {
                        isMustUpdate = true;
                        showVersionUpdateDialog(bean, true);
                    }
                }
            }
        } else {
            if (isShowToast) {
                ToastUtils.showTextToast("已经是最新版本了");
            }
        }
    }

    /**
     * 显示版本更新窗口
     *
     * @param bean:
     */
    private void showVersionUpdateDialog(VersionUpdateInfoBean bean, boolean isForce) {
        if (!isActivityShowing()) {
            return;
        }
        final Resources res = activity.getResources();
        if (res == null) {
            return;
        }

        // Without a version or a URL there is nothing to download.
        if (bean == null || DeviceUtils.isNull(bean.getCurrVersion()) || DeviceUtils.isNull(bean.getUrl())) {
            if (isShowToast) {
                ToastUtils.showTextToast("已经是最新版本了");
            }
            return;
        }

        downloadUrl = bean.getUrl();
        System.out.println("downloadUrl "+downloadUrl);
        versionName = bean.getCurrVersion();
      // The dialog is stored in a field so that both click listeners can dismiss it.
      dialog =   new CustomMyDialog.Builder(activity)
              .setVersionName(bean.getName())
              .setContent(bean.getDes())
              .setTopText("开启新版")
              .setBottomText("稍后再说")
              .setTopOnClick(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // A false result from the permission request starts the download at once,
                      // and the dialog closes unless the update is forced. A true result does
                      // nothing here; dealRequestPermissionsResult can start the download later.
                      boolean checkedPermission = checkPermissionsOfVersionUpdate();
                      if (!checkedPermission) {
                          callUpdateVersionImmediately();
                          if (!isMustUpdate)
                              dialog.dismiss();
                          return;
                      }
                  }
              })
              .setBottomOnclick(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        // Declining stores "versionstatus" as true in the shared preferences.
                        dialog.dismiss();
                      SPUtils.put(activity, "versionstatus",true);
                  }
              })
              .create(isForce);
        dialog.show();
    }

    /**
     * 立刻更新版本
     */
    private void callUpdateVersionImmediately() {
        // If VersionUpdateService is already running, a second download is not started.
        if (DeviceUtils.isServiceRunning(activity, VersionUpdateService.class.getName())) {
            ToastUtils.showTextToast("新版安装包已经在下载中了");
            return;
        } else {
            doVersionUpdate();
        }
    }

    /**
     * 检查权限
     */
    private boolean checkPermissionsOfVersionUpdate() {
        if (!isActivityShowing()) {
            return false;
        }
        // Both objects are created lazily. A non-null permission list marks a request still
        // waiting for its result.
        if (permissionUtils == null) {
            permissionUtils = PermissionUtils.newInstance(activity);
        }
        if (permissionsOfVersionUpdate == null) {
            permissionsOfVersionUpdate = new ArrayList<>();
            permissionsOfVersionUpdate.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionsOfVersionUpdate.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        return permissionUtils.requestPermissions(permissionsOfVersionUpdate);
    }

    /**
     * 处理权限返回
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void dealRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionUtils != null && permissionsOfVersionUpdate != null) {
            boolean granted = permissionUtils.dealRequestPermissionsResult(permissionsOfVersionUpdate, requestCode, permissions, grantResults);
            if (granted) {
                callUpdateVersionImmediately();
            }
            // The list is cleared whatever the outcome, so isDealtPermissionsOfVersionUpdate turns
            // true and a repeated callback is ignored.
            permissionsOfVersionUpdate = null;
        }
    }

    /**
     * 是否处理完权限相关的事务
     *
     * @return
     */
    public boolean isDealtPermissionsOfVersionUpdate() {
        // True before any request and again after a result has been handled.
        return permissionsOfVersionUpdate == null;
    }

    /**
     * 开始下载版本
     */
    private void doVersionUpdate() {
        if (!isActivityShowing()) {
            return;
        }
        // Network and storage are checked before the service starts, so it is never launched when
        // either one is missing.
        boolean netWorkStatus = DeviceUtils.checkNetWork(activity);
        if (netWorkStatus) {
            startVersionUpdateService();
        } else {
            ToastUtils.showTextToast("哎呀~ 网络走丢了");
        }

    }

    /**
     * 无wifi时继续下载
     */
    private void noWifiNext() {
        if (DeviceUtils.isServiceRunning(activity, VersionUpdateService.class.getName())) {
            ToastUtils.showTextToast("新版安装包已经在下载中了");
            return;
        } else {
            startVersionUpdateService();

        }
    }

    /**
     * 开始下载服务
     */
    private void startVersionUpdateService() {
        if (!isActivityShowing()) {
            return;
        }
        boolean canSave = DeviceUtils.isSDCardAvailable();
        if (!canSave) {
            ToastUtils.showTextToast("抱歉！该手机没有存储卡，不能下载体验新版本。");
            return;
        }

        ToastUtils.showTextToast("开始下载新版本安装包");
        Intent intent = new Intent(activity, VersionUpdateService.class);
        // A null URL or version name is sent as an empty string, so the extras are always present.
        intent.putExtra("download_url", downloadUrl == null ? "" : downloadUrl);
        intent.putExtra("version_name", versionName == null ? "" : versionName);
        activity.startService(intent);
    }


}
