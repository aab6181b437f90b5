/*
 * Dagger factory that builds a Retrofit with HttpModule.provideSecuredRetrofit from the
 * OkHttpClient its provider returns, and rejects a null result.
 */
package com.telrofen.welcome_sdk.commons.capture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  @Override
  public final Object get() {
    return provideRetrofit();
  }

  private RetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  private Retrofit provideRetrofit() {
    // The client is pulled on each get call; whether successive Retrofit instances share one
    // client depends on how that provider is scoped.
    return provideRetrofitFrom(module, clientProvider.get());
  }

  public static RetrofitFactory create(HttpModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, clientProvider);
  }

  private static Retrofit provideRetrofitFrom(HttpModule instance, OkHttpClient client) {
    // Uses the module's secured variant; WelcomeRetrofitFactory makes the unsecured one from the
    // same kind of input.
    return Preconditions.checkNotNullFromProvides(instance.provideSecuredRetrofit(client));
  }
}
