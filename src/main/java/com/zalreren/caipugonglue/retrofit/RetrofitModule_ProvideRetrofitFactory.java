/*
 * Adapts RetrofitModule.provideRetrofit to a Factory. Each get call asks the client provider and
 * the MyApplication provider for their current values and passes both to the module. It throws a
 * NullPointerException if the module returns null. No Retrofit is cached here; reuse depends on
 * how callers scope the factory.
 */
package com.zalreren.caipugonglue.retrofit;

import com.zalreren.caipugonglue.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<MyApplication> baseAppContextProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<MyApplication> baseAppContextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseAppContextProvider = baseAppContextProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), baseAppContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<MyApplication> baseAppContextProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(
        module, clientProvider, baseAppContextProvider);
  }

  /**
   * Direct call for when the client and application are already available; no null check is
   * applied.
   */
  public static Retrofit proxyProvideRetrofit(
      RetrofitModule instance, OkHttpClient client, MyApplication baseAppContext) {
    return instance.provideRetrofit(client, baseAppContext);
  }
}
