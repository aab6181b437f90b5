/*
 * A Dagger factory that builds a ProcessIdModuleRepository around a DelayedOnboardingDatabase. A
 * component first calls create with a database provider. Each later get call goes through
 * getRepository, which takes a database from that provider and hands it to newInstance, the only
 * place the constructor runs.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessIdModuleRepository_Factory implements Factory<ProcessIdModuleRepository> {
  private static int counter;
  /**
   * Asked for a database on every getRepository call, so whether repositories share one database
   * depends on how the provider is scoped.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  private static int seed = 1;

  public ProcessIdModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public final ProcessIdModuleRepository get() {
    int i = 2 % 2;
    counter = (seed + 115) % 128;
    ProcessIdModuleRepository repository2 = getRepository();
      counter = (seed + 37) % 128;
      if (counter % 2 != 0) {
        throw null;
      }
      return repository2;
  }

  /**
   * The database is taken from the provider at the moment of the call, not when the factory is
   * made. Only a provider is stored.
   */
  public final ProcessIdModuleRepository getRepository() {
    int i = 2 % 2;
    counter = (seed + 61) % 128;
    if (counter % 2 != 0) {
      newInstance(dbProvider.get());
      throw null;
    } else {
      ProcessIdModuleRepository repository2 = newInstance(dbProvider.get());
      seed = (counter + 17) % 128;
      if ((counter + 17) % 2 != 0) {
        return repository2;
      }
      throw null;
    }
  }

  /**
   * Static entry point that wraps a provider in a new factory. No database is requested until get
   * runs.
   */
  public static ProcessIdModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider) {
    int i = 2 % 2;
    ProcessIdModuleRepository_Factory factory = new ProcessIdModuleRepository_Factory(dbProvider);
    seed = (counter + 97) % 128;
    if ((counter + 97) % 2 == 0) {
      throw null;
    } else {
      return factory;
    }
  }

  /**
   * Builds the repository directly from a database already at hand, without a provider. get and
   * getRepository both end here.
   */
  public static ProcessIdModuleRepository newInstance(DelayedOnboardingDatabase db) {
    int i = 2 % 2;
    ProcessIdModuleRepository moduleRepository = new ProcessIdModuleRepository(db);
    seed = (counter + 103) % 128;
    return moduleRepository;
  }
}
