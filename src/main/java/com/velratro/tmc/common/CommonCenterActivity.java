/*
 * Shows a searchable, paged list of either project centers or cost centers and returns the row the
 * user taps to the activity that started it. The "type" extra from the launching intent picks the
 * mode. Position extras from that intent are handed back unchanged in the result. setViews loads
 * the first page, and the refresh layout, the search box and the clear icon all lead into getData,
 * which calls getProject or getCostData. Both requests read the shared pageNum and mIsLoadMore
 * fields and pass each page to refreshData, which advances pageNum and either replaces or extends
 * the adapter's items.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;
import com.velratro.tmc.common.bean.newModel.CrmProject;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.common.bean.newModel.Page;
import com.velratro.tmc.common.viewbinder.CrmCostCenterViewBinder;
import com.velratro.tmc.common.viewbinder.CrmProjectViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Function;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CommonCenterActivity extends BaseActivity {
    /**
     * Index of the next page to request: set back to 1 before every fresh load and raised by
     * refreshData after each page arrives, so after page 1 loads it holds 2 for the next
     * load-more.
     */
    private int pageNum = 1;
    /**
     * True while the running request is a load-more; decides whether refreshData appends or
     * replaces, and whether finishLoadMore or finishRefresh stops the spinner.
     */
    private boolean mIsLoadMore = false;
    /**
     * Backing list shared with the adapter through setItems, so changing it and calling
     * notifyDataSetChanged is how rows are updated.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * getData acts only on "project" and "cost"; the title and hint show the cost texts only for
     * "cost" and the project texts otherwise.
     */
    private String type;
    /**
     * When present, its default project id or default cost id is used to flag the matching row as
     * default before display.
     */
    private UserBean selectUser = null;
    /**
     * Read from the launching intent with 0 as the default and returned unchanged in the result,
     * so the caller can tell which of its entries the pick belongs to.
     */
    private int costPosition, projectPosition, costGroupPosition, projectGroupPosition;
    @BindView(R.id.project_costcenter_lv)
    RecyclerView list;
    @BindView(R.id.project_costcenter_list_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.project_costcenter_et)
    EditText projectCostcenterEt;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.common_center_title_name)
    TitleView titleView;
    @BindView(R.id.common_center_delet_iv)
    ImageView ivDelete;
    /**
     * Holds the department and employee ids from the launching intent; only getCostData sends
     * them.
     */
    private CustomerReqModel customerReqModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_center;
    }

    @Override
    protected void initData() {
        // Fills the @BindView fields; the title and hint calls below need them to be set.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        costPosition = intent.getIntExtra("costPosition", 0);
        projectPosition = intent.getIntExtra("projectPosition", 0);
        selectUser = (UserBean) intent.getSerializableExtra("selectUser");
        costGroupPosition = intent.getIntExtra("costGroupPosition", 0);
        projectGroupPosition = intent.getIntExtra("projectGroupPosition", 0);

        System.out.println(selectUser + "   selectUser");

        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.setItems(items);
        type = getIntent().getStringExtra("type");
        if ("cost".equals(type)) {
            titleView.setTitle("成本中心");
            projectCostcenterEt.setHint("成本中心编号/名称");
        } else {
            titleView.setTitle("项目中心");
            projectCostcenterEt.setHint("项目中心编号/名称");
        }
        // Always null on this first pass, so the model is built once from the "departmentid" and
        // "employeeid" extras.
        if (customerReqModel == null) {
            customerReqModel = new CustomerReqModel();
            customerReqModel.setDeptId(getIntent().getStringExtra("departmentid"));
            customerReqModel.setUserId(getIntent().getStringExtra("employeeid"));
        }

        //这里根据item的type注册item
        adapter.register(CrmProject.class, new CrmProjectViewBinder(new OnItemClickListener<CrmProject>() {
            @Override
            public void onClick(CrmProject obj) {
                // A tapped project goes back with its name, code and id (id as a string) plus the
                // project positions, under result code 19, then the screen closes.
                Intent intent = new Intent();
                intent.putExtra("name", obj.getName());
                intent.putExtra("code", obj.getCode());
                intent.putExtra("id", String.valueOf(obj.getId()));
                intent.putExtra("projectPosition", projectPosition);
                intent.putExtra("projectGroupPosition", projectGroupPosition);
                setResult(19, intent);
                finish();
            }
        }));
        adapter.register(CrmCostCenter.class, new CrmCostCenterViewBinder(new OnItemClickListener<CrmCostCenter>() {
            @Override
            public void onClick(CrmCostCenter obj) {
                // A tapped cost center goes back with its code in the "id" extra, no "code" extra,
                // and the cost positions, under result code 20.
                Intent intent = new Intent();
                intent.putExtra("name", obj.getName());
                intent.putExtra("id", String.valueOf(obj.getCode()));
                intent.putExtra("costPosition", costPosition);
                intent.putExtra("costGroupPosition", costGroupPosition);
                setResult(20, intent);
                finish();
            }
        }));
    }


    @Override
    protected void initView() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text and refreshing reloads page 1 with an empty keyword, since the
                // request reads the keyword from this field.
                projectCostcenterEt.setText("");
                pageNum = 1;
                smartRefreshLayout.autoRefresh();
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecyclerViewDivider(this));
        list.setAdapter(adapter);

        // A load-more keeps pageNum, so it asks for the page after the last one loaded; a refresh
        // resets it to 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsLoadMore = true;
                getData(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsLoadMore = false;
                pageNum = 1;
                getData(type);
            }
        });
        projectCostcenterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the search box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Triggers a refresh from the keyboard's action key; returning false leaves the event to
        // the default handling as well.
        projectCostcenterEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                smartRefreshLayout.autoRefresh();
                return false;
            }
        });
        // The ACTION_UP check means one press of Enter triggers a single refresh, not one for the
        // down event and one for the up event.
        projectCostcenterEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键去查询
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String load = projectCostcenterEt.getText().toString();
                    pageNum = 1;
                    smartRefreshLayout.autoRefresh();
                }
                return false;
            }
        });
    }

    /**
     * Sends the request that matches the mode; the result reaches the list asynchronously through
     * the request's observer.
     */
    private void getData(String str) {
        switch (str) {
            case "project":
                getProject();
                break;
            case "cost":
                getCostData();
                break;
        }
    }

    /**
     * First load: clears any no-more-data flag left on the layout so load-more works again, and
     * requests page 1.
     */
    @Override
    protected void setViews() {
        mIsLoadMore = false;
        smartRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        getData(type);
    }


    /**
     * Called only after a page arrives. Example: after page 1 with 20 items, pageNum becomes 2 and
     * items holds those 20; a load-more then appends page 2 instead of clearing.
     */
    private void refreshData(List newDatas) {
        pageNum++;
        if (!mIsLoadMore) {
            items.clear();
        }
        items.addAll(newDatas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a JSON request from the stored user's id and company id, the search text and pageNum,
     * sends it signed through CommonRequestParams.getSign, flags default rows, then updates the
     * list and the refresh layout.
     */
    public void getProject() {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if (userBean != null) {
            String json = AppUtils.getJson(new Request.Builder().setLoginuserid(String.valueOf(userBean.getId()))
                    .setCid(String.valueOf(userBean.getCompanyid())).setKeyWord(projectCostcenterEt.getText().toString())
                    .setCurrentIndex(pageNum).build());

            RxRetrofitManager.getInstance().getApiService()
                    .getNewObtainProjectCenter(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                    .compose(RxTransformer.transformer())
                    .map(new Function<BaseResponseBean<Page<CrmProject>>, BaseResponseBean<Page<CrmProject>>>() {

                        @Override
                        public BaseResponseBean<Page<CrmProject>> apply(BaseResponseBean<Page<CrmProject>> projectBean) throws Exception {
                            // Default flags are only set when a user was passed in and the page
                            // has items. Each item's id is turned into a string and compared with
                            // the user's default project id in "project" mode, or default cost id
                            // in "cost" mode; a match sets the item's default flag.
                            if (Utils.isNotNull(selectUser) && projectBean != null && projectBean.getData() != null && projectBean.getData().getItems() != null) {
                                for (int i = 0; i < projectBean.getData().getItems().size(); i++) {
                                    switch (type) {
                                        case "project":
                                            if (String.valueOf(projectBean.getData().getItems().get(i).getId()).equals(selectUser.getDefaultItemNumberId())) {
                                                projectBean.getData().getItems().get(i).setDefault(true);
                                            }
                                            break;
                                        case "cost":
                                            if (String.valueOf(projectBean.getData().getItems().get(i).getId()).equals(selectUser.getDefaultCostId())) {
                                                projectBean.getData().getItems().get(i).setDefault(true);
                                            }
                                            break;
                                    }
                                }
                            }

                            return projectBean;
                        }
                    })
                    .subscribe(new RxObserver<BaseResponseBean<Page<CrmProject>>>(context, false) {
                        @Override
                        public void onSuccess(BaseResponseBean<Page<CrmProject>> responseBean) {
                            // A status equal to RxTransformer.STATUS_RELOGIN hands the message and
                            // extra result to AppUtils.cxdl and returns before the list or the
                            // layout are touched.
                            if (responseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                                AppUtils.cxdl(context, responseBean.getMsg(), responseBean.getAndDedicatedResult());
                                return;
                            }
                            // A page without data or items shows a toast and ends the current
                            // refresh or load-more as failed, leaving items and pageNum as they
                            // were.
                            if (responseBean == null || responseBean.getData() == null || responseBean.getData().getItems() == null) {
                                ToastUtils.showTextToast("数据不完整，请稍后再试！");
                                if (!mIsLoadMore) {
                                    smartRefreshLayout.finishRefresh(false);
                                } else {
                                    smartRefreshLayout.finishLoadMore(false);
                                }
                                return;
                            }
                            // The list is updated first. A refresh then sets the no-more-data flag
                            // from isHasNext, while a load-more passes the same flag to
                            // finishLoadMore.
                            refreshData(responseBean.getData().getItems());
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.setNoMoreData(!responseBean.getData().isHasNext());
                            } else {
                                // Ends the load-more after a 100 ms delay as successful; when the
                                // server reports no next page, the layout stops offering more
                                // pages.
                                smartRefreshLayout.finishLoadMore(100, true, !responseBean.getData().isHasNext());
                            }
                            // The empty view depends only on the size of the page just received.
                            if (responseBean.getData().getItems().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailed(BaseResponseBean<Page<CrmProject>> responseBean) {
                            // After the base handling, only the spinner for the current kind of
                            // load is stopped as failed; items and pageNum stay as they were.
                            super.onFailed(responseBean);
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onErrors(Throwable e) {
                            // Network or parse errors end the spinner the same way as a failed
                            // response.
                            super.onErrors(e);
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        } else {
            // Without a stored user no request is sent, so the list stays as it was.
            ToastUtils.showTextToast("登陆状态过期，请重新登陆");
        }
    }

    /**
     * Same flow as getProject against the cost-center endpoint, with the employee and department
     * ids from customerReqModel added to the request.
     */
    public void getCostData() {
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if (userBean != null) {
            String json = AppUtils.getJson(new Request.Builder().setLoginuserid(String.valueOf(userBean.getId()))
                    .setCid(String.valueOf(userBean.getCompanyid())).setKeyWord(projectCostcenterEt.getText().toString())
                    .setEmployeeid(customerReqModel.getUserId()).setDepartmentid(customerReqModel.getDeptId())
                    .setCurrentIndex(pageNum).build());

            RxRetrofitManager.getInstance().getApiService()
                    .getNewCostCenter(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                    .compose(RxTransformer.transformer())
                    .map(new Function<BaseResponseBean<Page<CrmCostCenter>>, BaseResponseBean<Page<CrmCostCenter>>>() {
                        @Override
                        public BaseResponseBean<Page<CrmCostCenter>> apply(BaseResponseBean<Page<CrmCostCenter>> projectBean) throws Exception {
                            // Same default marking as in getProject: the item's id as a string
                            // against the user's default project id or default cost id, depending
                            // on type.
                            if (Utils.isNotNull(selectUser) && projectBean != null && projectBean.getData() != null && projectBean.getData().getItems() != null) {
                                for (int i = 0; i < projectBean.getData().getItems().size(); i++) {
                                    switch (type) {
                                        case "project":
                                            if (String.valueOf(projectBean.getData().getItems().get(i).getId()).equals(selectUser.getDefaultItemNumberId())) {
                                                projectBean.getData().getItems().get(i).setDefault(true);
                                            }
                                            break;
                                        case "cost":
                                            if (String.valueOf(projectBean.getData().getItems().get(i).getId()).equals(selectUser.getDefaultCostId())) {
                                                projectBean.getData().getItems().get(i).setDefault(true);
                                            }
                                            break;
                                    }
                                }
                            }

                            return projectBean;
                        }
                    })
                    .subscribe(new RxObserver<BaseResponseBean<Page<CrmCostCenter>>>(context, false) {
                        @Override
                        public void onSuccess(BaseResponseBean<Page<CrmCostCenter>> responseBean) {
                            // A STATUS_RELOGIN response goes to AppUtils.cxdl and nothing else
                            // happens here.
                            if (responseBean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                                AppUtils.cxdl(context, responseBean.getMsg(), responseBean.getAndDedicatedResult());
                                return;
                            }
                            // Incomplete data gives a toast and a failed finish of whichever load
                            // is running, with no change to items or pageNum.
                            if (responseBean == null || responseBean.getData() == null || responseBean.getData().getItems() == null) {
                                ToastUtils.showTextToast("数据不完整，请稍后再试！");
                                if (!mIsLoadMore) {
                                    smartRefreshLayout.finishRefresh(false);
                                } else {
                                    smartRefreshLayout.finishLoadMore(false);
                                }
                                return;
                            }
                            // Items are replaced or appended by refreshData; the finish call then
                            // takes the no-more-data state from isHasNext.
                            refreshData(responseBean.getData().getItems());
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.setNoMoreData(!responseBean.getData().isHasNext());
                            } else {
                                smartRefreshLayout.finishLoadMore(100, true, !responseBean.getData().isHasNext());
                            }
                            // Shows the empty view when this page has no items, and hides it
                            // otherwise.
                            if (responseBean.getData().getItems().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailed(BaseResponseBean<Page<CrmCostCenter>> responseBean) {
                            // Base failure handling runs first, then the running refresh or
                            // load-more is ended as failed.
                            super.onFailed(responseBean);
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onErrors(Throwable e) {
                            // Errors stop the spinner for the current kind of load as failed.
                            super.onErrors(e);
                            if (!mIsLoadMore) {
                                smartRefreshLayout.finishRefresh(false);
                            } else {
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        } else {
            // No stored user means no request, only this toast.
            ToastUtils.showTextToast("登陆状态过期，请重新登陆");
        }
    }
}
