package net.my.lib.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.R;
import net.my.lib.constant.API;
import net.my.lib.model.LCartBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.CartChange;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;
import net.my.lib.util.StringUtil;

/**
 * Binds each cart row to the orders item layout (image, name, price and an editable quantity),
 * posts quantity edits to the server, then re-fetches the whole cart and reports its totals
 * through CartChange.
 */
public class LOrdersItemAdapter extends BaseQuickAdapter<LCartBean.RowsBean, BaseViewHolder> {
    private Activity activity;
    private Context mContext;
    private List<LCartBean.RowsBean> data;
    /**
     * Receives the item count and the formatted total after every successful cart refresh.
     */
    CartChange cartChange;

    public LOrdersItemAdapter(Context mContext, List<LCartBean.RowsBean> data,CartChange cartChange) {
        super(R.layout.adapter_orders_item, data);
        this.mContext = mContext;
        this.data = data;
        this.cartChange = cartChange;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LCartBean.RowsBean item) {
        //图片用glide加载
        ImageView imageView = helper.getView(R.id.lib_tv_orders_goods_img);
        String url = API.getIpAddress() + item.getShangPin().getShouTu().getCunChuWJM();
        Glide.with(mContext).load(url).into(imageView);
        //商品名字
        helper.setText(R.id.lib_tv_orders_goods_name, item.getShangPin().getShangPinMC());
        //商品价格
        helper.setText(R.id.lib_tv_orders_goods_price, item.getShangPin().getShangPinJG() + "");
        //商品数量
        EditText oldNumber = helper.getView(R.id.lib_tv_orders_goods_num);
        // Views are recycled, so the watcher left in the tag by an earlier bind is removed first;
        // otherwise it would keep firing for this view with the previous row's cart id.
        if (oldNumber.getTag() instanceof TextWatcher) {
            oldNumber.removeTextChangedListener((TextWatcher) oldNumber.getTag());
        }
        // The text is set before the new watcher is attached, so binding a row does not itself
        // send a quantity change to the server.
        helper.setText(R.id.lib_tv_orders_goods_num, item.getShuLiang()+ "");
        // Taps on subtract and add go to the adapter's child click listener and are not handled in
        // this class.
        helper.addOnClickListener(R.id.lib_tv_orders_goods_subtract);
        helper.addOnClickListener(R.id.lib_tv_orders_goods_add);

        EditText number = helper.getView(R.id.lib_tv_orders_goods_num);
        //监听数量输入的变化

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Each edit that leaves a whole number sends one request, so clearing the
                    // field and typing "15" sends 1 and then 15; the empty text in between fails
                    // to parse and sends nothing.
                    int daoJiShi = Integer.parseInt(s.toString());
                    // Zero or negative quantities only show a toast and are never sent.
                    if (daoJiShi <= 0) {
                        Toast.makeText(mContext, "数量至少为1", Toast.LENGTH_SHORT).show();
                    } else {
                        changeCartNum(daoJiShi, item.getGouWuCDM(), item.getShangPin().getShangPinJG());
                    }
                } catch (NumberFormatException e) {
                    item.getShuLiang();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        number.addTextChangedListener(watcher);
        // Kept in the tag so that the next bind of this recycled view can find and remove it.
        number.setTag(watcher);

    }

    /**
     * These hold the last parsed cart and the totals computed from it; they persist across
     * refreshes.
     */
    private LCartBean lCartBean = new LCartBean();
    double spjg = 0;
    int sl = 0;

    /**
     * Sends the cart row id and the new quantity as JSON in the "rows" parameter, then refreshes
     * the cart on success.
     */
    void changeCartNum(int sub, int orderId, double spjg) {
        String url = "https://shop.example/esb?gn=gwc&cz=xgsl&token=" + LUserInfoUtils.getInstance().getToken();
        Map<String, Integer> map = new HashMap<>();
        map.put("gwcid", orderId);//购物车id
        map.put("spsl", sub);//数量
        OkGo.post(url).params("rows", MyJson.toJson(map)).execute(new DialogCallback<String>(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                requestCharNum();
            }
        });


    }

    private void requestCharNum() {
        String url = "https://shop.example/esb?gn=gwc&cz=list&token=" + LUserInfoUtils.getInstance().getToken();

        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this line throws ClassCastException.
        OkGo.post(url).execute(new DialogCallback<String>((Activity) mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                System.out.println(response.body().toString());
                lCartBean = MyJson.fromJson(response.body().toString(), LCartBean.class);
                // The totals are reset here because the fields still hold the sums from the
                // previous refresh.
                spjg = 0;
                String spjg1 = "0.00";
                sl = 0;
                // Null or empty rows leave both totals at zero.
                if (!StringUtil.isNullOrEmpty(lCartBean.getRows()) && lCartBean.getRows().size() > 0) {
                    for (int i = 0; i < lCartBean.getRows().size(); i++) {
                        // Each row adds quantity times unit price to the total, so rows (2, 3.5)
                        // and (1, 10) give spjg 17.0 and sl 3.
                        spjg = spjg + lCartBean.getRows().get(i).getShuLiang() * lCartBean.getRows().get(i).getShangPin().getShangPinJG();
                        sl = sl + lCartBean.getRows().get(i).getShuLiang();
                    }
                }
                // Always two decimals, so 17.0 becomes "17.00" and 0 becomes "0.00".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                spjg1 = decimalFormat.format(spjg);
                Log.d("yff", "数量===》" + sl + "==金额==" + spjg1);
                cartChange.change(sl,spjg1);
            }
        });

    }

}
