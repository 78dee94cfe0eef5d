/*
 * Extends the progress observer for paged lists, splitting each emitted value between a refresh
 * consumer and a load-more consumer. onNext first does the parent's work (onSuccess, then
 * dismissing the dialog). If isRefresh is true it resets page to 0 and calls onRefresh; otherwise
 * it increments page and calls onLoadMore. The builder repeats every inherited setter with the
 * list builder as return type, so a chain can mix base and list options in any order. isRefresh
 * and page can be changed on the built instance through their setters.
 */
package com.velratro.tmc.net.rx.observers;

import android.content.Context;

import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.rx.functions.Action;
import com.velratro.tmc.net.rx.functions.Consumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class ObserverForListWithProgress<T> extends ObserverWithProgress<T> {

    /**
     * The default false selects load-more mode, so a builder that never calls setRefresh
     * increments the page on each value.
     */
    boolean isRefresh = false;
    int page;

    /**
     * onComplete is never copied from the builder in the constructor, so it stays
     * null here.
     */
    Consumer<? super T> onRefresh;
    Consumer<? super T> onLoadMore;
    Consumer<? super T> onComplete;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * isRefresh, the refresh and load-more consumers, the refresh layout and the page number are
     * taken from the builder.
     */
    ObserverForListWithProgress(Builder builder) {
        // The parent constructor already creates the progress dialog when isShow was set on the
        // builder.
        super(builder);
        this.isRefresh = builder.isRefresh;
        this.onRefresh = builder.onRefresh;
        this.onLoadMore = builder.onLoadMore;
        this.smartRefreshLayout = builder.smartRefreshLayout;
        this.page = builder.page;
    }


    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // The parent runs first, so onSuccess and the dialog dismissal happen before the page
        // changes and the list consumer runs.
        super.onNext(t);
        // onRefresh and onLoadMore are called without a null check, so the consumer matching the
        // isRefresh value has to be set before values arrive.
        if(isRefresh){
            page = 0;
            onRefresh.accept(t);
        }else{
            // Page changes before the consumer runs: starting at 2 in load-more mode, onLoadMore
            // sees getPage() return 3; in refresh mode it sees 0.
            page++;
            onLoadMore.accept(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * Runs the parents' completion: onEnd, then the progress-dialog dismissal.
     */
    @Override
    public void onComplete() {
        super.onComplete();
    }


    /**
     * Holds its own isRefresh, page and list consumers alongside the inherited fields; the
     * constructor copies them from here.
     */
    public static final class Builder<T> extends ObserverWithProgress.Builder<T> {
        boolean isRefresh = false;
        int page;

        Consumer<? super T> onRefresh;
        Consumer<? super T> onLoadMore;
        Consumer<? super T> onComplete;
        SmartRefreshLayout smartRefreshLayout;


        public Builder(Context context) {
            super(context);
        }

        public ObserverForListWithProgress.Builder<T> onRefresh(Consumer<? super T> onRefresh) {
            this.onRefresh = onRefresh;
            return this;
        }


        public ObserverForListWithProgress.Builder<T> onLoadMore(Consumer<? super T> onLoadMore) {
            this.onLoadMore = onLoadMore;
            return this;
        }


        public ObserverForListWithProgress.Builder<T> onComplete(Consumer<? super T> onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public ObserverForListWithProgress.Builder<T> withRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
            this.smartRefreshLayout = smartRefreshLayout;
            return this;
        }

        public ObserverForListWithProgress.Builder<T> setRefresh(Boolean isRefresh) {
            // The parameter is a boxed Boolean, so passing null throws NullPointerException on
            // unboxing.
            this.isRefresh = isRefresh;
            return this;
        }

        public ObserverForListWithProgress.Builder<T> setPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * These overrides return the list builder type so chained calls such as
         * setShowProgress(...).onRefresh(...) still compile.
         */
        @Override
        public ObserverForListWithProgress.Builder<T> setShowProgress(Boolean isShow) {
            this.isShow = isShow;//默认不显示进度条
            return this;
        }

        @Override
        public ObserverForListWithProgress.Builder<T> setCancelAble(Boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        @Override
        public ObserverForListWithProgress.Builder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public ObserverForListWithProgress.Builder<T> onSuccess(Consumer<? super T> onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        @Override
        public ObserverForListWithProgress.Builder<T> onFailed(Consumer<? super ApiException> onFailed) {
            this.onFailed = onFailed;
            return this;
        }

        @Override
        public ObserverForListWithProgress.Builder<T> onErrors(Consumer<? super ApiException> onErrors) {
            this.onErrors = onErrors;
            return this;
        }

        @Override
        public ObserverForListWithProgress.Builder<T> onEnd(Action onEnd) {
            this.onEnd = onEnd;
            return this;
        }

        @Override
        public ObserverForListWithProgress<T> build() {
            return new ObserverForListWithProgress<T>(this);
        }

    }
}
