/*
 * Creates the RecogManager binding. On each get() it resolves the Application and the
 * SharedPreferences from their providers and passes both to
 * FaceRecogModule.providesRecogKitManager. The static create method builds the factory from the
 * module and the two providers. The static providesRecogKitManager lets a caller that already
 * holds both values invoke the module directly with the same null check.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Factory<RecogManager> {
  private final FaceRecogModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FaceRecogModule_ProvidesRecogKitManagerFactory(
      FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RecogManager get() {
    // Java evaluates arguments left to right, so the Application is resolved before the
    // SharedPreferences, and a failure in the first provider means the second is never called.
    return providesRecogKitManager(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static FaceRecogModule_ProvidesRecogKitManagerFactory create(
      FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FaceRecogModule_ProvidesRecogKitManagerFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static RecogManager providesRecogKitManager(
      FaceRecogModule instance, Application application, SharedPreferences sharedPreferences) {
    // A null RecogManager from the module triggers a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRecogKitManager(application, sharedPreferences));
  }
}
