/*
 * Shows one passenger per list row and keeps the passenger object in step with what the user types
 * or picks. Binding fills the name, phone, index badge and the cost and project center texts, then
 * attaches text watchers that write edits back into the bean. Tapping the cost center, project
 * center or title area registers a result callback for that row through resultAction and launches
 * a screen. When a result arrives, the callback updates the bean and redraws the row. The context
 * captured at row creation and the two selection flags are shared by every row of this binder.
 */
package com.velratro.tmc.views.psg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.base.bean.ActivityResult;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.pages.changePersonInfo.ChangePersonInfoActivity;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

/**
 * 乘机人
 */
public class UserBeanViewBinder extends BaseClickItemViewBinder<UserBean, UserBeanViewBinder.ViewHolder> {

    /**
     * Set from the first inflated row and overwritten by each later one. getCostConfigure and
     * every launched intent need it, so it is null until a row has been created.
     */
    private Context context;
    /**
     * True while a picked project or cost center is being written into the row, so the matching
     * watcher keeps the picked id instead of treating the text change as a manual edit. The flags
     * are shared by all rows, not kept per row.
     */
    private boolean isSelectProject = false;
    private boolean isSelectCost = false;

    /**
     * setResultRun receives the result callback together with the row position, and getGoIntentRun
     * supplies the runner that is handed each intent to launch.
     */
    private ResultAction<IFunction.Apply<UserBean>> resultAction;

