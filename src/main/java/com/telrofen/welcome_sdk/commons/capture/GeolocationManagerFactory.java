/*
 * Builds a GeolocationManager from an Application and a LocationFetcher, reading both Providers
 * again on every get(). create() is the only entry point, since the constructor is private. get()
 * goes through buildManager() to provideGeolocationManager(), which hands the two values to
 * LocationModule and null-checks the result. Static counters shared by all instances decide, by
 * their parity, whether a step throws instead of returning.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationManagerFactory implements Factory {
    private final LocationModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<LocationFetcher> fetcherProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Even at the start and after every write, since each write is sSequence plus an odd constant
     * and sSequence is kept odd in the same way. As a result, the branches that test for an odd
     * index or an even sSequence are never entered.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 67) % 128;
        int invalidRemove = sSequenceIndex % 2;
        GeolocationManager volatilesGet = buildManager();
        sSequence = (sSequenceIndex + 75) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return volatilesGet;
    }

    private GeolocationManagerFactory(LocationModule module, Provider<Application> applicationProvider, Provider<LocationFetcher> fetcherProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.fetcherProvider = fetcherProvider;
    }

    private GeolocationManager buildManager() {
        int dll = 2 % 2;
        // Replaces the value get() stored just before. After create() has set sSequence to 51,
        // this gives (51 + 63) % 128 = 114, which is even, so each Provider below is read once.
        sSequenceIndex = (sSequence + 63) % 128;
        if (sSequenceIndex % 2 != 0) {
            provideGeolocationManager(module, applicationProvider.get(), fetcherProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        // The Application is read before the fetcher, because Java evaluates arguments from left
        // to right. The fetcher may be null when it comes from
        // LocationModule.provideLocationFetcher on a device that has neither location service.
        GeolocationManager volatilesGet2 = provideGeolocationManager(module, applicationProvider.get(), fetcherProvider.get());
        sSequence = (sSequenceIndex + 55) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return volatilesGet2;
    }

    public static GeolocationManagerFactory create(LocationModule module, Provider<Application> applicationProvider, Provider<LocationFetcher> fetcherProvider) {
        int dll = 2 % 2;
        GeolocationManagerFactory geolocationManagerFactory = new GeolocationManagerFactory(module, applicationProvider, fetcherProvider);
        sSequence = (sSequenceIndex + 51) % 128;
        int invalidRemove = sSequence % 2;
        return geolocationManagerFactory;
    }

    private static GeolocationManager provideGeolocationManager(LocationModule instance, Application application, LocationFetcher fetcher) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 11) % 128;
        int id = sSequence % 2;
        GeolocationManager volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideGeolocationManager(application, fetcher));
        if (id == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return volatilesGet;
    }
}
