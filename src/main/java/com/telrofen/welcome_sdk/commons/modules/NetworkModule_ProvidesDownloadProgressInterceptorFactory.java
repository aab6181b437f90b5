/*
 * Supplies a DownloadProgressInterceptor by taking the shared ProgressState PublishSubject from
 * its provider and passing it to NetworkModule.providesDownloadProgressInterceptor. Each get()
 * fetches the subject again and calls the module method again. Whether the same interceptor or bus
 * is reused depends on the providers passed in and on any caching around this factory.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Factory<DownloadProgressInterceptor> {
  private final NetworkModule module;

  private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;

  public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    this.module = module;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
  }

  @Override
  public DownloadProgressInterceptor get() {
    // The bus is resolved before the module method runs, so an exception from the bus provider
    // means no interceptor is built.
    return providesDownloadProgressInterceptor(module, downloadProgressBusProvider.get());
  }

  public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(
      NetworkModule module,
      Provider<PublishSubject<ProgressState>> downloadProgressBusProvider) {
    return new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, downloadProgressBusProvider);
  }

  public static DownloadProgressInterceptor providesDownloadProgressInterceptor(
      NetworkModule instance, PublishSubject<ProgressState> downloadProgressBus) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null interceptor reaches any caller.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressInterceptor(downloadProgressBus));
  }
}
