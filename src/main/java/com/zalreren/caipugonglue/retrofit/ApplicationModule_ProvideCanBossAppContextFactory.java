/*
 * Wraps ApplicationModule.provideCanBossAppContext as a Factory. Each get call asks the module
 * again and does not cache the result. A null result is rejected with a NullPointerException
 * carrying the message shown.
 */
package com.zalreren.caipugonglue.retrofit;

import com.zalreren.caipugonglue.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ApplicationModule_ProvideCanBossAppContextFactory implements Factory<MyApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCanBossAppContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return Preconditions.checkNotNull(
        module.provideCanBossAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCanBossAppContextFactory(module);
  }

  /**
   * Calls the module directly and, unlike get, applies no null check.
   */
  public static MyApplication proxyProvideCanBossAppContext(ApplicationModule instance) {
    return instance.provideCanBossAppContext();
  }
}
