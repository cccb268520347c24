/*
 * Fetches one tenant's bills from the core bill service over HTTP. It posts the request as the
 * body to receipt.service.url plus /bills/query, passes the tenant in the query string, and
 * returns the Response wrapper as read. The bean name adaptorCoreBillMainService is what tests
 * select with @Qualifier.
 */
package com.calnelor.adaptor.core.service.impl;

import com.calnelor.adaptor.core.service.BillMainService;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.calnelor.receipt.vo.response.Response;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 通过HTTP查询核心bill服务
 **/
@Slf4j
@Service("adaptorCoreBillMainService")
public class BillMainServiceImpl implements BillMainService {

    /**
     * Built here with defaults rather than injected, so nothing configured on other RestTemplate
     * beans applies to it.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    /**
     * 核心bill服务地址
     */
    @Value("${receipt.service.url}")
    private String receiptServiceUrl;

    @Override
    public Response<List<BillMain>> queryBills(String tenantId, BillMainQueryRequest request) {
        log.info("queryBills tenantId:{},request:{}", tenantId, request);
        // tenantId fills the {tenantId} template variable and is encoded by RestTemplate. A 4xx or
        // 5xx status makes exchange throw through the default error handler, and getBody() is null
        // when the reply has no body.
        return restTemplate.exchange(receiptServiceUrl + "/bills/query?tenantId={tenantId}", HttpMethod.POST,
                new HttpEntity<>(request), new ParameterizedTypeReference<Response<List<BillMain>>>() {}, tenantId).getBody();
    }
}
