/*
 * Review of one goods item: four ratings, text and photos that the client sets, plus goods_name
 * and publishtime, which have getters only. The same type is built for sending and read in lists,
 * so which fields are filled depends on the direction.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * Sent when publishing a review, where id carries the order id and photo the comma-joined
 * image paths; read back in the list of my reviews.
 */
public class Comment implements Serializable {

    /**
     * goodsid : 55
     * overall : 5
     * mass : 5
     * customer_service : 5
     * delivery_service : 5
     * content : 很好吃
     * photo : /upload/comment/1.jpg
     * id : 12
     * goods_name : 【钟薛高】成都巴适牛油火锅
     * publishtime : 2018-10-01
     */

    private String goodsid;
    /**
     * overall, mass, customer_service and delivery_service are ratings held as text, such as "5";
     * no range is checked here.
     */
    private String overall;
    private String mass;
    private String customer_service;
    private String delivery_service;
    /**
     * The review text as typed, with no length or content check in this class.
     */
    private String content;
    private String photo;
    private String id;
    /**
     * goods_name and publishtime have no setters, so a review being built leaves them null; they
     * are only read.
     */
    private String goods_name;
    private String publishtime;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getOverall() {
        return overall;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getMass() {
        return mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public String getDelivery_service() {
        return delivery_service;
    }

    public void setDelivery_service(String delivery_service) {
        this.delivery_service = delivery_service;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPublishtime() {
        return publishtime;
    }
}
