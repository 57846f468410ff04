/*
 * Adapts RetrofitModule.provideOKHttpClient to a Factory. It holds the module and four providers.
 * Each get call pulls a value from every provider and passes them to the module as the
 * application, logging interceptor, token interceptor and common interceptor. A null client is
 * rejected with a NullPointerException. get caches nothing itself, so reuse of one client depends
 * on how callers scope this factory.
 */
package com.zalreren.caipugonglue.retrofit;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class RetrofitModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Application> appProvider;

  private final Provider<TimeHttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<CommonInterceptor> commonInterceptorProvider;

  public RetrofitModule_ProvideOKHttpClientFactory(
      RetrofitModule module,
      Provider<Application> appProvider,
      Provider<TimeHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<CommonInterceptor> commonInterceptorProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read in argument order each time get runs, so an unscoped provider yields
    // a fresh interceptor on every call.
    return Preconditions.checkNotNull(
        module.provideOKHttpClient(
            appProvider.get(),
            httpLoggingInterceptorProvider.get(),
            tokenInterceptorProvider.get(),
            commonInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, as a static entry point that returns the Factory type.
   */
  public static Factory<OkHttpClient> create(
      RetrofitModule module,
      Provider<Application> appProvider,
      Provider<TimeHttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<CommonInterceptor> commonInterceptorProvider) {
    return new RetrofitModule_ProvideOKHttpClientFactory(
        module,
        appProvider,
        httpLoggingInterceptorProvider,
        tokenInterceptorProvider,
        commonInterceptorProvider);
  }

  /**
   * Calls the module directly with values already in hand and, unlike get, applies no null check.
   */
  public static OkHttpClient proxyProvideOKHttpClient(
      RetrofitModule instance,
      Application app,
      TimeHttpLoggingInterceptor httpLoggingInterceptor,
      TokenInterceptor tokenInterceptor,
      CommonInterceptor commonInterceptor) {
    return instance.provideOKHttpClient(app, httpLoggingInterceptor, tokenInterceptor, commonInterceptor);
  }
}
