package com.calnelor.adaptor.core.service;

import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.calnelor.receipt.vo.response.Response;

import java.util.List;

/**
 * 核心bill服务查询
 **/
public interface BillMainService {

    /**
     * 按租户查询bill
     * @param tenantId 租户标识(用户的groupId)
     * @param request  bill id / bill no
     * @return
     */
    Response<List<BillMain>> queryBills(String tenantId, BillMainQueryRequest request);
}
