/*
 * Walks the personal centre under Robolectric. Each test signs in through Screens.home, opens a
 * page from the personal tab or the settings, works its forms and lists, and checks what the
 * server keeps by reopening or resuming the page. Several edits are tried first with a bad value,
 * which must raise a toast and leave the screen open, then with a good one, which must finish it.
 * Screens.tap and Screens.next return the activity a tap starts, and Screens.returnResult hands a
 * finished picker's result back to the screen that opened it. Private helpers open the settings,
 * build list rows from their adapter, find the default-password dialog and query a URL directly.
 */
package com.velratro.tmc.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.Backend;
import com.velratro.tmc.R;
import com.velratro.tmc.SignIn;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.index.IndexActivity;
import com.velratro.tmc.personalcenter.Screens;
import com.velratro.tmc.personalcenter.SettingsActivity;
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity;
import com.velratro.tmc.views.ItemViewYCCertificates;
import com.velratro.tmc.views.ItemViewYCEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the lists show all their rows.
@Config(qualifiers = "w360dp-h1600dp")
public class PersonalCentreTest {

    /**
     * Touches the 设置 word of the personal tab (laid over its image) and opens the settings.
     */
    private static SettingsActivity settings(IndexActivity home, View tab) throws Exception {
        Screens.touch(SignIn.withText(tab, "设置"));
        return Screens.next(home);
    }

    /**
     * Joins every text under the item into one string, so contains matches a value held in any of
     * its views.
     */
    private static String content(Activity screen, int item) {
        return SignIn.texts(screen.findViewById(item)).toString();
    }

    @Test
    public void thePhoneIsEditedAndSavedAndAWrongOneIsRefused() throws Exception {
        IndexActivity home = Screens.home("XL0002", "sunqi", "sq1234");
        View tab = Screens.personalTab(home);
        PersonInfoActivity info = Screens.tap(home, tab.findViewById(R.id.info_card));
        // The info page loads after opening, so it waits for the stored phone.
        Screens.waitFor(() -> content(info, R.id.person_info_tel).contains("13900000004"));

        PersonPhoneAndEmailEditActivity edit = Screens.tap(info, info.findViewById(R.id.person_info_tel));
        EditText phone = ((ItemViewYCEdit) edit.findViewById(R.id.phone_item)).getEt();
        // Too short a number is refused with a toast, and the editor stays open.
        phone.setText("12345");
        Screens.click(edit.findViewById(R.id.save));
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        phone.setText("13912345678");
        Screens.click(edit.findViewById(R.id.save));
        Screens.waitFor(edit::isFinishing);
        // Reopening the info page reads the phone back, showing the save reached the server.
        PersonInfoActivity again = Screens.tap(home, tab.findViewById(R.id.info_card));
        Screens.waitFor(() -> content(again, R.id.person_info_tel).contains("13912345678"));
    }

    @Test
    public void aCertificateIsAddedChangedAndDeleted() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        CertificatesListActivity certificates = Screens.tap(home, SignIn.withText(Screens.personalTab(home), "我的证件"));
        RecyclerView list = certificates.findViewById(R.id.list);
        // The list loads after opening; the existing 护照 row shows it has filled.
        Screens.waitFor(() -> SignIn.rowWithText(list, "护照") != null);

        Screens.click(SignIn.withText(certificates.getWindow().getDecorView(), "添加证件"));
        Screens.idle();
        // 添加证件 opens a dialog of certificate types, and picking one opens the form for that type.
        RecyclerView types = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        Screens.click(SignIn.rowWithText(types, "港澳通行证"));
        CertificatesInfoActivity form = Screens.next(certificates);
        ((ItemViewYCCertificates) form.findViewById(R.id.id_card_item)).getEt().setText("C12345678");
        // A number alone is refused until a name is entered.
        Screens.click(form.findViewById(R.id.save_btn));
        assertEquals("请输入证件姓名", ShadowToast.getTextOfLatestToast());
        ((ItemViewYCCertificates) form.findViewById(R.id.id_card_name_item)).getEt().setText("张三");
        Screens.click(form.findViewById(R.id.save_btn));
        Screens.waitFor(form::isFinishing);

