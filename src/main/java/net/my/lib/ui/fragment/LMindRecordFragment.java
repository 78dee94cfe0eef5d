/*
 * Shows a list of orders in one of two states, chosen by the "type" argument set in getInstance.
 * initData reads the type, and requestMyOrders posts a list query made of an order-by and a
 * filter, each sent as a one-object JSON array. onSuccess parses the body into one of two bean
 * fields by type, and onFinish appends that bean's rows to the adapter when it reports success.
 * Tapping an item child calls intent, which takes the row at that position from the same field and
 * opens LOrderDetailsActivity with it.
 */
package net.my.lib.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.my.lib.R;
import net.my.lib.base.LibBaseFragment;
import net.my.lib.databinding.FragmentLmindRecordBinding;
import net.my.lib.model.LMyOrdersBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.activity.LOrderDetailsActivity;
import net.my.lib.ui.adapter.LMindRecordListAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;
import net.my.lib.util.StringUtil;

public class LMindRecordFragment extends LibBaseFragment {
    private FragmentLmindRecordBinding mBinding;
    /**
     * 0 selects the myOrdersSending path; any other value selects myOrdersFinish, both in the
     * callback and in intent.
     */
    private int mType = 0;
    private LMindRecordListAdapter adapter;
    /**
     * For a given fragment only one of these two fields is filled, since mType does not change
     * after initData.
     */
    private LMyOrdersBean myOrdersSending;
    private LMyOrdersBean myOrdersFinish;
    private static final String TAG = "yff";

    public static LMindRecordFragment getInstance(int type) {
        LMindRecordFragment fragment = new LMindRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lmind_record, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.setSelf(this);
        initView();
        initData();
    }

    /**
     * Both hooks are empty, so calling them has no effect.
     */
    public void setSelectedPosition(int selectedPosition) {

    }

    public void setPageSelected(boolean isSelected) {

    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts empty; rows are appended in the request's onFinish.
        adapter = new LMindRecordListAdapter(getContext(), new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);

        // Only child-view clicks are handled, and the position is used directly as an index into
        // the parsed rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                intent(position);
            }
        });

    }

    private void initData() {
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is absent, which selects the first state.
        mType = arguments.getInt("type");
        requestMyOrders(mType);
    }

    private void requestMyOrders(int type) {
        String state = "";
        // Type 1 sends the first state string, and every other value, including 0, sends the
        // second.
        if(1==type){
            state = "yiwancheng";
        }else{
            state = "zengsongzhong";
        }
        // Results are sorted by dingDanDM, newest code first.
        Map<String, Object> orderBy = new HashMap<>();
        orderBy.put("property", "dingDanDM");
        orderBy.put("dir", "DESC");

        // The filter matches orders whose dingDanZT.pinYinQM equals the chosen state string.
        Map<String, Object> query = new HashMap<>();
        query.put("property", "dingDanZT.pinYinQM");
        query.put("operator", "=");
        query.put("value", state);

        Gson orderByGson = new GsonBuilder().disableHtmlEscaping().create();
        String queryJson = orderByGson.toJson(query);

        // Each parameter is wrapped in brackets to make a one-element JSON array.
        PostRequest<String> requestPost = OkGo.<String>post("https://shop.example/esb?gn=dd&cz=list&token="
                + LUserInfoUtils.getInstance().getToken())
                .params("orderBy", "[" + MyJson.toJson(orderBy) + "]")
                .params("query", "[" + queryJson + "]");

        requestPost.execute(new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(TAG, "requestMyOrders: 成功");
                System.out.println(response.body().toString());

                // The type checks here match those in onFinish and intent, so each reads the same
                // field this step writes.
                if (type == 0) {
                    Log.d(TAG, "onSuccess:---- "+type );
                    myOrdersSending = MyJson.fromJson(response.body().toString(), LMyOrdersBean.class);
                } else {
                    Log.d(TAG, "onSuccess:==== "+type );
                    myOrdersFinish = MyJson.fromJson(response.body().toString(), LMyOrdersBean.class);
                }
            }


            // OkGo calls onFinish after onSuccess or onError; after an error the field stays null
            // and the null check skips the update.
            @Override
            public void onFinish() {
                super.onFinish();

                if (type == 0) {
                    if (!StringUtil.isNullOrEmpty(myOrdersSending)) {
                        Log.d(TAG, "onFinish: ===>myOrdersSending"+myOrdersSending.toString());
                        if (myOrdersSending.isSuccess()) {
                            // addData appends rows to the adapter's list, and setting the adapter
                            // again rebinds the RecyclerView to it.
                            adapter.addData(myOrdersSending.getRows());
                            mBinding.recyclerView.setAdapter(adapter);
                        }
                    }
                } else {
                    if (!StringUtil.isNullOrEmpty(myOrdersFinish)) {
                        Log.d(TAG, "onFinish: ====> myOrdersFinish"+myOrdersFinish.toString());
                        if (myOrdersFinish.isSuccess()) {
                            adapter.addData(myOrdersFinish.getRows());
                            mBinding.recyclerView.setAdapter(adapter);
                        }
                    }
                }


            }


        });
    }

    /**
     * The click position lines up with the rows list because the adapter holds exactly the rows
     * appended from this same bean.
     */
    private void intent(int position) {
        LMyOrdersBean.Rows rows = null;
        if (mType == 0) {
            rows = myOrdersSending.getRows().get(position);
        } else {
            rows = myOrdersFinish.getRows().get(position);
        }

        Intent intent = new Intent(getActivity(), LOrderDetailsActivity.class);
        // Passing rows as an extra compiles only because Rows is Serializable or Parcelable.
        intent.putExtra("rows", rows);
        startActivity(intent);
    }


}
