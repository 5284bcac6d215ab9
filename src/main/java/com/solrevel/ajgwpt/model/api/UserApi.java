/*
 * Builds and sends the app's user-account requests: each static method creates an xUtils
 * RequestParams for one "User/..." path resolved through getOuterAbsoluteUrl, adds its arguments
 * as named parameters, and hands it to HttpUtils.post together with the caller's
 * HttpResponseHandler. No state is kept between calls, so any ordering is the caller's job, such
 * as fetching a code with loginByPhoneAndGetCode before passing it to register or resetPassword.
 * Results never come back as return values; they reach the caller only through the listener.
 * Parameter keys go out exactly as written, even where they differ from the Java argument names.
 */
package com.solrevel.ajgwpt.model.api;

import android.util.Log;

import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.HttpUtils;

import org.xutils.http.RequestParams;

/**
 * Description: 用户
 */

public class UserApi extends BaseApi {
    /**
     * 第三方登录
     *
     * @param listener
     */
    public static void otherLogin(String username, String icon, String access_token, String access_token_type, HttpResponseHandler listener) {
        // All four values are added as given, with no null or empty checks, so whatever the caller
        // holds is what gets posted.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/oauth_login"));
        params.addParameter("username", username);
        params.addParameter("icon", icon);
        params.addParameter("access_token", access_token);
        params.addParameter("access_token_type", access_token_type);
        HttpUtils.post(params, listener);
    }

