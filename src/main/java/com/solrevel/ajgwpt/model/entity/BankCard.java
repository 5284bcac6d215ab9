/*
 * Read-only bank card record: an id, the bank's name and the card number, all held as text.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class BankCard implements Serializable {

    /**
     * id : 3
     * bankname : 中国银行
     * banknumber : 6217000010001234567
     */

    private String id;
    private String bankname;
    /**
     * Text, so a 19-digit number like the sample keeps every digit.
     */
    private String banknumber;

    public String getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBanknumber() {
        return banknumber;
    }
}
