package com.velratro.tmc.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.approve.TrainApproveActivity;
import com.velratro.tmc.common.ChuchaiCityListActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.bean.PassengerNewBean;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.train.activity.TrainQueryActivity;
import com.velratro.tmc.train.bean.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper of the train screens: signs in to the home screen, taps as a user does (letting the
 * debounced click listeners settle first), follows the screen a tap starts, and drives the common
 * pickers (train stations, passengers) through their own screens, handing their result back.
 */
public final class TrainFlow {

    /**
     * Only static helpers.
     */
    private TrainFlow() {
    }

    /**
     * Every sign-in here uses company code XL0001.
     */
    public static IndexActivity home(String account, String password) throws Exception {
        return Screens.home("XL0001", account, password);
    }

    /**
     * The train search, opened from the home screen's 火车票 tile.
     */
    public static TrainQueryActivity query(IndexActivity home) throws Exception {
        Screens.tileView(home, "火车票").performClick();
        return follow(home, TrainQueryActivity.class);
    }

    /**
     * The detail of a train order, opened from the personal tab's train orders.
     */
    public static <T extends Activity> T order(IndexActivity home, String orderNo, Class<T> detail) throws Exception {
        tap(Screens.ordersEntry(home, "火车票"));
        ApproveAllOrderListActivity list = follow(home, ApproveAllOrderListActivity.class);
        Backend.waitUntil(() -> orderRow(list, orderNo) != null);
        tap(orderRow(list, orderNo));
        return follow(list, detail);
    }

