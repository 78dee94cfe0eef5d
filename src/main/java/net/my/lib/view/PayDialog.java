package net.my.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Payment choice of a gift order or a bill: the amount due, then WeChat pay (code 0), balance pay
 * (code 2, only when the balance is shown and covers the amount) and cancel (code 1).
 */
public class PayDialog extends Dialog {

    public static final int PAY_WX = 0;
    public static final int PAY_CANCEL = 1;
    public static final int PAY_BALANCE = 2;

    /**
     * Told which way the user chose to pay.
     */
    public interface OnPayClickListener {
        void onPayClick(int code);
    }

    private double price;
    private double balance;
    private boolean hideBalance;
    private OnPayClickListener listener;

    public PayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * An order of price, paid from a balance of ed.
     */
    public PayDialog setData(double price, double ed) {
        this.price = price;
        this.balance = ed;
        return this;
    }

    /**
     * Repaying a bill of the amount given.
     */
    public PayDialog repay(double amount) {
        this.price = amount;
        return this;
    }

    public PayDialog setListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void dismissBalance(boolean dismiss) {
        this.hideBalance = dismiss;
    }

    @Override
    public void show() {
        setContentView(buildView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private View buildView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        DecimalFormat format = new DecimalFormat("0.00");
        TextView title = row(context, "应付金额：¥" + format.format(price + 1e-6), -1);
        title.setTextColor(Color.parseColor("#383F4F"));
        root.addView(title);
        root.addView(row(context, "微信支付", PAY_WX));
        if (!hideBalance && balance >= price) {
            root.addView(row(context, "余额支付（余额 ¥" + format.format(balance + 1e-6) + "）", PAY_BALANCE));
        }
        root.addView(row(context, "取消", PAY_CANCEL));
        return root;
    }

    private TextView row(Context context, String text, final int code) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (code >= 0) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onPayClick(code);
                }
            });
        }
        return tv;
    }
}
