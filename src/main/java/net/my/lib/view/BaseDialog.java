/*
 * DialogFragment base whose placement, entry and exit animation and cancel behaviour come from
 * arguments written by a Builder. Subclasses give a layout id and bind views in findViews. The
 * base inflates the layout, animates it in once the view is created, then sizes and positions the
 * window in onStart. closeDialogWithAnimation plays the matching exit animation, dismisses when it
 * ends, and ignores repeat calls while one is running.
 */
package net.my.lib.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.my.lib.util.AnimationUtil;

public abstract class BaseDialog extends DialogFragment {

    private int gravityType;
    private int animationType;
    private boolean noCloseDialog;
    private boolean isAnimation=false;
    /**
     * Root view from onCreateView, reused as the target of the exit animation.
     */
    private View view;

    public BaseDialog() {
    }


    abstract protected int getDialogLayoutId();

    abstract protected void findViews(View view);

    protected void setViews() {
    }


    /**
     * Subclasses call this from their factory and pass the result to setArguments. onCreate reads
     * the same keys back, so both sides must change together. A builder left untouched writes 0, 0
     * and false.
     */
    protected static Bundle getArgumentsBundle(Builder builder) {
        Bundle args = new Bundle();
        args.putInt("animationType", builder.animationType);
        args.putInt("gravityType", builder.gravityType);
        args.putBoolean("noCloseDialog", builder.noCloseDialog);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay 0, which means a bottom slide-in and the centered
        // 80%-width layout.
        if (getArguments() != null) {
            animationType = getArguments().getInt("animationType");
            gravityType = getArguments().getInt("gravityType");
            noCloseDialog = getArguments().getBoolean("noCloseDialog", false);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the window's content is set, so it has to
        // stay ahead of that step.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(getDialogLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews runs before the entry animation and before setViews in onActivityCreated, so
        // setViews can rely on the bound views.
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
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the size and gravity are applied again each time the fragment
        // starts.
        setDialogStyle();
    }


    private void setDialogStyle() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // gravityType 1: full width at the bottom; otherwise 80% width, centered
        if (gravityType == 1) {
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.BOTTOM;

        } else {
            // Example: on a 1080-pixel-wide screen the dialog is (int)(1080 × 0.8) = 864 pixels
            // wide.
            wlp.width = (int) (metrics.widthPixels * 0.8);
            wlp.gravity = Gravity.CENTER;
        }
        window.setAttributes(wlp);
        View decorView = window.getDecorView();
        // Clearing the decor padding and background lets the inflated layout itself define the
        // visible edges.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // This only ever turns cancelling off; when the flag is false the dialog keeps its default
        // cancel behaviour.
        if (noCloseDialog) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    // animationType 0: from bottom, 1: from center
    private void showDialogWithAnimation(View contentView, int animationType) {
        // Any other value shows the view with no entry animation.
        switch (animationType) {
            case 0:
                AnimationUtil.showDialogFromBottom(contentView);
                break;
            case 1:
                AnimationUtil.showDialogFromCenter(contentView);
                break;
        }
    }

    protected void closeDialogWithAnimation() {
        // isAnimation stays set while the exit animation runs, so repeated taps during it neither
        // start another animation nor dismiss twice.
        if(isAnimation){
            return;
        }
        isAnimation=true;

        // With an animation type other than 0 or 1 the flag is cleared and the dialog is
        // dismissed at once.
        switch (animationType) {

            case 0:

                AnimationUtil.closeDialogFromBottom(view, new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnimation=false;
                        dismiss();
                    }

                });
                break;
            case 1:
                AnimationUtil.closeDialogFromCenter(view, new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnimation=false;
                        dismiss();
                    }
                });
                break;
            default:
                isAnimation=false;
                dismiss();
                break;
        }
    }

    /**
     * Self-typed so that subclass builders keep their own type through chained setters;
     * getArgumentsBundle is what copies the values out.
     */
    public abstract static class Builder<T extends Builder> {
        private
        int gravityType;
        private
        int animationType;

        private boolean noCloseDialog;

        public T setDialogAnimationType(int animationType) {
            this.animationType = animationType;
            return ((T) this);
        }

        public T setDialogGravity(int gravityType) {
            this.gravityType = gravityType;
            return ((T) this);
        }

        public T setNoCloseDialog(boolean noCloseDialog) {
            this.noCloseDialog = noCloseDialog;
            return ((T) this);
        }

    }
}
