/*
 * Binds a list of passenger UserBean records to rows of a booking form, with one newly inflated
 * row per passenger. getView fills each row from its bean. It then chooses which cost-center and
 * project-center widgets to show, using flags from MUtils and the result of AppUtils.isBiKeCom. It
 * also wires listeners that write edits straight back into the same bean objects held in the list.
 * Picker taps, row taps and deletions go out through OnPsgChangeListener, while text fields and
 * the two notification checkboxes update the beans directly, so the list itself carries the form
 * state.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.activity.PlaneBook2Activity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;

import java.util.Base64;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlanePsgListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Passenger beans shared with the caller by reference: deletion removes from this same list
     * object and edits mutate its elements, so the caller sees both without any copy.
     */
    private List<UserBean> list;
    /**
     * Must be non-null whenever the delete icon can be shown, because its handler calls
     * onPsgChange without a check; every other handler skips a null listener.
     */
    private PlanePsgListAdapter.OnPsgChangeListener listener;
    private int checkedEditTextPosition = -1;

    public PlanePsgListAdapter(Context context, List<UserBean> list, PlanePsgListAdapter.OnPsgChangeListener listener) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn and getView is never asked for one.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift down by one for later rows when a
        // passenger is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The passed-in view is not reused, so listeners from an earlier binding never linger on
        // the returned row and each closure sees only this position and bean.
        View inflate = inflater.inflate(R.layout.item_train_book_psg_plane, null);
        TextView tvName = (TextView) inflate.findViewById(R.id.item_train_book_psg_name);
        TextView tvNo = (TextView) inflate.findViewById(R.id.item_train_book_psg_no);
        TextView tvTel = (TextView) inflate.findViewById(R.id.item_train_book_psg_tel);
        ImageView ivDel = (ImageView) inflate.findViewById(R.id.item_train_book_psg_del);
        TextView tvPsgIndex = (TextView) inflate.findViewById(R.id.item_train_book_psg_index);
        View psgIndexBg = inflate.findViewById(R.id.psg_index_bg);
        TextView idType = (TextView) inflate.findViewById(R.id.item_psg_idtype);
        LinearLayout llCostCenter = (LinearLayout) inflate.findViewById(R.id.ll_cost_center);
        TextView tvCostCenter = (TextView) inflate.findViewById(R.id.item_psg_cost_center);
        LinearLayout llProjectCenter = (LinearLayout) inflate.findViewById(R.id.ll_project_center);

        final TextView tvProjectCenter = (TextView) inflate.findViewById(R.id.item_psg_project_center_tv);
        final EditText et_show_name = (EditText) inflate.findViewById(R.id.item_psg_project_center_et);
        final TextView tvProjectCenterDes = (TextView) inflate.findViewById(R.id.tv_project_desc);
        final ImageView ivArrow = (ImageView) inflate.findViewById(R.id.iv_project_arrow);
        LinearLayout llShowCode = (LinearLayout) inflate.findViewById(R.id.ll_showcode);
        final EditText et_showcode = (EditText) inflate.findViewById(R.id.item_psg_showcode);
        final CheckBox cb_send_msg = (CheckBox) inflate.findViewById(R.id.cb_phone_message);
        final CheckBox cb_send_email = (CheckBox) inflate.findViewById(R.id.cb_email);
        final LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.ll_item_total);
        final ImageView ivProjectCenterDel = (ImageView) inflate.findViewById(R.id.item_view_del);
        final ImageView ivShowCodeDel = (ImageView) inflate.findViewById(R.id.item_showcode_del);

        LinearLayout costInputLL = inflate.findViewById(R.id.item_psg_cost_input_ll);
        EditText costInputET = inflate.findViewById(R.id.item_psg_cost_center_input);
        ImageView costInputDel = inflate.findViewById(R.id.item_psg_cost_input_del);
        ImageView costCenterIcon = inflate.findViewById(R.id.item_psg_cost_arrow_iv);
        LinearLayout projectInputll = inflate.findViewById(R.id.item_psg_project_input_ll);
        EditText projectInputET = inflate.findViewById(R.id.item_psg_project_center_input);
        ImageView projectInputdel = inflate.findViewById(R.id.item_psg_project_input_del);

        // Rows are numbered only when there is more than one passenger. With three passengers,
        // position 0 shows 1 and position 2 shows 3, while a single passenger gets a blank label
        // and a hidden badge background.
        if (list.size() > 1) {
            tvPsgIndex.setText((position + 1) + "");
        } else {
            tvPsgIndex.setText("");
        }
        psgIndexBg.setVisibility(getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
        // The delete icon is hidden when the UserBean stored through SpUtil has ifallowbook 0.
        // INVISIBLE rather than GONE keeps its space in the row.
        ivDel.setVisibility(SpUtil.getObject(context, UserBean.class).getIfallowbook() == 0 ? View.INVISIBLE : View.VISIBLE);
        final UserBean bean = list.get(position);
        tvName.setText(bean.getCertName());
        // Falls back to a generic certificate-number label when the type name is empty or the
        // placeholder "--".
        idType.setText(TextUtils.isEmpty(bean.getCerttypeName()) || "--".equals(bean.getCerttypeName()) ? "证件号" : bean.getCerttypeName());
        // When the hosting PlaneBook2Activity has its eye toggle on and a Base64 sCert is present,
        // the decoded text is shown. Otherwise certno is shown, or "--" when it is empty.
        if (context instanceof PlaneBook2Activity && ((PlaneBook2Activity) context).isOpenEye() && StringUtils.isNotEmpty(bean.getsCert())) {
            tvNo.setText(new String(Base64.getDecoder().decode(bean.getsCert())));
        } else {
            tvNo.setText(TextUtils.isEmpty(bean.getCertno()) ? "--" : bean.getCertno());
        }

        // In the isBiKeCom layout the project row becomes a free-text SHOWNAME field plus a
        // show-code field, with no picker arrow. Otherwise it is a picker text view with an arrow.
        if (AppUtils.isBiKeCom(context)) {
            llShowCode.setVisibility(View.VISIBLE);
            tvProjectCenterDes.setText("SHOWNAME");
            ivArrow.setVisibility(View.GONE);
            tvProjectCenter.setVisibility(View.GONE);
            et_show_name.setVisibility(View.VISIBLE);
            et_show_name.setText(bean.getItemNumber());
            et_showcode.setText(bean.getShowCode());
            tvCostCenter.setText(bean.getCostName());
        } else {
            llShowCode.setVisibility(View.GONE);
            tvProjectCenterDes.setText("项目中心");
            ivArrow.setVisibility(View.VISIBLE);
            tvProjectCenter.setVisibility(View.VISIBLE);
            et_show_name.setVisibility(View.GONE);
            tvProjectCenter.setText(bean.getItemNumber());
        }

        // These flags choose typing or picking: "1" makes a free-text input replace the picker
        // text for cost or project, and any other value keeps the picker. They are applied only
        // outside the isBiKeCom layout, which has already fixed its project widgets above.
        String costType = MUtils.setCostInfoInput(context);
        String projectType = MUtils.setProjectInfoInput(context);

        if (!AppUtils.isBiKeCom(context)) {

            if ("1".equals(costType)) {
                costInputLL.setVisibility(View.VISIBLE);
                tvCostCenter.setVisibility(View.GONE);
                costInputET.setText(bean == null ? "" : bean.getCostName());
            } else {
                costInputLL.setVisibility(View.GONE);
                tvCostCenter.setVisibility(View.VISIBLE);
                tvCostCenter.setText(bean == null ? "" : bean.getCostName());
            }

            if ("1".equals(projectType)) {
                projectInputll.setVisibility(View.VISIBLE);
                tvProjectCenter.setVisibility(View.GONE);
                projectInputET.setText(bean == null ? "" : bean.getItemNumber());
            } else {
                projectInputll.setVisibility(View.GONE);
                tvProjectCenter.setVisibility(LinearLayout.VISIBLE);
                tvProjectCenter.setText(bean == null ? "" : bean.getItemNumber());
            }
        }

        // Cost flag "2" hides the whole cost row. Flags "1", "3" and "4" keep the row and set the
        // required, optional or no-default hint, and any other value keeps the row with the
        // layout's own hint. Flag "4" also disables the picker taps further down.
        String costValue = MUtils.setCostCenterFlag(context);
        String totalStr = MUtils.setProjectCenterFlag(context);
        if ("2".equals(costValue)) {
            llCostCenter.setVisibility(View.GONE);
        } else {
            llCostCenter.setVisibility(View.VISIBLE);
            if ("1".equals(costValue)) {
                tvCostCenter.setHint("请选择成本中心（必填）");
            } else if ("3".equals(costValue)) {
                tvCostCenter.setHint("请选择成本中心");
            } else if ("4".equals(costValue)) {
                tvCostCenter.setHint("暂无默认配置");
            }
        }
        // The project flag follows the same scheme without a "4" case: "2" hides the row, and "1"
        // and "3" set the required or optional hint.
        if ("2".equals(totalStr)) {
            llProjectCenter.setVisibility(View.GONE);
        } else {
            llProjectCenter.setVisibility(View.VISIBLE);
            if ("1".equals(totalStr)) {
                tvProjectCenter.setHint("请选择项目中心（必填）");
            } else if ("3".equals(totalStr)) {
                tvProjectCenter.setHint("请选择项目中心");
            }
        }

        // A phone number that has not passed verification is drawn in red, and so is its hint, so
        // an empty unverified number still stands out.
        tvTel.setTextColor(Utils.getColor(bean.isTellVerification() ? "#383F4F" : "#ff0000"));
        tvTel.setHintTextColor(Utils.getColor(bean.isTellVerification() ? "#c9c9c9" : "#ff0000"));
        // Same eye-toggle rule as the certificate. With no sMobile, the plain mobile is shown even
        // when the toggle is on.
        if (context instanceof PlaneBook2Activity && ((PlaneBook2Activity) context).isOpenEye() && StringUtils.isNotEmpty(bean.getsMobile())) {
            tvTel.setText(new String(Base64.getDecoder().decode(bean.getsMobile())));
        } else {
            tvTel.setText(bean.getMobile());
        }

        // Each checkbox has three states. With a number and the saved selection, it is checked and
        // enabled. With a number but no selection, it is only unchecked and keeps its inflated
        // enabled state. With no number, it is unchecked, disabled and greyed, so no SMS flag can
        // be set.
        if (!TextUtils.isEmpty(bean.getMobile()) && bean.isCheckBoxPhoneSelected()) {
            cb_send_msg.setChecked(true);
            cb_send_msg.setEnabled(true);
            cb_send_msg.setClickable(true);
            cb_send_msg.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        } else if (!TextUtils.isEmpty(bean.getMobile()) && !bean.isCheckBoxPhoneSelected()) {
            cb_send_msg.setChecked(false);
        } else {
            cb_send_msg.setChecked(false);
            cb_send_msg.setEnabled(false);
            cb_send_msg.setClickable(false);
            cb_send_msg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
        }

        // The email checkbox follows the same three states, keyed on the email address and
        // isCheckBoxEmailSelected.
        if (!TextUtils.isEmpty(bean.getEmail()) && bean.isCheckBoxEmailSelected()) {
            cb_send_email.setChecked(true);
            cb_send_email.setEnabled(true);
            cb_send_email.setClickable(true);
            cb_send_email.setTextColor(ContextCompat.getColor(context, R.color.color_333));
        } else if (!TextUtils.isEmpty(bean.getEmail()) && !bean.isCheckBoxEmailSelected()) {
            cb_send_email.setChecked(false);
        } else {
            cb_send_email.setChecked(false);
            cb_send_email.setEnabled(false);
            cb_send_email.setClickable(false);
            cb_send_email.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
        }

        // Copies the checkbox states just set into the bean before the change listeners exist,
        // since the setChecked calls above fire no listener. Without this, a passenger with no
        // number could keep a stale send flag.
        sendMessage(cb_send_msg, cb_send_email, bean);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal shifts later passengers down one index. notifyDataSetChanged rebuilds
                // every row so each closure captures its new position, and onPsgChange lets the
                // caller react to the shorter list.
                list.remove(position);
                notifyDataSetChanged();
                listener.onPsgChange();
            }
        });

        // With cost flag "4", neither the text nor the arrow icon gets a click listener, so the
        // picker cannot open. Otherwise either one reports this row's position.
        if (!"4".equals(costValue)) {
            tvCostCenter.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onCostCenterClick(position);
                }
            });
            costCenterIcon.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onCostCenterClick(position);
                }
            });
        } else {
            tvCostCenter.setOnClickListener(null);
            costCenterIcon.setOnClickListener(null);
        }

        // Typing writes straight into the bean's item number and show code, and each clear icon
        // shows or hides as its text becomes non-empty or empty. The watchers are added after the
        // setText calls above, so the initial fill does not trigger them.
        if (AppUtils.isBiKeCom(context)) {
            final TextWatcher projectTextWatcher = new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    bean.setItemNumber(s.toString());
                    if (!TextUtils.isEmpty(s.toString())){
                        ivProjectCenterDel.setVisibility(View.VISIBLE);
                    }else {
                        ivProjectCenterDel.setVisibility(View.GONE);
                    }
                }
            };
            final TextWatcher codeTextWatcher = new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    bean.setShowCode(s.toString());

                    if (!TextUtils.isEmpty(s.toString())){
                        ivShowCodeDel.setVisibility(View.VISIBLE);
                    }else {
                        ivShowCodeDel.setVisibility(View.GONE);
                    }
                }
            };
            et_show_name.addTextChangedListener(projectTextWatcher);
            et_showcode.addTextChangedListener(codeTextWatcher);

        } else {
            // Outside the isBiKeCom layout only the arrow opens the project picker; the project
            // text itself gets no click listener here.
            ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onProjectCenterClick(position);
                    }
                }
            });
        }
        // A tap anywhere on the row container reports the position, separately from the picker and
        // delete taps.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTotalItemClick(position);
                }
            }
        });
        final CheckBox finalCb_send_msg = cb_send_msg;
        final CheckBox finalCb_send_email = cb_send_email;
        // Either checkbox change re-reads both boxes, so the bean holds the pair of flags matching
        // what is shown.
        cb_send_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sendMessage(finalCb_send_msg, finalCb_send_email, bean);
            }
        });

        cb_send_email.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                sendMessage(finalCb_send_msg, finalCb_send_email, bean);
            }
        });

        // Setting the bean directly keeps the item number empty even outside the isBiKeCom layout,
        // where the SHOWNAME field has no watcher to do it.
        ivProjectCenterDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_show_name.setText("");
                bean.setItemNumber("");
            }
        });
        ivShowCodeDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_showcode.setText("");
                bean.setShowCode("");
            }
        });

        // Clearing the typed project also drops its id, as the watcher below does when the text
        // becomes empty, so a picked id does not outlive an empty name.
        final EditText etProjectInput = projectInputET;
        final ImageView ivProjectInputDel = projectInputdel;
        ivProjectInputDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etProjectInput.setText("");
                bean.setItemNumber("");
                bean.setItemNumberId("");
            }
        });
        // Non-empty text replaces only the item number and keeps any itemNumberId; only emptying
        // the field clears both and hides the clear icon.
        etProjectInput.addTextChangedListener(new MyEditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setItemNumber(s.toString());
                    ivProjectInputDel.setVisibility(View.VISIBLE);
                } else {
                    bean.setItemNumber("");
                    bean.setItemNumberId("");
                    ivProjectInputDel.setVisibility(View.GONE);
                }
            }
        });

        final ImageView ivCostInputDel = costInputDel;
        final EditText etCostInput = costInputET;
        // Clearing the typed cost center empties both costName and costId at once.
        ivCostInputDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCostInput.setText("");
                bean.setCostName("");
                bean.setCostId("");
            }
        });

        // Same rule for cost: typing replaces costName but leaves costId, and an empty field
        // clears both and hides the clear icon.
        etCostInput.addTextChangedListener(new MyEditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setCostName(s.toString());
                    ivCostInputDel.setVisibility(View.VISIBLE);
                } else {
                    bean.setCostName("");
                    bean.setCostId("");
                    ivCostInputDel.setVisibility(View.GONE);
                }
            }
        });

        return inflate;
    }

    /**
     * 根据勾选状态记录短信和邮件通知标志
     *
     * @param cb_send_msg
     * @param cb_send_email
     * @param bean
     */
    private void sendMessage(CheckBox cb_send_msg, CheckBox cb_send_email, UserBean bean) {

        // Each channel sets two flags together: the send flag, and the saved checkbox selection
        // that getView reads back when the row is rebuilt. That saved selection keeps the tick
        // across notifyDataSetChanged.
        if (cb_send_msg.isChecked()) {
            bean.setSend(true);
            bean.setCheckBoxPhoneSelected(true);
        } else {
            bean.setSend(false);
            bean.setCheckBoxPhoneSelected(false);
        }

        if (cb_send_email.isChecked()) {
            bean.setSendEmail(true);
            bean.setCheckBoxEmailSelected(true);
        } else {
            bean.setSendEmail(false);
            bean.setCheckBoxEmailSelected(false);
        }
    }

    /**
     * Empty before-change and on-change callbacks, so each watcher above overrides only
     * afterTextChanged.
     */
    private abstract class MyEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Implemented by the host. Each position passed in is the row's index in the list at the time
     * the row was bound.
     */
    public interface OnPsgChangeListener {
        void onPsgChange();

        void onProjectCenterClick(int position);

        void onTotalItemClick(int position);

        void onCostCenterClick(int position);
    }
}
