/*
 * Supplies the unsecured VideoConferenceService binding. get() takes a Retrofit from
 * retrofitProvider and passes it to the static providesVideoConferenceServiceUnsecure. That method
 * asks the module, whose method returns retrofit.create for the interface, and checks the result
 * for null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory<VideoConferenceService> {
  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoConferenceService get() {
    // No caching happens in this factory: each get() resolves the provider and asks the module
    // again. Any single-instance behaviour must come from how the surrounding component wraps it.
    return providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
  }

  public static VideoConferenceService providesVideoConferenceServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceServiceUnsecure(retrofit));
  }
}
