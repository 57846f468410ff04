/*
 * Exposes the one Application passed to the constructor under three types, Application, Context
 * and MyApplication, so each consumer can ask for the type it needs.
 */
package com.zalreren.caipugonglue.retrofit;

import android.app.Application;
import android.content.Context;

import com.zalreren.caipugonglue.MyApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    Application context;

    public ApplicationModule(Application context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return context;
    }

    @Provides
    @Singleton
    Context provideContext(){
        return context;
    }

    /**
     * The cast throws ClassCastException if the module was built with an Application that is not a
     * MyApplication.
     */
    @Provides
    @Singleton
    MyApplication provideCanBossAppContext() {
        return (MyApplication) context;
    }
}
