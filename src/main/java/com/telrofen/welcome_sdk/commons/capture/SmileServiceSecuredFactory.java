/*
 * Dagger factory for the OmniApi built by provideSmileToOnboardServiceSecured. get() calls
 * createService, which takes a Retrofit from its provider and passes it, with the ServiceModule,
 * to the static provideService. provideService makes the module call and null-checks the result.
 * Nothing here checks which Retrofit the provider yields, so the qualifier must be honoured by
 * whoever supplies the provider to create().
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmileServiceSecuredFactory implements Factory {
  private final ServiceModule module;

  /**
   * Consulted on each createService call. The module then builds a new proxy from this Retrofit,
   * because that binding is unscoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  private static int counter = 0;

  private static int slot = 1;

  private SmileServiceSecuredFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = counter + 9;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    OmniApi omniApi = createService();
    int exitStep = slot + 99;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      int crash = 10 / 0;
    }
    return omniApi;
  }

  private OmniApi createService() {
    int unused = 2 % 2;
    int step = slot + 27;
    counter = step % 128;
    int parity = step % 2;
    ServiceModule module = this.module;
    if (parity != 0) {
      provideService(module, this.retrofitProvider.get());
      ((Object) null).hashCode();
      throw null;
    }
    return provideService(module, this.retrofitProvider.get());
  }

  /**
   * Only stores the module and provider; no Retrofit is requested until get().
   */
  public static SmileServiceSecuredFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    int unused = 2 % 2;
    SmileServiceSecuredFactory factory = new SmileServiceSecuredFactory(module, retrofitProvider);
    int step = counter + 13;
    slot = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return factory;
  }

  private static OmniApi provideService(ServiceModule instance, Retrofit retrofit) {
    int unused = 2 % 2;
    int entryStep = counter + 85;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    // The OmniApi is built from the Retrofit passed in, not from any qualifier lookup, so this
    // factory trusts its provider to supply the secured instance.
    OmniApi checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideSmileToOnboardServiceSecured(retrofit));
    if (entryParity == 0) {
      throw null;
    }
    int exitStep = counter + 93;
    slot = exitStep % 128;
    if (exitStep % 2 == 0) {
      int crash = 92 / 0;
    }
    return checkNotNullFromProvides;
  }

}
