package com.telvobex.allforoneiolllkit.iolllviewx;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.iolll.telvobex.ifunction.IFunction;

/**
 * Helpers that show a view only when it has something to show.
 */
public class ViewUtils {

    /**
     * VISIBLE when the check passes for at least one of the views, GONE otherwise; a container is
     * shown as long as one of its rows is.
     */
    @SafeVarargs
    public static <T extends View> int getAllViewVisible(IFunction.RunR<T, Boolean> isVisible, T... views) {
        if (views != null) {
            for (T view : views) {
                // A null view counts as not visible, and the check is not called for it.
                Boolean visible = view == null ? null : isVisible.run(view);
                if (visible != null && visible) {
                    return View.VISIBLE;
                }
            }
        }
        // Also GONE when no views are given.
        return View.GONE;
    }

    /**
     * Shows the text, and hides the view when the text is empty.
     */
    public static void setTextAutoVisibility(TextView textView, String text) {
        setTextAutoVisibility(textView, textView, text);
    }

    /**
     * Shows the text in the view and hides the row that holds it when the text is empty.
     */
    public static void setTextAutoVisibility(TextView textView, View layout, String text) {
        textView.setText(text);
        // Only the layout's visibility changes; with the one-view overload, the text view hides
        // itself.
        layout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the value through the format, and hides the view when the value is null or empty.
     */
    public static <T> void setTextAutoVisibility(TextView textView, T value, IFunction.RunR<T, String> format) {
        // Only null and empty text count as empty here. A number 0 is still formatted and shown,
        // unlike with NiceUtil.isEmpty.
        if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(format.run(value));
            textView.setVisibility(View.VISIBLE);
        }
    }
}
