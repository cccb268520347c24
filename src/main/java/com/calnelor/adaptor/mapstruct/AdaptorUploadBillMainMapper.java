package com.calnelor.adaptor.mapstruct;

import com.calnelor.adaptor.utils.JsonUtils;
import com.calnelor.phoenix.bill.client.model.UploadBillMain;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.BillMainExt;

import java.util.List;
import java.util.Map;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;

/**
 * Spring component model, so the aspect can autowire the generated implementation.
 */
@Mapper(componentModel = "spring")
public interface AdaptorUploadBillMainMapper {

    UploadBillMain mapToUploadBillMain(BillMain main);

    List<UploadBillMain> mapToUploadBillMains(List<BillMain> billMains);

    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    void update(BillMainExt billMainExt, @MappingTarget UploadBillMain target);

    /**
     * After the generated field copy, extendJson goes through a JSON round trip into BillMainExt.
     * Its non-null fields are then copied onto the target, overriding any of the same name.
     */
    @AfterMapping
    default void map(BillMain main, @MappingTarget UploadBillMain target) {
        Map<String, Object> extendJson = main.getExtendJson();
        BillMainExt billMainExt = JsonUtils.parse(JsonUtils.serialize(extendJson), BillMainExt.class);
        update(billMainExt, target);
    }

}
