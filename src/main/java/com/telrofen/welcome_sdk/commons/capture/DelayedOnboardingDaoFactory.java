/*
 * Hands out the LivenessRepository through a fixed path. create() captures a DatabaseModule and a
 * database Provider. get() calls buildRepository(), which reads the Provider and passes the
 * database to provideRepository(), which asks the module for the repository and rejects a null
 * result. Two static counters are shared by all instances and threads. Each step rewrites one of
 * them as the other plus an odd constant, reduced modulo 128, so both stay within 0 to 127. The
 * exception branches are chosen by the parity of these counters.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.onboarding.storage.liveness.LivenessRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the LivenessRepository from DatabaseModule.provideLivenessDao. Every
 * get() reads the database provider and calls the module again, and this class keeps no result.
 */
public final class DelayedOnboardingDaoFactory implements Factory {
    private final DatabaseModule module;
    private final Provider<DelayedOnboardingDatabase> databaseProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Starts even and stays even. Every write sets it to sSequence plus an odd constant, and
     * sSequence, which starts at 1, is only ever set to this field plus an odd constant, so it
     * stays odd. The sums stay below 256, so % 128 removes at most 128 and keeps the parity.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 73) % 128;
        int i = sSequence % 2;
        LivenessRepository volatilesGet = buildRepository();
        sSequenceIndex = (sSequence + 61) % 128;
        int i2 = sSequenceIndex % 2;
        return volatilesGet;
    }

    private DelayedOnboardingDaoFactory(DatabaseModule module, Provider<DelayedOnboardingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    private LivenessRepository buildRepository() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 117) % 128;
        LivenessRepository volatilesGet;
        // Because the index is always even, the else branch is the one that runs. From the
        // starting state, get() sets sSequence to 73 and this index to (73 + 117) % 128 = 62.
        if (sSequenceIndex % 2 != 0) {
            volatilesGet = provideRepository(module, databaseProvider.get());
            int i = 89 / 0;
        } else {
            volatilesGet = provideRepository(module, databaseProvider.get());
        }
        sSequenceIndex = (sSequence + 89) % 128;
        if (sSequenceIndex % 2 != 0) {
            int i = 28 / 0;
        }
        return volatilesGet;
    }

    public static DelayedOnboardingDaoFactory create(DatabaseModule module, Provider<DelayedOnboardingDatabase> databaseProvider) {
        int dll = 2 % 2;
        // The constructor is private, so this is the only way to obtain the factory; no Provider
        // is read until get().
        DelayedOnboardingDaoFactory delayedOnboardingDaoFactory = new DelayedOnboardingDaoFactory(module, databaseProvider);
        sSequence = (sSequenceIndex + 123) % 128;
        int i = sSequence % 2;
        return delayedOnboardingDaoFactory;
    }

    private static LivenessRepository provideRepository(DatabaseModule instance, DelayedOnboardingDatabase database) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 107) % 128;
        int i = sSequence % 2;
        // Throws NullPointerException when provideLivenessDao returns null, so a null repository
        // never reaches get().
        LivenessRepository volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideLivenessDao(database));
        sSequence = (sSequenceIndex + 17) % 128;
        if (sSequence % 2 == 0) {
            int i2 = 75 / 0;
        }
        return volatilesGet;
    }
}
