/*
 * Makes a LinearLayout that acts as a self-contained MVP view: it inflates its layout into itself,
 * binds views, and forwards activity lifecycle events to its presenters. A host must call init
 * with an MvpActivity, which stores the activity and registers this view through addViewLife. On
 * onCreate, subclasses' createPresenter supplies the presenter list, and each presenter gets this
 * view attached and the lifecycle owner set. Later lifecycle events are passed to every presenter,
 * and onDestroy also detaches them. Toast and dialog requests go through the stored activity, so
 * they need init first.
 */
package com.velratro.tmc.views.cars;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.ActLife;
import com.velratro.tmc.base.mvp.ActionBtn;
import com.velratro.tmc.base.mvp.IFragment;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.base.mvp.ReportFragmentIO;

import java.util.ArrayList;

public class FragmentView<V extends IFragment> extends LinearLayout implements IFragment,ActLife{
    public ArrayList<? extends Presenter<V>> presenters;
    protected static final int PERMISSION_REQUESTCODE_LOCATION = 1;
    private View mRootView;
    private MvpActivity mActivity;
    private int layoutId = R.layout.fragment_v_map;
    public String tag = "";

    /**
     * Unlike the XML constructor, this one neither keeps the inflated root nor runs initData.
     */
    public FragmentView(Context context){
        super(context,null);
        createView(context);
    }

    public FragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself, so mRootView refers to this.
        mRootView = createView(context);
        initData();

    }
    /**
     * Inflates with the layoutId held at the time of the call; the constructors call this before
     * anyone can call setContentViewId, so a new id only affects later calls.
     */
    public View createView(Context inflater) {
        if (layoutId == 0) {
            throw new NullPointerException("请调用setContentViewId 来设置布局");
        }
         return LayoutInflater.from(inflater).inflate(layoutId, this);
    }
    public void setContentViewId(int id) {
        layoutId = id;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before initView so that subclasses see their annotated view fields
        // already set.
        ButterKnife.bind(this);
        initView();
        initListener();
    }


    public void initView() {

    }

    public void initListener() {

    }

    public void attachView(Object v) {


    }

    /**
     * Returns null until init has run.
     */
    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * Must run before onCreate, showToast or showDialog, which all use the stored activity.
     */
    public void init(MvpActivity mActivity) {
        this.mActivity = mActivity;
        mActivity.addViewLife(this);
    }

    /**
     * Subclasses override this to supply presenters; null, the default, makes every lifecycle
     * forward a no-op.
     */
    public ArrayList<? extends Presenter<V>> createPresenter() {
        return null;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Before onCreate has built the list, presenters is null and nothing is forwarded.
        if (presenters != null) {
            for (Presenter<V> p : presenters) {
                p.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // A fresh list is built on each onCreate, replacing any earlier one.
        presenters = createPresenter();
         // Passes the activity from init, so init must have been called first.
         ReportFragmentIO.injectIfNeededIn(getmActivity());

            if (presenters != null) {
                for (Presenter<V> p : presenters) {
                    // Attaching comes before setting the owner, so each presenter already has its
                    // view when it gets the owner.
                    p.attachView((V) FragmentView.this);
                }
            }

            if (presenters != null) {
                for (Presenter<V> p : presenters) {
                    p.setLifecycleOwner(owner);
                }
            }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (presenters != null) {
            for (Presenter<V> p : presenters) {
                p.onStart(owner);
            }
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (presenters != null) {
            for (Presenter<V> p : presenters) {
                p.onResume(owner);
            }
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (presenters != null) {
            for (Presenter<V> p : presenters) {
                p.onPause(owner);
            }
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (presenters != null) {
            for (Presenter<V> p : presenters) {
                p.onStop(owner);
            }
        }

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (presenters != null) {
            for (Presenter<V> p : presenters) {
                // Each presenter gets onDestroy before detachView, so it can still reach its view
                // while tearing down.
                p.onDestroy(owner);
                p.detachView();
            }
        }

    }

    @Override
    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    @Override
    public void showToast(int msg) {
        mActivity.showToast(msg);
    }

    @Override
    public void showDialog(String content, String title, ArrayList<ActionBtn> actionBtns) {
        mActivity.showDialog(content, title, actionBtns);
    }

    public void detachView() {

    }

    public void initData() {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public Bundle getBundle() {
        return null;
    }



}
