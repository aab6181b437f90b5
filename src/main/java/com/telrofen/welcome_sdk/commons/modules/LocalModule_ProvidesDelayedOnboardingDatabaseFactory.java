/*
 * Supplies DelayedOnboardingDatabase by passing the Application from its provider to
 * LocalModule.providesDelayedOnboardingDatabase, by way of getDatabase() and the static
 * providesDelayedOnboardingDatabase, which rejects null. The counters start at 0 and 1, and each
 * update adds an odd constant to the other one, so flowCounter stays even and flowState odd.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory {

    private final LocalModule module;
    private final Provider<Application> applicationProvider;
    // Counters driving the opaque branch checks below.
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public final Object get() {
        int i = 2 % 2;
        flowState = (flowCounter + 69) % 128;
        // flowState is flowCounter plus 69, e.g. (0 + 69) % 128 = 69, which is odd, so control
        // goes straight to the single getDatabase call below.
        if (flowState % 2 == 0) {
            getDatabase();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        DelayedOnboardingDatabase database = getDatabase();
        flowState = (flowCounter + 37) % 128;
        int i3 = flowState % 2;
        return database;
    }

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public final DelayedOnboardingDatabase getDatabase() {
        int i = 2 % 2;
        flowState = (flowCounter + 13) % 128;
        int i2 = flowState % 2;
        // Nothing is cached in this factory, so each call runs the module method, which builds a
        // new Room database object.
        DelayedOnboardingDatabase delayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
        flowState = (flowCounter + 27) % 128;
        if (flowState % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return delayedOnboardingDatabase;
    }

    /**
     * Only stores the module and provider without calling either, so no database is built until
     * get() runs.
     */
    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule localModule, Provider<Application> provider) {
        int i = 2 % 2;
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(localModule, provider);
        flowState = (flowCounter + 89) % 128;
        if (flowState % 2 == 0) {
            int i2 = 86 / 0;
        }
        return localModule_ProvidesDelayedOnboardingDatabaseFactory;
    }

    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule localModule, Application application) {
        int i = 2 % 2;
        flowCounter = (flowState + 11) % 128;
        int i2 = flowCounter % 2;
        DelayedOnboardingDatabase providesDelayedOnboardingDatabase = localModule.providesDelayedOnboardingDatabase(application);
        // A null from the module becomes a NullPointerException here instead of reaching injected
        // code.
        DelayedOnboardingDatabase delayedOnboardingDatabase = Preconditions.checkNotNullFromProvides(providesDelayedOnboardingDatabase);
        flowState = (flowCounter + 9) % 128;
        if (flowState % 2 == 0) {
            int i4 = 49 / 0;
        }
        return delayedOnboardingDatabase;
    }
}
