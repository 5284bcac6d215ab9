/*
 * Wraps each goods, brand, category and comment endpoint in a static method that builds
 * RequestParams on the outer base URL, adds the caller's values as named parameters and posts them
 * through HttpUtils.post, handing the response to the given handler. Paging methods pass page and
 * number on unchanged, with no range checks. getGoodsList and commentGoods read their parameters
 * from a Goods or Comment entity rather than from separate arguments.
 */
package com.solrevel.ajgwpt.model.api;

import android.util.Log;

import com.solrevel.ajgwpt.model.entity.Comment;
import com.solrevel.ajgwpt.model.entity.Goods;
import com.solrevel.ajgwpt.model.net.HttpResponseHandler;
import com.solrevel.ajgwpt.model.net.HttpUtils;

import org.xutils.http.RequestParams;

/**
 * 功能：商品管理类
 */
public class GoodsApi extends BaseApi {

    //品牌列表
    public static void getGoodsBrands(HttpResponseHandler handler) {
        // No parameters are added, so the whole list is requested in one post.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/brands_list"));
        HttpUtils.post(params, handler);
    }

    //商品可评价列表
    public static void getMyGoodsComment(int user_id, int page, int number, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/my_evaluation_goods_list"));
        params.addParameter("user_id", user_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, handler);
    }

    //商品型号查询
    public static void getGoodsModel(int goods_id, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/goods_model"));
        params.addParameter("goods_id", goods_id);
        HttpUtils.post(params, handler);
    }

    //商品材质列表
    public static void getGoodsMaterial(HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/material_list"));
        HttpUtils.post(params, handler);
    }

    //一级分类
    public static void getGoodsOneType(HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/get_one_type"));
        HttpUtils.post(params, handler);
    }

    //活动商品
    public static void getGoodsActivity(HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/get_activity"));
        HttpUtils.post(params, handler);
    }

    //商品详情
    public static void getGoodsInfo(int user_id, int goods_id, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/goods_info"));
        params.addParameter("user_id", user_id);
        params.addParameter("goods_id", goods_id);
        HttpUtils.post(params, handler);
    }

    //发表评论
    public static void commentGoods(int user_id, Comment comment, HttpResponseHandler handler) {
        // The body is filled from Comment getters; comment.getId() is sent as order_id, so the
        // caller must hold the order's id in the Comment's id field.
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/evaluation_order_goods"));
        params.addParameter("user_id", user_id);
        params.addParameter("goods_id", comment.getGoodsid());
        params.addParameter("overall", comment.getOverall());
        params.addParameter("mass", comment.getMass());
        params.addParameter("customer_service", comment.getCustomer_service());
        params.addParameter("delivery_service", comment.getDelivery_service());
        params.addParameter("content", comment.getContent());
        // This request is not multipart, unlike CommentApi.upLoadImage, so photo goes as an
        // ordinary parameter value.
        params.addParameter("photo", comment.getPhoto());
        params.addParameter("order_id", comment.getId());
        // The full parameter set, including the review text, is logged under tag TTT before
        // sending.
        Log.i("TTT", "发布评论参数：" + params);
        HttpUtils.post(params, handler);
    }

    //评论列表
    public static void getCommentList(int goods_id, int page, int number, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/evaluation_goods_list"));
        params.addParameter("goods_id", goods_id);
        params.addParameter("page", page);
        params.addParameter("number", number);
        HttpUtils.post(params, handler);
    }

    //根据id获取分类列表
    public static void getAllTypeList(int id, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/goods_type_list"));
        params.addParameter("id", id);

        // Logs the params under tag PPP before posting.
        Log.i("PPP", "" + params);
        HttpUtils.post(params, handler);
    }

    //商品列表(按条件搜索)
    public static void getGoodsList(Goods goods, int page, int number, HttpResponseHandler handler) {
        RequestParams params = new RequestParams(getOuterAbsoluteUrl("Goods/each_goods_list"));
        // No filter is skipped here: each getter's value is passed to addParameter on every call,
        // alongside the page, size and title.
        params.addParameter("user_id", goods.getUser_id());//用户id
        params.addParameter("brand_id", goods.getBrandid());//品牌id
        params.addParameter("material_id", goods.getMaterialid());//材质id
        params.addParameter("type_id", goods.getTypeid());//分类id
        params.addParameter("price", goods.getPrice());//价格排序
        params.addParameter("sale", goods.getSalenumber());//销量
        params.addParameter("activity_id", goods.getActivity_id());//活动id
        params.addParameter("page", page);//页码
        params.addParameter("number", number);//每页条数
        params.addParameter("goods_name", goods.getGoodsname());//商品标题
        HttpUtils.post(params, handler);
    }
}
