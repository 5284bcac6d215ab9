/*
 * Builds order requests against the outer API for placing, listing, deleting, reminding,
 * after-sale and detail lookups, each as RequestParams posted through HttpUtils.post with the
 * handler passed along.
 */
package com.solrevel.ajgwpt.model.api;

import android.util.Log;

import com.solrevel.ajgwpt.model.entity.Order;
import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.HttpUtils;

import org.xutils.http.RequestParams;

public class OrderApi extends BaseApi {

    //下单
    public static void addOrder(int user_id, String order_row, HttpResponseHandler handler) {
        // order_row is passed as one prebuilt string whose format the caller decides, and the
        // params are logged under tag TTT.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Order/add_order"));
        params.addParameter("user_id", user_id);
        params.addParameter("order_row", order_row);
        Log.i("TTT", "" + params);
        HttpUtils.post(params, handler);
    }

    //订单列表（按条件搜索）
    public static void getMyOrderList(Order order, int page, int number, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Order/my_order_list"));
        // The user id is read from order.getId(), so callers put the user's id in the Order's id
        // field, not an order id.
        params.addParameter("user_id", order.getId());
        params.addParameter("page", page);
        params.addParameter("number", number);
        // Entity getters map to differently named keys: deliverstatus becomes logistics,
        // toevaluate becomes toEvaluate and ordernumber becomes order_number.
        params.addParameter("logistics", order.getDeliverstatus());
        params.addParameter("status", order.getStatus());
        params.addParameter("toEvaluate", order.getToevaluate());
        params.addParameter("order_number", order.getOrdernumber());

        HttpUtils.post(params, handler);
    }

    //删除订单
    public static void deleteOrder(int user_id, int order_id, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Order/del_my_order"));
        params.addParameter("user_id", user_id);
        params.addParameter("order_id", order_id);
        HttpUtils.post(params, handler);
    }

    //提醒发货
    public static void remindDeliver(int user_id, int order_id, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Order/deliver_order_goods"));
        params.addParameter("user_id", user_id);
        params.addParameter("order_id", order_id);
        HttpUtils.post(params, handler);
    }

    //订单申请售后
    public static void applyAfterSale(int user_id, String content, String image, int order_id, HttpResponseHandler handler) {
        // image is a string rather than a file, so this post is not multipart.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Order/apply_after_sale"));
        params.addParameter("user_id", user_id);
        params.addParameter("content", content);
        params.addParameter("image", image);
        params.addParameter("order_id", order_id);
        HttpUtils.post(params, handler);
    }

    //订单详情
    public static void getOrderInfo(int user_id, String order_id, HttpResponseHandler handler) {
        // Unlike deleteOrder and remindDeliver, order_id is a String here and is sent as given.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Order/my_order_info"));
        params.addParameter("user_id", user_id);
        params.addParameter("order_id", order_id);
        HttpUtils.post(params, handler);
    }
}
