/*
 * Hands out a new CommonInterceptor on each get call; create always returns the single shared
 * factory held in INSTANCE.
 */
package com.zalreren.caipugonglue.retrofit;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class CommonInterceptor_Factory implements Factory<CommonInterceptor> {
  private static final CommonInterceptor_Factory INSTANCE = new CommonInterceptor_Factory();

  @Override
  public CommonInterceptor get() {
    return new CommonInterceptor();
  }

  public static Factory<CommonInterceptor> create() {
    return INSTANCE;
  }
}
