/*
 * Serializable entry that pairs a display label with an Activity class and an optional Bundle. The
 * static debugs list holds the entries for a debug menu, and ActivityBeanViewBinder shows each one
 * as a row that starts its class when clicked.
 */
package com.velratro.tmc.base.bean;

import android.os.Bundle;

import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.PayResultActivity;
import com.velratro.tmc.common.component.nine_pic.DebugWXNineActivity;
import com.velratro.tmc.debug.Banner3DActivity;
import com.velratro.tmc.debug.DebugBannerXActivity;
import com.velratro.tmc.debug.DebugButtonsActivity;
import com.velratro.tmc.debug.DebugDialogActivity;
import com.velratro.tmc.debug.DebugUrlSetActivity;
import com.velratro.tmc.livinglaw.DebugLivingShowActivity;
import com.velratro.tmc.plane.ApproverSelect.ApproverSelectActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInternationalSheetQueryActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.SubmitResultActivity;
import com.velratro.tmc.usecar.UseCarActivity;
import com.velratro.tmc.usecar.pages.UseCarDriverCarOnMapActivity;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivityMVI;
import com.velratro.tmc.views.hotelDateSelectView.HotelDateSelectViewActivity;

import java.io.Serializable;
import java.util.ArrayList;

//项目中正在测试的Activity实例
public class ActivityBean implements Serializable {

    public ActivityBean() {
    }

    /**
     * Leaves bundle null; only setBundle sets it.
     */
    public ActivityBean(String name, Class aClass) {
        this.name = name;
        this.aClass = aClass;
    }

    private String name;
    /**
     * Raw Class type, so any class can be stored, not only an Activity.
     */
    private Class aClass;
    private Bundle bundle;

    /**
     * Null when the no-arg constructor was used and setaClass was never called;
     * ActivityBeanViewBinder calls getSimpleName on it while binding, so an entry needs a class
     * before it is shown.
     */
    public Class getaClass() {
        return aClass;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Double-brace initialization makes an anonymous ArrayList subclass and fills it when the
     * class loads. It holds nineteen entries in insertion order. The list is public, static and
     * mutable, so any caller that adds or removes entries changes it for every other user. Each
     * label is what the binder shows as the row name, and each class is the one started on click.
     */
    public static ArrayList<ActivityBean> debugs = new ArrayList<ActivityBean>() {{
        add(new ActivityBean("选择审批人页面", ApproverSelectActivity.class));
        add(new ActivityBean("新国际需求单提交结果", SubmitResultActivity.class));
        add(new ActivityBean("新国际需求单", PlaneInternationalSheetQueryActivity.class));
        add(new ActivityBean("网络环境切换页面", DebugUrlSetActivity.class));
        add(new ActivityBean("支付页面", PayListActivity.class));
        add(new ActivityBean("支付结果页面", PayResultActivity.class));
        add(new ActivityBean("取消原因", CancelReasonActivity.class));
        add(new ActivityBean("carorderdetail", CarOrderDetailActivity.class));
        add(new ActivityBean("carorderdetailMVI", CarOrderDetailActivityMVI.class));
        add(new ActivityBean("carbook", CarBookActivity.class));
        add(new ActivityBean("3D Banner", Banner3DActivity.class));
        add(new ActivityBean("Dialog", DebugDialogActivity.class));
        add(new ActivityBean("用车", UseCarActivity.class));
        add(new ActivityBean("酒店日期选择", HotelDateSelectViewActivity.class));
        add(new ActivityBean("轮播Banner", DebugBannerXActivity.class));
        add(new ActivityBean("仿微信九宫格", DebugWXNineActivity.class));
        add(new ActivityBean("创建订单状态页ToC内容", DebugLivingShowActivity.class));
        add(new ActivityBean("工程中按钮样式", DebugButtonsActivity.class));
        add(new ActivityBean("地图- 司机的小车 ", UseCarDriverCarOnMapActivity.class));
    }};
}
