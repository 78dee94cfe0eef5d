// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView), which Maven does
// not serve: a dialog that holds a picker and a confirm and a cancel button.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BasePickerView {

    protected final Context context;
    private AlertDialog dialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * The picker the dialog shows.
     */
    protected abstract View getPickerView();

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setView(getPickerView())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            returnData();
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hands what is picked now to the listener, as the confirm button does.
     */
    public abstract void returnData();
}
