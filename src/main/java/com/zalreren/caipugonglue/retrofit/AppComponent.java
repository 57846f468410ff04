/*
 * Singleton-scoped component that joins the application, Retrofit and Api modules; getCallapi
 * hands out the one Api built from them.
 */
package com.zalreren.caipugonglue.retrofit;

import com.zalreren.caipugonglue.api.Api;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, RetrofitModule.class, ApiModule.class})
public interface AppComponent {
    Api getCallapi();

}
