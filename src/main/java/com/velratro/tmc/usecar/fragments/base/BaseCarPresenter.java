/*
 * Builds up two request objects for a car booking, a booking request and a price-estimate request,
 * and loads travel-policy rules for the passengers. Each setter takes one UI value (an address, a
 * time or a delay) and writes it into both requests, so the two stay in step on route data. The
 * fragment that owns this presenter reads the public request fields directly when it submits.
 * getCarPolicy sends the result back through the attached view's getcarPolicySuccess.
 */
package com.velratro.tmc.usecar.fragments.base;

import android.util.Log;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import static com.iolll.telvobex.niceutil.ValueUtils.vDefault;

/**
 * Generic over the view type so that subclass contracts, such as the train-station view, can reuse
 * these setters.
 */
public class BaseCarPresenter<V extends BaseCarConstast.V> extends PresenterImpl<V> implements BaseCarConstast.P {
    private static final String TAG = "BaseCarPresenter";
    /**
     * Public because fragments set the service id and submit these exact instances; replacing
     * either object loses every value set so far.
     */
    public BookBookRequest bookBookRequest = new BookBookRequest();
    public EstimatePriceRequest estimatePriceRequest = new EstimatePriceRequest();
    private String departureTime;

    /**
     * Each presenter starts with its own empty booking and estimate requests.
     */
    public BaseCarPresenter() {
        bookBookRequest = new BookBookRequest();
        estimatePriceRequest = new EstimatePriceRequest();
    }

    /**
     * The passengers are turned into one request string by MUtils before the call; the result is
     * delivered asynchronously through the observer below.
     */
    @Override
    public void getCarPolicy(ArrayList<UserBean> psgUserDTOS) {

        // Subscription is never kept or disposed; a failed call is logged and shown as a toast,
        // the same as an unexpected status.
        DataManager.getPolicyTaxiDesc(MUtils.getRequestStringByPsgByCar(psgUserDTOS))
                .subscribe(new Observer<BaseResponseBean<ArrayList<CarPolicy>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<ArrayList<CarPolicy>> carPolicyBaseResponseBean) {
                        // The relogin status is checked before 200 and passes the server message
                        // and result to AppUtils.cxdl with the view's context.
                        if (carPolicyBaseResponseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(v.getContext(), carPolicyBaseResponseBean.getMsg(), carPolicyBaseResponseBean.getAndDedicatedResult());
                        } else if (carPolicyBaseResponseBean.getStatus() == 200) {
                            // Only a 200 response reaches the view, and only while a view is still
                            // attached.
                            if (v != null) {
                                v.getcarPolicySuccess(carPolicyBaseResponseBean.getData());
                            }
                        } else {
                            // Any other status shows the same failure toast as a network error.
                            Utils.toast("差旅标准获取失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getCarPolicy onError: ", e);
                        Utils.toast("差旅标准获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setFlightDelayTime(int flightDelayTime) {
        // The same delay goes into the booking route and into the estimate request.
        bookBookRequest.getRoute().setFlightDelayTime(vDefault(flightDelayTime));
        estimatePriceRequest.setFlightDelayTime(vDefault(flightDelayTime));
    }

    @Override
    public void setDepartureTime(String yyyy_MM_dd_HH_mm) {
        // isEmpty treats both null and "" as empty, and in that case all three time fields are
        // cleared to "".
        if (StringUtils.isEmpty(yyyy_MM_dd_HH_mm)) {
            estimatePriceRequest.setDepartureTime("");
            estimatePriceRequest.setFlightArrTime("");
            bookBookRequest.getRoute().setFlightArrive("");
        } else {
            // The input is expected in the pattern yyyy-MM-dd HH:mm and is rewritten to yyyy-MM-dd
            // HH:mm:ss. The converted value is used as the estimate's departure time, the
            // estimate's flight arrival time and the booking route's flight arrival.
            estimatePriceRequest.setDepartureTime(TimeUtils.dateToFormat(vDefault(yyyy_MM_dd_HH_mm, "1970-01-01 08:00"), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
            estimatePriceRequest.setFlightArrTime(TimeUtils.dateToFormat(vDefault(yyyy_MM_dd_HH_mm, "1970-01-01 08:00"), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
            bookBookRequest.getRoute().setFlightArrive(TimeUtils.dateToFormat(vDefault(yyyy_MM_dd_HH_mm, "1970-01-01 08:00"), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void setEndAddress(SearchAddressBean endAddress) {
        // A null end address throws NullPointerException with this message; fragments pass an
        // empty SearchAddressBean to clear the end point.
        Objects.requireNonNull(endAddress, "setEndAddress SearchAddressBean endAddress 不能为null ");
        Log.i(TAG, "setEndAddress: " + endAddress);
        // Coordinates are turned into strings for the booking route, and title and description go
        // to its arrive fields.
        bookBookRequest.getRoute().setArriveSlat(vDefault(String.valueOf(endAddress.getLatitude())));
        bookBookRequest.getRoute().setArriveSlng(vDefault(String.valueOf(endAddress.getLongitude())));
        bookBookRequest.getRoute().setArrive(vDefault(endAddress.getTitle()));
        bookBookRequest.getRoute().setArriveAddress(vDefault(endAddress.getDesc()));
        // The estimate request takes only the end coordinates and no names.
        estimatePriceRequest.setElat(vDefault(String.valueOf(endAddress.getLatitude())));
        estimatePriceRequest.setElng(vDefault(String.valueOf(endAddress.getLongitude())));
    }


    @Override
    public void setStartAddress(SearchAddressBean startAddress) {
        // Unlike setEndAddress, there is no explicit null check here; a null bean fails at the
        // first getter.
        Log.i(TAG, "setStartAddress: " + startAddress);
        bookBookRequest.getRoute().setDepartSlat(vDefault(String.valueOf(startAddress.getLatitude())));
        bookBookRequest.getRoute().setDepartSlng(vDefault(String.valueOf(startAddress.getLongitude())));
        bookBookRequest.getRoute().setDepartAddress(vDefault(startAddress.getDesc()));
        bookBookRequest.getRoute().setDepart(vDefault(startAddress.getTitle()));
        // Here vDefault is applied to the number before it is turned into a string, the reverse of
        // the order used for the route fields above.
        estimatePriceRequest.setSlat(String.valueOf(vDefault(startAddress.getLatitude())));
        estimatePriceRequest.setSlng(String.valueOf(vDefault(startAddress.getLongitude())));
    }


}
