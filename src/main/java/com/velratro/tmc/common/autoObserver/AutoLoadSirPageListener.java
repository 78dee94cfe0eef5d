/*
 * Bridges page status events (success, error, empty, timeout, loading) to a LoadSir LoadService,
 * which swaps the registered view for a status layout. The untagged events reuse the instance's
 * pageTag. The tagged ones pass the tag and a StatusPageSetting.Pages name through
 * StatusPageSetting.ad to form a key, look up an EmptyBean for that key and fill the shown layout
 * from it. The last key used is kept in the static allTag and handed to the reload listener.
 */
package com.velratro.tmc.common.autoObserver;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.loadSirCallback.EmptyCallback;
import com.velratro.tmc.common.loadSirCallback.LoadingCallback;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.autoobserver.AutoSwitchStatusPageWithTagListener;
import com.iolll.telvobex.autoobserver.listener.AutoSwitchStatusPageListener;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

public class AutoLoadSirPageListener implements AutoSwitchStatusPageListener, AutoSwitchStatusPageWithTagListener {

    public interface OnReloadListener {

        void OnReload(String allTag, String pageTag);

    }

    private LoadService loadService;
    private String pageTag = "Defult";//页面标示
    private Object bean;//页面状态业务判断

    /**
     * Static, so all instances share it: whichever page last showed a status sets it, and a reload
     * on any page reports that value.
     */
    private static String allTag = "Defult|EMPTY";//页面标示+状态标示（每次获取的tag都要赋值给它）

    /**
     * The reload lambda reads allTag when it fires, not when it is registered.
     */
    public AutoLoadSirPageListener(View view, String pageTag, OnReloadListener listener) {
        this.pageTag = pageTag;
        loadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> listener.OnReload(allTag, AutoLoadSirPageListener.this.pageTag));
    }

    /**
     * pageTag stays "Defult", and no reload listener is attached here.
     */
    public AutoLoadSirPageListener(LoadService loadService) {
        this.loadService = loadService;
    }

    public AutoLoadSirPageListener(String pageTag, LoadService loadService) {
        this.loadService = loadService;
        this.pageTag = pageTag;
    }

    @Override
    public void onSuccess() {
        loadService.showSuccess();
    }

    @Override
    public void onSuccess(String allTag) {
        AutoLoadSirPageListener.allTag = allTag;
        loadService.showSuccess();
    }

    @Override
    public void onError() {
        onError(pageTag);
    }

    @Override
    public void onError(String pageTag) {
        // Error, empty and timeout share EmptyCallback's layout and differ only in the key; a null
        // bean leaves the layout as it was inflated.
        showCallBack(StatusPageSetting.ad(pageTag, StatusPageSetting.Pages.ERROR.name()), EmptyCallback.class, (context, view, bean) -> {
            if (bean != null) {
                ((TextView) view.findViewById(R.id.empty_show_msg)).setText(bean.getMsg());
                ((ImageView) view.findViewById(R.id.empty_img)).setImageDrawable(Utils.getDrawable(bean.getImgId()));
            }
        });
    }

    @Override
    public void onEmpty() {
        onEmpty(pageTag);
    }

    @Override
    public void onEmpty(String pageTag) {
        showCallBack(StatusPageSetting.ad(pageTag, StatusPageSetting.Pages.EMPTY.name()), EmptyCallback.class, (context, view, bean) -> {
            if (bean != null) {
                ((TextView) view.findViewById(R.id.empty_show_msg)).setText(bean.getMsg());
                ((ImageView) view.findViewById(R.id.empty_img)).setImageDrawable(Utils.getDrawable(bean.getImgId()));
            }

        });
    }

    @Override
    public void onTimeout() {
        onTimeout(pageTag);
    }

    @Override
    public void onTimeout(String pageTag) {
        showCallBack(StatusPageSetting.ad(pageTag, StatusPageSetting.Pages.TIMEOUT.name()), EmptyCallback.class, (context, view, bean) -> {
            if (bean != null) {
                ((TextView) view.findViewById(R.id.empty_show_msg)).setText(bean.getMsg());
                ((ImageView) view.findViewById(R.id.empty_img)).setImageDrawable(Utils.getDrawable(bean.getImgId()));
            }
        });
    }

    @Override
    public void onLoading() {
        onLoading(pageTag);
    }

    @Override
    public void onLoading(String pageTag) {
        showCallBack(StatusPageSetting.ad(pageTag, StatusPageSetting.Pages.LOADING.name()), LoadingCallback.class, (context, view, bean) -> {
            if (bean != null)
                ((TextView) view.findViewById(R.id.tv_loading_desc)).setText(bean.getMsg());
        });
    }

    /**
     * setCallBack comes first so the transport fills the callback's view with the bean for key
     * before showCallback shows it; callback must be a Callback subclass, as it is at each call
     * site.
     */
    private <T> void showCallBack(String key, Class<T> callback, TransportBean transportBean) {
        loadService.setCallBack((Class<? extends Callback>) callback, (context, view) -> {
            transportBean.order(context, view, getBean(key));
        }).showCallback((Class) callback);
    }

    public interface TransportBean {
        void order(Context context, View view, StatusPageSetting.EmptyBean bean);
    }

    /**
     * Tries the exact key first, then the key StatusPageSetting.findType gives for it, and returns
     * null if emptyMap has neither; it also stores key in allTag, so every status shown through
     * showCallBack updates the reload tag.
     */
    public StatusPageSetting.EmptyBean getBean(String key) {
        allTag = key;
        StatusPageSetting.EmptyBean bean = StatusPageSetting.emptyMap.get(key);
        if (bean == null) {
            bean = StatusPageSetting.emptyMap.get(StatusPageSetting.findType(key));
        }
        return bean;
    }

}
