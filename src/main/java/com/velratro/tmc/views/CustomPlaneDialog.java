/*
 * Builder only stores values, and create builds the whole view tree in code on a new dialog each
 * time it is called, then sizes the window. The listener is read from the Builder when a button is
 * clicked, not when the dialog is created.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The booking notice with a picture: the picture on top, the message below it and two buttons at
 * the bottom. A button with empty text is not shown. Either button closes the dialog and then
 * tells the listener.
 */
public class CustomPlaneDialog extends Dialog {

    /**
     * The window feature has to be requested before setContentView, which create calls later;
     * Android throws if the order is reversed.
     */
    public CustomPlaneDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The setters can be called in any order, and one Builder can create several dialogs that
     * share its fields.
     */
    public static class Builder {
        private Context context;
        private int pictureRes;
        private String content;
        private String leftText;
        private String rightText;
        private OnBottomClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A resource of 0 leaves the picture out.
         */
        public Builder setPicture(int pictureRes) {
            this.pictureRes = pictureRes;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setOnBottomClickListener(OnBottomClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPlaneDialog create() {
            // This is final so the button click handlers can capture it and close it.
            final CustomPlaneDialog dialog = new CustomPlaneDialog(context);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // The rounded white panel is visible only because the window background is made
            // transparent further down.
            bg.setCornerRadius(dp(8));
            root.setBackground(bg);

            if (pictureRes != 0) {
                ImageView picture = new ImageView(context);
                picture.setImageResource(pictureRes);
                // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, here and in the layout params below.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                lp.topMargin = dp(20);
                root.addView(picture, lp);
            }

            TextView tvContent = new TextView(context);
            tvContent.setText(content);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvContent.setTextColor(Color.parseColor("#383F4F"));
            tvContent.setGravity(Gravity.CENTER);
            tvContent.setLineSpacing(dp(3), 1f);
            tvContent.setPadding(dp(20), dp(16), dp(20), dp(20));
            root.addView(tvContent, new LinearLayout.LayoutParams(-1, -2));

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E6E6E6"));
            // The height is 1 pixel, not 1 dp, so the rule stays hairline thin on every screen
            // density.
            root.addView(line, new LinearLayout.LayoutParams(-1, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons, new LinearLayout.LayoutParams(-1, dp(48)));
            // TextUtils.isEmpty treats null and "" alike, so a button whose text was never set is
            // not added.
            boolean showLeft = !TextUtils.isEmpty(leftText);
            boolean showRight = !TextUtils.isEmpty(rightText);
            if (showLeft) {
                buttons.addView(button(leftText, Color.parseColor("#666666"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Each handler reads the Builder's listener field at click time, so a
                        // listener set on the Builder after create still receives the click.
                        if (listener != null) {
                            listener.onLeftClick();
                        }
                    }
                }), new LinearLayout.LayoutParams(0, -1, 1));
            }
            // The divider only goes in when both buttons are present.
            if (showLeft && showRight) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E6E6E6"));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, -1));
            }
            if (showRight) {
                buttons.addView(button(rightText, Color.parseColor("#D21478"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onRightClick();
                        }
                    }
                }), new LinearLayout.LayoutParams(0, -1, 1));
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent background replaces the default window frame so the corners of
                // the rounded panel show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // The dialog takes 80% of the screen width, e.g. 1080 px gives 864 px.
                lp.width = (int) (dm.widthPixels * 0.8);
                window.setAttributes(lp);
                window.setGravity(Gravity.CENTER);
            }
            return dialog;
        }

        private TextView button(String text, int color, View.OnClickListener click) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(click);
            return tv;
        }

        /**
         * The cast truncates, e.g. 8 dp at density 2.75 is 22.0 and gives 22 px.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        public interface OnBottomClickListener {
            void onLeftClick();

            void onRightClick();
        }
    }
}
