/*
 * Provides the LocationFetcher binding by resolving the Application and delegating to
 * GeolocationModule.providesILocationFetcher. That method returns a Google-based fetcher, a
 * Huawei-based one, or null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesILocationFetcherFactory implements Factory<LocationFetcher> {
  private final GeolocationModule module;

  private final Provider<Application> applicationProvider;

  public GeolocationModule_ProvidesILocationFetcherFactory(
      GeolocationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationFetcher get() {
    return providesILocationFetcher(module, applicationProvider.get());
  }

  public static GeolocationModule_ProvidesILocationFetcherFactory create(
      GeolocationModule module, Provider<Application> applicationProvider) {
    return new GeolocationModule_ProvidesILocationFetcherFactory(module, applicationProvider);
  }

  public static LocationFetcher providesILocationFetcher(
      GeolocationModule instance, Application application) {
    // Unlike the other factories this one has no null check, so a null fetcher reaches whatever
    // depends on LocationFetcher, such as GeolocationManager.
    return instance.providesILocationFetcher(application);
  }
}
