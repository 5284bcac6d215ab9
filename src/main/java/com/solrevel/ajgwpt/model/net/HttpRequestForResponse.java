/*
 * Turns each server operation of the app into a static helper that starts the request through
 * UserApi, GoodsApi, OrderApi, PayApi or CommentApi and reports back through the caller's
 * DataCallBack. Every helper hands the API an anonymous response handler. For a successful
 * NetMessage, most pass either the raw data string or an object parsed from it with Gson to
 * dataBack, together with the caller's order code so one callback can tell several requests apart.
 * For a failed one, most show the server message as a toast. onFinish closes the progress dialog
 * and/or calls finishBack. Many helpers first store the callback, cast to Context, in the static
 * mContext that the failure toasts read; helpers that skip this use whatever an earlier call left
 * there.
 */
package com.solrevel.ajgwpt.model.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrevel.ajgwpt.MyApplication;
import com.solrevel.ajgwpt.model.api.CommentApi;
import com.solrevel.ajgwpt.model.api.GoodsApi;
import com.solrevel.ajgwpt.model.api.OrderApi;
import com.solrevel.ajgwpt.model.api.PayApi;
import com.solrevel.ajgwpt.model.api.UserApi;
import com.solrevel.ajgwpt.model.entity.Balance;
import com.solrevel.ajgwpt.model.entity.BankCard;
import com.solrevel.ajgwpt.model.entity.BannerBean;
import com.solrevel.ajgwpt.model.entity.Bill;
import com.solrevel.ajgwpt.model.entity.Brand;
import com.solrevel.ajgwpt.model.entity.Collection;
import com.solrevel.ajgwpt.model.entity.Comment;
import com.solrevel.ajgwpt.model.entity.Coupon;
import com.solrevel.ajgwpt.model.entity.DealerAndShopper;
import com.solrevel.ajgwpt.model.entity.EvaluationContent;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.entity.GoodsCategory;
import com.solrevel.ajgwpt.model.entity.GoodsInfo;
import com.solrevel.ajgwpt.model.entity.HomeActivity;
import com.solrevel.ajgwpt.model.entity.Message;
import com.solrevel.ajgwpt.model.entity.MyAddress;
import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.entity.ShopCarGoods;
import com.solrevel.ajgwpt.model.entity.SystemCommon;
import com.solrevel.ajgwpt.model.entity.UserInfo;
import com.solrevel.ajgwpt.model.entity.VipBean;
import com.solrevel.ajgwpt.model.myinterface.DataCallBack;
import com.solrevel.ajgwpt.model.state.MyState;
import com.solrevel.ajgwpt.model.util.Debug;
import com.solrevel.ajgwpt.model.util.PreferencesHelper;
import com.solrevel.ajgwpt.model.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//########联网请求
public class HttpRequestForResponse {

    /**
     * Shared by the helpers in this class. Helpers that cast their callback to Context write it,
     * and the failure branches inside the response handlers read it. Because it is static, it
     * holds only the most recently assigned context. If a response arrives after another helper
     * has stored a different context, that response's toast goes to the newer one. Until the first
     * assignment it is null.
     */
    private static Context mContext;

    /**
     * Toasts through the application context rather than mContext, so it does not depend on which
     * helper ran last. getCodeOrLogin, register, login and resetPassword report server messages
     * through it.
     */
    public static void showInfo(String info) {
        Tools.ShowInfo(MyApplication.getContext(), info);
    }

    /**
     * Returns the application-wide context kept by MyApplication, independent of the per-call
     * mContext field.
     */
    public static Context getContext() {
        return MyApplication.getContext();
    }

