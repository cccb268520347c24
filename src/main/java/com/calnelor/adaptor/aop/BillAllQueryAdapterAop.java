/*
 * Intercepts methods annotated with BillAllQueryAdapter. For users whose tenant group is listed in
 * routerServiceIds, it answers the call from billMainService instead of running the method. The
 * advice reads the current user and picks a handler by the method's name through BillServiceFlag.
 * It gathers the arguments into a map keyed by parameter name. Each handler takes its argument
 * from that map, builds a BillMainQueryRequest and queries with the group id as tenant. It then
 * converts the BillMain list with a MapStruct mapper.
 */
package com.calnelor.adaptor.aop;

import com.google.common.collect.Maps;
import com.calnelor.adaptor.core.service.BillMainService;
import com.calnelor.adaptor.enums.BillServiceFlag;
import com.calnelor.adaptor.mapstruct.AdaptorBillMainExtMapper;
import com.calnelor.adaptor.mapstruct.AdaptorUploadBillMainMapper;
import com.calnelor.adaptor.utils.JsonUtils;
import com.calnelor.phoenix.bill.client.model.QueryBillModel;
import com.calnelor.phoenix.bill.client.model.UploadBillMain;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.calnelor.receipt.vo.response.Response;
import com.calnelor.xplatframework.apimodel.UserInfo;
import com.calnelor.xplatframework.spring.domain.UserInfoHolder;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 查询切面实现
 * 1.拦截路由租户Bill查询
 **/

@Slf4j
@Aspect
@Component
public class BillAllQueryAdapterAop {

    /**
     * Supplies the current request's user, which point reads first to decide routing; it is set
     * once, through the constructor.
     */
    private UserInfoHolder<UserInfo> userInfoHolder;
    @Autowired
    @Qualifier("adaptorCoreBillMainService")
    private BillMainService billMainService;
    /**
     * Tenant group ids whose annotated calls are rerouted; a user's groupId must be in this list
     * for the advice to take over.
     */
    @Value("${router.service.tenantId:}")
    private List<Long> routerServiceIds;
    @Autowired
    private AdaptorUploadBillMainMapper uploadBillMainMapper;
    @Autowired
    private AdaptorBillMainExtMapper billMainExtMapper;

    @Autowired
    public BillAllQueryAdapterAop(UserInfoHolder<UserInfo> userInfoHolder){
        this.userInfoHolder = userInfoHolder;
    }

    /**
     * Selects methods annotated with BillAllQueryAdapter as the join points that point wraps.
     */
    @Pointcut("@annotation(com.calnelor.adaptor.annotation.BillAllQueryAdapter)")
    public void pointcut(){

    }

    /**
     * 1.判断是哪个方法
     * @param joinPoint
     * @return
     * @throws Throwable
     */
    @Around(value = "pointcut()")
    public Object point(ProceedingJoinPoint joinPoint) throws Throwable {
        UserInfo userInfo = userInfoHolder.get();
        log.info("userInfo:{}", userInfo);
        // Taken from the request bound to the current thread; here the request is used only to log
        // its URI beside the method name.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = requestAttributes.getRequest();
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        log.info("requestUrl:{},method:{}", request.getRequestURI(), signature.getMethod().getName());
        // With no user, or with a group outside routerServiceIds, the advised method runs normally
        // and its own result is returned.
        if (Objects.isNull(userInfo) || !routerServiceIds.contains(userInfo.getGroupId())) {
            return joinPoint.proceed();
        }
        // 判断适配的方法
        Method method = signature.getMethod();
        // Looks up by method name: querySalesbillByBillNo gives QUERY_BILL_BY_BILL_NO, and any
        // name with no matching constant gives null.
        BillServiceFlag billServiceFlag = BillServiceFlag.find(method.getName());
        Map<String,Object> paramMap = Maps.newHashMap();
        Parameter[] parameters = method.getParameters();
        Object[] args = joinPoint.getArgs();
        // Parameters and arguments line up by position, so each argument is stored under its
        // reflected parameter name; the handlers read the keys salesbillIds and model.
        for (int i = 0; i < parameters.length; i++) {
            Parameter parameter = parameters[i];
            String name = parameter.getName();
            paramMap.put(name,args[i]);
        }
        log.info("paramMap:{}",paramMap);
        // For routed tenants the intercepted method body never runs. The result comes only from
        // billMainService; an unmatched name (find gave null) is logged and returns null.
        if (Objects.isNull(billServiceFlag)) {
            log.info("未获取到调用方法!");
            return null;
        }
        // Both constants have a case; the default is reached only by a constant added to
        // BillServiceFlag without one.
        switch (billServiceFlag) {
            case QUERY_BILL_MAIN_BY_IDS:
                log.info("执行queryBillMainByIds方法");
                return queryBillMainByIds(paramMap,userInfo);
            case QUERY_BILL_BY_BILL_NO:
                log.info("执行queryBillByBillNo方法");
                return queryBillByBillNo(paramMap,userInfo);
            default:
                log.info("未获取到调用方法!");
                return null;
        }
    }

    // queryBillMainByIds
    private List<UploadBillMain> queryBillMainByIds(Map<String,Object> paramMap, UserInfo userInfo){
        Object o = paramMap.get("salesbillIds");
        // A JSON round trip turns whatever list object was passed into a List<Long>; for example,
        // an argument [3, 7] yields the Long ids 3 and 7.
        List<Long> billIds = JsonUtils.parseList(JsonUtils.serialize(o), Long.class);
        BillMainQueryRequest queryRequest = new BillMainQueryRequest();
        queryRequest.setBillIds(billIds);
        log.info("queryBillMainByIdsRequest:{}", queryRequest);
        // The group id, as a string, is the tenant key for the query.
        Response<List<BillMain>> response = billMainService.queryBills(String.valueOf(userInfo.getGroupId()), queryRequest);
        // This list becomes the advised method's return value, so it must fit that method's
        // declared return type.
        return uploadBillMainMapper.mapToUploadBillMains(response.getResult());
    }

    // 按照账单号查询bill main ext
    private Object queryBillByBillNo(Map<String,Object> paramMap, UserInfo userInfo){
        Object o = paramMap.get("model");
        // The model argument is copied into a QueryBillModel through JSON, and only its
        // salesbillNo is used.
        QueryBillModel queryBillModel = JsonUtils.parse(JsonUtils.serialize(o), QueryBillModel.class);
        BillMainQueryRequest queryRequest = new BillMainQueryRequest();
        // The single bill number is wrapped in a one-element list for the billNos filter.
        queryRequest.setBillNos(Arrays.asList(queryBillModel.getSalesbillNo()));
        log.info("queryBillByBillNosRequest:{}", queryRequest);
        Response<List<BillMain>> response = billMainService.queryBills(String.valueOf(userInfo.getGroupId()), queryRequest);
        return billMainExtMapper.mapToBillMainExtList(response.getResult());
    }
}
