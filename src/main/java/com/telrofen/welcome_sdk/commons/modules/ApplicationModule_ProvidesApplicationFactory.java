/*
 * Exposes ApplicationModule's Application binding as a Dagger Factory: get delegates to the static
 * providesApplication, which calls the module and rejects a null result, so a module built with a
 * null Application fails on the first request.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
