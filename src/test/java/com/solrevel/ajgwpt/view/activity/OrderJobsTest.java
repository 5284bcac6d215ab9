package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.backend.BackendServer;

import java.net.URLEncoder;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every test starts from a fresh backend, so order ids, cart rows and the balance begin from the
 * seed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private BackendServer backend;

    @Before
    public void backend() {
        backend = AppRun.backend();
    }

    /** Adds a model of a goods to the cart twice; the cart icon opens the cart tab with one row of 2. */
    @Test
    public void addGoodsToCart() {
        Activity main = login();
        Activity goods = openGoods(main, "北欧布艺沙发");
        AppRun.waitText(goods, "双人位");
        click(goods, "双人位");
        TextView price = goods.findViewById(R.id.tv_goods_perice);
        // Picking the 双人位 model switches the shown price to that model's ￥1599.00.
        AppRun.waitUntil("the model's price", () -> price.getText().toString().equals("￥1599.00"));
        AppRun.click(goods, R.id.bt_add_shop_car);
        AppRun.waitToast("加入购物车成功");
        // Cleared so the second wait cannot pass on the first add's toast.
        ShadowToast.reset();
        AppRun.click(goods, R.id.bt_add_shop_car);
        AppRun.waitToast("加入购物车成功");
        // Two adds of the same model leave one cart row with count 2, not two rows.
        assertEquals("2", AppRun.text(goods, R.id.tv_buy_number));
        AppRun.click(goods, R.id.rl_shopping);
        Activity cart = AppRun.next(goods);
        AppRun.waitText(cart, "型号:双人位");
        assertEquals("2", ((TextView) row(cart, "型号:双人位").findViewById(R.id.text_goods_count)).getText().toString());
    }

    /**
     * The cart tab: + and − change the count at the stand-in (+ tapped twice before the reply sends the same count
     * twice, and counts once), the total follows the selection, a swiped row is deleted.
     */
    @Test
    public void manageCart() throws Exception {
        // Goods 8 (强化复合地板, 98 each) once and goods 7 (橡木实木地板, 268 each) twice.
        api("User/add_shopping_cart", "user_id", "1", "goods_id", "8", "number", "1");
        api("User/add_shopping_cart", "user_id", "1", "goods_id", "7", "number", "2");
        Activity main = login();
        openCart(main);
        TextView total = main.findViewById(R.id.text_order_money);
        View floor = row(main, "强化复合地板");
        floor.findViewById(R.id.linear_checkbox).performClick();
        // Only the floor row is checked: 1 × 98 = 98.00.
        assertEquals("合计:￥98.00", total.getText().toString());
        floor.findViewById(R.id.button_add).performClick();
        floor.findViewById(R.id.button_add).performClick();
        // Two quick + taps before the reply both send count 2, so the total is 2 × 98 = 196.00,
        // not 294.00.
        AppRun.waitUntil("total", () -> total.getText().toString().equals("合计:￥196.00"));
        // Lets any late reply arrive; the total must still be 196.00.
        settle();
        assertEquals("合计:￥196.00", total.getText().toString());
        click(main, "全选");
        // 全选 adds the oak row: 196 + 2 × 268 = 732.00.
        assertEquals("合计:￥732.00", total.getText().toString());
        View oak = row(main, "橡木实木地板");
        oak.findViewById(R.id.button_reduce).performClick();
        // Oak goes from 2 to 1: 196 + 268 = 464.00.
        AppRun.waitUntil("total", () -> total.getText().toString().equals("合计:￥464.00"));
        // At count 1 the − button is refused with a toast and sends nothing.
        oak.findViewById(R.id.button_reduce).performClick();
        AppRun.waitToast("商品数量不能小于1");
        // A second 全选 clears every check, so the total drops to 0.
        click(main, "全选");
        assertEquals("合计:￥0", total.getText().toString());
        // Backend counts after the changes: goods 7 at 1, goods 8 at 2.
        assertEquals("[7:1, 8:2]", cart());

        swipe(floor);
        floor.findViewById(R.id.text_delete).performClick();
        AppRun.waitToast("删除成功");
        AppRun.waitUntil("the row gone", () -> AppRun.find(main.getWindow().getDecorView(), "强化复合地板") == null);
        assertEquals("[7:1]", cart());
    }

    /**
     * Cart → 结算: the total follows + and − of a row (a tap where its hidden checkbox was changes nothing), another
     * address chosen, a delivery time, a coupon; 提交订单 opens the orders tab. The stand-in
     * prices the order from its goods, the coupon (30) and the VIP discount (5%), takes the rows out of the cart and
     * uses up the coupon.
     */
    @Test
    public void submitOrder() throws Exception {
        api("User/add_shopping_cart", "user_id", "1", "goods_id", "8", "number", "1");
        api("User/add_shopping_cart", "user_id", "1", "goods_id", "7", "number", "1");
        // A second address next to the seeded default (小明), to be picked on the order screen.
        api("User/add_address", "user_id", "1", "contactName", "小刚", "phone", "13900000003", "address", "广东省 广州市 天河区",
                "houseNumber", "2栋202", "sex", "1");
        Activity main = login();
        openCart(main);
        click(main, "全选");
        AppRun.click(main, R.id.bt_buy);
        Activity submit = AppRun.next(main);
        TextView name = submit.findViewById(R.id.tv_name);
        AppRun.waitUntil("the default address", () -> name.getText().toString().equals("小明"));
        // One of each: 98 + 268 = 366.
        assertEquals("货到付款：￥366.0", AppRun.text(submit, R.id.tv_order_perice));
        View floor = row(submit, "强化复合地板");
        // On this screen the checkbox is hidden; tapping its place must leave the total at 366.
        floor.findViewById(R.id.linear_checkbox).performClick();
        assertEquals("货到付款：￥366.0", AppRun.text(submit, R.id.tv_order_perice));
        floor.findViewById(R.id.button_add).performClick();
        // One more floor: 2 × 98 + 268 = 464.00; the total is now shown with two decimals.
        AppRun.waitUntil("one more", () -> AppRun.text(submit, R.id.tv_order_perice).equals("货到付款：￥464.00"));
        floor.findViewById(R.id.button_reduce).performClick();
        AppRun.waitUntil("one less", () -> AppRun.text(submit, R.id.tv_order_perice).equals("货到付款：￥366.00"));

        AppRun.click(submit, R.id.rl_address);
        Activity address = AppRun.next(submit);
        AppRun.waitText(address, "小刚");
        row(address, "小刚").performClick();
        AppRun.returnTo(submit, address);
        assertEquals("小刚", name.getText().toString());

        AppRun.click(submit, R.id.tv_submit_order);
        // Submitting without a delivery time is refused with a toast.
        AppRun.waitToast("请选择送达时间");
        AppRun.click(submit, R.id.rl_select_time);
        View times = AppRun.popup().getContentView();
        AppRun.idle();
        row(times, "15:00-19:00").performClick();
        times.findViewById(R.id.tv_sure).performClick();
        // The chosen slot 15:00-19:00 is shown by its start time.
        assertTrue(AppRun.text(submit, R.id.tv_arrive_time).endsWith(" 15:00到达"));

        AppRun.click(submit, R.id.re_get_ticket);
        Activity coupons = AppRun.next(submit);
        AppRun.waitText(coupons, "满300减30");
        click(coupons, "满300减30");
        AppRun.returnTo(submit, coupons);
        assertEquals("30元优惠券", AppRun.text(submit, R.id.tv_get_ticket));
        // The 满300减30 coupon takes 30 off: 366 − 30 = 336.
        assertEquals("货到付款：￥336.0", AppRun.text(submit, R.id.tv_order_perice));

        AppRun.click(submit, R.id.tv_submit_order);
        AppRun.waitToast("创建订单成功");
        Activity orders = AppRun.next(submit);
        // The backend prices the order as 366 − 30 − 5% of 366 (18.30) = 317.70; the VIP discount
        // is taken from the goods total, not from 336.
        AppRun.waitText(orders, "￥317.70");
        assertNotNull(AppRun.find(row(orders, "￥317.70"), "待发货"));
        // The ordered rows left the cart, and the only coupon has been used up.
        assertEquals("[]", cart());
        assertEquals(0, api("User/my_coupon_list", "user_id", "1", "page", "1", "number", "10").getAsJsonArray("data").size());

        row(orders, "￥317.70").performClick();
        Activity details = AppRun.next(orders);
        String shown = AppRun.texts(details.getWindow().getDecorView());
        // Goods total, coupon, VIP discount, a zero line and the amount to pay, as computed above,
        // plus the two actions of a waiting order.
        for (String text : new String[] {"小刚", "￥366.00", "￥30.00", "￥18.30", "￥0.00", "￥317.70", "取消订单", "催一催"}) {
            assertTrue(text + " in " + shown, shown.contains(text + "\n"));
        }
    }

    /** The orders tab pages its list and filters it by the status tabs; a row opens the order's details. */
    @Test
    public void trackOrders() throws Exception {
        // Eleven orders, one of them shipped: a page of 10 and 1 on the second page.
        int shipped = placeOrder(8);
        for (int i = 0; i < 10; i++) {
            placeOrder(7);
        }
        backend.ship(shipped);
        Activity main = ordersTab();
        AdapterView<?> list = AppRun.list(main, R.id.list_orders);
        AppRun.waitUntil("page 1", () -> AppRun.count(list) == 10);
        // Pulls until the last row is visible, at most 20 times; the pull after the loop then
        // loads the next page.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            AppRun.pull(main.findViewById(R.id.list_orders), false); // scrolls down to the end
        }
        AppRun.pull(main.findViewById(R.id.list_orders), false);
        AppRun.waitUntil("page 2", () -> AppRun.count(list) == 11);
        // Switching tabs reloads from page 1, so paging is checked once more.
        AppRun.click(main, R.id.radio_all);
        AppRun.waitUntil("page 1 of the tab", () -> AppRun.count(list) == 10);
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            AppRun.pull(main.findViewById(R.id.list_orders), false);
        }
        AppRun.pull(main.findViewById(R.id.list_orders), false);
        AppRun.waitUntil("page 2 of the tab", () -> AppRun.count(list) == 11);
        AppRun.click(main, R.id.radio_wait_send);
        // 待发货 holds the ten unshipped orders and none marked shipped.
        AppRun.waitUntil("待发货", () -> AppRun.count(list) == 10 && AppRun.find(list, "卖家已发货") == null);
        AppRun.click(main, R.id.radio_wait_receive);
        // 待收货 holds only the shipped order.
        AppRun.waitUntil("待收货", () -> AppRun.count(list) == 1 && AppRun.find(list, "卖家已发货") != null);
        AppRun.click(main, R.id.radio_wait_comment);
        // Nothing has been received yet, so 待评价 shows the empty view.
        AppRun.waitUntil("待评价 empty", () -> main.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        AppRun.click(main, R.id.radio_wait_receive);
        AppRun.waitUntil("待收货", () -> AppRun.count(list) == 1);
        row(main, "卖家已发货").performClick();
        Activity details = AppRun.next(main);
        assertEquals("订单号：" + number(shipped), AppRun.text(details, R.id.tv_order_number));
        assertEquals("确认收货", AppRun.text(details, R.id.bt_buy_again));
    }

    /** The search bar of the orders tab finds an order by its number; its row reminds the seller to ship. */
    @Test
    public void findOrderByNumberAndRemind() throws Exception {
        placeOrder(7);
        int wanted = placeOrder(8);
        // Orders on either side of the wanted one, so the search must pick by number and return
        // exactly one row.
        placeOrder(9);
        Activity main = ordersTab();
        Activity result = AppRun.next(AppRun.search(main, number(wanted)));
        AdapterView<?> list = AppRun.list(result, R.id.list_result);
        AppRun.waitUntil("the found order", () -> AppRun.count(list) == 1);
        assertNotNull(AppRun.find(list, "订单号：" + number(wanted)));
        click(result, "催一催");
        AppRun.waitToast("已提醒发货");
    }

    /**
     * 取消订单 in the details of a waiting order, 删除订单 in the list on a received one, each confirmed in the dialog;
     * the list reloads without it (after the details through event 1004).
     */
    @Test
    public void cancelAndDeleteOrders() throws Exception {
        int waiting = placeOrder(7);
        int received = placeOrder(8);
        backend.ship(received);
        // pay_type 4 on a shipped order marks it received, which offers 删除订单 in the list.
        api("Pay/pay", "user_id", "1", "order_id", "" + received, "pay_type", "4");
        Activity main = ordersTab();
        AdapterView<?> list = AppRun.list(main, R.id.list_orders);
        AppRun.waitUntil("two orders", () -> AppRun.count(list) == 2);
        row(main, "取消订单").performClick();
        Activity details = AppRun.next(main);
        AppRun.click(details, R.id.bt_buy_again);
        AppRun.confirm();
        // Cancelling finishes the details and the list reloads down to the received order.
        AppRun.waitUntil("cancelled", () -> details.isFinishing() && AppRun.count(list) == 1);
        // A cancelled order is gone at the backend, not just marked.
        assertEquals("订单不存在", api("Order/my_order_info", "user_id", "1", "order_id", "" + waiting).get("message").getAsString());
        click(main, "删除订单");
        AppRun.confirm();
        AppRun.waitUntil("deleted", () -> main.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals(0, orders().size());
    }

    /** A shipped order: 确认收货 → pay cash; the order waits for its review. */
    @Test
    public void confirmReceiptAndPayCash() throws Exception {
        int id = placeOrder(8);
        backend.ship(id);
        Activity main = ordersTab();
        AppRun.waitText(main, "卖家已发货");
        click(main, "确认收货");
        View pay = ShadowDialog.getLatestDialog().findViewById(R.id.re_cash_pay);
        pay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppRun.waitToast("支付成功");
        AppRun.waitText(main, "待评价");
        // Cash payment is stored as channel 4, the same code used as pay_type above.
        assertEquals("4", order(id).get("channel").getAsString());
    }

    /**
     * Online payment in FirmOrderActivity: the balance pays only when it covers the order; WeChat answers unpaid and
     * the order stays shipped; after a credit the balance pays, the orders tab shows the order received.
     */
    @Test
    public void payOnlineFromBalance() throws Exception {
        int id = placeOrder(4);
        backend.ship(id);
        // Goods 4 costs 2804.05 for user 1 once the backend has priced it.
        assertEquals("2804.05", order(id).get("orderprice").getAsString());
        Activity main = ordersTab();
        AppRun.waitText(main, "卖家已发货");
        click(main, "确认收货");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity firm = AppRun.next(main);
        TextView balance = firm.findViewById(R.id.rb_amount);
        // The seeded balance, 500.0, is less than 2804.05.
        AppRun.waitUntil("balance", () -> balance.getText().toString().equals("账户余额：500.0"));
        AppRun.click(firm, R.id.btn_pay);
        // Pay with no method chosen is refused before anything is sent.
        AppRun.waitToast("请选择支付方式");
        balance.performClick();
        AppRun.click(firm, R.id.btn_pay);
        AppRun.waitToast("余额不足");
        firm.findViewById(R.id.rb_weixin).performClick();
        AppRun.click(firm, R.id.btn_pay);
        settle();
        // WeChat answers unpaid: deliverstatus stays 3 and the payment screen stays open.
        assertEquals("3", order(id).get("deliverstatus").getAsString());
        assertFalse(firm.isFinishing());

        // 500 + 3000 = 3500 now covers the order.
        backend.credit(1, 3000);
        balance.performClick();
        AppRun.click(firm, R.id.btn_pay);
        AppRun.waitUntil("paid", () -> firm.isFinishing());
        Activity orders = AppRun.next(firm);
        AppRun.waitText(orders, "待评价");
        // 3500 − 2804.05 = 695.95; Locale.US keeps the decimal point a dot.
        assertEquals("695.95", String.format(java.util.Locale.US, "%.2f",
                api("User/my_money", "user_id", "1").getAsJsonObject("data").get("money").getAsDouble()));
    }

    /**
     * 评价 on a received order: a rating, a text and two photos taken with the camera and uploaded, the newer deleted,
     * so the older one is sent; the order shows
     * 已评价, the review is under the goods' reviews and in Mine → 我的评价; 再次购买 opens the goods again.
     */
    @Test
    public void reviewAndBuyAgain() throws Exception {
        int id = placeOrder(8);
        backend.ship(id);
        api("Pay/pay", "user_id", "1", "order_id", "" + id, "pay_type", "4");
        Activity main = ordersTab();
        AppRun.waitText(main, "评价");
        click(main, "评价");
        Activity publish = AppRun.next(main);
        AppRun.type(publish, R.id.edit_my_commit, "铺得很平整");
        AppRun.click(publish, R.id.bt_submit_comment);
        AppRun.waitToast("请选择评价类型");
        publish.findViewById(R.id.rb_middle).performClick();
        takePhoto(publish);
        // The first photo's uploaded path, read before the second photo is taken.
        String kept = ReflectionHelpers.<List<String>>getField(publish, "imageList").get(0);
        takePhoto(publish);
        // The newest photo shows first, so row 0 is the second photo; deleting it leaves the kept
        // one.
        AppRun.row(publish.findViewById(R.id.all_images), 0).findViewById(R.id.image_delete).performClick(); // the newest shows first
        AppRun.click(publish, R.id.bt_submit_comment);
        AppRun.waitToast("评价成功");
        Activity orders = AppRun.next(publish);
        AppRun.waitText(orders, "已评价");
        JsonObject review = api("Goods/evaluation_goods_list", "goods_id", "8", "page", "1", "number", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("铺得很平整", review.get("content").getAsString());
        // The middle rating is stored as overall "4".
        assertEquals("4", review.get("overall").getAsString());
        assertEquals(kept, review.get("photo").getAsString());

        click(orders, "再次购买");
        Activity goods = AppRun.next(orders);
        AppRun.waitText(goods, "强化复合地板");
        AppRun.waitText(goods, "铺得很平整");

        AppRun.click(orders, R.id.button_mine);
        AppRun.click(orders, R.id.relativeLayout_comment);
        Activity mine = AppRun.next(orders);
        AppRun.waitText(mine, "铺得很平整");
        assertNotNull(AppRun.find(mine.getWindow().getDecorView(), "强化复合地板"));
    }

    /**
     * 申请售后 on a received order: a photo taken and deleted before its upload has answered, a reason and a text; the
     * order shows 售后处理中 and is in the 售后 tab.
     */
    @Test
    public void askForAfterSale() throws Exception {
        int id = placeOrder(9);
        // A second, unshipped order, so the 售后 tab must filter down to one.
        placeOrder(7);
        backend.ship(id);
        api("Pay/pay", "user_id", "1", "order_id", "" + id, "pay_type", "4");
        Activity main = ordersTab();
        AppRun.waitText(main, "申请售后");
        click(main, "申请售后");
        Activity apply = AppRun.next(main);
        AdapterView<?> photos = apply.findViewById(R.id.all_images);
        AppRun.choosePhoto(apply, photos.getChildAt(0).findViewById(R.id.image_photo), R.id.tv_take_photo);
        // The photo is deleted before its upload has answered; the grid must be back to a single
        // cell.
        AppRun.row(photos, 0).findViewById(R.id.image_delete).performClick();
        assertEquals(1, AppRun.count(photos));
        AppRun.click(apply, R.id.bt_submit);
        AppRun.waitToast("请填写原因");
        AppRun.waitText(apply, "商品破损");
        AppRun.find(apply.getWindow().getDecorView(), "商品破损").performClick();
        AppRun.type(apply, R.id.edit_content, "边角开裂");
        AppRun.click(apply, R.id.bt_submit);
        AppRun.waitToast("申请售后成功");
        Activity orders = AppRun.next(apply);
        AppRun.waitText(orders, "售后处理中");
        // The backend joins reason and text as "reason、详细原因text".
        assertEquals("商品破损、详细原因边角开裂", order(id).get("after_sale_content").getAsString());
        AppRun.click(orders, R.id.radio_after_sale);
        AdapterView<?> list = AppRun.list(orders, R.id.list_orders);
        AppRun.waitUntil("the 售后 tab", () -> AppRun.count(list) == 1 && AppRun.find(list, "售后处理中") != null);
    }

    /** A coupon is taken only when the order reaches its amount. */
    @Test
    public void couponNeedsItsAmount() throws Exception {
        api("User/add_shopping_cart", "user_id", "1", "goods_id", "8", "number", "1");
        Activity main = login();
        openCart(main);
        click(main, "全选");
        AppRun.click(main, R.id.bt_buy);
        Activity submit = AppRun.next(main);
        AppRun.click(submit, R.id.re_get_ticket);
        Activity coupons = AppRun.next(submit);
        AppRun.waitText(coupons, "满300减30");
        click(coupons, "满300减30");
        // The cart holds only goods 8 (98), short of 300, so the coupon is refused and its screen
        // stays open.
        AppRun.waitToast("不满足使用条件");
        assertFalse(coupons.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The photo cell → 拍照: the camera leaves its picture where it was asked to, and answers OK. */
    private static void takePhoto(Activity activity) throws Exception {
        ViewGroup grid = activity.findViewById(R.id.all_images);
        // The last cell of the grid is the one that adds a photo.
        AppRun.choosePhoto(activity, grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_photo), R.id.tv_take_photo);
        // Gives the upload time to answer before the caller reads or changes the list.
        settle();
    }

    private Activity ordersTab() {
        Activity main = login();
        AppRun.click(main, R.id.button_order);
        return main;
    }

    /** The cart tab, once both its loads (the fragment's own and the tab's reload) have answered. */
    private static void openCart(Activity main) throws InterruptedException {
        AppRun.click(main, R.id.button_shop_car);
        AppRun.waitText(main, "强化复合地板");
        // Waits past both loads, so a late reply cannot undo the selection the test makes next.
        settle();
    }

    /** Lets the app take its replies in. */
    private static void settle() throws InterruptedException {
        // About half a second of idling in 10 ms steps.
        for (int i = 0; i < 50; i++) {
            AppRun.idle();
            Thread.sleep(10);
        }
    }

    /** Orders the goods at the stand-in as user 1, to the default address; its id. */
    private int placeOrder(int goodsId) throws Exception {
        JsonObject reply = api("Order/add_order", "user_id", "1", "order_row",
                "{\"default_address\":\"1\",\"delivery_time\":\"2030-01-01 10:00\",\"goods_row\":[{\"goods_id\":\"" + goodsId + "\",\"number\":\"1\"}]}");
        assertEquals(200, reply.get("code").getAsInt());
        // The order list comes newest first, so its first entry is the order just placed.
        return orders().get(0).getAsJsonObject().get("id").getAsInt();
    }

    private JsonArray orders() throws Exception {
        return api("Order/my_order_list", "user_id", "1", "page", "1", "number", "100").getAsJsonArray("data");
    }

    private JsonObject order(int id) {
        try {
            return api("Order/my_order_info", "user_id", "1", "order_id", "" + id).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The order number shown in the app, not the id.
     */
    private String number(int id) {
        return order(id).get("ordernumber").getAsString();
    }

    /** Logs in as seed user 1 through the portal's cart entry and the login screen; the main screen opens. */
    private static Activity login() {
        return AppRun.login(AppRun.fromPortal(R.id.text_shop_car), "13800000001", "123456");
    }

    /** Opens the goods of that name from the home tab's grid. */
    private static Activity openGoods(Activity main, String name) {
        AppRun.waitText(main, name);
        click(main, name);
        return AppRun.next(main);
    }

    /** Clicks the visible view showing that text, or the nearest clickable parent of it. */
    private static void click(Activity activity, String text) {
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, view);
        // Climbs from the text to the nearest view with a click listener; performClick must then
        // report that it handled the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        AppRun.idle();
    }

    /** The list row that shows that text. */
    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) {
        View view = AppRun.find(root, text);
        assertNotNull("no text " + text, view);
        // Climbs until the parent is the list, so the view returned is the whole row.
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Drags the row to the left with the finger. */
    private static void swipe(View row) {
        long time = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // Starts 10 px inside the right edge and moves 30 px left per step: 10 steps, 300 px in
        // all, lifted at 200 ms.
        float x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x - 300, y, 0));
        AppRun.idle();
        // A row slid open is scrolled to the right, showing its delete button.
        assertTrue("row not slid open", row.getScrollX() > 0);
    }

    /** The user's cart at the stand-in: goods id and count of each row. */
    private String cart() throws Exception {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : api("User/my_shopping_cart_list", "user_id", "1", "page", "1", "number", "10").getAsJsonArray("data")) {
            // The JSON values are appended as they are; the expected form "[7:1, 8:2]" needs them
            // to be JSON numbers.
            out.append(out.length() == 0 ? "" : ", ").append(e.getAsJsonObject().get("goodsid")).append(':')
                    .append(e.getAsJsonObject().get("number"));
        }
        return "[" + out + "]";
    }

    /** One call to the stand-in, as the app makes it: the envelope it answers. */
    private JsonObject api(String path, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        // params come in name, value pairs; only the values are URL-encoded.
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return AppRun.api(path, body.toString());
    }
}
