/*
 * Holds one coupon record read from JSON. Only id and favourableid are ints. Every other field,
 * including times, amounts and counts, is a String, so callers parse them before arithmetic and
 * compare state codes as text.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class Coupon implements Serializable {

    /**
     * id : 1
     * usestate : 0
     * favourableid : 38
     * act_id : 1
     * act_name : 满10元免10元
     * yu_type : 100
     * start_time : 1538323200
     * end_time : 1538755200
     * max_amount : 10.00
     * act_type_ext : 10
     * act_type : 1
     * yu_number : 100
     * surplus_number : 37
     */

    private int id;                  //优惠券id
    /**
     * Compare with the strings "0", "1" or "3", not with ints; a missing key leaves this null.
     */
    private String usestate;            //1是已使用 0是未使用  3是已过期
    /**
     * The int fields default to 0 when their key is absent, so a real 0 cannot be told apart from
     * a missing value.
     */
    private int favourableid;        //save成功返回的表单id为 订单取消后返回数值，
    private String act_id;           //优惠券样列 可传到了store里
    private String act_name;         //优惠券名字
    private String yu_type;          //使用范围 1是全店，2是多类别产品或多品种，3是单品种products
    /**
     * Sample values are digit strings such as 1538323200. Parse start_time and end_time before
     * comparing them, since string order differs from numeric order when the lengths differ.
     */
    private String start_time;          //优惠券有效期开始时间
    private String end_time;         //优惠券有效期结束时间
    /**
     * Sample value 10.00 is a decimal string and must be parsed before it is compared with any
     * amount.
     */
    private String max_amount;       //优惠券满__可使用
    private String act_type_ext;     //优惠券面额
    private String act_type;         //优惠券类型
    private String yu_number;        //优惠券预设数量
    /**
     * With yu_number "100" and surplus_number "37" as in the sample, both must be parsed to get
     * the difference 100 - 37 = 63.
     */
    private String surplus_number;      //剩余数量

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsestate() {
        return usestate;
    }

    public void setUsestate(String usestate) {
        this.usestate = usestate;
    }

    public int getFavourableid() {
        return favourableid;
    }

    public void setFavourableid(int favourableid) {
        this.favourableid = favourableid;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getYu_type() {
        return yu_type;
    }

    public void setYu_type(String yu_type) {
        this.yu_type = yu_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public String getAct_type_ext() {
        return act_type_ext;
    }

    public void setAct_type_ext(String act_type_ext) {
        this.act_type_ext = act_type_ext;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getYu_number() {
        return yu_number;
    }

    public void setYu_number(String yu_number) {
        this.yu_number = yu_number;
    }

    public String getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(String surplus_number) {
        this.surplus_number = surplus_number;
    }

}
