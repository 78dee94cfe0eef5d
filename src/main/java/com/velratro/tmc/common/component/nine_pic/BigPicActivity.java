/*
 * Full-screen picture pager that shows a list of Model items one per page, with a one-based
 * counter and an optional caption for the current page. initData reads the list, the start index
 * and the mode from the launching intent. initView needs that list to build the adapter, and
 * setViews needs the adapter in place to jump to the start page and fill the labels. In management
 * mode the user can delete pictures. The back key, the back icon and deleting the last picture all
 * go through resultAndFinish, which hands the remaining items back to the caller. ModelViewHolder
 * and ViewHolder render the same Model type as list cells.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.common.adapter.BigPicAdapter;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.views.PhotoViewViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片 放大 管理 删除等 预览
 * <p>
 * 模块：通用
 */
public class BigPicActivity extends BaseActivity {
    /**
     * 接受传递数据共用TAG 数据需实现 BigPicModel
     */
    public static final String BIG_PIC_DATA = "接受传递数据共用TAG 数据需实现 BigPicModel";
    /**
     * 当前选中下标
     */
    public static final String BIG_PIC_POSITION = "当前选中下标";
    /**
     * 什么类型 ？  管理 还是 常规浏览
     */
    public static final String BIG_PIC_TYPE = "什么类型 ？  管理 还是 常规浏览";
    /**
     * 返回码
     */
    public static final int BIG_PIC_RESULT_CODE = 231278679;
    @BindView(R.id.hotel_big_pic_vp)
    PhotoViewViewPager vp;
    @BindView(R.id.pic_back)
    ImageView picBack;
    @BindView(R.id.pic_del)
    TextView picDel;
    @BindView(R.id.hotel_big_pic_title)
    TextView hotelBigPicTitle;
    @BindView(R.id.hotel_big_pic_num)
    TextView hotelBigPicNum;
    @BindView(R.id.activity_hotel_big_pic)
    FrameLayout activityHotelBigPic;

    private BigPicAdapter bigPicAdapter;
    private ArrayList<? extends Model> models;
    private int position;
    /**
     * Management mode shows the delete button and returns the remaining items when the screen
     * closes; false, which is also the default when the extra is absent, means plain viewing.
     */
    private boolean isManagement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(BigPicActivity.this);

