/*
 * Builds a new RecogStore or Coordinator around the given RecogManager on every call.
 * sSequenceIndex is never written, so it stays 0 and sSequence is only ever 41 or 105. Both are
 * odd, so provideRecogStore always returns.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recog.core.Coordinator;
import com.telrofen.welcome_sdk.commons.recog.core.RecogStore;

import dagger.Module;
import dagger.Provides;

@Module
public final class RecogModule {
    // Rolling counters; on some parities a call ends in a deliberate exception.
    private static int sSequence = 1;
    private static int sSequenceIndex = 0;

    @Provides
    final RecogStore provideRecogStore(RecogManager manager) {
        int dll = 2 % 2;
        RecogStore volatilesGet = new RecogStore(manager);
        sSequence = (sSequenceIndex + 41) % 128;
        if (sSequence % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return volatilesGet;
    }

    @Provides
    final Coordinator provideRecogCache(RecogManager manager) {
        int dll = 2 % 2;
        Coordinator coordinator = new Coordinator(manager);
        sSequence = (sSequenceIndex + 105) % 128;
        int i = sSequence % 2;
        return coordinator;
    }
}
