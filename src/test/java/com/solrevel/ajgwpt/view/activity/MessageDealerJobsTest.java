package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.Seed;
import com.solrevel.ajgwpt.backend.BackendServer;
import com.solrevel.ajgwpt.model.util.ImagePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Messages, the dealer and guide entrances and applications, and quitting, run from the portal. */
@RunWith(RobolectricTestRunner.class)
public class MessageDealerJobsTest {
    private static final String WELCOME = Seed.list("messages").get(0).getAsJsonObject().get("content").getAsString();
    private BackendServer backend;

    @Before
    public void backend() {
        backend = AppRun.backend();
    }

    /** Order messages, paged and newest first, open their order; system messages list their own. */
    @Test
    public void readsOrderAndSystemMessages() throws Exception {
        for (int i = 0; i < 10; i++) {
            order(1, 3);
        }
        backend.ship(10);
        ActivityController<EntranceActivity> portal = portal();
        login(portal, R.id.image_right, "13800000001");
        AppRun.click(portal.get(), R.id.image_right);
        Activity messages = AppRun.next(portal.get());
        TextView orderText = messages.findViewById(R.id.text_jy_content);
        AppRun.waitUntil("latest texts", () -> orderText.getText().toString().startsWith("您的订单已发货"));
        assertEquals(WELCOME, ((TextView) messages.findViewById(R.id.text_xt_content)).getText().toString());

        AppRun.click(messages, R.id.re_jy_message);
        Activity list = AppRun.next(messages);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_message)).getRefreshableView();
        AppRun.waitUntil("first page", () -> count(rows) == 10);
        View first = row(rows, 0);
        assertTrue(AppRun.texts(first), AppRun.texts(first).startsWith("您的订单已发货"));
        assertTrue(AppRun.texts(first).contains("大理石茶几"));
        rows.setSelection(9);
        AppRun.idle();
        AppRun.pull(list.findViewById(R.id.list_message), false);
        AppRun.waitUntil("second page", () -> count(rows) == 11);

        row(rows, 0).findViewById(R.id.text_check).performClick();
        AppRun.waitUntil("order details", () -> shadowOf(list).peekNextStartedActivity() != null);
        Activity details = AppRun.next(list);
        assertEquals(OrderDetailsActivity.class, details.getClass());
        String number = AppRun.texts(first).replaceAll("(?s).*订单号：(\\d+).*", "$1");
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).contains("订单号：" + number));

        AppRun.click(messages, R.id.re_xt_message);
        Activity system = AppRun.next(messages);
        assertEquals("系统消息", ((TextView) system.findViewById(R.id.title_text)).getText().toString());
        ListView systemRows = ((PullToRefreshListView) system.findViewById(R.id.list_message)).getRefreshableView();
        AppRun.waitUntil("system messages", () -> AppRun.texts(systemRows).contains(WELCOME));
        assertFalse(AppRun.texts(systemRows).contains("订单"));
    }

    /** The red mark on the portal and the Mine tab shows while a message is unread, from the stored user info. */
    @Test
    public void unreadMarkFollowsWhatIsStillUnread() throws Exception {
        ActivityController<EntranceActivity> portal = portal();
        login(portal, R.id.image_right, "13800000001");
        View mark = portal.get().findViewById(R.id.text_unread_massage);
        assertEquals(View.VISIBLE, mark.getVisibility());

        AppRun.click(portal.get(), R.id.image_right);
        Activity messages = AppRun.next(portal.get());
        AppRun.click(messages, R.id.re_xt_message);
        Activity system = AppRun.next(messages);
        AppRun.waitUntil("system messages read", () -> AppRun.texts(system.findViewById(R.id.list_message)).contains(WELCOME));
        mineMark(portal, View.GONE);
        portal.pause().resume();
        assertEquals(View.GONE, mark.getVisibility());

        order(1, 3);
        mineMark(portal, View.VISIBLE);
        portal.pause().resume();
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    /** No application: the form, three photos and the phone; then pending; once approved, the shop. */
    @Test
    public void entersAsDealerAfterApplyingAndApproval() throws Exception {
        ActivityController<EntranceActivity> portal = portal();
        login(portal, R.id.title_left, "13800000001");
        AppRun.click(portal.get(), R.id.title_left);
        Activity form = started(portal.get());
        assertEquals(ApplicationDealersActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000001");
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        photo(form, R.id.img_business, R.id.tv_take_photo);
        photo(form, R.id.img_card_z, R.id.tv_album);
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.img_card_f, R.id.tv_album);
        AppRun.click(form, R.id.bt_submit);
        AppRun.waitToast("申请成功");
        AppRun.waitUntil("form closed", form::isFinishing);

        AppRun.click(portal.get(), R.id.title_left);
        Activity checking = started(portal.get());
        assertEquals(CheckIngActivity.class, checking.getClass());
        assertEquals("申请经销商", ((TextView) checking.findViewById(R.id.title_text)).getText().toString());

        backend.approveDealer(1);
        AppRun.click(portal.get(), R.id.title_left);
        assertEquals(MainActivity.class, started(portal.get()).getClass());
    }

    /** No application: the guide form; then pending; once approved, "already a guide". */
    @Test
    public void becomesGuideAfterApplyingAndApproval() throws Exception {
        ActivityController<EntranceActivity> portal = portal();
        login(portal, R.id.image_right, "13800000001");
        AppRun.click(portal.get(), R.id.line_guide);
        Activity form = started(portal.get());
        assertEquals(PartGuideActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.edit_name)).setText("小明");
        AppRun.click(form, R.id.bt_submit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_id_card)).setText("440106199001011234");
        AppRun.click(form, R.id.bt_submit);
        AppRun.waitUntil("form closed", form::isFinishing);

        AppRun.click(portal.get(), R.id.line_guide);
        Activity checking = started(portal.get());
        assertEquals(CheckIngActivity.class, checking.getClass());
        assertEquals("申请导购", ((TextView) checking.findViewById(R.id.title_text)).getText().toString());

        backend.approveGuide(1);
        AppRun.click(portal.get(), R.id.line_guide);
        AppRun.waitToast("你已经是导购了");

        Activity identity = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), IdentityCheckActivity.class));
        assertEquals("兼职导购", ((TextView) identity.findViewById(R.id.title_text)).getText().toString());
    }

    /** A user stored as dealer and guide is let in, or told, at once, without asking the server. */
    @Test
    public void storedFlagsDecideBeforeTheServer() throws Exception {
        ActivityController<EntranceActivity> portal = portal();
        login(portal, R.id.image_right, "13800000002");
        portal.get().findViewById(R.id.title_left).performClick();
        Intent next = shadowOf(portal.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        portal.get().findViewById(R.id.line_guide).performClick();
        assertEquals("你已经是导购了", ShadowToast.getTextOfLatestToast());
    }

    /** Back on the portal asks first: cancel keeps the app, confirm closes every screen. */
    @Test
    public void quitsFromThePortalOnlyWhenConfirmed() {
        ActivityController<EntranceActivity> portal = portal();
        AppRun.click(portal.get(), R.id.line_super_market);
        Activity shop = AppRun.next(portal.get());
        back(portal.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("是否要退出应用？"));
        dialog.findViewById(R.id.text_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(portal.get().isFinishing());

        back(portal.get());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        assertTrue(portal.get().isFinishing());
        assertTrue(shop.isFinishing());
    }

    private static ActivityController<EntranceActivity> portal() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<EntranceActivity> portal = Robolectric.buildActivity(EntranceActivity.class, launch).setup();
        AppRun.idle();
        return portal;
    }

    /** A tap that needs a login opens LoginActivity; the user logs in, lands in the shop and goes back to the portal. */
    private static void login(ActivityController<EntranceActivity> portal, int tap, String phone) {
        AppRun.click(portal.get(), tap);
        Activity login = AppRun.next(portal.get());
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        AppRun.click(login, R.id.button_login);
        AppRun.waitUntil("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        portal.pause().resume();
    }

    /** The screen that the activity opens once the server has answered. */
    private static Activity started(Activity from) {
        AppRun.waitUntil("a screen opened", () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** Opens the shop from the portal and taps its Mine tab until its unread mark shows as expected. */
    private static void mineMark(ActivityController<EntranceActivity> portal, int visibility) {
        AppRun.click(portal.get(), R.id.line_super_market);
        Activity shop = AppRun.next(portal.get());
        AppRun.waitUntil("Mine tab mark " + visibility, () -> {
            shop.findViewById(R.id.button_mine).performClick();
            return shop.findViewById(R.id.text_unread_massage).getVisibility() == visibility;
        });
    }

    /** Chooses a photo through the popup: the camera writes its file, or the album hands back one. */
    private static void photo(Activity form, int image, int source) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage is there
        AppRun.click(form, image);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(source).performClick();
        assertFalse(popup.isShowing());
        Intent asked = shadowOf(form).getNextStartedActivity();
        boolean camera = source == R.id.tv_take_photo;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, asked.getAction());
        File file = camera ? new File(ImagePath.TAKE_PICTURE_PATH) : new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(file)));
        AppRun.waitUntil("upload", () -> uploaded(form, image));
    }

    private static boolean uploaded(Activity form, int image) {
        try {
            java.lang.reflect.Field f = ApplicationDealersActivity.class.getDeclaredField(
                    image == R.id.img_business ? "businessUrl" : image == R.id.img_card_z ? "imagezUrl" : "imagefUrl");
            f.setAccessible(true);
            return f.get(form) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user presses and releases the back key. */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.idle();
    }

    private static int count(ListView rows) {
        return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    private static View row(ListView rows, int index) {
        return rows.getAdapter().getView(index + rows.getHeaderViewsCount(), null, rows);
    }

    /** An order that the user places (Order/add_order), which writes an order message. */
    private void order(int userId, int goodsId) throws Exception {
        String row = "{\"default_address\":1,\"goods_row\":[{\"goods_id\":" + goodsId + ",\"number\":1}]}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url("API/Order/add_order")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + userId + "&order_row=" + URLEncoder.encode(row, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            assertTrue(s.useDelimiter("\\A").next().contains("\"code\":200"));
        }
    }
}
