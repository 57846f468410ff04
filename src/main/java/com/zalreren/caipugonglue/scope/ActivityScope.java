/*
 * Runtime-retained javax.inject scope annotation that a DI component can bind instances to.
 */
package com.zalreren.caipugonglue.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
