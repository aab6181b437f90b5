/*
 * Provides an EventDao from the onboarding database. get() calls buildCache(), which reads the
 * database Provider and passes the database to provideCache(). provideCache() asks
 * DatabaseModule.provideDocumentDao and null-checks the result with checkNotNullFromProvides.
 * Nothing is cached, so each get() asks the module again. Every step moves one of the two static
 * counters shared by all instances, and the throwing branches depend on their parity.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.onboarding.dao.event.EventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingCacheFactory implements Factory {
    private final DatabaseModule module;
    private final Provider<DelayedOnboardingDatabase> databaseProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Even throughout: every write is sSequence plus an odd constant, and sSequence stays odd
     * because it is only set to this index plus an odd constant.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        // Worked case: create() sets the index to (1 + 95) % 128 = 96. get() then computes (1 +
        // 99) % 128 = 100, which is even, and continues to the single buildCache() call below.
        sSequenceIndex = (sSequence + 99) % 128;
        if (sSequenceIndex % 2 != 0) {
            buildCache();
            throw null;
        }
        EventDao volatilesGet = buildCache();
        sSequence = (sSequenceIndex + 5) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return volatilesGet;
    }

    private OnboardingCacheFactory(DatabaseModule module, Provider<DelayedOnboardingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    private EventDao buildCache() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 119) % 128;
        if (sSequenceIndex % 2 != 0) {
            provideCache(module, databaseProvider.get());
            throw null;
        }
        EventDao volatilesGet = provideCache(module, databaseProvider.get());
        sSequence = (sSequenceIndex + 123) % 128;
        if (sSequence % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return volatilesGet;
    }

    public static OnboardingCacheFactory create(DatabaseModule module, Provider<DelayedOnboardingDatabase> databaseProvider) {
        int dll = 2 % 2;
        OnboardingCacheFactory onboardingCacheFactory = new OnboardingCacheFactory(module, databaseProvider);
        sSequenceIndex = (sSequence + 95) % 128;
        if (sSequenceIndex % 2 != 0) {
            throw null;
        }
        return onboardingCacheFactory;
    }

    private static EventDao provideCache(DatabaseModule instance, DelayedOnboardingDatabase database) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 69) % 128;
        int invalidRemove = sSequence % 2;
        EventDao volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideDocumentDao(database));
        sSequenceIndex = (sSequence + 17) % 128;
        int i = sSequenceIndex % 2;
        return volatilesGet;
    }
}
