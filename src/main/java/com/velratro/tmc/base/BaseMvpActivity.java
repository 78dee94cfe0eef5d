package com.velratro.tmc.base;

/**
 * BaseActivity with one presenter: created by createPresenter and attached to this activity
 * before initData runs, detached in onDestroy. The set-up steps run as in BaseActivity
 * (PlaneInfoConfirmActivity's initListener refreshes the bottom bar that setViews makes ready).
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    private P presenter;

    protected abstract P createPresenter();

    /**
     * Runs before initData, so getPresenter already returns the presenter there. The cast to V is
     * unchecked, so a subclass must itself implement V, or the presenter's calls on its view fail
     * when they run.
     */
    @Override
    void onPresenterCreate() {
        presenter = createPresenter();
        // createPresenter may return null; then no view is attached and getPresenter stays null.
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    /**
     * Empty so subclasses override only the steps they need.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {
    }

    /**
     * Null when createPresenter returned null.
     */
    protected P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy; from then on getMvpView returns null, so late callbacks
        // must check for it.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
