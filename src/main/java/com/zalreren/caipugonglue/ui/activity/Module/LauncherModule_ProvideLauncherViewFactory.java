/*
 * Dagger factory for the launcher View. Each get() asks the module again and rejects a null
 * result, while the static proxy calls the module directly without that check.
 */
package com.zalreren.caipugonglue.ui.activity.Module;

import com.zalreren.caipugonglue.ui.activity.contacts.LauncherContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherModule_ProvideLauncherViewFactory implements Factory<LauncherContacts.View> {
  private final LauncherModule module;

  public LauncherModule_ProvideLauncherViewFactory(LauncherModule module) {
    this.module = module;
  }

  @Override
  public LauncherContacts.View get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // was built with a null view.
    return Preconditions.checkNotNull(
        module.provideLauncherView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LauncherContacts.View> create(LauncherModule module) {
    return new LauncherModule_ProvideLauncherViewFactory(module);
  }

  /** Proxies {@link LauncherModule#provideLauncherView()}. */
  public static LauncherContacts.View proxyProvideLauncherView(LauncherModule instance) {
    return instance.provideLauncherView();
  }
}
