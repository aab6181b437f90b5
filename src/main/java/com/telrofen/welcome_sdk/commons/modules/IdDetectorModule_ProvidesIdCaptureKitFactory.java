/*
 * Produces the IdCaptureKitAndroid binding. Each get() looks up the Application and the
 * SharedPreferences, then calls IdDetectorModule.providesIdCaptureKit with them. The factory holds
 * only the module and the two providers, so nothing is resolved until get() runs. A null kit from
 * the module raises NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements Factory<IdCaptureKitAndroid> {
  private final IdDetectorModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved second in get(), after the Application, because Java evaluates call arguments left to
   * right.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IdDetectorModule_ProvidesIdCaptureKitFactory(
      IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IdCaptureKitAndroid get() {
    return providesIdCaptureKit(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static IdDetectorModule_ProvidesIdCaptureKitFactory create(
      IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IdDetectorModule_ProvidesIdCaptureKitFactory(
        module, applicationProvider, sharedPreferencesProvider);
  }

  /**
   * Usable without a factory instance when the caller already has both values, and it applies the
   * same null check as get().
   */
  public static IdCaptureKitAndroid providesIdCaptureKit(
      IdDetectorModule instance, Application application, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesIdCaptureKit(application, sharedPreferences));
  }
}
