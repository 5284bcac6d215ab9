package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * title is the text of the home news ticker.
 */
public class BannerBean implements Serializable {

    /**
     * id : 1
     * image : /upload/banner/1.jpg
     * title : 新品上架
     */

    private int id;
    /**
     * A path such as /upload/banner/1.jpg, not a complete URL.
     */
    private String image;
    private String title;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
