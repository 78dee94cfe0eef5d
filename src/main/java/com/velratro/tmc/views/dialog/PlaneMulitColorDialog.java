/*
 * Shows a fragment dialog with a title, an optional icon, up to two buttons and a body text in
 * which one or two given fragments are set bold, the primary fragment in a highlight colour.
 * Builder collects the settings, newInstance copies them into the arguments bundle, onCreate reads
 * them back into fields, findViews binds the views and wires the buttons, and setViews builds the
 * styled body with SpanUtils. The click listeners are attached afterwards through setters and live
 * only in fields, not in the bundle. getSp builds a separate multi-line price text from a list of
 * cabin entries.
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

public class PlaneMulitColorDialog extends BaseDialog {

    /**
     * Keys for the arguments bundle; each one is written in newInstance and read with the same key
     * in onCreate, so both sides must change together.
     */
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_content = "dialog_content";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";
    private static final String DIALOG_ISSHOWIMAGE = "isShowImage";
    private static final String DIALOG_SPAN_NEWCONTENTS = "DIALOG_SPAN_NEWCONTENTS";
    private static final String DIALOG_SPAN_CONTENT = "dialog_span_content";
    private static final String DIALOG_SPAN_CONTENT_TYPE = "dialog_span_content_type";


    private TextView contentTv;
    private TextView tvTitle;
    private Button tvConfirm;
    private Button ivCancle;

    private ImageView dialog_icon_tv;


    // 标题
    private String titleText;
    // 中间区域内容
    private List<DialogListBean> mDatas;

    private DialogListCenterAdapter adapter;
    // 确认按钮文字
    private String confirmText;
    //其他按钮文字
    private String qitaText;
    // 是否显示图标
    private boolean isShowImage = true;
    /**
     * Body text; when newContents is non-empty, every entry that setViews looks up must occur
     * inside it.
     */
    private String content;
    private ArrayList<String> newContents;
    // 确定事件监听器
    private OnViewsClickListener listener;
    /**
     * Listener for the second button, set through setQitaListener rather than the builder.
     */
    private OnViewsClickListener qitaListener;
    private ContentStyle style;
    /**
     * Styling mode for setViews: 0 highlights only the first entry of newContents, and 1 also
     * bolds a second entry when one is given. Missing values read back as 0.
     */
    private int type = 0;


    /**
     * Copies every builder setting into the bundle that getArgumentsBundle returns and attaches it
     * as the fragment arguments, so onCreate can restore the settings from there.
     */
    public static PlaneMulitColorDialog newInstance(Builder builder) {
        PlaneMulitColorDialog fragment = new PlaneMulitColorDialog();
        Bundle argumentsBundle = getArgumentsBundle(builder);
        argumentsBundle.putString(DIALOG_TITLE, builder.title);
        // The cast requires the list object itself to implement Serializable, otherwise it throws
        // ClassCastException; a null list is stored as null.
        argumentsBundle.putSerializable(DIALOG_content, (Serializable) builder.lists);
        argumentsBundle.putString(DIALOG_CONFIRM, builder.confirm);
        argumentsBundle.putString(DIALOG_QITA, builder.qita);
        argumentsBundle.putBoolean(DIALOG_ISSHOWIMAGE, builder.isShowImage);
        argumentsBundle.putSerializable(DIALOG_SPAN_NEWCONTENTS, builder.newContents);
        argumentsBundle.putString(DIALOG_SPAN_CONTENT, builder.content);
        argumentsBundle.putInt(DIALOG_SPAN_CONTENT_TYPE, builder.type);
        // The enum's class name serves as the key for the style entry.
        argumentsBundle.putSerializable(ContentStyle.class.getName(), builder.style);
        fragment.setArguments(argumentsBundle);
        return fragment;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_taxi_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            titleText = getArguments().getString(DIALOG_TITLE);
            // Unchecked cast; it relies on newInstance having stored a List of DialogListBean
            // under this key.
            mDatas = (List<DialogListBean>) getArguments().getSerializable(DIALOG_content);

            confirmText = getArguments().getString(DIALOG_CONFIRM);
            qitaText = getArguments().getString(DIALOG_QITA);
            newContents = getArguments().getStringArrayList(DIALOG_SPAN_NEWCONTENTS);
            content = getArguments().getString(DIALOG_SPAN_CONTENT);
            type = getArguments().getInt(DIALOG_SPAN_CONTENT_TYPE);
            // Defaults to true when the key is absent, matching the builder's default.
            isShowImage = getArguments().getBoolean(DIALOG_ISSHOWIMAGE, true);

            style = (ContentStyle) getArguments().getSerializable(ContentStyle.class.getName());
            // A builder that never called setContentStyle stores null, so MAX becomes the
            // effective default.
            if (style == null) {
                style = ContentStyle.MAX;
            }
        }
    }

    @Override
    protected void findViews(View view) {
        tvTitle = view.findViewById(R.id.title_tv);
        tvConfirm = view.findViewById(R.id.btn_submit);
        ivCancle = view.findViewById(R.id.btn_cancel);
        contentTv = view.findViewById(R.id.content_tv);
        dialog_icon_tv = view.findViewById(R.id.dialog_icon_tv);
        // The icon is removed from layout entirely with GONE rather than left as empty space.
        dialog_icon_tv.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        tvTitle.setText(titleText);
        tvConfirm.setText(confirmText);
        // The confirm button is hidden whenever NiceUtil.isEmpty reports the confirm text as
        // empty, so a dialog built without confirm text has no confirm button.
        tvConfirm.setVisibility((NiceUtil.isEmpty(confirmText)) ? View.GONE : View.VISIBLE);
        // The dialog closes only after a listener has run; with no listener set, a click does
        // nothing and the dialog stays open.
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmListener();
                closeDialogWithAnimation();
            }
        });
        // The second button follows the same rule as the confirm button: it is hidden when its
        // text is empty and only closes the dialog when qitaListener is set.
        ivCancle.setVisibility((NiceUtil.isEmpty(qitaText)) ? View.GONE : View.VISIBLE);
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
     * Builds the body text. It relies on findViews having already bound contentTv, and it reads
     * content, newContents and type as onCreate restored them.
     */
    @Override
    protected void setViews() {
        // Replaces a missing list with an empty one, so mDatas is non-null after this call.
        if (mDatas == null)
            mDatas = new ArrayList<>();
        SpanUtils spanUtils = new SpanUtils();
        // 将content中newContents对应的片段加粗，并把目标片段标红
        if (newContents != null && newContents.size() > 0) {
            // Example: content "请选择经济舱" and newContents ["经济舱"] give index 3, so "请选择" is appended
            // in the base colour, "经济舱" in bold highlight, and the empty tail "" in the base
            // colour.
            if (type == 0) {
                // The first entry must occur in content; if indexOf returns -1, substring throws
                // StringIndexOutOfBoundsException. Every lookup uses the first occurrence.
                int index = content.indexOf(newContents.get(0));
                spanUtils.append(content.substring(0, index))
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // The end index is recomputed with indexOf, which gives the same value as index,
                // so the segment runs from index to index plus the entry length.
                spanUtils.append(content.substring(index, content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                        .setForegroundColor(Color.parseColor("#D21478"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                        .setBold();
                spanUtils.append(content.substring(content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                contentTv.setText(spanUtils.create());
            } else if (type == 1) {
                // With only one entry, type 1 falls to the else branch, which styles the text the
                // same way as type 0.
                if (newContents.size() > 1) {
                    int firstIndex = content.indexOf(newContents.get(0));
                    int secondIndex = content.indexOf(newContents.get(1));
                    // The segments are appended in text order, but the first entry always gets the
                    // highlight colour and the second is only bold. Example: content "从北京到上海" with
                    // newContents ["上海","北京"] gives firstIndex 4 and secondIndex 1, so the output
                    // is "从" plain, "北京" bold, "到" plain, "上海" bold highlight, then "" plain.
                    if (firstIndex > secondIndex) {
                        spanUtils.append(content.substring(0, secondIndex))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(secondIndex, content.indexOf(newContents.get(1)) + newContents.get(1).length()))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                                .setBold();
                        // The gap between the two fragments; if they overlap, this start index
                        // passes the end index and substring throws.
                        spanUtils.append(content.substring(secondIndex + newContents.get(1).length(), firstIndex))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(firstIndex, content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                                .setForegroundColor(Color.parseColor("#D21478"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                                .setBold();
                        spanUtils.append(content.substring(content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                    } else {
                        spanUtils.append(content.substring(0, firstIndex))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(firstIndex, content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                                .setBold();
                        // The mirror of the other branch: the gap runs from the end of the first
                        // fragment to the start of the second.
                        spanUtils.append(content.substring(content.indexOf(newContents.get(0)) + newContents.get(0).length(), secondIndex))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                        spanUtils.append(content.substring(secondIndex, content.indexOf(newContents.get(1)) + newContents.get(1).length()))
                                .setForegroundColor(Color.parseColor("#D21478"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                                .setBold();
                        spanUtils.append(content.substring(content.indexOf(newContents.get(1)) + newContents.get(1).length()))
                                .setForegroundColor(Color.parseColor("#383F4F"))
                                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                    }
                } else {
                    int index = content.indexOf(newContents.get(0));
                    spanUtils.append(content.substring(0, index))
                            .setForegroundColor(Color.parseColor("#383F4F"))
                            .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                    spanUtils.append(content.substring(index, content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                            .setForegroundColor(Color.parseColor("#D21478"))
                            .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                            .setBold();
                    spanUtils.append(content.substring(content.indexOf(newContents.get(0)) + newContents.get(0).length()))
                            .setForegroundColor(Color.parseColor("#383F4F"))
                            .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                }
                // With a non-empty newContents and a type other than 0 or 1, no branch sets the
                // text, so contentTv keeps whatever the layout gave it.
                contentTv.setText(spanUtils.create());
            }
        } else {
            // Plain, unstyled text is used whenever newContents is null or empty, whatever the
            // type.
            contentTv.setText(content);
        }
    }

    /**
     * Builds a price comparison text from the entries, showing the current price (yPrice plus
     * jijianfei) next to the sale price of the first item in getPrices. The list must be
     * non-empty, because the first element is read before any size check.
     */
    private SpannableStringBuilder getSp(ArrayList<MustLowCangWei> isChoosedInfos) {

        SpanUtils spu = new SpanUtils();

        // Only the first entry's isWF flag chooses the layout. When it is true, every entry gets
        // its own block headed by its origin and destination cities; when it is false, only entry
        // 0 is shown, with no route line.
        if (isChoosedInfos.get(0).isWF()) {
            for (int i = 0; i < isChoosedInfos.size(); i++) {
                // Two line breaks separate consecutive blocks, so no separator comes before the
                // first block.
                if (i > 0) {
                    spu.appendLine();
                    spu.appendLine();
                }
                // The route heading and the notice below it use size 32, while the price lines use
                // 28; mm2px turns these mm values into pixels for the current screen.
                spu.appendLine(isChoosedInfos.get(i).getOrgcityname() + " — " + isChoosedInfos.get(i).getDstcityname())
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32));
                spu.appendLine("当前航班此舱位还有更低价格")
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32));
                spu.append("当前价格：").setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // The small offset added before formatting pushes values that sit exactly on a
                // half cent away from DecimalFormat's default half-even rounding. Example: 0.125
                // would format to "0.12", but 0.125001 formats to "0.13".
                spu.append("¥" + new DecimalFormat("0.00").format(isChoosedInfos.get(i).getyPrice() + isChoosedInfos.get(i).getJijianfei() + 0.000001))
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spu.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // Line break between the current price line and the lower price line within one
                // block.
                spu.appendLine();
                spu.append("更低价格：").setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                // The lower price is taken only from the first entry of getPrices(); that entry
                // must have a non-null sale price, or doubleValue() throws.
                spu.append("¥" + new DecimalFormat("0.00").format(isChoosedInfos.get(i).getPrices().get(0).getSalePrice().doubleValue() + 0.000001))
                        .setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
                spu.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F"))
                        .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));


            }
        } else {
            // The non-WF layout reads only index 0, so any further entries are ignored.
            spu.appendLine("当前航班此舱位还有更低价格")
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 32));
            spu.append("当前价格：").setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spu.append("¥" + new DecimalFormat("0.00").format(isChoosedInfos.get(0).getyPrice() + isChoosedInfos.get(0).getJijianfei() + 0.000001))
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spu.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spu.appendLine();
            spu.append("更低价格：").setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            // The same rounding offset and first-price rule as in the WF branch apply here.
            spu.append("¥" + new DecimalFormat("0.00").format(isChoosedInfos.get(0).getPrices().get(0).getSalePrice().doubleValue() + 0.000001))
                    .setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
            spu.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F"))
                    .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28));
        }
        return spu.create();
    }


    /**
     * Body style stored in the arguments bundle; onCreate falls back to MAX when it is not set.
     */
    public enum ContentStyle {
        MIN,
        MAX
    }


    /**
     * 设置Dialog的点击事件接口
     */
    public interface OnViewsClickListener {
        /**
         * Shared by both buttons; each one closes the dialog after calling this.
         */
        void onConfirmListener();
    }

    /**
     * Sets the confirm button's listener and returns this, so the call can be chained after
     * build().
     */
    public PlaneMulitColorDialog setViewsClickListener(OnViewsClickListener viewsClickListener) {
        this.listener = viewsClickListener;
        return this;
    }

    /**
     * Dialog建造者
     * 通过设置属性，创建Dialog
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        // 标题
        private String title;
        // 中间区域内容
        private List<DialogListBean> lists;
        // 确认按钮文字
        private String confirm;
        //其他按钮文字
        private String qita;
        // 是否显示图标
        private boolean isShowImage = true;
        /**
         * Body text; it is set through the String overload of setNewContents.
         */
        private String content;
        private ArrayList<String> newContents;
        private ContentStyle style;
        /**
         * Left at 0 unless setType is called, which selects single-fragment styling.
         */
        private int type;

        /**
         * Only 0 and 1 produce styled text in setViews.
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * This overload sets the body text, not the fragments to emphasise; despite sharing a name
         * with the list overload, it writes content.
         */
        public Builder setNewContents(String content) {
            this.content = content;
            return this;
        }

        /**
         * Sets the fragments to emphasise, each of which must appear in the body text; the first
         * one gets the highlight colour.
         */
        public Builder setNewContents(ArrayList<String> newContents) {
            this.newContents = newContents;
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

        /**
         * Text for the second button; leaving it null or empty hides that button.
         */
        public Builder setDialogQita(String qita) {
            this.qita = qita;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The list must implement Serializable for newInstance's cast to succeed.
         */
        public Builder setDialogDatas(List<DialogListBean> lists) {
            this.lists = lists;
            return this;
        }


        /**
         * Leaving this null or empty hides the confirm button.
         */
        public Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }


        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public PlaneMulitColorDialog build() {
            return PlaneMulitColorDialog.newInstance(this);
        }
    }

    public OnViewsClickListener getQitaListener() {
        return qitaListener;
    }

    /**
     * Sets the second button's listener and returns this for chaining. Like the confirm listener,
     * it is kept only in a field and is not stored in the arguments bundle.
     */
    public PlaneMulitColorDialog setQitaListener(OnViewsClickListener qitaListener) {
        this.qitaListener = qitaListener;
        return this;
    }
}
