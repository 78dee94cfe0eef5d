/*
 * Base activity for MVP screens. onCreate inflates getLayoutId(), binds views with ButterKnife,
 * asks the subclass for its presenters, attaches each one to this activity and registers it as a
 * lifecycle observer. It then runs the hooks initData, initView, getData and initListener in that
 * order. Objects added through addViewLife are called by hand from each lifecycle method, after
 * the matching super call. Status pages go through an AutoLoadSirPageListener that exists only
 * after initLoadSir, and static helpers normalize Chinese city names so they can be compared.
 */
package com.velratro.tmc.base.mvp;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.base.bean.ActivityBeanViewBinder;
import com.velratro.tmc.common.autoObserver.AutoLoadSirPageListener;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.debug.BlockItem;
import com.velratro.tmc.debug.BlockItemViewBinder;
import com.velratro.tmc.debug.Controller;
import com.velratro.tmc.debug.DebugAction;
import com.velratro.tmc.debug.DebugActionViewBinder;
import com.velratro.tmc.debug.DebugItem;
import com.velratro.tmc.debug.DebugViewBinder;
import com.velratro.tmc.debug.ProconfvalueBeanViewBinder;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.iolll.telvobex.niceutil.ValueUtils;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.lang3.StringUtils;

public abstract class MvpActivity<V> extends AppCompatActivity implements IView, NiceActivityBackUtil.INiceBack, LifecycleOwner, StatusPageSetting.V {
    private static final String TAG = "MvpActivity";
    /**
     * Returned from getLifecycle, so presenters added in initLifecycleObserver observe this
     * registry rather than the one the superclass would return.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Null until initLoadSir runs; every show* status method checks it and does nothing while it
     * is null.
     */
    private AutoLoadSirPageListener loadSirPageListener;
    /**
     * Receivers of the hand-forwarded lifecycle calls, notified in insertion order; the list is
     * created with the field and never replaced.
     */
    private ArrayList<ActLife> viewLifes = new ArrayList();
    public Context context;
    /**
     * Filled by createPresenter in onCreate; it may be null, and every loop over it checks for
     * that.
     */
    public ArrayList<? extends Presenter<V>> presenters;
    protected Activity activity;
    /**
     * Intent extra key holding the name of the launching activity.
     */
    public static String ACTIVITY_FROM = "ACTIVITY_FROM";
    /**
     * Handles expand and collapse in the debug dialog, which gives it the adapter and the items.
     */
    ExpandHelper expandHelper = new ExpandHelper();
    /**
     * Starts as the runtime class name and is reset to the component class name in initAct.
     */
    public String meActivityName = getClass().getName();
    public String fromActivityName = "";//来源页

    public MvpActivity() {
    }

    /**
     * Single-character suffixes that replaceStr strips from the end after its other removals.
     */
    public static final Set<String> REGIONS = new HashSet<String>() {
        {
            add("州");
            add("盟");
        }
    };

    /**
     * Compares both names after replaceStr, so "黔南州" and "黔南" are equal: the first loses its
     * trailing 州 and the second is too short to change.
     */
    public static boolean cityNameIsEquals(String cityName, String comName) {
        if (replaceStr(cityName).equals(replaceStr(comName))) {
            return true;
        }
        return false;
    }

    /**
     * Empty or null names, and names of two characters or fewer, come back unchanged. Longer ones
     * lose every occurrence of 自治州, 地区, 市, 区 and 县 in that order, then their full-width bracketed
     * text, then one trailing REGIONS character. For example, 北京市 becomes 北京 and 黔南州 becomes 黔南.
     * Removing 地区 before 区 keeps a lone 地 from being left behind.
     */
    public static String replaceStr(String cityName) {
        if (!StringUtils.isEmpty(cityName) && cityName.length() > 2) {
            cityName = trimSpc(cityName.replaceAll("自治州", "").replace("地区", "").replace("市", "")
                    .replace("区", "").replace("县", ""));
            String lastStr = cityName.substring(cityName.length() - 1);
            if (REGIONS.contains(lastStr)) {
                return cityName.substring(0, cityName.length() - 1);
            }
        }
        return cityName;
    }

    /**
     * 去掉全角括号及其中的内容
     *
     * @param str 需要处理的文本
     * @return 处理后的文本
     */
    public static String trimSpc(String str) {
        // [^）]* stops at the first closing bracket, so "a（b）c（d）" becomes "ac", and an opening
        // bracket with no closing one is kept.
        String reg = "（[^）]*）";
        if (!StringUtils.isEmpty(str)) {
            str = str.replaceAll(reg, "");
        }
        return str;
    }

    /**
     * Called once in onCreate, before the presenters are attached; returning null leaves the
     * activity without presenters.
     */
    public abstract ArrayList<? extends Presenter<V>> createPresenter();

