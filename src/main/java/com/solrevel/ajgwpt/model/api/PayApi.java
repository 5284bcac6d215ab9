/*
 * Builds the payment requests for bank withdrawal, order payment, wallet recharge and balance
 * payment, each posted through HttpUtils.post on the outer base URL with the handler passed along.
 */
package com.solrevel.ajgwpt.model.api;

import android.util.Log;

import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.HttpUtils;

import org.xutils.http.RequestParams;

//支付相关
public class PayApi extends BaseApi {

    //提现到银行卡
    public static void getCashToBank(int user_id, String bank_id, String amount, HttpResponseHandler handler) {
        // bank_id and amount are strings sent as given, so number formatting and checks fall to
        // the caller.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Pay/withdrawal"));
        params.addParameter("user_id", user_id);
        params.addParameter("bank_id", bank_id);
        params.addParameter("amount", amount);
        HttpUtils.post(params, handler);
    }

    //支付
    public static void orderPay(int user_id, int order_id, int pay_type, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Pay/pay"));
        params.addParameter("user_id", user_id);
        params.addParameter("order_id", order_id);
        params.addParameter("pay_type", pay_type);
        // Logs the order payment params under tag TTT before posting.
        Log.i("TTT", "" + params);
        HttpUtils.post(params, handler);
    }

    //钱包充值
    public static void memberRecharge(int user_id, String recharge_moeny, int recharge_type, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Pay/recharge"));
        params.addParameter("user_id", user_id);
        // The key is spelled recharge_moeny and is sent exactly as written, with the amount as a
        // caller-formatted string.
        params.addParameter("recharge_moeny", recharge_moeny);
        params.addParameter("recharge_type", recharge_type);
        HttpUtils.post(params, handler);
    }

    //余额支付
    public static void balanceRecharge(int user_id, String money, int type, HttpResponseHandler handler) {
        // This path begins with lowercase pay/ while the other methods use Pay/; it is appended as
        // written.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("pay/balance_pay"));
        params.addParameter("user_id", user_id);
        params.addParameter("money", money);
        params.addParameter("type", type);
        Log.i("", "" + params);
        HttpUtils.post(params, handler);
    }
}
