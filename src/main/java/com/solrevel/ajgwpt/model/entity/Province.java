/*
 * Top level of the region picker: a region id and name as text, read-only.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class Province implements Serializable {

    /**
     * region_id : 23
     * region_name : 四川省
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
