/*
 * Supplies an Observable of IdCaptureKitAndroid by giving the module a lazily resolved
 * IdCaptureKitAndroid provider. get() delegates to getObservable(). That method wraps the stored
 * provider in DoubleCheck.lazy and calls the static providesIdCaptureKitObservable, which calls
 * the module method and rejects a null result through Preconditions.checkNotNullFromProvides. The
 * two static counters are shared by every instance and method of the class. Each update adds an
 * odd constant to the other counter, so flowCounter stays even and flowState stays odd, and the
 * guarded throw branches are never entered.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements Factory {

    private final IdDetectorModule module;
    private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;
    // Counters driving the opaque branch checks below.
    private static int flowCounter = 0;
    /**
     * Starts odd while flowCounter starts even, and parity survives mod 128: (0 + 47) % 128 = 47
     * is odd, then (47 + 57) % 128 = 104 is even.
     */
    private static int flowState = 1;

    @Override
    public final Object get() {
        int i = 2 % 2;
        flowState = (flowCounter + 47) % 128;
        int i2 = flowState % 2;
        Observable<IdCaptureKitAndroid> observable = getObservable();
        flowCounter = (flowState + 57) % 128;
        int i3 = flowCounter % 2;
        return observable;
    }

    public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> provider) {
        this.module = idDetectorModule;
        this.idCaptureKitAndroidLazyProvider = provider;
    }

    public final Observable<IdCaptureKitAndroid> getObservable() {
        int i = 2 % 2;
        flowState = (flowCounter + 79) % 128;
        if (flowState % 2 == 0) {
            providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
            throw null;
        }
        // DoubleCheck.lazy makes the kit get created only when the module's code first asks the
        // Lazy for it, and at most once per wrapper. A fresh wrapper is built on each call here,
        // so separate calls do not share that cached kit.
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
        flowCounter = (flowState + 77) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
        return providesIdCaptureKitObservable;
    }

    public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> provider) {
        int i = 2 % 2;
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory idDetectorModule_ProvidesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(idDetectorModule, provider);
        flowState = (flowCounter + 75) % 128;
        if (flowState % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return idDetectorModule_ProvidesIdCaptureKitObservableFactory;
    }

    /**
     * Static form that needs no factory instance. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null, so callers never receive null. Because
     * flowState is odd, i2 is 1 and the division branch is skipped.
     */
    public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(IdDetectorModule idDetectorModule, Lazy<IdCaptureKitAndroid> lazy) {
        int i = 2 % 2;
        flowState = (flowCounter + 21) % 128;
        int i2 = flowState % 2;
        Observable providesIdCaptureKitObservable = idDetectorModule.providesIdCaptureKitObservable(lazy);
        Observable<IdCaptureKitAndroid> observable = Preconditions.checkNotNullFromProvides(providesIdCaptureKitObservable);
        if (i2 == 0) {
            int i3 = 98 / 0;
        }
        flowCounter = (flowState + 81) % 128;
        int i4 = flowCounter % 2;
        return observable;
    }
}
