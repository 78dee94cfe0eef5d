/*
 * Builds a dialog fragment whose body text comes from one of four sources: a string callback
 * placed inside a fixed contact message, a callback returning fare entries shown as current versus
 * lower price, a three-part highlighted string list, or the joined text of a list of beans. The
 * Builder only collects values. newInstance copies them into the arguments bundle, onCreate reads
 * them back into fields, findViews binds the title, image and two buttons, and setViews picks the
 * body. Click listeners are held only in fields set on the fragment, never in the bundle. Each
 * button hides when its text is empty and closes the dialog only when its listener is set.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.MustLowCangWei;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.dialog.dialog.DialogListCenterAdapter;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DialogTaxiFragment extends BaseDialog {

    /**
     * Bundle keys shared by newInstance and onCreate. The style has no constant here and is stored
     * under ContentStyle's class name.
     */
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_content = "dialog_content";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";
    private static final String DIALOG_SPAN_CONTENT = "dialog_span_content";
    /**
     * Holds the fare-list callback read into contentSpanCallBack, while DIALOG_SPAN_CONTENT holds
     * the plain string callback.
     */
    private static final String DIALOG_SPAN_CONTENTC = "dialog_span_contentccc";
    private static final String DIALOG_SPAN_NEWCONTENTS = "DIALOG_SPAN_NEWCONTENTS";
    private static final String DIALOG_ISSHOWIMAGE = "isShowImage";

    /**
     * onCreate treats a missing style as MAX.
     */
    public enum ContentStyle {
        MIN, MAX
    }

    /**
     * Setters only store a value and return the builder for chaining. isShowImage starts true and
     * every other field starts null. build forwards to newInstance.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title;
        private List<DialogListBean> lists;
        private String confirm;
        private String qita;
        private ContentStyle style;
        private IFunction.Null<String> contentCallBack;
        private IFunction.Null<ArrayList<MustLowCangWei>> confirmSpan;
        /**
         * When this is the chosen body source, setViews reads entries 0 to 2, so the list needs at
         * least three.
         */
        private ArrayList<String> newContents;
        private boolean isShowImage = true;

        /**
         * The list this callback returns must be non-empty, because getSp reads element 0 to
         * choose its layout.
         */
        public Builder setContentSpanCallBack(IFunction.Null<ArrayList<MustLowCangWei>> span) {
            confirmSpan = span;
            return this;
        }


        public Builder setContentCallBack(IFunction.Null<String> span) {
            contentCallBack = span;
            return this;
        }

        public Builder setNewContents(ArrayList<String> contents) {
            newContents = contents;
            return this;
        }


        public Builder setIsShowImage(boolean isShowImageInner) {
            isShowImage = isShowImageInner;
            return this;
        }

        public Builder setContentStyle(ContentStyle cstyle) {
            style = cstyle;
            return this;
        }

        public Builder setDialogQita(String qitaInner) {
            qita = qitaInner;
            return this;
        }

        public Builder setDialogTitle(String titleInner) {
            title = titleInner;
            return this;
        }

        public Builder setDialogDatas(List<DialogListBean> listsInner) {
            lists = listsInner;
            return this;
        }

        public Builder setDialogConfirmText(String confirmInner) {
            confirm = confirmInner;
            return this;
        }


        public DialogTaxiFragment build() {
            return newInstance(this);
        }
    }

    /**
     * Starts from the bundle the base class builds from the builder, then adds this class's
     * values. lists is cast to Serializable, so a List implementation that is not Serializable
     * throws ClassCastException here. A null list passes the cast.
     */
    public static DialogTaxiFragment newInstance(Builder builder) {
        DialogTaxiFragment fragment = new DialogTaxiFragment();
        Bundle bundle = getArgumentsBundle(builder);
        bundle.putString(DIALOG_TITLE, builder.title);
        Serializable lists = (Serializable) builder.lists;
        bundle.putSerializable(DIALOG_content, lists);
        bundle.putString(DIALOG_CONFIRM, builder.confirm);
        bundle.putString(DIALOG_QITA, builder.qita);
        bundle.putBoolean(DIALOG_ISSHOWIMAGE, builder.isShowImage);
        bundle.putSerializable(DIALOG_SPAN_CONTENTC, builder.confirmSpan);
        bundle.putSerializable(DIALOG_SPAN_NEWCONTENTS, builder.newContents);
        bundle.putSerializable(DIALOG_SPAN_CONTENT, builder.contentCallBack);
        bundle.putSerializable(ContentStyle.class.getName(), builder.style);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String titleText;
    private List<DialogListBean> mDatas;
    private String confirmText;
    private ContentStyle style;
    private IFunction.Null<String> contentCallBack;
    private IFunction.Null<ArrayList<MustLowCangWei>> contentSpanCallBack;
    private String qitaText;
    private ArrayList<String> newContents;
    private Button tvConfirm;
    private Button ivCancle;
    private TextView tvTitle;
    private TextView contentTv;
    private DialogListCenterAdapter adapter;
    /**
     * Set after construction through the setters below and kept only here, so they are not part of
     * the arguments bundle.
     */
    private OnViewsClickListener listener;
    private OnViewsClickListener qitaListener;
    private boolean isShowImage = true;
    private ImageView dialog_icon_tv;

    public DialogTaxiFragment() {
    }

    public interface OnViewsClickListener {
        void onConfirmListener();
    }

    public DialogTaxiFragment setViewsClickListener(OnViewsClickListener listenerInner) {
        listener = listenerInner;
        return this;
    }

    public OnViewsClickListener getQitaListener() {
        return qitaListener;
    }

    public DialogTaxiFragment setQitaListener(OnViewsClickListener listener) {
        qitaListener = listener;
        return this;
    }

    /**
     * Reads back every value newInstance stored. getBoolean falls back to true to match the
     * builder default. If there are no arguments, every field keeps its default and setViews later
     * shows an empty bean list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titleText = getArguments().getString(DIALOG_TITLE);
            mDatas = (List<DialogListBean>) getArguments().getSerializable(DIALOG_content);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            contentCallBack = (IFunction.Null<String>) getArguments().getSerializable(DIALOG_SPAN_CONTENT);
            contentSpanCallBack = (IFunction.Null<ArrayList<MustLowCangWei>>) getArguments().getSerializable(DIALOG_SPAN_CONTENTC);
            qitaText = getArguments().getString(DIALOG_QITA);
            // Stored with putSerializable but read with getStringArrayList, which works because
            // the stored value is an ArrayList of strings.
            newContents = getArguments().getStringArrayList(DIALOG_SPAN_NEWCONTENTS);
            isShowImage = getArguments().getBoolean(DIALOG_ISSHOWIMAGE, true);
            style = (ContentStyle) getArguments().getSerializable(ContentStyle.class.getName());
            if (style == null)
                style = ContentStyle.MAX;
        }

    }

    @Override
    protected void findViews(View parentView) {
        tvTitle = (TextView) parentView.findViewById(R.id.title_tv);
        tvConfirm = (Button) parentView.findViewById(R.id.btn_submit);
        ivCancle = (Button) parentView.findViewById(R.id.btn_cancel);
        contentTv = parentView.findViewById(R.id.content_tv);


        dialog_icon_tv = parentView.findViewById(R.id.dialog_icon_tv);
        // The icon is hidden with GONE, so it takes no space when the builder turned it off.
        dialog_icon_tv.setVisibility(isShowImage ? View.VISIBLE : View.GONE);


        tvTitle.setText(titleText);
        tvConfirm.setText(confirmText);
        // The confirm button is hidden whenever NiceUtil.isEmpty reports its text as empty, so a
        // dialog built without confirm text shows no confirm button.
        tvConfirm.setVisibility(NiceUtil.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        // With no listener set, a click does nothing and the dialog stays open. With a listener,
        // the listener runs first and then the dialog closes with animation.
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmListener();
                closeDialogWithAnimation();
            }
        });
        // The second button is shown only when qitaText is non-empty. Its listener uses the same
        // OnViewsClickListener type, so onConfirmListener is also called for this button.
        ivCancle.setVisibility(!NiceUtil.isEmpty(qitaText) ? View.VISIBLE : View.GONE);
        ivCancle.setText(qitaText);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qitaListener != null) {
                    qitaListener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }
        });


    }

    /**
     * Body priority is contentCallBack, then contentSpanCallBack, then newContents, then the
     * joined beans. Only the first non-null source is shown, although the bean text is always
     * built.
     */
    @Override
    protected void setViews() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Each bean adds its SpannableStringBuilder when present, which keeps its spans, and its
        // plain name otherwise. For example, a bean named "A" with no spannable followed by a bean
        // with spannable "B" gives "AB", with no separator.
        for (int i = 0; i < mDatas.size(); i++) {
            sb.append(mDatas.get(i).getSpannableStringBuilder() == null ? mDatas.get(i).getName() : mDatas.get(i).getSpannableStringBuilder());
        }

        if (contentCallBack != null) {
            // A fixed sentence in #383F4F, with the value from contentCallBack.getNew inserted in
            // #D21478 between its two parts.
            Spanned sp = new SpanUtils().append("为保护您的隐私，已对双方手机号进行加密，请使用")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .append(contentCallBack.getNew())
                    .setForegroundColor(Color.parseColor("#D21478"))
                    .append("联系司机。")
                    .setForegroundColor(Color.parseColor("#383F4F")).create();
            contentTv.setText(sp);
        } else if (contentSpanCallBack != null) {
            // getSp needs the returned list to be non-empty.
            contentTv.setText(getSp(contentSpanCallBack.getNew()));
        } else if (newContents != null) {
            // Uses entries 0, 1 and 2, with the middle entry in the accent color. Fewer than three
            // entries throws IndexOutOfBoundsException, and extra entries are ignored.
            Spanned sp = new SpanUtils()
                    .append(newContents.get(0)).setForegroundColor(Color.parseColor("#383F4F"))
                    .append(newContents.get(1)).setForegroundColor(Color.parseColor("#D21478"))
                    .append(newContents.get(2)).setForegroundColor(Color.parseColor("#383F4F"))
                    .create();
            contentTv.setText(sp);
        } else {
            contentTv.setText(sb);
        }
    }

    /**
     * The first element's isWF flag picks the layout for the whole list. When it is true, every
     * element gets a centered bold route header, the headline and two price rows. When it is
     * false, only element 0 is shown, with no route header. Headline text is 32 mm and price rows
     * are 28 mm, converted to pixels through AutoSizeUtils.mm2px.
     */
    private SpannableStringBuilder getSp(ArrayList<MustLowCangWei> list) {
        SpanUtils spanUtils = new SpanUtils();
        if (list.get(0).isWF()) {
            for (int i = 0; i < list.size(); i++) {
                // Before every block after the first, the first break ends the previous block's
                // last price row, which has no trailing newline. The second break leaves an empty
                // line between blocks.
                if (i > 0) {
                    spanUtils.appendLine();
                    spanUtils.appendLine();
                }
                // The header is origin city and name, a dash, then destination city and arrival
                // name, all inside brackets.
                spanUtils.appendLine("【" + list.get(i).getOrgcityname() + list.get(i).getOrgname() + " — " + list.get(i).getDstcityname() + list.get(i).getArriname() + "】")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32))
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .setBold();

                spanUtils.appendLine("当前航班此舱位还有更低价格")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32))
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .setBold();
                // An empty centered line separates the headline from the price rows.
                spanUtils.appendLine()
                        .setAlign(Layout.Alignment.ALIGN_CENTER);
                // The current price is getyPrice plus getJijianfei plus the epsilon, formatted to
                // two decimals. For example, 850 and 50 give 900.000001, which prints as ¥900.00.
                spanUtils.append("当前价格：")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // small epsilon keeps binary floating error from rounding the price down
                spanUtils.append("¥" + new DecimalFormat("0.00").format(list.get(i).getyPrice() + list.get(i).getJijianfei() + 0.000001))
                        .setForegroundColor(Color.parseColor("#D21478"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spanUtils.append("(含税)/人")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // A line break ends the current-price row, so the lower price starts on its own
                // line.
                spanUtils
                        .appendLine()
                        .setAlign(Layout.Alignment.ALIGN_CENTER);

                spanUtils.append("更低价格：")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // The lower fare is the first entry of getPrices, so each
                // element needs at least one price. The same epsilon is added here as
                // for the current price. For example, a sale price stored as 12.3449999… formats
                // as 12.35 instead of 12.34.
                spanUtils.append("¥" + new DecimalFormat("0.00").format(list.get(i).getPrices().get(0).getSalePrice().doubleValue() + 0.000001))
                        .setForegroundColor(Color.parseColor("#D21478"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spanUtils.append("(含税)/人")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            }
        } else {
            // Single-entry layout: only element 0 is read, whatever the list's size, and no route
            // header is shown.
            spanUtils.appendLine("当前航班此舱位还有更低价格")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32))
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .setBold();

            spanUtils.appendLine()
                    .setAlign(Layout.Alignment.ALIGN_CENTER);
            spanUtils.append("当前价格：")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            // The same sum as in the loop, taken from element 0 only. For example, 1200.5 and 50
            // give ¥1250.50.
            spanUtils.append("¥" + new DecimalFormat("0.00").format(list.get(0).getyPrice() + list.get(0).getJijianfei() + 0.000001))
                    .setForegroundColor(Color.parseColor("#D21478"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.append("(含税)/人")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));

            spanUtils
                    .appendLine()
                    .setAlign(Layout.Alignment.ALIGN_CENTER);

            spanUtils.append("更低价格：")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            // The lower fare is element 0's first price, with its sale price converted to double
            // and the same epsilon added.
            spanUtils.append("¥" + new DecimalFormat("0.00").format(list.get(0).getPrices().get(0).getSalePrice().doubleValue() + 0.000001))
                    .setForegroundColor(Color.parseColor("#D21478"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.append("(含税)/人")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));

        }


        // Returns the built text with all spans applied. The last price row ends without a line
        // break.
        return spanUtils.create();
    }

    /**
     * The layout must contain every id that findViews looks up: title_tv, btn_submit, btn_cancel,
     * content_tv and dialog_icon_tv. Otherwise a lookup returns null and the first call on that
     * view throws.
     */
    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_taxi_dialog;
    }

}
