/*
 * Dagger factory whose get call returns the Application from AppModule.provideApplication, and
 * throws NullPointerException if the module yields null; get returns Object because Factory is
 * implemented here without a type argument.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
  private final AppModule module;

  @Override
  public final Object get() {
    return provideApplication();
  }

  private ApplicationFactory(AppModule module) {
    this.module = module;
  }

  private Application provideApplication() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  private static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
