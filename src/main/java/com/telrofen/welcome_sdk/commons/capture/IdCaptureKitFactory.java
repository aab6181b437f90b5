/*
 * Asks IdCaptureModule.createIdCaptureKit for a kit each time get() runs, using the Application
 * and SharedPreferences from their Providers. Nothing is cached here, so any sharing of the kit
 * depends on how the graph wraps this factory. Control runs from get() to buildKit() to
 * provideIdCaptureKit(), where checkNotNullFromProvides throws NullPointerException on a null kit.
 * Two static counters, shared across instances, advance at each step, and their parity guards the
 * throwing branches.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdCaptureKitFactory implements Factory {
    private final IdCaptureModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    /**
     * Stays even, because it is only set to sSequence plus an odd constant. sSequence starts odd
     * and is only set to this index plus an odd constant, which keeps it odd.
     */
    private static int sSequenceIndex = 0;

    @Override
    public final Object get() {
        int dll = 2 % 2;
        sSequence = (sSequenceIndex + 19) % 128;
        // Worked case: create() sets the index to (1 + 125) % 128 = 126, so get() computes (126 +
        // 19) % 128 = 17. That is odd, so control falls through to the single buildKit() call
        // below.
        if (sSequence % 2 == 0) {
            buildKit();
            ((Object) null).hashCode();
            throw null;
        }
        IdCaptureKitAndroid volatilesGet = buildKit();
        sSequence = (sSequenceIndex + 55) % 128;
        if (sSequence % 2 == 0) {
            int i = 99 / 0;
        }
        return volatilesGet;
    }

    private IdCaptureKitFactory(IdCaptureModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    private IdCaptureKitAndroid buildKit() {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 11) % 128;
        int id = sSequenceIndex % 2;
        IdCaptureModule idCaptureModule = module;
        if (id != 0) {
            provideIdCaptureKit(idCaptureModule, applicationProvider.get(), preferencesProvider.get());
            throw null;
        }
        return provideIdCaptureKit(idCaptureModule, applicationProvider.get(), preferencesProvider.get());
    }

    public static IdCaptureKitFactory create(IdCaptureModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
        int dll = 2 % 2;
        IdCaptureKitFactory idCaptureKitFactory = new IdCaptureKitFactory(module, applicationProvider, preferencesProvider);
        sSequenceIndex = (sSequence + 125) % 128;
        int i = sSequenceIndex % 2;
        return idCaptureKitFactory;
    }

    private static IdCaptureKitAndroid provideIdCaptureKit(IdCaptureModule instance, Application application, SharedPreferences preferences) {
        int dll = 2 % 2;
        sSequenceIndex = (sSequence + 37) % 128;
        int invalidOffset = sSequenceIndex % 2;
        IdCaptureKitAndroid volatilesGet = Preconditions.checkNotNullFromProvides(instance.createIdCaptureKit(application, preferences));
        if (invalidOffset != 0) {
            throw null;
        }
        sSequence = (sSequenceIndex + 43) % 128;
        int i = sSequence % 2;
        return volatilesGet;
    }
}
