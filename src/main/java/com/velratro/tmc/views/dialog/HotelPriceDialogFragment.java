/*
 * A hotel filter dialog: the user picks star categories from one grid and a price range from
 * preset price tiles or a two-handle range bar, and the choice goes to a registered listener. The
 * Builder collects button texts, earlier selections and prices, and newInstance puts them into the
 * fragment arguments. onCreate reads them back into fields, and findViews uses those fields, so
 * onCreate's values must be in place first. findViews builds the fixed star and price lists,
 * re-checks entries that match earlier selections, and wires both grids, the range bar, clear and
 * confirm. The checked flags in starLists and priceLists, plus the minPrice/maxPrice fields, are
 * the live selection state that confirm turns into the reported result.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.HotelStarAdapter;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;
import com.velratro.tmc.views.RangeBarView;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Price is held in two places, the checked flags of priceLists and the minPrice/maxPrice fields;
 * slider moves and tile clicks update both, and confirm resolves which one wins.
 */
public class HotelPriceDialogFragment extends BaseDialog implements AdapterView.OnItemClickListener {

    /**
     * Values go into the arguments bundle, starting from the one BaseDialog builds for the
     * builder; the lists are cast to Serializable, so a non-null list must be serializable (an
     * ArrayList is) or the cast throws ClassCastException, while null passes through.
     */
    public static HotelPriceDialogFragment newInstance(HotelPriceDialogFragment.Builder builder) {
        HotelPriceDialogFragment fragment = new HotelPriceDialogFragment();
        Bundle args = getArgumentsBundle(builder);
        args.putString(DIALOG_CLEAR, builder.clear);
        args.putString(DIALOG_CONFIRM, builder.confirm);
        args.putSerializable(DIALOG_STAR_PARAMS, (Serializable) builder.starDatas);
        args.putSerializable(DIALOG_PRICE_PARAMS, (Serializable) builder.priceDatas);
        args.putInt(DIALOG_PRICE_MIN, builder.minPriceValue);
        args.putInt(DIALOG_PRICE_MAX, builder.maxPriceValue);
        fragment.setArguments(args);
        return fragment;

    }

    private static final String DIALOG_CLEAR = "dialog_clear";
    private static final String DIALOG_CONFIRM = "dialog_confirm";
    private static final String DIALOG_STAR_PARAMS = "dialog_star_datas";
    private static final String DIALOG_PRICE_PARAMS = "dialog_price_datas";
    private static final String DIALOG_PRICE_MIN = "dialog_price_min";
    private static final String DIALOG_PRICE_MAX = "dialog_price_max";
    private GridView starGv, priceGv;
    private TextView tvClear, tvConfirm, tvMinPrice, tvMaxPrice;
    /**
     * Rebuilt from fixed entries every time findViews runs; their checked flags are the current
     * on-screen selection.
     */
    private List<HotelCheckedBean> starLists, priceLists;
    private String clearText, confirmText;
    private RangeBarView rangeBarView;
    private HotelStarAdapter starAdapter, priceAdapter;

    //临时变量
    private List<HotelCheckedBean> chooseStarLists = new ArrayList<>();
    private List<HotelCheckedBean> choosePriceLists = new ArrayList<>();
    private boolean isClickItem;

