/*
 * Guesses whether the soft keyboard is showing by listening for layout passes on the activity's
 * content view. On each pass it compares the visible window height with the root view height. When
 * the visible height changes, KeyBoardListener is told whether the keyboard came up or went down.
 * closeSoftKeyboard hides the keyboard on its own and needs no instance.
 */
package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Tells an activity when the soft keyboard comes up and goes down.
 */
public class SoftHideKeyBoardUtil {

    public interface KeyBoardListener {
        void keyBoardUp();

        void keyBoardDown();
    }

    private final View childOfContent;
    private final KeyBoardListener listener;
    /**
     * Visible height recorded at the last change. It starts at 0, so the first layout pass only
     * records a height and does not notify.
     */
    private int usableHeightPrevious;

    private SoftHideKeyBoardUtil(Activity activity, KeyBoardListener listener) {
        this.listener = listener;
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyChanged();
            }
        });
    }

    /**
     * The activity's content must already be set, because the constructor takes the first child of
     * android.R.id.content. The view tree observer keeps the instance reachable.
     */
    public static void assistActivity(Activity activity, KeyBoardListener listener) {
        new SoftHideKeyBoardUtil(activity, listener);
    }

    private void possiblyChanged() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The visible display frame shrinks when the keyboard covers part of the window.
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            // For example, a root height of 2000 and a visible height of 1200 give a difference of
            // 800. That is more than 500, so the keyboard is reported up. A visible height of 1950
            // gives 50, which is reported as down.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (usableHeightPrevious != 0 && listener != null) {
                // More than a quarter of the screen taken is the keyboard.
                if (heightDifference > usableHeightSansKeyboard / 4) {
                    listener.keyBoardUp();
                } else {
                    listener.keyBoardDown();
                }
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    public static void closeSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view when nothing has focus, so there is still a window
            // token to pass.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
