/*
 * Builds a message dialog with an optional icon, a title, up to two buttons and a body text in
 * which one or two given phrases can be drawn bold in a second color. The Builder collects the
 * settings, newInstance packs them into the fragment arguments, and onCreate reads them back into
 * fields. findViews and setViews then bind those fields to the layout, so they depend on onCreate
 * having run first. Each button runs a listener held in a field and then closes the dialog with
 * animation. getSp separately builds a spanned text comparing a current fare with a lower fare for
 * one or more routes.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.AirPatInfo;
import com.velratro.tmc.plane.bean.MustLowCangWei;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.dialog.dialog.DialogListCenterAdapter;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlaneOneColorDialog extends BaseDialog {
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_CONFIRM_COLOR = "dialog_confirm_color";
    private static final String DIALOG_QITA = "dialog_qita";
    private static final String DIALOG_content = "dialog_content";
    private static final String DIALOG_SPAN_NEWCONTENTS = "DIALOG_SPAN_NEWCONTENTS";
    private static final String DIALOG_SPAN_CONTENT = "dialog_span_content";
    private static final String DIALOG_SPAN_CONTENT_TYPE = "dialog_span_content_type";
    private static final String DIALOG_ISSHOWIMAGE = "isShowImage";

    private Button tvConfirm;
    private Button ivCancle;
    private TextView tvTitle;
    private List<DialogListBean> mDatas;
    private String confirmText;
    private String qitaText;
    private String titleText;
    /**
     * Defaults to true, and onCreate also falls back to true when the argument is absent, so the
     * icon shows unless the builder turned it off.
     */
    private boolean isShowImage = true;
    /**
     * Selects how setViews highlights phrases: 0 marks one phrase, 1 marks one or two, and any
     * other value leaves the body text unset when phrases are given.
     */
    private int type = 0;
    private TextView contentTv;
    /**
     * Zero means keep the layout's button look; any other value is passed to getDrawable as a
     * drawable resource id for the confirm button's background.
     */
    private int confirmColor;
    private String content;
    private ArrayList<String> newContents;
    private ContentStyle style;
    /**
     * Both listeners live only in fields and are not written to the arguments, so a recreated
     * instance has none until they are set again.
     */
    private OnViewsClickListener listener;
    private OnViewsClickListener qitaListener;
    private DialogListCenterAdapter adapter;
    private ImageView dialog_icon_tv;

    /**
     * Starts from the Bundle returned by getArgumentsBundle(builder) and adds this dialog's keys,
     * so everything except the listeners survives fragment recreation.
     */
    public static PlaneOneColorDialog newInstance(Builder builder) {
        PlaneOneColorDialog dialog = new PlaneOneColorDialog();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        // The cast throws ClassCastException if the list given to setDialogDatas is not
        // Serializable; a null list is stored as null.
        args.putSerializable(DIALOG_content, (Serializable) builder.lists);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        args.putBoolean(DIALOG_ISSHOWIMAGE, builder.isShowImage);
        args.putSerializable(DIALOG_SPAN_NEWCONTENTS, builder.newContents);
        args.putString(DIALOG_SPAN_CONTENT, builder.content);
        args.putInt(DIALOG_SPAN_CONTENT_TYPE, builder.type);
        // The enum's class name serves as the key for the style value.
        args.putSerializable(ContentStyle.class.getName(), builder.style);
        args.putInt(DIALOG_CONFIRM_COLOR, builder.confirmcolor);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titleText = getArguments().getString(DIALOG_TITLE);
            mDatas = (List<DialogListBean>) getArguments().getSerializable(DIALOG_content);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            confirmColor = getArguments().getInt(DIALOG_CONFIRM_COLOR);
            qitaText = getArguments().getString(DIALOG_QITA);
            newContents = getArguments().getStringArrayList(DIALOG_SPAN_NEWCONTENTS);
            content = getArguments().getString(DIALOG_SPAN_CONTENT);
            type = getArguments().getInt(DIALOG_SPAN_CONTENT_TYPE);
            isShowImage = getArguments().getBoolean(DIALOG_ISSHOWIMAGE, true);
            style = (ContentStyle) getArguments().getSerializable(ContentStyle.class.getName());
            // A missing style falls back to MAX.
            if (style == null) style = ContentStyle.MAX;
        }
    }

    @Override
    protected void findViews(View v) {
        tvTitle = v.findViewById(R.id.title_tv);
        tvConfirm = v.findViewById(R.id.btn_submit);
        ivCancle = v.findViewById(R.id.btn_cancel);
        contentTv = v.findViewById(R.id.content_tv);
        dialog_icon_tv = v.findViewById(R.id.dialog_icon_tv);
        dialog_icon_tv.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        tvTitle.setText(titleText);
        tvConfirm.setText(confirmText);
        // When a background resource is set, the text color is also switched to the color_007aff
        // resource.
        if (confirmColor != 0) {
            tvConfirm.setTextColor(getResources().getColor(R.color.color_007aff));
            tvConfirm.setBackground(getResources().getDrawable(confirmColor));
        }

        // An empty confirm label hides the button instead of showing a blank one.
        tvConfirm.setVisibility(NiceUtil.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        tvConfirm.setOnClickListener(view -> {
            // With no listener set, tapping confirm does nothing and the dialog stays open.
            if (listener != null) {
                listener.onConfirmListener();
                closeDialogWithAnimation();
            }
        });
        // The second button is shown only when a label is given, and like confirm it closes the
        // dialog only if its listener is set.
        ivCancle.setVisibility(!NiceUtil.isEmpty(qitaText) ? View.VISIBLE : View.GONE);
        ivCancle.setText(qitaText);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != qitaListener) {
                    qitaListener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }
        });

    }

    @Override
    protected void setViews() {
        // Replaces a missing list with an empty one.
        if (mDatas == null) mDatas = new ArrayList<>();
        SpanUtils spanUtils = new SpanUtils();
        // With no phrases, the body is shown as plain text; with phrases, content must be non-null
        // and contain each phrase, otherwise indexOf returns -1 and substring throws.
        if (newContents != null && newContents.size() > 0) {
            // type 0 highlights the first phrase; type 1 highlights the first and (if given) the second phrase
            if (type == 0) {
                // Only the first occurrence is marked; later repeats stay plain.
                int start = content.indexOf(newContents.get(0));
                // Every segment uses a size of 28 converted from AutoSize mm units to pixels;
                // highlighted segments differ only by color and bold.
                spanUtils.append(content.substring(0, start)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spanUtils.append(content.substring(start, start + newContents.get(0).length())).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28)).setBold();
                spanUtils.append(content.substring(start + newContents.get(0).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                contentTv.setText(spanUtils.create());
            } else if (type == 1) {
                if (newContents.size() > 1) {
                    // s is the first match of phrase 0 and e is the last match of phrase 1; the
                    // two matches must not overlap, or a middle substring gets start after end and
                    // throws.
                    int s = content.indexOf(newContents.get(0));
                    int e = content.lastIndexOf(newContents.get(1));
                    // Phrase 1 comes first in the text. For "pay 100 by 5pm" with phrases ["5pm",
                    // "100"], s=11 and e=4, giving plain "pay ", bold "100", plain " by ", bold
                    // "5pm" and an empty tail.
                    if (s > e) {
                        spanUtils.append(content.substring(0, e)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(e, e + newContents.get(1).length())).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28)).setBold();
                        spanUtils.append(content.substring(e + newContents.get(1).length(), s)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(s, s + newContents.get(0).length())).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28)).setBold();
                        spanUtils.append(content.substring(s + newContents.get(0).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                    } else {
                        spanUtils.append(content.substring(0, s)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(s, s + newContents.get(0).length())).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28)).setBold();
                        spanUtils.append(content.substring(s + newContents.get(0).length(), e)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(e, e + newContents.get(1).length())).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28)).setBold();
                        spanUtils.append(content.substring(e + newContents.get(1).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                    }
                } else {
                    // With only one phrase, type 1 renders the same way as type 0.
                    int s = content.indexOf(newContents.get(0));
                    spanUtils.append(content.substring(0, s)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                    spanUtils.append(content.substring(s, s + newContents.get(0).length())).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28)).setBold();
                    spanUtils.append(content.substring(s + newContents.get(0).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                }
                contentTv.setText(spanUtils.create());
            }
        } else {
            contentTv.setText(content);
        }
    }

    /**
     * Requires a non-empty list in which each entry has at least one price, since get(0) is read
     * without checks.
     */
    private SpannableStringBuilder getSp(ArrayList<MustLowCangWei> perDatas) {
        SpanUtils spanUtils = new SpanUtils();
        // The first entry's flag decides the layout for the whole list: when set, every entry gets
        // its own block headed by origin and destination city names; otherwise only entry 0 is
        // shown, without a route line.
        if (perDatas.get(0).isWF()) {
            for (int i = 0; i < perDatas.size(); i++) {
                // Two line breaks put a blank line between route blocks.
                if (i > 0) {
                    spanUtils.appendLine();
                    spanUtils.appendLine();
                }
                spanUtils.appendLine(perDatas.get(i).getOrgcityname() + " — " + perDatas.get(i).getDstcityname()).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32));
                spanUtils.appendLine("当前航班此舱位还有更低价格").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32));
                // The current price is yPrice plus jijianfei. For 1200 and 50 it prints
                // "¥1250.00", as DecimalFormat "0.00" always gives two decimals.
                spanUtils.append("当前价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // the small offset keeps values like x.xx5 from rounding down
                spanUtils.append("¥" + new DecimalFormat("0.00").format(perDatas.get(i).getyPrice() + perDatas.get(i).getJijianfei() + 0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spanUtils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spanUtils.appendLine();
                spanUtils.append("更低价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // The lower price is the sale price of the first entry in getPrices, converted
                // with doubleValue before formatting.
                spanUtils.append("¥" + new DecimalFormat("0.00").format(perDatas.get(i).getPrices().get(0).getSalePrice().doubleValue() + 0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spanUtils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            }
        } else {
            spanUtils.appendLine("当前航班此舱位还有更低价格").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32));
            spanUtils.append("当前价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.append("¥" + new DecimalFormat("0.00").format(perDatas.get(0).getyPrice() + perDatas.get(0).getJijianfei() + 0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.appendLine();
            spanUtils.append("更低价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.append("¥" + new DecimalFormat("0.00").format(perDatas.get(0).getPrices().get(0).getSalePrice().doubleValue() + 0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spanUtils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
        }
        return spanUtils.create();
    }

    /**
     * Returns this so the listener can be chained after build().
     */
    public PlaneOneColorDialog setViewsClickListener(OnViewsClickListener viewsClickListener) {
        listener = viewsClickListener;
        return this;
    }

    public OnViewsClickListener getQitaListener() {
        return qitaListener;
    }

    public PlaneOneColorDialog setQitaListener(OnViewsClickListener qitaListener) {
        this.qitaListener = qitaListener;
        return this;
    }

    /**
     * onCreate uses MAX when no style was given.
     */
    public enum ContentStyle {
        MIN, MAX;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_taxi_dialog;
    }

    /**
     * Each setter returns the builder for chaining, and build() hands it to newInstance, so values
     * set after build() have no effect on that dialog.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        private String title;
        private String content;
        private String confirm;
        private String qita;
        private List<DialogListBean> lists;
        private ArrayList<String> newContents;
        private ContentStyle style;
        private boolean isShowImage = true;
        /**
         * Passed on unchanged as a drawable resource id, and zero keeps the default button look.
         */
        private int confirmcolor;
        private int type;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * This overload sets the body text, while the list overload sets the phrases to highlight
         * inside it.
         */
        public Builder setNewContents(String content) {
            this.content = content;
            return this;
        }

        public Builder setNewContents(ArrayList<String> list) {
            this.newContents = list;
            return this;
        }

        public Builder setIsShowImage(boolean isShowImage) {
            this.isShowImage = isShowImage;
            return this;
        }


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

        public Builder setDialogDatas(List<DialogListBean> datas) {
            this.lists = datas;
            return this;
        }

        public Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setDialogConfirmColor(int color) {
            this.confirmcolor = color;
            return this;

        }

        public PlaneOneColorDialog build() {
            return PlaneOneColorDialog.newInstance(this);
        }
    }

    /**
     * The same interface is used for both the confirm and the second button.
     */
    public interface OnViewsClickListener {
        void onConfirmListener();
    }

}
