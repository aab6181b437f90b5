/*
 * Dagger factory whose get call returns the HttpLoggingInterceptor made by
 * HttpModule.provideLoggingInterceptor; it has no dependencies of its own.
 */
package com.telrofen.welcome_sdk.commons.capture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory {
  private final HttpModule module;

  @Override
  public final Object get() {
    return provideLoggingInterceptor();
  }

  private LoggingInterceptorFactory(HttpModule module) {
    this.module = module;
  }

  private HttpLoggingInterceptor provideLoggingInterceptor() {
    return provideLoggingInterceptorFrom(module);
  }

  public static LoggingInterceptorFactory create(HttpModule module) {
    return new LoggingInterceptorFactory(module);
  }

  private static HttpLoggingInterceptor provideLoggingInterceptorFrom(HttpModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
