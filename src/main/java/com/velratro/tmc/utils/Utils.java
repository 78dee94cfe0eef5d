package com.velratro.tmc.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;
import android.widget.Toast;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.google.gson.Gson;
import com.iolll.telvobex.niceutil.NiceUtil;

/**
 * App-wide helpers on the Application context that MyApplication hands to init.
 */
public class Utils {

    /**
     * Debug-only behaviour switch.
     */
    public static boolean DEBUG = false;

    public static Gson gson = new Gson();

    /**
     * init must run before any helper here; until then this is null.
     */
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Only the application context is kept, so this static field holds no activity.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApp() {
        return (Application) context;
    }

    public static MyApplication getMyApp() {
        // This cast holds only when the app's Application class is MyApplication.
        return (MyApplication) context;
    }

    public static void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Parses a colour string such as "#383F4F".
     */
    public static int getColor(String color) {
        return Color.parseColor(color);
    }

    /**
     * The drawable of resId; null for 0, the id of no drawable (a bar item's icons before they are
     * set).
     */
    public static Drawable getDrawable(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * The last two characters of a name (the whole name when shorter), e.g. for an avatar.
     */
    public static String get2String(String name) {
        if (name == null) {
            return "";
        }
        // "abcd" gives "cd".
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static void startAct(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // NEW_TASK is required when starting an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The bundle travels as the "bundle" extra.
     */
    public static void startAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    private static void setDrawable(TextView textView, Drawable drawable, int position) {
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds as given, so they are set to the
            // intrinsic size or the drawable would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The other three sides keep their current drawables.
        Drawable[] drawables = textView.getCompoundDrawables();
        drawables[position] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setDrawaleLeft(TextView textView, Drawable drawable) {
        setDrawable(textView, drawable, 0);
    }

    public static void setDrawaleTop(TextView textView, Drawable drawable) {
        setDrawable(textView, drawable, 1);
    }

    public static void setDrawaleRight(TextView textView, Drawable drawable) {
        setDrawable(textView, drawable, 2);
    }

    /**
     * A copy of source as an instance of tClass, made through JSON.
     */
    public static <T> T copyAs(Object source, Class<T> tClass) {
        return NiceUtil.copyAs(source, tClass);
    }

    public static <T> T deepCopy(T source, Class<T> tClass) {
        // A round trip through JSON, so the result is a new object graph. Only fields that Gson
        // writes and reads survive.
        return gson.fromJson(gson.toJson(source), tClass);
    }

    /**
     * A filter step: passes when isBad is false, otherwise shows msg (if any) and fails.
     */
    public static boolean handlefilter(boolean isBad, String msg) {
        return NiceUtil.handleFilter(isBad, msg);
    }

    public interface GetDeseSetSuccess {
        void onGetDeseSetSuccess(Boolean show);
    }

    /**
     * Reports whether the company settings turn on the show/hide switch for masked certificate
     * numbers and phone numbers ("desensitization" = "1").
     */
    public static void getDeseSet(GetDeseSetSuccess callback) {
        ComSettingBean comSettingBean = SpUtil.getObject(context, ComSettingBean.class);
        boolean show = false;
        if (comSettingBean != null && comSettingBean.getProductSet() != null) {
            MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = comSettingBean.getProductSet().getProconfValue();
            // Any value but "1", or a missing setting or list, means the switch is off.
            show = list != null && "1".equals(list.get("desensitization"));
        }
        // The callback runs at once, on the calling thread.
        callback.onGetDeseSetSuccess(show);
    }
}
