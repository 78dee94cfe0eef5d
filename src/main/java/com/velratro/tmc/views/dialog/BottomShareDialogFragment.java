/*
 * Shows a bottom share dialog with two share choices and a cancel button, built through its
 * Builder. build passes the Builder to newInstance, which adds the title, labels and icon ids to
 * the base argument bundle. onCreate reads them back after the base class has read its own keys,
 * and findViews, called later by BaseDialog, applies them to the layout and wires the clicks. Each
 * share choice calls the matching OnViewsClickListener method and then closes with the base exit
 * animation.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Utils;

/**
 * @描述 底部弹出的分享dialog
 */
public class BottomShareDialogFragment extends BaseDialog {

    //回调接口Listener
    public interface OnViewsClickListener {
        void onShareWXFriend();
        void onShareWXCircle();
    }

    /**
     * Keys shared by newInstance and onCreate; they must stay distinct from the base keys in the
     * same bundle.
     */
    private static final String DIALOG_TITLE = "title";
    private static final String DIALOG_LEFT_NAME = "leftTitle";
    private static final String DIALOG_RIGHT_NAME = "rightTitle";
    private static final String DIALOG_LEFT_IMAGE_ID = "leftImageId";
    private static final String DIALOG_RIGHT_IMAGE_ID = "rightImageId";

    private TextView tvWXFriend, tvWXCircle;
    private TextView tvCancle;
    private TextView titleTv;
    private OnViewsClickListener listener;
    private String title;
    private String leftTitle, rightTitle;
    /**
     * 0 means no icon was set, and findViews then keeps the layout's own icon and label.
     */
    private int leftImageId, rightImageId;

    //实例化该对话框
    public static BottomShareDialogFragment newInstance(Builder builder) {
        BottomShareDialogFragment fragment = new BottomShareDialogFragment();
        Bundle bundle = getArgumentsBundle(builder);
        bundle.putInt(DIALOG_LEFT_IMAGE_ID, builder.leftImageId);
        bundle.putInt(DIALOG_RIGHT_IMAGE_ID, builder.rightImageId);
        bundle.putString(DIALOG_TITLE, builder.title);
        bundle.putString(DIALOG_LEFT_NAME, builder.leftTitle);
        bundle.putString(DIALOG_RIGHT_NAME, builder.rightTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(DIALOG_TITLE);
            leftTitle = getArguments().getString(DIALOG_LEFT_NAME);
            rightTitle = getArguments().getString(DIALOG_RIGHT_NAME);
            leftImageId = getArguments().getInt(DIALOG_LEFT_IMAGE_ID);
            rightImageId = getArguments().getInt(DIALOG_RIGHT_IMAGE_ID);
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.bottom_share_dialog_layout;
    }

    @Override
    protected void findViews(View view) {
        tvWXFriend = view.findViewById(R.id.share_bottom_wx_friend_tv);
        tvWXCircle = view.findViewById(R.id.share_bottom_wx_circle_tv);
        tvCancle = view.findViewById(R.id.share_bottom_cancle_tv);
        titleTv = view.findViewById(R.id.share_bottom_title_tv);
        // A null or empty title leaves the text from the layout.
        if(!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        // A nonzero icon id replaces both the icon and the label, so rightTitle is expected to be
        // set with it; a null label shows as empty text.
        if(rightImageId != 0) {
            Drawable drawable = Utils.getDrawable(rightImageId);
            Utils.setDrawaleTop(tvWXCircle, drawable);
            tvWXCircle.setText(rightTitle);
        }
        if(leftImageId != 0) {
            Drawable drawable0 = Utils.getDrawable(leftImageId);
            Utils.setDrawaleTop(tvWXFriend, drawable0);
            tvWXFriend.setText(leftTitle);
        }

        tvWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the dialog stays open.
                if (listener != null) {
                    // The listener runs before the exit animation starts.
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

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog whether or not a listener is set.
                closeDialogWithAnimation();
            }
        });
    }

    /**
     * Returns this for chaining; the listener is kept only in this field, not in the arguments.
     */
    public BottomShareDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    //使用内部类实现建造者模式配合设置dialog属性
    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title;
        private String leftTitle, rightTitle;
        private int leftImageId, rightImageId;

        /**
         * Turns the collected values into fragment arguments through newInstance.
         */
        public BottomShareDialogFragment build() {
            return newInstance(this);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
            return this;
        }

        public Builder setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
            return this;
        }

        public Builder setLeftImageId(int leftImageId) {
            this.leftImageId = leftImageId;
            return this;
        }

        public Builder setRightImageId(int rightImageId) {
            this.rightImageId = rightImageId;
            return this;
        }
    }

}
