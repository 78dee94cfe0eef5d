/*
 * The Builder collects a layout, size, dim level, animation style and binder; create inflates the
 * layout, builds the window and hands the inflated view to the binder before returning. Showing
 * through showAtLocation lowers the activity window's alpha to the stored level, and every
 * dismissal sets it back to 1. Dimming needs an activity context; with any other context the popup
 * shows without it.
 */
package net.my.lib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup window built from a layout. The page that asks for it binds the layout's views through
 * ViewInterface; while it shows, the page behind is dimmed to the level asked.
 */
public class SPopupWindow extends PopupWindow {

    /**
     * Binds the views of the popup's layout once it is inflated.
     */
    public interface ViewInterface {
        /**
         * Receives the inflated root and the layout id it came from, so one binder can serve
         * several layouts.
         */
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    /**
     * Alpha of the page behind while the popup shows; 1 leaves it undimmed.
     */
    private float backGroundLevel = 1f;

    private SPopupWindow(Context context, View contentView, int width, int height) {
        // focusable is true, so the popup takes key events and touches outside it can dismiss it.
        super(contentView, width, height, true);
        this.context = context;
        // A background drawable, even a transparent one, is what lets outside touches dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup was dismissed.
                setWindowAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after the popup has been added; other show methods, such as showAsDropDown, do
        // not dim.
        setWindowAlpha(backGroundLevel);
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            // The page is dimmed by lowering the alpha of its whole window: 0.5 shows it at half
            // opacity.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Width and height stay 0 until setWidthAndHeight; they go straight to PopupWindow, so
         * constants such as WRAP_CONTENT work too.
         */
        private int width;
        private int height;
        /**
         * 1 means no dimming unless setBackGroundLevel is called.
         */
        private float backGroundLevel = 1f;
        /**
         * -1 keeps the default popup animation.
         */
        private int animationStyle = -1;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public SPopupWindow create() {
            // Inflated without a parent, so the root's own layout parameters are dropped and the
            // size comes from setWidthAndHeight; setView must have been called first.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            SPopupWindow window = new SPopupWindow(context, view, width, height);
            window.backGroundLevel = backGroundLevel;
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            if (listener != null) {
                // The binder runs after the window exists, so it can wire up views, but it gets no
                // reference to the window itself.
                listener.getChildView(view, layoutResId);
            }
            return window;
        }
    }
}
