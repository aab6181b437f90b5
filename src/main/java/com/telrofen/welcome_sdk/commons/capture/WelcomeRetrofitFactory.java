/*
 * Dagger factory that builds a Retrofit with HttpModule.provideUnsecuredRetrofit from the
 * OkHttpClient its provider returns.
 */
package com.telrofen.welcome_sdk.commons.capture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class WelcomeRetrofitFactory implements Factory {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  @Override
  public final Object get() {
    return provideWelcomeRetrofit();
  }

  private WelcomeRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  private Retrofit provideWelcomeRetrofit() {
    // The client is requested on every get call, so each Retrofit gets whatever the provider
    // supplies at that moment.
    return provideWelcomeRetrofitFrom(module, clientProvider.get());
  }

  public static WelcomeRetrofitFactory create(HttpModule module,
      Provider<OkHttpClient> clientProvider) {
    return new WelcomeRetrofitFactory(module, clientProvider);
  }

  private static Retrofit provideWelcomeRetrofitFrom(HttpModule instance, OkHttpClient client) {
    // Differs from RetrofitFactory only in calling the module's unsecured variant; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUnsecuredRetrofit(client));
  }
}
