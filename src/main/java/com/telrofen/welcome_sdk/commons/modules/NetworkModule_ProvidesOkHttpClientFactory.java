/*
 * Builds the main OkHttpClient from seven inputs and passes them all to
 * NetworkModule.providesOkHttpClient. The inputs are the download-progress, E2EE, logging,
 * authentication, connectivity and SSL-pinning-error interceptors plus the SSL configuration. The
 * constructor and create() only store providers, and nothing is resolved until get(). The static
 * providesOkHttpClient can also be called directly with instances already in hand, which bypasses
 * the providers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  private final Provider<E2EEInterceptor> e2EEInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * The SSL configuration is passed to the module method in the same call as the interceptors. How
   * it is applied to the client is decided inside NetworkModule.
   */
  private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

  private final Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider;

  /**
   * Provider order here matches create() and the argument order forwarded in get(). Swapping two
   * providers of different types fails to compile, but the order must still line up with the
   * module method's parameters.
   */
  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.e2EEInterceptorProvider = e2EEInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
    this.sslPinningErrorInterceptorProvider = sslPinningErrorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right, with one get() each, before the module method runs. If
    // one of them throws, the later providers are never asked. Each call here resolves all seven
    // again and asks the module for a new client.
    return providesOkHttpClient(module, downloadProgressInterceptorProvider.get(), e2EEInterceptorProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), connectivityInterceptorProvider.get(), sslConfigProvider.get(), sslPinningErrorInterceptorProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor and takes the same providers in
   * the same order.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<E2EEInterceptor> e2EEInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider,
      Provider<SSLPinningErrorInterceptor> sslPinningErrorInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, downloadProgressInterceptorProvider, e2EEInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider, sslPinningErrorInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance,
      DownloadProgressInterceptor downloadProgressInterceptor,
      E2EEInterceptor e2EEInterceptor, HttpLoggingInterceptor loggingInterceptor,
      AuthenticationInterceptor authInterceptor,
      ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig,
      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if providesOkHttpClient returns null,
    // so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig, sslPinningErrorInterceptor));
  }
}
