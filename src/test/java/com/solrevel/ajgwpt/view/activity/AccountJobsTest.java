/*
 * Drives the account screens end to end under Robolectric, each started from the portal. The
 * checks read toasts, started intents, finishing screens, stored preferences and the
 * BackendServer's own records. Before each test the backend is fetched through AppRun.backend.
 * Tests read each SMS code from the server through lastCode, because the app never receives it.
 * The helpers at the end hold the steps users repeat. They reach the login or register screen,
 * work a screen started for a result, and check a web page or a dial dialog. storedUser reads the
 * logged-in user back from PreferencesHelper as JSON.
 */
package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.backend.BackendServer;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.EventBusUtil;
import com.solrevel.ajgwpt.model.util.PreferencesHelper;

import java.lang.reflect.Field;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each run from the portal as a user runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * This phone is free on the server, so registering it succeeds. 13800000001 and 13800000002
     * are different: the tests expect both to be taken.
     */
    private static final String NEW_PHONE = "13912345678";
    /**
     * Set before every test; lastCode on it gives the code the app's latest code request produced
     * for a phone.
     */
    private BackendServer backend;

    @Before
    public void backend() {
        // Runs before each test, so every lastCode call in the test asks the server that AppRun
        // hands out for this run.
        backend = AppRun.backend();
    }

    /** Portal → login → SMS login → register: a code, a region from the picker, then the new account logs in. */
    @Test
    public void registerWithSmsCodeAndRegion() {
        Activity register = registerScreen();
        AppRun.type(register, R.id.edit_phone, NEW_PHONE);
        AppRun.click(register, R.id.bt_verify);
        AppRun.waitToast("验证码已发送");
        // The code comes from the server's record, not from the app, because the reply does not
        // carry it (logInWithSmsCode checks this).
        AppRun.type(register, R.id.edit_code, backend.lastCode(NEW_PHONE));
        AppRun.type(register, R.id.edit_password, "abcdef");
        // The first submit has no region yet, so it must be refused with the region prompt before
        // any account is made.
        AppRun.click(register, R.id.button_register);
        AppRun.waitToast("请选择注册地址");

        // 天河区 has two villages in the server's data. pickRegion waits for exactly two rows and
        // picks the first, and that village name ends the address checked next.
        pickRegion(register, "天河区", 2);
        assertEquals("广东省 广州市 天河区 石牌街道", AppRun.text(register, R.id.edit_address));

        AppRun.click(register, R.id.button_register);
        // After a successful registration the screen starts LoginActivity and finishes itself, so
        // the next started intent names the login screen.
        AppRun.waitStarted(register);
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
        // A fresh login screen from the portal proves that the server stored the new phone with
        // its password.
        AppRun.login(loginScreen(), NEW_PHONE, "abcdef");
        assertEquals(NEW_PHONE, storedUser().getPhone());
    }

    /** Registering refuses a malformed phone, a phone that has an account (at the code and at the end) and a wrong code. */
    @Test
    public void registerRefusesBadPhoneTakenPhoneAndWrongCode() {
        Activity register = registerScreen();
        // A ten-digit number fails the app's format check before any code is requested.
        AppRun.type(register, R.id.edit_phone, "1234567890");
        AppRun.click(register, R.id.bt_verify);
        AppRun.waitToast("请填写正确的手机号");
        // 13800000001 already has an account, so the code request itself is refused.
        AppRun.type(register, R.id.edit_phone, "13800000001");
        AppRun.click(register, R.id.bt_verify);
        AppRun.waitToast("该账号已被注册");

        AppRun.type(register, R.id.edit_phone, NEW_PHONE);
        AppRun.click(register, R.id.bt_verify);
        AppRun.waitToast("验证码已发送");
        // otherThan gives a six-digit code that differs from the sent one, so the server must
        // refuse it even though the phone, password and region are all valid.
        AppRun.type(register, R.id.edit_code, otherThan(backend.lastCode(NEW_PHONE)));
        AppRun.type(register, R.id.edit_password, "abcdef");
        // A region is picked here so that the code is the only thing left wrong.
        pickRegion(register, "南山区", 1);
        AppRun.click(register, R.id.button_register);
        AppRun.waitToast("验证码输入错误");

        // The right code is restored, but the phone is switched to 13800000002, which is taken.
        // The final submit must be refused as well, so the taken check also runs at registration,
        // not only at the code request.
        AppRun.type(register, R.id.edit_code, backend.lastCode(NEW_PHONE));
        AppRun.type(register, R.id.edit_phone, "13800000002");
        AppRun.click(register, R.id.button_register);
        AppRun.waitToast("该账号已被注册");
        // None of the refused steps may start a screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** Portal → a login-gated tap → login with the password → the main screen, the user stored. */
    @Test
    public void logInWithPassword() {
        // AppRun.login returns the screen that the login started.
        Activity main = AppRun.login(loginScreen(), "13800000001", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // The stored name comes from the server's reply for 13800000001.
        assertEquals("小明", storedUser().getUsername());
    }

    /** A malformed phone is refused before any request; a wrong password shows the stand-in's message. */
    @Test
    public void passwordLoginRefusesMalformedPhoneAndWrongPassword() {
        Activity login = loginScreen();
        // This number has eleven digits yet is refused with no request. The toast is already the
        // latest one without any wait, and no dialog has appeared.
        AppRun.typeLogin(login, "12800000001", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The right phone with a wrong password reaches the server; the refusal starts nothing and
        // stores no user.
        AppRun.typeLogin(login, "13800000001", "654321");
        AppRun.waitToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(storedUser());
    }

    /** Login → SMS login: the reply holds no code; the server refuses a wrong code, the sent one logs in. */
    @Test
    public void logInWithSmsCode() {
        Activity login = loginScreen();
        AppRun.click(login, R.id.text_login_by_sms);
        Activity sms = AppRun.next(login);
        AppRun.type(sms, R.id.edit_phone, "13800000002");
        AppRun.click(sms, R.id.bt_verify);
        AppRun.waitToast("验证码已发送");
        // The test sends the same code request itself to see the raw reply. lastCode is read after
        // it, so the code is the one this very reply would have had to carry.
        String reply = AppRun.api("User/get_code", "phone_number=13800000002&register=1").toString();
        String code = backend.lastCode("13800000002");
        assertFalse(reply.contains(code)); // the code goes to the phone only
        AppRun.type(sms, R.id.edit_code, otherThan(code));
        AppRun.click(sms, R.id.button_login);
        AppRun.waitToast("验证码输入错误");
        assertNull(storedUser());

        // With the sent code the SMS login starts MainActivity and stores the second seeded user.
        AppRun.type(sms, R.id.edit_code, code);
        AppRun.click(sms, R.id.button_login);
        assertEquals(MainActivity.class, AppRun.started(sms).getClass());
        assertEquals("小红", storedUser().getUsername());
    }

    /** Login → forgot password: a code, a wrong code refused, a new password; then only the new one logs in. */
    @Test
    public void resetForgottenPassword() {
        Activity login = loginScreen();
        AppRun.click(login, R.id.text_forget_password);
        Activity forget = AppRun.next(login);
        AppRun.type(forget, R.id.edit_phone, "13800000001");
        AppRun.click(forget, R.id.bt_verify);
        AppRun.waitToast("验证码已发送");
        // The code is read once and used for both the wrong attempt and the right one.
        String code = backend.lastCode("13800000001");
        AppRun.type(forget, R.id.edit_code, otherThan(code));
        AppRun.type(forget, R.id.edit_password, "654321");
        AppRun.click(forget, R.id.button_login);
        AppRun.waitToast("验证码输入错误");
        AppRun.type(forget, R.id.edit_code, code);
        AppRun.click(forget, R.id.button_login);
        AppRun.waitToast("重置密码成功");
        // A successful reset closes the forgot-password screen, so the login screen below is used
        // to try both passwords.
        assertTrue(forget.isFinishing());

        // The old password 123456 must now fail.
        AppRun.typeLogin(login, "13800000001", "123456");
        AppRun.waitToast("用户名或密码错误");
        // Only the password is retyped; the phone that typeLogin entered stays in its field.
        AppRun.type(login, R.id.edit_password, "654321");
        AppRun.click(login, R.id.button_login);
        assertEquals(MainActivity.class, AppRun.started(login).getClass());
    }

    /** Each agreement and help link asks the stand-in for its page and shows it. */
    @Test
    public void agreementsAndHelpPagesOpenTheirPage() {
        // The same login screen serves as the start for its own link and for the forgot-password,
        // SMS-login and register screens, each reached by a fresh tap.
        Activity login = loginScreen();
        assertOpensPage(login, R.id.ll_note, "USER_AGREEMENT");
        AppRun.click(login, R.id.text_forget_password);
        assertOpensPage(AppRun.next(login), R.id.ll_note, "USER_AGREEMENT");
        AppRun.click(login, R.id.text_login_by_sms);
        Activity sms = AppRun.next(login);
        assertOpensPage(sms, R.id.ll_note, "USER_AGREEMENT");
        AppRun.click(sms, R.id.title_option);
        assertOpensPage(AppRun.next(sms), R.id.ll_note, "USER_AGREEMENT");

        // A second portal is started for its own three links and for the about-us page under Mine.
        Activity portal = AppRun.start();
        assertOpensPage(portal, R.id.tv_shopping_guide, "Shopping_guide");
        assertOpensPage(portal, R.id.ll_sale_service, "CUSTOMER_SERVICE");
        assertOpensPage(portal, R.id.tv_statement, "disclaimer");
        AppRun.click(portal, R.id.line_super_market);
        Activity main = AppRun.next(portal);
        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.relativeLayout_about_us);
        assertOpensPage(AppRun.next(main), R.id.text_agreement, "ACCOUNT_AGREEMENT");
    }

    /** Mine → avatar → profile: a new nickname, sex and photo, saved; the Mine tab then shows the stand-in's new data. */
    @Test
    public void editProfile() throws Exception {
        Activity main = AppRun.login(loginScreen(), "13800000001", "123456");
        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.image_avatar);
        Activity person = AppRun.next(main);
        // The profile screen opens with the stored nickname.
        assertEquals("小明", AppRun.text(person, R.id.text_nick_name));

        AppRun.click(person, R.id.relativeLayout_nick_name);
        // The nickname screen is started for a result. forResult opens it, types 大明, confirms, and
        // hands the result back to the profile.
        forResult(person, input -> {
            AppRun.type(input, R.id.edit_input, "大明");
            AppRun.click(input, R.id.bt_confirm);
        });
        AppRun.click(person, R.id.relativeLayout_user_sex);
        // The sex picker is a dialog, taken as the latest one shown; choosing 女 is what makes the
        // stored sex 2 after saving.
        Dialog gender = ShadowDialog.getLatestDialog();
        assertTrue(gender.findViewById(R.id.text_woman).performClick());
        assertEquals("女", AppRun.text(person, R.id.text_user_sex));

        // The photo row opens a chooser, where tv_take_photo is picked. The upload ends later, so
        // the wait reads the screen's private userInfo until its image path starts with upload/.
        AppRun.choosePhoto(person, person.findViewById(R.id.relativeLayout_avatar), R.id.tv_take_photo);
        AppRun.waitUntil("the upload's reply", () -> profile(person).getImgurl().startsWith("upload/"));
        // The title option must read 保存 before it is tapped to save all three changes at once.
        assertEquals("保存", AppRun.text(person, R.id.title_option));
        AppRun.click(person, R.id.title_option);
        AppRun.waitToast("修改成功");
        assertTrue(person.isFinishing());

        // The Mine name is blanked first, so only a fresh fetch after event 1003 can fill it with
        // 大明. The old text cannot pass the wait.
        TextView name = main.findViewById(R.id.text_nick_name);
        name.setText("");
        new EventBusUtil<>().post(1003, true);
        AppRun.waitUntil("the new name from the stand-in", () -> "大明".equals(name.getText().toString()));
        // After that fetch, the stored user carries the saved sex and the uploaded photo path.
        assertEquals(2, storedUser().getSex());
        assertTrue(storedUser().getImgurl(), storedUser().getImgurl().startsWith("upload/"));
    }

    /** Profile → 退出: the stored user is gone and a login-gated tap asks for a login again. */
    @Test
    public void logOut() {
        Activity main = AppRun.login(loginScreen(), "13800000001", "123456");
        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.image_avatar);
        Activity person = AppRun.next(main);
        // 退出 closes the profile and clears the stored user. A login-gated tap on the still-open
        // main screen must then lead to LoginActivity.
        AppRun.click(person, R.id.button_exit);
        assertTrue(person.isFinishing());
        assertNull(storedUser());
        AppRun.click(main, R.id.line_balance);
        assertEquals(LoginActivity.class, AppRun.next(main).getClass());
    }

    /** Mine → feedback: an empty text is refused, a text is sent. */
    @Test
    public void sendFeedback() {
        Activity main = AppRun.login(loginScreen(), "13800000001", "123456");
        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.relativeLayout_opinion);
        Activity feedback = AppRun.next(main);
        // Whitespace alone counts as empty. The refusal toast shows with no wait, and the screen
        // stays open.
        AppRun.type(feedback, R.id.edit_opinion, "   ");
        AppRun.click(feedback, R.id.bt_submit);
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        assertTrue(!feedback.isFinishing());
        AppRun.type(feedback, R.id.edit_opinion, "送货很快");
        AppRun.click(feedback, R.id.bt_submit);
        AppRun.waitToast("意见提交成功");
        assertTrue(feedback.isFinishing());
    }

    /** Mine → about us: the version, its check, the WeChat number (copied on a tap), and the service phone. */
    @Test
    public void aboutUs() {
        Activity portal = AppRun.start();
        // The about-us phone depends on what the portal stored, so the test waits until
        // OnLine_phone is set before moving on.
        AppRun.waitUntil("service phones", () -> !TextUtils.isEmpty(PreferencesHelper.get(portal).getString(MyState.OnLine_phone)));
        AppRun.click(portal, R.id.line_super_market);
        Activity main = AppRun.next(portal);
        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.relativeLayout_about_us);
        Activity about = AppRun.next(main);
        assertEquals("1.0", AppRun.text(about, R.id.tv_version));
        // The WeChat number comes from the server after the screen opens, so it is awaited; the
        // tap then copies exactly that text to the clipboard.
        AppRun.waitUntil("WeChat number", () -> "example_service".equals(AppRun.text(about, R.id.text_wx_number)));
        AppRun.click(about, R.id.re_wx_number);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_service", clipboard.getText().toString());
        // The version check ends with the up-to-date toast.
        AppRun.click(about, R.id.re_version);
        AppRun.waitToast("当前已是最新版本");
        // The service link opens the call dialog; assertCalls confirms it and checks the dial
        // intent for 400-800-1001.
        AppRun.click(about, R.id.text_comment);
        assertCalls(about, "400-800-1001");
    }

    /** A shopping guide's Mine → invite friends shows the invite code and copies it. */
    @Test
    public void inviteFriends() {
        // 13800000002 is the account whose invite screen shows the code AJ0002.
        Activity main = AppRun.login(loginScreen(), "13800000002", "123456");
        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.relativeLayout_friends);
        Activity invite = AppRun.next(main);
        assertEquals("AJ0002", AppRun.text(invite, R.id.tv_invite_code));
        AppRun.click(invite, R.id.bt_copy_invite_code);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AJ0002", clipboard.getText().toString());
    }

    /** The portal's two service links dial the two phones the banner call stored. */
    @Test
    public void callCustomerService() {
        Activity portal = AppRun.start();
        // ll_service must dial 400-800-1002 and tv_service must dial 400-800-1001, and both come
        // from preferences, so the test first waits for Service_phone.
        AppRun.waitUntil("service phones", () -> !TextUtils.isEmpty(PreferencesHelper.get(portal).getString(MyState.Service_phone)));
        AppRun.click(portal, R.id.ll_service);
        assertCalls(portal, "400-800-1002");
        AppRun.click(portal, R.id.tv_service);
        assertCalls(portal, "400-800-1001");
    }

    // ---------------------------------------------------------------- the user's steps

    private static Activity loginScreen() {
        // text_order needs a login, so with no stored user the portal opens the login screen.
        return AppRun.fromPortal(R.id.text_order);
    }

    /**
     * The register screen is reached through the SMS login screen's title option, the same path a
     * user takes.
     */
    private static Activity registerScreen() {
        Activity login = loginScreen();
        AppRun.click(login, R.id.text_login_by_sms);
        Activity sms = AppRun.next(login);
        AppRun.click(sms, R.id.title_option);
        return AppRun.next(sms);
    }

    /** The address row → provinces (Guangdong first) → the county → its first village. */
    private static void pickRegion(Activity register, String county, int villages) {
        // The address row starts the region picker for a result.
        AppRun.click(register, R.id.edit_address);
        forResult(register, picker -> {
            // The county's text view may not take clicks itself, so the walk climbs to the first
            // clickable parent, the row a user would tap.
            AppRun.waitText(picker, county);
            View row = AppRun.find(picker.getWindow().getDecorView(), county);
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            assertTrue(row.performClick());
            // Picking a county opens the village screen. Its list must reach exactly the given row
            // count before the first village is clicked.
            Activity village = AppRun.next(picker);
            ListView list = village.findViewById(R.id.list_village);
            AppRun.waitUntil("villages", () -> list.getCount() == villages);
            // performItemClick with a null view, position 0 and id 0 picks the first village; idle
            // then lets the picker's queued work run before the result is taken.
            list.performItemClick(null, 0, 0);
            AppRun.idle();
        });
    }

    /** Opens the screen that `from` started for a result, works it, and hands its result back as Android does. */
    private static void forResult(Activity from, Consumer<Activity> use) {
        // The intent comes from the for-result record. The same start is also taken off the plain
        // queue, so later getNextStartedActivity checks in the test see only newer starts.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        // AppRun.open builds the screen from the captured intent, and returnTo hands its result
        // back to from once use has worked it.
        Activity screen = AppRun.open(started.intent);
        use.accept(screen);
        AppRun.returnTo(from, screen);
    }

    /**
     * Tapping id must start WebViewDisplayActivity, whose web view last loaded the server's page
     * address, e.g. page/USER_AGREEMENT.
     */
    private static void assertOpensPage(Activity from, int id, String page) {
        AppRun.click(from, id);
        Activity web = AppRun.started(from);
        assertEquals(WebViewDisplayActivity.class, web.getClass());
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(BackendServer.shared().url("page/" + page), shadowOf(view).getLastLoadedUrl());
    }

    private static void assertCalls(Activity from, String phone) {
        // The call dialog is taken as the latest dialog. Its text must be the phone, and its sure
        // button must start ACTION_DIAL with a tel: address, e.g. tel:400-800-1001.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((TextView) call.findViewById(R.id.text_content)).getText().toString());
        assertTrue(call.findViewById(R.id.text_sure).performClick());
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getData().toString());
    }

    private static UserInfo storedUser() {
        // Preferences hold the user as JSON under UserInfo_Key. Gson gives null for a missing or
        // empty string, which is what the logout and failed-login checks assert.
        return new Gson().fromJson(PreferencesHelper.get(RuntimeEnvironment.getApplication()).getString(MyState.UserInfo_Key), UserInfo.class);
    }

    /** The profile that the screen will save. */
    private static UserInfo profile(Activity person) {
        try {
            // The private userInfo field is read by reflection to see the upload's result before
            // the screen shows it; if the field cannot be read, the test fails with an
            // AssertionError.
            Field field = PersonMessageActivity.class.getDeclaredField("userInfo");
            field.setAccessible(true);
            return (UserInfo) field.get(person);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String otherThan(String code) {
        // Returns a code that can never match the sent one: 000000, unless the sent code is
        // 000000, then 111111. For example, 482913 gives 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }
}
