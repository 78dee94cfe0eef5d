/*
 * A base fragment that runs one tab of the flight search form, holding the chosen cities and days
 * in fields that survive view rebuilds. The city list and the calendar are opened for a result,
 * and onActivityResult writes their answers back and calls showForm to refresh the views. On a
 * round trip, choosing the departure day opens the return calendar straight away. A search checks
 * the cities, writes the shared preferences, adds an entry to a static list both tabs share, and
 * starts the flight list. onResume rebuilds the tab's own history list from that shared list.
 */
package com.velratro.tmc.plane.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.QueryHistoryBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.hotel.activity.HotelNewCityListActivity;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.adapter.PlaneQueryHistoryAdapter;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flight search form shared by the one-way and the round-trip tab (layout fragment_plane_home):
 * from and to city (picked from the city list, swappable), the departure day (and for a round
 * trip the return day) from the calendar, the search, and the searches made before, which the host
 * can fill back in through onHistoryClick.
 * <p>
 * The search keeps the cities and days in the preferences the flight pages read ("fromcityname",
 * "fromcitycode", "ptocityname", "ptocitycode", "isWF", "gotodate", "planesingdate",
 * "returndate") and opens the flight list.
 */
public abstract class BasePlaneHomeFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Request codes for the city list; onActivityResult uses them to tell which city an answer
     * belongs to.
     */
    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;
    /**
     * The result codes the city list and the calendar return; answers with any other result code
     * only refresh the form.
     */
    private static final int RESULT_CITY = 8;
    private static final int RESULT_DATE = 9;
    /**
     * The request code of the first calendar pass (departure day); each later pass counts on.
     */
    private static final int REQUEST_DATE = 25;
    /**
     * The searches made while the app runs, newest first.
     */
    private static final List<QueryHistoryBean> HISTORY = new ArrayList<>();

    /**
     * What the host does with the form's actions.
     */
    public interface OnFragmentListener {
        /**
         * Receives 1 when the entry was a round trip and 0 otherwise, together with the entry.
         */
        void onHistoryClick(int position, QueryHistoryBean bean);

        /**
         * Not called anywhere in this class.
         */
        void onFinishPage();
    }

    /**
     * Set in onAttach only when the host implements OnFragmentListener; while it is null, taps on
     * history entries do nothing.
     */
    protected OnFragmentListener listener;
    /**
     * Null until the first onCreateView, which marks that the defaults are not loaded yet.
     */
    protected String fromName;
    protected String fromCode;
    protected String toName;
    protected String toCode;
    /**
     * Dates are kept as the text that TimeUtils and the calendar exchange.
     */
    protected String startDate;
    protected String backDate;

    private TextView fromTv;
    private TextView toTv;
    private TextView startDateTv;
    private TextView startWeekTv;
    private TextView backDateTv;
    private TextView backWeekTv;
    private PlaneQueryHistoryAdapter historyAdapter;
    /**
     * This tab's entries from HISTORY, in the same newest-first order; the adapter holds this
     * list, so it is cleared and refilled in place, never replaced.
     */
    private final List<QueryHistoryBean> history = new ArrayList<>();

    /**
     * True for the round-trip tab.
     */
    protected abstract boolean isWf();

    /**
     * The request code for the calendar pass index: 0 for the departure day, 1 for the return day.
     */
    public static int getFragmentFlag(int index) {
        // Pass 0 gives 25 and pass 1 gives 26, above the city codes 1 and 2, so the answers cannot
        // be confused. pickDate and onActivityResult must both go through this method to agree.
        return REQUEST_DATE + index;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null rather than failing.
        if (context instanceof OnFragmentListener) {
            listener = (OnFragmentListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_plane_home, container, false);
        Context context = inflater.getContext();
        // Defaults load only once per instance. When the view is rebuilt the fields still hold the
        // user's choices, and reloading them here would overwrite those choices with saved values.
        if (fromName == null) {
            fromName = (String) SPUtils.get(context, "fromcityname", "");
            fromCode = (String) SPUtils.get(context, "fromcitycode", "");
            toName = (String) SPUtils.get(context, "ptocityname", "");
            toCode = (String) SPUtils.get(context, "ptocitycode", "");
            // The departure day starts as tomorrow and the return day as the day after it.
            startDate = TimeUtils.getTomorrow();
            backDate = TimeUtils.getTomorrow(startDate);
        }
        fromTv = root.findViewById(R.id.plane_home_from_tv);
        toTv = root.findViewById(R.id.plane_home_to_tv);
        startDateTv = root.findViewById(R.id.plane_home_date_tv);
        startWeekTv = root.findViewById(R.id.plane_home_datedesc);
        backDateTv = root.findViewById(R.id.plane_home_back_date_tv);
        backWeekTv = root.findViewById(R.id.plane_home_back_datedesc);
        // The return-day row is built on both tabs but shown only on the round-trip tab.
        root.findViewById(R.id.plane_home_back_date_ll).setVisibility(isWf() ? View.VISIBLE : View.GONE);

        RecyclerView historyRv = root.findViewById(R.id.plane_home_history_rv);
        historyRv.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new PlaneQueryHistoryAdapter(context, history);
        historyRv.setAdapter(historyAdapter);
        // Looks up the entry by position at tap time, so it reads the list as onResume last filled
        // it.
        historyAdapter.setOnRvItemClickListener(position -> {
            if (listener != null) listener.onHistoryClick(history.get(position).isWf() ? 1 : 0, history.get(position));
        });

        fromTv.setOnClickListener(this);
        toTv.setOnClickListener(this);
        root.findViewById(R.id.plane_home_change_iv).setOnClickListener(this);
        root.findViewById(R.id.plane_home_date_ll).setOnClickListener(this);
        root.findViewById(R.id.plane_home_back_date_ll).setOnClickListener(this);
        root.findViewById(R.id.plane_home_query_tv).setOnClickListener(this);
        // Runs after every view is bound, because showForm returns early while fromTv is null.
        showForm();
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plane_home_from_tv:
                pickCity(REQUEST_FROM);
                break;
            case R.id.plane_home_to_tv:
                pickCity(REQUEST_TO);
                break;
            // Swaps names and codes through temporaries, with no check, so empty cities are
            // swapped as well.
            case R.id.plane_home_change_iv:
                String name = fromName;
                String code = fromCode;
                fromName = toName;
                fromCode = toCode;
                toName = name;
                toCode = code;
                showForm();
                break;
            case R.id.plane_home_date_ll:
                pickDate(0);
                break;
            case R.id.plane_home_back_date_ll:
                pickDate(1);
                break;
            case R.id.plane_home_query_tv:
                query();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so that searches made on the other tab or in another instance
        // appear. Only entries whose round-trip flag matches this tab are kept.
        history.clear();
        for (QueryHistoryBean bean : HISTORY) {
            if (bean.isWf() == isWf()) history.add(bean);
        }
        // The null guard covers a resume before onCreateView has set up the adapter.
        if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
    }

    protected void showForm() {
        // setCities and the swap may run before the view exists; the fields keep the values, and
        // onCreateView shows them later.
        if (fromTv == null) return;
        fromTv.setText(fromName);
        toTv.setText(toName);
        startDateTv.setText(TimeUtils.getMMddFormat(startDate));
        startWeekTv.setText(TimeUtils.getTomorrowWeekDay(startDate));
        // Filled on the one-way tab as well, although that row is hidden there.
        backDateTv.setText(TimeUtils.getMMddFormat(backDate));
        backWeekTv.setText(TimeUtils.getTomorrowWeekDay(backDate));
    }

    /**
     * Fills in the cities of an earlier search.
     */
    public void setCities(QueryHistoryBean bean) {
        // Only the cities change; the days keep their current values.
        fromName = bean.getFrom();
        fromCode = bean.getFromCode();
        toName = bean.getTo();
        toCode = bean.getToCode();
        showForm();
    }

    private void pickCity(int requestCode) {
        Intent intent = new Intent(getContext(), HotelNewCityListActivity.class);
        Bundle bundle = new Bundle();
        // The city list is the hotel one, opened with this marker. Its answer comes back with
        // RESULT_CITY and "name" and "code" extras.
        bundle.putString("from", "hotelnew");
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The calendar for the departure day (pass 0; on the round-trip tab the return day is asked
     * next) or the return day (pass 1, from the departure day on).
     */
    private void pickDate(int pass) {
        Intent intent = new Intent(getContext(), CldActivity.class);
        intent.putExtra("KEY_ISSINGLE", true);
        intent.putExtra("KEY_FIRST_TAG", Utils.getString(pass == 0 ? R.string.plane_query_to_toast : R.string.plane_query_back_toast));
        // Pass 0 gives today and pass 1 gives the departure day as KEY_INTERVAL_DAY_FIRST; the
        // current choice is sent as the selected day.
        intent.putExtra("KEY_INTERVAL_DAY_FIRST", pass == 0 ? TimeUtils.getToday() : startDate);
        intent.putExtra("KEY_SELECTED_DATE_1", pass == 0 ? startDate : backDate);
        // The answer comes back to onActivityResult under 25 or 26.
        startActivityForResult(intent, getFragmentFlag(pass));
        // The hint toast appears right after the calendar opens.
        ToastUtils.showTextToast(Utils.getString(pass == 0 ? R.string.plane_query_todate_toast : R.string.plane_query_backdate_toast));
    }

    private void query() {
        // A search needs both codes; when one is missing, a toast appears and nothing is saved.
        if (TextUtils.isEmpty(fromCode) || TextUtils.isEmpty(toCode)) {
            ToastUtils.showTextToast("请选择出发和到达城市");
            return;
        }
        // Equal codes also stop the search, with a toast.
        if (fromCode.equals(toCode)) {
            ToastUtils.showTextToast("出发城市和到达城市不能相同");
            return;
        }
        Context context = getContext();
        // The preferences are written before the flight list starts, because the flight pages read
        // the search from them.
        SPUtils.put(context, "fromcityname", fromName);
        SPUtils.put(context, "fromcitycode", fromCode);
        SPUtils.put(context, "ptocityname", toName);
        SPUtils.put(context, "ptocitycode", toCode);
        SPUtils.put(context, "isWF", isWf());
        SPUtils.put(context, "gotodate", startDate);
        // A round trip writes "returndate" and a one-way search writes "planesingdate"; the other
        // key keeps whatever value it had.
        if (isWf()) {
            SPUtils.put(context, "returndate", backDate);
        } else {
            SPUtils.put(context, "planesingdate", startDate);
        }
        // The history entry stores only the cities and the round-trip flag, not the days.
        QueryHistoryBean bean = new QueryHistoryBean();
        bean.setFrom(fromName);
        bean.setFromCode(fromCode);
        bean.setTo(toName);
        bean.setToCode(toCode);
        bean.setWf(isWf());
        // Inserted at the front so the list stays newest first. Repeating a search adds another
        // entry, and the list is never trimmed while the process runs.
        HISTORY.add(0, bean);
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", fromCode);
        intent.putExtra("toCode", toCode);
        intent.putExtra("fromName", fromName);
        intent.putExtra("toName", toName);
        intent.putExtra("startDate", startDate);
        // Only a round trip passes "backDate".
        if (isWf()) intent.putExtra("backDate", backDate);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent; the form is left as it was and not refreshed.
        if (data == null) return;
        if (resultCode == RESULT_CITY) {
            // A city answer under any other request code is ignored.
            if (requestCode == REQUEST_FROM) {
                fromName = data.getStringExtra("name");
                fromCode = data.getStringExtra("code");
            } else if (requestCode == REQUEST_TO) {
                toName = data.getStringExtra("name");
                toCode = data.getStringExtra("code");
            }
        } else if (resultCode == RESULT_DATE) {
            String day = data.getStringExtra("KEY_RESULT_FIRST");
            // The departure day comes first. It goes into startDate before the return day is
            // checked, so the check always uses the new day.
            if (requestCode == getFragmentFlag(0)) {
                startDate = day;
                // When compareDay of the new departure and the current return day is below 1, the
                // return day is moved to the day after the departure.
                if (TimeUtils.compareDay(startDate, backDate) < 1) {
                    backDate = TimeUtils.getTomorrow(startDate);
                }
                // Opens the return calendar at once, so a round trip asks for both days in a row;
                // showForm below still shows the new departure day meanwhile.
                if (isWf()) {
                    pickDate(1);
                }
            } else if (requestCode == getFragmentFlag(1)) {
                // Taken as the calendar returns it; no check against the departure day here.
                backDate = day;
            }
        }
        // Runs for every answer that carries data, including any that was ignored above.
        showForm();
    }
}