    //滑动条默认最小值
    private int minPriceDefault = 0;
    //滑动条默认最大值
    private int maxPriceDefault = 1000;
    //当前选择的最小值、最大值
    private int minPrice, maxPrice = maxPriceDefault;
    //步长
    private int sliceValue = 50;
    //价格起始默认值
    private int minPriceValue, maxPriceValue;
    //结果
    private String starRate = "", starDesc = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clearText = getArguments().getString(DIALOG_CLEAR);
            confirmText = getArguments().getString(DIALOG_CONFIRM);
            // Either cast may yield null when the builder set no list; the init and set-params
            // methods check for null before use.
            chooseStarLists = (List<HotelCheckedBean>) getArguments().getSerializable(DIALOG_STAR_PARAMS);
            choosePriceLists = (List<HotelCheckedBean>) getArguments().getSerializable(DIALOG_PRICE_PARAMS);
            // A missing key reads as 0, so a builder that never called setMaxPrice gives a max of
            // 0.
            minPriceValue = getArguments().getInt(DIALOG_PRICE_MIN, 0);
            maxPriceValue = getArguments().getInt(DIALOG_PRICE_MAX, 0);
        }
    }

    @Override
    protected void findViews(View view) {
        starGv = (GridView) view.findViewById(R.id.hotel_query_dialog_star_gv);
        tvMinPrice = (TextView) view.findViewById(R.id.hotel_query_dialog_min_price);
        tvMaxPrice = (TextView) view.findViewById(R.id.hotel_query_dialog_max_price);
        rangeBarView = (RangeBarView) view.findViewById(R.id.hotel_dialog_price_bar);
        priceGv = (GridView) view.findViewById(R.id.hotel_price_detail_gv);
        tvClear = (TextView) view.findViewById(R.id.hotel_query_dialog_clear);
        tvConfirm = (TextView) view.findViewById(R.id.hotel_query_dialog_confirm);

        starGv.setOnItemClickListener(this);
        setPriceListener();

        // Needs the grids and price TextViews found first, since it sets adapters and
        // initChoosePriceLists may write the price labels.
        setStarAndPriceDetailDatas();
        tvClear.setText(clearText);
        tvConfirm.setText(confirmText);
        // Overwrites any label text set while matching tiles, so the labels always show the
        // incoming min/max rather than a matched tile's range.
        tvMinPrice.setText("¥" + minPriceValue);
        minPrice = minPriceValue;
        maxPrice = maxPriceValue;
        // A max equal to the slider top (1000) is shown as "不限" instead of a number.
        tvMaxPrice.setText(maxPriceValue == maxPriceDefault ? "不限" : "¥" + maxPriceValue);
        System.out.println("eeeeeeeee " + minPriceDefault + "m " + minPriceValue);
        // Bar spans 0 to 1000 in steps of 50, with handles starting at the incoming min/max. Each
        // move clears every price tile and re-checks the first one only when the handles sit at 0
        // and 1000; moving to 150–300 leaves no tile checked even though one tile has that range.
        rangeBarView.setDatas(minPriceDefault, maxPriceDefault, sliceValue, minPriceValue, maxPriceValue, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int minValue, int maxValue) {
                minPrice = minValue;
                maxPrice = maxValue;
                tvMinPrice.setText("¥" + minValue);
                tvMaxPrice.setText(maxValue == maxPriceDefault ? "不限" : "¥" + maxValue);
                for (int i = 0; i < priceLists.size(); i++) {
                    priceLists.get(i).setChecked(false);
                }
                if (minValue == minPriceDefault && maxValue == maxPriceDefault) {
                    priceLists.get(0).setChecked(true);
                }
                priceAdapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Star params first, then price; setPriceParams may replace the slider's
                // minPrice/maxPrice with a checked tile's range.
                setStarParams();
                setPriceParams();
                if (listener != null) {
                    listener.onConfirmListener(starRate, starDesc, minPrice, maxPrice, chooseStarLists, choosePriceLists);
                }
                closeDialogWithAnimation();
            }
        });


        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets each grid to just its first entry checked and the handles to 0 and 1000,
                // then tells the listener without passing any values.
                for (HotelCheckedBean starList : starLists) {
                    starList.setChecked(false);
                }
                starLists.get(0).setChecked(true);
                for (HotelCheckedBean priceList : priceLists) {
                    priceList.setChecked(false);
                }
                priceLists.get(0).setChecked(true);
                tvMinPrice.setText("¥0");
                tvMaxPrice.setText("不限");
                starAdapter.notifyDataSetChanged();
                priceAdapter.notifyDataSetChanged();
                rangeBarView.setCircleMoveCoordinateByValue(minPriceDefault, maxPriceDefault);
                if (listener != null) {
                    listener.onClearListener();
                }
            }
        });


    }

    /**
     * 星级参数获取
     */
    private void setStarParams() {
        // Called on confirm; the list is recreated when the arguments held none.
        if (chooseStarLists == null) {
            chooseStarLists = new ArrayList<>();
        }
        chooseStarLists.clear();
        starRate = "";
        starDesc = "";
        // Example: with "经济" and "四星/高档" checked, starRate becomes "0,1,2,4," and starDesc
        // "经济,四星/高档,". If "不限" is checked, both strings are reset to empty; star clicks keep it
        // from being checked together with other entries.
        for (HotelCheckedBean starList : starLists) {
            if (starList.isChecked()) {
                if (starList.getContent().equals("不限")) {
                    starRate = "";
                    starDesc = "";
                } else {
                    starRate += starList.getRealValue();
                    starDesc += starList.getContent() + ",";
                }
                chooseStarLists.add(starList);
            }
        }

    }

    /**
     * Collects checked price tiles into choosePriceLists and copies the range of the last checked
     * one into minPrice/maxPrice. Tile clicks keep at most one checked, and when none is checked
     * (the slider was moved off a tile) the slider's values stay.
     */
    private void setPriceParams() {
        if (choosePriceLists == null) {
            choosePriceLists = new ArrayList<>();
        }
        choosePriceLists.clear();
        for (HotelCheckedBean priceList : priceLists) {
            if (priceList.isChecked()) {
                minPrice = priceList.getMinValue();
                maxPrice = priceList.getMaxValue();
                choosePriceLists.add(priceList);
            }
        }

    }

    /**
     * 设置星级、价格详情数据
     */
    private void setStarAndPriceDetailDatas() {
        // Each real value ends in a comma, so concatenating checked entries in setStarParams
        // yields a comma-separated code list.
        starLists = new ArrayList<>();
        starLists.add(new HotelCheckedBean("不限", "", true));
        starLists.add(new HotelCheckedBean("经济", "0,1,2,", false));
        starLists.add(new HotelCheckedBean("三星/舒适", "3,", false));
        starLists.add(new HotelCheckedBean("四星/高档", "4,", false));
        starLists.add(new HotelCheckedBean("五星/豪华", "5,", false));
        initChooseStarLists();
        starAdapter = new HotelStarAdapter(getActivity(), starLists, true);
        starGv.setAdapter(starAdapter);

        //价格
        priceLists = new ArrayList<>();
        // The first tile covers the whole slider range, 0 to 1000, and starts checked only when
        // the incoming max equals 1000.
        priceLists.add(new HotelCheckedBean("不限", minPriceDefault, maxPriceDefault, maxPriceValue == maxPriceDefault));
        // The preset tiles carry ranges, not labels; the adapter is built with false for this
        // grid, unlike the star grid.
        priceLists.add(new HotelCheckedBean("", 0, 150, false));
        priceLists.add(new HotelCheckedBean("", 150, 300, false));
        priceLists.add(new HotelCheckedBean("", 300, 500, false));
        priceLists.add(new HotelCheckedBean("", 500, 700, false));
        priceLists.add(new HotelCheckedBean("", 700, 900, false));
        initChoosePriceLists();
        priceAdapter = new HotelStarAdapter(getActivity(), priceLists, false);
        priceGv.setAdapter(priceAdapter);
    }

    /**
     * 初始化价格（区间完全相同则选中）
     */
    private void initChoosePriceLists() {
        // A tile is re-checked only when both its min and max equal those of an earlier selection,
        // and the price labels are set to that tile's range.
        if (choosePriceLists != null && choosePriceLists.size() > 0) {
            for (HotelCheckedBean priceList : priceLists) {
                for (HotelCheckedBean choosePriceList : choosePriceLists) {
                    if (choosePriceList.getMinValue() == priceList.getMinValue() && choosePriceList.getMaxValue() == priceList.getMaxValue()) {
                        priceList.setChecked(true);
                        tvMinPrice.setText("¥" + priceList.getMinValue());
                        tvMaxPrice.setText(priceList.getMaxValue() == maxPriceDefault ? "不限" : "¥" + priceList.getMaxValue());
                    } else {
                        priceList.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 初始化星级list
     */
    private void initChooseStarLists() {
        // Matches by label text; checking any entry other than the first unchecks the first, so
        // "不限" never stays checked beside a concrete star.
        if (chooseStarLists != null && chooseStarLists.size() > 0) {
            for (HotelCheckedBean starList : starLists) {
                for (HotelCheckedBean chooseStarList : chooseStarLists) {
                    if (starList.getContent().equals(chooseStarList.getContent())) {
                        starList.setChecked(true);
                        if (!starList.getContent().equals("不限")) {
                            starLists.get(0).setChecked(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Tapping the first entry makes it the only one checked; tapping another toggles it and
        // unchecks the first.
        if (position == 0) {
            for (int i = 0; i < starLists.size(); i++) {
                starLists.get(i).setChecked(false);
            }
            starLists.get(position).setChecked(true);
        } else {
            starLists.get(0).setChecked(false);
            starLists.get(position).setChecked(!starLists.get(position).isChecked());

            // No scheduler is given, so the RxJava chain runs synchronously on this thread, and
            // its completion action finishes before notifyDataSetChanged below.
            final List<HotelCheckedBean> checkedBeans = new ArrayList<>();
            Observable.fromIterable(starLists).filter(new Predicate<HotelCheckedBean>() {
                @Override
                public boolean test(HotelCheckedBean hotelCheckedBean) throws Exception {
                    return hotelCheckedBean.isChecked();
                }
            }).subscribe(new Consumer<HotelCheckedBean>() {
                @Override
                public void accept(HotelCheckedBean hotelCheckedBean) throws Exception {
                    checkedBeans.add(hotelCheckedBean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    // With five entries, four checked means every concrete category is selected;
                    // e.g. checking the last remaining one collapses the selection back to just
                    // the first entry.
                    if (checkedBeans.size() == starLists.size() - 1) {
                        for (HotelCheckedBean starList : starLists) {
                            starList.setChecked(false);
                        }
                        starLists.get(0).setChecked(true);
                    }
                }
            });
        }
        starAdapter.notifyDataSetChanged();
    }


    /**
     * 设置价格GridView点击事件
     */
    private void setPriceListener() {
        // Price tiles are single-select: a click unchecks all, checks the tapped one, moves the
        // handles and updates the labels and minPrice/maxPrice.
        priceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                isClickItem = true;
                for (int i = 0; i < priceLists.size(); i++) {
                    priceLists.get(i).setChecked(false);
                }
                priceLists.get(position).setChecked(true);
                priceAdapter.notifyDataSetChanged();
                HotelCheckedBean bean = priceLists.get(position);
                // The first tile maps to the full slider range, 0 to 1000, and its max is shown as
                // "不限".
                if (position == 0) {
                    rangeBarView.setCircleMoveCoordinateByValue(minPriceDefault, maxPriceDefault);
                } else {
                    rangeBarView.setCircleMoveCoordinateByValue(bean.getMinValue(), bean.getMaxValue());
                }
                tvMinPrice.setText("¥" + (position == 0 ? minPriceDefault : bean.getMinValue()));
                tvMaxPrice.setText(position == 0 ? "不限" : "¥" + bean.getMaxValue());
                minPrice = position == 0 ? minPriceDefault : bean.getMinValue();
                maxPrice = position == 0 ? maxPriceDefault : bean.getMaxValue();
            }
        });
    }


    @Override
    protected int getDialogLayoutId() {
        return R.layout.hotel_query_price_dialog_layout;
    }

    private OnViewsClickListener listener;

    /**
     * Collects the values that newInstance stores as arguments; each setter returns the builder so
     * calls can be chained.
     */
    public static class Builder extends BaseDialog.Builder<HotelPriceDialogFragment.Builder> {
        private String clear;
        private String confirm;
        private List<HotelCheckedBean> starDatas;
        private List<HotelCheckedBean> priceDatas;
        private int minPriceValue, maxPriceValue;

        public HotelPriceDialogFragment.Builder setDialogConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public HotelPriceDialogFragment.Builder setDialogClearText(String clear) {
            this.clear = clear;
            return this;
        }

        public HotelPriceDialogFragment.Builder setStarLists(List<HotelCheckedBean> list) {
            starDatas = list;
            return this;
        }

        public HotelPriceDialogFragment.Builder setPriceLists(List<HotelCheckedBean> list) {
            priceDatas = list;
            return this;
        }

        public HotelPriceDialogFragment.Builder setMinPrice(int value) {
            minPriceValue = value;
            return this;
        }

        public HotelPriceDialogFragment.Builder setMaxPrice(int value) {
            maxPriceValue = value;
            return this;
        }

        /**
         * The listener is not part of the builder; set it on the returned fragment with
         * setViewsClickListener.
         */
        public HotelPriceDialogFragment build() {
            return HotelPriceDialogFragment.newInstance(this);
        }

    }

    /**
     * Receives both button actions; on confirm the two lists are the checked star entries and the
     * checked price tiles.
     */
    public interface OnViewsClickListener {
        void onClearListener();

        /**
         * * @param starRate 目标星级  starDesc 目标星级描述  minPrice 最低价格  maxPrice 最高价格
         */
        void onConfirmListener(String starRate, String starDesc, int minPrice, int maxPrice, List<HotelCheckedBean> chooseStarLists, List<HotelCheckedBean> choosePriceLists);
    }


    /**
     * Returns the fragment for chaining; with no listener set, confirm and clear still update the
     * dialog but report nothing.
     */
    public HotelPriceDialogFragment setViewsClickListener(OnViewsClickListener listener) {
        this.listener = listener;
        return this;
    }

}
