/*
 * Sets LauncherActivity.presenter from a Provider, through either the instance method or the
 * static helper.
 */
package com.zalreren.caipugonglue.ui.activity.view;

import com.zalreren.caipugonglue.ui.activity.Presenter.LauncherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills LauncherActivity's presenter field.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<LauncherPresenter> presenterProvider;

  public LauncherActivity_MembersInjector(Provider<LauncherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<LauncherPresenter> presenterProvider) {
    return new LauncherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // Only injectMembers has this check; injectPresenter dereferences the instance directly and
    // fails with a plain NullPointerException on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is taken from the provider on every call, so injecting twice replaces the field
    // with whatever the provider returns then.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LauncherActivity instance, Provider<LauncherPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
