/*
 * Drives the hotel detail screen: initData builds the Request from the launching intent and has
 * the view draw it, then getData sends three tagged requests at once (hotel detail, rate plans,
 * travel standard) with the same signed JSON. Their replies land in mBean, allRatePlanRes and
 * weiDescLists. refreshList derives ratePlanRes from the last two, so it runs on both the
 * rate-plan reply and the policy reply, whichever comes last. The view reads everything back
 * through the getters after updateView, and picking new dates through jumpTo(JUMP_DATE) and
 * receiveCld rewrites the request's dates and runs getData again.
 */
package com.velratro.tmc.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;
import com.velratro.tmc.common.component.nine_pic.StringUrl;
import com.velratro.tmc.common.loadSirCallback.LoadingCallback;
import com.velratro.tmc.hotel.activity.HotelLocationActivity;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanRes;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.hotel.interfaces.ViewManager_hoteldetail;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the hotel detail screen. It holds the request (hotel, stay dates, trip application
 * context), loads the hotel's description, its rooms with their rate plans and the user's hotel
 * travel standard, and tells the screen to show them. With the out-of-policy filter on, only the
 * rate plans within the standard are listed.
 */
public class PHotelDetail extends BaseP {

    /**
     * Codes of jumpTo.
     */
    public static final int JUMP_DATE = 9;
    public static final int JUMP_PICTURES = 38;
    public static final int JUMP_MAP = 39;

    private ViewManager_hoteldetail vm;
    private LoadService loadService;
    private Request request;
    /**
     * Hotel detail from the latest successful detail reply; null until then, so jumpTo's picture
     * and map cases do nothing before it loads.
     */
    private HotelDetailDTO mBean;
    /**
     * Rate plans as the server sent them; refreshList only copies from it and never changes it, so
     * turning the filter off can show every plan again.
     */
    private RatePlanRes allRatePlanRes;
    /**
     * What the screen lists: the same object as allRatePlanRes when unfiltered, otherwise a
     * filtered copy; null until the first rate-plan reply.
     */
    private RatePlanRes ratePlanRes;
    /**
     * Starts empty rather than null, so refreshList and isShowWei work before the policy reply
     * comes; that reply replaces it, with an empty list when it carries no data.
     */
    private List<String> weiDescLists = new ArrayList<>();
    /**
     * Out-of-policy filter switch, off at first; the screen changes it through setShowWeiControl.
     */
    private boolean showWeiControl = false;

