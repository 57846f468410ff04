/*
 * Supplies the singleton OkHttpClient and Retrofit. The client chains three interceptors, and
 * Retrofit targets the base URL given to the constructor, decodes JSON with Gson and returns
 * RxJava2 types such as Observable.
 */
package com.zalreren.caipugonglue.retrofit;

import android.app.Application;

import com.zalreren.caipugonglue.MyApplication;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class RetrofitModule {
    /**
     * Must end in '/', because Retrofit.Builder.baseUrl rejects other URLs with
     * IllegalArgumentException when provideRetrofit runs.
     */
    private final String baseUrl;

    public RetrofitModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The signing interceptor runs first, so the other two see the request as it is sent.
     */
    @Provides
    @Singleton
    OkHttpClient provideOKHttpClient(Application app, TimeHttpLoggingInterceptor httpLoggingInterceptor,
                                     TokenInterceptor tokenInterceptor, CommonInterceptor commonInterceptor) {
        // Application interceptors run in the order they are added on the way out and in reverse
        // order on the way back.
        return new OkHttpClient.Builder()
                .addInterceptor(commonInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, MyApplication baseAppContext) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