    /**
     * The rows of the first fragment with a view whose ticketType is 0. Only that fragment is
     * searched; null when no row there shows the order number.
     */
    private static View orderRow(ApproveAllOrderListActivity list, String orderNo) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getArguments() != null && fragment.getArguments().getInt("ticketType") == 0) {
                RecyclerView rows = fragment.getView().findViewById(R.id.list_view);
                // the page shows a few rows at a time: scrolled row by row, as a user looks down it
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                    rows.scrollToPosition(i);
                    // Scrolling alone adds no children here. A measure and layout at the list's
                    // current size brings the scrolled rows in as children before they are
                    // searched.
                    rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
                    rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
                    if (SignIn.rowWithText(rows, orderNo) != null) {
                        return SignIn.rowWithText(rows, orderNo);
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * The looper is idled before the click, so work the screen posted has run. It is idled after,
     * so the work the click posted runs.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view that shows this word, as a user does: the word must be on the screen with a
     * size (a missing word or a 0 px view fails the test); a word inside a clickable group taps
     * the group.
     */
    public static void tapWord(Activity activity, String word) {
        // Moves the main looper 20 ms on, so delayed work the screen posted runs before the word
        // is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View view = tappable(activity.getWindow().getDecorView(), word);
        assertNotNull("nothing to tap shows \"" + word + "\" in " + texts(activity), view);
        assertTrue("\"" + word + "\" is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // tappable only returns a word with a clickable ancestor, so this climb stops at that
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * The first view under root that shows exactly this word and is clickable or inside a
     * clickable group.
     */
    private static View tappable(View root, String word) {
        // The text view itself is returned, not the clickable ancestor. The caller climbs to that
        // ancestor.
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return root;
                }
            }
        }
        // Depth first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the button with this word a second after any earlier tap (see submit).
     */
    public static void submit(Activity activity, String word) throws InterruptedException {
        // The guard counts by the wall clock, so only a real sleep clears it.
        Thread.sleep(1000);
        tapWord(activity, word);
    }

    /**
     * The approver signs in, opens the approval list from the home screen's 审批管理 tile, opens the
     * waiting row of this kind ("火车票", "火车票改签") and route, and agrees with this opinion; the
     * page he decided on.
     */
    public static TrainApproveActivity approve(String account, String password, String kind, String route, String opinion) throws Exception {
        ApproveAllActivity approvals = (ApproveAllActivity) Screens.tile(Screens.home("XL0001", account, password), "审批管理");
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        // The adapter is set only after the list loads. A row must show both the kind and the
        // route.
        Backend.waitUntil(() -> list.getAdapter() != null && approvalRow(list, kind, route) >= 0);
        list.performItemClick(null, approvalRow(list, kind, route), 0);
        TrainApproveActivity approve = follow(approvals, TrainApproveActivity.class);
        // The route must hold a space. Its part before the first space is waited for on the
        // approval page; without a space, substring throws.
        waitForText(approve, route.substring(0, route.indexOf(' ')));
        // the bar with 同意 shows once the order is read as waiting for this approver
        Backend.waitUntil(() -> SignIn.withText(approve.getWindow().getDecorView(), "同意").isShown());
        tapWord(approve, "同意");
        // The opinion is typed only when a fragment tagged 去程 is showing. The wait below expects
        // 已同意申请 either way.
        DialogFragment dialog = (DialogFragment) approve.getSupportFragmentManager().findFragmentByTag("去程");
        if (dialog != null) {
            ((EditText) dialog.getView().findViewById(R.id.content_tv)).setText(opinion);
            tap(dialog.getView().findViewById(R.id.btn_submit));
        }
        Backend.waitUntil(() -> dialogTexts().contains("已同意申请"));
        return approve;
    }

    /**
     * Each row is built through getView, so rows off screen are read too.
     */
    private static int approvalRow(ListView list, String kind, String route) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = SignIn.texts(list.getAdapter().getView(i, null, list));
            if (texts.contains(kind) && texts.contains(route)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps a button that the app guards with AppUtils.checkFastClick (a tap within a second of the
     * last guarded one, by the wall clock, is dropped): a second after any earlier tap, as a user.
     */
    public static void submit(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1000);
        tap(activity, id);
    }

    /**
     * Taps the train list's day before or after and waits for that day's trains, as a user does:
     * the list shows whichever day's reply came last, and each tap asks anew.
     */
    public static void turnDay(Activity list, int id) throws Exception {
        // Waiting for the loading dialog to go before the tap keeps an earlier day's reply from
        // landing after the new day's.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(list, id);
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The screen that activity started last, set up as Android does.
     */
    public static <T extends Activity> T follow(Activity activity, Class<T> cls) throws Exception {
        // A timeout is rethrown with the last toast and dialog, which usually tell why no screen
        // opened.
        try {
            Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + cls.getSimpleName() + " opened; last toast: " + ShadowToast.getTextOfLatestToast() + ", dialog: " + dialogTexts());
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The screen started must be the one expected; it is then created, started and resumed.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Hands the result a picker finished with back to the screen that opened it.
     */
    public static void back(Activity caller, Activity picker) {
        // The picker's own intent lets the caller match the result to the request it made.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the station field, searches the city in the train city picker and picks it.
     */
    public static void pickStation(Activity caller, int field, String city) throws Exception {
        tap(caller, field);
        ChuchaiCityListActivity picker = follow(caller, ChuchaiCityListActivity.class);
        ListView list = picker.findViewById(R.id.hotel_city_list_lv);
        // More than one row means the city list has loaded beyond a single row.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        ((EditText) picker.findViewById(R.id.et_cityList_search)).setText(city);
        // The search filters the list, so the city must be its first match.
        list.performItemClick(null, 0, 0);
        back(caller, picker);
    }

    /**
     * Taps the passenger field, opens the department in the passenger picker, ticks the employees
     * and confirms.
     */
    public static void pickPassengers(Activity caller, String department, String... names) throws Exception {
        tap(caller, R.id.train_home_click_person);
        PassengerListNewActivity picker = follow(caller, PassengerListNewActivity.class);
        ListView list = picker.findViewById(R.id.lv_passenger_new_list);
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The department opens first. Its employees load later, so the first name is waited for.
        // names must hold at least one name.
        list.performItemClick(null, position(list, department), 0);
        Backend.waitUntil(() -> position(list, names[0]) >= 0);
        for (String name : names) {
            list.performItemClick(null, position(list, name), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(picker, R.id.psg_list_sure);
        back(caller, picker);
    }

    /**
     * Matches employees and departments by name and skips other items. -1 when none match.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String itemName = item instanceof UserBean ? ((UserBean) item).getName()
                    : item instanceof PassengerNewBean.ListBean.DepartmentBean ? ((PassengerNewBean.ListBean.DepartmentBean) item).getName() : null;
            if (name.equals(itemName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The row of a list view that shows this text, made by its adapter.
     */
    public static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (SignIn.withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * The texts of a list view's rows, as its adapter makes them.
     */
    public static String rows(ListView list) {
        // One line a row.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.append(SignIn.texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return texts.toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The texts of the last dialog shown.
     */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string when no dialog has been shown.
        return dialog == null ? "" : String.valueOf(SignIn.texts(dialog.getWindow().getDecorView()));
    }

    /**
     * Picks this item of the list dialog (AlertDialog) that the tap on the field opens once its
     * items are loaded.
     */
    public static void pickFromDialog(Activity activity, int field, String item) throws Exception {
        tap(activity, field);
        // The first tap can come before the items have loaded and open no dialog, so the field is
        // tapped again on each poll until an AlertDialog shows.
        Backend.waitUntil(() -> {
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
                tap(activity, field);
            }
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by their String.valueOf text. Every match is clicked, not only
            // the first.
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the button of the last dialog that shows this text.
     */
    public static void tapDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(SignIn.withText(dialog.getWindow().getDecorView(), button));
    }

    /**
     * Waits until the screen shows this text somewhere.
     */
    public static void waitForText(Activity activity, String text) throws Exception {
        // A timeout is rethrown with the screen's texts, to show what was there.
        try {
            Backend.waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
    }

    public static String texts(Activity activity) {
        return String.valueOf(SignIn.texts(activity.getWindow().getDecorView()));
    }
}
