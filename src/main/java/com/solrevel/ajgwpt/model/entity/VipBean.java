package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * discount is in tenths of the shown figure: 85 shows as 8.5折.
 */
public class VipBean implements Serializable {

    /**
     * code : VIP1
     * discount : 85
     * money : 100.00
     */

    private String code;
    /**
     * Divide by 10.0, not 10, so that 85 gives 8.5 rather than the integer 8.
     */
    private int discount;
    private String money;

    public String getCode() {
        return code;
    }

    public int getDiscount() {
        return discount;
    }

    public String getMoney() {
        return money;
    }
}
