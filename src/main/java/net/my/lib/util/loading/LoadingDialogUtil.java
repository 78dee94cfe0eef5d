/*
 * A single static instance holds one context and its progress dialog; asking for another context
 * dismisses the old dialog and replaces the instance.
 */
package net.my.lib.util.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while a lib request runs; one dialog per context.
 */
public class LoadingDialogUtil {

    private static LoadingDialogUtil instance;
    private Context context;
    private ProgressDialog dialog;

    private LoadingDialogUtil(Context context) {
        this.context = context;
    }

    public static synchronized LoadingDialogUtil getInstance(Context context) {
        // Contexts are compared by identity, not by equals.
        if (instance == null || instance.context != context) {
            if (instance != null) instance.disMissLoading();
            instance = new LoadingDialogUtil(context);
        }
        return instance;
    }

    public void showLoading(boolean cancelable) {
        // A finishing activity gets no dialog, since its window is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The dialog is made once per instance and reused; only cancelability changes between
        // calls.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
        }
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void disMissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
