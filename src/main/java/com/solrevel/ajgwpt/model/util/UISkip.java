/*
 * Starts screens from one another. Each static method builds an explicit Intent from the calling
 * Activity to one target screen, puts the arguments that screen needs as extras under fixed string
 * keys, and launches it. Methods that use startActivityForResult tie the launch to a request code,
 * and the caller must check that same code in its onActivityResult to read the outcome. The other
 * methods expect no reply. The extra keys are a contract with each target screen, which must read
 * them back with the same key and type.
 */
package com.solrevel.ajgwpt.model.util;

import android.app.Activity;
import android.content.Intent;

import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.entity.HomeActivity;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.ShopCarGoods;
import com.solrevel.ajgwpt.model.entity.VipBean;
import com.solrevel.ajgwpt.view.activity.AboutUsActivity;
import com.solrevel.ajgwpt.view.activity.AddBankCardActivity;
import com.solrevel.ajgwpt.view.activity.AddEditAddressActivity;
import com.solrevel.ajgwpt.view.activity.AddressActivity;
import com.solrevel.ajgwpt.view.activity.ApplyAfterSaleActivity;
import com.solrevel.ajgwpt.view.activity.BalanceActivity;
import com.solrevel.ajgwpt.view.activity.BankCardManageActivity;
import com.solrevel.ajgwpt.view.activity.CheckIngActivity;
import com.solrevel.ajgwpt.view.activity.CollectActivity;
import com.solrevel.ajgwpt.view.activity.CommonInputActivity;
import com.solrevel.ajgwpt.view.activity.DiscountCouponActivity;
import com.solrevel.ajgwpt.view.activity.EntranceActivity;
import com.solrevel.ajgwpt.view.activity.FirmMemberRechargeActivity;
import com.solrevel.ajgwpt.view.activity.FirmOrderActivity;
import com.solrevel.ajgwpt.view.activity.GetCashActivity;
import com.solrevel.ajgwpt.view.activity.GoodsCategoryActivity;
import com.solrevel.ajgwpt.view.activity.GoodsDetailsActivity;
import com.solrevel.ajgwpt.view.activity.GoodsListActivity;
import com.solrevel.ajgwpt.view.activity.GoodsSearchResultActivity;
import com.solrevel.ajgwpt.view.activity.LoginActivity;
import com.solrevel.ajgwpt.view.activity.MainActivity;
import com.solrevel.ajgwpt.view.activity.MemberActivity;
import com.solrevel.ajgwpt.view.activity.MessageActivity;
import com.solrevel.ajgwpt.view.activity.MyCommentActivity;
import com.solrevel.ajgwpt.view.activity.OpinionFeedActivity;
import com.solrevel.ajgwpt.view.activity.OrderDetailsActivity;
import com.solrevel.ajgwpt.view.activity.OrderSearchResultActivity;
import com.solrevel.ajgwpt.view.activity.PaymentActivity;
import com.solrevel.ajgwpt.view.activity.PersonMessageActivity;
import com.solrevel.ajgwpt.view.activity.PublishCommentActivity;
import com.solrevel.ajgwpt.view.activity.SearchActivity;
import com.solrevel.ajgwpt.view.activity.SubmitOrderActivity;
import com.solrevel.ajgwpt.view.activity.VideoPlayActivity;
import com.solrevel.ajgwpt.view.activity.WebViewDisplayActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no fields and every member is static, so callers use it as UISkip.skipToX(activity, ...).
 */
public class UISkip {

