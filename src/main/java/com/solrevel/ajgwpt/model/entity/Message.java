/*
 * A notice with system text, order text and a content line, plus the photo, goods name and order
 * id of the order it concerns.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class Message implements Serializable {

    /**
     * system_message : 欢迎使用
     * order_message : 您的订单已发货
     * content : 您的订单已发货
     * photo : /upload/goodsphoto/55.jpg
     * goodsname : 【钟薛高】成都巴适牛油火锅
     * order_id : 12
     */

    private String system_message;
    private String order_message;
    /**
     * In the sample this repeats order_message word for word.
     */
    private String content;
    private String photo;
    private String goodsname;
    /**
     * Text such as "12", unlike the int id of Order.
     */
    private String order_id;

    public String getSystem_message() {
        return system_message;
    }

    public String getOrder_message() {
        return order_message;
    }

    public String getContent() {
        return content;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getOrder_id() {
        return order_id;
    }
}
