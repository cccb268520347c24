package com.calnelor.adaptor.core.service;

import com.calnelor.adaptor.core.service.impl.BillMainServiceImpl;
import com.calnelor.receipt.stub.ReceiptServer;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = BillMainServiceImpl.class)
class BillMainServiceTest {

    private static ReceiptServer receiptServer;

    @Autowired
    @Qualifier("adaptorCoreBillMainService")
    private BillMainService billMainService;

    @BeforeAll
    static void startReceiptServer() throws IOException {
        receiptServer = new ReceiptServer(0, Paths.get("stubs/com/calnelor/receipt/stub/bills.json"));
    }

    @AfterAll
    static void stopReceiptServer() {
        receiptServer.stop();
    }

    @DynamicPropertySource
    static void receiptServiceUrl(DynamicPropertyRegistry registry) {
        registry.add("receipt.service.url", () -> "http://127.0.0.1:" + receiptServer.port());
    }

    @Test
    void queriesOneTenantsBillsByIdsAndNumbers() {
        BillMainQueryRequest request = new BillMainQueryRequest();
        // 21 is the other tenant's bill
        request.setBillIds(Lists.newArrayList(13L, 21L));
        request.setBillNos(Lists.newArrayList("SB-1001-01"));

        List<BillMain> bills = billMainService.queryBills("1001", request).getResult();

        assertEquals(Lists.newArrayList("SB-1001-01", "SB-1001-03"),
                bills.stream().map(BillMain::getSalesbillNo).collect(Collectors.toList()));
        BillMain first = bills.get(0);
        assertEquals(11L, first.getSalesbillId());
        assertEquals(new BigDecimal("113.00"), first.getAmountWithTax());
        assertEquals("project-7", first.getExtendJson().get("ext1"));
    }
}
