/*
 * Dagger factory that builds the delayed-onboarding repository on demand. get() goes through
 * createStore, which resolves a DelayedOnboardingDatabase and an Application from the two
 * providers. It then passes them, with the DatabaseModule, to the static provideLocalStore, which
 * calls provideDelayedOnboardingRepository and null-checks the result. The constructor is private,
 * so instances come only from create().
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.onboarding.DelayedOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory {
  /**
   * Module whose provideDelayedOnboardingRepository does the real construction; the factory only
   * gathers its arguments.
   */
  private final DatabaseModule module;

  /**
   * Asked again on each createStore call, so whether callers share one database depends on how
   * this provider is scoped, not on this class.
   */
  private final Provider<DelayedOnboardingDatabase> databaseProvider;

  private final Provider<Application> applicationProvider;

  private static int slot = 0;

  private static int counter = 1;

  /**
   * Private; create() is the only way to obtain an instance.
   */
  private LocalStoreFactory(DatabaseModule module,
                            Provider<DelayedOnboardingDatabase> databaseProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    int unused = 2 % 2;
    int entryStep = slot + 93;
    counter = entryStep % 128;
    int entryParity = entryStep % 2;
    DelayedOnboardingRepository repository = createStore();
    int exitStep = slot + 51;
    counter = exitStep % 128;
    int exitParity = exitStep % 2;
    return repository;
  }

  private DelayedOnboardingRepository createStore() {
    int unused = 2 % 2;
    int step = counter + 17;
    slot = step % 128;
    int parity = step % 2;
    DatabaseModule module = this.module;
    if (parity != 0) {
      provideLocalStore(module, this.databaseProvider.get(), this.applicationProvider.get());
      throw null;
    }
    // Java evaluates arguments left to right, so the database provider is asked before the
    // application provider. A provider whose get() has side effects sees that order.
    return provideLocalStore(module, this.databaseProvider.get(), this.applicationProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public static LocalStoreFactory create(DatabaseModule module,
      Provider<DelayedOnboardingDatabase> databaseProvider, Provider<Application> applicationProvider) {
    int unused = 2 % 2;
    LocalStoreFactory localStoreFactory = new LocalStoreFactory(module, databaseProvider, applicationProvider);
    int step = slot + 69;
    counter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return localStoreFactory;
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null
   * and otherwise returns the value unchanged. A misbehaving module therefore fails at injection
   * time rather than later at a use site.
   */
  private static DelayedOnboardingRepository provideLocalStore(DatabaseModule instance, DelayedOnboardingDatabase database, Application application) {
    int unused = 2 % 2;
    int entryStep = counter + 51;
    slot = entryStep % 128;
    int entryParity = entryStep % 2;
    DelayedOnboardingRepository checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideDelayedOnboardingRepository(database, application));
    if (entryParity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    int exitStep = counter + 75;
    slot = exitStep % 128;
    int exitParity = exitStep % 2;
    return checkNotNullFromProvides;
  }

}
