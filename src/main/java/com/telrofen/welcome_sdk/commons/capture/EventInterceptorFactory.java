/*
 * Dagger factory that builds an AuthInterceptor with HttpModule.provideProgressInterceptor,
 * passing it the PublishSubject of RemoteEvent taken from the injected provider.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthInterceptor;
import com.telrofen.welcome_sdk.data.remote.RemoteEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class EventInterceptorFactory implements Factory {
  private final HttpModule module;

  private final Provider<PublishSubject<RemoteEvent>> subjectProvider;

  @Override
  public final Object get() {
    return getInterceptor();
  }

  private EventInterceptorFactory(HttpModule module,
      Provider<PublishSubject<RemoteEvent>> subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  private AuthInterceptor getInterceptor() {
    // The subject is requested from the provider on each get, so the interceptor and any
    // subscribers share events only if that provider returns the same subject each time.
    return provideInterceptor(module, subjectProvider.get());
  }

  public static EventInterceptorFactory create(HttpModule module,
      Provider<PublishSubject<RemoteEvent>> subjectProvider) {
    return new EventInterceptorFactory(module, subjectProvider);
  }

  private static AuthInterceptor provideInterceptor(HttpModule instance,
      PublishSubject<RemoteEvent> subject) {
    // A null interceptor from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressInterceptor(subject));
  }
}
