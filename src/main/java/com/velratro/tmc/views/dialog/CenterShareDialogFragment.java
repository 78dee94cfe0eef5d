/*
 * Shows a centered dialog with an image, a day, a month and a text, and on confirm captures its
 * content area as a Bitmap for the caller. The Builder's strings travel through newInstance into
 * the argument bundle and back out in onCreate. findViews, called by BaseDialog after the layout
 * is inflated, loads the image with Glide, fills in the texts and wires the buttons. The confirm
 * button renders llContentLayout with viewToBitmap, starts the exit animation and passes the
 * bitmap to OnViewsClickListener.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * @描述 以截屏方式生成图片分享的dialog
 */
public class CenterShareDialogFragment extends BaseDialog {
    /**
     * Keys shared by newInstance and onCreate, next to the base keys in the same bundle.
     */
    private static final String DIALOG_SHARE_IMAGE_URL = "dialog_image_url";
    private static final String DIALOG_SHARE_DAY_DATE = "dialog_day_date";
    private static final String DIALOG_SHARE_MONTH_DATE = "dialog_month_date";
    private static final String DIALOG_SHARE_CONTENT_TEXT = "dialog_content_text";

    private String imageUrl, day, month, descText;
    private OnViewsClickListener listener;
    private LinearLayout llContentLayout;
    private ImageView ivShareClose;
    private TextView tvShareSubmit;
    private ImageView ivShareContentImage;
    private TextView tvShareDayOfDate;
    private TextView tvShareMonthOfDate;
    private TextView tvShareText;
    private ImageView ivTestBitmap;

    //对外回调
    public interface OnViewsClickListener {
        /**
         * Receives the captured content area when the user confirms.
         */
        void onConfirmListener(Bitmap bitmap);
    }

    public CenterShareDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

    //实例化对话框
    public static CenterShareDialogFragment newInstance(Builder builder) {
        CenterShareDialogFragment fragment = new CenterShareDialogFragment();
        Bundle bundle = getArgumentsBundle(builder);
        bundle.putString(DIALOG_SHARE_IMAGE_URL, builder.imageUrl);
        bundle.putString(DIALOG_SHARE_DAY_DATE, builder.day);
        bundle.putString(DIALOG_SHARE_MONTH_DATE, builder.month);
        bundle.putString(DIALOG_SHARE_CONTENT_TEXT, builder.descText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString(DIALOG_SHARE_IMAGE_URL);
            day = getArguments().getString(DIALOG_SHARE_DAY_DATE);
            month = getArguments().getString(DIALOG_SHARE_MONTH_DATE);
            descText = getArguments().getString(DIALOG_SHARE_CONTENT_TEXT);
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.center_share_dialog_fragment_layout;
    }

    @Override
    protected void findViews(View view) {
        llContentLayout = view.findViewById(R.id.share_center_content_ll);
        ivShareClose = view.findViewById(R.id.share_center_close_iv);
        ivShareContentImage = view.findViewById(R.id.share_center_show_image_iv);
        tvShareDayOfDate = view.findViewById(R.id.share_center_date_day_tv);
        tvShareMonthOfDate = view.findViewById(R.id.share_center_date_month_tv);
        tvShareText = view.findViewById(R.id.share_center_desc_tv);
        tvShareSubmit = view.findViewById(R.id.share_center_submit);

        //设置弹窗View 展示的内容
        Glide.with(getActivity())
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.every_day_tag_default_bg)
                .error(R.drawable.every_day_tag_default_bg))
                .into(ivShareContentImage);
        // The image above loads asynchronously and shows the default tag drawable both while
        // loading and on failure; the texts are set directly as passed.
        tvShareDayOfDate.setText(day);
        tvShareMonthOfDate.setText(month);
        tvShareText.setText(descText);

        tvShareSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or when no bitmap could be produced, the click does nothing
                // and the dialog stays open.
                if (listener != null) {
                    Bitmap bitmap = viewToBitmap(llContentLayout);
                    if(bitmap != null) {
                        // The bitmap is already a copy here, so starting the exit animation first
                        // does not change it.
                        closeDialogWithAnimation();
                        listener.onConfirmListener(bitmap);
                    }
                }
            }
        });

        ivShareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialogWithAnimation();
            }
        });
    }

    // 截屏生成Bitmap
    private Bitmap viewToBitmap(View view){
        // The drawing cache is switched on only for this capture and switched off again below.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Transparent pixels in the content are rendered white in the captured bitmap.
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // Measuring with UNSPECIFIED in both directions gives the content its natural size, not
        // limited by the dialog, so the whole area is captured.
        view.measure(View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at 0,0 with the measured size gives the cache exactly those bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The cache is copied because it is destroyed just below. getDrawingCache() can return
        // null for a zero-sized view, and no bitmap is produced then.
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    //使用内部类实现建造者模式配合设置dialog属性
    public static class Builder extends BaseDialog.Builder<Builder> {
        private String imageUrl, day, month, descText;
        public Builder setDialogImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        public Builder setDialogDayOfDate(String day) {
            this.day = day;
            return this;
        }
        public Builder setDialogMonthOfDate(String month) {
            this.month = month;
            return this;
        }
        public Builder setDialogContentText(String descText) {
            this.descText = descText;
            return this;
        }
        /**
         * Turns the collected values into fragment arguments through newInstance.
         */
        public CenterShareDialogFragment build() {
            return newInstance(this);
        }
    }
}
