package net.my.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;

import net.my.lib.ui.fragment.LVIPFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper of the gift module: a traveller of a company whose card the stand-in includes opens
 * the VIP tab (心意选) from the home screen, allows the permissions it asks for, and waits until
 * the module has signed in, shows the first city's gifts and has had every answer of its start
 * (it asks for its cities, and so for the first city's gifts, both on the sign-in's success and on
 * its finish: a late answer would replace a later city's gifts). Also: following a started screen,
 * and finding a view by its description.
 */
public final class VipTab {
    public final ActivityController<IndexActivity> controller;
    public final IndexActivity home;
    public final LVIPFragment fragment;

    private VipTab(ActivityController<IndexActivity> controller, LVIPFragment fragment) {
        this.controller = controller;
        this.home = controller.get();
        this.fragment = fragment;
    }

    public static VipTab open(String account, String password) throws Exception {
        ActivityController<IndexActivity> controller = showTab(account, password);
        // All permissions are allowed; refusing them is left to tests that call showTab and
        // answerPermissions themselves.
        answerPermissions(controller.get(), true);
        LVIPFragment fragment = (LVIPFragment) controller.get().getSupportFragmentManager().findFragmentByTag(IndexActivity.FIND_FRAGMENT_TAG);
        RecyclerView products = fragment.getView().findViewById(R.id.recycler_view);
        // The first product rows only show that one answer has come; settle then waits for the
        // rest of the start's requests, so a late answer cannot swap the list under a test.
        Backend.waitUntil(() -> products.getChildCount() > 0);
        settle();
        return new VipTab(controller, fragment);
    }

    /**
     * Signs in, waits for the 心意选 label and taps it; the module then asks for its permissions.
     */
    public static ActivityController<IndexActivity> showTab(String account, String password) throws Exception {
        Intent intent = SignIn.as("XL0001", account, password);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        IndexActivity home = controller.get();
        TextView findTab = home.findViewById(R.id.bottom_find_tv);
        Backend.waitUntil(() -> "心意选".contentEquals(findTab.getText()));
        home.findViewById(R.id.bottom_find_ll).performClick();
        // answerPermissions reads the last request, so it must exist before returning.
        Backend.waitUntil(() -> shadowOf(home).getLastRequestedPermission() != null);
        return controller;
    }

    /**
     * The user answers the permission request of the tab: all allowed, or all refused.
     */
    public static void answerPermissions(IndexActivity home, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granted on the application too, so later permission checks of the module match the
            // results passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Taps the view and builds the screen it starts, as the app built its intent.
     */
    public static <T extends Activity> T follow(Activity from, View tap, Class<T> expected) throws Exception {
        tap.performClick();
        // Component-less intents are passed over by started, so this waits for a real screen.
        Backend.waitUntil(() -> started(from) != null);
        Intent next = started(from);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        // Taken off the queue so the next follow or started sees only screens started after this
        // one.
        shadowOf(from).getNextStartedActivity();
        // Built from the app's own intent, so its extras are the ones the screen would get.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * The next screen started, passing over the permission requests the module makes on the way;
     * null when there is none.
     */
    public static Intent started(Activity from) {
        // Intents with no component are taken as permission requests and consumed; the loop ends
        // on the first screen intent or an empty queue.
        while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return shadowOf(from).peekNextStartedActivity();
    }

    /**
     * Taps the view and waits until the stand-in of the module got that many more requests.
     */
    public static void tap(View view, int requests) throws Exception {
        // Counted before the click, so earlier requests don't satisfy the wait; >= lets extra
        // requests pass without hanging.
        int before = Backend.start().requests("esb");
        view.performClick();
        Backend.waitUntil(() -> Backend.start().requests("esb") >= before + requests);
    }

    /**
     * Waits until no request of the module is on its way and every answer has been handled: the
     * cart's lines send a request of their own whenever their number is redrawn.
     */
    public static void settle() throws Exception {
        // OkGo's client carries the module's calls; both running and queued calls must be zero and
        // the main looper idle, so an answer handled on the main thread that sends a new request
        // keeps the wait going.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        Backend.waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    /**
     * The page a web view of the module loaded, fetched from the stand-in.
     */
    public static String page(android.webkit.WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        // A new OkHttpClient, not OkGo's, so this fetch never shows up in settle's dispatcher
        // counts.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(url + " answers " + response.code());
            }
            return response.body().string();
        }
    }

    /**
     * The view under root described so (an icon without text); null when none is.
     */
    public static View described(View root, String description) {
        // String.valueOf keeps a view without a description from throwing; the search is
        // depth-first and returns the first match in child order.
        if (description.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = described(((ViewGroup) root).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
