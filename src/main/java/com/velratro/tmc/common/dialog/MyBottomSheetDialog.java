package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.ref.WeakReference;

/**
 * Base of the app's bottom sheets. Subclasses set their layout in onCreate and show themselves
 * through showDialog. mIsBackGroudTransparent clears the sheet's white background so the
 * layout's own rounded background shows; mBehaviorStatus, when set, is the sheet state applied
 * on start (e.g. BottomSheetBehavior.STATE_EXPANDED).
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public boolean mIsBackGroudTransparent = false;

    /**
     * 0 leaves the sheet's state alone. Any other value is handed to BottomSheetBehavior.setState
     * on start.
     */
    public int mBehaviorStatus = 0;

    private View contentView;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent because BottomSheetDialog puts the view in its own frame. Going
        // through setContentView(View) also records contentView.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        // Recorded so getBottomSheet can find the sheet frame as this view's parent.
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    /**
     * The sheet is the frame the content was put in by BottomSheetDialog.
     */
    public View getBottomSheet() {
        // Null before content is set, or while the content is not yet inside a parent view.
        if (contentView == null || !(contentView.getParent() instanceof View)) return null;
        return (View) contentView.getParent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        View sheet = getBottomSheet();
        if (sheet == null) return;
        if (mIsBackGroudTransparent) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
        // The layout params and behavior are checked first, because BottomSheetBehavior.from
        // throws for a view without a BottomSheetBehavior.
        if (mBehaviorStatus != 0 && sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
            BottomSheetBehavior.from(sheet).setState(mBehaviorStatus);
        }
    }

    /**
     * Makes the given list the one the sheet lets scroll. The sheet passes scrolls to a single
     * nested list, so a sheet with several columns marks the column being touched.
     */
    public void setScrollView(View scrollView) {
        View sheet = getBottomSheet();
        if (sheet == null || !(sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) return;
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) return;
        try {
            // The behavior offers no public way to change its nested scrolling child, so the
            // private field is replaced by reflection. If the field is missing, the stack trace is
            // printed and the sheet keeps the list it found itself.
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            // A WeakReference, matching the field's type, so the sheet does not keep the list
            // alive.
            field.set(behavior, new WeakReference<>(scrollView));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public MyBottomSheetDialog showDialog() {
        show();
        return this;
    }
}
