/*
 * Supplies the unsecured SmileToOnboardService binding in the same way as the secured factory.
 * get() obtains a Retrofit from retrofitProvider and hands it, with the module, to the static
 * method. That method calls providesSmileToOnboardServiceUnsecure and fails with a
 * NullPointerException if the result is null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory<SmileToOnboardService> {
  private final RetrofitRestApiModule module;

  /**
   * Nothing here checks which Retrofit this provider yields. The caller of create must pass the
   * one qualified unsecuredRetrofit for the binding to match its name.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmileToOnboardService get() {
    return providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
  }

  public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardServiceUnsecure(retrofit));
  }
}
