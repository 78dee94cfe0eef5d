/*
 * Debug screen showing a horizontal banner of four StaticCarGroupDTO cards with a blank String
 * item at each end, scaled by BannerScaleHelperX, plus a second horizontal RecyclerView used as
 * the position indicator. initData registers the item binders, attaches the adapter and scale
 * helper and builds the indicator, and getData fills the shared items list. After each
 * scroll-state change, the listener works out the centred adapter position, stores it in
 * isShowIndex and calls refreshIndicator. refreshIndicator turns that position into a dot index
 * one lower and sizes the indicator to the cards only.
 */
package com.velratro.tmc.debug;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.EmptyItemViewHolder;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTOViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelperX;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Banner3DActivity extends MvpActivity {
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.bannerRV)
    BannerRecyclerView bannerRV;
    @BindView(R.id.index_banner)
    RecyclerView indicatorContainer;
    @BindView(R.id.info)
    TextView info;
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();
    private IndicatorAdapter indicatorAdapter;
    /**
     * Holds the last computed banner position; refreshIndicator decrements it in place, so after
     * each refresh it sits one below the adapter position.
     */
    private int isShowIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner3_d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        info.setText("3D Banner \n" +
                " 指示器由领一个Rv构成,可通过 new IndicatorAdapter(adapter1 ->\n" +
                "                IndicatorAdapter.getInRangePosition(adapter1.currentPosition, adapter1.size, 1));\n" +
                " 来进行设置前后空白view 的数量来进行越界下标纠正\n" +
                " getInRangePosition 是内置静态函数来进行纠正下标");
        // The empty strings at both ends render as blank padding, which is why the indicator
        // subtracts two from the size and one from the position.
        adapter.register(String.class, new EmptyItemViewHolder());
        // The override only calls super, so tapping a card adds no behaviour of its own here.
        adapter.register(StaticCarGroupDTO.class, new StaticCarGroupDTOViewBinder(new OnItemClick<StaticCarGroupDTO>() {
            @Override
            public void onClick(StaticCarGroupDTO staticCarGroupDTO) {
                super.onClick(staticCarGroupDTO);
            }
        }));
        adapter.setItems(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bannerRV.setLayoutManager(layoutManager);
        bannerRV.setAdapter(adapter);
        BannerScaleHelperX bannerScaleHelperX = new BannerScaleHelperX();
        bannerScaleHelperX.attachToRecyclerView(bannerRV);
        bannerScaleHelperX.setItemViewAnimeListenerDefault(BannerScaleHelperX.DefaultItemViewAnimeListener);
        // Index 1 is the first card, since index 0 is the leading blank.
        bannerScaleHelperX.setCurrentItemPos(1);
        initRecyclerViewIndicator();
    }


    //下标点初始化
    private void initRecyclerViewIndicator() {
        indicatorContainer.setVisibility(View.VISIBLE);
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    // The variable named firstCompletelyVisibleItemPosition actually holds the
                    // first partly visible position; if the manager were not a
                    // LinearLayoutManager, lastPosition would stay 0.
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    lastPosition = llm.findLastVisibleItemPosition();
                    //获取第一个可见view的位置
                    int firstCompletelyVisibleItemPosition = llm.findFirstVisibleItemPosition();
                    if (lastPosition == firstCompletelyVisibleItemPosition) {

                    } else {
                        // With three visible, for example 2 to 4, the middle item 3 is taken as
                        // centred. With two visible starting at 0, position 0 is kept; with two
                        // elsewhere, for example 3 and 4, the later one, 4, stays.
                        if (lastPosition - firstCompletelyVisibleItemPosition == 2) {
                            lastPosition = firstCompletelyVisibleItemPosition + 1;
                        } else if (firstCompletelyVisibleItemPosition == 0) {
                            lastPosition = firstCompletelyVisibleItemPosition;
                        }
                    }
                }
                // Both branches refresh; the comparison only decides whether to reset isShowIndex
                // first. Because the refresh leaves the field one lower, reporting 2 again takes
                // the first branch and shows dot 1 each time.
                if (isShowIndex != lastPosition) {
                    isShowIndex = lastPosition;
                    refreshIndicator();
                } else {
                    refreshIndicator();
                }
            }
        });


        LinearLayoutManager indicatorLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(indicatorLayout);
        // getInRangePosition is described by the on-screen note as correcting out-of-range
        // indices, such as -1 when position 0 is reported.
        indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
        indicatorContainer.setAdapter(indicatorAdapter);
    }

    protected synchronized void refreshIndicator() {
        // Six items minus the two blanks gives four dots.
        indicatorAdapter.setSize(items.size() - 2);
        // The pre-decrement maps adapter position to card index, so position 3 becomes dot 2, and
        // it leaves isShowIndex at that lower value.
        indicatorAdapter.setPosition(--isShowIndex);
        indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getData() {
        // The blank strings must stay first and last for the size and position arithmetic in
        // refreshIndicator to hold.
        items.add("");
        items.add(new StaticCarGroupDTO());
        items.add(new StaticCarGroupDTO());
        items.add(new StaticCarGroupDTO());
        items.add(new StaticCarGroupDTO());
        items.add("");
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<>();
    }
}
