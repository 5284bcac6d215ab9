package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * id is the cart row id. No equals: selections are kept by identity.
 */
public class ShopCarGoods implements Serializable {

    /**
     * id : 7
     * goodsid : 55
     * number : 2
     * price : 238.00
     * photo : /upload/goodsphoto/55.jpg
     * goodsname : 【钟薛高】成都巴适牛油火锅
     * model : 1
     */

    private int id;
    private int goodsid;
    private int number;
    /**
     * A double, unlike the text prices elsewhere; a line of 2 at 238.00 totals 476.00, which
     * should go through Tools.getDoubleToString for display.
     */
    private double price;
    private String photo;
    private String goodsname;
    private String model;

    public int getId() {
        return id;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Changes only this object; the cart held by the server is not updated by it.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getModel() {
        return model;
    }
}
