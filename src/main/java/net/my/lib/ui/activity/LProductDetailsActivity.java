/*
 * Shows one product chosen by the int "id" extra. onCreate binds an image list and a banner
 * loader, then posts a query filtering shangPinDM on that id; the first row of the answer fills
 * the title, price, carousel and detail pictures. The add-to-cart button posts the id with a
 * quantity of 1 and the user's token. The static ResutlObj couples this screen to the pay-success
 * screen: when it is set, onResume clears it and finishes.
 */
package net.my.lib.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.databinding.ActivityLproductDetailsBinding;
import net.my.lib.model.LAddToCartBean;
import net.my.lib.model.LProductDetailsBean;
import net.my.lib.model.LUrlBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LProductDetailImageAdapter;
import net.my.lib.ui.data.LUserInfoUtils;
import net.my.lib.util.MyJson;
import net.my.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One product (extra "id": its shangPinDM): carousel pictures, title, price, detail pictures,
 * and an add-to-cart button. {@link #ResutlObj} is set by the pay-success screen so that this
 * screen closes itself when it comes back to the front.
 */
public class LProductDetailsActivity extends LibBaseActivity {

    /** Non-null once an order was paid; this screen then finishes on resume. */
    public static Object ResutlObj = null;

    private ActivityLproductDetailsBinding mBinding;
    private int productId;
    /**
     * Shared with the image adapter, so show() clears and refills it in place.
     */
    private final List<LUrlBean> detailImages = new ArrayList<>();
    private LProductDetailImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lproduct_details);
        mBinding.setSelf(this);
        // A missing extra gives 0, and the query then asks for shangPinDM = 0.
        productId = getIntent().getIntExtra("id", 0);
        imageAdapter = new LProductDetailImageAdapter(detailImages, this);
        mBinding.libRcProductDetail.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list leaves scrolling to its parent instead of
        // handling it itself.
        mBinding.libRcProductDetail.setNestedScrollingEnabled(false);
        mBinding.libRcProductDetail.setAdapter(imageAdapter);
        mBinding.banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the URL strings built in show(); Glide loads it into the
                // banner's view.
                Glide.with(context).load(path).into(imageView);
            }
        });
        requestDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ResutlObj != null) {
            // Reset before finishing so the flag acts only once: a second product screen resuming
            // later stays open unless the flag is set again.
            ResutlObj = null;
            finish();
        }
    }

    /** 0 add to cart, 1 open the cart (orders screen), 2 back. */
    public void onClick(int id) {
        // 0 adds to the cart, 1 opens LOrdersActivity, 2 closes; any other id does nothing.
        switch (id) {
            case 0:
                addToCart();
                break;
            case 1:
                startActivity(new android.content.Intent(this, LOrdersActivity.class));
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    private void requestDetail() {
        Map<String, Object> query = new HashMap<>();
        // The filter is serialised and wrapped in brackets as a one-element array. For id 42 the
        // param reads [{"property":"shangPinDM","operator":"=","value":42}], with key order
        // following the HashMap, which is not fixed.
        query.put("property", "shangPinDM");
        query.put("operator", "=");
        query.put("value", productId);
        OkGo.<String>post(API.CHECK_PRODUCT)
                .params("query", "[" + MyJson.toJson(query) + "]")
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.getRawResponse().isSuccessful() || response.body() == null) {
                            return;
                        }
                        LProductDetailsBean bean = MyJson.fromJson(response.body().toString(), LProductDetailsBean.class);
                        // Only the first row is shown; an empty or missing row list leaves the
                        // screen without content.
                        if (bean != null && bean.getRows() != null && !bean.getRows().isEmpty()) {
                            show(bean.getRows().get(0));
                        }
                    }
                });
    }

    private void show(LProductDetailsBean.RowsBean row) {
        mBinding.libTvProductTitle.setText(row.getShangPinMC());
        mBinding.libTvProductTitleSecond.setText(row.getFuBiaoT());
        // The price is shown as the answer gives it, prefixed with ¥, with no rounding applied
        // here.
        mBinding.libTvProductPrice.setText("¥" + row.getShangPinJG());
        List<String> banners = new ArrayList<>();
        if (row.getShangPinLBT() != null) {
            for (LProductDetailsBean.ShangPinLBTBean item : row.getShangPinLBT()) {
                // Pictures without a tuPian are skipped, so the banner can hold fewer images than
                // the answer lists.
                if (item.getTuPian() != null) {
                    // The address is plain concatenation: prefix P and stored name N give P
                    // followed directly by N, with no separator added.
                    banners.add(API.getIpAddress() + item.getTuPian().getCunChuWJM());
                }
            }
        }
        mBinding.banner.setImages(banners);
        mBinding.banner.start();
        // Cleared before refilling so that a repeated answer does not duplicate the pictures.
        detailImages.clear();
        if (row.getShangPinXQT() != null) {
            for (LProductDetailsBean.ShangPinXQTBean item : row.getShangPinXQT()) {
                if (item.getTuPian() != null) {
                    LUrlBean url = new LUrlBean();
                    url.setUrl(API.getIpAddress() + item.getTuPian().getCunChuWJM());
                    detailImages.add(url);
                }
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void addToCart() {
        Map<String, Integer> cart = new HashMap<>();
        // Always one piece per tap; the body is {"spid":42,"spsl":1} for id 42, with key order not
        // fixed.
        cart.put("spid", productId);
        cart.put("spsl", 1);
        OkGo.<String>post(API.ADD_CART + LUserInfoUtils.getInstance().getToken())
                .params("rows", MyJson.toJson(cart))
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.getRawResponse().isSuccessful() || response.body() == null) {
                            return;
                        }
                        LAddToCartBean bean = MyJson.fromJson(response.body().toString(), LAddToCartBean.class);
                        // On failure nothing is shown: msg is not read, and the button text stays
                        // as it was.
                        if (bean != null && bean.isSuccess()) {
                            ToastUtil.show("已加入购物车");
                            mBinding.libRcProductDetailAddTv.setText("已加入购物车");
                        }
                    }
                });
    }
}
