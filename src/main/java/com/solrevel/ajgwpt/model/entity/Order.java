/*
 * An order: its number, goods rows, price breakdown, status codes, contact and times. Prices are
 * decimal text; in the sample orderprice 248.00 equals original_price 238.00 plus kuaidi_money
 * 10.00 minus couponmoney and vip_discount_money, both 0.00. Setters exist only for id,
 * ordernumber, deliverstatus, status and toevaluate, the fields the client can set on a filter or
 * change locally.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Also the filter of the order list request, where id carries the user id.
 */
public class Order implements Serializable {

    /**
     * id : 12
     * ordernumber : 201810010001
     * order_goods_row : [{"order_goods_id":55,"order_id":12,"photo":"/upload/goodsphoto/55.jpg","goodsname":"火锅","price":"238.00","order_buy_number":"1","model":"1"}]
     * buy_order_goods_number : 1
     * orderprice : 248.00
     * original_price : 238.00
     * kuaidi_money : 10.00
     * couponmoney : 0.00
     * vip_discount_money : 0.00
     * deliverstatus : 1
     * status : 1
     * toevaluate : 0
     * channel : 3
     * contactname : 张三
     * contactphone : 13800000000
     * address : 四川省成都市锦江区
     * orderstarttime : 2018-10-01 12:00
     * delivery_time : 2018-10-02 15:00
     */

    private int id;
    /**
     * Order number as text, such as "201810010001", separate from the numeric id.
     */
    private String ordernumber;
    /**
     * Goods rows of this order; each row's order_id, 12 in the sample, matches the parent id.
     */
    private List<OrderGoods> order_goods_row;
    /**
     * Item count as text, 1 in the sample with one row.
     */
    private String buy_order_goods_number;
    private String orderprice;
    private String original_price;
    /**
     * Delivery charge, already counted in orderprice in the sample.
     */
    private String kuaidi_money;
    private String couponmoney;
    private String vip_discount_money;
    /**
     * deliverstatus, status and toevaluate are codes held as text ("1", "1", "0" in the sample),
     * so compare them as strings, e.g. "1".equals(status).
     */
    private String deliverstatus;
    private String status;
    private String toevaluate;
    /**
     * A code as text, "3" in the sample.
     */
    private String channel;
    private String contactname;
    private String contactphone;
    private String address;
    /**
     * orderstarttime and delivery_time are text like "2018-10-02 15:00"; nothing here parses them.
     */
    private String orderstarttime;
    private String delivery_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public List<OrderGoods> getOrder_goods_row() {
        return order_goods_row;
    }

    public String getBuy_order_goods_number() {
        return buy_order_goods_number;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getKuaidi_money() {
        return kuaidi_money;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getVip_discount_money() {
        return vip_discount_money;
    }

    public String getDeliverstatus() {
        return deliverstatus;
    }

    public void setDeliverstatus(String deliverstatus) {
        this.deliverstatus = deliverstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToevaluate() {
        return toevaluate;
    }

    public void setToevaluate(String toevaluate) {
        this.toevaluate = toevaluate;
    }

    public String getChannel() {
        return channel;
    }

    public String getContactname() {
        return contactname;
    }

    public String getContactphone() {
        return contactphone;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderstarttime() {
        return orderstarttime;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    /**
     * order_goods_id is the goods id of the item.
     */
    public static class OrderGoods implements Serializable {

        /**
         * order_goods_id : 55
         * order_id : 12
         * photo : /upload/goodsphoto/55.jpg
         * goodsname : 【钟薛高】成都巴适牛油火锅
         * price : 238.00
         * order_buy_number : 1
         * model : 1
         */

        private int order_goods_id;
        /**
         * Id of the parent order, equal to Order.id (12 in the sample).
         */
        private int order_id;
        private String photo;
        private String goodsname;
        /**
         * Price of this row as decimal text, such as "238.00".
         */
        private String price;
        /**
         * Quantity bought, as text.
         */
        private String order_buy_number;
        /**
         * A code as text, "1" in the sample, the same form as ShopCarGoods.model.
         */
        private String model;

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_buy_number() {
            return order_buy_number;
        }

        public String getModel() {
            return model;
        }
    }
}