    /**
     * 忘记密码
     *
     * @param listener
     */
    public static void resetPassword(String phone_number, String password, String code, HttpResponseHandler listener) {
        // The phone number, the new password and the code travel together in one request; nothing
        // here checks that the code was requested first, so that ordering is up to the caller.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/reset"));
        params.addParameter("phone_number", phone_number);
        params.addParameter("password", password);
        params.addParameter("code", code);
        Log.i("TTT", "重置密码：" + phone_number);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 登录的接口
     *
     * @param listener
     */
    public static void login(String phone_number, String password, HttpResponseHandler listener) {
        // Only phone_number and password are sent; unlike most requests below, there is no user_id
        // key.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/login"));
        params.addParameter("phone_number", phone_number);
        params.addParameter("password", password);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取验证码
     *
     * @param phone_number
     * @param register     0：登录验证码，1：注册验证码，2：忘记密码验证码，3：修改手机号验证码，4：提现验证码
     * @param code         null sends a code; the code received logs in with it (type 1)
     * @param listener
     */
    public static void loginByPhoneAndGetCode(String phone_number, int register, String code, HttpResponseHandler listener) {
        // The register value picks the code's purpose (see the list above); it is sent as a plain
        // int, so values outside 0 to 4 are not rejected here.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/get_code"));
        params.addParameter("phone_number", phone_number);
        params.addParameter("register", register);
        // The code key is added only when code is non-null, so a null code gives a request with
        // just phone_number and register, while a non-null code adds a third key to the same path.
        if (code != null) params.addParameter("code", code);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 注册
     *
     * @param phone_number
     * @param password
     * @param listener
     */
    public static void register(String phone_number, String password, String code, String invitetionCode, String quarters, HttpResponseHandler listener) {
        // invitetionCode goes out under the key invite_code; none of these five keys has a null
        // guard like code in loginByPhoneAndGetCode, so every key is added whatever its value.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/register"));
        params.addParameter("phone_number", phone_number);
        params.addParameter("password", password);
        params.addParameter("code", code);
        params.addParameter("invite_code", invitetionCode);
        params.addParameter("quarters", quarters);
        HttpUtils.post(params, listener);
    }


    /**
     * Description  获取用户信息
     *
     * @param userId
     * @param listener
     */
    public static void getUserInfo(int userId, HttpResponseHandler listener) {
        // The user to look up is named only by the int user_id; the method does not check it.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/user_info"));
        params.addParameter("user_id", userId);
        HttpUtils.post(params, listener);
    }


    /**
     * Description 修改用户信息
     *
     * @param userInfo
     * @param listener
     */
    public static void upDateUserInfo(UserInfo userInfo, HttpResponseHandler listener) {
        // userInfo is read field by field, so a null userInfo throws NullPointerException here
        // before any request is built; the image URL from getImgurl is sent under the key icon,
        // the same key otherLogin uses.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/upd_myinfo"));
        params.addParameter("user_id", userInfo.getId());
        params.addParameter("username", userInfo.getUsername());
        params.addParameter("sex", userInfo.getSex());
        params.addParameter("icon", userInfo.getImgurl());
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取收货地址的列表
     *
     * @param user_id
     * @param listener
     */
    public static void getAddressList(int user_id, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/get_address_list"));
        params.addParameter("user_id", user_id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 添加地址
     *
     * @param user_id
     * @param myAddress
     * @param listener
     */
    public static void addAddress(int user_id, MyAddress myAddress, HttpResponseHandler listener) {
        // myAddress is dereferenced for each field, so it must be non-null; unlike changeAddress,
        // no id key is sent, so the request carries only user_id and the five address fields.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/add_address"));
        params.addParameter("user_id", user_id);
        params.addParameter("contactName", myAddress.getContactname());
        params.addParameter("phone", myAddress.getPhone());
        params.addParameter("address", myAddress.getAddress());
        params.addParameter("houseNumber", myAddress.getHousenumber());
        params.addParameter("sex", myAddress.getSex());
        HttpUtils.post(params, listener);
    }

    /**
     * Description 设置默认地址
     *
     * @param user_id
     * @param id
     * @param listener
     */
    public static void setDefaultAddress(int user_id, int id, HttpResponseHandler listener) {
        // setDefaultAddress and deleteAddress send the same two keys, user_id and id, and differ
        // only in the path, so the path string alone decides the action.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/set_address"));
        params.addParameter("user_id", user_id);
        params.addParameter("id", id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 删除地址
     *
     * @param user_id
     * @param addressID
     * @param listener
     */
    public static void deleteAddress(int user_id, int addressID, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/del_address"));
        params.addParameter("user_id", user_id);
        params.addParameter("id", addressID);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 修改地址
     *
     * @param user_id
     * @param myAddress
     * @param listener
     */
    public static void changeAddress(int user_id, MyAddress myAddress, HttpResponseHandler listener) {
        // Same keys as addAddress plus id from myAddress.getId(), which names the stored address
        // to change; an object built without an id sends whatever getId returns.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/upd_address"));
        params.addParameter("user_id", user_id);
        params.addParameter("id", myAddress.getId());
        params.addParameter("contactName", myAddress.getContactname());
        params.addParameter("phone", myAddress.getPhone());
        params.addParameter("address", myAddress.getAddress());
        params.addParameter("houseNumber", myAddress.getHousenumber());
        params.addParameter("sex", myAddress.getSex());
        HttpUtils.post(params, listener);
    }

    /**
     * Description 添加代购人
     *
     * @param user_id
     * @param phoneNumber
     * @param name
     * @param idcard
     * @param listener
     */
    public static void addShopper(int user_id, String phoneNumber, String name, String idcard, HttpResponseHandler listener) {
        // The shopper's phone goes under phone_number, while the address methods use the key phone
        // for a phone value; keep each key as written.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/add_shoppers"));
        params.addParameter("user_id", user_id);
        params.addParameter("phone_number", phoneNumber);
        params.addParameter("name", name);
        params.addParameter("idcard", idcard);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 意见反馈
     *
     * @param user_id
     * @param content
     * @param listener
     */
    public static void opinionFeedBack(int user_id, String content, HttpResponseHandler listener) {
        // content is posted as one form value with no length or empty check.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/add_feedback"));
        params.addParameter("user_id", user_id);
        params.addParameter("content", content);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 新增银行卡
     *
     * @param user_id
     * @param bank_name
     * @param username
     * @param idnumber
     * @param listener
     */
    public static void addBankCard(int user_id, String bank_name, String username, String idnumber, String phone_number, String code, HttpResponseHandler listener) {
        // The path and one key use the spelling banck: bank_name is sent as banck_name, username
        // as name and idnumber as idcard, while phone_number and code keep their own names.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/add_banck"));
        params.addParameter("user_id", user_id);
        params.addParameter("banck_name", bank_name);
        params.addParameter("name", username);
        params.addParameter("idcard", idnumber);
        params.addParameter("phone_number", phone_number);
        params.addParameter("code", code);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取银行卡列表
     *
     * @param user_id
     * @param listener
     */
    public static void getBankList(int user_id, HttpResponseHandler listener) {
        // The path shares the banck spelling used by addBankCard, so both must stay as written.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/banck_list"));
        params.addParameter("user_id", user_id);
        HttpUtils.post(params, listener);
    }


    /**
     * Description 删除银行卡
     *
     * @param user_id
     * @param bankCardID
     * @param listener
     */
    public static void deleteBankCard(int user_id, String bankCardID, HttpResponseHandler listener) {
        // The card id is a String here, while address and coupon ids are ints elsewhere; it is
        // sent as given under id.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/banck_delete"));
        params.addParameter("user_id", user_id);
        params.addParameter("id", bankCardID);
        HttpUtils.post(params, listener);
    }


    /**
     * Description 获取钱包（我的收益）
     *
     * @param user_id
     * @param listener
     */
    public static void getMyMoney(int user_id, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/my_money"));
        params.addParameter("user_id", user_id);
        HttpUtils.post(params, listener);
    }


    /**
     * Description 获取推送消息
     *
     * @param user_id
     * @param listener
     */
    public static void getMessage(int user_id, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/my_default_message"));
        params.addParameter("user_id", user_id);
        HttpUtils.post(params, listener);
    }



    /**
     * Description 获取消息列表
     *
     * @param user_id
     * @param page
     * @param number
     * @param type
     * @param listener
     */
    public static void getMessageList(int user_id, int page, int number, int type, HttpResponseHandler listener) {
        // page and number pick the slice of results; type goes out under the key meassage_type,
        // spelled exactly as shown.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/message_list"));
        params.addParameter("user_id", user_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        params.addParameter("meassage_type", type);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 我的优惠券列表
     *
     * @param user_id
     * @param page
     * @param number
     * @param listener
     */
    public static void getMyCouponList(int user_id, int page, int number, HttpResponseHandler listener) {
        // Same paging pair as getMessageList, with no type key.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/my_coupon_list"));
        params.addParameter("user_id", user_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 优惠券超市列表
     *
     * @param page
     * @param number
     * @param listener
     */
    public static void getCouponList(int page, int number, HttpResponseHandler listener) {
        // The one paged list in this class that sends no user_id, only page and number.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/coupon_list"));
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 删除优惠券
     *
     * @param user_id
     * @param id
     * @param listener
     */
    public static void deleteCoupon(int user_id, int id, HttpResponseHandler listener) {
        // Sends the coupon's int id under id; getCoupon, by contrast, takes a String id under a
        // different key.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/my_coupon_delete"));
        params.addParameter("user_id", user_id);
        params.addParameter("id", id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取VIP规则列表
     *
     * @param listener
     */
    public static void getVipList(HttpResponseHandler listener) {
        // No parameters are added; the path alone selects what is fetched.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/vip_list"));
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取协议
     *
     * @param listener
     */
    public static void getAgreement(HttpResponseHandler listener) {
        // This overload adds no code key; getAgreement(String) posts to the same path with code
        // set, so the two differ only in that key.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/agreement"));
        HttpUtils.post(params, listener);
    }

    /**
     * Description 收藏商品
     *
     * @param user_id
     * @param goods_id
     * @param listener
     */
    public static void collect(int user_id, int goods_id, HttpResponseHandler listener) {
        // Only the two ids are sent; the request carries no flag saying whether to add or remove.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/collection"));
        params.addParameter("user_id", user_id);
        params.addParameter("goods_id", goods_id);
        HttpUtils.post(params, listener);
    }


    /**
     * Description 获取收藏列表
     *
     * @param user_id
     * @param page
     * @param number
     * @param listener
     */
    public static void getCollectionList(int user_id, int page, int number, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/collection_list"));
        params.addParameter("user_id", user_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取购买记录
     *
     * @param user_id
     * @param page
     * @param number
     * @param listener
     */
    public static void getMyRecodeList(int user_id, int page, int number, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/my_record_list"));
        params.addParameter("user_id", user_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 添加购物车
     *
     * @param user_id
     * @param goods_id
     * @param number
     * @param listener
     */
    public static void addShopCar(int user_id, int goods_id, int number, HttpResponseHandler listener) {
        // Here number is a quantity of the goods, not a page size as in the list methods;
        // changeShopGoodsCount sends the same three keys to upd_cart.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/add_shopping_cart"));
        params.addParameter("user_id", user_id);
        params.addParameter("goods_id", goods_id);
        params.addParameter("number", number);

        HttpUtils.post(params, listener);
    }

    /**
     * Description 我的购物车列表
     *
     * @param user_id
     * @param page
     * @param number
     * @param listener
     */
    public static void getMyShopCarList(int user_id, int page, int number, HttpResponseHandler listener) {
        // page and number are sent as given, with no bounds check on either.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/my_shopping_cart_list"));
        params.addParameter("user_id", user_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 删除购物车商品
     *
     * @param user_id
     * @param goods_id
     * @param listener
     */
    public static void deleteShopCar(int user_id, int goods_id, HttpResponseHandler listener) {
        // The item is named by goods_id together with user_id rather than by a separate cart-entry
        // id.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/del_shopping_cart"));
        params.addParameter("user_id", user_id);
        params.addParameter("goods_id", goods_id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 领取优惠券
     *
     * @param user_id
     * @param coupon_id
     * @param listener
     */
    public static void getCoupon(int user_id, String coupon_id, HttpResponseHandler listener) {
        // coupon_id is sent under the key favourableid.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/get_coupon"));
        params.addParameter("user_id", user_id);
        params.addParameter("favourableid", coupon_id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取Banners
     *
     * @param listener
     */
    public static void getBanner(HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/get_banners"));
        HttpUtils.post(params, listener);
    }


    /**
     * Fetches the page content for one banner; the int id is sent under the key banner_id.
     */
    public static void getBannerWebView(int id, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/get_banner_WebView"));
        params.addParameter("banner_id", id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取聊天室默认广告
     *
     * @param user_id
     * @param listener
     */
    public static void getDefaultRow(int user_id, HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/get_default_row"));
        params.addParameter("user_id", user_id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 指定消息已读
     *
     * @param user_id
     * @param message_id
     * @param listener
     */
    public static void serMessageRead(int user_id, int message_id, HttpResponseHandler listener) {
        // message_id names the single message to mark, sent alongside user_id.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/message_read"));
        params.addParameter("user_id", user_id);
        params.addParameter("message_id", message_id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 购物指南
     *
     * @param listener
     */
    public static void getShoppingGuide(HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/shopping_guide"));
        HttpUtils.post(params, listener);
    }

    /**
     * Description 关于我们
     *
     * @param listener
     */
    public static void getDisclaimer(HttpResponseHandler listener) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/disclaimer"));
        HttpUtils.post(params, listener);
    }

    /**
     * Description 申请成为经销商
     *
     * @param user_id
     * @param listener
     */
    public static void applicationDealers(int user_id, String phone, String idcard_img,
                                          String business_license, HttpResponseHandler listener) {
        // business_license goes out under the key business_license_img, while idcard_img keeps its
        // own name; both are plain strings added as given.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/application_dealers"));
        params.addParameter("user_id", user_id);
        params.addParameter("phone", phone);
        params.addParameter("idcard_img", idcard_img);
        params.addParameter("business_license_img", business_license);
        Log.i("TTT", "参数：" + params);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 购物车--商品数量发生变化
     *
     * @param user_id
     * @param goods_id
     * @param num
     * @param listener
     */
    public static void changeShopGoodsCount(int user_id, int goods_id, int num, HttpResponseHandler listener) {
        // num is sent under number, the same key addShopCar uses for its quantity.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/upd_cart"));
        params.addParameter("user_id", user_id);
        params.addParameter("goods_id", goods_id);
        params.addParameter("number", num);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 判断是否是经销商
     *
     * @param user_id
     * @param listener
     */
    public static void userIsDealers(int user_id, HttpResponseHandler listener) {
        // Only user_id is sent; the answer comes back through the listener, not as a return value.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/is_dealers"));
        params.addParameter("user_id", user_id);
        HttpUtils.post(params, listener);
    }

    /**
     * @param type     0,省列表；1：市列表；2：区列表
     * @param id       1,省级Code；2：市级Code
     * @param listener
     */
    public static void getArea(String type, String id, HttpResponseHandler listener) {
        // type and id are both Strings; the id key is added even for type 0, where no parent code
        // is listed, carrying whatever was passed.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/getAreaList"));
        params.addParameter("type", type);
        params.addParameter("id", id);
        HttpUtils.post(params, listener);
    }

    /**
     * Description 获取协议
     *
     * @param type
     * @param listener
     */
    public static void getAgreement(String type, HttpResponseHandler listener) {
        // The type argument is sent under the key code, not type.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("User/agreement"));
        params.addParameter("code", type);
        HttpUtils.post(params, listener);
    }
}
