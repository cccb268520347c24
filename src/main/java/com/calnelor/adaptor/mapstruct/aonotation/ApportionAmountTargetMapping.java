/*
 * Mirrors ApportionAmountSourceMapping in the other direction: the plainly named discount and
 * prepay amounts fill apportion-named targets. That lets a mapper pair convert both ways with
 * matching rules.
 */
package com.calnelor.adaptor.mapstruct.aonotation;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

@Mappings({
        // Each pair keeps its inner or outer and with-tax or without-tax sense; only the Apportion
        // and Amount wording differs.
        @Mapping(target = "outerDiscountApportionWithTax", source = "outerDiscountWithTax"),
        @Mapping(target = "outerDiscountApportionWithoutTax", source = "outerDiscountWithoutTax"),
        @Mapping(target = "innerDiscountApportionWithTax", source = "innerDiscountWithTax"),
        @Mapping(target = "innerDiscountApportionWithoutTax", source = "innerDiscountWithoutTax"),
        @Mapping(target = "outerPrepayApportionWithTax", source = "outerPrepayAmountWithTax"),
        @Mapping(target = "outerPrepayApportionWithoutTax", source = "outerPrepayAmountWithoutTax"),
        @Mapping(target = "innerPrepayApportionWithTax", source = "innerPrepayAmountWithTax"),
        @Mapping(target = "innerPrepayApportionWithoutTax", source = "innerPrepayAmountWithoutTax"),
})
public @interface ApportionAmountTargetMapping {
}
