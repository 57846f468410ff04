package com.zalreren.caipugonglue.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * @Qualifier 限定符
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplicationScope {
}
