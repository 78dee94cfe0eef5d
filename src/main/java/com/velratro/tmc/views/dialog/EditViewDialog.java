/*
 * Shows an editable text prompt as a full-screen dialog fragment, with the text optionally
 * pre-styled so one or two substrings stand out in bold accent color. Builder gathers the
 * settings, build() passes them through newInstance into the argument Bundle, and onCreate reads
 * them back into fields. The fragment lifecycle then drives the work: onCreateView inflates,
 * onViewCreated wires the views and plays the entry animation, onActivityCreated fills the text,
 * and onStart sizes the window. On confirm, the typed text is copied into editContent before the
 * listener runs, and the dialog then closes through a guarded exit animation. The listeners live
 * only in fields, never in the Bundle.
 */
package com.velratro.tmc.views.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.MustLowCangWei;
import com.velratro.tmc.utils.AnimationUtil;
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

public class EditViewDialog extends DialogFragment {
    /**
     * Stays "" until the confirm button is tapped; it is assigned just before
     * listener.onConfirmListener() runs, so the callback can read the typed text from this
     * instance.
     */
    public String editContent="";//编辑内容回显

    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_content = "dialog_content";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_QITA = "dialog_qita";
    private static final String DIALOG_SPAN_NEWCONTENTS = "DIALOG_SPAN_NEWCONTENTS";
    private static final String DIALOG_SPAN_CONTENT = "dialog_span_content";
    private static final String DIALOG_SPAN_CONTENT_TYPE = "dialog_span_content_type";
    private static final String DIALOG_ISSHOWIMAGE = "isShowImage";

    private TextView tvTitle;
    private Button tvConfirm;
    private Button ivCancle;
    private EditText contentTv;

    private String content;
    /**
     * These are the substrings of content to highlight; setViews only reads the first two entries.
     */
    private ArrayList<String> newContents;

    private List<DialogListBean> mDatas;
    private OnViewsClickListener listener;
    /**
     * This listener uses the same interface as the confirm listener but is fired by the second
     * button, the one shown only when qitaText is non-empty.
     */
    private OnViewsClickListener qitaListener;
    private View view;

    private String titleText;
    private String confirmText;
    private String qitaText;
    private boolean isShowImage=true;
    private int type=0;
    private ContentStyle style;
    private int animationType;
    private int gravityType;
    private boolean noCloseDialog = false;//是否屏蔽点击外部时或者返回键可以关闭对话框 true不可以关闭   false 可以关闭

    private DialogListCenterAdapter adapter;
    /**
     * This is the re-entry guard for closeDialogWithAnimation; it is true from the first close
     * request until the exit animation finishes.
     */
    private boolean isAnimation = false;

    public EditViewDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // newInstance never writes these three keys, so they fall back to 0, 0 and false:
            // bottom animation, and a dialog that can be cancelled.
            animationType = arguments.getInt("animationType");
            gravityType = arguments.getInt("gravityType");
            noCloseDialog = arguments.getBoolean("noCloseDialog", false);

            titleText = arguments.getString(DIALOG_TITLE);
            mDatas = (List<DialogListBean>) arguments.getSerializable(DIALOG_content);
            confirmText = arguments.getString(DIALOG_CONFIRM);
            qitaText=arguments.getString(DIALOG_QITA);
            newContents = arguments.getStringArrayList(DIALOG_SPAN_NEWCONTENTS);
            content = arguments.getString(DIALOG_SPAN_CONTENT);
            type = arguments.getInt(DIALOG_SPAN_CONTENT_TYPE);
            isShowImage = arguments.getBoolean(DIALOG_ISSHOWIMAGE,true);
            style = (ContentStyle) arguments.getSerializable(ContentStyle.class.getName());
            // A Builder that never calls setContentStyle stores null, which lands here as MAX.
            if(style==null)style = ContentStyle.MAX;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() is non-null only when the fragment is shown as a dialog. The no-title
        // feature must be requested before any content is placed in the dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(getDialogLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews attaches the TextWatcher before setViews fills the text, so that first setText
        // already updates the confirm button state.
        findViews(view);
        //动画设置
        showDialogWithAnimation(view, animationType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is fully wired by this point, because onViewCreated ran findViews first;
        // setViews can therefore write into contentTv.
        setViews();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //通过DialogFragment也可以来显示对话框，只是DialogFragment框架自行显示出来的。
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the full-screen size and the cancel flags are applied again each
        // time the fragment becomes visible.
        setDialogStyle();
    }

