/*
 * Shows the hotels a search finds, and runs the search again whenever its parameters change. The
 * HotelNewListParams read in initData is the single state that every hotel request serialises. The
 * filter-bar callback, the keyword clear and the keyword and calendar results all edit it, refresh
 * the header or titles, and then call getHotels, which replaces the whole list. The location and
 * brand filter items are built in initFilterBar with empty choices, and the getLocations and
 * getFilters responses fill them in later, so those items have to exist before the responses
 * arrive. Tapping a hotel passes the search dates and the incoming trip extras to the detail page.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarItem;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.hotel.adapter.HotelNewListAdapter;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.velratro.tmc.hotel.bean.HotelNewListBean;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.hotel.viewbinder.FilterBrand.FilterBrand;
import com.velratro.tmc.hotel.viewbinder.FilterBrand.FilterBrandFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.FilterBrand.HotelNewFilterBean;
import com.velratro.tmc.hotel.viewbinder.FilterCity.FilterCity;
import com.velratro.tmc.hotel.viewbinder.FilterCity.FilterCityFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.FilterSort.FilterSort;
import com.velratro.tmc.hotel.viewbinder.FilterSort.FilterSortCellData;
import com.velratro.tmc.hotel.viewbinder.FilterSort.FilterSortFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.StarPrice;
import com.velratro.tmc.hotel.viewbinder.StarPriceFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.TitleFilterBarViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.views.EmptyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hotel list of a search (the "bean" extra, a HotelNewListParams): the hotels found, with the stay
 * dates and keyword on top and the filter bar (sort, star and price, location, brand / facility /
 * other filters) whose titles open them (the layout's older bottom strip of the same titles stays
 * hidden). A hotel opens its detail page; the trip application
 * extras are handed on.
 */
public class HotelListActivity extends BaseActivity {

    /**
     * Request code for the keyword search page; onActivityResult recognises that page's answer by
     * this same value.
     */
    private static final int REQUEST_KEYWORD = 30;
    /**
     * Top of the price slider, read as no upper limit: a maximum at or above it is left out of the
     * range string, and only a minimum above 0 or a maximum below it counts as a price filter.
     */
    private static final int MAX_PRICE = 1000;

    TextView checkInDate;
    View del;
    TextView checkOutDate;
    TextView keyword;
    RecyclerView recyclerView;
    LinearLayout bottom_ll;
    EmptyView empty_view;
    TextView tvClickCity;
    /**
     * Titles of the bottom strip; showTitles copies the filter names into them after every change.
     */
    TextView tvBottomSort;
    TextView tvBottomPriceStar;
    TextView tvBottomLocation;
    TextView tvBottomFilt;
    FilterBar filterBar;

