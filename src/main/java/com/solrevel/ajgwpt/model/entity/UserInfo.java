package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

/**
 * Stored as JSON under MyState.UserInfo_Key while logged in. sex: 0 unset, 1 male, 2 female;
 * vip_type: "" none, "1" copper, "2" silver, "3" gold; the is_ flags are 1 for yes.
 */
public class UserInfo implements Serializable {

    /**
     * id : 1
     * username : 张三
     * phone : 13800000000
     * sex : 1
     * imgurl : /upload/head/1.jpg
     * vip_type : 1
     * is_dealers : 0
     * is_shoppers : 0
     * is_message : 1
     * invite_code : A1B2C3
     * pid_discount : 10
     * code : 123456
     */

    private int id;
    private String username;
    private String phone;
    private int sex;
    private String imgurl;
    private String vip_type;
    /**
     * The flags are ints; compare each with 1, since every other value means no.
     */
    private int is_dealers;
    private int is_shoppers;
    private int is_message;
    private String invite_code;
    /**
     * Text such as "10"; parse before using it in any price.
     */
    private String pid_discount;
    private String code;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    /**
     * username, sex and imgurl have setters so a profile edit can update this copy; write it back
     * under MyState.UserInfo_Key, or the stored copy still holds the old values.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVip_type() {
        return vip_type;
    }

    public int getIs_dealers() {
        return is_dealers;
    }

    public int getIs_shoppers() {
        return is_shoppers;
    }

    public int getIs_message() {
        return is_message;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getPid_discount() {
        return pid_discount;
    }

    public String getCode() {
        return code;
    }
}
