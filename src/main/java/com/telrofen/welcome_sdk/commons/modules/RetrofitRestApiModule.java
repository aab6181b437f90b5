/*
 * Declares how the Retrofit-backed API clients are built for injection. Each provider takes a
 * Retrofit chosen by its @Named qualifier and returns retrofit.create for one service interface.
 * Two Retrofit variants feed it, securedRetrofit and unsecuredRetrofit. SmileToOnboardService and
 * VideoConferenceService are each bound once per variant, while OmniApi and InterviewerQueueApi
 * are bound only over the secured one. Every binding carries @ApplicationScope.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@dagger.Module
public class RetrofitRestApiModule {

  @ApplicationScope
  @Provides
  @Named("smileToOnboardServiceSecured")
  public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") Retrofit retrofit) {
    return retrofit.create(SmileToOnboardService.class);
  }

  @ApplicationScope
  @Provides
  @Named("videoConferenceServiceSecured")
  public VideoConferenceService providesVideoConferenceService(@Named("securedRetrofit") Retrofit retrofit) {
    return retrofit.create(VideoConferenceService.class);
  }

  @ApplicationScope
  @Provides
  @Named("smileToOnboardServiceUnsecured")
  public SmileToOnboardService providesSmileToOnboardServiceUnsecure(
      @Named("unsecuredRetrofit") Retrofit retrofit) {
    return retrofit.create(SmileToOnboardService.class);
  }

  @ApplicationScope
  @Provides
  @Named("videoConferenceServiceUnsecured")
  public VideoConferenceService providesVideoConferenceServiceUnsecure(
      @Named("unsecuredRetrofit") Retrofit retrofit) {
    return retrofit.create(VideoConferenceService.class);
  }

  @ApplicationScope
  @Provides
  @Named("omniApiSecured")
  public OmniApi providesOmniApi(@Named("securedRetrofit") Retrofit retrofit) {
    return retrofit.create(OmniApi.class);
  }

  @ApplicationScope
  @Provides
  @Named("interviewerQueueApiSecured")
  public InterviewerQueueApi providesInterviewerQueueApi(@Named("securedRetrofit") Retrofit retrofit) {
    return retrofit.create(InterviewerQueueApi.class);
  }
}
