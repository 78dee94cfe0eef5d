/*
 * Shows a centered dialog with a title, a list of DialogListBean rows and an optional confirm
 * button. The Builder collects the settings, and build() passes them to newInstance, which adds
 * them to the base Bundle from getArgumentsBundle. onCreate reads them back and defaults the style
 * to MAX. findViews binds the views, sizes the content area and wires the confirm click, and
 * setViews attaches HotelDialogListCenterAdapter to the list. Confirm clicks go to the listener
 * set through setViewsClickListener, while the qita listener is only stored and returned.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.dialog.dialog.HotelDialogListCenterAdapter;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List列表弹窗
 */

public class HotelDialogListCenterFragment extends BaseDialog {

    private static final String DIALOG_TITLE = "dialog_title";//弹窗标题
    private static final String DIALOG_content = "dialog_content";//弹窗数据（list）
    private static final String DIALOG_CONFIRM = "dialog_confirm";//确认文案
    private static final String DIALOG_QITA = "dialog_qita";//其他文案

    private MyListView listView;
    private HotelDialogListCenterAdapter adapter;
    private TextView tvTitle, tvConfirm;//其他文案暂时没用
    private String titleText, confirmText, qitaText;
    private OnViewsClickListener listener;
    private OnViewsClickListener qitaClickListener;
    private List<DialogListBean> mDatas;
    private LinearLayout contentLayout;

    @Override
    protected int getDialogLayoutId() {
        return R.layout.hotel_fragment_list_center_dialog;
    }

    private ContentStyle style;

    public static HotelDialogListCenterFragment newInstance(Builder builder) {
        HotelDialogListCenterFragment dialogFragment = new HotelDialogListCenterFragment();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        // The cast needs a list class that implements Serializable, such as ArrayList, or it
        // throws ClassCastException; a null list passes through and is replaced in setViews.
        args.putSerializable(DIALOG_content, (Serializable) builder.lists);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        // The style is stored under the enum's class name, so onCreate must read it with the same
        // key.
        args.putSerializable(ContentStyle.class.getName(), builder.style);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titleText = getArguments().getString(DIALOG_TITLE);
            // This is an unchecked cast, so the stored object must really hold DialogListBean
            // items for the adapter to work.
            mDatas = (List<DialogListBean>) getArguments().getSerializable(DIALOG_content);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            qitaText = getArguments().getString(DIALOG_QITA);
            style = (ContentStyle) getArguments().getSerializable(ContentStyle.class.getName());
            // A builder that never called setContentStyle leaves style null, and it falls back to
            // MAX here, which keeps the layout's own height.
            if (null == style)
                style = ContentStyle.MAX;
        }
    }

    @Override
    protected void findViews(View v) {
        tvTitle = (TextView) v.findViewById(R.id.dialog_title_tv);
        tvConfirm = (TextView) v.findViewById(R.id.dialog_confirm_tv);
        listView = (MyListView) v.findViewById(R.id.dialog_list_view);
        contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);

        // Only MIN changes the size: the content area gets a fixed 200dp height, converted to
        // pixels by DensityUtils. MAX keeps whatever height the layout XML sets.
        if (style == ContentStyle.MIN) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(200);
            contentLayout.setLayoutParams(layoutParams);
        }

        tvTitle.setText(titleText);
        tvConfirm.setText(confirmText);
        // If the confirm text is null or empty, the button is removed from the layout, so only a
        // dialog with confirm text can fire onConfirmListener.
        tvConfirm.setVisibility(NiceUtil.isEmpty(confirmText) ? View.GONE : View.VISIBLE);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open, because
                // the close call sits inside this check.
                if (listener != null) {
                    listener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }
        });
    }

    @Override
    protected void setViews() {
        // A null list becomes an empty ArrayList, so the adapter never gets null and the dialog
        // just shows no rows.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter = new HotelDialogListCenterAdapter(getActivity(), mDatas);
        listView.setAdapter(adapter);
    }

    /*回调监听*/
    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    /*内容区域弹出的需求*/
    public enum ContentStyle {
        MIN, MAX;
    }

    public HotelDialogListCenterFragment setViewsClickListener(OnViewsClickListener viewsClickListener) {
        this.listener = viewsClickListener;
        return this;
    }

    /**
     * The qita listener is only held here and read back by callers; no view in this fragment calls
     * it.
     */
    public OnViewsClickListener getQitaListener() {
        return qitaClickListener;
    }

    public HotelDialogListCenterFragment setQitaListener(OnViewsClickListener listener) {
        this.qitaClickListener = listener;
        return this;
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        private String title;
        private String confirm;
        private String qita;
        private ContentStyle style;
        private List<DialogListBean> lists;

        /*设置样式*/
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

        public Builder setDialogConfirmText(String text) {
            this.confirm = text;
            return this;
        }

        public HotelDialogListCenterFragment build() {
            return newInstance(this);
        }

    }

}
