/*
 * Boots the app as a device would and prints what each screen shows. It starts the backend, finds
 * the launcher activity through the package manager, and builds it with window focus. show prints
 * every visible text or hint and draws the decor view into a PNG under target. When the
 * start.login property holds three comma-separated values, they are typed into the login fields
 * and the button is clicked. The test then waits until either a new activity starts or the login
 * message fills. If no activity started, the login screen is shown again as login; otherwise the
 * started screen is built from its intent and shown as after-login.
 */
package com.velratro.tmc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the backend stand-in, then the manifest's launcher activity under Robolectric. Prints
 * the texts on the screen and saves a screenshot to target/screen-start.png. With
 * -Dstart.login=card,account,password it then logs in and shows the next screen the same way.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + Backend.start().baseUrl());
        // getLaunchIntentForPackage reads the manifest's launcher entry; its component class name
        // is loaded reflectively, so the run needs no compile-time reference to the first screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // As on a device, the window of the started screen gets the focus.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().windowFocusChanged(true).get();
        show(activity, "start");

        // The empty default ends the run after the start screen.
        String login = System.getProperty("start.login", "");
        if (login.isEmpty()) {
            return;
        }
        // The limit -1 keeps trailing empty strings, so "c,a," gives three fields with an empty
        // password; a value with fewer than two commas throws on the index below.
        String[] fields = login.split(",", -1);
        ((EditText) activity.findViewById(R.id.login_cardnum_et)).setText(fields[0]);
        ((EditText) activity.findViewById(R.id.login_username_et)).setText(fields[1]);
        ((EditText) activity.findViewById(R.id.login_psw_et)).setText(fields[2]);
        activity.findViewById(R.id.login_btn).performClick();
        final Activity from = activity;
        // Waits for either outcome: a started activity on success, or a non-empty message when the
        // login is refused.
        Backend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                || ((TextView) from.findViewById(R.id.login_msg_tv)).length() > 0);
        // getNextStartedActivity takes the recorded intent; null here means only the message
        // appeared.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            show(activity, "login");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        show(Robolectric.buildActivity(nextCls, next).setup().windowFocusChanged(true).get(), "after-login");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Idling the main looper runs posted work before the texts are read and the screen drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName() + " ==");
        printTexts(root);
        // A decor view that has not been laid out has zero size; 1080 by 1920 is then used so
        // createBitmap gets positive dimensions.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + name + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View view) {
        // An invisible or gone view prunes its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print their
            // prompt.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
