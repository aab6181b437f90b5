/*
 * Dagger factory for the InterviewerQueueApi built by provideVideoConferenceServiceUnsecured.
 * get() calls createService, which resolves a Retrofit from its provider and hands it, with the
 * ServiceModule, to the static provideService. provideService makes the module call and
 * null-checks the result. It mirrors the secured video-conference factory except for the module
 * method called.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoConferenceServiceUnsecuredFactory implements Factory {
  private final ServiceModule module;

  /**
   * Asked on each createService call. The factory accepts whatever Retrofit it yields, so the
   * unsecured instance must be supplied by the caller of create().
   */
  private final Provider<Retrofit> retrofitProvider;

  private VideoConferenceServiceUnsecuredFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = slot + 41;
    counter = entryStep % 128;
    if (entryStep % 2 != 0) {
      createService();
      ((Object) null).hashCode();
      throw null;
    }
    InterviewerQueueApi interviewerQueueApi = createService();
    int exitStep = slot + 101;
    counter = exitStep % 128;
    int exitParity = exitStep % 2;
    return interviewerQueueApi;
  }

  private static int slot = 1;

  private static int counter = 0;

  private InterviewerQueueApi createService() {
    int unused = 2 % 2;
    int entryStep = counter + 85;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    // The module and the resolved Retrofit are passed to the static helper; the factory itself
    // keeps no API instance between calls.
    InterviewerQueueApi provideService = provideService(this.module, this.retrofitProvider.get());
    int exitStep = slot + 121;
    counter = exitStep % 128;
    int exitParity = exitStep % 2;
    return provideService;
  }

  /**
   * Stores the module and provider only; nothing is resolved here.
   */
  public static VideoConferenceServiceUnsecuredFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    int unused = 2 % 2;
    VideoConferenceServiceUnsecuredFactory factory = new VideoConferenceServiceUnsecuredFactory(module, retrofitProvider);
    int step = slot + 21;
    counter = step % 128;
    int parity = step % 2;
    return factory;
  }

  private static InterviewerQueueApi provideService(ServiceModule instance, Retrofit retrofit) {
    int unused = 2 % 2;
    int entryStep = slot + 21;
    counter = entryStep % 128;
    int entryParity = entryStep % 2;
    // A null result from provideVideoConferenceServiceUnsecured makes checkNotNullFromProvides
    // throw a NullPointerException instead of returning.
    InterviewerQueueApi checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideVideoConferenceServiceUnsecured(retrofit));
    int exitStep = counter + 55;
    slot = exitStep % 128;
    int exitParity = exitStep % 2;
    return checkNotNullFromProvides;
  }

}
