/*
 * Supplies the dependency graph with an SSL configuration taken from a NetworkModule instance.
 * get() forwards to the static providesSSLConfig, which calls the module's providesSSLConfig and
 * returns its result as is. The static form lets a caller obtain the value from any module without
 * building a factory.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesSSLConfigFactory implements Factory<IncodeWelcome.SSLConfig> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public IncodeWelcome.SSLConfig get() {
    return providesSSLConfig(module);
  }

  public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesSSLConfigFactory(module);
  }

  public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
    return instance.providesSSLConfig();
  }
}
