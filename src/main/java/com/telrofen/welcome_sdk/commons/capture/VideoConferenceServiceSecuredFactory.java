/*
 * Dagger factory for the InterviewerQueueApi built by provideVideoConferenceServiceSecured. get()
 * calls createService, which takes a Retrofit from its provider and passes it, with the
 * ServiceModule, to the static provideService. provideService makes the module call and applies
 * Dagger's null check. The constructor is private, and create() pairs a module with a Retrofit
 * provider without resolving it.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.remote.api.InterviewerQueueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoConferenceServiceSecuredFactory implements Factory {
  private final ServiceModule module;

  private static int slot = 1;

  private static int counter = 0;

  /**
   * Resolved on each createService call. Because the module binding is unscoped, each resolution
   * yields a new proxy.
   */
  private final Provider<Retrofit> retrofitProvider;

  private VideoConferenceServiceSecuredFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = counter + 5;
    slot = entryStep % 128;
    if (entryStep % 2 == 0) {
      createService();
      ((Object) null).hashCode();
      throw null;
    }
    InterviewerQueueApi interviewerQueueApi = createService();
    int exitStep = slot + 29;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return interviewerQueueApi;
  }

  /**
   * Both branches make the same provideService call with the same arguments, so the service
   * returned does not depend on which branch runs.
   */
  private InterviewerQueueApi createService() {
    int unused = 2 % 2;
    int entryStep = slot + 33;
    counter = entryStep % 128;
    InterviewerQueueApi interviewerQueueApi;
    if (entryStep % 2 != 0) {
      interviewerQueueApi = provideService(this.module, this.retrofitProvider.get());
      int crash = 26 / 0;
    } else {
      interviewerQueueApi = provideService(this.module, this.retrofitProvider.get());
    }
    int exitStep = counter + 13;
    slot = exitStep % 128;
    int exitParity = exitStep % 2;
    return interviewerQueueApi;
  }

  /**
   * Only stores its arguments; the Retrofit provider is not asked until get().
   */
  public static VideoConferenceServiceSecuredFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    int unused = 2 % 2;
    VideoConferenceServiceSecuredFactory factory = new VideoConferenceServiceSecuredFactory(module, retrofitProvider);
    int step = slot + 13;
    counter = step % 128;
    if (step % 2 != 0) {
      int crash = 11 / 0;
    }
    return factory;
  }

  private static InterviewerQueueApi provideService(ServiceModule instance, Retrofit retrofit) {
    int unused = 2 % 2;
    int entryStep = slot + 95;
    counter = entryStep % 128;
    int entryParity = entryStep % 2;
    // Calls provideVideoConferenceServiceSecured, which implements the interface on the given
    // Retrofit. A null result is rejected by checkNotNullFromProvides with a NullPointerException.
    InterviewerQueueApi interviewerQueueApi = Preconditions.checkNotNullFromProvides(instance.provideVideoConferenceServiceSecured(retrofit));
    int exitStep = counter + 29;
    slot = exitStep % 128;
    if (exitStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return interviewerQueueApi;
  }
}
