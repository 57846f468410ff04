/*
 * Builds the launcher screen's injector from a LauncherModule and the app component. The builder
 * requires both, and initialize() chains providers so that LauncherPresenter gets its Api from the
 * app component and its view from the module. inject() then hands the presenter provider to
 * LauncherActivity's members injector. Unlike the app component, none of these providers is
 * wrapped in DoubleCheck here.
 */
package com.zalreren.caipugonglue.ui.activity.component;

import com.zalreren.caipugonglue.api.Api;
import com.zalreren.caipugonglue.retrofit.AppComponent;
import com.zalreren.caipugonglue.ui.activity.Module.LauncherModule;
import com.zalreren.caipugonglue.ui.activity.Module.LauncherModule_ProvideLauncherViewFactory;
import com.zalreren.caipugonglue.ui.activity.Presenter.LauncherPresenter;
import com.zalreren.caipugonglue.ui.activity.Presenter.LauncherPresenter_Factory;
import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;
import com.zalreren.caipugonglue.ui.activity.view.LauncherActivity;
import com.zalreren.caipugonglue.ui.activity.view.LauncherActivity_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for LauncherComponent.
 */
@SuppressWarnings("all")
public final class DaggerLauncherComponent implements LauncherComponent {
  private Provider<Api> getCallapiProvider;

  private Provider<LauncherContacts.View> provideLauncherViewProvider;

  private Provider<LauncherPresenter> launcherPresenterProvider;

  private DaggerLauncherComponent(LauncherModule launcherModuleParam, AppComponent appComponentParam) {
    initialize(launcherModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final LauncherModule launcherModuleParam, final AppComponent appComponentParam) {
    // Defers to the app component on each get(), so the Api is not fetched while the graph is
    // being wired.
    this.getCallapiProvider =
        new com_zalreren_caipugonglue_retrofit_AppComponent_getCallapi(appComponentParam);
    this.provideLauncherViewProvider =
        LauncherModule_ProvideLauncherViewFactory.create(launcherModuleParam);
    this.launcherPresenterProvider =
        LauncherPresenter_Factory.create(getCallapiProvider, provideLauncherViewProvider);
  }

  @Override
  public void inject(LauncherActivity activity) {
    // Passes the provider rather than an instance, so the injector decides when get() is called
    // and therefore when the presenter is built.
    LauncherActivity_MembersInjector.injectPresenter(activity, launcherPresenterProvider);
  }

  public static final class Builder {
    private LauncherModule launcherModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder launcherModule(LauncherModule launcherModule) {
      // A null module is rejected at the setter with NullPointerException.
      this.launcherModule = Preconditions.checkNotNull(launcherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LauncherComponent build() {
      // Both modules are required, and build() throws IllegalStateException naming the missing
      // class; unlike ApiModule in the app component, neither has a default.
      Preconditions.checkBuilderRequirement(launcherModule, LauncherModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLauncherComponent(launcherModule, appComponent);
    }
  }

  private static class com_zalreren_caipugonglue_retrofit_AppComponent_getCallapi
      implements Provider<Api> {
    private final AppComponent appComponent;

    com_zalreren_caipugonglue_retrofit_AppComponent_getCallapi(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // A null Api from the app component fails here with NullPointerException instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(
          appComponent.getCallapi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
