/*
 * Intercepts each method carrying BillMainQueryAdapter and, for users whose group id is
 * configured, answers the call itself instead of running the method. billMainAop decides the
 * routing. adaptor collects the arguments by parameter name, resolves bill ids and numbers either
 * through the annotation's mappings or by the fixed flag names, queries BillMainService with the
 * group id, and converts the result. The four private helpers each build one list from the
 * name-to-argument map and share no state.
 */
package com.calnelor.adaptor.aop;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calnelor.adaptor.annotation.AdaptorMapping;
import com.calnelor.adaptor.annotation.BillMainQueryAdapter;
import com.calnelor.adaptor.core.service.BillMainService;
import com.calnelor.adaptor.enums.AdaptorBillMainFlag;
import com.calnelor.adaptor.mapstruct.BillMainExtMapper;
import com.calnelor.adaptor.mapstruct.AdaptorUploadBillMainMapper;
import com.calnelor.adaptor.utils.JsonUtils;
import com.calnelor.phoenix.bill.client.model.BillMainExt;
import com.calnelor.phoenix.bill.client.model.UploadBillMain;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.calnelor.receipt.vo.response.Response;
import com.calnelor.xplatframework.apimodel.UserInfo;
import com.calnelor.xplatframework.spring.domain.UserInfoHolder;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class BillMainQueryAop {

    private static final Logger log = LoggerFactory.getLogger(BillMainQueryAop.class);

    /**
     * Supplies the current user to billMainAop; its group id both selects the routing and becomes
     * the tenant key for the bill query.
     */
    private UserInfoHolder<UserInfo> userInfoHolder;

    @Autowired
    private BillMainService billMainService;

    /**
     * Group ids whose calls are answered by the adaptor path; a user whose group id is absent here
     * runs the original method.
     */
    @Value("${router.service.tenantId:}")
    private List<Long> routerServiceIds;

    @Autowired
    private AdaptorUploadBillMainMapper uploadBillMainMapper;

    @Autowired
    private BillMainExtMapper billMainExtMapper;

    @Autowired
    public BillMainQueryAop(UserInfoHolder<UserInfo> userInfoHolder) {
        this.userInfoHolder = userInfoHolder;
    }

    @Pointcut(value = "@annotation(com.calnelor.adaptor.annotation.BillMainQueryAdapter)")
    public void point(){

    }

    @Around("point()")
    public Object billMainAop(ProceedingJoinPoint joinPoint) throws Throwable {
        UserInfo userInfo = userInfoHolder.get();

        // Must run on a thread bound to a servlet request: getRequestAttributes returns null
        // otherwise, and the next line throws before any routing decision.
        ServletRequestAttributes requestAttributes =(ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = requestAttributes.getRequest();
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        log.info("requestUrl:{},method:{}",request.getRequestURI(),signature.getMethod().getName());

        // A null user, or one whose group id is not configured, goes through proceed unchanged;
        // otherwise the intercepted method never runs and the adaptor result is returned in its
        // place.
        if(!Objects.isNull(userInfo) && routerServiceIds.contains(userInfo.getGroupId())){
            return adaptor(signature,joinPoint,userInfo);
        }else{
            return joinPoint.proceed();
        }
    }

    /**
     * Builds the answer without calling the intercepted method: the mappings and the arguments
     * become two lookup maps, the ids and numbers drawn from them fill one BillMainQueryRequest,
     * and the service response is reshaped according to responseClass. The checked reflection
     * exceptions come only from instantiating responseClass.
     */
    private Object adaptor(MethodSignature signature,ProceedingJoinPoint joinPoint,UserInfo userInfo) throws IllegalAccessException, InstantiationException {

        Method method = signature.getMethod();
        BillMainQueryAdapter annotation = method.getAnnotation(BillMainQueryAdapter.class);
        Map<String,String> mappingKeyMap = Maps.newHashMap();
        AdaptorMapping[] mappings = annotation.mapping();
        if(mappings.length > 0){
            for(AdaptorMapping mapping : mappings){
                // Keyed by target so the helpers can look up a flag value and get the parameter
                // name; two mappings with the same target keep the later source.
                mappingKeyMap.put(mapping.target(),mapping.source());
            }
        }
        log.info("AdaptorMapping:{}",JsonUtils.serialize(mappingKeyMap));

        Map<String,Object> paramMap = Maps.newHashMap();
        Parameter[] parameters = method.getParameters();
        Object[] args = joinPoint.getArgs();
        for(int i = 0;i<parameters.length;i++){
            Parameter parameter = parameters[i];
            // Names are the declared ones only when compiled with -parameters; otherwise
            // reflection yields arg0, arg1 and so on, which no mapping source or flag value would
            // match.
            String name = parameter.getName();
            paramMap.put(name,args[i]);
        }
        log.info("paramMap:{}",JsonUtils.serialize(paramMap));

        BillMainQueryRequest queryRequest = new BillMainQueryRequest();
        List<Long> billIds;
        List<String> billNos;

        // Once any mapping is declared, only mapped keys are read, so an argument named like a
        // flag but not mapped is ignored; e.g. mapping the BILL_ID flag value to source id reads
        // the argument named id.
        if(!CollectionUtils.isEmpty(mappingKeyMap)){
            billIds = requestKeyConvertIds(mappingKeyMap,paramMap);
            billNos = requestKeyConvertNos(mappingKeyMap,paramMap);
        }else{
            billIds = matchedParamIds(paramMap);
            billNos = matchedParamNos(paramMap);
        }

        queryRequest.setBillIds(billIds);
        queryRequest.setBillNos(billNos);

        Response response = billMainService.queryBills(String.valueOf(userInfo.getGroupId()),queryRequest);
        Object result = response.getResult();

        // Serializing and reparsing turns whatever shape the result object has into typed BillMain
        // entries.
        List<BillMain> billMains = JsonUtils.parseList(JsonUtils.serialize(result),BillMain.class);

        Class<?> responseClass = annotation.responseClass();
        // responseClass is instantiated only to test its type, so it needs an accessible
        // no-argument constructor or the reflection exception propagates; subclasses match too,
        // and any other class yields the plain BillMain list.
        Object o = responseClass.newInstance();
        if(o instanceof UploadBillMain){
            return uploadBillMainMapper.mapToUploadBillMains(billMains);
        }else if(o instanceof BillMainExt){
            return billMainExtMapper.mapToBillMainExtList(billMains);
        }

        return billMains;
    }

    /**
     * 识别请求id参数
     * @param paramMap
     * @return
     */
    private List<Long> matchedParamIds(Map<String,Object> paramMap){
        // Reads arguments named exactly by the BILL_ID and BILL_IDS flag values. The single id
        // comes first, parsed from its text: 123 or "123" both give 123L, and non-numeric text
        // throws NumberFormatException. The collection follows, converted element by element
        // through JSON, and duplicates are kept.
        List<Long> billIds = Lists.newArrayList();
        Object o = paramMap.get(AdaptorBillMainFlag.BILL_ID.value());
        if(Objects.nonNull(o)){
            billIds.add(Long.valueOf(o.toString()));
        }

        o = paramMap.get(AdaptorBillMainFlag.BILL_IDS.value());
        if(Objects.nonNull(o)){
            billIds.addAll(JsonUtils.parseList(JsonUtils.serialize(o),Long.class));
        }
        return billIds;
    }

    /**
     * 识别请求NO参数
     * @param paramMap
     * @return
     */
    private List<String> matchedParamNos(Map<String,Object> paramMap){
        // Same lookup for the BILL_NO and BILL_NOS flags; the single number is taken with
        // String.valueOf, so a numeric argument 7 becomes "7".
        List<String> billNos = Lists.newArrayList();
        Object o = paramMap.get(AdaptorBillMainFlag.BILL_NO.value());
        if(Objects.nonNull(o)){
            billNos.add(String.valueOf(o));
        }

        o = paramMap.get(AdaptorBillMainFlag.BILL_NOS.value());
        if(Objects.nonNull(o)){
            billNos.addAll(JsonUtils.parseList(JsonUtils.serialize(o),String.class));
        }
        return billNos;
    }

    /**
     * 根据请求的key值，做id id集合的转换处理
     * @param mappingKeyMap 适配请求的注解
     * @param paramMap  请求中的参数
     * @return
     */
    private List<Long> requestKeyConvertIds(Map<String,String> mappingKeyMap,Map<String,Object> paramMap){
        // Two-step lookup: the flag value finds the mapped parameter name, and that name finds the
        // argument. For example, a mapping whose target is the BILL_IDS value and whose source is
        // ids reads the argument named ids. A flag without a mapping, or a mapped argument that is
        // null, adds nothing.
        List<Long> billIds = Lists.newArrayList();

        if(Objects.nonNull(mappingKeyMap.get(AdaptorBillMainFlag.BILL_ID.value()))){
            String sourceKey = mappingKeyMap.get(AdaptorBillMainFlag.BILL_ID.value());
            Object o = paramMap.get(sourceKey);
            if(Objects.nonNull(o)){
                billIds.add(Long.valueOf(o.toString()));
            }
        }
        if(Objects.nonNull(mappingKeyMap.get(AdaptorBillMainFlag.BILL_IDS.value()))){
            String sourceKey = mappingKeyMap.get(AdaptorBillMainFlag.BILL_IDS.value());
            Object o = paramMap.get(sourceKey);
            if(Objects.nonNull(o)){
                billIds.addAll(JsonUtils.parseList(JsonUtils.serialize(o),Long.class));
            }
        }
        return billIds;
    }

    /**
     * 根据请求的key值，做no no集合的转换处理
     * @param mappingKeyMap 适配请求的注解
     * @param paramMap  请求中的参数
     * @return
     */
    private List<String> requestKeyConvertNos(Map<String,String> mappingKeyMap,Map<String,Object> paramMap){
        List<String> billNos = Lists.newArrayList();

        if(Objects.nonNull(mappingKeyMap.get(AdaptorBillMainFlag.BILL_NO.value()))){
            String sourceKey = mappingKeyMap.get(AdaptorBillMainFlag.BILL_NO.value());
            Object o = paramMap.get(sourceKey);
            if(Objects.nonNull(o)){
                billNos.add(String.valueOf(o));
            }
        }
        if(Objects.nonNull(mappingKeyMap.get(AdaptorBillMainFlag.BILL_NOS.value()))){
            String sourceKey = mappingKeyMap.get(AdaptorBillMainFlag.BILL_NOS.value());
            Object o = paramMap.get(sourceKey);
            if(Objects.nonNull(o)){
                billNos.addAll(JsonUtils.parseList(JsonUtils.serialize(o),String.class));
            }
        }
        return billNos;
    }
}
