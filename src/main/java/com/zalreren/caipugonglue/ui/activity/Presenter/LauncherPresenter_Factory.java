/*
 * Builds a LauncherPresenter for Dagger from an Api provider and a View provider.
 */
package com.zalreren.caipugonglue.ui.activity.Presenter;

import com.zalreren.caipugonglue.api.Api;
import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final Provider<Api> apiProvider;

  private final Provider<LauncherContacts.View> viewProvider;

  public LauncherPresenter_Factory(
      Provider<Api> apiProvider, Provider<LauncherContacts.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LauncherPresenter get() {
    // Each call creates a new presenter and reads both providers at that moment, so nothing is
    // cached here.
    return new LauncherPresenter(apiProvider.get(), viewProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static Factory<LauncherPresenter> create(
      Provider<Api> apiProvider, Provider<LauncherContacts.View> viewProvider) {
    return new LauncherPresenter_Factory(apiProvider, viewProvider);
  }
}
