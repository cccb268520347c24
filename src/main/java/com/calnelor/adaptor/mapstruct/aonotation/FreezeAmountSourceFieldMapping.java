/*
 * Groups three MapStruct mappings that copy the freeze amounts, meaning with tax, without tax and
 * the tax amount, into the matching abandonFreeze properties of the target.
 */
package com.calnelor.adaptor.mapstruct.aonotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * CLASS retention keeps the annotation in class files, but it is not readable by reflection at
 * runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Mappings({
    @Mapping(source = "freezeAmountWithTax", target = "abandonFreezeAmountWithTax"),
    @Mapping(source = "freezeAmountWithoutTax", target = "abandonFreezeAmountWithoutTax"),
    @Mapping(source = "freezeAmountTaxAmount", target = "abandonFreezeAmountTaxAmount")
})
public @interface FreezeAmountSourceFieldMapping {
}
