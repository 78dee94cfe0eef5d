/*
 * Shows one hotel's detail screen: header photo, name, star level, address, facility icons, review
 * counts, the stay dates and an expandable list of room types, each with its rate plans. Loading
 * and the search request live in the PHotelDetail presenter, which calls back into updateView,
 * setData, refreshWeiShowControl and setErrorPolicy when it has results. Booking a plan runs
 * jumpHotelBookPage (trip-approval, company booking mode, sold-out and travel-policy checks), then
 * jump (passenger count against room capacity), then getComponySetting (hotel service fee). Only
 * after all of these does it open HotelBookActivity. The room chosen in a list or dialog callback
 * is kept in roomDTO, and jump reads it later, so every path that books must set it first.
 */
package com.velratro.tmc.hotel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.loadSirCallback.EmptyCallback;
import com.velratro.tmc.hotel.adapter.HotelDetailNewAdapter;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.hotel.interfaces.ViewManager_hoteldetail;
import com.velratro.tmc.hotel.utils.HotelUtils;
import com.velratro.tmc.hotel.viewbinder.RoomDTODialogViewBinder;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.p.PHotelDetail;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.CrmCompanyServiceFee;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.StateView;
import com.velratro.tmc.views.dialog.HotelInfoDialogFragment;
import com.velratro.tmc.views.dialog.PlaneOneColorDialog;
import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Listens to its own scroll view to fade the title bar, and consumes group and child clicks of the
 * room list so that expansion is driven only by the adapter's callbacks.
 */
