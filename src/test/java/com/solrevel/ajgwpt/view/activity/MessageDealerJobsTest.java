/*
 * Runs the app from the portal under Robolectric: order and system messages, the unread mark, the
 * dealer and guide applications, and the quit dialog. Backend state is set up through API calls
 * (order posts to Order/add_order) or through BackendServer methods such as ship, approveDealer
 * and approveGuide, then the screens are checked. Most tests begin with login, which signs in a
 * seeded phone number and then pauses and resumes the portal so it shows the logged-in state.
 */
package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.Seed;
import com.solrevel.ajgwpt.backend.BackendServer;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages, the dealer and guide entrances and applications, and quitting, run from the portal. */
@RunWith(RobolectricTestRunner.class)
public class MessageDealerJobsTest {
    /**
     * Content of the first seeded message; the tests look for it in the system message list and
     * expect it never to appear among order messages.
     */
    private static final String WELCOME = Seed.list("messages").get(0).getAsJsonObject().get("content").getAsString();
    /**
     * Replaced before each test by the server AppRun.backend() returns.
     */
    private BackendServer backend;

    @Before
    public void backend() {
        backend = AppRun.backend();
    }

    /** Order messages, paged and newest first, open their order; system messages list their own. */
    @Test
    public void readsOrderAndSystemMessages() throws Exception {
        // Ten placed orders and one shipment make eleven order messages, so the list waits for a
        // first page of 10 rows and then 11 after loading more.
        for (int i = 0; i < 10; i++) {
            order(1, 3);
        }
        backend.ship(10);
        ActivityController<? extends Activity> portal = AppRun.launch();
        login(portal, R.id.image_right, "13800000001");
        AppRun.click(portal.get(), R.id.image_right);
        Activity messages = AppRun.next(portal.get());
        TextView orderText = messages.findViewById(R.id.text_jy_content);
        // The newest order message is the shipping notice, so the summary on the messages screen
        // must start with it.
        AppRun.waitUntil("latest texts", () -> orderText.getText().toString().startsWith("您的订单已发货"));
        assertEquals(WELCOME, AppRun.text(messages, R.id.text_xt_content));

        AppRun.click(messages, R.id.re_jy_message);
        Activity list = AppRun.next(messages);
        AdapterView<?> rows = AppRun.list(list, R.id.list_message);
        AppRun.waitUntil("first page", () -> AppRun.count(rows) == 10);
        // The first row is kept so its order number can be read after the details screen opens.
        View first = AppRun.row(rows, 0);
        assertTrue(AppRun.texts(first), AppRun.texts(first).startsWith("您的订单已发货"));
        assertTrue(AppRun.texts(first).contains("大理石茶几"));
        // Moving the selection to the last row of the first page puts the list at its end, where
        // the pull up asks for the next page.
        rows.setSelection(9);
        AppRun.idle();
        AppRun.pull(list.findViewById(R.id.list_message), false);
        AppRun.waitUntil("second page", () -> AppRun.count(rows) == 11);

        AppRun.row(rows, 0).findViewById(R.id.text_check).performClick();
        Activity details = AppRun.started(list);
        assertEquals(OrderDetailsActivity.class, details.getClass());
        // The (?s) flag lets the pattern span the line breaks in the row's joined texts. For a row
        // containing 订单号：123 the capture is 123, which must then appear in the details screen.
        String number = AppRun.texts(first).replaceAll("(?s).*订单号：(\\d+).*", "$1");
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).contains("订单号：" + number));

        AppRun.click(messages, R.id.re_xt_message);
        Activity system = AppRun.next(messages);
        assertEquals("系统消息", AppRun.text(system, R.id.title_text));
        AdapterView<?> systemRows = AppRun.list(system, R.id.list_message);
        AppRun.waitUntil("system messages", () -> AppRun.texts(systemRows).contains(WELCOME));
        // The system list is checked to contain nothing about orders, so the two kinds are kept
        // apart.
        assertFalse(AppRun.texts(systemRows).contains("订单"));
    }

    /** The red mark on the portal and the Mine tab shows while a message is unread, from the stored user info. */
    @Test
    public void unreadMarkFollowsWhatIsStillUnread() throws Exception {
        ActivityController<? extends Activity> portal = AppRun.launch();
        login(portal, R.id.image_right, "13800000001");
        View mark = portal.get().findViewById(R.id.text_unread_massage);
        // Straight after logging in the mark is visible, which means this seeded user starts with
        // an unread message.
        assertEquals(View.VISIBLE, mark.getVisibility());

        AppRun.click(portal.get(), R.id.image_right);
        Activity messages = AppRun.next(portal.get());
        AppRun.click(messages, R.id.re_xt_message);
        Activity system = AppRun.next(messages);
        AppRun.waitUntil("system messages read", () -> AppRun.texts(system.findViewById(R.id.list_message)).contains(WELCOME));
        // Opening the system list is the only read step before this check, so the mark must clear
        // on both the Mine tab and the portal.
        mineMark(portal, View.GONE);
        // The portal mark is checked only after pause and resume, so it is expected to update when
        // the portal resumes.
        portal.pause().resume();
        assertEquals(View.GONE, mark.getVisibility());

        // A new order writes a fresh unread order message, so both marks must show again.
        order(1, 3);
        mineMark(portal, View.VISIBLE);
        portal.pause().resume();
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    /** No application: the form, three photos and the phone (a 199 number); then pending; once approved, the shop. */
    @Test
    public void entersAsDealerAfterApplyingAndApproval() throws Exception {
        ActivityController<? extends Activity> portal = AppRun.launch();
        login(portal, R.id.title_left, "13800000001");
        AppRun.click(portal.get(), R.id.title_left);
        Activity form = AppRun.started(portal.get());
        assertEquals(ApplicationDealersActivity.class, form.getClass());
        // Only the phone is typed. The toasts that follow show the form asks for the licence first
        // and the back of the ID card last.
        AppRun.type(form, R.id.edit_phone, "19912345678");
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        // The licence comes from the camera and the ID card's front from the album, so both photo
        // sources in the popup are used.
        photo(form, R.id.img_business, R.id.tv_take_photo);
        photo(form, R.id.img_card_z, R.id.tv_album);
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.img_card_f, R.id.tv_album);
        AppRun.click(form, R.id.bt_submit);
        AppRun.waitToast("申请成功");
        AppRun.waitUntil("form closed", form::isFinishing);

        // With an application pending, the same entry now opens the checking screen titled for
        // dealers instead of the form.
        AppRun.click(portal.get(), R.id.title_left);
        Activity checking = AppRun.started(portal.get());
        assertEquals(CheckIngActivity.class, checking.getClass());
        assertEquals("申请经销商", AppRun.text(checking, R.id.title_text));

        backend.approveDealer(1);
        AppRun.click(portal.get(), R.id.title_left);
        // After approval, the third tap on the entry goes straight into MainActivity.
        assertEquals(MainActivity.class, AppRun.started(portal.get()).getClass());
    }

    /** No application: the guide form; then pending; once approved, "already a guide". */
    @Test
    public void becomesGuideAfterApplyingAndApproval() throws Exception {
        ActivityController<? extends Activity> portal = AppRun.launch();
        login(portal, R.id.image_right, "13800000001");
        AppRun.click(portal.get(), R.id.line_guide);
        Activity form = AppRun.started(portal.get());
        assertEquals(PartGuideActivity.class, form.getClass());
        AppRun.type(form, R.id.edit_phone, "13800000001");
        AppRun.type(form, R.id.edit_name, "小明");
        // Submitting without an ID number gives a toast and leaves the form open.
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        AppRun.type(form, R.id.edit_id_card, "440106199001011234");
        AppRun.click(form, R.id.bt_submit);
        AppRun.waitUntil("form closed", form::isFinishing);

        // As with the dealer entry, the guide entry shows the checking screen while the
        // application is pending.
        AppRun.click(portal.get(), R.id.line_guide);
        Activity checking = AppRun.started(portal.get());
        assertEquals(CheckIngActivity.class, checking.getClass());
        assertEquals("申请导购", AppRun.text(checking, R.id.title_text));

        backend.approveGuide(1);
        AppRun.click(portal.get(), R.id.line_guide);
        AppRun.waitToast("你已经是导购了");

        // IdentityCheckActivity is opened directly, and after approval its title must read 兼职导购.
        Activity identity = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), IdentityCheckActivity.class));
        assertEquals("兼职导购", AppRun.text(identity, R.id.title_text));
    }

    /** A user stored as dealer and guide is let in, or told, at once, without asking the server. */
    @Test
    public void storedFlagsDecideBeforeTheServer() throws Exception {
        ActivityController<? extends Activity> portal = AppRun.launch();
        login(portal, R.id.image_right, "13800000002");
        // Here the click and both checks run with no waiting in between, so the next screen and
        // the toast must come from the stored flags without a server reply.
        portal.get().findViewById(R.id.title_left).performClick();
        Intent next = shadowOf(portal.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        portal.get().findViewById(R.id.line_guide).performClick();
        assertEquals("你已经是导购了", ShadowToast.getTextOfLatestToast());
    }

    /** Back on the portal asks first: cancel keeps the app, confirm closes every screen. */
    @Test
    public void quitsFromThePortalOnlyWhenConfirmed() {
        ActivityController<? extends Activity> portal = AppRun.launch();
        // The shop is opened first so the confirmed quit can be seen to finish a screen other than
        // the portal.
        AppRun.click(portal.get(), R.id.line_super_market);
        Activity shop = AppRun.next(portal.get());
        back(portal.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("是否要退出应用？"));
        dialog.findViewById(R.id.text_cancel).performClick();
        // Cancel must dismiss the dialog and leave the portal running.
        assertFalse(dialog.isShowing());
        assertFalse(portal.get().isFinishing());

        back(portal.get());
        AppRun.confirm();
        assertTrue(portal.get().isFinishing());
        assertTrue(shop.isFinishing());
    }

    /** A tap that needs a login opens LoginActivity; the user logs in, lands in the shop and goes back to the portal. */
    private static void login(ActivityController<? extends Activity> portal, int tap, String phone) {
        AppRun.click(portal.get(), tap);
        Activity login = AppRun.next(portal.get());
        assertEquals(LoginActivity.class, login.getClass());
        AppRun.typeLogin(login, phone, "123456");
        AppRun.waitUntil("login", login::isFinishing);
        // Logging in from the portal is expected to start MainActivity before the login screen
        // closes.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The resume lets the portal pick up the new login before the test goes on.
        portal.pause().resume();
    }

    /** Opens the shop from the portal and taps its Mine tab until its unread mark shows as expected. */
    private static void mineMark(ActivityController<? extends Activity> portal, int visibility) {
        AppRun.click(portal.get(), R.id.line_super_market);
        Activity shop = AppRun.next(portal.get());
        // The tab click sits inside the condition, so it is repeated on every check until the mark
        // matches.
        AppRun.waitUntil("Mine tab mark " + visibility, () -> {
            shop.findViewById(R.id.button_mine).performClick();
            return shop.findViewById(R.id.text_unread_massage).getVisibility() == visibility;
        });
    }

    /** Chooses a photo through the popup: the camera writes its file, or the album hands back one. */
    private static void photo(Activity form, int image, int source) throws Exception {
        AppRun.choosePhoto(form, form.findViewById(image), source);
        // A photo counts as done only once its upload has set the matching URL field.
        AppRun.waitUntil("upload", () -> uploaded(form, image));
    }

    private static boolean uploaded(Activity form, int image) {
        try {
            // img_business maps to businessUrl and img_card_z to imagezUrl; any other id maps to
            // imagefUrl.
            java.lang.reflect.Field f = ApplicationDealersActivity.class.getDeclaredField(
                    image == R.id.img_business ? "businessUrl" : image == R.id.img_card_z ? "imagezUrl" : "imagefUrl");
            f.setAccessible(true);
            return f.get(form) != null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown as AssertionError, so the wait fails at once
            // instead of reading it as not uploaded.
            throw new AssertionError(e);
        }
    }

    /** The user presses and releases the back key. */
    private static void back(Activity activity) {
        // A full press is sent, down then up, as a real key would send it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling runs the pending work so the quit dialog is showing when the caller looks for it.
        AppRun.idle();
    }

    /** An order that the user places (Order/add_order), which writes an order message. */
    private void order(int userId, int goodsId) throws Exception {
        // The order row asks for one unit of the goods to the default address. It is URL-encoded
        // because it is sent as a form value, and the reply must carry code 200.
        String row = "{\"default_address\":1,\"goods_row\":[{\"goods_id\":" + goodsId + ",\"number\":1}]}";
        assertEquals(200, AppRun.api("Order/add_order", "user_id=" + userId + "&order_row=" + URLEncoder.encode(row, "UTF-8")).get("code").getAsInt());
    }
}
