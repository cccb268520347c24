/*
 * Ties each adapted query to the exact Java method name it intercepts, so the aspect can choose a
 * handler from a reflected method name.
 */
package com.calnelor.adaptor.enums;

import java.util.Arrays;

public enum BillServiceFlag {
    QUERY_BILL_MAIN_BY_IDS("querySalesbillMainByIds"),
    QUERY_BILL_BY_BILL_NO("querySalesbillByBillNo");

    private String type;

    BillServiceFlag(String type){
        this.type = type;
    }

    public String value() {
        return this.type;
    }

    /**
     * Scans every constant and returns null when no value equals the argument, which includes a
     * null argument.
     */
    public static BillServiceFlag find(String name) {
        return Arrays.stream(BillServiceFlag.values()).filter(billServiceFlag -> billServiceFlag.value().equals(name)).findFirst().orElse(null);
    }
}
