/*
 * Provides a LocalProcessIdStore backed by the onboarding database, reading the database Provider
 * again and calling DatabaseModule.provideTemplateDao on every get(). The path is create(), then
 * get(), buildStore() and provideStore(). In provideStore(), checkNotNullFromProvides turns a null
 * result into a NullPointerException. The two static counters are shared by all instances, and
 * their parity guards the throwing branches.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.onboarding.dao.process.LocalProcessIdStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingStoreFactory implements Factory {
    private final DatabaseModule module;
    private final Provider<DelayedOnboardingDatabase> databaseProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Written only in create(), as sSequence plus 7. sSequence starts odd and every write sets it
     * to this index plus an odd constant, so at every parity test the index is even and sSequence
     * is odd.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 11) % 128;
        if (sSequence % 2 == 0) {
            buildStore();
            ((Object) null).hashCode();
            throw null;
        }
        // Because sSequence is odd, this is the path taken, so the store is built once per call.
        return buildStore();
    }

    private OnboardingStoreFactory(DatabaseModule module, Provider<DelayedOnboardingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    private LocalProcessIdStore buildStore() {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 37) % 128;
        int i = sSequence % 2;
        LocalProcessIdStore volatilesGet = provideStore(module, databaseProvider.get());
        sSequence = (sSequenceIndex + 55) % 128;
        int i2 = sSequence % 2;
        return volatilesGet;
    }

    public static OnboardingStoreFactory create(DatabaseModule module, Provider<DelayedOnboardingDatabase> databaseProvider) {
        int dll = 2 % 2;
        OnboardingStoreFactory onboardingStoreFactory = new OnboardingStoreFactory(module, databaseProvider);
        sSequenceIndex = (sSequence + 7) % 128;
        int invalidRemove = sSequenceIndex % 2;
        return onboardingStoreFactory;
    }

    private static LocalProcessIdStore provideStore(DatabaseModule instance, DelayedOnboardingDatabase database) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 97) % 128;
        int i = sSequence % 2;
        LocalProcessIdStore volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideTemplateDao(database));
        sSequence = (sSequenceIndex + 29) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return volatilesGet;
    }
}
