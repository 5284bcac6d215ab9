/*
 * A delivery address that the client edits through setters and reads back. id and addressdefault
 * have no setters, so code here cannot change them.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * An id of 0 marks an address not yet stored; addressdefault "Y" marks the default address.
 */
public class MyAddress implements Serializable {

    /**
     * id : 5
     * contactname : 张三
     * phone : 13800000000
     * address : 四川省成都市锦江区
     * housenumber : 1栋1单元101
     * sex : 1
     * addressdefault : Y
     */

    private int id;
    private String contactname;
    private String phone;
    /**
     * The region part, province to county in the sample, while housenumber holds building and
     * room.
     */
    private String address;
    private String housenumber;
    /**
     * An int code, 1 in the sample; nothing here maps it to a title.
     */
    private int sex;
    /**
     * Any value other than "Y", null included, is not the default address.
     */
    private String addressdefault;

    public int getId() {
        return id;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddressdefault() {
        return addressdefault;
    }
}
