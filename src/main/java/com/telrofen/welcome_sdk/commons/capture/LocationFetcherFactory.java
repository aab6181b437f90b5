/*
 * Resolves a LocationFetcher by passing the Application to LocationModule.provideLocationFetcher
 * on each get(). The result is passed straight through, so get() itself can return null. Calls run
 * from create() to get(), then buildFetcher() and provideLocationFetcher(), and each step advances
 * the two static counters that all instances share.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationFetcherFactory implements Factory {
    private final LocationModule module;
    private final Provider<Application> applicationProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Always even, and sSequence is always odd, because each write to one counter is the other
     * plus an odd constant. The sum stays below 256 before % 128, so the throwing branches are
     * never reached.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 23) % 128;
        int invalidArrayLength = sSequenceIndex % 2;
        LocationFetcher volatilesGet = buildFetcher();
        sSequenceIndex = (sSequence + 95) % 128;
        if (sSequenceIndex % 2 != 0) {
            int i2 = 92 / 0;
        }
        return volatilesGet;
    }

    private LocationFetcherFactory(LocationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    private LocationFetcher buildFetcher() {
        int dll = 2 % 2;
        // Worked case: create() sets sSequence to 113, get() sets the index to (113 + 23) % 128 =
        // 8, and this line gives (8 + 103) % 128 = 111. That is odd, so the branch is skipped.
        sSequence = (sSequenceIndex + 103) % 128;
        if (sSequence % 2 == 0) {
            provideLocationFetcher(module, applicationProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        LocationFetcher volatilesGet = provideLocationFetcher(module, applicationProvider.get());
        sSequenceIndex = (sSequence + 51) % 128;
        if (sSequenceIndex % 2 != 0) {
            int i2 = 15 / 0;
        }
        return volatilesGet;
    }

    public static LocationFetcherFactory create(LocationModule module, Provider<Application> applicationProvider) {
        int dll = 2 % 2;
        LocationFetcherFactory locationFetcherFactory = new LocationFetcherFactory(module, applicationProvider);
        sSequence = (sSequenceIndex + 113) % 128;
        int id = sSequence % 2;
        return locationFetcherFactory;
    }

    // No null check: the module may return null when no location service is available.
    private static LocationFetcher provideLocationFetcher(LocationModule instance, Application application) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 111) % 128;
        if (sSequence % 2 == 0) {
            instance.provideLocationFetcher(application);
            ((Object) null).hashCode();
            throw null;
        }
        return instance.provideLocationFetcher(application);
    }
}