        // The cast is unchecked, so the sender must put a serializable list whose elements
        // implement Model. A missing position extra starts the pager at index 0.
        models = (ArrayList<? extends Model>) getIntent().getSerializableExtra(BIG_PIC_DATA);
        position = getIntent().getIntExtra(BIG_PIC_POSITION, 0);
        isManagement = getIntent().getBooleanExtra(BIG_PIC_TYPE, false);
    }

    @Override
    protected void initView() {
        // Uses the models list filled in initData. The click listener given to the adapter calls
        // finish directly, so closing that way sets no result, unlike resultAndFinish.
        bigPicAdapter = new BigPicAdapter(models, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp.setAdapter(bigPicAdapter);
    }

    @Override
    protected void initListener() {
        picDel.setVisibility(isManagement ? View.VISIBLE : View.GONE);
        // Deleting removes the current page through the adapter, sets the adapter on the pager
        // again so the pages are rebuilt, and refreshes the counter. When no pictures remain, the
        // screen closes with its result.
        picDel.setOnClickListener(v -> {
            bigPicAdapter.remove(vp.getCurrentItem());
            bigPicAdapter.notifyDataSetChanged();
            vp.setAdapter(bigPicAdapter);
            hotelBigPicNum.setText(String.format("%d/%d", vp.getCurrentItem() + 1, models.size()));
            if (models.size() == 0) {
                resultAndFinish();
            }
        });

        // The back icon and the back key share resultAndFinish, so in management mode both report
        // the edited list.
        picBack.setOnClickListener(view -> resultAndFinish());
    }

    @Override
    public void onBackPressed() {
        resultAndFinish();
    }

    /**
     * In management mode the adapter's current items go back under BIG_PIC_DATA with the custom
     * BIG_PIC_RESULT_CODE rather than RESULT_OK, so the caller must compare against that code.
     * Plain viewing finishes without setting any result.
     */
    private void resultAndFinish() {
        if (isManagement) {
            Intent intent = new Intent();
            intent.putExtra(BIG_PIC_DATA, bigPicAdapter.getItems());
            setResult(BIG_PIC_RESULT_CODE, intent);
        }
        finish();
    }

    @Override
    protected void setViews() {
        // Jumps to the requested start page before the current item is read, so the title and
        // counter describe that page. The get calls below need models to hold at least one item.
        vp.setCurrentItem(position);
        hotelBigPicTitle.setVisibility(View.GONE);
        hotelBigPicTitle.setVisibility(NiceUtil.isEmpty(models.get(vp.getCurrentItem()).getTitle()) ? View.GONE : View.VISIBLE);

        hotelBigPicTitle.setText(models.get(vp.getCurrentItem()).getTitle());

        // The counter is one-based: index 2 of 5 pictures prints "3/5".
        hotelBigPicNum.setText(String.format("%d/%d", vp.getCurrentItem() + 1, models.size()));
    }

    /**
     * Called on each page selection through the listener that BigPicActivity_ViewBinding
     * registers. The parameter shadows the pager field and is the newly selected index; it picks
     * the title, while the counter reads the pager's current item.
     */
    @OnPageChange(value = R.id.hotel_big_pic_vp, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageChange(int vp) {
        hotelBigPicNum.setText(String.format("%d/%d", BigPicActivity.this.vp.getCurrentItem() + 1, models.size()));
        hotelBigPicTitle.setVisibility(NiceUtil.isEmpty(models.get(vp).getTitle()) ? View.GONE : View.VISIBLE);
        hotelBigPicTitle.setText(models.get(vp).getTitle());
    }

    /**
     * Holds the image, the mask overlay and the delete button of one cell; the bind call in the
     * constructor fills the three fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.image_view_mask_view)
        View imageViewMaskView;
        @BindView(R.id.del_btn)
        ImageView delBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Contract for any picture that this screen and its cells can show: an image URL, an optional
     * local file, info and title text, and an online flag that decides the mask in management
     * mode.
     */
    public interface Model {
        String getImageUrl();

        File getFile();

        Model setFile(File file);

        String getInfo();

        String getTitle();

        boolean isOnLine();

        void setOnLine(boolean b);
    }

    /**
     * Renders Model items as cells. isManagement decides whether the mask and the delete button
     * can appear, and taps are forwarded to the listener together with the item and its position.
     */
    public static class ModelViewHolder extends BaseClickItemViewBinder<Model, ViewHolder> {
        private static final String TAG = "ModelViewHolder";
        private boolean isManagement = false;

        public ModelViewHolder(boolean isManagement, OnItemAllClickListener<Model> clickListener) {
            super(clickListener);
            this.isManagement = isManagement;
        }

        @Override
        protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View root = inflater.inflate(R.layout.item_image_load_bean, parent, false);
            // Keeps the inflating context in the context field for the Glide call in
            // onBindViewHolder.
            context = root.getContext();
            return new ViewHolder(root);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Model item) {
            Log.e(TAG, "onBindViewHolder: " + item.getImageUrl());
            // Loads the image from its URL with disk caching turned off; a failed load shows the
            // error_pic drawable instead.
            Glide.with(context)
                    .load(item.getImageUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(Utils.getDrawable(R.drawable.error_pic)))
                    .into(holder.imageView);

            // In management mode the mask covers items that are not online. INVISIBLE keeps the
            // mask's layout space, and viewing mode never shows the mask.
            if (isManagement)
                holder.imageViewMaskView.setVisibility(item.isOnLine() ? View.INVISIBLE : View.VISIBLE);
            else
                holder.imageViewMaskView.setVisibility(View.INVISIBLE);

            holder.delBtn.setVisibility(isManagement ? View.VISIBLE : View.GONE);

            // Both click handlers are built from the item and the position read at bind time.
            holder.delBtn.setOnClickListener(clickListener.onDelClick(item, getPosition(holder)));
            holder.imageView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
        }
    }
}
