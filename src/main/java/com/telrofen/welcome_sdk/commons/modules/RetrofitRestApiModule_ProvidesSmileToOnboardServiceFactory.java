/*
 * Supplies the secured SmileToOnboardService binding. get() pulls a Retrofit from retrofitProvider
 * and passes it, with the module, to the static providesSmileToOnboardService. That method calls
 * the module's provider method and rejects a null result through Dagger's
 * Preconditions.checkNotNullFromProvides.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory<SmileToOnboardService> {
  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmileToOnboardService get() {
    // The Retrofit is fetched anew on every get(), and this factory keeps no instance. Each call
    // therefore reaches retrofit.create again and builds a fresh service proxy.
    return providesSmileToOnboardService(module, retrofitProvider.get());
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
  }

  public static SmileToOnboardService providesSmileToOnboardService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardService(retrofit));
  }
}
