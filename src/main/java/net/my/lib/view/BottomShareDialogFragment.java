/*
 * Bottom share dialog with two share buttons and a cancel button. It is created through its
 * Builder, which passes placement and animation settings as arguments. Share taps are reported to
 * a listener registered with setViewsClickListener, and the dialog then closes with the exit
 * animation.
 */
package net.my.lib.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.my.lib.R;

/**
 * 分享底部 dialog
 */
public class BottomShareDialogFragment extends BaseDialog {


    private TextView tvWXFriend;
    private TextView tvWXCircle;
    private TextView tvCancle;

    /**
     * Held only in this field, not in the arguments bundle, so it must be set on the instance
     * being shown.
     */
    private OnViewsClickListener listener;

    public BottomShareDialogFragment() {

    }

    /**
     * Settings travel in the arguments bundle so that BaseDialog.onCreate can read them.
     */
    public static BottomShareDialogFragment newInstance(BottomShareDialogFragment.Builder builder) {
        BottomShareDialogFragment bottomShareDialogFragment = new BottomShareDialogFragment();
        bottomShareDialogFragment.setArguments(getArgumentsBundle(builder));
        return bottomShareDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getDialogLayoutId() {
        return R.layout.bottom_share_dialog_layout;
    }

    @Override
    protected void findViews(View view) {
        tvWXFriend = ((TextView) view.findViewById(R.id.share_bottom_wx_friend_tv));
        tvWXCircle = ((TextView) view.findViewById(R.id.share_bottom_wx_circle_tv));
        tvCancle = ((TextView) view.findViewById(R.id.share_bottom_cancle_tv));

        // While no listener is set, a share tap does nothing and the dialog stays open. With a
        // listener, it is called first and then the close animation starts.
        tvWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareWXFriend();
                    closeDialogWithAnimation();
                }
            }
        });

        tvWXCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareWXCircle();
                    closeDialogWithAnimation();
                }
            }
        });

        // Cancel closes the dialog whether or not a listener is set, and reports nothing to it.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialogWithAnimation();
            }
        });
    }

    /**
     * 设置view点击事件
     */
    public BottomShareDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builder defaults of animation 0 and gravity 0 give a bottom slide-in but a centered
     * 80%-width window; setDialogGravity(1) gives a full-width bottom sheet.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder() {
        }

        public BottomShareDialogFragment build() {
            return newInstance(this);
        }
    }

    public interface OnViewsClickListener {

        void onShareWXFriend();

        void onShareWXCircle();

    }


}
