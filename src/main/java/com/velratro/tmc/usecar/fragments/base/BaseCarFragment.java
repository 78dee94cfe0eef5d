/*
 * Collects the inputs for a car booking (passengers, start and end address, and departure time)
 * and writes them into the presenter's booking request and price-estimate request. After each
 * passenger, address or time pick, submit checks both requests and, if both pass, hands the pair
 * to the host's Out.startTypeList. The host must call setOut before any click, because the
 * location listeners and submit read out.getCity(). The passenger list psgs is shared with
 * MyApplication.selectedPsgs. getBundle and fragmentReBuild save and restore tag, selectCode and
 * both requests. Travel-policy results come back through getcarPolicySuccess.
 */
package com.velratro.tmc.usecar.fragments.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.BaseLazyFragment;
import com.velratro.tmc.base.mvp.RxLifecycleUtils;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogForTaxi;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.activity.CarSearchForGDActivity;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.bean.ServiceDTO;
import com.velratro.tmc.usecar.bean.TaxiOrderRoute;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.utils.interfaces.OnMultiTypeListener;
import com.iolll.telvobex.ifunction.Any;
import com.iolll.telvobex.ifunction.AnyRun;
import com.iolll.telvobex.ifunction.IolllUtil;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.iolll.telvobex.niceutil.ValueUtils;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专车界面fragment的基类
 *
 */
