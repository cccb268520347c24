// Stand-in for the core bill (receipt) service client's bill query.
package com.calnelor.receipt.vo.request;

import java.util.List;

import lombok.Data;

@Data
public class BillMainQueryRequest {
    private List<Long> billIds;
    private List<String> billNos;
}
