/*
 * Lets the user pick one cancel reason for an order and submits the cancellation through
 * CancelReasonPresenter, which owns the adapter, the row list and the request parameters. Taps and
 * typing push the chosen text into the presenter with changeReason. A free-text row is added after
 * each load and reveals an input field when tapped. The submit button is enabled only once a
 * reason is usable, and onCancelOrder closes the screen.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTOViewBinder;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

public class CancelReasonActivity extends MvpActivity implements CancelReasonContrast.V
{


    private CancelReasonPresenter presenter;

    TextView carDescribleRuleTv;
    RecyclerView reasonRv;

    Button submitBtn;


    /**
     * Starts this screen for one order; the number travels as the "orderNo" extra that
     * CancelReasonPresenter.initData reads back.
     */
    public static void launch(MvpActivity context, String orderNo)
    {
        Intent intent = new Intent(context, CancelReasonActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra(ACTIVITY_FROM, context.meActivityName);
        context.startActivity(intent);
    }


    @Override
    public ArrayList<? extends Presenter> createPresenter()
    {
        // The double-brace initializer stores the new presenter in the field while adding it, so
        // the other callbacks use the same instance the base class receives.
        return new ArrayList<Presenter>()
        {
            {
                add(presenter = new CancelReasonPresenter());
            }
        };
    }

    @Override
    protected void initData()
    {
        presenter.initData(getIntent());
        // Built after the presenter exists so it works on the presenter's own adapter and list,
        // the ones the screen renders.
        selectOneUtil = new SelectOneUtil(presenter.adapter, presenter.datas);
    }

    @Override
    protected void getData()
    {
        presenter.getCancelReason();
    }


    EditText reasonEt;


    @Override
    protected void initView()
    {
        super.initView();
        reasonRv.setLayoutManager(new LinearLayoutManager(context));
        reasonRv.setAdapter(presenter.adapter);
        submitBtn.setEnabled(false);
        new KeyboardChangeListener(this)
                .setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener()
                {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight)
                    {
                        LogFactory.d("onKeyboardChange----" + isShow);
                        // Hides the bottom bar while the soft keyboard is up, such as while typing
                        // a custom reason.
                        bottom_layout.setVisibility(isShow ? View.GONE : View.VISIBLE);
                    }
                });
    }

    private SelectOneUtil selectOneUtil;

    @Override
    protected void initListener()
    {
        super.initListener();
        presenter.adapter.register(StaticCancelReasonDTO.class, new StaticCancelReasonDTOViewBinder(new OnItemClick<StaticCancelReasonDTO>()
        {
            @Override
            public void onClick(StaticCancelReasonDTO bean, int position)
            {
                super.onClick(bean, position);
                // setText fires the text watcher below, which disables the button and sets the
                // reason to empty text. The lines after it run later and so win: the free-text row
                // stays disabled until something is typed, any other row re-enables the button,
                // and the final changeReason call restores the tapped row's reason.
                if (bean.getReason().equals("其他原因"))
                {
                    reasonEt.setVisibility(View.VISIBLE);
                    reasonEt.setText("");
                    submitBtn.setEnabled(false);
                } else
                {
                    reasonEt.setVisibility(View.GONE);
                    reasonEt.setText("");
                    submitBtn.setEnabled(true);
                }
                selectOneUtil.select(position);
                presenter.changeReason(bean.getReason());
            }
        }));

        // For a listed reason the hidden field is empty, so cancelOrder keeps the reason already
        // set; for the free-text row the typed text is sent.
        submitBtn.setOnClickListener(new ClickListener(view -> presenter.cancelOrder(reasonEt.getText().toString())));
        reasonEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Typed text becomes the reason, and an emptied field blocks submit again.
                submitBtn.setEnabled(s.toString().length() > 0);
                presenter.changeReason(s.toString());
            }
        });
    }

    @Override
    public void onCancelReasonResult(ArrayList<StaticCancelReasonDTO> data)
    {

        // Refilled in place, not replaced, because the adapter and SelectOneUtil hold this same
        // list object.
        presenter.datas.clear();
        presenter.datas.addAll(data);

        // A free-text row is always appended last: with three server reasons the list has four
        // rows and this one sits at index 3.
        StaticCancelReasonDTO other = new StaticCancelReasonDTO();
        other.setReason("其他原因");
        presenter.datas.add(other);


        presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelOrder(String orderNo)
    {
        finish();
    }


    LinearLayout bottom_layout;

    public boolean isSelect = false;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_cancel_reason;
    }
}
