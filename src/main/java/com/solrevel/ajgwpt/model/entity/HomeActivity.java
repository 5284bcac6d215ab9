package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * A promotion shown on the home page, not an Android activity.
 */
public class HomeActivity implements Serializable {

    /**
     * id : 1
     * title : 每日活动
     * activity_name : 限时特价
     * content : 全场八折
     * img : /upload/activity/1.jpg
     */

    private int id;
    private String title;
    private String activity_name;
    private String content;
    /**
     * A path such as /upload/activity/1.jpg, not a complete URL, like the other image fields.
     */
    private String img;

    /**
     * Primitive, so 0 when never set.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
