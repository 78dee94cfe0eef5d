/*
 * Lets the user choose which guests of a hotel order to refund, and from which date, then sends
 * the refund request. findViews reads the HotelOrderDetail extra and builds one TuiFangBean row
 * per guest, numbering rooms from the sorted mapping values. It also builds a header with
 * full/partial radio buttons, a start-date picker and a select-all checkbox, and a footer holding
 * the reason field. The checkbox handlers and setAll keep row selection, the header checkbox and
 * the mode in step. They use the header checkbox's tag to mark programmatic changes. ok validates
 * the selection, posts the request and opens TuiFangStatusActivity on success.
 */
package com.velratro.tmc.hotel.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.bean.TuiFangBean;
import com.velratro.tmc.bean.TuiFangRequest;
import com.velratro.tmc.bean.TuiFangResponse;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TuiFangActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.list_view)
	ListView list_view;
	/**
	 * One row per guest; the adapter, the checkbox handlers and ok all read and change these
	 * select/enable flags.
	 */
	private List<TuiFangBean> datas = new ArrayList<>();
	private BaseAdapter adapter;
	private CheckBox allCheckBox;
	private RadioButton allRadioButton;
	private TextView order_filter_start_date_tv;
	/**
	 * The order's original check-in date; the refund start date lives in
	 * order_filter_start_date_tv and is compared against this value.
	 */
	private String mStartDate;
	private String mEndDate;
	private EditText reason;
	private HotelOrderDetail detail;
	private View startDateContainer;

	public void cancel(View v) {
		finish();
	}

	/**
	 * Checks that at least one guest is selected, that no room is partly selected, and that a
	 * reason is filled in. Each failure shows a toast and returns before any request is built.
	 */
	public void ok(View v) {
		boolean flag0 = false;
		for (TuiFangBean bean : datas) {
			if (bean.isSelect()) {
				flag0 = true;
				break;
			}
		}
		if (!flag0) {
			Utils.toast("请选择退房人");
			return;
		}

		// Every selected guest's room is checked for unselected roommates
		boolean flag = false;
		for (TuiFangBean bean : datas) {
			if (bean.isSelect()) {
				for (TuiFangBean bean1 : datas) {
					// If any guest sharing a selected guest's room number is unselected,
					// the refund is blocked, so a room is never split between refunded and staying
					// guests.
					if (bean.getRoomNo().equals(bean1.getRoomNo()) && !bean1.isSelect()) {
						flag = true;
						break;
					}
				}
				if (flag) {
					break;
				}
			}
		}
		if (flag) {
			Utils.toast("请确保退订房间内的入住人全部勾选!");
			return;
		}
		String reason_str = reason.getText().toString();
		if (StringUtils.isEmpty(reason_str)) {
			Utils.toast("请填写退房原因");
			return;
		}
		TuiFangRequest request = new TuiFangRequest();
		// The check-in sent is the refund start date the user picked, not necessarily the order's
		// original check-in.
		request.setCheckIn(order_filter_start_date_tv.getText().toString());
		request.setCheckOut(mEndDate);
		request.setOrderNo(detail.getOrderNo());
		request.setRefundReason(reason_str);

		List<TuiFangRequest.Customer> customers = new ArrayList<>();
		request.setCustomers(customers);

		for (TuiFangBean bean : datas) {
			if (bean.isSelect()) {
				TuiFangRequest.Customer customer = new TuiFangRequest.Customer();
				customer.setRoomNo(bean.getRoomNo());
				customer.setUname(bean.getUname());
				customer.setUserId(bean.getUserId());
				customers.add(customer);
			}
		}

		// Without a stored login user, the user id and company id are sent as empty strings.
		UserBean loginuser = SpUtil.getObject(Utils.getContext(), UserBean.class);
		if (loginuser != null) {
			request.setLoginuserid(String.valueOf(loginuser.getId()));
			request.setCid(String.valueOf(loginuser.getCompanyid()));
		} else {
			request.setLoginuserid("");
			request.setCid("");
		}

		// The refund is "all" only when every guest is selected and the start date still equals
		// the original check-in. For example, selecting 2 of 3 guests, or moving the date forward
		// with all 3 selected, gives "part".
		boolean isPart = !(customers.size() == datas.size() && mStartDate.equals(order_filter_start_date_tv.getText().toString()));
		request.setRefundType(isPart ? "part" : "all");
		String s = AppUtils.dataToJson(request);
		// The request goes out as JSON, together with a signature computed over that same JSON
		// string.
		RxRetrofitManager.getInstance().setTag("hotelRefundOrder").getApiService()
				.hotelRefundOrder(s, "xinglvand", CommonRequestParams.getSign(s), MyApplication.globalLoggedKey)
				.compose(RxTransformer.transformer())
				.subscribe(new RxObserver<BaseResponseBean<TuiFangResponse>>(context, false) {
					@Override
					public void onSuccess(BaseResponseBean<TuiFangResponse> data) {
						// A relogin status is handed to AppUtils.cxdl and skips the normal success
						// handling.
						if (data.getStatus() == RxTransformer.STATUS_RELOGIN) {
							AppUtils.cxdl(TuiFangActivity.this.context, data.getMsg(), data.getAndDedicatedResult());
							return;
						}
						// Status 200 opens the status screen for the order number returned by the
						// server and closes this screen; any other status just toasts the server
						// message.
						if (200 == data.getStatus()) {
							Intent intent = new Intent(TuiFangActivity.this, TuiFangStatusActivity.class);
							intent.putExtra("orderNo", data.getData().getOrderNo());
							startActivity(intent);
							finish();
						} else {
							Utils.toast(data.getMsg());
						}
					}
				});
	}

	/**
	 * Caches a row's name and room-checkbox views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView tfr;
		CheckBox select;
	}


	/**
	 * Sorts the order's own customer list in place by ascending mapping, so guests with equal
	 * mappings end up adjacent. A null detail, null list or empty list gives a new empty list.
	 */
	private List<CustomerReqModel> getList() {
		if (detail != null) {
			if (detail.getCustomers() != null) {
				if (detail.getCustomers().size() > 0) {
					List<CustomerReqModel> list = detail.getCustomers();
					Collections.sort(list, new Comparator<CustomerReqModel>() {
						@Override
						public int compare(CustomerReqModel customerReqModel, CustomerReqModel t1) {
							return customerReqModel.getMappring() - t1.getMappring();
						}
					});
					return list;
				}
			}
		}
		return new ArrayList<>();
	}

	@Override
	protected void findViews() {
		detail = (HotelOrderDetail) getIntent().getSerializableExtra("HotelOrderDetail");
		List<CustomerReqModel> customers = getList();
		// Room numbers start at 1 and go up whenever the mapping differs from the previous guest's
		// or is 0. Sorted mappings 0,0,2,2,3 give rooms 1,2,3,3,4.
		int count = 1;
		for (int i = 0; i < customers.size(); i++) {
			CustomerReqModel customer = customers.get(i);
			TuiFangBean bean = new TuiFangBean();
			// Rows start selected and disabled, matching the full-refund mode the radio button
			// starts in.
			bean.setEnable(false);
			bean.setSelect(true);
			bean.setUserId(customer.getUserId());
			bean.setUname(customer.getUname());
			bean.setRoomNo("");
			datas.add(bean);
			// A new room starts when the mapping changes or the guest has no mapping (0)
			if(i==0){
				count=1;
			}else {
				if(customer.getMappring().intValue()!=customers.get(i-1).getMappring().intValue()||customers.get(i).getMappring()==0){
					count++;
				}
			}
			bean.setRoomNo(String.valueOf(count));
		}
		mStartDate = detail.getCheckIn();
		mEndDate = detail.getCheckOut();

		View header = LayoutInflater.from(this).inflate(R.layout.tuifang_header, null);
		header.setOnClickListener(this);
		order_filter_start_date_tv = header.findViewById(R.id.order_filter_start_date_tv);
		order_filter_start_date_tv.setText(mStartDate);
		startDateContainer = header.findViewById(R.id.aa_aa);
		TextView order_filter_end_date_tv = header.findViewById(R.id.order_filter_end_date_tv);
		order_filter_end_date_tv.setText(mEndDate);
		allRadioButton = header.findViewById(R.id.allRadioButton);
		// Checked before its listener is attached, so allCheck is not called during setup; the
		// rows and header checkbox are put into that state directly.
		allRadioButton.setChecked(true);

		RadioButton bRadioButton = header.findViewById(R.id.bRadioButton);
		allRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					allCheck();
				}
			}
		});
		// Partial mode: shows and enables the start-date picker, unlocks the header checkbox, and
		// clears and enables every row. The tag is cleared first so the header checkbox change is
		// treated as a user change.
		bRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					order_filter_start_date_tv.setOnClickListener(TuiFangActivity.this);
					startDateContainer.setOnClickListener(TuiFangActivity.this);
					startDateContainer.setVisibility(View.VISIBLE);
					allCheckBox.setTag(null);
					allCheckBox.setEnabled(true);
					allCheckBox.setChecked(false);
					for (TuiFangBean bean : datas) {
						bean.setSelect(false);
						bean.setEnable(true);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
		allCheckBox = header.findViewById(R.id.checkBox);
		// Set before this activity is attached as listener, so these initial calls trigger no row
		// updates.
		allCheckBox.setEnabled(false);
		allCheckBox.setChecked(true);
		allCheckBox.setOnCheckedChangeListener(this);


		View footer = LayoutInflater.from(this).inflate(R.layout.tuifang_footer, null);
		reason = footer.findViewById(R.id.reason);
		// The header and footer occupy list positions, but rows index datas through their own
		// checkbox tag, not the list position.
		list_view.addHeaderView(header);
		list_view.addFooterView(footer);

		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return datas.size();
			}

			@Override
			public Object getItem(int i) {
				return datas.get(i);
			}

			@Override
			public long getItemId(int i) {
				return i;
			}

			@Override
			public View getView(int i, View view, ViewGroup viewGroup) {
				ViewHolder holder;
				if (view == null) {
					view = LayoutInflater.from(TuiFangActivity.this).inflate(R.layout.tuifang_list_item, null);
					holder = new ViewHolder();
					holder.tfr = view.findViewById(R.id.tfr);
					holder.select = view.findViewById(R.id.select);
					view.setTag(holder);
				} else {
					holder = (ViewHolder) view.getTag();
				}
				TuiFangBean bean = datas.get(i);
				holder.tfr.setText(bean.getUname());
				holder.select.setText(bean.getRoomNo());
				// The listener is removed before setChecked so that rebinding a recycled view does
				// not write its old state into the new row.
				holder.select.setOnCheckedChangeListener(null);
				holder.select.setChecked(bean.isSelect());
				// The position tag is how onCheckedChanged finds which bean a row checkbox belongs
				// to.
				holder.select.setTag(i);
				holder.select.setEnabled(bean.isEnable());
				holder.select.setOnCheckedChangeListener(TuiFangActivity.this);
				return view;
			}
		};
		list_view.setAdapter(adapter);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.aa_aa:
			case R.id.order_filter_start_date_tv: {
				// Opens the picker at the current start date. A picked date is rejected with a
				// toast when compareDay says it is before the original check-in, or not before the
				// check-out date. Otherwise it becomes the start date and setAll may switch back
				// to full-refund mode.
				DialogUtil.showDatePicker(TuiFangActivity.this, order_filter_start_date_tv.getText().toString(), new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int month, int day) {
						String date = TimeUtils.getyyyy_MM_ddByDate(year, month, day);
						if (!TextUtils.isEmpty(mEndDate) && TimeUtils.compareDay(mStartDate, date) < 0) {
							ToastUtils.showTextToast("退房开始日期不能早于入店日期");
							return;
						}
						if (!TextUtils.isEmpty(mEndDate) && TimeUtils.compareDay(date, mEndDate) <= 0) {
							ToastUtils.showTextToast("退房开始日期不能晚于或等于退房截止日期");
							return;
						}
						order_filter_start_date_tv.setText(date);
						setAll();
					}
				});
				break;
			}

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		int id = compoundButton.getId();
		switch (id) {
			case R.id.checkBox: {
				// A tag marks a programmatic change that must not propagate to the rows
				if (compoundButton.getTag() != null) {
					compoundButton.setTag(null);
					return;
				}
				// A user toggle of the header checkbox selects or clears every row.
				for (TuiFangBean bean : datas) {
					bean.setSelect(b);
				}
				adapter.notifyDataSetChanged();
				setAll();
				break;
			}
			case R.id.select: {
				Object object = compoundButton.getTag();
				if (object != null) {
					Integer position = (Integer) object;
					// The bounds check ignores a stale position tag.
					if (position < datas.size()) {
						datas.get(position).setSelect(b);
					}
				}
				// Keeps the header checkbox in step with the rows. It is checked once all rows are
				// selected and unchecked when any row is cleared, and the tag is set first so that
				// change does not flow back into the rows.
				if (b) {
					boolean flag = true;
					for (TuiFangBean bean : datas) {
						if (!bean.isSelect()) {
							flag = false;
							break;
						}
					}
					if (flag && !allCheckBox.isChecked()) {
						allCheckBox.setTag(true);
						allCheckBox.setChecked(true);
					}
				} else {
					if (allCheckBox.isChecked()) {
						allCheckBox.setTag(true);
						allCheckBox.setChecked(false);
					}
				}
				setAll();
				break;
			}
		}

	}

	@Override
	protected void setViews() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);
	}

	@Override
	protected void getData() {
		super.getData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns to full-refund mode only when the start date equals the original check-in and every
	 * guest is selected. Checking the radio button fires its listener, which also runs allCheck.
	 */
	private void setAll() {
		if (mStartDate.equals(order_filter_start_date_tv.getText().toString())) {
			boolean selectAll = isCheckAll();
			if (selectAll) {
				allRadioButton.setChecked(true);
				allCheck();
			}
		}
	}

	private boolean isCheckAll() {
		for (TuiFangBean bean : datas) {
			if (!bean.isSelect()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Full-refund state: the date picker is hidden and not clickable, the header checkbox is
	 * locked checked, and every row is selected and disabled. The tag is set before setChecked so
	 * the header change does not re-run the row loop.
	 */
	private void allCheck() {
		order_filter_start_date_tv.setOnClickListener(null);
		startDateContainer.setOnClickListener(null);
		startDateContainer.setVisibility(View.GONE);
		allCheckBox.setTag(true);
		allCheckBox.setEnabled(false);
		allCheckBox.setChecked(true);
		for (TuiFangBean bean : datas) {
			bean.setSelect(true);
			bean.setEnable(false);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tuifang;
	}

	@Override
	protected void initData() {

	}
}