public class BaseCarFragment<P extends BaseCarPresenter> extends BaseLazyFragment implements BaseCarConstast.In, BaseCarConstast.V {
    private static final String TAG = "BaseCarFragment";
    /**
     * Bundle keys taken from the request class simple names; getBundle and fragmentReBuild must
     * use the same keys to find the saved requests.
     */
    public final static String BUNDLE_BOOKBOOKREQUEST = BookBookRequest.class.getSimpleName();
    public final static String BUNDLE_ESTIMATEPRICEREQUEST = EstimatePriceRequest.class.getSimpleName();
    public TextView carMyPlaneTv;
    public LinearLayout carStartTimeLlFragment;
    public TextView carStartTimeTvFragment;
    public P presenter;
    public TextView carHomePersonsFragment;
    public LinearLayout carLocationLlFragment;
    public ImageView mapTo;
    public TextView carLocationTvFragment;
    public LinearLayout carHomeChailvLlFragment;
    public LinearLayout carHomeClickPersonFragment;
    public ConstraintLayout constraintLayout;
    /**
     * Both tag and selectCode are saved in getBundle and restored in fragmentReBuild; on restore,
     * selectCode becomes the service id of both requests and the route.
     */
    public int tag = 0;
    public int selectCode = 0;
    public BaseCarConstast.Out out;
    /**
     * Current passengers; reBuild and the passenger result fall back to the current user, so after
     * either runs the list holds at least one entry.
     */
    public ArrayList<UserBean> psgs = new ArrayList<>();
    /**
     * searchAddressBean holds the end address and searchGoAddressBean the start address, both
     * filled from the search screen's result.
     */
    public SearchAddressBean searchAddressBean, searchGoAddressBean;
    public AirStopoverDTO airStopoverDTO;
    public CardView taxiTabSelectJie;
    public CardView taxiTabSelectSong;
    public LinearLayout llLeavePlaceFragment;
    public TextView carLeavePlaceFragment;
    public LinearLayout llEtFragment;
    public TextView planeNoTv;
    public TextView planeDateTv;
    public TextView planeTypeJieFragment;
    public TextView planeTypeSongFragment;
    public LinearLayout llPlaneType;
    public static final String BUNDLE_TAG = "tag";
    public static final String BUNDLE_SELECTCODE = "selectCode";
    public static final String BUNDLE_TYPES = "types";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int CAR_PSG_REQUEST = 3;
    public static final int REQUEST_GO_LOCATION = 34;
    public static final int REQUEST_BACK_LOCATION = 35;
    public static final int REQUEST_PLANE_NO = 36;
    ImageView myOrderBtn;
    ImageView problemBtn;
    Unbinder unbinder;
    /**
     * Kept in a field so the dialog's own onSubmit callback can dismiss it.
     */
    SelectDateTimeDialogForTaxi startTimeDialog;
    /**
     * Index order follows the ServiceDTO list given to initSupportTypes; getName depends on that
     * order.
     */
    public ArrayList<Integer> supportTypes = new ArrayList<>();// 支持的车型服务 如接机、送机 之类
    private String mode;// 市内用车还是 机场接送
    private String title = "";
    /**
     * Cached by getcarPolicySuccess when a non-empty list arrives, so a later click on the policy
     * row can reuse it without a new request.
     */
    private ArrayList<CarPolicy> policy;
    /**
     * Set by a click on the policy row so the next policy result is shown through out;
     * getcarPolicySuccess resets it after showing.
     */
    private boolean isShow = false;
    /**
     * Opens the address search for the start point in the host's current city; onActivityResult
     * handles the reply under REQUEST_GO_LOCATION.
     */
    public OnMultiTypeListener locationStartOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            Intent intent = new Intent(getActivity(), CarSearchForGDActivity.class);
            intent.putExtra("cityname", out.getCity().getName());
            intent.putExtra("code", out.getCity().getCode());
            intent.putExtra("carPoint", CarSearchForGDActivity.CARPOINTGO);     // CARPOINTGO 起点
            startActivityForResult(intent, REQUEST_GO_LOCATION);
        }
    };
    /**
     * Same as the start listener, but it asks for the end point and its reply arrives under
     * REQUEST_BACK_LOCATION.
     */
    public OnMultiTypeListener locationEndOnclickListener = new OnMultiTypeListener() {
        @Override
        public void onOneClick(View v) {
            super.onOneClick(v);
            Intent intent = new Intent(getActivity(), CarSearchForGDActivity.class);
            intent.putExtra("cityname", out.getCity().getName());
            intent.putExtra("code", out.getCity().getCode());
            intent.putExtra("carPoint", CarSearchForGDActivity.CARPOINTBACK); // CARPOINTBACK 终点
            startActivityForResult(intent, REQUEST_BACK_LOCATION);
        }
    };

    /**
     * The visibility change is posted 200 ms later, and the view is checked again inside the task
     * because ButterKnife's unbind can null it in between. "市内用车" hides the policy row and any
     * other mode shows it; mode must be non-null.
     */
    public void setCarMode(final String mode) {
        this.mode = mode;
        if (null != carHomeChailvLlFragment) {
            carHomeChailvLlFragment.postDelayed(() -> {
                if (null != carHomeChailvLlFragment) {
                    carHomeChailvLlFragment.setVisibility(mode.equals("市内用车") ? View.GONE : View.VISIBLE);
                }
            }, 200);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOut(BaseCarConstast.Out out) {
        this.out = out;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getSelectCode() {
        return selectCode;
    }

    @Override
    public int getTags() {
        return tag;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_airport_transfer2;
    }

    @Override
    protected void initView() {
        super.initView();
        llPlaneType.setVisibility(View.GONE);
    }

    /**
     * Asks the presenter only when at least one passenger exists; a null or empty list sends no
     * request, so getcarPolicySuccess is not called.
     */
    private void getPolicy() {
        if (psgs != null && !psgs.isEmpty()) {
            presenter.getCarPolicy(psgs);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both buttons do nothing until setOut has supplied an Out.
        myOrderBtn.setOnClickListener(new ClickListener(view -> AnyRun.ins(out).whenNotNull(BaseCarConstast.Out::startMyOrder)));
        problemBtn.setOnClickListener(new ClickListener(view -> AnyRun.ins(out).whenNotNull(BaseCarConstast.Out::startProblem)));
        // With a cached non-empty policy, the list is shown at once through getcarPolicySuccess;
        // otherwise it is fetched and shown when the result arrives, since isShow is already true.
        carHomeChailvLlFragment.setOnClickListener(new ClickListener(view -> {
            if (policy != null && !policy.isEmpty()) {
                isShow = true;
                getcarPolicySuccess(policy);
            } else {
                isShow = true;
                getPolicy();
            }
        }));

        mapTo.setOnClickListener(new ClickListener(view -> {
            if (out != null) {
                out.moveToUserLocation();
            }
        }));

        carHomePersonsFragment.setOnClickListener(view -> selectPsgs(psgs));
        carLocationLlFragment.setOnClickListener(locationStartOnclickListener);
        llLeavePlaceFragment.setOnClickListener(locationEndOnclickListener);
        // Hides the soft keyboard if one has focus, then opens the departure-time picker.
        carStartTimeLlFragment.setOnClickListener(view -> {
            // 关闭软键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            SelectDateTimeDialogModel model = SelectDateTimeDialog.getDefaultModel();
            System.out.println("frontierTimeHFilterForMins" + System.currentTimeMillis() + SelectDateTimeDialog.getLongForMins(36));
            System.out.println("frontierTimeHFilterForMins" + TimeUtils.longToString(System.currentTimeMillis() + SelectDateTimeDialog.getLongForMins(36), "HH:mm"));
            // The earliest selectable time is now plus the value
            // SelectDateTimeDialog.getLongForMins(36) returns.
            model.setStartTime(System.currentTimeMillis() + SelectDateTimeDialog.getLongForMins(36));
            // 分钟只允许整十
            model.setRole(SelectDateTimeDialogModel.DateTimeType.MIN, value -> value < 60 && (value == 0 || value % 10 == 0));
            startTimeDialog = new SelectDateTimeDialogForTaxi.Builder<>(getContext()).setTitleName("选择上车时间").setInfoName("(当地时间)")
                    .setOnItemClick(new OnItemClick<String>() {
                        @Override
                        public void onSubmit(String time) {
                            // Order matters: the label and the presenter get the new time before
                            // submit, so validation sees it, and the dialog is dismissed last.
                            super.onSubmit(time);
                            carStartTimeTvFragment.setText(time);
                            presenter.setDepartureTime(time);
                            submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                            startTimeDialog.dismiss();
                        }
                    }).setModel(model)
                    .build();
            startTimeDialog.showDialog(carStartTimeTvFragment.getText().toString());
        });
        llEtFragment.setOnClickListener(null);
    }

    public View.OnClickListener getQueryClickListener() {
        return null;
    }


    //销毁操作 需要保存的数据使用in in为自定义接口
    @Override
    public Bundle getBundle() {
        System.out.println("selectCode " + selectCode + "TAG " + tag);
        return Any.ins(getArguments()).whenNull(Bundle::new).whenNotNull(bundle -> {
            bundle.putInt(BUNDLE_TAG, tag);
            bundle.putInt(BUNDLE_SELECTCODE, selectCode);
            Any.ins(presenter).whenNotNull(presenter -> {
                bundle.putSerializable(BUNDLE_BOOKBOOKREQUEST, presenter.bookBookRequest);
                bundle.putSerializable(BUNDLE_ESTIMATEPRICEREQUEST, presenter.estimatePriceRequest);
                return presenter;
            });
            return bundle;
        }).it;
    }

    @Override
    protected void fragmentReBuild(Bundle sis) {
        super.fragmentReBuild(sis);
        if (presenter != null) {
            presenter.estimatePriceRequest = Any.ins((EstimatePriceRequest) sis.getSerializable(BUNDLE_ESTIMATEPRICEREQUEST))
                    .whenNull(EstimatePriceRequest::new).it;
            presenter.bookBookRequest = Any.ins((BookBookRequest) sis.getSerializable(BUNDLE_BOOKBOOKREQUEST))
                    .whenNull(BookBookRequest::new).it;

            selectCode = sis.getInt(BUNDLE_SELECTCODE);
            tag = sis.getInt(BUNDLE_TAG);
            System.out.println(" re selectCode " + selectCode + "TAG " + tag);
            presenter.bookBookRequest.setServiceId(selectCode);
            presenter.bookBookRequest.getRoute().setServiceId(selectCode);
            presenter.estimatePriceRequest.setServiceId(selectCode);

            // The passenger list comes from MyApplication, not from the bundle.
            this.reBuild(MyApplication.getApplication().selectedPsgs);
            this.reBuild(presenter.bookBookRequest.getRoute());
        }
    }

    /**
     * Adopts the given list instance itself rather than a copy, so adding the current user also
     * changes the application's list; the runtime type must be ArrayList for the cast.
     */
    private void reBuild(List<UserBean> where) {
        psgs = (ArrayList<UserBean>) where;
        if (null == psgs) {
            psgs = new ArrayList<>();
        }
        // 如果添加的乘机人数量为空
        if (psgs.isEmpty()) {
            UserBean userBean = DataManager.getUser();
            psgs.add(userBean);
        }
        updateSelectedPsgs(psgs);
    }

    /**
     * Does nothing; the route restored above has no effect on the view here.
     */
    private void reBuild(TaxiOrderRoute what) {
    }

    /**
     * Does nothing in this class.
     */
    public void reDoAir(AirStopoverDTO airStopoverDTO) {

    }

    /**
     * 初始化出发地
     *
     * @param where 当前位置
     */
    public void refreshAddress(LocationDTO where) {
        // A null location is ignored. The label and the presenter are each updated only if
        // present, and no submit follows.
        AnyRun.ins(where).whenNotNull(
                locationDTO -> {
                    if (null != carLocationTvFragment) {
                        carLocationTvFragment.setText(locationDTO.getPoiName());
                    }
                    if (null != presenter) {
                        presenter.setStartAddress(new SearchAddressBean(locationDTO));
                    }
                }
        );
    }

    //强制刷新地址
    public void refreshAddress(SearchAddressBean where) {
        // Re-adopts the application's passenger list first, then sets the label and the
        // presenter's start address; where and the label must be non-null.
        this.reBuild(MyApplication.getApplication().selectedPsgs);
        carLocationTvFragment.setText(where.getTitle());
        if (presenter != null) {
            presenter.setStartAddress(where);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Syncs the passenger row with the application-wide list as soon as the activity exists.
        updateSelectedPsgs((ArrayList<UserBean>) MyApplication.getApplication().selectedPsgs);
    }

    /**
     * Set after a successful submit; clearEndAddress acts only while it is true.
     */
    private boolean isResult = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored; result codes other than 10 and 160 fall through the switch
        // without effect.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 10:
                switch (requestCode) {
                    case CAR_PSG_REQUEST: // 乘坐人
                        ArrayList<UserBean> psgs = (ArrayList<UserBean>) data.getSerializableExtra("psgs");
                        // Replaces the contents of the existing list in place, since that list may
                        // be the same instance as MyApplication.selectedPsgs. An empty selection
                        // falls back to the current user.
                        this.psgs.clear();
                        this.psgs.addAll(psgs);
                        if (this.psgs.size() == 0) {
                            this.psgs.add(DataManager.getUser());
                        }
                        updateSelectedPsgs(this.psgs);
                        submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                        // After the passenger change is submitted, the host is asked to refresh
                        // its services.
                        out.getService();
                        break;
                }
                break;
            case 160:
                switch (requestCode) {
                    case REQUEST_GO_LOCATION: // 起点
                        searchGoAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                        if (null != searchGoAddressBean) {
                            // The map moves at once, but the label, the presenter start address
                            // and submit run 500 ms later. Only the label is null-checked at that
                            // point.
                            carLocationTvFragment.postDelayed(() -> {
                                if (null != carLocationTvFragment) {
                                    carLocationTvFragment.setText(searchGoAddressBean.getTitle());
                                }
                                presenter.setStartAddress(searchGoAddressBean);// 设置出发地
                                submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                            }, 500);
                            out.moveToLocation(searchGoAddressBean);
                        } else {
                            Utils.toast("DEBUG searchGoAddressBean == null");
                        }
                        break;
                    case REQUEST_BACK_LOCATION: // 终点
                        searchAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                        if (null != searchAddressBean) {
                            // The end address is applied and submitted at once, with no delay.
                            carLeavePlaceFragment.setText(searchAddressBean.getTitle());
                            presenter.setEndAddress(searchAddressBean);
                            submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
                        } else {
                            Utils.toast("DEBUG searchAddressBean == null");
                        }
                        break;
                }
                break;
        }
    }

    //更新乘车人栏
    private void updateSelectedPsgs(ArrayList<UserBean> psgs) {
        // Joins the names with "、": ["A","B"] first builds "A、B、", then the trailing separator is
        // removed, giving "A、B". An empty list gives "". A null list leaves the text unchanged but
        // still sets selectedPsgs to null.
        if (psgs != null) {
            StringBuilder psgsBuilder = new StringBuilder();
            for (int i = 0; i < psgs.size(); i++) {
                psgsBuilder.append(psgs.get(i).getName());
                psgsBuilder.append("、");
            }
            if (psgsBuilder.toString().endsWith("、")) {
                psgsBuilder.deleteCharAt(psgsBuilder.length() - 1);
            }
            carHomePersonsFragment.setText(psgsBuilder.toString());// 以“、”分隔的乘车人姓名
        }
        MyApplication.getApplication().selectedPsgs = psgs;
        // Each passenger update also re-requests the travel policy.
        getPolicy();
    }

    private void selectPsgs(ArrayList<UserBean> resultUsers) {
        // Opens the passenger picker only when the stored user's getIfallowbook() is non-zero;
        // otherwise the click does nothing.
        if (SpUtil.getObject(Utils.getContext(), UserBean.class).getIfallowbook() != 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("commonPsgsLists", resultUsers);
            bundle.putInt("nums", 4);
            bundle.putString("from", "taxi");
            intent.setClass(getContext(), PassengerListNewActivity.class);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, CAR_PSG_REQUEST);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * The level and city code are written into presenter.estimatePriceRequest, not into x2, so
     * callers pass the presenter's own pair. Both checks must pass before submitOrder runs, the
     * chain is bound to this fragment's lifecycle, and an error shows a toast and a log entry.
     */
    public void submit(BookBookRequest x1, EstimatePriceRequest x2) {
        Log.i(TAG, "submit: " + x1 + x2);
        presenter.estimatePriceRequest.setLevel(
                DataManager.getUser().getZhiwei());
        MyApplication.getApplication().selectedPsgs = psgs;
        presenter.estimatePriceRequest
                .setCityCode(out.getCity().getCode());
        NiceUtil
                .just(x1, x2)
                .filter(ezip -> this.checkBookBookRequest(ezip))
                .filter(ezip -> this.checkEstimatePriceRequest(ezip))
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(ezip -> submitOrder(ezip),
                        e -> {
                            Utils.toast("发生异常！");
                            Log.e(TAG, "submit: " + e.getMessage());
                        });
    }


    private boolean checkEstimatePriceRequest(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> ezip) {
        // Checks a copy of the estimate request, as EstimatePriceRequestX, through chained hFilter
        // calls; Java's && stops at the first false. Service 3 adds both airport codes and the
        // flight arrival time, and any service except 1 adds the departure time. Service id,
        // coordinates and city code are checked for every service.
        return IolllUtil.runR(Utils.copyAs(ezip.t2, EstimatePriceRequest.EstimatePriceRequestX.class),
                x -> NiceUtil.hFilter(x.getServiceId(), "")
                        && NiceUtil.hFilter(x.getServiceId() == 3 && ValueUtils.isEmpty(x.getAirCode()), "")
                        && NiceUtil.hFilter(x.getServiceId() == 3 && ValueUtils.isEmpty(x.getArrAirCode()), "")
                        // slng slat
                        && NiceUtil.hFilter(x.getSlat(), "")
                        && NiceUtil.hFilter(x.getSlng(), "")
                        && NiceUtil.hFilter(x.getElat(), "")
                        && NiceUtil.hFilter(x.getElng(), "")
                        && NiceUtil.hFilter(x.getServiceId() != 1 && x.dateFormatResultGetDepartureTime(), "")
                        && NiceUtil.hFilter(x.getServiceId() == 3 && ValueUtils.isEmpty(x.getFlightArrTime()), "")
                        && NiceUtil.hFilter(x.getCityCode(), ""));
    }

    private boolean checkBookBookRequest(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> ezip) {
        // Same check style for a copy of the booking request and its route. The route is checked
        // for service id, both addresses, coordinates and departure time (except service 1), and
        // for service 3 the airport codes, flight date and flight delay time.
        return IolllUtil.runR(Utils.copyAs(ezip.t1, BookBookRequest.BookBookRequestX.class),
                x -> NiceUtil.hFilter(x.getServiceId(), "")
                        && IolllUtil.runR(x.getRoute(),
                        x1 ->
                                NiceUtil.hFilter(x1.getServiceId(), "")
                                        && NiceUtil.hFilter(x1.getServiceId() == 3 && ValueUtils.isEmpty(x1.getArrAirCode()), "")
                                        && NiceUtil.hFilter(x1.getServiceId() == 3 && ValueUtils.isEmpty(x1.getAirCode()), "")
                                        && NiceUtil.hFilter(x1.getDepartAddress(), "")
                                        && NiceUtil.hFilter(x1.getDepartSlng(), "")
                                        && NiceUtil.hFilter(x1.getDepartSlat(), "")
                                        && NiceUtil.hFilter(x1.getArriveSlat(), "")
                                        && NiceUtil.hFilter(x1.getArriveSlng(), "")
                                        && NiceUtil.hFilter(x1.getArriveAddress(), "")
                                        && NiceUtil.hFilter(x1.getServiceId() != 1 && x1.dateFormatResultGetDepartureTime(), "")
                                        // flightDate 航班时间
                                        && NiceUtil.hFilter(x1.getServiceId() == 3 && x1.dateFormatResultGetFlightDate(), "")
                                        // 航班延误时间
                                        && NiceUtil.hFilter(x1.getServiceId() == 3 && ValueUtils.isEmpty(x1.getFlightDelayTime()), "")
                ));
    }

    /**
     * Passes the validated pair to the host and marks that a result exists, which later allows
     * clearEndAddress to act.
     */
    private void submitOrder(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> bookOkIoZip) {
        Log.i(TAG, "submitOrder: ");
        out.startTypeList(bookOkIoZip);
        isResult = true;
    }

    @Override
    public void getcarPolicySuccess(ArrayList<CarPolicy> carPolicies) {
        // The row is hidden for a null or empty list. An empty list does not overwrite the cached
        // policy, and showing happens only while isShow is true.
        carHomeChailvLlFragment.setVisibility(carPolicies == null || carPolicies.isEmpty() ? View.GONE : View.VISIBLE);
        if (carPolicies != null) {
            if (carPolicies.size() > 0) {
                policy = carPolicies;
                if (isShow) {
                    AnyRun.ins(out).whenNotNull(
                            out -> {
                                out.showTravelPolicy(carPolicies);
                            }
                    );
                    isShow = false;
                }
            }
        }
    }

    /**
     * Rebuilds the id list in the order of types and returns the same field instance, so
     * getSupportTypes callers see the new contents.
     */
    public ArrayList<Integer> initSupportTypes(ArrayList<ServiceDTO> types) {
        supportTypes.clear();
        for (ServiceDTO serviceDTO : types) {
            supportTypes.add(serviceDTO.getId());
        }
        return supportTypes;
    }

    public ArrayList<Integer> getSupportTypes() {
        return supportTypes;
    }

    // 选中状态
    public static void setSelect(TextView textView, CardView cardView) {
        if (textView != null)
            textView.setTextColor(Color.parseColor("#383F4F"));
        if (cardView != null)
            cardView.setVisibility(View.VISIBLE);
    }

    // 未选中状态
    public static void setDefault(TextView textView, CardView cardView) {
        if (textView != null)
            textView.setTextColor(Color.parseColor("#ADB7C9"));
        if (cardView != null)
            cardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here and unbinding in onDestroyView leaves bound views null outside that window,
        // which the delayed tasks above check for.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Resets the end address to an empty address bean and clears the label only once per
     * successful submit; a second call does nothing until submit succeeds again.
     */
    public void clearEndAddress() {
        if (isResult) {
            presenter.setEndAddress(new SearchAddressBean(""));
            carLeavePlaceFragment.setText("");
            isResult = false;
        }
    }

    /**
     * Uses the id's position in supportTypes as an index into services, so both lists must share
     * order. For example, supportTypes [1,3] with services [S1,S3] and id 3 gives index 1 and
     * returns S3's name. An unknown id, an index past the end of services, or a null entry returns
     * "".
     */
    public String getName(ArrayList<ServiceDTO> services, int id) {
        int i = getSupportTypes().indexOf(id);
        if (i == -1)
            return "";
        if (i > services.size() - 1) {
            return "";
        }
        ServiceDTO serviceDTO = services.get(i);
        if (serviceDTO == null) {
            return "";
        }
        return serviceDTO.getName();
    }
}