    public Lifecycle getLifecycle() {
        return this.mLifecycleRegistry;
    }

    /**
     * Moves the registry to CREATED before the superclass saves the state.
     */
    protected void onSaveInstanceState(Bundle outState) {
        this.mLifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    protected abstract int getLayoutId();

    /**
     * The context returned by AppUtils.getConfigurationContext becomes this activity's base
     * context before onCreate runs.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(this.getLayoutId());
        ButterKnife.bind(this);
        this.context = this;
        this.activity = this;
        // Reads the launching activity's name, falling back to an empty string when the extra is
        // absent.
        if (this.getIntent() != null) {
            this.fromActivityName = ValueUtils.vDefault(this.getIntent().getStringExtra(ACTIVITY_FROM), "");
        }

        this.initImmersionBar();
        // Presenters are created and attached before initAct, so initData and getData can already
        // use them.
        this.presenters = this.createPresenter();
        this.initLifecycleObserver(this.getLifecycle());
        this.initAct();
        // This runs after initAct, so ActLife objects added during the subclass hooks still
        // receive onCreate; objects added later miss it.
        Iterator lifeIterator = this.viewLifes.iterator();

        while (lifeIterator.hasNext()) {
            ActLife life = (ActLife) lifeIterator.next();
            life.onCreate(this);
        }

    }

    private void initAct() {
        this.meActivityName = this.getComponentName().getClassName();
        this.fromActivityName = this.getIntent().getStringExtra(ACTIVITY_FROM);
        // The subclass hooks run in this fixed order: data setup, views, loading, listeners.
        this.initData();
        this.initView();
        this.getData();
        this.initListener();
        // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the soft keyboard is not shown when the
        // window opens.
        this.getWindow().setSoftInputMode(3);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Each presenter drops its view after super.onDestroy and before the ActLife objects are
        // told.
        if (this.presenters != null) {
            Iterator presenterIterator = this.presenters.iterator();

            while (presenterIterator.hasNext()) {
                Presenter<V> presenter = (Presenter) presenterIterator.next();
                presenter.detachView();
            }
        }

        Iterator lifeIterator = this.viewLifes.iterator();

        while (lifeIterator.hasNext()) {
            ActLife life = (ActLife) lifeIterator.next();
            life.onDestroy(this);
        }

    }

    protected abstract void initData();

    protected abstract void getData();

    protected void initView() {
    }

    protected void initListener() {
    }

    private void initImmersionBar() {
    }

    protected void initLifecycleObserver(Lifecycle lifecycle) {
        if (this.presenters != null) {
            Iterator presenterIterator = this.presenters.iterator();

            while (presenterIterator.hasNext()) {
                Presenter<V> presenter = (Presenter) presenterIterator.next();
                // The cast is unchecked, so this activity is handed over as V without any runtime
                // check.
                presenter.attachView((V) this);
                // Each presenter receives the owner before it is added as an observer.
                presenter.setLifecycleOwner(this.getLifecycleOwner());
                lifecycle.addObserver(presenter);
            }
        }

    }

    protected void onResume() {
        // Every forwarding method calls super first, then calls each ActLife in the order it was
        // added.
        super.onResume();
        Iterator lifeIterator = this.viewLifes.iterator();

        while (lifeIterator.hasNext()) {
            ActLife life = (ActLife) lifeIterator.next();
            life.onResume(this);
        }

    }

    protected void onStart() {
        super.onStart();
        Iterator lifeIterator = this.viewLifes.iterator();

        while (lifeIterator.hasNext()) {
            ActLife life = (ActLife) lifeIterator.next();
            life.onStart(this);
        }

    }

    protected void onStop() {
        super.onStop();
        Iterator lifeIterator = this.viewLifes.iterator();

        while (lifeIterator.hasNext()) {
            ActLife life = (ActLife) lifeIterator.next();
            life.onStop(this);
        }

    }

    protected void onPause() {
        super.onPause();
        Iterator lifeIterator = this.viewLifes.iterator();

        while (lifeIterator.hasNext()) {
            ActLife life = (ActLife) lifeIterator.next();
            life.onPause(this);
        }

    }

    public Context getContext() {
        return this;
    }

    /**
     * Presenters receive this owner in initLifecycleObserver.
     */
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Returns an AutoDispose converter for an Rx chain's as(...), built by RxLifecycleUtils from
     * this owner; the overload below also passes the event at which disposal happens.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
        return RxLifecycleUtils.bindLifecycle(this, event);
    }

    public void showToast(String msg) {
        Utils.toast(msg);
    }

    public void showToast(int resId) {
        Utils.toast(resId);
    }

    public void showDialog(String msg, String desc, ArrayList<ActionBtn> btnTexts) {

    }

