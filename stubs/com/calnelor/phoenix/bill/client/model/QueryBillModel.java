// Stand-in for the bill client's query model.
package com.calnelor.phoenix.bill.client.model;

import lombok.Data;

@Data
public class QueryBillModel {
    private String salesbillNo;
}
