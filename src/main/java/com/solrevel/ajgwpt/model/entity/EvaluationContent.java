/*
 * A review as shown on a goods page: reviewer avatar and name, overall score, photos, date and
 * text, all read-only strings.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class EvaluationContent implements Serializable {

    /**
     * imgurl : /logo/wb.jpg
     * username : 张三丰
     * overall : 5
     * photo : /upload/comment/1.jpg,/upload/comment/2.jpg
     * publishtime : 2018-10-01
     * content : 123456
     */

    private String imgurl;
    private String username;
    private String overall;
    /**
     * Several image paths in one string, two in the sample, split on commas by whoever shows them.
     */
    private String photo;
    private String publishtime;
    private String content;

    public String getImgurl() {
        return imgurl;
    }

    public String getUsername() {
        return username;
    }

    public String getOverall() {
        return overall;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getContent() {
        return content;
    }
}
