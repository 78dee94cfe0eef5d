/*
 * Shows estimated car types for a trip as a horizontally scrolling, scaled banner, lists the
 * priced services of the selected type below it, and hands a chosen price to the booking screen.
 * The request read in initData drives getData. The presenter's result arrives in
 * getCarTypeSueccess, which fills presenter.carTypeItems and the banner list, wrapping the car
 * groups in one empty item at each end. Scroll-state changes work out which banner position is
 * centered, and refreshIndicator maps that position back to a car group, selects it and updates
 * the seat text. Tapping a price either books at once or first shows an over-standard warning
 * dialog.
 */
package com.velratro.tmc.usecar.pages.cartype;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.EmptyItemViewHolder;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.usecar.bean.PriceDTOViewBinder;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTOViewBinder;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.cartype.contrast.CarTypeContrast;
import com.velratro.tmc.usecar.pages.cartype.presenter.CarTypePresenter;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.dialog.DialogListCenterFragment;
import com.velratro.tmc.views.dialog.bean.DialogListBean;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelperX;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarTypeListActivity extends MvpActivity implements CarTypeContrast.V {
    private static final String TAG = "CarTypeListActivity";
    @BindView(R.id.pagesizeTv)
    TextView pagesizeTv;
    @BindView(R.id.xingchengTv)
    TextView xingchengTv;
    @BindView(R.id.servicesRecyclerView)
    RecyclerView servicesRecyclerView;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.bannerRV)
    BannerRecyclerView bannerRV;
    @BindView(R.id.indicatorContainer)
    RecyclerView indicatorContainer;

    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Banner contents are an empty String at each end around the car groups, so a banner position
     * is a car index plus one.
     */
    private Items items = new Items();
    private CarTypePresenter<CarTypeContrast.V> presenter;
    private EstimatePriceRequest request;
    /**
     * Banner adapter position taken as the centered one; positions 0 and items.size()-1 are the
     * padding items.
     */
    private int isShowIndex = 0;//指示器
    private BannerScaleHelperX mBannerScaleHelper;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The double-brace initializer also stores the presenter in its field. initView, getData
        // and the click handlers all dereference that field.
        return new ArrayList<Presenter<CarTypeContrast.V>>() {{
            presenter = new CarTypePresenter<>();
            add(presenter);
        }};
    }

    @Override
    protected void initData() {
        // Null when the launching intent has no such extra; getData then does nothing.
        request = (EstimatePriceRequest) getIntent().getSerializableExtra(EstimatePriceRequest.class.getName());
    }

    @Override
    protected void initView() {
        // Status page names come either plain or as "prefix|name".
        initLoadSir(contentView, "CarTypeListActivity", (currentStatusPage, targetClassName) -> {
            if ("CarTypeListActivity".equals(targetClassName)) {
                // For this screen's own status page, the text after the bar must be a Pages
                // constant name, or Enum.valueOf throws IllegalArgumentException. Only TIMEOUT
                // triggers a reload.
                StatusPageSetting.Pages pages = Enum.valueOf(StatusPageSetting.Pages.class,
                        currentStatusPage.contains("|") ?
                                currentStatusPage.substring(currentStatusPage.indexOf("|") + 1,
                                        currentStatusPage.length()) : currentStatusPage);
                switch (pages) {
                    case TIMEOUT:
                        getData();
                        break;
                }
            } else {
                // For other targets the text before the bar is used instead, and a "ServiceError"
                // page also reloads.
                String substring = currentStatusPage.contains("|") ? currentStatusPage.substring(0, currentStatusPage.indexOf("|")) : currentStatusPage;
                switch (substring) {
                    case "ServiceError"://系统异常
                        getData();
                        break;
                }
            }
        });
        // Renders the two empty padding strings at the ends of the banner.
        adapter.register(String.class, new EmptyItemViewHolder());
        adapter.register(StaticCarGroupDTO.class, new StaticCarGroupDTOViewBinder(new OnItemClick<StaticCarGroupDTO>() {
            @Override
            public void onClick(StaticCarGroupDTO dto, int position) {
                super.onClick(dto, position);
                // position is the adapter position, so the tapped card is also scrolled to the
                // center.
                presenter.setSelected(dto);
                mBannerScaleHelper.setCurrentItem(position, true);
            }
        }));
        adapter.setItems(items);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerRV.setLayoutManager(manager);
        bannerRV.setAdapter(adapter);
        mBannerScaleHelper = new BannerScaleHelperX();
        mBannerScaleHelper.setItemViewAnimeListenerDefault(BannerScaleHelperX.DefaultItemViewAnimeListener);
        mBannerScaleHelper.attachToRecyclerView(bannerRV);
        initRecyclerViewIndicator();

        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        servicesRecyclerView.setAdapter(presenter.serviceAdapter);
        servicesRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(5), R.color.transparent, 0, 0));
        presenter.serviceAdapter.register(PriceDTO.class, new PriceDTOViewBinder(new OnItemClick<PriceDTO>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(PriceDTO priceDTO) {
                super.onClick(priceDTO);
                // A remindType of 1 marks an over-standard price. The dialog is titled
                // "over-standard reminder", shows the price's reason, and offers "rebook" and
                // "continue booking".
                if (priceDTO.getRemindType() != null && priceDTO.getRemindType() == 1) {
                    new DialogListCenterFragment.Builder()
                            .setDialogTitle("超标提醒")
                            .setDialogDatas(new ArrayList<DialogListBean>() {{
                                add(new DialogListBean("", priceDTO.getWbReason()));
                            }})
                            .setDialogConfirmText("重新预订")
                            .setDialogQita("继续预订")
                            .setDialogAnimationType(1)
                            .setDialogGravity(0)
                            .build().setQitaListener(() -> {
                        gotoBook(priceDTO);
                    }).setViewsClickListener(() -> {
                        finish();
                    }).show(getSupportFragmentManager(), "policyDialog");
                } else {
                    gotoBook(priceDTO);
                }
            }
        }));
    }

    /**
     * Builds the booking intent from the chosen price, the original estimate request and the
     * presenter's latest estimate. It expects this activity's intent to carry a BookBookRequest
     * with a non-null route. That request gets the price's channel, price and estimate id, plus
     * the estimate's distance and duration.
     */
    private void gotoBook(PriceDTO priceDTO) {
        Intent intent = new Intent(context, CarBookActivity.class);
        intent.putExtra(PriceDTO.class.getName(), priceDTO);
        intent.putExtra(EstimatePriceRequest.class.getName(), request);
        intent.putExtra(EstimatePriceDTO.class.getName(), presenter.estimatePriceDTO);
        BookBookRequest request1 = (BookBookRequest) getIntent().getSerializableExtra(BookBookRequest.class.getName());
        request1.setChannel(priceDTO.getPlatform());
        request1.getRoute().setPrice(priceDTO.getPrice());
        request1.setEstimateId(priceDTO.getEstimateId());
        request1.getRoute().setDistance(presenter.estimatePriceDTO.getDistance());
        request1.getRoute().setDuration(presenter.estimatePriceDTO.getDuration());
        intent.putExtra(BookBookRequest.class.getName(), request1);
        startActivity(intent);
    }

    @Override
    protected void getData() {
        if (request != null) presenter.getCarType(request);
    }

    //初始化指示器
    private void initRecyclerViewIndicator() {
        indicatorContainer.setVisibility(View.VISIBLE);
        // Only scroll-state changes are handled, so the indicator updates when a drag starts,
        // settles or stops, not on every scrolled pixel.
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int position;
                //计算当前item的位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    position = llm.findLastVisibleItemPosition();
                    int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                    // When three cards are visible, the middle one counts as centered: first 3 and
                    // last 5 give position 4. Otherwise the last visible position is kept, unless
                    // the first visible is the leading padding at 0, in which case 0 is used.
                    if (position != firstVisibleItemPosition) {
                        if (position - firstVisibleItemPosition == 2) {
                            position = firstVisibleItemPosition + 1;
                        } else {
                            if (firstVisibleItemPosition == 0) {
                                position = firstVisibleItemPosition;
                            }
                        }
                    }
                } else {
                    // Other layout managers fall back to position 0.
                    position = 0;
                }

                if (isShowIndex != position) isShowIndex = position;
                refreshIndicator();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(manager);
        indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);
        indicatorContainer.setAdapter(indicatorAdapter);
    }

    private IndicatorAdapter indicatorAdapter;

    /**
     * The indicator size leaves out the two padding items. Subtracting one from isShowIndex turns
     * a banner position into a car index before it passes through
     * IndicatorAdapter.getInRangePosition; banner position 3 becomes car index 2.
     */
    protected synchronized void refreshIndicator() {
        indicatorAdapter.setSize(items.size() - 2);
        indicatorAdapter.setPosition(isShowIndex - 1);
        indicatorAdapter.notifyDataSetChanged();
        presenter.setSelected((StaticCarGroupDTO) presenter.carTypeItems.get(IndicatorAdapter.getInRangePosition(isShowIndex - 1, presenter.carTypeItems.size(), 1)));
        pagesizeTv.setText(String.format("乘坐%s人", ((StaticCarGroupDTO) presenter.carTypeItems.get(IndicatorAdapter.getInRangePosition(isShowIndex - 1,
                presenter.carTypeItems.size(), 1))).getSeat()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_type_list;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getCarTypeSueccess(EstimatePriceDTO data) {
        // Seat text first shows the first group; refreshIndicator later replaces it with the
        // centered group's seats.
        if (data.getCarGroups() != null && data.getCarGroups().size() > 0)
            pagesizeTv.setText(String.format("乘坐%s人", data.getCarGroups().get(0).getSeat()));
        refreshShowText(data);
        List<StaticCarGroupDTO> carGroups = data.getCarGroups() != null ? data.getCarGroups() : new ArrayList<StaticCarGroupDTO>();
        presenter.carTypeItems.clear();
        presenter.carTypeItems.addAll(carGroups);
        // A start position is chosen only on the first load, while the banner is still empty. The
        // first group named economy ("经济型") at car index i scrolls to banner position i+1. Without
        // one, the banner goes to position 1 for fewer than three groups and 2 otherwise. Each
        // scroll is posted, so it runs after this method has filled and notified the banner below.
        if (items.isEmpty()) {
            boolean firstSelected = false;
            for (int i = 0; i < carGroups.size(); i++) {
                if (carGroups.get(i).getNameCn().equals("经济型")) {
                    firstSelected = true;
                    int index = i;
                    bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(index + 1, true));
                    break;
                }
            }
            if (!firstSelected) {
                if (carGroups.size() < 3) {
                    bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(1, true));
                } else {
                    bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(2, true));
                }
            }
        }
        // Rebuilt on every result, padding included, so the item count is always the group count
        // plus two.
        items.clear();
        items.add("");
        items.addAll(carGroups);
        items.add("");
        adapter.notifyDataSetChanged();
        presenter.carTypeAdapter.notifyDataSetChanged();

        // Each group flagged as selected replaces the service list, so with several the last one
        // wins. With none, the list keeps its previous contents.
        if (carGroups.size() > 0) {
            for (int i = 0; i < carGroups.size(); i++) {
                StaticCarGroupDTO staticCarGroupDTO = carGroups.get(i);
                if (staticCarGroupDTO.isSelected()) {
                    refreshService((ArrayList<PriceDTO>) staticCarGroupDTO.getPrices());
                }
            }
        }
    }

    private void refreshShowText(EstimatePriceDTO dto) {
        // Distance is divided by 1000 for the kilometre label and nudged up by 0.000001 before
        // two-decimal rounding, so 12345 shows as 12.35. Duration is printed with no fraction
        // digits.
        DecimalFormat fnum = new DecimalFormat("0.00");
        String dis = fnum.format(dto.getDistance() / 1000d + 0.000001);
        dis = dis.startsWith(".") ? "0" : dis;
        xingchengTv.setText(String.format("时长约%s分钟 | 里程约%s公里", new DecimalFormat("#").format(dto.getDuration()), dis));
    }

    /**
     * Replaces the presenter's shared service list and redraws it.
     */
    private void refreshService(ArrayList<PriceDTO> prices) {
        presenter.serviceItems.clear();
        presenter.serviceItems.addAll(prices);
        presenter.serviceAdapter.notifyDataSetChanged();
    }

}
