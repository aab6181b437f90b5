/*
 * Dagger factory that assembles the OkHttpClient with HttpModule.provideUnsecuredOkHttpClient. It
 * holds one provider for each of seven inputs: the auth, end-to-end encryption, logging, API-key,
 * cache and SSL-pinning interceptors, plus the TLS configuration. Each get call resolves all seven
 * providers and hands the values to the module in a fixed positional order. It then rejects a null
 * client.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.CacheInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2eEncryptionInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SslPinningInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory {
  private final HttpModule module;

  private final Provider<AuthInterceptor> handlerProvider;

  private final Provider<E2eEncryptionInterceptor> filterProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<ApiKeyInterceptor> retryProvider;

  private final Provider<CacheInterceptor> languageProvider;

  /**
   * The TLS configuration is passed through to the module along with the interceptors; this
   * factory does not apply it itself.
   */
  private final Provider<IncodeWelcome.TlsConfig> configProvider;

  private final Provider<SslPinningInterceptor> timeoutProvider;

  @Override
  public final Object get() {
    return provideClient();
  }

  private OkHttpClientFactory(HttpModule module, Provider<AuthInterceptor> handlerProvider,
      Provider<E2eEncryptionInterceptor> filterProvider,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<ApiKeyInterceptor> retryProvider,
      Provider<CacheInterceptor> languageProvider, Provider<IncodeWelcome.TlsConfig> configProvider,
      Provider<SslPinningInterceptor> timeoutProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.filterProvider = filterProvider;
    this.loggingProvider = loggingProvider;
    this.retryProvider = retryProvider;
    this.languageProvider = languageProvider;
    this.configProvider = configProvider;
    this.timeoutProvider = timeoutProvider;
  }

  private OkHttpClient provideClient() {
    // All seven providers are resolved on every get call, in the order handler, filter, logging,
    // retry, language, config, timeout, which matches the parameter order of
    // provideUnsecuredOkHttpClient; a provider that builds new objects therefore yields a fresh
    // interceptor for each client.
    return provideClientFrom(module, handlerProvider.get(), filterProvider.get(), loggingProvider.get(), retryProvider.get(), languageProvider.get(), configProvider.get(), timeoutProvider.get());
  }

  public static OkHttpClientFactory create(HttpModule module,
      Provider<AuthInterceptor> handlerProvider,
      Provider<E2eEncryptionInterceptor> filterProvider,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<ApiKeyInterceptor> retryProvider,
      Provider<CacheInterceptor> languageProvider, Provider<IncodeWelcome.TlsConfig> configProvider,
      Provider<SslPinningInterceptor> timeoutProvider) {
    return new OkHttpClientFactory(module, handlerProvider, filterProvider, loggingProvider, retryProvider, languageProvider, configProvider, timeoutProvider);
  }

  private static OkHttpClient provideClientFrom(HttpModule instance, AuthInterceptor handler,
      E2eEncryptionInterceptor filter, HttpLoggingInterceptor logging, ApiKeyInterceptor retry,
      CacheInterceptor language, IncodeWelcome.TlsConfig config, SslPinningInterceptor timeout) {
    // The arguments are positional, but every parameter here has a distinct type, so putting them
    // in an order that differs from the module's signature is caught as a compile error rather
    // than as a wrongly wired client.
    return Preconditions.checkNotNullFromProvides(instance.provideUnsecuredOkHttpClient(handler, filter, logging, retry, language, config, timeout));
  }
}
