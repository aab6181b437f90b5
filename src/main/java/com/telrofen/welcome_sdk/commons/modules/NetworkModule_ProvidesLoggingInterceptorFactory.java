/*
 * Wraps NetworkModule.providesLoggingInterceptor as a Factory with no dependencies of its own,
 * calling the module method again on every get().
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor(module);
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor(NetworkModule instance) {
    // A null result from the module method becomes a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor());
  }
}
