package net.my.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.my.lib.R;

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
        // This must run before any content is set, and show sets the content on each call.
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
        setContentView(R.layout.lib_dialog_pay);
        DecimalFormat format = new DecimalFormat("0.00");
        ((TextView) findViewById(R.id.lib_pay_amount)).setText("应付金额：¥" + format.format(price + 1e-6));
        TextView balanceRow = findViewById(R.id.lib_pay_balance);
        balanceRow.setText("余额支付（余额 ¥" + format.format(balance + 1e-6) + "）");
        // Balance pay appears only when it is not hidden and the balance covers the price, and an
        // exactly equal balance qualifies.
        balanceRow.setVisibility(!hideBalance && balance >= price ? View.VISIBLE : View.GONE);
        choose(R.id.lib_pay_wx, PAY_WX);
        choose(R.id.lib_pay_balance, PAY_BALANCE);
        choose(R.id.lib_pay_cancel, PAY_CANCEL);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private void choose(int viewId, final int code) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener is told, so each click reports exactly
                // one code.
                dismiss();
                if (listener != null) listener.onPayClick(code);
            }
        });
    }
}
