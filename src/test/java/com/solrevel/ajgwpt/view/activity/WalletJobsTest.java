/*
 * Drives the address, balance, top-up, withdrawal, bank card, coupon and membership screens end to
 * end under Robolectric, clicking through real activities. Each result is checked twice: on screen
 * through toasts, dialog text and list rows, and in the backend through AppRun.api calls. Each
 * test gets the backend before it runs and may credit, read codes from or settle charges there. It
 * then reaches its screen through the mine, shell or balance helpers, which open the 我的 tab,
 * logging in where needed. Screens opened by a click are picked up with AppRun.next, and a parent
 * list is re-read with resume after its child closes. Rows are found by their visible text, so the
 * assertions rest on the seeded data of user 1, such as a 500 balance and one seeded card.
 */
package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.backend.BackendServer;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Address, wallet and membership jobs, run from the portal as a logged-in user runs them. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Reassigned before every test; used to credit money, read the last code sent to a phone and
     * settle charges.
     */
    private BackendServer backend;

    @Before
    public void backend() {
        backend = AppRun.backend();
    }

    /** Mine → 地址管理: add through the region picker, edit, make the new one the only default, delete it. */
    @Test
    public void manageAddresses() {
        Activity main = mine("13800000001");
        AppRun.click(main, R.id.relativeLayout_address);
        Activity list = AppRun.next(main);
        // The list loads asynchronously, so the seeded row must be present before anything is
        // added; that seeded address is the default the later steps check.
        AppRun.waitUntil("seed address", () -> row(list, "小明") != null);

        AppRun.click(list, R.id.line_add_address);
        Activity add = AppRun.next(list);
        assertEquals("添加地址", AppRun.text(add, R.id.title_text));
        AppRun.type(add, R.id.edit_name, "老王");
        AppRun.type(add, R.id.edit_phone, "13912345678");
        AppRun.type(add, R.id.edit_number, "2号楼");
        // The address field gets a touch down/up pair rather than performClick, and the picker it
        // opens is taken as the next activity.
        touch(add.findViewById(R.id.edit_address));
        Activity picker = AppRun.next(add);
        AppRun.waitUntil("counties", () -> row(picker, "南山区") != null);
        row(picker, "南山区").performClick();
        Activity villages = AppRun.next(picker);
        AppRun.waitUntil("villages", () -> row(villages, "粤海街道") != null);
        ((ListView) villages.findViewById(R.id.list_village)).performItemClick(row(villages, "粤海街道"), 0, 0);
        AppRun.idle();
        AppRun.returnTo(add, picker);
        assertEquals("广东省 深圳市 南山区 粤海街道", AppRun.text(add, R.id.edit_address));
        AppRun.click(add, R.id.bt_submit);
        AppRun.waitToast("添加地址成功");
        assertTrue(add.isFinishing());
        // The list is re-read only when resumed here, as when the closed add screen returns to it;
        // the new row must not carry the 默认 marker yet.
        resume(list);
        AppRun.waitUntil("new address", () -> row(list, "老王") != null);
        assertFalse(AppRun.texts(row(list, "老王")).contains("默认"));

        row(list, "老王").findViewById(R.id.image_edit).performClick();
        Activity edit = AppRun.next(list);
        assertEquals("编辑地址", AppRun.text(edit, R.id.title_text));
        assertEquals("广东省 深圳市 南山区 粤海街道", AppRun.text(edit, R.id.edit_address));
        assertEquals("2号楼", AppRun.text(edit, R.id.edit_number));
        AppRun.type(edit, R.id.edit_phone, "13987654321");
        AppRun.click(edit, R.id.bt_submit);
        AppRun.waitToast("修改地址成功");
        resume(list);
        AppRun.waitUntil("edited address", () -> AppRun.texts(row(list, "老王")).contains("13987654321"));

        // Clicking the row itself, not its edit or delete icon, asks whether to make the address
        // the default.
        row(list, "老王").performClick();
        assertEquals("是否将该地址设为默认地址", dialogText());
        AppRun.confirm();
        AppRun.waitToast("设置默认地址成功");
        AppRun.waitUntil("new default", () -> AppRun.texts(row(list, "老王")).contains("默认"));
        assertFalse(AppRun.texts(row(list, "小明")).contains("默认"));
        JsonArray stored = AppRun.api("User/get_address_list", "user_id=1").getAsJsonArray("data");
        assertEquals(2, stored.size());
        // Exactly two addresses are stored, and the loop requires "Y" only for the new contact and
        // "N" for the seeded one, so setting a default clears the previous one.
        for (int i = 0; i < 2; i++) {
            JsonObject a = stored.get(i).getAsJsonObject();
            assertEquals("老王".equals(a.get("contactname").getAsString()) ? "Y" : "N", a.get("addressdefault").getAsString());
        }
        // Index 1 is the added address, so the edited phone reached the server and is not only
        // shown.
        assertEquals("13987654321", stored.get(1).getAsJsonObject().get("phone").getAsString());

        // Deleting the default leaves the seeded address marked default again, with one address
        // stored.
        row(list, "老王").findViewById(R.id.text_delete).performClick();
        AppRun.waitUntil("deleted", () -> row(list, "老王") == null);
        assertTrue(AppRun.texts(row(list, "小明")).contains("默认"));
        assertEquals(1, AppRun.api("User/get_address_list", "user_id=1").getAsJsonArray("data").size());
    }

    /** Mine → 余额: available and frozen amounts; 余额账单 lists the bills, ten a page, a failed page asked for again. */
    @Test
    public void seeBalanceAndBill() {
        // 20.5 on top of the seeded 500 gives the 520.5 shown as available, with nothing frozen.
        backend.credit(1, 20.5);
        Activity balance = balance();
        assertEquals("￥0.0", AppRun.text(balance, R.id.tv_freeze));
        // The available amount is held in the progress view's textValue field, read by reflection.
        assertEquals("￥520.5", ReflectionHelpers.getField(balance.findViewById(R.id.progress), "textValue"));
        AppRun.click(balance, R.id.text_bill);
        Activity bill = AppRun.next(balance);
        AppRun.waitUntil("bills", () -> row(bill, "+20.50") != null);
        assertTrue(AppRun.texts(row(bill, "+500.00")).contains("余额充值"));

        // Nine more credits make at least eleven bills (the 500 top-up, the 20.50 credit and these
        // nine), more than one page of ten, before pageAfterAFailedOne pages the list.
        for (int i = 0; i < 9; i++) {
            backend.credit(1, 1);
        }
        AppRun.pageAfterAFailedOne(bill, R.id.list_bill);
    }

    /** 余额 → 充值: an empty, zero, malformed or unchosen-method top-up is refused; a chosen one stays unpaid. */
    @Test
    public void topUpStaysUnpaid() {
        Activity balance = balance();
        AppRun.click(balance, R.id.button_recharge);
        Activity recharge = AppRun.next(balance);
        // The refusals follow the screen's checks in order: empty, then zero, then ".", which is
        // no number, then no payment method chosen.
        AppRun.click(recharge, R.id.bt_submit);
        AppRun.waitToast("请输入充值金额");
        AppRun.type(recharge, R.id.edit_money, "0");
        AppRun.click(recharge, R.id.bt_submit);
        AppRun.waitToast("请输入大于0的充值金额");
        AppRun.type(recharge, R.id.edit_money, ".");
        AppRun.click(recharge, R.id.bt_submit);
        AppRun.waitToast("请输入正确的充值金额");
        AppRun.type(recharge, R.id.edit_money, "100");
        AppRun.click(recharge, R.id.bt_submit);
        AppRun.waitToast("请选择支付方式");
        // Each payment radio is tapped and submitted; the wait ends once the latest dialog, shown
        // while the request runs, is hidden.
        for (int method : new int[] {R.id.rb_alipy, R.id.rb_weixin}) {
            AppRun.tap(recharge.getWindow().getDecorView(), method);
            AppRun.click(recharge, R.id.bt_submit);
            AppRun.waitUntil("reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Neither charge is paid, so the balance stays at the seeded 500 and the record list holds
        // one entry.
        assertEquals(500.0, money(1, "money"), 0);
        assertEquals(1, AppRun.api("User/my_record_list", "user_id=1&page=1").getAsJsonArray("data").size());
    }

    /**
     * 余额 → 提现 (nothing before the balance has come): pick a card through 我的银行卡 (a long press there asks to
     * delete it and picks nothing), a malformed amount or more than the balance is refused, the rest is withdrawn,
     * 24 % frozen.
     */
    @Test
    public void withdrawToBankCard() {
        // A code is requested and a second card added through the API with backend.lastCode, so
        // the withdrawal screen has two cards to choose from.
        AppRun.api("User/get_code", "phone_number=13800000001&register=2");
        AppRun.api("User/add_banck", "user_id=1&banck_name=工商银行&name=小明&idcard=6222020200112233&phone_number=13800000001&code="
                + backend.lastCode("13800000001"));
        Activity main = mine("13800000001");
        // Offline the balance reply never comes, and the withdraw button must start nothing
        // meanwhile.
        AppRun.offline(() -> {
            AppRun.click(main, R.id.line_balance);
            Activity unanswered = AppRun.next(main);
            AppRun.click(unanswered, R.id.button_get);
            assertNull(shadowOf(unanswered).getNextStartedActivity());
        });
        Activity balance = balance(main);
        AppRun.click(balance, R.id.button_get);
        Activity cash = AppRun.next(balance);
        assertEquals("我的余额 500.0", AppRun.text(cash, R.id.text_balance));
        // The seeded card is chosen once the cards load, and the confirm button starts disabled.
        AppRun.waitUntil("first card", () -> "招商银行(5678)".equals(AppRun.text(cash, R.id.text_card)));
        assertFalse(cash.findViewById(R.id.button_sure).isEnabled());

        AppRun.click(cash, R.id.text_card);
        Activity cards = AppRun.next(cash);
        AppRun.waitUntil("cards", () -> row(cards, "工商银行") != null);
        // hold sends a real long press; cancelling the delete dialog must leave the card list
        // open, and only a plain click picks the card and returns.
        hold(row(cards, "工商银行"));
        assertEquals("是否删除该银行卡", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel).performClick();
        assertFalse(cards.isFinishing());
        row(cards, "工商银行").performClick();
        AppRun.returnTo(cash, cards);
        // The chosen card shows its bank name and the last four digits of its number:
        // 6222020200112233 gives 2233.
        assertEquals("工商银行(2233)", AppRun.text(cash, R.id.text_card));

        // "." is no number and 500.01 is one cent over the 500 balance; neither refusal freezes
        // anything.
        AppRun.type(cash, R.id.edit_cash, ".");
        AppRun.click(cash, R.id.button_sure);
        AppRun.waitToast("请填写正确的提现金额");
        AppRun.type(cash, R.id.edit_cash, "500.01");
        AppRun.click(cash, R.id.button_sure);
        AppRun.waitToast("输入的金额不能大于账户余额");
        assertEquals(0.0, money(1, "freeze"), 0);
        // Withdrawing 120 of 500 freezes 120, leaves 380 available and sets the progress value to
        // 120 / 500 × 100 = 24.
        AppRun.type(cash, R.id.edit_cash, "120");
        AppRun.click(cash, R.id.button_sure);
        AppRun.waitToast("提现成功");
        AppRun.returnTo(balance, cash);
        AppRun.waitUntil("frozen", () -> "￥120.0".equals(AppRun.text(balance, R.id.tv_freeze)));
        assertEquals("￥380.0", ReflectionHelpers.getField(balance.findViewById(R.id.progress), "textValue"));
        assertEquals(24, (int) ReflectionHelpers.getField(balance.findViewById(R.id.progress), "value"));
        AppRun.click(balance, R.id.text_bill);
        Activity bill = AppRun.next(balance);
        // The bill lists the withdrawal as -120.00 together with the card it went to.
        AppRun.waitUntil("bill", () -> row(bill, "-120.00") != null);
        assertTrue(AppRun.texts(row(bill, "-120.00")).contains("提现到工商银行(2233)"));
    }

    /** Mine → 银行卡: add a card with a code (a malformed number and a wrong code refused), then long press and delete it. */
    @Test
    public void manageBankCards() {
        Activity main = mine("13800000001");
        AppRun.click(main, R.id.relativeLayout_band_card);
        Activity cards = AppRun.next(main);
        AppRun.waitUntil("seed card", () -> row(cards, "招商银行") != null);
        // The seeded card row shows part of its number; 678 is checked.
        assertTrue(AppRun.texts(row(cards, "招商银行")).contains("678"));

        AppRun.click(cards, R.id.image_right);
        Activity add = AppRun.next(cards);
        AppRun.type(add, R.id.edit_bank_phone, "13800000001");
        AppRun.click(add, R.id.bt_verify);
        AppRun.waitToast("验证码已发送");
        // Sending the code disables its button.
        assertFalse(add.findViewById(R.id.bt_verify).isEnabled());
        // A leading "0" makes the code wrong while everything else is valid, so once the card
        // number is fixed only the code check fails and one card stays stored.
        AppRun.type(add, R.id.edit_code, "0" + backend.lastCode("13800000001"));
        AppRun.type(add, R.id.edit_user_name, "小明");
        AppRun.type(add, R.id.edit_bank_name, "建设银行");
        // Eight digits with a space are refused as a card number before the code is looked at.
        AppRun.type(add, R.id.edit_bank_number, "6217 0000");
        AppRun.click(add, R.id.button_confirm);
        AppRun.waitToast("请输入正确的银行卡号");
        AppRun.type(add, R.id.edit_bank_number, "6217000010012345");
        AppRun.click(add, R.id.button_confirm);
        AppRun.waitToast("验证码输入错误");
        assertEquals(1, AppRun.api("User/banck_list", "user_id=1").getAsJsonArray("data").size());
        AppRun.type(add, R.id.edit_code, backend.lastCode("13800000001"));
        AppRun.click(add, R.id.button_confirm);
        AppRun.waitToast("添加成功");
        assertTrue(add.isFinishing());
        JsonArray stored = AppRun.api("User/banck_list", "user_id=1").getAsJsonArray("data");
        // The new card is second in the stored list, its number kept as typed.
        assertEquals("6217000010012345", stored.get(1).getAsJsonObject().get("banknumber").getAsString());
        resume(cards);
        AppRun.waitUntil("new card", () -> row(cards, "建设银行") != null);

        // Here the delete dialog is opened with performLongClick rather than hold.
        row(cards, "建设银行").performLongClick();
        assertEquals("是否删除该银行卡", dialogText());
        AppRun.confirm();
        AppRun.waitToast("删除成功");
        AppRun.waitUntil("card gone", () -> row(cards, "建设银行") == null);
        assertNotNull(row(cards, "招商银行"));
        assertEquals(1, AppRun.api("User/banck_list", "user_id=1").getAsJsonArray("data").size());
    }

    /** Mine → 优惠券: long press and delete a coupon (sent as its favourableid); the list is left empty. */
    @Test
    public void deleteCoupon() {
        Activity main = mine("13800000001");
        AppRun.click(main, R.id.line_discount_coupon);
        Activity coupons = AppRun.next(main);
        // After the only coupon is deleted, the empty notice shows and the API returns no coupons.
        AppRun.waitUntil("coupon", () -> row(coupons, "满300减30") != null);
        row(coupons, "满300减30").performLongClick();
        assertEquals("是否删除该优惠券", dialogText());
        AppRun.confirm();
        AppRun.waitToast("删除成功");
        AppRun.waitUntil("empty", () -> coupons.findViewById(R.id.tv_no_comment).getVisibility() == View.VISIBLE);
        assertEquals("暂无优惠券", AppRun.text(coupons, R.id.tv_no_comment));
        assertEquals(0, AppRun.api("User/my_coupon_list", "user_id=1&page=1&number=10").getAsJsonArray("data").size());
    }

    /** Portal 会员 → MemberActivity → 会员充值 (微信, then 支付宝): an Alipay charge, unpaid; the level stays as it was. */
    @Test
    public void becomeMemberStaysUnpaid() {
        Activity portal = AppRun.start();
        AppRun.click(portal, R.id.line_member);
        // The member entry needs a login, so after logging in the portal entry is clicked a second
        // time to reach the member screen.
        AppRun.login(AppRun.next(portal), "13800000001", "123456");
        AppRun.click(portal, R.id.line_member);
        Activity member = AppRun.next(portal);
        assertEquals("您是铜牌会员", AppRun.text(member, R.id.text_grade));
        AppRun.waitUntil("levels", () -> row(member, "成为银牌会员") != null);
        // With no level chosen the recharge button only toasts.
        AppRun.click(member, R.id.button_recharge);
        AppRun.waitToast("请选择充值会员类型");
        row(member, "成为银牌会员").performClick();
        AppRun.click(member, R.id.button_recharge);
        Activity pay = AppRun.next(member);
        AppRun.click(pay, R.id.btn_pay);
        AppRun.waitToast("请选择支付方式");
        // Both radios are tapped with the second last; the charge kept in the pay activity's
        // charge field must carry that method's prefix, and vip_type stays "1" as nothing is paid.
        AppRun.tap(pay.getWindow().getDecorView(), R.id.rb_weixin);
        AppRun.tap(pay.getWindow().getDecorView(), R.id.rb_alipy);
        AppRun.click(pay, R.id.btn_pay);
        AppRun.waitUntil("reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ReflectionHelpers.<String>getField(pay, "charge").startsWith("alipay-vip-"));
        assertEquals("1", AppRun.api("User/user_info", "user_id=1").getAsJsonObject("data").get("vip_type").getAsString());
    }

    /** Mine's grade badge: the current level is refused by the stand-in; at the highest level the screen refuses. */
    @Test
    public void memberLevelRules() {
        Activity main = mine("13800000001");
        AppRun.click(main, R.id.image_grade);
        Activity copper = AppRun.next(main);
        AppRun.waitUntil("levels", () -> row(copper, "成为铜牌会员") != null);
        // Choosing the level already held still opens the pay screen; only the pay request is
        // refused with the toast.
        row(copper, "成为铜牌会员").performClick();
        AppRun.click(copper, R.id.button_recharge);
        Activity pay = AppRun.next(copper);
        AppRun.tap(pay.getWindow().getDecorView(), R.id.rb_alipy);
        AppRun.click(pay, R.id.btn_pay);
        AppRun.waitToast("您已是该等级会员");

        // A 1000 recharge of type 1 is created and settled, lifting the user to the top level;
        // shell opens 我的 again without a new login, and the badge must come from the gold mipmap.
        backend.settle(AppRun.api("Pay/recharge", "user_id=1&recharge_moeny=1000&recharge_type=1").get("data").getAsString());
        Activity again = shell();
        ImageView grade = again.findViewById(R.id.image_grade);
        AppRun.waitUntil("gold badge", () -> shadowOf(grade.getDrawable()).getCreatedFromResId() == R.mipmap.ic_gold_grade);
        AppRun.click(again, R.id.image_grade);
        Activity member = AppRun.next(again);
        assertEquals("您是金牌会员", AppRun.text(member, R.id.text_grade));
        AppRun.click(member, R.id.button_recharge);
        // At the top level the member screen refuses by itself and starts no activity.
        AppRun.waitToast("您已经是金牌会员了");
        assertNull(shadowOf(member).peekNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** The portal → 超市 → 我的 → a login-gated item → LoginActivity → logged in → 我的 again. */
    private static Activity mine(String phone) {
        // Clicking the balance item opens the login screen; the activity that AppRun.login returns
        // is the one used afterwards.
        Activity main = shell();
        AppRun.click(main, R.id.line_balance);
        Activity shell = AppRun.login(AppRun.next(main), phone, "123456");
        AppRun.click(shell, R.id.button_mine);
        return shell;
    }

    /** The portal → 超市 → 我的. */
    private static Activity shell() {
        Activity main = AppRun.fromPortal(R.id.line_super_market);
        AppRun.click(main, R.id.button_mine);
        return main;
    }

    /** Logged in, Mine → 余额, the amounts shown. */
    private static Activity balance() {
        return balance(mine("13800000001"));
    }

    /** Mine → 余额, the amounts shown. */
    private static Activity balance(Activity main) {
        AppRun.click(main, R.id.line_balance);
        Activity balance = AppRun.next(main);
        // The freeze amount starting with ￥ marks that the amounts have loaded.
        AppRun.waitUntil("balance", () -> AppRun.text(balance, R.id.tv_freeze).startsWith("￥"));
        return balance;
    }

    /** Back on the screen, as when the one above it closes. */
    private static void resume(Activity activity) {
        // Calls onResume directly, then idles so work it posts runs before the caller waits for
        // rows.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppRun.idle();
    }

    /** A finger's tap: down and up on the view. */
    private static void touch(View view) {
        // Both events share the down time; the up is stamped 50 ms later, both at point (1, 1).
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void hold(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Forty idle passes run between down and up, and the up event takes the current uptime so
        // it spans the whole hold.
        for (int i = 0; i < 40; i++) {
            AppRun.idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle();
    }

    /** The row of a list on the screen that shows that text, or null. */
    private static View row(Activity activity, String text) {
        // Only the activity's own window is searched, not its dialogs.
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for a view whose texts contain text; a child counts only when its parent
     * is an AdapterView, so labels outside lists never match. A deeper match inside the child wins
     * over the child itself, the first child in order with a hit ends the search, and a view that
     * is not a group yields null.
     */
    private static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View hit = find(child, text);
                if (hit == null && view instanceof AdapterView && AppRun.texts(child).contains(text)) {
                    hit = child;
                }
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * The confirm dialogs checked here show their question in the edit_write view of the latest
     * dialog.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_write)).getText().toString();
    }

    /**
     * Reads one numeric field, such as money or freeze, from the user's my_money reply.
     */
    private double money(int user, String key) {
        return AppRun.api("User/my_money", "user_id=" + user).getAsJsonObject("data").get(key).getAsDouble();
    }
}
