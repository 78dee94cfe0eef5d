package com.velratro.tmc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.common.LoginActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: logs in through the login screen as a user does (so the app stores the user as it
 * does after a real login) and hands back the intent of the home screen it starts; and the texts
 * a view tree shows.
 */
public final class SignIn {

    private SignIn() {
    }

    public static Intent as(String card, String account, String password) throws Exception {
        // The server is started first so the login request has somewhere to go.
        Backend.start();
        // ButterKnife's click debounce is a static flag that a posted runnable sets back; a test
        // that ends before its looper runs leaves it off for the next test, as no device would.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // The gift module keeps its signed-in traveller in a static field, which a new start reads
        // from its preferences (empty in each test): the last test's traveller is not signed in.
        net.my.lib.ui.data.LUserInfoUtils.remove();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_cardnum_et)).setText(card);
        ((EditText) login.findViewById(R.id.login_username_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_psw_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // The next screen starts only on a successful login, so a refused login ends in the
        // 60-second timeout.
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Reading the intent consumes it, so the caller gets it once.
        return shadowOf(login).getNextStartedActivity();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty text views are left out, but hidden ones are kept because visibility is not
        // checked.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The row (a direct child of list) that shows this text, for a click; null when none does.
     */
    public static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when the text appears anywhere in its subtree.
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The row of the list that shows this text, scrolling the list row by row to it as a user
     * looks down it; null when no row does.
     */
    public static View scrolledToRowWithText(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // A recycler view only has children for rows on screen, so scrolling one position at a
            // time binds each row in turn.
            list.scrollToPosition(i);
            // Idling lets the scroll lay out the new rows before they are searched.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = rowWithText(list, text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * What a tap on the word (a view's text, or an icon's description) under root reaches: the
     * nearest clickable view from the word's view up, which must be shown with a size.
     */
    public static View reached(View root, String word) {
        View view = withWord(root, word);
        if (view == null) {
            throw new AssertionError("nothing reads " + word);
        }
        // The climb goes to the nearest clickable ancestor, as a touch on a label reaches its
        // clickable container, and stops at the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A hidden or zero-sized view could not be touched on a screen, so the test fails instead
        // of clicking it.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(word + " can't be tapped");
        }
        return view;
    }

    private static View withWord(View root, String word) {
        // A null description becomes the string "null", so only the word null could match it, and
        // the first match in depth-first child order wins.
        if (word.contentEquals(String.valueOf(root.getContentDescription()))
                || root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withWord(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The view under root that shows exactly this text; null when none does.
     */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
