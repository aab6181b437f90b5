/*
 * Builds a RecogManager through RecogManagerBuilderModule; create() is the only way in, because
 * the constructor is private. Each get() runs buildRecogManager() and then provideRecogManager(),
 * so the module is called once per request and nothing is cached here. checkNotNullFromProvides
 * throws NullPointerException if the module returns null. The static counters advance at each step
 * and are shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RecogManager. On every get() it reads the Application and the
 * SharedPreferences from their providers and passes both to
 * RecogManagerBuilderModule.provideRecogManager.
 */
public final class RecogManagerFactory implements Factory {
    private final RecogManagerBuilderModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Kept even: every write is sSequence plus an odd constant. sSequence starts at 1 and is only
     * ever set to this index plus an odd constant, so it stays odd.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        // Worked case: create() sets sSequence to (0 + 15) % 128 = 15, so this line gives (15 +
        // 11) % 128 = 26. That is even, so the single buildRecogManager() call below runs.
        sSequenceIndex = (sSequence + 11) % 128;
        if (sSequenceIndex % 2 != 0) {
            buildRecogManager();
            ((Object) null).hashCode();
            throw null;
        }
        RecogManager volatilesGet = buildRecogManager();
        sSequenceIndex = (sSequence + 121) % 128;
        int invalidRemove = sSequenceIndex % 2;
        return volatilesGet;
    }

    private RecogManagerFactory(RecogManagerBuilderModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    private RecogManager buildRecogManager() {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 119) % 128;
        int i = sSequence % 2;
        // The Application Provider is read before the SharedPreferences Provider, because Java
        // evaluates arguments from left to right.
        RecogManager volatilesGet = provideRecogManager(module, applicationProvider.get(), preferencesProvider.get());
        sSequence = (sSequenceIndex + 81) % 128;
        if (sSequence % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return volatilesGet;
    }

    public static RecogManagerFactory create(RecogManagerBuilderModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        int dll = 2 % 2;
        RecogManagerFactory recogManagerFactory = new RecogManagerFactory(module, applicationProvider, preferencesProvider);
        sSequence = (sSequenceIndex + 15) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return recogManagerFactory;
    }

    private static RecogManager provideRecogManager(RecogManagerBuilderModule instance, Application context, SharedPreferences preferences) {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 37) % 128;
        int i = sSequence % 2;
        RecogManager volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideRecogManager(context, preferences));
        sSequence = (sSequenceIndex + 77) % 128;
        if (sSequence % 2 == 0) {
            throw null;
        }
        return volatilesGet;
    }
}
