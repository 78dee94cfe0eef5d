/*
 * Builds the dialog's whole view in code inside onCreate from the values the constructor stores.
 * Nothing is created before the dialog is first shown. The view is a rounded white panel holding
 * the title, the message, a hairline and a 48dp row of buttons. The window behind it is made
 * transparent and sized to 80% of the screen width. The dp helper converts every size through the
 * context's display metrics, and both buttons are built by the button helper.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's two-button prompt: a title, a message and a left and a right button. A button whose
 * text is empty is not shown, so a single "知道了" button is left "" on the other side. Either
 * button closes the dialog and then tells the listener, which may be null.
 */
public class MyDialog extends Dialog {

    private final String title;
    private final String leftText;
    private final String rightText;
    private final String content;
    private final OnButtonClickListener listener;

    public MyDialog(Context context, String title, String leftText, String rightText, String content,
                    OnButtonClickListener listener) {
        super(context);
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Features must be requested before any content is set, or the platform throws. Calling
        // this ahead of super.onCreate and setContentView keeps the platform title bar from ever
        // being added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // At density 2, dp(8) gives a 16px corner radius.
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        // A null or empty title adds no view at all, so the message moves to the top with only its
        // own 16dp top padding.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTextColor(Color.parseColor("#383F4F"));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(dp(20), dp(20), dp(20), 0);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title spans the panel and is as
            // tall as its text.
            root.addView(tvTitle, new LinearLayout.LayoutParams(-1, -2));
        }

        TextView tvContent = new TextView(context);
        // Unlike the title, the message view is always added, even when content is empty.
        tvContent.setText(content);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setGravity(Gravity.CENTER);
        // Adds dp(3) pixels between lines; the multiplier of 1 keeps the font's own spacing.
        tvContent.setLineSpacing(dp(3), 1f);
        tvContent.setPadding(dp(20), dp(16), dp(20), dp(20));
        root.addView(tvContent, new LinearLayout.LayoutParams(-1, -2));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E6E6E6"));
        // The height is one raw pixel, not dp, so the rule stays a hairline at every density.
        root.addView(line, new LinearLayout.LayoutParams(-1, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The row keeps its 48dp height whether it holds two buttons, one or none.
        root.addView(buttons, new LinearLayout.LayoutParams(-1, dp(48)));

        boolean showLeft = !TextUtils.isEmpty(leftText);
        boolean showRight = !TextUtils.isEmpty(rightText);
        if (showLeft) {
            // Width 0 with weight 1 makes the visible buttons share the row equally; a lone button
            // takes the full width.
            buttons.addView(button(leftText, Color.parseColor("#666666"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means the listener already sees this dialog
                    // closed, for example when it opens another one.
                    dismiss();
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                }
            }), new LinearLayout.LayoutParams(0, -1, 1));
        }
        // The 1px divider exists only when both buttons are present, so a single button has no
        // stray line beside it.
        if (showLeft && showRight) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E6E6E6"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, -1));
        }
        if (showRight) {
            buttons.addView(button(rightText, Color.parseColor("#D21478"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onRightClick();
                    }
                }
            }), new LinearLayout.LayoutParams(0, -1, 1));
        }

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Without a transparent window background, the platform frame would be drawn behind
            // the panel and hide its rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // On a 1080px-wide screen the width is 864px. The panel centres itself, since the
            // gravity below is CENTER.
            lp.width = (int) (dm.widthPixels * 0.8);
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Only styles the text and click handler; the caller's LayoutParams in addView decide the
     * size.
     */
    private TextView button(String text, int color, View.OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(click);
        return tv;
    }

    /**
     * applyDimension multiplies by the screen density, and the cast truncates: at density 1.5,
     * dp(3) is 4.5 and becomes 4.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Exactly one method is called per tap, always after the dialog has been dismissed.
     */
    public interface OnButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
