/*
 * Declares a Spring-managed MapStruct mapper from the receipt BillMain to the client BillMainExt.
 * The list method maps each element. The after-mapping hook parses the bill's extendJson into the
 * receipt-side BillMainExt and merges it into the target through update, which is declared to skip
 * null source properties.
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

@Mapper(componentModel = "spring")
public interface BillMainExtMapper {

    @FreezeAmountSourceFieldMapping
    BillMainExt mapToBillMainExt(BillMain billMain);

    List<BillMainExt> mapToBillMainExtList(List<BillMain> billMains);

    /**
     * 将扩展字段更新到目标对象
     * @param ext
     * @param billMainExt
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    void update(com.calnelor.receipt.vo.BillMainExt ext, @MappingTarget BillMainExt billMainExt);


    /**
     * 进行自定义字段映射
     * @param main
     * @param billMainExt
     */
    @AfterMapping
    default void map(BillMain main, @MappingTarget BillMainExt billMainExt){
        Map<String, Object> extendJson = main.getExtendJson();
        // The JSON round trip turns the loose extendJson map into the typed receipt BillMainExt
        // that update reads.
        com.calnelor.receipt.vo.BillMainExt mainExt = JsonUtils.parse(JsonUtils.serialize(extendJson),com.calnelor.receipt.vo.BillMainExt.class);
        update(mainExt,billMainExt);
    }

}
