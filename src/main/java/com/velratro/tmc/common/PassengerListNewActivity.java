/*
 * Lists a company's staff as a department tree you can drill into, with employees loaded page by
 * page, and lets the user pick travellers to hand back to the calling screen. dealIntent reads the
 * caller's bundle to set the mode (fromFlag, isHeZhu, fromTripApply) and the selection cap
 * MAX_CHOSE. iniViews, iniAdapter and iniListener then build the screen and seed
 * choosedPassengerList. Department rows and breadcrumb titles change pid and reload from page 1
 * through getRequestDatas, whose success handler merges each page into lists.get(0) and re-marks
 * chosen people with initList. The employee list, the selected-people popup and EventBus edit
 * events all change the same choosedPassengerList and checked flags, and submit returns that list
 * with result code 10.
 */
package com.velratro.tmc.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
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
import com.velratro.tmc.base.MyList;
import com.velratro.tmc.common.adapter.DeptTitleAdapter;
import com.velratro.tmc.common.adapter.PassengerNewAdapter;
import com.velratro.tmc.common.adapter.PsgChosedListViewAdapter;
import com.velratro.tmc.common.bean.DeptTitleBean;
import com.velratro.tmc.common.bean.PassengerNewBean;
import com.velratro.tmc.personalcenter.bean.EditContastsEvent;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.train.bean.ComSettingBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ScreenUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.MyListView2;
import com.velratro.tmc.views.TitleView;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.my.lib.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 出行人列表界面
 */
