/*
 * Declares the Dagger bindings for location support. It picks a LocationFetcher implementation
 * based on which platform location service the device offers, then builds a GeolocationManager
 * around the Application and that fetcher.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class GeolocationModule {

  @Provides
  @ApplicationScope
  LocationFetcher providesILocationFetcher(Application application) {
    // Google Play services are checked first, so on a device that offers both services the Google
    // fetcher wins and Huawei is only a fallback.
    if (GoogleUtils.isPlayServicesAvailable(application)) {
      return new GoogleLocationFetcherImpl(application);
    } else if (HuaweiUtils.isAvailable(application)) {
      return new HuaweiLocationFetcherImpl(application);
    } else {
      // When neither service is present the fetcher is null, and that null is what
      // GeolocationManager receives.
      return null;
    }
  }

  @Provides
  @ApplicationScope
  GeolocationManager providesGeolocationManager(Application application, LocationFetcher locationFetcher) {
    return new GeolocationManager(application, locationFetcher);
  }
}
