/*
 * Reverses FreezeAmountSourceFieldMapping: the abandonFreeze amounts on the source fill the plain
 * freeze amount properties on the target.
 */
package com.calnelor.adaptor.mapstruct.aonotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * CLASS retention matches the source-side annotation.
 */
@Retention(RetentionPolicy.CLASS)
@Mappings({
    @Mapping(target = "freezeAmountWithTax", source = "abandonFreezeAmountWithTax"),
    @Mapping(target = "freezeAmountWithoutTax", source = "abandonFreezeAmountWithoutTax"),
    @Mapping(target = "freezeAmountTaxAmount", source = "abandonFreezeAmountTaxAmount")
})
public @interface FreezeAmountTargetFieldMapping {
}
