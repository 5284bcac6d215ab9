/*
 * A city in the region picker: its name and the counties under it, read-only.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    /**
     * region_name : 成都市
     * subList : [{"region_id":"2301","region_name":"锦江区"}]
     */

    private String region_name;
    /**
     * One County per district under this city.
     */
    private List<County> subList;

    public String getRegion_name() {
        return region_name;
    }

    public List<County> getSubList() {
        return subList;
    }
}