    /**
     * 获取验证码获登录
     *
     * @param phone
     * @param type
     */
    public static void getCodeOrLogin(final DataCallBack callBack, String phone, int type, final String code, final int order) {
        // The cast requires the caller to be a Context, such as an Activity that also implements
        // DataCallBack. Any other callback throws ClassCastException here, before the request is
        // sent. The same precondition holds for every helper below that performs this cast.
        mContext = (Context) callBack;

        // The same UserApi call serves both for asking for a verification code and for logging in
        // with one. This helper only tells the two apart by whether code is null, and it forwards
        // phone, type and code unchanged.
        UserApi.loginByPhoneAndGetCode(phone, type, code, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                // On success dataBack receives the raw data string, not a parsed object, so the
                // caller does its own parsing. A null code marks a code request, so the
                // confirmation toast appears only in that case. A login carrying a code goes
                // straight to dataBack.
                if (message.getSuccess()) {
                    if (code == null) showInfo("验证码已发送");
                    callBack.dataBack(message.getData(), order);
                } else {
                    showInfo(message.getMsg());
                }
            }

            // Both onError and onFinish are empty, and no dialog is opened. After a network
            // failure the caller receives neither dataBack nor finishBack for this order.
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 注册
     */
    public static void register(final DataCallBack callBack, String phone, String password, String code, String invite_code, String quarters, final int order) {
        mContext = (Context) callBack;
        // The dialog opened here is closed only in onFinish; neither the success branch nor the
        // failure branch closes it.
        Tools.showProgressDialog(mContext, "正在注册");

        UserApi.register(phone, password, code, invite_code, quarters, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    // A successful registration hands back the raw data string. A rejected one
                    // only toasts the server message through showInfo, so the callback hears
                    // nothing for this order.
                    callBack.dataBack(message.getData(), order);

                } else {
                    showInfo(message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors are only logged under the tag TTT. Apart from the dialog closing in
                // onFinish, the user sees nothing.
                Debug.logI("TTT", "错误：" + error.getMessage());
            }

            @Override
            public void onFinish() {
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 登录
     */
    public static void login(final DataCallBack callBack, String phone, String password, final int order) {
        mContext = (Context) callBack;
        // The dialog is opened on mContext, which was just set from the callback, so the caller
        // must be an on-screen Context for the dialog to show.
        Tools.showProgressDialog(mContext, "正在登录");

        UserApi.login(phone, password, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Log.i("登录", message.getJson());
                if (message.getSuccess()) {
                    // The data string becomes a UserInfo through a fresh Gson instance. Fields
                    // absent from the JSON are left unset. A payload that is not valid JSON makes
                    // fromJson throw inside onSuccess, so dataBack is not reached.
                    UserInfo user_info = new Gson().fromJson(message.getData(), UserInfo.class);
                    callBack.dataBack(user_info, order);

                } else {
                    // A failed login toasts the server message and does not call the callback, so
                    // the caller cannot distinguish a rejected login from a pending one except by
                    // the dialog closing.
                    showInfo(message.getMsg());
                }

            }

            @Override
            public void onError(Throwable error) {
                Debug.logI("TTT", "错误：" + error.getMessage());
            }

            @Override
            public void onFinish() {
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 重置密码
     */
    public static void resetPassword(final DataCallBack callBack, String phone, String password, String code, final int order) {
        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在修改密码");

        // Phone, new password and code go to the server unchanged. Any check of the code happens
        // there, and a rejection comes back as a failed NetMessage whose message is toasted.
        UserApi.resetPassword(phone, password, code, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    // Success returns only the raw data string; the caller gets no parsed result
                    // for a password reset.
                    callBack.dataBack(message.getData(), order);

                } else {
                    showInfo(message.getMsg());
                }

            }

            @Override
            public void onError(Throwable error) {
                Debug.logI("TTT", "错误：" + error.getMessage());
            }

            @Override
            public void onFinish() {
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 图片上传
     *
     * @param callBack
     * @param path
     * @param order
     */
    public static void upLoadImage(final DataCallBack callBack, String path, final int order) {
        mContext = (Context) callBack;

        // The path is handed to CommentApi as given. No progress dialog is shown and onFinish is
        // empty, so any waiting indicator is the caller's job.
        CommentApi.upLoadImage(path, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // The data must be a JSON array of strings. The anonymous TypeToken subclass
                    // keeps the generic ArrayList<String> type, which erasure would otherwise
                    // lose, so Gson can build the list. A null data string makes Gson return null,
                    // and that null is what dataBack receives.
                    List<String> image_url = gson.fromJson(message.getData(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    callBack.dataBack(image_url, order);

                } else {
                    // TextUtils.isEmpty treats both null and an empty string as empty, so a
                    // failure with no message text produces no toast and no callback.
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // Upload errors are only logged. Because onFinish is empty, the caller gets no
                // completion signal of any kind after an error.
                Debug.logI("TTT", "图片上传错误" + error.getMessage());

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取开关
     *
     * @param callBack
     */
    public static void getSwitch(final DataCallBack callBack, final int order) {

        mContext = (Context) callBack;

        // Uses HttpResponseTHandler, whose onSuccesss receives the whole response string instead
        // of a NetMessage. No success flag is checked, and the complete JSON goes to dataBack for
        // the caller to interpret.
        CommentApi.getSwitch(new HttpResponseTHandler() {
            @Override
            public void onSuccesss(String json) {
                Log.i("成功", "、、、" + json);
                callBack.dataBack(json, order);

            }

            @Override
            public void onError(Throwable error) {
                Log.i("错误", "、、、" + error.getMessage());

            }

            @Override
            public void onFinish() {
                // finishBack is sent from onFinish. It is the only signal this helper gives
                // besides dataBack, so a caller that waits for it also learns of the end of a
                // failed request, provided onFinish runs after errors.
                callBack.finishBack();

            }
        });

    }

    //======================================
    //===============我的

    /**
     * 修改用户信息
     *
     * @param callBack
     * @param userInfo
     * @param order
     */
    public static void upDateUserInfo(final DataCallBack callBack, UserInfo userInfo, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // The UserInfo object is handed to UserApi as it is. This helper neither validates nor
        // copies it, so the caller should not change it while the request is being built.
        UserApi.upDateUserInfo(userInfo, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                Debug.logI("TTT", "修改个人信息：" + message.getJson());
                if (message.getSuccess()) {
                    // Success yields the raw data string rather than an updated UserInfo. A caller
                    // that needs the stored profile afterwards can load it with getUserInfoById.
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                Debug.logI("TTT", "图片上传错误" + error.getMessage());


            }

            @Override
            public void onFinish() {

                // Closing the dialog in onFinish pairs with the showProgressDialog call above.
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 取得用户信息
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getUserInfoById(final DataCallBack callBack, int user_id, final int order) {

        // Does not set mContext and opens no dialog. Its failure toast therefore uses the context
        // stored by the last helper that assigned mContext, which is still null if none has run.
        UserApi.getUserInfo(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "获取个人信息：" + message.getJson());
                if (message.getSuccess()) {
                    // Parses the profile into UserInfo the same way login does, so both callers
                    // receive the same type for their order code.
                    UserInfo userInfo = new Gson().fromJson(message.getData(), UserInfo.class);
                    callBack.dataBack(userInfo, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {


                // Tools.closeProgressDialog takes no context, and this helper opened no dialog. A
                // dialog shown by the caller or by another helper is therefore dismissed here,
                // just before finishBack.
                Tools.closeProgressDialog();
                callBack.finishBack();

            }
        });
    }

    /**
     * 意见反馈
     *
     * @param callBack
     * @param order
     */
    public static void opinionFeedBack(final DataCallBack callBack, int user_id, String content, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // user_id and content are forwarded without local checks. An empty content still reaches
        // the server, and any rejection that carries text is toasted.
        UserApi.opinionFeedBack(user_id, content, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                Debug.logI("TTT", "图片上传错误" + error.getMessage());


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }

    /*********************************
     * 地址
     ************************************/
    public static void getMyAddressList(final DataCallBack callBack, int user_id, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在获取数据");

        UserApi.getAddressList(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // The data is read as a JSON array of MyAddress. An empty array gives an empty
                    // list, while a null data string makes Gson return null, which dataBack then
                    // receives unchanged.
                    List<MyAddress> address_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<MyAddress>>() {
                    }.getType());
                    callBack.dataBack(address_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                // Only the dialog is closed; finishBack is not called. A caller that stops a
                // refresh indicator on finishBack gets no such call from this helper.
                Tools.closeProgressDialog();

            }
        });
        //地址列表
    }


    /**
     * 添加收货地址
     *
     * @param callBack
     * @param address
     * @param order
     */
    public static void addAddress(final DataCallBack callBack, int user_id, MyAddress address, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // The MyAddress object is sent whole along with user_id. The saved address comes back only
        // as the raw data string, so the caller must reload the list to see server-assigned
        // values.
        UserApi.addAddress(user_id, address, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "添加收货地址：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }


    /**
     * 修改收货地址
     *
     * @param callBack
     * @param user_id
     * @param address
     * @param order
     */

    public static void changeAddress(final DataCallBack callBack, int user_id, MyAddress address, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // Follows the same flow as addAddress; only the UserApi call differs. The success result
        // is again the raw data string.
        UserApi.changeAddress(user_id, address, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "修改收货地址：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }


    /**
     * 删除地址
     *
     * @param callBack
     * @param order
     */
    public static void deleteAddress(final DataCallBack callBack, int user_id, MyAddress myAddress, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // myAddress.getId() is evaluated before the request starts. A null myAddress throws
        // NullPointerException right after the dialog above has opened. Since no handler is ever
        // created, onFinish never runs to close that dialog.
        UserApi.deleteAddress(user_id, myAddress.getId(), new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "删除收货地址：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 设置默认地址
     *
     * @param callBack
     * @param user_id
     * @param address
     * @param order
     */
    public static void setDefaultAddress(final DataCallBack callBack, int user_id, MyAddress address, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // Only the address id reaches the API, so the other fields of address play no part. As in
        // deleteAddress, a null address throws after the dialog has been shown.
        UserApi.setDefaultAddress(user_id, address.getId(), new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "设置默认地址：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }


    /**
     * 我的余额
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getMyMoney(final DataCallBack callBack, int user_id, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在获取数据");

        // Opens a dialog and reports failures by toast; getMoney below makes the same request
        // without either.
        UserApi.getMyMoney(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // The data is one JSON object parsed into a single Balance, not a list.
                    Balance balance = gson.fromJson(message.getData(), Balance.class);
                    callBack.dataBack(balance, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                // Closes the dialog but does not call finishBack, unlike getMoney, which does
                // both.
                Tools.closeProgressDialog();


            }
        });
        //我的余额
    }

    /**
     * Same UserApi.getMyMoney request as getMyMoney, but without setting mContext, without a
     * dialog and without any message on failure. A rejected response simply produces no dataBack,
     * so the callback need not be a Context.
     */
    public static void getMoney(final DataCallBack callBack, int user_id, final int order) {

        UserApi.getMyMoney(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    Balance balance = gson.fromJson(message.getData(), Balance.class);
                    callBack.dataBack(balance, order);

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                // This helper opened no dialog, yet it closes the one Tools currently shows before
                // signalling finishBack.
                Tools.closeProgressDialog();
                callBack.finishBack();


            }
        });
    }


    /**
     * 订单支付
     *
     * @param callBack
     * @param order_id
     * @param order
     */
    public static void orderPay(final DataCallBack callBack, int user_id, int order_id, int pay_type, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // user_id, order_id and pay_type are forwarded unchanged to PayApi.orderPay; the meaning
        // of each pay_type value is not interpreted here.
        PayApi.orderPay(user_id, order_id, pay_type, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {


                if (message.getSuccess()) {
                    // Success returns the raw data string for the caller to act on.
                    callBack.dataBack(message.getData(), order);

                } else {
                    // Unlike most helpers, this one toasts the message without the
                    // TextUtils.isEmpty check, so a null or empty message also reaches
                    // Tools.ShowInfo.
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * Same request as orderPay, but it takes an explicit context instead of casting the callback.
     */
    public static void orderPayF(final DataCallBack callBack, final Context context, int user_id, int order_id, int pay_type, final int order) {

        // mContext is left untouched, so every dialog and toast here uses the context the caller
        // passed, whatever other helpers have stored.
        Tools.showProgressDialog(context, "正在提交数据");

        PayApi.orderPay(user_id, order_id, pay_type, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {


                // Logs the full server reply for the payment before checking the success flag.
                Debug.logI("TTT", "订单支付服务端的返回：" + message.getJson());

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    Tools.ShowInfo(context, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {

                // Unlike orderPay, this variant logs the error message instead of ignoring the
                // failure.
                Debug.logI("TTT", "订单支付服务端失败的返回：" + error.getMessage());

            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }

    /************************银行卡********************************/

    /**
     * 添加银行卡
     *
     * @param callBack
     * @param user_id
     * @param banck_name
     * @param name
     * @param idcard
     * @param order
     */
    public static void addBankCard(final DataCallBack callBack, int user_id, String banck_name, String name, String idcard, String phone, String code, final int order) {

        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "正在提交数据");

        // Bank name, holder name, identity number, phone and verification code are all passed
        // through as given. Validation is left to the server, whose message is toasted on
        // rejection.
        UserApi.addBankCard(user_id, banck_name, name, idcard, phone, code, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {


                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {
                Tools.closeProgressDialog();

            }
        });
        //添加银行卡
    }

    /**
     * 获取银行卡列表
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getBankList(final DataCallBack callBack, int user_id, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在获取数据");

        UserApi.getBankList(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                // Logged under the tag PPP rather than TTT, so it appears under a different filter
                // from the other request logs.
                Debug.logI("PPP", "获取银行卡" + message.getJson());

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // The data is parsed as a JSON array of BankCard; the same null and
                    // empty-array behavior as the address list applies.
                    List<BankCard> bank_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<BankCard>>() {
                    }.getType());
                    callBack.dataBack(bank_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
        //银行卡列表
    }

    /**
     * 删除银行卡
     *
     * @param callBack
     * @param user_id
     * @param card_id
     * @param order
     */
    public static void deleteBankCard(final DataCallBack callBack, int user_id, String card_id, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在删除数据");

        // card_id is a String, unlike the int ids used by most other helpers, and is passed
        // through without conversion.
        UserApi.deleteBankCard(user_id, card_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {


                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
        //删除银行卡
    }


    /**
     * 提现
     *
     * @param callBack
     * @param user_id
     * @param bank_id
     * @param amount
     * @param order
     */
    public static void getCashToBank(final DataCallBack callBack, int user_id, String bank_id, String amount, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // The amount travels as a String, so no parsing or rounding happens on the client. A value
        // the server refuses comes back as a failed message and is toasted.
        PayApi.getCashToBank(user_id, bank_id, amount, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {


                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                Tools.closeProgressDialog();

            }
        });
    }


    /**
     * 我的优惠券、
     *
     * @param callBack
     * @param order
     */
    public static void getMyCouponList(final DataCallBack callBack, int user_id, int page, int size, final int order) {

        mContext = (Context) callBack;

        // No dialog is shown; page and size come from the caller. The caller learns that the
        // request has ended through finishBack in onFinish.
        UserApi.getMyCouponList(user_id, page, size, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Coupon> coupon_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Coupon>>() {
                    }.getType());
                    // The coupon list for the requested page goes to dataBack. An empty array
                    // means the page held no coupons.
                    callBack.dataBack(coupon_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getFCouponList(final DataCallBack callBack, int user_id, final int order) {

        // Fetches page 1 with a size of 300 in one request. A user with 320 coupons would receive
        // only the first 300, because no further page is requested.
        UserApi.getMyCouponList(user_id, 1, 300, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Coupon> coupon_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Coupon>>() {
                    }.getType());
                    // Failures and errors are silent here and onFinish is empty. A rejected
                    // request produces no call to the callback at all.
                    callBack.dataBack(coupon_list, order);

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * 删除优惠券
     *
     * @param callBack
     * @param order
     */
    public static void deleteCoupon(final DataCallBack callBack, int user_id, int coupon_id, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // The coupon is identified by coupon_id together with user_id. Success returns only the
        // raw data string, so the caller removes the coupon from its own list.
        UserApi.deleteCoupon(user_id, coupon_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {
                // Only the dialog is closed; no finishBack follows for this order.
                Tools.closeProgressDialog();
            }
        });
    }

    /**
     * 我的收藏
     *
     * @param callBack
     * @param user_id
     * @param page
     * @param order
     */
    public static void getCollectionList(final DataCallBack callBack, int user_id, int page, final int order) {

        mContext = (Context) callBack;

        // The page size is fixed at 10, so the caller only chooses the page number.
        UserApi.getCollectionList(user_id, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Collection> collection_List = gson.fromJson(message.getData(), new TypeToken<ArrayList<Collection>>() {
                    }.getType());
                    // Collections are delivered as a List<Collection> parsed from the JSON array
                    // in data.
                    callBack.dataBack(collection_List, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * 我的收藏所有数据
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getFCollectionList(final DataCallBack callBack, int user_id, final int order) {

        // Requests everything in one go as page 1 with size 300, the same cap used by
        // getFCouponList. A user with more than 300 collected items gets only the first 300.
        UserApi.getCollectionList(user_id, 1, 300, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Collection> collection_List = gson.fromJson(message.getData(), new TypeToken<ArrayList<Collection>>() {
                    }.getType());
                    // No failure message and no completion signal; the callback hears only about a
                    // successful response.
                    callBack.dataBack(collection_List, order);

                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {


            }
        });
    }

    /**
     * 我的记录列表
     *
     * @param callBack
     * @param order
     */
    public static void getMyRecodeList(final DataCallBack callBack, int user_id, int page, final int order) {

        mContext = (Context) callBack;

        // The records are parsed as Bill objects with a fixed page size of 10. finishBack in
        // onFinish tells the caller that the page request has ended.
        UserApi.getMyRecodeList(user_id, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Bill> recode_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Bill>>() {
                    }.getType());
                    callBack.dataBack(recode_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * 我的商品评论
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getMyGoodsComment(final DataCallBack callBack, int user_id, int page, final int order) {

        mContext = (Context) callBack;

        // Fetches the user's own comments through GoodsApi with a fixed page size of 10. The
        // entries are parsed as Comment, the same type commentGoods sends.
        GoodsApi.getMyGoodsComment(user_id, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Comment> comment_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Comment>>() {
                    }.getType());
                    callBack.dataBack(comment_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * 站内信
     *
     * @param callBack
     * @param user_id
     */
    public static void getMessage(final DataCallBack callBack, int user_id, final int order) {

        mContext = (Context) callBack;

        UserApi.getMessage(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // The data here is one object parsed into a single Message, unlike
                    // getMessageList, which expects an array.
                    Message default_message = gson.fromJson(message.getData(), Message.class);
                    callBack.dataBack(default_message, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    /**
     * 站内信消息
     *
     * @param callBack
     * @param user_id
     * @param meassage_type
     * @param order
     */
    public static void getMessageList(final DataCallBack callBack, int user_id, int page, int meassage_type, final int order) {

        mContext = (Context) callBack;

        // meassage_type is passed after page and the fixed size of 10, so the list is filtered by
        // type on the server side.
        UserApi.getMessageList(user_id, page, 10, meassage_type, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Message> message_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Message>>() {
                    }.getType());
                    callBack.dataBack(message_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    //=============== 首页数据=============
    public static void getBanner(final DataCallBack callBack, final int order) {

        // Neither sets mContext nor shows anything. A failed response skips dataBack silently, and
        // the caller relies on finishBack from onFinish.
        UserApi.getBanner(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    try {

                        // parameter is a separate field of NetMessage beside data and must hold a
                        // JSON object. If it does not, the constructor throws JSONException and
                        // the catch below skips dataBack.
                        JSONObject parameter = new JSONObject(message.getParameter());

                        // Each entry is read with getString and parsed again, so service_line and
                        // service must each be a JSON object, or a string holding one, with a
                        // value key. A missing key throws JSONException.
                        JSONObject service_line = new JSONObject(parameter.getString("service_line"));
                        String online_phone = service_line.getString("value");

                        JSONObject service = new JSONObject(parameter.getString("service"));
                        String service_phone = service.getString("value");

                        // Both phone values are written to preferences under MyState keys before
                        // the banner list is parsed, so they are stored even if a later step
                        // fails.
                        PreferencesHelper.get(MyApplication.getContext()).put(MyState.OnLine_phone, online_phone);
                        PreferencesHelper.get(MyApplication.getContext()).put(MyState.Service_phone, service_phone);

                        Gson gson = new Gson();
                        // The banner list itself comes from data, not parameter, as a JSON array
                        // of BannerBean.
                        List<BannerBean> list = gson.fromJson(message.getData(), new TypeToken<ArrayList<BannerBean>>() {
                        }.getType());
                        callBack.dataBack(list, order);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    /**
     * 轮播图的网页
     *
     * @param callBack
     * @param banner_id
     * @param order
     */
    public static void getBannerWebView(final DataCallBack callBack, int banner_id, final int order) {
        mContext = (Context) callBack;
        UserApi.getBannerWebView(banner_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {

                    // Delivers the raw data string for the banner identified by banner_id; parsing
                    // it is up to the caller.
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    /*****************
     * 商品
     *******************************/
    public static void getGoodsOneType(final DataCallBack callBack, final int order) {

        // Needs no context: it shows no dialog and no toast. A response whose success flag is
        // false skips dataBack entirely.
        GoodsApi.getGoodsOneType(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<GoodsCategory> one_type_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<GoodsCategory>>() {
                    }.getType());
                    // The top-level categories arrive as a JSON array parsed into GoodsCategory
                    // objects.
                    callBack.dataBack(one_type_list, order);

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
        //首页各个商品一级分类
    }

    public static void getGoodsActivity(final DataCallBack callBack, final int order) {

        GoodsApi.getGoodsActivity(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // Activity entries are parsed into HomeActivity objects; an unsuccessful
                    // response is dropped without a message.
                    List<HomeActivity> active_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<HomeActivity>>() {
                    }.getType());
                    callBack.dataBack(active_list, order);

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    public static void getGoodsList(final DataCallBack callBack, Goods goods, int page, final int order) {

        // The Goods object is forwarded to GoodsApi.getGoodsList together with the page and a
        // fixed size of 10. How its fields shape the result is decided by that API.
        GoodsApi.getGoodsList(goods, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Goods> goods_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Goods>>() {
                    }.getType());
                    callBack.dataBack(goods_list, order);

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    /**
     * 获取所有三级类型列表数据
     *
     * @param callBack
     * @param goods_id
     * @param order
     */
    public static void getAllTypeList(final DataCallBack callBack, int goods_id, final int order) {

        GoodsApi.getAllTypeList(goods_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    try {
                        // Here data is an object, not a list, and the categories sit under the key
                        // thre_type, which must match the server's spelling. A missing key or
                        // non-object data throws JSONException, and only the stack trace is
                        // printed.
                        JSONObject data = new JSONObject(message.getData());
                        String json = data.getString("thre_type");
                        Gson gson = new Gson();
                        List<GoodsCategory> goods_type_list = gson.fromJson(json, new TypeToken<ArrayList<GoodsCategory>>() {
                        }.getType());
                        callBack.dataBack(goods_type_list, order);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    public static void getGoodsCategoryType(final DataCallBack callBack, int type_id, final int order) {

        // Makes the same GoodsApi.getAllTypeList request and the same thre_type parsing as
        // getAllTypeList. Only the parameter name differs.
        GoodsApi.getAllTypeList(type_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {

                    try {
                        JSONObject data = new JSONObject(message.getData());
                        String json = data.getString("thre_type");
                        Gson gson = new Gson();
                        List<GoodsCategory> goods_type_list = gson.fromJson(json, new TypeToken<ArrayList<GoodsCategory>>() {
                        }.getType());

                        callBack.dataBack(goods_type_list, order);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }

    public static void getGoodsInfo(final DataCallBack callBack, final Context context, int user_id, int goods_id, final int order) {

        // The dialog uses the context passed in, not mContext, so the callback need not be a
        // Context here.
        Tools.showProgressDialog(context, "正在获取数据");

        GoodsApi.getGoodsInfo(user_id, goods_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    GoodsInfo goods_info = gson.fromJson(message.getData(), GoodsInfo.class);
                    // On success the dialog is not closed, and onFinish only calls finishBack.
                    // Closing it after the goods details are shown is left to the caller.
                    callBack.dataBack(goods_info, order);

                } else {
                    // A rejected response toasts the message unchecked and closes the dialog at
                    // once, since onFinish will not close it.
                    Tools.ShowInfo(context, message.getMsg());
                    Tools.closeProgressDialog();
                }
            }

            @Override
            public void onError(Throwable error) {

                // A network error closes the dialog as well, so only the success path leaves it
                // open.
                Tools.closeProgressDialog();

            }

            @Override
            public void onFinish() {
                callBack.finishBack();

            }
        });
    }
    /**
     * 获取商品评价
     *
     * @param callBack
     * @param context
     * @param goods_id
     * @param order
     */

    public static void getCommentList(final DataCallBack callBack, final Context context, int goods_id, int page, final int order) {

        Tools.showProgressDialog(context, "正在获取数据");

        // Ratings are fetched for goods_id with a page size of 10 and parsed into
        // EvaluationContent. onFinish signals finishBack before closing the dialog opened above.
        GoodsApi.getCommentList(goods_id, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    Gson gson = new Gson();

                    List<EvaluationContent> list_evaluation = gson.fromJson(message.getData(), new TypeToken<ArrayList<EvaluationContent>>() {
                    }.getType());
                    callBack.dataBack(list_evaluation, order);

                } else {
                    Tools.ShowInfo(context, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 添加购物车
     *
     * @param callBack
     * @param context
     * @param user_id
     * @param goods_id
     * @param number
     * @param order
     */
    public static void addShopCar(final DataCallBack callBack, final Context context, int user_id, int goods_id, int number, final int order) {
        Tools.showProgressDialog(context, "正在提交数据");
        // goods_id and number are forwarded as given, so a zero or negative number reaches the
        // server unchanged. Failures are toasted on the passed context without an empty-message
        // check.
        UserApi.addShopCar(user_id, goods_id, number, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    Tools.ShowInfo(context, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 获取购物车商品列表
     *
     * @param callBack
     * @param context
     * @param user_id
     * @param order
     */
    public static void getShopCarGoodsList(final DataCallBack callBack, final Context context, int user_id, int page, final int order) {

        Tools.showProgressDialog(context, "正在获取数据");

        // Pages through the cart 10 items at a time; each page arrives as a List<ShopCarGoods>.
        UserApi.getMyShopCarList(user_id, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {

                    Gson gson = new Gson();
                    List<ShopCarGoods> shop_car_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<ShopCarGoods>>() {
                    }.getType());
                    callBack.dataBack(shop_car_list, order);

                } else {

                    Tools.ShowInfo(context, message.getMsg());

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

                callBack.finishBack();

                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 删除购物车中商品
     *
     * @param callBack
     * @param context
     * @param user_id
     * @param goods_id
     * @param order
     */
    public static void deleteShopCar(final DataCallBack callBack, final Context context, int user_id, int goods_id, final int order) {

        Tools.showProgressDialog(context, "正在获取数据");

        // Removes the cart entry identified by user_id and goods_id. The dialog and toasts use the
        // passed context, leaving mContext as it was.
        UserApi.deleteShopCar(user_id, goods_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {

                    // On success this helper toasts its own fixed confirmation before dataBack, so
                    // the caller does not need to report the deletion.
                    Tools.ShowInfo(context, "删除成功");
                    callBack.dataBack(message.getData(), order);

                } else {

                    Tools.ShowInfo(context, message.getMsg());

                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * @param callBack
     * @param order
     */
    public static void getGoodsBrands(final DataCallBack callBack, final int order) {
        mContext = (Context) callBack;

        GoodsApi.getGoodsBrands(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // Brands are parsed from a JSON array. Failures toast only a non-empty
                    // message, and finishBack always follows in onFinish.
                    List<Brand> brand_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Brand>>() {
                    }.getType());
                    callBack.dataBack(brand_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * 筛选时的材料列表
     *
     * @param callBack
     * @param order
     */
    public static void getGoodsMaterial(final DataCallBack callBack, final int order) {
        mContext = (Context) callBack;

        GoodsApi.getGoodsMaterial(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // Materials are parsed with the same Brand type as getGoodsBrands, so both
                    // filter lists share one shape.
                    List<Brand> material_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Brand>>() {
                    }.getType());
                    callBack.dataBack(material_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * 商品收藏添加删除
     *
     * @param callBack
     * @param user_id
     * @param goods_id
     * @param order
     */
    public static void collect(final DataCallBack callBack, int user_id, int goods_id, final int order) {

        mContext = (Context) callBack;

        // One call toggles the collected state for goods_id; whether it adds or removes is up to
        // the server.
        UserApi.collect(user_id, goods_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                if (message.getSuccess()) {

                    // Success delivers message.getMsg() instead of data, so the caller receives
                    // the server's text, and the same text is also toasted.
                    callBack.dataBack(message.getMsg(), order);
                    Tools.ShowInfo(mContext, message.getMsg());

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * 商品优惠券列表
     *
     * @param callBack
     * @param page
     * @param order
     */
    public static void getCouponList(final DataCallBack callBack, int page, final int order) {

        // Requests 50 coupons per page and does not set mContext. A failure toast therefore uses
        // whatever context an earlier helper stored.
        UserApi.getCouponList(page, 50, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Coupon> coupon_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Coupon>>() {
                    }.getType());
                    callBack.dataBack(coupon_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * @param callBack
     * @param user_id
     * @param favourable_id
     * @param order
     */
    public static void getCoupon(final DataCallBack callBack, int user_id, String favourable_id, final int order) {

        mContext = (Context) callBack;

        // favourable_id is a String and passed through unchanged. The response is parsed as a
        // coupon list, so the caller receives a List<Coupon> rather than a single coupon.
        UserApi.getCoupon(user_id, favourable_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Coupon> coupon_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Coupon>>() {
                    }.getType());
                    callBack.dataBack(coupon_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    //=======订单======

    /**
     * 我的订单
     *
     * @param callBack
     * @param myOrder
     * @param order
     */
    public static void getMyOrderList(final DataCallBack callBack, Order myOrder, int page, final int order) {

        mContext = (Context) callBack;

        // The Order object is forwarded as the query together with the page and a fixed size of
        // 10. The results are parsed back into Order objects.
        OrderApi.getMyOrderList(myOrder, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Order> order_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Order>>() {
                    }.getType());
                    callBack.dataBack(order_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();


            }
        });
    }

    /**
     * Differs from getMyOrderList only in not setting mContext, so the callback need not be a
     * Context. Its failure toast uses the last stored context, which may belong to another screen
     * or be null.
     */
    public static void getMyOrderListF(final DataCallBack callBack, Order myOrder, int page, final int order) {
        OrderApi.getMyOrderList(myOrder, page, 10, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    List<Order> order_list = gson.fromJson(message.getData(), new TypeToken<ArrayList<Order>>() {
                    }.getType());
                    callBack.dataBack(order_list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {
                callBack.finishBack();


            }
        });
    }

    /**
     * 取消订单
     *
     * @param callBack
     * @param user_id
     * @param order_id
     * @param order
     */
    public static void deleteOrder(final DataCallBack callBack, int user_id, int order_id, final int order) {

        // Sets no mContext and opens no dialog. The failure toast goes through MyApplication's
        // context, so any DataCallBack works here.
        OrderApi.deleteOrder(user_id, order_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "取消订单：" + message.getJson());
                if (message.getSuccess()) {
                    // Success hands back the raw data string; the caller updates its own order
                    // list.
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(MyApplication.getContext(), message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

                callBack.finishBack();

            }
        });
    }

    /**
     * 提醒发货
     *
     * @param callBack
     * @param user_id
     * @param order_id
     * @param order
     */
    public static void remindDeliver(final DataCallBack callBack, final Context context, int user_id, int order_id, final int order) {
        // Takes an explicit context for its toast and shows no dialog. Completion reaches the
        // caller through finishBack.
        OrderApi.remindDeliver(user_id, order_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "提醒发货：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(context, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {

                callBack.finishBack();

            }
        });
    }

    /**
     * 商品评论
     *
     * @param callBack
     * @param user_id
     * @param comment
     * @param order
     */
    public static void commentGoods(final DataCallBack callBack, int user_id, Comment comment, final int order) {

        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // The Comment object is sent with user_id as it is; any image addresses it carries must
        // already be uploaded, for example through upLoadImage.
        GoodsApi.commentGoods(user_id, comment, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "发布评论：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                // finishBack is signalled before the dialog is closed, so the caller's handler
                // runs while the dialog is still showing.
                callBack.finishBack();

                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 申请售后
     *
     * @param callBack
     * @param user_id
     * @param content
     * @param image
     * @param order_id
     * @param order
     */
    public static void applyAfterSale(final DataCallBack callBack, int user_id, String content, String image, int order_id, final int order) {
        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // image is a single String while upLoadImage returns a List<String>. A caller feeding one
        // into the other has to turn the list into one value first.
        OrderApi.applyAfterSale(user_id, content, image, order_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "申请售后：" + message.getJson());
                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {


            }

            @Override
            public void onFinish() {

                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 获取默认地址
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getDefaultAddress(final DataCallBack callBack, int user_id, final int order) {
        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // Uses UserApi.getDefaultRow, the same request as getSystemCommon; the two helpers differ
        // only in which key of data they read.
        UserApi.getDefaultRow(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                Debug.logI("TTT", "获取默认地址：" + message.getJson());

                if (message.getSuccess()) {
                    try {
                        JSONObject data = new JSONObject(message.getData());
                        // The address sits under addressDefault. If that value is JSON null,
                        // getString yields the text null, and Gson turns it into a null MyAddress,
                        // which dataBack then receives.
                        String json = data.getString("addressDefault");
                        Gson gson = new Gson();
                        MyAddress myAddress = gson.fromJson(json, MyAddress.class);
                        callBack.dataBack(myAddress, order);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 获取系统消息
     *
     * @param callBack
     * @param user_id
     * @param order
     */
    public static void getSystemCommon(final DataCallBack callBack, int user_id, final int order) {
        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // Issues the same getDefaultRow request as getDefaultAddress, so one response carries both
        // the default address and the system messages.
        UserApi.getDefaultRow(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                Debug.logI("TTT", "获取默认地址：" + message.getJson());

                if (message.getSuccess()) {
                    try {
                        JSONObject data = new JSONObject(message.getData());
                        // Reads system_message as a JSON array of SystemCommon. A missing key
                        // throws JSONException, which is only printed, and no dataBack follows.
                        String json = data.getString("system_message");
                        Gson gson = new Gson();
                        List<SystemCommon> system_list = gson.fromJson(json, new TypeToken<ArrayList<SystemCommon>>() {
                        }.getType());
                        callBack.dataBack(system_list, order);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 结算
     *
     * @param callBack
     * @param user_id
     * @param order_row
     * @param order
     */
    public static void addOrder(final DataCallBack callBack, int user_id, String order_row, final int order) {
        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");

        // order_row is a prebuilt String passed unchanged to OrderApi.addOrder, so its format is
        // fixed by the caller.
        OrderApi.addOrder(user_id, order_row, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "创建订单：" + message.getJson());

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    // The failure toast skips the empty check, and errors are only logged. The
                    // caller still hears finishBack from onFinish.
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                Debug.logI("TTT", "创建订单：" + error.getMessage());
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 兼职导购
     *
     * @param callBack
     * @param user_id
     * @param phone_number
     * @param name
     * @param id_card
     * @param order
     */
    public static void addShopper(final DataCallBack callBack, int user_id, String phone_number, String name, String id_card, final int order) {
        mContext = (Context) callBack;

        Tools.showProgressDialog(mContext, "正在提交数据");
        // Phone number, name and identity number are forwarded as given; any message the server
        // returns on rejection is toasted.
        UserApi.addShopper(user_id, phone_number, name, id_card, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "兼职导购：" + message.getJson());

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 获取会员列表
     *
     * @param order
     */
    public static void getVipList(final DataCallBack callBack, final int order) {
        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "正在获取数据");
        UserApi.getVipList(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Gson gson = new Gson();
                    // The membership tiers arrive as a JSON array parsed into VipBean objects.
                    List<VipBean> list = gson.fromJson(message.getData(), new TypeToken<ArrayList<VipBean>>() {
                    }.getType());
                    callBack.dataBack(list, order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 会员充值
     *
     * @param callBack
     * @param user_id
     * @param price
     * @param price_id
     * @param order
     */
    public static void memberRecharge(final DataCallBack callBack, int user_id, String price, int price_id, final int order) {
        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "正在获取数据");
        // price travels as a String next to the int price_id, both forwarded unchanged. The
        // success data is returned raw for the caller to continue the recharge.
        PayApi.memberRecharge(user_id, price, price_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("TTT", "会员充值：" + message.getJson());

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 余额充值
     *
     * @param callBack
     * @param user_id
     * @param price
     * @param price_id
     * @param order
     */
    public static void balanceRecharge(final DataCallBack callBack, int user_id, String price, int price_id, final int order) {
        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "请稍等");
        // Same argument shape as memberRecharge but a separate PayApi endpoint. Replies and errors
        // are logged under their own tag.
        PayApi.balanceRecharge(user_id, price, price_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {
                Debug.logI("余额", "余额充值：" + message.getJson());

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // Errors here are written with android.util.Log instead of Debug.logI.
                Log.i("余额", "错误" + e.getMessage());

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 获取购物指南
     *
     * @param callBack
     * @param order
     */
    public static void getShoppingGuide(final DataCallBack callBack, final int order) {
        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "正在获取数据");

        // The guide content is returned as the raw data string with no parsing here.
        UserApi.getShoppingGuide(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 获取免责声明
     *
     * @param callBack
     * @param order
     */
    public static void getDisclaimer(final DataCallBack callBack, final int order) {
        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "正在获取数据");

        // The disclaimer text is returned as the raw data string.
        UserApi.getDisclaimer(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);

                } else {
                    if (!TextUtils.isEmpty(message.getMsg())) {
                        Tools.ShowInfo(mContext, message.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * 申请成为代理
     *
     * @param callBack
     * @param user_id
     * @param phone
     * @param id_card_img
     * @param business_img
     * @param order
     */
    public static void applicationDealers(final DataCallBack callBack, int user_id, String phone,
                                          String id_card_img, String business_img, final int order) {

        mContext = (Context) callBack;
        Tools.showProgressDialog(mContext, "正在提交数据");

        // Both image arguments are Strings, typically addresses obtained from an earlier upload.
        // Success shows a fixed toast before dataBack.
        UserApi.applicationDealers(user_id, phone, id_card_img, business_img, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    Tools.ShowInfo(mContext, "申请成功");
                    callBack.dataBack(message.getData(), order);

                } else {
                    // The failure toast here has no empty check.
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }


    public static void getAgreement(final DataCallBack callBack, final int order) {

        mContext = (Context) callBack;

        // Opens no dialog, yet onFinish closes the one Tools currently shows, which may have been
        // opened by the caller.
        UserApi.getAgreement(new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);
                } else {
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    /**
     * Overload that takes explain_code first, ahead of the callback and order, and forwards it to
     * UserApi.getAgreement. Otherwise it behaves like the version above.
     */
    public static void getAgreement(String explain_code, final DataCallBack callBack, final int order) {

        mContext = (Context) callBack;

        UserApi.getAgreement(explain_code, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {
                    callBack.dataBack(message.getData(), order);


                } else {
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    public static void userIsDealers(final DataCallBack callBack, int user_id, final int order) {

        mContext = (Context) callBack;

        UserApi.userIsDealers(user_id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {

                    Gson gson = new Gson();
                    // The data is parsed into one DealerAndShopper object describing the user's
                    // status; a null data string gives null.
                    DealerAndShopper dealerAndShopper = gson.fromJson(message.getData(),DealerAndShopper.class);
                    callBack.dataBack(dealerAndShopper, order);


                } else {
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                Tools.closeProgressDialog();

            }
        });
    }

    public static void getArea(final DataCallBack callBack, String type, String id, final int order) {

        mContext = (Context) callBack;

        // type and id are both Strings forwarded unchanged. The area data comes back as the raw
        // string for the caller to parse.
        UserApi.getArea(type, id, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage message) {

                if (message.getSuccess()) {

                    callBack.dataBack(message.getData(), order);


                } else {
                    Tools.ShowInfo(mContext, message.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                callBack.finishBack();
                // As in getAgreement, onFinish closes a dialog this helper never opened.
                Tools.closeProgressDialog();

            }
        });
    }


}
