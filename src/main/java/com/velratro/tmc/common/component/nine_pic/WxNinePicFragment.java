/*
 * Shows a card with a title, an info line and a three-column grid of picture models that does not
 * scroll, plus a trailing add tile in management mode. The NinePicModel given to newInstance
 * travels in the arguments bundle and sets the card's look, the starting data, the model class to
 * create and whether management mode is on. Changes to the shared items list end in itemsChanged,
 * which keeps the add tile last, refreshes the adapter, resizes the grid after layout and calls
 * the listener. Images come back through onActivityResult under codes 111, 123 and 555, and an
 * edited list comes back from BigPicActivity under 222.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.FileUtils;
import com.velratro.tmc.utils.PermissionUtil;
import com.velratro.tmc.utils.UriToPathUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.dialog.ConfirmThreeDialogFragment;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.util.SpUtil;

/**
 * T only bounds the factory's type parameter; items are stored and returned as
 * BigPicActivity.Model whatever T is.
 */
public class WxNinePicFragment<T extends BigPicActivity.Model> extends Fragment {


    private static final String TAG = "WxNinePicFragment";
    /**
     * Bundle key under which newInstance stores the NinePicModel and initData reads it back.
     */
    private static final String EXTRA_NINEPICMODEL = "包含九宫格配置以及数据";
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    /**
     * Holds the picture models first, then at most one ImageLoadBeanAdd at the end; the adapter
     * renders this same list object.
     */
    private Items items = new Items();
    private ConfirmThreeDialogFragment.OnViewsClickListener listener;
    private NinePicModel ninePicModel;
    /**
     * Content Uri returned by PermissionUtil.openCamera in showPop, read again when request 555
     * returns.
     */
    private Uri takeImage;

    TextView titleView;
    TextView infoView;
    RecyclerView listView;
    CardView cardView;
    Unbinder unbinder;

    public WxNinePicFragment() {
    }

