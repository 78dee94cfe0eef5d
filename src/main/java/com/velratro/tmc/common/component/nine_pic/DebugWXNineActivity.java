/*
 * Debug screen that exercises the picture components. It places two WxNinePicFragment cards built
 * from the same three URL pictures, one set up through setters with management on and one built
 * with the builder. It also shows a three-column grid of picked images. The grid's items list
 * holds ImageLoadBean entries and, unless nine entries are already present, a trailing
 * ImageLoadBeanAdd cell that opens the Matisse picker. Picked files, and the list returned by
 * BigPicActivity, flow through addItems or setItems into itemsChanged, which puts the add cell
 * back and resizes the grid. A TuyaView sized to the screen is added to the root layout as well.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.UriToPathUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.FileUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.TuyaView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 模块：调试模块
 */
public class DebugWXNineActivity extends BaseActivity {

    @BindView(R.id.www)
    TextView www;
    @BindView(R.id.test_root)
    LinearLayout testRoot;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.wwww)
    TextView wwww;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.info_view)
    TextView infoView;
    @BindView(R.id.card_fragment_layout)
    FrameLayout cardFragmentLayout;
    @BindView(R.id.card_fragment_layout2)
    FrameLayout cardFragmentLayout2;
    private ViewGroup ll;

    /**
     * The adapter is given this same Items instance in initData. Every change is therefore made to
     * items in place and is followed by notifyDataSetChanged in itemsChanged.
     */
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();

    /**
     * Last list sent to BigPicActivity or returned from it.
     */
    ArrayList<ImageLoadBean> shareImages;
    /**
     * Buffer for newly picked files; it is cleared before each fill.
     */
    private ArrayList<ImageLoadBean> arrayList = new ArrayList<>();

    @Override
    protected void initData() {
        ArrayList<BigPicActivity.Model> models = new ArrayList<>();
        models.add(new StringUrl("https://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-725701.jpg"));
        models.add(new StringUrl("https://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-725216.jpg"));
        models.add(new StringUrl("https://wallpapers.wallhaven.cc/wallpapers/full/wallhaven-725226.jpg"));

        NinePicModel ninePicModel = new NinePicModel();
        ninePicModel.settClass(ImageLoadBean.class);
        ninePicModel.setManagement(true);
        ninePicModel.setTitle("上传凭证");
        ninePicModel.setDatas(models);
        ninePicModel.settClass(StringUrl.class);
        ninePicModel.setInfo("可上传多个图片（仅支持JPG/JPEG/PNG，大小不超过4M）");
        WxNinePicFragment wxNinePicFragment1 = WxNinePicFragment.newInstance(ninePicModel);
        // Separate tags, the class's simple name plus 1 or 2, let the fragment manager tell the
        // two cards apart. commitAllowingStateLoss commits even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_layout, wxNinePicFragment1, WxNinePicFragment.class.getSimpleName() + 1).commitAllowingStateLoss();


        getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_layout2,
                WxNinePicFragment.newInstance(new NinePicModel.Builder()
                        .setCardElevation(5)
                        .setCardRadius(0)
                        .setInfo("点击图片可看大图")
                        .setTitle("上传凭证")
                        .setDatas(models)
                        .build()), WxNinePicFragment.class.getSimpleName() + 2).commitAllowingStateLoss();

        // Tapping a picture collects only the ImageLoadBean entries, skipping the add cell.
        // Because the add cell only ever sits last, the tapped adapter position is also the index
        // in that list.
        multiTypeAdapter.register(ImageLoadBean.class, new ImageLoadBeanViewBinder(new OnItemClick<ImageLoadBean>() {
            @Override
            public void onClick(ImageLoadBean imageLoadBean, int position) {
                super.onClick(imageLoadBean, position);
                ArrayList<ImageLoadBean> models = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof ImageLoadBean)
                        models.add((ImageLoadBean) item);
                }
                startBigPic(models, position);
            }

            @Override
            public void onDel(ImageLoadBean iLB, int position) {
                super.onDel(iLB, position);
                // Removing by adapter position is correct because all pictures come before the add
                // cell.
                items.remove(position);
                itemsChanged();
            }
        }));

        multiTypeAdapter.register(ImageLoadBeanAdd.class, new ImageLoadBeanAddViewBinder(new OnItemClick<ImageLoadBeanAdd>() {
            @Override
            public void onClick(ImageLoadBeanAdd imageLoadBean) {
                super.onClick(imageLoadBean);
                // items includes the add cell, so this equals the number of free slots: 4 pictures
                // plus the add cell give size 5, and 9 - 5 + 1 = 5.
                int count = 9 - items.size() + 1;
                if (count != 0) {
                    // Request code 111 brings the picked URIs back to onActivityResult.
                    Matisse.from(DebugWXNineActivity.this)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)
                            .maxSelectable(count)
                            .theme(R.style.Matisse_Dracula)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .capture(true)// 是否提供拍照功能
                            .captureStrategy(new CaptureStrategy(true, "com.velratro.tmc.fileprovider"))
                            .forResult(111);
                }
            }
        }));

        // items is attached to the adapter before the first itemsChanged call, so an empty grid
        // shows only the add cell.
        multiTypeAdapter.setItems(items);
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setAdapter(multiTypeAdapter);
        itemsChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * No BIG_PIC_TYPE extra is put, so the viewer opens in viewing mode. Request code 222 marks
     * its result.
     */
    private void startBigPic(ArrayList<ImageLoadBean> models, int position) {
        this.shareImages = models;
        Intent intent = new Intent(context, BigPicActivity.class);
        intent.putExtra(BigPicActivity.BIG_PIC_DATA, shareImages);
        intent.putExtra(BigPicActivity.BIG_PIC_POSITION, position);
        startActivityForResult(intent, 222);
    }

    /**
     * Appends the add cell unless there are nine entries or the last entry is already an add cell.
     * It then refreshes the adapter and, after layout, sizes the cells and the grid.
     */
    private void itemsChanged() {
        if (items.size() != 9) {
            if (items.size() == 0) {
                items.add(new ImageLoadBeanAdd());
            } else {
                if (!(items.get(items.size() - 1) instanceof ImageLoadBeanAdd))
                    items.add(new ImageLoadBeanAdd());
            }
        }

        multiTypeAdapter.notifyDataSetChanged();

        // Posted so that it runs after layout, when the cells have widths.
        listView.post(() -> {
            // No cell is laid out while the grid has no height; its height is then left as it is.
            if (listView.getLayoutManager().getChildAt(0) == null) return;
            for (int i = 0; i < listView.getLayoutManager().getChildCount(); i++) {
                View childView = listView.getLayoutManager().getChildAt(i);
                // Dividing by 0.75 makes the height four thirds of the width: a cell 300 px wide
                // becomes 400 px tall.
                childView.getLayoutParams().height = (int) (childView.getWidth() / (3f / 4f));
            }
            // The row count rounds up: 7 entries give 7 / 3 = 2, plus 1 for the remainder, so 3
            // rows.
            int count = items.size() / 3 + (items.size() % 3 == 0 ? 0 : 1);

            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // The grid height is the row count times one cell height, taken from the first cell: 3
            // rows of 400 px cells give 1200 px.
            layoutParams.height = (count == 0 ? 0 : (int) (listView.getLayoutManager().getChildAt(0).getWidth() / (3f / 4f))) * count;
            listView.setLayoutParams(layoutParams);
        });

    }

    /**
     * Wraps the pictures in Items so that the public setItems can replace the grid contents.
     */
    private void setItems(ArrayList<ImageLoadBean> imageLoadBeans) {
        Items items = new Items();
        items.addAll(imageLoadBeans);
        setItems(items);
    }

    /**
     * Updates the current {@link Items}.
     *
     * @param items the target data
     */
    public void setItems(Items items) {
        // Clears in place so the adapter keeps the same list object; addItems then appends the new
        // entries and redraws.
        this.items.clear();
        addItems(items);
    }

    public void addItems(ArrayList<ImageLoadBean> imageLoadBeans) {
        Items items = new Items();
        items.addAll(imageLoadBeans);
        addItems(items);
    }

    /**
     * Appends all of the elements in the {@code newItems} to the end of
     * current {@code items}, as if calling {@link List#addAll}.
     *
     * @param newItems the items to be added.
     */
    private void addItems(Items newItems) {
        // Drops a trailing add cell so that new pictures go before it; itemsChanged puts it back
        // at the end.
        if (items.size() != 0)
            if (items.get(items.size() - 1) instanceof ImageLoadBeanAdd)
                items.remove(items.size() - 1);

        this.items.addAll(newItems);
        itemsChanged();
    }

    @Override
    protected void initView() {
        // The root is looked up directly to host a TuyaView that is as wide and as tall as the
        // screen.
        ll = (ViewGroup) findViewById(R.id.test_root);
        TuyaView myView = new TuyaView(this, DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this));
        ll.addView(myView);
    }

    @Override
    protected void setViews() {
        ButterKnife.bind(DebugWXNineActivity.this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (resultCode == RESULT_OK) {
                    List<Uri> mSelected = Matisse.obtainResult(data);

                    ArrayList<File> mSelectedFiles = new ArrayList<>();
                    File file;
                    // Each URI is resolved with the general path lookup first and then with the
                    // Matisse-specific one. One unresolved file, or one larger than 4 * 1024 *
                    // 1024 = 4,194,304 bytes, drops the whole batch with a toast.
                    for (Uri uri : mSelected) {
                        file = FileUtils.getFileByPath(UriToPathUtil.getFilePathByUri(context, uri));
                        if (file == null) {
                            file = FileUtils.getFileByPath(UriToPathUtil.getRealFilePathForMatisse(context, uri));
                        }
                        if (file == null) {
                            Utils.toast("无法获取文件路径，请使用相机拍照后进行选择！");
                            return;
                        }
                        if (file.length() > 4 * 1024 * 1024) {
                            Utils.toast(file.getName() + "超出最大限制4MB");
                            return;
                        }
                        mSelectedFiles.add(file);
                    }

                    // Reached only when every pick has passed, so nothing is added from a partly
                    // failed batch.
                    arrayList.clear();
                    for (File mSelectedFile : mSelectedFiles) {
                        arrayList.add(new ImageLoadBean(mSelectedFile));
                    }

                    addItems(arrayList);
                }
                break;
            case 222:
                // A viewer that closes without setting a result delivers null data, which is
                // ignored.
                if (data == null) return;
                // Only the viewer's own result code is accepted; the returned list then replaces
                // the grid contents.
                if (resultCode == BigPicActivity.BIG_PIC_RESULT_CODE) {
                    shareImages = (ArrayList<ImageLoadBean>) data.getSerializableExtra(BigPicActivity.BIG_PIC_DATA);
                    setItems(shareImages);
                }
                break;
        }
    }

    @Override
    protected void getData() {
        super.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_wx_nine_pic;
    }


}
