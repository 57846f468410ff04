/*
 * Hands out a new TokenInterceptor on each get call; create always returns the single shared
 * factory held in INSTANCE.
 */
package com.zalreren.caipugonglue.retrofit;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private static final TokenInterceptor_Factory INSTANCE = new TokenInterceptor_Factory();

  @Override
  public TokenInterceptor get() {
    return new TokenInterceptor();
  }

  public static Factory<TokenInterceptor> create() {
    return INSTANCE;
  }
}
