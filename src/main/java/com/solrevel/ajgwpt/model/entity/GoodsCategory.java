/*
 * A goods category with id, name and cover image path; thre_type holds further GoodsCategory
 * items, so one type forms a tree.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsCategory implements Serializable {

    /**
     * id : 4
     * typename : 火锅
     * coverplan : /upload/type/4.png
     * thre_type : []
     */

    private int id;
    private String typename;
    private String coverplan;
    /**
     * Child categories of the same type; the empty list in the sample marks a category without
     * children.
     */
    private List<GoodsCategory> thre_type;

    public int getId() {
        return id;
    }

    public String getTypename() {
        return typename;
    }

    public String getCoverplan() {
        return coverplan;
    }

    public List<GoodsCategory> getThre_type() {
        return thre_type;
    }
}
