/*
 * Shows the user's approval orders in two tabs, pending ("0") and already approved ("1"), switched
 * by a radio group, in one list view. Each fetch sends the company id, employee id, tab type and
 * page number, and the reply fills one of two row lists: list for "0" and passApproveList for "1".
 * The field type holds the shown tab, while pageNum, mIsLoadMore and mIsFirst hold paging state
 * shared by refresh, load-more and reply handling. Row pass and refuse buttons route by the row's
 * type string to a confirm dialog and then to one of four commit requests, and each success dialog
 * reloads the pending tab. Tapping a row opens a detail screen chosen by the row's type.
 */
package com.velratro.tmc.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.ApproveAllAdapter;
import com.velratro.tmc.bean.ApproveAllBean;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.MyApproveDialog;
import com.velratro.tmc.views.MyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity itself receives back clicks, pull-to-refresh, load-more, row clicks and tab
 * changes; iniViews wires all five to this.
 */
public class ApproveAllActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    private ImageView ivBack;
    private Context context;
    private RelativeLayout rlTopLayout;
    private View line;
    /**
     * Filled only by getScreenPixels, in pixels, and read only when setPopup builds the popup;
     * both stay 0 until getScreenPixels has run.
     */
    private int screenW, screenH;
    private RelativeLayout rlDialog;
    private ListView refreshListView;
    private SmartRefreshLayout refreshLayout;
    private EmptyView emptyView;

    private ApproveAllAdapter noApproveAdapter;//待审批的担当任务的数据适配器
    private boolean mIsLoadMore = false;//是否加载更多
    /**
     * Set to true by onRefresh and onLoadMore and by nothing else, and only passed on to
     * MUtils.setErrorState when a request fails.
     */
    private boolean mIsFirst = false;
    /**
     * One-based page sent as "pgnum"; a tab change, a pull-down refresh and the refresh event put
     * it back to 1.
     */
    private int pageNum = 1;
    /**
     * Rows of the pending tab. Every approve and refuse handler reads its order number from this
     * list by the position the adapter reports.
     */
    private List<ApproveAllBean.ListBean> list;
    /**
     * Rows of the approved tab, kept apart from list so that a reply for one tab never overwrites
     * the other tab's rows.
     */
    private List<ApproveAllBean.ListBean> passApproveList;
    private ApproveAllBean approveAllBean;
    /**
     * The tab on screen. Reply callbacks compare the tab their request was made for with this
     * field to decide whether to rebind the adapter.
     */
    private String type = "0";//0:待审批 1：已审批
    //弹出栏
    private MyApproveDialog popup;
    /**
     * Popup position 0 switches to the pending tab and any other position to the approved tab;
     * each choice updates the title, refetches that tab and closes the popup.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                tvTitleName.setText("待审批");
                type = "0";
                getRequestNetWorkDatas(type);
            } else {
                tvTitleName.setText("已审批");
                type = "1";
                getRequestNetWorkDatas(type);
            }
            popup.dismiss();
        }
    };
    private TextView tvTitleName;


    private RadioGroup rg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_all);

        context = this;
        // Views must exist before setViews builds the adapter, and both must be ready before the
        // first reply arrives.
        iniViews();
        setViews();


        // Paired with the unregister call in onDestroy so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);

        // onResume also fetches, so a first start sends two requests for the same tab.
        getRequestNetWorkDatas(type);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRefreshEvent(MyFirstEvent event) {
        // Only info "1" reacts. It reloads page 1 of the pending tab whichever tab is shown; if
        // the approved tab is on screen, the reply fills list and only notifies the adapter.
        if (event.getInfo().equals("1")) {
            pageNum = 1;
            mIsLoadMore = false;
            getRequestNetWorkDatas("0");
        }
    }

    /**
     * The adapter starts with no rows and is not attached to the list view here; a reply attaches
     * it through setAdapter.
     */
    private void setViews() {
        list = new ArrayList<>();
        passApproveList = new ArrayList<>();
        noApproveAdapter = new ApproveAllAdapter(this, null, type);
        noApproveAdapter.setOnApproveListener(new ApproveAllAdapter.OnApproveListener() {
            @Override
            public void onPassApprove(int position) {
                // Any type containing "air" (for example "airtp") takes the plane flow, while
                // "train", "hotel" and "appform" must match exactly; any other type does nothing.
                String tag = list.get(position).getType();
                if (tag.contains("air")) {
                    doAgree(position);
                } else if (tag.equals("train")) {
                    doAgreeTrain(position);
                } else if (tag.equals("hotel")) {
                    doAgreeHotel(position);
                } else if (tag.equals("appform")) {
                    doAgreeChuChai(position);
                }
            }

            @Override
            public void onFailApprove(int position) {
                // Refusal uses the same routing by type as onPassApprove.
                String tag = list.get(position).getType();
                if (tag.contains("air")){
                    doRefuse(position);
                } else if(tag.equals("train")){
                    doRefuseTrain(position);
                } else if (tag.equals("hotel")) {
                    doRefuseHotel(position);
                } else if (tag.equals("appform")) {
                    doRefuseChuChai(position);
                }
            }
        });
    }


    private void iniViews() {
        rlTopLayout = (RelativeLayout) findViewById(R.id.rl_top_title);
        line = findViewById(R.id.approve_all_line);
        rlDialog = (RelativeLayout) findViewById(R.id.rl_dialog);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.approve_all_list_refresh);
        refreshListView = (ListView) findViewById(R.id.approve_all_lv);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        ivBack = (ImageView) findViewById(R.id.title_back);

        rg = (RadioGroup) findViewById(R.id.home_approve_list_title_rg);
        // Pull-up loading is off at start, so onLoadMore runs only once the layout has load-more
        // enabled.
        refreshLayout.setEnableLoadMore(false);
        ivBack.setOnClickListener(this);
        rlDialog.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshListView.setOnItemClickListener(this);

        rg.setOnCheckedChangeListener(this);
    }

    /**
     * The order matters: entry 0 and entry 1 match the positions that onItemClickListener maps to
     * tabs "0" and "1".
     */
    private ArrayList<String> setPopupDatas() {
        ArrayList<String> datas = new ArrayList<String>();
        datas.add("待审批");
        datas.add("已审批");
        return datas;
    }

    /**
     * Call getScreenPixels first, or the popup gets a width and height of 0.
     */
    private void setPopup(int initSelectPosition) {
        popup = new MyApproveDialog(this, screenW, screenH, onItemClickListener, setPopupDatas(), initSelectPosition);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks on rlDialog reach this method and match no case.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reuses pageNum and mIsLoadMore exactly as the last refresh, load-more or tab change left
        // them.
        getRequestNetWorkDatas(type);
    }

    //type：0：待审批 1：已审批
    private void getRequestNetWorkDatas(final String type) {
        // LinkedHashMap keeps the keys in insertion order (cid, empid, type, pgnum) when
        // AppUtils.getJson serializes them.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cid", String.valueOf(SpUtil.getObject(this, UserBean.class).getCompanyid()));
        map.put("empid", String.valueOf(SpUtil.getObject(this, UserBean.class).getId()));
        map.put("type", type);
        map.put("pgnum", "" + pageNum);
        RetrofitUtil.getAllApproveOrder(this, AppUtils.getJson(map), ApproveAllBean.class, new RetrofitUtil.OnResponse() {

            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                if (code == 200) {
                    // The server may send data as null or as the string "null"; both count as
                    // empty. In that case a fresh load clears the rows of the requested tab and
                    // finishes the refresh indicator, and the empty view is shown.
                    if (null == bean.getData() || bean.getData().equals("null")) {
                        ToastUtils.showTextToast("暂无数据");
                        // The rows to clear are those of the requested tab, not necessarily the
                        // shown one.
                        List<ApproveAllBean.ListBean> emptyList = type.equals("0") ? list : passApproveList;
                        if (mIsLoadMore) {
                            // An empty load-more page ends the loading indicator with the
                            // no-more-data flag set and keeps the rows already loaded.
                            refreshLayout.finishLoadMore(200, true, true);
                        } else {
                            refreshLayout.finishRefresh(200, true);
                            emptyList.clear();
                            // The adapter is only rebound when the requested tab is still shown;
                            // otherwise it is just notified, because it may hold the list that was
                            // cleared.
                            if (type.equals(ApproveAllActivity.this.type)) {
                                noApproveAdapter.setRefreshDatas(emptyList, ApproveAllActivity.this.type);
                                refreshListView.setAdapter(noApproveAdapter);
                            } else {
                                noApproveAdapter.notifyDataSetChanged();
                            }
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        // The message text follows the requested tab.
                        if (type.equals("0")) {
                            emptyView.setTvDesc("暂无需要审批的订单");
                        } else {
                            emptyView.setTvDesc("暂无已审批的订单");
                        }
                    } else {
                        approveAllBean = (ApproveAllBean) o;
                        if (approveAllBean == null)
                            return true;
                        // The requested tab picks which row list the page goes into.
                        if (type.equals("0")) {
                            setRequest(approveAllBean, list);
                        } else {
                            setRequest(approveAllBean, passApproveList);
                        }
                    }
                } else {
                    // Non-200 codes get the same error handling as a transport failure in
                    // onFailed.
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                    if (mIsLoadMore) pageNum--;
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                if (mIsLoadMore) pageNum--;
                return true;
            }
        });
    }

    /**
     * A fresh load clears the target list and resets the no-more-data flag before appending. A
     * load-more appends, and finishLoadMore's third argument marks the end when the server has no
     * next page. For example, page 2 with hasNextPage false calls finishLoadMore(200, true, true)
     * and keeps the page 1 and page 2 rows together.
     */
    private void setRequest(ApproveAllBean approveAllBean, List<ApproveAllBean.ListBean> mlist) {
        if (!mIsLoadMore) {
            refreshLayout.setNoMoreData(false);
            mlist.clear();
        }
        if (mIsLoadMore) {
            refreshLayout.finishLoadMore(200, true, !approveAllBean.isHasNextPage());
        } else {
            refreshLayout.finishRefresh(200, true);
        }
        mlist.addAll(approveAllBean.getList());
        // Compared by reference: the list in use for the shown tab decides whether this reply is
        // for the screen.
        if (mlist != (type.equals("0") ? list : passApproveList)) {
            // The other tab's rows are kept for it; the adapter may still hold them until the
            // shown tab's reply comes, so it is told of the change.
            noApproveAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter gets the field type so that rows render for the shown tab.
        noApproveAdapter.setRefreshDatas(mlist, this.type);
        refreshListView.setAdapter(noApproveAdapter);
        setEmptyLayout(mlist);
    }

    /**
     * Shows the empty view for a null or empty list, with text for the shown tab, and hides it
     * otherwise.
     */
    private void setEmptyLayout(List<ApproveAllBean.ListBean> mlist) {
        if (mlist != null && mlist.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            if (type.equals("0")) {
                emptyView.setTvDesc("暂无需要审批的订单");
            } else {
                emptyView.setTvDesc("暂无已审批的订单");
            }
        }
    }

    /**
     * 获取屏幕的宽高
     **/
    public void getScreenPixels() {
        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display's full width and height into screenW and screenH for setPopup.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
    }


    /**
     * The cancel button does nothing; confirming sends an approval through doApprove with 1.
     */
    public void doAgree(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定通过申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApprove(1, pos);
            }
        });
    }

    /**
     * Confirming sends a refusal through doApprove with -1.
     */
    public void doRefuse(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApprove(-1, pos);
            }
        });
    }

    /**
     * Only the sign of info matters: a negative value sends "N" with the refusal message, and any
     * other value, including 0, sends "Y" with the agreement message. For example, doApprove(-1,
     * 2) sends the order number of list.get(2) with result "N". The reason is always sent empty.
     */
    private void doApprove(int info, int pos) {
        final String str;
        if (info < 0) {
            str = "已拒绝申请";
        } else {
            str = "已同意申请";
        }

        Map<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        // The order is read from list when the request is built, so pos must be a valid index into
        // list at that moment.
        map.put("orderno", list.get(pos).getOrderno());
        map.put("result", info < 0 ? "N" : "Y");
        map.put("reason", "");

        RetrofitUtil.doPlaneApproveCommit(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                if (code == 200) {
                    // On code 200, the single-button dialog's button (the left one) reloads the
                    // pending tab with the current pageNum. This callback shows nothing for other
                    // codes or on failure.
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", str, new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getRequestNetWorkDatas("0");
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }


    /**
     * Train approvals go through commit with "Y", and its result string decides the message.
     */
    private void doAgreeTrain(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("Y", "", pos);
            }
        });
    }

    /**
     * Confirming sends "N" through commit with an empty reason.
     */
    private void doRefuseTrain(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("N", "", pos);
            }
        });
    }

    /**
     * Builds the same body as doApprove but takes the result as a string and sends it through
     * doTrainCommitApprove. The success text is the agreed message for "Y" and the refused message
     * for any other value.
     */
    private void commit(final String result, String reason, int pos) {
        Map<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("orderno", list.get(pos).getOrderno());
        map.put("result", result);
        map.put("reason", reason);

        RetrofitUtil.doTrainCommitApprove(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                if (code == 200) {
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", "已" + (result.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getRequestNetWorkDatas("0");
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }

    /**
     * Hotel approval follows the same confirm-then-send flow as doAgree, sending through
     * doApproveHotel.
     */
    public void doAgreeHotel(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定通过申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApproveHotel(1, pos);
            }
        });
    }

    /**
     * Confirming sends a hotel refusal through doApproveHotel with -1.
     */
    public void doRefuseHotel(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApproveHotel(-1, pos);
            }
        });
    }

    /**
     * Same body and sign rule as doApprove, but sent through doHotelCommitApprove.
     */
    private void doApproveHotel(int info, final int pos) {
        final String str;
        if (info < 0) {
            str = "已拒绝申请";
        } else {
            str = "已同意申请";
        }
        Map<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("orderno", list.get(pos).getOrderno());
        map.put("result", info < 0 ? "N" : "Y");
        map.put("reason", "");
        RetrofitUtil.doHotelCommitApprove(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                if (code == 200) {
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", str, new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getRequestNetWorkDatas("0");
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }

    //出差申请单
    private void doAgreeChuChai(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commitChuChai("Y", "", pos);
            }
        });
    }

    /**
     * Confirming sends "N" through commitChuChai with an empty reason.
     */
    public void doRefuseChuChai(final int pos) {
        DialogUtil.showDialog(this, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commitChuChai("N", "", pos);
            }
        });
    }

    /**
     * Same body and message rule as commit, but sent through doChuChaiCommitApprove.
     */
    private void commitChuChai(final String result, String reason, int pos) {
        Map<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("orderno", list.get(pos).getOrderno());
        map.put("result", result);
        map.put("reason", reason);

        RetrofitUtil.doChuChaiCommitApprove(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object o) {
                if (code == 200) {
                    DialogUtil.showDialog(ApproveAllActivity.this, "提示", "确定", "", "已" + (result.equals("Y") ? "同意" : "拒绝") + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getRequestNetWorkDatas("0");
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }


    /**
     * Rows come from the list for the shown tab, and the type prefixes the detail screens are
     * chosen by are checked in the same order in both tabs.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position < 0) {
            return;
        }
        if (type.equals("0")) {
            if (list.size() < position) {
                return;
            }
        } else {
            if (passApproveList.size() < position) {
                return;
            }
        }
        Class<?> clazz = null;
        String tag = "";
        String orderNo = "";
        Intent in = new Intent();

        // On the approved tab, each screen opened by class also gets "alapproved" set to true.
        if (!type.equals("0")) {
            tag = passApproveList.get(position).getType();
            orderNo = passApproveList.get(position).getOrderno();
            // Any type containing "air" opens the plane screen, which also receives the raw type
            // as "type".
            if (tag.contains("air")) {
                in.putExtra("type", passApproveList.get(position).getType());
                in.putExtra("alapproved", true);//已经审批过的订单
                clazz = PlaneApproveActivity.class;
            } else if (tag.equals("train") || tag.equals("traintp") || tag.equals("traingq")) {
                in.putExtra("alapproved", true);//已经审批过的订单
                clazz = TrainApproveActivity.class;
            } else if (tag.equals("newHotel")) {
                in.putExtra("alapproved", true);    //已经审批过的订单
                in.putExtra("from", true);
                // Inside this branch type is never "0", so t is always "apro"; the same line in
                // the pending branch always yields "wappro".
                String t = "0".equals(type) ? "wappro" : "apro";
                in.putExtra("tag", t);
                clazz = HotelOrderDetailActivity.class;
            } else if (tag.equals("appform")) {
                in.putExtra("alapproved", true);//已经审批过的订单
                clazz = ApplyNoDetailActivity.class;
            } else if ("taxi".equals(tag)) {
                // Taxi and expense rows open through their own launch helpers and return, so they
                // never get the shared extras below.
                CarOrderDetailActivity.launchByOrderNo(context, orderNo, ApproveAllActivity.class.getName(), CarOrderDetailActivity.PageType.APPROVE);
                return;
            } else if ("expense".equals(tag)) {
                H5Activity.launch(context, ApproveAllActivity.class.getName(), orderNo, H5Route.EXPENSE_ORDER_DETAIL);
                return;
            }
        } else {
            tag = list.get(position).getType();
            orderNo = list.get(position).getOrderno();
            if (tag.contains("air")) {
                in.putExtra("type", list.get(position).getType());
                clazz = PlaneApproveActivity.class;
            } else if (tag.equals("train") || tag.equals("traintp") || tag.equals("traingq")) {
                clazz = TrainApproveActivity.class;
            } else if (tag.equals("newHotel")) {
                in.putExtra("from", true);
                String t = "0".equals(type) ? "wappro" : "apro";
                in.putExtra("tag", t);
                clazz = HotelOrderDetailActivity.class;
            } else if (tag.equals("appform")) {
                clazz = ApplyNoDetailActivity.class;
            } else if ("taxi".equals(tag)) {
                CarOrderDetailActivity.launchByOrderNo(context, orderNo, ApproveAllActivity.class.getName(), CarOrderDetailActivity.PageType.APPROVE);
                return;
            } else if ("expense".equals(tag)) {
                H5Activity.launch(context, ApproveAllActivity.class.getName(), orderNo, H5Route.EXPENSE_ORDER_DETAIL);
                return;
            }
        }

        // An unmatched type leaves clazz null, so nothing opens; matched screens get the type as
        // "orderType" and the order number as "orderNo".
        if (clazz != null) {
            in.putExtra("orderType", tag);
            in.putExtra("orderNo", orderNo);
            in.setClass(this, clazz);
            startActivity(in);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every child is cast to RadioButton, so the group must contain only radio buttons.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            if (group.getChildAt(i).getId() == checkedId) {
                rb.setChecked(true);
                rb.setTextColor(Utils.getColor(R.color.colorPrimary));

                // The checked child's index picks the tab: index 0 gives "0" and any other index
                // gives "1". For example, checking the second button fetches page 1 of tab "1".
                if (i == 0) {
                    this.type = "0";
                } else {
                    this.type = "1";
                }
                pageNum = 1;
                mIsLoadMore = false;
                getRequestNetWorkDatas(this.type);
            } else {
                rb.setChecked(false);
                // Unchecked buttons get the light text color, and the checked one gets the primary
                // color.
                rb.setTextColor(Color.parseColor("#fefefe"));
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        mIsLoadMore = false;
        mIsFirst = true;
        getRequestNetWorkDatas(type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNum is incremented before the request and is rolled back if the request fails,
        // so the next load-more asks for that page again.
        pageNum++;
        mIsLoadMore = true;
        mIsFirst = true;
        getRequestNetWorkDatas(type);
    }

    private void updateViews() {
    }
}
