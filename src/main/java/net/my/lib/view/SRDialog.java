/*
 * Wraps an AlertDialog.Builder so callers can chain title, message, cancelable and button setters,
 * then call show() to build and display the dialog. Each resource-id overload resolves its text
 * through the stored Context and forwards to the CharSequence version. Button listeners are
 * adapted from the dialog click callback to a View.OnClickListener. Only show() creates the
 * AlertDialog, so isShowing() relies on show() having run first.
 */
package net.my.lib.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 对话框
 */
public class SRDialog {
    private AlertDialog.Builder mBuilder;
    /**
     * Null until show() runs; each show() replaces it with a newly built dialog.
     */
    private AlertDialog mDialog;

    private Context mContext;

    public SRDialog(Context context) {
        mContext = context;
        // The builder collects every setting, so settings made after show() only take effect on
        // the next show().
        mBuilder = new AlertDialog.Builder(mContext);
    }

    // 设置标题
    public SRDialog setTitle(int id) {
        return setTitle(mContext.getText(id));
    }

    public SRDialog setTitle(CharSequence text) {
        mBuilder.setTitle(text);
        return this;
    }

    // 设置消息内容
    public SRDialog setMsg(int id) {
        return setMsg(mContext.getText(id));
    }

    public SRDialog setMsg(CharSequence text) {
        mBuilder.setMessage(text);
        return this;
    }

    // 是否可取消
    public SRDialog setCancelable(boolean cancelable) {
        mBuilder.setCancelable(cancelable);
        return this;
    }

    // 设置正面按钮
    public SRDialog setPositiveButton(int id) {
        return setPositiveButton(mContext.getText(id), null);
    }

    public SRDialog setPositiveButton(int id, final View.OnClickListener listener) {
        return setPositiveButton(mContext.getText(id), listener);
    }

    public SRDialog setPositiveButton(CharSequence text) {
        return setPositiveButton(text, null);
    }

    /**
     * 设置正面按钮
     *
     * @param text     文本
     * @param listener OnClickListener
     */
    public SRDialog setPositiveButton(CharSequence text, final View.OnClickListener listener) {
        // The button is added even when listener is null, so a text-only call still shows a
        // button; a non-null listener receives null instead of a View.
        mBuilder.setPositiveButton(text, (dialog, which) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
        return this;
    }

    // 设置负面按钮
    public SRDialog setNegativeButton(int id) {
        return setNegativeButton(mContext.getText(id), null);
    }

    public SRDialog setNegativeButton(int id, final View.OnClickListener listener) {
        return setNegativeButton(mContext.getText(id), listener);
    }

    public SRDialog setNegativeButton(CharSequence text) {
        return setNegativeButton(text, null);
    }

    /**
     * 设置负面按钮
     *
     * @param text     文本
     * @param listener OnClickListener
     */
    public SRDialog setNegativeButton(CharSequence text, final View.OnClickListener listener) {
        mBuilder.setNegativeButton(text, (dialog, which) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        // Builds a fresh dialog from the builder's current settings on each call, so calling
        // show() twice creates two separate dialogs.
        mDialog = mBuilder.create();
        mDialog.show();
    }

    public boolean isShowing() {
        // Reports on the dialog from the latest show() only.
        return mDialog.isShowing();
    }
}
