/*
 * Dagger factory for the download-progress subject: create wraps a NetworkModule, and get()
 * forwards to the static providesDownloadProgressBus, which calls the module's provider and
 * null-checks the result. Its two branch counters are separate from NetworkModule's.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Factory<PublishSubject<ProgressState>> {
    private static int branchSeed = 1;
    private static int branchState;
    private final NetworkModule module;

    public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
        this.module = module;
    }

    public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
        int i = 2 % 2;
        NetworkModule_ProvidesDownloadProgressBusFactory factory = new NetworkModule_ProvidesDownloadProgressBusFactory(module);
        int next = branchSeed + 121;
        branchState = next % 128;
        if (next % 2 != 0) {
            int unreachable = 84 / 0;
        }
        return factory;
    }

    public static PublishSubject<ProgressState> providesDownloadProgressBus(NetworkModule module) {
        int i = 2 % 2;
        int next = branchState + 35;
        branchSeed = next % 128;
        int parity = next % 2;
        // checkNotNullFromProvides throws if the module returns null, so get() never yields null.
        PublishSubject<ProgressState> subject = Preconditions.checkNotNullFromProvides(module.providesDownloadProgressBus());
        int after = branchState + 87;
        branchSeed = after % 128;
        int afterParity = after % 2;
        return subject;
    }

    @Override
    public PublishSubject<ProgressState> get() {
        int i = 2 % 2;
        int next = branchSeed + 49;
        branchState = next % 128;
        if (next % 2 != 0) {
            providesDownloadProgressBus(this.module);
            throw null;
        }
        PublishSubject<ProgressState> subject = providesDownloadProgressBus(this.module);
        int after = branchState + 31;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return subject;
    }
}
