/*
 * Supplies an Observable of IdCaptureKitAndroid that IdCaptureModule builds from a Lazy wrapped
 * around the kit Provider. The kit itself is therefore requested only when that Lazy is first
 * read, not when get() runs. get() calls buildObservable(), which wraps the Provider and calls
 * provideObservable(), where the module result is null-checked. sSequence is never assigned in
 * this class and stays 1, so every index value is 1 plus a fixed odd constant.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IdCaptureObservableFactory implements Factory {
    private final IdCaptureModule module;
    private final Provider<IdCaptureKitAndroid> captureKitProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        // Worked case: (1 + 103) % 128 = 104, and the other steps give 116, 112 and 90. All of
        // these are even, so each call takes the plain branch.
        sSequenceIndex = (sSequence + 103) % 128;
        Observable<IdCaptureKitAndroid> volatilesGet;
        if (sSequenceIndex % 2 != 0) {
            volatilesGet = buildObservable();
            int i = 13 / 0;
        } else {
            volatilesGet = buildObservable();
        }
        sSequenceIndex = (sSequence + 89) % 128;
        int id = sSequenceIndex % 2;
        return volatilesGet;
    }

    private IdCaptureObservableFactory(IdCaptureModule module, Provider<IdCaptureKitAndroid> captureKitProvider) {
        this.module = module;
        this.captureKitProvider = captureKitProvider;
    }

    private Observable<IdCaptureKitAndroid> buildObservable() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 115) % 128;
        int i = sSequenceIndex % 2;
        IdCaptureModule idCaptureModule = module;
        if (i != 0) {
            Observable<IdCaptureKitAndroid> volatilesGet = provideObservable(idCaptureModule, DoubleCheck.lazy(captureKitProvider));
            int i2 = 53 / 0;
            return volatilesGet;
        }
        // DoubleCheck.lazy returns a Lazy that calls the Provider at most once and then reuses the
        // value. A new Lazy is made on every get(), so separate Observables do not share that
        // cached value.
        return provideObservable(idCaptureModule, DoubleCheck.lazy(captureKitProvider));
    }

    public static IdCaptureObservableFactory create(IdCaptureModule module, Provider<IdCaptureKitAndroid> captureKitProvider) {
        int dll = 2 % 2;
        IdCaptureObservableFactory idCaptureObservableFactory = new IdCaptureObservableFactory(module, captureKitProvider);
        sSequenceIndex = (sSequence + 89) % 128;
        int i = sSequenceIndex % 2;
        return idCaptureObservableFactory;
    }

    private static Observable<IdCaptureKitAndroid> provideObservable(IdCaptureModule instance, Lazy<IdCaptureKitAndroid> captureKit) {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 111) % 128;
        int id = sSequenceIndex % 2;
        Observable volatilesGet = Preconditions.checkNotNullFromProvides(instance.provideCaptureObservable(captureKit));
        if (id != 0) {
            throw null;
        }
        return volatilesGet;
    }
}
