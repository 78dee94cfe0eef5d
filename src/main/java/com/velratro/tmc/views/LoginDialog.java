/*
 * Shows a modal consent dialog whose body text has two colored, clickable ranges, each opening an
 * in-app web page in BannerWVActivity. The constructor sets the layout, wires the buttons and the
 * styled text through initViews, then sizes the window to a fraction of the screen and blocks
 * every way of closing it except the two buttons. Confirming dismisses the dialog and hands the
 * click to the caller's listener, while cancelling ends the process.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.BannerWVActivity;
import com.velratro.tmc.utils.Url;

public class LoginDialog extends Dialog {

    /**
     * Supplied at construction and called only from the confirm button, after dismiss.
     */
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onClick(View v);
    }

    private void initViews() {
        findViews();
        setText();
    }

    private void findViews() {
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener sees the dialog already
                // closed.
                dismiss();
                listener.onClick(v);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ends the whole process rather than only closing the dialog.
                System.exit(0);
            }
        });

        SpannableStringBuilder style = new SpannableStringBuilder(
                "感谢您使用出行助手！\n我们非常重视您的个人信息和隐私保护，我们将按法律法规要求，采取严格的安全保护措施，保护您的个人隐私信息。为了向您提供更好的出行服务，在使用我们产品前，请您仔细阅读完整版《隐私政策》及《用户协议》的所有条款，包括：\n一、我们如何收集和使用您的个人信息\n" +
                        "二、我们如何使用Cookie和同类技术\n" +
                        "三、我们如何共享、转让、公开披露用户的个人信息\n" +
                        "四、我们如何存储收集的用户信息\n" +
                        "五、我们如何保证收集的用户信息安全\n" +
                        "六、我们如何管理收集的用户信息\n" +
                        "七、我们如何更新隐私政策及用户协议信息\n" +
                        "八、我们如何关联和使用第三方SDK");

        // The span offsets are fixed character positions in the builder text, end-exclusive, so 95
        // to 101 covers six characters. Any edit before them shifts what gets colored and
        // clickable.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5a57cb")), 95, 101,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5a57cb")), 102, 108,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Uses the same range as the first color span. The click ranges are end-exclusive like the
        // color spans, so text inserted at a boundary would not become clickable.
        style.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(View widget) {

                              Intent intent = new Intent(getContext(), BannerWVActivity.class);
                              intent.putExtra("imgUrl", Url.page("https://h5.travel-app.example/Apply/privacyPolicy"));
                              intent.putExtra("imgTitle", "隐私政策");
                              getContext().startActivity(intent);
                          }
                      }, 95, 101,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(View widget) {
                              Intent intent = new Intent(getContext(), BannerWVActivity.class);
                              intent.putExtra("imgUrl", Url.page("https://h5.travel-app.example/Apply/userAgreement"));
                              intent.putExtra("imgTitle", "用户协议");
                              getContext().startActivity(intent);
                          }
                      }
                , 102, 108,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextView kv = (TextView) findViewById(R.id.content);
        // LinkMovementMethod is required for taps to reach the ClickableSpans, since without it
        // the colored text stays inert.
        kv.setMovementMethod(LinkMovementMethod.getInstance());
        kv.setText(style);
    }

    @Override
    public void show() {
        super.show();
    }

    public LoginDialog(Context context, OnButtonClickListener listener) {
        super(context, R.style.Dialog);
        // The content view must be set before initViews, because findViews looks up children that
        // exist only after inflation.
        setContentView(R.layout.dialog_login);
        this.listener = listener;
        initViews();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On a 1080 by 1920 screen this gives a window of 972 by 1459, since 1920 × 0.76 = 1459.2,
        // truncated by the int cast.
        lp.width = (int) (screenWidth * 0.9); // 宽度
        lp.height = (int) (screenHeight * 0.76); // 高度

        getWindow().setAttributes(lp);
        // Together these ignore outside touches and the back key, leaving the two buttons as the
        // only exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    private void setText() {
    }

}
