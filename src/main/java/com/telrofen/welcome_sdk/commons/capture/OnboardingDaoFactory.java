/*
 * Dagger factory that yields a DelayedConsentRepository from DatabaseModule.provideSessionDao.
 * get() calls createDao, which takes a database from its provider and hands it, with the module,
 * to the static provideDao. provideDao makes the module call and null-checks the result. The
 * constructor is private, so create() is the only entry point.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.delayedonboarding.consent.DelayedConsentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDaoFactory implements Factory {
  private final DatabaseModule module;

  /**
   * Resolved anew on each createDao call; the factory keeps no database reference of its own.
   */
  private final Provider<DelayedOnboardingDatabase> databaseProvider;

  private static int slot = 1;

  private static int counter = 0;

  private OnboardingDaoFactory(DatabaseModule module,
      Provider<DelayedOnboardingDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = counter + 71;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    DelayedConsentRepository createDao = createDao();
    int exitStep = slot + 3;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return createDao;
  }

  private DelayedConsentRepository createDao() {
    int unused = 2 % 2;
    int entryStep = slot + 109;
    counter = entryStep % 128;
    if (entryStep % 2 != 0) {
      provideDao(this.module, this.databaseProvider.get());
      throw null;
    }
    DelayedConsentRepository repository = provideDao(this.module, this.databaseProvider.get());
    int exitStep = slot + 111;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
    return repository;
  }

  /**
   * Pairs a module with its database provider without touching either, so no database work happens
   * until get().
   */
  public static OnboardingDaoFactory create(DatabaseModule module,
      Provider<DelayedOnboardingDatabase> databaseProvider) {
    int unused = 2 % 2;
    OnboardingDaoFactory factory = new OnboardingDaoFactory(module, databaseProvider);
    int step = counter + 95;
    slot = step % 128;
    int parity = step % 2;
    return factory;
  }

  /**
   * DatabaseModule.provideSessionDao is declared here to produce a DelayedConsentRepository.
   * checkNotNullFromProvides turns a null result into a NullPointerException, so a null never
   * reaches the injection site.
   */
  private static DelayedConsentRepository provideDao(DatabaseModule instance, DelayedOnboardingDatabase database) {
    int unused = 2 % 2;
    int entryStep = counter + 103;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    DelayedConsentRepository checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideSessionDao(database));
    int exitStep = counter + 1;
    slot = exitStep % 128;
    int exitParity = exitStep % 2;
    return checkNotNullFromProvides;
  }

}
