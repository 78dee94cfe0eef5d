/*
 * Shows a centered dialog with a title, a list of DialogListBean rows, an optional confirm button,
 * an optional second action button and a cancel icon. The Builder's texts, list and ContentStyle
 * go through the arguments Bundle, and onCreate restores them. findViews then sizes the content
 * area, sets the texts, hides empty buttons and wires the clicks, while setViews builds the list
 * adapter. setViews uses listView, so it depends on findViews having run first. Both button
 * callbacks are held in fields set on the built fragment.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.dialog.dialog.DialogListCenterAdapter;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * function:中间确定的对话框
 */
public class DialogListCenterFragment extends BaseDialog {
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_content = "dialog_content";
    private static final String DIALOG_QITA = "dialog_qita";

    private String titleText, confirmText, qitaText;
    private TextView tvConfirm, tvTitle, tvQita;
    private ImageView ivCancle;
    private OnViewsClickListener listener, qitaListener;
    /**
     * MIN shrinks the content area to a fixed height; MAX keeps the layout's own height.
     */
    private ContentStyle style;
    private LinearLayout contentLayout;

    private List<DialogListBean> mDatas;
    private MyListView listView;
    private DialogListCenterAdapter adapter;

    public static DialogListCenterFragment newInstance(Builder b) {
        DialogListCenterFragment fragment = new DialogListCenterFragment();
        Bundle args = getArgumentsBundle(b);
        args.putString(DIALOG_TITLE, b.title);
        // The list given to setDialogDatas must be Serializable, such as an ArrayList, for this
        // cast to succeed; a null list passes through as null.
        args.putSerializable(DIALOG_content, (Serializable) b.lists);
        args.putString(DIALOG_CONFIRM, b.confirm);
        args.putString(DIALOG_QITA, b.qita);
        // Keyed by the enum's class name, since enum values are Serializable; a null style is
        // stored as null and replaced by MAX in onCreate.
        args.putSerializable(ContentStyle.class.getName(), b.style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titleText = getArguments().getString(DIALOG_TITLE);
            mDatas = (List<DialogListBean>) getArguments().getSerializable(DIALOG_content);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            qitaText = getArguments().getString(DIALOG_QITA);
            style = (ContentStyle) getArguments().getSerializable(ContentStyle.class.getName());
            // Defaults to MAX when the Builder never called setContentStyle.
            if (style == null) {
                style = ContentStyle.MAX;
            }
        }
    }

    @Override
    protected void findViews(View view) {
        tvTitle = view.findViewById(R.id.dialog_title_tv);
        tvConfirm = view.findViewById(R.id.dialog_confirm_tv);
        ivCancle = view.findViewById(R.id.dialog_cancel_iv);
        tvQita = view.findViewById(R.id.dialog_qita_tv);
        listView = view.findViewById(R.id.dialog_list_view);
        contentLayout = view.findViewById(R.id.content_layout);
        // Only MIN changes the size: the height becomes DensityUtils.dp2px(200) and the params are
        // set back so the change takes effect. contentLayout must sit in a LinearLayout, because
        // its params are cast to LinearLayout.LayoutParams.
        if (style == ContentStyle.MIN) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            lp.height = DensityUtils.dp2px(200);
            contentLayout.setLayoutParams(lp);
        }
        tvTitle.setText(titleText);
        tvConfirm.setText(confirmText);
        // A confirm text that NiceUtil.isEmpty treats as empty hides the button entirely, so it
        // cannot be tapped.
        tvConfirm.setVisibility(NiceUtil.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also requires a listener; without one the tap does nothing.
                if (listener != null) {
                    listener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }
        });
        // The second action button follows the same rule as confirm: it is hidden when its text is
        // empty, and it closes only after calling qitaListener.
        tvQita.setVisibility(NiceUtil.isEmpty(qitaText) ? View.GONE : View.VISIBLE);
        tvQita.setText(qitaText);
        tvQita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qitaListener != null) {
                    qitaListener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }
        });
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialogWithAnimation();
            }
        });
    }

    @Override
    protected void setViews() {
        // A missing list becomes an empty one, so the adapter always gets a non-null list and the
        // dialog shows no rows.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new DialogListCenterAdapter(getActivity(), mDatas);
        listView.setAdapter(adapter);
    }

    public DialogListCenterFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns whatever setQitaListener stored, or null if it was never called.
     */
    public OnViewsClickListener getQitaListener() {
        return qitaListener;
    }

    public DialogListCenterFragment setQitaListener(OnViewsClickListener qitaListener) {
        this.qitaListener = qitaListener;
        return this;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_list_center_dialog;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title, confirm, qita;
        private ContentStyle style;
        private List<DialogListBean> lists;

        public Builder setContentStyle(ContentStyle style) {
            this.style = style;
            return this;
        }

        public Builder setDialogQita(String qita) {
            this.qita = qita;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDialogDatas(List<DialogListBean> lists) {
            this.lists = lists;
            return this;
        }

        public Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public DialogListCenterFragment build() {
            DialogListCenterFragment dialog = DialogListCenterFragment.newInstance(this);
            return dialog;
        }
    }

    /**
     * Shared by the confirm button and the second action button, each of which gets its own
     * instance.
     */
    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    public enum ContentStyle {
        MIN,
        MAX,
    }
}
