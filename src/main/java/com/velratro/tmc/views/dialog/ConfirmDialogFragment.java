/*
 * Shows a confirm dialog with a title, a body text, one confirm button and a cancel icon. The
 * Builder collects the texts and the bold flag. newInstance copies them into the arguments Bundle
 * on top of the base bundle from getArgumentsBundle. onCreate reads them back into fields, and
 * findViews applies them to the inflated layout and wires the clicks. The confirm callback is held
 * only in a field set through setViewsClickListener, not in the Bundle.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;

/**
 * 确定取消浮层
 * Use the {@link ConfirmDialogFragment.Builder} to
 * create an instance of this fragment.
 */
public class ConfirmDialogFragment extends BaseDialog {
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_CONTENT_BOLD = "dialog_content_bold";
    private static final String DIALOG_content = "dialog_content";

    /**
     * Filled from the arguments in onCreate, which must run before findViews copies them into the
     * views.
     */
    private String titleText, contentText, confirmText;
    /**
     * Starts true, matching the Builder default, and stays true if the fragment has no arguments.
     */
    private boolean isContextBold = true;
    private TextView tvConfirm, tvCenterContent, tvTitle;
    private ImageView ivCancle;
    private OnViewsClickListener listener;

    public static ConfirmDialogFragment newInstance(Builder b) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = getArgumentsBundle(b);
        args.putString(DIALOG_TITLE, b.title);
        args.putString(DIALOG_content, b.content);
        args.putString(DIALOG_CONFIRM, b.confirm);
        args.putBoolean(DIALOG_CONTENT_BOLD, b.contentBold);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titleText = getArguments().getString(DIALOG_TITLE);
            contentText = getArguments().getString(DIALOG_content);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            isContextBold = getArguments().getBoolean(DIALOG_CONTENT_BOLD);
        }
    }

    @Override
    protected void findViews(View view) {
        tvTitle = view.findViewById(R.id.dialog_title_tv);
        tvCenterContent = (TextView) view.findViewById(R.id.dialog_center_content_tv);
        tvConfirm = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        ivCancle = view.findViewById(R.id.dialog_cancel_iv);
        // Bold body text is drawn at 36 mm and normal text at 28 mm; for example
        // setContentBold(false) gives a plain 28 mm body.
        tvCenterContent.setTypeface(Typeface.defaultFromStyle(isContextBold ? Typeface.BOLD : Typeface.NORMAL));
        tvCenterContent.setTextSize(TypedValue.COMPLEX_UNIT_MM, isContextBold ? 36 : 28);
        tvTitle.setText(titleText);
        tvCenterContent.setText(contentText);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and the close depend on a listener; with none set, tapping
                // confirm leaves the dialog open.
                if (listener != null) {
                    listener.onConfirmListener();
                    closeDialogWithAnimation();
                }

            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without notifying any listener.
                closeDialogWithAnimation();
            }
        });
    }

    public ConfirmDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_confirm_dialog;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title, content, confirm;
        /**
         * Defaults to true, so a builder that never calls setContentBold yields a bold 36 mm body.
         */
        private boolean contentBold = true;

        public Builder setContentBold(boolean contentBold) {
            this.contentBold = contentBold;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDialogContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        /**
         * Returns a new fragment each time; the confirm listener still has to be attached to it
         * with setViewsClickListener.
         */
        public ConfirmDialogFragment build() {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(this);
            return dialog;
        }
    }

    /**
     * Only confirm is reported; cancel has no callback.
     */
    public interface OnViewsClickListener {
        void onConfirmListener();
    }
}
