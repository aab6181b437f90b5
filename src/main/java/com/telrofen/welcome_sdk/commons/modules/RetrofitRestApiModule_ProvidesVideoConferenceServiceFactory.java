/*
 * Supplies the secured VideoConferenceService. create wraps a module and a Retrofit provider, and
 * get() resolves the Retrofit and delegates to the static providesVideoConferenceService. That
 * method calls the module's method and lets Preconditions.checkNotNullFromProvides throw if the
 * result is null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory<VideoConferenceService> {
  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoConferenceService get() {
    return providesVideoConferenceService(module, retrofitProvider.get());
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
  }

  /**
   * Exposed statically so the service can be built from a module and a Retrofit directly, without
   * a factory or provider. The same null check applies here.
   */
  public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceService(retrofit));
  }
}
