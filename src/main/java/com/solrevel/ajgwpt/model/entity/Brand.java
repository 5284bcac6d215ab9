package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * Item of the filter popup: a brand, a material, or a category wrapped in goodsCategory,
 * which is set on the client and is not part of the JSON.
 */
public class Brand implements Serializable {

    /**
     * id : 2
     * brandname : 钟薛高
     * material_name : 牛油
     */

    private int id;
    private String brandname;
    private String material_name;
    /**
     * Stays null unless setGoodsCategory is called, because parsing never fills it; check for null
     * before use.
     */
    private GoodsCategory goodsCategory;

    /**
     * Primitive, so 0 when never set.
     */
    public int getId() {
        return id;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public GoodsCategory getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(GoodsCategory goodsCategory) {
        this.goodsCategory = goodsCategory;
    }
}