        // The list is resumed after each form closes so it reloads.
        Screens.resume(certificates);
        Screens.waitFor(() -> SignIn.rowWithText(list, "港澳通行证") != null);
        // Tapping the new row's card opens the same form to change it.
        CertificatesInfoActivity change = Screens.tap(certificates, SignIn.rowWithText(list, "港澳通行证").findViewById(R.id.card));
        ((ItemViewYCCertificates) change.findViewById(R.id.id_card_name_item)).getEt().setText("张小三");
        Screens.click(change.findViewById(R.id.save_btn));
        Screens.waitFor(change::isFinishing);
        Screens.resume(certificates);
        Screens.waitFor(() -> SignIn.rowWithText(list, "张小三") != null);
        assertTrue(SignIn.texts(SignIn.rowWithText(list, "张小三")).contains("港澳通行证"));
        Screens.click(SignIn.rowWithText(list, "港澳通行证").findViewById(R.id.btn_delete));
        // Deleting asks for confirmation first, and the other certificate must survive it.
        Screens.answerDialog("确认删除该证件？", "确认");
        Screens.waitFor(() -> SignIn.rowWithText(list, "港澳通行证") == null);
        assertNotNull(SignIn.rowWithText(list, "护照"));
    }

    @Test
    public void thePasswordIsChangedAfterAWrongOldOneAndTheNewOneLogsIn() throws Exception {
        IndexActivity home = Screens.home("XL0002", "zhouba", "zb1234");
        SettingsActivity settings = settings(home, Screens.personalTab(home));
        UpdatePasswordActivity update = Screens.tap(settings, settings.findViewById(R.id.persional_fragment_update_psw));
        ((EditText) update.findViewById(R.id.nowPwEdit)).setText("wrong1");
        ((EditText) update.findViewById(R.id.pwEdit)).setText("zb5678");
        ((EditText) update.findViewById(R.id.reEdit)).setText("zb5678");
        Screens.click(update.findViewById(R.id.update_password_btn));
        // The server refuses the wrong current password with 原密码错误, so the toast is awaited rather
        // than read at once.
        Screens.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());

        ((EditText) update.findViewById(R.id.nowPwEdit)).setText("zb1234");
        Screens.click(update.findViewById(R.id.update_password_btn));
        Screens.waitFor(update::isFinishing);

        // Signing in again with the new password must succeed and show the user's name on the
        // personal tab.
        assertEquals("周八", ((TextView) Screens.personalTab(Screens.home("XL0002", "zhouba", "zb5678")).findViewById(R.id.persional_username)).getText().toString());
    }

    @Test
    public void anIssuedPasswordIsPromptedUntilItIsChanged() throws Exception {
        IndexActivity home = Screens.home("XL0002", "chenyi", "888888");
        // Signing in with the issued password makes the home raise a prompt to change it.
        Screens.waitFor(() -> prompt() != null);
        Screens.click(SignIn.withText(prompt().getWindow().getDecorView(), "修改密码"));
        UpdatePasswordActivity prompted = Screens.next(home);
        // Going back from the prompted screen opens the settings and finishes that screen.
        Screens.click(prompted.findViewById(R.id.title_back));
        SettingsActivity settings = Screens.next(prompted);
        assertTrue(prompted.isFinishing());

        UpdatePasswordActivity update = Screens.tap(settings, settings.findViewById(R.id.persional_fragment_update_psw));
        ((EditText) update.findViewById(R.id.nowPwEdit)).setText("888888");
        ((EditText) update.findViewById(R.id.pwEdit)).setText("cy5678");
        ((EditText) update.findViewById(R.id.reEdit)).setText("cy5678");
        Screens.click(update.findViewById(R.id.update_password_btn));
        Screens.waitFor(update::isFinishing);

        Screens.home("XL0002", "chenyi", "cy5678");
        Screens.idle();
        // After the change, signing in shows no prompt.
        assertNull(prompt());
    }

    /** The home's default-password dialog, if one shows. */
    private static android.app.Dialog prompt() {
        // Returns the first shown dialog that is still showing and whose ok button reads 修改密码, or
        // null if none is.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ok) != null
                    && "修改密码".equals(((TextView) dialog.findViewById(R.id.ok)).getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theTravelStandardAndTheAboutPageShow() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        View tab = Screens.personalTab(home);
        MyTravalInfoActivity standard = Screens.tap(home, SignIn.withText(tab, "差旅政策"));
        // The rules fill in separately, so the air, hotel and train rules each get their own wait.
        Screens.waitFor(() -> SignIn.withText(standard.getWindow().getDecorView(), "经济舱全价以内") != null);
        TextView hotel = standard.findViewById(R.id.my_traval_info_hotel);
        Screens.waitFor(() -> hotel.getText().toString().contains("北京、上海、深圳：600元/晚"));
        assertTrue(hotel.getText().toString().contains("广州、成都、长沙、杭州、南京、武汉：400元/晚"));
        Screens.waitFor(() -> "技术部差旅审批".equals(((TextView) standard.findViewById(R.id.my_traval_info_train_approve_rule)).getText().toString()));
        PersonInfoActivity info = Screens.tap(home, tab.findViewById(R.id.info_card));
        // The info page shows the same approval rule and the user's level.
        Screens.waitFor(() -> content(info, R.id.person_info_approveRule).contains("技术部差旅审批"));
        assertTrue(content(info, R.id.person_info_level).contains("经理"));

        SettingsActivity settings = settings(home, tab);
        AboutActivity about = Screens.tap(settings, settings.findViewById(R.id.persional_fragment_about_us));
        // Only the 版本号 prefix is checked, so the version number itself may be anything.
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().toString().startsWith("版本号"));
    }

    @Test
    public void aTravellerIsRelatedEditedAndDeleted() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        ContactsListActivity contacts = Screens.tap(home, SignIn.withText(Screens.personalTab(home), "常用旅客"));
        ListView rows = contacts.findViewById(R.id.constacts_refresh_listview);
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);

        // title_more opens the employee picker, where a department must be opened before its
        // people show.
        RelatedEmployeeListActivity employees = Screens.tap(contacts, contacts.findViewById(R.id.title_more));
        ListView people = employees.findViewById(R.id.related_emp_listview);
        Screens.waitFor(() -> people.getAdapter().getCount() > 0);
        Screens.clickRow(people, "技术部");
        Screens.waitFor(() -> Screens.hasRow(people, "李四"));
        Screens.clickRow(people, "李四");
        Screens.click(employees.findViewById(R.id.related_emp_sure));
        Screens.waitFor(employees::isFinishing);
        // Hands the picker's result to the contacts screen, which then lists the related
        // traveller.
        Screens.returnResult(contacts, employees);
        Screens.waitFor(() -> row(rows, "李四") != null);

        Screens.click(row(rows, "李四").findViewById(R.id.item_content));
        EditEmployeeInfoActivity edit = Screens.next(contacts);
        EditText phone = Screens.find(edit.findViewById(R.id.add_employee_tel), EditText.class);
        // An empty phone is refused with 请输入手机号码.
        phone.setText("");
        Screens.click(edit.findViewById(R.id.add_employee_sure));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13811112222");
        Screens.click(edit.findViewById(R.id.add_employee_sure));
        Screens.waitFor(edit::isFinishing);
        Screens.waitFor(() -> SignIn.texts(row(rows, "李四")).contains("13811112222"));

        View li = row(rows, "李四");
        // Deleting here needs no confirmation, and the other traveller stays.
        Screens.click(li.findViewById(R.id.item_contact_delete));
        Screens.waitFor(() -> row(rows, "李四") == null);
        assertNotNull(row(rows, "赵六"));
    }

    @Test
    public void theTravellersAreSearchedFromTheSearchBar() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        ContactsListActivity contacts = Screens.tap(home, SignIn.withText(Screens.personalTab(home), "常用旅客"));
        ListView rows = contacts.findViewById(R.id.constacts_refresh_listview);
        Screens.waitFor(() -> row(rows, "赵六") != null);

        // The bar fades in and stays open.
        Screens.click(contacts.findViewById(R.id.title_right));
        // Lets the fade-in finish before the bar's visibility is read.
        Screens.aMomentLater();
        View bar = contacts.findViewById(R.id.searchLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) contacts.findViewById(R.id.et_contacts_list_search)).setText("钱七");
        Screens.click(contacts.findViewById(R.id.searchBtn));
        // The search narrows the list to the matching traveller.
        Screens.waitFor(() -> row(rows, "赵六") == null);
        assertNotNull(row(rows, "钱七"));

        // Closing it fades it out and lists everyone again.
        Screens.click(contacts.findViewById(R.id.searchBackBtn));
        // Lets the fade-out finish; closing also restores the full list.
        Screens.aMomentLater();
        assertEquals(View.GONE, bar.getVisibility());
        Screens.waitFor(() -> row(rows, "赵六") != null);
    }

    private static View row(ListView list, String text) {
        // Builds each row afresh from the adapter, so rows that are not on screen are found too;
        // with no adapter nothing matches and null is returned.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (SignIn.texts(view).contains(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theTrainOrdersAreListedAndFilteredByTheirApproval() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhengshi", "zs1234");
        RecyclerView entries = Screens.personalTab(home).findViewById(R.id.orders);
        Screens.waitFor(() -> SignIn.rowWithText(entries, "火车票") != null);
        com.velratro.tmc.approve.ApproveAllOrderListActivity orders = Screens.tap(home, SignIn.rowWithText(entries, "火车票"));
        RecyclerView rows = Screens.find(orders.findViewById(R.id.home_order_list_vp), RecyclerView.class);
        // Both train orders must load before filtering.
        Screens.waitFor(() -> Screens.allRows(rows).containsAll(java.util.Arrays.asList("TR202401020011", "TR202401020013")));

        OrderFilterActivity filter = Screens.tap(orders, orders.findViewById(R.id.title_orderlist_search));
        Screens.click(filter.findViewById(R.id.apply_filter_status_tv));
        RecyclerView states = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        Screens.waitFor(() -> SignIn.rowWithText(states, "审批通过") != null);
        // Filtering by 审批通过 drops one order and keeps the other.
        Screens.click(SignIn.rowWithText(states, "审批通过"));
        Screens.click(filter.findViewById(R.id.submit_btn));
        // Passes the filter screen's result back to the order list, which reloads with it.
        Screens.returnResult(orders, filter);
        Screens.waitFor(() -> !Screens.allRows(rows).contains("TR202401020011"));
        assertTrue(Screens.allRows(rows).contains("TR202401020013"));
    }

    @Test
    public void theOtherHomesPersonalCentreShowsThePersonalTab() throws Exception {
        Screens.home("XL0001", "zhangsan", "123456");
        // The other home is built directly after signing in, and its personal button opens the
        // personal centre.
        com.velratro.tmc.home.HomeActivity other = org.robolectric.Robolectric.buildActivity(com.velratro.tmc.home.HomeActivity.class).setup().get();
        PersonalCenterActivity centre = Screens.tap(other, other.findViewById(R.id.home_personal));
        Screens.waitFor(() -> SignIn.withText(centre.getWindow().getDecorView(), "张三") != null);
        CertificatesListActivity certificates = Screens.tap(centre, SignIn.withText(centre.getWindow().getDecorView(), "我的证件"));
        RecyclerView list = certificates.findViewById(R.id.list);
        Screens.waitFor(() -> SignIn.rowWithText(list, "护照") != null);
    }

    @Test
    public void theSettingsOpenTheAgreementsOnTheServerAndLogOut() throws Exception {
        IndexActivity home = Screens.home("XL0001", "zhangsan", "123456");
        SettingsActivity settings = settings(home, Screens.personalTab(home));
        com.velratro.tmc.common.BannerWVActivity page = Screens.tap(settings, settings.findViewById(R.id.persional_fragment_yinsi));
        // The privacy link opens a web page on the backend's base URL.
        assertEquals(Backend.start().baseUrl() + "Apply/secure", page.getIntent().getStringExtra("imgUrl"));

        Screens.click(settings.findViewById(R.id.persional_fragment_exit));
        com.velratro.tmc.common.LoginActivity login = Screens.next(settings);
        assertTrue(settings.isFinishing());
        // Logging out turns off auto-login; the default of true makes an absent key fail this
        // check.
        assertFalse((boolean) com.velratro.tmc.utils.SPUtils.get(login, "com.velratro.tmc.autologin", true));
        assertNotNull(login.findViewById(R.id.login_btn));
    }

    @Test
    public void eachLogOutEndsTheGiftShopsSessionOnTheServer() throws Exception {
        // Runs twice so that the second log-out is shown to end its own new session.
        for (int time = 0; time < 2; time++) {
            net.my.lib.VipTab vip = net.my.lib.VipTab.open("zhangsan", "123456");
            // A balance query with the session's token answers success while the session is open.
            String balance = Backend.start().baseUrl() + "esb?gn=yh&cz=syed&token=" + net.my.lib.constant.API.getToken();
            String open = answer(balance);
            assertTrue(open, open.contains("\"success\":true"));

            SettingsActivity settings = settings(vip.home, Screens.personalTab(vip.home));
            Screens.click(settings.findViewById(R.id.persional_fragment_exit));
            // After log-out the same query must answer success false.
            Screens.waitFor(() -> answer(balance).contains("\"success\":false"));
        }
    }

    private static String answer(String url) throws Exception {
        // A plain GET outside the app's client; try-with-resources closes the response once its
        // body is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
