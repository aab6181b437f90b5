/*
 * Builds RemoteDataSource instances by pulling six service dependencies from providers and passing
 * them, with the module, to the module's provideRemoteDataSource. get() calls getSource(), which
 * calls each provider's get() in constructor order and hands the results to the static
 * provideRemoteDataSource. That static method calls the module and rejects a null result. Both
 * static counters are shared across all instances. Every update adds an odd constant, so flowState
 * stays odd and flowCounter even, and none of the guarded throws or divisions run.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory implements Factory {

    private final IncodeWelcomeRepositoryModule module;
    /**
     * Providers are kept in the module method's parameter order: secured then unsecured
     * SmileToOnboardService and VideoConferenceService, then OmniApi and InterviewerQueueApi.
     */
    private final Provider<SmileToOnboardService> smileToOnboardServiceProvider;
    private final Provider<VideoConferenceService> videoConferenceServiceProvider;
    private final Provider<SmileToOnboardService> smileToOnboardServiceUnsecuredProvider;
    private final Provider<VideoConferenceService> videoConferenceServiceUnsecuredProvider;
    private final Provider<OmniApi> omniApiProvider;
    private final Provider<InterviewerQueueApi> interviewerQueueApiProvider;
    // Counters driving the opaque branch checks below.
    private static int flowState = 1;
    private static int flowCounter = 0;

    @Override
    public final Object get() {
        int i = 2 % 2;
        // With flowState odd the sum is even, e.g. (1 + 11) % 128 = 12, so i2 is 0.
        flowCounter = (flowState + 11) % 128;
        int i2 = flowCounter % 2;
        RemoteDataSource source = getSource();
        flowCounter = (flowState + 103) % 128;
        if (flowCounter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return source;
    }

    /**
     * Arguments are positional. provider3 and provider4 are the unsecured variants and must not be
     * swapped with provider and provider2, since the types match and nothing checks which instance
     * arrives.
     */
    public IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule, Provider<SmileToOnboardService> provider, Provider<VideoConferenceService> provider2, Provider<SmileToOnboardService> provider3, Provider<VideoConferenceService> provider4, Provider<OmniApi> provider5, Provider<InterviewerQueueApi> provider6) {
        this.module = incodeWelcomeRepositoryModule;
        this.smileToOnboardServiceProvider = provider;
        this.videoConferenceServiceProvider = provider2;
        this.smileToOnboardServiceUnsecuredProvider = provider3;
        this.videoConferenceServiceUnsecuredProvider = provider4;
        this.omniApiProvider = provider5;
        this.interviewerQueueApiProvider = provider6;
    }

    public final RemoteDataSource getSource() {
        int i = 2 % 2;
        flowState = (flowCounter + 85) % 128;
        int i2 = flowState % 2;
        // Each provider is queried again on every call, so whether services are shared depends on
        // how those providers are scoped. The arguments follow the module's parameter order.
        RemoteDataSource remoteDataSource = provideRemoteDataSource(this.module, this.smileToOnboardServiceProvider.get(), this.videoConferenceServiceProvider.get(), this.smileToOnboardServiceUnsecuredProvider.get(), this.videoConferenceServiceUnsecuredProvider.get(), this.omniApiProvider.get(), this.interviewerQueueApiProvider.get());
        flowCounter = (flowState + 109) % 128;
        if (flowCounter % 2 != 0) {
            int i3 = 19 / 0;
        }
        return remoteDataSource;
    }

    public static IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory create(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule, Provider<SmileToOnboardService> provider, Provider<VideoConferenceService> provider2, Provider<SmileToOnboardService> provider3, Provider<VideoConferenceService> provider4, Provider<OmniApi> provider5, Provider<InterviewerQueueApi> provider6) {
        int i = 2 % 2;
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory factory = new IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory(incodeWelcomeRepositoryModule, provider, provider2, provider3, provider4, provider5, provider6);
        flowState = (flowCounter + 51) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Static entry point that takes already resolved services. checkNotNullFromProvides turns a
     * null module result into a NullPointerException. i2 is taken from the even flowCounter, so it
     * is 0 and the division branch is skipped.
     */
    public static RemoteDataSource provideRemoteDataSource(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule, SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService, SmileToOnboardService smileToOnboardService2, VideoConferenceService videoConferenceService2, OmniApi omniApi, InterviewerQueueApi interviewerQueueApi) {
        int i = 2 % 2;
        flowCounter = (flowState + 45) % 128;
        int i2 = flowCounter % 2;
        RemoteDataSource provideRemoteDataSource = incodeWelcomeRepositoryModule.provideRemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardService2, videoConferenceService2, omniApi, interviewerQueueApi);
        RemoteDataSource remoteDataSource = Preconditions.checkNotNullFromProvides(provideRemoteDataSource);
        if (i2 != 0) {
            int i3 = 88 / 0;
        }
        flowCounter = (flowState + 75) % 128;
        if (flowCounter % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return remoteDataSource;
    }
}
