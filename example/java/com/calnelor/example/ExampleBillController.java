/*
 * Exposes five GET endpoints under /bills whose bodies build one local bill marked LOCAL. Each
 * endpoint carries BillMainQueryAdapter or BillAllQueryAdapter, and the body's result is what a
 * caller gets whenever that annotation's handling does not take over. Two routes take bill ids and
 * numbers under the names billId, billIds, billNo and billNos. One renames its own parameters
 * through AdaptorMapping. Two name no response class at all. The tests in AdaptorAopTest rely on
 * the LOCAL marker to tell a body's answer from fetched bills.
 */
package com.calnelor.example;

import com.calnelor.adaptor.annotation.AdaptorMapping;
import com.calnelor.adaptor.annotation.BillAllQueryAdapter;
import com.calnelor.adaptor.annotation.BillMainQueryAdapter;
import com.calnelor.phoenix.bill.client.model.BillMainExt;
import com.calnelor.phoenix.bill.client.model.QueryBillModel;
import com.calnelor.phoenix.bill.client.model.UploadBillMain;
import com.calnelor.receipt.vo.BillMain;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例查询: 路由租户的查询由切面接管; 其他租户或未登录时执行方法体, 得到一条 salesbillNo 为 LOCAL 的本地结果
 **/
@RestController
@RequestMapping("/bills")
public class ExampleBillController {

    /**
     * The marker the bodies write into salesbillNo; a response holding it shows the method body
     * ran instead of a fetched result.
     */
    public static final String LOCAL = "LOCAL";

    /**
     * The parameter names already match the query fields that the mapped route below targets
     * (billIds, billNo), so this route needs no mapping. AdaptorAopTest passes billId=11,
     * billIds=12 and billNo=SB-1001-03 here and expects three bills.
     */
    @GetMapping("/upload")
    @BillMainQueryAdapter(responseClass = UploadBillMain.class)
    public List<UploadBillMain> queryUploadBills(@RequestParam(required = false) Long billId,
                                                 @RequestParam(required = false) List<Long> billIds,
                                                 @RequestParam(required = false) String billNo,
                                                 @RequestParam(required = false) List<String> billNos) {
        return localUploadBills();
    }

    @GetMapping("/ext")
    @BillMainQueryAdapter(responseClass = BillMainExt.class)
    public List<BillMainExt> queryBillExts(@RequestParam(required = false) List<Long> billIds,
                                           @RequestParam(required = false) List<String> billNos) {
        return localBillExts();
    }

    /**
     * ids and number are not query field names, so each AdaptorMapping pairs a parameter (source)
     * with the field it fills (target). The test sends ids=12 and number=SB-1001-03 and gets
     * exactly those two bills.
     */
    @GetMapping("/main")
    @BillMainQueryAdapter(responseClass = BillMain.class, mapping = {
            @AdaptorMapping(source = "ids", target = "billIds"),
            @AdaptorMapping(source = "number", target = "billNo")})
    public List<BillMain> queryBillMains(@RequestParam(required = false) List<Long> ids,
                                         @RequestParam(required = false) String number) {
        BillMain billMain = new BillMain();
        billMain.setSalesbillNo(LOCAL);
        return Lists.newArrayList(billMain);
    }

    /**
     * BillAllQueryAdapter names no response class. AdaptorAopTest shows a method of another name
     * with the same annotation getting an empty answer, so renaming this method changes what the
     * route returns.
     */
    @GetMapping("/by-ids")
    @BillAllQueryAdapter
    public List<UploadBillMain> querySalesbillMainByIds(@RequestParam List<Long> salesbillIds) {
        return localUploadBills();
    }

    /**
     * QueryBillModel is bound from the query string, so salesbillNo=SB-1001-02 fills its one
     * field.
     */
    @GetMapping("/by-no")
    @BillAllQueryAdapter
    public List<BillMainExt> querySalesbillByBillNo(QueryBillModel model) {
        return localBillExts();
    }

    /**
     * Each call builds a fresh one-element list, so no two requests share a result object.
     */
    private static List<UploadBillMain> localUploadBills() {
        UploadBillMain uploadBillMain = new UploadBillMain();
        uploadBillMain.setSalesbillNo(LOCAL);
        return Lists.newArrayList(uploadBillMain);
    }

    private static List<BillMainExt> localBillExts() {
        BillMainExt billMainExt = new BillMainExt();
        billMainExt.setSalesbillNo(LOCAL);
        return Lists.newArrayList(billMainExt);
    }
}
