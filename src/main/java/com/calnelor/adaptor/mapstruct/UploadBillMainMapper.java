/*
 * Declares a Spring-managed MapStruct mapper from the receipt BillMain to the client
 * UploadBillMain, with a list variant that maps each element. After the field copy, the hook
 * round-trips extendJson into the receipt BillMainExt and merges it through update. update is
 * declared to leave a target property untouched when the ext value is null.
 */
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

@Mapper(componentModel = "spring")
public interface UploadBillMainMapper {

    UploadBillMain mapToUploadBillMain(BillMain billMain);

    List<UploadBillMain> mapToUploadBillMains(List<BillMain> billMains);

    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    void update(BillMainExt ext, @MappingTarget UploadBillMain uploadBillMain);

    @AfterMapping
    default void map(BillMain main, @MappingTarget UploadBillMain uploadBillMain){
        // Runs after the field copy, so non-null extendJson values override same-named fields
        // already copied from the bill.
        Map<String, Object> extendJson = main.getExtendJson();
        BillMainExt mainExt = JsonUtils.parse(JsonUtils.serialize(extendJson),BillMainExt.class);
        update(mainExt,uploadBillMain);
    }

}
