/*
 * Supplies GeolocationManager to Dagger. get() resolves the Application and then the
 * LocationFetcher from their providers and passes them to
 * GeolocationModule.providesGeolocationManager. The static create builds the factory, and the
 * static providesGeolocationManager calls the module directly and rejects a null manager.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesGeolocationManagerFactory implements Factory<GeolocationManager> {
  private final GeolocationModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Feeds in whatever GeolocationModule.providesILocationFetcher chose, which is null when neither
   * Google Play services nor the Huawei service is available.
   */
  private final Provider<LocationFetcher> locationFetcherProvider;

  public GeolocationModule_ProvidesGeolocationManagerFactory(
      GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationFetcherProvider = locationFetcherProvider;
  }

  @Override
  public GeolocationManager get() {
    return providesGeolocationManager(module, applicationProvider.get(), locationFetcherProvider.get());
  }

  public static GeolocationModule_ProvidesGeolocationManagerFactory create(
      GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<LocationFetcher> locationFetcherProvider) {
    return new GeolocationModule_ProvidesGeolocationManagerFactory(
        module, applicationProvider, locationFetcherProvider);
  }

  public static GeolocationManager providesGeolocationManager(
      GeolocationModule instance, Application application, LocationFetcher locationFetcher) {
    // Only the returned manager is null-checked; a null locationFetcher argument is passed on
    // unchanged to the GeolocationManager constructor.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGeolocationManager(application, locationFetcher));
  }
}
