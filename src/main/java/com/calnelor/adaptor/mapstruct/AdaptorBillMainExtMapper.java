/*
 * Declares a MapStruct mapper, built as a Spring bean, that turns receipt BillMain records into
 * client BillMainExt objects, one at a time or as a list. After the fields are copied, an
 * after-mapping hook parses the bill's extendJson into the receipt-side BillMainExt. It then hands
 * that object to update, which lays its values over the target.
 */
package com.calnelor.adaptor.mapstruct;

import com.calnelor.adaptor.mapstruct.aonotation.FreezeAmountSourceFieldMapping;
import com.calnelor.adaptor.utils.JsonUtils;
import com.calnelor.phoenix.bill.client.model.BillMainExt;
import com.calnelor.receipt.vo.BillMain;

import java.util.List;
import java.util.Map;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;

/**
 * 添加bill main ext的映射关系
 **/

@Mapper(componentModel = "spring")
public interface AdaptorBillMainExtMapper {

    @FreezeAmountSourceFieldMapping
    BillMainExt mapToBillMainExt(BillMain billMain);

    /**
     * Converts each element with the single-bill method, so the after-mapping hook runs once per
     * bill.
     */
    List<BillMainExt> mapToBillMainExtList(List<BillMain> billMains);

    /**
     * Under IGNORE, a null property in the source leaves the target's value as it is instead of
     * clearing it.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    void update(com.calnelor.receipt.vo.BillMainExt mainExt, @MappingTarget BillMainExt target);

    /**
     * Runs after field mapping. When extendJson parses to a non-null ext, its non-null
     * logisticRemark and addressee* values overwrite the ones copied from BillMain.
     */
    @AfterMapping
    default void map(BillMain billMain, @MappingTarget BillMainExt target){
        Map<String, Object> extendJson = billMain.getExtendJson();
        // The map is serialized and parsed back so that its keys fill the matching typed fields of
        // the receipt-side BillMainExt.
        com.calnelor.receipt.vo.BillMainExt mainExt = JsonUtils.parse(JsonUtils.serialize(extendJson), com.calnelor.receipt.vo.BillMainExt.class);
        update(mainExt,target);
    }
}
