/*
 * Bundles six MapStruct mappings for the outer discount and outer prepay amounts, each as with
 * tax, without tax and tax.
 */
package com.calnelor.adaptor.mapstruct.aonotation;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mappings({
    // The source and target names are identical, so nothing is renamed. The annotation only names
    // these six properties explicitly.
    @Mapping(source = "outerDiscountWithTax", target = "outerDiscountWithTax"),
    @Mapping(source = "outerDiscountWithoutTax", target = "outerDiscountWithoutTax"),
    @Mapping(source = "outerDiscountTax", target = "outerDiscountTax"),
    @Mapping(source = "outerPrepayAmountWithTax", target = "outerPrepayAmountWithTax"),
    @Mapping(source = "outerPrepayAmountWithoutTax", target = "outerPrepayAmountWithoutTax"),
    @Mapping(source = "outerPrepayAmountTax", target = "outerPrepayAmountTax")
})
public @interface ItemOuterAmountSourceMapping {
}
