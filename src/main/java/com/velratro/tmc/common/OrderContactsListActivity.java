/*
 * Lets the user pick travellers from a paged, searchable contacts list and hands the selection
 * back to the calling screen with result code 43. initData reads the caller's bundle and sets the
 * selection cap. setViews seeds chooseContactsLists with people already chosen. getRequestDatas
 * loads pages into userbeanLists and marks rows whose id is already selected. Row taps, the bottom
 * popup of chosen people and edit events each keep chooseContactsLists, the beans' checked flags,
 * both adapters and the "已选择(n)" count in step. For a hotel booking, the chosen list replaces one
 * room inside the full room data before it is returned.
 */
package com.velratro.tmc.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.adapter.ChosedListPopuAdapter;
import com.velratro.tmc.common.bean.ConstactsBookListBean;
import com.velratro.tmc.personalcenter.adapter.OrderConstactsListAdapter;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.MyListView2;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is itself the listener for clicks, list rows, pull-to-refresh, load-more and search
 * keys, so each handler below branches on the view id or event.
 */
public class OrderContactsListActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener,
        OnRefreshListener, AdapterView.OnItemClickListener, View.OnKeyListener {
    private ImageView ivBack;//返回按钮
    private ImageView addConstactsIv;//增加按钮
    private EditText etSearch;//搜索框
    private TextView tvCancle;//取消按钮
    private SmartRefreshLayout refreshLayout;
    private ListView refreshListView;
    private LinearLayout llBottom;
    private OrderConstactsListAdapter adapter;
    /**
     * People already chosen on the calling page; they seed the selection unless the hotel booking
     * page passed room data.
     */
    private List<UserBean> commonPsgLists;
    /**
     * Starts at 1 and goes back to 1 on refresh, search, cancel and edit events.
     */
    private int pageNum = 1;//页码
    private String keyword = "";//关键词
    /**
     * Caps passed by the caller for air and train; initData turns them into MAX_CHOSE.
     */
    private int allowAddNum;
    private int trainAllowAddNum;

    /**
     * Decides whether a response appends rows (load-more) or replaces them (refresh), and whether
     * a failure moves pageNum back.
     */
    private boolean mIsLoadMore = false;
    /**
     * Set to true once the user refreshes or loads more, and handed to MUtils.setErrorState with
     * each failure.
     */
    private boolean mIsFirst = false;

    private LinearLayout lldialog;
    private TextView tvSelectedNum, tvSure;
    private ChosedListPopuAdapter popuAdapter;
    private PopupWindow popupWindow;
    private EmptyView emptyView;
    /**
     * Defaults to 5 and is overwritten in initData according to fromFlag; onItemClick refuses new
     * picks once chooseContactsLists reaches it.
     */
    private int MAX_CHOSE = 5;
    private String fromFlag = "";

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<UserBean> userbeanLists;
    // 保存选中的常旅列表
    private ArrayList<UserBean> chooseContactsLists;

    /**
     * Together with fromFlag "hotel", turns on room mode: the seed comes from this room's
     * occupants, people in other rooms are blocked, and all rooms are returned.
     */
    private boolean hotelbookpage;

    /**
     * Index of the room being filled inside hotelTotalRoomDatas; also sent back as
     * "groupPosition".
     */
    private int hotelRoomNo;
    private List<UserBean> hotelShareRoomLists;//传过来的本房间同住人员
    private List<List<UserBean>> hotelTotalRoomDatas;//传过来的所有的房间数据


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_contacts_list;
    }

    @Override
    protected void initData() {
        // Registering here and unregistering in onDestroy means onRefreshInfoEvent receives
        // OrderEmpEvent only while this activity exists.
        EventBus.getDefault().register(this);
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            commonPsgLists = (List<UserBean>) bundleExtra.getSerializable("commonPsgLists");

            // A missing flag falls back to "train", so that case gets the train cap.
            fromFlag = bundleExtra.getString("from","train");//train,air,hotel
            allowAddNum = bundleExtra.getInt("allowAddSize", 0);             //可选常旅数量
            trainAllowAddNum = bundleExtra.getInt("trainAllowAddNum",0);  //代表火车允许添加的乘客数量
            hotelbookpage = bundleExtra.getBoolean("hotelbookpage");//是否是酒店预订页过来的
            hotelRoomNo = bundleExtra.getInt("hotelRoomNo");//本房号
            hotelShareRoomLists = (List<UserBean>) bundleExtra.getSerializable("hotelShareRoomLists");//房间已存在的乘客
            hotelTotalRoomDatas = (List<List<UserBean>>) bundleExtra.getSerializable("hotelTotalRoomDatas");//所有房间的数据

            // Any flag other than the three below, or a missing bundle, keeps the default cap of
            // 5.
            if (fromFlag.equals("air")) {
                // Air uses allowAddSize only when it is between 1 and 8. For example, 3 gives
                // MAX_CHOSE 3, while 0 or 12 gives 9.
                if (allowAddNum > 0 && allowAddNum < 9) {
                    if (commonPsgLists != null && commonPsgLists.size() > 0) {
                        int leftNum = allowAddNum - commonPsgLists.size();
                    }
                    MAX_CHOSE = allowAddNum;
                } else {
                    if (commonPsgLists != null && commonPsgLists.size() > 0) {
                        int leftNum = 9 - commonPsgLists.size();
                    }
                    MAX_CHOSE = 9;
                }
            } else if (fromFlag.equals("train")) {
                // Train uses trainAllowAddNum only when it is between 1 and 4. For example, 2
                // gives MAX_CHOSE 2, while 0 gives 5.
                if (trainAllowAddNum  > 0 && trainAllowAddNum  < 5) {
                    if (commonPsgLists != null && commonPsgLists.size() > 0) {
                        int leftNum = trainAllowAddNum - commonPsgLists.size();
                    }
                    MAX_CHOSE = trainAllowAddNum;
                } else {
                    if (commonPsgLists != null && commonPsgLists.size() > 0) {
                        int leftNum = 5 - commonPsgLists.size();
                    }
                    MAX_CHOSE = 5;
                }
            }else if(fromFlag.equals("hotel")){
                // As many guests as the booking page's room holds; no cap when it passes none.
                MAX_CHOSE = bundleExtra.getInt("holdPersions", Integer.MAX_VALUE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.order_contacts_title_back);
        addConstactsIv = (ImageView) findViewById(R.id.order_contacts_add_iv);
        etSearch = (EditText) findViewById(R.id.order_et_contacts_list_search);
        tvCancle = (TextView) findViewById(R.id.order_contacts_list_cancle);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.order_constacts_list_refresh);
        refreshListView = (ListView) findViewById(R.id.order_constacts_refresh_listview);

        llBottom = (LinearLayout) findViewById(R.id.ll_Bg);
        lldialog = (LinearLayout) findViewById(R.id.ll_person_click_show_dialog);
        tvSelectedNum = (TextView) findViewById(R.id.selected_person_num);
        tvSure = (TextView) findViewById(R.id.psg_list_sure);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
    }


    @Override
    protected void setViews() {
        // Both lists are created before the adapters, which are built over them, and getStates
        // fills chooseContactsLists before the count and button colour are set.
        userbeanLists  = new ArrayList<>();
        chooseContactsLists  = new ArrayList<>();
       getStates();
        adapter = new OrderConstactsListAdapter(this, userbeanLists);
        refreshListView.setAdapter(adapter);
        popuAdapter = new ChosedListPopuAdapter(this, chooseContactsLists);
        tvSelectedNum.setText("已选择(" + chooseContactsLists.size() + ")");
       setSureBg();
    }

   /**
    * Marks each passed-in bean checked and adds it to the selection. Room mode uses
    * hotelShareRoomLists and every other case uses commonPsgLists. A null or empty source leaves
    * the selection empty.
    */
   private void  getStates(){
       if(fromFlag.equals("hotel") && hotelbookpage ){
          if(hotelShareRoomLists !=null && hotelShareRoomLists.size() > 0){
              for(UserBean userBean : hotelShareRoomLists){
                  userBean.setChecked(true);
                  chooseContactsLists.add(userBean);
              }
          }
       }else{
           if(commonPsgLists !=null && commonPsgLists.size() > 0){
               for(UserBean userBean : commonPsgLists){
                   userBean.setChecked(true);
                   chooseContactsLists.add(userBean);
               }
           }
       }
   }


    /**
     * Uses the submit colour when anything is chosen and grey otherwise; the psg_list_sure click
     * also does nothing while the selection is empty.
     */
    private void setSureBg(){
        if (chooseContactsLists.size() > 0) {
            tvSure.setBackgroundColor(Utils.getColor(R.color.btnSubmit));
            tvSure.setTextColor(Color.parseColor("#ffffff"));

        } else {
            tvSure.setBackgroundColor(Color.parseColor("#cccccc"));
            tvSure.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    protected void initListener() {
        // Hides the bottom selection bar while the soft keyboard is up and shows it again when the
        // keyboard goes down.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                llBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                llBottom.setVisibility(View.VISIBLE);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        ivBack.setOnClickListener(this);
        refreshListView.setOnItemClickListener(this);
        addConstactsIv.setOnClickListener(this);

        etSearch.setOnKeyListener(this);
        etSearch.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        lldialog.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        popuAdapter.setOnEditClickListener(new ChosedListPopuAdapter.OnEditClickListener() {
            @Override
            public void editClick(int pos) {
                Intent intent = new Intent(OrderContactsListActivity.this, EditEmployeeInfoActivity.class);
                // pos indexes the popup's list, so the bean is taken from chooseContactsLists.
                intent.putExtra("bean", chooseContactsLists.get(pos));
                intent.putExtra("fromContactListsPage", true);
                startActivity(intent);
            }
        });
        adapter.setOnContastsEditListener(new OrderConstactsListAdapter.OnContastsEditListener() {
            @Override
            public void onEditClick(int pos) {
                Intent intent = new Intent(OrderContactsListActivity.this, EditEmployeeInfoActivity.class);
                // Here pos indexes the main list rows, so the bean comes from userbeanLists.
                intent.putExtra("bean", userbeanLists.get(pos));
                intent.putExtra("fromContactListsPage", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_contacts_title_back:
                finish();
                break;
            // Tapping the search box switches the title bar into search mode only when the back
            // icon is visible, that is, when search mode is not already on.
            case R.id.order_et_contacts_list_search:  //touch到搜索框
                if (ivBack.getVisibility() == View.VISIBLE) {
                    setStates();
                }
                break;
            case R.id.order_contacts_list_cancle:
                // Cancel drops the keyword and reloads page 1 as a fresh refresh, then setStates
                // switches the title bar back because the back icon is hidden at this point.
                etSearch.setText("");
                keyword = "";
                pageNum = 1;
                mIsLoadMore = false;
                getRequestDatas();
                setStates();
                break;
            case R.id.ll_person_click_show_dialog:
                // The popup of chosen people opens only when at least one is chosen.
                if (chooseContactsLists.size() > 0) {
                    showPersonSelectedDialog(this, popuAdapter);
                }
                break;
            case R.id.psg_list_sure:
                if (chooseContactsLists.size() > 0) {
                    Intent intent = new Intent();
                    // Room mode returns every room, with this room's entry replaced by the
                    // selection, plus the room index; otherwise only the chosen list is returned.
                    if(fromFlag.equals("hotel") && hotelbookpage){
                        intent.putExtra("contactsLists",(Serializable) getNewRoomDatas());
                        intent.putExtra("groupPosition", hotelRoomNo);
                    }else{
                        intent.putExtra("contactsLists", chooseContactsLists);
                    }
                    // The caller receives this result code together with the "contactsLists"
                    // extra.
                    setResult(43, intent);
                    finish();
                }
                break;
        }
    }




    /**
     * Replaces the entry at hotelRoomNo with chooseContactsLists in place and returns the same
     * outer list. For example, with three rooms and hotelRoomNo 1, entries 0 and 2 stay as they
     * were and entry 1 becomes the selection. An index outside the list changes nothing.
     */
    private List<List<UserBean>> getNewRoomDatas(){
        for(int i = 0 ; i < hotelTotalRoomDatas.size();i++){// 房间的
            if(i == hotelRoomNo){
                hotelTotalRoomDatas.remove(i);
                hotelTotalRoomDatas.add(i,chooseContactsLists);
            }
        }
        return hotelTotalRoomDatas;
    }




    /**
     * Switches between the normal title bar (back visible) and search mode (cancel visible, add
     * icon hidden), using the back icon's visibility as the current state.
     */
    private void setStates() {
        if (ivBack.getVisibility() == View.GONE) {
            ivBack.setVisibility(View.VISIBLE);
            tvCancle.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.GONE);
            tvCancle.setVisibility(View.VISIBLE);
            addConstactsIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {
        // When offline, shows empty state 1 and sends no request.
        if(DeviceUtils.isNetworkConnected(this)) {
            emptyView.setVisibility(View.GONE);
            getRequestDatas();
        }else {
            MUtils.setEmptyVisible(1,emptyView);
        }
    }

    private void getRequestDatas() {
        Map<String, String> params = new HashMap<>();
        // Company id and employee id come from the UserBean stored through SpUtil; the request
        // also sends the page number, an empty pagesize and the current keyword.
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        params.put("cid", String.valueOf(userBean.getCompanyid()));
        params.put("empid", String.valueOf(userBean.getId()));
        params.put("pagenum", String.valueOf(pageNum));
        params.put("pagesize", "");
        params.put("keyword", keyword);
        RetrofitUtil.getContactsList(context, AppUtils.getJson(params), ConstactsBookListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean entity, int responseCode, String msg, Object object) {
                // Only code 200 counts as success; any other code takes the same error path as a
                // failed call.
                if (responseCode == 200) {
                    ConstactsBookListBean data = (ConstactsBookListBean) object;

                    // An empty page ends the refresh or load-more animation and shows the empty
                    // view. A refresh also clears the old rows.
                    if (data != null && data.getList().size() > 0) {
                        emptyView.setVisibility(View.GONE);

                        if (mIsLoadMore) {
                            // The third argument marks the list as having no more data when the
                            // server reports no next page.
                            refreshLayout.finishLoadMore(200, true, !data.isHasNextPage());
                        } else {
                            refreshLayout.finishRefresh(200, true);
                            refreshLayout.setNoMoreData(!data.isHasNextPage());
                            // A refresh clears the old rows before the new page is added, while
                            // load-more keeps them and appends.
                            userbeanLists.clear();
                        }

                        // Each new bean gets its costId copied from costCode before it becomes a
                        // row.
                        NiceUtil.forEach(data.getList(), o -> o.setCostId(o.getCostCode()));

                        userbeanLists.addAll(data.getList());
                        // Reloaded beans are new objects, so initList marks the checked flag again
                        // for rows whose id is already in the selection.
                        initList(userbeanLists);
                        adapter.notifyDataSetChanged();
                        popuAdapter.notifyDataSetChanged();

                    } else {
                        if (mIsLoadMore) {
                            // An empty load-more page ends loading with the no-more-data flag set
                            // and keeps the rows already shown.
                            refreshLayout.finishLoadMore(200, true, true);
                        } else {
                            refreshLayout.finishRefresh(200, true);
                            userbeanLists.clear();
                            adapter.notifyDataSetChanged();
                        }
                        MUtils.setEmptyVisible(3, emptyView);
                    }
                } else {
                    MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                    // Load-more advanced pageNum before sending, so it is moved back and the next
                    // load-more asks for the same page. For example, page 2 loaded, load-more sets
                    // 3, the call fails, and pageNum returns to 2.
                    if (mIsLoadMore) pageNum--;
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                MUtils.setErrorState(pageNum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                if (mIsLoadMore) pageNum--;
                return true;
            }
        });
    }

    /**
     * Compares ids as strings for every row against every chosen person. It only ever sets the
     * checked flag to true and never clears it.
     */
    private void initList(List<UserBean> userBeanList) {
        for (int i = 0; i < userBeanList.size(); i++) {
            for (int j = 0; j < chooseContactsLists.size(); j++) {
                if (String.valueOf(userBeanList.get(i).getId())
                        .equals(String.valueOf(chooseContactsLists.get(j).getId()))) {
                    userBeanList.get(i).setChecked(true);
                }
            }
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down always reloads from page 1 and replaces the rows.
        pageNum = 1;
        mIsLoadMore = false;
        mIsFirst = true;
        getRequestDatas();
    }

    // 上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request goes out. MUtils receives that value, and a
        // failed load-more moves pageNum back.
        pageNum++;
        mIsLoadMore = true;
        mIsFirst = true;
        getRequestDatas();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes userbeanLists directly, since the list view has no header rows added
        // here.
        UserBean clickedUserBean = userbeanLists.get(position);//酒店 首先检索元数据，查看这个成员是不是已经在某个房间内了

        // In room mode, a person found in any other room cannot be newly picked, but a row that is
        // already checked can still be unchecked.
        if(fromFlag.equals("hotel") && hotelbookpage ){
            for(int i = 0 ; i < hotelTotalRoomDatas.size();i++){// 房间的
                List<UserBean> allPaopleInOneRoom = hotelTotalRoomDatas.get(i);
                if(allPaopleInOneRoom !=  null && allPaopleInOneRoom.size() > 0){
                    for(UserBean userBean : allPaopleInOneRoom){ // 每个房间内的
                        if(i != hotelRoomNo && userBean.getId() == clickedUserBean.getId()){
                            if(!clickedUserBean.isChecked()){
                                DialogUtil.showDialog(this,"温馨提示","确定","","此人已分配好房间，不能选择",null);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The cap only blocks adding. For example, with MAX_CHOSE 5 and five chosen, tapping an
        // unchecked row shows the dialog, while tapping a checked row removes it.
        if (MAX_CHOSE <= chooseContactsLists.size() && !clickedUserBean.isChecked()) {
            DialogUtil.showDialog(this, "温馨提示", "确定", "", fromFlag.equals("hotel")?("每间房最多可住" + MAX_CHOSE + "人"):(("最多选择" + MAX_CHOSE + "位乘客")), null);
            return;
        }
        clickedUserBean.setChecked(!clickedUserBean.isChecked());
        if (clickedUserBean.isChecked()) {
            chooseContactsLists.add(clickedUserBean);
        } else {
            // List.remove(Object) drops the first element equal to the clicked bean under
            // UserBean.equals.
            chooseContactsLists.remove(clickedUserBean);
        }
        adapter.notifyDataSetChanged();
        popuAdapter.notifyDataSetChanged();

        tvSelectedNum.setText("已选择(" + chooseContactsLists.size() + ")");
       setSureBg();
    }

    /**
     * 返回列表中已选中的常旅人
     *
     * @param userBeanList 常旅人的list
     */
    private List<UserBean> getChoosePsgs(List<UserBean> userBeanList) {
        List<UserBean> chosedLists = new ArrayList<>();
        if (userBeanList != null && userBeanList.size() > 0) {
            for (UserBean userbean : userBeanList) {
                if (userbean.isChecked()) {
                    chosedLists.add(userbean);
                }
            }
        }

        return chosedLists;
    }

    @Subscribe
    public void onRefreshInfoEvent(OrderEmpEvent event) {
        UserBean newUserBean = event.getInfo();
        String oldStaffId = event.getOldInfo();
        if (newUserBean != null && oldStaffId != null) {
            for (int i = 0; i < userbeanLists.size(); i++) {
                if (Integer.parseInt(oldStaffId) == userbeanLists.get(i).getId()) {
                    userbeanLists.remove(i);
                }
            }

            // The new bean goes to the end of the rows; the reload that follows clears and refills
            // them anyway.
            userbeanLists.add(newUserBean);


            if (chooseContactsLists.size() > 0) {
                for (int j = 0; j < chooseContactsLists.size(); j++) {
                    if (Integer.parseInt(oldStaffId) == chooseContactsLists.get(j).getId()) {
                        chooseContactsLists.remove(j);
                        // In the selection, the replacement keeps the old person's position.
                        chooseContactsLists.add(j, newUserBean);
                    }
                }
            }
            mIsLoadMore = false;
            // pageNum is reset, so this refresh reloads from page 1 and load-more continues from
            // there.
            pageNum = 1;
            getRequestDatas();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of Enter starts a search and is consumed; other keys return false so
        // the EditText handles them normally.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            // The keyword is trimmed, and a blank one still sends a request for the unfiltered
            // list.
            keyword = etSearch.getText().toString().trim();
            pageNum = 1;
            mIsLoadMore = false;
            getRequestDatas();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each call builds a new popup that lists chooseContactsLists through popuAdapter and dims the
     * activity window, and the window's alpha is restored to 1.0 on dismiss.
     */
    public void showPersonSelectedDialog(Context context, ChosedListPopuAdapter popuAdapter) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_person_selected_dialog, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        final Window window = DialogUtil.dimWindows(context);
        TextView tvClear = (TextView) contentView.findViewById(R.id.clear_person_selected_list_tv);
        MyListView2 lvSelectedPerson = (MyListView2) contentView.findViewById(R.id.lv_selected_person);

        // The clear action is only wired up when there is something to clear.
        if (chooseContactsLists.size() > 0) {
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing empties the selection and unchecks every loaded row, so both lists
                    // agree again.
                    chooseContactsLists.clear();
                    if(userbeanLists != null && userbeanLists.size() > 0){
                        for(int i = 0 ; i < userbeanLists.size();i++){
                            userbeanLists.get(i).setChecked(false);
                        }
                    }
                    // The field is used here; onClick passes this same adapter in as the
                    // parameter.
                    OrderContactsListActivity.this.popuAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    tvSelectedNum.setText("已选择(" + chooseContactsLists.size() + ")");
                   setSureBg();
                    popupWindow.dismiss();
                }
            });
        }
        lvSelectedPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the popup list, which is chooseContactsLists itself.
                UserBean selectPerson = chooseContactsLists.get(position);
                selectPerson.setChecked(false);

                for(int i = 0 ; i< userbeanLists.size();i++){
                    // The list row is matched by id, as in initList.
                    if(String.valueOf(selectPerson.getId()).equals(String.valueOf(userbeanLists.get(i).getId()))){
                        userbeanLists.get(i).setChecked(false);
                    }
                }
                chooseContactsLists.remove(position);

                OrderContactsListActivity.this.popuAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                // Removing the last chosen person closes the popup, since there is nothing left to
                // show.
                if (chooseContactsLists.size() < 1) {
                    popupWindow.dismiss();
                }
                tvSelectedNum.setText("已选择(" + chooseContactsLists.size() + ")");
               setSureBg();
            }
        });

        // Shown at the bottom of the screen, using the bottom bar's window; the adapter is
        // attached after showing.
        popupWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);

        lvSelectedPerson.setAdapter(popuAdapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当popwindow消失时恢复之前的透明度
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.0f;
                window.setAttributes(layoutParams);
            }
        });
    }


}
