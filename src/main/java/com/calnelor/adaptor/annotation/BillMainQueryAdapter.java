/*
 * Marks a method that the query aspect intercepts. responseClass chooses the element type
 * returned, and an empty mapping makes the aspect match argument names to the flag values
 * directly.
 */
package com.calnelor.adaptor.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.ANNOTATION_TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface BillMainQueryAdapter  {

    /**
     * 适配接口出参转换的类
     * @return
     */
    Class<?> responseClass();

    AdaptorMapping[] mapping() default {};

}
