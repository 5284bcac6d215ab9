package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * province, city and county are filled in by the client while the region is picked.
 */
public class Village implements Serializable {

    /**
     * region_id : 230101
     * region_name : 春熙路社区
     * province : 四川省
     * city : 成都市
     * county : 锦江区
     */

    private String region_id;
    private String region_name;
    /**
     * These three hold names, not ids, and stay null until their setters are called.
     */
    private String province;
    private String city;
    private String county;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