    //跳转评论输入框
    public static void skipToCommentInputActivity(Activity activity, String hint, int code) {
        // The hint travels under key "hint". The caller-supplied code comes back unchanged in the
        // caller's onActivityResult, so one caller can open this input screen for several fields
        // and tell the replies apart.
        Intent intent = new Intent(activity, CommonInputActivity.class);
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, code);
    }

    //跳转个人信息页
    public static void skipToPersonMessageActivity(Activity activity) {
        Intent intent = new Intent(activity, PersonMessageActivity.class);
        activity.startActivity(intent);
    }

    //跳转地址管理页
    public static void skipToAddressActivity(Activity activity, String from) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("from", from);
        // This overload always uses request code 100. Use the other overload when the caller
        // already uses 100 for another screen, such as order details or payment.
        activity.startActivityForResult(intent, 100);
    }

    //跳转地址管理页
    public static void skipToAddressActivity(Activity activity, int code, String from) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("from", from);
        // Same as the overload above, but the request code is chosen by the caller and comes first
        // in the argument list.
        activity.startActivityForResult(intent, code);
    }

    //跳转新增编辑地址页
    public static void skipToAddEditAddressActivity(Activity activity, MyAddress address) {
        Intent intent = new Intent(activity, AddEditAddressActivity.class);
        // The address object is stored under key "address". Passing null stores a null extra,
        // which comes back as null when read.
        intent.putExtra("address", address);
        activity.startActivity(intent);
    }

    //跳转意见反馈页
    public static void skipToOpinionFeedActivity(Activity activity) {
        Intent intent = new Intent(activity, OpinionFeedActivity.class);
        activity.startActivity(intent);
    }

    //跳转关于我们页
    public static void skipToAboutUsActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    //跳转我的消息页
    public static void skipToMessageActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
    }

    //跳转优惠券页
    public static void skipToDiscountCouponActivity(Activity activity, String from, double money) {
        Intent intent = new Intent(activity, DiscountCouponActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("money", money);
        // Request code 200 is the only fixed code in this class other than 100, so a caller can
        // tell coupon results apart from the others. The amount goes under key "money" as a
        // double.
        activity.startActivityForResult(intent, 200);
    }

    //跳转我的收藏页
    public static void skipToCollectActivity(Activity activity) {
        Intent intent = new Intent(activity, CollectActivity.class);
        activity.startActivity(intent);
    }

    //跳转我的评价页
    public static void skipToMyCommentActivity(Activity activity) {
        Intent intent = new Intent(activity, MyCommentActivity.class);
        activity.startActivity(intent);
    }

    //跳转银行卡管理页
    public static void skipToBankCardManageActivity(Activity activity) {
        Intent intent = new Intent(activity, BankCardManageActivity.class);
        activity.startActivity(intent);
    }

    //跳转新增银行卡页
    public static void skipToAddBankCardActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        // No extras are attached; only the caller's code identifies the reply.
        activity.startActivityForResult(intent, code);
    }

    //跳转余额页
    public static void skipToBalanceActivity(Activity activity) {
        Intent intent = new Intent(activity, BalanceActivity.class);
        activity.startActivity(intent);
    }

    //跳转登录页
    public static void skipToLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    //跳转会员页
    public static void skipToMemberActivity(Activity activity) {
        Intent intent = new Intent(activity, MemberActivity.class);
        activity.startActivity(intent);
    }

    //跳转主页
    public static void skipToMainActivity(Activity activity, String from) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("from", from);
        // Only "from" is attached and no Intent flags are set, so whether an existing MainActivity
        // instance is reused depends on its declared launch mode.
        activity.startActivity(intent);
    }

    //跳转商品详情
    public static void skipToGoodsDetailsActivity(Activity activity, int goodsId) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        // goodsId is stored as an int extra, so it must be read with getIntExtra; reading it as a
        // String gives null.
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    //跳转商品列表
    public static void skipToGoodsListActivity(Activity activity, HomeActivity homeActivity) {
        Intent intent = new Intent(activity, GoodsListActivity.class);
        // The key is "activity" even though the value is the HomeActivity entity from the model
        // package, not an Android Activity.
        intent.putExtra("activity", homeActivity);
        activity.startActivity(intent);
    }

    //跳转商品分类
    public static void skipToGoodsCategoryActivity(Activity activity, GoodsCategory category, GoodsCategory secondCategory) {
        Intent intent = new Intent(activity, GoodsCategoryActivity.class);
        // Both objects go under separate keys. A null for either is stored as a null extra rather
        // than left out.
        intent.putExtra("category", category);
        intent.putExtra("secondCategory",secondCategory);
        activity.startActivity(intent);
    }

    //跳转搜索商品
    public static void skipToSearchActivity(Activity activity, String from) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    //跳转搜索结果
    public static void skipToGoodsSearchResultActivity(Activity activity, String keyWord) {
        Intent intent = new Intent(activity, GoodsSearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        activity.startActivity(intent);
    }

    //跳转订单搜索结果
    public static void skipToOrderSearchResultActivity(Activity activity, String orderNumber) {
        Intent intent = new Intent(activity, OrderSearchResultActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        activity.startActivity(intent);
    }

    //跳转发表评论
    public static void skipToPublishCommentActivity(Activity activity, List<Order.OrderGoods> goodsList, String from) {
        Intent intent = new Intent(activity, PublishCommentActivity.class);
        // The cast makes the Serializable putExtra overload apply to a List. It succeeds only if
        // the runtime list class is Serializable, such as ArrayList; otherwise it throws
        // ClassCastException here, before any screen starts.
        intent.putExtra("goodsList", (Serializable) goodsList);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    //跳转订单详情
    public static void skipToOrderDetailsActivity(Activity activity, Order order) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("order", order);
        // Request code 100 is also used by the address, after-sale, firm order, payment and
        // cash-out launches. A caller that opens more than one of these cannot tell their replies
        // apart by the code alone.
        activity.startActivityForResult(intent, 100);
    }

    //跳转申请售后
    public static void skipToApplyAfterSaleActivity(Activity activity, Order order, String from) {
        Intent intent = new Intent(activity, ApplyAfterSaleActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, 100);
    }

    //跳转企业订单页
    public static void skipToFirmOrderActivity(Activity activity, Order order) {
        Intent intent = new Intent(activity, FirmOrderActivity.class);
        intent.putExtra("order", order);
        activity.startActivityForResult(intent, 100);
    }

    //跳转支付页
    public static void skipToPaymentActivity(Activity activity, Order order, boolean paySuccess, int payType, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // Four extras are stored, keyed by the parameter names: the order, whether payment already
        // succeeded, an int pay type and a charge string.
        intent.putExtra("order", order);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("payType", payType);
        intent.putExtra("charge", charge);
        activity.startActivityForResult(intent, 100);
    }

    //跳转提交订单
    public static void skipToSubmitOrderActivity(Activity activity, List<ShopCarGoods> goodsList) {
        Intent intent = new Intent(activity, SubmitOrderActivity.class);
        // Same cast rule as above: the runtime list must be Serializable.
        intent.putExtra("goodsList", (Serializable) goodsList);
        activity.startActivity(intent);
    }

    //跳转企业下单入口页
    public static void skipToEntranceActivity(Activity activity, List<ShopCarGoods> goodsList) {
        Intent intent = new Intent(activity, EntranceActivity.class);
        // Uses the same "goodsList" key and cast as the submit-order launch.
        intent.putExtra("goodsList", (Serializable) goodsList);
        activity.startActivity(intent);
    }

    //跳转企业会员充值页
    public static void skipToFirmMemberRechargeActivity(Activity activity, VipBean vipBean) {
        Intent intent = new Intent(activity, FirmMemberRechargeActivity.class);
        intent.putExtra("vipBean", vipBean);
        activity.startActivity(intent);
    }

    //跳转H5页
    public static void skipToWebViewDisplayActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewDisplayActivity.class);
        // The web page and video screens both read their address from key "url". A null url is
        // passed through without a check.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    //跳转视频播放
    public static void skipToVideoPlayActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    //跳转提现页
    public static void skipToGetCashActivity(Activity activity, String balance) {
        Intent intent = new Intent(activity, GetCashActivity.class);
        // The balance string is stored under key "money", not "balance". The coupon screen
        // receives "money" as a double but this screen receives it as a String, so each target
        // must use the matching getter.
        intent.putExtra("money", balance);
        activity.startActivityForResult(intent, 100);
    }

    //跳转审核页
    public static void skipToCheckIngActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, CheckIngActivity.class);
        // The title is the only extra, and no request code is used, so no result comes back.
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

}
