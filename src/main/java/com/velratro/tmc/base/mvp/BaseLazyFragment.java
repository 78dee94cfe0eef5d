package com.velratro.tmc.base.mvp;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;

/**
 * Fragment with presenters and lazy set-up: initData, initView and setListener run once the view
 * exists and the fragment is visible to the user. getBundle is saved with the instance state and
 * handed back to fragmentReBuild when the fragment is recreated; a fragment built anew gets its
 * arguments there once it is shown.
 */
public abstract class BaseLazyFragment<V> extends Fragment implements IFragment {

    /**
     * Null when createPresenter returns null; created once per fragment, so presenters outlive a
     * destroyed and rebuilt view.
     */
    public ArrayList<? extends Presenter> presenters;
    private boolean isViewCreated = false;
    /**
     * Guards the set-up to once per view; reset in onDestroyView so a new view is set up again.
     */
    private boolean isLoaded = false;
    /**
     * Kept across view rebuilds, since onDestroyView does not reset it.
     */
    private boolean restored = false;

    protected abstract int setLayoutId();

    /**
     * Override to supply presenters; null means none.
     */
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    /**
     * Called with the saved state when the fragment is recreated.
     */
    protected void fragmentReBuild(Bundle sis) {
    }

    /**
     * Called in onCreate and handed to every presenter for bindLifecycle.
     */
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters = createPresenter();
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                presenter.attachView((V) this);
                // Set before addObserver, so the owner is in place before any lifecycle callback
                // reaches the presenter.
                presenter.setLifecycleOwner(getLifecycleOwner());
                getLifecycle().addObserver(presenter);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False because the fragment manager adds the returned view to container itself.
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // Set before lazyLoad, so a recreated fragment is not set up from its arguments over its
        // saved state.
        restored = savedInstanceState != null;
        lazyLoad();
        if (savedInstanceState != null) {
            // Runs after lazyLoad: when the fragment is already visible its set-up has run; when
            // not, this comes before initData.
            fragmentReBuild(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before the view exists; lazyLoad then does nothing and onActivityCreated
        // tries again.
        lazyLoad();
    }

    private void lazyLoad() {
        // getUserVisibleHint is true unless set otherwise, so a fragment outside a pager is set up
        // in onActivityCreated.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            // Set before the calls, so a lazyLoad reached from within them does nothing.
            isLoaded = true;
            initData();
            initView();
            setListener();
            // A fragment built anew is set up from its arguments once it is shown.
            if (!restored && getArguments() != null) {
                fragmentReBuild(getArguments());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = getBundle();
        if (bundle != null) {
            // putAll replaces any key outState already holds.
            outState.putAll(bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // restored keeps its value, so a rebuilt view of a recreated fragment still skips its
        // arguments.
        isLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            for (Presenter presenter : presenters) {
                presenter.detachView();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        Utils.toast(msg);
    }

    @Override
    public void showToast(int resId) {
        Utils.toast(resId);
    }

    /**
     * Shown by the host activity when it is a view itself.
     */
    @Override
    public void showDialog(String msg, String desc, ArrayList<ActionBtn> btnTexts) {
        // Nothing is shown when the host activity is not an IView.
        if (getActivity() instanceof IView) {
            ((IView) getActivity()).showDialog(msg, desc, btnTexts);
        }
    }
}