    /**
     * Search state sent by getHotels; every filter, keyword and date change writes here before the
     * list is reloaded.
     */
    private HotelNewListParams params;
    private String cityName;
    /**
     * Backing list shared with the adapter; being final it is cleared and refilled in place, so
     * the adapter keeps seeing the same list object.
     */
    private final List<HotelNewListBean.DataBean> hotels = new ArrayList<>();
    private HotelNewListAdapter adapter;
    /**
     * Current filter items of the bar; onFilterChosen swaps in each submitted copy, so these hold
     * the last submitted choices and the next menu edit starts from them.
     */
    private FilterSort sort;
    private StarPrice starPrice;
    private FilterCity location;
    private FilterBrand brand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_list;
    }

    @Override
    protected void initData() {
        params = (HotelNewListParams) getIntent().getSerializableExtra("bean");
        // A missing extra gives empty parameters, so later steps never meet a null params.
        if (params == null) params = new HotelNewListParams();
        // May be null; it is used only as the city title in initView.
        cityName = getIntent().getStringExtra("cityname");
    }

    @Override
    protected void initView() {
        tvClickCity.setText(cityName);
        // The adapter reports positions into hotels, and openHotel indexes that list directly.
        adapter = new HotelNewListAdapter(context, hotels);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnHotelListItemClickListener(this::openHotel);
        showHeader();
        initFilterBar();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        // The three requests are independent and may answer in any order; only getHotels touches
        // the list, while the other two fill the location and brand items made in initFilterBar.
        getHotels();
        getLocations();
        getFilters();
    }

    /**
     * Sort, star and price, location and the other filters, each a title of the bar whose content
     * edits a copy of it; a submitted copy takes its place and the list is searched again.
     */
    @SuppressWarnings("unchecked")
    private void initFilterBar() {
        Gson gson = new Gson();
        // The third argument makes the copy a menu edits: a Gson round trip to JSON and back into
        // the item's own class gives a deep copy, so a menu closed without submitting leaves the
        // shown item untouched; fields Gson does not serialise are lost in that copy.
        filterBar.ready(new TitleFilterBarViewBinder(), (IFunction.Run<FilterBarItem>) this::onFilterChosen,
                item -> gson.fromJson(gson.toJson(item), item.getClass()));
        // Each item class is drawn by the binder registered for it here, so any further filter
        // type needs its own register call before it is added.
        filterBar.register(FilterSort.class, new FilterSortFilterBarViewBinder());
        filterBar.register(StarPrice.class, new StarPriceFilterBarViewBinder());
        filterBar.register(FilterCity.class, new FilterCityFilterBarViewBinder());
        filterBar.register(FilterBrand.class, new FilterBrandFilterBarViewBinder());

        sort = title(new FilterSort(), "推荐排序");
        // These values are what params.setSort sends; the first row has an empty value, is the
        // default, and counts as no sort filter.
        sort.setSelectBeans(new ArrayList<>(Arrays.asList(
                new FilterSortCellData("推荐排序", "", true),
                new FilterSortCellData("价格从低到高", "priceAsc", false),
                new FilterSortCellData("价格从高到低", "priceDesc", false),
                new FilterSortCellData("距离最近", "distance", false))));
        // Star rows carry comma-terminated star codes; the first row is empty and means no star
        // limit.
        ArrayList<HotelCheckedBean> stars = new ArrayList<>(Arrays.asList(
                new HotelCheckedBean("不限", "", true),
                new HotelCheckedBean("经济", "0,1,2,", false),
                new HotelCheckedBean("三星/舒适", "3,", false),
                new HotelCheckedBean("四星/高档", "4,", false),
                new HotelCheckedBean("五星/豪华", "5,", false)));
        // Price bands use the same units as MAX_PRICE; the first row spans the whole slider and
        // therefore counts as no price filter.
        ArrayList<HotelCheckedBean> prices = new ArrayList<>(Arrays.asList(
                new HotelCheckedBean("不限", 0, MAX_PRICE, true),
                new HotelCheckedBean("", 0, 150, false),
                new HotelCheckedBean("", 150, 300, false),
                new HotelCheckedBean("", 300, 500, false),
                new HotelCheckedBean("", 500, 700, false),
                new HotelCheckedBean("", 700, 900, false)));
        // Starts at the full range 0 to MAX_PRICE, which onFilterChosen treats as unfiltered.
        starPrice = title(new StarPrice(stars, prices, 0, MAX_PRICE), "星级价格");
        location = title(new FilterCity(), "位置");
        // Empty until getLocations answers.
        location.setSelectBeans(new ArrayList<>());
        brand = title(new FilterBrand(), "筛选");
        // Empty until getFilters answers.
        brand.setDatas(new ArrayList<>());
        // The bar shows its titles in the order of these calls: sort, star and price, location,
        // brand.
        filterBar.addData(sort);
        filterBar.addData(starPrice);
        filterBar.addData(location);
        filterBar.addData(brand);
        filterBar.notifyDataSetChanged();
        showTitles();
    }

    /**
     * Sets the bar title and the selected and unselected title colours, then returns the same
     * item, so it can be built and stored in one expression.
     */
    private static <T extends FilterBarItem> T title(T item, String name) {
        item.setName(name);
        item.setSelectColor(Color.parseColor("#D21478"));
        item.setuNSelectColor(Color.parseColor("#383F4F"));
        return item;
    }

    /**
     * Mirrors the current filter names into the hidden bottom strip, so its titles stay in step
     * with the bar.
     */
    private void showTitles() {
        tvBottomSort.setText(sort.getName());
        tvBottomPriceStar.setText(starPrice.getName());
        tvBottomLocation.setText(location.getName());
        tvBottomFilt.setText(brand.getName());
    }

    /**
     * Receives the submitted copy of one filter, stores it as the current item, writes its choice
     * into params, sets its highlight and title, and reloads. Example for sort: choosing the
     * second row (num 1) sends "priceAsc", highlights the title and names it after that row;
     * choosing the first row sends "" and leaves the title unhighlighted.
     */
    private void onFilterChosen(FilterBarItem item) {
        if (item instanceof FilterSort) {
            sort = (FilterSort) item;
            // A negative num means no row was picked, and it is handled like the default.
            FilterSortCellData chosen = sort.getNum() < 0 ? null : sort.getSelectBeans().get(sort.getNum());
            params.setSort(chosen == null ? "" : chosen.getValue());
            sort.setSelect(chosen != null && !TextUtils.isEmpty(chosen.getValue()));
            sort.setName(chosen == null ? "推荐排序" : chosen.getShowName());
        } else if (item instanceof StarPrice) {
            starPrice = (StarPrice) item;
            // Example: min 150 and max 300 give "150-300"; min 500 and max 1000 give "500-" with
            // no upper end; min 0 and max 1000 give an empty range, and with no star rate the
            // title is not highlighted.
            boolean anyPrice = starPrice.getMinPrice() > 0 || starPrice.getMaxPrice() < MAX_PRICE;
            params.setStarRate(starPrice.getStarRate());
            params.setRangePrice(anyPrice ? starPrice.getMinPrice() + "-" + (starPrice.getMaxPrice() < MAX_PRICE ? String.valueOf(starPrice.getMaxPrice()) : "") : "");
            starPrice.setSelect(anyPrice || !TextUtils.isEmpty(starPrice.getStarRate()));
        } else if (item instanceof FilterCity) {
            location = (FilterCity) item;
            HotelListLocationBean chosen = location.getData();
            // With no chosen location the id is cleared and the plain title comes back.
            params.setLocationId(chosen == null ? "" : chosen.getId());
            location.setSelect(chosen != null);
            location.setName(chosen == null ? "位置" : chosen.getNameCn());
        } else if (item instanceof FilterBrand) {
            brand = (FilterBrand) item;
            applyBrandFilter();
        }
        // Runs for every filter type so the bottom strip matches, and then the list is searched
        // again with the new params.
        showTitles();
        filterBar.selectMenu(item);
        getHotels();
    }

    /**
     * The brand ids, facility numbers and other codes of the checked entries, as the three maps
     * read them, comma separated.
     */
    @SuppressWarnings("unchecked")
    private void applyBrandFilter() {
        // Raw lists, because the maps' functions return untyped values.
        ArrayList brandIds = new ArrayList();
        ArrayList facsNo = new ArrayList();
        ArrayList otherCode = new ArrayList();
        // Each map pairs one of these lists with a function that is run on every entry; a non-null
        // result means that entry adds that value to the list.
        List<Map<ArrayList, IFunction.RunR>> maps = Arrays.asList(new HotelListBrandIdMap(this, brandIds),
                new HotelListFacilityNoMap(this, facsNo), new HotelListOtherCodeMap(this, otherCode));
        // Walks every menu, group and entry of the brand item, so the three lists are rebuilt from
        // scratch on each submit rather than patched.
        for (HotelNewFilterBean menu : brand.getDatas()) {
            for (HotelNewFileBean group : menu.getDatas()) {
                for (HotelNewFileBean.HotelNewBrandBean bean : group.getLists()) {
                    for (Map<ArrayList, IFunction.RunR> map : maps) {
                        for (Map.Entry<ArrayList, IFunction.RunR> entry : map.entrySet()) {
                            Object value = entry.getValue().run(bean);
                            if (value != null) entry.getKey().add(value);
                        }
                    }
                }
            }
        }
        // Empty lists join to empty strings, which clears that filter in the request; for example,
        // ids 12 and 40 become "12,40".
        params.setBrandIds(TextUtils.join(",", brandIds));
        params.setFacilityNo(TextUtils.join(",", facsNo));
        params.setOtherCode(TextUtils.join(",", otherCode));
        // The brand title is highlighted when any of the three lists got a value.
        brand.setSelect(!brandIds.isEmpty() || !facsNo.isEmpty() || !otherCode.isEmpty());
    }

    private void showHeader() {
        checkInDate.setText("住 " + shortDate(params.getCheckIn()));
        checkOutDate.setText("离 " + shortDate(params.getCheckOut()));
        keyword.setText(params.getKeyValue());
    }

    /**
     * Keeps characters 5 to 9, the month and day of a yyyy-MM-dd string; values shorter than 10
     * characters, and null, are returned unchanged.
     */
    private static String shortDate(String date) {
        return date != null && date.length() >= 10 ? date.substring(5, 10) : date;
    }

    /**
     * Serialises the whole params, signs that JSON and posts it; on success the list is replaced,
     * not appended to, so each call shows only the latest search.
     */
    private void getHotels() {
        String json = AppUtils.getJson(params);
        RxRetrofitManager.getInstance().setTag("getNewHotelList").getApiService()
                .getNewHotelList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelNewListBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewListBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewListBean> res) {
                        hotels.clear();
                        // A missing data block counts as no hotels, which brings up the empty
                        // view.
                        if (res.getData() != null && res.getData().getData() != null) {
                            hotels.addAll(res.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (hotels.isEmpty()) {
                            // Each outcome uses its own empty-view mode: one for no results,
                            // another for a failed response, and a third for an error.
                            MUtils.setEmptyVisible(3, empty_view);
                        } else {
                            empty_view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewListBean> res) {
                        super.onFailed(res);
                        MUtils.setEmptyVisible(2, empty_view);
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        MUtils.setEmptyVisible(1, empty_view);
                    }
                });
    }

    /**
     * Request body shared by the location and filter requests: the city's geoCode and the
     * language.
     */
    private LinkedHashMap<String, String> cityParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("geoCode", params.getGeoCode());
        map.put("language", "cn");
        return map;
    }

    /**
     * The city's locations for the location filter.
     */
    private void getLocations() {
        String json = AppUtils.getJson(cityParams());
        RxRetrofitManager.getInstance().setTag("getNewHotelLocation").getApiService()
                .getNewHotelLocation(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<HotelListLocationBean>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<HotelListLocationBean>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<HotelListLocationBean>> res) {
                        // A null data block keeps the current choices.
                        if (res.getData() != null) location.setSelectBeans(res.getData());
                    }
                });
    }

    /**
     * The brand, facility and other filters.
     */
    private void getFilters() {
        String json = AppUtils.getJson(cityParams());
        RxRetrofitManager.getInstance().setTag("getNewHotelFilter").getApiService()
                .getNewHotelFilter(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<HotelNewFilterBean>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<HotelNewFilterBean>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<HotelNewFilterBean>> res) {
                        // As with locations, a null data block leaves the brand item's menus as
                        // they were.
                        if (res.getData() != null) brand.setDatas(res.getData());
                    }
                });
    }

    /**
     * The position comes from the adapter and indexes hotels directly, so it must match the list
     * the adapter last drew.
     */
    private void openHotel(int position) {
        HotelNewListBean.DataBean hotel = hotels.get(position);
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("hotelNo", hotel.getHotelNo());
        intent.putExtra("checkIn", params.getCheckIn());
        intent.putExtra("checkOut", params.getCheckOut());
        intent.putExtra("minCheckIn", getIntent().getStringExtra("minCheckIn"));
        // A null strategy or supply is sent as an empty string.
        intent.putExtra("showStrategy", hotel.getShowStrategy() == null ? "" : hotel.getShowStrategy());
        intent.putExtra("supply", hotel.getSupply() == null ? "" : hotel.getSupply());
        // The trip beans are passed on only for a trip application; standardTripPsgs below is
        // passed in every case, and is null if the extra is absent.
        if (getIntent().getBooleanExtra("fromTripApply", false)) {
            intent.putExtra("fromTripApply", true);
            intent.putExtra("crmTripRouteBean", getIntent().getSerializableExtra("crmTripRouteBean"));
            intent.putExtra("crmTripBean", getIntent().getSerializableExtra("crmTripBean"));
        }
        intent.putExtra("standardTripPsgs", getIntent().getSerializableExtra("standardTripPsgs"));
        startActivity(intent);
    }

    /**
     * Clears the keyword together with its query type, so neither is sent, then redraws the header
     * and reloads.
     */
    public void onDelClick() {
        params.setKeyValue("");
        params.setQueryType("");
        showHeader();
        getHotels();
    }

    /**
     * The keyword opens the keyword search; the calendar the stay dates.
     */
    public void onCalendarClick(View view) {
        // Any clicked view other than the keyword one opens the calendar.
        if (view.getId() == R.id.hotel_list_keyword_tv) {
            Intent intent = new Intent(context, HotelKeywordActivity.class);
            intent.putExtra("cityId", params.getGeoCode());
            intent.putExtra("keyWord", params.getKeyValue());
            intent.putExtra("checkIn", params.getCheckIn());
            intent.putExtra("checkOut", params.getCheckOut());
            intent.putExtra("minCheckIn", getIntent().getStringExtra("minCheckIn"));
            startActivityForResult(intent, REQUEST_KEYWORD);
        } else {
            Intent intent = new Intent(context, CldActivity.class);
            // Two-date picking for check-in and check-out, starting from the minimum check-in date
            // and preselected with the current stay.
            intent.putExtra("KEY_ISSINGLE", false);
            intent.putExtra("KEY_INTERVAL_DAY_FIRST", getIntent().getStringExtra("minCheckIn"));
            intent.putExtra("KEY_SELECTED_DATE_1", params.getCheckIn());
            intent.putExtra("KEY_SELECTED_DATE_2", params.getCheckOut());
            intent.putExtra("KEY_FIRST_TAG", "入住");
            intent.putExtra("KEY_SECOND_TAG", "离店");
            // Uses the calendar's own result code as the request code; onActivityResult matches
            // the calendar's answer by the same constant.
            startActivityForResult(intent, CldActivity.RESULT_CODE);
        }
    }

    /**
     * The bottom titles open the content of their filter.
     */
    public void onBottomClick(View view) {
        // Each bottom title opens the matching item in the bar, which is the same object
        // onFilterChosen keeps current.
        int id = view.getId();
        if (id == R.id.hotel_list_bottom_sort) {
            filterBar.selectMenu(sort);
        } else if (id == R.id.hotel_list_bottom_level) {
            filterBar.selectMenu(starPrice);
        } else if (id == R.id.hotel_list_bottom_location) {
            filterBar.selectMenu(location);
        } else if (id == R.id.hotel_list_bottom_filt) {
            filterBar.selectMenu(brand);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data the page returned nothing, so the search stays as it was.
        if (data == null) return;
        if (resultCode == REQUEST_KEYWORD) {
            HotelKeywordSearchNode node = (HotelKeywordSearchNode) data.getSerializableExtra(HotelKeywordActivity.KEYWORD_KEY);
            // A null node leaves the keyword unchanged.
            if (node != null) {
                params.setKeyValue(node.getName());
                params.setQueryType(node.getCategory());
                showHeader();
                getHotels();
            }
        } else if (resultCode == CldActivity.RESULT_CODE && data.getStringExtra("KEY_RESULT_SECOND") != null) {
            // The calendar answer is used only when it carries a check-out date, so a
            // half-finished pick changes nothing.
            params.setCheckIn(data.getStringExtra("KEY_RESULT_FIRST"));
            params.setCheckOut(data.getStringExtra("KEY_RESULT_SECOND"));
            showHeader();
            getHotels();
        }
    }
}
