/*
 * Lists the user's notices. onCreate binds an adapter over a list this class owns, shows the empty
 * text, then posts one request carrying the token. The answer refills the list in place, and
 * showRows swaps between the list and the text depending on whether any rows came back.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.databinding.ActivityLmessageBinding;
import net.my.lib.model.LMessageBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LMessageAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;

import java.util.ArrayList;
import java.util.List;

/** The user's notices; a text stands in for the list when there are none. */
public class LMessageActivity extends LibBaseActivity {

    private ActivityLmessageBinding mBinding;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private final List<LMessageBean.Row> rows = new ArrayList<>();
    private LMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lmessage);
        mBinding.setSelf(this);
        initToolbar("消息通知");
        adapter = new LMessageAdapter(rows);
        mBinding.libMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.libMessageRv.setAdapter(adapter);
        // Before the answer the list is empty, so the empty text shows and the list view is
        // hidden.
        showRows();
        // The token goes on the URL itself; with String as the type argument, DialogCallback hands
        // back the raw body text, which MyJson parses below.
        OkGo.<String>post(API.MESSAGE + LUserInfoUtils.getInstance().getToken())
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed status or a null body returns early and keeps what was shown
                        // before.
                        if (!response.getRawResponse().isSuccessful() || response.body() == null) {
                            return;
                        }
                        LMessageBean bean = MyJson.fromJson(response.body().toString(), LMessageBean.class);
                        // Cleared before the success check, so an answer reporting failure leaves
                        // no rows and brings up the empty text.
                        rows.clear();
                        if (bean != null && bean.isSuccess() && bean.getRows() != null) {
                            rows.addAll(bean.getRows());
                        }
                        adapter.notifyDataSetChanged();
                        showRows();
                    }
                });
    }

    public void onClick(int viewId) {
        if (viewId == 0) {
            finish();
        }
    }

    private void showRows() {
        // The two views are always opposite: exactly one of them is visible.
        mBinding.libMessageTv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.libMessageRv.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
