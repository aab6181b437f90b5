/*
 * Dagger factory for AuthenticationInterceptor, which takes no constructor arguments, so a single
 * shared factory lives in InstanceHolder and create() hands that out. get() goes through
 * createInterceptor() to the static newInstance(), which builds a new interceptor on each call.
 * The static counters flowState and flowRound advance modulo 128 in each method, and the parity of
 * the sum picks a branch.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class AuthenticationInterceptor_Factory implements Factory {
  private static int flowState;
  private static int flowRound = 1;

  @Override
  public final Object get() {
    int base = 2 % 2;
    int next = flowState + 25;
    flowRound = next % 128;
    int parity = next % 2;
    AuthenticationInterceptor authenticationInterceptor = createInterceptor();
    int after = flowState + 79;
    flowRound = after % 128;
    int afterParity = after % 2;
    return authenticationInterceptor;
  }

  public final AuthenticationInterceptor createInterceptor() {
    int base = 2 % 2;
    int next = flowRound + 41;
    flowState = next % 128;
    int parity = next % 2;
    AuthenticationInterceptor newInstance = newInstance();
    int after = flowState + 59;
    flowRound = after % 128;
    int afterParity = after % 2;
    return newInstance;
  }

  public static AuthenticationInterceptor_Factory create() {
    int base = 2 % 2;
    int next = flowState + 65;
    flowRound = next % 128;
    int parity = next % 2;
    // Reading INSTANCE triggers InstanceHolder's static initializer on first use, so the shared
    // factory is created lazily and exactly once by the class loader. With flowState at 0, next is
    // 65, which is odd, so it is returned.
    AuthenticationInterceptor_Factory authenticationInterceptor_Factory = InstanceHolder.INSTANCE;
    if (parity == 0) {
      throw null;
    }
    return authenticationInterceptor_Factory;
  }

  public static AuthenticationInterceptor newInstance() {
    int base = 2 % 2;
    // A fresh interceptor is constructed every time; only the factory is shared.
    AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor();
    int next = flowState + 121;
    flowRound = next % 128;
    int parity = next % 2;
    return authenticationInterceptor;
  }

  /**
   * Holds its own flowState and flowRound, separate from the outer class's counters of the same
   * names.
   */
  static final class InstanceHolder {
    private static int flowState;
    static final AuthenticationInterceptor_Factory INSTANCE;
    private static int flowRound;

    static {
      flowRound = 1;
      // The instance is assigned inside the static initializer, so any thread that reads INSTANCE
      // sees it fully constructed.
      INSTANCE = new AuthenticationInterceptor_Factory();
      int next = flowState + 115;
      flowRound = next % 128;
      int parity = next % 2;
    }

    private InstanceHolder() {
    }
  }
}
