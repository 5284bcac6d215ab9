package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class SystemCommon implements Serializable {

    /**
     * code : WX_NUMBER
     */

    private String code;

    public String getCode() {
        return code;
    }
}
