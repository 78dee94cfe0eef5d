package com.velratro.tmc.common;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.LoginDialog;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.VerifyCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginLinksTest {

    /**
     * The form fields sit inside TextInputLayouts, so the EditText is taken from its layout.
     */
    private static EditText field(android.app.Activity screen, int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getEditText();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeTheServerSends() throws Exception {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ForgetPswActivity forget = Screens.tap(login, login.findViewById(R.id.login_forget_psw));
        field(forget, R.id.password_cardNum_layout).setText("XL0002");
        field(forget, R.id.password_name_layout).setText("nobody");
        // The code view's own text is typed in, so the code check passes and the server decides on
        // the card number and user.
        field(forget, R.id.password_code_layout).setText(((VerifyCodeView) forget.findViewById(R.id.password_code)).getCodeText());
        Screens.click(forget.findViewById(R.id.password_check_click));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        assertTrue(SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卡号或用户名不存在") != null);
        ShadowDialog.getLatestDialog().dismiss();

        field(forget, R.id.password_name_layout).setText("wujiu");
        // A value that does not match the shown code is rejected with a toast, read right after
        // the click with no wait.
        field(forget, R.id.password_code_layout).setText("x");
        Screens.click(forget.findViewById(R.id.password_check_click));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        field(forget, R.id.password_code_layout).setText(((VerifyCodeView) forget.findViewById(R.id.password_code)).getCodeText());
        Screens.click(forget.findViewById(R.id.password_check_click));
        ResetPasswordActivity reset = Screens.next(forget);
        // The reset screen shows the phone number the server holds for this user.
        assertEquals("13900000006", ((TextView) reset.findViewById(R.id.find_psw_tel)).getText().toString());
        Screens.click(reset.findViewById(R.id.find_psw_obtain_code));
        // The code is read from the backend once it has recorded one, then typed in as the user
        // would from a message.
        Screens.waitFor(() -> Backend.start().backend().lastVerifyCode("6") != null);
        ((EditText) reset.findViewById(R.id.find_psw_code)).setText(Backend.start().backend().lastVerifyCode("6"));
        Screens.find(reset.findViewById(R.id.update_password_newPassword), EditText.class).setText("wj5678");
        Screens.find(reset.findViewById(R.id.update_password_newPassword2), EditText.class).setText("wj5678");
        Screens.click(reset.findViewById(R.id.find_psw_commit));
        // A successful reset opens a login screen and finishes the reset screen.
        LoginActivity again = Screens.next(reset);
        assertTrue(reset.isFinishing());

        // SignIn.as logs in from a fresh login screen; reaching the home screen proves the new
        // password was stored.
        Intent home = SignIn.as("XL0002", "wujiu", "wj5678");
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void theConsentDialogStandsBeforeTheFirstLoginAndOpensItsPagesOnTheServer() throws Exception {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof LoginDialog);
        assertTrue(consent.isShowing());

        TextView content = consent.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        // The content text is a Spanned whose ClickableSpans are the links; the first span must
        // cover exactly the policy title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        // The span starts the web screen through the application, so the intent is read from the
        // application's shadow, with the page URL in the imgUrl extra.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BannerWVActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Backend.start().baseUrl() + "Apply/privacyPolicy", page.getStringExtra("imgUrl"));

        Screens.click(consent.findViewById(R.id.ok));
        assertFalse(consent.isShowing());
        // After consent, a second login screen must not open a new dialog: the latest dialog is
        // still the same object.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertSame(consent, ShadowDialog.getLatestDialog());
    }
}
