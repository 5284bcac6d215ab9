/*
 * Drives the shopping screens end to end under Robolectric, each started from the portal against
 * the BackendServer. It covers the paged home grid, categories with filters and sorts, promotions,
 * banners, search history, goods details, reviews and favourites. Most checks go through names,
 * which collects one TextView's text from each row up to AppRun.count. click taps the row that
 * shows a given text, and waits poll these lists until the replies fill them. Some steps create
 * server data directly through AppRun.api, such as an order, a review and favourites, before a
 * screen reloads. Every home screen passes through home before use.
 */
package com.solrevel.ajgwpt.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solrevel.ajgwpt.AppRun;
import com.solrevel.ajgwpt.R;
import com.solrevel.ajgwpt.backend.BackendServer;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The browsing jobs, run from the portal as a user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingJobsTest {
    /**
     * The five goods of the 沙发 category. Screens list them in varying orders, so tests compare
     * them sorted unless the order is the point.
     */
    private static final List<String> SOFAS = Arrays.asList("北欧布艺沙发", "实木框架沙发", "懒人布艺沙发", "儿童棉麻沙发", "简约单人沙发");

    @Before
    public void backend() {
        // Runs before each test for its effect only; unlike in AccountJobsTest, the server is not
        // kept.
        AppRun.backend();
    }

    /** Portal "超市" → the supermarket home: categories, promotions and the goods grid, paged by 10. */
    @Test
    public void supermarketHomeShowsCataloguePaged() {
        Activity main = supermarket();
        assertEquals(Arrays.asList("家具", "建材", "家纺", "灯饰"), names(AppRun.list(main, R.id.sav_goods_category), R.id.text_name));
        assertEquals("限时特惠", AppRun.text(main, R.id.text_title_one));
        assertEquals("新品上市", AppRun.text(main, R.id.text_title_two));
        AdapterView<?> grid = AppRun.list(main, R.id.show_grid_goods);
        // The first page holds ten goods; an eleventh, 简约单人沙发, only arrives with page 2.
        assertEquals(10, names(grid, R.id.text_name).size());
        assertTrue(names(grid, R.id.text_name).contains("北欧布艺沙发"));

        PullToRefreshScrollView scroll = (PullToRefreshScrollView) main.findViewById(R.id.refreshScrollView);
        ScrollView content = scroll.getRefreshableView();
        // Scrolling to the end first lets pull with false ask for page 2. Later, pull with true at
        // the top reloads page 1 and drops the grid back to ten goods.
        content.scrollTo(0, content.getChildAt(0).getHeight());
        AppRun.pull(scroll, false);
        AppRun.waitUntil("page 2", () -> names(grid, R.id.text_name).size() == 11);
        assertEquals("简约单人沙发", names(grid, R.id.text_name).get(10));
        content.scrollTo(0, 0);
        AppRun.pull(scroll, true);
        AppRun.waitUntil("page 1 again", () -> names(grid, R.id.text_name).size() == 10);
    }

    /** A home category tile → the 分类 tab with that category's sub-categories → a tile → its goods. */
    @Test
    public void categoryTileShowsItsGoods() {
        Activity portal = AppRun.start();
        AppRun.click(portal, R.id.line_super_market);
        Activity main = home(AppRun.nextRecreated(portal)); // the phone turned: the tabs are the ones brought back
        // After the recreation the category tab's list fills in the background, so it is awaited
        // before any tile is clicked.
        AppRun.waitUntil("category tab", () -> names(AppRun.list(main, R.id.list_content), R.id.text_title).size() > 0);
        // The home tile switches to the 分类 tab, where exactly one child of the fragment container
        // shows, with 建材's two sections.
        click(AppRun.list(main, R.id.sav_goods_category), R.id.text_name, "建材");
        assertEquals("分类", AppRun.text(main, R.id.title_text));
        assertEquals(1, shown(main.findViewById(R.id.fragment_container)));
        AdapterView<?> sections = AppRun.list(main, R.id.list_content);
        AppRun.waitUntil("建材's sections", () -> names(sections, R.id.text_title).equals(Arrays.asList("地板", "瓷砖")));

        // Choosing 家具 on the left replaces the sections; the first section's grid holds the tiles
        // 沙发 and 茶几.
        click(AppRun.list(main, R.id.list_tab), R.id.text_tab, "家具");
        AppRun.waitUntil("家具's sections", () -> names(sections, R.id.text_title).equals(Arrays.asList("客厅家具", "卧室家具")));
        AdapterView<?> tiles = (AdapterView<?>) AppRun.row(sections, 0).findViewById(R.id.show_category_goods);
        assertEquals(Arrays.asList("沙发", "茶几"), names(tiles, R.id.text_name));
        click(tiles, R.id.text_name, "沙发");
        Activity category = AppRun.next(main);
        assertEquals("沙发", AppRun.text(category, R.id.title_text));
        AppRun.waitUntil("sofas", () -> sorted(goods(category)).equals(sorted(SOFAS)));

        // A goods row opens its details, whose name field fills after the request.
        click(AppRun.list(category, R.id.lv_goods_list), R.id.text_title, "懒人布艺沙发");
        Activity details = AppRun.next(category);
        AppRun.waitUntil("details", () -> AppRun.text(details, R.id.tv_goods_name).equals("懒人布艺沙发"));
    }

    /** The category's goods filtered by brand, type and material, and sorted by price and sales. */
    @Test
    public void categoryGoodsFilterAndSort() {
        Activity category = sofas();
        // filter checks the offered brands, picks one and confirms; the list then holds only that
        // brand's two sofas.
        filter(category, R.id.btn_screen_brand, Arrays.asList("林氏木业", "全友家居", "大自然"), "全友家居");
        AppRun.waitUntil("brand 全友家居", () -> goods(category).equals(Arrays.asList("实木框架沙发", "懒人布艺沙发")));
        // Reset is tapped in a newly opened brand popup and brings all five sofas back.
        AppRun.tap(newPopup(category, R.id.btn_screen_brand).getContentView(), R.id.tv_select_reset);
        AppRun.waitUntil("brand reset", () -> goods(category).size() == 5);

        // Filters add up. Material 布艺 leaves three sofas, and adding type 茶几 leaves none, so the
        // list hides and ll_noData shows.
        filter(category, R.id.btn_screen_effect, Arrays.asList("实木", "布艺", "陶瓷", "棉"), "布艺");
        AppRun.waitUntil("material 布艺", () -> goods(category).equals(Arrays.asList("北欧布艺沙发", "懒人布艺沙发", "简约单人沙发")));
        filter(category, R.id.btn_screen_type, Arrays.asList("沙发", "茶几"), "茶几");
        AppRun.waitUntil("茶几 in 布艺: none", () -> category.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        // tv_screen_synthesis clears every filter, so all five sofas come back.
        AppRun.click(category, R.id.tv_screen_synthesis);
        AppRun.waitUntil("all sofas", () -> goods(category).size() == 5);
        // With no other filter, type 茶几 gives the single 大理石茶几.
        filter(category, R.id.btn_screen_type, Arrays.asList("沙发", "茶几"), "茶几");
        AppRun.waitUntil("type 茶几", () -> goods(category).equals(Collections.singletonList("大理石茶几")));
        AppRun.tap(newPopup(category, R.id.btn_screen_type).getContentView(), R.id.tv_select_reset);
        AppRun.waitUntil("type reset: the sofas again", () -> sorted(goods(category)).equals(sorted(SOFAS)));
        AppRun.click(category, R.id.tv_screen_synthesis);

        // The price box sorts high to low on the first tap and low to high on the second, each the
        // exact reverse of the other.
        AppRun.tap(category.getWindow().getDecorView(), R.id.cb_screen_price);
        AppRun.waitUntil("price high to low", () -> goods(category).equals(Arrays.asList("实木框架沙发", "北欧布艺沙发", "简约单人沙发", "儿童棉麻沙发", "懒人布艺沙发")));
        AppRun.tap(category.getWindow().getDecorView(), R.id.cb_screen_price);
        AppRun.waitUntil("price low to high", () -> goods(category).equals(Arrays.asList("懒人布艺沙发", "儿童棉麻沙发", "简约单人沙发", "北欧布艺沙发", "实木框架沙发")));
        // The sales sort puts best sellers first, an order different from either price order.
        AppRun.click(category, R.id.tv_screen_sales);
        AppRun.waitUntil("best sellers first", () -> goods(category).equals(Arrays.asList("懒人布艺沙发", "北欧布艺沙发", "简约单人沙发", "实木框架沙发", "儿童棉麻沙发")));
    }

    /** A home promotion → GoodsListActivity with that promotion's goods. */
    @Test
    public void promotionShowsItsGoods() {
        Activity main = supermarket();
        // The first promotion opens GoodsListActivity titled with its name and lists its three
        // goods.
        AppRun.click(main, R.id.rl_activity_one);
        Activity promotion = AppRun.next(main);
        assertEquals("限时特惠", AppRun.text(promotion, R.id.title_text));
        AppRun.waitUntil("promotion goods", () -> names(AppRun.list(promotion, R.id.goods_list), R.id.text_title)
                .equals(Arrays.asList("北欧布艺沙发", "橡木实木地板", "强化复合地板")));
    }

    /** A home banner → WebViewActivity loads the page that the banner names. */
    @Test
    public void bannerOpensItsPage() throws Exception {
        Activity main = supermarket();
        // The banner's first child is clicked again on each poll until one click starts a screen;
        // the condition itself does the clicking.
        AppRun.waitUntil("banner", () -> ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0).performClick()
                && shadowOf(main).peekNextStartedActivity() != null);
        Activity page = AppRun.next(main);
        WebView web = (WebView) page.findViewById(R.id.web_view);
        AppRun.waitUntil("banner page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // read fetches the loaded address straight from the server to check the banner page's
        // text.
        assertTrue(read(shadowOf(web).getLastLoadedUrl()).contains("年货节全场满减"));
    }

    /** The search bar → SearchActivity (history kept and cleared) → results; a word that matches nothing shows none. */
    @Test
    public void searchGoodsKeepsHistory() {
        Activity main = supermarket();
        // AppRun.search returns the search screen after the word is entered; the results screen is
        // the next start from it.
        Activity search = AppRun.search(main, "沙发");
        Activity result = AppRun.next(search);
        assertEquals("搜索结果", AppRun.text(result, R.id.title_text));
        AppRun.waitUntil("sofas found", () -> sorted(names(AppRun.list(result, R.id.list_result), R.id.text_title)).equals(sorted(SOFAS)));
        // A word that matches nothing shows tv_no_result.
        Activity none = AppRun.next(AppRun.search(main, "冰箱"));
        AppRun.waitUntil("no result", () -> none.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);

        AppRun.click(main, R.id.rl_top);
        Activity again = AppRun.next(main);
        // History keeps the words in the order they were searched, 沙发 then 冰箱.
        assertEquals(Arrays.asList("沙发", "冰箱"), names(AppRun.list(again, R.id.lv_history), R.id.text_search));
        click(AppRun.list(again, R.id.lv_history), R.id.text_search, "沙发");
        Activity fromHistory = AppRun.next(again);
        AppRun.waitUntil("sofas again", () -> names(AppRun.list(fromHistory, R.id.list_result), R.id.text_title).size() == 5);
        // Clearing empties the list at once, and a new search screen from main shows none either,
        // so the clear reaches the kept history.
        AppRun.click(again, R.id.tv_clear);
        assertEquals(0, names(AppRun.list(again, R.id.lv_history), R.id.text_search).size());
        AppRun.click(main, R.id.rl_top);
        assertEquals(0, names(AppRun.list(AppRun.next(main), R.id.lv_history), R.id.text_search).size());
    }

    /**
     * A goods row → GoodsDetailsActivity: models, video page, coupons, all reviews from the count (pulled down again
     * for a new one without photos), the details tab with its picture at full width, a photo.
     */
    @Test
    public void goodsDetailsShowModelsTabsAndCoupons() throws Exception {
        Activity main = login();
        click(AppRun.list(main, R.id.show_grid_goods), R.id.text_name, "北欧布艺沙发");
        Activity details = AppRun.nextRecreated(main); // the phone turned: the tabs are the ones brought back
        AppRun.waitUntil("details", () -> AppRun.text(details, R.id.tv_goods_name).equals("北欧布艺沙发"));
        // The price shows with ￥ and two decimals. Picking the second model changes it from
        // 1999.00 to 1599.00.
        assertEquals("￥1999.00", AppRun.text(details, R.id.tv_goods_perice));
        // bannerImages gives the image paths in the banner, here the two colour pictures.
        assertEquals(Arrays.asList("detail/blue.png", "detail/grey.png"), AppRun.bannerImages(details.findViewById(R.id.banner)));
        AdapterView<?> models = AppRun.list(details, R.id.agv_goods_model);
        assertEquals(Arrays.asList("三人位", "双人位"), names(models, R.id.bt_size));
        AppRun.row(models, 1).findViewById(R.id.bt_size).performClick();
        AppRun.waitUntil("双人位", () -> AppRun.text(details, R.id.tv_goods_perice).equals("￥1599.00"));
        AppRun.click(details, R.id.ll_vr_play);
        // With no video, the video area only toasts, with no wait.
        assertEquals("该商品暂无视频", ShadowToast.getTextOfLatestToast());

        // The coupon popup lists two coupons. The second is taken, while the first is refused as
        // already taken by this user.
        AdapterView<?> coupons = AppRun.list(newPopup(details, R.id.tv_get_ticket).getContentView(), R.id.list_ticket);
        assertEquals(Arrays.asList("满300减30", "满1000减100"), names(coupons, R.id.text_content));
        AppRun.row(coupons, 1).findViewById(R.id.text_get).performClick();
        AppRun.waitToast("领取成功");
        AppRun.row(coupons, 0).findViewById(R.id.text_get).performClick();
        AppRun.waitToast("您已领取过该优惠券");

        // The count link names one review and switches to the review tab.
        assertEquals("查看全部1条评论", AppRun.text(details, R.id.tv_comment_count));
        AppRun.click(details, R.id.tv_comment_count);
        assertTrue(((RadioButton) details.findViewById(R.id.rbt_comment)).isChecked());
        AdapterView<?> reviews = AppRun.list(details, R.id.list_comment);
        AppRun.waitUntil("reviews", () -> names(reviews, R.id.tv_comment_content).equals(Collections.singletonList("坐感很好，颜色也正。")));
        AdapterView<?> photos = (AdapterView<?>) AppRun.row(reviews, 0).findViewById(R.id.agv_comment_photo);
        // The photo view is built through the adapter and clicked. BigImageActivity gets the
        // picture's address in the imageUrl extra.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.image_photo).performClick();
        Activity big = AppRun.next(details);
        assertTrue(big instanceof BigImageActivity);
        assertTrue(big.getIntent().getStringExtra("imageUrl").endsWith("review/grey.png"));
        // A second review is made through the API for user 1 and goods 1. The new order's id is
        // the first id on page 1 of the user's orders, and the server then ships it. Payment with
        // pay_type 4 and the review follow, in that order.
        String row = "{\"default_address\":\"1\",\"delivery_time\":\"2030-01-01 10:00\",\"goods_row\":[{\"goods_id\":\"1\",\"number\":\"1\"}]}";
        AppRun.api("Order/add_order", "user_id=1&order_row=" + URLEncoder.encode(row, "UTF-8"));
        int order = AppRun.api("Order/my_order_list", "user_id=1&page=1").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        BackendServer.shared().ship(order);
        AppRun.api("Pay/pay", "user_id=1&order_id=" + order + "&pay_type=4");
        AppRun.api("Goods/evaluation_order_goods", "user_id=1&order_id=" + order + "&goods_id=1&overall=5&content=很舒服");
        // Pulling the review list down reloads it; the new row is found by its text, and its photo
        // grid must have no children.
        AppRun.pull(details.findViewById(R.id.list_comment), true);
        AppRun.waitText(details, "很舒服");
        View newest = AppRun.find(reviews, "很舒服");
        // The walk climbs from the matched text to the row that is a direct child of the list.
        while (newest.getParent() != reviews) {
            newest = (View) newest.getParent();
        }
        assertEquals(0, ((ViewGroup) newest.findViewById(R.id.agv_comment_photo)).getChildCount());

        AppRun.click(details, R.id.rbt_details);
        // The details tab shows exactly one child of its container, holding one picture.
        assertEquals(1, shown(details.findViewById(R.id.fragment_details)));
        AdapterView<?> pictures = AppRun.list(details, R.id.image_list);
        assertEquals(1, pictures.getAdapter().getCount());
        assertTrue(details.findViewById(R.id.image_list).isShown());
        int width = details.getResources().getDisplayMetrics().widthPixels; // the pictures are square
        // The first picture's height must equal the screen width, e.g. 1080 px wide gives 1080 px
        // tall.
        AppRun.waitUntil("the picture at full width", () -> pictures.getChildCount() > 0
                && pictures.getChildAt(0).findViewById(R.id.image_photo).getLayoutParams().height == width);

        Activity table;
        // The server's monitor is held for the whole block, so the loading dialog is cancelled and
        // the video area tapped while the details are still missing.
        synchronized (BackendServer.shared()) { // the details are slow to come: the video area is tapped before them
            click(AppRun.list(main, R.id.show_grid_goods), R.id.text_name, "大理石茶几");
            table = AppRun.next(main);
            ShadowDialog.getLatestDialog().cancel();
            AppRun.click(table, R.id.ll_vr_play);
        }
        // Once the details arrive, the same tap opens the goods' video page, page/goods_video_3
        // for 大理石茶几.
        AppRun.waitUntil("details of 大理石茶几", () -> AppRun.text(table, R.id.tv_goods_name).equals("大理石茶几"));
        AppRun.click(table, R.id.ll_vr_play);
        Activity video = AppRun.next(table);
        String page = shadowOf((WebView) video.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(BackendServer.shared().url("page/goods_video_3"), page);
        assertTrue(read(page).contains("大理石茶几 360°展示"));
    }

    /** The heart toggles the favourite; Mine → 我的收藏 lists it, a row opens the goods, ten a page, a failed page asked for again. */
    @Test
    public void favouriteToggleAndList() {
        Activity guest = supermarket();
        // Without a login the heart leads to LoginActivity instead.
        Activity guestDetails = goodsDetails(guest, "北欧布艺沙发");
        AppRun.click(guestDetails, R.id.img_collect);
        assertTrue(AppRun.next(guestDetails) instanceof LoginActivity);

        Activity main = login();
        Activity details = goodsDetails(main, "北欧布艺沙发");
        View heart = details.findViewById(R.id.img_collect);
        assertFalse(heart.isSelected());
        // Each tap toggles on the server (added, removed, added again), and the heart's selected
        // state follows each reply.
        AppRun.click(details, R.id.img_collect);
        AppRun.waitToast("收藏成功");
        assertTrue(heart.isSelected());
        AppRun.click(details, R.id.img_collect);
        AppRun.waitToast("取消收藏成功");
        assertFalse(heart.isSelected());
        AppRun.click(details, R.id.img_collect);
        AppRun.waitToast("收藏成功");

        AppRun.click(main, R.id.button_mine);
        AppRun.click(main, R.id.line_collect);
        Activity collect = AppRun.next(main);
        AdapterView<?> rows = AppRun.list(collect, R.id.list_collect);
        AppRun.waitUntil("favourites", () -> names(rows, R.id.text_title).equals(Collections.singletonList("北欧布艺沙发")));
        AppRun.row(rows, 0).performClick();
        Activity again = AppRun.next(collect);
        AppRun.waitUntil("favourite goods", () -> AppRun.text(again, R.id.tv_goods_name).equals("北欧布艺沙发"));
        // Opening the goods again from the favourites shows the heart already selected.
        assertTrue(again.findViewById(R.id.img_collect).isSelected());

        // Goods 2 to 11 are added as favourites, making eleven in all. That is more than a ten-row
        // page, so pageAfterAFailedOne has a second page to fetch.
        for (int id = 2; id <= 11; id++) {
            AppRun.api("User/collection", "user_id=1&goods_id=" + id);
        }
        AppRun.pageAfterAFailedOne(collect, R.id.list_collect);
    }

    // ---------------------------------------------------------------- helpers

    private Activity supermarket() {
        // The portal's 超市 link opens the home without a login.
        return home(AppRun.fromPortal(R.id.line_super_market));
    }

    private static Activity home(Activity main) {
        // Waits until the goods grid, the category row and the second promotion title are all
        // filled, then returns the same screen.
        AppRun.waitUntil("home goods", () -> names(AppRun.list(main, R.id.show_grid_goods), R.id.text_name).size() > 0
                && names(AppRun.list(main, R.id.sav_goods_category), R.id.text_name).size() > 0 && AppRun.text(main, R.id.text_title_two).length() > 0);
        return main;
    }

    /** Logs user 13800000001 in through the portal's cart link; the app then opens its home. */
    private static Activity login() {
        return home(AppRun.login(AppRun.fromPortal(R.id.text_shop_car), "13800000001", "123456"));
    }

    private static Activity goodsDetails(Activity main, String name) {
        click(AppRun.list(main, R.id.show_grid_goods), R.id.text_name, name);
        Activity details = AppRun.next(main);
        // The name field fills only after the details reply, so a stale screen cannot pass.
        AppRun.waitUntil("details of " + name, () -> AppRun.text(details, R.id.tv_goods_name).equals(name));
        return details;
    }

    /** The 沙发 category, opened from the 分类 tab. */
    private Activity sofas() {
        Activity main = supermarket();
        AppRun.click(main, R.id.button_category);
        AdapterView<?> sections = AppRun.list(main, R.id.list_content);
        AppRun.waitUntil("sections", () -> names(sections, R.id.text_title).size() > 0);
        // The first section's tile grid holds 沙发.
        click((AdapterView<?>) AppRun.row(sections, 0).findViewById(R.id.show_category_goods), R.id.text_name, "沙发");
        Activity category = AppRun.next(main);
        // Five rows means every sofa has arrived.
        AppRun.waitUntil("sofas", () -> goods(category).size() == 5);
        return category;
    }

    /** Opens the filter popup of that button, checks its choices, picks one and confirms. */
    private static void filter(Activity category, int button, List<String> choices, String choice) {
        PopupWindow popup = newPopup(category, button);
        // Each filter popup offers its choices in the gv_brand grid, whatever the button.
        AdapterView<?> grid = AppRun.list(popup.getContentView(), R.id.gv_brand);
        assertEquals(choices, names(grid, R.id.text_tab));
        click(grid, R.id.text_tab, choice);
        AppRun.tap(popup.getContentView(), R.id.tv_select_set);
        // Confirming must close the popup.
        assertFalse(popup.isShowing());
    }

    /** Clicks the view, then waits for the popup that it opens. */
    private static PopupWindow newPopup(Activity activity, int id) {
        // The popup from before the click is kept, so the wait only passes for a new popup object
        // that shows; an old one still showing does not count.
        PopupWindow before = AppRun.popup();
        AppRun.click(activity, id);
        AppRun.waitUntil("popup", () -> AppRun.popup() != before && AppRun.popup().isShowing());
        return AppRun.popup();
    }

    private static List<String> goods(Activity category) {
        // A hidden list counts as no goods, which is how an empty filter result shows.
        return category.findViewById(R.id.lv_goods_list).getVisibility() == View.VISIBLE
                ? names(AppRun.list(category, R.id.lv_goods_list), R.id.text_title) : Collections.<String>emptyList();
    }

    /** The number of the container's children that show. */
    private static int shown(ViewGroup container) {
        int shown = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Only VISIBLE children count; INVISIBLE and GONE ones add 0.
            shown += container.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private static List<String> sorted(List<String> names) {
        // Sorts a copy, so the caller's list keeps its order.
        List<String> out = new ArrayList<>(names);
        Collections.sort(out);
        return out;
    }

    /** The text with that id in each row of the list. */
    private static List<String> names(AdapterView<?> list, int textId) {
        List<String> out = new ArrayList<>();
        // The adapter is checked on each round, so a list with no adapter yields an empty result
        // instead of reading rows.
        for (int i = 0; AppRun.adapter(list) != null && i < AppRun.count(list); i++) {
            out.add(((TextView) AppRun.row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Clicks the row that shows that text, as a user taps it. */
    private static void click(AdapterView<?> list, int textId, String text) {
        // indexOf finds the first row with exactly that text; -1 fails with the missing text
        // named.
        int position = names(list, textId).indexOf(text);
        assertTrue("no row " + text, position >= 0);
        View row = AppRun.row(list, position);
        assertTrue(row.performClick());
        // idle lets the click's queued work run before the caller goes on.
        AppRun.idle();
    }

    /** The page that the stand-in serves at that address. */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token; an empty
            // page throws NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
