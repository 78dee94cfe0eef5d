/*
 * Lists the signed-in user's bills in two year sections. onCreate wires two adapters over two
 * lists that this class owns, then shows the empty state and posts one request carrying the token.
 * The answer's rows are split by nianFen against the current year, both adapters are told, and
 * showBills recomputes which sections show. A child click on a row opens the detail screen with
 * three extras taken from that row.
 */
package net.my.lib.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.databinding.ActivityLhistoricalBillBinding;
import net.my.lib.model.LHistorialBillBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LHoristalBillAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bills of the last two years: this year's list above last year's, each hidden when empty, and
 * a "no bill" text when both are. A bill opens its detail (LMonthlyBillDetailActivity).
 */
public class LHistoricalBillActivity extends LibBaseActivity {

    private ActivityLhistoricalBillBinding mBinding;
    /**
     * Final and handed to the adapters by reference: the code clears and refills these lists
     * instead of replacing them, so the adapters keep seeing the same objects.
     */
    private final List<LHistorialBillBean.Row> thisYear = new ArrayList<>();
    private final List<LHistorialBillBean.Row> lastYear = new ArrayList<>();
    private LHoristalBillAdapter thisAdapter;
    private LHoristalBillAdapter lastAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lhistorical_bill);
        mBinding.setSelf(this);
        initToolbar("历史账单");
        // Read once; the same value labels both headers and later splits the rows. With year N,
        // the headers read "N年" and "(N-1)年".
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mBinding.linbActivityHistoricalBillThisTv.setText(year + "年");
        mBinding.linbActivityHistoricalBillLastTv.setText((year - 1) + "年");
        thisAdapter = new LHoristalBillAdapter(thisYear);
        lastAdapter = new LHoristalBillAdapter(lastYear);
        mBinding.linbActivityHistoricalBillThisRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.linbActivityHistoricalBillLastRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.linbActivityHistoricalBillThisRv.setAdapter(thisAdapter);
        mBinding.linbActivityHistoricalBillLastRv.setAdapter(lastAdapter);
        // Each listener closes over its own list, so a click position indexes the list that this
        // adapter shows and not the other one.
        thisAdapter.setOnItemChildClickListener(openBill(thisYear));
        lastAdapter.setOnItemChildClickListener(openBill(lastYear));
        // Runs before any answer, when both lists are empty: both sections are hidden and the
        // no-bill text shows until the request returns.
        showBills();
        requestBills(year);
    }

    /**
     * Only id 0 closes the screen; any other id is ignored.
     */
    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
        }
    }

    /** A bill row opens its detail: the bill's id, whether it is repaid, and its name. */
    private BaseQuickAdapter.OnItemChildClickListener openBill(final List<LHistorialBillBean.Row> bills) {
        return (adapter, view, position) -> {
            // The position comes from the adapter and stays in range while the list and the
            // adapter agree, which the notify after every refill keeps true.
            LHistorialBillBean.Row bill = bills.get(position);
            Intent intent = new Intent(this, LMonthlyBillDetailActivity.class);
            intent.putExtra("id", bill.getZhangDanDM());
            intent.putExtra("ishk", bill.isShiFouHK());
            intent.putExtra("zdxq", bill.getZhangDanMC());
            startActivity(intent);
        };
    }

    private void requestBills(final int year) {
        // The token is appended to the URL itself. Because the anonymous callback's type argument
        // is String, DialogCallback.convertResponse returns the raw body text for MyJson to parse,
        // and a progress dialog covers the request.
        OkGo.<String>post(API.GET_LATEST_BILLS_TOW_YEARS + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed HTTP status or a null body returns here, leaving the earlier
                        // lists and views untouched.
                        if (!response.getRawResponse().isSuccessful() || response.body() == null) {
                            return;
                        }
                        LHistorialBillBean bean = MyJson.fromJson(response.body().toString(), LHistorialBillBean.class);
                        // Cleared before the success check, so an answer that parses but reports
                        // failure empties both lists and ends with the no-bill text.
                        thisYear.clear();
                        lastYear.clear();
                        if (bean != null && bean.isSuccess() && bean.getRows() != null) {
                            for (LHistorialBillBean.Row row : bean.getRows()) {
                                // Only an exact match goes to this year's list; every other year,
                                // not only the one before, lands in last year's list. With year N:
                                // nianFen N goes to this year, while N-1 and N-2 both go to last
                                // year.
                                if (row.getNianFen() == year) {
                                    thisYear.add(row);
                                } else {
                                    lastYear.add(row);
                                }
                            }
                        }
                        thisAdapter.notifyDataSetChanged();
                        lastAdapter.notifyDataSetChanged();
                        showBills();
                    }
                });
    }

    private void showBills() {
        // A section shows only when its list has rows; the no-bill text shows only when both lists
        // are empty.
        mBinding.linbActivityHistoricalBillThisLl.setVisibility(thisYear.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.linbActivityHistoricalBillLastLl.setVisibility(lastYear.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.libNoBill.setVisibility(thisYear.isEmpty() && lastYear.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
