/*
 * Order request: chosen address id, delivery time, optional coupon id, the goods with quantities,
 * and the cart rows the order is made from. coupons_id, goods_row and cart_id have setters only,
 * so they are written here and never read back.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Sent as JSON text in the order_row parameter when an order is created.
 */
public class SubmitOrder implements Serializable {

    /**
     * default_address : 5
     * delivery_time : 2018-10-02 15:00
     * coupons_id : 38
     * goods_row : [{"goods_id":"55","number":"2"}]
     * cart_id : ["7"]
     */

    private String default_address;
    private String delivery_time;
    /**
     * Stays null unless setCoupons_id is called.
     */
    private String coupons_id;
    private List<GoodsRow> goods_row;
    /**
     * Cart row ids as text, matching ShopCarGoods.id (7 in both samples), not goods ids.
     */
    private List<String> cart_id;

    public String getDefault_address() {
        return default_address;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public void setGoods_row(List<GoodsRow> goods_row) {
        this.goods_row = goods_row;
    }

    public void setCart_id(List<String> cart_id) {
        this.cart_id = cart_id;
    }

    /**
     * One goods id and quantity pair, both text such as "55" and "2", with setters only.
     */
    public static class GoodsRow implements Serializable {

        /**
         * goods_id : 55
         * number : 2
         */

        private String goods_id;
        /**
         * Text, so an int count must be converted before setNumber.
         */
        private String number;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
