/*
 * Dagger factory for ConnectivityInterceptor that takes a Provider of Application. get() calls
 * createInterceptor(), which asks the provider for the Application and passes it to the static
 * newInstance(); create() wraps a provider without calling it. The static counters flowState and
 * flowRound advance modulo 128 in each method, and the parity of the sums selects branches.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityInterceptor_Factory implements Factory {
  private static int flowRound = 1;
  private static int flowState;
  private final Provider<Application> applicationProvider;

  @Override
  public final Object get() {
    int base = 2 % 2;
    // Example: with flowRound at its initial 1, next is 24, so flowState becomes 24;
    // createInterceptor() then computes 1 + 65 = 66, which is even, and builds the interceptor
    // normally.
    int next = flowRound + 23;
    flowState = next % 128;
    int parity = next % 2;
    ConnectivityInterceptor createInterceptor = createInterceptor();
    int after = flowState + 63;
    flowRound = after % 128;
    int afterParity = after % 2;
    return createInterceptor;
  }

  public ConnectivityInterceptor_Factory(Provider<Application> applicationProvider2) {
    this.applicationProvider = applicationProvider2;
  }

  public final ConnectivityInterceptor createInterceptor() {
    int base = 2 % 2;
    int next = flowRound + 65;
    flowState = next % 128;
    if (next % 2 != 0) {
      newInstance(this.applicationProvider.get());
      ((Object) null).hashCode();
      throw null;
    }
    // The Application is fetched from the provider on each call, and each call builds a new
    // interceptor.
    ConnectivityInterceptor newInstance2 = newInstance(this.applicationProvider.get());
    int after = flowState + 37;
    flowRound = after % 128;
    int afterParity = after % 2;
    return newInstance2;
  }

  public static ConnectivityInterceptor_Factory create(Provider<Application> provider) {
    int base = 2 % 2;
    // The provider is stored but not called here, so the Application is not needed until get()
    // runs.
    ConnectivityInterceptor_Factory connectivityInterceptor_Factory = new ConnectivityInterceptor_Factory(provider);
    int next = flowRound + 97;
    flowState = next % 128;
    int parity = next % 2;
    return connectivityInterceptor_Factory;
  }

  public static ConnectivityInterceptor newInstance(Application application) {
    int base = 2 % 2;
    // The interceptor's constructor takes the Application as given.
    ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(application);
    int next = flowRound + 23;
    flowState = next % 128;
    int parity = next % 2;
    return connectivityInterceptor;
  }
}
