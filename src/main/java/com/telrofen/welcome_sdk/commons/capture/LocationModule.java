/*
 * Chooses a location backend and wraps it in a GeolocationManager. provideLocationFetcher tries
 * Google Play services first, then Huawei Mobile Services, and returns null when neither is
 * available. provideGeolocationManager builds a new manager around whatever fetcher it receives,
 * including null.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HmsAvailability;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class LocationModule {
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Starts at 0 and stays even, since it is only set to sSequence plus an odd constant.
     * sSequence is only set to this value plus 55, so it stays odd, and none of the parity
     * branches below throw.
     */
    private static int sSequenceIndex = 0;

    @Provides
    final LocationFetcher provideLocationFetcher(Application application) {
        int dll = 2 % 2;
        // The order of these checks matters: a device with both services gets the Google
        // implementation.
        if (GoogleUtils.isPlayServicesAvailable(application)) {
            GoogleLocationFetcherImpl googleLocationFetcherImpl = new GoogleLocationFetcherImpl(application);
            sSequenceIndex = (sSequence + 121) % 128;
            if (sSequenceIndex % 2 != 0) {
                int i = 7 / 0;
            }
            return googleLocationFetcherImpl;
        } else if (HmsAvailability.isHmsAvailable(application)) {
            return new HuaweiLocationFetcherImpl(application);
        } else {
            // Neither Google nor Huawei location services are available.
            sSequenceIndex = (sSequence + 89) % 128;
            if (sSequenceIndex % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
    }

    @Provides
    final GeolocationManager provideGeolocationManager(Application application, LocationFetcher locationFetcher) {
        int dll = 2 % 2;
        GeolocationManager geolocationManager = new GeolocationManager(application, locationFetcher);
        sSequence = (sSequenceIndex + 55) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return geolocationManager;
    }
}