    /**
     * Must be called before the show* methods, which do nothing otherwise; calling it again
     * replaces the previous listener.
     */
    public void initLoadSir(View rootView, String reload, AutoLoadSirPageListener.OnReloadListener onReloadListener) {
        this.loadSirPageListener = new AutoLoadSirPageListener(rootView, reload, onReloadListener);
    }

    public void showLoading() {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showLoading: ");
            this.loadSirPageListener.onLoading();
        }

    }

    public void showSuccess() {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showSuccess: ");
            this.loadSirPageListener.onSuccess();
        }

    }

    public void showEmpty() {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showEmpty: ");
            this.loadSirPageListener.onEmpty();
        }

    }

    /**
     * Uses the empty-page callback with the argument "Location" rather than a separate state.
     */
    public void showNoLocation() {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showNoLocation: ");
            this.loadSirPageListener.onEmpty("Location");
        }

    }

    public void showTimeOut() {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showTimeOut: ");
            this.loadSirPageListener.onTimeout();
        }

    }

    public void showTimeOut(String msg) {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showTimeOut: ");
            this.loadSirPageListener.onTimeout(msg);
        }

    }

    public void showNotNetSupport() {
        if (this.loadSirPageListener != null) {
            Log.i(TAG, "showNotNetSupport: ");
        }

    }

    /**
     * Objects added here receive every later forwarded lifecycle call, but one added after
     * onCreate never gets onCreate. Duplicates are kept and called twice.
     */
    public <View extends ActLife> void addViewLife(View life) {
        if (this.viewLifes != null) {
            this.viewLifes.add(life);
        }

    }

    /**
     * Action 0 is ACTION_DOWN, so each new touch hides the soft keyboard through
     * KeyboardChangeListener using the focused view. The event is always passed on to super, so
     * normal touch handling continues.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == 0) {
            KeyboardChangeListener.hideKeyboard(ev, this.getCurrentFocus(), this);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds a bottom dialog listing Controller.debugs with one binder per item type. The adapter
     * and item list are shared with expandHelper, so tapping a DebugItem toggles the expansion at
     * that position.
     */
    private void showDebugDialog() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ActivityBean.class, new ActivityBeanViewBinder());
        adapter.register(DebugItem.class, new DebugViewBinder(new OnItemClick<DebugItem>() {
            public void onClick(DebugItem item, int position) {
                super.onClick(item, position);
                MvpActivity.this.expandHelper.toggle(position);
            }
        }));
        adapter.register(DebugAction.class, new DebugActionViewBinder());
        adapter.register(BlockItem.class, new BlockItemViewBinder());
        adapter.register(ComSettingBean.ProductSetBean.ProconfvalueBean.class, new ProconfvalueBeanViewBinder());
        Items items = new Items();
        items.addAll(Controller.debugs);
        this.expandHelper.setmAdapter(adapter);
        this.expandHelper.setItems(items);
        this.debugDialog = (new RecyclerBottomDialog.Builder(this.context)).setTitleName("Debug 工具列表").setAdapter(adapter).setItems(items).setShowBottomBar(false).build();
        this.debugDialog.mIsBackGroudTransparent = true;
        this.debugDialog.showDialog();
    }

    /**
     * commitAllowingStateLoss lets the replacement go through even after the state is saved, but
     * the change may be lost if the activity is recreated.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        this.getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    public String getMeName() {
        return this.meActivityName;
    }

    public String getFromName() {
        return this.fromActivityName;
    }

    /**
     * NiceActivityBackUtil is notified before the activity actually finishes.
     */
    public void finish() {
        NiceActivityBackUtil.finish(this);
        super.finish();
    }

    /**
     * Returning false keeps the back key from finishing the activity in onKeyDown.
     */
    public boolean keyBack() {
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 with action 0 is a back-key press; finish runs only when keyBack allows it.
        if (keyCode == 4 && event.getAction() == 0 && this.keyBack()) {
            this.finish();
        }

        // super.onKeyDown is never called, and false is returned for every key.
        return false;
    }

    /**
     * Built and shown by showDebugDialog.
     */
    RecyclerBottomDialog debugDialog;
    View systemBar;

    /**
     * Waits 100 ms, then applies the ConstraintSet. On API 19 and above an AutoTransition animates
     * the change over 550 ms; below that the layout jumps straight to the new constraints.
     */
    public void useSetContent(final ConstraintLayout constraintLayout, final ConstraintSet applyConstraintSet) {
        constraintLayout.postDelayed(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT >= 19) {
                    AutoTransition transition = new AutoTransition();
                    transition.setDuration(550L);
                    TransitionManager.beginDelayedTransition(constraintLayout, transition);
                }

                applyConstraintSet.applyTo(constraintLayout);
            }
        }, 100L);
    }
}
