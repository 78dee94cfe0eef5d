package com.iolll.telvobex.autoobserver;

import android.app.Dialog;

import com.iolll.telvobex.autoobserver.listener.AutoSwitchStatusPageListener;
import com.iolll.telvobex.ifunction.IFunction;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;

/**
 * Observer for a request that fills a list. While the request runs, the progress dialog is shown
 * and the page shows its loading status; each result goes to the onComplete step, which fills the
 * items, and the page then shows the list, or its empty status when the items stayed empty. A
 * failure shows the time-out status for a socket time-out and the error status otherwise.
 */
public class AutoListObserver<T> implements Observer<T> {

    private final String pageTag;
    private final AutoSwitchStatusPageListener statusPage;
    private final Dialog dialog;
    private final Items items;
    private final IFunction.Run<T> complete;

    private AutoListObserver(Builder<T> builder) {
        this.pageTag = builder.pageTag;
        this.statusPage = builder.statusPage;
        this.dialog = builder.dialog;
        this.items = builder.items;
        this.complete = builder.complete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Checked first, so a dialog the caller already showed is not shown a second time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // A listener that implements the tag interface gets the tagged calls instead of the plain
        // ones; a null listener gets none.
        if (tagged()) {
            ((AutoSwitchStatusPageWithTagListener) statusPage).onLoading(pageTag);
        } else if (statusPage != null) {
            statusPage.onLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // Must run before the emptiness check: this step fills items, so the status matches the
        // items after this result.
        if (complete != null) {
            complete.run(t);
        }
        // When no items list was set, it counts as empty and the empty status is shown.
        boolean empty = items == null || items.isEmpty();
        if (tagged()) {
            AutoSwitchStatusPageWithTagListener page = (AutoSwitchStatusPageWithTagListener) statusPage;
            if (empty) {
                page.onEmpty(pageTag);
            } else {
                page.onSuccess(pageTag);
            }
        } else if (statusPage != null) {
            if (empty) {
                statusPage.onEmpty();
            } else {
                statusPage.onSuccess();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // Only a SocketTimeoutException or a subclass picks the time-out status; any other
        // failure, including a wrapped time-out, shows the error status.
        boolean timeout = e instanceof SocketTimeoutException;
        if (tagged()) {
            AutoSwitchStatusPageWithTagListener page = (AutoSwitchStatusPageWithTagListener) statusPage;
            if (timeout) {
                page.onTimeout(pageTag);
            } else {
                page.onError(pageTag);
            }
        } else if (statusPage != null) {
            if (timeout) {
                statusPage.onTimeout();
            } else {
                statusPage.onError();
            }
        }
    }

    @Override
    public void onComplete() {
        // The dialog stays up through every onNext result and closes only here or in onError.
        dismissDialog();
    }

    private boolean tagged() {
        return statusPage instanceof AutoSwitchStatusPageWithTagListener;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder<T> {
        private final String pageTag;
        private AutoSwitchStatusPageListener statusPage;
        private Dialog dialog;
        private Items items;
        private IFunction.Run<T> complete;

        /**
         * @param pageTag names the page to a status listener that takes tags
         */
        public Builder(String pageTag) {
            // Passed only to a listener that implements the tag interface; a plain listener never
            // sees it.
            this.pageTag = pageTag;
        }

        public Builder<T> setAutoSwitchStatusPageObserver(AutoSwitchStatusPageListener statusPage) {
            this.statusPage = statusPage;
            return this;
        }

        public Builder<T> setAutoDialogObserver(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        /**
         * The list the onComplete step fills; its size decides between the list and the empty
         * status.
         */
        public Builder<T> setItems(Items items) {
            this.items = items;
            return this;
        }

        /**
         * The step that handles each result.
         */
        public Builder<T> onComplete(IFunction.Run<T> complete) {
            this.complete = complete;
            return this;
        }

        public AutoListObserver<T> build() {
            return new AutoListObserver<>(this);
        }
    }
}
