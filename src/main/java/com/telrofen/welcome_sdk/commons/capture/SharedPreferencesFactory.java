/*
 * Dagger factory returning the SharedPreferences that ContextModule.provideSharedPreferences
 * builds from the Application supplied by its provider.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
  private final ContextModule module;

  private final Provider<Application> applicationProvider;

  @Override
  public final Object get() {
    return providePreferences();
  }

  private SharedPreferencesFactory(ContextModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  private SharedPreferences providePreferences() {
    // The Application is resolved anew on each get, so this factory keeps no instance between
    // calls.
    return providePreferencesFrom(module, applicationProvider.get());
  }

  public static SharedPreferencesFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }

  private static SharedPreferences providePreferencesFrom(ContextModule instance,
      Application application) {
    // A null from the module becomes a NullPointerException here instead of being injected into a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