    private void setDialogStyle() {
        //设置宽高为屏幕宽高
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // The window is stretched to the display size in pixels. The zero padding and the
        // transparent background below keep the default dialog frame from showing around the
        // inflated layout.
        wlp.width = dm.widthPixels;
        wlp.height = dm.heightPixels;

        window.setAttributes(wlp);
        View decorView = window.getDecorView();
        //去掉Dialog默认的padding
        decorView.setPadding(0, 0, 0, 0);

        //设置dialog默认的背景透明
        decorView.setBackground(new ColorDrawable(0));

        // When noCloseDialog is false nothing is changed here, so the dialog keeps its default
        // behavior of closing on back press or an outside touch.
        if (noCloseDialog) {
            //设置Dialog不能消失
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }


    /**
     * 创建参数Bundle
     */
    protected static Bundle getArgumentsBundle(EditViewDialog.Builder builder) {
        // Returns a fresh empty Bundle, which newInstance then fills key by key.
        Bundle args = new Bundle();
        return args;
    }

    /**
     * Each Builder field is written under the same key that onCreate reads, so a key renamed on
     * one side has to be renamed on the other.
     */
    public static EditViewDialog newInstance(EditViewDialog.Builder builder) {
        EditViewDialog dialogFragment = new EditViewDialog();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_TITLE, builder.title);
        // The cast throws ClassCastException if the list implementation is not Serializable; a
        // null list passes.
        args.putSerializable(DIALOG_content, (Serializable) builder.lists);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putString(DIALOG_QITA, builder.qita);
        args.putBoolean(DIALOG_ISSHOWIMAGE, builder.isShowImage);
        // This is stored with putSerializable, while onCreate reads it back with
        // getStringArrayList.
        args.putSerializable(DIALOG_SPAN_NEWCONTENTS,builder.newContents);
        args.putString(DIALOG_SPAN_CONTENT,builder.content);
        args.putInt(DIALOG_SPAN_CONTENT_TYPE,builder.type);
        args.putSerializable(ContentStyle.class.getName(), builder.style);


        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    protected void findViews(View view) {
        tvTitle = (TextView) view.findViewById(R.id.title_tv);
        tvConfirm = (Button) view.findViewById(R.id.btn_submit);
        ivCancle = (Button) view.findViewById(R.id.btn_cancel);
        contentTv=(EditText)view.findViewById(R.id.content_tv);
        contentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the title contains that character, the watcher leaves the confirm button
                // untouched, so it keeps whatever enabled state and color the layout gives it.
                // Otherwise an empty field disables the button and grays it (#C9C9C9), and any
                // text enables it in accent (#D21478).
                if (titleText == null || !titleText.contains("非")) {
                    tvConfirm.setEnabled(!NiceUtil.isEmpty(s.toString()));
                    tvConfirm.setTextColor(Utils.getColor(NiceUtil.isEmpty(s.toString())?"#C9C9C9":"#D21478"));
                }
            }
        });
        // The title is shown only as the EditText hint.
        contentTv.setHint(titleText);
        tvConfirm.setText(confirmText);
        // A null or empty confirm text hides the confirm button completely.
        tvConfirm.setVisibility(NiceUtil.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        tvConfirm.setOnClickListener(
                v -> {
                    // With no listener set, for example after the system has recreated the
                    // fragment through the no-arg constructor, a tap does nothing and the dialog
                    // stays open.
                    if (listener != null) {
                        // This uses toString(), so any highlight spans from setViews are dropped
                        // from the value the listener reads.
                        editContent=contentTv.getText().toString();
                        listener.onConfirmListener();
                        closeDialogWithAnimation();
                    }
                });
        // The second button appears only when qitaText is non-empty, and it closes the dialog only
        // if qitaListener is set.
        ivCancle.setVisibility(NiceUtil.isEmpty(qitaText) ? View.GONE : View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qitaListener!=null){
                    qitaListener.onConfirmListener();
                    closeDialogWithAnimation();
                }
            }
        });

    }

    protected void closeDialogWithAnimation() {
        //防止多次点击
        if (isAnimation) {
            return;
        }
        // This flag is set before the animation starts, so double taps arriving during the exit
        // animation return early. The end callback clears it again.
        isAnimation = true;

        // Types 0 and 1 animate and dismiss. Any other value clears the flag and dismisses at
        // once.
        switch (animationType) {
            case 1://中间弹出
                AnimationUtil.closeDialogFromCenter(view, new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnimation = false;
                        dismiss();
                    }
                });
                break;
            case 0://底部弹出
                AnimationUtil.closeDialogFromBottom(view, new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        isAnimation = false;
                        dismiss();
                    }
                });
                break;
            default:
                isAnimation = false;
                dismiss();
                break;
        }
    }

    /**
     * Types other than 0 and 1 show the view with no entry animation.
     */
    private void showDialogWithAnimation(View v, int animationType) {
        switch (animationType) {
            case 1://中间弹出
                AnimationUtil.showDialogFromCenter(v);
                break;
            case 0://底部弹出
                AnimationUtil.showDialogFromBottom(v);
                break;
        }
    }

    protected void setViews() {
        // A null list is replaced by an empty one, so mDatas is non-null after this point.
        if (mDatas == null) mDatas = new ArrayList<>();
        SpanUtils utils=new SpanUtils();
        // Without highlight strings the plain content is set. A null content then yields an empty
        // field and a disabled confirm button, through the TextWatcher.
        if(newContents!=null&&newContents.size()>0){
            if(type==0){
                // Preconditions: content is non-null and contains newContents[0]. Otherwise
                // indexOf returns -1 and substring throws. Example: content "abcXYdef" with "XY"
                // gives index1=3 and appends "abc", then bold "XY" (3..5), then "def".
                int index1=content.indexOf(newContents.get(0));
                utils.append(content.substring(0,index1)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                utils.append(content.substring(index1,newContents.get(0).length()+index1)).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28)).setBold();
                utils.append(content.substring(index1+newContents.get(0).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                contentTv.setText(utils.create());
            }else if(type==1){
                // Only the first two strings are styled. A type other than 0 or 1 sets no text at
                // all, so the field keeps its layout default.
                if(newContents.size()>1){
                    int index1=content.indexOf(newContents.get(0));
                    int index2=content.indexOf(newContents.get(1));
                    // The two matches are emitted in text order, whichever list slot they come
                    // from. Example: content "from A to B" with ["B","A"] gives index1=10 and
                    // index2=5, so this branch appends "from ", bold "A", " to ", bold "B", "".
                    // The matches must not overlap, and neither may start at the same index, or a
                    // substring end would fall before its start and throw.
                    if(index1>index2){
                        utils.append(content.substring(0,index2)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                        utils.append(content.substring(index2,newContents.get(1).length()+index2)).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28)).setBold();
                        utils.append(content.substring(index2+newContents.get(1).length(),index1)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                        utils.append(content.substring(index1,newContents.get(0).length()+index1)).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28)).setBold();
                        utils.append(content.substring(index1+newContents.get(0).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                    }else{
                        utils.append(content.substring(0,index1)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                        utils.append(content.substring(index1,newContents.get(0).length()+index1)).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28)).setBold();
                        utils.append(content.substring(index1+newContents.get(0).length(),index2)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                        utils.append(content.substring(index2,newContents.get(1).length()+index2)).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28)).setBold();
                        utils.append(content.substring(index2+newContents.get(1).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                    }
                }else{
                    int index1=content.indexOf(newContents.get(0));
                    utils.append(content.substring(0,index1)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                    utils.append(content.substring(index1,newContents.get(0).length()+index1)).setForegroundColor(Color.parseColor("#D21478")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28)).setBold();
                    utils.append(content.substring(index1+newContents.get(0).length())).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                }
                // setText triggers the TextWatcher, which sets the initial confirm button state
                // from this text.
                contentTv.setText(utils.create());
            }

        }else{
            contentTv.setText(content);
        }



    }

    /**
     * Builds a price notice from the list, whose first element must exist. If that element's
     * isWF() is true, every entry gets a route line, and entries are separated by two blank lines.
     * Otherwise only element 0 is shown, without a route.
     */
    private SpannableStringBuilder getSp(ArrayList<MustLowCangWei> mustLowCangWeis){
        SpanUtils utils=new SpanUtils();
        if(mustLowCangWeis.get(0).isWF()){
            for(int i=0;i<mustLowCangWeis.size();i++){
                // Each entry after the first is preceded by two appendLine() calls.
                if(i>0){
                    utils.appendLine();
                    utils.appendLine();
                }
                utils.appendLine(mustLowCangWeis.get(i).getOrgcityname()+" — "+mustLowCangWeis.get(i).getDstcityname()).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),32));
                utils.appendLine("当前航班此舱位还有更低价格").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),32));
                utils.append("当前价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                // The current price is yPrice plus jijianfei. The 0.000001 nudges values sitting
                // on a half-cent upward before DecimalFormat's default HALF_EVEN rounding: 0.125
                // becomes 0.125001, which prints "0.13" rather than "0.12". Example: 1200 + 50
                // prints "1250.00".
                utils.append("¥"+ new DecimalFormat("0.00").format(mustLowCangWeis.get(i).getyPrice()+mustLowCangWeis.get(i).getJijianfei()+0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                utils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                utils.appendLine();
                utils.append("更低价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                // The lower price is the first price entry; getPrices() must be non-empty.
                utils.append("¥"+ new DecimalFormat("0.00").format(mustLowCangWeis.get(i).getPrices().get(0).getSalePrice().doubleValue()+0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
                utils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));

            }
        }else{
            utils.appendLine("当前航班此舱位还有更低价格").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),32));
            utils.append("当前价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
            // Same current-price formula and nudge as the loop above, applied to element 0 only.
            utils.append("¥"+ new DecimalFormat("0.00").format(mustLowCangWeis.get(0).getyPrice()+mustLowCangWeis.get(0).getJijianfei()+0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
            utils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
            utils.appendLine();
            utils.append("更低价格：").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
            utils.append("¥"+ new DecimalFormat("0.00").format(mustLowCangWeis.get(0).getPrices().get(0).getSalePrice().doubleValue()+0.000001)).setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));
            utils.append("(含税)/人").setForegroundColor(Color.parseColor("#383F4F")).setFontSize(AutoSizeUtils.mm2px(Utils.getContext(),28));

        }
        return utils.create();
    }

    /**
     * Read into style, with MAX used when none is given.
     */
    public enum ContentStyle {
        MIN,
        MAX
    }

    /**
     * These setters return this for chaining. Listeners are not saved with the fragment state, so
     * they must be set again on any instance that the system recreates.
     */
    public EditViewDialog setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OnViewsClickListener getQitaListener() {
        return qitaListener;
    }

    public EditViewDialog setQitaListener(OnViewsClickListener qitaListener) {
        this.qitaListener = qitaListener;
        return this;
    }

    protected int getDialogLayoutId() {
        return R.layout.fragment_edit_dialog;
    }

    /**
     * This single callback is shared by both buttons; each button fires its own listener instance.
     */
    public interface OnViewsClickListener {
        void onConfirmListener();

    }

    /**
     * Fields left unset keep Java defaults, except isShowImage, which starts true to match the
     * default used in onCreate.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        private String title;
        private List<DialogListBean> lists;
        private String confirm;
        private String qita;
        private boolean isShowImage=true;
        private ArrayList<String> newContents;
        private String content;
        private int type;
        private ContentStyle style;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Despite its name, this overload sets the full text that goes into the field, while the
         * list overload sets the substrings to highlight within that text.
         */
        public Builder setNewContents(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each string is expected to occur in content, as the substring math in setViews requires.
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

        /**
         * Each call creates a new fragment from the Builder's current values.
         */
        public EditViewDialog build() {
            EditViewDialog dialog = EditViewDialog.newInstance(this);
            return dialog;
        }
    }
}
