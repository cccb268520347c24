/*
 * Pairs each constant with a billMain property name, which value() returns; the string is fixed
 * when the constant is built.
 */
package com.calnelor.adaptor.enums;

/**
 * billMain 属性映射
 **/
public enum AdaptorBillMainFlag {

    BILL_ID("billId"),
    BILL_IDS("billIds"),
    BILL_NO("billNo"),
    BILL_NOS("billNos");

    private String type;

    AdaptorBillMainFlag(String type){
        this.type = type;
    }

    public String value(){
        return this.type;
    }
}
