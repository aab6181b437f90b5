/*
 * Yields a BarcodeDetector by fetching the Application from its provider and calling
 * LocalModule.createBarcodeDetector through the static createBarcodeDetector, which rejects a null
 * result. get() goes through getDetector(), and create() builds a factory from a module and
 * provider. The shared static counters only ever gain odd constants, so flowState stays odd and
 * flowCounter even. That leaves the division in get() and the throw in createBarcodeDetector
 * unreached.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_CreateBarcodeDetectorFactory implements Factory {

    private final LocalModule module;
    private final Provider<Application> applicationProvider;
    // Counters driving the opaque branch checks below.
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public final Object get() {
        int i = 2 % 2;
        flowCounter = (flowState + 83) % 128;
        int i2 = flowCounter % 2;
        BarcodeDetector detector = getDetector();
        if (i2 != 0) {
            int i3 = 7 / 0;
        }
        return detector;
    }

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public final BarcodeDetector getDetector() {
        int i = 2 % 2;
        flowCounter = (flowState + 31) % 128;
        int i2 = flowCounter % 2;
        // The Application is fetched on every call, and this factory caches nothing, so each get()
        // runs the module method and builds a new detector.
        BarcodeDetector barcodeDetector = createBarcodeDetector(this.module, this.applicationProvider.get());
        flowState = (flowCounter + 93) % 128;
        int i4 = flowState % 2;
        return barcodeDetector;
    }

    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule localModule, Provider<Application> provider) {
        int i = 2 % 2;
        LocalModule_CreateBarcodeDetectorFactory localModule_CreateBarcodeDetectorFactory = new LocalModule_CreateBarcodeDetectorFactory(localModule, provider);
        flowCounter = (flowState + 23) % 128;
        int i2 = flowCounter % 2;
        return localModule_CreateBarcodeDetectorFactory;
    }

    public static BarcodeDetector createBarcodeDetector(LocalModule localModule, Application application) {
        int i = 2 % 2;
        flowState = (flowCounter + 101) % 128;
        int i2 = flowState % 2;
        BarcodeDetector createBarcodeDetector = localModule.createBarcodeDetector(application);
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // injected code never gets a null detector.
        BarcodeDetector barcodeDetector = Preconditions.checkNotNullFromProvides(createBarcodeDetector);
        flowState = (flowCounter + 103) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
        return barcodeDetector;
    }
}
