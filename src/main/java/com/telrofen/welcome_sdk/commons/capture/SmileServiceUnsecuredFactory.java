/*
 * Dagger factory for the OmniApi built by provideSmileToOnboardServiceUnsecured. get() calls
 * createService, which resolves a Retrofit from its provider and hands it, with the ServiceModule,
 * to the static provideService. provideService makes the module call and null-checks the result.
 * It mirrors the secured factory except for which module method is called.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmileServiceUnsecuredFactory implements Factory {
  private final ServiceModule module;

  /**
   * Asked for a Retrofit on each createService call. Whatever it yields is used as is, with no
   * check of its qualifier.
   */
  private final Provider<Retrofit> retrofitProvider;

  private static int slot = 1;

  private static int counter = 0;

  private SmileServiceUnsecuredFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = counter + 69;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    OmniApi omniApi = createService();
    int exitStep = counter + 55;
    slot = exitStep % 128;
    if (exitStep % 2 == 0) {
      throw null;
    }
    return omniApi;
  }

  private OmniApi createService() {
    int unused = 2 % 2;
    int entryStep = slot + 23;
    counter = entryStep % 128;
    int entryParity = entryStep % 2;
    // The module is passed explicitly because provideService is static and holds no reference to
    // this factory.
    OmniApi omniApi = provideService(this.module, this.retrofitProvider.get());
    int exitStep = counter + 11;
    slot = exitStep % 128;
    int exitParity = exitStep % 2;
    return omniApi;
  }

  /**
   * Builds the factory without resolving the provider, so a missing Retrofit shows up only at
   * get().
   */
  public static SmileServiceUnsecuredFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    int unused = 2 % 2;
    SmileServiceUnsecuredFactory factory = new SmileServiceUnsecuredFactory(module, retrofitProvider);
    int step = counter + 83;
    slot = step % 128;
    if (step % 2 == 0) {
      int crash = 81 / 0;
    }
    return factory;
  }

  private static OmniApi provideService(ServiceModule instance, Retrofit retrofit) {
    int unused = 2 % 2;
    int entryStep = slot + 99;
    counter = entryStep % 128;
    int entryParity = entryStep % 2;
    // Module call plus null check: a null OmniApi from provideSmileToOnboardServiceUnsecured
    // becomes a NullPointerException here.
    OmniApi omniApi = Preconditions.checkNotNullFromProvides(instance.provideSmileToOnboardServiceUnsecured(retrofit));
    int exitStep = slot + 47;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      int crash = 21 / 0;
    }
    return omniApi;
  }
}
