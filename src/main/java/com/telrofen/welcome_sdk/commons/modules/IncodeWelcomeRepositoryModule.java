/*
 * Provides one application-scoped RemoteDataSource, built from six named API services (secured and
 * unsecured variants) plus the logging flag given at construction. flowState is never written in
 * this class, so it stays 1, and flowCounter becomes (1 + 65) % 128 = 66. That value is even, so
 * the guarded division is never reached.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class IncodeWelcomeRepositoryModule {

    // Counters driving the opaque branch checks below.
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Passed to RemoteDataSource as its last constructor argument each time
     * provideRemoteDataSource runs.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    @Provides
    @ApplicationScope
    public RemoteDataSource provideRemoteDataSource(@Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardService,
                                                    @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceService,
                                                    @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardServiceUnsecured,
                                                    @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceServiceUnsecured,
                                                    @Named("omniApiSecured") OmniApi omniApi,
                                                    @Named("interviewerQueueApiSecured") InterviewerQueueApi interviewerQueueApi) {
        int i = 2 % 2;
        RemoteDataSource remoteDataSource = new RemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardServiceUnsecured, videoConferenceServiceUnsecured, omniApi, interviewerQueueApi, this.enableLogging);
        flowCounter = (flowState + 65) % 128;
        if (flowCounter % 2 != 0) {
            int i2 = 18 / 0;
        }
        return remoteDataSource;
    }
}
