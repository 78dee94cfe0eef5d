/*
 * Shows a debug screen that lists sample dialogs and opens the chosen one when its row is tapped.
 * initData registers a row binder for Type on typeAdapter and attaches that adapter to the
 * RecyclerView. getData fills typeItems, the list that adapter holds, with four entries. Each
 * row's click listener comes from getItemClickListener, which switches on the row's TypeClass to
 * build and show a dialog. The fields dialog and planeMulitColorDialog hold the most recently
 * built dialog, and the callbacks inside each dialog read those fields when they dismiss.
 */
package com.velratro.tmc.debug;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.IOSRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.MyBottomSheetDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModelCopy;
import com.velratro.tmc.common.dialog.SelectMinsDialog;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.dialog.EditViewDialog;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DebugDialogActivity extends MvpActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textView14)
    TextView textView14;
    /**
     * Shared list set on adapter in initData and also handed to the phone bottom dialog, which
     * appends its entries here.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Rows of Type shown in the RecyclerView. typeAdapter holds this same instance, so the entries
     * getData adds go into the adapter's list.
     */
    private Items typeItems = new Items();
    private MultiTypeAdapter typeAdapter = new MultiTypeAdapter();

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<>();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_dialog;
    }

    @Override
    protected void initData() {
        adapter.setItems(items);

        // The adapter matches rows by class, so only Type objects in typeItems are drawn, each
        // with the listener built by getItemClickListener.
        typeAdapter.register(Type.class, new TypeItemViewHolder(getItemClickListener()));
        typeAdapter.setItems(typeItems);
        recyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds the one listener that all rows share: for each Type it returns a click listener that
     * branches on classType. Every branch assigns a dialog field before showing the dialog,
     * because the dialog's own callbacks dismiss through that field rather than through a local.
     */
    private OnItemAllClickListener<Type> getItemClickListener() {
        return new OnItemClick<Type>() {
            @Override
            public View.OnClickListener onItemClick(Type type) {
                return new ClickListener(view -> {
                    switch (type.classType) {
                        case SELECT_DATE_TIME_DIALOG:
                            SelectDateTimeDialogModel selectDateTimeDialogModel = new SelectDateTimeDialogModel();
                            // Day list of four Long values: getLastDay(1) first, then getNextDay
                            // for offsets 0, 1 and 2, in that order.
                            selectDateTimeDialogModel.setDays(new ArrayList<Long>() {{
                                add(TimeUtil.getLastDay(1));
                                for (int i = 0; i < 3; i++) {
                                    add(TimeUtil.getNextDay(i));
                                }
                            }});
                            dialog = new SelectDateTimeDialog.Builder<>(getContext())
                                    .setTitleName("当地时间")
                                    .setOnItemClick(new OnItemClick<String>() {
                                        // On submit the chosen string is shown as a toast, and the
                                        // dialog closes through the shared field.
                                        @Override
                                        public void onSubmit(String s) {
                                            super.onSubmit(s);
                                            Utils.toast(s);
                                            dialog.dismiss();
                                        }
                                    }).setModel(selectDateTimeDialogModel)
                                    .build();
                            ((SelectDateTimeDialog) dialog).showDialog();
                            break;
                        case SELECT_MINS_DIALOG:
                            SelectDateTimeDialogModelCopy model = new SelectDateTimeDialogModelCopy();
                            // The minute rule accepts a value only when it is a nonzero multiple
                            // of ten: 20 passes, while 0 and 25 are rejected.
                            model.setRole(SelectDateTimeDialogModelCopy.DateTimeType.MIN, integer -> {
                                return integer % 10 == 0 && integer != 0;
                            });
                            dialog = new SelectMinsDialog.Builder<>(getContext())
                                    .setTitleName("若航班延误，我们也会免费等候")
                                    .setOnItemClick(new OnItemClick<String>() {
                                        @Override
                                        public void onSubmit(String s) {
                                            super.onSubmit(s);
                                            Utils.toast(s);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setModel(model)
                                    .build();
                            ((SelectMinsDialog) dialog).showDialog();
                            break;
                        case IOS_CALL_PHONE_BOTTOM_DIALOG:
                            // Local adapter for this dialog only; inside this branch it hides the
                            // activity's adapter field.
                            MultiTypeAdapter adapter = new MultiTypeAdapter();
                            // Two identical sample numbers are appended to the shared items list.
                            items.add(new IOSBottomData("000000-0000000"));
                            items.add(new IOSBottomData("000000-0000000"));
                            adapter.register(IOSBottomData.class, new IOSBottomDataViewBinder(new OnItemClick<IOSBottomData>() {
                                @Override
                                public void onClick(IOSBottomData t) {
                                    super.onClick(t);
                                    // A tap dials only when the number is not empty, but the
                                    // dialog is dismissed either way.
                                    if (!NiceUtil.isEmpty(t.getPhoneNumber())) {
                                        AppUtils.callPhone(context, t.getPhoneNumber());
                                    }
                                    dialog.dismiss();
                                }
                            }));
                            dialog = new IOSRecyclerBottomDialog.Builder<>(getContext())
                                    .setAdapter(adapter)
                                    .setItems(items)
                                    .setTitleName("拨打示例公司客服电话")
                                    .build();
                            ((IOSRecyclerBottomDialog) dialog).showDialog();
                            break;
                        case EDIT_DIALOG:
                            // The title suffix switches between the required and optional labels
                            // according to isMustHaveApproveReason, and the same rule gates
                            // submission below.
                            planeMulitColorDialog = new EditViewDialog.Builder()
                                    .setDialogTitle("请填写审批意见" + (AdminViewRuleUtil.INS.isMustHaveApproveReason() ? "（必填）" : "（非必填）"))
                                    .setType(1)
                                    .setDialogConfirmText("提交")
                                    .setDialogQita("取消")
                                    .build()
                                    .setQitaListener(() -> {

                                    }).setViewsClickListener(() -> {
                                        //判断输入框是否为空
                                        if (planeMulitColorDialog.editContent.isEmpty() && AdminViewRuleUtil.INS.isMustHaveApproveReason()) {
                                            // Empty text with a required reason stops here and
                                            // leaves the editor open.
                                            Utils.toast("请填写审批意见！");
                                            return;
                                        }
                                        // Otherwise the entered text is echoed in a toast, the
                                        // editor is dismissed, and a confirmation dialog follows
                                        // whose buttons do nothing.
                                        Utils.toast("获取输入的文本 ： " + planeMulitColorDialog.editContent);
                                        planeMulitColorDialog.dismiss();
                                        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定通过申请？",
                                                new MyDialog.OnButtonClickListener() {
                                                    @Override
                                                    public void onLeftClick() {
                                                    }

                                                    @Override
                                                    public void onRightClick() {

                                                    }
                                                });
                                    });
                            // Shown through the fragment manager with a tag string, unlike the
                            // other branches, which call showDialog on the built dialog.
                            planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                            break;
                        default:
                            // Reached only by a TypeClass constant that is not listed in this
                            // switch.
                            Utils.toast("该类型未被收集，请到DebugDialogActivity getItemClickListener 方法中进行完善！");
                            break;

                    }
                });
            }
        };
    }

    /**
     * Most recent bottom-sheet dialog. It is cast to its concrete type at show time, and its
     * submit and click callbacks read it to dismiss.
     */
    MyBottomSheetDialog dialog;


    /**
     * Editor dialog built in the EDIT_DIALOG branch. Its confirm callback reads editContent and
     * dismisses through this field.
     */
    EditViewDialog planeMulitColorDialog;


    @Override
    protected void getData() {
        // Four rows, one per TypeClass constant, each with an empty holder name.
        typeItems.addAll(new ArrayList<Object>() {{
            add(new Type("用车预约时间选择", TypeClass.SELECT_DATE_TIME_DIALOG, ""));
            add(new Type("用车到达后xx分钟选择", TypeClass.SELECT_MINS_DIALOG, ""));
            add(new Type("iOS 底部弹出框 多个电话选择", TypeClass.IOS_CALL_PHONE_BOTTOM_DIALOG, ""));
            add(new Type("全屏编辑输入（伪页面）", TypeClass.EDIT_DIALOG, ""));
        }});
    }


    /**
     * Dialog kinds offered on the screen. className is only the label shown in each row's class
     * text view.
     */
    public enum TypeClass {
        SELECT_DATE_TIME_DIALOG("SelectDateTimeDialog"), SELECT_MINS_DIALOG("SelectMinsDialog"),EDIT_DIALOG("EditDialog"),IOS_CALL_PHONE_BOTTOM_DIALOG("IOS_CALL_PHONE_BOTTOM_DIALOG");
        private String className;

        TypeClass(String className) {
            this.className = className;
        }

        public String getClassName() {
            return className;
        }

        ;
    }

    /**
     * One row: a display name, the dialog kind that decides the click branch, and a holder name
     * shown as text.
     */
    public class Type {
        String name;
        TypeClass classType;
        String viewholderName;

        public Type(String name, TypeClass classType, String viewholderName) {
            this.name = name;
            this.classType = classType;
            this.viewholderName = viewholderName;
        }
    }

    /**
     * Row binder for Type: it inflates the row layout and wires the row's click to the shared
     * listener.
     */
    public class TypeItemViewHolder extends BaseClickItemViewBinder<Type, TypeItemViewHolder.ViewHolder> {

        public TypeItemViewHolder(OnItemAllClickListener<Type> clickListener) {
            super(clickListener);
        }

        @Override
        protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.dialog_item_debug_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, Type item) {
            holder.nameTv.setText(item.name);
            holder.classTv.setText(item.classType.getClassName());
            holder.holderTv.setText(item.viewholderName);
            // The listener is requested per item, without a position, and the returned click
            // listener replaces any earlier one on a recycled row view.
            holder.itemView.setOnClickListener(clickListener.onItemClick(item));
        }

        /**
         * Inner holder whose three text views ButterKnife fills through its binding class when
         * bind runs in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.class_tv)
            TextView classTv;
            @BindView(R.id.holder_tv)
            TextView holderTv;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
