/*
 * One district under a city: region id and name as text, read-only.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class County implements Serializable {

    /**
     * region_id : 2301
     * region_name : 锦江区
     */

    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
