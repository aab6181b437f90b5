/*
 * Dagger factory that assembles the secured OkHttpClient. get() calls buildClient, which pulls one
 * value from each of seven providers and passes them through the static provideClient to
 * HttpModule.provideSecuredOkHttpClient. The seven values are the auth, end-to-end encryption,
 * logging, API key, cache, TLS config and SSL pinning pieces. The client the module returns is
 * null-checked before it is handed back. The class also carries a static helper, freeMemoryBytes,
 * which caches a Runtime free-memory reading in a static field and refreshes it on a call-count
 * schedule. That helper shares no state with the client-building path.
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

public final class SecuredOkHttpClientFactory implements Factory {
  /**
   * Last reading cached by freeMemoryBytes, in bytes narrowed to int. It is public and static, so
   * any code can read or overwrite it between refreshes.
   */
  public static int freeMemory;

  /**
   * Number of freeMemoryBytes calls so far. Because it starts at 0, the very first call takes a
   * fresh reading.
   */
  public static int callCount;

  private static int lastSlot;

  private static int nextSlot = 1;

  private final HttpModule component;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Going by its type, this field supplies the E2eEncryptionInterceptor, the second interceptor
   * argument. Likewise the retry and timeout fields below supply the ApiKeyInterceptor and
   * CacheInterceptor, and the error field supplies the SslPinningInterceptor.
   */
  private final Provider<E2eEncryptionInterceptor> headerInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ApiKeyInterceptor> retryInterceptorProvider;

  private final Provider<CacheInterceptor> timeoutInterceptorProvider;

  /**
   * Supplies the IncodeWelcome.TlsConfig handed to the module; WelcomeConfigFactory produces this
   * type from HttpModule.provideConfig.
   */
  private final Provider<IncodeWelcome.TlsConfig> configProvider;

  private final Provider<SslPinningInterceptor> errorInterceptorProvider;

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int step = nextSlot + 31;
    lastSlot = step % 128;
    int parity = step % 2;
    OkHttpClient client = buildClient();
    if (parity != 0) {
      int crash = 10 / 0;
    }
    return client;
  }

  private SecuredOkHttpClientFactory(HttpModule component,
                               Provider<AuthInterceptor> authInterceptorProvider,
                               Provider<E2eEncryptionInterceptor> headerInterceptorProvider,
                               Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                               Provider<ApiKeyInterceptor> retryInterceptorProvider,
                               Provider<CacheInterceptor> timeoutInterceptorProvider,
                               Provider<IncodeWelcome.TlsConfig> configProvider,
                               Provider<SslPinningInterceptor> errorInterceptorProvider) {
    this.component = component;
    this.authInterceptorProvider = authInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.configProvider = configProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * All seven providers are resolved on each build, in argument order from auth to SSL pinning. A
   * provider that fails makes this call fail, not create().
   */
  private OkHttpClient buildClient() {
    int unused = 2 % 2;
    int entryStep = nextSlot + 57;
    lastSlot = entryStep % 128;
    int entryParity = entryStep % 2;
    OkHttpClient client = provideClient(this.component, this.authInterceptorProvider.get(), this.headerInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.retryInterceptorProvider.get(), this.timeoutInterceptorProvider.get(), this.configProvider.get(), this.errorInterceptorProvider.get());
    int exitStep = lastSlot + 3;
    nextSlot = exitStep % 128;
    int exitParity = exitStep % 2;
    return client;
  }

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public static SecuredOkHttpClientFactory create(HttpModule component,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<E2eEncryptionInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ApiKeyInterceptor> retryInterceptorProvider,
      Provider<CacheInterceptor> timeoutInterceptorProvider,
      Provider<IncodeWelcome.TlsConfig> configProvider,
      Provider<SslPinningInterceptor> errorInterceptorProvider) {
    int unused = 2 % 2;
    SecuredOkHttpClientFactory okHttpClientFactory = new SecuredOkHttpClientFactory(component, authInterceptorProvider, headerInterceptorProvider, loggingInterceptorProvider, retryInterceptorProvider, timeoutInterceptorProvider, configProvider, errorInterceptorProvider);
    int step = nextSlot + 79;
    lastSlot = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return okHttpClientFactory;
  }

  /**
   * Forwards its arguments to provideSecuredOkHttpClient in the order they arrive, so the
   * parameter order here must match that method. A null client becomes a NullPointerException from
   * checkNotNullFromProvides.
   */
  private static OkHttpClient provideClient(HttpModule instance,
      AuthInterceptor authInterceptor,
      E2eEncryptionInterceptor headerInterceptor,
      HttpLoggingInterceptor loggingInterceptor,
      ApiKeyInterceptor retryInterceptor,
      CacheInterceptor timeoutInterceptor,
      IncodeWelcome.TlsConfig config,
      SslPinningInterceptor errorInterceptor) {
    int unused = 2 % 2;
    int entryStep = lastSlot + 23;
    nextSlot = entryStep % 128;
    int entryParity = entryStep % 2;
    OkHttpClient checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideSecuredOkHttpClient(authInterceptor, headerInterceptor, loggingInterceptor, retryInterceptor, timeoutInterceptor, config, errorInterceptor));
    int exitStep = lastSlot + 59;
    nextSlot = exitStep % 128;
    int exitParity = exitStep % 2;
    return checkNotNullFromProvides;
  }

  // Refreshes the cached free-memory value only once every 9378619 calls
  public static int freeMemoryBytes() {
    // Call 0 has remainder 0 and reads the runtime. Calls 1 to 9378618 return the cached value,
    // and call 9378619 reads again. The counter is advanced before the test, so cached calls move
    // it forward too.
    int count = callCount;
    int remainder = count % 9378619;
    callCount = count + 1;
    if (remainder != 0) {
      return freeMemory;
    }
    // The long from Runtime.freeMemory is narrowed to int, then stored and returned in one step.
    return freeMemory = (int) Runtime.getRuntime().freeMemory();
  }
}
