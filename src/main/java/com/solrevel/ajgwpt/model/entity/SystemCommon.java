/*
 * A system setting: a code such as "WX_NUMBER" with its value, both read-only text.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class SystemCommon implements Serializable {

    /**
     * code : WX_NUMBER
     * value : 公众号
     */

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
