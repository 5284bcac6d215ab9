/*
 * Holds an account balance as boxed Doubles, so any absent amount is null rather than 0 and must
 * be checked before unboxing.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class Balance implements Serializable{

    /**
     * money : 10.00
     * freeze : 0.00
     * user_money : 1.00
     * dj_money : 9.00
     */

    private Double money;
    private Double freeze;
    private Double user_money;
    /**
     * In the sample, money 10.00 equals user_money 1.00 plus dj_money 9.00, but this class neither
     * computes nor checks that sum.
     */
    private Double dj_money;

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getFreeze() {
        return freeze;
    }

    public void setFreeze(Double freeze) {
        this.freeze = freeze;
    }

    public Double getUser_money() {
        return user_money;
    }

    public void setUser_money(Double user_money) {
        this.user_money = user_money;
    }

    public Double getDj_money() {
        return dj_money;
    }

    public void setDj_money(Double dj_money) {
        this.dj_money = dj_money;
    }

}
