/*
 * Defines a method-only annotation retained at runtime, so reflection can detect it and read its
 * value.
 */
package com.calnelor.adaptor.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BillMainQuery {
    // Omitting the argument leaves the value empty.
    String value() default "";
}
