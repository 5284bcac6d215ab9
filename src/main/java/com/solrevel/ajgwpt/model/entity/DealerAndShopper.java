/*
 * Holds two nested flag groups, one for dealers and one for shoppers, each with its own is_post
 * flag. All flags are kept as strings such as "0" and "1".
 */
package com.solrevel.ajgwpt.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sample's second key is "shoppers"; the field is_shoppers reads it through @SerializedName.
 */
public class DealerAndShopper implements Serializable {

    /**
     * dealers : {"is_dealers":"0","is_post":"0"}
     * shoppers : {"is_shoppers":"1","is_post":"0"}
     */

    private Dealer dealers;
    /**
     * Gson matches the plain dealers field by its own name, so renaming that field would need an
     * annotation like this one. The accessor names follow the field name, not the JSON key.
     */
    @SerializedName("shoppers")
    private Shopper is_shoppers;

    public Dealer getDealers() {
        return dealers;
    }

    public void setDealers(Dealer dealers) {
        this.dealers = dealers;
    }

    /**
     * The outer and inner names repeat: getIs_shoppers().getIs_shoppers() yields the sample's "1".
     */
    public Shopper getIs_shoppers() {
        return is_shoppers;
    }

    public void setIs_shoppers(Shopper is_shoppers) {
        this.is_shoppers = is_shoppers;
    }

    /**
     * These are non-static inner classes. Dealer and Shopper differ only in the name of their
     * first flag.
     */
    public class Dealer implements Serializable {

        private String is_dealers;

        private String is_post;

        public String getIs_dealers() {
            return is_dealers;
        }

        public void setIs_dealers(String is_dealers) {
            this.is_dealers = is_dealers;
        }

        public String getIs_post() {
            return is_post;
        }

        public void setIs_post(String is_post) {
            this.is_post = is_post;
        }
    }

    public class Shopper implements Serializable {

        private String is_shoppers;

        private String is_post;

        public String getIs_shoppers() {
            return is_shoppers;
        }

        public void setIs_shoppers(String is_shoppers) {
            this.is_shoppers = is_shoppers;
        }

        public String getIs_post() {
            return is_post;
        }

        public void setIs_post(String is_post) {
            this.is_post = is_post;
        }
    }
}
