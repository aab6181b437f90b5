/*
 * A Dagger factory for SelfieScanModuleRepository with the same flow as other repository
 * factories. create stores a database provider, and get delegates to getRepository. getRepository
 * pulls a database from the provider and passes it to newInstance, which runs the constructor.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieScanModuleRepository_Factory implements Factory<SelfieScanModuleRepository> {

  private static int counter = 0;
  /**
   * Asked for a database on each getRepository call. Its scoping decides whether repositories
   * share one database.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;
  private static int seed = 1;

  public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final SelfieScanModuleRepository get() {
    int i2 = 2 % 2;
    counter = (seed + 79) % 128;
    SelfieScanModuleRepository repository = getRepository();
    counter = (seed + 21) % 128;
    return repository;
  }

  public final SelfieScanModuleRepository getRepository() {
    int i1 = 2 % 2;
    counter = (seed + 21) % 128;
    int i2 = counter;
    // The database is requested before the repository is built, so a provider failure surfaces
    // here first.
    DelayedOnboardingDatabase db = dbProvider.get();
    if (i2 % 2 != 0) {
      newInstance(db);
      throw null;
    }
    return newInstance(db);
  }

  /**
   * Wraps a provider in a new factory. Nothing is requested from the provider yet.
   */
  public static SelfieScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider) {
    int i1 = 2 % 2;
    SelfieScanModuleRepository_Factory factory = new SelfieScanModuleRepository_Factory(dbProvider);
    seed = (counter + 47) % 128;
    return factory;
  }

  /**
   * Direct construction from a given database, bypassing any provider.
   */
  public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    int i1 = 2 % 2;
    SelfieScanModuleRepository moduleRepository = new SelfieScanModuleRepository(db);
    seed = (counter + 31) % 128;
    if (seed % 2 != 0) {
      return moduleRepository;
    }
    throw null;
  }
}
