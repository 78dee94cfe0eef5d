/*
 * Base class for dialog fragments that are configured through a Builder whose values travel as
 * fragment arguments. getArgumentsBundle writes the animation type, gravity and no-close flag, and
 * onCreate reads them back, so subclasses start their own bundle from it. The lifecycle drives the
 * subclass hooks in order: onCreateView inflates getDialogLayoutId, onViewCreated calls findViews
 * and plays the entrance animation, onActivityCreated calls setViews, and onStart sizes and places
 * the window. Closing goes through closeDialogWithAnimation, which dismisses once the exit
 * animation ends.
 */
package com.velratro.tmc.views.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velratro.tmc.utils.AnimationUtil;

/**
 * @描述 所有dialog的BaseDialog:
 * 1.支持根据传入的arguments设置动画,显示位置等
 */
public abstract class BaseDialog extends DialogFragment {
    //动画设置,0-从下到上,1-放大
    private int animationType;
    /**
     * 1 puts the dialog full width at the bottom; any other value centers it at 80% of the screen
     * width.
     */
    private int gravityType;
    private boolean noCloseDialog;

    //加载对话框布局
    protected abstract int getDialogLayoutId();

    //绑定ui
    protected abstract void findViews(View view);

    //给控件设置view
    protected void setViews() {
    }

    private View view;
    /**
     * True while an exit animation runs, so a second close request is ignored.
     */
    private boolean isAnimation = false;

    //保存参数到Arguments
    protected static Bundle getArgumentsBundle(Builder builder) {
        // These keys must match the ones read in onCreate.
        Bundle bundle = new Bundle();
        bundle.putInt("animationType", builder.animationType);
        bundle.putInt("gravityType", builder.gravityType);
        bundle.putBoolean("noCloseDialog", builder.noCloseDialog);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep 0 and false: bottom slide animation, centered window
        // and a closable dialog.
        if (getArguments() != null) {
            animationType = getArguments().getInt("animationType");
            gravityType = getArguments().getInt("gravityType");
            noCloseDialog = getArguments().getBoolean("noCloseDialog", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feature request has to come before the dialog's content is set, which DialogFragment
        // does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(getDialogLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass views are bound and filled here, before the entrance animation starts; setViews
        // runs later, in onActivityCreated.
        findViews(view);
        showDialogWithAnimation(view, animationType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setViews();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog window exists.
        setDialogStyle();
    }

    //设置Dialog位置,宽高
    private void setDialogStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (gravityType == 1) {
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.BOTTOM;
        } else {
            // Example: a screen 1080 px wide gives a dialog 864 px wide.
            windowParams.width = (int) (dm.widthPixels * 0.8);
            windowParams.gravity = Gravity.CENTER;
        }
        window.setAttributes(windowParams);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // Zero padding and a transparent background let the inflated layout alone define how the
        // dialog looks.
        decorView.setBackground(new ColorDrawable(0x00000000));
        if (noCloseDialog) {
            // Blocks closing by both the back key and a touch outside the dialog.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    //根据动画类型 设置开启动画
    private void showDialogWithAnimation(View view, int animationType) {
        // Any value other than 0 or 1 shows the view with no entrance animation.
        switch (animationType) {
            case BottomSlidingDialog:
                AnimationUtil.showDialogFromBottom(view);
                break;
            case CenterAlphaScaleDialog:
                AnimationUtil.showDialogFromCenter(view);
                break;
        }
    }

    //根据动画类型 设置关闭动画
    protected void closeDialogWithAnimation() {
        if (isAnimation) return;
        isAnimation = true;
        // For an animationType other than 0 or 1, the flag is cleared and the dialog is dismissed
        // at once.
        switch (animationType) {
            case BottomSlidingDialog:
                AnimationUtil.closeDialogFromBottom(view, new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnimation = false;
                        dismissUseIt();
                    }
                });
                break;
            case CenterAlphaScaleDialog:
                AnimationUtil.closeDialogFromCenter(view, new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnimation = false;
                        dismissUseIt();
                    }
                });
                break;
            default:
                isAnimation = false;
                dismissUseIt();
                break;
        }
    }

    /**
     * 关闭动画结束后调用
     */
    public void dismissUseIt() {
        // Dismissing while allowing state loss avoids an exception when the animation ends after
        // the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int show;
        try {
            // If the transaction throws IllegalStateException, the caller gets -1 instead of a
            // crash.
            show = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            return -1;
        }
        return show;
    }

    //根据动画效果选择弹出动画
    private static final int BottomSlidingDialog = 0;
    private static final int CenterAlphaScaleDialog = 1;

    //基类builder
    public static abstract class Builder<T extends Builder> {
        private int animationType;
        private int gravityType;
        private boolean noCloseDialog;

        public T setDialogAnimationType(int animationType) {
            this.animationType = animationType;
            return (T) this;
        }

        public T setDialogGravity(int gravityType) {
            this.gravityType = gravityType;
            return (T) this;
        }

        public T setNoCloseDialog(boolean noCloseDialog) {
            this.noCloseDialog = noCloseDialog;
            return (T) this;
        }

    }

}
