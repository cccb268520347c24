package com.calnelor.adaptor.core.service;

import com.calnelor.adaptor.WithReceiptServer;
import com.calnelor.adaptor.core.service.impl.BillMainServiceImpl;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = BillMainServiceImpl.class)
class BillMainServiceTest extends WithReceiptServer {

    /**
     * Looked up by the bean name the service declares, so renaming that bean breaks this
     * injection.
     */
    @Autowired
    @Qualifier("adaptorCoreBillMainService")
    private BillMainService billMainService;

    @Test
    void queriesOneTenantsBillsByIdsAndNumbers() {
        BillMainQueryRequest request = new BillMainQueryRequest();
        // 21 is the other tenant's bill
        request.setBillIds(Lists.newArrayList(13L, 21L));
        request.setBillNos(Lists.newArrayList("SB-1001-01"));

        // Bills come back limited to tenant 1001 and in the data's order rather than the
        // request's. Bill 13, asked for first by id, is SB-1001-03 and comes after SB-1001-01.
        List<BillMain> bills = billMainService.queryBills("1001", request).getResult();

        assertEquals(Lists.newArrayList("SB-1001-01", "SB-1001-03"),
                bills.stream().map(BillMain::getSalesbillNo).collect(Collectors.toList()));
        BillMain first = bills.get(0);
        assertEquals(11L, first.getSalesbillId());
        // BigDecimal.equals also compares scale, so the amount must arrive as 113.00, not 113.0 or
        // 113.
        assertEquals(new BigDecimal("113.00"), first.getAmountWithTax());
        // extendJson is a plain map, so ext1 is read by key, not by a getter.
        assertEquals("project-7", first.getExtendJson().get("ext1"));
    }
}
