package com.velratro.tmc.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper of the approval, trip-application and personal-centre tests: the home screen of a
 * user (window focused, as on a device), its tiles and tabs, and the screens a tap starts, built
 * from the intent the app made; a picker's result handed back to the screen that asked for it.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Signs in with this card, account and password, and builds the home screen from the intent
     * that the sign-in made.
     */
    public static IndexActivity home(String card, String account, String password) throws Exception {
        // Another user of the same test logs out first, as the settings' 退出登录 does.
        com.velratro.tmc.utils.SPUtils.put(RuntimeEnvironment.getApplication(), "com.velratro.tmc.autologin", false);
        Intent intent = SignIn.as(card, account, password);
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, intent).setup().windowFocusChanged(true).get();
        RecyclerView tiles = home.findViewById(R.id.modelsRV);
        // The tiles are filled after setup, so later lookups of a tile expect at least one to be
        // there.
        waitFor(() -> tiles.getChildCount() > 0);
        return home;
    }

    /**
     * Taps the home tile with this title and opens the screen it starts.
     */
    public static Activity tile(IndexActivity home, String title) throws Exception {
        return tap(home, tileView(home, title));
    }

    /**
     * The home tile with this title.
     */
    public static View tileView(IndexActivity home, String title) throws Exception {
        RecyclerView tiles = home.findViewById(R.id.modelsRV);
        waitFor(() -> SignIn.rowWithText(tiles, title) != null);
        return SignIn.rowWithText(tiles, title);
    }

    /**
     * The entry of the personal tab's order lists with this title (机票, 酒店, 火车票, 用车...).
     */
    public static View ordersEntry(IndexActivity home, String title) throws Exception {
        RecyclerView entries = personalTab(home).findViewById(R.id.orders);
        waitFor(() -> SignIn.rowWithText(entries, title) != null);
        return SignIn.rowWithText(entries, title);
    }

    /**
     * The personal tab's view.
     */
    public static View personalTab(IndexActivity home) throws Exception {
        // The tab is clicked on every call. The fragment is added under its tag only after the
        // click is handled, so this waits for it.
        home.findViewById(R.id.bottom_persional_ll).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        return home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).getView();
    }

    /**
     * Taps the view and opens the screen that the tap starts (from the activity or, as
     * Utils.startAct does, from the application).
     */
    public static <T extends Activity> T tap(Activity from, View view) throws Exception {
        click(view);
        return next(from);
    }

    /**
     * Touches the middle of the view on the screen, as a finger does: the tap goes to the view
     * that takes it there (a word laid over the image it names, say).
     */
    public static void touch(View view) throws Exception {
        // Starts a moment after the last tap, so the app does not take this touch as a double tap.
        aMomentLater();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the view's centre in window coordinates: a view at (100, 200) that is 80 wide
        // and 40 high is touched at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // The down and up events go to the root view, at the same point and 100 ms apart, so the
        // view that takes the touch there gets the tap.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper so the click handlers that the touch triggers have run before this
        // returns.
        idle();
    }

    /**
     * Taps the view a moment after the last tap.
     */
    public static void click(View view) {
        aMomentLater();
        view.performClick();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // Some screens are started from the application, not from the activity, so both queues are
        // checked; the activity's queue wins.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity() != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The cast is unchecked. If the caller expects the wrong screen type, the failure shows up
        // at the call site as a ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The controller is kept so that resume can drive this screen's lifecycle later. Only
        // screens opened through next are in the map.
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * The keys are weak, so screens that are no longer used are not held on to from one test to
     * the next.
     */
    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.WeakHashMap<>();

    /**
     * Brings a screen back to the front, as when the screen above it closes.
     */
    public static void resume(Activity screen) throws Exception {
        // Only works for a screen opened through next; any other screen has no controller here and
        // fails with a NullPointerException.
        CONTROLLERS.get(screen).pause().resume();
        idle();
    }

    /**
     * Hands the result that the finished picker set back to the screen that started it.
     */
    public static void returnResult(Activity from, Activity picker) throws Exception {
        ShadowActivity shadow = shadowOf(picker);
        // The result counts only once the picker has called finish; until then this fails.
        if (!picker.isFinishing()) {
            throw new AssertionError(picker.getClass().getSimpleName() + " did not finish");
        }
        // The picker's own intent picks out the startActivityForResult call that the result
        // answers.
        shadowOf(from).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /**
     * Ten rounds of running the main looper with 20 ms sleeps, about 200 ms in all. Work posted
     * from other threads gets in between the rounds. The looper clock does not move.
     */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Taps the row of the list that shows this text.
     */
    public static void clickRow(android.widget.ListView list, String text) {
        // Each row is built fresh from the adapter with no view to reuse, so rows off screen are
        // found too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (SignIn.texts(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The first view of this type under root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth first, parent before children; root itself counts. Returns null when no view
        // matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the dialog that shows this text and taps its button.
     */
    public static void answerDialog(String text, String button) throws Exception {
        // Only the most recent dialog is checked, so an older dialog that is still showing is not
        // found.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && SignIn.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(SignIn.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
        idle();
    }

    /**
     * Two seconds pass, as between two taps of a user (the app's click listeners take taps within
     * a second of each other as a double tap).
     */
    public static void aMomentLater() {
        // Moves the looper clock on 2 s and runs everything that falls due in that time,
        // animations and delayed posts included.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Runs the main looper, with its clock going on (so that layout passes and delayed steps run),
     * until the condition holds (a minute at most: the stand-in answers on other threads, later on a
     * loaded machine).
     */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline is in real time. Each round moves the looper clock on 50 ms and sleeps 20
        // ms, and the condition is checked before the first round.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 60 s");
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Whether the list has a row that shows this text.
     */
    public static boolean hasRow(android.widget.ListView list, String text) {
        return row(list, text) != null;
    }

    /**
     * The row of the list that shows this text, or null.
     */
    public static View row(android.widget.ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (SignIn.texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Types an approval opinion into the dialog that the approve and refuse buttons open, and
     * submits it.
     */
    public static void opinion(android.support.v4.app.FragmentActivity screen, String text) throws Exception {
        // The opinion dialog is a fragment under the tag 去程, and its view exists only after the
        // fragment has been created.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("去程") != null
                && screen.getSupportFragmentManager().findFragmentByTag("去程").getView() != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("去程").getView();
        ((android.widget.EditText) dialog.findViewById(R.id.content_tv)).setText(text);
        click(dialog.findViewById(R.id.btn_submit));
    }

    /**
     * The texts of all the list's rows, scrolling it from row to row (rows taller than the list
     * show one at a time).
     */
    public static java.util.List<String> allRows(RecyclerView list) {
        // Collects the texts of the rows shown after each scroll. A row seen at several positions
        // is counted again, so callers should only test containment.
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            aMomentLater();
            texts.addAll(SignIn.texts(list));
        }
        return texts;
    }
}
