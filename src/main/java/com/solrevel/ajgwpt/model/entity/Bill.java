package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * type "1" is money going out, any other value money coming in.
 */
public class Bill implements Serializable {

    /**
     * remark : 余额充值
     * publishtime : 2018-10-01 12:00
     * type : 1
     * money : 10.00
     */

    private String remark;
    private String publishtime;
    private String type;
    /**
     * Kept as the server's text, e.g. 10.00, so the two shown decimals are not lost to float
     * parsing.
     */
    private String money;

    public String getRemark() {
        return remark;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
