package com.calnelor.adaptor.aop;

import com.calnelor.adaptor.WithReceiptServer;
import com.calnelor.adaptor.annotation.AdaptorMapping;
import com.calnelor.adaptor.annotation.BillAllQueryAdapter;
import com.calnelor.adaptor.annotation.BillMainQueryAdapter;
import com.calnelor.example.ExampleApplication;
import com.calnelor.receipt.vo.BillMain;
import com.google.common.collect.Lists;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The example application's routes, with the core bill service's stand-in; group 1001 is routed.
 */
@SpringBootTest(classes = {ExampleApplication.class, AdaptorAopTest.TestRoutes.class})
@AutoConfigureMockMvc
class AdaptorAopTest extends WithReceiptServer {

    @Autowired
    private MockMvc mockMvc;

    // A null groupId sends no X-Group-Id header, which the filter treats as no user.
    private ResultActions call(String groupId, String url) throws Exception {
        MockHttpServletRequestBuilder request = get(url);
        return mockMvc.perform(groupId == null ? request : request.header("X-Group-Id", groupId));
    }

    // billId=11, billIds=12 and billNo=SB-1001-03 each select one bill, so three are expected,
    // SB-1001-01 to -03 in that order, as UploadBillMain with ext fields filled from each bill's
    // extendJson.
    @Test
    void uploadRouteMapsBillsWithTheExtendJsonOverlay() throws Exception {
        call("1001", "/bills/upload?billId=11&billIds=12&billNo=SB-1001-03")
                .andExpect(jsonPath("$[*].salesbillNo").value(contains("SB-1001-01", "SB-1001-02", "SB-1001-03")))
                .andExpect(jsonPath("$[0].priceMethod").value(1))
                .andExpect(jsonPath("$[0].amountWithTax").value(113.0))
                .andExpect(jsonPath("$[0].ext1").value("project-7"))
                // extendJson overlays the addressee fields it holds; the others keep the bill's values
                .andExpect(jsonPath("$[0].addressee").value("Han Meimei"))
                .andExpect(jsonPath("$[0].addresseeTel").value("13800000001"))
                .andExpect(jsonPath("$[0].logisticRemark").value("front desk"))
                .andExpect(jsonPath("$[1].addressee").value("Wang Wu"))
                .andExpect(jsonPath("$[1].logisticRemark").value("call first"))
                .andExpect(jsonPath("$[2].ext25").value("last"));
    }

    // The id (11) and the amounts arrive as strings with two decimals ("113.00") because
    // BillMainExt declares those fields as String. The abandon-freeze amounts stay numbers (11.3,
    // 1.3) because they are BigDecimal there.
    @Test
    void extRouteMapsFreezeAmountsAndAmountsAsText() throws Exception {
        call("1001", "/bills/ext?billNos=SB-1001-01")
                .andExpect(jsonPath("$[0].salesbillId").value("11"))
                .andExpect(jsonPath("$[0].amountWithTax").value("113.00"))
                .andExpect(jsonPath("$[0].taxAmount").value("13.00"))
                .andExpect(jsonPath("$[0].abandonFreezeAmountWithTax").value(11.3))
                .andExpect(jsonPath("$[0].abandonFreezeAmountTaxAmount").value(1.3))
                .andExpect(jsonPath("$[0].addressee").value("Han Meimei"))
                .andExpect(jsonPath("$[0].addresseeTel").value("13800000001"))
                .andExpect(jsonPath("$[0].ext2").value("north"));
    }

    // ids and number reach the query only through the route's AdaptorMapping. Since BillMain is
    // itself the fetched type, the second bill keeps its own addressee, and the different
    // addressee stays inside its extendJson with no overlay applied.
    @Test
    void mappedRouteReadsItsOwnParameterNamesAndReturnsBillsAsFetched() throws Exception {
        call("1001", "/bills/main?ids=12&number=SB-1001-03")
                .andExpect(jsonPath("$[*].salesbillNo").value(contains("SB-1001-02", "SB-1001-03")))
                .andExpect(jsonPath("$[1].addressee").value("Zhao Liu"))
                .andExpect(jsonPath("$[1].extendJson.addressee").value("Sun Qi"));
    }

    // salesbillIds=11,13 binds as a two-id list. The expected addressee of bill 13 is the one held
    // in its extendJson, the same overlay seen on the upload route.
    @Test
    void queryByIdsRouteGivesUploadBills() throws Exception {
        call("1001", "/bills/by-ids?salesbillIds=11,13")
                .andExpect(jsonPath("$[*].salesbillNo").value(contains("SB-1001-01", "SB-1001-03")))
                .andExpect(jsonPath("$[0].ext1").value("project-7"))
                .andExpect(jsonPath("$[1].addressee").value("Sun Qi"));
    }

    // amountWithTax is expected as the string 56.50 because this route answers with BillMainExt;
    // abandonFreezeAmountWithTax is expected as 0 rather than absent.
    @Test
    void queryByBillNoRouteGivesBillExts() throws Exception {
        call("1001", "/bills/by-no?salesbillNo=SB-1001-02")
                .andExpect(jsonPath("$[*].salesbillNo").value(contains("SB-1001-02")))
                .andExpect(jsonPath("$[0].amountWithTax").value("56.50"))
                .andExpect(jsonPath("$[0].abandonFreezeAmountWithTax").value(0))
                .andExpect(jsonPath("$[0].addressee").value("Wang Wu"));
    }

    // 1002 is a group without routing and null means no header. In both cases each annotated route
    // must run its body, though bill 21 and SB-1002-01 are what is asked for.
    @Test
    void otherGroupsAndRequestsWithNoUserGetTheMethodBody() throws Exception {
        for (String groupId : new String[] {"1002", null}) {
            call(groupId, "/bills/upload?billNo=SB-1002-01")
                    .andExpect(jsonPath("$[*].salesbillNo").value(contains("LOCAL")));
            call(groupId, "/bills/by-ids?salesbillIds=21")
                    .andExpect(jsonPath("$[*].salesbillNo").value(contains("LOCAL")));
        }
    }

    // Only number is mapped to billNo, so billIds=12, though named like a query field, is not used
    // and the one expected bill is SB-1001-01.
    @Test
    void aMappingIgnoresAnUnmappedArgumentNamedBillIds() throws Exception {
        call("1001", "/test/mapped?number=SB-1001-01&billIds=12")
                .andExpect(jsonPath("$[*].salesbillNo").value(contains("SB-1001-01")));
    }

    // An empty response body means the result was null: the method's own empty list would have
    // been written as [].
    @Test
    void anUnmatchedMethodNameGivesNull() throws Exception {
        call("1001", "/test/unmatched?salesbillIds=11").andExpect(content().string(""));
    }

    // Registered only through the classes list of @SpringBootTest. Both bodies return empty lists,
    // so any bill in a response must come from the routing.
    @RestController
    static class TestRoutes {

        @GetMapping("/test/mapped")
        @BillMainQueryAdapter(responseClass = BillMain.class, mapping = @AdaptorMapping(source = "number", target = "billNo"))
        public List<BillMain> mapped(@RequestParam String number, @RequestParam List<Long> billIds) {
            return Lists.newArrayList();
        }

        @GetMapping("/test/unmatched")
        @BillAllQueryAdapter
        public List<BillMain> queryOtherBills(@RequestParam List<Long> salesbillIds) {
            return Lists.newArrayList();
        }
    }
}
