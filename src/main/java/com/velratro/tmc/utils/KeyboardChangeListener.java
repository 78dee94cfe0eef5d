/*
 * Watches each layout pass of the activity's content view and treats the gap between the root
 * view's height and the visible window frame's bottom as the keyboard. Only a switch between shown
 * and hidden reaches the listener. The static helper hides the keyboard when a touch falls outside
 * the focused field.
 */
package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Reports the soft keyboard opening and closing by watching how much of the window stays
 * visible.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean isShow = false;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // Layout events start arriving here, before setKeyBoardListener is called, so an earlier
        // change updates isShow without being reported.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getRootView().getHeight();
        // Example: a root height of 2000 with a frame bottom of 1200 gives 800, which is above
        // 500, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - rect.bottom;
        // More than a quarter of the screen hidden is taken as the keyboard.
        boolean show = keyboardHeight > screenHeight / 4;
        if (show != isShow) {
            isShow = show;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }

    /**
     * Hides the keyboard when a touch lands outside the focused text field.
     */
    public static void hideKeyboard(MotionEvent ev, View focusView, Activity activity) {
        if (!(focusView instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        focusView.getLocationInWindow(location);
        float x = ev.getX();
        float y = ev.getY();
        // The edges use strict comparisons, so a touch exactly on the border counts as outside.
        // The event's coordinates are compared with the field's window position.
        boolean inside = x > location[0] && x < location[0] + focusView.getWidth()
                && y > location[1] && y < location[1] + focusView.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }
}
