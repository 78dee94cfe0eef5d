/*
 * Screen where the user types a flight number and picks a takeoff date, then gets the flight's
 * stopovers from the presenter. autoSubmit runs both from the keyboard's search action and after a
 * date is picked, so whichever input is filled last starts the query. A single result is returned
 * to the caller at once through setResult with ResultCode. Several results open a bottom dialog
 * over presenter.airportItems so the user can pick one. The dialog field holds whichever sheet was
 * opened last: the date picker or the result list.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.base.mvp.RxLifecycleUtils;
import com.velratro.tmc.common.dialog.CarRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.MyBottomSheetDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogForTaxi;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.NewTitleView;
import com.iolll.telvobex.ifunction.Any;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import io.reactivex.Observable;

import java.util.ArrayList;

public class CarPlaneNoInputActivity extends MvpActivity<CarPlaneNoInputContrast.V> implements CarPlaneNoInputContrast.V {
    /**
     * This is the result code passed to setResult when a stopover is chosen; the caller matches on
     * it.
     */
    public static int ResultCode = 2323;
    /**
     * Takeoff date text as delivered by the date dialog. It stays null until a date is picked, and
     * autoSubmit checks it before querying.
     */
    String date;
    MyBottomSheetDialog dialog;
    EditText planeNoEt;
    TextView planeDateTimeTv;
    NewTitleView titleView;
    /**
     * Assigned inside createPresenter. initListener, autoSubmit and the result dialog all
     * dereference it.
     */
    private CarPlaneNoInputPresenter<CarPlaneNoInputContrast.V> presenter;
    private String planeNo;

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A transformation method changes only the displayed text, so autoSubmit still upper-cases
        // the real text itself.
        planeNoEt.setTransformationMethod(new AppUtils.AllCapTransformationMethod());

        // This call registers the binders on presenter.airportAdapter before any result dialog
        // uses it. The listener itself does nothing; picks in the dialog are handled by the
        // dialog's own onSubmit.
        presenter.setDialogListener(new OnItemClick<AirStopoverDTO>() {

            @Override
            public void onClick(AirStopoverDTO bean) {

            }
        });

        planeNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action submits. Other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftHideKeyBoardUtil.closeSoftKeyboard(activity);
                    autoSubmit();
                    return true;
                }
                return false;
            }
        });
        planeDateTimeTv.setOnClickListener(new ClickListener(view -> {
            SelectDateTimeDialogModel model = SelectDateTimeDialog.getDefaultModel(true);
            model.setRole(SelectDateTimeDialogModel.DateTimeType.MIN, type -> false);
            model.setRole(SelectDateTimeDialogModel.DateTimeType.HOUR, type -> false);

            // The current label text is passed to showDialog. Submitting stores the date, shows
            // it, tries autoSubmit, then closes the picker.
            dialog = new SelectDateTimeDialogForTaxi.Builder<String>(getContext())
                    .setTitleName("选择起飞日期")
                    .setInfoName("(起飞城市当地时间)")
                    .setOnItemClick(new OnItemClick<String>() {
                        @Override
                        public void onSubmit(String Data) {
                            super.onSubmit(Data);
                            CarPlaneNoInputActivity.this.date = Data;
                            CarPlaneNoInputActivity.this.planeDateTimeTv.setText(Data);
                            autoSubmit();
                            dialog.dismiss();
                        }
                    }).setModel(model).build();
            ((SelectDateTimeDialogForTaxi) dialog).showDialog(planeDateTimeTv.getText().toString());
        }));

    }

    @Override
    protected void getData() {

    }

    @Override
    public ArrayList<? extends Presenter<CarPlaneNoInputContrast.V>> createPresenter() {
        return new ArrayList<Presenter<CarPlaneNoInputContrast.V>>() {{
            presenter = new CarPlaneNoInputPresenter<>();
            add(presenter);
        }};
    }

    @Override
    public void getPlaneNoDataSuccess(PlaneNoData planeNoData) {

        // If the content is empty or its first element is null, nothing happens and the screen
        // stays open.
        if (planeNoData.getContent().size() == 0 || Utils.isNull(planeNoData.getContent().get(0))) {
            return;
        }
        // A single result skips the dialog. As in the dialog path, its taxiFlightModel is cleared
        // before it is returned.
        if (planeNoData.getContent().size() == 1) {
            AirStopoverDTO dto = planeNoData.getContent().get(0);
            dto.setTaxiFlightModel(null);
            airStopoverDTOClick(dto);
            return;
        }

        // Any open sheet, such as the date picker, is closed before the result list replaces it in
        // the dialog field.
        if (Utils.isNotNull(dialog) && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CarRecyclerBottomDialog.Builder<AirStopoverDTO>(getContext())
                .setTitleName("选择起终点")
                .setInfoName("(起飞城市当地时间)")
                .setOnItemClick(new OnItemClick<AirStopoverDTO>() {
                    @Override
                    public void onSubmit(AirStopoverDTO Data) {
                        super.onSubmit(Data);
                        Data.setTaxiFlightModel(null);
                        airStopoverDTOClick(Data);
                    }
                })
                .setAdapter(presenter.airportAdapter).setItems(presenter.airportItems)
                .build();
        dialog.mIsBackGroudTransparent = true;
        dialog.showDialog();

    }

    /**
     * Puts the stopover in the result intent under the key "AirStopoverDTO", taken from the
     * class's simple name, then finishes.
     */
    private void airStopoverDTOClick(AirStopoverDTO dto) {
        Intent intent = new Intent();
        intent.putExtra(AirStopoverDTO.class.getSimpleName(), dto);
        setResult(ResultCode, intent);
        finish();
    }

    @Override
    public void getTerminalSuccess(ArrayList<TerminalDTO> arrayList) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_no_input;
    }

    /**
     * Puts extra "type" as "1" for a car number and "0" otherwise.
     */
    public static Intent launchIntent(Context context, boolean isCarNumber) {
        return Any.ins(new Intent(context, CarPlaneNoInputActivity.class)).whenNotNull(i -> {
            i.putExtra("type", isCarNumber ? "1" : "0");
            return i;
        }).it;
    }

    /**
     * Upper-cases the typed number, for example "mu5101" becomes "MU5101". The query is built only
     * when NiceUtil.isEmpty(date, planeNo) is false and both fields pass hFilter. The one-item
     * Observable is bound to this screen's lifecycle before presenter.queryPlaneNo is called.
     */
    final void autoSubmit() {
        planeNo = planeNoEt.getText().toString().toUpperCase();

        if (!NiceUtil.isEmpty(date, planeNo)) {

            Observable.just(new PlaneNoData(planeNo, date))
                    .filter(carPlaneNoData -> NiceUtil.hFilter(carPlaneNoData.getAirline(), "")
                            && NiceUtil.hFilter(carPlaneNoData.getDate(), ""))
                    .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                    .subscribe(queryData -> {
                        presenter.queryPlaneNo(queryData);
                    });

        }
    }
}
