/*
 * Supplies the Api service as one shared instance, made by the injected Retrofit creating an
 * implementation of the Api interface.
 */
package com.zalreren.caipugonglue.retrofit;

import com.zalreren.caipugonglue.api.Api;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {

    @Singleton
    @Provides
    Api provideTVapi(Retrofit retrofit){
        return retrofit.create(Api.class);
    }

}
