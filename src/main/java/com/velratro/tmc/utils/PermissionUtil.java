/*
 * Runs runtime permission requests for two feature groups, location with device state and storage
 * with camera, and launches the album and camera pickers. The check methods test grants first and
 * call the PermissionNext callback when all are held. Otherwise they use hasPermission1 to pick
 * between a settings dialog and a rationale dialog that leads to the system request. hasPermission
 * and hasPermission1 share boolean flags in net.my.lib.util.SpUtil, keyed by permission name.
 * H5Activity is told through onReceiveValue when a storage flow ends without continuing.
 */
package com.velratro.tmc.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.views.MyDialog;

import java.util.Arrays;
import java.util.List;

public class PermissionUtil {

    /**
     * Shows a rationale dialog before the system request: type 0 uses the location/device-state
     * wording, and any other type uses the storage/camera wording. The grant result comes back to
     * the activity's onRequestPermissionsResult with reqCode.
     */
    public static void requestPermission(final int type, final Activity activity, final int reqCode, final String... permissions) {
        String key0 = "需要获取设备状态信息和定位权限";
        String hint0 = "用于查询位置附近酒店";
        String key1 = "需要获取手机存储和相机权限";
        String hint1 = "用于数据缓存和图片上传";
        String key = type == 0 ? key0 : key1;
        String hint = type == 0 ? hint0 : hint1;
        DialogUtil.showDialog1(activity, key, "取消", "确定",
                hint, new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Cancelling starts no system request, so an H5Activity is notified here;
                        // other activities get no callback.
                        if (activity instanceof H5Activity) {
                            ((H5Activity) activity).onReceiveValue();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        // The system request runs only from the confirm button, with the same
                        // permissions array passed in by the caller.
                        ActivityCompat.requestPermissions(activity, permissions, reqCode);
                    }
                });

    }


    /**
     * 代表之前已经征得同意,不需要提供权限原因
     */
    public static boolean hasPermission(Activity act, String... permissions) {
        // Stops at the first permission not granted and returns false. Each granted permission
        // checked before that point has its stored flag reset to false. An empty argument list
        // returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                net.my.lib.util.SpUtil.putBoolean(permission, false);
            }
        }
        return true;
    }

    /**
     * 代表以前没有征得同意,禁用了这个应用
     */
    public static boolean hasPermission1(Activity act, String... permissions) {
        // Returns false only for the first permission that is both not granted and flagged true in
        // storage. For known permissions it first shows a settings dialog for that kind. A
        // not-granted permission with a false or missing flag does not stop the loop, so the
        // method can return true while permissions are still missing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED &&
                    net.my.lib.util.SpUtil.getBoolean(permission, false)) {
                // Picks the settings dialog wording by permission; a flagged permission outside
                // these branches still returns false, but with no dialog.
                if (Manifest.permission.CAMERA.equals(permission)) {
                    permissionDialog(act, "您禁用了相机权限，需要去设置开启。", "权限开启后可进行数据缓存和图片上传");
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    permissionDialog(act, "您禁用了手机存储权限，需要去设置开启。", "权限开启后可进行数据缓存和图片上传");
                } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                    permissionDialog(act, "您禁用了获取设备状态信息权限，需要去设置开启。", "权限开启后可进行查询位置附近酒店");
                } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
                    permissionDialog(act, "您禁用了定位权限，需要去设置开启。", "权限开启后可进行查询位置附近酒店");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * SDK 权限申请要求
     */

    @SuppressLint("InlinedApi")
    public static void checkLOCATIONPermission(Activity context, PermissionNext next, boolean showReason) {
        // When not all three are granted, the rationale and system request appear only if
        // showReason is true and hasPermission1 found nothing flagged. In every other case the
        // method ends without calling next.
        List<String> unAll = Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        String[] strings = unAll.toArray(new String[unAll.size()]);
        if (hasPermission(context, strings)) {
            if (next != null) next.doNext();
        } else {
            if (showReason && hasPermission1(context, strings)) {
                // Request code 153 is what the activity's result handler receives for this
                // location request.
                requestPermission(0, context, 153, strings);
            }
        }
    }

    @SuppressLint("InlinedApi")
    public static void checkSTORAGEPermission(Activity context, PermissionNext next) {
        List<String> unAll = Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String[] strings = unAll.toArray(new String[unAll.size()]);
        // When all are granted, next wins. Only when next is null is an H5Activity notified
        // directly.
        if (hasPermission(context, strings)) {
            if (next != null) {
                next.doNext();
            } else if (context instanceof H5Activity) {
                ((H5Activity) context).onReceiveValue();
            }
        } else {
            // When hasPermission1 returned false, a settings dialog has already been shown for a
            // flagged permission. The else branch then only notifies an H5Activity so it is not
            // left waiting.
            if (hasPermission1(context, strings)) {
                requestPermission(1, context, 145, strings);
            } else {
                if (context instanceof H5Activity) {
                    ((H5Activity) context).onReceiveValue();
                }
            }
        }
    }

    /**
     * 权限已被禁用时的提示框,可跳转到应用设置页开启权限
     * 由 hasPermission1() 调用
     */
    public static void permissionDialog(final Activity context, String title, String hint) {
        // The left button only closes the dialog. The right button opens this app's system details
        // page, built from a "package:" URI of the current package name.
        DialogUtil.showDialog(context, title, "取消", "去设置", hint, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                i.setData(uri);
                context.startActivity(i);
            }
        });
    }


    /**
     * Opens any app that returns image content. The chosen item arrives in onActivityResult under
     * requestCode.
     */
    public static void openAlbum(Activity act, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the result is delivered to the fragment rather than its activity.
     */
    public static void openAlbum(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Creates an empty MediaStore image entry first and has the camera write the full photo into
     * it. The caller must keep the returned Uri to read the photo once the activity result
     * arrives.
     */
    public static Uri openCamera(Activity act, int requestCode) {
        Uri cameraUri = createImageUri(act);
        // 启动MediaStore相机应用程序的Intent
        Intent it = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        it.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        //授予相机应用写入该Uri的权限
        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        act.startActivityForResult(it, requestCode);
        return cameraUri;
    }

    /**
     * The activity supplies the content resolver for the new entry, while the fragment starts the
     * camera and receives the result.
     */
    public static Uri openCamera(Fragment fragment, Activity context, int requestCode) {
        Uri cameraUri = createImageUri(context);
        // 启动MediaStore相机应用程序的Intent
        Intent it = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        it.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        //授予相机应用写入该Uri的权限
        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(it, requestCode);
        return cameraUri;
    }

    /**
     * Uses the external images collection when shared storage is mounted, otherwise the internal
     * one. The empty ContentValues makes the provider create the row with its defaults.
     */
    public static Uri createImageUri(Context con) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return con.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return con.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    public interface PermissionNext {
        void doNext();
    }

}
