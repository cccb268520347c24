/*
 * Holds the same six same-named outer discount and prepay mappings as
 * ItemOuterAmountSourceMapping.
 */
package com.calnelor.adaptor.mapstruct.aonotation;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mappings({
    // The attributes are written target first, but attribute order in a Java annotation does not
    // change what MapStruct reads.
    @Mapping(target = "outerDiscountWithTax", source = "outerDiscountWithTax"),
    @Mapping(target = "outerDiscountWithoutTax", source = "outerDiscountWithoutTax"),
    @Mapping(target = "outerDiscountTax", source = "outerDiscountTax"),
    @Mapping(target = "outerPrepayAmountWithTax", source = "outerPrepayAmountWithTax"),
    @Mapping(target = "outerPrepayAmountWithoutTax", source = "outerPrepayAmountWithoutTax"),
    @Mapping(target = "outerPrepayAmountTax", source = "outerPrepayAmountTax")
})
public @interface ItemOuterAmountTargetMapping {
}
