/*
 * Dagger factory that builds an IncodeWelcomeRepository from a local and a remote data source
 * provider. get hands off to getRepository, which asks each provider for a value on every call and
 * passes the pair to the static newInstance, so no repository is cached here. create wraps two
 * providers in a new factory without calling them. Two static counters, shared across all
 * instances, are rewritten as the methods run.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeWelcomeRepository_Factory implements Factory {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  // Counters stepped on every call.
  private static int stateSeed= 1;

  /**
   * Paired with stateSeed: each step adds a constant to one counter and stores the sum modulo 128
   * in the other, so both stay within 0..127; from the initial stateSeed of 1, get sets
   * stateCounter to (1 + 67) % 128 = 68.
   */
  private static int stateCounter;

  public IncodeWelcomeRepository_Factory(Provider<LocalDataSource> localDataSourceProvider,
                                         Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public final Object get() {
    int i = 2 % 2;
    int i2 = stateSeed + 67;
    stateCounter = i2 % 128;
    int z = i2 % 2;
    IncodeWelcomeRepository repository = getRepository();
    int i3 = stateCounter + 93;
    stateSeed = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 63 / 0;
    }
    return repository;
  }

  public final IncodeWelcomeRepository getRepository() {
    int i = 2 % 2;
    int i2 = stateSeed + 125;
    stateCounter = i2 % 128;
    int z = i2 % 2;
    // Providers are read in argument order, local before remote, and are asked again on every
    // call.
    IncodeWelcomeRepository repository = newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    int i3 = stateCounter + 1;
    stateSeed = i3 % 128;
    int z2 = i3 % 2;
    return repository;
  }

  public static IncodeWelcomeRepository_Factory create(Provider<LocalDataSource> localDataSourceProvider,
                                                       Provider<RemoteDataSource> remoteDataSourceProvider) {
    int i = 2 % 2;
    IncodeWelcomeRepository_Factory factory = new IncodeWelcomeRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    int i2 = stateSeed + 105;
    stateCounter = i2 % 128;
    int z = i2 % 2;
    return factory;
  }

  /**
   * Takes already-resolved sources, so a caller holding concrete instances can skip the providers;
   * getRepository routes through here as well.
   */
  public static IncodeWelcomeRepository newInstance(LocalDataSource localDataSource,
                                                    RemoteDataSource remoteDataSource) {
    int i = 2 % 2;
    IncodeWelcomeRepository incodeWelcomeRepository = new IncodeWelcomeRepository(localDataSource, remoteDataSource);
    int i2 = stateCounter + 37;
    stateSeed = i2 % 128;
    int z = i2 % 2;
    return incodeWelcomeRepository;
  }
}