    public static <T extends BigPicActivity.Model> WxNinePicFragment<T> newInstance(NinePicModel ninePicModel) {
        WxNinePicFragment<T> fragment = new WxNinePicFragment<>();
        Bundle args = new Bundle();
        if (ninePicModel.isManagement()) {
            NiceUtil.newTClass(ninePicModel.gettClass());
        }
        args.putSerializable(EXTRA_NINEPICMODEL, ninePicModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_nine_pic_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first, because initView reads ninePicModel; the bound views already
        // exist because onCreateView has run.
        initData(getArguments());
        initView();
    }

    private void initData(Bundle args) {
        ninePicModel = (NinePicModel) args.getSerializable(EXTRA_NINEPICMODEL);
        if (ninePicModel == null) {
            ninePicModel = new NinePicModel();
        }
    }

    private void initView() {
        Log.e(TAG, "initView: ");
        // The card's margin on all four sides equals its elevation converted from dp to px, while
        // setCardElevation below gets the raw value.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        int m = DensityUtils.dp2px(ninePicModel.getCardElevation());
        layoutParams.setMargins(m, m, m, m);
        cardView.setLayoutParams(layoutParams);
        cardView.setCardElevation(ninePicModel.getCardElevation());
        cardView.setRadius(ninePicModel.getCardRadius());
        titleView.setText(ninePicModel.getTitle());
        infoView.setText(ninePicModel.getInfo());
        initlistener();
    }

    private void initlistener() {
        // The model binder receives the management flag and handles taps on a picture and on its
        // delete control.
        multiTypeAdapter.register(BigPicActivity.Model.class, new BigPicActivity.ModelViewHolder(ninePicModel.isManagement(), new OnItemClick<BigPicActivity.Model>() {
            @Override
            public void onClick(BigPicActivity.Model bean, int pos) {
                super.onClick(bean, pos);
                //tclass bigpicmodel集合 item 点击观察大图
                ArrayList<BigPicActivity.Model> models = new ArrayList<>();
                // Only models are passed on, so pos still matches because models always come
                // before the add tile.
                for (Object a : items) {
                    if (a instanceof BigPicActivity.Model) {
                        models.add((BigPicActivity.Model) a);
                    }
                }
                startBigPic(models, pos);
            }

            @Override
            public void onDel(BigPicActivity.Model bean, int pos) {
                super.onDel(bean, pos);
                //item删除  回调
                items.remove(pos);
                itemsChanged();
            }
        }));
        multiTypeAdapter.register(ImageLoadBeanAdd.class, new ImageLoadBeanAddViewBinder(new OnItemClick<ImageLoadBeanAdd>() {
            @Override
            public void onClick(ImageLoadBeanAdd bean) {
                super.onClick(bean);
                //add 添加 选择文件
                PermissionUtil.checkSTORAGEPermission(getActivity(), new PermissionUtil.PermissionNext() {
                    @Override
                    public void doNext() {
                        // On API 30 (R) and above a picker offers album or camera; below that the
                        // Matisse gallery opens directly.
                        if (Build.VERSION.SDK_INT >= 30) {
                            showPop();
                        } else {
                            selectFile();
                        }
                    }
                });

            }
        }));
        multiTypeAdapter.setItems(items);
        // The grid can't scroll vertically, so listViewHightReSet must size the RecyclerView to
        // show every row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Models and the add tile each take one of the three spans; any other item type fills a
        // whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                Object item = multiTypeAdapter.getItems().get(i);
                if (item instanceof ImageLoadBeanAdd) {
                    return 1;
                }
                if (item instanceof BigPicActivity.Model) {
                    return 1;
                }
                return 3;
            }
        });
        listView.setLayoutManager(gridLayoutManager);
        listView.setAdapter(multiTypeAdapter);
        setItems(ninePicModel.getDatas());
    }

    private void startBigPic(ArrayList<BigPicActivity.Model> models, int pos) {
        Intent intent = new Intent(getContext(), BigPicActivity.class);
        // The list, the tapped index and the management flag go out under fixed extra keys;
        // request 222 reads the list back under the same key.
        intent.putExtra("\u63a5\u53d7\u4f20\u9012\u6570\u636e\u5171\u7528TAG \u6570\u636e\u9700\u5b9e\u73b0 BigPicModel", models);
        intent.putExtra("\u5f53\u524d\u9009\u4e2d\u4e0b\u6807", pos);
        intent.putExtra("\u4ec0\u4e48\u7c7b\u578b \uff1f  \u7ba1\u7406 \u8fd8\u662f \u5e38\u89c4\u6d4f\u89c8", ninePicModel.isManagement());
        startActivityForResult(intent, 222);
    }

    private void itemsChanged() {
        // In management mode an add tile is appended unless the list has exactly nine entries or
        // already ends in one. For example, 8 models become 9 items with the tile, while 9 models
        // get no tile.
        if (items.size() != 9 && ninePicModel.isManagement()) {
            if (items.size() == 0) {
                items.add(new ImageLoadBeanAdd());
            } else {
                if (!(items.get(items.size() - 1) instanceof ImageLoadBeanAdd)) {
                    items.add(new ImageLoadBeanAdd());
                }
            }
        }
        multiTypeAdapter.notifyDataSetChanged();
        // Posted so it runs after the adapter lays out its children, since the height is taken
        // from the first child.
        listView.post(this::listViewHightReSet);
        if (listener != null) {
            listener.onClick();
        }
    }

    private void listViewHightReSet() {
        if (this.listView == null) return;
        RecyclerView.LayoutManager layoutManager = this.listView.getLayoutManager();
        View childAt0 = layoutManager.getChildAt(0);
        if (childAt0 == null) return;
        // Rows are the item count divided by three, rounded up. For example, 7 items give 3 rows;
        // with a first child 200 px high the height is 600 px plus two margins.
        int itemCount = items.size() / 3;
        if (items.size() % 3 != 0) {
            itemCount += 1;
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        int hight = 0;
        int margin = DensityUtils.dp2px(0);
        if (itemCount != 0) {
            hight = this.listView.getLayoutManager().getChildAt(0).getHeight() * itemCount;
        }
        // With no items, itemCount is 0, so the height becomes minus one margin.
        layoutParams.height = hight + (itemCount - 1) * margin;
        this.listView.setLayoutParams(layoutParams);
    }

    private void setItems(ArrayList<BigPicActivity.Model> models) {
        Items items = new Items();
        items.addAll(models);
        setItems(items);
    }

    public void setItems(Items items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(ArrayList<BigPicActivity.Model> models) {
        Items items = new Items();
        items.addAll(models);
        addItems(items);
    }

    private void addItems(Items items) {
        //移除addItem
        if (this.items.size() != 0 && this.items.get(this.items.size() - 1) instanceof ImageLoadBeanAdd) {
            this.items.remove(this.items.size() - 1);
        }
        this.items.addAll(items);
        itemsChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 单个文件上传结果
     */
    public void setUpLoadREsult(int pos) {
        // pos indexes the model-only list, which matches adapter positions because models come
        // first; the model object is shared with items, so the change shows on screen.
        getItems().get(pos).setOnLine(true);
        multiTypeAdapter.notifyItemChanged(pos);
        listViewHightReSet();
    }
    /**
     * Clears the on-line flag on every model and redraws the whole grid.
     */
    public void allOffLine() {
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).setOnLine(false);
        }
        multiTypeAdapter.notifyDataSetChanged();
        listViewHightReSet();
    }

    /**
     * 设置列表内容变动时的回调
     */
    public void setclearListener(ConfirmThreeDialogFragment.OnViewsClickListener listener) {
        // The listener is called after each list change made through itemsChanged, not only when
        // the list is cleared.
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public ArrayList<BigPicActivity.Model> getItems() {
        // Returns a new list holding the same model objects, without the add tile, so editing the
        // list does not change the grid but editing its models does.
        ArrayList<BigPicActivity.Model> models = new ArrayList<>();
        for (Object object : items) {
            if (object instanceof BigPicActivity.Model) {
                models.add((BigPicActivity.Model) object);
            }
        }
        return models;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        switch (requestCode) {
            case 111:
                //请求 读文件的返回值 相册返回
                if (resultCode == Activity.RESULT_OK) {
                    //添加本地文件
                    List<Uri> uris = Matisse.obtainResult(data);
                    ArrayList<File> files = new ArrayList<>();
                    for (Uri uri : uris) {
                        File lo = com.velratro.tmc.utils.blankj.FileUtils.getFileByPath(UriToPathUtil.getFilePathByUri(getContext(), uri));
                        if (lo == null) {
                            lo = com.velratro.tmc.utils.blankj.FileUtils.getFileByPath(UriToPathUtil.getRealFilePathForMatisse(getContext(), uri));
                        }
                        if (lo == null) {
                            Utils.toast("无法获取文件路径，请使用相机拍照后进行选择！");
                            return;
                        }
                        if (lo.length() > 1024 * 1024 * 4) {
                            Utils.toast(lo.getName() + "超出最大限制4MB");
                            return;
                        }
                        files.add(lo);
                    }
                    ArrayList<BigPicActivity.Model> models = new ArrayList<>();
                    for (File file1 : files) {
                        // A fresh instance of the configured model class wraps each file; if
                        // newTClass returns null, that file is skipped.
                        BigPicActivity.Model model = (BigPicActivity.Model) NiceUtil.newTClass(ninePicModel.gettClass());
                        if (model != null) {
                            models.add(model.setFile(file1));
                        }

                    }
                    addItems(models);
                }
                break;
            case 123://选择文件返回
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // From API 33 the Uri goes through uriToFile, which reads the DATA column, and
                    // one model is added without a size check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ArrayList<BigPicActivity.Model> models = new ArrayList<>();
                        BigPicActivity.Model model = (BigPicActivity.Model) NiceUtil.newTClass(ninePicModel.gettClass());
                        if (model != null) {
                            models.add(model.setFile(uriToFile(getActivity(), uri)));
                            addItems(models);
                        }
                        return;
                    }
                    // Below API 33 only document Uris from the media documents provider are
                    // handled; any other Uri adds nothing.
                    if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
                        // 如果是document类型的Uri,则通过documentId来处理
                        String docId = DocumentsContract.getDocumentId(uri);

                        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // The document id has the form type:id, and the part after the colon
                            // is the row id appended to the external images content Uri.
                            String id = docId.split(":")[1];// 解析
                            Uri contentUri = Uri.parse("content://media/external/images/media");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                file = FileUtils.uriToFileApiQ(Uri.withAppendedPath(contentUri, id), getActivity());
                            }
                            if (file.length() > 1024 * 1024 * 4) {
                                Utils.toast(file.getName() + "超出最大限制4MB");
                                return;
                            }

                            ArrayList<BigPicActivity.Model> models = new ArrayList<>();
                            BigPicActivity.Model model = (BigPicActivity.Model) NiceUtil.newTClass(ninePicModel.gettClass());
                            if (model != null) {
                                models.add(model.setFile(file));
                            }

                            addItems(models);
                        }
                    }
                }
                break;
            case 222:
                //从tclass大图界面 返回 做删除回调
                if (data == null) return;
                if (resultCode == BigPicActivity.BIG_PIC_RESULT_CODE) {
                    ArrayList<BigPicActivity.Model> models = (ArrayList<BigPicActivity.Model>) data.getSerializableExtra("\u63a5\u53d7\u4f20\u9012\u6570\u636e\u5171\u7528TAG \u6570\u636e\u9700\u5b9e\u73b0 BigPicModel");
                    setItems(models);
                }
                break;
            case 555:
                if (resultCode == Activity.RESULT_OK) {
                    // takeImage is set only when the camera entry of showPop was chosen; without
                    // it, nothing is added.
                    if (takeImage != null) {
                        ArrayList<BigPicActivity.Model> models = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            file = FileUtils.uriToFileApiQ(takeImage, getActivity());
                        }
                        BigPicActivity.Model model = (BigPicActivity.Model) NiceUtil.newTClass(ninePicModel.gettClass());
                        if (model != null) {
                            models.add(model.setFile(file));
                        }
                        addItems(models);
                    }

                }
                break;
        }

    }

    /**
     * Returns a File for content Uris from the DATA column of the first row, and for file Uris
     * from the Uri path; it returns null for a null Uri, any other scheme or an empty query.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String path = null;
        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            path = uri.getPath();
        }
        if (path != null) {
            return new File(path);
        }
        return null;
    }


    /**
     * Allows as many picks as free slots when the add tile is present: with 3 models plus the
     * tile, 9 − 4 + 1 = 6, so the total can reach 9.
     */
    private void selectFile() {
        int maxSelectable = 9 - items.size() + 1;
        if (maxSelectable != 0) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .maxSelectable(maxSelectable)
                    .theme(R.style.Matisse_Dracula)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.velratro.tmc.fileprovider"))
                    .forResult(111);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grants are read in step with permissions; the first denial saves a flag under that
        // permission's name, true when no rationale should be shown, and stops without opening a
        // picker.
        if (requestCode == 145) {
            int i = 0;
            for (int g : grantResults) {
                String p = permissions[i];
                if (g == PackageManager.PERMISSION_DENIED) {
                    SpUtil.putBoolean(p, !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p));
                    return;
                } else {
                    SpUtil.putBoolean(p, false);
                }
                i++;
            }

            // Once every permission is granted, this branches the same way as the add-tile click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                showPop();
            } else {
                selectFile();
            }


        }
    }


    //region//弹出选择 相机 相册 pop
    public void showPop() {
        // Only the album and camera names trigger an action in onSingleSureClick; the third entry
        // matches neither, so choosing it does nothing.
        final List<MyPickerView.Selection> selections = new ArrayList<>();
        selections.add(new MyPickerView.Selection() {
            @Override
            public String getName() {
                return "相册";
            }
        });
        selections.add(new MyPickerView.Selection() {
            @Override
            public String getName() {
                return "相机";
            }
        });
        selections.add(new MyPickerView.Selection() {
            @Override
            public String getName() {
                return "取消";
            }
        });

        MyPickerView pickerView = new MyPickerView(getActivity(), null);
        pickerView
                .setTitle(getResources().getString(R.string.select_mude))
                .setPosition(-1)
                .setSelections(selections, true)
                .setListener(new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onSingleSureClick(int position) {
                        // The choice is matched by display name, so renaming an entry here also
                        // means changing the comparisons below.
                        MyPickerView.Selection line = selections.get(position);
                        if ("相机".equals(line.getName())) {
                            takeImage = PermissionUtil.openCamera(WxNinePicFragment.this, getActivity(), 555);
                        } else if ("相册".equals(line.getName())) {
                            PermissionUtil.openAlbum(WxNinePicFragment.this, 123);
                        }
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {

                    }
                })
                .showSingleChoseExpandable();
        // The title is set above and then hidden after the view is shown.
        pickerView.showTitle(View.GONE);
    }

    //endregion
}
