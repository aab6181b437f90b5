/*
 * Supplies an Observable of RecogManager. The path runs from create() through get() and
 * buildObservable() to provideObservable(). provideObservable() passes the module result through
 * checkNotNullFromProvides, so a null result throws NullPointerException. Every step rewrites one
 * of two static counters, shared by all instances, as the other plus an odd constant.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Dagger factory for the Observable that RecogManagerBuilderModule builds from a lazily resolved
 * RecogManager.
 */
public final class RecogObservableFactory implements Factory {
    private final RecogManagerBuilderModule module;
    private final Provider<RecogManager> recogManagerProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Stays even, and sSequence stays odd, because each is only set to the other plus an odd
     * constant and the sum stays below 256 before % 128.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        // Worked case: create() sets the index to (1 + 89) % 128 = 90, so this line gives (90 +
        // 119) % 128 = 81. That is odd, so the throwing branch is skipped.
        sSequence = (sSequenceIndex + 119) % 128;
        if (sSequence % 2 == 0) {
            buildObservable();
            throw null;
        }
        Observable<RecogManager> volatilesGet = buildObservable();
        sSequenceIndex = (sSequence + 25) % 128;
        int i = sSequenceIndex % 2;
        return volatilesGet;
    }

    private RecogObservableFactory(RecogManagerBuilderModule module, Provider<RecogManager> recogManagerProvider) {
        this.module = module;
        this.recogManagerProvider = recogManagerProvider;
    }

    private Observable<RecogManager> buildObservable() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 69) % 128;
        if (sSequenceIndex % 2 != 0) {
            provideObservable(module, DoubleCheck.lazy(recogManagerProvider));
            ((Object) null).hashCode();
            throw null;
        }
        // DoubleCheck.lazy reads the Provider at most once, on the first get() of the returned
        // Lazy, and then reuses that value. Each call here makes a new Lazy.
        Observable<RecogManager> volatilesGet = provideObservable(module, DoubleCheck.lazy(recogManagerProvider));
        sSequence = (sSequenceIndex + 95) % 128;
        int i = sSequence % 2;
        return volatilesGet;
    }

    public static RecogObservableFactory create(RecogManagerBuilderModule module, Provider<RecogManager> recogManagerProvider) {
        int dll = 2 % 2;
        RecogObservableFactory recogObservableFactory = new RecogObservableFactory(module, recogManagerProvider);
        sSequenceIndex = (sSequence + 89) % 128;
        if (sSequenceIndex % 2 != 0) {
            int i = 24 / 0;
        }
        return recogObservableFactory;
    }

    private static Observable<RecogManager> provideObservable(RecogManagerBuilderModule instance, Lazy<RecogManager> recogManager) {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 11) % 128;
        int i = sSequenceIndex % 2;
        Observable volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideRecogManagerObservable(recogManager));
        if (i != 0) {
            int i2 = 5 / 0;
        }
        sSequence = (sSequenceIndex + 121) % 128;
        int i2 = sSequence % 2;
        return volatilesGet;
    }
}
