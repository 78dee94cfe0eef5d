/*
 * Shows a hotel's details in a dialog, read from a HotelDetailDTO that the Builder hands to
 * newInstance under the "hotelDetail" argument key. onCreate restores the bean, and setViews fills
 * the name, address, dates, description, cards, facilities grid and traffic row. After the first
 * layout pass, the description's line count decides whether it starts collapsed. infoState is
 * shared by that layout callback and the expand toggle in showAndHide, and both apply their state
 * through setExp. The back, phone and expand views all route to onClick.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.HotelFacilitiesAdapter;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.utils.HotelUtils;
import com.velratro.tmc.utils.AppUtils;

import java.util.Arrays;

public class HotelInfoDialogFragment extends BaseDialog implements View.OnClickListener {

    private ImageView back, tel, exp_icon;
    private TextView name, addr, open, decorate, desc, card, exp_txt, tvTraffic;
    private GridView gv;
    /**
     * It starts at 0 only until the first layout pass sets the real state from the description's
     * line count.
     */
    private int infoState = 0;//状态，0 展开；1 收起

    private HotelDetailDTO mBean;
    private LinearLayout llTraffic;
    private View card_ll;

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_hotel_info_dialog;
    }

    public static HotelInfoDialogFragment newInstance(Builder builder) {
        HotelInfoDialogFragment mFragment = new HotelInfoDialogFragment();
        Bundle bundle = getArgumentsBundle(builder);
        bundle.putSerializable("hotelDetail", builder.mBean);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBean = (HotelDetailDTO) getArguments().getSerializable("hotelDetail");
        }
    }

    @Override
    protected void findViews(View v) {
        name = v.findViewById(R.id.hotel_info_name);
        addr = v.findViewById(R.id.hotel_info_addr);
        open = v.findViewById(R.id.hotel_info_open);
        decorate = v.findViewById(R.id.hotel_info_decorate);
        desc = v.findViewById(R.id.hotel_info_desc);
        card = v.findViewById(R.id.hotel_info_card);
        exp_txt = v.findViewById(R.id.hotel_info_expande_text);
        back = v.findViewById(R.id.hotel_info_back);
        tel = v.findViewById(R.id.hotel_info_tel);
        exp_icon = v.findViewById(R.id.hotel_info_expande_icon);
        gv = v.findViewById(R.id.hotel_info_gv);
        tvTraffic = v.findViewById(R.id.hotel_info_traffic);
        llTraffic = v.findViewById(R.id.ll_traffic);
        card_ll = v.findViewById(R.id.hotel_info_card_ll);


        tel.setOnClickListener(this);
        back.setOnClickListener(this);
        exp_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotel_info_back:
                closeDialogWithAnimation();
                break;
            case R.id.hotel_info_expande_text:
                showAndHide();
                break;
            case R.id.hotel_info_tel:
                // mBean must be non-null here; an empty or null phone makes the tap do nothing.
                if (!TextUtils.isEmpty(mBean.getPhone()))
                    AppUtils.callPhone(getActivity(), mBean.getPhone());
                break;
        }
    }

    @Override
    protected void setViews() {
        name.setText(mBean.getNameCn());
        addr.setText(mBean.getAddressCn());
        // A null date, or one containing "1900", is shown as blank. Otherwise every hyphen becomes
        // 年 and 月 is appended, so "2015-06" shows as 2015年06月, while "2015-06-01" would show as
        // 2015年06年01月.
        if (mBean.getOpenDate() == null || mBean.getOpenDate().contains("1900")) {
            open.setText("");
        } else {
            open.setText(!TextUtils.isEmpty(mBean.getOpenDate()) ? String.format("%s月", mBean.getOpenDate().replace("-", "年")) : "");
        }
        if (mBean.getRenovationDate() == null || mBean.getRenovationDate().contains("1900")) {
            decorate.setText("");
        } else {
            decorate.setText(!TextUtils.isEmpty(mBean.getRenovationDate()) ? String.format("%s月", mBean.getRenovationDate().replace("-", "年")) : "");
        }

        desc.setText(HotelUtils.isUnEmpty(mBean.getIntroEditorCn(), ""));
        card.setText(HotelUtils.isUnEmpty(mBean.getCreditCards(), ""));
        // getLineCount is only valid after the TextView is laid out, so the check runs in a global
        // layout callback. It removes itself on the first call, so the check runs only once.
        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A description longer than three lines starts collapsed to three with the card
                // row hidden. A shorter one gets a 1000-line cap, the card row visible and the
                // expanded state.
                if (desc.getLineCount() > 3) {
                    setExp(3, View.GONE);
                    infoState = 1;
                } else {
                    setExp(1000, View.VISIBLE);
                    infoState = 0;
                }
            }
        });
        // Facilities come as one comma-separated string, so "a,b,c" gives three grid items. An
        // empty string leaves the grid without an adapter.
        if (!TextUtils.isEmpty(mBean.getFacilities())) {
            gv.setAdapter(new HotelFacilitiesAdapter(getActivity(), Arrays.asList(mBean.getFacilities().split(","))));
        }
        // TextUtils.isEmpty is already true for null, so the first test alone hides the row for
        // null or empty traffic text.
        if (TextUtils.isEmpty(mBean.getTraffic()) || mBean.getTraffic() == null) {
            llTraffic.setVisibility(View.GONE);
        } else {
            llTraffic.setVisibility(View.VISIBLE);
            tvTraffic.setText(mBean.getTraffic());
        }
    }

    /**
     * This flips between the two states set up by the layout callback. Each call swaps the line
     * limit, card row visibility, label and icon together.
     */
    private void showAndHide() {
        if (infoState == 0) {
            setExp(3, View.GONE);
            infoState = 1;
        } else {
            setExp(1000, View.VISIBLE);
            infoState = 0;
        }
    }

    /**
     * One visibility value drives everything: GONE means collapsed, so the label reads 展开 with
     * hotel_top_ic. VISIBLE means expanded, so it reads 收起 with hotel_down_ic.
     */
    private void setExp(int line, int visibility) {
        desc.setMaxLines(line);
        card_ll.setVisibility(visibility);
        exp_txt.setText(visibility == View.GONE ? "展开" : "收起");
        exp_icon.setImageResource(visibility == View.GONE ? R.drawable.hotel_top_ic : R.drawable.hotel_down_ic);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        private HotelDetailDTO mBean;

        public Builder setInfoBean(HotelDetailDTO bean) {
            this.mBean = bean;
            return this;
        }

        public HotelInfoDialogFragment build() {
            return newInstance(this);
        }
    }

}