public class HotelDetailActivity extends BaseActivity implements ViewManager_hoteldetail, NestedScrollView.OnScrollChangeListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    MyExpandableListView expandableListView;
    LinearLayout controlLayout;
    TextView weiControlBtn;

    ImageView img;
    TextView imgNum;
    TextView name;
    TextView level;
    TextView nwb;

    /**
     * Title bar container whose background alpha onScrollChange sets from the scroll offset.
     */
    RelativeLayout rlBg;//背景
    TextView title;

    TextView evaluateTv;
    TextView appraiseTv1;
    TextView appraiseTv2;
    TextView appraiseTv3;

    StateView park;
    StateView wifi;
    StateView pkg;
    StateView meetingroom;

    TextView addr;
    ImageView ivLocation;

    TextView inDate;
    TextView total;
    TextView outDate;

    NestedScrollView scrollView;

    ImageView ivBack;
    ImageView ivHome;
    ImageView ivInfoArrow;
    private int delt;

    private PHotelDetail pHotelDetail;
    private HotelDetailNewAdapter adapter;
    /**
     * Scroll distance over which the title bar fades from transparent to white, equal to the
     * header image height minus the title bar height; set once in setViews after layout.
     */
    private int mHeight;
    /**
     * Room whose plan is being booked; jump reads its capacity and agreement flag, so each booking
     * callback assigns it before calling jumpHotelBookPage.
     */
    private RoomDTO roomDTO;
    private RatePlanDTO rooBean;
    /**
     * Passengers read from SharedPreferences in setViews; jump compares their count with the
     * room's capacity and forwards the list to the booking screen.
     */
    private List<UserBean> psgLists;
    private int screenWidth;
    private LoadService loadService;
    /**
     * Bottom sheet that shows one room's info or one rate plan; createDialog replaces it with a
     * new instance before each use.
     */
    private RecyclerBottomDialog dialog;

    /**
     * Adapter and item list shared by every dialog instance, so each show clears dialogItems
     * before adding the single room to display.
     */
    private MultiTypeAdapter dialogAdapter = new MultiTypeAdapter();
    private Items dialogItems = new Items();
    /**
     * Group that the dialog's onUse callback expands again; onEdit records it just before the
     * dialog opens.
     */
    private int openGroupPosition = 0;

    /**
     * Passed to the booking screen as "weiFlag"; jumpHotelBookPage sets it to "1" when travel
     * rules apply and to "0" otherwise, before every call to jump.
     */
    private String weiFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Builds the room dialog early so that dialog is non-null before any adapter callback can
        // reach it.
        createDialog();

        // initView and the later callbacks dereference pHotelDetail, so they depend on this
        // initialisation having run first.
        pHotelDetail = new PHotelDetail(this, this);
        // LoadSir wraps the room list, so loading, empty and success states replace only the list
        // area while the hotel header stays visible.
        loadService = LoadSir.getDefault().register(expandableListView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The presenter gets the same LoadService so it can switch the list to its loading or
        // error state during requests.
        pHotelDetail.setLoadService(loadService);
        pHotelDetail.initData(getIntent());
    }

    @Override
    protected void initView() {
        // A sticky subscription also receives a "refresh" event posted before this screen
        // subscribed. It reloads only when the payload is this class's name, so refresh events
        // meant for other screens are ignored.
        RxBus.getDefault().subscribeSticky(this, "refresh", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                if (s.equals(HotelDetailActivity.class.getName())) {
                    pHotelDetail.getData();
                }
            }
        });

        // Home icon depends on whether the search came from a trip application; onScrollChange
        // makes the same choice for its light and dark icon variants.
        ivHome.setImageDrawable(Utils.getDrawable(pHotelDetail.getRequest().isFromTripApply() ?
                R.drawable.return_trip_detail_icon_w : R.drawable.toolbar_back_home_ic));

        // Flips the presenter's show-control flag, restyles the button to match it, then asks the
        // presenter to rebuild the room list with the new setting.
        weiControlBtn.setOnClickListener(v -> {
            System.out.println("return@filter true？？？？" + pHotelDetail.isShowWeiControl());
            pHotelDetail.setShowWeiControl(!pHotelDetail.isShowWeiControl());
            refreshWeiShowControl(pHotelDetail.isShowWei());
            pHotelDetail.refreshList();
        });
    }

    @Override
    protected void initListener() {

        expandableListView.setOnGroupClickListener(this);

        expandableListView.setOnChildClickListener(this);

        // Keeps at most one room expanded: when group 2 of 3 opens, groups 0 and 1 are collapsed.
        // It reads the adapter's group count, which exists only after updateView has set an
        // adapter.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //只展开一个
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void setViews() {
        // The stored list is deserialised with a generic type token; when nothing is stored the
        // list falls back to empty, because jump calls psgLists.size().
        psgLists = (List<UserBean>) SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
        }.getType());
        if (psgLists == null)
            psgLists = new ArrayList<>();

        // Heights are zero before layout, so the measurement waits for the first global layout.
        // The listener removes itself so it runs once, and the scroll listener is attached only
        // after mHeight is known. Example: a 600 px image and a 150 px bar give mHeight 450.
        img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = img.getHeight() - rlBg.getHeight();
                scrollView.setOnScrollChangeListener(HotelDetailActivity.this);
            }
        });
    }

    @Override
    protected void getData() {
        super.getData();
        pHotelDetail.getData();
    }

    /**
     * Routes header clicks; the address text and the location icon share one case by falling
     * through, and each one hands navigation to the presenter with code 39.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.hotel_detail_addr://查看地图
            case R.id.iv_Location:
                pHotelDetail.jumpTo(39);
                break;

            case R.id.hotel_detail_back:
                finish();
                break;

            case R.id.hotel_detail_date_rl://入住时间
                pHotelDetail.jumpTo(9);
                break;

            // From a trip application it returns to that application's detail, passing its
            // approval number and listApprove=true; otherwise it opens a new hotel search. Either
            // way this screen is finished.
            case R.id.hotel_detail_home:
                if (pHotelDetail.getRequest().isFromTripApply()) {
                    Intent intent = new Intent(this, ApplyNoDetailActivity.class);
                    intent.putExtra("orderNo", pHotelDetail.getRequest().getRouteBean().getApprovalno());
                    intent.putExtra("listApprove", true);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(this, HotelQueryActivity.class));
                    finish();
                }
                break;

            case R.id.hotel_detail_img://查看图片
                pHotelDetail.jumpTo(38);
                break;
            case R.id.hotel_info_arrow_iv:
                // The info sheet needs the loaded hotel detail, so taps before the detail arrives
                // do nothing.
                if (pHotelDetail.getmBean() != null) {
                    HotelInfoDialogFragment infoDialogFragment = new HotelInfoDialogFragment.Builder()
                            .setInfoBean(pHotelDetail.getmBean())
                            .setDialogGravity(1)
                            .setDialogAnimationType(0)
                            .build();
                    infoDialogFragment.show(getSupportFragmentManager(), "hotelInfoDialog");
                }
                break;
        }
    }


    @Override
    public void updateView() {
        // Called by the presenter once data is available; it returns without touching any view
        // when the hotel detail is still null.
        final HotelDetailDTO detailDTO = pHotelDetail.getmBean();

        if (detailDTO == null) return;

        // The header uses the first location of the first image, and each level is checked because
        // any of them may be missing; otherwise the layout's image stays.
        if (detailDTO.getImages() != null &&
                detailDTO.getImages().size() > 0 &&
                detailDTO.getImages().get(0) != null &&
                detailDTO.getImages().get(0).getImageLocations() != null &&
                detailDTO.getImages().get(0).getImageLocations().size() > 0
                ) {
            String i = detailDTO.getImages().get(0).getImageLocations().get(0).getUrl();
            // The placeholder shows while the bitmap loads.
            Glide.with(this).asBitmap().load(i).apply(new RequestOptions().placeholder(R.mipmap.hoteldetails_headview_defaultpicture)).into(img);
        }

        name.setText(detailDTO.getNameCn());

        level.setText(HotelUtils.getStarRateName(detailDTO));

        // Operating scope is shown only when it is non-blank and not the literal "undefine";
        // otherwise nwb keeps the visibility set in the layout.
        if (StringUtils.isNotEmpty(detailDTO.getOperateScope()) &&
                StringUtils.isNotEmpty(detailDTO.getOperateScope().trim()) &&
                !"undefine".equals(detailDTO.getOperateScope())) {
            nwb.setText(detailDTO.getOperateScope());
            nwb.setVisibility(View.VISIBLE);
        }

        // Shows the total number of images, or 0 when the list is null.
        imgNum.setText(String.format(Locale.CHINA, "%d张", detailDTO.getImages() == null ? 0 : detailDTO.getImages().size()));

        addr.setText(detailDTO.getAddressCn());

        Request request = pHotelDetail.getRequest();
        if (request != null) {
            // substring(5) drops the "yyyy-" part of a yyyy-MM-dd date, leaving MM-dd followed by
            // the weekday.
            if (!TextUtils.isEmpty(request.getCheckIn()))
                inDate.setText(request.getCheckIn().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckIn()));
            if (!TextUtils.isEmpty(request.getCheckOut()))
                outDate.setText(request.getCheckOut().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckOut()));
            // Night count comes from the two dates and is written even when one of them is empty.
            total.setText("共" + TimeUtils.compareDay(request.getCheckIn(), request.getCheckOut()) + "晚");
        }

        if (pHotelDetail.getRatePlanRes() != null &&
                pHotelDetail.getRatePlanRes().getRooms() != null &&
                pHotelDetail.getRatePlanRes().getRooms().size() > 0) {

            // A new adapter is built on every update, so both click listeners are attached again
            // each time.
            adapter = new HotelDetailNewAdapter(context, pHotelDetail.getRatePlanRes().getRooms(), pHotelDetail.getWeiDescLists());
            // Group callbacks: onUse books the room's first plan, onClick toggles the group,
            // onEdit shows room info, and onSet shows the room under a name that includes the
            // first plan's breakfast.
            adapter.setGroupListener(new OnItemClick<RoomDTO>() {
                @Override
                public void onUse(RoomDTO t, int position) {
                    super.onUse(t, position);
                    // roomDTO must be the tapped room before booking, because jump reads its
                    // capacity.
                    roomDTO = t;
                    jumpHotelBookPage(t.getRateplans().get(0));
                }

                @Override
                public void onClick(RoomDTO t, int position) {
                    super.onClick(t, position);

                    //判断group是否展开
                    if (expandableListView.isGroupExpanded(position)) {
                        //点开显示全部折叠显示
                        expandableListView.collapseGroup(position);
                    } else {
                        //展开某一组
                        expandableListView.expandGroup(position);
                    }

                }

                @Override
                public void onEdit(RoomDTO t, int position) {
                    super.onEdit(t, position);
                    openGroupPosition = position;
                    // Recreates the dialog and fills the shared item list with only this room;
                    // setInfo(true) returns the room itself, so it can be added inline.
                    createDialog();
                    dialogItems.clear();
                    dialog.setTitleName(t.getRname());
                    dialogItems.add(t.setInfo(true));
                    dialogAdapter.notifyDataSetChanged();
                    dialog.showDialog();
                    dialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                    // Title size is 10 AutoSize mm units converted to pixels.
                    dialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                }

                @Override
                public void onSet(RoomDTO t, int position) {
                    super.onSet(t, position);
                    Gson gson = new Gson();
                    roomDTO = t;
                    // A Gson round trip deep-copies the room, so renaming the copy leaves the room
                    // shown in the list unchanged; roomDTO still points at the original.
                    RoomDTO copyRoomDTO = gson.fromJson(gson.toJson(t), RoomDTO.class).setInfo(false);
                    copyRoomDTO.setRname(t.getRname() + " | " + t.getRateplans().get(0).getBreakfast());
                    createDialog();
                    dialogItems.clear();
                    dialogItems.add(copyRoomDTO);
                    dialog.setTitleName(copyRoomDTO.getRname());
                    dialogAdapter.notifyDataSetChanged();
                    dialog.showDialog();
                    dialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                    dialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                }
            });


            // Child callbacks, where position is the index of the rate plan inside the room's
            // rateplans list.
            adapter.setListener(new OnItemClick<RoomDTO>() {
                @Override
                public void onClick(RoomDTO t, int position) {
                    super.onClick(t, position);
                    roomDTO = t;
                    // Books the tapped plan of room t.
                    jumpHotelBookPage(t.getRateplans().get(position));
                }

                @Override
                public void onSet(RoomDTO t, int position) {
                    super.onSet(t, position);

                    Gson gson = new Gson();
                    RoomDTO copyRoomDTO = gson.fromJson(gson.toJson(t), RoomDTO.class).setInfo(false);
                    // The copy is cut down to the tapped plan alone, and roomDTO becomes that
                    // copy. Example: a room with three plans and position 1 leaves a copy holding
                    // only plan 1, titled "planName | breakfast". The dialog's onClick books
                    // get(0), which is that plan.
                    roomDTO = copyRoomDTO;
                    RatePlanDTO planDTO = copyRoomDTO.getRateplans().get(position);
                    copyRoomDTO.getRateplans().clear();
                    copyRoomDTO.getRateplans().add(planDTO);
                    copyRoomDTO.setRname(planDTO.getPlanName() + " | " + planDTO.getBreakfast());

                    createDialog();
                    dialogItems.clear();
                    dialogItems.add(copyRoomDTO);
                    dialogAdapter.notifyDataSetChanged();
                    dialog.setTitleName(copyRoomDTO.getRname());

                    dialog.showDialog();
                    dialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                    dialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                }
            });

            expandableListView.setAdapter(adapter);

            // The first room opens by default only when it has more than one plan; a single plan
            // is already reachable from the group row.
            if (pHotelDetail.getRatePlanRes().getRooms().get(0).getRateplans().size() > 1)
                expandableListView.expandGroup(0);//默认展开第一个

            loadService.showSuccess();
        } else {
            // With no rooms, an adapter from an earlier update is emptied and reattached so stale
            // rooms disappear, and the list area shows the empty state.
            if (adapter != null) {
                adapter.setGroupRooms(new ArrayList<>());
                expandableListView.setAdapter(adapter);
            }
            loadService.showCallback(EmptyCallback.class);
        }

        //评价部分
        if (detailDTO.getServiceScore() != null) {
            // Review numbers are formatted as counts, and the whole block is skipped when there is
            // no score object.
            appraiseTv1.setText(detailDTO.getServiceScore().getReviewScore() + "好评 · " + String.format(Locale.CHINESE, "%d条", detailDTO.getServiceScore().getReviewCount()) + "评论");
            appraiseTv2.setText(String.format(Locale.CHINESE, "%d条", detailDTO.getServiceScore().getReviewGood()) + "好评");
            appraiseTv3.setText(String.format(Locale.CHINESE, "%d条", detailDTO.getServiceScore().getReviewPoor()) + "差评");
        }

        if (!TextUtils.isEmpty(detailDTO.getFacilities())) {
            // Facilities arrive as comma-separated codes that are matched exactly, so a code with
            // surrounding spaces would not match.
            List<String> facList = Arrays.asList(detailDTO.getFacilities().split(","));
            if (facList.contains("1")) {
                wifi.setOn(true);
                wifi.setTextStr("免费上网");
            } else if (facList.contains("3")) {
                wifi.setOn(true);
                wifi.setTextStr("免费上网");
            }

            // The charged check runs after the free check, so with "1,2" the label first reads
            // free internet and is then overwritten to charged internet.
            if (facList.contains("2")) {
                wifi.setOn(true);
                wifi.setTextStr("收费上网");
            } else if (facList.contains("4")) {
                wifi.setOn(true);
                wifi.setTextStr("收费上网");
            }
            // Only when none of the four internet codes is present is the internet icon switched
            // off with a generic label.
            if (!facList.contains("1") && !facList.contains("2") && !facList.contains("3") && !facList.contains("4")) {
                wifi.setOn(false);
                wifi.setTextStr("上网服务");
            }

            // Parking prefers the free code over the charged one. With neither code, and for pkg
            // and meetingroom, the views keep their previous state, because these icons are only
            // ever switched on.
            if (facList.contains("5")) {
                park.setOn(true);
                park.setTextStr("免费停车");
            } else if (facList.contains("6")) {
                park.setOn(true);
                park.setTextStr("收费停车");
            }

            if (facList.contains("14")) {
                pkg.setOn(true);
            }

            if (facList.contains("13")) {
                meetingroom.setOn(true);
            }

        }
    }

    @Override
    public void refreshWeiShowControl(boolean isShowWei) {
        weiControlBtn.setVisibility(isShowWei ? View.VISIBLE : View.GONE);

        weiControlBtn.setBackground(Utils.getDrawable(pHotelDetail.isShowWeiControl() ? R.drawable.hotel_detail_wei_bg : R.drawable.hotel_detail_show_wei_bg));

        weiControlBtn.setTextColor(Utils.getColor(pHotelDetail.isShowWeiControl() ? "#D21478" : "#383F4F"));

    }

    @Override
    public void setData() {
        Request request = pHotelDetail.getRequest();

        if (TimeUtil.nowInBeforeDawn(request.getCheckIn() + " 00:00:00", 6)) {

            Dialog dialog = DialogUtil.showDialog(context, "温馨提示", "不需要", "需要", "入住时间默认为第二天,您需要预订今日凌晨入住的房间吗？", new MyDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {//不需要
                    refreshDate();
                }

                @Override
                public void onRightClick() {//需要
                    // Subtracts one day from midnight of the check-in date and writes it back as
                    // yyyy-MM-dd, so refreshDate shows the earlier date and one more night.
                    Date d = TimeUtil.dataReduceDayForDate(TimeUtil.string2Date(request.getCheckIn() + " 00:00:00"), 1);
                    pHotelDetail.getRequest().setCheckIn(TimeUtil.date2String(d, new SimpleDateFormat("yyyy-MM-dd")));

                    refreshDate();
                }
            });
            // The dialog cannot be dismissed without a choice, so one of the two branches always
            // calls refreshDate.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        } else {
            refreshDate();
        }
    }

    @Override
    public void setErrorPolicy(String errorReason) {
        // Blocking notice whose only button closes the screen, so a policy error leaves no way to
        // stay on this hotel.
        Dialog showNoticeDialog = DialogUtil.showDialog(context, "提示", "知道了", "", errorReason, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        showNoticeDialog.setCanceledOnTouchOutside(false);
        showNoticeDialog.setCancelable(false);
    }

    /**
     * Repeats the date part of updateView, so the header can be refreshed without rebuilding the
     * room list.
     */
    private void refreshDate() {
        Request request = pHotelDetail.getRequest();
        if (request != null) {
            if (!TextUtils.isEmpty(request.getCheckIn()))
                inDate.setText(request.getCheckIn().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckIn()));
            if (!TextUtils.isEmpty(request.getCheckOut()))
                outDate.setText(request.getCheckOut().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckOut()));
            total.setText("共" + TimeUtils.compareDay(request.getCheckIn(), request.getCheckOut()) + "晚");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 33 are ignored entirely; otherwise only result code 9 forwards
        // its data to the presenter.
        if (requestCode == 33) return;
        if (resultCode == 9)
            pHotelDetail.receiveCld(data);

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 0) { //设置标题的背景颜色
            rlBg.setBackgroundColor(Color.argb(0, 62, 59, 107));
            title.setVisibility(View.GONE);
            ivBack.setImageDrawable(Utils.getDrawable(R.drawable.toolbar_back_and_bg_ic));
            ivHome.setImageDrawable(Utils.getDrawable(pHotelDetail.getRequest().isFromTripApply() ?
                    R.drawable.return_trip_detail_icon_w : R.drawable.toolbar_back_home_ic));

        } else if (scrollY > 0 && scrollY < mHeight) { //滑动过程中渐变
            float f = (float) scrollY / mHeight;
            rlBg.setBackgroundColor(Color.argb((int) (f * 255), 255, 255, 255));

        } else {    //过顶部后固定白色
            rlBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ivBack.setImageDrawable(Utils.getDrawable(R.drawable.toolbar_back_and_bg_b_ic));
            ivHome.setImageDrawable(Utils.getDrawable(pHotelDetail.getRequest().isFromTripApply() ?
                    R.drawable.return_trip_detail_icon : R.drawable.toolbar_back_home_b_ic));
            title.setText("酒店详情");
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long id) {
        return true;
    }


    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail and room-rate requests registered under these tags when the screen is
        // destroyed.
        ApiCancleManager.getInstance().cancel("getNewHotelDetail");
        ApiCancleManager.getInstance().cancel("getNewHotelRoomRate");
    }

    /**
     * Gate sequence before booking: fast-click guard, trip-approval status or company booking
     * mode, null and sold-out plan, then travel-policy dialogs. Each blocking step returns without
     * reaching jump.
     */
    private void jumpHotelBookPage(RatePlanDTO roomRes) {
        if (!AppUtils.checkFastClick())
            return;

        if (pHotelDetail.getRequest().isFromTripApply()) {
            // Trip-application bookings are refused for statuses 0, 4, 2, 5 and 6, each with its
            // own toast (not yet approved, under approval, rejected, awaiting submission, voided);
            // any other status continues.
            if (pHotelDetail.getRequest().getTripApproveBean().getApprovestatus() == 0) {
                ToastUtils.showTextToast("出差申请单还未审批，暂时无法预订");
                return;
            }
            if (pHotelDetail.getRequest().getTripApproveBean().getApprovestatus() == 4) {
                ToastUtils.showTextToast("出差申请单审批中，暂时无法预订");
                return;
            }
            if (pHotelDetail.getRequest().getTripApproveBean().getApprovestatus() == 2) {
                ToastUtils.showTextToast("出差申请单审批否决，无法预订");
                return;
            }
            if (pHotelDetail.getRequest().getTripApproveBean().getApprovestatus() == 5) {
                ToastUtils.showTextToast("出差申请单待送审，无法预订");
                return;
            }
            if (pHotelDetail.getRequest().getTripApproveBean().getApprovestatus() == 6) {
                ToastUtils.showTextToast("出差申请单作废，无法预订");
                return;
            }
        } else {
            // When businessbook is "0" the company allows booking only from a trip application;
            // the left button opens the application list, and the method returns whichever button
            // is pressed.
            if ("0".equals(pHotelDetail.getRequest().getBusinessbook())) {
                DialogUtil.showDialog(context, "温馨提示", "前往", "取消", "贵公司只开通了从出差申请单预订", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        //跳转到申请单列表
                        Intent intent = new Intent(HotelDetailActivity.this, ApplyNoListActivity.class);
                        intent.putExtra("from", "geren");
                        startActivity(intent);
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
                return;
            }
        }

        rooBean = roomRes;

        if (rooBean == null) {
            return;
        }

        // A plan with status false is sold out and cannot be booked.
        if (!rooBean.getStatus()) {
            DialogUtil.showNoticeDialog(context, "提示", "知道了", "", "此房已售完");
            return;
        }
        double averageRatePrice = rooBean.getAverageRate();

        // Rules and the minimum allowed price both come from the presenter's policy list and the
        // plan's average rate; the overage shown is averageRate minus minPrice. Example: 580
        // against 500 shows 500.0元 and 80.0元.
        List<String> travelRules = AppUtils.getRules(pHotelDetail.getWeiDescLists(), averageRatePrice);
        double minPrice = AppUtils.getMinPrice(pHotelDetail.getWeiDescLists(), averageRatePrice);

        String ruleByMinPrice = AppUtils.getRuleByMinPrice(minPrice, pHotelDetail.getWeiDescLists());

        // Any applicable rule marks the booking as over policy; weiFlag stays "1" unless the
        // settlement type is neither Personage nor Enterprise.
        if (travelRules != null && travelRules.size() > 0) {
            weiFlag = "1";
            for (String rule : travelRules) {
                // A "0" among the rules forbids booking: "知道了" only closes the dialog, and the
                // confirm button books with overType "-1". The return skips every settlement
                // branch below.
                if ("0".equals(rule)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元，不允许预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogQita("知道了")
                            .setDialogConfirmText("去合住")
                            .setDialogConfirmColor(R.drawable.btn_cancel_radius_border_blue)
                            .build()
                            .setQitaListener(() -> {
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "-1");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                    return;
                }
            }

            // Personal settlement: rule "1" warns that the overage needs approval; "2" or "7" ask
            // whether to continue; "6" asks only for SelfPay or Prepay plans; any other case books
            // directly. Every continue button passes an empty overType.
            if ("Personage".equals(roomRes.getSettlement())) {
                if ("1".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元需要审批，是否继续预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogConfirmText("继续预订")
                            .setDialogQita("取消预订")
                            .build()
                            .setQitaListener(() -> {
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else if ("2".equals(ruleByMinPrice)
                        || "7".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元，是否继续预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogConfirmText("继续预订")
                            .setDialogQita("取消预订")
                            .build()
                            .setQitaListener(() -> {
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else if ("SelfPay".equals(roomRes.getPaymentType()) ||
                        "Prepay".equals(roomRes.getPaymentType())) {
                    if ("6".equals(ruleByMinPrice)) {
                        planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元，是否继续预订")
                                .setNewContents(new ArrayList<String>() {{
                                    add(minPrice + "元");
                                    add((averageRatePrice - minPrice) + "元");
                                }})
                                .setType(1)
                                .setDialogConfirmText("继续预订")
                                .setDialogQita("取消预订")
                                .build()
                                .setQitaListener(() -> {
                                })
                                .setViewsClickListener(() -> {
                                    jump(roomRes, "");
                                    if (planeMulitColorDialog != null)
                                        planeMulitColorDialog.dismiss();
                                });
                        planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                    } else {
                        jump(roomRes, "");
                    }
                } else {
                    jump(roomRes, "");
                }
            } else if ("Enterprise".equals(roomRes.getSettlement())) {
                if ("1".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元需要审批，是否继续预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogConfirmText("继续预订")
                            .setDialogQita("取消预订")
                            .build()
                            .setQitaListener(() -> {
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else if ("2".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元，是否继续预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogConfirmText("继续预订")
                            .setDialogQita("取消预订")
                            .build()
                            .setQitaListener(() -> {
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else if ("6".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元，是否继续预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogConfirmText("超标审批")
                            .setDialogQita("超标自付")
                            .build()
                            .setQitaListener(() -> {
                                jump(roomRes, "0");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "1");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else if ("7".equals(ruleByMinPrice)) {
                    // For rule "7" only the self-pay button text is set, but the confirm click is
                    // still wired to book with overType "1".
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了该城市不得高于" + minPrice + "元的差旅政策，超标金额" + (averageRatePrice - minPrice) + "元，是否继续预订")
                            .setNewContents(new ArrayList<String>() {{
                                add(minPrice + "元");
                                add((averageRatePrice - minPrice) + "元");
                            }})
                            .setType(1)
                            .setDialogQita("超标自付")
                            .build()
                            .setQitaListener(() -> {
                                jump(roomRes, "0");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            })
                            .setViewsClickListener(() -> {
                                jump(roomRes, "1");
                                if (planeMulitColorDialog != null)
                                    planeMulitColorDialog.dismiss();
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else {
                    jump(roomRes, "");
                }
            } else {
                // Other settlement types are booked directly and not flagged as over policy.
                weiFlag = "0";
                jump(roomRes, "");
            }
        } else {
            weiFlag = "0";
            jump(roomRes, "");
        }
    }


    /**
     * Passenger limit is allotment × capacity: allotment defaults to 5 and a zero allotment also
     * becomes 5. Example: capacity 2 and allotment 3 allow 6 passengers, so 7 are refused. A null
     * capacity counts as 0, which refuses any non-empty passenger list.
     */
    private void jump(RatePlanDTO roomRes, String overType) {
        int capacity;
        int holdPersions = 5;
        if (roomDTO.getCapacity() == null)
            capacity = 0;
        else capacity = roomDTO.getCapacity();

        if (roomRes.getCurrentalloment() != null)
            holdPersions = roomRes.getCurrentalloment();

        if (holdPersions == 0) holdPersions = 5;

        if (psgLists.size() > holdPersions * capacity) {
            ToastUtils.showTextToast("人数大于房间数");
            return;
        }

        // The room capacity is what reaches the booking screen as "holdPersions", through
        // getComponySetting's third argument.
        getComponySetting(roomRes, overType, capacity);

    }

    /**
     * Most recent travel-policy dialog; its button lambdas read this field to dismiss it after
     * choosing.
     */
    private PlaneOneColorDialog planeMulitColorDialog;

    /**
     * Final step, reached only from getComponySetting's success: logs an analytics event and
     * passes the plan, booking rules, policy flags, passengers, dates, the roomDTO agreement flag,
     * the count and the hotel service fee to HotelBookActivity.
     */
    private void jump(RatePlanDTO roomRes, String overType, int holdPersions, CrmCompanyServiceFee hotelFee) {
        MobclickAgent.onEvent(context, "hotel_book");

        //传递参数 房型
        Intent intent = new Intent(this, HotelBookActivity.class);
        intent.putExtra("ratePlanDTO", roomRes);
        intent.putExtra("BookingRules", (Serializable) pHotelDetail.getRatePlanRes().getBookingRules());
        intent.putExtra("weiFlag", weiFlag);
        intent.putExtra("overType", overType);

        intent.putExtra("psgs", (Serializable) psgLists);
        intent.putExtra("minCheckIn", pHotelDetail.getRequest().getMinCheckIn());
        intent.putExtra("checkIn", pHotelDetail.getRequest().getCheckIn());
        intent.putExtra("checkOut", pHotelDetail.getRequest().getCheckOut());
        intent.putExtra("xieyi", roomDTO.isAgreement());
        intent.putExtra("holdPersions", holdPersions);
        intent.putExtra("hotelFee", hotelFee);

        //差旅申请过来
        if (pHotelDetail.getRequest().isFromTripApply()) {
            intent.putExtra("fromTripApply", true);
            intent.putExtra("crmTripRouteBean", pHotelDetail.getRequest().getRouteBean());
            intent.putExtra("crmTripBean", pHotelDetail.getRequest().getTripApproveBean());
            intent.putExtra("standardTripPsgs", (Serializable) pHotelDetail.getRequest().getStandardTripPsgs());
        }

        startActivity(intent);
    }


    /**
     * Returns silently when no user is stored. The LinkedHashMap keeps cid before platform in the
     * JSON. Booking continues only when the response code is 200 and the service map has a "hotel"
     * fee; every other outcome, including a failed request, shows the same fee-failure dialog.
     */
    public void getComponySetting(RatePlanDTO roomRes, String overType, int holdPersions) {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if (userBean == null) return;

        Map<String, String> param = new LinkedHashMap<>();
        param.put("cid", "" + SpUtil.getObject(context, UserBean.class).getCompanyid());
        param.put("platform", roomRes.getPlatform());

        RetrofitUtil.getComSetting(context, AppUtils.getJson(param), ComSettingBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object data) {
                if (code == 200) {
                    ComSettingBean bean = (ComSettingBean) data;
                    if (bean != null && bean.getServiceMap() != null && bean.getServiceMap().containsKey("hotel")) {
                        jump(roomRes, overType, holdPersions, bean.getServiceMap().get("hotel"));
                        return false;
                    }
                }

                DialogUtil.showDialog(context, "温馨提示", "确定", "", "获取酒店服务费失败", null);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                DialogUtil.showDialog(context, "温馨提示", "确定", "", "获取酒店服务费失败", null);
                return false;
            }
        });
    }

    /**
     * Registers the room binder on the shared adapter and builds a new bottom dialog over the
     * shared items. The binder's onUse expands openGroupPosition again, and its onClick books the
     * first plan of the shown room.
     */
    private void createDialog() {
        dialogAdapter.register(RoomDTO.class, new RoomDTODialogViewBinder(new OnItemClick<RoomDTO>() {
            @Override
            public void onUse(RoomDTO t) {
                super.onUse(t);
                expandableListView.expandGroup(openGroupPosition);
                dialog.dismiss();

            }

            @Override
            public void onClick(RoomDTO t) {
                super.onClick(t);

                jumpHotelBookPage(t.getRateplans().get(0));
                dialog.dismiss();

            }
        }));

        dialog = new RecyclerBottomDialog.Builder<>(context).setItems(dialogItems).setAdapter(dialogAdapter).build();
        // Set on the built instance, so it applies to the dialog just created.
        dialog.mIsBackGroudTransparent = true;

    }
}
