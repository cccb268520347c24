/*
 * Bundles eight MapStruct property mappings into one annotation. A mapper method marked with it
 * reads the apportion-named discount and prepay amounts from its source and writes them to the
 * plainly named amount properties.
 */
package com.calnelor.adaptor.mapstruct.aonotation;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mappings({
        // The prepay targets gain the word Amount, so outerPrepayApportionWithTax feeds
        // outerPrepayAmountWithTax.
        @Mapping(source = "outerDiscountApportionWithTax", target = "outerDiscountWithTax"),
        @Mapping(source = "outerDiscountApportionWithoutTax", target = "outerDiscountWithoutTax"),
        @Mapping(source = "innerDiscountApportionWithTax", target = "innerDiscountWithTax"),
        @Mapping(source = "innerDiscountApportionWithoutTax", target = "innerDiscountWithoutTax"),
        @Mapping(source = "outerPrepayApportionWithTax", target = "outerPrepayAmountWithTax"),
        @Mapping(source = "outerPrepayApportionWithoutTax", target = "outerPrepayAmountWithoutTax"),
        @Mapping(source = "innerPrepayApportionWithTax", target = "innerPrepayAmountWithTax"),
        @Mapping(source = "innerPrepayApportionWithoutTax", target = "innerPrepayAmountWithoutTax"),
})
public @interface ApportionAmountSourceMapping {
}
