/*
 * createDialog builds a new dialog's views in code and returns it without showing it, so the
 * caller decides when to show and dismiss it. Each call makes its own dialog.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading box shown while a request runs: a spinner on a dark rounded panel with the message
 * under it (no message line when the message is empty).
 */
public class CustomProgressDialog extends Dialog {

    /**
     * The title feature has to be removed before setContentView runs in createDialog, or Android
     * throws.
     */
    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * cancelable says whether the back key may close the box.
     */
    public static CustomProgressDialog createDialog(Context context, boolean cancelable, String msg) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // The size of one dip is truncated before it is multiplied, e.g. at density 2.75 dp is 2,
        // so 100 * dp gives 200 px rather than 275.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumWidth(100 * dp);
        root.setMinimumHeight(100 * dp);
        root.setPadding(20 * dp, 20 * dp, 20 * dp, 20 * dp);
        GradientDrawable bg = new GradientDrawable();
        // The colour is black with alpha 0xCC, so the panel is mostly opaque.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));

        if (!TextUtils.isEmpty(msg)) {
            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            tvMsg.setTextColor(Color.WHITE);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMsg.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            lp.topMargin = 12 * dp;
            root.addView(tvMsg, lp);
        }

        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Making the window background transparent lets only the rounded dark panel show,
            // centred on the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