    public PHotelDetail(Context context, ViewManager_hoteldetail vm) {
        super(context);
        this.vm = vm;
    }

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    /**
     * Builds the request from what the hotel list or keyword search sent.
     */
    public void initData(Intent intent) {
        // The stored user may be absent; then cid and loginuserid stay unset in the request.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        Request.Builder builder = new Request.Builder()
                .setHotelNo(intent.getStringExtra("hotelNo"))
                .setCheckIn(intent.getStringExtra("checkIn"))
                .setCheckOut(intent.getStringExtra("checkOut"))
                .setMinCheckIn(intent.getStringExtra("minCheckIn"))
                .setShowStrategy(intent.getStringExtra("showStrategy"))
                .setSupply(intent.getStringExtra("supply"))
                .setCustomerNo((String) SPUtils.get(context, "cardnum", ""))
                .setLanguage("cn")
                .setScene("APP")
                .setSource("Android")
                .setFromTripApply(intent.getBooleanExtra("fromTripApply", false));
        if (user != null) {
            builder.setCid(String.valueOf(user.getCompanyid()))
                    .setLoginuserid(String.valueOf(user.getId()));
        }
        // The trip-application extras are read only for a launch from a trip application;
        // otherwise route, application and passengers stay unset.
        if (intent.getBooleanExtra("fromTripApply", false)) {
            builder.setRouteBean((TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean"))
                    .setTripApproveBean((CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean"))
                    .setStandardTripPsgs((List<UserBean>) intent.getSerializableExtra("standardTripPsgs"));
        }
        request = builder.build();
        // The view reads the request through getRequest, so this must come after build.
        vm.setData();
    }

    /**
     * Loads the hotel, its rate plans for the stay dates and the travel standard.
     */
    public void getData() {
        // Loading state until the rate-plan request ends; the detail and policy replies don't
        // clear it.
        if (loadService != null) loadService.showCallback(LoadingCallback.class);
        // One JSON body and one signature serve all three requests, since they all take the same
        // request.
        String json = AppUtils.getJson(request);
        // Subscribe follows setTag straight away so the observer's onSubscribe takes this tag
        // before the next setTag replaces it; the tag lets ApiCancleManager.cancel stop this
        // request.
        RxRetrofitManager.getInstance().setTag("getNewHotelDetail").getApiService()
                .getNewHotelDetail(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelDetailDTO>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelDetailDTO> response) {
                        // A relogin reply passes RxObserver's status check, so it is handed to
                        // AppUtils.cxdl here and mBean stays unchanged.
                        if (response.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, response.getMsg(), response.getAndDedicatedResult());
                            return;
                        }
                        mBean = response.getData();
                        vm.updateView();
                    }
                });
        RxRetrofitManager.getInstance().setTag("getNewHotelRatePlan").getApiService()
                .getNewHotelRatePlan(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<RatePlanRes>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<RatePlanRes> response) {
                        // Each way the request can end clears the loading state; onFailed and
                        // onErrors don't call super, so these failures show no toast.
                        if (loadService != null) loadService.showSuccess();
                        allRatePlanRes = response.getData();
                        // Runs here and again on the policy reply, because either reply can arrive
                        // first.
                        refreshList();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<RatePlanRes> response) {
                        if (loadService != null) loadService.showSuccess();
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        if (loadService != null) loadService.showSuccess();
                    }
                });
        // The policy request runs alongside the other two, not after them.
        getPolicy(json);
    }

    /**
     * The user's hotel travel standard: the out-of-policy descriptions the rate plans are checked
     * against. Without a standard the filter button is hidden; a refusal closes the screen.
     */
    private void getPolicy(String json) {
        RxRetrofitManager.getInstance().setTag("getNewHotelPolicy").getApiService()
                .getNewHotelPolicy(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<String>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<String>> response) {
                        // A reply without data leaves an empty standard, which hides the filter
                        // switch via isShowWei and makes refreshList show every plan.
                        weiDescLists = response.getData() == null ? new ArrayList<String>() : response.getData();
                        vm.refreshWeiShowControl(isShowWei());
                        // Re-filters in case the rate plans arrived first; refreshList does
                        // nothing if they haven't.
                        refreshList();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<String>> response) {
                        // No super call, so the server's message goes to the view instead of a
                        // toast.
                        vm.setErrorPolicy(response.getMsg());
                    }
                });
    }

    /**
     * Rebuilds the shown rate plans: all of them, or with the filter on only those within the
     * travel standard (rooms left without a plan are dropped).
     */
    public void refreshList() {
        // Nothing to show until the rate plans arrive.
        if (allRatePlanRes == null) return;
        // No filtering when the switch is off, the standard is empty or there are no rooms;
        // ratePlanRes is then the very object in allRatePlanRes.
        if (!showWeiControl || weiDescLists.isEmpty() || allRatePlanRes.getRooms() == null) {
            ratePlanRes = allRatePlanRes;
        } else {
            Gson gson = new Gson();
            List<RoomDTO> rooms = new ArrayList<>();
            for (RoomDTO room : allRatePlanRes.getRooms()) {
                List<RatePlanDTO> plans = new ArrayList<>();
                if (room.getRateplans() != null) {
                    for (RatePlanDTO plan : room.getRateplans()) {
                        // A plan without an average rate can't be checked and is left out while
                        // filtering.
                        Double rate = plan.getAverageRate();
                        // A plan stays only when AppUtils.getRules finds nothing for its average
                        // rate among weiDescLists; for example, a room with plans at 300, at 600
                        // and with no rate, where getRules returns a rule only for 600, keeps only
                        // the 300 plan.
                        if (rate != null && AppUtils.getRules(weiDescLists, rate).isEmpty()) {
                            plans.add(plan);
                        }
                    }
                }
                // A room stays only if some plan survived; it is copied through a JSON round trip
                // so setRateplans doesn't change the room inside allRatePlanRes.
                if (!plans.isEmpty()) {
                    RoomDTO copy = gson.fromJson(gson.toJson(room), RoomDTO.class);
                    copy.setRateplans(plans);
                    rooms.add(copy);
                }
            }
            // The whole reply is copied the same way, keeping its other fields, and only its rooms
            // are swapped.
            RatePlanRes filtered = gson.fromJson(gson.toJson(allRatePlanRes), RatePlanRes.class);
            filtered.setRooms(rooms);
            ratePlanRes = filtered;
        }
        // The view then reads the new list through getRatePlanRes.
        vm.updateView();
    }

    public void jumpTo(int code) {
        switch (code) {
            // Opens the calendar for a date range, with the current dates and the earliest allowed
            // check-in; context must be an Activity for the result call, and the picked dates come
            // back in KEY_RESULT_FIRST and KEY_RESULT_SECOND, the extras receiveCld reads.
            case JUMP_DATE: {
                Intent intent = new Intent(context, CldActivity.class);
                intent.putExtra("KEY_ISSINGLE", false);
                intent.putExtra("KEY_INTERVAL_DAY_FIRST", request.getMinCheckIn());
                intent.putExtra("KEY_SELECTED_DATE_1", request.getCheckIn());
                intent.putExtra("KEY_SELECTED_DATE_2", request.getCheckOut());
                intent.putExtra("KEY_FIRST_TAG", "入住");
                intent.putExtra("KEY_SECOND_TAG", "离店");
                ((Activity) context).startActivityForResult(intent, JUMP_DATE);
                break;
            }
            case JUMP_PICTURES: {
                // Only the first location of each image is used; images without locations are
                // skipped, and no viewer opens when none is left.
                if (mBean == null || mBean.getImages() == null) return;
                ArrayList<StringUrl> pictures = new ArrayList<>();
                for (HotelDetailDTO.ImageDTO image : mBean.getImages()) {
                    if (image != null && image.getImageLocations() != null && !image.getImageLocations().isEmpty()) {
                        pictures.add(new StringUrl(image.getImageLocations().get(0).getUrl()));
                    }
                }
                if (pictures.isEmpty()) return;
                Intent intent = new Intent(context, BigPicActivity.class);
                intent.putExtra(BigPicActivity.BIG_PIC_DATA, (Serializable) pictures);
                intent.putExtra(BigPicActivity.BIG_PIC_POSITION, 0);
                intent.putExtra(BigPicActivity.BIG_PIC_TYPE, false);
                context.startActivity(intent);
                break;
            }
            case JUMP_MAP: {
                // The map screen gets the whole hotel detail as its extra.
                if (mBean == null) return;
                Intent intent = new Intent(context, HotelLocationActivity.class);
                intent.putExtra("locationParam", mBean);
                context.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Takes the stay dates picked in the calendar and reloads.
     */
    public void receiveCld(Intent data) {
        if (data == null) return;
        String checkIn = data.getStringExtra("KEY_RESULT_FIRST");
        String checkOut = data.getStringExtra("KEY_RESULT_SECOND");
        // A missing extra keeps the old date, so a result with only one date changes only that end
        // of the stay.
        if (checkIn != null) request.setCheckIn(checkIn);
        if (checkOut != null) request.setCheckOut(checkOut);
        // Redraws with the new dates and reloads all three requests, so the rate plans match the
        // new stay.
        vm.setData();
        getData();
    }

    public Request getRequest() {
        return request;
    }

    public HotelDetailDTO getmBean() {
        return mBean;
    }

    public RatePlanRes getRatePlanRes() {
        return ratePlanRes;
    }

    public List<String> getWeiDescLists() {
        return weiDescLists;
    }

    /**
     * Whether the user has a hotel travel standard to filter by.
     */
    public boolean isShowWei() {
        return weiDescLists != null && !weiDescLists.isEmpty();
    }

    public boolean isShowWeiControl() {
        return showWeiControl;
    }

    /**
     * Only stores the flag; the listed plans change the next time refreshList runs.
     */
    public void setShowWeiControl(boolean showWeiControl) {
        this.showWeiControl = showWeiControl;
    }
}