    public UserBeanViewBinder(ResultAction<IFunction.Apply<UserBean>> resultAction, OnItemAllClickListener<UserBean> onItemAllClickListener) {
        super(onItemAllClickListener);
        this.resultAction = resultAction;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fragment_user_bean, parent, false);
        this.context = root.getContext();
        return new ViewHolder(root);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(ViewHolder holder, final UserBean userBean) {

        // The old watchers must be detached before setData, because they still point at the bean
        // this holder showed before. Otherwise setData's setText calls would copy the new
        // passenger's texts into that old bean.
        if (holder.projectWatcher != null) {
            holder.itemPsgProjectCenterEt.removeTextChangedListener(holder.projectWatcher);
        }
        if (holder.costWatcher != null) {
            holder.itemPsgCostCenterEt.removeTextChangedListener(holder.costWatcher);
        }
        if (holder.showCodeWatcher != null) {
            holder.itemPsgShowCodeCenterEt.removeTextChangedListener(holder.showCodeWatcher);
        }

        setData(holder, userBean);

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that differs from the stored item number counts as a manual edit and clears
                // the project id; when isSelectProject is set, the change came from a pick, so the
                // id is kept and the flag is reset. Example: stored "A" with id "7", the user
                // types "AB", and the id becomes "" while the item number becomes "AB".
                if (!s.toString().equals(userBean.getItemNumber())) {
                    if (!isSelectProject) {
                        userBean.setItemNumberId("");
                    } else {
                        isSelectProject = false;
                    }
                }
                userBean.setItemNumber(s.toString());
            }
        };

        TextWatcher costNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the project watcher, applied to the cost center name and cost id
                // and guarded by isSelectCost.
                if (!editable.toString().equals(userBean.getCostName())) {
                    if (!isSelectCost) {
                        userBean.setCostId("");
                    } else {
                        isSelectCost = false;
                    }
                }
                userBean.setCostName(editable.toString());
            }
        };

        // The request code picks the branch: 66 for a cost center pick, 67 for a project pick, and
        // EditEmployeeInfoActivity.RESULT_CODE for an edited passenger. In each branch,
        // result.getT() turns the updated bean into the one the row redraws.
        IFunction.Run<ActivityResult<IFunction.Apply<UserBean>>> run = result -> {
            if (result.getRequestCode() == 66) {
                String name = result.getData().getStringExtra("name");
                String id = result.getData().getStringExtra("id");

                // Raised before setData because the redraw can fire the cost watcher, which must
                // not clear the id just chosen; it is lowered again right after.
                isSelectCost = true;

                userBean.setCostName(name);
                userBean.setCostId(id);

                setData(holder, result.getT().apply(userBean));
                isSelectCost = false;
            } else if (result.getRequestCode() == 67) {
                String name = result.getData().getStringExtra("name");
                String code = result.getData().getStringExtra("code");
                String id = result.getData().getStringExtra("id");

                isSelectProject = true;

                userBean.setItemNumber(name);
                userBean.setItemNumberId(id);
                userBean.setItemNumberCode(code);

                setData(holder, result.getT().apply(userBean));
                isSelectProject = false;
            }else if(result.getRequestCode() == EditEmployeeInfoActivity.RESULT_CODE){

                // Here the edited passenger comes back whole, as a serializable extra keyed by
                // UserBean's simple class name.
                setData(holder,result.getT().apply((UserBean) result.getData().getSerializableExtra(UserBean.class.getSimpleName())));
            }
        };

        // The callback is registered with the row's current position before the intent is
        // launched, so the result is routed to this row. Ids are sent as strings through + "", and
        // REQUEST_CODE 66 matches the cost branch of run.
        ClickListener ll1 = new ClickListener(view -> {

            resultAction.setResultRun(run, getPosition(holder));

            Intent intent = new Intent(context, CommonCenterActivity.class);
            intent.putExtra("selectUser", userBean);
            intent.putExtra("departmentid", userBean.getDeptid() + "");
            intent.putExtra("employeeid", userBean.getId() + "");
            intent.putExtra("type", "cost");
            intent.putExtra("REQUEST_CODE", 66);
            resultAction.getGoIntentRun().run(intent);
        });

        // 成本中心配置为"4"时不响应点击
        if (getCostConfigure().equals("4")) {
            // Listeners are cleared explicitly, because a recycled holder would otherwise keep the
            // click handler bound to its previous passenger.
            holder.costRightBtn.setOnClickListener(null);
            holder.itemPsgCostCenter.setOnClickListener(null);
        } else {
            holder.costRightBtn.setOnClickListener(ll1);
            holder.itemPsgCostCenter.setOnClickListener(ll1);
        }


        // Same as the cost handler but for the project center, with type "project" and request
        // code 67. It is attached whatever the cost configuration.
        ClickListener ll2 = new ClickListener(view -> {

            resultAction.setResultRun(run, getPosition(holder));

            Intent intent = new Intent(context, CommonCenterActivity.class);
            intent.putExtra("selectUser", userBean);
            intent.putExtra("departmentid", userBean.getDeptid() + "");
            intent.putExtra("employeeid", userBean.getId() + "");
            intent.putExtra("type", "project");
            intent.putExtra("REQUEST_CODE", 67);
            resultAction.getGoIntentRun().run(intent);
        });

        holder.projectRightBtn.setOnClickListener(ll2);
        holder.itemPsgProjectCenterTv.setOnClickListener(ll2);

        // The request code equals EditEmployeeInfoActivity.RESULT_CODE, so the edited passenger
        // lands in the third branch of run.
        holder.itemPsgTitle.setOnClickListener(new ClickListener(view -> {

            resultAction.setResultRun(run, getPosition(holder));

            Intent intent = ChangePersonInfoActivity.launchIntent(context, userBean);
            intent.putExtra("REQUEST_CODE",EditEmployeeInfoActivity.RESULT_CODE);
            resultAction.getGoIntentRun().run(intent);
        }));

        // Watchers from the previous bind are removed at the top of this method, so a recycled
        // holder only carries the watchers of the row it currently shows.
        holder.itemPsgProjectCenterEt.addTextChangedListener(tw);
        holder.projectWatcher = tw;

        holder.itemPsgCostCenterEt.addTextChangedListener(costNameTextWatcher);
        holder.costWatcher = costNameTextWatcher;


        // The show code has no separate id, so every change is simply copied into the bean.
        holder.showCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userBean.setShowCode(s.toString());
            }
        };
        holder.itemPsgShowCodeCenterEt.addTextChangedListener(holder.showCodeWatcher);

    }

    /**
     * Called at bind time with no watchers attached, and from run after a result, when the current
     * watchers are attached.
     */
    private void setData(ViewHolder holder, UserBean userBean) {
        holder.itemHotelBookPsgName.setText(userBean.getName());

        holder.hotelPsgPhone.setText(userBean.getMobile());
        // Both text and hint turn red when the phone is not verified, so an empty number is
        // flagged too.
        holder.hotelPsgPhone.setTextColor(Utils.getColor(userBean.isTellVerification() ? "#383F4F" : "#ff0000"));
        holder.hotelPsgPhone.setHintTextColor(Utils.getColor(userBean.isTellVerification() ? "#c9c9c9" : "#ff0000"));

        // The int sum is done before the string join, so adapter position 2 shows "3", not "21".
        holder.psgIndexTv.setText(getPosition(holder) + 1 + "");

        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift when
        // only one passenger is listed.
        holder.psgIndexBg.setVisibility(getAdapter().getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);

        // projectV and costV were chosen when the holder was built, and each may be an EditText or
        // a plain TextView.
        setCenterName(holder.projectV, userBean.getItemNumber());
        setCenterName(holder.costV, userBean.getCostName());
    }

    /**
     * Any view that is neither an EditText nor a TextView, including null, is left untouched.
     */
    private void setCenterName(View v, String centerName) {
        if (v instanceof EditText) {
            ((EditText) v).setText(centerName);
        } else if (v instanceof TextView) {
            ((TextView) v).setText(centerName);
        }
    }

    /**
     * Returns the stored product configuration value under "costcenter", or "" when it is empty or
     * absent, so callers can compare it with equals directly. It needs context, so it must not run
     * before a row has been created.
     */
    public String getCostConfigure() {

        ComSettingBean comSettingBean = SpUtil.getObject(context, ComSettingBean.class);
        String data = comSettingBean.getProductSet().getProconfValue().get("costcenter");
        return TextUtils.isEmpty(data) ? "" : data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hotel_book_psg_name)
        TextView itemHotelBookPsgName;
        @BindView(R.id.hotel_psg_phone)
        TextView hotelPsgPhone;
        @BindView(R.id.item_psg_jump_arrow_iv)
        ImageView itemPsgJumpArrowIv;
        @BindView(R.id.item_psg_title)
        LinearLayout itemPsgTitle;
        @BindView(R.id.item_psg_cost_center)
        TextView itemPsgCostCenter;
        @BindView(R.id.item_psg_cost_center_et)
        EditText itemPsgCostCenterEt;
        @BindView(R.id.item_psg_cost_et_del)
        ImageView itemPsgCostEtDel;
        @BindView(R.id.costRightBtn)
        ImageView costRightBtn;
        @BindView(R.id.ll_cost_center)
        LinearLayout llCostCenter;
        @BindView(R.id.tv_project_desc)
        TextView tvProjectDesc;
        @BindView(R.id.item_psg_project_center_tv)
        TextView itemPsgProjectCenterTv;
        @BindView(R.id.item_psg_project_center_et)
        EditText itemPsgProjectCenterEt;
        @BindView(R.id.item_psg_project_center_et_del)
        ImageView itemPsgProjectCenterEtDel;
        @BindView(R.id.projectRightBtn)
        ImageView projectRightBtn;
        @BindView(R.id.ll_project_center)
        LinearLayout llProjectCenter;
        @BindView(R.id.tv_showCode_desc)
        TextView tvShowCodeDesc;
        @BindView(R.id.item_psg_showCode_center_et)
        EditText itemPsgShowCodeCenterEt;
        @BindView(R.id.item_psg_showCode_center_et_del)
        ImageView itemPsgShowCodeCenterEtDel;
        @BindView(R.id.ll_showCode_center)
        LinearLayout llShowCodeCenter;

        @BindView(R.id.psg_index_tv)
        TextView psgIndexTv;
        @BindView(R.id.psg_index_bg)
        LinearLayout psgIndexBg;

        /**
         * Views the center names are written into, returned by AdminViewRuleUtil from each
         * section's candidate widgets.
         */
        private View costV;
        private View projectV;

        /**
         * Watchers attached by the latest bind, which are null before the first bind;
         * onBindViewHolder detaches them before binding again.
         */
        private TextWatcher projectWatcher;
        private TextWatcher costWatcher;
        private TextWatcher showCodeWatcher;

        ViewHolder(View view) {
            super(view);
            // The bind must run first, because the AdminViewRuleUtil calls below receive the
            // widget fields and would otherwise get nulls.
            ButterKnife.bind(this, view);
            costV = AdminViewRuleUtil.INS.costCenterOnBook(llCostCenter, itemPsgCostCenterEt, itemPsgCostEtDel,
                    itemPsgCostCenter, costRightBtn);

            projectV = AdminViewRuleUtil.INS.projectCenterOnBook(llProjectCenter, itemPsgProjectCenterEt, itemPsgProjectCenterEtDel,
                    itemPsgProjectCenterTv, projectRightBtn);

            AdminViewRuleUtil.INS.bikeShowCodeOnBook(view.getContext(), llShowCodeCenter, itemPsgShowCodeCenterEt,
                    itemPsgShowCodeCenterEtDel);
            // When AppUtils.isBiKeCom is true for this context, the project label shows "SHOWNAME"
            // instead of its layout text.
            if (AppUtils.isBiKeCom(view.getContext())) {
                tvProjectDesc.setText("SHOWNAME");
            }
        }
    }
}