public class PassengerListNewActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, DeptTitleAdapter
        .OnTitleItemClickListener, View.OnKeyListener {
    private ImageView ivBack;
    private EditText etSearch;
    private ImageView ivAddEmployee;//添加员工
    private TextView tvCancle;
    private SmartRefreshLayout refreshLayout;
    private ListView refreshListView;
    private RecyclerView titleRecyclerView;
    private EmptyView emptyView;
    private TextView tvSelectedNum;//已选择
    private TextView tvSubmit;//确定
    private LinearLayout llBottom;
    private LinearLayout llDialog;

    /**
     * Holds at most one ListBean in practice: index 0 carries the current level's departments
     * followed by its employees, and every click handler reads only lists.get(0).
     */
    private List<PassengerNewBean.ListBean> lists;
    /**
     * The shared selection. Employee clicks, the popup and the edit events all add or remove the
     * same UserBean objects whose checked flag the passenger list shows, so the flag and list
     * membership have to change together.
     */
    private ArrayList<UserBean> choosedPassengerList;
    /**
     * Breadcrumb of visited departments. Index 0 is the company, added with pid 0 on the first
     * successful load, and the last entry is the level shown now.
     */
    private List<DeptTitleBean> titleLists;
    private PopupWindow popupWindow;//已选列表购物车弹窗

    private PsgChosedListViewAdapter selectedAdapter;
    private PassengerNewAdapter passengerAdapter;//出行人列表适配器
    private DeptTitleAdapter deptTitleAdapter;

    /**
     * Page counter sent to the server. It is reset to 1 by refresh, search, department change and
     * edit events, and increased only by onLoadMore.
     */
    private int pagenum = 1;
    private int pagesize = 10;
    /**
     * True while a load-more request is in flight. It decides whether a success appends to lists
     * or replaces them, and whether a failure steps pagenum back.
     */
    private boolean mIsLoadMore = false;
    /**
     * Passed unchanged to MUtils.setErrorState on failure. It becomes true after the first
     * pull-to-refresh or load-more.
     */
    private boolean mIsFirst = false;
    /**
     * Department id sent as "pid". 0 is used for the company root, as seeded into the first
     * breadcrumb title.
     */
    private int pid = 0;
    private String keyword = "";
    private int holdPersions;//已选人数
    private boolean isSingleChose = false;//是否只能单选
    private String fromFlag = "";//根据哪个跳转过来的
    private LinearLayout llSelectedBottom;
    /**
     * Ids already used elsewhere, checked only in single-choice mode to block picking the same
     * person twice.
     */
    private String[] selectedIds;
    private List<UserBean> hotelShareRoomLists;//共住人的信息
    /**
     * One list per room. hotelRoomNo is the index of the room being edited, and on submit its slot
     * is replaced by choosedPassengerList.
     */
    private List<List<UserBean>> hotelTotalRoomDatas;//所有房间的住客信息
    private List<UserBean> commonPsgsLists;//乘车人信息
    private List<UserBean> allHotelPersonLists;// 酒店下单所有入住人列表信息 包含有共住人
    private List<UserBean> allTrainPersons;//出行单的火车出行人
    private List<UserBean> allPlanePersonFromTrip;// 出行单的机票出行人
    private boolean hotelbookpage;
    private boolean chuchaiNum;
    private int allowAddNum;//共用可预订的机票总人数，大于0
    private int hotelRoomNo;
    private int trainAllowAddNum;//火车可以选择的人，大于0
    private static final int MESSAGE_REQUEST = 3;
    /**
     * Holds the activity only weakly, so a queued MESSAGE_REQUEST cannot keep a finished activity
     * alive. onDestroy also drops pending messages.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Selection cap checked on each employee click unless chuchaiNum is set. It stays 9 when no
     * bundle is passed or fromFlag matches none of the known values.
     */
    private int MAX_CHOSE = 9;//最多选择9个人
    private TitleView titleView;
    private LinearLayout llTopTitle;//部门列表
    private boolean fromTripApply;//从在线申请列表跳转
    private boolean isHeZhu;// 是否是合住人
    private String partnerSelectRange; // 合住人的范围  0：全公司 1：登录人部门 2：出差单员工
    private String travleNo;// 合住人 选择合住人范围传递的参数

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for the one AppUtils builds before the activity uses any
        // resources.
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    /**
     * 根据屏幕高度计算每页条数
     */
    public void initPageSize() {
        // Sizes one page so the first request fills the list with a little spare. With density 3
        // and screen height 2340: itemHeight 180, tv 150, tvLable 135 and status bar 72 give
        // (2340-150-135-72-180)/180 = 10, plus 2 = 12 rows. The +0.5f rounds dp to the nearest
        // pixel.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;

        //itemHeight
        int itemHeight = (int) (60 * density + 0.5f);

        //去除的内容
        int tv = (int) (50 * density + 0.5f);
        int tvLable = (int) (45 * density + 0.5f);

        //状态栏高度
        int statusBarHeight = getStatusBarHeight(this);

        //非全面屏虚拟按键高度
        int navigationHeight = getNavigationBarHeight(this);
        int screenHeight = ScreenUtils.getScreenHeight();


        // navigationHeight is computed but does not take part in this formula.
        pagesize = ((screenHeight - tv - tvLable - statusBarHeight - itemHeight) / itemHeight) + 2;
    }

    private int getStatusBarHeight(Context mContext) {
        // Returns 0 when the platform defines no status_bar_height dimen, so the page size then
        // counts no status bar.
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取底部虚拟按键栏的高度
     *
     * @param ctx 上下文
     * @return 底部虚拟按键栏的高度
     */
    public static int getNavigationBarHeight(Context ctx) {
        // Stays 0 when hasNavBar reports no bar or the dimen is missing.
        int result = 0;
        if (hasNavBar(ctx)) {
            Resources res = ctx.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 检查是否存在虚拟按键栏
     *
     * @param context 上下文
     * @return true 存在，false 不存在
     */
    public static boolean hasNavBar(Context context) {
        // Reads the framework's config_showNavigationBar flag. The qemu.hw.mainkeys property then
        // overrides it: "1" forces false, "0" forces true, and any other value or null keeps the
        // resource value.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the framework flag, a device with no permanent menu key is taken to have an
            // on-screen bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        // android.os.SystemProperties is hidden API, so it is reached by reflection. Below SDK 19,
        // or on any Throwable, null comes back and hasNavBar keeps its own answer.
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_list_new);
        // The keyboard starts hidden, so etSearch does not pop it up as soon as the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        initPageSize();
        // Registration pairs with the unregister in onDestroy. Without it onRefreshEvent and
        // onRefreshListEvent never fire.
        EventBus.getDefault().register(this);

        // Order matters: dealIntent sets fromFlag, fromTripApply and isHeZhu, which iniViews and
        // iniAdapter read. iniAdapter creates lists and choosedPassengerList, which iniListener's
        // click handlers use.
        dealIntent();
        iniViews();
        iniAdapter();
        iniListener();
        // In trip-form mode the employees come only from the bundle, so nothing is requested here,
        // and refresh and load-more are turned into no-ops later.
        if (!fromTripApply) {
            if (!DeviceUtils.isNetworkConnected(this)) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setTvDesc("网络不给力，请检查您的网络");
            } else {
                emptyView.setVisibility(View.GONE);
                getRequestDatas();
            }
        }
    }

    private void dealIntent() {
        Intent intent = getIntent();
        // Every option comes from the "bundle" extra. Without it all fields keep their defaults
        // (fromFlag "", single choice off, cap 9).
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            isSingleChose = bundle.getBoolean("isSingle");
            fromFlag = bundle.getString("from", "train");
            chuchaiNum = bundle.getBoolean("chuchaiNum", false);
            commonPsgsLists = (List<UserBean>) bundle.getSerializable("commonPsgsLists");
            allowAddNum = bundle.getInt("allowAddSize", 0);
            trainAllowAddNum = bundle.getInt("trainAllowAddNum", 0);
            hotelbookpage = bundle.getBoolean("hotelbookpage");
            hotelRoomNo = bundle.getInt("hotelRoomNo");
            hotelShareRoomLists = (List<UserBean>) bundle.getSerializable("hotelShareRoomLists");
            hotelTotalRoomDatas = (List<List<UserBean>>) bundle.getSerializable("hotelTotalRoomDatas");
            fromTripApply = bundle.getBoolean("fromTripApply", false);
            allHotelPersonLists = (List<UserBean>) bundle.getSerializable("allHotelPersonLists");
            isHeZhu = bundle.getBoolean("isHeZhu", false);//是否是合住人
            // In isHeZhu mode the list always loads from the server (fromTripApply is forced off).
            // Every passed-in person whose F is null gets the Rz flag, so the lock that stops
            // removing Rz people protects them.
            if (isHeZhu) {
                // 合住人列表页面 展示三项特殊处理
                fromTripApply = false;
                for (UserBean bean : hotelShareRoomLists)
                    if (bean.getF() == null)
                        bean.setRz(true);

                for (UserBean bean : allHotelPersonLists)
                    if (bean.getF() == null)
                        bean.setRz(true);

                travleNo = bundle.getString("travleNo", null);
            }

            allTrainPersons = (List<UserBean>) bundle.getSerializable("allTrainPersons");
            allPlanePersonFromTrip = (List<UserBean>) bundle.getSerializable("allPlanePersonFromTrip");
            // Whatever the branch, the cap kept for air is allowAddNum when it lies between 1 and
            // 8 and 9 otherwise. For example allowAddNum 3 gives 3, while 0 or 12 give 9. The
            // train branch does the same with trainAllowAddNum.
            if (fromFlag.equals("air")) {
                if (allowAddNum > 0 && allowAddNum < 9) {
                    if (commonPsgsLists != null && commonPsgsLists.size() > 0) {
                        MAX_CHOSE = allowAddNum - commonPsgsLists.size();
                    }
                    MAX_CHOSE = allowAddNum;
                } else {
                    if (commonPsgsLists != null && commonPsgsLists.size() > 0) {
                        MAX_CHOSE = 9 - commonPsgsLists.size();
                    }
                    MAX_CHOSE = 9;
                }
            } else if (fromFlag.equals("train")) {
                if (trainAllowAddNum > 0 && trainAllowAddNum < 9) {
                    if (commonPsgsLists != null && commonPsgsLists.size() > 0) {
                        MAX_CHOSE = trainAllowAddNum - commonPsgsLists.size();
                    }
                    MAX_CHOSE = trainAllowAddNum;
                } else {
                    if (commonPsgsLists != null && commonPsgsLists.size() > 0) {
                        MAX_CHOSE = 9 - commonPsgsLists.size();
                    }
                    MAX_CHOSE = 9;
                }
            } else if (fromFlag.equals("hotel")) {
                // As many guests as the booking page's room holds; no cap when it passes none.
                MAX_CHOSE = bundle.getInt("holdPersions", Integer.MAX_VALUE);
            } else if (fromFlag.equals("taxi")) {
                //选择乘车人
                MAX_CHOSE = bundle.getInt("nums");
            }
            // The array is fetched as CharSequence[] and cast to String[], so the caller must have
            // stored a String[] under "selectedIds".
            selectedIds = (String[]) bundle.getCharSequenceArray("selectedIds");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending breadcrumb reloads are dropped before the handler reference is cleared, so a
        // late message cannot run after destruction.
        handler.removeMessages(MESSAGE_REQUEST);
        handler = null;
    }

    private void iniViews() {
        ivBack = (ImageView) findViewById(R.id.person_title_back);
        etSearch = (EditText) findViewById(R.id.et_psg_list_search);
        ivAddEmployee = (ImageView) findViewById(R.id.order_employee_add_iv);
        tvCancle = (TextView) findViewById(R.id.psg_list_cancle);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.lv_passenger_new_list_refresh);
        refreshListView = (ListView) findViewById(R.id.lv_passenger_new_list);
        titleRecyclerView = (RecyclerView) findViewById(R.id.passenger_deptname_horizontal_rv);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        // llSelectedBottom and llDialog bind the same view id, and only llDialog gets a click
        // listener.
        llSelectedBottom = (LinearLayout) findViewById(R.id.ll_person_click_show_dialog);
        tvSelectedNum = (TextView) findViewById(R.id.selected_person_num);
        tvSubmit = (TextView) findViewById(R.id.psg_list_sure);
        llBottom = (LinearLayout) findViewById(R.id.ll_Bg);
        llDialog = (LinearLayout) findViewById(R.id.ll_person_click_show_dialog);

        titleView = (TitleView) findViewById(R.id.from_trip_title);
        llTopTitle = (LinearLayout) findViewById(R.id.ll_top_title);

        ivBack.setOnClickListener(this);
        ivAddEmployee.setOnClickListener(this);
        llDialog.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        etSearch.setOnClickListener(this);
        etSearch.setOnKeyListener(this);
        tvCancle.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // May show the add-employee icon. The trip-form and isHeZhu branches below then adjust the
        // header.
        isShowAddicon();

        if (fromTripApply) {// 从出行单界面过来


            llTopTitle.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setTitle("员工信息");
            titleRecyclerView.setVisibility(View.GONE);
        }

        if (isHeZhu) {
            // The stored ComSettingBean supplies partnerSelectRange, which is also sent as the
            // travleNo filter condition in getRequestDatas. Values other than "0", "1" and "2"
            // leave the label text unchanged.
            MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> proconfvalue = SpUtil.getObject(Utils.getContext(),
                    ComSettingBean.class).getProductSet().getProconfValue();

            TextView textView = (TextView) findViewById(R.id.hezhuren);
            textView.setVisibility(View.VISIBLE);

            partnerSelectRange = proconfvalue.get("partnerSelectRange");
            switch (partnerSelectRange) {
                case "0":
                    textView.setText("合住人可选范围：全公司在职的员工");
                    break;
                case "1":
                    textView.setText("合住人可选范围：登录人本部门员工");
                    break;
                case "2":
                    textView.setText("合住人可选范围：出差单员工");
                    break;
            }
        }
    }

    private void isShowAddicon() {

        // The icon shows only when the stored user's addempflage is "1". With no stored user its
        // visibility is left as the layout sets it.
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        if (userBean != null) {
//            根据 addempflage 判断是否显示   添加员工图标
            if ("1".equals(userBean.getAddempflage())) {//1开启 0隐藏
                ivAddEmployee.setVisibility(View.VISIBLE);
            } else {
                ivAddEmployee.setVisibility(View.GONE);
            }
        }


    }

    private void dealEmpDatasFromTrip() {
        // Builds the single ListBean from the list the caller passed for this mode. It has an
        // empty department list, so every row is an employee and click positions map straight to
        // employee indexes. The hotel list is used only from the booking page.
        if (fromFlag.equals("hotel") && hotelbookpage) {
            if (allHotelPersonLists != null && allHotelPersonLists.size() > 0) {
                PassengerNewBean.ListBean listBean = new PassengerNewBean.ListBean();
                listBean.setDepartment(new ArrayList<PassengerNewBean.ListBean.DepartmentBean>());
                listBean.setEmployee(allHotelPersonLists);
                lists.add(listBean);
            }
        } else if (fromFlag.equals("train")) {
            if (allTrainPersons != null && allTrainPersons.size() > 0) {
                PassengerNewBean.ListBean listBean = new PassengerNewBean.ListBean();
                listBean.setDepartment(new ArrayList<PassengerNewBean.ListBean.DepartmentBean>());
                listBean.setEmployee(allTrainPersons);
                lists.add(listBean);
            }
        } else if (fromFlag.equals("air")) {
            if (allPlanePersonFromTrip != null && allPlanePersonFromTrip.size() > 0) {
                PassengerNewBean.ListBean listBean = new PassengerNewBean.ListBean();
                listBean.setDepartment(new ArrayList<PassengerNewBean.ListBean.DepartmentBean>());
                listBean.setEmployee(allPlanePersonFromTrip);
                lists.add(listBean);
            }
        }
        // initList re-marks people already in choosedPassengerList, so iniAdapter must seed that
        // list before calling here.
        if (lists.size() > 0) {
            initList(lists);
        }
    }

    private void iniAdapter() {
        lists = new ArrayList<>();
        choosedPassengerList = new ArrayList<>();
        // Seeding runs before dealEmpDatasFromTrip so that the rows built from the bundle come out
        // pre-checked.
        initChoosedList();
        selectedAdapter = new PsgChosedListViewAdapter(this, choosedPassengerList);
        if (fromTripApply) {
            dealEmpDatasFromTrip();
        }
        passengerAdapter = new PassengerNewAdapter(this, lists);
        refreshListView.setAdapter(passengerAdapter);
        titleLists = new ArrayList<>();
        deptTitleAdapter = new DeptTitleAdapter(this, (ArrayList<DeptTitleBean>) titleLists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        deptTitleAdapter.setOnTitleItemClickListener(this);
        passengerAdapter.setOnPassengerEditListener(new PassengerNewAdapter.OnPassengerEditListener() {
            @Override
            public void onEditInfo(final int position) {
                Intent intent = new Intent(PassengerListNewActivity.this, EditEmployeeInfoActivity.class);
                // Opens the editor for the employee at this index in the current level's employee
                // list. The edited result returns through onRefreshEvent.
                intent.putExtra("bean", (Serializable) lists.get(0).getEmployee().get(position));
                startActivity(intent);

            }
        });

        selectedAdapter.setOnEditClickListener(new PsgChosedListViewAdapter.OnEditClickListener() {
            @Override
            public void editClick(final int position) {
                Intent intent = new Intent(PassengerListNewActivity.this, EditEmployeeInfoActivity.class);
                intent.putExtra("bean", (Serializable) choosedPassengerList.get(position));
                startActivity(intent);
            }
        });
        tvSelectedNum.setText("已选择(" + choosedPassengerList.size() + ")");
        // Greys out or colours the submit button to match the starting selection count.
        setSureBg();
    }

    private void initChoosedList() {
        // The hotel booking page starts with the current room's guests, and every other mode
        // starts with the caller's commonPsgsLists. Each seeded bean is marked checked so the list
        // and its flags agree.
        if (fromFlag.equals("hotel") && hotelbookpage) {
            if (hotelShareRoomLists != null && hotelShareRoomLists.size() > 0) {
                for (UserBean bean : hotelShareRoomLists) {
                    bean.setChecked(true);
                    choosedPassengerList.add(bean);
                }
            }
        } else {
            if (commonPsgsLists != null && commonPsgsLists.size() > 0) {
                for (UserBean bean : commonPsgsLists) {
                    bean.setChecked(true);
                    choosedPassengerList.add(bean);
                }
            }
        }
    }

    private void iniListener() {
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are the department entries followed by the employees. With 3 departments,
                // positions 0 to 2 open a department and position 5 selects employee index 5 - 3 =
                // 2.
                if (lists == null || lists.size() <= 0)
                    return;
                int departmentSize = lists.get(0).getDepartment().size();
                if ((departmentSize > 0) && (position <= departmentSize - 1)) {
                    //点击部门，进入下级部门列表
                    PassengerNewBean.ListBean.DepartmentBean departmentBean = lists.get(0).getDepartment().get(position);
                    // Departments with neither sub-departments nor staff are ignored. Otherwise
                    // the breadcrumb grows, pid moves down one level, and paging resets before the
                    // reload.
                    if (departmentBean.isHasChildDept() || departmentBean.getStaffNum() > 0) {
                        titleLists.add(new DeptTitleBean(departmentBean.getName(), departmentBean.getId()));
                        deptTitleAdapter.refreshTitleDatas(titleLists);
                        titleRecyclerView.setAdapter(deptTitleAdapter);
                        titleRecyclerView.scrollToPosition(titleLists.size() - 1);
                        pid = departmentBean.getId();
                        lists.clear();
                        passengerAdapter.refreshDatas(lists);
                        refreshListView.setAdapter(passengerAdapter);
                        pagenum = 1;
                        mIsLoadMore = false;
                        getRequestDatas();
                    }
                } else {
                    //选择出行人
                    if (departmentSize != 0) {
                        position = position - departmentSize;
                    }
                    if (lists.get(0).getEmployee() != null && lists.get(0).getEmployee().size() > 0) {
                        UserBean userBean = lists.get(0).getEmployee().get(position);
                        // In single-choice mode, ids listed in selectedIds are refused before any
                        // other check.
                        if (isSingleChose) {
                            List<String> list = Arrays.asList(selectedIds);
                            if (list.contains(lists.get(0).getEmployee().get(position).getId() + "")) {
                                ToastUtils.showTextToast("不能选择重复入住人");
                                return;
                            }
                        }
//                            限制每个房间中已经选择过得入住人
                        if (fromFlag.equals("hotel") && hotelbookpage) {
                            // On the hotel booking page, a person found in any other room's list
                            // cannot be newly picked here. The !isChecked test still lets an
                            // already-checked person be unticked.
                            for (int i = 0; i < hotelTotalRoomDatas.size(); i++) {
                                List<UserBean> roomDatas = hotelTotalRoomDatas.get(i);
                                if (roomDatas != null && roomDatas.size() > 0) {
                                    for (UserBean b : roomDatas) {
                                        if (i != hotelRoomNo) {
                                            if (b.getId() == userBean.getId() && !userBean.isChecked()) {
                                                DialogUtil.showDialog(PassengerListNewActivity.this, "温馨提示", "确定", "", "此人已分配好房间，不能选择", null);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // At the cap, only adding is blocked and unticking is always allowed. With
                        // MAX_CHOSE 2 and two chosen, tapping a third unticked person shows the
                        // dialog and changes nothing. With chuchaiNum set the cap is a fixed 9
                        // instead.
                        if (!chuchaiNum) {
                            if (MAX_CHOSE <= choosedPassengerList.size()) {
                                if (!userBean.isChecked()) {
                                    DialogUtil.showDialog(PassengerListNewActivity.this, "温馨提示", "确定", "", fromFlag.equals("hotel") ? ("每间房最多可住" + MAX_CHOSE + "人") : "最多选择" + MAX_CHOSE + "位乘客", null);
                                    return;
                                }
                            }
                        } else {
                            if (9 <= choosedPassengerList.size()) {
                                if (!userBean.isChecked()) {
                                    DialogUtil.showDialog(PassengerListNewActivity.this, "温馨提示", "确定", "", "最多选择9个人", null);
                                    return;

                                }
                            }
                        }

                        // 合住人 特殊处理逻辑。

                        if (userBean.isRz() && hotelbookpage) {
                            DialogUtil.showDialog(PassengerListNewActivity.this, "温馨提示", "确定", "", "入住人不能删除", null);
                            return;
                        }

                        // The first person added to an empty selection gets the Rz flag. Removing
                        // someone with the Rz flag also unticks and drops every remaining person
                        // without it, walking backwards so removals do not shift unvisited
                        // indexes.
                        userBean.setChecked(!userBean.isChecked());
                        if (userBean.isChecked()) {
                            // 如果选择的第一个人，改第一个人为入住人
                            if (choosedPassengerList.size() == 0)
                                userBean.setRz(true);
                            choosedPassengerList.add(userBean);
                        } else {
                            //如果是删除的入住人
                            choosedPassengerList.remove(userBean);
                            if (userBean.isRz()) {
                                for (int i = choosedPassengerList.size() - 1; i >= 0; i--) {
                                    UserBean bean = choosedPassengerList.get(i);
                                    if (!bean.isRz()) {
                                        bean.setChecked(false);
                                        choosedPassengerList.remove(i);
                                    }
                                }
                            }
                        }
                        // Both adapters share the changed beans, so both are refreshed, along with
                        // the count label and the submit button.
                        passengerAdapter.notifyDataSetChanged();
                        selectedAdapter.notifyDataSetChanged();
                        tvSelectedNum.setText("已选择(" + choosedPassengerList.size() + ")");
                        setSureBg();
                    }
                }
            }
        });
        // The bottom selection bar is hidden while the soft keyboard is up and shown again when it
        // goes down.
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_psg_list_search:
                // Focusing the search box swaps the back arrow for a cancel button and hides the
                // add icon. setStates swaps them back.
                if (ivBack.getVisibility() == View.VISIBLE) {
                    ivBack.setVisibility(View.GONE);
                    tvCancle.setVisibility(View.VISIBLE);
                    ivAddEmployee.setVisibility(View.GONE);
                }
                break;
            case R.id.person_title_back:
                finish();
                break;

            case R.id.psg_list_cancle:
//                如果清空的文字不等于空
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    etSearch.setText("");
                    keyword = "";
                    pagenum = 1;
                    mIsLoadMore = false;
                    getRequestDatas();
                }
                setStates();
                break;
            case R.id.order_employee_add_iv:
                Intent intent1 = new Intent(this, AddEmployeeInfoActivity.class);
                intent1.putExtra("type", fromFlag);
                startActivity(intent1);
                break;
            case R.id.ll_person_click_show_dialog:
                // The popup opens only with at least one selection, and submit likewise does
                // nothing with an empty list.
                if (choosedPassengerList.size() > 0)
                    showPersonSelectedDialog(this, selectedAdapter);
                break;
            case R.id.psg_list_sure:
                if (choosedPassengerList.size() > 0) {
                    setResultAndFinish();
                }
                break;
        }
    }

    private void setStates() {
        // Toggles the header between the browse state (back arrow, add icon per isShowAddicon) and
        // the search state (cancel button, no add icon).
        if (ivBack.getVisibility() == View.GONE) {
            ivBack.setVisibility(View.VISIBLE);
            tvCancle.setVisibility(View.GONE);
            isShowAddicon();
        } else {
            ivBack.setVisibility(View.GONE);
            tvCancle.setVisibility(View.VISIBLE);
            ivAddEmployee.setVisibility(View.GONE);
        }
    }

    private void setResultAndFinish() {
        Intent intent = new Intent();
        // Hotel booking returns every room's list, with this room's slot replaced, plus the room
        // index. It is refused unless at least one chosen person has the Rz flag. Other modes
        // return just choosedPassengerList.
        if (fromFlag.equals("hotel") && hotelbookpage) {
            intent.putExtra("psgs", (Serializable) getNewRoomDatas());
            intent.putExtra("groupPosition", hotelRoomNo);

            boolean hasLandLord = false;
            for (UserBean bean : choosedPassengerList) {
                if (bean.isRz() == true) {//如果有入住人
                    hasLandLord = true;
                    break;
                }
            }
            if (!hasLandLord) {
                ToastUtil.show("没有选择入住人");
                return;
            }

        } else {
            intent.putExtra("psgs", choosedPassengerList);
        }

        // Result code 10 is what the caller receives in both branches.
        setResult(10, intent);
        finish();
    }

    /**
     * 获得最新的房间数据
     */
    private List<List<UserBean>> getNewRoomDatas() {
        // Replaces the slot at hotelRoomNo in place with the live choosedPassengerList. If
        // hotelRoomNo is out of range, the list is returned unchanged.
        for (int i = 0; i < hotelTotalRoomDatas.size(); i++) {
            if (i == hotelRoomNo) {
                hotelTotalRoomDatas.remove(i);
                hotelTotalRoomDatas.add(i, choosedPassengerList);
            }
        }
        return hotelTotalRoomDatas;
    }

    @Subscribe
    public void onRefreshEvent(OrderEmpEvent event) {
        // oldInfo carries the edited person's previous id as text. The old row is dropped, the
        // edited bean is appended to the current level, and it takes the old bean's place at the
        // same index in the selection.
        UserBean info = event.getInfo();
        String oldInfo = event.getOldInfo();
        if (info != null && oldInfo != null) {
            //点击确认按钮成功后刷新列表，查看更新
            for (int i = 0; i < lists.get(0).getEmployee().size(); i++) {
                if (Integer.parseInt(oldInfo) == lists.get(0).getEmployee().get(i).getId()) {
                    lists.get(0).getEmployee().remove(i);
                }
            }
            lists.get(0).getEmployee().add(info);
            if (choosedPassengerList.size() > 0) {
                for (int i = 0; i < choosedPassengerList.size(); i++) {
                    if (Integer.parseInt(oldInfo) == choosedPassengerList.get(i).getId()) {
                        choosedPassengerList.remove(i);
                        choosedPassengerList.add(i, info);
                    }
                }
            }
            // Outside trip-form mode, the list reloads from page 1 of the edited person's
            // department so that server data replaces the local patch.
            if (!fromTripApply) {
                mIsLoadMore = false;
                pagenum = 1;
                pid = info.getDeptid();
                getRequestDatas();
            }

        }

    }

    @Subscribe
    public void onRefreshListEvent(EditContastsEvent event) {
        // An event whose info is "1" reloads page 1 while keeping the current pid and keyword.
        if (event.getInfo().equals("1")) {
            mIsLoadMore = false;
            pagenum = 1;
            getRequestDatas();
        }
    }

    private void getRequestDatas() {
        Map<String, String> params = new HashMap();
        // The company id comes from the stored UserBean. Each request sends the current pid,
        // paging and keyword, so callers set those fields before calling.
        params.put("cid", String.valueOf(SpUtil.getObject(this, UserBean.class).getCompanyid()));
        params.put("pid", String.valueOf(pid));
        params.put("pagenum", String.valueOf(pagenum));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("keyword", keyword);

        if (isHeZhu) {
            // 合住人 列表
            params.put("f", String.valueOf(1));// 1=合住人
            if ("2".equals(partnerSelectRange) && StringUtil.isNotEmpty(travleNo))
                // 合住人的选择范围
                params.put("travleNo", travleNo);

            RetrofitUtil.getPassengerAndDeptPartner(this, AppUtils.getJson(params),
                    PassengerNewBean.class, new RetrofitUtil.OnResponse() {
                        @Override
                        public boolean onSuccess(ResponseOuterBean outerBean, int httpCode, String errorMsg, Object
                                result) {
                            getRequestDatasSuccess(outerBean, httpCode, errorMsg, result);
                            return true;
                        }

                        @Override
                        public boolean onFailed(Throwable t) {
                            MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                            // A failed load-more moves pagenum back, so the next attempt asks for
                            // the same page again.
                            if (mIsLoadMore) pagenum--;
                            return true;
                        }
                    });
        } else {
            RetrofitUtil.getPassengerAndDept(this, AppUtils.getJson(params), PassengerNewBean.class, new
                    RetrofitUtil.OnResponse() {
                        @Override
                        public boolean onSuccess(ResponseOuterBean outerBean, int httpCode, String errorMsg, Object
                                result) {
                            getRequestDatasSuccess(outerBean, httpCode, errorMsg, result);
                            return true;
                        }

                        @Override
                        public boolean onFailed(Throwable t) {
                            MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
                            if (mIsLoadMore) pagenum--;
                            return true;
                        }
                    });
        }
    }


    /***
     * 获取联系人请求成功
     */
    private void getRequestDatasSuccess(ResponseOuterBean outerBean, int httpCode, String errorMsg, Object result) {
        if (httpCode == 200) {
            PassengerNewBean bean = (PassengerNewBean) result;
            // A 200 response with no body shows the "no search results" text.
            if (bean == null) {
                setEmptyVisible(3);
                return;
            }
            emptyView.setVisibility(View.GONE);
            // Load-more ends with the server's has-next flag. A refresh ends, resets the
            // no-more-data state, and clears lists so the page replaces the old data.
            if (mIsLoadMore) {
                boolean isNoMoreData = !bean.isHasNextPage();
                refreshLayout.finishLoadMore(200, true, isNoMoreData);
            } else {
                refreshLayout.finishRefresh(200, true);
                refreshLayout.setNoMoreData(!bean.isHasNextPage());
                lists.clear();
            }


            // Each incoming employee's costId is filled from its costCode before the data is
            // merged.
            NiceUtil.forEach(bean.getList(), listBean -> NiceUtil.forEach(listBean.getEmployee(), userBean -> userBean.setCostId(userBean.getCostCode())));
            // lists is non-empty here only after a load-more. Departments are appended as they
            // come, but employees whose id is already present are dropped first. Old ids 1 and 2
            // with incoming 2 and 3 append only 3.
            if (lists.size() > 0) {
                //当前是部门列表
                lists.get(0).getDepartment().addAll(bean.getList().get(0).getDepartment());
                //当前是员工列表
                List<UserBean> newEmployees = bean.getList().get(0).getEmployee();
                List<UserBean> oldEmplloyees = lists.get(0).getEmployee();
                for (Iterator<UserBean> iterator = newEmployees.iterator(); iterator.hasNext(); ) {
                    UserBean newServiceBean = iterator.next();
                    for (UserBean oldServiceBean : oldEmplloyees) {
                        if (newServiceBean.getId() == oldServiceBean.getId()) {
                            iterator.remove();
                        }
                    }
                }
                lists.get(0).getEmployee().addAll(newEmployees);
            } else {
                lists.addAll(bean.getList());
            }

            // New and merged rows are re-marked from the selection before both adapters redraw.
            initList(lists);
            passengerAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
            // The company breadcrumb is added once, with pid 0, from the first page that arrives.
            if (titleLists.size() == 0) {
                titleLists.add(0, new DeptTitleBean(lists.get(0).getCompanyname(), 0));
                deptTitleAdapter.refreshTitleDatas(titleLists);
                titleRecyclerView.setAdapter(deptTitleAdapter);
            }
        } else {
            MUtils.setErrorState(pagenum, mIsFirst, emptyView, mIsLoadMore, refreshLayout);
            if (mIsLoadMore) pagenum--;
        }
    }

    private void initList(List<PassengerNewBean.ListBean> lists) {
        // Matches rows to selected beans with equals, then copies checked, F and Rz onto the row,
        // so rows reloaded from the server show the selection state kept locally.
        List<UserBean> employee = lists.get(0).getEmployee();
        for (int i = 0; i < employee.size(); i++) {
            for (int j = 0; j < choosedPassengerList.size(); j++) {
                UserBean eBean = employee.get(i);
                UserBean cBean = choosedPassengerList.get(j);
                if (eBean.equals(cBean)) {
                    eBean.setChecked(true);

                    eBean.setF(cBean.getF());
                    eBean.setRz(cBean.isRz());
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // In trip-form mode there is nothing to fetch, so the spinner is simply ended.
        if (!fromTripApply) {
            pagenum = 1;
            mIsLoadMore = false;
            mIsFirst = true;
            getRequestDatas();
        } else {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!fromTripApply) {
            // pagenum moves forward before the request; on failure it is passed to setErrorState
            // as it stands and then moved back.
            pagenum++;
            mIsLoadMore = true;
            mIsFirst = true;
            getRequestDatas();
        } else {
            refreshlayout.finishLoadMore();
        }

    }

    @Override
    public void onItemClickListener(View view, DeptTitleBean bean, int position) {
        // Tapping the last breadcrumb does nothing. Otherwise every title after the tapped one is
        // removed. With [company, A, B] and position 0 tapped, only the company remains, pid
        // becomes its pid, and the reload goes through the handler.
        if (titleLists.size() == position + 1) {
            //如果部门和当前的部门列表一样，不做处理
        } else {
            for (int i = titleLists.size() - 1; i >= 0; i--) {
                if (i > position) {
                    titleLists.remove(i);
                }
            }
            deptTitleAdapter.refreshTitleDatas(titleLists);
            titleRecyclerView.setAdapter(deptTitleAdapter);
            titleRecyclerView.scrollToPosition(titleLists.size() - 1);
            pid = bean.getTitlePid();
            handler.sendEmptyMessage(MESSAGE_REQUEST);
        }
    }


    private void setEmptyVisible(int type) {
        // Type 1 is the network message, 2 the load failure and 3 no results. Any type shows the
        // empty view, and only these three change its text.
        if (type == 1) {
            emptyView.setTvDesc("网络不给力，请检查您的网络");
        } else if (type == 2) {
            emptyView.setTvDesc("数据加载失败");
        } else if (type == 3) {
            emptyView.setTvDesc("暂无搜索结果~~");
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setSureBg() {
        // The submit button is drawn active only while something is selected, matching onClick,
        // which ignores it when the list is empty.
        if (choosedPassengerList.size() > 0) {
            tvSubmit.setBackgroundColor(Utils.getColor(R.color.text_color_d21478));
            tvSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvSubmit.setBackgroundColor(Color.parseColor("#cccccc"));
            tvSubmit.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void showPersonSelectedDialog(Context context, final PsgChosedListViewAdapter adapter) {
        View shareView = LayoutInflater.from(context).inflate(R.layout.layout_person_selected_dialog, null);
        // Outside touch plus focus, with a background set, lets a tap outside or Back close the
        // popup.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部可关闭，并获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // The window returned here has its alpha put back to 1.0 in the dismiss listener.
        final Window window = DialogUtil.dimWindows(context);

        TextView tv_empty_select = (TextView) shareView.findViewById(R.id.clear_person_selected_list_tv);

        MyListView2 lv = (MyListView2) shareView.findViewById(R.id.lv_selected_person);
        ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
        // The list is fixed at 260dp tall, however many people are selected.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, context.getResources().getDisplayMetrics());
        layoutParams.height = px;
        lv.setLayoutParams(layoutParams);
        if (choosedPassengerList.size() > 0) {
            tv_empty_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clear-all empties the selection, unticks every row of the current level,
                    // refreshes both adapters and the counters, and closes the popup.
                    choosedPassengerList.clear();
                    if (lists != null && lists.size() > 0) {
                        for (int i = 0; i < lists.get(0).getEmployee().size(); i++) {
                            lists.get(0).getEmployee().get(i).setChecked(false);
                        }
                    }
                    selectedAdapter.notifyDataSetChanged();
                    passengerAdapter.notifyDataSetChanged();
                    tvSelectedNum.setText("已选择(" + choosedPassengerList.size() + ")");
                    setSureBg();
                    popupWindow.dismiss();
                }
            });
        }


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (choosedPassengerList != null && choosedPassengerList.size() > 0) {
                    UserBean userBean = choosedPassengerList.get(position);
                    // 合住人 特殊处理逻辑。
                    if (userBean.isRz() && hotelbookpage) {
                        DialogUtil.showDialog(PassengerListNewActivity.this, "温馨提示", "确定", "", "入住人不能删除", null);
                        return;
                    }
                    userBean.setChecked(false);
                    if (lists != null && lists.size() > 0) {
                        // The matching row in the current level is unticked through indexOf
                        // (equals). A selected person from another department has no row here, so
                        // only the bean itself is unticked.
                        int index = lists.get(0).getEmployee().indexOf(userBean);
                        if (index != -1) {
                            lists.get(0).getEmployee().get(index).setChecked(false);
                        }
                    }
                    choosedPassengerList.remove(position);
                    // 如果删除到了入住人
                    if (userBean.isRz()) {
                        for (int i = choosedPassengerList.size() - 1; i >= 0; i--) {
                            UserBean bean = choosedPassengerList.get(i);
                            if (!bean.isRz()) {
                                bean.setChecked(false);
                                choosedPassengerList.remove(i);
                            }
                        }
                    }
                    selectedAdapter.notifyDataSetChanged();
                    passengerAdapter.notifyDataSetChanged();
                    // The popup closes once the last person is removed.
                    if (choosedPassengerList.size() < 1)
                        popupWindow.dismiss();
                    tvSelectedNum.setText("已选择(" + choosedPassengerList.size() + ")");
                    setSureBg();
                }
            }
        });

        // The popup is anchored at the bottom of the screen via llBottom. The adapter is attached
        // after showing.
        popupWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
        lv.setAdapter(adapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams w = window.getAttributes();
                w.alpha = 1.0f;
                window.setAttributes(w);
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up half of Enter triggers a search, so one press sends one request. The
        // untrimmed text becomes the keyword, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            //回车键事件  搜索
            keyword = etSearch.getText().toString();
            pagenum = 1;
            mIsLoadMore = false;
            getRequestDatas();
            return true;
        }
        return false;
    }

    private static class MyHandler extends Handler {
        private WeakReference<PassengerListNewActivity> reference;

        public MyHandler(PassengerListNewActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected activity means the message arrived too late and is ignored.
            if (reference.get() == null)
                return;
            if (msg.what == MESSAGE_REQUEST) {
                // Empties the shown level, resets paging and requests the department whose pid the
                // breadcrumb click just set.
                reference.get().lists.clear();
                reference.get().passengerAdapter.refreshDatas(reference.get().lists);
                reference.get().refreshListView.setAdapter(reference.get().passengerAdapter);
                reference.get().pagenum = 1;
                reference.get().mIsLoadMore = false;
                reference.get().getRequestDatas();
            }
        }
    }

}
