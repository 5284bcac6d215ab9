/*
 * A saved goods item: id, photo path, name, intro, two prices and buyer count, all read-only.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class Collection implements Serializable {

    /**
     * goodsid : 55
     * photo : /upload/goodsphoto/55.jpg
     * goodsname : 【钟薛高】成都巴适牛油火锅
     * intro : 成都巴适必须来重庆耍一哈
     * oprice : 268.00
     * price : 238.00
     * buy_person_number : 12
     */

    private int goodsid;
    /**
     * A relative path such as "/upload/goodsphoto/55.jpg", not a full URL.
     */
    private String photo;
    private String goodsname;
    private String intro;
    /**
     * In the sample oprice 268.00 sits above price 238.00; both stay decimal text and are never
     * parsed here.
     */
    private String oprice;
    private String price;
    private String buy_person_number;

    public int getGoodsid() {
        return goodsid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getIntro() {
        return intro;
    }

    public String getOprice() {
        return oprice;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_person_number() {
        return buy_person_number;
    }
}
