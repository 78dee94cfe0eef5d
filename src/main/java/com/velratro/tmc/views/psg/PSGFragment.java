/*
 * Holds the passengers for a booking screen, shows them in a RecyclerView and lets the user add,
 * replace or delete them. Two parallel lists back it: datas holds the UserBean passengers for
 * callers, and items feeds the MultiTypeAdapter. Passengers arrive through setDatas, either from
 * the host or from onActivityResult after an add button opens a picker. Each list change is
 * reported to the size callback. The host must call setMaxCount, since the limit starts at zero.
 */
package com.velratro.tmc.views.psg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.base.bean.ActivityResult;
import com.velratro.tmc.base.mvp.BaseLazyFragment;
import com.velratro.tmc.common.OrderContactsListActivity;
import com.velratro.tmc.common.PassengerListActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PSGFragment extends BaseLazyFragment {

    private static final String TAG = "BannerXFragment";

    RecyclerView psgRv;

    private View view;
    /**
     * Must keep the same order and length as items, because delete and replace use one index for
     * both lists.
     */
    private ArrayList<UserBean> datas = new ArrayList<>();
    private Items items = new Items();
    private MultiTypeAdapter adapter = new MultiTypeAdapter();


    private IFunction.Run<ArrayList<UserBean>> psgSizeChengeAction;

    public void setPsgSizeChengeAction(IFunction.Run<ArrayList<UserBean>> psgSizeChengeAction) {
        this.psgSizeChengeAction = psgSizeChengeAction;
    }

    public ArrayList<UserBean> getDatas() {
        // Sets each vip flag from ifvip, where only 1 counts, then returns the live list rather
        // than a copy.
        NiceUtil.forEach(datas, e -> e.setVip(e.getIfvip() == 1));
        return datas;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    private boolean isEdit;
    private boolean isShowTitle = true;

    public static PSGFragment newInstance(boolean isEdit) {
        return newInstance(isEdit, true);
    }

    public static PSGFragment newInstance(boolean isEdit, boolean isShowTitle) {
        PSGFragment fragment = new PSGFragment();
        Bundle bundle = new Bundle();
        if (isEdit) {
            // This anonymous ArrayList reads the user stored through SpUtil and stays empty when
            // that user's ifallowbook is 0. When isEdit is false it is left out of the bundle
            // altogether.
            bundle.putSerializable("btns", new ArrayList<ActivityBean>() {{
            	UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
            	if (user.getIfallowbook() != 0) {
                    add(new ActivityBean("常用出行人", PassengerListNewActivity.class));
                    add(new ActivityBean("乘车人", PassengerListActivity.class));
                }
            }});
        }
        bundle.putBoolean("isEdit", isEdit);
        bundle.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PSGFragment newInstance() {
        return newInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields before onActivityCreated runs initData and then initView, which
        // both use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    Button addOftenBtn;
    Button addPeopleBtn;
    LinearLayout btnsLayout, title;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        isEdit = bundle.getBoolean("isEdit");
        isShowTitle = bundle.getBoolean("isShowTitle");
        ArrayList<ActivityBean> beans = (ArrayList<ActivityBean>) bundle.getSerializable("btns");
        // Both buttons start hidden and are shown only for as many entries as the list has. With
        // two entries both appear, labeled from the entry names, and with one entry only the first
        // appears. Only the labels come from the list; the click targets are fixed in
        // initlistener.
        addPeopleBtn.setVisibility(View.GONE);
        addOftenBtn.setVisibility(View.GONE);
        if (beans != null) {
            if (beans.size() > 0) {
                btnsLayout.setVisibility(View.VISIBLE);
                addOftenBtn.setVisibility(View.VISIBLE);
                addOftenBtn.setText(beans.get(0).getName());
                if (beans.size() > 1) {
                    addPeopleBtn.setText(beans.get(1).getName());
                    addPeopleBtn.setVisibility(View.VISIBLE);
                }
            }
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            btnsLayout.setVisibility(View.GONE);
        }
        // Decides the final title visibility, overriding what the branches above set.
        title.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        adapter.setItems(items);
        // The delete callback removes the same index from both lists to keep them aligned, then
        // reports the change and redraws.
        adapter.register(UserBean.class, new UserBeanViewBinder(resultAction, new OnItemClick<UserBean>() {
            @Override
            public void onDel(UserBean data, int position) {
                super.onDel(data, position);
                items.remove(position);
                datas.remove(position);
                psgSizeChengeAction.run(datas);
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Starts the activity with the request code taken from the REQUEST_CODE extra, or 1 when that
     * extra is absent. Its position field picks the row that replaceUserBean changes.
     */
    private ResultAction<IFunction.Apply<UserBean>> resultAction = new ResultAction<>(intent -> startActivityForResult(intent, intent.getIntExtra(ResultAction.REQUEST_CODE, 1)));


    @Override
    protected void initView() {
        psgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        psgRv.setAdapter(adapter);
        initlistener();
    }

    private void initlistener() {
        addOftenBtn.setOnClickListener(new ClickListener(view -> jumpToAddLsPsg()));
        addPeopleBtn.setOnClickListener(new ClickListener(view -> selectPsgs(datas)));
    }

    private void selectPsgs(ArrayList<UserBean> contactsLists) {
        int size = contactsLists.size();
        // With maxCount 3 and two passengers, 2 < 3 opens the picker. With three passengers, or
        // with maxCount still 0, the limit toast appears instead.
        if (size < maxCount) {
            Intent intent = new Intent(getActivity(), PassengerListNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("commonPsgsLists", contactsLists);
            bundle.putSerializable("nums", maxCount);
            bundle.putString("from", "taxi");
            bundle.putString("frompage", "query");
            intent.putExtra("bundle", bundle);
            // Request code 3 has no branch in onActivityResult, so the chosen list applies only
            // when the picker returns result code 10.
            startActivityForResult(intent, 3);
        } else {
            Utils.toast("最多允许添加" + maxCount + "位乘客");
        }
    }

    /**
     * Zero until setMaxCount is called, so until then both add buttons only show the toast.
     */
    private int maxCount = 0;

    public void jumpToAddLsPsg() {
        int size = datas.size();
        if (size < maxCount) {
            Intent intent = new Intent(getContext(), OrderContactsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("commonPsgLists", datas);
            bundle.putInt("allowAddSize", maxCount);
            bundle.putString("from", "air");

            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 42);
        } else {
            Utils.toast("最多允许添加" + maxCount + "位乘客");
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    Unbinder unbinder;

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressWarnings("unchecked")
    public <T> T replaceUserBean(T t) {
        if (t instanceof UserBean) {
            datas.set(resultAction.position, (UserBean) t);
        }
        items.set(resultAction.position, t);
        adapter.notifyDataSetChanged();
        return t;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultAction.getResultRun() != null) {
            // The result callback gets replaceUserBean as its apply step so it can hand back a new
            // value for the chosen row.
            resultAction.getResultRun().run(new ActivityResult<>(requestCode, resultCode, data, (IFunction.Apply<UserBean>) this::replaceUserBean));
        }
        // The result code is checked first, so a picker returning 10 supplies "psgs" even for
        // request 42.
        if (resultCode == 10) {
            setDatas((List<UserBean>) data.getSerializableExtra("psgs"));
        } else if (requestCode == 42) {
            setDatas((List<UserBean>) data.getSerializableExtra("contactsLists"));
        }
    }


    public void setDatas(List<UserBean> userBeans) {
        if (userBeans != null) {
            // The cast requires an ArrayList. Each passenger takes isEdit before both lists are
            // replaced, and a null list changes nothing.
            NiceUtil.forEach((ArrayList<UserBean>) userBeans, e -> e.setEdit(isEdit));
            datas.clear();
            datas.addAll(userBeans);
            items.clear();
            items.addAll(userBeans);
            psgSizeChengeAction.run(datas);
            AppUtils.setTellVerifyTrue(datas);
            adapter.notifyDataSetChanged();
        }
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;

    }

    /**
     * Returns false at the first passenger with an empty cost name, but only when the rule demands
     * one. An empty list returns true. The two checks below follow the same pattern.
     */
    public boolean checkCostCenter() {
        if (AdminViewRuleUtil.INS.isMustHaveCostCenter()) {
            for (int i = 0; i < datas.size(); i++) {
                if (NiceUtil.isEmpty(datas.get(i).getCostName())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkProjectCenter() {
        if (AdminViewRuleUtil.INS.isMustHaveProjectCenter()) {
            for (int i = 0; i < datas.size(); i++) {
                if (NiceUtil.isEmpty(datas.get(i).getItemNumber())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkBiKe() {
        if (AppUtils.isBiKeCom(Utils.getContext())) {
            for (int i = 0; i < datas.size(); i++) {
                if (NiceUtil.isEmpty(datas.get(i).getShowCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until the next bind.
        unbinder.unbind();
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_psg;
    }
}
