/*
 * Dagger module that turns two Retrofit instances, qualified securedRetrofit and
 * unsecuredRetrofit, into API clients. OmniApi and InterviewerQueueApi each get a secured and an
 * unsecured binding under their own @Named qualifier. Each method only asks the given Retrofit to
 * implement the interface. Which HTTP client and settings a binding uses is therefore decided by
 * the Retrofit it receives. None of the methods is scoped, so Dagger calls them again for each
 * injection and a new proxy is made each time.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@dagger.Module
public final class ServiceModule {

    private static int counter = 0;
    private static int slot = 1;

    @Provides
    @Named("smileToOnboardServiceSecured")
    public final OmniApi provideSmileToOnboardServiceSecured(@Named("securedRetrofit") Retrofit retrofit) {
        int unused = 2 % 2;
        int entryStep = slot + 89;
        counter = entryStep % 128;
        if (entryStep % 2 != 0) {
            OmniApi omniApi = retrofit.create(OmniApi.class);
            ((Object) null).hashCode();
            throw null;
        }
        OmniApi omniApi = retrofit.create(OmniApi.class);
        int exitStep = counter + 85;
        slot = exitStep % 128;
        int exitParity = exitStep % 2;
        return omniApi;
    }

    @Provides
    @Named("smileToOnboardServiceUnsecured")
    public final OmniApi provideSmileToOnboardServiceUnsecured(@Named("unsecuredRetrofit") Retrofit retrofit) {
        int unused = 2 % 2;
        int entryStep = counter + 115;
        slot = entryStep % 128;
        int entryParity = entryStep % 2;
        OmniApi omniApi = retrofit.create(OmniApi.class);
        int exitStep = slot + 3;
        counter = exitStep % 128;
        int exitParity = exitStep % 2;
        return omniApi;
    }

    @Provides
    @Named("videoConferenceServiceUnsecured")
    public final InterviewerQueueApi provideVideoConferenceServiceUnsecured(@Named("unsecuredRetrofit") Retrofit retrofit) {
        int unused = 2 % 2;
        int entryStep = slot + 117;
        counter = entryStep % 128;
        int entryParity = entryStep % 2;
        InterviewerQueueApi interviewerQueueApi = retrofit.create(InterviewerQueueApi.class);
        int exitStep = slot + 63;
        counter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return interviewerQueueApi;
    }

    @Provides
    @Named("videoConferenceServiceSecured")
    public final InterviewerQueueApi provideVideoConferenceServiceSecured(@Named("securedRetrofit") Retrofit retrofit) {
        int unused = 2 % 2;
        int entryStep = counter + 79;
        slot = entryStep % 128;
        int entryParity = entryStep % 2;
        InterviewerQueueApi interviewerQueueApi = retrofit.create(InterviewerQueueApi.class);
        int exitStep = slot + 73;
        counter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int crash = 88 / 0;
        }
        return interviewerQueueApi;
    }
}
