/*
 * Runtime-retained, documented annotation that can be placed only on methods. It carries one
 * optional string value, which reflection can read at run time.
 */
package com.zalreren.caipugonglue.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Documented 这是 jdk 默认提供给自定义注解的
 * @Retention 注解策略
 * @Target 注解使用范围
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DESC {
    String value() default "";
}
