/*
 * Shows a dialog with a title, a body text, three action buttons and a cancel icon. Each button
 * calls its own optional callback and then closes the dialog. Title and body travel through the
 * Builder and the arguments Bundle into fields in onCreate, then into the views in findViews.
 * Button titles and the three callbacks are set on the fragment itself through chained setters, so
 * they live only in fields. Every click handler is an OnMultiTypeListener whose onOneClick
 * override calls super first.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.OnMultiTypeListener;

/**
 * 确定取消浮层
 * Use the {@link ConfirmThreeDialogFragment.Builder} to
 * create an instance of this fragment.
 */
public class ConfirmThreeDialogFragment extends BaseDialog {
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_content = "dialog_content";

    /**
     * Loaded from the arguments in onCreate before findViews puts titleText and contentText on
     * screen.
     */
    private String titleText, contentText, confirmText;
    private TextView tvCenterContent, tvTitle;
    private ImageView ivCancle;
    /**
     * listener, listener2 and listener3 belong to btn1, btn2 and btn3 in that order; any of them
     * may stay null.
     */
    private OnViewsClickListener listener, listener2, listener3;
    /**
     * Not part of the arguments Bundle; kept here so titles set before the views exist can be
     * applied in findViews.
     */
    private String btnTitle1, btnTitle2, btnTitle3;
    private TextView btn1, btn2, btn3;

    /**
     * Writes only title, body and confirm text; button titles and callbacks set on the fragment
     * afterwards are not stored in the Bundle.
     */
    public static ConfirmThreeDialogFragment newInstance(Builder b) {
        ConfirmThreeDialogFragment fragment = new ConfirmThreeDialogFragment();
        Bundle args = getArgumentsBundle(b);
        args.putString(DIALOG_TITLE, b.title);
        args.putString(DIALOG_content, b.content);
        args.putString(DIALOG_CONFIRM, b.confirm);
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
        }
    }

    @Override
    protected void findViews(View view) {
        tvTitle = view.findViewById(R.id.dialog_title_tv);
        tvCenterContent = (TextView) view.findViewById(R.id.dialog_center_content_tv);
        ivCancle = view.findViewById(R.id.dialog_cancel_iv);
        tvTitle.setText(titleText);
        tvCenterContent.setText(contentText);
        btn1 = (TextView) view.findViewById(R.id.dialog_one_tv);
        // Applies a title stored earlier by setBtnTitle1; if none was set, the button shows no
        // text.
        btn1.setText(btnTitle1);
        btn1.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                // The close below runs even when no callback is set, so every button always
                // dismisses the dialog.
                if (listener != null) {
                    listener.onClick();
                }
                closeDialogWithAnimation();
            }
        });
        btn2 = (TextView) view.findViewById(R.id.dialog_two_tv);
        btn2.setText(btnTitle2);
        btn2.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                if (listener2 != null) {
                    listener2.onClick();
                }
                closeDialogWithAnimation();
            }
        });
        btn3 = (TextView) view.findViewById(R.id.dialog_three_tv);
        btn3.setText(btnTitle3);
        btn3.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                if (listener3 != null) {
                    listener3.onClick();
                }
                closeDialogWithAnimation();
            }
        });
        // Cancel only closes; none of the three callbacks is called.
        ivCancle.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                closeDialogWithAnimation();
            }
        });
    }

    /**
     * Works both before and after findViews: the title is stored for findViews and, once btn1
     * exists, is also written to it directly.
     */
    public ConfirmThreeDialogFragment setBtnTitle1(String btnTitle1) {
        this.btnTitle1 = btnTitle1;
        if (btn1 != null) {
            btn1.setText(btnTitle1);
        }
        return this;
    }

    /**
     * Same store-then-update pattern as setBtnTitle1, applied to btn2; setBtnTitle3 does the same
     * for btn3.
     */
    public ConfirmThreeDialogFragment setBtnTitle2(String btnTitle2) {
        this.btnTitle2 = btnTitle2;
        if (btn2 != null) {
            btn2.setText(btnTitle2);
        }
        return this;
    }

    public ConfirmThreeDialogFragment setBtnTitle3(String btnTitle3) {
        this.btnTitle3 = btnTitle3;
        if (btn3 != null) {
            btn3.setText(btnTitle3);
        }
        return this;
    }


    /**
     * Registers the callback for btn1; setViews2ClickListener and setViews3ClickListener do the
     * same for btn2 and btn3.
     */
    public ConfirmThreeDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmThreeDialogFragment setViews2ClickListener(OnViewsClickListener listener) {
        this.listener2 = listener;
        return this;
    }

    public ConfirmThreeDialogFragment setViews3ClickListener(OnViewsClickListener listener) {
        this.listener3 = listener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_confirm_three_dialog;
    }

    /**
     * Carries only title, body and confirm text; button titles and callbacks are set on the built
     * fragment instead.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title, content, confirm;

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

        public ConfirmThreeDialogFragment build() {
            ConfirmThreeDialogFragment dialog = ConfirmThreeDialogFragment.newInstance(this);
            return dialog;
        }
    }

    /**
     * Takes no argument, so a handler knows which button fired only from the setter it was
     * registered with.
     */
    public interface OnViewsClickListener {
        void onClick();
    }
}
