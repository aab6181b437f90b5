/*
 * Dagger factory that supplies IncodeWelcome.TlsConfig by asking HttpModule.provideConfig for it,
 * through createConfig and then the static provideConfig. Unlike the other factories in this
 * package, it returns the module result without a checkNotNullFromProvides call. A null config
 * would therefore reach whatever consumes it, such as the configProvider of
 * SecuredOkHttpClientFactory.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.Factory;

public final class WelcomeConfigFactory implements Factory {
  /**
   * HttpModule that owns the TlsConfig; the same module type also builds the secured OkHttpClient.
   */
  private final HttpModule component;

  private WelcomeConfigFactory(HttpModule component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = counter + 41;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    IncodeWelcome.TlsConfig config = createConfig();
    int exitStep = slot + 29;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
    return config;
  }

  private static int counter = 0;

  private static int slot = 1;

  private IncodeWelcome.TlsConfig createConfig() {
    int unused = 2 % 2;
    int entryStep = counter + 95;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    IncodeWelcome.TlsConfig config = provideConfig(this.component);
    int exitStep = counter + 41;
    slot = exitStep % 128;
    int exitParity = exitStep % 2;
    return config;
  }

  /**
   * Only wraps the module; provideConfig is not called until get().
   */
  public static WelcomeConfigFactory create(HttpModule component) {
    int unused = 2 % 2;
    WelcomeConfigFactory factory = new WelcomeConfigFactory(component);
    int step = counter + 65;
    slot = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return factory;
  }

  private static IncodeWelcome.TlsConfig provideConfig(HttpModule instance) {
    int unused = 2 % 2;
    int entryStep = counter + 39;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    // The module is asked on each get(). Whether that yields a new TlsConfig or a shared one
    // depends on HttpModule.provideConfig, and no null check follows.
    IncodeWelcome.TlsConfig provideConfig = instance.provideConfig();
    int exitStep = counter + 19;
    slot = exitStep % 128;
    if (exitStep % 2 == 0) {
      int crash = 50 / 0;
    }
    return provideConfig;
  }
}
