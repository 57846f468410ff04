/*
 * Builds the app's network graph. builder() collects the three modules, build() checks the two
 * required ones and supplies a default ApiModule, and initialize() wires DoubleCheck providers in
 * a chain from Application through OkHttpClient and Retrofit to Api. No module method runs until
 * getCallapi() pulls that chain, and after that each provider returns its cached instance.
 */
package com.zalreren.caipugonglue.retrofit;

import android.app.Application;

import com.zalreren.caipugonglue.MyApplication;
import com.zalreren.caipugonglue.api.Api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Written by hand in the form Dagger generates for AppComponent; every binding is a singleton.
 */
@SuppressWarnings("all")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<OkHttpClient> provideOKHttpClientProvider;

  private Provider<MyApplication> provideCanBossAppContextProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Api> provideTVapiProvider;

  private DaggerAppComponent(
      ApplicationModule applicationModuleParam,
      RetrofitModule retrofitModuleParam,
      ApiModule apiModuleParam) {
    initialize(applicationModuleParam, retrofitModuleParam, apiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ApplicationModule applicationModuleParam,
      final RetrofitModule retrofitModuleParam,
      final ApiModule apiModuleParam) {
    // DoubleCheck caches the first result under a lock, so every later get() returns the same
    // Application; checkNotNull throws NullPointerException if the module returns null.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    applicationModuleParam.provideApplication(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // TimeHttpLoggingInterceptor::new would build a fresh logger on each call, but the client is
    // built only once, so one logger ends up inside it.
    this.provideOKHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOKHttpClientFactory.create(
                retrofitModuleParam,
                provideApplicationProvider,
                TimeHttpLoggingInterceptor::new,
                TokenInterceptor_Factory.create(),
                CommonInterceptor_Factory.create()));
    this.provideCanBossAppContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCanBossAppContextFactory.create(applicationModuleParam));
    // Depends on the cached client, so Retrofit shares the single OkHttpClient.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                retrofitModuleParam, provideOKHttpClientProvider, provideCanBossAppContextProvider));
    // Api is created from the singleton Retrofit on the first request and reused after that.
    this.provideTVapiProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    apiModuleParam.provideTVapi(provideRetrofitProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public Api getCallapi() {
    return provideTVapiProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private RetrofitModule retrofitModule;

    private ApiModule apiModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Each setter rejects null at once, so a null module fails here rather than in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public AppComponent build() {
      // applicationModule and retrofitModule have no default, so build() throws
      // IllegalStateException if either was not set; a missing apiModule is replaced with a new
      // ApiModule().
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(retrofitModule, RetrofitModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(applicationModule, retrofitModule, apiModule);
    }
  }
}
