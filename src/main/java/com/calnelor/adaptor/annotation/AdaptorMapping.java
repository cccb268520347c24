/*
 * Declares a runtime annotation that pairs a parameter name (source) with an adapter key (target).
 * The query aspect uses it to find bill ids and numbers passed under other argument names.
 */
package com.calnelor.adaptor.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface AdaptorMapping {

    /**
     * 变量名
     * @return
     */
    String source();

    /**
     * 适配的参数标识
     * @return
     */
    String target();

}
