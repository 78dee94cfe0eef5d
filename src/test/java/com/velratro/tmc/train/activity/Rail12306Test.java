/*
 * Drives the app under Robolectric through binding, re-authenticating and unbinding a 12306
 * account, and through the passenger screens tied to that account. Each test signs in again
 * through TrainFlow.home. Whether binding took effect is read back from the shared preferences key
 * bindingaccount rather than from the screens. The helpers chain: account opens the personal tab's
 * 12306 entry and follows whichever screen it starts, and bind fills and submits the binding form.
 * Each outcome is polled with Backend.waitUntil before anything is asserted.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.page.contacts12306.ContactsListFor12306Activity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.train.TrainFlow;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.velratro.tmc.train.TrainFlow.tap;
import static com.velratro.tmc.train.TrainFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Rail12306Test {

    /**
     * Gives the empty string when nothing is stored, so an assertEquals against "" means no
     * account is bound; the cast assumes the key holds a String.
     */
    private static String bound() {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "bindingaccount", "");
    }

    /**
     * Returns the screen the 12306 entry starts, typed as the caller expects: Binding12306Activity
     * while no account is bound, UnBinding12306Activity once one is. The fragment is looked up by
     * tag right after the tab tap, so the wait keeps getView from being called on a fragment that
     * is not yet attached.
     */
    private static <T extends android.app.Activity> T account(IndexActivity home, Class<T> screen) throws Exception {
        tap(home, R.id.bottom_persional_ll);
        Backend.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG) != null);
        tap(home.getSupportFragmentManager().findFragmentByTag(IndexActivity.PERSIONAL_FRAGMENT_TAG).getView()
                .findViewById(R.id.persional_fragment_12306_account));
        return TrainFlow.follow(home, screen);
    }

    /**
     * The account name is always the same, so only the password varies between calls; the form
     * stays open after a refused attempt, which lets the first test retry on the same screen.
     */
    private static void bind(Binding12306Activity binding, String password) throws Exception {
        ((EditText) binding.findViewById(R.id.binding_12306_account_et)).setText("zhangsan12306");
        ((EditText) binding.findViewById(R.id.binding_12306_password_et)).setText(password);
        tap(binding, R.id.train_binding_click_confirm);
    }

    @Test
    public void aWrongPasswordIsRefusedTheRightOneBindsAndUnbindingClearsTheAccount() throws Exception {
        IndexActivity home = TrainFlow.home("zhangsan", "123456");
        Binding12306Activity binding = account(home, Binding12306Activity.class);
        bind(binding, "wrong");
        // A wrong password must be reported by toast ("12306 account or password wrong") and must
        // leave the stored account empty.
        Backend.waitUntil(() -> ShadowToast.showedToast("12306账号或密码错误"));
        assertEquals("", bound());

        // The second attempt on the same form uses the accepted password, and success is seen only
        // through the stored account name.
        bind(binding, "rail1234");
        Backend.waitUntil(() -> "zhangsan12306".equals(bound()));

        // With an account now bound, the same entry opens the unbinding screen, which must show
        // the stored name.
        UnBinding12306Activity account = account(home, UnBinding12306Activity.class);
        assertEquals("zhangsan12306", text(account, R.id.unbinding_12306_account_tv));
        tap(account, R.id.train_unBinding_click_confirm);
        // Unbinding asks for confirmation; after OK the app must return to the binding screen,
        // toast that unbinding succeeded and clear the preference.
        TrainFlow.tapDialog("确定");
        TrainFlow.follow(account, Binding12306Activity.class);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", bound());
    }

    @Test
    public void reAuthenticationLogsTheBoundAccountInAgain() throws Exception {
        IndexActivity home = TrainFlow.home("zhangsan", "123456");
        bind(account(home, Binding12306Activity.class), "rail1234");
        Backend.waitUntil(() -> "zhangsan12306".equals(bound()));

        UnBinding12306Activity account = account(home, UnBinding12306Activity.class);
        // Re-authentication keeps the bound name prefilled and takes only a new password. A wrong
        // one is refused with the same toast as binding, and the right one is stored under
        // bindingpsw.
        tap(account, R.id.train_revise_click_confirm);
        Revise12306Activity revise = TrainFlow.follow(account, Revise12306Activity.class);
        assertEquals("zhangsan12306", ((EditText) revise.findViewById(R.id.revise_12306_account_et)).getText().toString());
        ((EditText) revise.findViewById(R.id.revise_12306_password_et)).setText("wrong");
        tap(revise, R.id.train_revise_click_confirm);
        Backend.waitUntil(() -> ShadowToast.showedToast("12306账号或密码错误"));
        ((EditText) revise.findViewById(R.id.revise_12306_password_et)).setText("rail1234");
        tap(revise, R.id.train_revise_click_confirm);
        Backend.waitUntil(() -> "rail1234".equals(SPUtils.get(RuntimeEnvironment.getApplication(), "bindingpsw", "")));
    }

    @Test
    public void theBoundAccountsPassengersAreListedAndOneIsDeleted() throws Exception {
        IndexActivity home = TrainFlow.home("zhangsan", "123456");
        bind(account(home, Binding12306Activity.class), "rail1234");
        Backend.waitUntil(() -> "zhangsan12306".equals(bound()));

        // The contacts screen is built directly rather than reached by navigation; it lists the
        // passengers of the account bound just above.
        ContactsListFor12306Activity contacts = Robolectric.buildActivity(ContactsListFor12306Activity.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.contactsRv);
        Backend.waitUntil(() -> SignIn.rowWithText(list, "张小明") != null);
        assertTrue(SignIn.rowWithText(list, "张三") != null);
        // Deleting one of the two listed rows must leave exactly one item, and the other passenger
        // must still be present; the count of 1 relies on the list holding two before.
        tap(SignIn.rowWithText(list, "张小明").findViewById(R.id.btn_delete));
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(SignIn.rowWithText(list, "张三") != null);
    }

    @Test
    public void aPassengerNotCheckedBy12306GetsTheCodeToSend() throws Exception {
        TrainFlow.home("zhangsan", "123456");
        // The user that sign-in stored is reused as a template and given a different id, name and
        // phone, so the verification screen receives a passenger other than the signed-in one.
        UserBean lisi = SpUtil.getObject(RuntimeEnvironment.getApplication(), UserBean.class);
        lisi.setId(2);
        lisi.setName("李四");
        lisi.setMobile("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TellVerificationActivity.class);
        intent.putExtra(UserBean.class.getName(), lisi);
        TellVerificationActivity verification = Robolectric.buildActivity(TellVerificationActivity.class, intent).setup().get();
        // The screen must show a six-digit code to send, with the passenger's status reading as
        // pending verification.
        Backend.waitUntil(() -> text(verification, R.id.vCodeTv).matches("\\d{6}"));
        assertEquals("待核验", text(verification, R.id.tellVerifTv));
    }
}
