/*
 * Documented, runtime-retained javax.inject scope annotation that a DI component can bind
 * instances to.
 */
package com.zalreren.caipugonglue.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
