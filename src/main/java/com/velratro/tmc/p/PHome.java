/*
 * Home-screen presenter that turns menu ids into activity launches after reloading the company's
 * product settings. jumpActivity calls the settings service with the saved user's company id. On
 * code 200 it parses the nested proconfvalue JSON and saves the bean. Each recognised entry is
 * stored either in SPUtils or in the service fields that doNext checks. doNext then opens the
 * target activity or shows a toast when the matching service value is not "1". A non-200 code
 * leads to the login screen, while a request failure or a missing saved user leads to no
 * navigation at all.
 */
package com.velratro.tmc.p;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.common.LoginActivity;
import com.velratro.tmc.hotel.activity.HotelQueryActivity;
import com.velratro.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity;
import com.velratro.tmc.personalcenter.activity.PersonalCenterActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInternationalSheetQueryActivity;
import com.velratro.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.train.activity.TrainQueryActivity;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.train.interfaces.ViewManager_home;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

public class PHome extends BaseP {

	private ViewManager_home vm;

	/**
	 * 机票网上是否开通 , 酒店网上是否开通 , 火车票网上是否开通
	 */
	private String airService, hotelService, trainService, chuchaiApproveService;

	private View cover;

	public View getCover() {
		return cover;
	}

	public void setCover(View cover) {
		this.cover = cover;
	}

	public PHome(Context context, ViewManager_home vm) {
		super(context);
		this.vm = vm;
	}

	/**
	 * Every navigation goes through a fresh settings fetch, so the launch happens asynchronously
	 * in the response callback.
	 */
	public void jumpActivity(int id) {
		getComponySetting(id);
	}

	/**
	 * 跳转
	 */
	private void doNext(int id) {
		Intent intent = new Intent();
		Class cls = null;
		switch (id) {
			case 1:
				// Null-safe check: a value of "0" or a missing entry shows the toast and returns
				// without starting anything.
				if (airService == null || !airService.equals("1")) {
					ToastUtils.showTextToast(context.getString(R.string.home_toast_unopened_plane));
					return;
				}
				cls = PlaneQueryActivity.class;
				MobclickAgent.onEvent(context, "air");
				break;
			case 11:
				cls = LoginActivity.class;
				break;
			case 2:
				if (hotelService == null || !hotelService.equals("1")) {
					ToastUtils.showTextToast(context.getString(R.string.home_toast_unopened_hotel));
					return;
				}
				cls = HotelQueryActivity.class;
				MobclickAgent.onEvent(context, "hotel");
				break;
			case 3:
				if (trainService == null || !trainService.equals("1")) {
					ToastUtils.showTextToast(context.getString(R.string.home_toast_unopened_train));
					return;
				}
				cls = TrainQueryActivity.class;
				MobclickAgent.onEvent(context, "train");
				break;
			case 4:
				// Approval access depends on the saved user's approve flag, not on the company
				// settings.
				if (SpUtil.getObject(context, UserBean.class).getIfapprove() != 1) {
					ToastUtils.showTextToast(context.getString(R.string.home_toast_no_approve_permission));
					return;
				}
				cls = ApproveAllActivity.class;
				break;
			case 5:
				// The personal-center entry is never gated and passes all four service values on
				// as extras.
				intent.putExtra("airService", airService);
				intent.putExtra("hotelService", hotelService);
				intent.putExtra("trainService", trainService);
				intent.putExtra("chuchaiApproveService", chuchaiApproveService);
				cls = PersonalCenterActivity.class;
				MobclickAgent.onEvent(context, "personal");
				break;
			case 46:
				if (chuchaiApproveService == null || !chuchaiApproveService.equals("1")) {
					ToastUtils.showTextToast(context.getString(R.string.home_toast_unopened_apply));
					return;
				}
				cls = ApplyChuChaiSubmitActivity.class;
				break;
			case 65:
				// Uses the same air flag as the domestic flight entry but shows a different toast.
				if (airService == null || !airService.equals("1")) {
					ToastUtils.showTextToast(context.getString(R.string.home_toast_unopened_plane_internet));
					return;
				}
				cls = PlaneInternationalSheetQueryActivity.class;
				break;
		}
		intent.setClass(context, cls);
		context.startActivity(intent);
	}

	/**
	 * 获取公司设置，自动跳转
	 */
	public void getComponySetting(final int id) {
		// With no saved user the method returns without a request or any navigation.
		if (SpUtil.getObject(context, UserBean.class) == null) {
			return;
		}

		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
		map.put("cid", SpUtil.getObject(context, UserBean.class).getCompanyid() + "");
		RetrofitUtil.getComSetting(context, AppUtils.getJson(map), ComSettingBean.class, new RetrofitUtil.OnResponse() {

			@Override
			public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
				// Any non-200 code goes to doNext(11), which opens LoginActivity without any
				// service check.
				if (code == 200) {
					ComSettingBean data1 = (ComSettingBean) data;
					// If data or its product set is null, nothing is saved and no navigation
					// happens.
					if (data1 != null && data1.getProductSet() != null) {
						// 解析嵌套json
						Type type = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
						}.getType();
						// proconfvalue holds a nested JSON string that Gson parses separately; a
						// null list skips the loop below.
						MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> list = new Gson().fromJson(data1.getProductSet().getProconfvalue(), type);
						// The parsed list is put back on the bean before saving, so the stored
						// object carries the parsed form.
						data1.getProductSet().setProconfValue(list);
						SpUtil.putObject(context, data1);
						// Each entry's name is matched against every key independently; if a name
						// appears twice, the later entry's value overwrites the earlier one.
						for (int i = 0; list != null && i < list.size(); i++) {
							ComSettingBean.ProductSetBean.ProconfvalueBean tempBean = list.get(i);
							if (tempBean == null) {
								continue;
							}
							if("dkhkaiqi".equals(tempBean.getName())){
								SPUtils.put(context, "dkhstatus", tempBean.getValue());
							}
							if ("kaiqiair".equals(tempBean.getName())) {
								airService = tempBean.getValue();
							}
							if ("kaiqihotel".equals(tempBean.getName())) {
								hotelService = tempBean.getValue();
							}
							if ("kaiqitrain".equals(tempBean.getName())) {
								trainService = tempBean.getValue();
							}
							if ("kaiqiccsq".equals(tempBean.getName())) {
								chuchaiApproveService = tempBean.getValue();
							}

							if ("showair".equals(tempBean.getName())) {
								SPUtils.put(context, "showair",tempBean.getValue());
							}
							if ("showhotel".equals(tempBean.getName())) {
							    SPUtils.put(context, "showhotel",tempBean.getValue());
							}
							if ("showtrain".equals(tempBean.getName())) {
								SPUtils.put(context, "showtrain",tempBean.getValue());
							}
							if ("showyusuan".equals(tempBean.getName())) {
								SPUtils.put(context, "showyusuan",tempBean.getValue());
							}
							// Some settings are saved under a different preference key, e.g.
							// gwprice is stored as planegwprice and jpautoticket as
							// planeautoticket.
							if ("gwprice".equals(tempBean.getName())) {
								SPUtils.put(context, "planegwprice", tempBean.getValue());
							}
							if ("jpautoticket".equals(tempBean.getName())) {
                                SPUtils.put(context, "planeautoticket",tempBean.getValue());
							}
						}
						// Runs even when the list is null or lacks a flag; such service fields
						// keep whatever an earlier fetch left, or null.
						doNext(id);
					}
				} else {
					doNext(11);
				}
				return false;
			}

			@Override
			public boolean onFailed(Throwable e) {
				// A failed request does nothing here: no toast and no navigation.
				return false;
			}
		});

	}

}
