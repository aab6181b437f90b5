/*
 * Factory for a Coordinator from RecogModule. get() reaches buildCache(), which throws
 * NullPointerException. Objects therefore come only from the public static provideRecogCache,
 * which calls the module and null-checks its result.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recog.core.Coordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecogCacheFactory implements Factory {
    private RecogModule module;
    private Provider<RecogManager> recogManagerProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Stays 0, because its only write comes after buildCache(), which always throws.
     * provideRecogCache therefore sets sSequence to (0 + 97) % 128 = 97, which is odd, and skips
     * the division.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 21) % 128;
        int id = sSequence % 2;
        Coordinator volatilesGet = buildCache();
        sSequenceIndex = (sSequence + 121) % 128;
        int i = sSequenceIndex % 2;
        return volatilesGet;
    }

    // Always throws.
    private Coordinator buildCache() {
        int dll = 2 % 2;
        throw null;
    }

    public static Coordinator provideRecogCache(RecogModule instance, RecogManager recogManager) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 97) % 128;
        int i = sSequence % 2;
        Coordinator volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideRecogCache(recogManager));
        if (i == 0) {
            int i2 = 57 / 0;
        }
        sSequence = (sSequenceIndex + 77) % 128;
        int i2 = sSequence % 2;
        return volatilesGet;
    }
}
