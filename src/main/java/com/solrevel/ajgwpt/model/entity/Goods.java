/*
 * Goods does two jobs. The filter fields user_id, brandid, materialid, typeid, price, salenumber
 * and activity_id have setters and are filled before a list request. goodsid, photo, intro, oprice
 * and buy_person_number have only getters and come back as results. goodsname has both, so it can
 * be set on a filter as well as read from a result.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * A goods list item, and also the filter of the goods list request: price then carries
 * the sort order "top" or "bottom".
 */
public class Goods implements Serializable {

    /**
     * user_id : 1
     * brandid : 2
     * materialid : 3
     * typeid : 4
     * price : 238.00
     * salenumber : top
     * activity_id : 1
     * goodsname : 【钟薛高】成都巴适牛油火锅
     * goodsid : 55
     * photo : /upload/goodsphoto/55.jpg
     * intro : 成都巴适必须来重庆耍一哈
     * oprice : 268.00
     * buy_person_number : 12
     */

    private String user_id;
    /**
     * brandid, materialid and typeid are ids sent as text; any left unset stays null.
     */
    private String brandid;
    private String materialid;
    private String typeid;
    private String price;
    /**
     * Carries a sort direction just like price, as the sample value "top" shows.
     */
    private String salenumber;
    private String activity_id;
    private String goodsname;
    /**
     * An int with no setter, unlike the text ids above, so a filter object keeps the default 0.
     */
    private int goodsid;
    private String photo;
    private String intro;
    /**
     * The higher price in the sample: 268.00 against price 238.00.
     */
    private String oprice;
    /**
     * Number of buyers as text, such as "12".
     */
    private String buy_person_number;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(String salenumber) {
        this.salenumber = salenumber;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getIntro() {
        return intro;
    }

    public String getOprice() {
        return oprice;
    }

    public String getBuy_person_number() {
        return buy_person_number;
    }
}
