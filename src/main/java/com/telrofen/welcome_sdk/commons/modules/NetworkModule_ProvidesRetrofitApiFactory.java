/*
 * Supplies a Retrofit instance from NetworkModule.providesRetrofitApi, built on whatever
 * OkHttpClient its provider yields. The client is resolved on each get() before the module method
 * runs, and a null Retrofit is rejected with a NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Which OkHttpClient binding this provider resolves to is fixed by the caller of create(), not
   * by this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRetrofitApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitApi(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
  }

  public static Retrofit providesRetrofitApi(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitApi(okHttpClient));
  }
}
