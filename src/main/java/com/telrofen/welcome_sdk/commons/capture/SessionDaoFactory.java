/*
 * Dagger factory that builds a DelayedOnboardingRepository, the type in the
 * onboarding.delayed.repository package, by calling DatabaseModule.provideFaceRecordDao. get()
 * delegates to createDao, which resolves the database from its provider. It then hands the
 * database to the static provideDao, which makes the module call and the null check. The
 * constructor is private; create() is the only way to build an instance.
 */
package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.onboarding.delayed.repository.DelayedOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionDaoFactory implements Factory {
  private final DatabaseModule module;

  /**
   * Read once per createDao call; no database is held by the factory itself.
   */
  private final Provider<DelayedOnboardingDatabase> databaseProvider;

  private static int slot = 1;

  private static int counter = 0;

  private SessionDaoFactory(DatabaseModule module,
      Provider<DelayedOnboardingDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int step = slot + 45;
    counter = step % 128;
    int parity = step % 2;
    DelayedOnboardingRepository createDao = createDao();
    if (parity != 0) {
      int crash = 86 / 0;
    }
    return createDao;
  }

  private DelayedOnboardingRepository createDao() {
    int unused = 2 % 2;
    int entryStep = slot + 93;
    counter = entryStep % 128;
    int entryParity = entryStep % 2;
    DelayedOnboardingRepository repository = provideDao(this.module, this.databaseProvider.get());
    int exitStep = slot + 33;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return repository;
  }

  /**
   * Stores its arguments only; the database provider is not consulted until get().
   */
  public static SessionDaoFactory create(DatabaseModule module,
      Provider<DelayedOnboardingDatabase> databaseProvider) {
    int unused = 2 % 2;
    SessionDaoFactory factory = new SessionDaoFactory(module, databaseProvider);
    int step = counter + 85;
    slot = step % 128;
    int parity = step % 2;
    return factory;
  }

  /**
   * Calls provideFaceRecordDao. checkNotNullFromProvides throws NullPointerException if it returns
   * null, so a null never reaches the caller.
   */
  private static DelayedOnboardingRepository provideDao(DatabaseModule instance, DelayedOnboardingDatabase database) {
    int unused = 2 % 2;
    int entryStep = counter + 23;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    DelayedOnboardingRepository checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideFaceRecordDao(database));
    if (entryParity == 0) {
      int crash = 95 / 0;
    }
    int exitStep = slot + 97;
    counter = exitStep % 128;
    int exitParity = exitStep % 2;
    return checkNotNullFromProvides;
  }

}
